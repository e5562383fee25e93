/*
 * Backs the captions submenu using inherited LiveData: playing holds the tracks whose f() is
 * CaptionType.CAPTIONS, buffering holds the selected one, and idle, returned by getLiveData, holds
 * whether there is more than one entry. Caption-list and caption-changed events from the caption
 * dispatcher refill or reselect these, and playlist-item events clear them. A user pick is passed
 * to the captions controller as its position in the filtered list. Listeners are added on attach
 * and removed on detach, and release drops the dispatchers and controller.
 */
package app.player2;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;

import app.event.IndexEvent;
import app.event.TracksEvent;
import app.event.PlaylistItemSelectedEvent;

import listeners.CaptionsListListener;
import listeners.CaptionSelectedListener;
import listeners.PlaylistItemListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.events.CaptionDispatcher;
import ads.events.ControlsDispatcher;
import ads.events.PlaylistEventDispatcher;

import eventtypes.CaptionEvent;
import eventtypes.PlaylistEvent;

import ui.controls.VisibilityListener;

import captions.CaptionType;

import controllers.CaptionsController;

import types.ControlType;

public final class CaptionsViewModel extends AbstractPlayerViewModel implements CaptionsListListener, CaptionSelectedListener, PlaylistItemListener {
    private CaptionDispatcher captionsBus;
    private PlaylistEventDispatcher playlistBus;
    private CaptionsController captionsController;

    public CaptionsViewModel(CaptionDispatcher captionDispatcher, PlaylistEventDispatcher playlistEventDispatcher, ControlsDispatcher controlsDispatcher, VisibilityListener visibilityListener, CaptionsController captionsController) {
        super(controlsDispatcher, ControlType.SETTINGS_CAPTIONS_SUBMENU, visibilityListener);
        this.captionsBus = captionDispatcher;
        this.playlistBus = playlistEventDispatcher;
        this.captionsController = captionsController;
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        this.captionsBus.addListener(CaptionEvent.CAPTIONS_CHANGED, this);
        this.captionsBus.addListener(CaptionEvent.CAPTIONS_LIST, this);
        this.playlistBus.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        // The submenu stays unavailable until a caption list arrives.
        this.idle.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playlistBus.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.captionsBus.removeListener(CaptionEvent.CAPTIONS_CHANGED, this);
        this.captionsBus.removeListener(CaptionEvent.CAPTIONS_LIST, this);
        // With list and selection cleared, a later selectCaption does not reach the controller and
        // onCaptionSelected changes nothing.
        this.playing.setValue(null);
        this.buffering.setValue(null);
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        this.playlistBus = null;
        this.captionsBus = null;
        this.captionsController = null;
    }

    @Override
    public final LiveData getLiveData() {
        return this.idle;
    }

    @Override
    public final void onCaptionsList(TracksEvent event) {
        // Other track kinds are dropped, so every index used below is a position in this filtered
        // list, not in the event's track list.
        List list = new ArrayList();
        Iterator tracksIterator = ((List<Caption>) event.getTracks()).iterator();
        while (tracksIterator.hasNext()) {
            Caption caption = (Caption) tracksIterator.next();
            if (caption.f() == CaptionType.CAPTIONS) {
                list.add(caption);
            }
        }
        this.playing.setValue(list);
        // At least two entries are needed; a single captions track leaves the submenu unavailable.
        this.idle.setValue(list.size() > 1);
        int index = event.getSelectedIndex();
        // The event's selected index is applied to the filtered list; out-of-range values, such as
        // -1, clear the selection.
        if (list.size() > 0 && index >= 0 && index < list.size()) {
            this.buffering.setValue((Caption) list.get(index));
        } else {
            this.buffering.setValue(null);
        }
    }

    public final void selectCaption(Caption caption) {
        super.setSelectedItem(caption);
        List list = (List) this.playing.getValue();
        if (caption != null && list != null) {
            // indexOf returns -1 for a caption not in the list, and Math.max turns that into 0, so
            // an unknown caption selects the first entry.
            this.captionsController.setCurrentCaption(Math.max(0, list.indexOf(caption)));
        }
    }

    @Override
    public final void onReset(PlaylistItemSelectedEvent event) {
        this.playing.setValue(null);
        this.buffering.setValue(null);
        // List, selection and availability all reset until the new item's caption list arrives.
        this.idle.setValue(Boolean.FALSE);
    }

    @Override
    public final void onCaptionSelected(IndexEvent event) {
        int index = event.getIndex();
        List list = (List) this.playing.getValue();
        // An index outside the filtered list leaves the current selection unchanged.
        if (list != null && index >= 0 && index < list.size()) {
            this.buffering.setValue((Caption) ((List) this.playing.getValue()).get(index));
        }
    }
}
