/*
 * Builds the units-and-measurements settings card in Jetpack Compose and turns every choice made
 * on it into an event for one onEvent callback. UnitMeasurementSectionComposable looks up a
 * DropDownSetting under ALL_LOCATIONS and a LocationUnitsList under LOCATIONS_UNIT_LIST in the
 * settings map, then lays them out in a column inside ReusableSettingsCard. Each listed location
 * becomes a LocationUnitSwitch row, which pairs the location name with UnitSwitch, a
 * Celsius/Fahrenheit toggle whose thumb is positioned by animateHorizontalAlignmentAsState. Toggle
 * clicks travel up as booleans and become Temperature values. The callback classes then wrap them
 * into settings events before they reach onEvent.
 */
package app.settings.composables;

import androidx.compose.material3.e0_2;
import androidx.compose.ui.BiasAlignment;
import android.content.Context;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ripple.RippleKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.DimensionResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import collections.DropDownItems;
import collections.SettingItemMap;
import collections.SettingMapsKt;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.model.BaseText;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Static holder for the composables and their small accessors. LocationUnitSwitch,
 * UnitMeasurementSectionComposable and UnitSwitch share one shape: build per-argument change
 * flags, skip the body when the flags and the composer allow it, otherwise emit groups and nodes,
 * and finally register a restart lambda that calls the function again.
 */
