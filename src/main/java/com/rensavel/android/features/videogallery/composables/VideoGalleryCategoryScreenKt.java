/*
 * Draws a video category screen with Compose by hand-emitting a layout node and choosing its
 * content from viewModel.getResult(). Loading shows VideoGalleryLoading, Success draws the videos
 * through VideoItems, Failure shows errorViewForException wired to onRetryClick, and Empty or any
 * other result draws nothing. VideoItems sets a fixed column count from SpanCalculator and gives
 * the grid a content lambda. That lambda registers videos.size() cells, each keyed by
 * IndexedContentType and drawn by VideoItemFactory. Both composables end by registering a lambda
 * that recalls them with the same captured arguments when their restart scope is invalidated.
 */
package com.rensavel.android.features.videogallery.composables;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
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

import m0.i_2;
import m0.j1_2;
import m0.m2_2;
import m0.n_2;
import m0.r1_2;


import app.videogallery.Result;
import app.videogallery.SpanCalculator;

import q1.v_2;

import app.videogallery.category.VideoGalleryCategoryViewModel;


import x.h1_2;
import x.k_2;
import x.u0_2;



import kotlin.Unit;

public abstract class VideoGalleryCategoryScreenKt {

    /**
     * Opens a restart group, builds the layout node, sets its properties, branches on the result,
     * then closes every group in reverse order before registering ScreenRecompose.
     */
    public static final void VideoGalleryCategoryScreen(
        VideoGalleryCategoryViewModel viewModel,
        kotlin.jvm.functions.Function0 onRetryClick,
        Function1 onVideoClick,
        Composer composer,
        int changed
    ) {
        s_2.j(viewModel, "viewModel");
        s_2.j(onRetryClick, "onRetryClick");
        s_2.j(onVideoClick, "onVideoClick");
        // startRestartGroup returns the composer to use from here on, so the parameter is
        // reassigned and every later call goes through the returned instance.
        composer = composer.startRestartGroup(1474104359);
        if (n_2.O()) {
            n_2.Z(1474104359, changed, -1,
                    "com.rensavel.android.features.videogallery.composables.VideoGalleryCategoryScreen (VideoGalleryCategoryScreen.kt:27)");
        }
        // The test tag lets UI tests find this screen's root node by the string
        // "VideoGalleryCategoryScreen".
        Modifier modifier = TestTagKt.testTag(h1_2.l(Modifier.Companion, 0.0F, 1, null), "VideoGalleryCategoryScreen");
        // Box layout node, emitted inline
        composer.startReplaceableGroup(733328855);
        // The node's measure policy comes from a top-start alignment and is written into the node
        // below.
        MeasurePolicy measurePolicy = k_2.h(Alignment.Companion.getTopStart(), true, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals now,
        // so the property writes below see the values current for this composition.
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 factory = nodeCompanion.getConstructor();
        Function3 materializer = v_2.a(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            i_2.c();
        }
        composer.startReusableNode();
        // A new node is created only while the composer is inserting, as on first composition;
        // otherwise the node already in the slot table is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        // The four property writes sit between disableReusing and enableReusing, and each pairs a
        // value with the matching node setter from ComposeUiNode.Companion.
        composer.disableReusing();
        Composer updater = m2_2.a(composer);
        m2_2.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        m2_2.b(updater, density, nodeCompanion.getSetDensity());
        m2_2.b(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        m2_2.b(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        composer.enableReusing();
        // The materializer built from the modifier runs only after the node exists and its
        // properties are set.
        materializer.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Result result = viewModel.getResult();
        // Each branch opens its own replaceable group with a distinct key, so switching between
        // states replaces the group instead of reusing another branch's slots. Empty opens an
        // empty group and draws nothing.
        if (result instanceof Result.Empty) {
            composer.startReplaceableGroup(-739320629);
            composer.endReplaceableGroup();
        } else if (result instanceof Result.Loading) {
            composer.startReplaceableGroup(-739320547);
            VideoGalleryLoadingKt.VideoGalleryLoading(composer, 0);
            composer.endReplaceableGroup();
        } else if (result instanceof Result.Success) {
            composer.startReplaceableGroup(-739320462);
            // The last argument, changed1, is 0, so neither default bit is set and VideoItems
            // keeps the tablet and landscape flags read from the view model rather than forcing
            // them to false.
            VideoItems((List) ((Result.Success) result).getData(), onVideoClick, viewModel.isTablet(), viewModel.isLandscapeOrientation(), viewModel.getThumbnailLoadingConfig(), composer,
                    changed >> 3 & 0x70 | 8 | ThumbnailLoadingConfig.$stable << 12, 0);
            composer.endReplaceableGroup();
        } else if (result instanceof Result.Failure) {
            composer.startReplaceableGroup(-739320089);
            // The second argument is false, and onRetryClick is handed on so the error view can
            // trigger a retry.
            ErrorComponentsKt.errorViewForException(((Result.Failure) result).getError(), false, onRetryClick, composer, changed << 3 & 0x380 | 8, 2);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-739319918);
            composer.endReplaceableGroup();
        }
        // These four calls close, in reverse, the group opened before the branches, the node, and
        // the two outer replaceable groups. Dropping or reordering any of them would leave the
        // composer's groups unbalanced.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (n_2.O()) {
            n_2.Y();
        }
        // endRestartGroup may return null, and then no recompose lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class ScreenRecompose extends Lambda implements Function2 {
                ScreenRecompose() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int changedFlags) {
                    // Recomposition calls the screen again with the same captured view model and
                    // callbacks. The changedFlags argument is ignored, and the new flags come from
                    // the original changed value.
                    VideoGalleryCategoryScreenKt.VideoGalleryCategoryScreen(viewModel, onRetryClick, onVideoClick, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    // The generic overload unboxes the flag Number and returns Unit, as Function2
                    // requires.
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ScreenRecompose());
        }
    }

