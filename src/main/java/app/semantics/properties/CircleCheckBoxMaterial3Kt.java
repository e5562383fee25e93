package app.semantics.properties;

import androidx.compose.material3.b0_2;
import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.y0_2;

import kotlin.jvm.internal.Lambda;

import m0.j1_2;
import m0.m2_2;
import m0.p1_2;
import m0.r1_2;

import q1.f0_2;
import q1.v_2;

import t.e0_2;

import kotlin.Unit;

public abstract class CircleCheckBoxMaterial3Kt {

    /**
     * Draws a clickable icon that reports the negated checked value. _default bits 1 and 8 mark
     * modifier and onCheckedChange as omitted, while bits 2 and 4 only set $dirty.
     */
    public static final void CircleCheckBoxMaterial3(y0.h_2 modifier, boolean checked, long color, kotlin.jvm.functions.Function1 onCheckedChange, m0.l_2 composer, final int _changed, final int _default) {
        y0.h_2 actualModifier;

        int $dirty = _changed;

        composer = composer.i(-1148576596);

        int i;
        // Each parameter has a 3-bit slot: modifier 14, checked 112, color 896, onCheckedChange
        // 7168. A defaulted slot gets 6. Otherwise the middle bit (4, 32, 256, 2048) means the
        // check returned true and the low bit means false.
        if ((_default & 1) != 0) {
            $dirty |= 6;

            actualModifier = modifier;
        } else if ((_changed & 14) == 0) {
            $dirty |= composer.Q((Object) modifier) ? 4 : 2;

            actualModifier = modifier;
        } else {
            actualModifier = modifier;
        }

        if ((_default & 2) != 0) {
            $dirty |= 48;
        } else if ((_changed & 112) == 0) {
            i = composer.a(checked) ? 32 : 16;

            $dirty |= i;
        }

        if ((_default & 4) != 0) {
            $dirty |= 384;
        } else if ((_changed & 896) == 0) {
            i = composer.e(color) ? 256 : 128;

            $dirty |= i;
        }

        kotlin.jvm.functions.Function1 actualOnCheckedChange;

        if ((_default & 8) != 0) {
            $dirty |= 3072;

            actualOnCheckedChange = onCheckedChange;
        } else if ((_changed & 7168) == 0) {
            i = composer.z(onCheckedChange) ? 2048 : 1024;

            $dirty |= i;

            actualOnCheckedChange = onCheckedChange;
        } else {
            actualOnCheckedChange = onCheckedChange;
        }

        // Skip recomposition when no input changed
        if ((($dirty & 5851) == 1170) && composer.j()) {
            composer.G();
        } else {
            // Defaults are filled in only when the body runs. On a skip, actualModifier keeps the
            // passed value, and the restart block passes _default along so the substitution
            // repeats.
            if ((_default & 1) != 0) {
                actualModifier = y0.h_2.m0_3;
            }

            if ((_default & 8) != 0) {
                actualOnCheckedChange = NoOpBooleanHandler.instance;
            }

            if (m0.n_2.O()) {
                m0.n_2.Z(-1148576596, $dirty, -1, "com.rensavel.android.common.compose.CircleCheckBoxMaterial3 (CircleCheckBoxMaterial3.kt:20)");
            }

            h1.c_2 icon = checked ? i0.d_2.a(h0.a_2.a.a()) : j0.a_2.a(h0.a_2.b_2.a);

            y0.h_2 clippedModifier = a1.d_2.a(y0.h_2.m0_3, d0.i_2.g());

            // Inlined Box layout
            composer.w(733328855);

            f0_2 materialBoxMeasurePolicy = x.k_2.h(y0.b_2.a.o(), false, composer, 0);

            composer.w(-1323940314);

            p2.e_2 localDensity = (p2.e_2) composer.I(y0_2.d());

            p2.r_2 localRowLayoutDirection = (p2.r_2) composer.I(y0_2.i());

            a4_2 localViewConfiguration = (a4_2) composer.I(y0_2.k());

            s1.g_2.a_2 nodeCompanion = s1.g_2.j0;

            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.a();

            kotlin.jvm.functions.Function3 contentMaterializer = v_2.a(clippedModifier);

            if (!(composer.k() instanceof m0.f_2)) {
                m0.i_2.c();
            }

            composer.C();

            if (composer.f()) {
                composer.R(nodeFactory);
            } else {
                composer.p();
            }

            composer.E();

            m0.l_2 composer2 = m2_2.a(composer);

            m2_2.b(composer2, materialBoxMeasurePolicy, nodeCompanion.d());

            m2_2.b(composer2, localDensity, nodeCompanion.b());

            m2_2.b(composer2, localRowLayoutDirection, nodeCompanion.c());

            m2_2.b(composer2, localViewConfiguration, nodeCompanion.f());

            composer.c();

            contentMaterializer.e0(r1_2.a(r1_2.b(composer)), (Object) composer, (Object) 0);

            composer.w(2058660585);

            x.m_2 boxScope = x.m_2.a;

            composer.w(-492369756);

            Object rememberedValue = composer.x();

            if (rememberedValue == m0.l_2.a.a()) {
                rememberedValue = w.l_2.a();

                composer.q(rememberedValue);
            }

            composer.P();

            final w.m_2 interactionSource = (w.m_2) rememberedValue;

            e0_2 indication = k0.n_2.e(false, 0.0F, 0L, composer, 6, 6);

            Boolean checked2 = Boolean.valueOf(checked);

            composer.w(511388516);

            boolean invalid$iv = composer.Q((Object) actualOnCheckedChange);

            boolean changed = composer.Q((Object) checked2) | invalid$iv;

            Object toggleAction = composer.x();

            // ToggleAction captures checked and the handler when it is created. It must be rebuilt
            // whenever either check returns true, or a tap would report a stale value.
            if (changed || (toggleAction == m0.l_2.a.a())) {
                final kotlin.jvm.functions.Function1 handler = actualOnCheckedChange;

                final boolean wasChecked = checked;

                final class ToggleAction extends Lambda implements kotlin.jvm.functions.Function0 {

                    ToggleAction() {
                        super(0);
                    }

                    public final void toggle() {
                        // Tapping a checked box sends false, and tapping an unchecked one sends
                        // true.
                        handler.invoke(!wasChecked);
                    }

                    @Override
                    public Object invoke() {
                        toggle();

                        return Unit.INSTANCE;
                    }
                }

                toggleAction = new ToggleAction();

                composer.q(toggleAction);
            }

            composer.P();

            // ($dirty << 3) & 7168 moves color's slot (896) up one slot, so 256 becomes 2048. 48
            // sets both bits of the slot below it.
            b0_2.b(icon, "checkbox", t.p_2.c(actualModifier, interactionSource, indication, false, null, null, (kotlin.jvm.functions.Function0) toggleAction, 28, null), color, composer, ((($dirty << 3) & 7168) | 48) | 0, 0);

            composer.P();

            composer.r();

            composer.P();

            composer.P();

            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }

        p1_2 endRestartGroupScope = composer.l();

        if (endRestartGroupScope != null) {
            // The restart block reuses the resolved values with the original _changed and
            // _default, not $dirty.
            final y0.h_2 restartModifier = actualModifier;

            final kotlin.jvm.functions.Function1 restartOnCheckedChange = actualOnCheckedChange;

            final class UpdateBlock extends Lambda implements kotlin.jvm.functions.Function2 {

                UpdateBlock() {
                    super(2);
                }

                public final void render(m0.l_2 innerComposer, int innerChanged) {
                    CircleCheckBoxMaterial3Kt.CircleCheckBoxMaterial3(restartModifier, checked, color, restartOnCheckedChange, innerComposer, j1_2.a(_changed | 1), _default);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((m0.l_2) o, ((Number) o1).intValue());

                    return Unit.INSTANCE;
                }
            }

            endRestartGroupScope.a(new UpdateBlock());
        }
    }
}
