/*
 * Compose UI pieces for a weather details screen: a weather image with a temperature and a styled
 * degree symbol, condition and feels-like text, a precipitation column, a wind, sun-hours and
 * humidity column, and a wrapper that re-provides LocalDensity with a new font scale.
 * PrecipAndWind takes a PrecipitationAndWindModel and splits it between PrecipitationTypesList and
 * WindTypesList. Each of those drops blank fields and draws one icon, label and value row per
 * remaining value through ExpandedPrecipDataAndValue or ExpandedWindDataAndValue. A selected flag
 * and a show-label flag pass down unchanged to pick paddings, spacers and text styles. The only
 * shared state is the two read-only padding constants. Every composable opens a restart group,
 * balances every start with an end on each path, and registers a lambda that calls it again with
 * the same arguments.
 */
package dimens;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.core.model.data.PrecipitationAndWindModel;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.text.StringsKt;

import androidx.compose.material.TextKt;

import androidx.compose.ui.graphics.painter.Painter;

import app.semantics.properties.ImageLoaderComponentsKt;

import androidx.compose.ui.text.style.BaselineShift;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

/**
 * Abstract and holding only static members, so callers reach every composable through the class
 * name and never need an instance.
 */
public abstract class WeatherDetailsCommonComposables {

    /**
     * Icon padding passed to x.h1_2.t whenever the selected flag is false, and always for the
     * sun-hours icon in WindTypesList; it is computed once from p2.h_2.m(16) when the class loads.
     */
    private static final float IconPadding = p2.h_2.m(16);
    /**
     * Counterpart of IconPadding, built from p2.h_2.m(18) and chosen by every icon modifier whose
     * selected flag is true.
     */
    private static final float SelectedIconPadding = p2.h_2.m(18);

