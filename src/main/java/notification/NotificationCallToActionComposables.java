/*
 * Composes notification call-to-action UI with Jetpack Compose: a pop-up row of icon, title and
 * text button set in a colored card, a card without close control whose row ends in the button
 * from imminentEnableButton, and a card with a close control around the lambda from
 * getCtaPermissionsLambda. The public entry points build their content as local Lambda classes,
 * wrap them with t0.c_2.b and pass them to daldeVelCard, which draws the background, an optional
 * close control and then that content. Each composable opens a restart group and folds its
 * arguments into a changed mask of three bits per argument (bits 1–3 for the first, 4–6 for the
 * second, and so on). It skips when the composer allows it and no argument differs, otherwise
 * emits its layout, and afterwards registers a lambda that calls it again with the captured
 * arguments. Groups and nodes must close in strict reverse order of opening, which the paired
 * start and end calls keep.
 */
package notification;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.material3.e0_2;
import androidx.compose.material3.j_2;
import androidx.compose.ui.platform.s3_2;
import androidx.compose.ui.platform.y0_2;

import com.rensavel.WeatherEyeAndroid.R;

import d0.i_2;

import d1.d2_2;
import d1.f2_2;

import dimens.WeatherDetailsCommonComposables;

import g0.n0_2;
import g0.o0_2;
import g0.q1_2;

import app.semantics.properties.AccentColor;
import app.semantics.properties.CalloutBackgroundTintColor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m0.j1_2;
import m0.m2_2;
import m0.n_2;
import m0.r1_2;


import q1.v_2;


import v1.f_2;

import x.d1_2;
import x.e1_2;
import x.h1_2;
import x.k1_2;
import x.k_2;
import x.u0_2;



import kotlin.Unit;

/**
 * Holds only static composables and no state; the private ones are also reached through the two
 * public show accessors, which the local content and restart classes call.
 */