public abstract class UnitMeasurementSectionComposablesKt {
    /**
     * Renders one location row: a Row holding the location string, a Spacer and a UnitSwitch that
     * is checked only for Fahrenheit. changed carries the caller's change bits, three per
     * argument, and defaults carries one bit per argument. Bits 1, 2 and 4 only alter the flags,
     * while bit 8 also replaces the modifier with Modifier.Companion. The switch's boolean is
     * mapped back to Fahrenheit or Celcius before onTemperatureChanged sees it.
     */
    private static final void LocationUnitSwitch(final String location, final Temperature currentTemperature, final Function1 onTemperatureChanged, Modifier modifier, Composer composer, final int changed, final int defaults) {
        Modifier modifier2;
        int flags = changed;
        Composer startRestartGroup = composer.startRestartGroup(-771794496);
        // Slots use these masks: location 14, currentTemperature 112, onTemperatureChanged 896,
        // modifier 7168. A slot the caller already filled is kept. An empty slot is filled from
        // the composer, with the low code (2, 16, 128, 1024) for unchanged and the code above it
        // (4, 32, 256, 2048) for changed. A defaulted argument gets both codes together (6, 48,
        // 384, 3072).
        int i2 = defaults & 1;
        if (i2 != 0) {
            flags = changed | 6;
        } else if ((changed & 14) == 0) {
            flags = (startRestartGroup.changed(location) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 112) == 0) {
            flags |= startRestartGroup.changed(currentTemperature) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 896) == 0) {
            // changedInstance compares by reference, so a caller passing a new lambda object on
            // every call always marks this slot changed.
            flags |= startRestartGroup.changedInstance(onTemperatureChanged) ? 256 : 128;
        }
        int i3 = defaults & 8;
        if (i3 != 0) {
            modifier2 = modifier;
            flags |= 3072;
        } else {
            modifier2 = modifier;
            if ((changed & 7168) == 0) {
                flags |= startRestartGroup.changed(modifier2) ? 2048 : 1024;
            }
        }
        // Skip test: under mask 5851 the flags must equal 1170 = 2 + 16 + 128 + 1024. Bit 0 must
        // be clear, and each slot must have its low bit set and its top bit clear; the middle bit
        // is not tested, so default codes pass too. Example: a new location name gives its slot 4,
        // the masked value drops to 1168, and the body runs.
        if ((flags & 5851) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Substituted only after the skip test. If the body is skipped, modifier2 keeps the
            // passed value, and the defaults bits sent again on restart let the fallback apply on
            // that later call.
            if (i3 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-771794496, flags, -1, "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.LocationUnitSwitch (UnitMeasurementSectionComposables.kt:120)");
            }
            int i4 = (flags >> 9) & 14;
            // Opens the Row. This group, the -1323940314 group, the reusable node and the
            // 2058660585 group are closed in reverse order after the switch; any emitted call
            // added or moved must keep that pairing.
            startRestartGroup.startReplaceableGroup(693286680);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, companion.getTop(), startRestartGroup, ((i4 >> 3) & 112) | ((i4 >> 3) & 14));
            startRestartGroup.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals and
            // are handed, each with its ComposeUiNode setter, to the updater calls below.
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(modifier2);
            int materializerFlags = ((((i4 << 3) & 112) << 9) & 7168) | 6;
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // A new layout node is created only while the composer is inserting fresh content; on
            // later runs useNode picks up the node made earlier.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            startRestartGroup.disableReusing();
            Composer updater = m0.m2_2.a(startRestartGroup);
            m0.m2_2.b(updater, rowMeasurePolicy, companion2.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, companion2.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, companion2.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, companion2.getSetViewConfiguration());
            startRestartGroup.enableReusing();
            // modifier2, either the caller's modifier or the Modifier.Companion fallback, is
            // materialized for this node before the row's children are emitted.
            materializerOf.invoke(m0.r1_2.a(m0.r1_2.b(startRestartGroup)), startRestartGroup, (materializerFlags >> 3) & 112);
            startRestartGroup.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The location string is passed with the color_on_secondary colour resource and the
            // theme's bodyMedium style; flags & 14 forwards only the location's slot of the change
            // flags.
            androidx.compose.material3.b1_2.b(location, null, ColorResources_androidKt.colorResource(R.color.color_on_secondary, startRestartGroup, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(startRestartGroup, MaterialTheme.$stable).getBodyMedium(), startRestartGroup, flags & 14, 0, 65530);
            SpacerKt.Spacer(x.e1_2.a(rowScopeInstance, Modifier.Companion, 1.0f, false, 2, null), startRestartGroup, 0);
            // Checked means Fahrenheit; any other Temperature, Celcius included, gives an
            // unchecked switch.
            boolean z = currentTemperature == Temperature.Fahrenheit;
            // The toggle callback is rebuilt only on first composition or when
            // onTemperatureChanged changes. While the parent passes the same callback, UnitSwitch
            // receives the same instance and its changedInstance check sees no change.
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean changed3 = startRestartGroup.changed(onTemperatureChanged);

            Object localObject = startRestartGroup.rememberedValue();
            if (changed3 || localObject == Composer.Companion.getEmpty()) {
                final class TemperatureSwitchCallback extends Lambda implements Function1 {



                    TemperatureSwitchCallback() {
                        super(1);
                    }

                    public final void onSwitchChanged(boolean z) {
                        // Inverse of z above: true maps to Fahrenheit and false to Celcius.
                        onTemperatureChanged.invoke(z ? Temperature.Fahrenheit : Temperature.Celcius);
                    }

                    @Override // kotlin.jvm.functions.Function1
                    public Object invoke(Object obj) {
                        onSwitchChanged(((Boolean) obj).booleanValue());
                        return Unit.INSTANCE;
                    }
                }
                localObject = new TemperatureSwitchCallback();
                startRestartGroup.updateRememberedValue(localObject);
            }
            startRestartGroup.endReplaceableGroup();
            // Zero change bits make UnitSwitch compare every argument itself, and defaults 1 makes
            // it replace the null modifier with Modifier.Companion.
            UnitSwitch(null, z, (Function1) localObject, startRestartGroup, 0, 1);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A restart lambda is registered only when the composer returns a scope. It calls
        // invokeLocationUnitSwitch with the captured arguments, the caller's changed bits plus bit
        // 0 passed through updateChangedFlags, and the original defaults.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier2 is reassigned above, so Java needs this separate single-assignment copy
            // before the local class can capture it.
            Modifier capturedModifier = modifier2;
            final class LocationUnitSwitchUpdate extends Lambda implements Function2 {



                LocationUnitSwitchUpdate() {
                    super(2);
                }

                public final void update(Composer innerComposer, int innerChanged) {
                    invokeLocationUnitSwitch(location, currentTemperature, onTemperatureChanged, capturedModifier, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override // kotlin.jvm.functions.Function2
                public Object invoke(Object o, Object o2) {
                    update((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new LocationUnitSwitchUpdate());
        }
    }

    /**
     * Entry point for the card: settings is looked up by SettingType, and onEvent receives the
     * events from both the drop-down and every location switch. Missing or wrongly typed entries
     * do not fail. The drop-down gets a null current value and empty items, and the location list
     * becomes empty, so no rows are drawn. Each element of a present location list must be a
     * UnitSwitchSetting, because the loop casts it.
     */
    public static final void UnitMeasurementSectionComposable(final SettingItemMap settings, final Function1 onEvent, Composer composer, final int i) {
        int flags;
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer composer2 = composer.startRestartGroup(605978377);
        // Only two slots: settings at mask 14, compared with changed (by equality), and onEvent at
        // mask 112, compared by reference with changedInstance.
        if ((i & 14) == 0) {
            flags = (composer2.changed(settings) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 112) == 0) {
            flags |= composer2.changedInstance(onEvent) ? 32 : 16;
        }
        // Runs the body unless the flags under mask 91 equal 18 = 2 + 16 and the composer allows
        // skipping. Each slot needs its low bit without its top bit, and bit 0 must be clear.
        // Example: a settings map unequal to the last one gives slot code 4, the masked value
        // becomes 16, and the card is rebuilt.
        if ((flags & 91) != 18 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(605978377, i, -1, "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.UnitMeasurementSectionComposable (UnitMeasurementSectionComposables.kt:48)");
            }
            // Context is read once here, outside the card lambda, and captured by it so BaseText
            // labels and values can be turned into strings.
            final Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // These two values become the second and fourth arguments of PaddingKt.d below; the
            // first and third are spacing_xs, read again inline.
            float dimensionResource = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xs, composer2, 0);
            float dimensionResource2 = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_s, composer2, 0);
            // The card's content, run with a ColumnScope receiver. It captures settings, context
            // and onEvent from this call, and composableLambda wraps it under key -1578719700, the
            // same key its trace event uses.
            final class UnitMeasurementCardContent extends Lambda implements Function3 {


                UnitMeasurementCardContent() {
                    super(3);
                }

                public final void content(ColumnScope ReusableSettingsCard, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(ReusableSettingsCard, "$this$ReusableSettingsCard");
                    // Skip test for the content: 81 = 64 + 16 + 1, so the slot at bits 4-6 must
                    // hold only its low bit 16 and bit 0 must be clear; the receiver slot at bits
                    // 1-3 is not tested.
                    if ((innerChanged & 81) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1578719700, innerChanged, -1, "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.UnitMeasurementSectionComposable.<anonymous> (UnitMeasurementSectionComposables.kt:61)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        float dimensionResource3 = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xs, innerComposer, 0);
                        // columnModifier is materialized onto the column node below, so everything
                        // chained into it applies to the drop-down, the divider and all rows
                        // together.
                        Modifier columnModifier = BackgroundKt.c(x.u0_2.m(companion, 0.0f, dimensionResource3, 0.0f, 0.0f, 13, null), ColorResources_androidKt.colorResource(R.color.settings_location_unit_background, innerComposer, 0), RoundedCornerShapeKt.e(x.u0_2.m(8)));
                        Map map = settings;
                        Context context2 = context;
                        Function1 eventHandler = onEvent;
                        innerComposer.startReplaceableGroup(-483455358);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        Density density = (Density) innerComposer.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection layoutDirection = (LayoutDirection) innerComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration viewConfiguration = (ViewConfiguration) innerComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                        Function0 constructor = companion2.getConstructor();
                        Function3 materializerOf = LayoutKt.materializerOf(columnModifier);
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        } else {
                            innerComposer.useNode();
                        }
                        innerComposer.disableReusing();
                        Composer updater = m0.m2_2.a(innerComposer);
                        m0.m2_2.b(updater, columnMeasurePolicy, companion2.getSetMeasurePolicy());
                        m0.m2_2.b(updater, density, companion2.getSetDensity());
                        m0.m2_2.b(updater, layoutDirection, companion2.getSetLayoutDirection());
                        m0.m2_2.b(updater, viewConfiguration, companion2.getSetViewConfiguration());
                        innerComposer.enableReusing();
                        materializerOf.invoke(m0.r1_2.a(m0.r1_2.b(innerComposer)), innerComposer, 0);
                        innerComposer.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        SpacerKt.Spacer(SizeKt.o(companion, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_s, innerComposer, 0)), innerComposer, 0);
                        SettingItem.SettingType settingType = SettingItem.SettingType.ALL_LOCATIONS;
                        // Map.get gives null for an absent key, and the instanceof check also
                        // nulls an entry of another type. dropDownSetting is therefore null in
                        // both cases instead of the cast throwing.
                        Object obj = map.get(settingType);
                        if (!(obj instanceof SettingItem.DropDownSetting)) {
                            obj = null;
                        }
                        SettingItem.DropDownSetting dropDownSetting = (SettingItem.DropDownSetting) obj;
                        Modifier dropDownPadding = x.u0_2.m(companion, p2.h_2.m(16), 0.0f, p2.h_2.m(22), 0.0f, 10, null);
                        String stringResource = StringResources_androidKt.stringResource(R.string.settings_all_locations, innerComposer, 0);
                        // The current value is resolved with the captured Context; if the setting
                        // or its value is missing, the drop-down gets a null string.
                        BaseText currentValue = dropDownSetting != null ? dropDownSetting.getCurrentValue() : null;
                        String string = currentValue != null ? currentValue.getString(context2) : null;
                        DropDownItems dropDownItems = dropDownSetting != null ? dropDownSetting.getDropDownItems() : null;
                        // Falls back to emptyDropDownItems(), so SettingsDropDownComposable always
                        // receives a non-null DropDownItems.
                        if (dropDownItems == null) {
                            dropDownItems = SettingMapsKt.emptyDropDownItems();
                        }
                        // Remembered with no key. The callback built on first composition is kept
                        // for this call site, together with the eventHandler it captured then,
                        // whatever onEvent later runs pass.
                        innerComposer.startReplaceableGroup(-492369756);
                        Object localObject = innerComposer.rememberedValue();
                        if (localObject == Composer.Companion.getEmpty()) {
                            localObject = new AllLocationsSelectionCallback(eventHandler);
                            innerComposer.updateRememberedValue(localObject);
                        }
                        innerComposer.endReplaceableGroup();
                        // The string AllLocationsUnitSetting and the flags (BaseText.$stable << 6)
                        // | 224256 are passed through unchanged; the final 0 leaves all defaults
                        // bits clear.
                        SettingsDropDownComposableKt.SettingsDropDownComposable(stringResource, string, dropDownItems, (Function1) localObject, dropDownPadding, "AllLocationsUnitSetting", innerComposer, (BaseText.$stable << 6) | 224256, 0);
                        SpacerKt.Spacer(SizeKt.o(companion, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_s, innerComposer, 0)), innerComposer, 0);
                        DividerKt.a(null, 0.0f, d1.d2_2.k(ColorResources_androidKt.colorResource(R.color.settings_divider_color, innerComposer, 0), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), innerComposer, 0, 3);
                        SpacerKt.Spacer(SizeKt.o(companion, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_s, innerComposer, 0)), innerComposer, 0);
                        // Same tolerant lookup for LOCATIONS_UNIT_LIST: without a
                        // LocationUnitsList, locations falls back to an empty list and the loop
                        // draws nothing.
                        Object obj2 = map.get(SettingItem.SettingType.LOCATIONS_UNIT_LIST);
                        if (!(obj2 instanceof SettingItem.LocationUnitsList)) {
                            obj2 = null;
                        }
                        SettingItem.LocationUnitsList locationUnitsList = (SettingItem.LocationUnitsList) obj2;
                        List locations = locationUnitsList != null ? locationUnitsList.getLocations() : null;
                        if (locations == null) {
                            locations = CollectionsKt.emptyList();
                        }
                        innerComposer.startReplaceableGroup(37728386);
                        // i4 is a manual index kept beside the for-each, with i5 holding the next
                        // value. throwIndexOverflow fires if the counter wraps to a negative value
                        // after more than Integer.MAX_VALUE elements. The index serves only the
                        // last-row test.
                        int i4 = 0;
                        for (Object next : locations) {
                            int i5 = i4 + 1;
                            if (i4 < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            // Casts each element, so a list holding anything but UnitSwitchSetting
                            // throws ClassCastException here.
                            SettingItem.UnitSwitchSetting unitSwitchSetting = (SettingItem.UnitSwitchSetting) next;
                            Modifier.Companion companion3 = Modifier.Companion;
                            Modifier rowPadding = PaddingKt.k(companion3, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xs, innerComposer, 0), 0.0f, 2, null);
                            // The row label comes from the setting's BaseText location, resolved
                            // with the captured Context on every run.
                            String string2 = unitSwitchSetting.getLocation().getString(context2);
                            Temperature currentValue2 = unitSwitchSetting.getCurrentValue();
                            Temperature currentValue3 = unitSwitchSetting.getCurrentValue();
                            // The per-row callback is rebuilt only when this row's temperature
                            // changes. Otherwise the remembered instance is reused, still holding
                            // the UnitSwitchSetting and eventHandler captured when it was built.
                            // Remembered values are matched by position in the group, so each
                            // iteration reads the slot at its own place in the loop.
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean changed = innerComposer.changed(currentValue3);
                            Object localObject2 = innerComposer.rememberedValue();
                            if (changed || localObject2 == Composer.Companion.getEmpty()) {
                                localObject2 = new LocationUnitSwitchCallback(eventHandler, unitSwitchSetting);
                                innerComposer.updateRememberedValue(localObject2);
                            }
                            innerComposer.endReplaceableGroup();
                            // Zero change bits make LocationUnitSwitch compare every argument
                            // itself, and zero defaults keep rowPadding as its modifier.
                            UnitMeasurementSectionComposablesKt.invokeLocationUnitSwitch(string2, currentValue2, (Function1) localObject2, rowPadding, innerComposer, 0, 0);

                            // Spacing between rows, but not after the last one
                            if (i4 != CollectionsKt.getLastIndex(locations)) {
                                // For three locations getLastIndex is 2, so rows 0 and 1 get this
                                // spacer and row 2 does not; a single location gets none.
                                SpacerKt.Spacer(x.h1_2.o(companion3, p2.h_2.m(40)), innerComposer, 6);

                            }
                            // Advanced only after the last-row test, so that test sees the index
                            // of the row just drawn.
                            i4 = i5;
                        }
                        innerComposer.endReplaceableGroup();
                        // A Spacer with the spacing_m value ends the column, after the last row or
                        // directly after the divider's Spacer when there are no rows.
                        SpacerKt.Spacer(SizeKt.o(Modifier.Companion, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_m, innerComposer, 0)), innerComposer, 0);
                        // Closes, in reverse order, the 2058660585 group, the reusable node, the
                        // -1323940314 group and the -483455358 group opened for the column; each
                        // start above needs exactly one of these ends.
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }



                @Override // kotlin.jvm.functions.Function3
                public Object invoke(Object o, Object o2, Object o3) {
                    content((ColumnScope) o, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

            }
            // Gives ReusableSettingsCard a PaddingKt.d value built from spacing_xs and the two
            // values read earlier, plus the settings_units_and_measurements title. The content is
            // wrapped by composableLambda with tracking on, and 384 is passed as its change flags.
            FragmentSettingsComposableKt.ReusableSettingsCard(PaddingKt.d(DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xs, composer2, 0), dimensionResource, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xs, composer2, 0), dimensionResource2), StringResources_androidKt.stringResource(R.string.settings_units_and_measurements, composer2, 0), ComposableLambdaKt.composableLambda(composer2, -1578719700, true, new UnitMeasurementCardContent()), composer2, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // Restart lambda for the section: calls it again with the captured settings and onEvent,
        // passing i with bit 0 added through updateChangedFlags.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class UnitMeasurementSectionUpdate extends Lambda implements Function2 {



                UnitMeasurementSectionUpdate() {
                    super(2);
                }

                public final void update(Composer innerComposer, int innerChanged) {
                    UnitMeasurementSectionComposable(settings, onEvent, innerComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }

                @Override // kotlin.jvm.functions.Function2
                public Object invoke(Object o, Object o2) {
                    update((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new UnitMeasurementSectionUpdate());
        }
    }

    /**
     * Builds the toggle: a Box track whose click action reports !z to onCheckedChange. The track
     * holds a thumb Box, positioned by an animated horizontal bias, and a Row with the
     * settings_celcius and settings_fahrenheit strings. z is the checked state, true meaning
     * Fahrenheit as LocationUnitSwitch passes it. The switch keeps no checked state of its own, so
     * after a click it moves only when the caller composes it again with the new z.
     */
    private static final void UnitSwitch(Modifier modifier, final boolean z, final Function1 onCheckedChange, Composer composer, final int i, final int i2) {
        Modifier modifier2;
        int changed;
        Composer startRestartGroup = composer.startRestartGroup(385853166);
        // Flag slots: modifier at mask 14 with defaults bit 1, z at 112 compared as a boolean, and
        // onCheckedChange at 896 compared by reference. Defaults bits 2 and 4 only set the fixed
        // codes 48 and 384.
        int i4 = i2 & 1;
        if (i4 != 0) {
            changed = i | 6;
            modifier2 = modifier;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            changed = i | (startRestartGroup.changed(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
            changed = i;
        }
        if ((i2 & 2) != 0) {
            changed |= 48;
        } else if ((i & 112) == 0) {
            changed |= startRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            changed |= 384;
        } else if ((i & 896) == 0) {
            changed |= startRestartGroup.changedInstance(onCheckedChange) ? 256 : 128;
        }
        // Skips only when the flags under mask 731 = 512 + 128 + 64 + 16 + 8 + 2 + 1 equal 146 = 2
        // + 16 + 128. Example: a flipped z gives its slot 32, the masked value falls to 130, and
        // the switch is redrawn.
        if ((changed & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(385853166, changed, -1, "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.UnitSwitch (UnitMeasurementSectionComposables.kt:145)");
            }
            // The value built from 48 is used only for the thumb's modifier below.
            float dp = p2.h_2.m(48);
            // One MutableInteractionSource is remembered per call site with no key. It is passed
            // both to the track modifier, alongside the click action, and to
            // IndicationKt.indication on the thumb, so both use the same source.
            startRestartGroup.startReplaceableGroup(-492369756);
            Object localObject2 = startRestartGroup.rememberedValue();
            if (localObject2 == Composer.Companion.getEmpty()) {
                localObject2 = InteractionSourceKt.MutableInteractionSource();
                startRestartGroup.updateRememberedValue(localObject2);
            }
            startRestartGroup.endReplaceableGroup();
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) localObject2;
            // The track starts from the caller's modifier, sized from its children's maximum
            // intrinsic width, and takes the settings_switch_track colour resource.
            Modifier trackBackground = t.i_2.c(IntrinsicKt.width(modifier2, IntrinsicSize.Max), ColorResources_androidKt.colorResource(R.color.settings_switch_track, startRestartGroup, 0), d0.i_2.e(p2.h_2.m(14)));
            Boolean valueOf = Boolean.valueOf(z);
            startRestartGroup.startReplaceableGroup(511388516);
            // Keyed on both onCheckedChange and z; without z, a kept action would go on reporting
            // the negation of an old value. The non-short-circuit | makes both changed calls run
            // every time, keeping the composer's remembered slots in step.
            boolean anyChanged = startRestartGroup.changed(onCheckedChange) | startRestartGroup.changed(valueOf);
            Object localObject3 = startRestartGroup.rememberedValue();
            if (anyChanged || localObject3 == Composer.Companion.getEmpty()) {
                final class UnitSwitchClickAction extends Lambda implements Function0 {


                    UnitSwitchClickAction() {
                        super(0);
                    }

                    public final void onClick() {
                        // Example: with z true (Fahrenheit) a click sends false, which
                        // LocationUnitSwitch turns into Celcius.
                        onCheckedChange.invoke(!z);
                    }

                    @Override // kotlin.jvm.functions.Function0
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                localObject3 = new UnitSwitchClickAction();
                startRestartGroup.updateRememberedValue(localObject3);
            }
            startRestartGroup.endReplaceableGroup();
            Modifier clickableTrack = t.p_2.c(trackBackground, mutableInteractionSource, null, false, null, null, (Function0) localObject3, 28, null);
            startRestartGroup.startReplaceableGroup(733328855);
            Alignment.Companion companion = Alignment.Companion;
            // The track is a Box whose unaligned children sit at the top-start corner, with min
            // constraints not propagated.
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), false, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(clickableTrack);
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
            m0.m2_2.b(updater, rememberBoxMeasurePolicy, companion2.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, companion2.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, companion2.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, companion2.getSetViewConfiguration());
            startRestartGroup.enableReusing();
            materializerOf.invoke(m0.r1_2.a(m0.r1_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Boolean valueOf2 = Boolean.valueOf(z);
            // The target is remembered keyed on z, so a new state holding 1.0 or -1.0 is created
            // only when the checked state flips.
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean changed2 = startRestartGroup.changed(valueOf2);

            // Horizontal bias of the thumb: 1 when Fahrenheit is selected, -1 for Celsius
            Object localObject5 = startRestartGroup.rememberedValue();
            if (changed2 || localObject5 == Composer.Companion.getEmpty()) {
                localObject5 = m0.a2_2.e(z ? 1.0f : -1.0f, null, 2, null);
                startRestartGroup.updateRememberedValue(localObject5);
            }
            startRestartGroup.endReplaceableGroup();
            // The target is read out of its state and animated. The returned State holds a
            // BiasAlignment, so for z true the thumb heads toward the end edge (bias 1) and for
            // false toward the start edge (bias -1).
            State rememberAnimatedBias = animateHorizontalAlignmentAsState(getFloatStateValue((MutableState) localObject5), startRestartGroup, 0);
            Modifier.Companion companion3 = Modifier.Companion;
            Modifier thumbSize = x.h1_2.j(x.h1_2.x(companion3, dp), 0.0f, 1, null);
            float f = 13;
            // The animated alignment is read during composition, so each change of the derived
            // BiasAlignment recomposes UnitSwitch. The thumb also takes an indication bound to the
            // shared interaction source.
            Modifier thumb = x.u0_2.i(IndicationKt.indication(boxScope.align(ClipKt.clip(thumbSize, d0.i_2.e(p2.h_2.m(f))), getAlignmentStateValue(rememberAnimatedBias)), mutableInteractionSource, k0.n_2.e(true, 0.0f, 0L, startRestartGroup, 6, 6)), p2.h_2.m(1));
            e0_2 materialTheme = e0_2.a;
            int stable = MaterialTheme.$stable;
            BoxKt.Box(t.i_2.c(thumb, materialTheme.a(startRestartGroup, stable).l(), d0.i_2.e(p2.h_2.m(f))), startRestartGroup, 0);
            // The label Row is the Box's second child. It sits at the top-start corner while the
            // thumb uses its own alignment, and because it comes later it draws over the thumb.
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), companion.getTop(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            Density density2 = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 constructor2 = companion2.getConstructor();
            Function3 materializerOf2 = LayoutKt.materializerOf(companion3);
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
            long celsiusColor;
            // Each label takes the materialTheme colour when it names the selected unit and
            // settings_switch_text otherwise: z false gives Celsius the theme colour, z true gives
            // it to Fahrenheit. Each branch opens its own group key, so flipping z swaps groups
            // instead of reusing the other branch's slots.
            if (!z) {
                startRestartGroup.startReplaceableGroup(-1110539436);
                celsiusColor = materialTheme.a(startRestartGroup, stable).v();
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(-1110539365);
                celsiusColor = ColorResources_androidKt.colorResource(R.color.settings_switch_text, startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup();
            }
            long fahrenheitColor;
            if (z) {
                startRestartGroup.startReplaceableGroup(-1110539235);
                fahrenheitColor = materialTheme.a(startRestartGroup, stable).v();
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(-1110539164);
                fahrenheitColor = ColorResources_androidKt.colorResource(R.color.settings_switch_text, startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup();
            }
            float dimensionResource = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xs, startRestartGroup, 0);
            float dp2 = 3;
            Modifier celsiusPadding = x.u0_2.m(companion3, dimensionResource, p2.h_2.m(dp2), 0.0f, p2.h_2.m(dp2), 4, null);
            TextStyle celsiusStyle = materialTheme.c(startRestartGroup, stable).getTitleLarge();
            androidx.compose.material3.b1_2.b(StringResources_androidKt.stringResource(R.string.settings_celcius, startRestartGroup, 0), celsiusPadding, celsiusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, celsiusStyle, startRestartGroup, 0, 0, 65528);
            SpacerKt.Spacer(x.h1_2.x(companion3, p2.h_2.m(34)), startRestartGroup, 6);
            float dimensionResource2 = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_s, startRestartGroup, 0);
            Modifier fahrenheitPadding = x.u0_2.m(companion3, 0.0f, p2.h_2.m(dp2), dimensionResource2, p2.h_2.m(dp2), 1, null);
            TextStyle fahrenheitStyle = materialTheme.c(startRestartGroup, stable).getTitleLarge();
            androidx.compose.material3.b1_2.b(StringResources_androidKt.stringResource(R.string.settings_fahrenheit, startRestartGroup, 0), fahrenheitPadding, fahrenheitColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fahrenheitStyle, startRestartGroup, 0, 0, 65528);
            // The first four closing calls finish the label Row and the next four finish the track
            // Box, each in reverse order of its opening calls.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Restart lambda for UnitSwitch: calls invokeUnitSwitch with the captured arguments, i
        // plus bit 0 through updateChangedFlags, and the original defaults i2.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier capturedModifier = modifier2;
            final class UnitSwitchRecomposeBlock extends Lambda implements Function2 {


                UnitSwitchRecomposeBlock() {
                    super(2);
                }

                public final void update(Composer composer2, int i5) {
                    invokeUnitSwitch(capturedModifier, z, onCheckedChange, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override // kotlin.jvm.functions.Function2
                public Object invoke(Object o, Object o2) {
                    update((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new UnitSwitchRecomposeBlock());
        }
    }

    /**
     * Unboxes the remembered target bias; the state must hold a Number.
     */
    private static final float getFloatStateValue(MutableState state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Reads the derived alignment, which holds the BiasAlignment built in
     * animateHorizontalAlignmentAsState.
     */
    private static final BiasAlignment getAlignmentStateValue(State state) {
        return (BiasAlignment) state.getValue();
    }


    /**
     * Public bridge to the private LocationUnitSwitch, called by the section's row loop and by
     * LocationUnitSwitch's own restart lambda.
     */
    public static final void invokeLocationUnitSwitch(String str, Temperature temperature, Function1 onTemperatureChanged, Modifier modifier, Composer composer, int i, int i2) {
        LocationUnitSwitch(str, temperature, onTemperatureChanged, modifier, composer, i, i2);
    }

    /**
     * Public bridge to the private UnitSwitch, called from its restart lambda.
     */
    public static final void invokeUnitSwitch(Modifier modifier, boolean z, Function1 onCheckedChange, Composer composer, int i, int i2) {
        UnitSwitch(modifier, z, onCheckedChange, composer, i, i2);
    }

    /**
     * Public bridge to getAnimatedBiasValue, called from the derived-state lambda in
     * animateHorizontalAlignmentAsState.
     */
    public static final float getAnimatedBias(State state) {
        return getAnimatedBiasValue(state);
    }

    /**
     * Turns a target bias into a State of BiasAlignment. animateFloatAsState moves toward
     * biasValue whenever it changes, and a derivedStateOf built once maps each animated float f to
     * BiasAlignment(f, 0); vertical bias 0 keeps the thumb vertically centred. The whole body runs
     * in one replaceable group that is closed just before returning.
     */
    private static final State animateHorizontalAlignmentAsState(float biasValue, Composer composer, int changed) {
        composer.startReplaceableGroup(745707954);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(745707954, changed, -1, "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.animateHorizontalAlignmentAsState (UnitMeasurementSectionComposables.kt:225)");
        }

        // (changed & 14) forwards only the caller's change slot for biasValue; the string argument
        // is the empty label.
        final State animatedBias = AnimateAsStateKt.animateFloatAsState(biasValue, null, 0.0f, "", null, composer, (changed & 14) | 3072, 22);
        composer.startReplaceableGroup(-492369756);
        // Alignment derived from the animated horizontal bias
        Object localObject = composer.rememberedValue();
        // Built once per call site with no key. The derived state reads animatedBias inside its
        // lambda, so it recomputes whenever that animated value changes, and it hands readers a
        // new BiasAlignment only when the result differs.
        if (localObject == Composer.Companion.getEmpty()) {
            final class AnimatedBiasInitializer extends Lambda implements Function0 {


                AnimatedBiasInitializer() {
                    super(0);
                }

                @Override // kotlin.jvm.functions.Function0
                public final BiasAlignment invoke() {
                    // Example: midway from -1 to 1 at 0.2, the thumb gets BiasAlignment(0.2, 0.0),
                    // slightly toward the end edge from the centre.
                    return new BiasAlignment(UnitMeasurementSectionComposablesKt.getAnimatedBias(animatedBias), 0.0f);
                }
            }
            localObject = SnapshotStateKt.derivedStateOf(new AnimatedBiasInitializer());
            composer.updateRememberedValue(localObject);
        }
        composer.endReplaceableGroup();
        State biasState = (State) localObject;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return biasState;
    }

    /**
     * Unboxes the animated float held by the State from animateFloatAsState.
     */
    private static final float getAnimatedBiasValue(State state) {
        return ((Number) state.getValue()).floatValue();
    }
}
