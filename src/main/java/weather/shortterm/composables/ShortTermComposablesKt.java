/*
 * Builds a short-term weather card with Jetpack Compose. ShortTermCard places the content inside
 * TextScaleProvider and a box whose modifier chain carries a test tag and onClicked, and then
 * picks a layout from model.isExpanded() and the tablet flag. A collapsed card uses one spaced
 * row. An expanded phone card stacks a header row over precipitation and wind. An expanded tablet
 * card first checks the width it was given and reuses the phone layout when that width is too
 * narrow. All three layouts draw their label through TimeOfDayText. Each function opens a restart
 * group, closes every group it starts in reverse order, and registers a lambda that can rerun the
 * function by itself.
 */
package weather.shortterm.composables;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.material3.e0_2;
import androidx.compose.ui.platform.s3_2;
import androidx.compose.ui.platform.y0_2;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.shortterm.model.ShortTermViewModel;

import d1.d2_2;

import g0.q1_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lu.s_2;

import m0.i_2;
import m0.j1_2;
import m0.m2_2;
import m0.n_2;
import m0.r1_2;


import q1.v_2;


import app.compose.lambda.c_2;

import x.d1_2;
import x.h1_2;
import x.k1_2;
import x.k_2;
import x.u0_2;


import y1.h0_2;

import dimens.SpacingDimens;
import dimens.WeatherDetailsCommonComposables;

import kotlin.Unit;

/**
 * Holds only static composable functions and no fields. Every function gets its model or values,
 * the current Composer and the Compose change bitmask as parameters.
 */
