package app.semantics.properties;

import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.y0_2;

import java.util.Collection;
import java.util.List;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.j1_2;
import m0.m2_2;
import m0.p1_2;
import m0.r1_2;

import q1.f0_2;
import q1.v_2;

import x.d1_2;
import x.f1_2;
import x.g1_2;
import x.k1_2;
import x.t_2;

import kotlin.Unit;

public abstract class GridKt {
    /**
     * Lays data out row by row, columns cells per row, in list order. Items fill each row left to
     * right, so item index = rowIndex * columns + indexInRow. With 3 columns, item 4 lands in row
     * 1, cell 1. The bits set in $default choose the default for modifier (4),
     * horizontalArrangement (8), verticalArrangement (0x10) and key (0x20).
     */
    public static final <T> void Grid(final List<? extends T> data, final int columns, y0.h_2 modifier, x.d_2.d_3 horizontalArrangement, x.d_2.l_2 verticalArrangement, kotlin.jvm.functions.Function1 key, final kotlin.jvm.functions.Function4 itemContent, m0.l_2 $composer, final int $changed, final int $default) {
        s_2.j(data, "data");
        s_2.j(itemContent, "itemContent");
        m0.l_2 $composer2 = $composer.i(-414038902);
        y0.h_2 modifier2;
        if (($default & 4) != 0) {
            modifier2 = y0.h_2.m0_3;
        } else {
            modifier2 = modifier;
        }
        x.d_2.d_3 horizontalArrangement2;
        if (($default & 8) != 0) {
            horizontalArrangement2 = x.d_2.a.e();
        } else {
            horizontalArrangement2 = horizontalArrangement;
        }
        x.d_2.l_2 verticalArrangement2;
        if (($default & 0x10) != 0) {
            verticalArrangement2 = x.d_2.a.f();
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
        // Without this guard an empty list would give (0 - 1) / columns + 1 = 1, because Java
        // division truncates -1 / columns to 0. That would draw one row made only of filler cells.
        if (data.isEmpty()) {
            rowCount = 0;
        } else {
            // Ceiling division: 7 items in 3 columns give (7 - 1) / 3 + 1 = 3 rows, the last
            // holding one item. columns must be positive here; zero throws ArithmeticException
            // once data is non-empty.
            rowCount = (((Collection) data).size() - 1) / columns + 1;
        }
        int changedShifted = $changed >> 6;
        int columnChanged = changedShifted & 0xe | $changed >> 9 & 0x70;
        $composer2.w(-483455358);
        y0.b_2.b_3 columnAlignment = y0.b_2.a.k();
        int columnPolicyChanged = columnChanged >> 3;
        f0_2 columnMeasurePolicy = x.q_2.a(verticalArrangement2, columnAlignment, $composer2, columnPolicyChanged & 0xe | columnPolicyChanged & 0x70);
        $composer2.w(-1323940314);
        p2.e_2 density = (p2.e_2) $composer2.I(y0_2.d());
        p2.r_2 layoutDirection = (p2.r_2) $composer2.I(y0_2.i());
        a4_2 viewConfiguration = (a4_2) $composer2.I(y0_2.k());
        s1.g_2.a_2 factory = s1.g_2.j0;
        final x.d_2.l_2 verticalArrangementCapture = verticalArrangement2;
        kotlin.jvm.functions.Function0 constructor = factory.a();
        kotlin.jvm.functions.Function3 materialized = v_2.a(modifier2);
        int columnContentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        final y0.h_2 modifierCapture = modifier2;
        if (!($composer2.k() instanceof m0.f_2)) {
            m0.i_2.c();
        }
        $composer2.C();
        if ($composer2.f()) {
            $composer2.R(constructor);
        } else {
            $composer2.p();
        }
        $composer2.E();
        m0.l_2 updater = m2_2.a($composer2);
        m2_2.b(updater, columnMeasurePolicy, factory.d());
        m2_2.b(updater, density, factory.b());
        m2_2.b(updater, layoutDirection, factory.c());
        m2_2.b(updater, viewConfiguration, factory.f());
        $composer2.c();
        materialized.e0(r1_2.a(r1_2.b($composer2)), $composer2, columnContentChanged >> 3 & 0x70);
        $composer2.w(2058660585);
        t_2 columnScope = t_2.a;
        $composer2.w(261831770);
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowChanged = changedShifted & 0x70;
            $composer2.w(693286680);
            y0.h_2.a_2 rowModifier = y0.h_2.m0_3;
            y0.b_2.c_2 rowAlignment = y0.b_2.a.l();
            int rowPolicyChanged = rowChanged >> 3;
            f0_2 rowMeasurePolicy = d1_2.a(horizontalArrangement2, rowAlignment, $composer2, rowPolicyChanged & 0x70 | rowPolicyChanged & 0xe);
            $composer2.w(-1323940314);
            p2.e_2 rowDensity = (p2.e_2) $composer2.I(y0_2.d());
            p2.r_2 rowLayoutDirection = (p2.r_2) $composer2.I(y0_2.i());
            a4_2 rowViewConfiguration = (a4_2) $composer2.I(y0_2.k());
            s1.g_2.a_2 rowFactory = s1.g_2.j0;
            kotlin.jvm.functions.Function0 rowConstructor = rowFactory.a();
            kotlin.jvm.functions.Function3 rowMaterialized = v_2.a(rowModifier);
            int rowContentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!($composer2.k() instanceof m0.f_2)) {
                m0.i_2.c();
            }
            $composer2.C();
            if ($composer2.f()) {
                $composer2.R(rowConstructor);
            } else {
                $composer2.p();
            }
            $composer2.E();
            m0.l_2 rowUpdater = m2_2.a($composer2);
            m2_2.b(rowUpdater, rowMeasurePolicy, rowFactory.d());
            m2_2.b(rowUpdater, rowDensity, rowFactory.b());
            m2_2.b(rowUpdater, rowLayoutDirection, rowFactory.c());
            m2_2.b(rowUpdater, rowViewConfiguration, rowFactory.f());
            $composer2.c();
            rowMaterialized.e0(r1_2.a(r1_2.b($composer2)), $composer2, rowContentChanged >> 3 & 0x70);
            $composer2.w(2058660585);
            f1_2 rowScope = g1_2.a;
            $composer2.w(2079146117);
            for (int indexInRow = 0; indexInRow < columns; indexInRow++) {
                int index = rowIndex * columns + indexInRow;
                // Only the last row can run past the end of data. Its leftover cells take the
                // filler branch below.
                if (index < ((Collection) data).size()) {
                    $composer2.w(1347636197);
                    Object item = data.get(index);
                    // Each item is grouped under the key computed from it, or under null when no
                    // key function was given.
                    $composer2.B(1347636299, key2 != null ? key2.invoke(item) : null);
                    // The filler cell below gets the same modifier call with the same arguments.
                    // This lets a short last row keep the same cell layout as full rows.
                    y0.h_2 cellModifier = rowScope.a(y0.h_2.m0_3, 1.0F, true);
                    $composer2.w(733328855);
                    f0_2 boxMeasurePolicy = x.k_2.h(y0.b_2.a.o(), true, $composer2, 48);
                    $composer2.w(-1323940314);
                    p2.e_2 cellDensity = (p2.e_2) $composer2.I(y0_2.d());
                    p2.r_2 cellLayoutDirection = (p2.r_2) $composer2.I(y0_2.i());
                    a4_2 cellViewConfiguration = (a4_2) $composer2.I(y0_2.k());
                    s1.g_2.a_2 cellFactory = s1.g_2.j0;
                    kotlin.jvm.functions.Function0 cellConstructor = cellFactory.a();
                    kotlin.jvm.functions.Function3 cellMaterialized = v_2.a(cellModifier);
                    if (!($composer2.k() instanceof m0.f_2)) {
                        m0.i_2.c();
                    }
                    $composer2.C();
                    if ($composer2.f()) {
                        $composer2.R(cellConstructor);
                    } else {
                        $composer2.p();
                    }
                    $composer2.E();
                    m0.l_2 cellUpdater = m2_2.a($composer2);
                    m2_2.b(cellUpdater, boxMeasurePolicy, cellFactory.d());
                    m2_2.b(cellUpdater, cellDensity, cellFactory.b());
                    m2_2.b(cellUpdater, cellLayoutDirection, cellFactory.c());
                    m2_2.b(cellUpdater, cellViewConfiguration, cellFactory.f());
                    $composer2.c();
                    cellMaterialized.e0(r1_2.a(r1_2.b($composer2)), $composer2, 0);
                    $composer2.w(2058660585);
                    itemContent.G(x.m_2.a, item, $composer2, 6 | $changed >> 12 & 0x380);
                    $composer2.P();
                    $composer2.r();
                    $composer2.P();
                    $composer2.P();
                    $composer2.O();
                    $composer2.P();
                } else {
                    $composer2.w(1347636675);
                    // Fills the unused cell so the row still has exactly columns children.
                    k1_2.a(rowScope.a(y0.h_2.m0_3, 1.0F, true), $composer2, 0);
                    $composer2.P();
                }
            }
            // These trailing calls mirror the opening sequence of this row in reverse. Keep both
            // sides in step when adding or removing a call.
            $composer2.P();
            $composer2.P();
            $composer2.r();
            $composer2.P();
            $composer2.P();
        }
        // Same mirroring for the outer column opened before the row loop.
        $composer2.P();
        $composer2.P();
        $composer2.r();
        $composer2.P();
        $composer2.P();
        if (m0.n_2.O()) {
            m0.n_2.Y();
        }
        p1_2 endRestartGroup = $composer2.l();
        // The restart block reruns Grid with the same data, columns and itemContent. It also
        // passes the already resolved modifier, arrangements and key.
        if (endRestartGroup != null) {
            final x.d_2.d_3 horizontalArrangementCapture = horizontalArrangement2;
            final kotlin.jvm.functions.Function1 keyCapture = key2;
            final class GridRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                GridRestart() {
                    super(2);
                }

                public final void renderContent(m0.l_2 composer, int changed) {
                    // $default is passed unchanged. The same parameters are therefore marked as
                    // defaulted on every rerun.
                    GridKt.Grid(data, columns, modifierCapture, horizontalArrangementCapture, verticalArrangementCapture, keyCapture, itemContent, composer, j1_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    renderContent((m0.l_2) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new GridRestart());
        }
    }
}
