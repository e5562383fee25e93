package hourly.composables;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel;

import core.Unit2;

import dimens.SpacingDimens;
import dimens.WeatherDetailsCommonComposables;

import androidx.compose.foundation.ClickableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material.TextKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Compose UI for hourly forecast cards. Every layout function here opens and closes composer
 * groups and nodes in strict pairs; adding or removing a child means keeping those pairs balanced.
 */
public abstract class HourlyComposablesKt {

    /**
     * Top-level hourly card: a full-width, clickable Box whose content depends on
     * model.isExpanded() and isTablet. The expanded layout also decides tablet versus phone by
     * measured width.
     */
    public static final void HourlyCard(final HourlyViewModel model,
                                        final boolean isTablet,
                                        final Function0 onClicked,
                                        Composer composer,
                                        final int changed,
                                        final int defaults) {
        Composer startedComposer = composer.startRestartGroup(333397705);
        // When the caller sets defaults bit 2, isTablet falls back to false whatever was passed.
        // The resolved value is reused on restart.
        final boolean isTablet2 = (defaults & 2) != 0 ? false : isTablet;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(333397705, changed, -1, "com.rensavel.android.features.weather.hourly.composables.HourlyCard (HourlyComposables.kt:34)");
        }
        final class CardContent extends Lambda implements Function2 {
            CardContent() {
                super(2);
            }

