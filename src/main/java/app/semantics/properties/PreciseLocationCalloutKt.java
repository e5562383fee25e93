package app.semantics.properties;

import androidx.compose.material3.b0_2;
import androidx.compose.material3.b1_2;
import androidx.compose.material3.e0_2;
import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.s3_2;
import androidx.compose.ui.platform.y0_2;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.j1_2;
import m0.m2_2;
import m0.p1_2;
import m0.r1_2;

import q1.f0_2;
import q1.v_2;

import resources.Dimens;
import resources.Drawables;
import resources.Strings;

import x.d1_2;
import x.e1_2;
import x.f1_2;
import x.g1_2;
import x.h1_2;
import x.k1_2;
import x.u0_2;
import x.w0_2;

import y1.h0_2;

import kotlin.Unit;

/**
 * Callout row with an icon, a message and a settings button.
 */
public abstract class PreciseLocationCalloutKt {
    /**
     * Composable function to display a callout for precise location.
     *
     * The settings button invokes {@code onSettingsClicked}.
     */
    public static final void PreciseLocationCallout(final kotlin.jvm.functions.Function0 onSettingsClicked, m0.l_2 $composer, final int $changed) {
        int $dirty = $changed;
        s_2.j(onSettingsClicked, "onSettingsClicked");
        m0.l_2 $composer2 = $composer.i(317083699);
        if (($changed & 14) == 0) {
            $dirty = ($composer2.z(onSettingsClicked) ? 4 : 2) | $changed;
        }
        if (($dirty & 11) == 2 && $composer2.j()) {
            $composer2.G();
        } else {
            if (m0.n_2.O()) {
                m0.n_2.Z(317083699, $dirty, -1, "com.rensavel.android.common.compose.PreciseLocationCallout (PreciseLocationCallout.kt:37)");
            }
            // A true result from t.s_2.a selects the DARK palette. The row background comes from
            // the chosen entry.
            OverviewTrackingPackage components = t.s_2.a($composer2, 0) ? OverviewTrackingPackage.DARK : OverviewTrackingPackage.LIGHT;
            y0.h_2.a_2 modifierCompanion = y0.h_2.m0_3;
            y0.h_2 fillModifier = t.i_2.d(h1_2.n(s3_2.a(modifierCompanion, "precise-callout"), 0.0f, 1, null), components.backgroundColor($composer2, 0), null, 2, null);
            // This dimension is used twice: in u0_2.j for the container and as the width of the
            // gap after the icon. Changing it also moves the text.
            int radiusRes = Dimens.campaignBannerRadius;
            y0.h_2 modifier2 = u0_2.j(fillModifier, v1.f_2.a(radiusRes, $composer2, 0), v1.f_2.a(Dimens.campaignBannerBorderElevation, $composer2, 0));
            y0.b_2.a_2 alignment = y0.b_2.a;
            y0.b_2.c_2 verticalAlignment = alignment.i();
            // Row layout, inlined.
            $composer2.w(693286680);
            f0_2 measurePolicy = d1_2.a(x.d_2.a.e(), verticalAlignment, $composer2, 48);
            $composer2.w(-1323940314);
            p2.e_2 density = (p2.e_2) $composer2.I(y0_2.d());
            p2.r_2 layoutDirection = (p2.r_2) $composer2.I(y0_2.i());
            a4_2 viewConfiguration = (a4_2) $composer2.I(y0_2.k());
            s1.g_2.a_2 nodeCompanion = s1.g_2.j0;
            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.a();
            kotlin.jvm.functions.Function3 skippableContent = v_2.a(modifier2);
            if (!($composer2.k() instanceof m0.f_2)) {
                m0.i_2.c();
            }
            $composer2.C();
            // The node is built with nodeFactory only when f() is true; otherwise p() is called
            // instead.
            if ($composer2.f()) {
                $composer2.R(nodeFactory);
            } else {
                $composer2.p();
            }
            $composer2.E();
            m0.l_2 updater = m2_2.a($composer2);
            // The measure policy is written first, then the density, layout direction and view
            // configuration read from the composer above.
            m2_2.b(updater, measurePolicy, nodeCompanion.d());
            m2_2.b(updater, density, nodeCompanion.b());
            m2_2.b(updater, layoutDirection, nodeCompanion.c());
            m2_2.b(updater, viewConfiguration, nodeCompanion.f());
            $composer2.c();
            skippableContent.e0(r1_2.a(r1_2.b($composer2)), $composer2, 0);
            $composer2.w(2058660585);
            f1_2 rowScope = g1_2.a;
            g1.d_2 icon = v1.e_2.d(Drawables.preciseLocationCalloutLabel, $composer2, 0);
            y0.h_2 modifier3 = rowScope.b(h1_2.t(modifierCompanion, p2.h_2.m(20)), alignment.i());
            e0_2 materialTheme = e0_2.a;
            int themeStable = e0_2.b;
            b0_2.a(icon, null, modifier3, materialTheme.a($composer2, themeStable).p(), $composer2, 56, 0);
            k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(radiusRes, $composer2, 0)), $composer2, 0);
            String bodyText = v1.h_2.b(Strings.preciseLocationCalloutBody, $composer2, 0);
            long textColor = materialTheme.a($composer2, themeStable).p();
            h0_2 bodyLarge = materialTheme.c($composer2, themeStable).d();
            b1_2.b(bodyText, e1_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, $composer2, 0, 0, 65528);
            k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(Dimens.calloutSpacing, $composer2, 0)), $composer2, 0);
            y0.h_2 modifier4 = s3_2.a(modifierCompanion, "precise-callout-settings");
            // One value drives three things: the two sizes passed to h1_2.g, the shape passed to
            // a1.d_2.a, and the border width below.
            float strokeWidth = 1;
            y0.h_2 modifier5 = a1.d_2.a(h1_2.g(modifier4, p2.h_2.m(strokeWidth), p2.h_2.m(strokeWidth)), d0.i_2.e(p2.h_2.m(strokeWidth)));
            androidx.compose.material3.c_2 colors = androidx.compose.material3.d_2.a.l(0L, 0L, 0L, 0L, $composer2, androidx.compose.material3.d_2.o << 12, 15);
            w0_2 contentPadding = u0_2.b(v1.f_2.a(Dimens.calloutButtonPaddingHorizontal, $composer2, 0), v1.f_2.a(Dimens.calloutButtonPaddingVertical, $composer2, 0));
            t.l_2 border = t.m_2.a(p2.h_2.m(strokeWidth), materialTheme.a($composer2, themeStable).p());
            // $dirty & 14 forwards the callback's change bits unshifted because onSettingsClicked
            // is also the first argument here. The button label comes from
            // PreciseLocationCalloutSingletons.
            androidx.compose.material3.f_2.b(onSettingsClicked, modifier5, false, d0.i_2.e(p2.h_2.m(4)), colors, null, border, contentPadding, null, PreciseLocationCalloutSingletons.INSTANCE.settingsButtonContent(), $composer2, $dirty & 14 | 0x30000000, 292);
            // Closes the row's groups innermost first: w(2058660585), then C() with r(), then
            // w(-1323940314) and w(693286680). Adding or removing a call on either side unbalances
            // them.
            $composer2.P();
            $composer2.r();
            $composer2.P();
            $composer2.P();
            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
        p1_2 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is invalidated.
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void recompose(m0.l_2 composer3, int i3) {
                    PreciseLocationCalloutKt.PreciseLocationCallout(onSettingsClicked, composer3, j1_2.a($changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((m0.l_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RestartLambda());
        }
    }
}
