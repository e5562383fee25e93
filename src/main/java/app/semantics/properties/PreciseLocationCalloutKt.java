/*
 * Draws a horizontal callout row: a themed container holding an icon, a message text and a
 * bordered settings button. The container's background comes from OverviewTrackingPackage.DARK or
 * LIGHT, picked before layout. The Row is built inline: the code creates or reuses a layout node,
 * sets its measure policy and environment values, and then emits the children inside it.
 * onSettingsClicked is the only input; it decides whether the call can skip and is handed to the
 * button.
 */
package app.semantics.properties;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.material3.b0_2;
import androidx.compose.material3.b1_2;
import androidx.compose.material3.e0_2;
import androidx.compose.ui.platform.s3_2;
import androidx.compose.ui.platform.y0_2;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.j1_2;
import m0.m2_2;
import m0.r1_2;

import q1.v_2;

import resources.Dimens;
import resources.Drawables;
import resources.Strings;

import x.d1_2;
import x.e1_2;
import x.h1_2;
import x.k1_2;
import x.u0_2;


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
    public static final void PreciseLocationCallout(final kotlin.jvm.functions.Function0 onSettingsClicked, Composer $composer, final int $changed) {
        // $dirty starts as $changed and is raised only when the caller sent nothing for the
        // callback (the 14 bits are clear). changedInstance then gives 4 for a different instance
        // or 2 for the same one.
        int $dirty = $changed;
        s_2.j(onSettingsClicked, "onSettingsClicked");
        Composer $composer2 = $composer.startRestartGroup(317083699);
        if (($changed & 14) == 0) {
            $dirty = ($composer2.changedInstance(onSettingsClicked) ? 4 : 2) | $changed;
        }
        if (($dirty & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (m0.n_2.O()) {
                m0.n_2.Z(317083699, $dirty, -1, "com.rensavel.android.common.compose.PreciseLocationCallout (PreciseLocationCallout.kt:37)");
            }
            // t.s_2.a decides between DARK and LIGHT, and the chosen value supplies the background
            // color passed to t.i_2.d.
            OverviewTrackingPackage components = t.s_2.a($composer2, 0) ? OverviewTrackingPackage.DARK : OverviewTrackingPackage.LIGHT;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = t.i_2.d(h1_2.n(s3_2.a(modifierCompanion, "precise-callout"), 0.0f, 1, null), components.backgroundColor($composer2, 0), null, 2, null);
            // radiusRes is used twice: as the first dimension given to u0_2.j, and as the width of
            // the spacer after the icon. Changing it moves both.
            int radiusRes = Dimens.campaignBannerRadius;
            Modifier modifier2 = u0_2.j(fillModifier, v1.f_2.a(radiusRes, $composer2, 0), v1.f_2.a(Dimens.campaignBannerBorderElevation, $composer2, 0));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // Row layout, inlined.
            $composer2.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = d1_2.a(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer2, 48);
            $composer2.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // and written onto the node below, so the node picks up changes to any of them.
            Density density = (Density) $composer2.consume(y0_2.d());
            LayoutDirection layoutDirection = (LayoutDirection) $composer2.consume(y0_2.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer2.consume(y0_2.k());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
            kotlin.jvm.functions.Function3 skippableContent = v_2.a(modifier2);
            // m0.i_2.c is called when the applier is not an Applier; the node steps after it run
            // either way.
            if (!($composer2.getApplier() instanceof Applier)) {
                m0.i_2.c();
            }
            $composer2.startReusableNode();
            // A node is created only while inserting. Later passes reuse the existing node and
            // only update its properties.
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            // Reusing is turned off just for the four property setters and turned back on right
            // after.
            $composer2.disableReusing();
            Composer updater = m2_2.a($composer2);
            m2_2.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            m2_2.b(updater, density, nodeCompanion.getSetDensity());
            m2_2.b(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            m2_2.b(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            $composer2.enableReusing();
            // Runs the content lambda derived from modifier2 before the row's children are
            // emitted.
            skippableContent.invoke(r1_2.a(r1_2.b($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            Painter icon = v1.e_2.d(Drawables.preciseLocationCalloutLabel, $composer2, 0);
            Modifier modifier3 = rowScope.align(h1_2.t(modifierCompanion, p2.h_2.m(20)), alignment.getCenterVertically());
            e0_2 materialTheme = e0_2.a;
            int themeStable = e0_2.b;
            // The icon has no content description (null). It uses the same theme color, .p(), as
            // the text and the button border.
            b0_2.a(icon, null, modifier3, materialTheme.a($composer2, themeStable).p(), $composer2, 56, 0);
            k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(radiusRes, $composer2, 0)), $composer2, 0);
            String bodyText = v1.h_2.b(Strings.preciseLocationCalloutBody, $composer2, 0);
            long textColor = materialTheme.a($composer2, themeStable).p();
            TextStyle bodyLarge = materialTheme.c($composer2, themeStable).getBodyLarge();
            // Only the text, its modifier, the color and the bodyLarge style are set explicitly;
            // the other arguments are zeros, nulls and false.
            b1_2.b(bodyText, e1_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, $composer2, 0, 0, 65528);
            k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(Dimens.calloutSpacing, $composer2, 0)), $composer2, 0);
            Modifier modifier4 = s3_2.a(modifierCompanion, "precise-callout-settings");
            // strokeWidth 1 sets the h1_2.g size arguments, the d0.i_2.e shape and the border
            // width of the button.
            float strokeWidth = 1;
            Modifier modifier5 = a1.d_2.a(h1_2.g(modifier4, p2.h_2.m(strokeWidth), p2.h_2.m(strokeWidth)), d0.i_2.e(p2.h_2.m(strokeWidth)));
            ButtonColors colors = androidx.compose.material3.d_2.a.l(0L, 0L, 0L, 0L, $composer2, androidx.compose.material3.d_2.o << 12, 15);
            PaddingValues contentPadding = u0_2.b(v1.f_2.a(Dimens.calloutButtonPaddingHorizontal, $composer2, 0), v1.f_2.a(Dimens.calloutButtonPaddingVertical, $composer2, 0));
            BorderStroke border = t.m_2.a(p2.h_2.m(strokeWidth), materialTheme.a($composer2, themeStable).p());
            // $dirty & 14 forwards the callback's change bits into the button's first slot. The
            // button's content comes from PreciseLocationCalloutSingletons.
            androidx.compose.material3.f_2.b(onSettingsClicked, modifier5, false, d0.i_2.e(p2.h_2.m(4)), colors, null, border, contentPadding, null, PreciseLocationCalloutSingletons.INSTANCE.settingsButtonContent(), $composer2, $dirty & 14 | 0x30000000, 292);
            // This closes the children group; endNode, then the -1323940314 group, then the
            // 693286680 row group follow.
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is invalidated.
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void recompose(Composer composer3, int i3) {
                    // Re-enters with the same callback and with bit 0 of $changed set.
                    PreciseLocationCalloutKt.PreciseLocationCallout(onSettingsClicked, composer3, j1_2.a($changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
