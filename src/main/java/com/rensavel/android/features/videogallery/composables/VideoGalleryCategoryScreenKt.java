package com.rensavel.android.features.videogallery.composables;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;

import app.semantics.properties.ErrorComponentsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.f_2;
import m0.i_2;
import m0.j1_2;
import m0.m2_2;
import m0.n_2;
import m0.p1_2;
import m0.r1_2;

import p2.r_2;

import app.videogallery.Result;
import app.videogallery.SpanCalculator;

import q1.f0_2;
import q1.v_2;

import app.videogallery.category.VideoGalleryCategoryViewModel;

import s1.g_2;

import x.h1_2;
import x.k_2;
import x.m_2;
import x.u0_2;
import x.w0_2;

import y0.h_2;

import z.y_2;

import kotlin.Unit;

/**
 * Compose screens for one video gallery category. The screen draws a loading view, a grid of
 * videos or an error view, depending on the view model's current result.
 */
public abstract class VideoGalleryCategoryScreenKt {

    /**
     * Fills its parent with a box tagged "VideoGalleryCategoryScreen". An Empty result, or any
     * result type not matched below, leaves the box empty.
     */
    public static final void VideoGalleryCategoryScreen(
        VideoGalleryCategoryViewModel viewModel,
        kotlin.jvm.functions.Function0 onRetryClick,
        Function1 onVideoClick,
        m0.l_2 composer,
        int changed
    ) {
        s_2.j(viewModel, "viewModel");
        s_2.j(onRetryClick, "onRetryClick");
        s_2.j(onVideoClick, "onVideoClick");
        composer = composer.i(1474104359);
        if (n_2.O()) {
            n_2.Z(1474104359, changed, -1,
                    "com.rensavel.android.features.videogallery.composables.VideoGalleryCategoryScreen (VideoGalleryCategoryScreen.kt:27)");
        }
        h_2 modifier = TestTagKt.a(h1_2.l(h_2.m0_3, 0.0F, 1, null), "VideoGalleryCategoryScreen");
        // Box layout node, emitted inline
        composer.w(733328855);
        f0_2 measurePolicy = k_2.h(y0.b_2.a.o(), true, composer, 48);
        composer.w(-1323940314);
        p2.e_2 density = (p2.e_2) composer.I(CompositionLocalsKt.d());
        r_2 layoutDirection = (r_2) composer.I(CompositionLocalsKt.i());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.I(CompositionLocalsKt.k());
        g_2.a_2 nodeCompanion = g_2.j0;
        kotlin.jvm.functions.Function0 factory = nodeCompanion.a();
        Function3 materializer = v_2.a(modifier);
        if (!(composer.k() instanceof f_2)) {
            i_2.c();
        }
        composer.C();
        if (composer.f()) {
            composer.R(factory);
        } else {
            composer.p();
        }
        composer.E();
        m0.l_2 updater = m2_2.a(composer);
        m2_2.b(updater, measurePolicy, nodeCompanion.d());
        m2_2.b(updater, density, nodeCompanion.b());
        m2_2.b(updater, layoutDirection, nodeCompanion.c());
        m2_2.b(updater, viewConfiguration, nodeCompanion.f());
        composer.c();
        materializer.e0(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.w(2058660585);
        m_2 boxScope = m_2.a;
        Result result = viewModel.getResult();
        // Each branch opens a group with its own key and closes it with P(). Keep the calls paired
        // and the keys distinct across branches.
        if (result instanceof Result.Empty) {
            composer.w(-739320629);
            composer.P();
        } else if (result instanceof Result.Loading) {
            composer.w(-739320547);
            VideoGalleryLoadingKt.VideoGalleryLoading(composer, 0);
            composer.P();
        } else if (result instanceof Result.Success) {
            composer.w(-739320462);
            // changed >> 3 & 0x70 moves this function's onVideoClick bits (0x380) into the
            // second-parameter slot of VideoItems (0x380 >> 3 = 0x70), matching where onVideoClick
            // is passed.
            VideoItems((List) ((Result.Success) result).getData(), onVideoClick, viewModel.isTablet(), viewModel.isLandscapeOrientation(), viewModel.getThumbnailLoadingConfig(), composer,
                    changed >> 3 & 0x70 | 8 | ThumbnailLoadingConfig.$stable << 12, 0);
            composer.P();
        } else if (result instanceof Result.Failure) {
            composer.w(-739320089);
            // changed << 3 & 0x380 moves the onRetryClick bits (0x70) into the third-parameter
            // slot (0x70 << 3 = 0x380), which is where onRetryClick is passed.
            ErrorComponentsKt.errorViewForException(((Result.Failure) result).getError(), false, onRetryClick, composer, changed << 3 & 0x380 | 8, 2);
            composer.P();
        } else {
            composer.w(-739319918);
            composer.P();
        }
        composer.P();
        composer.r();
        composer.P();
        composer.P();
        if (n_2.O()) {
            n_2.Y();
        }
        // The restart lambda ignores the flags it receives. It re-runs the screen with the
        // captured arguments and the original changed value with bit 1 set.
        p1_2 scope = composer.l();
        if (scope != null) {
            final class ScreenRecompose extends Lambda implements Function2 {
                ScreenRecompose() {
                    super(2);
                }

                public final void invoke(m0.l_2 restartComposer, int changedFlags) {
                    VideoGalleryCategoryScreenKt.VideoGalleryCategoryScreen(viewModel, onRetryClick, onVideoClick, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m0.l_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ScreenRecompose());
        }
    }

    /**
     * Lazy vertical grid of video cards, tagged "videoItems". Padding comes from R.dimen.spacing_s
     * and the column count from SpanCalculator. Bits 4 and 8 of changed1 force isTablet and
     * isLandscape to false.
     */
    private static final void VideoItems(List videos, Function1 onVideoClick, boolean isTablet, boolean isLandscape, ThumbnailLoadingConfig thumbnailLoadingConfig, m0.l_2 composer, int changed, int changed1) {
        composer = composer.i(1307214943);
        // Default values for the optional flags
        if ((changed1 & 4) != 0) {
            isTablet = false;
        }
        if ((changed1 & 8) != 0) {
            isLandscape = false;
        }
        if (n_2.O()) {
            n_2.Z(1307214943, changed, -1,
                    "com.rensavel.android.features.videogallery.composables.VideoItems (VideoGalleryCategoryScreen.kt:65)");
        }
        h_2 modifier = TestTagKt.a(h1_2.l(h_2.m0_3, 0.0F, 1, null), "videoItems");
        w0_2 contentPadding = u0_2.c(0.0F, v1.f_2.a(R.dimen.spacing_s, composer, 0), 1, null);
        z.b_2.a_2 columns = new z.b_2.a_2(SpanCalculator.INSTANCE.spanCountFor(isTablet, isLandscape));
        // The parameters may be reassigned above, so the local classes capture these final copies
        // instead. The copies hold the values after the defaults are applied.
        final boolean tablet = isTablet;
        final boolean landscape = isLandscape;
        final class GridContent extends Lambda implements Function1 {
            GridContent() {
                super(1);
            }

            public final void invoke(y_2 $this$LazyVerticalGrid) {
                s_2.j($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
                VideoContentType contentType = VideoContentType.INSTANCE;
                // One item per video. Each item's content type is the Video at that index, so an
                // index beyond the list throws.
                $this$LazyVerticalGrid.a(videos.size(), null, null, new IndexedContentType(contentType, videos),
                        t0.c_2.c(699646206, true, new VideoItemFactory(videos, thumbnailLoadingConfig, tablet, landscape, onVideoClick, changed)));
            }

            @Override
            public Object invoke(Object o) {
                invoke((y_2) o);
                return Unit.INSTANCE;
            }
        }
        GridContent content = new GridContent();
        z.g_2.a(columns, modifier, null, contentPadding, false, null, null, null, false, content, composer, 48, 500);
        if (n_2.O()) {
            n_2.Y();
        }
        p1_2 scope = composer.l();
        if (scope != null) {
            final class ItemsRecompose extends Lambda implements Function2 {
                ItemsRecompose() {
                    super(2);
                }

                public final void invoke(m0.l_2 restartComposer, int changedFlags) {
                    // The re-run passes the already resolved tablet and landscape values along
                    // with the original changed1. When a default bit is set, both values become
                    // false again.
                    VideoGalleryCategoryScreenKt.access$VideoItems(videos, onVideoClick, tablet, landscape, thumbnailLoadingConfig, restartComposer, j1_2.a(changed | 1), changed1);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m0.l_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ItemsRecompose());
        }
    }

    /**
     * Public forwarder to the private VideoItems. The restart lambda calls it.
     */
    public static final void access$VideoItems(List videos, Function1 onVideoClick, boolean isTablet, boolean isLandscape, ThumbnailLoadingConfig thumbnailLoadingConfig, m0.l_2 composer, int changed, int changed1) {
        VideoItems(videos, onVideoClick, isTablet, isLandscape, thumbnailLoadingConfig, composer, changed, changed1);
    }
}
