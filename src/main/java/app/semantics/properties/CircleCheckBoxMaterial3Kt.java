/*
 * Draws one of two icons, chosen by checked, that calls onCheckedChange with the opposite of
 * checked when clicked. The function first records in $dirty which of its four parameters changed.
 * It skips its whole body when none did and the composer allows skipping; otherwise it builds a
 * box node that holds the clickable icon. An interaction source and a toggle action are remembered
 * across passes, and the action is rebuilt only when checked or the handler changes. Finally it
 * registers a restart block that calls the function again with the same arguments.
 */
package app.semantics.properties;

import androidx.compose.material.icons.Icons;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.material3.b0_2;
import androidx.compose.ui.platform.y0_2;

import kotlin.jvm.internal.Lambda;

import m0.j1_2;
import m0.m2_2;
import m0.r1_2;

import q1.v_2;


import kotlin.Unit;

public abstract class CircleCheckBoxMaterial3Kt {

    /**
     * $dirty starts from _changed and gains three bits per parameter, in order: modifier at mask
     * 14, checked at 112, color at 896 and onCheckedChange at 7168. A slot the caller left at 0 is
     * filled by asking the composer: the higher code (4, 32, 256, 2048) means changed and the
     * lower (2, 16, 128, 1024) means unchanged. A defaulted parameter gets both bits (6, 48, 384,
     * 3072).
     */
    public static final void CircleCheckBoxMaterial3(Modifier modifier, boolean checked, long color, kotlin.jvm.functions.Function1 onCheckedChange, Composer composer, final int _changed, final int _default) {
        Modifier actualModifier;

        int $dirty = _changed;

        composer = composer.startRestartGroup(-1148576596);

        int i;
        if ((_default & 1) != 0) {
            $dirty |= 6;

            actualModifier = modifier;
        } else if ((_changed & 14) == 0) {
            $dirty |= composer.changed((Object) modifier) ? 4 : 2;

            actualModifier = modifier;
        } else {
            actualModifier = modifier;
        }

        if ((_default & 2) != 0) {
            $dirty |= 48;
        } else if ((_changed & 112) == 0) {
            i = composer.changed(checked) ? 32 : 16;

            $dirty |= i;
        }

        if ((_default & 4) != 0) {
            $dirty |= 384;
        } else if ((_changed & 896) == 0) {
            i = composer.changed(color) ? 256 : 128;

            $dirty |= i;
        }

        kotlin.jvm.functions.Function1 actualOnCheckedChange;

        if ((_default & 8) != 0) {
            $dirty |= 3072;

            actualOnCheckedChange = onCheckedChange;
        } else if ((_changed & 7168) == 0) {
            i = composer.changedInstance(onCheckedChange) ? 2048 : 1024;

            $dirty |= i;

            actualOnCheckedChange = onCheckedChange;
        } else {
            actualOnCheckedChange = onCheckedChange;
        }

        // Skip recomposition when no input changed
        if ((($dirty & 5851) == 1170) && composer.getSkipping()) {
            // 5851 keeps bit 0 and the upper two bits of each slot, and 1170 is every slot at its
            // unchanged code with bit 0 clear. A defaulted slot (6 masks to 2) therefore still
            // counts as unchanged. Example: a changed checked gives 32, which masks to 0 instead
            // of 16, so the body runs.
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on this running path: a missing modifier becomes
            // Modifier.Companion, and a missing handler becomes NoOpBooleanHandler.instance, which
            // ignores clicks.
            if ((_default & 1) != 0) {
                actualModifier = Modifier.Companion;
            }

            if ((_default & 8) != 0) {
                actualOnCheckedChange = NoOpBooleanHandler.instance;
            }

            if (m0.n_2.O()) {
                m0.n_2.Z(-1148576596, $dirty, -1, "com.rensavel.android.common.compose.CircleCheckBoxMaterial3 (CircleCheckBoxMaterial3.kt:20)");
            }

            ImageVector icon = checked ? i0.d_2.a(Icons.INSTANCE.getDefault()) : j0.a_2.a(Icons.Outlined.INSTANCE);

            // clippedModifier goes on the box node itself, while the caller's modifier goes on the
            // icon together with the click handling, so the caller's sizing applies to the icon.
            Modifier clippedModifier = a1.d_2.a(Modifier.Companion, d0.i_2.g());

            // Inlined Box layout
            composer.startReplaceableGroup(733328855);

            MeasurePolicy materialBoxMeasurePolicy = x.k_2.h(Alignment.Companion.getTopStart(), false, composer, 0);

            composer.startReplaceableGroup(-1323940314);

            Density localDensity = (Density) composer.consume(y0_2.d());

            LayoutDirection localRowLayoutDirection = (LayoutDirection) composer.consume(y0_2.i());

            ViewConfiguration localViewConfiguration = (ViewConfiguration) composer.consume(y0_2.k());

            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;

            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();

            kotlin.jvm.functions.Function3 contentMaterializer = v_2.a(clippedModifier);

            if (!(composer.getApplier() instanceof Applier)) {
                m0.i_2.c();
            }

            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            composer.disableReusing();

            Composer composer2 = m2_2.a(composer);

            m2_2.b(composer2, materialBoxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());

            m2_2.b(composer2, localDensity, nodeCompanion.getSetDensity());

            m2_2.b(composer2, localRowLayoutDirection, nodeCompanion.getSetLayoutDirection());

            m2_2.b(composer2, localViewConfiguration, nodeCompanion.getSetViewConfiguration());

            composer.enableReusing();

            contentMaterializer.invoke(r1_2.a(r1_2.b(composer)), (Object) composer, (Object) 0);

            composer.startReplaceableGroup(2058660585);

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            composer.startReplaceableGroup(-492369756);

            Object rememberedValue = composer.rememberedValue();

            // The interaction source is created once, while the slot still holds the empty marker,
            // and the same instance is returned on every later pass.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = w.l_2.a();

                composer.updateRememberedValue(rememberedValue);
            }

            composer.endReplaceableGroup();

            final MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;

            Indication indication = k0.n_2.e(false, 0.0F, 0L, composer, 6, 6);

            Boolean checked2 = Boolean.valueOf(checked);

            composer.startReplaceableGroup(511388516);

            boolean invalid$iv = composer.changed((Object) actualOnCheckedChange);

            // Using | instead of || keeps both composer.changed calls running on every pass, so
            // the composer reads the same slots each time.
            boolean changed = composer.changed((Object) checked2) | invalid$iv;

            Object toggleAction = composer.rememberedValue();

            // The toggle action captures checked and the handler, so it is rebuilt whenever either
            // one changes; a kept stale copy would negate an old value. Example: with checked
            // true, a click calls the handler with false.
            if (changed || (toggleAction == Composer.Companion.getEmpty())) {
                final kotlin.jvm.functions.Function1 handler = actualOnCheckedChange;

                final boolean wasChecked = checked;

                final class ToggleAction extends Lambda implements kotlin.jvm.functions.Function0 {

                    ToggleAction() {
                        super(0);
                    }

                    public final void toggle() {
                        handler.invoke(!wasChecked);
                    }

                    @Override
                    public Object invoke() {
                        toggle();

                        return Unit.INSTANCE;
                    }
                }

                toggleAction = new ToggleAction();

                composer.updateRememberedValue(toggleAction);
            }

            composer.endReplaceableGroup();

            // The flags shift $dirty left by 3, so the color slot (bits 7-9) lands on the callee's
            // fourth slot (bits 10-12), which is its color argument. 48 fills the second slot, the
            // literal description. Example: a changed color's 256 becomes 2048.
            b0_2.b(icon, "checkbox", t.p_2.c(actualModifier, interactionSource, indication, false, null, null, (kotlin.jvm.functions.Function0) toggleAction, 28, null), color, composer, ((($dirty << 3) & 7168) | 48) | 0, 0);

            // The groups and the node close in the reverse of the order they were opened, matching
            // each start call above.
            composer.endReplaceableGroup();

            composer.endNode();

            composer.endReplaceableGroup();

            composer.endReplaceableGroup();

            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }

        ScopeUpdateScope endRestartGroupScope = composer.endRestartGroup();

        // endRestartGroup gives null when there is nothing to restart. Otherwise the stored block
        // reruns the function with the same arguments and the original _default, so defaults are
        // reapplied, and with _changed having bit 0 set, passed through j1_2.a; innerChanged is
        // unused.
        if (endRestartGroupScope != null) {
            final Modifier restartModifier = actualModifier;

            final kotlin.jvm.functions.Function1 restartOnCheckedChange = actualOnCheckedChange;

            final class UpdateBlock extends Lambda implements kotlin.jvm.functions.Function2 {

                UpdateBlock() {
                    super(2);
                }

                public final void render(Composer innerComposer, int innerChanged) {
                    CircleCheckBoxMaterial3Kt.CircleCheckBoxMaterial3(restartModifier, checked, color, restartOnCheckedChange, innerComposer, j1_2.a(_changed | 1), _default);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((Composer) o, ((Number) o1).intValue());

                    return Unit.INSTANCE;
                }
            }

            endRestartGroupScope.updateScope(new UpdateBlock());
        }
    }
}
