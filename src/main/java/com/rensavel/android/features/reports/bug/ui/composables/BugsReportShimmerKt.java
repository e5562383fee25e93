package com.rensavel.android.features.reports.bug.ui.composables;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import m0.j1_2;

import x.e1_2;

import resources.styles.BugReportResources;

import app.semantics.properties.LoadingShimmerKt;

/**
 * Holds only static composable functions for the bug report loading placeholders and declares no
 * instance state.
 */
public abstract class BugsReportShimmerKt {

    /**
     * Loading placeholder for the bug report screen.
     */
    public static final void BugReportShimmer(Composer composer, final int i) {
        // The number passed here also appears in the trace call below, and the restart callback
        // re-enters this same function. Keep it unique to this function.
        Composer startRestartGroup = composer.i(135828865);
        // The body is skipped only when the incoming value is exactly 0 and the composer check
        // also holds. Any non-zero value always runs the full layout.
        if (i == 0 && startRestartGroup.j()) {
            startRestartGroup.G();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(135828865, i, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugReportShimmer (BugsReportShimmer.kt:26)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Tests can find this column by the "bugs-column-shimmer" tag. Renaming the string
            // breaks any lookup that uses it.
            Modifier columnModifier = TestTagKt.testTag(PaddingKt.i(companion, PrimitiveResources_androidKt.a(BugReportResources.screenPadding, startRestartGroup, 0)), "bugs-column-shimmer");
            startRestartGroup.w(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), Alignment.Companion.k(), startRestartGroup, 0);
            startRestartGroup.w(-1323940314);
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.d());
            LayoutDirection layoutDirection = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.k());
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.a();
            Function3 materializerOf = LayoutKt.a(columnModifier);
            if (!(startRestartGroup.k() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.C();
            if (startRestartGroup.f()) {
                startRestartGroup.R(constructor);
            } else {
                startRestartGroup.p();
            }
            startRestartGroup.E();
            Composer updater = Updater.a(startRestartGroup);
            Updater.b(updater, columnMeasurePolicy, companion2.d());
            Updater.b(updater, density, companion2.b());
            Updater.b(updater, layoutDirection, companion2.c());
            Updater.b(updater, viewConfiguration, companion2.f());
            startRestartGroup.c();
            materializerOf.e0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.w(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // There are two title placeholders. The first uses 0.3f and the second uses 0.47f.
            // Both share the height value f3 = 16 and the rounding value f4 = 8.
            Modifier titleWidth = SizeKt.m(companion, 0.3f);
            float f3 = 16;
            Modifier titleModifier = SizeKt.o(titleWidth, Dp.m(f3));
            float f4 = 8;
            LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(titleModifier, RoundedCornerShapeKt.e(Dp.m(f4))), startRestartGroup, 0);
            // titleSpacing separates the two title lines. sectionSpacing comes after them, before
            // the item list.
            SpacerKt.Spacer(SizeKt.o(companion, PrimitiveResources_androidKt.a(BugReportResources.titleSpacing, startRestartGroup, 0)), startRestartGroup, 0);
            LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(SizeKt.o(SizeKt.m(companion, 0.47f), Dp.m(f3)), RoundedCornerShapeKt.e(Dp.m(f4))), startRestartGroup, 0);
            SpacerKt.Spacer(SizeKt.o(companion, PrimitiveResources_androidKt.a(BugReportResources.sectionSpacing, startRestartGroup, 0)), startRestartGroup, 0);
            startRestartGroup.w(181945507);
            // Each of the four item placeholders is followed by an itemSpacing spacer, including
            // the last one, so the column ends with a gap.
            for (int i2 = 0; i2 < 4; i2++) {
                ShimmerBugForecastItem(startRestartGroup, 0);
                SpacerKt.Spacer(SizeKt.o(Modifier.Companion, PrimitiveResources_androidKt.a(BugReportResources.itemSpacing, startRestartGroup, 0)), startRestartGroup, 0);
            }
            startRestartGroup.P();
            startRestartGroup.P();
            startRestartGroup.r();
            startRestartGroup.P();
            startRestartGroup.P();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When no scope is returned there is nothing to register, so the function ends without a
        // restart callback.
        ScopeUpdateScope endRestartGroup = startRestartGroup.l();
        if (endRestartGroup == null) {
            return;
        }
        // The callback calls this function again with the captured i. i | 1 sets the lowest bit
        // before j1_2.a is applied, so 0 is passed on as 1 and 4 as 5.
        endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer2, Integer num) {
                // The boxed overload unboxes and delegates, so a null num throws
                // NullPointerException.
                invoke(composer2, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i3) {
                BugsReportShimmerKt.BugReportShimmer(composer2, j1_2.a(i | 1));
            }
        });
    }

    /**
     * Placeholder for a single bug forecast item.
     */
    public static final void ShimmerBugForecastItem(Composer composer, final int i) {
        // This number also appears in the trace call below, and the restart callback re-enters
        // this same function. Keep it unique to this function.
        Composer startRestartGroup = composer.i(455418649);
        // As in BugReportShimmer, only an incoming value of 0 can take the skip branch.
        if (i == 0 && startRestartGroup.j()) {
            startRestartGroup.G();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(455418649, i, -1, "com.rensavel.android.features.reports.bug.ui.composables.ShimmerBugForecastItem (BugsReportShimmer.kt:59)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = PaddingKt.k(SizeKt.n(companion, 0.0f, 1, null), 0.0f, 0.0f, 3, null);
            startRestartGroup.w(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), Alignment.Companion.k(), startRestartGroup, 0);
            startRestartGroup.w(-1323940314);
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.d());
            LayoutDirection layoutDirection = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.k());
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.a();
            Function3 materializerOf = LayoutKt.a(columnModifier);
            if (!(startRestartGroup.k() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.C();
            if (startRestartGroup.f()) {
                startRestartGroup.R(constructor);
            } else {
                startRestartGroup.p();
            }
            startRestartGroup.E();
            Composer updater = Updater.a(startRestartGroup);
            Updater.b(updater, columnMeasurePolicy, companion2.d());
            Updater.b(updater, density, companion2.b());
            Updater.b(updater, layoutDirection, companion2.c());
            Updater.b(updater, viewConfiguration, companion2.f());
            startRestartGroup.c();
            materializerOf.e0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.w(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The item title uses 0.6f with height value f = 22 and rounding 8. An itemSpacing
            // spacer follows it.
            Modifier titleWidth = SizeKt.m(companion, 0.6f);
            // f (22) is reused for the title, the bar and the end placeholder in every row, so
            // changing it resizes all three.
            float f = 22;
            LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(SizeKt.o(titleWidth, Dp.m(f)), RoundedCornerShapeKt.e(Dp.m(8))), startRestartGroup, 0);
            SpacerKt.Spacer(SizeKt.o(companion, PrimitiveResources_androidKt.a(BugReportResources.itemSpacing, startRestartGroup, 0)), startRestartGroup, 0);
            startRestartGroup.w(1097970443);
            // Each item has three rows. Each row is followed by a screenPadding spacer, including
            // the last row.
            for (int i2 = 0; i2 < 3; i2++) {
                Modifier.Companion companion3 = Modifier.Companion;
                Modifier rowModifier = SizeKt.n(companion3, 0.0f, 1, null);
                Alignment.Vertical centerVertically = Alignment.Companion.i();
                Arrangement arrangement = Arrangement.INSTANCE;
                // Row children are spaced by sectionSpacing, the same resource used before the
                // item list in BugReportShimmer.
                Arrangement.HorizontalOrVertical spacing = arrangement.m(PrimitiveResources_androidKt.a(BugReportResources.sectionSpacing, startRestartGroup, 0));
                startRestartGroup.w(693286680);
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, startRestartGroup, 48);
                startRestartGroup.w(-1323940314);
                Density density2 = (Density) startRestartGroup.consume(CompositionLocalsKt.d());
                LayoutDirection layoutDirection2 = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.i());
                ViewConfiguration viewConfiguration2 = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.k());
                Function0<ComposeUiNode> constructor2 = companion2.a();
                Function3 materializerOf2 = LayoutKt.a(rowModifier);
                if (!(startRestartGroup.k() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.C();
                if (startRestartGroup.f()) {
                    startRestartGroup.R(constructor2);
                } else {
                    startRestartGroup.p();
                }
                startRestartGroup.E();
                Composer updater2 = Updater.a(startRestartGroup);
                Updater.b(updater2, rowMeasurePolicy, companion2.d());
                Updater.b(updater2, density2, companion2.b());
                Updater.b(updater2, layoutDirection2, companion2.c());
                Updater.b(updater2, viewConfiguration2, companion2.f());
                startRestartGroup.c();
                materializerOf2.e0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
                startRestartGroup.w(2058660585);
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                // The start and end children of the row both take 0.5f. Changing one without the
                // other makes them unequal.
                Modifier startModifier = e1_2.a(rowScopeInstance, companion3, 0.5f, false, 2, null);
                Alignment.Vertical centerVertically2 = Alignment.Companion.i();
                startRestartGroup.w(693286680);
                MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.e(), centerVertically2, startRestartGroup, 48);
                startRestartGroup.w(-1323940314);
                Density density3 = (Density) startRestartGroup.consume(CompositionLocalsKt.d());
                LayoutDirection layoutDirection3 = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.i());
                ViewConfiguration viewConfiguration3 = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.k());
                Function0<ComposeUiNode> constructor3 = companion2.a();
                Function3 materializerOf3 = LayoutKt.a(startModifier);
                if (!(startRestartGroup.k() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.C();
                if (startRestartGroup.f()) {
                    startRestartGroup.R(constructor3);
                } else {
                    startRestartGroup.p();
                }
                startRestartGroup.E();
                Composer updater3 = Updater.a(startRestartGroup);
                Updater.b(updater3, rowMeasurePolicy2, companion2.d());
                Updater.b(updater3, density3, companion2.b());
                Updater.b(updater3, layoutDirection3, companion2.c());
                Updater.b(updater3, viewConfiguration3, companion2.f());
                startRestartGroup.c();
                materializerOf3.e0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
                startRestartGroup.w(2058660585);
                // The leading placeholder uses value 30 and rounding 4. labelSpacing separates it
                // from the bar.
                LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(SizeKt.t(companion3, Dp.m(30)), RoundedCornerShapeKt.e(Dp.m(4))), startRestartGroup, 0);
                SpacerKt.Spacer(SizeKt.x(companion3, PrimitiveResources_androidKt.a(BugReportResources.labelSpacing, startRestartGroup, 0)), startRestartGroup, 0);
                Modifier barModifier = SizeKt.n(SizeKt.o(companion3, Dp.m(f)), 0.0f, 1, null);
                // f1 = 11 is half of f = 22. It is the rounding value for both the bar and the end
                // placeholder.
                float f1 = 11;
                LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(barModifier, RoundedCornerShapeKt.e(Dp.m(f1))), startRestartGroup, 0);
                startRestartGroup.P();
                startRestartGroup.r();
                startRestartGroup.P();
                startRestartGroup.P();
                // This matches startModifier's 0.5f argument. Keep the two in step.
                Modifier endModifier = e1_2.a(rowScopeInstance, companion3, 0.5f, false, 2, null);
                Alignment.Vertical centerVertically3 = Alignment.Companion.i();
                Arrangement.Horizontal start = arrangement.e();
                startRestartGroup.w(693286680);
                MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(start, centerVertically3, startRestartGroup, 54);
                startRestartGroup.w(-1323940314);
                Density density4 = (Density) startRestartGroup.consume(CompositionLocalsKt.d());
                LayoutDirection layoutDirection4 = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.i());
                ViewConfiguration viewConfiguration4 = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.k());
                Function0<ComposeUiNode> constructor4 = companion2.a();
                Function3 materializerOf4 = LayoutKt.a(endModifier);
                if (!(startRestartGroup.k() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.C();
                if (startRestartGroup.f()) {
                    startRestartGroup.R(constructor4);
                } else {
                    startRestartGroup.p();
                }
                startRestartGroup.E();
                Composer updater4 = Updater.a(startRestartGroup);
                Updater.b(updater4, rowMeasurePolicy3, companion2.d());
                Updater.b(updater4, density4, companion2.b());
                Updater.b(updater4, layoutDirection4, companion2.c());
                Updater.b(updater4, viewConfiguration4, companion2.f());
                startRestartGroup.c();
                materializerOf4.e0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
                startRestartGroup.w(2058660585);
                // The end placeholder uses 0.8f with the same height value and rounding as the bar
                // in the start half.
                LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(SizeKt.o(SizeKt.m(companion3, 0.8f), Dp.m(f)), RoundedCornerShapeKt.e(Dp.m(f1))), startRestartGroup, 0);
                startRestartGroup.P();
                startRestartGroup.r();
                startRestartGroup.P();
                startRestartGroup.P();
                startRestartGroup.P();
                startRestartGroup.r();
                startRestartGroup.P();
                startRestartGroup.P();
                // screenPadding is reused here as the gap between rows, not as padding.
                SpacerKt.Spacer(SizeKt.o(companion3, PrimitiveResources_androidKt.a(BugReportResources.screenPadding, startRestartGroup, 0)), startRestartGroup, 0);
            }
            startRestartGroup.P();
            startRestartGroup.P();
            startRestartGroup.r();
            startRestartGroup.P();
            startRestartGroup.P();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.l();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer2, Integer num) {
                invoke(composer2, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i3) {
                BugsReportShimmerKt.ShimmerBugForecastItem(composer2, j1_2.a(i | 1));
            }
        });
    }
}
