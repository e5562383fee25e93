/*
 * Builds one day's bug forecast card in Jetpack Compose. The card is a column tinted by whether
 * the day is a weekend, with the date as a heading above a second column holding one row per
 * species. bugReportCard runs bugReportItem for each SpeciesItem in list order, and each row puts
 * bugIconAndName (an icon tile and the species name) beside bugLevel (the activity text with a
 * line drawn under it), both coloured by the item's activity level colour. Every function brackets
 * its output in a restart group on the shared Composer, emits layout nodes between start and end
 * calls that must nest exactly, and ends by registering a lambda that calls the same function
 * again with the same arguments. The three inner functions can skip their body when the composer
 * reports no argument change; bugReportCard has no such check and runs its body on every call.
 */
package com.rensavel.android.features.reports.bug.ui.composables;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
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
import m0.m2_2;
import m0.n_2;
import m0.r1_2;


import q1.v_2;

import resources.styles.BugReportResources;
import resources.styles.ThemeColorIds;


import t.k_2;

import v1.b_2;
import v1.f_2;

import x.d1_2;
import x.e1_2;
import x.h1_2;
import x.k1_2;
import x.u0_2;


import y1.h0_2;

import kotlin.Unit;

/**
 * Holds the card's four composable functions as static methods with no fields, so all state lives
 * in the Composer passed to each call.
 */
public final class DayBugReportComposableKt {

