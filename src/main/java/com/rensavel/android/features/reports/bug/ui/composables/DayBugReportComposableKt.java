package com.rensavel.android.features.reports.bug.ui.composables;

import android.content.res.Configuration;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;

import bug.report.BugForecastItem;
import bug.report.SpeciesItem;

import app.semantics.properties.ImageLoaderComponentsKt;

import d1.d2_2;
import d1.f2_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import m0.i_2;
import m0.j1_2;
import m0.l_2;
import m0.m2_2;
import m0.n_2;
import m0.p1_2;
import m0.r1_2;

import p2.e_2;
import p2.r_2;

import q1.f0_2;
import q1.v_2;

import resources.styles.BugReportResources;
import resources.styles.ThemeColorIds;

import s1.g_2;

import t.k_2;

import v1.b_2;
import v1.f_2;

import x.d1_2;
import x.d_2;
import x.e1_2;
import x.g1_2;
import x.h1_2;
import x.k1_2;
import x.m_2;
import x.t_2;
import x.u0_2;

import y0.h_2;

import y1.h0_2;

import kotlin.Unit;

public final class DayBugReportComposableKt {

    /**
     * This function has no skip test, unlike the other three here, so every call lays out the
     * whole card again, header and all species rows.
     */
    public static final void bugReportCard(final BugForecastItem bugForecastItem, l_2 composer, final int changed) {
        l_2 currentComposer = composer.i(-1004123325);
        if (n_2.O()) {
            n_2.Z(-1004123325, changed, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugReportCard (DayBugReportComposable.kt:38)");
        }
        long backgroundColor;
        // Weekend days get the colorQuaternary background and weekdays get colorSecondary. This is
        // the only difference between the two kinds of card.
        if (bugForecastItem.isWeekend()) {
            currentComposer.w(-1632123138);
            backgroundColor = b_2.a(ThemeColorIds.colorQuaternary, currentComposer, 0);
            currentComposer.P();
        } else {
            currentComposer.w(-1632123068);
            backgroundColor = b_2.a(ThemeColorIds.colorSecondary, currentComposer, 0);
            currentComposer.P();
        }
        h_2.a_2 companion = h_2.m0_3;
        // The card is sized from Configuration.screenWidthDp, so a 411dp-wide screen gives a value
        // of 411.
        h_2 background = t.i_2.d(h1_2.s(companion, p2.h_2.m(((Configuration) currentComposer.I(AndroidCompositionLocals_androidKt.f())).screenWidthDp)), backgroundColor, null, 2, null);
        float cardPadding = f_2.a(BugReportResources.cardPadding, currentComposer, 0);
        int verticalSpacing = BugReportResources.verticalSpacing;
        // verticalSpacing is reused for this padding, for the gap under the date and for the gap
        // between species rows. Changing the resource moves all three together.
        h_2 cardModifier = u0_2.j(background, f_2.a(verticalSpacing, currentComposer, 0), cardPadding);
        currentComposer.w(-483455358);
        d_2 arrangement = d_2.a;
        d_2.l_2 top = arrangement.f();
        y0.b_2.a_2 alignment = y0.b_2.a;
        f0_2 columnPolicy = x.q_2.a(top, alignment.k(), currentComposer, 0);
        currentComposer.w(-1323940314);
        e_2 density = (e_2) currentComposer.I(CompositionLocalsKt.d());
        r_2 layoutDirection = (r_2) currentComposer.I(CompositionLocalsKt.i());
        ViewConfiguration viewConfiguration = (ViewConfiguration) currentComposer.I(CompositionLocalsKt.k());
        g_2.a_2 nodeCompanion = g_2.j0;
        kotlin.jvm.functions.Function0 constructor = nodeCompanion.a();
        Function3 materializer = v_2.a(cardModifier);
        if (!(currentComposer.k() instanceof m0.f_2)) {
            i_2.c();
        }
        currentComposer.C();
        if (currentComposer.f()) {
            currentComposer.R(constructor);
        } else {
            currentComposer.p();
        }
        currentComposer.E();
        l_2 updater = m2_2.a(currentComposer);
        m2_2.b(updater, columnPolicy, nodeCompanion.d());
        m2_2.b(updater, density, nodeCompanion.b());
        m2_2.b(updater, layoutDirection, nodeCompanion.c());
        m2_2.b(updater, viewConfiguration, nodeCompanion.f());
        currentComposer.c();
        materializer.e0(r1_2.a(r1_2.b(currentComposer)), currentComposer, 0);
        currentComposer.w(2058660585);
        t_2 columnScope = t_2.a;
        TextKt.b(bugForecastItem.getDate(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                h0_2.c(MaterialTheme.INSTANCE.c(currentComposer, MaterialTheme.$stable).n(), b_2.a(ThemeColorIds.colorPrimary, currentComposer, 0), 0L, null, null, null, null, null, 0L,
                null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), currentComposer, 0,
                0, 65534);
        k1_2.a(h1_2.o(companion, f_2.a(verticalSpacing, currentComposer, 0)), currentComposer, 0);
        // The tag includes the date so each day's list can be found on its own. Two items with the
        // same date get the same tag.
        h_2 listModifier = TestTagKt.testTag(h1_2.n(companion, 0.0F, 1, null), "Bug Forecast - " + bugForecastItem.getDate());
        d_2.e_2 spacedBy = arrangement.m(f_2.a(verticalSpacing, currentComposer, 0));
        currentComposer.w(-483455358);
        f0_2 listPolicy = x.q_2.a(spacedBy, alignment.k(), currentComposer, 0);
        currentComposer.w(-1323940314);
        e_2 listDensity = (e_2) currentComposer.I(CompositionLocalsKt.d());
        r_2 listLayoutDirection = (r_2) currentComposer.I(CompositionLocalsKt.i());
        ViewConfiguration listViewConfiguration = (ViewConfiguration) currentComposer.I(CompositionLocalsKt.k());
        kotlin.jvm.functions.Function0 listConstructor = nodeCompanion.a();
        Function3 listMaterializer = v_2.a(listModifier);
        if (!(currentComposer.k() instanceof m0.f_2)) {
            i_2.c();
        }
        currentComposer.C();
        if (currentComposer.f()) {
            currentComposer.R(listConstructor);
        } else {
            currentComposer.p();
        }
        currentComposer.E();
        l_2 listUpdater = m2_2.a(currentComposer);
        m2_2.b(listUpdater, listPolicy, nodeCompanion.d());
        m2_2.b(listUpdater, listDensity, nodeCompanion.b());
        m2_2.b(listUpdater, listLayoutDirection, nodeCompanion.c());
        m2_2.b(listUpdater, listViewConfiguration, nodeCompanion.f());
        currentComposer.c();
        listMaterializer.e0(r1_2.a(r1_2.b(currentComposer)), currentComposer, 0);
        currentComposer.w(2058660585);
        currentComposer.w(733615900);
        // An empty species list still shows the date header, with an empty list below it.
        for (SpeciesItem speciesItem : bugForecastItem.getSpecies()) {
            bugReportItem(speciesItem, currentComposer, 0);
        }
        currentComposer.P();
        currentComposer.P();
        currentComposer.r();
        currentComposer.P();
        currentComposer.P();
        currentComposer.P();
        currentComposer.r();
        currentComposer.P();
        currentComposer.P();
        if (n_2.O()) {
            n_2.Y();
        }
        p1_2 scope = currentComposer.l();
        if (scope != null) {
            // Runs this composable again when its restart scope is invalidated
            final class BugReportCardRestart extends Lambda implements Function2 {
                BugReportCardRestart() {
                    super(2);
                }

                public final void recompose(l_2 recomposer, int force) {
                    // The original changed is passed back, not the computed flags, with bit 0 set.
                    // force is ignored.
                    DayBugReportComposableKt.bugReportCard(bugForecastItem, recomposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((l_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new BugReportCardRestart());
        }
    }

    public static final void bugReportItem(final SpeciesItem speciesItem, l_2 composer, final int changed) {
        composer = composer.i(-675450221);
        // Only speciesItem's slot is checked. When the caller leaves it at 0 the composer is
        // asked, and the body is bypassed only for the value 2 together with composer.j().
        if ((((changed & 0xe) == 0 ? (composer.Q(speciesItem) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.j()) {
            composer.G();
        } else {
            if (n_2.O()) {
                n_2.Z(-675450221, changed, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugReportItem (DayBugReportComposable.kt:73)");
            }
            h_2.a_2 companion = h_2.m0_3;
            h_2 rowModifier = h1_2.n(companion, 0.0F, 1, null);
            y0.b_2.c_2 verticalAlignment = y0.b_2.a.i();
            composer.w(693286680);
            f0_2 rowPolicy = d1_2.a(d_2.a.e(), verticalAlignment, composer, 48);
            composer.w(-1323940314);
            e_2 density = (e_2) composer.I(CompositionLocalsKt.d());
            r_2 layoutDirection = (r_2) composer.I(CompositionLocalsKt.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.I(CompositionLocalsKt.k());
            g_2.a_2 nodeCompanion = g_2.j0;
            kotlin.jvm.functions.Function0 constructor = nodeCompanion.a();
            Function3 materializer = v_2.a(rowModifier);
            if (!(composer.k() instanceof m0.f_2)) {
                i_2.c();
            }
            composer.C();
            if (composer.f()) {
                composer.R(constructor);
            } else {
                composer.p();
            }
            composer.E();
            l_2 updater = m2_2.a(composer);
            m2_2.b(updater, rowPolicy, nodeCompanion.d());
            m2_2.b(updater, density, nodeCompanion.b());
            m2_2.b(updater, layoutDirection, nodeCompanion.c());
            m2_2.b(updater, viewConfiguration, nodeCompanion.f());
            composer.c();
            materializer.e0(r1_2.a(r1_2.b(composer)), composer, 0);
            composer.w(2058660585);
            g1_2 rowScope = g1_2.a;
            // The 0.6 and 0.4 factors give the name block and the level block a 3:2 share. For
            // example, 300dp left after the spacer splits into 180dp and 120dp.
            bugIconAndName(e1_2.a(rowScope, companion, 0.6F, false, 2, null), speciesItem.getName(), speciesItem.getIconUrl(), speciesItem.getActivityLevelColor(), composer, 0);
            k1_2.a(h1_2.x(companion, f_2.a(BugReportResources.spacing, composer, 0)), composer, 0);
            bugLevel(e1_2.a(rowScope, companion, 0.4F, false, 2, null), speciesItem.getText(), speciesItem.getActivityLevelColor(), composer, 0);
            composer.P();
            composer.r();
            composer.P();
            composer.P();
            if (n_2.O()) {
                n_2.Y();
            }
        }
        p1_2 scope = composer.l();
        if (scope != null) {
            final class BugReportItemRestart extends Lambda implements Function2 {
                BugReportItemRestart() {
                    super(2);
                }

                public final void recompose(l_2 recomposer, int force) {
                    // As in the card restart, the original changed is passed back with bit 0 set
                    // and force is ignored.
                    DayBugReportComposableKt.bugReportItem(speciesItem, recomposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((l_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new BugReportItemRestart());
        }
    }

    public static final void bugIconAndName(final h_2 modifier, final String name, final String iconUrl, final int color, l_2 composer, final int changed) {
        int dirty = changed;
        composer = composer.i(504594952);
        // A non-zero slot in changed already carries the caller's answer, so the composer is
        // queried only for slots the caller left at 0.
        if ((changed & 0xe) == 0) {
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.Q(name) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.Q(iconUrl) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.d(color) ? 2048 : 1024;
        }
        // Each argument owns a 3-bit slot of dirty (modifier 0xe, name 0x70, iconUrl 0x380, color
        // 0x1c00), set to 4 when the composer reports a difference and to 2 when it does not. 1170
        // is 2+16+128+1024, so the layout body is bypassed only when all four report no difference
        // and composer.j() also holds.
        if ((dirty & 0x16db) == 1170 && composer.j()) {
            composer.G();
        } else {
            if (n_2.O()) {
                n_2.Z(504594952, dirty, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugIconAndName (DayBugReportComposable.kt:98)");
            }
            d_2.e_2 horizontalArrangement = d_2.a.m(f_2.a(BugReportResources.spacing, composer, 0));
            y0.b_2.a_2 alignment = y0.b_2.a;
            y0.b_2.c_2 verticalAlignment = alignment.i();
            // Worked number: with dirty & 0xe equal to 4 this is 0x184. Shifted right by 3 it
            // gives 0x30 (48), the same flag bugReportItem passes to its own row policy directly.
            int rowChanged = dirty & 0xe | 0x180;
            composer.w(693286680);
            int shiftedRowChanged = rowChanged >> 3;
            f0_2 rowPolicy = d1_2.a(horizontalArrangement, verticalAlignment, composer, shiftedRowChanged & 0x70 | shiftedRowChanged & 0xe);
            composer.w(-1323940314);
            e_2 density = (e_2) composer.I(CompositionLocalsKt.d());
            r_2 layoutDirection = (r_2) composer.I(CompositionLocalsKt.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.I(CompositionLocalsKt.k());
            g_2.a_2 nodeCompanion = g_2.j0;
            kotlin.jvm.functions.Function0 constructor = nodeCompanion.a();
            Function3 materializer = v_2.a(modifier);
            // For every possible modifier slot value this evaluates to 6. The flag passed to the
            // materializer below is then 6 >> 3 & 0x70 = 0, the same as the other materializer
            // calls.
            int materializerChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer.k() instanceof m0.f_2)) {
                i_2.c();
            }
            composer.C();
            if (composer.f()) {
                composer.R(constructor);
            } else {
                composer.p();
            }
            composer.E();
            l_2 updater = m2_2.a(composer);
            m2_2.b(updater, rowPolicy, nodeCompanion.d());
            m2_2.b(updater, density, nodeCompanion.b());
            m2_2.b(updater, layoutDirection, nodeCompanion.c());
            m2_2.b(updater, viewConfiguration, nodeCompanion.f());
            composer.c();
            materializer.e0(r1_2.a(r1_2.b(composer)), composer, materializerChanged >> 3 & 0x70);
            composer.w(2058660585);
            g1_2 rowScope = g1_2.a;
            h_2.a_2 companion = h_2.m0_3;
            // The 32dp tile around the 24dp image leaves 4dp on each side, and the 2dp border is
            // drawn within that margin.
            h_2 iconSize = h1_2.t(companion, p2.h_2.m(32));
            long iconBackground = d2_2.b.f();
            // The same 6dp rounded shape is given to the fill and to the border, so the outline
            // follows the tile's corners. If only one radius changes, the fill shows outside the
            // border.
            float cornerRadius = 6;
            // rounded icon tile outlined in the activity level colour
            h_2 iconModifier = k_2.g(t.i_2.c(iconSize, iconBackground, d0.i_2.e(p2.h_2.m(cornerRadius))), p2.h_2.m(2), f2_2.b(color), d0.i_2.e(p2.h_2.m(cornerRadius)));
            y0.b_2 center = alignment.e();
            composer.w(733328855);
            f0_2 boxPolicy = x.k_2.h(center, false, composer, 6);
            composer.w(-1323940314);
            e_2 boxDensity = (e_2) composer.I(CompositionLocalsKt.d());
            r_2 boxLayoutDirection = (r_2) composer.I(CompositionLocalsKt.i());
            ViewConfiguration boxViewConfiguration = (ViewConfiguration) composer.I(CompositionLocalsKt.k());
            kotlin.jvm.functions.Function0 boxConstructor = nodeCompanion.a();
            Function3 boxMaterializer = v_2.a(iconModifier);
            if (!(composer.k() instanceof m0.f_2)) {
                i_2.c();
            }
            composer.C();
            if (composer.f()) {
                composer.R(boxConstructor);
            } else {
                composer.p();
            }
            composer.E();
            l_2 boxUpdater = m2_2.a(composer);
            m2_2.b(boxUpdater, boxPolicy, nodeCompanion.d());
            m2_2.b(boxUpdater, boxDensity, nodeCompanion.b());
            m2_2.b(boxUpdater, boxLayoutDirection, nodeCompanion.c());
            m2_2.b(boxUpdater, boxViewConfiguration, nodeCompanion.f());
            composer.c();
            boxMaterializer.e0(r1_2.a(r1_2.b(composer)), composer, 0);
            composer.w(2058660585);
            m_2 boxScope = m_2.a;
            // Shifting dirty right by 6 moves iconUrl's slot (0x380) into slot 0. The image call
            // therefore receives whether iconUrl changed, and the remaining flag bits are fixed.
            ImageLoaderComponentsKt.LoadImage(iconUrl, h1_2.t(companion, p2.h_2.m(24)), null, q1.f_2.a.c(), null, 0.0F, null, null, null, composer,
                    dirty >> 6 & 0xe | 0xc30, 500);
            composer.P();
            composer.r();
            composer.P();
            composer.P();
            // Shifting dirty right by 3 moves name's slot (0x70) into slot 0 for the text call.
            TextKt.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    h0_2.c(MaterialTheme.INSTANCE.c(composer, MaterialTheme.$stable).b(), b_2.a(ThemeColorIds.colorPrimary, composer, 0), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), composer,
                    dirty >> 3 & 0xe, 0, 65534);
            composer.P();
            composer.r();
            composer.P();
            composer.P();
            if (n_2.O()) {
                n_2.Y();
            }
        }
        p1_2 scope = composer.l();
        if (scope != null) {
            final class BugIconAndNameRestart extends Lambda implements Function2 {
                BugIconAndNameRestart() {
                    super(2);
                }

                public final void recompose(l_2 recomposer, int force) {
                    // All four original arguments are captured so the rerun sees the same inputs.
                    // changed is passed back with bit 0 set.
                    DayBugReportComposableKt.bugIconAndName(modifier, name, iconUrl, color, recomposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((l_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new BugIconAndNameRestart());
        }
    }

    public static final void bugLevel(final h_2 modifier, final String text, final int color, l_2 composer, final int changed) {
        int dirty = changed;
        composer = composer.i(698647048);
        if ((changed & 0xe) == 0) {
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.Q(text) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.d(color) ? 256 : 128;
        }
        // Same slot scheme with three arguments. 146 is 2+16+128, so skipping needs modifier, text
        // and color all unchanged and composer.j() true.
        if ((dirty & 0x2db) == 146 && composer.j()) {
            composer.G();
        } else {
            if (n_2.O()) {
                n_2.Z(698647048, dirty, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugLevel (DayBugReportComposable.kt:128)");
            }
            h_2 boxModifier = h1_2.n(modifier, 0.0F, 1, null);
            composer.w(733328855);
            f0_2 boxPolicy = x.k_2.h(y0.b_2.a.o(), false, composer, 0);
            composer.w(-1323940314);
            e_2 density = (e_2) composer.I(CompositionLocalsKt.d());
            r_2 layoutDirection = (r_2) composer.I(CompositionLocalsKt.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.I(CompositionLocalsKt.k());
            g_2.a_2 nodeCompanion = g_2.j0;
            kotlin.jvm.functions.Function0 constructor = nodeCompanion.a();
            Function3 materializer = v_2.a(boxModifier);
            if (!(composer.k() instanceof m0.f_2)) {
                i_2.c();
            }
            composer.C();
            if (composer.f()) {
                composer.R(constructor);
            } else {
                composer.p();
            }
            composer.E();
            l_2 updater = m2_2.a(composer);
            m2_2.b(updater, boxPolicy, nodeCompanion.d());
            m2_2.b(updater, density, nodeCompanion.b());
            m2_2.b(updater, layoutDirection, nodeCompanion.c());
            m2_2.b(updater, viewConfiguration, nodeCompanion.f());
            composer.c();
            materializer.e0(r1_2.a(r1_2.b(composer)), composer, 0);
            composer.w(2058660585);
            m_2 boxScope = m_2.a;
            h_2.a_2 companion = h_2.m0_3;
            // color is boxed so it can serve as the key for the remembered underline below.
            Integer colorKey = color;
            // The drawer captures color, so it is rebuilt and stored only when the keyed check on
            // color reports a change or the stored value equals l_2.a.a(). Otherwise the same
            // instance is reused, so an unchanged colour keeps the same drawer.
            composer.w(1157296644);
            boolean colorChanged = composer.Q(colorKey);
            Object underline = composer.x();
            if (colorChanged || underline == l_2.a.a()) {
                // Draws a line in the activity level colour just below the text
                final class BugLevelUnderline extends Lambda implements kotlin.jvm.functions.Function1 {
                    BugLevelUnderline() {
                        super(1);
                    }

                    public final void draw(f1.f_2 drawScope) {
                        // Worked number at a density of 2: the 0.5dp offset is 1px and the 3dp
                        // stroke is 6px, so for a 40px tall text the line centre sits at y = 41px.
                        float lineY = c1.l_2.g(drawScope.c()) + drawScope.t0(p2.h_2.m((float) 0.5));
                        long lineColor = f2_2.b(color);
                        float strokeWidth = drawScope.t0(p2.h_2.m(3));
                        f1.e_2.i(drawScope, lineColor, c1.g_2.a(0.0F, lineY), c1.g_2.a(c1.l_2.i(drawScope.c()), lineY),
                                strokeWidth, 0, null, 0.0F, null, 0, 496, null);
                    }

                    @Override
                    public Object invoke(Object o) {
                        draw((f1.f_2) o);
                        return Unit.INSTANCE;
                    }
                }
                underline = new BugLevelUnderline();
                composer.q(underline);
            }
            composer.P();
            // text's slot (0x70) is shifted into slot 0 for the text call. The underline drawer is
            // passed in through drawBehind rather than as a separate node.
            TextKt.b(text, DrawModifierKt.drawBehind(companion, (kotlin.jvm.functions.Function1) underline), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    h0_2.c(MaterialTheme.INSTANCE.c(composer, MaterialTheme.$stable).p(), b_2.a(ThemeColorIds.colorPrimary, composer, 0), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), composer,
                    dirty >> 3 & 0xe, 0, 65532);
            composer.P();
            composer.r();
            composer.P();
            composer.P();
            if (n_2.O()) {
                n_2.Y();
            }
        }
        p1_2 scope = composer.l();
        if (scope != null) {
            final class BugLevelRestart extends Lambda implements Function2 {
                BugLevelRestart() {
                    super(2);
                }

                public final void recompose(l_2 recomposer, int force) {
                    // The captured color here also keys the remembered underline, so a rerun with
                    // the same color reuses it.
                    DayBugReportComposableKt.bugLevel(modifier, text, color, recomposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((l_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new BugLevelRestart());
        }
    }
}
