/*
 * Builds two Compose cards for gallery videos. FeaturedVideoCard stacks a cropped image under
 * gradient colours in a Box, overlaid by a Column holding the title and an icon-and-label Row; its
 * aspect ratio depends on the tablet and landscape flags. VideoCard stacks a thumbnail Box, with a
 * duration label, above the title inside a padded Column. Each function first resolves its omitted
 * parameters from the defaults bit mask. It then emits layout nodes through the Composer in
 * strictly nested start and end calls. On finishing, it registers a lambda that re-invokes the
 * same function with the resolved values, which lets the runtime recompose the card. A click hands
 * onVideoClick a new ClickVideoDetails built from the video.
 */
package com.rensavel.android.features.videogallery.composables;

import androidx.compose.material3.e0_2;
import android.text.format.DateUtils;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;

import androidx.compose.ui.draw.ClipKt;

import kotlin.collections.CollectionsKt;

import com.rensavel.android.features.video.model.Video;
import com.rensavel.android.features.videogallery.model.ClickVideoDetails;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.painter.Painter;

import app.semantics.properties.CacheDurationPolicy;
import app.semantics.properties.ImageLoaderComponentsKt;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import app.videogallery.ColorResources;
import app.videogallery.DimensionResources;
import app.videogallery.DrawableResources;
import app.videogallery.SpanCalculator;
import app.videogallery.StringResources;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.ClickableKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

public abstract class VideoComponentsKt {

