/*
 * Builds the Compose screens for a permissions flow. Two access screens (location and
 * notification) feed one generic step layout, a confirmation screen lists two notification types
 * with check marks, and a progress section shows an animated bar. Every composable follows the
 * same cycle. It folds per-argument change bits into a dirty mask, skips its body when every
 * argument is same or static and the composer allows skipping, otherwise emits layout nodes with
 * balanced group calls, and finally registers a restart lambda so Compose can rerun it alone. The
 * step layout and the confirmation screen share the private instruction text, which formats HTML
 * into a TextView, and the private button; the confirmation items share the private checkbox.
 * Restart lambdas of private composables go through the public show* pass-throughs.
 */
package notification;

import androidx.compose.material3.e0_2;
import android.content.Context;
import android.widget.TextView;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.text.HtmlCompat;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.cnp.model.NotificationType;

import app.cnp.compose.CnpSubscriptionsKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import util.ColorHexUtils;

/**
 * Holds only static composables and no fields, so every value reaches the UI through parameters,
 * composition locals and Android resources.
 */
public abstract class StepInstructionComposableKt {

    /**
     * Composable for displaying a checked checkbox icon inside a circular clip.
     */
    private static final void checkBox(Modifier modifier, Composer composer, final int changed, final int defaults) {
        // startRestartGroup opens the group that endRestartGroup closes at the end of the method;
        // each function uses its own constant key so Compose can match this call across
        // recompositions.
        Composer restartComposer = composer.startRestartGroup(424150203);
        int defaultModifier = defaults & 1;
        // Folds the modifier's change state into one value. A defaulted modifier counts as static
        // (6), a state the caller already supplied in bits 0xe is kept, and otherwise the composer
        // compares it (4 changed, 2 same). Masking with 0xb keeps the force bit, bit 1 and bit 3,
        // so 6 & 0xb and 2 & 0xb both give 2 and allow a skip, while 4 & 0xb gives 0 and forces
        // the body to run.
        if (((defaultModifier != 0 ? changed | 6 : (changed & 0xe) == 0 ? (restartComposer.changed(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                // The default is resolved only when the body runs; the restart lambda passes the
                // same defaults mask again, so a rerun resolves it the same way.
                modifier = Modifier.Companion;
            }

            // Trace events bracket the body only while a trace is running; this start is matched
            // by traceEventEnd before the restart group closes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(424150203, changed, -1, "com.rensavel.android.features.notification.composables.CheckBox (StepInstructionComposable.kt:310)");
            }

            // The circle clip is part of the modifier given to the materializer below, so it
            // applies to the box node itself and not to the icon alone.
            Modifier clipped = ClipKt.clip(modifier, RoundedCornerShapeKt.getCircleShape());
            restartComposer.startReplaceableGroup(733328855);
            // Box measure policy with top-start alignment and no propagated minimum constraints;
            // the single icon child is placed at the top start of the clipped box.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals at
            // this point, so the node gets the values in scope where the checkbox is placed.
            Density density = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(clipped);
            // Fails through invalidApplier when the current applier is not an Applier, before any
            // node is emitted.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            // Emits the layout node and applies its measure policy and locals
            restartComposer.startReusableNode();
            // On first composition (inserting) a new layout node is built from the constructor; on
            // later passes the existing node is reused in place so its state survives.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }

            // Reusing is turned off while the four node values are written and turned back on
            // afterwards; each value is paired with its matching ComposeUiNode setter.
            restartComposer.disableReusing();
            Composer updater = m0.m2_2.a(restartComposer);
            m0.m2_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, node.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            restartComposer.enableReusing();
            // The materializer applies the clipped modifier to the node; it runs only after the
            // measure policy and locals have been written.
            materializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier iconModifier = x.h1_2.t(Modifier.Companion, p2.h_2.m(20));
            // Draws the checked-outline drawable tinted with permissions_provided_checkbox and
            // labelled checkbox for accessibility. There is no state or click handler here, so the
            // checked drawable is the only one ever drawn.
            IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_checkbox_checked_outline, restartComposer, 0), "checkbox", iconModifier, ColorResources_androidKt.colorResource(R.color.permissions_provided_checkbox, restartComposer, 0), restartComposer, 440, 0);
            // Ends run in reverse order of the starts: content group, node, locals group, box
            // group. Adding or removing one side without the other breaks the composer's group
            // structure.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns a scope only when Compose may need to rerun this function alone;
        // the lambda registered on it reruns the checkbox through showCheckBox.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captured after default resolution, so a rerun sees Modifier.Companion rather than
            // the raw argument when the default was used.
            final Modifier finalModifier = modifier;
            final class CheckBoxRestart extends Lambda implements Function2 {
                CheckBoxRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    // changed | 1 sets the force bit so the rerun does not skip;
                    // updateChangedFlags adjusts the remaining bits before they are passed on, and
                    // defaults is passed unchanged.
                    showCheckBox(finalModifier, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new CheckBoxRestart());
        }
    }

    /**
     * Composable for displaying a close button aligned to the top end of the enclosing box.
     */
    public static final void closeButton(final BoxScope boxScope, final Function0 onClick, Composer composer, final int changed) {
        // Both the receiver box scope and the callback must be non-null; checkNotNullParameter
        // throws a NullPointerException naming the receiver as <this>.
        Intrinsics.checkNotNullParameter(boxScope, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(732128656);
        int dirty;
        // Slot 0 (bits 0xe) carries the box scope's change state and slot 1 (bits 0x70) the
        // callback's. Caller-supplied bits win; the composer compares only when the caller left a
        // slot at 0.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x70) == 0) {
            // The callback is compared by instance with changedInstance, so a new lambda object on
            // each parent composition counts as changed (32) and the button recomposes.
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }

        // 0x5b masks both slots plus the force bit. 18 is 2 + 16, meaning both arguments are same
        // or static and no force is set, and only then can the body be skipped.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(732128656, dirty, -1, "com.rensavel.android.features.notification.composables.CloseButton (StepInstructionComposable.kt:428)");
            }

            Modifier.Companion companion = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            // The row is aligned to the enclosing box's top-end corner, which is why this
            // composable needs a BoxScope receiver.
            Modifier aligned = boxScope.align(companion, alignment.getTopEnd());
            // The same spacing_xxs dimension is read twice, once into endPadding, so changing that
            // one resource moves the button away from both the top and the end.
            float endPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, restartComposer, 0);
            Modifier padded = x.u0_2.m(aligned, 0.0F, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, restartComposer, 0), endPadding, 0.0F, 9, null);
            restartComposer.startReplaceableGroup(693286680);
            // The row uses start arrangement and top alignment and holds the single icon button.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment.getTop(), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(padded);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }

            restartComposer.disableReusing();
            Composer updater = m0.m2_2.a(restartComposer);
            m0.m2_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, node.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            restartComposer.enableReusing();
            materializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon button gets the callback's state moved from slot 1 to slot 0 (dirty >> 3 &
            // 0xe, so 32 becomes 4), a fixed test tag, and its icon from
            // StepInstructionComposables' step icon lambda. The false and three nulls are covered
            // by the defaults mask 28.
            IconButtonKt.IconButton(onClick, TestTagKt.testTag(x.h1_2.t(companion, p2.h_2.m(19)), "2131231173"), false, null, null, StepInstructionComposables.INSTANCE.getStepIconLambda(), restartComposer, dirty >> 3 & 0xe | 0x30000, 28);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Once the body is done, the restart scope lets Compose rerun just the close button with
        // the same box scope and callback when something it reads changes.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class CloseButtonRestart extends Lambda implements Function2 {
                CloseButtonRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    // The force bit from changed | 1 keeps the rerun from skipping even though the
                    // captured arguments are the same objects.
                    closeButton(boxScope, onClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new CloseButtonRestart());
        }
    }

    /**
     * Shows the instruction as HTML-formatted text in a TextView.
     * The instruction is a format string that receives the on-surface color as a hex string,
     * and the text appearance comes from the xml style resource.
     */
    private static final void instructionText(final Modifier modifier, final String instruction, Composer composer, final int changed) {
        // Opens this function's restart group; the modifier and the instruction string are the
        // only inputs that drive skipping.
        Composer restartComposer = composer.startRestartGroup(-1512079528);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The instruction string is compared by equality, so an equal string built anew does not
        // make the text recompose.
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(instruction) ? 32 : 16;
        }

        // Skips when both the modifier and the instruction are same or static and no force bit is
        // set (18 under mask 0x5b).
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1512079528, dirty, -1, "com.rensavel.android.features.notification.composables.InstructionText (StepInstructionComposable.kt:325)");
            }

            // The Android context is read from composition locals; the same local is read again
            // for the hex color, so both values come from one context.
            final Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // hexColor is the on-surface color turned into a hex string by ColorHexUtils; it
            // becomes the only format argument for the instruction text.
            final String hexColor = ColorHexUtils.toHexColor((Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), R.color.color_on_surface);
            // In dark theme the on-surface color gets alpha 153 of 255, about 60% opacity; in
            // light theme it is used as is. This value colors the TextView's base text, while
            // hexColor goes into the formatted HTML.
            final int textColor = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0)
                    ? ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.color_on_surface), 153)
                    : ContextCompat.getColor(context, R.color.color_on_surface);
            // Factory for the TextView. AndroidView calls it when it creates the view, so the text
            // appearance, centering and color are applied when the view is built and not on each
            // update.
            final class TextViewFactory extends Lambda implements Function1 {
                TextViewFactory() {
                    super(1);
                }

                public final TextView createView(Context it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    TextView view = new TextView(context);
                    int color = textColor;
                    // setTextAppearance runs before setTextColor, so the explicit color overrides
                    // any text color the TwnNew_BodySmall style sets.
                    view.setTextAppearance(R.style.TwnNew_BodySmall);
                    view.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                    view.setTextColor(color);
                    return view;
                }

                @Override
                public Object invoke(Object it) {
                    return this.createView((Context) it);
                }
            }
            // A new factory object is created on each pass through the body; AndroidView uses a
            // factory only when it creates the view.
            TextViewFactory factory = new TextViewFactory();
            restartComposer.startReplaceableGroup(511388516);
            // The update lambda is remembered and rebuilt only when instruction or hexColor
            // changes, or on first composition when the remembered slot holds the empty marker.
            // The single | makes both changed calls run, so each keeps its own remembered slot in
            // order.
            boolean invalid = restartComposer.changed(instruction) | restartComposer.changed(hexColor);
            Object update = restartComposer.rememberedValue();
            if (invalid || update == Composer.Companion.getEmpty()) {
                final class TextUpdater extends Lambda implements Function1 {
                    TextUpdater() {
                        super(1);
                    }

                    public final void updateText(TextView it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                        // The instruction is used as a format string with hexColor as its only
                        // argument, so an instruction with one %s receives the hex string in its
                        // place. An instruction with more format specifiers than one makes
                        // String.format throw.
                        String text = String.format(instruction, Arrays.copyOf(new Object[]{hexColor}, 1));
                        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                        // Mode 0 is HtmlCompat's legacy parsing mode; the parsed spans are set
                        // with the SPANNABLE buffer type.
                        it.setText(HtmlCompat.fromHtml(text, 0), TextView.BufferType.SPANNABLE);
                    }

                    @Override
                    public Object invoke(Object it) {
                        this.updateText((TextView) it);
                        return Unit.INSTANCE;
                    }
                }
                update = new TextUpdater();
                // The new lambda is stored so later passes with the same instruction and color
                // hand AndroidView the identical update object.
                restartComposer.updateRememberedValue(update);
            }

            // Closes the replaceable group that wraps the remembered value; it must follow
            // updateRememberedValue so the slot belongs to this group.
            restartComposer.endReplaceableGroup();
            // AndroidView gets the factory, the modifier with its state moved from slot 0 to slot
            // 1 (dirty << 3 & 0x70, so 4 becomes 32), and the remembered update lambda cast to
            // Function1.
            AndroidView_androidKt.AndroidView(factory, modifier, (Function1) update, restartComposer, dirty << 3 & 0x70, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // The restart lambda reruns the instruction text through showInstructionText with the same
        // modifier and instruction.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class InstructionTextRestart extends Lambda implements Function2 {
                InstructionTextRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    showInstructionText(modifier, instruction, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new InstructionTextRestart());
        }
    }

    /**
     * Composable screen for location access permission request.
     * @param modifier Modifier to be applied to the layout.
     * @param onButtonClicked The callback to be invoked when the user clicks on the button.
     */
    public static final void locationAccessScreen(final Modifier modifier, final Function0 onButtonClicked, Composer composer, final int changed) {
        // The modifier is required here, unlike in the generic step layout, where a missing
        // modifier falls back to Modifier.Companion.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onButtonClicked, "onButtonClicked");
        Composer restartComposer = composer.startRestartGroup(1032601445);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changedInstance(onButtonClicked) ? 32 : 16;
        }

        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1032601445, dirty, -1, "com.rensavel.android.features.notification.composables.LocationAccessScreen (StepInstructionComposable.kt:133)");
            }

            // Delegates to stepInstructionComposable with the location icon and the three location
            // strings. It passes null for buttonText with defaults 32, which is bit 0x20, so the
            // label falls back to notification_permissions_button. The flags keep the modifier in
            // slot 0 and move onButtonClicked from slot 1 to slot 6: 0x70 << 15 is 0x380000.
            stepInstructionComposable(modifier, R.drawable.ic_location, StringResources_androidKt.stringResource(R.string.location_access_title, restartComposer, 0), StringResources_androidKt.stringResource(R.string.location_access_body_text, restartComposer, 0), StringResources_androidKt.stringResource(R.string.notification_location_instruction, restartComposer, 0), null, onButtonClicked, restartComposer, dirty & 0xe | dirty << 15 & 0x380000, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class LocationAccessScreenRestart extends Lambda implements Function2 {
                LocationAccessScreenRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    // Reruns the location screen with the captured modifier and callback; the
                    // strings are read again from resources during the rerun.
                    locationAccessScreen(modifier, onButtonClicked, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new LocationAccessScreenRestart());
        }
    }

    /**
     * A composable that displays the Notification Access Screen.
     *
     * @param modifier A [Modifier] that can be used to configure the layout of the composable.
     * @param onButtonClicked callback for when the button is clicked.
     */
    public static final void notificationAccessScreen(final Modifier modifier, final Function0 onButtonClicked, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onButtonClicked, "onButtonClicked");
        Composer restartComposer = composer.startRestartGroup(1738736623);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changedInstance(onButtonClicked) ? 32 : 16;
        }

        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1738736623, dirty, -1, "com.rensavel.android.features.notification.composables.NotificationAccessScreen (StepInstructionComposable.kt:150)");
            }

            // Same delegation as the location screen, differing only in the bell icon and the
            // notification strings; the button label also comes from the default because
            // buttonText is null with defaults 32.
            stepInstructionComposable(modifier, R.drawable.ic_notification_bell, StringResources_androidKt.stringResource(R.string.notification_access_title, restartComposer, 0), StringResources_androidKt.stringResource(R.string.notification_access_body_text, restartComposer, 0), StringResources_androidKt.stringResource(R.string.notification_permissions_instruction, restartComposer, 0), null, onButtonClicked, restartComposer, dirty & 0xe | dirty << 15 & 0x380000, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class NotificationAccessScreenRestart extends Lambda implements Function2 {
                NotificationAccessScreenRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    notificationAccessScreen(modifier, onButtonClicked, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new NotificationAccessScreenRestart());
        }
    }

    /**
     * A generic button composable for notification permissions screens.
     *
     * @param modifier The modifier to be applied to the button.
     * @param text The text to be displayed on the button.
     * @param onClick The callback to be invoked when the button is clicked.
     */
    private static final void notificationGenericButton(final Modifier modifier, final String text, final Function0 onClick, Composer composer, final int changed) {
        // dirty starts as the caller's flags and gains each argument's own state only when the
        // caller left that slot at 0.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1612733447);
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }

        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(text) ? 32 : 16;
        }

        // The click callback sits in slot 2 (bits 0x380); changedInstance marks it 256 when a
        // different lambda object arrives and 128 when it is the same one.
        if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        }

        // 0x2db masks three slots plus the force bit; 146 is 2 + 16 + 128, the same-or-static
        // value in every slot.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1612733447, dirty, -1, "com.rensavel.android.features.notification.composables.NotificationGenericButton (StepInstructionComposable.kt:366)");
            }

            PaddingValues contentPadding = x.u0_2.c(0.0F, p2.h_2.m(0), 1, null);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(p2.h_2.m(8));
            // The container color comes from the color_primary resource and the content color from
            // getOnPrimary() of the theme's color set. The defaults mask 12 sets bits 2 and 3, so
            // ButtonDefaults supplies both disabled colors and the two 0L values are ignored.
            ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors(ColorResources_androidKt.colorResource(R.color.color_primary, restartComposer, 0), e0_2.a.a(restartComposer, e0_2.b).getOnPrimary(), 0L, 0L, restartComposer, ButtonDefaults.$stable << 12, 12);
            // dirty is copied into a final local so the content lambda can hand the label's change
            // state to the text call.
            final int flags = dirty;
            final class ButtonContent extends Lambda implements Function3 {
                ButtonContent() {
                    super(3);
                }

                /**
                 * The label text is captured from the outer call, so its change state comes from
                 * flags rather than from innerChanged, which only covers the lambda's own
                 * arguments.
                 */
                public final void content(RowScope buttonScope, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    // The content lambda skips when the composer allows it and its own flags equal
                    // 16 under mask 0x51; otherwise it draws the label.
                    if ((innerChanged & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-315268105, innerChanged, -1, "com.rensavel.android.features.notification.composables.NotificationGenericButton.<anonymous> (StepInstructionComposable.kt:380)");
                        }

                        // flags >> 3 & 0xe moves the label's state from slot 1 (0x70) to slot 0 of
                        // the text call, so 32 becomes 4.
                        androidx.compose.material3.b1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, flags >> 3 & 0xe, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object buttonScope, Object innerComposer, Object innerChanged) {
                    this.content((RowScope) buttonScope, (Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Button gets onClick's state moved from slot 2 to slot 0 (dirty >> 6 & 0xe, so 256
            // becomes 4) and the modifier's moved from slot 0 to slot 1 (dirty << 3 & 0x70). The
            // defaults mask 356 sets bits 2, 5, 6 and 8, so the false passed for enabled is
            // ignored, as are the elevation, border and interaction source. The content lambda is
            // wrapped by composableLambda under the same key as its trace event.
            ButtonKt.Button(onClick, modifier, false, shape, colors, null, null, contentPadding, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(restartComposer, -315268105, true, new ButtonContent()), restartComposer, dirty >> 6 & 0xe | 0x30c00000 | dirty << 3 & 0x70, 356);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class NotificationGenericButtonRestart extends Lambda implements Function2 {
                NotificationGenericButtonRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    // Reruns through showNotificationGenericButton so the restart lambda can reach
                    // this private method with the same modifier, text and callback.
                    showNotificationGenericButton(modifier, text, onClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new NotificationGenericButtonRestart());
        }
    }

    /**
     * Composable for displaying a notification type item in the list:
     * an icon, a title with a subtitle and a checkbox.
     */
    private static final void notificationTypeItem(Modifier modifier, final String title, final String subtitle, final int icon, Composer composer, final int changed, final int defaults) {
        // dirty starts as the caller's flags; each argument below either gets a static mark from
        // defaults or is compared by the composer.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-633174199);
        // Bit 1 of defaults marks the modifier as defaulted, and the branches keep itemModifier
        // equal to the argument until the body resolves the default.
        int defaultModifier = defaults & 1;
        Modifier itemModifier;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            itemModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            itemModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            itemModifier = modifier;
        }

        // Bits 2, 4 and 8 of defaults mark title, subtitle and icon as defaulted. A defaulted
        // argument is marked static in its slot (0x30, 0x180 and 0xc00 are 6 shifted into slots 1
        // to 3), so it never prevents skipping.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(subtitle) ? 256 : 128;
        }

        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(icon) ? 2048 : 1024;
        }

        // 0x16db masks four slots plus the force bit; 1170 is 2 + 16 + 128 + 1024, the
        // same-or-static value in each.
        if ((dirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                itemModifier = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633174199, dirty, -1, "com.rensavel.android.features.notification.composables.NotificationTypeItem (StepInstructionComposable.kt:250)");
            }

            // The row background uses 0.1 with the on-surface color in dark theme and 0.05 in
            // light theme, inside a rounded shape built from 8.
            float backgroundAlpha = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0) ? 0.1F : 0.05F;
            e0_2 theme = e0_2.a;
            int stable = MaterialTheme.$stable;
            Modifier rowModifier = BackgroundKt.background(itemModifier, d1.d2_2.k(theme.a(restartComposer, stable).getOnSurface(), backgroundAlpha, 0.0F, 0.0F, 0.0F, 14, null), RoundedCornerShapeKt.RoundedCornerShape(p2.h_2.m(8)));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            restartComposer.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            // The row centers its children vertically; the 48 passed marks its alignment argument
            // static (6 in slot 1).
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, restartComposer, 48);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(rowModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }

            restartComposer.disableReusing();
            Composer updater = m0.m2_2.a(restartComposer);
            m0.m2_2.b(updater, rowPolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, node.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            restartComposer.enableReusing();
            materializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // painterResource gets the icon's state moved from slot 3 (0x1c00) to slot 0 by dirty
            // >> 9 & 0xe, so 2048 becomes 4.
            Painter painter = PainterResources_androidKt.painterResource(icon, restartComposer, dirty >> 9 & 0xe);
            // The icon is tinted with the on-surface color from the same theme object that colors
            // the row background.
            ColorFilter tint = d1.e2_2.a_2.b(ColorFilter.Companion, theme.a(restartComposer, stable).getOnSurface(), 0, 2, null);
            Modifier.Companion companion = Modifier.Companion;
            // The icon modifier centers it vertically in the row, uses spacing_xxs, and adds a
            // circle background from color_on_secondary combined with 0.2.
            Modifier iconModifier = BackgroundKt.background(x.u0_2.m(rowScope.align(companion, alignment.getCenterVertically()), PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, restartComposer, 0), 0.0F, 0.0F, 0.0F, 14,
                    null), d1.d2_2.k(ColorResources_androidKt.colorResource(R.color.color_on_secondary, restartComposer, 0), 0.2F, 0.0F, 0.0F, 0.0F, 14, null),
                    RoundedCornerShapeKt.getCircleShape());
            // The same value, 32, is passed for both dimensions, so the icon box is square.
            float iconSize = 32;
            // The defaults mask 56 sets bits 3 to 5, so Image's own alignment, content scale and
            // alpha apply and the null, null and 0.0F passed for them are ignored.
            ImageKt.Image(painter, null, x.h1_2.g(iconModifier, p2.h_2.m(iconSize), p2.h_2.m(iconSize)), null, null, 0.0F, tint, restartComposer, 56, 56);
            Modifier weighted = x.e1_2.a(rowScope, companion, 1.0F, false, 2, null);
            float startPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, restartComposer, 0);
            float topPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, restartComposer, 0);
            float bottomPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, restartComposer, 0);
            // The column gets spacing_xl at its end where the other three sides use spacing_xxs,
            // which keeps room between the texts and the checkbox that follows.
            Modifier columnModifier = PaddingKt.padding(weighted, startPadding, topPadding, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xl, restartComposer, 0), bottomPadding);
            // A column node nested inside the row node; its four group ends come before the
            // checkbox so the checkbox becomes the row's third child.
            restartComposer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density columnDensity = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection columnLayoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration columnViewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 columnConstructor = node.getConstructor();
            Function3 columnMaterializer = LayoutKt.materializerOf(columnModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnConstructor);
            } else {
                restartComposer.useNode();
            }

            restartComposer.disableReusing();
            Composer columnUpdater = m0.m2_2.a(restartComposer);
            m0.m2_2.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(columnUpdater, columnDensity, node.getSetDensity());
            m0.m2_2.b(columnUpdater, columnLayoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(columnUpdater, columnViewConfiguration, node.getSetViewConfiguration());
            restartComposer.enableReusing();
            columnMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Title drawn in bold with the body-medium style and the on-surface color; dirty >> 3
            // & 0xe moves the title's state from slot 1 to slot 0.
            TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    y1.h0_2.c(theme.c(restartComposer, stable).getBodyMedium(), theme.a(restartComposer, stable).getOnSurface(), 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194298, null), restartComposer,
                    dirty >> 3 & 0xe, 0, 65534);
            // Subtitle uses the body-medium style with the on-surface color combined with 0.6;
            // dirty >> 6 & 0xe moves its state from slot 2 to slot 0.
            TextKt.Text(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy$default(theme.c(restartComposer, stable).getBodyMedium(), d1.d2_2.k(theme.a(restartComposer, stable).getOnSurface(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null,
                    null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null,
                    null, null, 4194302, null), restartComposer, dirty >> 6 & 0xe, 0, 65534);
            // These four ends close the column only; the next four ends, after the checkbox, close
            // the row.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // The checkbox gets spacing_s on one side with changed 0 and defaults 0, so the
            // composer compares its modifier on each pass.
            checkBox(x.u0_2.m(companion, 0.0F, 0.0F, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_s, restartComposer, 0), 0.0F, 11, null), restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the modifier after default resolution so the rerun passes the resolved
            // value along with the original defaults mask.
            final Modifier finalModifier = itemModifier;
            final class NotificationTypeItemRestart extends Lambda implements Function2 {
                NotificationTypeItemRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    // Goes through showNotificationTypeItem so the restart lambda can reach this
                    // private method; the force bit is set via changed | 1.
                    showNotificationTypeItem(finalModifier, title, subtitle, icon, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new NotificationTypeItemRestart());
        }
    }

    /**
     * Composable screen for permissions set confirmation.
     */
    public static final void permissionsSetScreen(final Modifier modifier, final Function0 onButtonClicked, Composer composer, final int changed) {
        // dirty takes the modifier's compared state only when the caller left slot 0 unset.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onButtonClicked, "onButtonClicked");
        Composer restartComposer = composer.startRestartGroup(-1198678912);
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }

        // flags adds the callback's instance comparison in slot 1 unless the caller supplied it;
        // it is then used for skipping and passed down to the button.
        int flags = (changed & 0x70) == 0 ? dirty | (restartComposer.changedInstance(onButtonClicked) ? 32 : 16) : dirty;
        if ((flags & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1198678912, flags, -1, "com.rensavel.android.features.notification.composables.PermissionsSetScreen (StepInstructionComposable.kt:167)");
            }

            // Only the modifier's slot is kept for the column setup below.
            int modifierFlags = flags & 0xe;
            restartComposer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.getStart();
            int shiftedFlags = modifierFlags >> 3;
            // modifierFlags is at most 14, and 14 >> 3 is 1, so shiftedFlags & 0x70 | shiftedFlags
            // & 0xe works out to 0 for every value it can take.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(modifier);
            // (modifierFlags << 3 & 0x70) << 9 lands in 0x380 to 0xe000 and never overlaps 0x1c00,
            // so materializerFlags is 6 and materializerFlags >> 3 & 0x70 passes 0 to the
            // materializer.
            int materializerFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }

            restartComposer.disableReusing();
            Composer updater = m0.m2_2.a(restartComposer);
            m0.m2_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, node.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            restartComposer.enableReusing();
            materializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, materializerFlags >> 3 & 0x70);
            restartComposer.startReplaceableGroup(2058660585);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // The image is centered horizontally while the column itself aligns children to the
            // start.
            Modifier iconModifier = columnScope.align(companion, alignment.getCenterHorizontally());
            // The done icon is tinted with color_primary; the defaults mask 56 again leaves
            // alignment, content scale and alpha to Image.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_done_permissions, restartComposer, 0), "Done", iconModifier, null, null, 0.0F,
                    d1.e2_2.a_2.b(ColorFilter.Companion, ColorResources_androidKt.colorResource(R.color.color_primary, restartComposer, 0), 0, 2, null), restartComposer, 56, 56);
            // The title is centered with spacing_xs on one side and uses the title-large style in
            // the on-background color.
            Modifier titleModifier = x.u0_2.m(columnScope.align(companion, alignment.getCenterHorizontally()), 0.0F, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, restartComposer, 0), 0.0F, 0.0F, 13, null);
            String title = StringResources_androidKt.stringResource(R.string.permissions_provided_title, restartComposer, 0);
            e0_2 theme = e0_2.a;
            int stable = MaterialTheme.$stable;
            TextStyle titleStyle = theme.c(restartComposer, stable).getTitleLarge();
            long titleColor = theme.a(restartComposer, stable).getOnBackground();
            androidx.compose.material3.b1_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 65528);
            float dividerTop = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0);
            // horizontalPadding (28) is shared by the divider and both notification items so their
            // sides line up; the other spacings come from dimension resources.
            float horizontalPadding = 28;
            // The divider sits spacing_m below the title, uses the value 1 and the outline color
            // combined with 0.1, and gets flags 48.
            DividerKt.Divider(x.u0_2.m(companion, p2.h_2.m(horizontalPadding), dividerTop, p2.h_2.m(horizontalPadding), 0.0F, 8, null), p2.h_2.m(1),
                    d1.d2_2.k(theme.a(restartComposer, stable).getOutline(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null), restartComposer, 48, 0);
            Modifier welleTroBase = x.h1_2.n(companion, 0.0F, 1, null);
            float welleTroStart = p2.h_2.m(horizontalPadding);
            float welleTroEnd = p2.h_2.m(horizontalPadding);
            // The first item shows the severe-weather texts with the icon CnpSubscriptionsKt maps
            // to NotificationType.PSA, placed spacing_m below the divider.
            notificationTypeItem(x.u0_2.m(welleTroBase, welleTroStart, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0), welleTroEnd, 0.0F, 8, null),
                    StringResources_androidKt.stringResource(R.string.permissions_severe_weather_title, restartComposer, 0),
                    StringResources_androidKt.stringResource(R.string.permissions_severe_weather_subtitle, restartComposer, 0), CnpSubscriptionsKt.getIconRes(NotificationType.PSA), restartComposer,
                    0, 0);
            Modifier rainSnowBase = x.h1_2.n(companion, 0.0F, 1, null);
            float rainSnowStart = p2.h_2.m(horizontalPadding);
            float rainSnowEnd = p2.h_2.m(horizontalPadding);
            // The second item uses the rain and snow texts with the IMMINENT_PRECIP icon; its
            // spacing_xxs offset keeps it close to the first item.
            notificationTypeItem(x.u0_2.m(rainSnowBase, rainSnowStart, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xxs, restartComposer, 0), rainSnowEnd, 0.0F, 8, null),
                    StringResources_androidKt.stringResource(R.string.permissions_rain_snow_title, restartComposer, 0),
                    StringResources_androidKt.stringResource(R.string.permissions_rain_snow_subtitle, restartComposer, 0),
                    CnpSubscriptionsKt.getIconRes(NotificationType.IMMINENT_PRECIP), restartComposer, 0, 0);
            Modifier instructionBase = x.h1_2.n(companion, 0.0F, 1, null);
            float instructionTop = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0);
            // The confirmation instructions reuse instructionText, so any format specifier in
            // permissions_provided_instructions receives the on-surface hex color; flags 0 make
            // the composer compare both arguments.
            instructionText(columnScope.align(x.u0_2.m(instructionBase, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, restartComposer, 0), instructionTop, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, restartComposer, 0), 0.0F, 8,
                    null), alignment.getCenterHorizontally()), StringResources_androidKt.stringResource(R.string.permissions_provided_instructions, restartComposer, 0), restartComposer, 0);
            Modifier buttonBase = x.h1_2.n(companion, 0.0F, 1, null);
            float buttonTop = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_l, restartComposer, 0);
            // The button label is permissions_completed; flags << 3 & 0x380 moves the callback's
            // state from slot 1 to slot 2, so 32 becomes 256, while the modifier and text slots
            // stay 0 and are compared.
            notificationGenericButton(x.u0_2.m(buttonBase, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0), buttonTop, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0), 0.0F, 8, null),
                    StringResources_androidKt.stringResource(R.string.permissions_completed, restartComposer, 0), onButtonClicked, restartComposer, flags << 3 & 0x380);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class PermissionsSetScreenRestart extends Lambda implements Function2 {
                PermissionsSetScreenRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    // The screen reruns itself directly because it is public; the captured
                    // modifier and callback are reused.
                    permissionsSetScreen(modifier, onButtonClicked, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new PermissionsSetScreenRestart());
        }
    }

    /**
     * A composable that displays a linear progress bar animating to the given progress.
     *
     * @param progress The progress value the bar animates to over one second.
     * @param widePadding Whether the bar uses the wider horizontal padding.
     */
    public static final void progressIndicator(final float progress, boolean widePadding, Composer composer, final int changed, final int defaults) {
        // dirty starts as the caller's flags; bit 1 of defaults marks progress as defaulted (6 in
        // slot 0) without changing its value.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(896461105);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(progress) ? 4 : 2) | changed;
        }

        // Bit 2 of defaults marks widePadding as defaulted; it is marked static (0x30) and
        // replaced by false when the body runs.
        int defaultWidePadding = defaults & 2;
        if (defaultWidePadding != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(widePadding) ? 32 : 16;
        }

        // Skips when both arguments are same or static with no force bit (18 under mask 0x5b).
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (defaultWidePadding != 0) {
                widePadding = false;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(896461105, dirty, -1, "com.rensavel.android.features.notification.composables.ProgressIndicator (StepInstructionComposable.kt:403)");
            }

            // animateFloatAsState animates from the value currently shown to progress, using the
            // spec built from 1000 and linear easing; dirty & 0xe passes progress's state. When
            // progress changes during an animation, the new target takes over.
            State<Float> animatedProgress = AnimateAsStateKt.animateFloatAsState(progress, s.k_2.i(1000, 0, EasingKt.getLinearEasing(), 2, null), 0.0F, null, null, restartComposer, dirty & 0xe, 28);
            // The bar's modifier chain carries the progress-bar test tag, the value 14 when
            // widePadding is set and 10 otherwise, and the value 8, and is finally clipped to a
            // rounded shape built from 4.
            Modifier barModifier = ClipKt.clip(x.h1_2.o(x.u0_2.k(x.h1_2.n(TestTagKt.testTag(Modifier.Companion, "progress-bar"), 0.0F, 1, null),
                    p2.h_2.m(widePadding ? 14.0F : 10.0F), 0.0F, 2, null), p2.h_2.m(8)), RoundedCornerShapeKt.RoundedCornerShape(p2.h_2.m(4)));
            // The bar is drawn in color_primary over a track made from the on-surface color
            // combined with 0.1, with round stroke caps; its value is read from the animated state
            // on each pass.
            ProgressIndicatorKt.LinearProgressIndicator(progressFraction(animatedProgress), barModifier, ColorResources_androidKt.colorResource(R.color.color_primary, restartComposer, 0),
                    d1.d2_2.k(e0_2.a.a(restartComposer, e0_2.b).getOnSurface(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null), StrokeCap.Companion.getRound(), restartComposer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures widePadding after default resolution so the rerun passes the value actually
            // used.
            final boolean finalWidePadding = widePadding;
            final class ProgressIndicatorRestart extends Lambda implements Function2 {
                ProgressIndicatorRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    progressIndicator(progress, finalWidePadding, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ProgressIndicatorRestart());
        }
    }

    /**
     * Reads the state's current value; reading it during composition ties the progress bar to the
     * animation, so each new frame value recomposes it.
     */
    private static final float progressFraction(State<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Stacks the steps text above the animated progress bar. Both come from progressInfo, and
     * changed() compares it by equality, so a ProgressInfo equal to the previous one lets the
     * section skip.
     */
    public static final void progressSection(final Modifier modifier, final ProgressInfo progressInfo, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(progressInfo, "progressInfo");
        Composer restartComposer = composer.startRestartGroup(950174687);
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }

        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(progressInfo) ? 32 : 16;
        }

        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(950174687, dirty, -1, "com.rensavel.android.features.notification.composables.ProgressSection (StepInstructionComposable.kt:388)");
            }

            // As in the confirmation screen, the flags derived from the modifier for the column
            // and materializer both work out to 0.
            int modifierFlags = dirty & 0xe;
            restartComposer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.getStart();
            int shiftedFlags = modifierFlags >> 3;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(modifier);
            int materializerFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }

            restartComposer.disableReusing();
            Composer updater = m0.m2_2.a(restartComposer);
            m0.m2_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, node.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            restartComposer.enableReusing();
            materializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, materializerFlags >> 3 & 0x70);
            restartComposer.startReplaceableGroup(2058660585);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // The steps text is centered horizontally in a start-aligned column.
            Modifier textModifier = columnScope.align(companion, alignment.getCenterHorizontally());
            String stepsText = progressInfo.getStepsText();
            e0_2 theme = e0_2.a;
            int stable = MaterialTheme.$stable;
            // The steps text uses the on-background color combined with 0.6 and a bold body-medium
            // style.
            long textColor = d1.d2_2.k(theme.a(restartComposer, stable).getOnBackground(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
            TextStyle textStyle = y1.h0_2.c(theme.c(restartComposer, stable).getBodyMedium(), 0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, null, 0L, null, null, null, null, null, 4194299, null);
            androidx.compose.material3.b1_2.b(stepsText, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 65528);
            // A spacer of spacing_s separates the steps text from the bar.
            SpacerKt.Spacer(x.h1_2.o(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_s, restartComposer, 0)), restartComposer, 0);
            // defaults 2 marks widePadding as defaulted, so the false passed is replaced by the
            // default, which is also false; changed 0 makes progressIndicator compare the
            // percentage itself.
            progressIndicator(progressInfo.getPercentage(), false, restartComposer, 0, 2);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class ProgressSectionRestart extends Lambda implements Function2 {
                ProgressSectionRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    // Reruns the section with the same modifier and progressInfo; the force bit
                    // keeps the rerun from skipping.
                    progressSection(modifier, progressInfo, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ProgressSectionRestart());
        }
    }

    /**
     * The main Composable function for rendering a follow-up step UI.
     * It displays:
     * <pre>
     * - Icon
     * - Title
     * - Body(msg)
     * - Instruction
     * - Button with action
     * </pre>
     * The function is designed in a generic way, each step implementation simply passes
     * needed texts and actions.
     */
    public static final void stepInstructionComposable(Modifier modifier, final int icon, final String title, final String body, final String instruction, String buttonText, final Function0 onButtonClicked, Composer composer, final int changed, final int defaults) {
        // dirty collects one 3-bit slot per parameter: modifier, icon, title, body, instruction,
        // buttonText, onButtonClicked in slots 0 to 6.
        int dirty = changed;
        // title, body, instruction and the callback must be non-null; the modifier and buttonText
        // may be null because each can be defaulted.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(instruction, "instruction");
        Intrinsics.checkNotNullParameter(onButtonClicked, "onButtonClicked");
        Composer restartComposer = composer.startRestartGroup(-34687718);
        // Bit 1 of defaults marks the modifier as defaulted; it counts as static (6) and is
        // replaced by Modifier.Companion when defaults are resolved.
        int defaultModifier = defaults & 1;
        Modifier layoutModifier;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            layoutModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            layoutModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            layoutModifier = modifier;
        }

        // Defaulted icon, title, body and instruction are marked static in their slots: 0x30,
        // 0x180, 0xc00 and 0x6000 are 6 shifted into slots 1 to 4.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(icon) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(title) ? 256 : 128;
        }

        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(body) ? 2048 : 1024;
        }

        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.changed(instruction) ? 16384 : 8192;
        }

        String buttonLabel;
        // buttonText is handled apart from the others: a defaulted label is marked same (65536,
        // that is 2 in slot 5) and its real value is filled in inside the defaults block below.
        if ((0x70000 & changed) == 0) {
            int labelFlag;
            if ((defaults & 0x20) == 0) {
                buttonLabel = buttonText;
                if (restartComposer.changed(buttonText)) {
                    labelFlag = 131072;
                } else {
                    labelFlag = 65536;
                }
            } else {
                buttonLabel = buttonText;
                labelFlag = 65536;
            }
            dirty |= labelFlag;
        } else {
            buttonLabel = buttonText;
        }

        // A defaulted callback is marked static in slot 6 (1572864 is 6 << 18); otherwise it is
        // compared by instance.
        if ((defaults & 0x40) != 0) {
            dirty |= 1572864;
        } else if ((0x380000 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onButtonClicked) ? 1048576 : 524288;
        }

        // 0x2db6db masks all seven slots plus the force bit; 599186 is 2 + 16 + 128 + 1024 + 8192
        // + 65536 + 524288, the same-or-static value in each slot.
        if ((0x2db6db & dirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Resolves default parameter values unless they are still valid from a previous composition
            restartComposer.startDefaults();
            // Bit 0 of changed is the force bit set by the restart lambda. When it is set and the
            // composer reports defaults as still valid, the defaults group is skipped and the
            // values passed in are kept, which for buttonText is the label already resolved on the
            // earlier pass.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    // The label's slot is cleared to 0 when it was defaulted, so calls below
                    // compare the label instead of trusting the same mark set earlier.
                    dirty &= ~0x70000;
                }
            } else {
                if (defaultModifier != 0) {
                    layoutModifier = Modifier.Companion;
                }

                if ((defaults & 0x20) != 0) {
                    // With bit 0x20 set the label comes from notification_permissions_button, read
                    // with the current composer so it follows the active configuration.
                    buttonLabel = StringResources_androidKt.stringResource(R.string.notification_permissions_button, restartComposer, 0);
                    dirty &= ~0x70000;
                }
            }

            // endDefaults must close the defaults group on both branches before any node is
            // emitted.
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-34687718, dirty, -1, "com.rensavel.android.features.notification.composables.StepInstructionComposable (StepInstructionComposable.kt:61)");
            }

            // The column setup uses only the modifier's slot; as in the other columns, the flags
            // derived from it work out to 0.
            int modifierFlags = dirty & 0xe;
            restartComposer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.getStart();
            int shiftedFlags = modifierFlags >> 3;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartComposer, shiftedFlags & 0x70 | shiftedFlags & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(layoutModifier);
            int materializerFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }

            restartComposer.disableReusing();
            Composer updater = m0.m2_2.a(restartComposer);
            m0.m2_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, node.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            restartComposer.enableReusing();
            materializer.invoke(m0.r1_2.a(m0.r1_2.b(restartComposer)), restartComposer, materializerFlags >> 3 & 0x70);
            restartComposer.startReplaceableGroup(2058660585);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier iconModifier = columnScope.align(companion, alignment.getCenterHorizontally());
            // painterResource gets the icon's state moved from slot 1 to slot 0 by dirty >> 3 &
            // 0xe, so 32 becomes 4; the image is tinted with color_primary.
            ImageKt.Image(PainterResources_androidKt.painterResource(icon, restartComposer, dirty >> 3 & 0xe), "Location", iconModifier, null, null, 0.0F,
                    d1.e2_2.a_2.b(ColorFilter.Companion, ColorResources_androidKt.colorResource(R.color.color_primary, restartComposer, 0), 0, 2, null), restartComposer, 56, 56);
            float titleTop = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_s, restartComposer, 0);
            // The title is centered with spacing_m on both sides and spacing_s above it.
            Modifier titleModifier = columnScope.align(x.u0_2.m(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0), titleTop, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0),
                    0.0F, 8, null), alignment.getCenterHorizontally());
            j2.i_2.a_2 textAlign = j2.i_2.b;
            int titleAlign = textAlign.a();
            e0_2 theme = e0_2.a;
            int stable = MaterialTheme.$stable;
            long titleColor = theme.a(restartComposer, stable).getOnBackground();
            TextStyle titleStyle = theme.c(restartComposer, stable).getTitleLarge();
            // dirty >> 6 & 0xe moves the title's state from slot 2 (0x380) to slot 0, so 256
            // becomes 4; the title uses the title-large style in the on-background color.
            androidx.compose.material3.b1_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, j2.i_2.g(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, restartComposer,
                    dirty >> 6 & 0xe, 0, 65016);
            float bodyTop = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_s, restartComposer, 0);
            // The body is centered like the title but gets spacing_xs instead of spacing_m on one
            // side.
            Modifier bodyModifier = columnScope.align(x.u0_2.m(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0), bodyTop, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, restartComposer, 0),
                    0.0F, 8, null), alignment.getCenterHorizontally());
            int bodyAlignValue = textAlign.a();
            // The body uses the on-background color combined with 0.6 and the body-medium style.
            long bodyColor = d1.d2_2.k(theme.a(restartComposer, stable).getOnBackground(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
            TextStyle bodyStyle = theme.c(restartComposer, stable).getBodyMedium();
            TextAlign bodyAlign = j2.i_2.g(bodyAlignValue);
            // Shifting by 9 moves the body's slot 3 (0x1c00) into 0xe for the body text and the
            // instruction's slot 4 (0xe000) into 0x70, which is instructionText's slot 1.
            int bodyFlags = dirty >> 9;
            androidx.compose.material3.b1_2.b(body, bodyModifier, bodyColor, 0L, null, null, null, 0L, null, bodyAlign, 0L, 0, false, 0, 3, null, bodyStyle, restartComposer, bodyFlags & 0xe,
                    24576, 48632);
            // The gap above the instruction text is the fixed value 64 and not a dimension
            // resource, so it does not change with dimen overrides.
            float instructionTop = p2.h_2.m(64);
            instructionText(columnScope.align(x.u0_2.m(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, restartComposer, 0), instructionTop, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, restartComposer, 0), 0.0F, 8,
                    null), alignment.getCenterHorizontally()), instruction, restartComposer, bodyFlags & 0x70);
            Modifier buttonBase = x.h1_2.n(companion, 0.0F, 1, null);
            // The button's top offset comes from spacing_full, with spacing_m on both sides.
            float buttonTop = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_full, restartComposer, 0);
            Modifier buttonModifier = x.u0_2.m(buttonBase, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0), buttonTop, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_m, restartComposer, 0), 0.0F, 8,
                    null);
            // Shifting by 12 moves the label from slot 5 (0x70000) to 0x70 and the callback from
            // slot 6 (0x380000) to 0x380, the text and onClick slots of the button; the modifier
            // slot stays 0 and is compared.
            int buttonFlags = dirty >> 12;
            notificationGenericButton(buttonModifier, buttonLabel, onButtonClicked, restartComposer, buttonFlags & 0x380 | buttonFlags & 0x70);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = layoutModifier;
            // The resolved label is captured so a forced rerun with valid defaults still shows the
            // label read on the earlier pass.
            final String finalButtonLabel = buttonLabel;
            final class StepInstructionRestart extends Lambda implements Function2 {
                StepInstructionRestart() {
                    super(2);
                }

                public final void content(Composer innerComposer, int force) {
                    // The rerun passes the same defaults mask; if defaults become invalid, the
                    // label is read again from resources.
                    stepInstructionComposable(finalModifier, icon, title, body, instruction, finalButtonLabel, onButtonClicked, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    this.content((Composer) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new StepInstructionRestart());
        }
    }

    /**
     * Public pass-through to the private checkBox; the restart lambda inside checkBox calls it
     * with the force bit set.
     */
    public static final void showCheckBox(Modifier modifier, Composer composer, int changed, int defaults) {
        checkBox(modifier, composer, changed, defaults);
    }

    /**
     * Public pass-through to the private instructionText, used by its restart lambda with the
     * arguments unchanged.
     */
    public static final void showInstructionText(Modifier modifier, String instruction, Composer composer, int changed) {
        instructionText(modifier, instruction, composer, changed);
    }

    /**
     * Public pass-through to the private button composable, used by its restart lambda.
     */
    public static final void showNotificationGenericButton(Modifier modifier, String text, Function0 onClick, Composer composer, int changed) {
        notificationGenericButton(modifier, text, onClick, composer, changed);
    }

    /**
     * Public pass-through to the private item composable; the defaults mask is forwarded as
     * received so default resolution is the same on reruns.
     */
    public static final void showNotificationTypeItem(Modifier modifier, String title, String subtitle, int icon, Composer composer, int changed, int defaults) {
        notificationTypeItem(modifier, title, subtitle, icon, composer, changed, defaults);
    }
}
