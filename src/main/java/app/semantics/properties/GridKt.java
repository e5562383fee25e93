/*
 * Lays out a list of items as a fixed-column grid in Compose: one vertical container node holds
 * one horizontal node per row, and each row holds exactly `columns` slots. Grid works out the row
 * count, opens the outer node, then walks the rows and the slots in each row. A slot backed by an
 * item becomes a weighted box node in which itemContent draws that item. A slot past the end of
 * the list becomes a weighted placeholder, so a short last row keeps its column widths. After
 * closing every group, Grid registers a restart lambda so Compose can rerun it with the same
 * arguments.
 */
package app.semantics.properties;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.platform.y0_2;

import java.util.Collection;
import java.util.List;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.j1_2;
import m0.m2_2;
import m0.r1_2;

import q1.v_2;

import x.d1_2;
import x.k1_2;

import kotlin.Unit;

public abstract class GridKt {
    /**
     * Parameters follow the Compose calling convention: $changed packs per-parameter change flags,
     * and each set bit in $default marks an omitted argument whose default is filled in below.
     */
    public static final <T> void Grid(final List<? extends T> data, final int columns, Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, kotlin.jvm.functions.Function1 key, final kotlin.jvm.functions.Function4 itemContent, Composer $composer, final int $changed, final int $default) {
        s_2.j(data, "data");
        s_2.j(itemContent, "itemContent");
        Composer $composer2 = $composer.startRestartGroup(-414038902);
        Modifier modifier2;
        // Bit 4 stands for the third parameter (modifier); bits 8, 0x10 and 0x20 cover the next
        // three. A set bit swaps in the default: an empty Modifier, start and top arrangements,
        // and no key function.
        if (($default & 4) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        Arrangement.Horizontal horizontalArrangement2;
        if (($default & 8) != 0) {
            horizontalArrangement2 = Arrangement.INSTANCE.getStart();
        } else {
            horizontalArrangement2 = horizontalArrangement;
        }
        Arrangement.Vertical verticalArrangement2;
        if (($default & 0x10) != 0) {
            verticalArrangement2 = Arrangement.INSTANCE.getTop();
        } else {
            verticalArrangement2 = verticalArrangement;
        }
        kotlin.jvm.functions.Function1 key2;
        if (($default & 0x20) != 0) {
            key2 = null;
        } else {
            key2 = key;
        }
        if (m0.n_2.O()) {
            m0.n_2.Z(-414038902, $changed, -1, "com.rensavel.android.common.compose.Grid (Grid.kt:17)");
        }
        // Number of rows needed to hold all items
        int rowCount;
        // An empty list needs a special case: (0 - 1) / columns + 1 would give 1 in Java's
        // truncating division, producing one row made only of placeholders.
        if (data.isEmpty()) {
            rowCount = 0;
        } else {
            // Ceiling division: 7 items in 3 columns gives (7 - 1) / 3 + 1 = 3 rows. A zero
            // `columns` with a non-empty list throws ArithmeticException here.
            rowCount = (((Collection) data).size() - 1) / columns + 1;
        }
        // The shifted flags are reused for the column policy below and again for each row policy,
        // lining the caller's change bits up with the callees' parameter slots.
        int changedShifted = $changed >> 6;
        int columnChanged = changedShifted & 0xe | $changed >> 9 & 0x70;
        $composer2.startReplaceableGroup(-483455358);
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        int columnPolicyChanged = columnChanged >> 3;
        // The column policy stacks rows using verticalArrangement2, with children aligned to the
        // start edge.
        MeasurePolicy columnMeasurePolicy = x.q_2.a(verticalArrangement2, columnAlignment, $composer2, columnPolicyChanged & 0xe | columnPolicyChanged & 0x70);
        $composer2.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from the composition at each
        // nesting level and set on the node that level creates.
        Density density = (Density) $composer2.consume(y0_2.d());
        LayoutDirection layoutDirection = (LayoutDirection) $composer2.consume(y0_2.i());
        ViewConfiguration viewConfiguration = (ViewConfiguration) $composer2.consume(y0_2.k());
        ComposeUiNode.Companion factory = ComposeUiNode.Companion;
        // Resolved arguments are copied into final locals so the restart lambda at the end can
        // capture them.
        final Arrangement.Vertical verticalArrangementCapture = verticalArrangement2;
        kotlin.jvm.functions.Function0 constructor = factory.getConstructor();
        kotlin.jvm.functions.Function3 materialized = v_2.a(modifier2);
        int columnContentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        final Modifier modifierCapture = modifier2;
        if (!($composer2.getApplier() instanceof Applier)) {
            m0.i_2.c();
        }
        // On first composition a new layout node is created; on recomposition the existing node at
        // this position is reused. Reusing is disabled while its properties are set.
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
        } else {
            $composer2.useNode();
        }
        $composer2.disableReusing();
        Composer updater = m2_2.a($composer2);
        m2_2.b(updater, columnMeasurePolicy, factory.getSetMeasurePolicy());
        m2_2.b(updater, density, factory.getSetDensity());
        m2_2.b(updater, layoutDirection, factory.getSetLayoutDirection());
        m2_2.b(updater, viewConfiguration, factory.getSetViewConfiguration());
        $composer2.enableReusing();
        materialized.invoke(r1_2.a(r1_2.b($composer2)), $composer2, columnContentChanged >> 3 & 0x70);
        $composer2.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        $composer2.startReplaceableGroup(261831770);
        // Each pass emits one row node. The row's group keys are constants, so rows are matched by
        // their position in the column.
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowChanged = changedShifted & 0x70;
            $composer2.startReplaceableGroup(693286680);
            Modifier.Companion rowModifier = Modifier.Companion;
            Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
            int rowPolicyChanged = rowChanged >> 3;
            // Rows space their slots with horizontalArrangement2 and align them to the top.
            MeasurePolicy rowMeasurePolicy = d1_2.a(horizontalArrangement2, rowAlignment, $composer2, rowPolicyChanged & 0x70 | rowPolicyChanged & 0xe);
            $composer2.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) $composer2.consume(y0_2.d());
            LayoutDirection rowLayoutDirection = (LayoutDirection) $composer2.consume(y0_2.i());
            ViewConfiguration rowViewConfiguration = (ViewConfiguration) $composer2.consume(y0_2.k());
            ComposeUiNode.Companion rowFactory = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 rowConstructor = rowFactory.getConstructor();
            kotlin.jvm.functions.Function3 rowMaterialized = v_2.a(rowModifier);
            int rowContentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!($composer2.getApplier() instanceof Applier)) {
                m0.i_2.c();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(rowConstructor);
            } else {
                $composer2.useNode();
            }
            $composer2.disableReusing();
            Composer rowUpdater = m2_2.a($composer2);
            m2_2.b(rowUpdater, rowMeasurePolicy, rowFactory.getSetMeasurePolicy());
            m2_2.b(rowUpdater, rowDensity, rowFactory.getSetDensity());
            m2_2.b(rowUpdater, rowLayoutDirection, rowFactory.getSetLayoutDirection());
            m2_2.b(rowUpdater, rowViewConfiguration, rowFactory.getSetViewConfiguration());
            $composer2.enableReusing();
            rowMaterialized.invoke(r1_2.a(r1_2.b($composer2)), $composer2, rowContentChanged >> 3 & 0x70);
            $composer2.startReplaceableGroup(2058660585);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            $composer2.startReplaceableGroup(2079146117);
            // The inner loop always runs `columns` times, whether or not items remain, so every
            // row has the same number of slots.
            for (int indexInRow = 0; indexInRow < columns; indexInRow++) {
                // Items fill rows left to right: with 3 columns, row 2 covers indices 6, 7 and 8.
                // For a 7-item list only index 6 holds an item; 7 and 8 fall to the placeholder
                // branch.
                int index = rowIndex * columns + indexInRow;
                if (index < ((Collection) data).size()) {
                    $composer2.startReplaceableGroup(1347636197);
                    Object item = data.get(index);
                    // With a key function, each cell's movable group is keyed by the item's key,
                    // letting the composer follow an item whose index changes. Without one, the
                    // key is null and cells are matched by order.
                    $composer2.startMovableGroup(1347636299, key2 != null ? key2.invoke(item) : null);
                    // weight(1, fill = true) is applied to real cells and placeholders alike, so
                    // all `columns` slots share the row width equally.
                    Modifier cellModifier = rowScope.weight(Modifier.Companion, 1.0F, true);
                    $composer2.startReplaceableGroup(733328855);
                    // Each cell is a box node aligned to the top-start corner; itemContent is then
                    // called in BoxScopeInstance.
                    MeasurePolicy boxMeasurePolicy = x.k_2.h(Alignment.Companion.getTopStart(), true, $composer2, 48);
                    $composer2.startReplaceableGroup(-1323940314);
                    Density cellDensity = (Density) $composer2.consume(y0_2.d());
                    LayoutDirection cellLayoutDirection = (LayoutDirection) $composer2.consume(y0_2.i());
                    ViewConfiguration cellViewConfiguration = (ViewConfiguration) $composer2.consume(y0_2.k());
                    ComposeUiNode.Companion cellFactory = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 cellConstructor = cellFactory.getConstructor();
                    kotlin.jvm.functions.Function3 cellMaterialized = v_2.a(cellModifier);
                    if (!($composer2.getApplier() instanceof Applier)) {
                        m0.i_2.c();
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(cellConstructor);
                    } else {
                        $composer2.useNode();
                    }
                    $composer2.disableReusing();
                    Composer cellUpdater = m2_2.a($composer2);
                    m2_2.b(cellUpdater, boxMeasurePolicy, cellFactory.getSetMeasurePolicy());
                    m2_2.b(cellUpdater, cellDensity, cellFactory.getSetDensity());
                    m2_2.b(cellUpdater, cellLayoutDirection, cellFactory.getSetLayoutDirection());
                    m2_2.b(cellUpdater, cellViewConfiguration, cellFactory.getSetViewConfiguration());
                    $composer2.enableReusing();
                    cellMaterialized.invoke(r1_2.a(r1_2.b($composer2)), $composer2, 0);
                    $composer2.startReplaceableGroup(2058660585);
                    // The item and the shifted change bits for itemContent are passed on; the
                    // constant 6 fills the flags for the scope argument.
                    itemContent.invoke(BoxScopeInstance.INSTANCE, item, $composer2, 6 | $changed >> 12 & 0x380);
                    // Groups close in the reverse order they were opened, ending with the movable
                    // group and the outer cell group. An unbalanced start or end here would break
                    // every later position match.
                    $composer2.endReplaceableGroup();
                    $composer2.endNode();
                    $composer2.endReplaceableGroup();
                    $composer2.endReplaceableGroup();
                    $composer2.endMovableGroup();
                    $composer2.endReplaceableGroup();
                } else {
                    // A different group key from the real-cell branch lets the composer tell a
                    // placeholder from a cell when a slot switches between the two as the list
                    // grows or shrinks.
                    $composer2.startReplaceableGroup(1347636675);
                    // No item is read here; k1_2.a receives the same weighted modifier as a real
                    // cell.
                    k1_2.a(rowScope.weight(Modifier.Companion, 1.0F, true), $composer2, 0);
                    $composer2.endReplaceableGroup();
                }
            }
            // Close the row's groups and node in reverse order before the next row starts.
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
        }
        // Close the column's content groups, its node and its outer groups, mirroring the openings
        // before the row loop.
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        if (m0.n_2.O()) {
            m0.n_2.Y();
        }
        // endRestartGroup returns null when there is no scope to restart, and then no lambda is
        // registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Arrangement.Horizontal horizontalArrangementCapture = horizontalArrangement2;
            final kotlin.jvm.functions.Function1 keyCapture = key2;
            // When Compose invalidates this scope, it calls the lambda with a composer, and the
            // lambda reruns Grid with the captured arguments.
            final class GridRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                GridRestart() {
                    super(2);
                }

                public final void renderContent(Composer composer, int changed) {
                    // $changed has its low bit set before it is passed through j1_2.a. $default is
                    // passed unchanged, so the omitted parameters resolve to the same defaults as
                    // before.
                    GridKt.Grid(data, columns, modifierCapture, horizontalArrangementCapture, verticalArrangementCapture, keyCapture, itemContent, composer, j1_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    renderContent((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new GridRestart());
        }
    }
}
