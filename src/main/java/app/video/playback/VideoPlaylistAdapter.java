/*
 * Shows a list of videos as Compose cards inside a RecyclerView and diffs updates with
 * VideoDiffUtilItemCallback. Each holder is built around a fresh ComposeView and the shared
 * image-loading policy. Binding hands the holder the video at that position plus a click handler,
 * and recycling disposes its composition. A card click and playFirstVideo both end in the same
 * two-argument callback. It receives the video with false for a click, or with true for the
 * automatic first play.
 */
package app.video.playback;

import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.semantics.properties.CacheDurationPolicy;
import com.rensavel.android.features.video.model.Video;
import com.rensavel.android.features.video.model.VideoDiffUtilItemCallback;

import kotlin.jvm.functions.Function2;

import lu.s_2;

import kotlin.Unit;

public final class VideoPlaylistAdapter extends ListAdapter {

    public static final int BIND_FLAGS = CacheDurationPolicy.ZERO;

    private final CacheDurationPolicy imageLoadingBehaviour;
    private final Function2 onPlayVideoCallback;

    public VideoPlaylistAdapter(CacheDurationPolicy imageLoadingBehaviour, Function2 onPlayVideoCallback) {
        super(new VideoDiffUtilItemCallback());
        s_2.j(imageLoadingBehaviour, "imageLoadingBehaviour");
        s_2.j(onPlayVideoCallback, "onPlayVideoCallback");
        this.imageLoadingBehaviour = imageLoadingBehaviour;
        this.onPlayVideoCallback = onPlayVideoCallback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoPlaylistViewHolder.
        bindItem((VideoPlaylistViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseHolder((VideoPlaylistViewHolder) holder);
    }

    public void releaseHolder(VideoPlaylistViewHolder holder) {
        s_2.j(holder, "holder");
        // Disposing here drops the old card's composition before the holder is reused; the next
        // bind sets fresh content.
        holder.getComposeView().disposeComposition();
    }

    public void bindItem(VideoPlaylistViewHolder holder, int position) {
        s_2.j(holder, "holder");

        final Video video = (Video)getItem(position);
        s_2.i(video, "video");
        // The lambda captures this bind's video, so a click reports the item shown on this card
        // rather than looking up a position at click time.
        holder.bind(video, (it) -> {
            s_2.j(it, "it");
            Function2 callback = onPlayVideoCallback;
            Video clickedVideo = video;
            s_2.i(clickedVideo, "video");
            callback.invoke(clickedVideo, false);
            return Unit.INSTANCE;
        });
    }

    @Override
    public VideoPlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        s_2.j(parent, "parent");
        ComposeView composeView = new ComposeView(parent.getContext());
        CacheDurationPolicy loadingBehaviour = imageLoadingBehaviour;
        return new VideoPlaylistViewHolder(composeView, loadingBehaviour);
    }

    public final void playFirstVideo() {
        // An empty list returns early, before getItem(0), which would otherwise be out of range.
        if (getItemCount() < 1)
            return;
        Video video = (Video)getItem(0);

        if (video != null) {
            onPlayVideoCallback.invoke(video, true);
        }

    }
}