public abstract class ShortTermComposablesKt {
    /**
     * Bits 1–3 of changed describe model and bits 4–6 describe isTablet. defaults marks which
     * optional arguments the caller left out. The model is only read here, through its getters.
     */
    public static final void ShortTermCard(final ShortTermViewModel model, boolean isTablet, final kotlin.jvm.functions.Function0 onClicked, Composer parentComposer, final int changed, final int defaults) {
        s_2.j(model, "model");
        s_2.j(onClicked, "onClicked");
        // The key ties this call to its slot-table entry. It must be paired with the
        // endRestartGroup call that comes after all drawing.
        Composer composer = parentComposer.startRestartGroup(957205560);
        // Bit 2 of defaults means the caller omitted isTablet
        final boolean tablet = (defaults & 2) != 0 ? false : isTablet;
        if (n_2.O()) {
            n_2.Z(957205560, changed, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCard (ShortTermComposables.kt:35)");
        }
        // All card content runs inside the lambda passed to TextScaleProvider. That lambda
        // captures model, tablet, onClicked and changed from this call, so a rerun of the lambda
        // uses the values from the last call of ShortTermCard.
        WeatherDetailsCommonComposables.TextScaleProvider(0.0F, c_2.b(composer, 691656858, true, new Function2() {
            public final void Render(Composer cardComposer, int flags) {
                // 11 keeps bits 0, 1 and 3. The result is 2 only when bit 1 is set and bit 0 is
                // clear. Only then, and only while the composer is skipping, is the body skipped.
                // For example, flags of 2 can skip, while flags of 3 always redraws.
                if ((flags & 11) == 2 && cardComposer.getSkipping()) {
                    cardComposer.skipToGroupEnd();
                    return;
                }
                if (n_2.O()) {
                    n_2.Z(691656858, flags, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCard.<anonymous> (ShortTermComposables.kt:40)");
                }
                Modifier fillWidth = h1_2.n(Modifier.Companion, 0.0F, 1, null);
                // The tag is the state word, the day of week and whatever v1.h_2.b returns for the
                // time-of-day resource, separated by spaces. For example, day "Mon" and text
                // "Night" give "shortTermCardCollapsed Mon Night", which lets tests tell the two
                // states apart.
                String testTag;
                if (model.isExpanded()) {
                    // Each branch gets its own replaceable group key, so the slots of the expanded
                    // and collapsed branches stay separate when isExpanded() changes between
                    // recompositions.
                    cardComposer.startReplaceableGroup(1300653649);
                    testTag = "shortTermCardExpanded " + model.getDayOfWeek() + " " + v1.h_2.b(model.getTimeOfDayResource(), cardComposer, 0);
                    cardComposer.endReplaceableGroup();
                } else {
                    cardComposer.startReplaceableGroup(1300653789);
                    testTag = "shortTermCardCollapsed " + model.getDayOfWeek() + " " + v1.h_2.b(model.getTimeOfDayResource(), cardComposer, 0);
                    cardComposer.endReplaceableGroup();
                }
                // testTag and onClicked are both built into the modifier chain that is handed to
                // the box node created below.
                Modifier clickableModifier = t.p_2.e(s3_2.a(fillWidth, testTag), false, null, null, onClicked, 7, null);
                // These local copies let the box body read the captured values without going back
                // through the enclosing lambda's fields.
                ShortTermViewModel shortTermViewModel = model;
                boolean tabletLayout = tablet;
                int changedFlags = changed;
                // This group encloses the whole box layout. Its measure policy comes from k_2.h
                // with top-start alignment.
                cardComposer.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy = k_2.h(Alignment.Companion.getTopStart(), false, cardComposer, 0);
                cardComposer.startReplaceableGroup(-1323940314);
                // The density, layout direction and view configuration in scope at this point are
                // read with consume. They are then written into the new layout node, so the node
                // follows the surrounding composition locals.
                Density density = (Density) cardComposer.consume(y0_2.d());
                LayoutDirection layoutDirection = (LayoutDirection) cardComposer.consume(y0_2.i());
                ViewConfiguration viewConfiguration = (ViewConfiguration) cardComposer.consume(y0_2.k());
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0 factory = uiNode.getConstructor();
                Function3 boxContent = v_2.a(clickableModifier);
                if (!(cardComposer.getApplier() instanceof Applier)) {
                    i_2.c();
                }
                // On first composition (getInserting true) a node is made from the ComposeUiNode
                // constructor. Later passes reuse the existing node with useNode. The reusable
                // node must be closed by the endNode call after the children.
                cardComposer.startReusableNode();
                if (cardComposer.getInserting()) {
                    cardComposer.createNode(factory);
                } else {
                    cardComposer.useNode();
                }
                // Reuse is switched off while the measure policy, density, layout direction and
                // view configuration are pushed into the node through the matching ComposeUiNode
                // setters. It is switched back on before the children are composed.
                cardComposer.disableReusing();
                Composer updater = m2_2.a(cardComposer);
                m2_2.b(updater, measurePolicy, uiNode.getSetMeasurePolicy());
                m2_2.b(updater, density, uiNode.getSetDensity());
                m2_2.b(updater, layoutDirection, uiNode.getSetLayoutDirection());
                m2_2.b(updater, viewConfiguration, uiNode.getSetViewConfiguration());
                cardComposer.enableReusing();
                // boxContent, built from clickableModifier, is invoked after the node's properties
                // are set and before the model-dependent children are composed inside the
                // 2058660585 group.
                boxContent.invoke(r1_2.a(r1_2.b(cardComposer)), cardComposer, 0);
                cardComposer.startReplaceableGroup(2058660585);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // Expanded with tablet false gives the mobile layout. Expanded with tablet true
                // gives the tablet layout, which can still fall back to the mobile one. A
                // collapsed card always uses ShortTermCardCollapsed and hands it the tablet flag.
                if (shortTermViewModel.isExpanded()) {
                    cardComposer.startReplaceableGroup(1045911114);
                    if (!tabletLayout) {
                        cardComposer.startReplaceableGroup(1045911147);
                        ShortTermComposablesKt.ShortTermCardMobileExpanded(shortTermViewModel, cardComposer, 8);
                        cardComposer.endReplaceableGroup();
                    } else {
                        cardComposer.startReplaceableGroup(1045911235);
                        ShortTermComposablesKt.ShortTermCardTabletExpanded(shortTermViewModel, cardComposer, 8);
                        cardComposer.endReplaceableGroup();
                    }
                    cardComposer.endReplaceableGroup();
                } else {
                    cardComposer.startReplaceableGroup(1045911337);
                    // Bits 4–6 of changed describe isTablet, which is also the second parameter of
                    // ShortTermCardCollapsed, so the caller's change information is passed on
                    // unchanged. For example, changed = 48 gives 48 & 112 = 48, then 48 | 8 = 56.
                    ShortTermComposablesKt.ShortTermCardCollapsed(shortTermViewModel, tabletLayout, cardComposer, (changedFlags & 112) | 8);
                    cardComposer.endReplaceableGroup();
                }
                // The groups close in reverse order of opening: the content group, the node, the
                // -1323940314 group and then the 733328855 box group. A missing or reordered call
                // would unbalance the slot table.
                cardComposer.endReplaceableGroup();
                cardComposer.endNode();
                cardComposer.endReplaceableGroup();
                cardComposer.endReplaceableGroup();
                if (n_2.O()) {
                    n_2.Y();
                }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                Render((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }), composer, 48, 1);
        if (n_2.O()) {
            n_2.Y();
        }
        // endRestartGroup returns null when nothing read in this group can trigger a
        // recomposition. In that case no restart lambda is registered.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new Function2() {
                public final void Render(Composer restartComposer, int flags) {
                    // The rerun receives tablet rather than isTablet, so a left-out flag is
                    // already false. defaults is passed unchanged, so the rerun applies the same
                    // default again. Bit 0 of changed is set before the value goes through j1_2.a.
                    ShortTermComposablesKt.ShortTermCard(model, tablet, onClicked, restartComposer, j1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Lays out one row with space-between arrangement and centred vertical alignment. The row
     * holds the time-of-day label, a k1_2.a item, a centred column with the icon, temperature and
     * feels-like text, another k1_2.a item and the precipitation details. Bits 4–6 of changed
     * describe isTablet.
     */
    public static final void ShortTermCardCollapsed(final ShortTermViewModel model, final boolean isTablet, Composer parentComposer, final int changed) {
        s_2.j(model, "model");
        Composer composer = parentComposer.startRestartGroup(150317799);
        if (n_2.O()) {
            n_2.Z(150317799, changed, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCardCollapsed (ShortTermComposables.kt:159)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillWidth = h1_2.n(modifierCompanion, 0.0F, 1, null);
        SpacingDimens spacing = SpacingDimens.INSTANCE;
        // Both padding values come from SpacingDimens for the given isTablet and are resolved
        // through v1.f_2.a. A phone card and a tablet card can therefore get different padding
        // without any other branch in this method.
        Modifier padded = u0_2.j(fillWidth, v1.f_2.a(spacing.getSpacingDimen(isTablet), composer, 0), v1.f_2.a(spacing.getDefaultSpacingDimen(isTablet), composer, 0));
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getSpaceBetween();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        // Group 693286680 and the node below make up the row. Everything up to the matching
        // endNode call becomes a child of this row.
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = d1_2.a(horizontalArrangement, verticalAlignment, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        Density density = (Density) composer.consume(y0_2.d());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(y0_2.i());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(y0_2.k());
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 factory = uiNode.getConstructor();
        Function3 rowContent = v_2.a(padded);
        if (!(composer.getApplier() instanceof Applier)) {
            i_2.c();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = m2_2.a(composer);
        m2_2.b(updater, rowPolicy, uiNode.getSetMeasurePolicy());
        m2_2.b(updater, density, uiNode.getSetDensity());
        m2_2.b(updater, layoutDirection, uiNode.getSetLayoutDirection());
        m2_2.b(updater, viewConfiguration, uiNode.getSetViewConfiguration());
        composer.enableReusing();
        rowContent.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Moves the isTablet changed-bits into the third parameter slot
        int flags = (changed << 3) & 896;
        // Bit 2 of the defaults argument marks alpha as left out. TimeOfDayText therefore ignores
        // the 0.0F passed here and draws with alpha 1.0f.
        TimeOfDayText(v1.h_2.b(model.getTimeOfDayResource(), composer, 0), 0.0F, isTablet, composer, flags, 2);
        // k1_2.a is composed with a modifier built through h1_2.x from R.dimen.spacing_xxs,
        // between the label and the column that follows.
        k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_xxs, composer, 0)), composer, 0);
        Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
        // A nested column, opened with group -483455358 and its own node, holds the icon,
        // temperature and feels-like text, centred horizontally and arranged from the top.
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = x.q_2.a(arrangement.getTop(), horizontalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        Density columnDensity = (Density) composer.consume(y0_2.d());
        LayoutDirection columnLayoutDirection = (LayoutDirection) composer.consume(y0_2.i());
        ViewConfiguration columnViewConfiguration = (ViewConfiguration) composer.consume(y0_2.k());
        kotlin.jvm.functions.Function0 columnFactory = uiNode.getConstructor();
        Function3 columnContent = v_2.a(modifierCompanion);
        if (!(composer.getApplier() instanceof Applier)) {
            i_2.c();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer columnUpdater = m2_2.a(composer);
        m2_2.b(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
        m2_2.b(columnUpdater, columnDensity, uiNode.getSetDensity());
        m2_2.b(columnUpdater, columnLayoutDirection, uiNode.getSetLayoutDirection());
        m2_2.b(columnUpdater, columnViewConfiguration, uiNode.getSetViewConfiguration());
        composer.enableReusing();
        columnContent.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        WeatherDetailsCommonComposables.WeatherIconAndTemperature(model.getWeatherIconUrl(), model.getTemperature(), isTablet, false, composer, flags, 8);
        WeatherDetailsCommonComposables.FeelsLikeText(model.getFeelsLike(), 0.0F, isTablet, false, composer, flags, 10);
        // These four calls close only the inner column. The outer row stays open for the k1_2.a
        // item and the precipitation details that follow.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_xs, composer, 0)), composer, 0);
        // Here isTablet is the fourth argument, so bits 4–6 are shifted by 6 into bits 10–12 (mask
        // 7168). For example, changed = 48 gives 3072, and 3072 & 7168 = 3072. The model bits
        // shift to bits 7–9 and are masked out.
        WeatherDetailsCommonComposables.PrecipitationDetails(model.getPop(), model.getRain(), model.getSnow(), isTablet, composer, (changed << 6) & 7168, 0);
        // These calls close the row groups opened before the node: the content group, the node,
        // -1323940314 and 693286680.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (n_2.O()) {
            n_2.Y();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new Function2() {
                public final void Render(Composer restartComposer, int restartFlags) {
                    // The rerun uses the same model and isTablet captured from this call, with bit
                    // 0 of changed set before the value goes through j1_2.a.
                    ShortTermComposablesKt.ShortTermCardCollapsed(model, isTablet, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Builds a padded column. Its first child is a row with the time-of-day label, the icon and
     * temperature, and an inner column with the condition and feels-like text. The precipitation
     * and wind details follow below the row. All tablet arguments here are false, so the tablet
     * layout can reuse this method when the available width is narrow.
     */
    public static final void ShortTermCardMobileExpanded(final ShortTermViewModel model, Composer parentComposer, final int changed) {
        s_2.j(model, "model");
        Composer composer = parentComposer.startRestartGroup(-188370693);
        if (n_2.O()) {
            n_2.Z(-188370693, changed, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCardMobileExpanded (ShortTermComposables.kt:122)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The outer column gets padding from R.dimen.spacing_xs on a modifier built through
        // h1_2.n.
        Modifier padded = u0_2.i(h1_2.n(modifierCompanion, 0.0F, 1, null), v1.f_2.a(R.dimen.spacing_xs, composer, 0));
        composer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy outerColumnPolicy = x.q_2.a(verticalArrangement, alignment.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        Density density = (Density) composer.consume(y0_2.d());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(y0_2.i());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(y0_2.k());
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 factory = uiNode.getConstructor();
        Function3 outerColumnContent = v_2.a(padded);
        if (!(composer.getApplier() instanceof Applier)) {
            i_2.c();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = m2_2.a(composer);
        m2_2.b(updater, outerColumnPolicy, uiNode.getSetMeasurePolicy());
        m2_2.b(updater, density, uiNode.getSetDensity());
        m2_2.b(updater, layoutDirection, uiNode.getSetLayoutDirection());
        m2_2.b(updater, viewConfiguration, uiNode.getSetViewConfiguration());
        composer.enableReusing();
        outerColumnContent.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance outerColumnScope = ColumnScopeInstance.INSTANCE;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        // The header row starts items at the start edge and centres them vertically. It stays open
        // until the inner column has closed.
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = d1_2.a(arrangement.getStart(), verticalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        Density rowDensity = (Density) composer.consume(y0_2.d());
        LayoutDirection rowLayoutDirection = (LayoutDirection) composer.consume(y0_2.i());
        ViewConfiguration rowViewConfiguration = (ViewConfiguration) composer.consume(y0_2.k());
        kotlin.jvm.functions.Function0 rowFactory = uiNode.getConstructor();
        Function3 rowContent = v_2.a(modifierCompanion);
        if (!(composer.getApplier() instanceof Applier)) {
            i_2.c();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer rowUpdater = m2_2.a(composer);
        m2_2.b(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
        m2_2.b(rowUpdater, rowDensity, uiNode.getSetDensity());
        m2_2.b(rowUpdater, rowLayoutDirection, uiNode.getSetLayoutDirection());
        m2_2.b(rowUpdater, rowViewConfiguration, uiNode.getSetViewConfiguration());
        composer.enableReusing();
        rowContent.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The 48 in changed fills the alpha slot (bits 4–5), so TimeOfDayText takes alpha as known
        // and does not compare it. Bit 4 of defaults marks isTablet as left out, so the false
        // passed here is replaced by the default false. Of the 48, 48 & 731 = 16 counts toward the
        // skip value.
        TimeOfDayText(v1.h_2.b(model.getTimeOfDayResource(), composer, 0), 0.68f, false, composer, 48, 4);
        k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_xxs, composer, 0)), composer, 0);
        // 3072 sets bits 10–11, the slot of the fourth argument (the constant true), in the same
        // scheme used by ShortTermCardCollapsed.
        WeatherDetailsCommonComposables.WeatherIconAndTemperature(model.getWeatherIconUrl(), model.getTemperature(), false, true, composer, 3072, 4);
        k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_s, composer, 0)), composer, 0);
        // The inner column stacks the condition text over the feels-like text, aligned to the
        // start. It is opened and closed inside the header row.
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy innerColumnPolicy = x.q_2.a(arrangement.getTop(), alignment.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        Density innerDensity = (Density) composer.consume(y0_2.d());
        LayoutDirection innerLayoutDirection = (LayoutDirection) composer.consume(y0_2.i());
        ViewConfiguration innerViewConfiguration = (ViewConfiguration) composer.consume(y0_2.k());
        kotlin.jvm.functions.Function0 innerFactory = uiNode.getConstructor();
        Function3 innerColumnContent = v_2.a(modifierCompanion);
        if (!(composer.getApplier() instanceof Applier)) {
            i_2.c();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(innerFactory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer innerUpdater = m2_2.a(composer);
        m2_2.b(innerUpdater, innerColumnPolicy, uiNode.getSetMeasurePolicy());
        m2_2.b(innerUpdater, innerDensity, uiNode.getSetDensity());
        m2_2.b(innerUpdater, innerLayoutDirection, uiNode.getSetLayoutDirection());
        m2_2.b(innerUpdater, innerViewConfiguration, uiNode.getSetViewConfiguration());
        composer.enableReusing();
        innerColumnContent.invoke(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        WeatherDetailsCommonComposables.ConditionText(model.getCondition(), false, composer, 0, 2);
        WeatherDetailsCommonComposables.FeelsLikeText(model.getFeelsLike(), 0.68f, false, false, composer, 48, 12);
        // The first four calls close the inner column. The next four close the header row. After
        // that, only the outer column is still open.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // This item sits in the outer column, between the header row and the details. It is built
        // with h1_2.o instead of the h1_2.x used between row items.
        k1_2.a(h1_2.o(modifierCompanion, v1.f_2.a(R.dimen.spacing_s, composer, 0)), composer, 0);
        WeatherDetailsCommonComposables.PrecipAndWind(model, false, composer, 8, 2);
        // These calls close the outer column that was opened with group -483455358 at the start of
        // this method.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (n_2.O()) {
            n_2.Y();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new Function2() {
                public final void Render(Composer restartComposer, int restartFlags) {
                    ShortTermComposablesKt.ShortTermCardMobileExpanded(model, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Wraps the content in x.n_2.a with a lambda that receives a BoxWithConstraintsScope, so the
     * layout can depend on the measured constraints. A tablet may therefore still be shown the
     * mobile layout.
     */
    public static final void ShortTermCardTabletExpanded(final ShortTermViewModel model, Composer parentComposer, final int changed) {
        s_2.j(model, "model");
        Composer composer = parentComposer.startRestartGroup(1961737663);
        if (n_2.O()) {
            n_2.Z(1961737663, changed, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCardTabletExpanded (ShortTermComposables.kt:77)");
        }
        x.n_2.a(null, null, false, c_2.b(composer, 1185045781, true, new Function3() {
            public final void Render(BoxWithConstraintsScope boxScope, Composer boxComposer, int flags) {
                s_2.j(boxScope, "$this$BoxWithConstraints");
                // If the caller left bits 1–3 of flags empty, boxScope is compared with
                // composer.changed and the slot becomes 4 if it changed or 2 if it did not. For
                // example, flags = 0 with an unchanged scope gives dirty = 2.
                int dirty = (flags & 14) == 0 ? (boxComposer.changed(boxScope) ? 4 : 2) | flags : flags;
                // 91 covers bits 0, 1, 3, 4 and 6. 18 = 2 + 16 means boxScope and the composer
                // slot are both reported unchanged with bit 0 clear. Only then, and only if
                // boxComposer.getSkipping() holds, is the body skipped.
                if ((dirty & 91) == 18 && boxComposer.getSkipping()) {
                    boxComposer.skipToGroupEnd();
                    return;
                }
                if (n_2.O()) {
                    n_2.Z(1185045781, flags, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCardTabletExpanded.<anonymous> (ShortTermComposables.kt:78)");
                }
                // Narrower than the content width: fall back to the mobile layout
                if (p2.h_2.l(x.o_2.a(boxScope), SpacingDimens.INSTANCE.getMaxContentWidth()) < 0) {
                    boxComposer.startReplaceableGroup(1760565007);
                    // The mobile composable is called inside this box, so a narrow tablet screen
                    // gets the same layout and groups as a phone.
                    ShortTermComposablesKt.ShortTermCardMobileExpanded(model, boxComposer, 8);
                    boxComposer.endReplaceableGroup();
                } else {
                    boxComposer.startReplaceableGroup(1760565071);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The tablet row is padded with R.dimen.spacing_l, where the mobile column
                    // uses spacing_xs. Its items are spread with space-between and centred
                    // vertically.
                    Modifier padded = u0_2.i(h1_2.n(modifierCompanion, 0.0F, 1, null), v1.f_2.a(R.dimen.spacing_l, boxComposer, 0));
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getSpaceBetween();
                    ShortTermViewModel shortTermViewModel = model;
                    boxComposer.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = d1_2.a(horizontalArrangement, verticalAlignment, boxComposer, 54);
                    boxComposer.startReplaceableGroup(-1323940314);
                    Density density = (Density) boxComposer.consume(y0_2.d());
                    LayoutDirection layoutDirection = (LayoutDirection) boxComposer.consume(y0_2.i());
                    ViewConfiguration viewConfiguration = (ViewConfiguration) boxComposer.consume(y0_2.k());
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 factory = uiNode.getConstructor();
                    Function3 rowContent = v_2.a(padded);
                    if (!(boxComposer.getApplier() instanceof Applier)) {
                        i_2.c();
                    }
                    boxComposer.startReusableNode();
                    if (boxComposer.getInserting()) {
                        boxComposer.createNode(factory);
                    } else {
                        boxComposer.useNode();
                    }
                    boxComposer.disableReusing();
                    Composer updater = m2_2.a(boxComposer);
                    m2_2.b(updater, rowPolicy, uiNode.getSetMeasurePolicy());
                    m2_2.b(updater, density, uiNode.getSetDensity());
                    m2_2.b(updater, layoutDirection, uiNode.getSetLayoutDirection());
                    m2_2.b(updater, viewConfiguration, uiNode.getSetViewConfiguration());
                    boxComposer.enableReusing();
                    rowContent.invoke(r1_2.a(r1_2.b(boxComposer)), boxComposer, 0);
                    boxComposer.startReplaceableGroup(2058660585);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // 432 is 256 + 128 + 48, which marks the alpha and isTablet slots as known.
                    // 432 & 731 = 144, so if timeOfDay compares as unchanged (adding 2), the total
                    // is 146 and TimeOfDayText can skip drawing.
                    ShortTermComposablesKt.TimeOfDayText(v1.h_2.b(shortTermViewModel.getTimeOfDayResource(), boxComposer, 0), 0.68f, true, boxComposer, 432, 0);
                    k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_m, boxComposer, 0)), boxComposer, 0);
                    // 3456 is 3072 + 384, which marks the third and fourth arguments (both true)
                    // as known.
                    WeatherDetailsCommonComposables.WeatherIconAndTemperature(shortTermViewModel.getWeatherIconUrl(), shortTermViewModel.getTemperature(), true, true, boxComposer, 3456, 0);
                    k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_xs, boxComposer, 0)), boxComposer, 0);
                    // A start-aligned column holds the condition text and the feels-like text,
                    // placed after the icon and temperature and the k1_2.a item built from
                    // spacing_xs.
                    boxComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = x.q_2.a(arrangement.getTop(), alignment.getStart(), boxComposer, 0);
                    boxComposer.startReplaceableGroup(-1323940314);
                    Density columnDensity = (Density) boxComposer.consume(y0_2.d());
                    LayoutDirection columnLayoutDirection = (LayoutDirection) boxComposer.consume(y0_2.i());
                    ViewConfiguration columnViewConfiguration = (ViewConfiguration) boxComposer.consume(y0_2.k());
                    kotlin.jvm.functions.Function0 columnFactory = uiNode.getConstructor();
                    Function3 columnContent = v_2.a(modifierCompanion);
                    if (!(boxComposer.getApplier() instanceof Applier)) {
                        i_2.c();
                    }
                    boxComposer.startReusableNode();
                    if (boxComposer.getInserting()) {
                        boxComposer.createNode(columnFactory);
                    } else {
                        boxComposer.useNode();
                    }
                    boxComposer.disableReusing();
                    Composer columnUpdater = m2_2.a(boxComposer);
                    m2_2.b(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
                    m2_2.b(columnUpdater, columnDensity, uiNode.getSetDensity());
                    m2_2.b(columnUpdater, columnLayoutDirection, uiNode.getSetLayoutDirection());
                    m2_2.b(columnUpdater, columnViewConfiguration, uiNode.getSetViewConfiguration());
                    boxComposer.enableReusing();
                    columnContent.invoke(r1_2.a(r1_2.b(boxComposer)), boxComposer, 0);
                    boxComposer.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    WeatherDetailsCommonComposables.ConditionText(shortTermViewModel.getCondition(), true, boxComposer, 48, 0);
                    WeatherDetailsCommonComposables.FeelsLikeText(shortTermViewModel.getFeelsLike(), 0.68f, true, false, boxComposer, 432, 8);
                    boxComposer.endReplaceableGroup();
                    boxComposer.endNode();
                    boxComposer.endReplaceableGroup();
                    boxComposer.endReplaceableGroup();
                    // This item and PrecipAndWind come after the column inside the same row, so
                    // the details sit to the right of the column instead of below it as they do in
                    // the mobile layout.
                    k1_2.a(h1_2.o(modifierCompanion, v1.f_2.a(R.dimen.spacing_s, boxComposer, 0)), boxComposer, 0);
                    WeatherDetailsCommonComposables.PrecipAndWind(shortTermViewModel, true, boxComposer, 56, 0);
                    // The first four calls close the row. The last call closes the 1760565071
                    // branch group.
                    boxComposer.endReplaceableGroup();
                    boxComposer.endNode();
                    boxComposer.endReplaceableGroup();
                    boxComposer.endReplaceableGroup();
                    boxComposer.endReplaceableGroup();
                }
                if (n_2.O()) {
                    n_2.Y();
                }
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                Render((BoxWithConstraintsScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }), composer, 3072, 7);
        if (n_2.O()) {
            n_2.Y();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new Function2() {
                public final void Render(Composer restartComposer, int restartFlags) {
                    // The rerun reuses the captured model. The width check then runs again,
                    // because the box lambda reads its constraints again.
                    ShortTermComposablesKt.ShortTermCardTabletExpanded(model, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Bits of defaults: 1 is timeOfDay, 2 is alpha and 4 is isTablet. The changed slots sit at
     * bits 1–3, 4–6 and 7–9. Alpha sets how faded the text colour is. isTablet chooses between the
     * bodyMedium and bodySmall text styles.
     */
    public static final void TimeOfDayText(final String timeOfDay, float alpha, boolean isTablet, Composer parentComposer, final int changed, final int defaults) {
        // These locals receive the parameter values and the dirty bits worked out by the default
        // and change checks below. The restart lambda captures them at the end.
        float resolvedAlpha;
        boolean resolvedTablet;
        int dirty;
        TextStyle otherTextStyle;
        s_2.j(timeOfDay, "timeOfDay");
        Composer composer = parentComposer.startRestartGroup(-1369979092);
        // For each parameter, a left-out value marks its slot as known (6, 48 or 384). A slot the
        // caller left empty is compared with composer.changed, giving 4, 32 or 256 when the value
        // changed and 2, 16 or 128 when it did not. A slot the caller filled is kept as is.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            resolvedAlpha = alpha;
        } else if ((changed & 14) == 0) {
            resolvedAlpha = alpha;
            dirty = (composer.changed(timeOfDay) ? 4 : 2) | changed;
        } else {
            resolvedAlpha = alpha;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.changed(resolvedAlpha) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            resolvedTablet = isTablet;
        } else {
            resolvedTablet = isTablet;
            if ((changed & 896) == 0) {
                dirty |= composer.changed(resolvedTablet) ? 256 : 128;
            }
        }
        // 731 keeps bits 0, 1, 3, 4, 6, 7 and 9. 146 = 2 + 16 + 128 means all three parameters are
        // unchanged or defaulted, with bit 0 clear. Only then, and only if composer.getSkipping() holds, is
        // drawing skipped.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are only applied when drawing actually happens. On a skip, the restart
            // lambda captures the values as they were passed, and because defaults is passed
            // along, the rerun resolves them again.
            if ((defaults & 2) != 0) {
                resolvedAlpha = 1.0f;
            }
            if ((defaults & 4) != 0) {
                resolvedTablet = false;
            }
            if (n_2.O()) {
                n_2.Z(-1369979092, dirty, -1, "com.rensavel.android.features.weather.shortterm.view.composables.TimeOfDayText (ShortTermComposables.kt:66)");
            }
            // Same typography slot per layout, with the text colour faded by alpha
            if (resolvedTablet) {
                // Each branch has its own group key, so the slots for the tablet and phone styles
                // stay separate when isTablet changes.
                composer.startReplaceableGroup(811802816);
                otherTextStyle = h0_2.c(e0_2.a.c(composer, e0_2.b).getBodyMedium(), d2_2.k(d2_2.b.f(), resolvedAlpha, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(811802918);
                otherTextStyle = h0_2.c(e0_2.a.c(composer, e0_2.b).getBodySmall(), d2_2.k(d2_2.b.f(), resolvedAlpha, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                composer.endReplaceableGroup();
            }
            // Only dirty & 14, the timeOfDay slot, is forwarded, because the string is the first
            // argument of both this function and the q1_2.b call. The alpha and tablet choices
            // reach that call only through otherTextStyle.
            q1_2.b(timeOfDay, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, otherTextStyle, composer, dirty & 14, 0, 65534);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // These copies are final so the lambda can capture them. If drawing ran, they hold the
            // resolved defaults (alpha 1.0f and tablet false for left-out values).
            final float restartAlpha = resolvedAlpha;
            final boolean restartTablet = resolvedTablet;
            restartScope.updateScope(new Function2() {
                public final void Render(Composer restartComposer, int restartFlags) {
                    ShortTermComposablesKt.TimeOfDayText(timeOfDay, restartAlpha, restartTablet, restartComposer, j1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
