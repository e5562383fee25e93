/*
 * Hosts one playlist card in a RecyclerView row by rendering Jetpack Compose content into the
 * row's ComposeView. bind replaces that content with a PlaylistCardContent, which draws a
 * SpaceCardView whose body is a nested VideoCardContent. VideoCardContent in turn draws
 * VideoComponentsKt.VideoCard from the bound video, the holder's cache policy and the click
 * callback. The inner classes read the video and callback from their PlaylistCardContent and the
 * cache policy from the holder. Each body has an invoke bridge that unboxes the composer and
 * change flags and returns Unit.
 */
package app.video.playback;

import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.runtime.Composer;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.semantics.properties.CacheDurationPolicy;
import app.semantics.properties.SpaceCardView;

import com.rensavel.android.features.video.model.Video;
import com.rensavel.android.features.videogallery.composables.VideoComponentsKt;

import kotlin.jvm.functions.Function2;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.n_2;

import app.compose.lambda.c_2;

import kotlin.Unit;

public final class VideoPlaylistViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_FLAGS = CacheDurationPolicy.ZERO | ComposeView.$stable;
    private final ComposeView composeView;
    private final CacheDurationPolicy cacheBehaviour;

    public VideoPlaylistViewHolder(
            ComposeView composeView,
            CacheDurationPolicy cacheBehaviour
    ) {
        super(composeView);
        s_2.j(composeView, "composeView");
        s_2.j(cacheBehaviour, "cacheBehaviour");
        this.composeView = composeView;
        this.cacheBehaviour = cacheBehaviour;
        // With this strategy, composition is disposed when the view-tree lifecycle is destroyed
        // rather than on detach, which is why the adapter disposes it itself on recycle.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so each card fills the row's
        // width and is as tall as its content.
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }

    public final ComposeView getComposeView() {
        return this.composeView;
    }

    public final void bind (
            Video video,
            kotlin.jvm.functions.Function1 onPlayVideoCallback
    ) {
        s_2.j(video, "video");
          s_2.j(onPlayVideoCallback, "onPlayVideoCallback");

        // Each call installs new content wrapping this video and callback; the previous content is
        // replaced, not added to.
        this.composeView.setContent((kotlin.jvm.functions.Function2) c_2.c(-1812028225, true, new PlaylistCardContent(video, onPlayVideoCallback)));

    }

    final class PlaylistCardContent extends Lambda implements Function2 {

        private final Video video;
        private final kotlin.jvm.functions.Function1 onPlayVideoCallback;

        PlaylistCardContent(Video video, kotlin.jvm.functions.Function1 onPlayVideoCallback) {
            super(2);
            this.video = video;
            this.onPlayVideoCallback = onPlayVideoCallback;
        }

        public final void  content(Composer l, int i) {
            // Drawing is skipped when the change flags masked with 11 equal 2 and the composer
            // allows skipping. For example, i = 6 gives 6 & 11 = 2 and may skip, while i = 3 gives
            // 3 and always draws.
            if ((i & 11) == 2 && l.getSkipping()) {
                l.skipToGroupEnd();
            } else {
                // The n_2.Z call before the card and the n_2.Y call after it are each made only
                // when n_2.O() returns true.
                if (n_2.O()) {
                    n_2.Z(-1812028225, i, -1, "com.rensavel.android.features.video.ui.VideoPlaylistViewHolder.bind.<anonymous> (VideoPlaylistAdapter.kt:28)");
                }

                SpaceCardView.show(
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        c_2.b(l, -779665210, true, new VideoCardContent()), l, 1572864, 63
                );

                if (n_2.O()) {
                    n_2.Y();
                }
            }

        }

        final class VideoCardContent extends Lambda implements Function2 {

            VideoCardContent() {
                super(2);
            }

            public final void  content(Composer l, int i) {
                // Same skip rule as the outer content, applied to the inner group.
                if ((i & 11) == 2 && l.getSkipping()) {
                    l.skipToGroupEnd();
                } else {
                    if (n_2.O()) {
                        n_2.Z(-779665210, i, -1, "com.rensavel.android.features.video.ui.VideoPlaylistViewHolder.bind.<anonymous>.<anonymous> (VideoPlaylistAdapter.kt:29)");
                    }

                    // Read at composition time from the holder, whose policy is fixed in its
                    // constructor.
                    CacheDurationPolicy loadingBehaviour = cacheBehaviour;

                    VideoComponentsKt.VideoCard(
                            video,
                            false,
                            false,
                            loadingBehaviour,
                            onPlayVideoCallback,
                            l,
                            CacheDurationPolicy.ZERO << 9 | 8,
                            6
                    );

                    if (n_2.O()) {
                        n_2.Y();
                    }
                }

            }

            @Override
            public Object invoke(Object composer, Object changed) {
                // The change flags are unboxed from a Number; any other type would throw
                // ClassCastException.
                this.content((Composer)composer, ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.content((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