    /**
     * Emits the card for one BugForecastItem, which must not be null since isWeekend is called on
     * it at once. The changed flags are never tested here; they only reach n_2.Z and, with the
     * lowest bit set, the restart lambda. Because nothing short-circuits, each run of this scope
     * re-emits the heading and every species row, leaving skipping to the per-row check in
     * bugReportItem.
     */
    public static final void bugReportCard(final BugForecastItem bugForecastItem, Composer composer, final int changed) {
        // The group opened here must be closed by the endRestartGroup call at the end on every
        // path; the same key is passed to n_2.Z.
        Composer currentComposer = composer.startRestartGroup(-1004123325);
        // This call and the n_2.Y call near the end both sit behind an n_2.O() check, so any
        // change here must keep the two paired.
        if (n_2.O()) {
            n_2.Z(-1004123325, changed, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugReportCard (DayBugReportComposable.kt:38)");
        }
        long backgroundColor;
        // Each branch lives in its own replaceable group with a distinct key, so the composer
        // treats the two colour lookups as different content when isWeekend flips, rather than
        // matching one branch's slots against the other's.
        if (bugForecastItem.isWeekend()) {
            currentComposer.startReplaceableGroup(-1632123138);
            backgroundColor = b_2.a(ThemeColorIds.colorQuaternary, currentComposer, 0);
            currentComposer.endReplaceableGroup();
        } else {
            currentComposer.startReplaceableGroup(-1632123068);
            backgroundColor = b_2.a(ThemeColorIds.colorSecondary, currentComposer, 0);
            currentComposer.endReplaceableGroup();
        }
        Modifier.Companion companion = Modifier.Companion;
        // Reading LocalConfiguration through consume makes this scope depend on it, so a new
        // screenWidthDp, as after a rotation, reruns the card. The width goes through p2.h_2.m and
        // h1_2.s, and the chosen backgroundColor is applied to that result through t.i_2.d.
        Modifier background = t.i_2.d(h1_2.s(companion, p2.h_2.m(((Configuration) currentComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp)), backgroundColor, null, 2, null);
        float cardPadding = f_2.a(BugReportResources.cardPadding, currentComposer, 0);
        // The same verticalSpacing resource id is resolved again for u0_2.j next to cardPadding,
        // for the modifier under the heading and for the arrangement between species rows, so
        // changing it affects all three.
        int verticalSpacing = BugReportResources.verticalSpacing;
        Modifier cardModifier = u0_2.j(background, f_2.a(verticalSpacing, currentComposer, 0), cardPadding);
        // Opens the outer column. This group, the -1323940314 group, the node and the 2058660585
        // group are closed in reverse order by the last four end calls, after the inner column has
        // closed its own identical set. An unbalanced start or end here would leave the composer's
        // group stack out of step for everything after it.
        currentComposer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical top = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        // The outer column stacks children from the top with start alignment; its measure policy
        // is built before the node starts so it can be written into that node.
        MeasurePolicy columnPolicy = x.q_2.a(top, alignment.getStart(), currentComposer, 0);
        currentComposer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals on
        // each pass and paired below with the matching ComposeUiNode setters.
        Density density = (Density) currentComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) currentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) currentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
        Function3 materializer = v_2.a(cardModifier);
        if (!(currentComposer.getApplier() instanceof Applier)) {
            i_2.c();
        }
        currentComposer.startReusableNode();
        // getInserting is true when this position has no node yet, as on the first composition;
        // then a new node is built from the ComposeUiNode constructor. Otherwise useNode attaches
        // to the node already in this slot, so the same node survives recompositions.
        if (currentComposer.getInserting()) {
            currentComposer.createNode(constructor);
        } else {
            currentComposer.useNode();
        }
        // Reusing is turned off while the node's measure policy, density, layout direction and
        // view configuration are passed to m2_2.b, and turned back on before the modifier is
        // materialized.
        currentComposer.disableReusing();
        Composer updater = m2_2.a(currentComposer);
        m2_2.b(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        m2_2.b(updater, density, nodeCompanion.getSetDensity());
        m2_2.b(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        m2_2.b(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        currentComposer.enableReusing();
        // The materializer made from cardModifier before the node was started runs only after the
        // node's properties are set, and receives the composer wrapped through r1_2.b and r1_2.a.
        materializer.invoke(r1_2.a(r1_2.b(currentComposer)), currentComposer, 0);
        currentComposer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // getDate() is shown in MaterialTheme's headlineSmall style, combined through h0_2.c with
        // the colorPrimary value, so the heading's colour follows the theme and not the card's
        // weekend background.
        TextKt.b(bugForecastItem.getDate(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                h0_2.c(MaterialTheme.INSTANCE.getTypography(currentComposer, MaterialTheme.$stable).getHeadlineSmall(), b_2.a(ThemeColorIds.colorPrimary, currentComposer, 0), 0L, null, null, null, null, null, 0L,
                null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), currentComposer, 0,
                0, 65534);
        k1_2.a(h1_2.o(companion, f_2.a(verticalSpacing, currentComposer, 0)), currentComposer, 0);
        // Tags the species column for UI tests with the date appended. A date of "Monday" gives
        // "Bug Forecast - Monday", and two cards with the same date carry the same tag.
        Modifier listModifier = TestTagKt.testTag(h1_2.n(companion, 0.0F, 1, null), "Bug Forecast - " + bugForecastItem.getDate());
        // The species column uses an arrangement built by x.d_2.m from verticalSpacing, in place
        // of the outer column's top arrangement.
        Arrangement.HorizontalOrVertical spacedBy = x.d_2.m(arrangement, f_2.a(verticalSpacing, currentComposer, 0));
        currentComposer.startReplaceableGroup(-483455358);
        MeasurePolicy listPolicy = x.q_2.a(spacedBy, alignment.getStart(), currentComposer, 0);
        // Repeats the outer column's node set-up with its own locals and the tagged listModifier;
        // its groups close before the outer column's.
        currentComposer.startReplaceableGroup(-1323940314);
        Density listDensity = (Density) currentComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection listLayoutDirection = (LayoutDirection) currentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration listViewConfiguration = (ViewConfiguration) currentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        kotlin.jvm.functions.Function0 listConstructor = nodeCompanion.getConstructor();
        Function3 listMaterializer = v_2.a(listModifier);
        if (!(currentComposer.getApplier() instanceof Applier)) {
            i_2.c();
        }
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(listConstructor);
        } else {
            currentComposer.useNode();
        }
        currentComposer.disableReusing();
        Composer listUpdater = m2_2.a(currentComposer);
        m2_2.b(listUpdater, listPolicy, nodeCompanion.getSetMeasurePolicy());
        m2_2.b(listUpdater, listDensity, nodeCompanion.getSetDensity());
        m2_2.b(listUpdater, listLayoutDirection, nodeCompanion.getSetLayoutDirection());
        m2_2.b(listUpdater, listViewConfiguration, nodeCompanion.getSetViewConfiguration());
        currentComposer.enableReusing();
        listMaterializer.invoke(r1_2.a(r1_2.b(currentComposer)), currentComposer, 0);
        currentComposer.startReplaceableGroup(2058660585);
        // The loop sits inside one replaceable group, so a varying number of species stays in a
        // fixed place in the card's group structure. Rows are matched by position, not by a key:
        // inserting a species at the front makes each later row compare against the item that used
        // to be there. An empty species list leaves the tagged column with no children.
        currentComposer.startReplaceableGroup(733615900);
        for (SpeciesItem speciesItem : bugForecastItem.getSpecies()) {
            // Passing 0 as changed leaves the slot undecided, so bugReportItem asks the composer
            // itself whether speciesItem differs from the last pass.
            bugReportItem(speciesItem, currentComposer, 0);
        }
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        currentComposer.endNode();
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        currentComposer.endNode();
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        if (n_2.O()) {
            n_2.Y();
        }
        // endRestartGroup returns null when no restart scope was recorded for this call; only a
        // non-null scope gets the lambda that reruns the card.
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        if (scope != null) {
            // Runs this composable again when its restart scope is invalidated
            final class BugReportCardRestart extends Lambda implements Function2 {
                BugReportCardRestart() {
                    super(2);
                }

                /**
                 * Reruns the card with the bugForecastItem captured when this lambda was
                 * registered, passing the original changed value with its lowest bit set through
                 * j1_2.a.
                 */
                public final void recompose(Composer recomposer, int force) {
                    DayBugReportComposableKt.bugReportCard(bugForecastItem, recomposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    // Adapts the untyped Function2 call: casts the composer, unboxes the flag
                    // Number and returns Unit.INSTANCE as the Kotlin function type expects.
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new BugReportCardRestart());
        }
    }

    /**
     * Emits one species row whose measure policy uses the start arrangement and centre vertical
     * alignment. The row holds bugIconAndName and bugLevel with a BugReportResources.spacing gap
     * between them. The icon side gets a modifier built from 0.6F and the level side one from
     * 0.4F, both through e1_2.a on RowScopeInstance. Both children receive the same
     * getActivityLevelColor value.
     */
    public static final void bugReportItem(final SpeciesItem speciesItem, Composer composer, final int changed) {
        composer = composer.startRestartGroup(-675450221);
        // Only speciesItem's slot is checked. When the caller leaves it at 0 the composer is
        // asked, and the body is bypassed only for the value 2 together with composer.getSkipping().
        if ((((changed & 0xe) == 0 ? (composer.changed(speciesItem) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.getSkipping()) {
            // Worked cases: with changed = 0 and composer.changed(speciesItem) false the value is
            // 2, and 2 & 0xb = 2, so a skipping composer jumps to the group end and keeps the
            // row's nodes. If composer.changed reports true the value is 4, and 4 & 0xb = 0, so
            // the body runs. Bit 0 lies inside 0xb, so any changed with bit 0 set never yields 2
            // and always runs the body.
            composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(-675450221, changed, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugReportItem (DayBugReportComposable.kt:73)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = h1_2.n(companion, 0.0F, 1, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = d1_2.a(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
            Function3 materializer = v_2.a(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                i_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = m2_2.a(composer);
            m2_2.b(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            m2_2.b(updater, density, nodeCompanion.getSetDensity());
            m2_2.b(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            m2_2.b(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            materializer.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Passes 0 as changed, so bugIconAndName compares all four arguments itself; name,
            // iconUrl and colour come from the SpeciesItem getters on each run.
            bugIconAndName(e1_2.a(rowScope, companion, 0.6F, false, 2, null), speciesItem.getName(), speciesItem.getIconUrl(), speciesItem.getActivityLevelColor(), composer, 0);
            // The gap between the two halves uses BugReportResources.spacing, the same resource
            // bugIconAndName uses between its tile and name.
            k1_2.a(h1_2.x(companion, f_2.a(BugReportResources.spacing, composer, 0)), composer, 0);
            bugLevel(e1_2.a(rowScope, companion, 0.4F, false, 2, null), speciesItem.getText(), speciesItem.getActivityLevelColor(), composer, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (n_2.O()) {
                n_2.Y();
            }
        }
        // Registered whether or not the body was skipped, so a later invalidation can rerun just
        // this row with the captured speciesItem.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class BugReportItemRestart extends Lambda implements Function2 {
                BugReportItemRestart() {
                    super(2);
                }

                public final void recompose(Composer recomposer, int force) {
                    // Reruns this row for the captured speciesItem, passing changed | 1 through
                    // j1_2.a.
                    DayBugReportComposableKt.bugReportItem(speciesItem, recomposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new BugReportItemRestart());
        }
    }

    /**
     * Emits a row spaced by BugReportResources.spacing and centred vertically, holding an icon box
     * and the name text. Inside the box, LoadImage shows iconUrl with ContentScale FillWidth at a
     * size built from 24, inside a tile built from 32. Here the color int feeds only the tile's
     * outline through f2_2.b; the name is coloured by colorPrimary.
     */
    public static final void bugIconAndName(final Modifier modifier, final String name, final String iconUrl, final int color, Composer composer, final int changed) {
        int dirty = changed;
        composer = composer.startRestartGroup(504594952);
        // A nonzero slot in changed means the caller already supplied that argument's state, so
        // the composer is asked only for slots left at 0. From bugReportItem all four slots are 0,
        // so all four arguments are compared.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(name) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(iconUrl) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        // Each argument owns a 3-bit slot of dirty (modifier 0xe, name 0x70, iconUrl 0x380, color
        // 0x1c00), set to 4 when the composer reports a difference and to 2 when it does not. 1170
        // is 2+16+128+1024, so the layout body is bypassed only when all four report no difference
        // and composer.getSkipping() also holds.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            // Skipping leaves the row, tile, image and text nodes from the previous pass in place.
            composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(504594952, dirty, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugIconAndName (DayBugReportComposable.kt:98)");
            }
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.m(f_2.a(BugReportResources.spacing, composer, 0));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            int rowChanged = dirty & 0xe | 0x180;
            composer.startReplaceableGroup(693286680);
            int shiftedRowChanged = rowChanged >> 3;
            // The flag is always 48. dirty & 0xe covers only bits 1 to 3, so after the shift by 3
            // at most bit 0 survives from it, and & 0xe drops that bit, leaving 0x180 >> 3 = 48
            // from the fixed part. Example: dirty & 0xe = 2 gives rowChanged 386, which shifts to
            // 48, and 48 & 0x70 | 48 & 0xe = 48, the same literal bugReportItem passes.
            MeasurePolicy rowPolicy = d1_2.a(horizontalArrangement, verticalAlignment, composer, shiftedRowChanged & 0x70 | shiftedRowChanged & 0xe);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
            Function3 materializer = v_2.a(modifier);
            // Always 6: rowChanged << 3 & 0x70 keeps only the modifier slot at bits 4 to 6, the
            // shift by 9 moves it to bits 13 to 15, and & 0x1c00 covers bits 10 to 12, so only the
            // | 6 remains. Example: rowChanged 386 gives 16, then 8192, then 0, so the result is
            // 6.
            int materializerChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer.getApplier() instanceof Applier)) {
                i_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = m2_2.a(composer);
            m2_2.b(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            m2_2.b(updater, density, nodeCompanion.getSetDensity());
            m2_2.b(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            m2_2.b(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            // With materializerChanged fixed at 6, the expression 6 >> 3 & 0x70 is 0, so the
            // materializer always receives 0.
            materializer.invoke(r1_2.a(r1_2.b(composer)), composer, materializerChanged >> 3 & 0x70);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // cornerRadius 6 is passed to d0.i_2.e twice, once with the fill from d2_2.b.f() and
            // once with the outline width 2 and color, so changing it changes both together.
            Modifier iconSize = h1_2.t(companion, p2.h_2.m(32));
            long iconBackground = d2_2.b.f();
            float cornerRadius = 6;
            // rounded icon tile outlined in the activity level colour
            Modifier iconModifier = k_2.g(t.i_2.c(iconSize, iconBackground, d0.i_2.e(p2.h_2.m(cornerRadius))), p2.h_2.m(2), f2_2.b(color), d0.i_2.e(p2.h_2.m(cornerRadius)));
            Alignment center = alignment.getCenter();
            composer.startReplaceableGroup(733328855);
            // The box uses the centre alignment, so the loaded image sits in the middle of the
            // tile.
            MeasurePolicy boxPolicy = x.k_2.h(center, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            Density boxDensity = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection boxLayoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration boxViewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            kotlin.jvm.functions.Function0 boxConstructor = nodeCompanion.getConstructor();
            Function3 boxMaterializer = v_2.a(iconModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                i_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer boxUpdater = m2_2.a(composer);
            m2_2.b(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            m2_2.b(boxUpdater, boxDensity, nodeCompanion.getSetDensity());
            m2_2.b(boxUpdater, boxLayoutDirection, nodeCompanion.getSetLayoutDirection());
            m2_2.b(boxUpdater, boxViewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            boxMaterializer.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // dirty >> 6 & 0xe moves iconUrl's slot from bits 7 to 9 down to bits 1 to 3, so
            // LoadImage gets the URL's change state without asking the composer again: 128
            // (unchanged) becomes 2 and 256 (changed) becomes 4.
            ImageLoaderComponentsKt.LoadImage(iconUrl, h1_2.t(companion, p2.h_2.m(24)), null, ContentScale.Companion.getFillWidth(), null, 0.0F, null, null, null, composer,
                    dirty >> 6 & 0xe | 0xc30, 500);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Likewise dirty >> 3 & 0xe hands the name's slot to the text, 16 becoming 2 and 32
            // becoming 4. The style starts from bodyMedium and is combined with colorPrimary
            // through h0_2.c.
            TextKt.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), b_2.a(ThemeColorIds.colorPrimary, composer, 0), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), composer,
                    dirty >> 3 & 0xe, 0, 65534);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (n_2.O()) {
                n_2.Y();
            }
        }
        // As in the other functions, the restart lambda is attached after the skip decision, so a
        // skipped call can still be rerun later.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class BugIconAndNameRestart extends Lambda implements Function2 {
                BugIconAndNameRestart() {
                    super(2);
                }

                public final void recompose(Composer recomposer, int force) {
                    // Reruns with all four captured arguments, passing changed | 1 through j1_2.a.
                    DayBugReportComposableKt.bugIconAndName(modifier, name, iconUrl, color, recomposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new BugIconAndNameRestart());
        }
    }

    /**
     * Emits a box with top-start alignment, built from the caller's modifier. It holds text in
     * titleLarge with colorPrimary, and a drawBehind modifier whose drawer paints a line in color.
     * The drawer is remembered at this call site and keyed on color, so passes with the same
     * colour reuse one instance.
     */
    public static final void bugLevel(final Modifier modifier, final String text, final int color, Composer composer, final int changed) {
        int dirty = changed;
        composer = composer.startRestartGroup(698647048);
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        // Same slot scheme with three arguments. 146 is 2+16+128, so skipping needs modifier, text
        // and color all unchanged and composer.getSkipping() true.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(698647048, dirty, -1, "com.rensavel.android.features.reports.bug.ui.composables.BugLevel (DayBugReportComposable.kt:128)");
            }
            // The box modifier extends the caller's modifier, so the 0.4F modifier from
            // bugReportItem applies to the box itself.
            Modifier boxModifier = h1_2.n(modifier, 0.0F, 1, null);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = x.k_2.h(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
            Function3 materializer = v_2.a(boxModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                i_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = m2_2.a(composer);
            m2_2.b(updater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            m2_2.b(updater, density, nodeCompanion.getSetDensity());
            m2_2.b(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            m2_2.b(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            materializer.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // color is boxed so the check goes through composer.changed(Object). That call
            // compares against the value stored at this slot on the previous pass, then stores the
            // new one.
            Integer colorKey = color;
            // The drawer captures color, so it is rebuilt and stored only when the keyed check on
            // color reports a change or the stored value equals Composer.Companion.getEmpty(). Otherwise the same
            // instance is reused, so an unchanged colour keeps the same drawer.
            composer.startReplaceableGroup(1157296644);
            boolean colorChanged = composer.changed(colorKey);
            Object underline = composer.rememberedValue();
            if (colorChanged || underline == Composer.Companion.getEmpty()) {
                // Draws a line in the activity level colour just below the text
                final class BugLevelUnderline extends Lambda implements kotlin.jvm.functions.Function1 {
                    BugLevelUnderline() {
                        super(1);
                    }

                    public final void draw(DrawScope drawScope) {
                        // Both end points share lineY, so the segment is horizontal. It runs from
                        // x = 0 to the x given by c1.l_2.i on the draw size, and it reads that
                        // size on every draw, so it follows the text's measured size without the
                        // lambda being rebuilt.
                        float lineY = c1.l_2.g(f1.f_2.c(drawScope)) + f1.f_2.t0(drawScope, p2.h_2.m((float) 0.5));
                        // The captured color always matches the current argument, because a new
                        // drawer is made whenever color changes.
                        long lineColor = f2_2.b(color);
                        float strokeWidth = f1.f_2.t0(drawScope, p2.h_2.m(3));
                        f1.e_2.i(drawScope, lineColor, c1.g_2.a(0.0F, lineY), c1.g_2.a(c1.l_2.i(f1.f_2.c(drawScope)), lineY),
                                strokeWidth, 0, null, 0.0F, null, 0, 496, null);
                    }

                    @Override
                    public Object invoke(Object o) {
                        draw((DrawScope) o);
                        return Unit.INSTANCE;
                    }
                }
                // Stored with updateRememberedValue so that the next pass finds this drawer
                // through rememberedValue when color is unchanged.
                underline = new BugLevelUnderline();
                composer.updateRememberedValue(underline);
            }
            composer.endReplaceableGroup();
            // drawBehind runs the remembered drawer before the text is drawn. dirty >> 3 & 0xe
            // forwards the text's slot, 16 becoming 2 and 32 becoming 4, so the text receives its
            // string's change state.
            TextKt.b(text, DrawModifierKt.drawBehind(companion, (kotlin.jvm.functions.Function1) underline), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge(), b_2.a(ThemeColorIds.colorPrimary, composer, 0), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), composer,
                    dirty >> 3 & 0xe, 0, 65532);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (n_2.O()) {
                n_2.Y();
            }
        }
        // Registered on both the skip and run paths, so the level can be rerun on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class BugLevelRestart extends Lambda implements Function2 {
                BugLevelRestart() {
                    super(2);
                }

                public final void recompose(Composer recomposer, int force) {
                    // Reruns with the captured modifier, text and color and changed | 1 through
                    // j1_2.a; the underline drawer is rebuilt only if color differs from the
                    // remembered key.
                    DayBugReportComposableKt.bugLevel(modifier, text, color, recomposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new BugLevelRestart());
        }
    }
}
