/*
 * Keeps the caption menu for a player. updateCaptions turns ExoPlayer formats into Caption
 * entries, puts an "off" entry at position 0 ahead of the first real one, and records in trackMap
 * which format index each menu position came from. selectTrack maps a menu position back to that
 * format index, tells the CaptionController which track to use and whether captions are on, and
 * reports the position to the CaptionsEventSender. currentLanguage links the two: selecting a
 * caption stores its g() value, and later updateCaptions calls use it to choose the preselected
 * entry.
 */
package app.subtitles;

import com.google.android.exoplayer2.Format;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.List;

import app.playback.exo.CaptionController;
import app.playerbridge.CaptionsEventSender;
import app.strings.AdConfig;

import captions.CaptionUtils;

import media.CaptionKind;

import collection.IntKeyMap;

public final class CaptionTrackSelector {
    private final AdConfig languageProvider;
    public CaptionController controller;
    public CaptionsEventSender selectionListener;
    public final List<Caption> captions;
    /**
     * Stays -1 until a caption is matched in updateCaptions or chosen in selectTrack.
     */
    public int selectedTrackIndex = -1;
    public int selectedPosition = 0;
    private String currentLanguage;
    /**
     * Maps a position in captions to the index of the format it was built from.
     */
    private IntKeyMap<Integer> trackMap;
    private int defaultTrackIndex = -1;

    public CaptionTrackSelector(
            AdConfig languageProvider,
            CaptionController controller,
            CaptionsEventSender selectionListener,
            String initialLan
    ) {
        this.controller = controller;
        this.selectionListener = selectionListener;
        this.currentLanguage = initialLan;
        this.captions = new ArrayList<>();
        this.trackMap = new IntKeyMap<>();
        this.languageProvider = languageProvider;
    }

    /**
     * Select a caption track.
     */
    public final void selectTrack(int position) {
        // Positions outside the list are ignored without notifying the listener, and that covers
        // every call made while the list is still empty.
        if (position < 0 || position >= captions.size()) {
            return;
        }

        selectedPosition = position;
        // position 0 is the "off" entry
        boolean isOff = position == 0;

        if (isOff) {
            controller.disableCaptions();
            currentLanguage = languageProvider.getDefaultLanguage();
            controller.setTrack(2, -1);
        } else {
            // Unmapped positions yield -1. Example: formats [x, y] where only y becomes a caption
            // give captions [off, y] and trackMap {1 → 1}, so selectTrack(1) calls setTrack(2, 1).
            selectedTrackIndex = trackMap.get(position, -1);
            currentLanguage = captions.get(position).g();
            controller.setTrack(2, selectedTrackIndex);
            controller.enableCaptions();
        }

        selectionListener.sendCaptionsChanged(selectedPosition);
    }

    /**
     * Update internal captions state from exoplayer tracks.
     *
     * @param formats - ExoPlayer track formats.
     */
    public final void updateCaptions(List<Format> formats) {
        String defaultLan = languageProvider.getDefaultLanguage();
        String lanLabel = languageProvider.getLanguageLabel();
        // Computed once, before the loop. When the stored language differs from the default,
        // entries are matched on their g() value; otherwise they are matched on their h() flag. A
        // later match overwrites an earlier one, so the last matching format wins.
        boolean hasChangedDefaultLanguage = currentLanguage != null && !currentLanguage.equals(defaultLan);

        for (int formatIndex = 0; formatIndex < formats.size(); formatIndex++) {
            Format format = formats.get(formatIndex);

            Caption exoCaption = CaptionUtils.fromFormat(format, lanLabel);
            // Entries already in captions are skipped, so a repeat call with the same formats adds
            // nothing and leaves trackMap as it was.
            if (exoCaption != null && !captions.contains(exoCaption)) {
                boolean defaultCaption = exoCaption.h();
                String selectedCaptionLabel = exoCaption.g();
                boolean isSelected = currentLanguage.equals(selectedCaptionLabel);
                boolean isDefault = CaptionUtils.isDefaultTrack(format);

                if (isDefault) {
                    defaultTrackIndex = formatIndex;
                }

                if (captions.isEmpty()) {
                    captions.add(new Caption.b_2()
                            .f("off")
                            .h(CaptionKind.CAPTIONS)
                            .i(defaultLan)
                            .g(false)
                            .c());
                }

                captions.add(exoCaption);
                int captionIndex = captions.size() - 1;
                trackMap.put(captionIndex, formatIndex);

                if (hasChangedDefaultLanguage && isSelected // persist language change
                        || !hasChangedDefaultLanguage && defaultCaption // no persisted language yet? Use caption default.
                ) {
                    selectedPosition = captionIndex;
                    selectedTrackIndex = formatIndex;
                }
            }
        }
    }
}