public abstract class NotificationCallToActionComposables {
    /**
     * Draws a yellow enable button whose content is fixed by DaldeVelComposables. onClick
     * is the only argument tracked in `changed`.
     */
    public static final void imminentEnableButton(Function0 onClick, Composer composer, final int changed) {
        // mask starts as the caller's changed; for this function only slot 0 (bits 1–3, mask 14)
        // matters, and it describes onClick.
        int mask = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer = composer.startRestartGroup(929010464);
        // When the caller left slot 0 at zero, the composer compares onClick by instance: 4
        // records it as different and 2 as same. A non-zero slot from the caller is kept as given.
        if ((changed & 14) == 0) {
            mask = ($composer.changedInstance(onClick) ? 4 : 2) | changed;
        }
        // 11 selects bit 0 plus the outer two bits of slot 0. The result is 2 only when the low
        // bit is clear and onClick is same (2) or static (6 & 11 = 2); a different onClick (4)
        // gives 0, so the body runs even when the composer is skipping.
        if ((mask & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(929010464, mask, -1, "com.rensavel.android.features.notification.composables.ImminentEnableButton (NotificationCallToActionComposables.kt:352)");
            }
            // The "cta_text_button" tag is shared with the text button in daldeVelContent.
            Modifier buttonModifier = s3_2.a(Modifier.Companion, "cta_text_button");
            float minSize = 1;
            Modifier buttonModifier2 = h1_2.g(buttonModifier, p2.h_2.m(minSize), p2.h_2.m(minSize));
            float cornerRadius = 4;
            // cornerRadius 4 goes through i_2.e here and again as the fourth argument of the
            // material3 call below; changing only one of them makes the two values disagree.
            Modifier buttonModifier3 = a1.d_2.a(buttonModifier2, i_2.e(p2.h_2.m(cornerRadius)));
            PaddingValues buttonPadding = u0_2.b(f_2.a(R.dimen.spacing_s, $composer, 0), f_2.a(R.dimen.spacing_xxxs, $composer, 0));
            // Only the twn_yellow color is given; default mask 14 sets bits 1–3, so the three 0L
            // arguments that follow take their defaults.
            ButtonColors buttonColors = androidx.compose.material3.d_2.a.l(v1.b_2.a(R.color.twn_yellow, $composer, 0), 0L, 0L, 0L, $composer, androidx.compose.material3.d_2.o << 12, 14);
            // 805306368 is 3 << 28, marking slot 9, the DaldeVelComposables lambda, as static,
            // while mask & 14 copies the slot 0 of onClick. Default mask 356 = 4 + 32 + 64 + 256
            // sets bits 2, 5, 6 and 8, so the false and null placeholders in those positions take
            // their defaults.
            androidx.compose.material3.f_2.c(onClick, buttonModifier3, false, i_2.e(p2.h_2.m(cornerRadius)), buttonColors, null, null, buttonPadding, null, DaldeVelComposables.INSTANCE.getCtaEnableButtonLambda(), $composer, mask & 14 | 805306368, 356);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        // endRestartGroup may return null, in which case no restart lambda is registered;
        // otherwise the lambda below is stored so the composer can run this function again with
        // the same onClick.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ImminentEnableButtonUpdate extends Lambda implements Function2 {
                ImminentEnableButtonUpdate() {
                    super(2);
                }

                public final void render(Composer composer2, int i) {
                    // Passes the original changed, not mask, with its low bit set, through j1_2.a;
                    // the int argument i is ignored.
                    NotificationCallToActionComposables.imminentEnableButton(onClick, composer2, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ImminentEnableButtonUpdate());
        }
    }

    /**
     * Lays out one row under modifier, centered vertically and arranged from the start: a 38 icon,
     * a spacing_xs spacer, a column holding title and hintText, another spacer, then whatever
     * trailingContent emits. Its four slots are modifier (14), title (112), hintText (896) and
     * trailingContent (7168).
     */
    private static final void imminentWeatherDaldeVelContent(Modifier modifier, String title, String hintText, Function2 trailingContent, Composer composer, final int changed) {
        int mask = changed;
        Composer $composer = composer.startRestartGroup(1884117790);
        // Each slot is filled only when the caller left it zero; modifier and the strings are
        // compared with changed, the lambda with changedInstance, giving 2 << shift for different
        // and 1 << shift for same (4 or 2 here, 32 or 16 for title).
        if ((changed & 14) == 0) {
            mask = ($composer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            mask |= $composer.changed(title) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            mask |= $composer.changed(hintText) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            mask |= $composer.changedInstance(trailingContent) ? 2048 : 1024;
        }
        // 5851 selects bit 0 and the outer bits of all four slots; 1170 = 2 + 16 + 128 + 1024
        // means all four read same or static, so one different argument makes the body run.
        if ((mask & 5851) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(1884117790, mask, -1, "com.rensavel.android.features.notification.composables.ImminentWeatherDaldeVelContent (NotificationCallToActionComposables.kt:307)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // rowChanged keeps the modifier slot and adds 384. After >> 3 the 384 becomes 48 and
            // survives & 112, while the modifier bits shrink to at most 1 and are cleared by & 14,
            // so the policy call always receives 48.
            int rowChanged = mask & 14 | 384;
            // Groups 693286680 and -1323940314 opened here, and 2058660585 opened after the node,
            // are closed in reverse order together with endNode at the end of the row; dropping or
            // reordering any end call unbalances the group stack.
            $composer.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = arrangement.getStart();
            int rowChangedShifted = rowChanged >> 3;
            MeasurePolicy rowMeasurePolicy = d1_2.a(horizontalArrangement, verticalAlignment, $composer, rowChangedShifted & 112 | rowChangedShifted & 14);
            $composer.startReplaceableGroup(-1323940314);
            // The three values are read from the composer with consume and then written into the
            // node through ComposeUiNode setters, so the row follows their current values.
            Density density = (Density) $composer.consume(y0_2.d());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(y0_2.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(y0_2.k());
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.getConstructor();
            Function3 modifierMaterialized = v_2.a(modifier);
            // (rowChanged << 3 & 112) holds only the modifier bits, and << 9 lifts them above
            // 7168, so & 7168 is 0 and the value is always 6; the modifier call below therefore
            // receives 6 >> 3 & 112 = 0.
            int skippableChanged = (rowChanged << 3 & 112) << 9 & 7168 | 6;
            // m0.i_2.c() runs whenever k() is not an Applier. Node setup continues either way.
            if (!($composer.getApplier() instanceof Applier)) {
                m0.i_2.c();
            }
            $composer.startReusableNode();
            // getInserting is true when this part of the tree is composed for the first time, so a
            // node is built from the constructor; on later passes the existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // Reusing is turned off while the four m2_2.b calls pair the measure policy, density,
            // layout direction and view configuration with their ComposeUiNode setters, then
            // turned back on before the modifier and children.
            $composer.disableReusing();
            Composer composer3 = m2_2.a($composer);
            m2_2.b(composer3, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
            m2_2.b(composer3, density, uiNode.getSetDensity());
            m2_2.b(composer3, layoutDirection, uiNode.getSetLayoutDirection());
            m2_2.b(composer3, viewConfiguration, uiNode.getSetViewConfiguration());
            $composer.enableReusing();
            modifierMaterialized.invoke(r1_2.a(r1_2.b($composer)), $composer, skippableChanged >> 3 & 112);
            $composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // The icon has a fixed 38 size and is drawn with colorCompanion.f(); the title uses
            // the same color and the hint passes it through d2_2.k with 0.6f.
            Modifier iconModifier = h1_2.t(companion, p2.h_2.m(38));
            Painter iconPainter = v1.e_2.d(R.drawable.ic_imminent_weather_cta, $composer, 0);
            d2_2.a_2 colorCompanion = d2_2.b;
            // 3512 = 3072 + 384 + 56: slot 3 (the color) and slot 2 (iconModifier) are static and
            // 56 fills bits 3–5; default mask 0 means every argument is used as passed.
            o0_2.a(iconPainter, null, iconModifier, colorCompanion.f(), $composer, 3512, 0);
            k1_2.a(h1_2.x(companion, f_2.a(R.dimen.spacing_xs, $composer, 0)), $composer, 0);
            Modifier weightModifier = e1_2.a(rowScope, h1_2.n(companion, 0.0f, 1, null), 1.0f, false, 2, null);
            $composer.startReplaceableGroup(-483455358);
            // The column uses top arrangement and start alignment with changed 0, and repeats the
            // same group and node steps as the row, nested inside it.
            MeasurePolicy columnMeasurePolicy = x.q_2.a(arrangement.getTop(), alignment.getStart(), $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            Density density2 = (Density) $composer.consume(y0_2.d());
            LayoutDirection layoutDirection2 = (LayoutDirection) $composer.consume(y0_2.i());
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) $composer.consume(y0_2.k());
            Function0 nodeFactory2 = uiNode.getConstructor();
            Function3 modifierMaterialized2 = v_2.a(weightModifier);
            if (!($composer.getApplier() instanceof Applier)) {
                m0.i_2.c();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory2);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer composer4 = m2_2.a($composer);
            m2_2.b(composer4, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
            m2_2.b(composer4, density2, uiNode.getSetDensity());
            m2_2.b(composer4, layoutDirection2, uiNode.getSetLayoutDirection());
            m2_2.b(composer4, viewConfiguration2, uiNode.getSetViewConfiguration());
            $composer.enableReusing();
            modifierMaterialized2.invoke(r1_2.a(r1_2.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            e0_2 theme = e0_2.a;
            int themeStable = e0_2.b;
            TextStyle titleStyle = theme.c($composer, themeStable).getTitleLarge();
            // mask >> 3 & 14 moves the slot 1 of title down to slot 0 of the text call, and 384
            // marks the color slot static. Default mask 65530 has bits 0 and 2 clear and nothing
            // above bit 15, so text, color and titleStyle are used as passed and the rest take
            // defaults.
            q1_2.b(title, null, colorCompanion.f(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, mask >> 3 & 14 | 384, 0, 65530);
            TextStyle subtitleStyle = theme.c($composer, themeStable).getBodyLarge();
            // mask >> 6 & 14 does the same for the slot 2 of hintText.
            q1_2.b(hintText, null, d2_2.k(colorCompanion.f(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, mask >> 6 & 14 | 384, 0, 65530);
            // These four calls close the column: its content group, its node, then its two outer
            // groups.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            k1_2.a(h1_2.x(companion, f_2.a(R.dimen.spacing_xs, $composer, 0)), $composer, 0);
            // mask >> 9 & 14 hands trailingContent its own slot 3 bits as slot 0.
            trailingContent.invoke($composer, mask >> 9 & 14);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (n_2.O()) {
                n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ImminentWeatherCtaContentUpdate extends Lambda implements Function2 {
                ImminentWeatherCtaContentUpdate() {
                    super(2);
                }

                public final void render(Composer composer2, int i) {
                    // Restarts through the public accessor with the captured arguments and the
                    // original changed with its low bit set.
                    NotificationCallToActionComposables.showImminentWeatherCtaContent(modifier, title, hintText, trailingContent, composer2, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ImminentWeatherCtaContentUpdate());
        }
    }

    /**
     * Shows daldeVelCard with icon color d2_2.b.f(), card color f2_2.b(1291845632), a close
     * control calling onDismiss, and the lambda from getCtaPermissionsLambda as content.
     */
    public static final void imminentWeatherDaldeVelDone(Function0 onDismiss, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer $composer = composer.startRestartGroup(-545399682);
        int mask;
        if ((changed & 14) == 0) {
            mask = ($composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            mask = changed;
        }
        if ((mask & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(-545399682, mask, -1, "com.rensavel.android.features.notification.composables.ImminentWeatherDaldeVelDone (NotificationCallToActionComposables.kt:276)");
            }
            // mask << 9 & 7168 moves the slot 0 of onDismiss into slot 3, onCloseClick. 25014 = 6
            // + 48 + 384 + 24576 marks the other four slots static, and default mask 0 keeps the
            // passed true for hasCloseButton.
            daldeVelCard(d2_2.b.f(), f2_2.b(1291845632), true, onDismiss, DaldeVelComposables.INSTANCE.getCtaPermissionsLambda(), $composer, mask << 9 & 7168 | 25014, 0);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ImminentWeatherCtaDoneUpdate extends Lambda implements Function2 {
                ImminentWeatherCtaDoneUpdate() {
                    super(2);
                }

                public final void render(Composer composer2, int i) {
                    NotificationCallToActionComposables.imminentWeatherDaldeVelDone(onDismiss, composer2, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ImminentWeatherCtaDoneUpdate());
        }
    }

    /**
     * Shows daldeVelCard with no close control and NoOpAction as its close action; its content is
     * imminentWeatherDaldeVelContent with string-resource title and body and, as the trailing
     * part, imminentEnableButton calling onEnableClick.
     */
    public static final void imminentWeatherDaldeVelEnable(Function0 onEnableClick, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(onEnableClick, "onEnableClick");
        Composer $composer = composer.startRestartGroup(1073720511);
        int mask;
        if ((changed & 14) == 0) {
            mask = ($composer.changedInstance(onEnableClick) ? 4 : 2) | changed;
        } else {
            mask = changed;
        }
        if ((mask & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(1073720511, mask, -1, "com.rensavel.android.features.notification.composables.ImminentWeatherDaldeVelEnable (NotificationCallToActionComposables.kt:251)");
            }
            // dirty is captured by ImminentWeatherCtaEnableContent and handed to
            // ImminentEnableButtonContent, which passes dirty & 14, the slot of onEnableClick, to
            // imminentEnableButton.
            int dirty = mask;
            final class ImminentWeatherCtaEnableContent extends Lambda implements Function2 {
                ImminentWeatherCtaEnableContent() {
                    super(2);
                }

                public final void render(Composer composer2, int changed2) {
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(656624345, changed2, -1, "com.rensavel.android.features.notification.composables.ImminentWeatherDaldeVelEnable.<anonymous> (NotificationCallToActionComposables.kt:257)");
                        }
                        // Fill modifier with spacing_xs given for all four padding values, each
                        // read separately.
                        Modifier contentModifier = h1_2.n(Modifier.Companion, 0.0f, 1, null);
                        float startPadding = f_2.a(R.dimen.spacing_xs, composer2, 0);
                        float topPadding = f_2.a(R.dimen.spacing_xs, composer2, 0);
                        float bottomPadding = f_2.a(R.dimen.spacing_xs, composer2, 0);
                        // 3072 marks only the trailing slot static; modifier and strings are left
                        // at zero so the callee compares them itself. t0.c_2.b gets key
                        // -1436455306, the same key ImminentEnableButtonContent passes to n_2.Z.
                        NotificationCallToActionComposables.showImminentWeatherCtaContent(u0_2.l(contentModifier, startPadding, topPadding, f_2.a(R.dimen.spacing_xs, composer2, 0), bottomPadding),
                                v1.h_2.b(R.string.notification_aa_cta_title_header, composer2, 0),
                                v1.h_2.b(R.string.notification_aa_cta_imminent_body, composer2, 0),
                                t0.c_2.b(composer2, -1436455306, true, new ImminentEnableButtonContent(onEnableClick, dirty)), composer2, 3072);
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // 28086 = 6 + 48 + 384 + 3072 + 24576 sets all five slots of daldeVelCard.
            daldeVelCard(d2_2.b.f(), f2_2.b(1291845632), false, NoOpAction.INSTANCE, t0.c_2.b($composer, 656624345, true, new ImminentWeatherCtaEnableContent()), $composer, 28086, 0);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ImminentWeatherCtaEnableUpdate extends Lambda implements Function2 {
                ImminentWeatherCtaEnableUpdate() {
                    super(2);
                }

                public final void render(Composer composer2, int i) {
                    // Re-runs with the captured onEnableClick and the original changed with its
                    // low bit set.
                    NotificationCallToActionComposables.imminentWeatherDaldeVelEnable(onEnableClick, composer2, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ImminentWeatherCtaEnableUpdate());
        }
    }

    /**
     * Wraps everything in TextScaleProvider and draws a box with cardColor and corner value 8 as
     * background, holding an optional close control at the top end and then mainContent. $default
     * bits 1, 2, 4, 8 and 16 mark arguments 0–4 as defaulted; each sets its slot to static, but
     * only hasCloseButton gets a replacement value, true.
     */
    private static final void daldeVelCard(long iconColor, long cardColor, boolean hasCloseButton, Function0 onCloseClick, Function2 mainContent, Composer composer, final int changed, final int $default) {
        int $changed = changed;
        Composer $composer = composer.startRestartGroup(-930046851);
        if (($default & 1) != 0) {
            $changed = changed | 6;
        } else if ((changed & 14) == 0) {
            $changed = ($composer.changed(iconColor) ? 4 : 2) | changed;
        }
        if (($default & 2) != 0) {
            $changed |= 48;
        } else if ((changed & 112) == 0) {
            $changed |= $composer.changed(cardColor) ? 32 : 16;
        }
        // closeDefault is kept because the true default is applied later, and only on the path
        // that runs the body.
        int closeDefault = $default & 4;
        if (closeDefault != 0) {
            $changed |= 384;
        } else if ((changed & 896) == 0) {
            $changed |= $composer.changed(hasCloseButton) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $changed |= 3072;
        } else if ((changed & 7168) == 0) {
            $changed |= $composer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $changed |= 24576;
        } else if ((57344 & changed) == 0) {
            $changed |= $composer.changedInstance(mainContent) ? 16384 : 8192;
        }
        // 46811 selects bit 0 and the outer bits of five slots; 9362 = 2 + 16 + 128 + 1024 + 8192
        // means all five read same or static.
        if ((46811 & $changed) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // On the skip path hasCloseButton keeps whatever was passed; the restart lambda sends
            // $default again, so the default is re-applied when the body next runs.
            if (closeDefault != 0) {
                hasCloseButton = true;
            }
            if (n_2.O()) {
                n_2.Z(-930046851, $changed, -1, "com.rensavel.android.features.notification.composables.DaldeVelCard (NotificationCallToActionComposables.kt:150)");
            }
            // Java local classes can capture only effectively final locals; hasCloseButton and
            // $changed are reassigned above, so final copies are made for DaldeVelCardContent.
            boolean showCloseButton = hasCloseButton;
            int dirty = $changed;
            final class DaldeVelCardContent extends Lambda implements Function2 {
                DaldeVelCardContent() {
                    super(2);
                }

                public final void render(Composer composer2, int changed2) {
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(-1430891169, changed2, -1, "com.rensavel.android.features.notification.composables.DaldeVelCard.<anonymous> (NotificationCallToActionComposables.kt:157)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        // cardModifier starts from cta_1_min_width through h1_2.h, then h1_2.z;
                        // cardColor is applied by t.i_2.c with cornerRadius 8, which the close
                        // control also uses for two of its u0_2.m values.
                        Modifier cardModifier = h1_2.z(h1_2.h(companion, f_2.a(R.dimen.cta_1_min_width, composer2, 0), 0.0f, 2, null), null, false, 3, null);
                        long background = cardColor;
                        float cornerRadius = 8;
                        Modifier backgroundModifier = t.i_2.c(cardModifier, background, i_2.e(p2.h_2.m(cornerRadius)));
                        boolean closeVisible = showCloseButton;
                        Function0 onClose = onCloseClick;
                        int cardDirty = dirty;
                        Function2 content = mainContent;
                        long closeIconColor = iconColor;
                        composer2.startReplaceableGroup(733328855);
                        Alignment.Companion alignment = Alignment.Companion;
                        // Box policy with top-start alignment and false; the group, node and
                        // modifier steps that follow match those in the row composables.
                        MeasurePolicy boxMeasurePolicy = k_2.h(alignment.getTopStart(), false, composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        Density density = (Density) composer2.consume(y0_2.d());
                        LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(y0_2.i());
                        ViewConfiguration viewConfiguration = (ViewConfiguration) composer2.consume(y0_2.k());
                        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                        Function0 nodeFactory = uiNode.getConstructor();
                        Function3 modifierMaterialized = v_2.a(backgroundModifier);
                        if (!(composer2.getApplier() instanceof Applier)) {
                            m0.i_2.c();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        composer2.disableReusing();
                        Composer composer3 = m2_2.a(composer2);
                        m2_2.b(composer3, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
                        m2_2.b(composer3, density, uiNode.getSetDensity());
                        m2_2.b(composer3, layoutDirection, uiNode.getSetLayoutDirection());
                        m2_2.b(composer3, viewConfiguration, uiNode.getSetViewConfiguration());
                        composer2.enableReusing();
                        modifierMaterialized.invoke(r1_2.a(r1_2.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        BoxScope boxScope = BoxScopeInstance.INSTANCE;
                        // Group 157048234 wraps the optional close control, so the slots of the
                        // content after it keep their place whether closeVisible is true or false.
                        composer2.startReplaceableGroup(157048234);
                        if (closeVisible) {
                            // Close control: size 20, aligned to the top end of the box, with two
                            // cornerRadius values given to u0_2.m.
                            Modifier closeModifier = u0_2.m(boxScope.align(h1_2.t(s3_2.a(companion, "cta_close_button"), p2.h_2.m(20)), alignment.getTopEnd()), 0.0f,
                                    p2.h_2.m(cornerRadius), p2.h_2.m(cornerRadius), 0.0f, 9, null);
                            // A new CloseClickAction is stored only when Q reports onClose changed
                            // or the stored value equals Composer.Companion.getEmpty(). Otherwise the earlier instance
                            // is reused.
                            composer2.startReplaceableGroup(1157296644);
                            boolean invalid = composer2.changed(onClose);
                            Object remembered = composer2.rememberedValue();
                            if (invalid || remembered == Composer.Companion.getEmpty()) {
                                remembered = new CloseClickAction(onClose);
                                composer2.updateRememberedValue(remembered);
                            }
                            composer2.endReplaceableGroup();
                            // The remembered action is passed instead of onClose, so the control
                            // gets the same instance while onClose is unchanged. 24576 marks slot
                            // 4, the CloseIconContent lambda, static; default mask 12 makes the
                            // false and null arguments take defaults.
                            n0_2.a((Function0) remembered, closeModifier, false, null, t0.c_2.b(composer2, -141334462, true, new CloseIconContent(closeIconColor, cardDirty)), composer2, 24576, 12);
                        }
                        composer2.endReplaceableGroup();
                        // cardDirty >> 12 & 14 hands mainContent its slot 4 bits as slot 0.
                        content.invoke(composer2, cardDirty >> 12 & 14);
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // 48 marks slot 1, the content lambda, static; default mask 1 means the 0.0f first
            // argument takes its default.
            WeatherDetailsCommonComposables.TextScaleProvider(0.0f, t0.c_2.b($composer, -1430891169, true, new DaldeVelCardContent()), $composer, 48, 1);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Final copy for the restart class, holding the value after any default was applied.
            final boolean hasCloseButton3 = hasCloseButton;
            final class DaldeVelCardUpdate extends Lambda implements Function2 {
                DaldeVelCardUpdate() {
                    super(2);
                }

                public final void render(Composer composer2, int i) {
                    // Restarts through showDaldeVelCard with the original changed plus its low bit
                    // and the same $default.
                    NotificationCallToActionComposables.showDaldeVelCard(iconColor, cardColor, hasCloseButton3, onCloseClick, mainContent, composer2, j1_2.a(changed | 1), $default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new DaldeVelCardUpdate());
        }
    }

    /**
     * Lays out one row under modifier: a 24 ic_icon_pop icon drawn in iconColor, a spacer, the
     * title with weightModifier, and a material3 call that carries onClick and shows button in
     * linkTextColor. isBiggerLayout picks spacing_s, bodyMedium and labelLarge; otherwise
     * spacing_xs, bodyLarge and titleMedium are used. Slots 0–6 are modifier, title, button,
     * isBiggerLayout, iconColor, linkTextColor and onClick.
     */
    public static final void daldeVelContent(Modifier modifier, String title, String button, boolean isBiggerLayout, long iconColor, long linkTextColor, Function0 onClick, Composer composer, final int changed) {
        int mask = changed;
        // These throw for null arguments before any group is opened.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer = composer.startRestartGroup(-828703741);
        if ((changed & 14) == 0) {
            mask = ($composer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            mask |= $composer.changed(title) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            mask |= $composer.changed(button) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            mask |= $composer.changed(isBiggerLayout) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            mask |= $composer.changed(iconColor) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            mask |= $composer.changed(linkTextColor) ? 131072 : 65536;
        }
        // onClick is slot 6 (bits 19–21, 3670016): 1048576 = 2 << 19 records different and 524288
        // = 1 << 19 same.
        int dirty = (3670016 & changed) == 0 ? mask | ($composer.changedInstance(onClick) ? 1048576 : 524288) : mask;
        // 2995931 selects bit 0 and the outer bits of seven slots; 599186 = 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288 means all seven read same or static.
        if ((2995931 & dirty) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(-828703741, dirty, -1, "com.rensavel.android.features.notification.composables.DaldeVelContent (NotificationCallToActionComposables.kt:192)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // As in imminentWeatherDaldeVelContent, the measure policy always receives 48 and
            // skippableChanged is always 6.
            int rowChanged = dirty & 14 | 384;
            $composer.startReplaceableGroup(693286680);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            int rowChangedShifted = rowChanged >> 3;
            MeasurePolicy rowMeasurePolicy = d1_2.a(horizontalArrangement, verticalAlignment, $composer, rowChangedShifted & 14 | rowChangedShifted & 112);
            $composer.startReplaceableGroup(-1323940314);
            Density density = (Density) $composer.consume(y0_2.d());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(y0_2.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(y0_2.k());
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.getConstructor();
            Function3 modifierMaterialized = v_2.a(modifier);
            int skippableChanged = (rowChanged << 3 & 112) << 9 & 7168 | 6;
            if (!($composer.getApplier() instanceof Applier)) {
                m0.i_2.c();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer composer3 = m2_2.a($composer);
            m2_2.b(composer3, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
            m2_2.b(composer3, density, uiNode.getSetDensity());
            m2_2.b(composer3, layoutDirection, uiNode.getSetLayoutDirection());
            m2_2.b(composer3, viewConfiguration, uiNode.getSetViewConfiguration());
            $composer.enableReusing();
            modifierMaterialized.invoke(r1_2.a(r1_2.b($composer)), $composer, skippableChanged >> 3 & 112);
            $composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier iconModifier = h1_2.t(companion, p2.h_2.m(24));
            Painter iconPainter = v1.e_2.d(R.drawable.ic_icon_pop, $composer, 0);
            int dirtyShifted = dirty >> 3;
            int contentDirty = dirty;
            // dirtyShifted & 7168 moves iconColor from slot 4 to slot 3, the color argument; 440 =
            // 384 + 56 marks the modifier slot static and fills bits 3–5.
            o0_2.a(iconPainter, null, iconModifier, iconColor, $composer, dirtyShifted & 7168 | 440, 0);
            k1_2.a(h1_2.x(companion, f_2.a(isBiggerLayout ? R.dimen.spacing_s : R.dimen.spacing_xs, $composer, 0)), $composer, 0);
            Modifier weightModifier = e1_2.a(rowScope, h1_2.n(companion, 0.0f, 1, null), 1.0f, false, 2, null);
            TextStyle titleStyle;
            // Each branch opens its own key, -1255476566 or -1255476498, so a change of
            // isBiggerLayout replaces the group instead of reading the slots of the other branch.
            if (isBiggerLayout) {
                $composer.startReplaceableGroup(-1255476566);
                titleStyle = e0_2.a.c($composer, e0_2.b).getBodyMedium();
                $composer.endReplaceableGroup();
            } else {
                $composer.startReplaceableGroup(-1255476498);
                titleStyle = e0_2.a.c($composer, e0_2.b).getBodyLarge();
                $composer.endReplaceableGroup();
            }
            // dirtyShifted & 14 moves title to slot 0 and contentDirty >> 6 & 896 moves iconColor
            // from slot 4 to slot 2. The second changed word 6 marks the fontSize at argument 10
            // static; default mask 64504 keeps arguments 0, 1, 2 and 10, plus titleStyle above bit
            // 15, as passed.
            q1_2.b(title, weightModifier, iconColor, 0L, null, null, null, 0L, null, null, p2.t_2.h(16), 0, false, 0, 0, null, titleStyle, $composer, dirtyShifted & 14 | contentDirty >> 6 & 896, 6, 64504);
            // Group 1157296644 holds the remembered OnClickAction, one per onClick value.
            $composer.startReplaceableGroup(1157296644);
            boolean invalid = $composer.changed(onClick);
            Object remembered = $composer.rememberedValue();
            // The wrapper is rebuilt only when Q reports onClick changed or the stored value
            // equals Composer.Companion.getEmpty(). Otherwise the button gets the same instance as before.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                final class OnClickAction extends Lambda implements Function0 {
                    OnClickAction() {
                        super(0);
                    }

                    public final void doClick() {
                        onClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        doClick();
                        return Unit.INSTANCE;
                    }
                }
                remembered = new OnClickAction();
                $composer.updateRememberedValue(remembered);
            }
            $composer.endReplaceableGroup();
            // The material3 call receives this remembered wrapper, not onClick itself.
            Function0 onButtonClick = (Function0) remembered;
            float minSize = 1;
            // Draws the button label: button in linkTextColor at size 16, with a style chosen by
            // isBiggerLayout.
            final class TextButtonContent extends Lambda implements Function3 {
                TextButtonContent() {
                    super(3);
                }

                public final void render(RowScope $this$TextButton, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                    // 81 = 1 + 16 + 64 selects bit 0 and the outer bits of slot 1; the body is
                    // skipped only when that slot reads same or static (48 & 81 = 16) and the low
                    // bit is clear.
                    if ((changed2 & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(-89012188, changed2, -1, "com.rensavel.android.features.notification.composables.DaldeVelContent.<anonymous>.<anonymous> (NotificationCallToActionComposables.kt:237)");
                        }
                        TextStyle buttonStyle;
                        if (isBiggerLayout) {
                            composer2.startReplaceableGroup(-746311465);
                            buttonStyle = e0_2.a.c(composer2, e0_2.b).getLabelLarge();
                            composer2.endReplaceableGroup();
                        } else {
                            composer2.startReplaceableGroup(-746311403);
                            buttonStyle = e0_2.a.c(composer2, e0_2.b).getTitleMedium();
                            composer2.endReplaceableGroup();
                        }
                        long fontSize = p2.t_2.h(16);
                        String buttonText = button;
                        long textColor = linkTextColor;
                        int textDirty = contentDirty;
                        // textDirty >> 6 & 14 moves button from slot 2 to slot 0 and >> 9 & 896
                        // moves linkTextColor from slot 5 to slot 2; default mask 64506 keeps
                        // text, color and fontSize and defaults the null second argument.
                        q1_2.b(buttonText, null, textColor, 0L, null, null, null, 0L, null, null, fontSize, 0, false, 0, 0, null, buttonStyle, composer2, textDirty >> 6 & 14 | textDirty >> 9 & 896, 6, 64506);
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }
            // 817889280 = 805306368 + 12582912, marking slots 9 (TextButtonContent) and 7 (the
            // u0_2.c value) static; default mask 380 = 4 + 8 + 16 + 32 + 64 + 256 defaults
            // arguments 2–6 and 8. The modifier passes spacing_s as the first u0_2.m value and the
            // same cta_text_button string as imminentEnableButton.
            androidx.compose.material3.f_2.c(onButtonClick,
                    s3_2.a(u0_2.m(h1_2.g(companion, p2.h_2.m(minSize), p2.h_2.m(minSize)), f_2.a(R.dimen.spacing_s, $composer, 0), 0.0f,
                    0.0f, 0.0f, 14, null), "cta_text_button"), false, null, null, null, null,
                    u0_2.c(0.0f, 0.0f, 3, null), null, t0.c_2.b($composer, -89012188, true, new TextButtonContent()), $composer, 817889280, 380);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (n_2.O()) {
                n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class DaldeVelContentUpdate extends Lambda implements Function2 {
                DaldeVelContentUpdate() {
                    super(2);
                }

                public final void render(Composer composer2, int i) {
                    // Restarts with all seven captured arguments and the original changed plus its
                    // low bit.
                    NotificationCallToActionComposables.daldeVelContent(modifier, title, button, isBiggerLayout, iconColor, linkTextColor, onClick, composer2, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new DaldeVelContentUpdate());
        }
    }

    /**
     * Builds the pop-up content, then either wraps it in j_2.a when showInCard is set or draws
     * daldeVelCard directly. Defaults: showInCard false, hasCloseButton true.
     */
    public static final void daldeVelPopUp(boolean showInCard, String title, boolean hasCloseButton, Function0 onDismiss, Function0 onButtonClick, Composer composer, final int changed, final int $default) {
        int $changed = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        Composer $composer = composer.startRestartGroup(-1110610260);
        // cardDefault and closeDefault are kept because showInCard = false and hasCloseButton =
        // true are applied only when the body runs; the other three default bits just mark their
        // slots static.
        int cardDefault = $default & 1;
        if (cardDefault != 0) {
            $changed = changed | 6;
        } else if ((changed & 14) == 0) {
            $changed = ($composer.changed(showInCard) ? 4 : 2) | changed;
        }
        if (($default & 2) != 0) {
            $changed |= 48;
        } else if ((changed & 112) == 0) {
            $changed |= $composer.changed(title) ? 32 : 16;
        }
        int closeDefault = $default & 4;
        if (closeDefault != 0) {
            $changed |= 384;
        } else if ((changed & 896) == 0) {
            $changed |= $composer.changed(hasCloseButton) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $changed |= 3072;
        } else if ((changed & 7168) == 0) {
            $changed |= $composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $changed |= 24576;
        } else if ((57344 & changed) == 0) {
            $changed |= $composer.changedInstance(onButtonClick) ? 16384 : 8192;
        }
        // dirty is an unchanging copy that the local classes below can capture.
        int dirty = $changed;
        Composer resultComposer;
        if ((46811 & dirty) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            // resultComposer is the composer the restart group is ended on; every path sets it to
            // $composer, the card branch inside the j_2.a argument list.
            resultComposer = $composer;
        } else {
            if (cardDefault != 0) {
                showInCard = false;
            }
            if (closeDefault != 0) {
                hasCloseButton = true;
            }
            if (n_2.O()) {
                n_2.Z(-1110610260, dirty, -1, "com.rensavel.android.features.notification.composables.DaldeVelPopUp (NotificationCallToActionComposables.kt:52)");
            }
            // t.s_2.a decides both this accent (DARK when true, LIGHT otherwise) and, below, the
            // tint used for the card color.
            AccentColor accentColor = t.s_2.a($composer, 0) ? AccentColor.DARK : AccentColor.LIGHT;
            // linkColor is the icon color of both the content row and the close icon of the card.
            long linkColor = e0_2.a.a($composer, e0_2.b).i();
            // inCard and mainCardColorKey are copies for DaldeVelPopUpContent, since showInCard is
            // reassigned and cannot be captured.
            boolean inCard = showInCard;
            AccentColor mainCardColorKey = accentColor;
            final class DaldeVelPopUpContent extends Lambda implements Function2 {
                DaldeVelPopUpContent() {
                    super(2);
                }

                public final void render(Composer composer2, int changed2) {
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(-1204946129, changed2, -1, "com.rensavel.android.features.notification.composables.DaldeVelPopUp.<anonymous> (NotificationCallToActionComposables.kt:65)");
                        }
                        Modifier contentModifier = h1_2.n(Modifier.Companion, 0.0f, 1, null);
                        // The start padding is always spacing_s; the end padding becomes spacing_l
                        // when inCard, else stays spacing_s; top and bottom use spacing_xs.
                        int endPaddingRes = R.dimen.spacing_s;
                        float startPadding = f_2.a(R.dimen.spacing_s, composer2, 0);
                        // Distinct group keys per branch keep their slots apart when inCard
                        // changes.
                        if (inCard) {
                            composer2.startReplaceableGroup(315500720);
                            endPaddingRes = R.dimen.spacing_l;
                        } else {
                            composer2.startReplaceableGroup(315500767);
                        }
                        float endPadding = f_2.a(endPaddingRes, composer2, 0);
                        composer2.endReplaceableGroup();
                        Modifier paddedModifier = u0_2.l(contentModifier, startPadding, f_2.a(R.dimen.spacing_xs, composer2, 0), endPadding,
                                f_2.a(R.dimen.spacing_xs, composer2, 0));
                        String contentTitle = title;
                        String buttonText = v1.h_2.b(R.string.enable_text, composer2, 0);
                        long contentIconColor = linkColor;
                        long buttonTextColor = mainCardColorKey.getColor(composer2, 0);
                        Function0 onClick = onButtonClick;
                        int contentDirty = dirty;
                        // contentDirty & 112 keeps title in slot 1, 3072 marks the literal false
                        // for isBiggerLayout static, and << 6 & 3670016 moves onButtonClick from
                        // slot 4 to slot 6, onClick; modifier, button text and colors are left at
                        // zero for daldeVelContent to compare.
                        NotificationCallToActionComposables.daldeVelContent(paddedModifier, contentTitle, buttonText, false, contentIconColor, buttonTextColor, onClick, composer2, contentDirty & 112 | 3072 | contentDirty << 6 & 3670016);
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The content lambda is created once and used by whichever branch below draws the
            // card.
            Function2 popUpContent = t0.c_2.b($composer, -1204946129, true, new DaldeVelPopUpContent());
            long surfaceColor = v1.b_2.a(R.color.color_surface, $composer, 0);
            long tintColor;
            if (t.s_2.a($composer, 0)) {
                $composer.startReplaceableGroup(-1224633934);
                tintColor = CalloutBackgroundTintColor.DARK.getColor($composer, 6);
                $composer.endReplaceableGroup();
            } else {
                $composer.startReplaceableGroup(-1224633859);
                tintColor = CalloutBackgroundTintColor.LIGHT.getColor($composer, 6);
                $composer.endReplaceableGroup();
            }
            // cardColor combines color_surface with the tint through f2_2.f.
            long cardColor = f2_2.f(surfaceColor, tintColor);
            // Each branch opens its own group key, so switching showInCard swaps whole groups.
            if (showInCard) {
                $composer.startReplaceableGroup(-1224633760);
                boolean closeVisible = hasCloseButton;
                final class DaldeVelPopUpCard extends Lambda implements Function3 {
                    DaldeVelPopUpCard() {
                        super(3);
                    }

                    public final void render(ColumnScope $this$Card, Composer composer2, int changed2) {
                        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                        if ((changed2 & 81) == 16 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            if (n_2.O()) {
                                n_2.Z(-1731767623, changed2, -1, "com.rensavel.android.features.notification.composables.DaldeVelPopUp.<anonymous> (NotificationCallToActionComposables.kt:96)");
                            }
                            long cardIconColor = linkColor;
                            long backgroundColor = cardColor;
                            boolean showClose = closeVisible;
                            Function0 onClose = onDismiss;
                            Function2 content = popUpContent;
                            int cardDirty = dirty;
                            // cardDirty & 896 and & 7168 keep hasCloseButton in slot 2 and
                            // onDismiss in slot 3, and 24576 marks the content slot static; both
                            // colors are left at zero for daldeVelCard to compare.
                            NotificationCallToActionComposables.showDaldeVelCard(cardIconColor, backgroundColor, showClose, onClose, content, composer2, cardDirty & 896 | 24576 | cardDirty & 7168, 0);
                            if (n_2.O()) {
                                n_2.Y();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2, Object obj3) {
                        render((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // 196608 = 3 << 16 marks slot 5, the DaldeVelPopUpCard lambda, static; default
                // mask 23 = 1 + 2 + 4 + 16 defaults arguments 0, 1, 2 and 4, so only the colors
                // from h_2.a.c and the content are passed.
                j_2.a(null, null, null,
                        androidx.compose.material3.h_2.a.c(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, $composer,
                        androidx.compose.material3.h_2.b << 18, 63), null,
                        t0.c_2.b(resultComposer = $composer, -1731767623, true, new DaldeVelPopUpCard()), resultComposer, 196608, 23);
                resultComposer.endReplaceableGroup();
            } else {
                resultComposer = $composer;
                resultComposer.startReplaceableGroup(-1224633376);
                int cardDirty = dirty;
                // Without the outer j_2.a container, the same card is drawn directly with the same
                // change bits.
                daldeVelCard(linkColor, cardColor, hasCloseButton, onDismiss, popUpContent, resultComposer, cardDirty & 896 | 24576 | cardDirty & 7168, 0);
                resultComposer.endReplaceableGroup();
            }
            if (n_2.O()) {
                n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = resultComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final boolean showInCard3 = showInCard;
            final boolean hasCloseButton3 = hasCloseButton;
            final class DaldeVelPopUpUpdate extends Lambda implements Function2 {
                DaldeVelPopUpUpdate() {
                    super(2);
                }

                public final void render(Composer composer2, int i) {
                    // Restarts with showInCard and hasCloseButton as they stood after defaults,
                    // the original changed plus its low bit, and $default.
                    NotificationCallToActionComposables.daldeVelPopUp(showInCard3, title, hasCloseButton3, onDismiss, onButtonClick, composer2, j1_2.a(changed | 1), $default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new DaldeVelPopUpUpdate());
        }
    }

    // Accessor for the private composable, used by its lambdas.
    public static final void showImminentWeatherCtaContent(Modifier modifier, String title, String hintText, Function2 trailingContent, Composer composer, int changed) {
        imminentWeatherDaldeVelContent(modifier, title, hintText, trailingContent, composer, changed);
    }

    // Accessor for the private composable, used by its lambdas.
    public static final void showDaldeVelCard(long iconColor, long cardColor, boolean hasCloseButton, Function0 onCloseClick, Function2 mainContent, Composer composer, int changed, int $default) {
        daldeVelCard(iconColor, cardColor, hasCloseButton, onCloseClick, mainContent, composer, changed, $default);
    }
}
