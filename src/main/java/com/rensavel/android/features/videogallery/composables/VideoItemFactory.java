/*
 * Draws one grid cell: for an index it takes videos.get(index) and renders a VideoCard with the
 * stored tablet, landscape and click handler. It builds a CacheDurationPolicy from the config's
 * cache timeout on every run that is not skipped. G is the four-argument entry point; it unboxes
 * the index and flags and forwards to renderVideoItem.
 */
package com.rensavel.android.features.videogallery.composables;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;
import com.rensavel.android.features.video.model.Video;

import app.semantics.properties.CacheDurationPolicy;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.n_2;


import kotlin.Unit;

public final class VideoItemFactory extends Lambda implements Function4 {
    /**
     * This is the changed value of the enclosing VideoItems call, not this cell's own flags.
     * VideoCard's flags are derived from it.
     */
    final int changed;
    final boolean landscape;
    final List videos;
    final ThumbnailLoadingConfig thumbnailLoadingConfig;
    final boolean tablet;
    final Function1 onVideoClick;

    public VideoItemFactory(List videos, ThumbnailLoadingConfig thumbnailLoadingConfig, boolean isTablet, boolean isLandscape, Function1 onVideoClick, int changed) {
        super(4);
        this.videos = videos;
        this.thumbnailLoadingConfig = thumbnailLoadingConfig;
        this.tablet = isTablet;
        this.landscape = isLandscape;
        this.onVideoClick = onVideoClick;
        this.changed = changed;
    }

    @Override
    public Object G(Object scope, Object index, Object composer, Object changed) {
        this.renderVideoItem((LazyGridItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderVideoItem(LazyGridItemScope items, int index, Composer composer, int changed) {
        s_2.j(items, "$this$items");
        int i = changed;
        // When the caller's flags leave these bits unset, the code asks composer.changed about the
        // scope and ORs in one of two values. The index check below follows the same pattern on
        // other bits.
        if ((changed & 0xE) == 0) {
            i |= composer.changed(items) ? 4 : 2;
        }
        if ((changed & 0x70) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // Skip when nothing relevant changed
        if ((i & 0x2DB) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(699646206, i, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:390)");
            }
            // The grid was given videos.size() as its cell count, so the index is expected to be
            // in range. An index outside the list throws from List.get.
            Video video = (Video) this.videos.get(index);
            // A fresh policy is built on each redraw, so a changed cache timeout in the config
            // takes effect on the next run that is not skipped.
            CacheDurationPolicy cacheDurationPolicy = new CacheDurationPolicy(this.thumbnailLoadingConfig.getCacheTimeoutMinutes());
            int outerChanged = this.changed;
            // Every shifted term of the flag expression uses the stored outer value, not the local
            // i computed above.
            VideoCardKt.VideoCard(video, this.tablet, this.landscape, cacheDurationPolicy, this.onVideoClick, composer,
                    outerChanged >> 3 & 0x70 | 8 | outerChanged >> 3 & 0x380 | CacheDurationPolicy.$stable << 9 | outerChanged << 9 & 0xE000, 0);
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }
}