    /**
     * In defaults, bits 1, 4, 8 and 0x10 replace modifier, isTablet, isLandscape and cachePolicy
     * with Modifier.Companion, false, false and null. video and onVideoClick have no default and
     * must be non-null. changed carries the caller's change flags, which are forwarded to child
     * calls and to the restart lambda.
     */
    public static final void FeaturedVideoCard(Modifier modifier, Video video, boolean isTablet, boolean isLandscape,
            CacheDurationPolicy cachePolicy, Function1 onVideoClick, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(onVideoClick, "onVideoClick");
        // Every group opened in this method must be closed before endRestartGroup further down.
        // The key identifies this group across recompositions and is the same one passed to
        // traceEventStart.
        Composer restartComposer = composer.startRestartGroup(952042815);
        Modifier cardModifier;
        if ((defaults & 1) != 0) {
            cardModifier = Modifier.Companion;
        } else {
            cardModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            isTablet = false;
        }
        if ((defaults & 8) != 0) {
            isLandscape = false;
        }
        CacheDurationPolicy imageCachePolicy;
        if ((defaults & 0x10) != 0) {
            imageCachePolicy = null;
        } else {
            imageCachePolicy = cachePolicy;
        }
        // Tracing runs only while a trace is in progress; traceEventEnd closes the trace under the
        // same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(952042815, changed, -1,
                    "com.rensavel.android.features.videogallery.composables.FeaturedVideoCard (VideoComponents.kt:102)");
        }
        // Tablet in landscape gives 3.5, tablet in portrait 1.8, and anything else 1.5.
        // isLandscape only matters on a tablet, so isTablet false with isLandscape true still
        // gives 1.5.
        float aspectRatio = isTablet && isLandscape ? 3.5F : isTablet ? 1.8F : 1.5F;
        TextStyle titleStyle;
        // Every branch yields headlineSmall. Each branch still sits in its own replaceable group
        // with a distinct key, so when the flags change between compositions the composer swaps
        // the group instead of misreading slots.
        if (isTablet && isLandscape) {
            restartComposer.startReplaceableGroup(871988379);
            titleStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getHeadlineSmall();
            restartComposer.endReplaceableGroup();
        } else if (isTablet) {
            restartComposer.startReplaceableGroup(871988435);
            titleStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getHeadlineSmall();
            restartComposer.endReplaceableGroup();
        } else {
            restartComposer.startReplaceableGroup(871988487);
            titleStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getHeadlineSmall();
            restartComposer.endReplaceableGroup();
        }
        TextStyle labelStyle;
        // Both branches yield bodyMedium, each inside a separately keyed group as above.
        // labelStyle later becomes the base style of the featured label.
        if (isTablet) {
            restartComposer.startReplaceableGroup(871988639);
            labelStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getBodyMedium();
            restartComposer.endReplaceableGroup();
        } else {
            restartComposer.startReplaceableGroup(871988690);
            labelStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getBodyMedium();
            restartComposer.endReplaceableGroup();
        }
        // Captures video and onVideoClick from the enclosing call. Each invocation builds a fresh
        // ClickVideoDetails and returns Unit, as Function0 requires.
        final class FeaturedCardClick extends Lambda implements Function0 {
            FeaturedCardClick() {
                super(0);
            }

            public final void onClick() {
                onVideoClick.invoke(new ClickVideoDetails(video, null, 2, null));
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // The caller's modifier is tagged featuredVideoCard for UI tests, then passed to t.p_2.e
        // together with a new FeaturedCardClick. The result becomes the modifier of the outer Box.
        Modifier clickableModifier = t.p_2.e(TestTagKt.testTag(cardModifier, "featuredVideoCard"), false, null, null,
                new FeaturedCardClick(), 7, null);
        Alignment.Companion alignment = Alignment.Companion;
        // BottomStart puts the Box's children at the bottom start corner, so the labels column
        // sits over the lower part of the image.
        Alignment contentAlignment = alignment.getBottomStart();
        // Box: image with gradient overlay, labels on top
        restartComposer.startReplaceableGroup(733328855);
        // false is passed for propagateMinConstraints, so the children are not forced to the Box's
        // minimum size.
        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restartComposer, 6);
        restartComposer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals and
        // written into the node below. This keeps the node in step with the current screen
        // settings.
        Density boxDensity = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection boxLayoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration boxViewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 boxConstructor = node.getConstructor();
        Function3 boxMaterializer = LayoutKt.materializerOf(clickableModifier);
        // Halts composition through invalidApplier unless the composer's applier is an Applier; a
        // null applier also fails this check.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // On first composition getInserting is true and a new node is created. On recomposition
        // the existing node is reused, and endNode further down closes it in either case.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(boxConstructor);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        // Each of the four values is passed to m0.m2_2.b with its matching ComposeUiNode setter.
        // Reuse is switched off around these writes and back on afterwards.
        Composer boxUpdater = m0.m2_2.a(restartComposer);
        m0.m2_2.b(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
        m0.m2_2.b(boxUpdater, boxDensity, node.getSetDensity());
        m0.m2_2.b(boxUpdater, boxLayoutDirection, node.getSetLayoutDirection());
        m0.m2_2.b(boxUpdater, boxViewConfiguration, node.getSetViewConfiguration());
        restartComposer.enableReusing();
        // The materializer built from the Box modifier is invoked here, before the children are
        // emitted.
        boxMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        // The aspect ratio chosen above is passed into the image modifier, so, for example, a
        // phone gets 1.5 and a tablet in landscape gets 3.5.
        Modifier imageModifier = x.g_2.b(x.h1_2.n(companion, 0.0F, 1, null), aspectRatio, false, 2, null);
        // The image is cropped to fit. The gradient list holds two colours: an ARGB constant and
        // the featuredGradient resource colour. The last two integers are packed composer flags
        // that combine CacheDurationPolicy.$stable with the caller's changed bits.
        ImageLoaderComponentsKt.LoadImage(video.getImage(), imageModifier, null, ContentScale.Companion.getCrop(), null, 0.0F, null,
                CollectionsKt.listOf(new Color[]{d1.d2_2.g(ColorKt.Color(1291845632)),
                        Color.g(ColorResources_androidKt.colorResource(ColorResources.featuredGradient, restartComposer, 0))}),
                imageCachePolicy, restartComposer,
                CacheDurationPolicy.$stable << 24 | 0xc00 | changed << 12 & 0xe000000, 116);
        // The padding dimension comes from SpanCalculator.paddingRes(isTablet), so phones and
        // tablets can use different resources. The column is tagged labelsColumn for tests.
        Modifier labelsModifier = TestTagKt.testTag(PaddingKt.m(companion, PrimitiveResources_androidKt.dimensionResource(
                SpanCalculator.Companion.paddingRes(isTablet), restartComposer, 0), 0.0F, 0.0F, 0.0F, 14, null), "labelsColumn");
        // Column: title, then the icon and label row
        restartComposer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        // Children stack from the top and align to the start edge.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        Density columnDensity = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection columnLayoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration columnViewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0 columnConstructor = node.getConstructor();
        Function3 columnMaterializer = LayoutKt.materializerOf(labelsModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnConstructor);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        Composer columnUpdater = m0.m2_2.a(restartComposer);
        m0.m2_2.b(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
        m0.m2_2.b(columnUpdater, columnDensity, node.getSetDensity());
        m0.m2_2.b(columnUpdater, columnLayoutDirection, node.getSetLayoutDirection());
        m0.m2_2.b(columnUpdater, columnViewConfiguration, node.getSetViewConfiguration());
        restartComposer.enableReusing();
        columnMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Modifier titleModifier = SizeKt.fillMaxWidth(companion, 0.84F);
        String title = video.getTitle();
        // A missing title becomes an empty string, so the text call never receives null.
        String titleText = title == null ? "" : title;
        d1.d2_2.a_2 colors = d1.d2_2.b;
        TextKt.b(titleText, titleModifier, colors.f(), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 3, 0,
                null, titleStyle, restartComposer, 432, 3120, 55288);
        // A spacer sized from the titleSpacing dimension separates the title from the icon row.
        SpacerKt.Spacer(SizeKt.o(companion, PrimitiveResources_androidKt.dimensionResource(DimensionResources.titleSpacing, restartComposer, 0)),
                restartComposer, 0);
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        // Row: icon and label
        restartComposer.startReplaceableGroup(693286680);
        // Children run from the start edge and are centred vertically, which lines the icon up
        // with the label text.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, restartComposer, 48);
        restartComposer.startReplaceableGroup(-1323940314);
        Density rowDensity = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection rowLayoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration rowViewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0 rowConstructor = node.getConstructor();
        Function3 rowMaterializer = LayoutKt.materializerOf(companion);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(rowConstructor);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        Composer rowUpdater = m0.m2_2.a(restartComposer);
        m0.m2_2.b(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
        m0.m2_2.b(rowUpdater, rowDensity, node.getSetDensity());
        m0.m2_2.b(rowUpdater, rowLayoutDirection, node.getSetLayoutDirection());
        m0.m2_2.b(rowUpdater, rowViewConfiguration, node.getSetViewConfiguration());
        restartComposer.enableReusing();
        rowMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The icon painter and its tint both come from resources. Passing null as the second
        // argument leaves the icon without a content description.
        Painter labelIcon = PainterResources_androidKt.painterResource(DrawableResources.labelIcon, restartComposer, 0);
        long iconTint = ColorResources_androidKt.colorResource(ColorResources.iconTint, restartComposer, 0);
        androidx.compose.material3.b0_2.a(labelIcon, null, x.h1_2.t(companion, p2.h_2.m(24)), iconTint, restartComposer, 440, 0);
        SpacerKt.Spacer(SizeKt.x(companion, PrimitiveResources_androidKt.dimensionResource(DimensionResources.iconSpacing, restartComposer, 0)),
                restartComposer, 0);
        // The label shows the featuredLabel string. Its style derives from labelStyle with the
        // same colours.f() colour as the title.
        VideoLabelsKt.LabelText(null, StringResources_androidKt.stringResource(StringResources.featuredLabel, restartComposer, 0), p2.h_2.m(3),
                y1.h0_2.c(labelStyle, colors.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null,
                0L, null, null, null, null, null, 4194302, null), restartComposer, 384, 1);
        // The closing calls mirror the opening ones in reverse: group, node, then two groups. This
        // closes the Row first.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        // This spacer belongs to the Column, after the Row, and adds room below the labels.
        SpacerKt.Spacer(x.h1_2.o(companion, p2.h_2.m(26)), restartComposer, 6);
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing needs to restart this scope. Otherwise the
        // scope receives a lambda holding the values as resolved above.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = cardModifier;
            boolean finalIsTablet = isTablet;
            boolean finalIsLandscape = isLandscape;
            CacheDurationPolicy finalCachePolicy = imageCachePolicy;
            // The Composer is the first argument; the int argument is ignored. changed | 1 goes
            // through updateChangedFlags so that the restarted call recomposes instead of
            // skipping, and defaults is passed unchanged.
            final class FeaturedCardRestart extends Lambda implements Function2 {
                FeaturedCardRestart() {
                    super(2);
                }

                public final void restart(Composer recomposer, int force) {
                    VideoComponentsKt.FeaturedVideoCard(finalModifier, video, finalIsTablet, finalIsLandscape, finalCachePolicy,
                            onVideoClick, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new FeaturedCardRestart());
        }
    }

    /**
     * In defaults, bits 2, 4 and 8 replace isTablet, isLandscape and cachePolicy with false, false
     * and null; video and onVideoClick must be non-null. Apart from that default, the landscape
     * value is only handed back on restart.
     */
    public static final void VideoCard(Video video, boolean isTablet, boolean isLandscape, CacheDurationPolicy cachePolicy,
            Function1 onVideoClick, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(onVideoClick, "onVideoClick");
        Composer restartComposer = composer.startRestartGroup(-911963280);
        // The boxed zero is passed as the int argument of both materializer calls below.
        Integer integer = 0;
        if ((defaults & 2) != 0) {
            isTablet = false;
        }
        boolean landscape = (defaults & 4) != 0 ? false : isLandscape;
        CacheDurationPolicy imageCachePolicy;
        if ((defaults & 8) != 0) {
            imageCachePolicy = null;
        } else {
            imageCachePolicy = cachePolicy;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-911963280, changed, -1,
                    "com.rensavel.android.features.videogallery.composables.VideoCard (VideoComponents.kt:45)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The card is tagged videoCard and padded by a dimension chosen from
        // SpanCalculator.paddingRes(isTablet).
        Modifier cardModifier = PaddingKt.padding(TestTagKt.testTag(companion, "videoCard"), PaddingKt.c(
                PrimitiveResources_androidKt.dimensionResource(SpanCalculator.Companion.paddingRes(isTablet), restartComposer, 0), 0.0F, 2, null));
        // Column: thumbnail with duration, then title
        restartComposer.startReplaceableGroup(-483455358);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        Density columnDensity = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection columnLayoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration columnViewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 columnConstructor = node.getConstructor();
        Function3 columnMaterializer = LayoutKt.materializerOf(cardModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnConstructor);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        Composer columnUpdater = m0.m2_2.a(restartComposer);
        m0.m2_2.b(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
        m0.m2_2.b(columnUpdater, columnDensity, node.getSetDensity());
        m0.m2_2.b(columnUpdater, columnLayoutDirection, node.getSetLayoutDirection());
        m0.m2_2.b(columnUpdater, columnViewConfiguration, node.getSetViewConfiguration());
        restartComposer.enableReusing();
        columnMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, integer);
        restartComposer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Does the same as FeaturedCardClick, for this card. It is attached only to the thumbnail
        // Box, so the title below has no click handler in this function.
        final class VideoCardClick extends Lambda implements Function0 {
            VideoCardClick() {
                super(0);
            }

            public final void onClick() {
                onVideoClick.invoke(new ClickVideoDetails(video, null, 2, null));
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // The modifier chain gets the ratio 1.93F and is clipped with ClipKt.clip to the shape
        // from d0.i_2.e, before the click lambda is added.
        Modifier thumbnailBoxModifier = t.p_2.e(ClipKt.clip(x.g_2.b(x.h1_2.n(companion, 0.0F, 1, null),
                1.93F, false, 2, null), d0.i_2.e(p2.h_2.m(8))), false, null, null, new VideoCardClick(), 7, null);
        // Box: thumbnail with the duration label
        restartComposer.startReplaceableGroup(733328855);
        // TopStart is the default position; the duration label sets its own alignment further
        // down.
        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        Density boxDensity = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection boxLayoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration boxViewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0 boxConstructor = node.getConstructor();
        Function3 boxMaterializer = LayoutKt.materializerOf(thumbnailBoxModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(boxConstructor);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        Composer boxUpdater = m0.m2_2.a(restartComposer);
        m0.m2_2.b(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
        m0.m2_2.b(boxUpdater, boxDensity, node.getSetDensity());
        m0.m2_2.b(boxUpdater, boxLayoutDirection, node.getSetLayoutDirection());
        m0.m2_2.b(boxUpdater, boxViewConfiguration, node.getSetViewConfiguration());
        restartComposer.enableReusing();
        boxMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, integer);
        restartComposer.startReplaceableGroup(2058660585);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // The image uses the same 1.93F ratio as the Box that holds it, so the two match in shape.
        Modifier imageModifier = x.g_2.b(x.h1_2.n(companion, 0.0F, 1, null), 1.93F, false, 2, null);
        ImageLoaderComponentsKt.LoadImage(video.getThumbnailImage(), imageModifier, null, ContentScale.Companion.getCrop(), null, 0.0F, null, null,
                imageCachePolicy, restartComposer, CacheDurationPolicy.$stable << 24 | 0xc30 | changed << 15 & 0xe000000, 244);
        // The duration label is pinned to the bottom end corner of the thumbnail.
        Modifier alignedModifier = boxScope.align(companion, alignment.getBottomEnd());
        int thumbnailSpacing = DimensionResources.thumbnailSpacing;
        // The thumbnailSpacing dimension is used twice inside the label modifier and again for the
        // spacer below the Box.
        float bottomPadding = PrimitiveResources_androidKt.dimensionResource(thumbnailSpacing, restartComposer, 0);
        Modifier durationModifier = TestTagKt.testTag(x.u0_2.m(alignedModifier, 0.0F, 0.0F,
                PrimitiveResources_androidKt.dimensionResource(thumbnailSpacing, restartComposer, 0), bottomPadding, 3, null), "videoDuration");
        // formatElapsedTime takes seconds and returns MM:SS or H:MM:SS, so 125 gives 02:05 and
        // 3725 gives 1:02:05. getDuration must therefore be in seconds.
        String duration = DateUtils.formatElapsedTime(video.getDuration());
        // Throws if the platform call returns null, which keeps DurationLabel from receiving null.
        Intrinsics.checkNotNullExpressionValue(duration, "formatElapsedTime(video.duration)");
        VideoLabelsKt.DurationLabel(durationModifier, duration, null, restartComposer, 0, 4);
        // These calls close the Box's group, its node and its two outer groups, in that order,
        // before the Column continues.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        SpacerKt.Spacer(x.h1_2.o(companion, PrimitiveResources_androidKt.dimensionResource(thumbnailSpacing, restartComposer, 0)),
                restartComposer, 0);
        String title = video.getTitle();
        // A missing title becomes an empty string here too.
        String titleText = title == null ? "" : title;
        e0_2 theme = e0_2.a;
        int themeStable = MaterialTheme.$stable;
        // The title style is bodySmall, read through e0_2.a with MaterialTheme.$stable.
        TextStyle titleStyle = theme.c(restartComposer, themeStable).getBodySmall();
        int overflow = TextOverflow.Companion.b();
        androidx.compose.material3.b1_2.b(titleText, null, theme.a(restartComposer, themeStable).p(), 0L, null, null, null, 0L, null, null, 0L, overflow,
                false, 2, 0, null, titleStyle, restartComposer, 0, 3120, 55290);
        // A spacer sized from cardBottomSpacing closes the Column's content.
        SpacerKt.Spacer(SizeKt.o(companion, PrimitiveResources_androidKt.dimensionResource(DimensionResources.cardBottomSpacing, restartComposer, 0)),
                restartComposer, 0);
        // These calls close the Column in the same order used for the Box.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart lambda captures the resolved isTablet, landscape and cache policy, and
        // forwards changed | 1 and the original defaults.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            boolean finalIsTablet = isTablet;
            boolean finalIsLandscape = landscape;
            CacheDurationPolicy finalCachePolicy = imageCachePolicy;
            final class VideoCardRestart extends Lambda implements Function2 {
                VideoCardRestart() {
                    super(2);
                }

                /**
                 * The int argument is ignored; the Composer passed by the runtime replaces the
                 * original one.
                 */
                public final void restart(Composer recomposer, int force) {
                    VideoComponentsKt.VideoCard(video, finalIsTablet, finalIsLandscape, finalCachePolicy, onVideoClick, recomposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new VideoCardRestart());
        }
    }
}