    /**
     * Shows condition with the bodySmall typography passed through y1.h0_2.c together with
     * d1.d2_2.b.f(). Argument i carries the caller's changed flags and i2 the defaults mask, where
     * bit 1 means condition was omitted and bit 2 means z was omitted. Only condition is tracked
     * for skipping, so a change in z alone does not rerun the body.
     */
    public static final void ConditionText(final String condition, boolean z, Composer composer, final int i, final int i2) {
        int i3 = i;
        // The restart group key must stay unique to this function, and every path, including the
        // skip path, must reach the endRestartGroup call below, or the slot table falls out of
        // step.
        composer = composer.startRestartGroup(72684420);
        // A defaulted condition is flagged 6 and never compared; otherwise, if the caller gave no
        // information (bits 1 to 3 all zero), the composer compares the value itself.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            // 4 marks the value as changed since the last composition and 2 as unchanged; the skip
            // test below reads these bits.
            i3 = i | (composer.changed(condition) ? 4 : 2);
        }
        // 11 keeps the force bit and the bits that tell 2 apart from 4. For example, 2 & 11 = 2
        // and 6 & 11 = 2 may both skip if the composer allows it, while 4 & 11 = 0 and 3 & 11 = 3
        // always run the body.
        if ((i3 & 11) != 2 || !composer.getSkipping()) {
            // The default for z is applied only on the path that runs the body, because the skip
            // path never reads it.
            if ((i2 & 2) != 0) {
                z = false;
            }
            // Tracing calls cost nothing unless a trace is in progress; the key passed must match
            // the restart group key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(72684420, i3, -1, "com.rensavel.android.features.weather.common.composables.ConditionText (WeatherDetailsCommonComposables.kt:170)");
            }
            // i3 & 14 hands condition's own slot to the first-argument slot of g0.q1_2.b, so that
            // call can skip by itself when condition is unchanged.
            g0.q1_2.b(condition, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), d1.d2_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), composer, i3 & 14, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps whatever this group emitted last time in place of running the body.
            composer.skipToGroupEnd();
        }
        // A null result means there is no scope to re-run, and no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // z is copied into a final local because the local class below captures it and Java
            // requires captured locals to be effectively final.
            final boolean z2 = z;
            // Compose calls this lambda to recompose ConditionText on its own; it calls the
            // function again with the captured arguments.
            class ConditionTextRestart extends Lambda implements Function2 {
                ConditionTextRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i4) {
                    // i | 1 sets the force bit so the rerun does not skip. i2 is passed unchanged,
                    // so the same defaults are applied again.
                    WeatherDetailsCommonComposables.ConditionText(condition, z2, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                /**
                 * Generic Function2 entry point: it unboxes the Integer flags, forwards to the
                 * typed invoke and returns Unit.INSTANCE, as the Kotlin function interface
                 * requires.
                 */
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ConditionTextRestart());
        }
    }

    /**
     * Draws one row: the drawable with id i, an optional label str, and obj rendered with
     * toString. i2 carries changed flags and i3 the defaults mask, where bit 8 resolves z to true
     * (label shown) and bit 16 resolves z2 to false (not selected). There is no skip test, so the
     * whole row is rebuilt on every recomposition.
     */
    public static final void ExpandedPrecipDataAndValue(final int i, final String str, final Object obj, boolean z, boolean z2, Composer composer, final int i2, final int i3) {
        float dimensionResource;
        TextStyle valueStyle;
        TextStyle mergedStyle;
        // Both null checks run before any group opens, so a null argument fails without leaving
        // groups unbalanced.
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(obj, "value");
        // The restart group key also serves as the trace key below; changing one without the other
        // breaks the match in traces.
        composer = composer.startRestartGroup(-1412888347);
        // z4 is the show-label flag and z5 the selected flag from here on; both are resolved once
        // and captured by the restart lambda.
        final boolean z4 = (i3 & 8) != 0 ? true : z;
        final boolean z5 = (i3 & 16) != 0 ? false : z2;
        // The trace receives i2 unchanged, because this function computes no dirty flags of its
        // own.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1412888347, i2, -1, "com.rensavel.android.features.weather.common.composables.ExpandedPrecipDataAndValue (WeatherDetailsCommonComposables.kt:222)");
        }
        Alignment.Companion companion = Alignment.Companion;
        Alignment.Vertical verticalAlignment = companion.getCenterVertically();
        // Row layout written out inline: an outer replaceable group, a measure policy with Start
        // arrangement and vertical centering, a node group and a content group. All four close in
        // reverse order after the value text.
        composer.startReplaceableGroup(693286680);
        Modifier.Companion companion2 = Modifier.Companion;
        Arrangement arrangement = Arrangement.INSTANCE;
        // The measure policy is rebuilt on each pass from the start arrangement and the center
        // alignment; 48 is the flag value passed with them.
        MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from the composition locals at
        // this point in the tree and written onto the layout node below.
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        // The constructor is called only when a node is being inserted; on recomposition the
        // existing node is reused.
        Function0 constructor = companion3.getConstructor();
        // The row's modifier is Modifier.Companion, so the materializer adds nothing beyond the
        // node itself.
        Function3 materializerOf = LayoutKt.materializerOf(companion2);
        // If the applier is not an Applier, invalidApplier is called before any node is created.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // createNode runs only on the first composition of this position; later passes move onto
        // the existing node with useNode.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // Reusing is switched off while the node's properties are written and switched back on
        // right after, so the writes apply to this node.
        composer.disableReusing();
        // The measure policy and the three locals, each with its ComposeUiNode setter, are handed
        // to m0.m2_2.b against the composer returned by m0.m2_2.a.
        Composer create = m0.m2_2.a(composer);
        m0.m2_2.b(create, rowMeasurePolicy2, companion3.getSetMeasurePolicy());
        m0.m2_2.b(create, density, companion3.getSetDensity());
        m0.m2_2.b(create, layoutDirection, companion3.getSetLayoutDirection());
        m0.m2_2.b(create, viewConfiguration, companion3.getSetViewConfiguration());
        composer.enableReusing();
        // The materializer runs with flag 0 before the content group opens, so the modifier is in
        // place before any child is emitted.
        materializerOf.invoke(m0.r1_2.a(m0.r1_2.b(composer)), composer, 0);
        // The content group key is shared by every inline Row and Column here; the outer group
        // keys above keep them apart.
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Tests find the icon by the decimal text of its drawable id, so two rows with the same
        // drawable share a tag. The padding grows from IconPadding to SelectedIconPadding when z5
        // is true.
        Modifier iconModifier = x.h1_2.t(TestTagKt.testTag(companion2, String.valueOf(i)), z5 ? SelectedIconPadding : IconPadding);
        // i2 & 14 passes the id's own slot to painterResource, so the painter lookup can skip when
        // the id is unchanged.
        Painter painter = PainterResources_androidKt.painterResource(i, composer, i2 & 14);
        ColorFilter.Companion colorFilterCompanion = ColorFilter.Companion;
        d1.d2_2.a_2 colorCompanion = d1.d2_2.b;
        // The icon's color filter is built from the same d1.d2_2.k call with 0.68f that tints the
        // label below, so icon and label change together if that value changes.
        ImageKt.Image(painter, null, iconModifier, null, null, 0.0f, d1.e2_2.a_2.b(colorFilterCompanion, d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0, 2, null), composer, 1572920, 56);
        // The spacer after the icon is spacing_xxxs when the label is shown and spacing_xxs when
        // it is hidden. Each branch has its own group key, so toggling z4 swaps the group instead
        // of reusing the wrong slots.
        if (z4) {
            composer.startReplaceableGroup(-19294863);
            dimensionResource = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-19294773);
            dimensionResource = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxs, composer, 0);
            composer.endReplaceableGroup();
        }
        // x.h1_2.x receives the chosen dimension; the spacer itself gets flags 0.
        SpacerKt.Spacer(x.h1_2.x(companion2, dimensionResource), composer, 0);
        // This group is opened whether or not the label is drawn, so the siblings after it keep
        // the same position in the slot table in both cases.
        composer.startReplaceableGroup(-19294656);
        if (z4) {
            // The label uses bodyMedium when selected and bodyLarge otherwise, both tinted through
            // d1.d2_2.k with 0.68f.
            if (z5) {
                composer.startReplaceableGroup(-19294514);
                mergedStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-19294420);
                mergedStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge(), d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                composer.endReplaceableGroup();
            }
            // (i2 >> 3) & 14 moves str's slot from bits 4 to 6 down to bits 1 to 3, the
            // first-argument slot of g0.q1_2.b.
            g0.q1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, mergedStyle, composer, (i2 >> 3) & 14, 0, 65534);
        }
        // The label group closes here even when z4 is false, because it was opened
        // unconditionally.
        composer.endReplaceableGroup();
        // Trailing spacer: spacing_s when selected, spacing_xxs when only the label is shown, none
        // when neither is true; selected wins over the label flag.
        if (z5) {
            composer.startReplaceableGroup(-19294335);
            SpacerKt.Spacer(SizeKt.x(companion2, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_s, composer, 0)), composer, 0);
            composer.endReplaceableGroup();
        } else if (z4) {
            composer.startReplaceableGroup(-19294209);
            SpacerKt.Spacer(SizeKt.x(companion2, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxs, composer, 0)), composer, 0);
            composer.endReplaceableGroup();
        } else {
            // The empty group still marks the third branch, so moving into or out of it replaces
            // the right slot.
            composer.startReplaceableGroup(-19294107);
            composer.endReplaceableGroup();
        }
        // Any object is accepted; for example, an Integer 5 is drawn as "5" and a String as
        // itself.
        String obj2 = obj.toString();
        // The value style is titleMedium when selected and titleSmall otherwise, in d1.d2_2.b's
        // f() color with no 0.68f tint, so the value stands apart from the label.
        if (z5) {
            composer.startReplaceableGroup(-19293984);
            valueStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-19293912);
            valueStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleSmall(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
            composer.endReplaceableGroup();
        }
        // The value's flags are 0 because obj2 is a new string on every pass, so the text call
        // compares it itself.
        g0.q1_2.b(obj2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65534);
        // The closes mirror the opens: the content group, the node, the node group, then the outer
        // Row group.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart lambda is registered after all layout groups are closed, as Compose
        // requires.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda captures z4 and z5 after defaulting. i3 is passed again and would
            // re-apply the defaults, but the captured values already equal them, so the result
            // stays the same.
            class ExpandedPrecipDataAndValueRestart extends Lambda implements Function2 {
                ExpandedPrecipDataAndValueRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i4) {
                    // The force bit is set so the rerun draws the row again without comparing
                    // arguments.
                    WeatherDetailsCommonComposables.ExpandedPrecipDataAndValue(i, str, obj, z4, z5, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                }

                /**
                 * Bridge from the untyped Function2 call to the typed invoke above.
                 */
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ExpandedPrecipDataAndValueRestart());
        }
    }

    /**
     * Same row as ExpandedPrecipDataAndValue: drawable id i, optional label str and obj as text,
     * with z defaulting to true and z2 to false. Only the group and trace keys differ, so any
     * layout change to one of the two must be made to the other as well. WindTypesList uses this
     * one for wind speed, gust and humidity rows.
     */
    public static final void ExpandedWindDataAndValue(final int i, final String str, final Object obj, boolean z, boolean z2, Composer composer, final int i2, final int i3) {
        float dimensionResource;
        TextStyle valueStyle;
        TextStyle mergedStyle;
        // The type and value checks run before the restart group opens, so a null argument leaves
        // no group open.
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(obj, "value");
        composer = composer.startRestartGroup(1116042500);
        // Bit 8 of the defaults mask resolves the show-label flag to true and bit 16 resolves the
        // selected flag to false.
        final boolean z4 = (i3 & 8) != 0 ? true : z;
        final boolean z5 = (i3 & 16) != 0 ? false : z2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1116042500, i2, -1, "com.rensavel.android.features.weather.common.composables.ExpandedWindDataAndValue (WeatherDetailsCommonComposables.kt:274)");
        }
        Alignment.Companion companion = Alignment.Companion;
        Alignment.Vertical verticalAlignment = companion.getCenterVertically();
        // Inline Row with start arrangement and vertical centering; its four groups close after
        // the value text, in reverse order.
        composer.startReplaceableGroup(693286680);
        Modifier.Companion companion2 = Modifier.Companion;
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        Function0 constructor = companion3.getConstructor();
        Function3 materializerOf = LayoutKt.materializerOf(companion2);
        // If the applier is not an Applier, invalidApplier is called before the node is created or
        // reused.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer create = m0.m2_2.a(composer);
        m0.m2_2.b(create, rowMeasurePolicy2, companion3.getSetMeasurePolicy());
        m0.m2_2.b(create, density, companion3.getSetDensity());
        m0.m2_2.b(create, layoutDirection, companion3.getSetLayoutDirection());
        m0.m2_2.b(create, viewConfiguration, companion3.getSetViewConfiguration());
        composer.enableReusing();
        materializerOf.invoke(m0.r1_2.a(m0.r1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The test tag is the decimal text of the drawable id; for example, both a gust row and
        // any other row using ic_wind_gust would carry the same tag.
        Modifier iconModifier = x.h1_2.t(TestTagKt.testTag(companion2, String.valueOf(i)), z5 ? SelectedIconPadding : IconPadding);
        Painter painter = PainterResources_androidKt.painterResource(i, composer, i2 & 14);
        ColorFilter.Companion colorFilterCompanion = ColorFilter.Companion;
        d1.d2_2.a_2 colorCompanion = d1.d2_2.b;
        ImageKt.Image(painter, null, iconModifier, null, null, 0.0f, d1.e2_2.a_2.b(colorFilterCompanion, d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0, 2, null), composer, 1572920, 56);
        // spacing_xxxs with a label and spacing_xxs without one, under separate group keys per
        // branch.
        if (z4) {
            composer.startReplaceableGroup(-811417816);
            dimensionResource = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-811417726);
            dimensionResource = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxs, composer, 0);
            composer.endReplaceableGroup();
        }
        SpacerKt.Spacer(x.h1_2.x(companion2, dimensionResource), composer, 0);
        // Opened whatever the label flag is, so later siblings keep fixed slots.
        composer.startReplaceableGroup(-811417609);
        if (z4) {
            // The label is bodyMedium when selected and bodyLarge otherwise, with the 0.68f tint
            // shared with the icon.
            if (z5) {
                composer.startReplaceableGroup(-811417467);
                mergedStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-811417373);
                mergedStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge(), d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                composer.endReplaceableGroup();
            }
            // str's changed slot is shifted from the second-argument bits down to the
            // first-argument bits of g0.q1_2.b.
            g0.q1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, mergedStyle, composer, (i2 >> 3) & 14, 0, 65534);
        }
        composer.endReplaceableGroup();
        // spacing_s when selected, else spacing_xxs when the label shows, else an empty group.
        if (z5) {
            composer.startReplaceableGroup(-811417288);
            SpacerKt.Spacer(SizeKt.x(companion2, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_s, composer, 0)), composer, 0);
            composer.endReplaceableGroup();
        } else if (z4) {
            composer.startReplaceableGroup(-811417162);
            SpacerKt.Spacer(SizeKt.x(companion2, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxs, composer, 0)), composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-811417060);
            composer.endReplaceableGroup();
        }
        // obj is usually a string that WindTypesList has built, such as "12 km/h NE"; toString
        // returns it unchanged.
        String obj2 = obj.toString();
        // The value style is titleMedium when selected and titleSmall otherwise, untinted.
        if (z5) {
            composer.startReplaceableGroup(-811416937);
            valueStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-811416865);
            valueStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleSmall(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
            composer.endReplaceableGroup();
        }
        // Flags 0 make the text call compare obj2 itself.
        g0.q1_2.b(obj2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65534);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registered only after the Row's node and groups are closed.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns this row with the resolved flags and the same defaults mask; resolved values
            // equal the defaults, so nothing changes.
            class ExpandedWindDataAndValueRestart extends Lambda implements Function2 {
                ExpandedWindDataAndValueRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i4) {
                    // The force bit makes sure the rerun does not skip.
                    WeatherDetailsCommonComposables.ExpandedWindDataAndValue(i, str, obj, z4, z5, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ExpandedWindDataAndValueRestart());
        }
    }

    /**
     * Shows the weather_feels_like string, a space and feelsLike, for example a label L and "18°"
     * giving "L 18°". Flags track feelsLike, scale and selected. scale defaults to 1.0f and
     * selected to false; emphasized has its own default bit.
     */
    public static final void FeelsLikeText(final String feelsLike, float scale, boolean emphasized, boolean selected, Composer composer, final int changed, final int defaultsChanged) {
        int newChanged = changed;
        // Key shared with the trace call; it must be paired with the endRestartGroup call on both
        // the skip and run paths.
        Composer $composer = composer.startRestartGroup(-1182840089);
        // Defaulted feelsLike is flagged 6 and not compared.
        if ((defaultsChanged & 1) != 0) {
            newChanged = changed | 6;
        } else if ((changed & 14) == 0) {
            // Changed gives 4, unchanged gives 2 in the first-argument bits.
            newChanged = changed | ($composer.changed((Object) feelsLike) ? 4 : 2);
        }
        // scale occupies bits 4 to 6: 48 when defaulted, otherwise 32 if changed or 16 if not.
        if ((defaultsChanged & 2) != 0) {
            newChanged |= 48;
        } else if ((changed & 112) == 0) {
            newChanged |= $composer.changed(scale) ? 32 : 16;
        }
        // selected occupies bits 10 to 12: 3072 when defaulted, otherwise 2048 if changed or 1024
        // if not.
        if ((defaultsChanged & 8) != 0) {
            newChanged |= 3072;
        } else if ((changed & 7168) == 0) {
            // The third parameter's bits are never set, so emphasized plays no part in the skip
            // decision.
            newChanged |= $composer.changed(selected) ? 2048 : 1024;
        }
        // 1042 is 2 + 16 + 1024, the unchanged value for each tracked argument; 5211 also keeps
        // the force bit, so a forced call never skips.
        if ((newChanged & 5211) == 1042 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the path that runs the body; the skip path keeps the
            // raw arguments.
            if ((defaultsChanged & 2) != 0) {
                scale = 1.0f;
            }
            // Bit 4 of the defaults mask resolves emphasized to false.
            emphasized = (defaultsChanged & 4) != 0 ? false : emphasized;
            if ((defaultsChanged & 8) != 0) {
                selected = false;
            }
            // The trace receives the caller's flags, not the computed ones.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1182840089, changed, -1, "com.rensavel.android.features.weather.common.composables.FeelsLikeText (WeatherDetailsCommonComposables.kt:151)");
            }
            TextStyle baseStyle;
            // bodySmall when selected and bodyLarge otherwise; the text gets smaller, not larger,
            // when selected, as in PrecipitationDetails.
            if (selected) {
                $composer.startReplaceableGroup(1785933724);
                baseStyle = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodySmall();
                $composer.endReplaceableGroup();
            } else {
                $composer.startReplaceableGroup(1785933776);
                baseStyle = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodyLarge();
                $composer.endReplaceableGroup();
            }
            // The label and value are joined with one space before drawing. scale goes in as the
            // second argument of d1.d2_2.k with d1.d2_2.b.f(), and that result is passed to
            // y1.h0_2.c with the chosen style. Flags 0 make TextKt.b compare the joined string
            // itself.
            TextKt.b(StringResources_androidKt.stringResource(R.string.weather_feels_like, $composer, 0) + " " + feelsLike, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, y1.h0_2.c(baseStyle, d1.d2_2.k(d1.d2_2.b.f(), scale, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), $composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda is set up only if the composer has a scope to update.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved scale, emphasized and selected are copied into finals for capture, so a
            // rerun sees the defaulted values.
            final float scale2 = scale;
            final boolean emphasized2 = emphasized;
            final boolean selected2 = selected;
            class FeelsLikeTextRestart extends Lambda implements Function2 {
                FeelsLikeTextRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i) {
                    // The force bit is set and defaultsChanged is passed again, which re-applies
                    // the same defaults.
                    WeatherDetailsCommonComposables.FeelsLikeText(feelsLike, scale2, emphasized2, selected2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsChanged);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new FeelsLikeTextRestart());
        }
    }

    /**
     * Lays out precipitation and wind side by side from one model. z (default false, bit 2 of i2)
     * moves the pair to the end of the row and widens the gap between them. There is no skip test,
     * so every recomposition runs both child calls, and each child then decides whether it can
     * skip.
     */
    public static final void PrecipAndWind(final PrecipitationAndWindModel model, boolean z, Composer composer, final int i, final int i2) {
        // Local alias for model; the restart lambda captures the parameter itself.
        PrecipitationAndWindModel precipitationAndWindModel = model;
        // A null model fails here, before the restart group opens.
        Intrinsics.checkNotNullParameter(model, "model");
        Composer $composer = composer.startRestartGroup(1270029300);
        // z2 and then z3 hold the resolved flag; z3 is final so the restart lambda can capture it.
        boolean z2 = (i2 & 2) != 0 ? false : z;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1270029300, i, -1, "com.rensavel.android.features.weather.common.composables.PrecipAndWind (WeatherDetailsCommonComposables.kt:457)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        final boolean z3 = z2;
        // End arrangement when z3 is true, Start otherwise.
        Arrangement.Horizontal horizontalArrangement = z3 ? arrangement.getEnd() : arrangement.getStart();
        $composer.startReplaceableGroup(693286680);
        Modifier.Companion companion2 = Modifier.Companion;
        // Top alignment lines up the tops of the two columns, which can have different heights;
        // the flags passed are 0.
        MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getTop(), $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializerOf = LayoutKt.materializerOf(companion2);
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // The Row's node is created on first insertion and reused after that.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        $composer.disableReusing();
        Composer create = m0.m2_2.a($composer);
        m0.m2_2.b(create, rowMeasurePolicy2, companion.getSetMeasurePolicy());
        m0.m2_2.b(create, density, companion.getSetDensity());
        m0.m2_2.b(create, layoutDirection, companion.getSetLayoutDirection());
        m0.m2_2.b(create, viewConfiguration, companion.getSetViewConfiguration());
        $composer.enableReusing();
        // The materializer applies Modifier.Companion, so the row takes no caller modifier.
        materializerOf.invoke(m0.r1_2.a(m0.r1_2.b($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // PrecipitationTypesList takes rain second, pop third and snow fourth; the locals are read
        // in a different order but are passed in that order.
        String str = precipitationAndWindModel.getSnow();
        String str2 = precipitationAndWindModel.getPop();
        // Defaults mask 17 sets bits 0 and 4, so the modifier becomes Modifier.Companion and the
        // literal false is replaced by the callee's default true, which shows labels. (i << 12) &
        // 458752 moves z's slot from bits 4 to 6 to bits 16 to 18; for example, i = 32 gives
        // 131072, the same value the callee sets for a changed sixth argument.
        PrecipitationTypesList((Modifier) null, precipitationAndWindModel.getRain(), str2, str, false, z3, $composer, (i << 12) & 458752, 17);
        // spacing_l between the columns when z3 is true, spacing_m otherwise, each under its own
        // group key.
        if (z3) {
            $composer.startReplaceableGroup(-270117983);
            SpacerKt.Spacer(SizeKt.x(companion2, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_l, $composer, 0)), $composer, 0);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(-270117877);
            SpacerKt.Spacer(SizeKt.x(companion2, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_m, $composer, 0)), $composer, 0);
            $composer.endReplaceableGroup();
        }
        // Defaults mask 259 sets bits 0, 1 and 8: Modifier.Companion, no sun-hours count, and
        // labels on in place of the literal false. Humidity and its unit come from the model, so
        // their defaults are not used. (i << 24) & 1879048192 moves z's slot to bits 28 to 30; i =
        // 32 gives 536870912, the callee's changed value for its tenth argument.
        WindTypesList((Modifier) null, (Integer) null, precipitationAndWindModel.getWindGustSpeed(), precipitationAndWindModel.getWindSpeed(), precipitationAndWindModel.getWindDirection(), precipitationAndWindModel.getWindUnits(), precipitationAndWindModel.getHumidity(), precipitationAndWindModel.getHumidityUnit(), false, z3, $composer, (i << 24) & 1879048192, 259);
        // Closes the content group, then the node, then the node group and the Row group.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // The restart lambda is registered once all row groups are closed.
        if (endRestartGroup != null) {
            class PrecipAndWindRestart extends Lambda implements Function2 {
                PrecipAndWindRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i3) {
                    // The captured z3 is passed together with i2, which re-applies the default
                    // only when bit 2 is set.
                    WeatherDetailsCommonComposables.PrecipAndWind(model, z3, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new PrecipAndWindRestart());
        }
    }

    /**
     * Right-aligned column with a pop row that is always shown, then a rain row when str2 is
     * non-null and a snow row when str3 is non-null. Only null hides a row here, so an empty
     * string still draws an icon with blank text, unlike PrecipitationTypesList. Icons keep their
     * own colors, because no color filter is passed.
     */
    public static final void PrecipitationDetails(final String str, final String str2, final String str3, boolean z, Composer composer, final int i, final int i2) {
        int newChanged = i;
        // pop must be non-null; rain and snow may be null, which hides their rows.
        Intrinsics.checkNotNullParameter(str, "pop");
        Composer $composer2 = composer.startRestartGroup(-731415727);
        // Each of the four arguments has a 3-bit slot: 6, 48, 384 or 3072 when defaulted,
        // otherwise the changed or unchanged value from the composer.
        if ((i2 & 1) != 0) {
            newChanged = i | 6;
        } else if ((i & 14) == 0) {
            newChanged = i | ($composer2.changed((Object) str) ? 4 : 2);
        }
        if ((i2 & 2) != 0) {
            newChanged |= 48;
        } else if ((i & 112) == 0) {
            // Rain is compared even though it may be null; a change between null and text counts
            // as changed.
            newChanged |= $composer2.changed((Object) str2) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            newChanged |= 384;
        } else if ((i & 896) == 0) {
            newChanged |= $composer2.changed((Object) str3) ? 256 : 128;
        }
        // The incoming flag is copied so the default can be applied only on the path that runs.
        boolean selected = z;
        if ((i2 & 8) != 0) {
            newChanged |= 3072;
        } else if ((i & 7168) == 0) {
            newChanged |= $composer2.changed(selected) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024, the unchanged value of all four slots; any change or the
        // force bit runs the body.
        if ((5851 & newChanged) != 1170 || !$composer2.getSkipping()) {
            // Bit 8 of the defaults mask resolves selected to false.
            if ((i2 & 8) != 0) {
                selected = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-731415727, newChanged, -1, "com.rensavel.android.features.weather.common.composables.PrecipitationDetails (WeatherDetailsCommonComposables.kt:92)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // Rows are separated by arrangement.m with spacing_xxxs, and End alignment
            // right-aligns rows of different widths.
            Arrangement.HorizontalOrVertical vertical2 = arrangement.m(DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, $composer2, 0));
            Alignment.Companion alignment = Alignment.Companion;
            // The horizontal alignment is read from the same Alignment.Companion used later for
            // each row's vertical centering.
            Alignment.Horizontal horizontalAlignment = alignment.getEnd();
            $composer2.startReplaceableGroup(-483455358);
            Modifier.Companion companion3 = Modifier.Companion;
            // The Column measure policy is built from the spacing and the End alignment; the node
            // setup follows the same order as for the Rows.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(vertical2, horizontalAlignment, $composer2, 48);
            $composer2.startReplaceableGroup(-1323940314);
            Density density = (Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
            Function0 constructor = companion4.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(companion3);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            $composer2.disableReusing();
            Composer create = m0.m2_2.a($composer2);
            m0.m2_2.b(create, columnMeasurePolicy, companion4.getSetMeasurePolicy());
            m0.m2_2.b(create, density, companion4.getSetDensity());
            m0.m2_2.b(create, layoutDirection, companion4.getSetLayoutDirection());
            m0.m2_2.b(create, viewConfiguration, companion4.getSetViewConfiguration());
            $composer2.enableReusing();
            materializerOf.invoke(m0.r1_2.a(m0.r1_2.b($composer2)), $composer2, 0);
            // Content group of the Column; every row below is emitted inside it.
            $composer2.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The same arrangement.m spacing is applied between the icon and the text inside each
            // row.
            Arrangement.HorizontalOrVertical vertical3 = arrangement.m(DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, $composer2, 0));
            // Rows center icon and text vertically, so icons of different heights line up with the
            // text.
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            $composer2.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(vertical3, verticalAlignment, $composer2, 48);
            $composer2.startReplaceableGroup(-1323940314);
            Density density2 = (Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = (LayoutDirection) $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 constructor2 = companion4.getConstructor();
            Function3 materializerOf2 = LayoutKt.materializerOf(companion3);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor2);
            } else {
                $composer2.useNode();
            }
            $composer2.disableReusing();
            Composer create2 = m0.m2_2.a($composer2);
            m0.m2_2.b(create2, rowMeasurePolicy, companion4.getSetMeasurePolicy());
            m0.m2_2.b(create2, density2, companion4.getSetDensity());
            m0.m2_2.b(create2, layoutDirection2, companion4.getSetLayoutDirection());
            m0.m2_2.b(create2, viewConfiguration2, companion4.getSetViewConfiguration());
            $composer2.enableReusing();
            materializerOf2.invoke(m0.r1_2.a(m0.r1_2.b($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Pop icon padding follows the selected flag, as for every other row here.
            Modifier iconModifier = x.h1_2.t(companion3, selected ? SelectedIconPadding : IconPadding);
            // The pop drawable is fixed and gets a null color filter, so it keeps its own colors.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_pop_icon, $composer2, 0), null, iconModifier, null, null, 0.0f, null, $composer2, 56, 120);
            TextStyle popStyle;
            // Selected rows use bodySmall and unselected ones bodyLarge, both in d1.d2_2.b's f()
            // color.
            if (selected) {
                $composer2.startReplaceableGroup(1777370693);
                popStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getBodySmall(), d1.d2_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                $composer2.endReplaceableGroup();
            } else {
                $composer2.startReplaceableGroup(1777370767);
                popStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getBodyLarge(), d1.d2_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                $composer2.endReplaceableGroup();
            }
            // newChanged & 14 hands pop's own slot to the text call.
            g0.q1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, popStyle, $composer2, newChanged & 14, 0, 65534);
            // Closes the pop row's content group, node, node group and Row group before the
            // optional rows start.
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            // This group is opened whether or not the rain row is drawn, so the snow group after
            // it keeps its slot.
            $composer2.startReplaceableGroup(372709804);
            // Only null hides the row; "" still draws the rain icon with blank text.
            if (str2 != null) {
                Arrangement.HorizontalOrVertical vertical4 = arrangement.m(DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, $composer2, 0));
                Alignment.Vertical verticalAlignment2 = alignment.getCenterVertically();
                $composer2.startReplaceableGroup(693286680);
                MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(vertical4, verticalAlignment2, $composer2, 48);
                $composer2.startReplaceableGroup(-1323940314);
                Density density3 = (Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection3 = (LayoutDirection) $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration3 = (ViewConfiguration) $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0 constructor3 = companion4.getConstructor();
                Function3 materializerOf3 = LayoutKt.materializerOf(companion3);
                if (!($composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(constructor3);
                } else {
                    $composer2.useNode();
                }
                $composer2.disableReusing();
                Composer create3 = m0.m2_2.a($composer2);
                m0.m2_2.b(create3, rowMeasurePolicy2, companion4.getSetMeasurePolicy());
                m0.m2_2.b(create3, density3, companion4.getSetDensity());
                m0.m2_2.b(create3, layoutDirection3, companion4.getSetLayoutDirection());
                m0.m2_2.b(create3, viewConfiguration3, companion4.getSetViewConfiguration());
                $composer2.enableReusing();
                materializerOf3.invoke(m0.r1_2.a(m0.r1_2.b($composer2)), $composer2, 0);
                $composer2.startReplaceableGroup(2058660585);
                Modifier iconModifier2 = x.h1_2.t(companion3, selected ? SelectedIconPadding : IconPadding);
                // The rain icon gets the same fixed padding choice and null filter as pop.
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_icon_rain, $composer2, 0), null, iconModifier2, null, null, 0.0f, null, $composer2, 56, 120);
                TextStyle rainStyle;
                if (selected) {
                    $composer2.startReplaceableGroup(2027048111);
                    rainStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getBodySmall(), d1.d2_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                    $composer2.endReplaceableGroup();
                } else {
                    $composer2.startReplaceableGroup(2027048189);
                    rainStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getBodyLarge(), d1.d2_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                    $composer2.endReplaceableGroup();
                }
                // Flags 0, so the text call compares str2 itself.
                g0.q1_2.b(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rainStyle, $composer2, 0, 0, 65534);
                $composer2.endReplaceableGroup();
                $composer2.endNode();
                $composer2.endReplaceableGroup();
                $composer2.endReplaceableGroup();
                Unit unit = Unit.INSTANCE;
            }
            // Closes the optional rain group on both paths.
            $composer2.endReplaceableGroup();
            // Wraps the optional snow row, like the rain group above.
            $composer2.startReplaceableGroup(1788069354);
            // Again, only null hides the snow row.
            if (str3 != null) {
                Arrangement.HorizontalOrVertical vertical5 = arrangement.m(DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, $composer2, 0));
                Alignment.Vertical verticalAlignment3 = alignment.getCenterVertically();
                $composer2.startReplaceableGroup(693286680);
                MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(vertical5, verticalAlignment3, $composer2, 48);
                $composer2.startReplaceableGroup(-1323940314);
                Density density4 = (Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection4 = (LayoutDirection) $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration4 = (ViewConfiguration) $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0 constructor4 = companion4.getConstructor();
                Function3 materializerOf4 = LayoutKt.materializerOf(companion3);
                if (!($composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(constructor4);
                } else {
                    $composer2.useNode();
                }
                $composer2.disableReusing();
                Composer create4 = m0.m2_2.a($composer2);
                m0.m2_2.b(create4, rowMeasurePolicy3, companion4.getSetMeasurePolicy());
                m0.m2_2.b(create4, density4, companion4.getSetDensity());
                m0.m2_2.b(create4, layoutDirection4, companion4.getSetLayoutDirection());
                m0.m2_2.b(create4, viewConfiguration4, companion4.getSetViewConfiguration());
                $composer2.enableReusing();
                materializerOf4.invoke(m0.r1_2.a(m0.r1_2.b($composer2)), $composer2, 0);
                $composer2.startReplaceableGroup(2058660585);
                Modifier iconModifier3 = x.h1_2.t(companion3, selected ? SelectedIconPadding : IconPadding);
                // Snow row: the same layout with the snow drawable and str3.
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_snow_icon, $composer2, 0), null, iconModifier3, null, null, 0.0f, null, $composer2, 56, 120);
                TextStyle snowStyle;
                if (selected) {
                    $composer2.startReplaceableGroup(2027048826);
                    snowStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getBodySmall(), d1.d2_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                    $composer2.endReplaceableGroup();
                } else {
                    $composer2.startReplaceableGroup(2027048904);
                    snowStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getBodyLarge(), d1.d2_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                    $composer2.endReplaceableGroup();
                }
                g0.q1_2.b(str3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, snowStyle, $composer2, 0, 0, 65534);
                $composer2.endReplaceableGroup();
                $composer2.endNode();
                $composer2.endReplaceableGroup();
                $composer2.endReplaceableGroup();
                Unit unit2 = Unit.INSTANCE;
            }
            // Closes the snow group, then the Column's content group, node, node group and Column
            // group, in that order.
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path jumps past the whole column and keeps the last output.
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved selected flag is captured; the three strings are captured as they were
            // passed.
            final boolean z2 = selected;
            class PrecipitationDetailsRestart extends Lambda implements Function2 {
                PrecipitationDetailsRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i3) {
                    // Reruns with the force bit set and the same defaults mask.
                    WeatherDetailsCommonComposables.PrecipitationDetails(str, str2, str3, z2, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new PrecipitationDetailsRestart());
        }
    }

    /**
     * Column of ExpandedPrecipDataAndValue rows for pop, rain (str) and snow (str3), in that
     * order, skipping any that is empty. The defaults mask gives Modifier.Companion for bit 1,
     * true for the label flag at bit 16 and false for the selected flag at bit 32. The six
     * arguments are tracked, so the column skips when none changed.
     */
    public static final void PrecipitationTypesList(Modifier modifier, final String str, final String str2, final String str3, boolean z, boolean z2, Composer composer, final int i, final int i2) {
        int i3;
        Modifier modifier2 = modifier;
        String str4 = str;
        String pop = str2;
        String str5 = str3;
        // pop is required, while rain and snow may be null and are then hidden like empty strings.
        Intrinsics.checkNotNullParameter(pop, "pop");
        Composer $composer = composer.startRestartGroup(-822587935);
        // The 3-bit slots follow argument order: modifier, rain, pop, snow, label flag and
        // selected flag.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | ($composer.changed((Object) modifier2) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= $composer.changed((Object) str4) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= $composer.changed((Object) pop) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= $composer.changed((Object) str5) ? 2048 : 1024;
        }
        boolean z3 = z;
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 57344) == 0) {
            i3 |= $composer.changed(z3) ? 16384 : 8192;
        }
        boolean z4 = z2;
        if ((i2 & 32) != 0) {
            i3 |= 196608;
        } else if ((458752 & i) == 0) {
            // The selected flag's slot is bits 16 to 18, which PrecipAndWind fills by shifting its
            // own flag left by 12.
            i3 |= $composer.changed(z4) ? 131072 : 65536;
        }
        // 74898 is the sum of the six unchanged values (2, 16, 128, 1024, 8192, 65536); any
        // difference or the force bit runs the body.
        if ((374491 & i3) != 74898 || !$composer.getSkipping()) {
            // The modifier default is applied only on the running path; the restart lambda
            // captures the resolved value.
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            // Labels are on unless the caller passes false without the default bit.
            if ((i2 & 16) != 0) {
                z3 = true;
            }
            if ((i2 & 32) != 0) {
                z4 = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-822587935, i3, -1, "com.rensavel.android.features.weather.common.composables.PrecipitationTypesList (WeatherDetailsCommonComposables.kt:178)");
            }
            // Rows are separated by arrangement.m with spacing_xxxs.
            Arrangement.HorizontalOrVertical vertical2 = Arrangement.INSTANCE.m(DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, $composer, 0));
            int i5 = i3 & 14;
            $composer.startReplaceableGroup(-483455358);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            int i6 = i5 >> 3;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(vertical2, start, $composer, (i6 & 112) | (i6 & 14));
            $composer.startReplaceableGroup(-1323940314);
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // The caller's modifier is applied to the Column node here; the rows inside always use
            // Modifier.Companion.
            Function3 materializerOf = LayoutKt.materializerOf(modifier2);
            int i8 = ((((i5 << 3) & 112) << 9) & 7168) | 6;
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer create = m0.m2_2.a($composer);
            m0.m2_2.b(create, columnMeasurePolicy, companion.getSetMeasurePolicy());
            m0.m2_2.b(create, density, companion.getSetDensity());
            m0.m2_2.b(create, layoutDirection, companion.getSetLayoutDirection());
            m0.m2_2.b(create, viewConfiguration, companion.getSetViewConfiguration());
            $composer.enableReusing();
            // The materializer receives flags built from the modifier's slot, boxed as Integer
            // because Function3 takes objects.
            materializerOf.invoke(m0.r1_2.a(m0.r1_2.b($composer)), $composer, Integer.valueOf((i8 >> 3) & 112));
            $composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Empty pop is treated as absent; for example, "" gives no row and "40%" gives a pop
            // row.
            String str6 = pop.length() > 0 ? pop : null;
            // The pop group opens whether or not the row is drawn, so the rain and snow groups
            // keep their slots.
            $composer.startReplaceableGroup(1100299056);
            if (str6 != null) {
                String stringResource = StringResources_androidKt.stringResource(R.string.weather_pop, $composer, 0);
                int i9 = i3 >> 3;
                // i3 & 896 keeps pop's slot at bits 7 to 9, which is also the callee's slot for
                // obj; i9 moves the label flag from bits 13 to 15 to bits 10 to 12 and the
                // selected flag from 16 to 18 to 13 to 15. The defaults mask 0 makes the callee
                // use the passed flags as they are.
                ExpandedPrecipDataAndValue(R.drawable.ic_pop_icon, stringResource, str6, z3, z4, $composer, (i3 & 896) | (i9 & 7168) | (i9 & 57344), 0);
            }
            $composer.endReplaceableGroup();
            // Rain that is null or empty is replaced by null so one test below covers both.
            if (str4 == null || str4.length() == 0) {
                str4 = null;
            }
            // The rain group is opened in all cases to keep slot positions stable.
            $composer.startReplaceableGroup(1100299438);
            if (str4 != null) {
                String stringResource2 = StringResources_androidKt.stringResource(R.string.weather_rain, $composer, 0);
                int i10 = i3 >> 3;
                // Rain's own slot is not forwarded, because str4 may have been replaced; only the
                // two flag slots are passed on.
                ExpandedPrecipDataAndValue(R.drawable.ic_icon_rain, stringResource2, str4, z3, z4, $composer, (i10 & 7168) | (57344 & i10), 0);
            }
            $composer.endReplaceableGroup();
            // Snow is normalised in the same way: null or "" hides it.
            if (str5 == null || str5.length() == 0) {
                str5 = null;
            }
            $composer.startReplaceableGroup(834547724);
            if (str5 != null) {
                String stringResource3 = StringResources_androidKt.stringResource(R.string.weather_snow, $composer, 0);
                int i11 = i3 >> 3;
                // The snow row receives the same shifted flags as the rain row.
                ExpandedPrecipDataAndValue(R.drawable.ic_snow_icon, stringResource3, str5, z3, z4, $composer, (i11 & 7168) | (i11 & 57344), 0);
            }
            $composer.endReplaceableGroup();
            // Closes the Column's content group, node, node group and Column group after the three
            // optional rows.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda captures the resolved modifier and flags but passes the original str,
            // str2 and str3, so the empty-string filtering runs again on restart.
            final Modifier modifier3 = modifier2;
            final boolean z5 = z3;
            final boolean z6 = z4;
            class PrecipitationTypesListRestart extends Lambda implements Function2 {
                PrecipitationTypesListRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i7) {
                    // The force bit is set and the same defaults mask is passed.
                    WeatherDetailsCommonComposables.PrecipitationTypesList(modifier3, str, str2, str3, z5, z6, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new PrecipitationTypesListRestart());
        }
    }

    /**
     * Runs content with LocalDensity replaced by a Density that keeps the current density value
     * and uses f as its font scale; f defaults to 1.0f. For example, with density 2.75 and f =
     * 1.3, 14 sp text inside content measures about 14 × 1.3 × 2.75 ≈ 50 px, while dp sizes do not
     * change.
     */
    public static final void TextScaleProvider(float f, final Function2 function2, Composer composer, final int i, final int i2) {
        int i3;
        // A null content fails before any group opens.
        Intrinsics.checkNotNullParameter(function2, "content");
        Composer $composer = composer.startRestartGroup(-125255511);
        // A defaulted f is flagged 6 and not compared.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            // f is compared by value, so the same scale passed again counts as unchanged.
            i3 = i | ($composer.changed(f) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            // changedInstance compares the lambda by identity, so a new lambda instance with the
            // same body counts as changed.
            i3 |= $composer.changedInstance(function2) ? 32 : 16;
        }
        // 18 = 2 + 16, both slots unchanged; 91 also keeps the force bit.
        if ((i3 & 91) != 18 || !$composer.getSkipping()) {
            // The default scale is applied only on the running path.
            if ((i2 & 1) != 0) {
                f = 1.0f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-125255511, i3, -1, "com.rensavel.android.features.weather.common.composables.TextScaleProvider (WeatherDetailsCommonComposables.kt:445)");
            }
            // Flags copied to a final so the content lambda can forward content's slot.
            final int i7 = i3;
            // Body passed to CompositionLocalProvider; it is wrapped by composableLambda with key
            // -50485911, the same key its trace uses.
            class TextScaleContent extends Lambda implements Function2 {
                TextScaleContent() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i4) {
                    // The lambda has its own skip test on the flags it is called with, so it can
                    // skip when the provider recomposes but nothing it reads has changed.
                    if ((i4 & 11) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-50485911, i4, -1, "com.rensavel.android.features.weather.common.composables.TextScaleProvider.<anonymous> (WeatherDetailsCommonComposables.kt:451)");
                        }
                        // (i7 >> 3) & 14 moves content's slot from bits 4 to 6 down to bits 1 to 3
                        // before content is called.
                        function2.invoke(composer2, (i7 >> 3) & 14);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        return;
                    }
                    // The skip path keeps the last output of content.
                    composer2.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Re-provides the current density with the given font scale
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{CompositionLocalsKt.getLocalDensity().provides(DensityKt.Density(((Density) $composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity(), f))}, ComposableLambdaKt.composableLambda($composer, -50485911, true, new TextScaleContent()), $composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart lambda is registered for the outer function, not for the content lambda.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The defaulted scale is captured, so a rerun does not depend on the defaults mask.
            final float f3 = f;
            class TextScaleProviderRestart extends Lambda implements Function2 {
                TextScaleProviderRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i4) {
                    // The force bit is set, and the same content instance is passed back.
                    WeatherDetailsCommonComposables.TextScaleProvider(f3, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new TextScaleProviderRestart());
        }
    }

    /**
     * Row with WeatherImage for str, followed by the temperature as an AnnotatedString whose
     * degree symbol sits in its own span. compact and selected both default to false and enlarge
     * the text values when true. temperature must be non-null; str is passed on without a check.
     */
    public static final void WeatherIconAndTemperature(final String str, final String str2, boolean z, boolean z2, Composer composer, final int i, final int i2) {
        int i3;
        String str3 = str;
        String temperature = str2;
        // Only temperature is checked for null before the restart group opens.
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        Composer $composer = composer.startRestartGroup(1718662785);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | ($composer.changed((Object) str3) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= $composer.changed((Object) temperature) ? 32 : 16;
        }
        // compact has bits 7 to 9 and selected bits 10 to 12; each is copied so its default can be
        // applied later.
        boolean compact = z;
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= $composer.changed(compact) ? 256 : 128;
        }
        boolean selected = z2;
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= $composer.changed(selected) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024, all four slots unchanged; the force bit or any change runs
        // the body.
        if ((5851 & i3) != 1170 || !$composer.getSkipping()) {
            // Both defaults resolve to false, which gives the smaller text values below.
            if ((i2 & 4) != 0) {
                compact = false;
            }
            if ((i2 & 8) != 0) {
                selected = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1718662785, i3, -1, "com.rensavel.android.features.weather.common.composables.WeatherIconAndTemperature (WeatherDetailsCommonComposables.kt:48)");
            }
            // p2.t_2.h(32) when selected or compact, else p2.t_2.h(24); for example, compact alone
            // gives 32, and neither flag gives 24.
            long sp = (!selected && !compact) ? p2.t_2.h(24) : p2.t_2.h(32);
            // The same condition gives p2.t_2.h(44) or p2.t_2.h(24); with neither flag, both
            // values come from 24.
            long sp2 = p2.t_2.h(selected || compact ? 44 : 24);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            $composer.startReplaceableGroup(693286680);
            Modifier.Companion companion2 = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            // Start arrangement with vertical centering keeps the image and the text on one centre
            // line.
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, $composer, 48);
            $composer.startReplaceableGroup(-1323940314);
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(companion2);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer create = m0.m2_2.a($composer);
            m0.m2_2.b(create, rowMeasurePolicy2, companion3.getSetMeasurePolicy());
            m0.m2_2.b(create, density, companion3.getSetDensity());
            m0.m2_2.b(create, layoutDirection, companion3.getSetLayoutDirection());
            m0.m2_2.b(create, viewConfiguration, companion3.getSetViewConfiguration());
            $composer.enableReusing();
            materializerOf.invoke(m0.r1_2.a(m0.r1_2.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The defaults mask 2 makes WeatherImage replace the 0.0f size with its p2.h_2.m(36)
            // default, so the size passed here is never used. i3 & 14 forwards str's slot.
            WeatherImage(str3, 0.0f, $composer, i3 & 14, 2);
            // The degree symbol comes from a string resource, so the layout follows whatever that
            // resource holds.
            String stringResource = StringResources_androidKt.stringResource(R.string.degree_symbol, $composer, 0);
            // A new builder is made on every pass that runs the body, so the text never collects
            // spans from a previous pass.
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            // The temperature is run through StringsKt.P0 with the symbol as its second argument
            // and added without a style; the symbol follows in its own span.
            builder.f(StringsKt.P0(temperature, stringResource, null, 2, null));
            // The baseline shift fraction is 0.35 when compact and 0.32 otherwise; the 0.6 em size
            // of the symbol is the same in both cases.
            float f = compact ? 0.35f : 0.32f;
            // Degree symbol is drawn smaller and raised by a baseline shift
            int pushStyle = builder.l(new SpanStyle(0L, TextUnitKt.getEm(0.6), null, null, null, null, null, 0L, BaselineShift.b(BaselineShift.getEm(f)), null, null, 0L, null, null, 16125, null));
            // The finally block pops the style even if append throws, so the builder's style stack
            // stays balanced.
            try {
                builder.append(stringResource);
                Unit unit = Unit.INSTANCE;
            } finally {
                // pop(pushStyle) closes the span opened at that index, which ends exactly after
                // the symbol.
                builder.pop(pushStyle);
            }
            // bodySmall is passed through y1.h0_2.c with d1.d2_2.b.f(), and the two values picked
            // above go into separate argument positions. Flags 0 make the text call compare the
            // new AnnotatedString itself.
            TextKt.c(builder.toAnnotatedString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodySmall(), d1.d2_2.b.f(), sp, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, sp2, null, null, null, null, null, 4128764, null), $composer, 0, 0, 131070);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // compact and selected are captured after defaulting, and the same defaults mask is
            // passed again on restart.
            final boolean z5 = compact;
            final boolean z6 = selected;
            class WeatherIconAndTemperatureRestart extends Lambda implements Function2 {
                WeatherIconAndTemperatureRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i4) {
                    WeatherDetailsCommonComposables.WeatherIconAndTemperature(str, str2, z5, z6, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new WeatherIconAndTemperatureRestart());
        }
    }

    /**
     * Loads the image identified by str through LoadImage, stretched with ContentScale FillBounds.
     * The modifier chain tags the view "weather_icon", then applies PaddingKt.i with spacing_xxxs
     * and SizeKt.t with f; f defaults to p2.h_2.m(36).
     */
    public static final void WeatherImage(final String str, float f, Composer composer, final int i, final int i2) {
        int i3;
        Composer $composer = composer.startRestartGroup(-1823545635);
        // A defaulted str is flagged 6 and not compared.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | ($composer.changed((Object) str) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            // f is compared by value.
            i3 |= $composer.changed(f) ? 32 : 16;
        }
        // 18 means both slots are unchanged; the force bit or a change runs the load call again.
        if ((i3 & 91) != 18 || !$composer.getSkipping()) {
            // The default size replaces any passed value when bit 2 is set, which is how
            // WeatherIconAndTemperature's 0.0f is ignored.
            if ((i2 & 2) != 0) {
                f = p2.h_2.m(36);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1823545635, i3, -1, "com.rensavel.android.features.weather.common.composables.WeatherImage (WeatherDetailsCommonComposables.kt:432)");
            }
            // (i3 & 14) forwards str's slot to LoadImage's first argument slot, so the load call
            // can skip for the same source.
            ImageLoaderComponentsKt.LoadImage(str, SizeKt.t(PaddingKt.i(TestTagKt.testTag(Modifier.Companion, "weather_icon"), DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, $composer, 0)), f), null, ContentScale.Companion.getFillBounds(), null, 0.0f, null, null, null, $composer, (i3 & 14) | 3072, 500);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved size is captured so a restart does not depend on the defaults mask.
            final float f2 = f;
            class WeatherImageRestart extends Lambda implements Function2 {
                WeatherImageRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i4) {
                    WeatherDetailsCommonComposables.WeatherImage(str, f2, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new WeatherImageRestart());
        }
    }

    /**
     * Column of up to four rows, in this order: wind speed with a direction icon, gust, sun hours
     * and humidity, each shown only when its value is present. The defaults mask gives
     * Modifier.Companion, no sun-hours count, no humidity, an empty humidity unit, labels on and
     * not selected. Ten argument slots are tracked for skipping.
     */
    public static final void WindTypesList(Modifier modifier, Integer num, String str, String str2, String str3, String str4, String str5, String str6, boolean z, boolean z2, Composer composer, final int i, final int i2) {
        int i3 = i;
        final String windGustSpeed = str;
        final String windSpeed = str2;
        final String windDirection = str3;
        final String windUnits = str4;
        // The four wind strings must be non-null; emptiness is tested later to hide rows.
        Intrinsics.checkNotNullParameter(windGustSpeed, "windGustSpeed");
        Intrinsics.checkNotNullParameter(windSpeed, "windSpeed");
        Intrinsics.checkNotNullParameter(windDirection, "windDirection");
        Intrinsics.checkNotNullParameter(windUnits, "windUnits");
        Composer $composer = composer.startRestartGroup(-418817054);
        // Each default bit is kept in its own local and used again when the defaults are applied.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | ($composer.changed((Object) modifier) ? 4 : 2);
        }
        int i5 = i2 & 2;
        if (i5 != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= $composer.changed((Object) num) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= $composer.changed((Object) windGustSpeed) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= $composer.changed((Object) windSpeed) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= $composer.changed((Object) windDirection) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            i3 |= 196608;
        } else if ((458752 & i) == 0) {
            i3 |= $composer.changed((Object) windUnits) ? 131072 : 65536;
        }
        // humidity's slot is bits 19 to 21 (3670016); 1572864 when defaulted.
        int i7 = i2 & 64;
        String humidity = str5;
        if (i7 != 0) {
            // A defaulted humidity is flagged here and becomes null on the running path.
            i3 |= 1572864;
        } else if ((3670016 & i) == 0) {
            i3 |= $composer.changed((Object) humidity) ? 1048576 : 524288;
        }
        // The humidity unit's slot is bits 22 to 24; 12582912 when defaulted.
        int i8 = i2 & 128;
        if (i8 != 0) {
            i3 |= 12582912;
        } else if ((29360128 & i) == 0) {
            // humidityUnit may be null when passed explicitly; it is only used in string
            // concatenation below.
            i3 |= $composer.changed((Object) str6) ? 8388608 : 4194304;
        }
        int i9 = i2 & 256;
        if (i9 != 0) {
            i3 |= 100663296;
        } else if ((234881024 & i) == 0) {
            i3 |= $composer.changed(z) ? 67108864 : 33554432;
        }
        int i10 = i2 & 512;
        if (i10 != 0) {
            i3 |= 805306368;
        } else if ((i & 1879048192) == 0) {
            i3 |= $composer.changed(z2) ? 536870912 : 268435456;
        }
        Modifier modifier2;
        Integer num2;
        String humidityUnit;
        // 306783378 is the sum of the ten unchanged values, 2 to 268435456, one per slot. On the
        // skip path the raw arguments are kept for the restart lambda.
        if ((i3 & 1533916891) == 306783378 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            // The skip path keeps the modifier, count and unit as passed; the defaults mask is
            // applied again when the restart lambda calls back.
            modifier2 = modifier;
            num2 = num;
            humidityUnit = str6;
        } else {
            // Defaults apply only when their bits are set; for example, bit 2 gives a null count
            // and no sun row.
            modifier2 = i4 != 0 ? Modifier.Companion : modifier;
            String humidity2 = null;
            // A null count, passed or defaulted, hides the sun-hours row.
            num2 = i5 != 0 ? null : num;
            // humidity2 stays null when the default bit is set, so a defaulted humidity never
            // draws a row.
            if (i7 == 0) {
                humidity2 = humidity;
            }
            // The default unit is "", which concatenation below turns into an empty suffix after
            // the space.
            humidityUnit = i8 != 0 ? "" : str6;
            if (i9 != 0) {
                z = true;
            }
            if (i10 != 0) {
                z2 = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-418817054, i3, -1, "com.rensavel.android.features.weather.common.composables.WindTypesList (WeatherDetailsCommonComposables.kt:327)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // Rows are separated by arrangement.m with spacing_xxxs, and Start alignment
            // left-aligns rows of different widths.
            Arrangement.HorizontalOrVertical vertical = arrangement.m(DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, $composer, 0));
            int i11 = i3 & 14;
            $composer.startReplaceableGroup(-483455358);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal start = alignment.getStart();
            int i12 = i11 >> 3;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(vertical, start, $composer, (i12 & 14) | (i12 & 112));
            $composer.startReplaceableGroup(-1323940314);
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // The caller's modifier goes on the Column node; the inline sun row below uses
            // Modifier.Companion.
            Function3 materializerOf = LayoutKt.materializerOf(modifier2);
            int i13 = ((((i11 << 3) & 112) << 9) & 7168) | 6;
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer create = m0.m2_2.a($composer);
            m0.m2_2.b(create, columnMeasurePolicy, companion.getSetMeasurePolicy());
            m0.m2_2.b(create, density, companion.getSetDensity());
            m0.m2_2.b(create, layoutDirection, companion.getSetLayoutDirection());
            m0.m2_2.b(create, viewConfiguration, companion.getSetViewConfiguration());
            $composer.enableReusing();
            materializerOf.invoke(m0.r1_2.a(m0.r1_2.b($composer)), $composer, Integer.valueOf((i13 >> 3) & 112));
            $composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The wind speed group opens whether or not the row shows, keeping slot positions for
            // the rows after it.
            $composer.startReplaceableGroup(501945093);
            // An empty speed hides the row even if a direction is set; the direction is not
            // checked for emptiness.
            if (windSpeed.length() > 0) {
                int windIcon;
                // The hashCode switch is confirmed by equals, so a string sharing a hash never
                // picks the wrong icon. For example, "NE" hashes to 78 × 31 + 69 = 2487 and picks
                // the NE icon.
                switch (windDirection.hashCode()) {
                    case 69:
                        if (windDirection.equals("E")) {
                            windIcon = R.drawable.ic_icon_wind_e;
                            break;
                        }
                        // Every text that is not listed, including "N", lower-case forms and
                        // three-letter directions such as "NNE", falls back to the north icon.
                        windIcon = R.drawable.ic_icon_wind_n;
                        break;
                    case 83:
                        if (windDirection.equals("S")) {
                            windIcon = R.drawable.ic_icon_wind_s;
                            break;
                        }
                        windIcon = R.drawable.ic_icon_wind_n;
                        break;
                    case 87:
                        if (windDirection.equals("W")) {
                            windIcon = R.drawable.ic_icon_wind_w;
                            break;
                        }
                        windIcon = R.drawable.ic_icon_wind_n;
                        break;
                    case 2487:
                        if (windDirection.equals("NE")) {
                            windIcon = R.drawable.ic_icon_wind_ne;
                            break;
                        }
                        windIcon = R.drawable.ic_icon_wind_n;
                        break;
                    case 2505:
                        if (windDirection.equals("NW")) {
                            windIcon = R.drawable.ic_icon_wind_nw;
                            break;
                        }
                        windIcon = R.drawable.ic_icon_wind_n;
                        break;
                    case 2642:
                        if (windDirection.equals("SE")) {
                            windIcon = R.drawable.ic_icon_wind_se;
                            break;
                        }
                        windIcon = R.drawable.ic_icon_wind_n;
                        break;
                    case 2660:
                        if (windDirection.equals("SW")) {
                            windIcon = R.drawable.ic_icon_wind_sw;
                            break;
                        }
                        windIcon = R.drawable.ic_icon_wind_n;
                        break;
                    // The default branch covers all other hashes and also gives the north icon.
                    default:
                        windIcon = R.drawable.ic_icon_wind_n;
                        break;
                }
                // The label comes from weather_wind_speed; the value joins speed, units and
                // direction.
                String stringResource = StringResources_androidKt.stringResource(R.string.weather_wind_speed, $composer, 0);
                // Joined with single spaces; for example, "12", "km/h" and "NE" give "12 km/h NE".
                String windText = windSpeed + " " + windUnits + " " + windDirection;
                // i3 >> 15 moves the label flag from bits 25 to 27 to bits 10 to 12 and the
                // selected flag from 28 to 30 to 13 to 15, the callee's fourth and fifth slots.
                int i15 = i3 >> 15;
                ExpandedWindDataAndValue(windIcon, stringResource, windText, z, z2, $composer, (i15 & 7168) | (i15 & 57344), 0);
            }
            $composer.endReplaceableGroup();
            $composer.startReplaceableGroup(501945967);
            // The gust row needs a non-empty gust speed and is independent of the speed row.
            if (windGustSpeed.length() > 0) {
                String stringResource2 = StringResources_androidKt.stringResource(R.string.weather_wind_gust, $composer, 0);
                // The gust value has no direction; for example, "20" and "km/h" give "20 km/h".
                String gustText = windGustSpeed + " " + windUnits;
                int i14 = i3 >> 15;
                // The gust row receives the same shifted flag slots as the speed row.
                ExpandedWindDataAndValue(R.drawable.ic_wind_gust, stringResource2, gustText, z, z2, $composer, (i14 & 7168) | (i14 & 57344), 0);
            }
            $composer.endReplaceableGroup();
            // The sun group opens whether or not the row is drawn.
            $composer.startReplaceableGroup(501946340);
            // The sun row is built inline in the same shape as ExpandedWindDataAndValue. Its label
            // is upper-cased, its icon padding ignores the selected flag, its selected spacer uses
            // p2.h_2.m(100), and its value comes from a plural resource.
            if (num2 != null) {
                num2.intValue();
                // Vertical centering and Start arrangement match the other rows, so icons line up
                // down the column.
                Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
                $composer.startReplaceableGroup(693286680);
                Modifier.Companion companion2 = Modifier.Companion;
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, $composer, 48);
                $composer.startReplaceableGroup(-1323940314);
                Density density2 = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection2 = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration2 = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0 constructor2 = companion.getConstructor();
                Function3 materializerOf2 = LayoutKt.materializerOf(companion2);
                if (!($composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor2);
                } else {
                    $composer.useNode();
                }
                $composer.disableReusing();
                Composer create2 = m0.m2_2.a($composer);
                m0.m2_2.b(create2, rowMeasurePolicy, companion.getSetMeasurePolicy());
                m0.m2_2.b(create2, density2, companion.getSetDensity());
                m0.m2_2.b(create2, layoutDirection2, companion.getSetLayoutDirection());
                m0.m2_2.b(create2, viewConfiguration2, companion.getSetViewConfiguration());
                $composer.enableReusing();
                materializerOf2.invoke(m0.r1_2.a(m0.r1_2.b($composer)), $composer, 0);
                $composer.startReplaceableGroup(2058660585);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // Always IconPadding, even when selected, unlike the other rows.
                Modifier iconModifier = x.h1_2.t(companion2, IconPadding);
                // The ic_bnav_weather drawable is tinted with the same 0.68f d1.d2_2.k value as
                // the label.
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_bnav_weather, $composer, 0);
                ColorFilter.Companion colorFilterCompanion = ColorFilter.Companion;
                d1.d2_2.a_2 colorCompanion = d1.d2_2.b;
                // The flags passed to the image here differ from those used in the Expanded rows.
                ImageKt.Image(painter, null, iconModifier, null, null, 0.0f, d1.e2_2.a_2.b(colorFilterCompanion, d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0, 2, null), $composer, 1573304, 56);
                float spacing;
                // spacing_xxxs with a label and spacing_xxs without one, each branch under its own
                // group key.
                if (z) {
                    $composer.startReplaceableGroup(1246544544);
                    spacing = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxxs, $composer, 0);
                    $composer.endReplaceableGroup();
                } else {
                    $composer.startReplaceableGroup(1246544650);
                    spacing = DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxs, $composer, 0);
                    $composer.endReplaceableGroup();
                }
                // x.h1_2.x takes the chosen spacing, the same as in the Expanded rows.
                SpacerKt.Spacer(x.h1_2.x(companion2, spacing), $composer, 0);
                $composer.startReplaceableGroup(1246544807);
                // The label is drawn only when z is true, and its group opens in both cases.
                if (z) {
                    // Locale.ROOT keeps the upper-casing the same on every device locale, for
                    // example avoiding the Turkish dotted capital I.
                    String upperCase = StringResources_androidKt.stringResource(R.string.long_term_sun, $composer, 0).toUpperCase(Locale.ROOT);
                    // The platform result is checked for null before it is used as text.
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    TextStyle sunLabelStyle;
                    // bodyMedium when selected and bodyLarge otherwise, both tinted.
                    if (z2) {
                        $composer.startReplaceableGroup(1246545019);
                        sunLabelStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodyMedium(), d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                        $composer.endReplaceableGroup();
                    } else {
                        $composer.startReplaceableGroup(1246545237);
                        sunLabelStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodyLarge(), d1.d2_2.k(colorCompanion.f(), 0.68f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                        $composer.endReplaceableGroup();
                    }
                    g0.q1_2.b(upperCase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sunLabelStyle, $composer, 0, 0, 65534);
                }
                $composer.endReplaceableGroup();
                // When selected, the spacer uses p2.h_2.m(100); otherwise it is spacing_xxs when
                // the label shows, or nothing.
                if (z2) {
                    $composer.startReplaceableGroup(1246545346);
                    // Here flags 6 are passed to the spacer, unlike the other spacers in this
                    // file, which get 0.
                    SpacerKt.Spacer(x.h1_2.x(companion2, p2.h_2.m(100)), $composer, 6);
                    $composer.endReplaceableGroup();
                } else if (z) {
                    $composer.startReplaceableGroup(1246545453);
                    SpacerKt.Spacer(SizeKt.x(companion2, DimensionResources_androidKt.dimensionResource(R.dimen.spacing_xxs, $composer, 0)), $composer, 0);
                    $composer.endReplaceableGroup();
                } else {
                    $composer.startReplaceableGroup(1246545571);
                    $composer.endReplaceableGroup();
                }
                // num2 is unboxed as the plural count and also passed as the format argument; for
                // example, 1 selects the singular form and 5 the plural in English. i3 & 112
                // forwards the count's slot.
                String hoursOfSun = StringResources_androidKt.pluralStringResource(R.plurals.hours_of_sun, num2, new Object[]{num2}, $composer, (i3 & 112) | 512);
                TextStyle hoursStyle;
                // titleMedium when selected and titleSmall otherwise, untinted, matching the value
                // style of the Expanded rows.
                if (z2) {
                    $composer.startReplaceableGroup(1246545769);
                    hoursStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleMedium(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                    $composer.endReplaceableGroup();
                } else {
                    $composer.startReplaceableGroup(1246545849);
                    hoursStyle = y1.h0_2.c(MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleSmall(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                    $composer.endReplaceableGroup();
                }
                g0.q1_2.b(hoursOfSun, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hoursStyle, $composer, 0, 0, 65534);
                $composer.endReplaceableGroup();
                $composer.endNode();
                $composer.endReplaceableGroup();
                $composer.endReplaceableGroup();
                Unit unit3 = Unit.INSTANCE;
            }
            $composer.endReplaceableGroup();
            $composer.startReplaceableGroup(-290616154);
            // Only null hides humidity, so an empty string still draws the row; the value joins
            // humidity and unit with a space, for example "80" and "%" give "80 %".
            if (humidity2 != null) {
                String stringResource3 = StringResources_androidKt.stringResource(R.string.weather_humidity, $composer, 0);
                // With a null humidityUnit passed explicitly, the string concatenation writes the
                // text "null".
                String humidityText = humidity2 + " " + humidityUnit;
                int i14 = i3 >> 15;
                // Humidity uses the same shifted flag slots as the wind rows.
                ExpandedWindDataAndValue(R.drawable.ic_icon_humidity, stringResource3, humidityText, z, z2, $composer, (i14 & 7168) | (i14 & 57344), 0);
                Unit unit4 = Unit.INSTANCE;
            }
            // Closes the humidity group, then the Column's content group, node, node group and
            // Column group.
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // humidity is updated to the resolved value so the restart lambda captures null when
            // the default bit was set.
            humidity = humidity2;
        }
        // The restart lambda is registered after both the skip and the run paths.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Resolved modifier, count, humidity, unit and flags are captured; the four required
            // wind strings are captured as passed.
            final Modifier modifier5 = modifier2;
            final Integer num10 = num2;
            final String str15 = humidity;
            final String str16 = humidityUnit;
            final boolean z5 = z;
            final boolean z6 = z2;
            class WindTypesListRestart extends Lambda implements Function2 {
                WindTypesListRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i6) {
                    // Reruns with the force bit set and the same defaults mask, which resolves to
                    // the values already captured.
                    WeatherDetailsCommonComposables.WindTypesList(modifier5, num10, windGustSpeed, windSpeed, windDirection, windUnits, str15, str16, z5, z6, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new WindTypesListRestart());
        }
    }
}
