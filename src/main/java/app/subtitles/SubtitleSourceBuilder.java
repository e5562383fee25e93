/*
 * Combines a content MediaSource with caption files into one MergingMediaSource. Each caption with
 * a non-empty e() value gets a data source factory chosen by whether that value starts with http.
 * The caption is then normalized through CaptionUtils and wrapped in a SingleSampleMediaSource
 * keyed by its track id.
 */
package app.subtitles;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.List;

import app.playback.exo.UserAgentProvider;

import captions.CaptionUtils;

public abstract class SubtitleSourceBuilder {

    /**
     * Merges the content source with one single-sample source for every caption that has a file.
     * Returns null when there are no captions.
     */
    public static MergingMediaSource buildMergedSource(Context context, MediaSource contentSource, List<Caption> captions) {
        MergingMediaSource mergedSources = null;
        if (captions != null && !captions.isEmpty()) {
            List<MediaSource> subtitles = new ArrayList<>();

            // The content source goes in first, so it is the first child of the merge, and the
            // caption sources follow in list order.
            subtitles.add(contentSource);

            for (int capIndex = 0; capIndex < captions.size(); capIndex++) {
                Caption caption = captions.get(capIndex);
                // Captions whose e() is null or empty are skipped. If every caption is skipped, a
                // merge holding only the content source is still returned rather than null.
                // Example: three captions, one with an empty e(), give a merge of three sources.
                if (caption.e() != null && !caption.e().isEmpty()) {
                    // http(s) files are loaded over the network, anything else through the default data source
                    DataSource.Factory dataSource = caption.e().startsWith("http")
                            ? new DefaultHttpDataSource.Factory().setUserAgent(UserAgentProvider.getUserAgent(context))
                            : new DefaultDataSourceFactory(context, UserAgentProvider.getUserAgent(context));

                    Caption cleaned = CaptionUtils.normalize(caption);

                    MediaItem.SubtitleConfiguration subtitle = CaptionUtils.toSubtitleConfiguration(cleaned);
                    String captionId = CaptionUtils.getTrackId(cleaned);

                    // C.TIME_UNSET leaves the sample's duration unknown to ExoPlayer rather than
                    // fixing a length.
                    SingleSampleMediaSource captionMediaSource =
                            new SingleSampleMediaSource.Factory(dataSource)
                                    .setTrackId(captionId)
                                    .createMediaSource(subtitle, C.TIME_UNSET);

                    // Add caption
                    subtitles.add(captionMediaSource);
                }
            }

            mergedSources = new MergingMediaSource(
                    subtitles.toArray(new MediaSource[0]));
        }
        return mergedSources;
    }
}