    /**
     * Draws the video list as a grid. Bits 4 and 8 of changed1 select false defaults for isTablet
     * and isLandscape.
     */
    private static final void VideoItems(List videos, Function1 onVideoClick, boolean isTablet, boolean isLandscape, ThumbnailLoadingConfig thumbnailLoadingConfig, Composer composer, int changed, int changed1) {
        composer = composer.startRestartGroup(1307214943);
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
        Modifier modifier = TestTagKt.testTag(h1_2.l(Modifier.Companion, 0.0F, 1, null), "videoItems");
        // Content padding is built from 0 and the spacing_s dimension, which is resolved through
        // the composer.
        PaddingValues contentPadding = u0_2.c(0.0F, v1.f_2.a(R.dimen.spacing_s, composer, 0), 1, null);
        // SpanCalculator picks the fixed column count from the tablet and landscape flags after
        // any defaulting above.
        GridCells.Fixed columns = new GridCells.Fixed(SpanCalculator.INSTANCE.spanCountFor(isTablet, isLandscape));
        // Both parameters may be reassigned above, so they are not effectively final. Copying them
        // into final locals lets GridContent and ItemsRecompose capture them.
        final boolean tablet = isTablet;
        final boolean landscape = isLandscape;
        final class GridContent extends Lambda implements Function1 {
            GridContent() {
                super(1);
            }

            public final void invoke(LazyGridScope $this$LazyVerticalGrid) {
                s_2.j($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
                VideoContentType contentType = VideoContentType.INSTANCE;
                // Registers videos.size() cells with an IndexedContentType over the same list as
                // the content-type mapper. Each cell is drawn by a VideoItemFactory that captures
                // the list, config, flags, click handler and this call's changed value.
                $this$LazyVerticalGrid.a(videos.size(), null, null, new IndexedContentType(contentType, videos),
                        t0.c_2.c(699646206, true, new VideoItemFactory(videos, thumbnailLoadingConfig, tablet, landscape, onVideoClick, changed)));
            }

            @Override
            public Object invoke(Object o) {
                invoke((LazyGridScope) o);
                return Unit.INSTANCE;
            }
        }
        GridContent content = new GridContent();
        // The column spec, modifier, padding and grid content are handed to z.g_2.a together with
        // fixed flag arguments.
        z.g_2.a(columns, modifier, null, contentPadding, false, null, null, null, false, content, composer, 48, 500);
        if (n_2.O()) {
            n_2.Y();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class ItemsRecompose extends Lambda implements Function2 {
                ItemsRecompose() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int changedFlags) {
                    // The restart lambda passes the already-defaulted tablet and landscape copies
                    // along with the original changed1, so defaulting gives the same result again.
                    VideoGalleryCategoryScreenKt.access$VideoItems(videos, onVideoClick, tablet, landscape, thumbnailLoadingConfig, restartComposer, j1_2.a(changed | 1), changed1);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ItemsRecompose());
        }
    }

    /**
     * Public pass-through to the private VideoItems with unchanged arguments. ItemsRecompose calls
     * this method.
     */
    public static final void access$VideoItems(List videos, Function1 onVideoClick, boolean isTablet, boolean isLandscape, ThumbnailLoadingConfig thumbnailLoadingConfig, Composer composer, int changed, int changed1) {
        VideoItems(videos, onVideoClick, isTablet, isLandscape, thumbnailLoadingConfig, composer, changed, changed1);
    }
}
