/*
 * Draws the loading placeholders for the bug report screen by driving the Compose Composer
 * directly. Each function opens a restart group, builds column and row layout nodes, fills them
 * with LoadingShimmerEffect blocks and spacers, and registers itself to be re-run on
 * recomposition. BugReportShimmer shows two header shimmers and then four ShimmerBugForecastItem
 * placeholders; each item is a title shimmer followed by three two-part rows. Spacings come from
 * BugReportResources, while shimmer sizes are literal numbers. Every group or node start has a
 * matching end in reverse order, and these calls must stay paired.
 */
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

public abstract class BugsReportShimmerKt {

    /**
     * Loading placeholder for the bug report screen.
     */
    public static final void BugReportShimmer(Composer composer, final int i) {
        // Opens the restart group keyed for this function; endRestartGroup below closes it on both
        // the skip path and the draw path.
        Composer startRestartGroup = composer.startRestartGroup(135828865);
        // With flags 0 and the Composer in skipping mode, the body is not re-run and
        // skipToGroupEnd keeps what was emitted before.
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Trace calls happen only while a trace is in progress, and traceEventEnd at the end
            // of this branch closes them.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(135828865, i, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugReportShimmer (BugsReportShimmer.kt:26)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The outer column takes screenPadding and the test tag "bugs-column-shimmer", which
            // gives tests a fixed handle on the loading state.
            Modifier columnModifier = TestTagKt.testTag(PaddingKt.i(companion, PrimitiveResources_androidKt.a(BugReportResources.screenPadding, startRestartGroup, 0)), "bugs-column-shimmer");
            startRestartGroup.startReplaceableGroup(-483455358);
            // Top arrangement and start alignment, so the children stack from the top at the start
            // edge of the current layout direction.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here and written onto the column node below, so the node measures with the current
            // environment.
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            Function3 materializerOf = q1.v_2.a(columnModifier);
            // Node work only proceeds under an Applier; otherwise invalidApplier is called first.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // The first composition creates a new node from the constructor; later passes reuse
            // the node already at this position instead.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // Reusing is switched off while the measure policy and locals are written through the
            // updater, then switched back on.
            startRestartGroup.disableReusing();
            Composer updater = m0.m2_2.a(startRestartGroup);
            m0.m2_2.b(updater, columnMeasurePolicy, companion2.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, companion2.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, companion2.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, companion2.getSetViewConfiguration());
            startRestartGroup.enableReusing();
            // Invokes materializerOf, built from columnModifier, with the current composer before
            // any child is emitted.
            materializerOf.invoke(m0.r1_2.a(m0.r1_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // f3 = 16 and f4 = 8 are shared by both header shimmers, so changing either changes
            // both; the first header spans 0.3 of the width and the second 0.47.
            Modifier titleWidth = SizeKt.fillMaxWidth(companion, 0.3f);
            float f3 = 16;
            Modifier titleModifier = x.h1_2.o(titleWidth, p2.h_2.m(f3));
            float f4 = 8;
            LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(titleModifier, d0.i_2.e(p2.h_2.m(f4))), startRestartGroup, 0);
            // titleSpacing separates the two header shimmers, and sectionSpacing then separates
            // them from the item list.
            SpacerKt.Spacer(SizeKt.o(companion, PrimitiveResources_androidKt.a(BugReportResources.titleSpacing, startRestartGroup, 0)), startRestartGroup, 0);
            LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(x.h1_2.o(SizeKt.fillMaxWidth(companion, 0.47f), p2.h_2.m(f3)), d0.i_2.e(p2.h_2.m(f4))), startRestartGroup, 0);
            SpacerKt.Spacer(SizeKt.o(companion, PrimitiveResources_androidKt.a(BugReportResources.sectionSpacing, startRestartGroup, 0)), startRestartGroup, 0);
            // The loop runs inside its own replaceable group, so the repeated item calls sit under
            // one group key.
            startRestartGroup.startReplaceableGroup(181945507);
            // Four item placeholders, each followed by an itemSpacing spacer, so a spacer also
            // follows the last item.
            for (int i2 = 0; i2 < 4; i2++) {
                ShimmerBugForecastItem(startRestartGroup, 0);
                SpacerKt.Spacer(SizeKt.o(Modifier.Companion, PrimitiveResources_androidKt.a(BugReportResources.itemSpacing, startRestartGroup, 0)), startRestartGroup, 0);
            }
            // Closes in reverse order of opening: the loop group, the content group, the column
            // node, then the two layout groups. Dropping or reordering any of these leaves the
            // Composer's groups unbalanced.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When endRestartGroup returns null there is no scope to register, and the function simply
        // returns.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The registered lambda lets the Composer call this function again later with the original
        // i.
        endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer2, Integer num) {
                // The boxed overload unwraps the Integer, delegates to the int overload, and
                // returns Unit as Function2 requires.
                invoke(composer2, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i3) {
                // Re-enters with i combined with 1 and passed through j1_2.a, so the re-run gets a
                // flags value other than the original i.
                BugsReportShimmerKt.BugReportShimmer(composer2, j1_2.a(i | 1));
            }
        });
    }

    /**
     * Placeholder for a single bug forecast item.
     */
    public static final void ShimmerBugForecastItem(Composer composer, final int i) {
        // Follows the same restart, skip, trace and update-scope pattern as BugReportShimmer,
        // under its own key.
        Composer startRestartGroup = composer.startRestartGroup(455418649);
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(455418649, i, -1, "com.rensavel.android.features.reports.bug.ui.composables.ShimmerBugForecastItem (BugsReportShimmer.kt:59)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The item column modifier is built from Modifier.Companion with defaulted arguments;
            // unlike the screen column, it carries no padding resource or test tag.
            Modifier columnModifier = x.u0_2.k(x.h1_2.n(companion, 0.0f, 1, null), 0.0f, 0.0f, 3, null);
            startRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            Function3 materializerOf = q1.v_2.a(columnModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            startRestartGroup.disableReusing();
            Composer updater = m0.m2_2.a(startRestartGroup);
            m0.m2_2.b(updater, columnMeasurePolicy, companion2.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, companion2.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, companion2.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, companion2.getSetViewConfiguration());
            startRestartGroup.enableReusing();
            materializerOf.invoke(m0.r1_2.a(m0.r1_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The title shimmer spans 0.6 of the width; f = 22 is also used for the bars in every
            // row, so changing it resizes them together.
            Modifier titleWidth = SizeKt.fillMaxWidth(companion, 0.6f);
            float f = 22;
            LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(x.h1_2.o(titleWidth, p2.h_2.m(f)), d0.i_2.e(p2.h_2.m(8))), startRestartGroup, 0);
            // itemSpacing separates the title from the first row.
            SpacerKt.Spacer(SizeKt.o(companion, PrimitiveResources_androidKt.a(BugReportResources.itemSpacing, startRestartGroup, 0)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(1097970443);
            // Three rows per item; with four items, BugReportShimmer draws twelve rows in all.
            for (int i2 = 0; i2 < 3; i2++) {
                Modifier.Companion companion3 = Modifier.Companion;
                Modifier rowModifier = x.h1_2.n(companion3, 0.0f, 1, null);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                Arrangement arrangement = Arrangement.INSTANCE;
                // The outer row spaces its two parts by sectionSpacing and centres them
                // vertically.
                Arrangement.HorizontalOrVertical spacing = arrangement.m(PrimitiveResources_androidKt.a(BugReportResources.sectionSpacing, startRestartGroup, 0));
                startRestartGroup.startReplaceableGroup(693286680);
                // Each row repeats the column's node sequence: measure policy, composition locals,
                // node creation or reuse, property updates, then materializer.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, startRestartGroup, 48);
                startRestartGroup.startReplaceableGroup(-1323940314);
                Density density2 = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection2 = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration2 = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0<ComposeUiNode> constructor2 = companion2.getConstructor();
                Function3 materializerOf2 = q1.v_2.a(rowModifier);
                if (!(startRestartGroup.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor2);
                } else {
                    startRestartGroup.useNode();
                }
                startRestartGroup.disableReusing();
                Composer updater2 = m0.m2_2.a(startRestartGroup);
                m0.m2_2.b(updater2, rowMeasurePolicy, companion2.getSetMeasurePolicy());
                m0.m2_2.b(updater2, density2, companion2.getSetDensity());
                m0.m2_2.b(updater2, layoutDirection2, companion2.getSetLayoutDirection());
                m0.m2_2.b(updater2, viewConfiguration2, companion2.getSetViewConfiguration());
                startRestartGroup.enableReusing();
                materializerOf2.invoke(m0.r1_2.a(m0.r1_2.b(startRestartGroup)), startRestartGroup, 0);
                startRestartGroup.startReplaceableGroup(2058660585);
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                // startModifier and endModifier are both derived from the row scope with 0.5f, so
                // the two parts receive matching arguments.
                Modifier startModifier = e1_2.a(rowScopeInstance, companion3, 0.5f, false, 2, null);
                Alignment.Vertical centerVertically2 = Alignment.Companion.getCenterVertically();
                startRestartGroup.startReplaceableGroup(693286680);
                // Inner row for the start part, with children placed from the start and centred
                // vertically.
                MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically2, startRestartGroup, 48);
                startRestartGroup.startReplaceableGroup(-1323940314);
                Density density3 = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection3 = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration3 = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0<ComposeUiNode> constructor3 = companion2.getConstructor();
                Function3 materializerOf3 = q1.v_2.a(startModifier);
                if (!(startRestartGroup.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor3);
                } else {
                    startRestartGroup.useNode();
                }
                startRestartGroup.disableReusing();
                Composer updater3 = m0.m2_2.a(startRestartGroup);
                m0.m2_2.b(updater3, rowMeasurePolicy2, companion2.getSetMeasurePolicy());
                m0.m2_2.b(updater3, density3, companion2.getSetDensity());
                m0.m2_2.b(updater3, layoutDirection3, companion2.getSetLayoutDirection());
                m0.m2_2.b(updater3, viewConfiguration3, companion2.getSetViewConfiguration());
                startRestartGroup.enableReusing();
                materializerOf3.invoke(m0.r1_2.a(m0.r1_2.b(startRestartGroup)), startRestartGroup, 0);
                startRestartGroup.startReplaceableGroup(2058660585);
                // The start part holds a small shimmer block built from 30 and 4, then a
                // labelSpacing spacer, then a bar that uses f and is clipped with f1 = 11.
                LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(x.h1_2.t(companion3, p2.h_2.m(30)), d0.i_2.e(p2.h_2.m(4))), startRestartGroup, 0);
                SpacerKt.Spacer(SizeKt.x(companion3, PrimitiveResources_androidKt.a(BugReportResources.labelSpacing, startRestartGroup, 0)), startRestartGroup, 0);
                Modifier barModifier = x.h1_2.n(x.h1_2.o(companion3, p2.h_2.m(f)), 0.0f, 1, null);
                float f1 = 11;
                LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(barModifier, d0.i_2.e(p2.h_2.m(f1))), startRestartGroup, 0);
                // Closes the start part: its content group, its node, then its two layout groups.
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endNode();
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endReplaceableGroup();
                Modifier endModifier = e1_2.a(rowScopeInstance, companion3, 0.5f, false, 2, null);
                Alignment.Vertical centerVertically3 = Alignment.Companion.getCenterVertically();
                Arrangement.Horizontal start = arrangement.getStart();
                startRestartGroup.startReplaceableGroup(693286680);
                // Inner row for the end part, using the same start arrangement and vertical
                // centring as the start part.
                MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(start, centerVertically3, startRestartGroup, 54);
                startRestartGroup.startReplaceableGroup(-1323940314);
                Density density4 = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection4 = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration4 = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0<ComposeUiNode> constructor4 = companion2.getConstructor();
                Function3 materializerOf4 = q1.v_2.a(endModifier);
                if (!(startRestartGroup.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor4);
                } else {
                    startRestartGroup.useNode();
                }
                startRestartGroup.disableReusing();
                Composer updater4 = m0.m2_2.a(startRestartGroup);
                m0.m2_2.b(updater4, rowMeasurePolicy3, companion2.getSetMeasurePolicy());
                m0.m2_2.b(updater4, density4, companion2.getSetDensity());
                m0.m2_2.b(updater4, layoutDirection4, companion2.getSetLayoutDirection());
                m0.m2_2.b(updater4, viewConfiguration4, companion2.getSetViewConfiguration());
                startRestartGroup.enableReusing();
                materializerOf4.invoke(m0.r1_2.a(m0.r1_2.b(startRestartGroup)), startRestartGroup, 0);
                startRestartGroup.startReplaceableGroup(2058660585);
                // The end part is a single bar spanning 0.8 of its section; it reuses f and f1 so
                // it matches the start part's bar.
                LoadingShimmerKt.LoadingShimmerEffect(ClipKt.clip(x.h1_2.o(SizeKt.fillMaxWidth(companion3, 0.8f), p2.h_2.m(f)), d0.i_2.e(p2.h_2.m(f1))), startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endNode();
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endReplaceableGroup();
                // These four ends close the outer row opened at the top of the loop body, and they
                // must come after both inner rows are closed.
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endNode();
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endReplaceableGroup();
                // A screenPadding spacer follows each row, including the last row of an item.
                SpacerKt.Spacer(SizeKt.o(companion3, PrimitiveResources_androidKt.a(BugReportResources.screenPadding, startRestartGroup, 0)), startRestartGroup, 0);
            }
            // Closes the loop group, the column content group, the column node and the two column
            // layout groups, in that order.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // As in BugReportShimmer, a null result leaves nothing to register.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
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
                // Re-runs this item with i combined with 1 and passed through j1_2.a, matching how
                // BugReportShimmer re-enters itself.
                BugsReportShimmerKt.ShimmerBugForecastItem(composer2, j1_2.a(i | 1));
            }
        });
    }
}