            public final void content(Composer contentComposer, int contentChanged) {
                // A zero-argument content lambda is skipped only when nothing forces it and the
                // composer allows skipping. Otherwise it re-reads model.
                if ((contentChanged & 11) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(694524455, contentChanged, -1, "com.rensavel.android.features.weather.hourly.composables.HourlyCard.<anonymous> (HourlyComposables.kt:39)");
                }
                // UI tests can find one hour's card in a given state by this tag, so the format
                // "hourlyExpanded P D" or "hourlyCollapsed P D" must stay stable. A null period or
                // day is concatenated as the word "null".
                Modifier modifier = TestTagKt.testTag(x.h1_2.n(Modifier.Companion, 0.0f, 1, null), model.isExpanded() ? "hourlyExpanded " + model.getPeriod() + " " + model.getPeriodDay() : "hourlyCollapsed " + model.getPeriod() + " " + model.getPeriodDay());
                // Mask 7 keeps enabled, label and role at their defaults, so the whole card is
                // always clickable. onClicked decides what a tap does, such as toggling
                // isExpanded.
                modifier = ClickableKt.clickable$default(modifier, false, null, null, onClicked, 7, null);
                boolean isTablet3 = isTablet2;
                contentComposer.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, contentComposer, 0);
                contentComposer.startReplaceableGroup(-1323940314);
                Density density = (Density) contentComposer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection = (LayoutDirection) contentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration = (ViewConfiguration) contentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0 constructor = companion.getConstructor();
                Function3 materializer = LayoutKt.materializerOf(modifier);
                // Layout nodes can only be emitted under a UI applier. Any other applier fails the
                // composition here, before a node is created.
                if (!(contentComposer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                contentComposer.startReusableNode();
                // The first composition creates the Box node. Later recompositions reuse the node
                // already in the slot table, so the set calls below only push values that changed.
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(constructor);
                } else {
                    contentComposer.useNode();
                }
                contentComposer.disableReusing();
                // Measure policy, density, direction and view configuration must be applied before
                // the modifier is materialized. The modifier chain measures against them.
                Composer updater = m0.m2_2.a(contentComposer);
                m0.m2_2.b(updater, measurePolicy, companion.getSetMeasurePolicy());
                m0.m2_2.b(updater, density, companion.getSetDensity());
                m0.m2_2.b(updater, layoutDirection, companion.getSetLayoutDirection());
                m0.m2_2.b(updater, viewConfiguration, companion.getSetViewConfiguration());
                contentComposer.enableReusing();
                materializer.invoke(m0.r1_2.a(m0.r1_2.b(contentComposer)), contentComposer, 0);
                contentComposer.startReplaceableGroup(2058660585);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // Each branch has its own group key. Switching between expanded and collapsed, or
                // between tablet and phone, discards the old subtree instead of reusing mismatched
                // slots.
                if (model.isExpanded()) {
                    contentComposer.startReplaceableGroup(-528940849);
                    if (isTablet3) {
                        contentComposer.startReplaceableGroup(-528940731);
                        HourlyComposablesKt.HourlyCardTabletExpanded(model, contentComposer, 8);
                        contentComposer.endReplaceableGroup();
                    } else {
                        contentComposer.startReplaceableGroup(-528940816);
                        HourlyComposablesKt.HourlyCardMobileExpanded(model, contentComposer, 8);
                        contentComposer.endReplaceableGroup();
                    }
                    contentComposer.endReplaceableGroup();
                } else {
                    contentComposer.startReplaceableGroup(-528940632);
                    // Forwards only the isTablet change bits (mask 0x70). isTablet is the second
                    // parameter of both this card and HourlyCardCollapsed, so its slot lines up
                    // without shifting.
                    HourlyComposablesKt.HourlyCardCollapsed(model, isTablet3, contentComposer, changed & 0x70 | 8);
                    contentComposer.endReplaceableGroup();
                }
                // These ends must mirror the starts above in reverse order: content group, node,
                // node group, then the Box group. An unbalanced pair corrupts the slot table for
                // every later sibling.
                contentComposer.endReplaceableGroup();
                contentComposer.endNode();
                contentComposer.endReplaceableGroup();
                contentComposer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                content((Composer) p1, ((Number) p2).intValue());
                return Unit2.INSTANCE;
            }
        }
        // Defaults mask 1 makes TextScaleProvider ignore the 0.0f and use its own default scale.
        // The card content is built inside that provider.
        WeatherDetailsCommonComposables.TextScaleProvider(0.0f, ComposableLambdaKt.composableLambda(startedComposer, 694524455, true, new CardContent()), startedComposer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in this scope read state. In that case no
        // restart lambda is registered and the card only recomposes through its parent.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class CardRestart extends Lambda implements Function2 {
                CardRestart() {
                    super(2);
                }

                public final void update(Composer updateComposer, int updateChanged) {
                    // Restarts replay the same arguments with bit 1 set to force recomposition.
                    // The captured isTablet2 is already resolved, and the original defaults mask
                    // is passed again.
                    HourlyComposablesKt.HourlyCard(model, isTablet2, onClicked, updateComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    update((Composer) p1, ((Number) p2).intValue());
                    return Unit2.INSTANCE;
                }
            }
            scope.updateScope(new CardRestart());
        }
    }

    /**
     * Expanded phone layout: a padded column with one row (timestamp, icon and temperature, then
     * condition and feels-like stacked), a vertical gap, and precipitation and wind.
     */
    public static final void HourlyCardMobileExpanded(final HourlyViewModel model, Composer composer, final int changed) {
        Composer startedComposer = composer.startRestartGroup(305737276);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(305737276, changed, -1, "com.rensavel.android.features.weather.hourly.composables.HourlyCardMobileExpanded (HourlyComposables.kt:102)");
        }
        Modifier.Companion companionModifier = Modifier.Companion;
        // The outer column spans the full width and is inset by spacing_xs on every side.
        Modifier paddedModifier = PaddingKt.padding(x.h1_2.n(companionModifier, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, startedComposer, 0));
        startedComposer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical top = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), startedComposer, 0);
        startedComposer.startReplaceableGroup(-1323940314);
        Density density = (Density) startedComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) startedComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) startedComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializer = LayoutKt.materializerOf(paddedModifier);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(constructor);
        } else {
            startedComposer.useNode();
        }
        startedComposer.disableReusing();
        Composer columnUpdater = m0.m2_2.a(startedComposer);
        m0.m2_2.b(columnUpdater, columnPolicy, companion.getSetMeasurePolicy());
        m0.m2_2.b(columnUpdater, density, companion.getSetDensity());
        m0.m2_2.b(columnUpdater, layoutDirection, companion.getSetLayoutDirection());
        m0.m2_2.b(columnUpdater, viewConfiguration, companion.getSetViewConfiguration());
        startedComposer.enableReusing();
        materializer.invoke(m0.r1_2.a(m0.r1_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Alignment.Vertical centerVertically = alignment.getCenterVertically();
        startedComposer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, startedComposer, 48);
        startedComposer.startReplaceableGroup(-1323940314);
        Density rowDensity = (Density) startedComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection rowLayoutDirection = (LayoutDirection) startedComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration rowViewConfiguration = (ViewConfiguration) startedComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0 rowConstructor = companion.getConstructor();
        Function3 rowMaterializer = LayoutKt.materializerOf(companionModifier);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(rowConstructor);
        } else {
            startedComposer.useNode();
        }
        startedComposer.disableReusing();
        Composer rowUpdater = m0.m2_2.a(startedComposer);
        m0.m2_2.b(rowUpdater, rowPolicy, companion.getSetMeasurePolicy());
        m0.m2_2.b(rowUpdater, rowDensity, companion.getSetDensity());
        m0.m2_2.b(rowUpdater, rowLayoutDirection, companion.getSetLayoutDirection());
        m0.m2_2.b(rowUpdater, rowViewConfiguration, companion.getSetViewConfiguration());
        startedComposer.enableReusing();
        rowMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        String period = model.getPeriod();
        startedComposer.startReplaceableGroup(-263383049);
        // With no period the timestamp is simply omitted. The replaceable group is still opened
        // and closed, so the slot layout is the same either way.
        if (period != null) {
            // The timestamp is drawn at 0.68 alpha. Defaults mask 4 forces isTablet to false in
            // this phone layout, whatever is passed.
            drawTimestamp(period, 0.68f, false, startedComposer, 48, 4);
            Unit2 unit = Unit2.INSTANCE;
        }
        startedComposer.endReplaceableGroup();
        SpacerKt.Spacer(x.h1_2.x(companionModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, startedComposer, 0)), startedComposer, 0);
        // Icon and temperature are given the phone size (third argument false). Mask 4 defaults
        // the remaining parameter.
        WeatherDetailsCommonComposables.WeatherIconAndTemperature(model.getWeatherIconUrl(), model.getTemperature(), false, true, startedComposer, 3072, 4);
        SpacerKt.Spacer(x.h1_2.x(companionModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, startedComposer, 0)), startedComposer, 0);
        startedComposer.startReplaceableGroup(-483455358);
        MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startedComposer, 0);
        startedComposer.startReplaceableGroup(-1323940314);
        Density innerDensity = (Density) startedComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection innerLayoutDirection = (LayoutDirection) startedComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration innerViewConfiguration = (ViewConfiguration) startedComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0 innerConstructor = companion.getConstructor();
        Function3 innerMaterializer = LayoutKt.materializerOf(companionModifier);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(innerConstructor);
        } else {
            startedComposer.useNode();
        }
        startedComposer.disableReusing();
        Composer innerUpdater = m0.m2_2.a(startedComposer);
        m0.m2_2.b(innerUpdater, innerColumnPolicy, companion.getSetMeasurePolicy());
        m0.m2_2.b(innerUpdater, innerDensity, companion.getSetDensity());
        m0.m2_2.b(innerUpdater, innerLayoutDirection, companion.getSetLayoutDirection());
        m0.m2_2.b(innerUpdater, innerViewConfiguration, companion.getSetViewConfiguration());
        startedComposer.enableReusing();
        innerMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        WeatherDetailsCommonComposables.ConditionText(model.getCondition(), false, startedComposer, 0, 2);
        WeatherDetailsCommonComposables.FeelsLikeText(model.getFeelsLike(), 0.68f, false, false, startedComposer, 48, 12);
        // Closes the inner condition column. The next four ends close the row, and the final four
        // after PrecipAndWind close the outer column.
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        SpacerKt.Spacer(x.h1_2.o(companionModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_s, startedComposer, 0)), startedComposer, 0);
        WeatherDetailsCommonComposables.PrecipAndWind(model, false, startedComposer, 8, 2);
        // Closes the outer column's content group, node and groups. This must be the last thing
        // before the restart scope ends.
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class MobileExpandedRestart extends Lambda implements Function2 {
                MobileExpandedRestart() {
                    super(2);
                }

                public final void update(Composer updateComposer, int updateChanged) {
                    HourlyComposablesKt.HourlyCardMobileExpanded(model, updateComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    update((Composer) p1, ((Number) p2).intValue());
                    return Unit2.INSTANCE;
                }
            }
            scope.updateScope(new MobileExpandedRestart());
        }
    }

    /**
     * Expanded tablet layout. BoxWithConstraints is used only to read the available width, so a
     * tablet in a narrow window still gets the phone layout.
     */
    public static final void HourlyCardTabletExpanded(final HourlyViewModel model, Composer composer, final int changed) {
        Composer startedComposer = composer.startRestartGroup(650715648);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(650715648, changed, -1, "com.rensavel.android.features.weather.hourly.composables.HourlyCardTabletExpanded (HourlyComposables.kt:65)");
        }
        final class TabletContent extends Lambda implements Function3 {
            TabletContent() {
                super(3);
            }

            public final void content(BoxWithConstraintsScope boxScope, Composer contentComposer, int contentChanged) {
                // Skip only when the runtime reports the constraints scope unchanged and skipping
                // is allowed. When the caller gave no change bits for the scope, it is compared
                // here first.
                if ((((contentChanged & 14) == 0 ? (contentComposer.changed(boxScope) ? 4 : 2) | contentChanged : contentChanged) & 0x5b) == 18 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-197831702, contentChanged, -1, "com.rensavel.android.features.weather.hourly.composables.HourlyCardTabletExpanded.<anonymous> (HourlyComposables.kt:66)");
                }
                // Narrower than the tablet breakpoint: fall back to the mobile layout
                if (Dp.compareTo(boxScope.getMaxWidth(), SpacingDimens.INSTANCE.tabletMinWidth()) < 0) {
                    // Distinct group keys per branch mean that crossing the width breakpoint
                    // replaces the subtree rather than reusing slots from the other layout.
                    contentComposer.startReplaceableGroup(156454662);
                    HourlyComposablesKt.HourlyCardMobileExpanded(model, contentComposer, 8);
                    contentComposer.endReplaceableGroup();
                } else {
                    // Wide layout: one padded row with timestamp, icon and temperature, the
                    // condition column, then precipitation and wind. All of it is vertically
                    // centered.
                    contentComposer.startReplaceableGroup(156454723);
                    Modifier.Companion companionModifier = Modifier.Companion;
                    Modifier paddedModifier = PaddingKt.padding(x.h1_2.n(companionModifier, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_l, contentComposer, 0));
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Vertical centerVertically = alignment.getCenterVertically();
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Horizontal horizontalArrangement = arrangement.getSpaceBetween();
                    HourlyViewModel hourlyViewModel = model;
                    contentComposer.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, contentComposer, 54);
                    contentComposer.startReplaceableGroup(-1323940314);
                    Density density = (Density) contentComposer.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection layoutDirection = (LayoutDirection) contentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration viewConfiguration = (ViewConfiguration) contentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    Function3 materializer = LayoutKt.materializerOf(paddedModifier);
                    if (!(contentComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(constructor);
                    } else {
                        contentComposer.useNode();
                    }
                    contentComposer.disableReusing();
                    Composer rowUpdater = m0.m2_2.a(contentComposer);
                    m0.m2_2.b(rowUpdater, rowPolicy, companion.getSetMeasurePolicy());
                    m0.m2_2.b(rowUpdater, density, companion.getSetDensity());
                    m0.m2_2.b(rowUpdater, layoutDirection, companion.getSetLayoutDirection());
                    m0.m2_2.b(rowUpdater, viewConfiguration, companion.getSetViewConfiguration());
                    contentComposer.enableReusing();
                    materializer.invoke(m0.r1_2.a(m0.r1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.startReplaceableGroup(2058660585);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    String period = hourlyViewModel.getPeriod();
                    contentComposer.startReplaceableGroup(1048325693);
                    if (period != null) {
                        // Calls the public Timestamp entry with alpha 0.68 and isTablet true. A
                        // defaults mask of 0 means neither is replaced.
                        HourlyComposablesKt.Timestamp(period, 0.68f, true, contentComposer, 432, 0);
                    }
                    contentComposer.endReplaceableGroup();
                    SpacerKt.Spacer(x.h1_2.x(companionModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xl, contentComposer, 0)), contentComposer, 0);
                    WeatherDetailsCommonComposables.WeatherIconAndTemperature(hourlyViewModel.getWeatherIconUrl(), hourlyViewModel.getTemperature(), true, true, contentComposer, 3456, 0);
                    SpacerKt.Spacer(x.h1_2.x(companionModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_s, contentComposer, 0)), contentComposer, 0);
                    contentComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), contentComposer, 0);
                    contentComposer.startReplaceableGroup(-1323940314);
                    Density columnDensity = (Density) contentComposer.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection columnLayoutDirection = (LayoutDirection) contentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration columnViewConfiguration = (ViewConfiguration) contentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                    Function0 columnConstructor = companion.getConstructor();
                    Function3 columnMaterializer = LayoutKt.materializerOf(companionModifier);
                    if (!(contentComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(columnConstructor);
                    } else {
                        contentComposer.useNode();
                    }
                    contentComposer.disableReusing();
                    Composer columnUpdater = m0.m2_2.a(contentComposer);
                    m0.m2_2.b(columnUpdater, columnPolicy, companion.getSetMeasurePolicy());
                    m0.m2_2.b(columnUpdater, columnDensity, companion.getSetDensity());
                    m0.m2_2.b(columnUpdater, columnLayoutDirection, companion.getSetLayoutDirection());
                    m0.m2_2.b(columnUpdater, columnViewConfiguration, companion.getSetViewConfiguration());
                    contentComposer.enableReusing();
                    columnMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    WeatherDetailsCommonComposables.ConditionText(hourlyViewModel.getCondition(), true, contentComposer, 48, 0);
                    WeatherDetailsCommonComposables.FeelsLikeText(hourlyViewModel.getFeelsLike(), 0.68f, true, false, contentComposer, 432, 8);
                    contentComposer.endReplaceableGroup();
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                    WeatherDetailsCommonComposables.PrecipAndWind(hourlyViewModel, true, contentComposer, 56, 0);
                    contentComposer.endReplaceableGroup();
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                content((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                return Unit2.INSTANCE;
            }
        }
        // Mask 7 leaves modifier, alignment and min-constraint propagation at their defaults. Only
        // the content lambda is supplied, and it is flagged as static.
        BoxWithConstraintsKt.BoxWithConstraints(null, null, false, ComposableLambdaKt.composableLambda(startedComposer, -197831702, true, new TabletContent()), startedComposer, 3072, 7);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class TabletExpandedRestart extends Lambda implements Function2 {
                TabletExpandedRestart() {
                    super(2);
                }

                public final void update(Composer updateComposer, int updateChanged) {
                    HourlyComposablesKt.HourlyCardTabletExpanded(model, updateComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    update((Composer) p1, ((Number) p2).intValue());
                    return Unit2.INSTANCE;
                }
            }
            scope.updateScope(new TabletExpandedRestart());
        }
    }

    /**
     * Collapsed card for both phone and tablet: a padded row with timestamp, a centered icon,
     * temperature and feels-like column, and precipitation details. Each piece is sized by
     * isTablet.
     */
    public static final void HourlyCardCollapsed(final HourlyViewModel model, final boolean isTablet, Composer composer, final int changed) {
        Composer startedComposer = composer.startRestartGroup(1288423350);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1288423350, changed, -1, "com.rensavel.android.features.weather.hourly.composables.HourlyCardCollapsed (HourlyComposables.kt:138)");
        }
        Modifier.Companion companionModifier = Modifier.Companion;
        Modifier fillWidth = x.h1_2.n(companionModifier, 0.0f, 1, null);
        SpacingDimens spacingDimens = SpacingDimens.INSTANCE;
        // Horizontal and vertical padding both come from SpacingDimens keyed on isTablet, so the
        // two form factors get different insets.
        Modifier paddedModifier = PaddingKt.padding(fillWidth, PrimitiveResources_androidKt.dimensionResource(spacingDimens.horizontalPadding(isTablet), startedComposer, 0), PrimitiveResources_androidKt.dimensionResource(spacingDimens.verticalPadding(isTablet), startedComposer, 0));
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal horizontalArrangement = arrangement.getSpaceBetween();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical centerVertically = alignment.getCenterVertically();
        startedComposer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, startedComposer, 54);
        startedComposer.startReplaceableGroup(-1323940314);
        Density density = (Density) startedComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) startedComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) startedComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializer = LayoutKt.materializerOf(paddedModifier);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(constructor);
        } else {
            startedComposer.useNode();
        }
        startedComposer.disableReusing();
        Composer rowUpdater = m0.m2_2.a(startedComposer);
        m0.m2_2.b(rowUpdater, rowPolicy, companion.getSetMeasurePolicy());
        m0.m2_2.b(rowUpdater, density, companion.getSetDensity());
        m0.m2_2.b(rowUpdater, layoutDirection, companion.getSetLayoutDirection());
        m0.m2_2.b(rowUpdater, viewConfiguration, companion.getSetViewConfiguration());
        startedComposer.enableReusing();
        materializer.invoke(m0.r1_2.a(m0.r1_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        String period = model.getPeriod();
        startedComposer.startReplaceableGroup(193112198);
        if (period != null) {
            // Defaults mask 2 makes drawTimestamp use alpha 1.0 instead of the 0.0f passed. The
            // shift converts the isTablet bits to drawTimestamp's third-parameter slot.
            drawTimestamp(period, 0.0f, isTablet, startedComposer, changed << 3 & 0x380, 2);
        }
        startedComposer.endReplaceableGroup();
        SpacerKt.Spacer(x.h1_2.x(companionModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, startedComposer, 0)), startedComposer, 0);
        Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
        startedComposer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, startedComposer, 48);
        startedComposer.startReplaceableGroup(-1323940314);
        Density columnDensity = (Density) startedComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection columnLayoutDirection = (LayoutDirection) startedComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration columnViewConfiguration = (ViewConfiguration) startedComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0 columnConstructor = companion.getConstructor();
        Function3 columnMaterializer = LayoutKt.materializerOf(companionModifier);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(columnConstructor);
        } else {
            startedComposer.useNode();
        }
        startedComposer.disableReusing();
        Composer columnUpdater = m0.m2_2.a(startedComposer);
        m0.m2_2.b(columnUpdater, columnPolicy, companion.getSetMeasurePolicy());
        m0.m2_2.b(columnUpdater, columnDensity, companion.getSetDensity());
        m0.m2_2.b(columnUpdater, columnLayoutDirection, companion.getSetLayoutDirection());
        m0.m2_2.b(columnUpdater, columnViewConfiguration, companion.getSetViewConfiguration());
        startedComposer.enableReusing();
        columnMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        String weatherIconUrl = model.getWeatherIconUrl();
        String temperature = model.getTemperature();
        // Moves the isTablet change bits from this function's second parameter slot to the third
        // slot used by the callees: 0x70 << 3 = 0x380. Reordering the callees' parameters would
        // require a different shift.
        int tabletFlags = changed << 3 & 0x380;
        WeatherDetailsCommonComposables.WeatherIconAndTemperature(weatherIconUrl, temperature, isTablet, false, startedComposer, tabletFlags, 8);
        WeatherDetailsCommonComposables.FeelsLikeText(model.getFeelsLike(), 0.0f, isTablet, false, startedComposer, tabletFlags, 10);
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        SpacerKt.Spacer(x.h1_2.x(companionModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, startedComposer, 0)), startedComposer, 0);
        // isTablet is the fourth parameter of PrecipitationDetails, so its bits are shifted twice
        // as far: 0x70 << 6 = 0x1c00.
        WeatherDetailsCommonComposables.PrecipitationDetails(model.getPop(), model.getRain(), model.getSnow(), isTablet, startedComposer, changed << 6 & 0x1c00, 0);
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class CollapsedRestart extends Lambda implements Function2 {
                CollapsedRestart() {
                    super(2);
                }

                public final void update(Composer updateComposer, int updateChanged) {
                    HourlyComposablesKt.HourlyCardCollapsed(model, isTablet, updateComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    update((Composer) p1, ((Number) p2).intValue());
                    return Unit2.INSTANCE;
                }
            }
            scope.updateScope(new CollapsedRestart());
        }
    }

    /**
     * Draws the hour label with the theme's on-surface text style at the given alpha. alpha
     * defaults to 1.0 and isTablet to false when their defaults bits are set.
     */
    private static final void drawTimestamp(final String text, float alpha, boolean isTablet, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer startedComposer = composer.startRestartGroup(662807844);
        // For each parameter, a defaulted value counts as static and is never compared. Otherwise,
        // if the caller gave no change bits, the value is compared against the last composition.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (startedComposer.changed(text) ? 4 : 2) | changed;
        }
        int alphaDefault = defaults & 2;
        if (alphaDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(alpha) ? 32 : 16;
        }
        int tabletDefault = defaults & 4;
        if (tabletDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.changed(isTablet) ? 256 : 128;
        }
        // Skip the body only when the call was not forced and all three arguments are reported
        // unchanged, including those just resolved by comparison above. Any other bit pattern
        // redraws the text.
        if ((dirty & 731) == 146 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip test, so a skipped call never needs them.
            if (alphaDefault != 0) {
                alpha = 1.0f;
            }
            if (tabletDefault != 0) {
                isTablet = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(662807844, dirty, -1, "com.rensavel.android.features.weather.hourly.composables.Timestamp (HourlyComposables.kt:180)");
            }
            TextStyle style;
            if (isTablet) {
                startedComposer.startReplaceableGroup(-727005019);
                // The tablet branch starts from a different typography getter than the phone
                // branch. Color mask 14 replaces only alpha, and style mask 4194302 replaces only
                // the color.
                style = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(startedComposer, MaterialTheme.$stable).getBodyMedium(), d1.d2_2.k(d1.d2_2.b.f(), alpha, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                startedComposer.endReplaceableGroup();
            } else {
                startedComposer.startReplaceableGroup(-727004917);
                style = TextStyle.copy$default(MaterialTheme.INSTANCE.getTypography(startedComposer, MaterialTheme.$stable).getBodySmall(), Color.copy$default(d1.d2_2.b.f(), alpha, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                startedComposer.endReplaceableGroup();
            }
            // Only the text's own change bits (mask 14) are forwarded. Text recomposes when the
            // label changes even if the style does not.
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, startedComposer, dirty & 14, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // The resolved alpha and isTablet are captured, but the original defaults mask is
            // replayed too. A defaulted value is therefore reset again on restart.
            final float restartAlpha = alpha;
            final boolean restartIsTablet = isTablet;
            final class TimestampRestart extends Lambda implements Function2 {
                TimestampRestart() {
                    super(2);
                }

                public final void update(Composer updateComposer, int updateChanged) {
                    // Restarts go through the public Timestamp wrapper, which calls back into
                    // drawTimestamp with the same arguments.
                    HourlyComposablesKt.Timestamp(text, restartAlpha, restartIsTablet, updateComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    update((Composer) p1, ((Number) p2).intValue());
                    return Unit2.INSTANCE;
                }
            }
            scope.updateScope(new TimestampRestart());
        }
    }

    // Public entry point to the private timestamp composable, used from lambdas
    public static final void Timestamp(String text, float alpha, boolean isTablet, Composer composer, int changed, int defaults) {
        drawTimestamp(text, alpha, isTablet, composer, changed, defaults);
    }
}
