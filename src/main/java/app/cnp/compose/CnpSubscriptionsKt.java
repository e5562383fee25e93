package app.cnp.compose;

import androidx.compose.material3.e0_2;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.rensavel.android.features.cnp.model.NotificationType;

import kotlinx.collections.immutable.PersistentMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.ColorIds;
import resources2.DimenIds;
import resources2.DrawableIds;
import resources2.StringIds;

import app.semantics.properties.ModifierExtensionsKt;
import app.privacy.ToggleSwitchKt;

import x.e1_2;

public abstract class CnpSubscriptionsKt {
    private static final void sectionHeader(int textRes, boolean expanded, Composer parentComposer, int changed) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-324934415);
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(textRes) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(expanded) ? 32 : 16;
        }
        // Each parameter takes three bits after the force bit; 2 means unchanged and 4 means
        // changed. So 18 is 2 + 16: both parameters are unchanged and nothing forces a run.
        if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-324934415, dirty, -1,
                        "com.rensavel.android.features.cnp.ui.composables.CnpSectionHeader (CnpSubscriptions.kt:189)");
            }
            TextStyle bodyStyle;
            if (expanded) {
                // Each branch opens its own keyed group, closed by the shared P() below, so
                // switching expanded never reuses the other branch's slots.
                composer.startReplaceableGroup(2082136159);
                bodyStyle = e0_2.a.c(composer, e0_2.b).getBodyMedium();
            } else {
                composer.startReplaceableGroup(2082136199);
                bodyStyle = e0_2.a.c(composer, e0_2.b).getBodySmall();
            }
            composer.endReplaceableGroup();
            Modifier headerModifier = PaddingKt.k(Modifier.Companion, 0.0F,
                    PrimitiveResources_androidKt.a(DimenIds.headerPadding, composer, 0), 1, null);
            // Copies the body style with only the color replaced. The mask 4194302 has bits 1 to
            // 21 set, which leaves every other argument at its default.
            TextStyle headerStyle = y1.h0_2.c(bodyStyle, e0_2.a.a(composer, e0_2.b).i(), 0L,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null,
                    null, null, 4194302, null);
            // Forwards only textRes's change bits to the string lookup.
            androidx.compose.material3.b1_2.b(StringResources_androidKt.stringResource(textRes, composer, dirty & 0xe), headerModifier, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65532);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class SectionHeaderRestart extends Lambda implements Function2 {
                SectionHeaderRestart() {
                    super(2);
                }

                public final void compose(Composer innerComposer, int i) {
                    // Reuses the caller's original flags, not dirty, with bit 0 set so the re-run
                    // is forced and does not skip itself.
                    CnpSubscriptionsKt.callSectionHeader(textRes, expanded, innerComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    compose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new SectionHeaderRestart());
        }
    }

    public static final void subscriptionList(Modifier modifier, boolean expanded, PersistentMap subscriptions,
            boolean showImminentPrecip, Function2 onSubscriptionClicked, Composer parentComposer, int changed,
            int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        Intrinsics.checkNotNullParameter(onSubscriptionClicked, "onSubscriptionClicked");
        Composer composer = parentComposer.startRestartGroup(1332708707);
        // A set default bit marks that parameter as static (6 in its slot), so it is never
        // compared.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        int expandedDefault = defaults & 2;
        if (expandedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(expanded) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(subscriptions) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(showImminentPrecip) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.changedInstance(onSubscriptionClicked) ? 16384 : 8192;
        }
        // Skip only when all five parameters reported "same" under the mask: 2 + 16 + 128 + 1024 +
        // 8192 = 9362. The force bit must also be clear and the composer must allow skipping.
        if ((0xb6db & dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only expanded gets a default value, false. It is applied only inside the branch that
            // runs the body.
            if (expandedDefault != 0) {
                expanded = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1332708707, dirty, -1,
                        "com.rensavel.android.features.cnp.ui.composables.CnpSubscriptionList (CnpSubscriptions.kt:46)");
            }
            // An empty map renders nothing. The restart group opened by i() must still be closed
            // through l() and a restart registered before returning, or the group would stay open.
            if (subscriptions.isEmpty()) {
                // The trace section is ended here because the normal end below is never reached on
                // this path.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // Captures the possibly defaulted value. Since the same defaults word is
                    // passed on, a restart resets it to false again.
                    boolean isExpanded = expanded;
                    final class EmptyListRestart extends Lambda implements Function2 {
                        EmptyListRestart() {
                            super(2);
                        }

                        public final void compose(Composer innerComposer, int i) {
                            CnpSubscriptionsKt.subscriptionList(modifier, isExpanded, subscriptions, showImminentPrecip,
                                    onSubscriptionClicked, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                                    defaults);
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            compose((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    scope.updateScope(new EmptyListRestart());
                }
                return;
            }
            // Width fills the parent before the vertical scroll is applied. Padding comes after
            // the scroll, so it scrolls with the content instead of staying fixed. The scroll
            // state starts at 0.
            Modifier columnModifier = PaddingKt.i(
                    ScrollKt.f(x.h1_2.l(modifier, 0.0F, 1, null), ScrollKt.c(0, composer, 0, 1), false, null, false,
                            14, null),
                    PrimitiveResources_androidKt.a(DimenIds.contentPadding, composer, 0));
            // Opening order for a layout node: column group, then node group, then a reusable
            // node. The node is created with the factory only while inserting and reused
            // otherwise. The closing calls after the last card mirror this order.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = q1.v_2.a(columnModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = m0.m2_2.a(composer);
            m0.m2_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, node.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            composer.enableReusing();
            // The policy and the three composition locals are set on the node before its modifier
            // is materialized.
            materializer.invoke(m0.r1_2.a(m0.r1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            int psaHeader = StringIds.headerPsa;
            int headerChanged = dirty & 0x70;
            // Headers get only expanded's change bits, which already sit in their second slot.
            sectionHeader(psaHeader, expanded, composer, headerChanged);
            NotificationType psaType = NotificationType.PSA;
            // The looked-up value may be null; the card treats null as unsubscribed.
            Boolean psaSubscribed = (Boolean) subscriptions.get(psaType);
            // Re-map the expanded and callback bits to the card's parameter slots.
            int cardChanged = dirty << 3 & 0x380 | 6 | dirty >> 3 & 0x1c00;
            subscriptionCard(psaType, psaSubscribed, expanded, onSubscriptionClicked, composer, cardChanged);
            // This group wraps the optional imminent section. Toggling showImminentPrecip then
            // inserts or removes it without misaligning the slots of the non-weather section after
            // it.
            composer.startReplaceableGroup(-1548882400);
            if (showImminentPrecip) {
                sectionHeader(StringIds.headerImminentPrecip, expanded, composer, headerChanged);
                NotificationType imminentType = NotificationType.IMMINENT_PRECIP;
                subscriptionCard(imminentType, (Boolean) subscriptions.get(imminentType), expanded,
                        onSubscriptionClicked, composer, cardChanged);
                // Only the imminent section is followed by a spacer.
                showSpaceDivider(composer, 0);
            }
            composer.endReplaceableGroup();
            sectionHeader(StringIds.headerPsaNonWeather, expanded, composer, headerChanged);
            NotificationType nonWeatherType = NotificationType.PSA_NON_WEATHER;
            subscriptionCard(nonWeatherType, (Boolean) subscriptions.get(nonWeatherType), expanded,
                    onSubscriptionClicked, composer, cardChanged);
            // Closes in reverse order: content group, node, node group, column group. Adding or
            // dropping a call here breaks the group balance.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            boolean isExpanded = expanded;
            final class SubscriptionListRestart extends Lambda implements Function2 {
                SubscriptionListRestart() {
                    super(2);
                }

                public final void compose(Composer innerComposer, int i) {
                    CnpSubscriptionsKt.subscriptionList(modifier, isExpanded, subscriptions, showImminentPrecip,
                            onSubscriptionClicked, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    compose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new SubscriptionListRestart());
        }
    }

    private static final void showSpaceDivider(Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(1463988104);
        // With no parameters, only a zero flag word lets this call skip.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1463988104, changed, -1,
                        "com.rensavel.android.features.cnp.ui.composables.SpaceDivider (CnpSubscriptions.kt:202)");
            }
            SpacerKt.a(SizeKt.o(Modifier.Companion, PrimitiveResources_androidKt.a(DimenIds.itemSpacing, composer, 0)),
                    composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class SpaceDividerRestart extends Lambda implements Function2 {
                SpaceDividerRestart() {
                    super(2);
                }

                public final void compose(Composer innerComposer, int i) {
                    CnpSubscriptionsKt.callSpaceDivider(innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    compose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new SpaceDividerRestart());
        }
    }

    private static final void subscriptionCard(NotificationType type, Boolean subscribed, boolean expanded,
            Function2 onClick, Composer parentComposer, int changed) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(332894871);
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(type) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(subscribed) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(expanded) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Same rule for the card's four parameters: 2 + 16 + 128 + 1024 = 1170.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(332894871, dirty, -1,
                        "com.rensavel.android.features.cnp.ui.composables.SubscriptionCard (CnpSubscriptions.kt:91)");
            }
            boolean isSubscribed;
            // A null value shows as unsubscribed.
            if (subscribed != null) {
                isSubscribed = subscribed;
            } else {
                isSubscribed = false;
            }
            Modifier.Companion companion = Modifier.Companion;
            // Subscribed cards get an outline.
            Modifier cardModifier = ModifierExtensionsKt.modifyIf(
                    x.h1_2.h(x.h1_2.n(companion, 0.0F, 1, null), 0.0F, p2.h_2.m(64), 1, null), isSubscribed,
                    SelectedCardBorder.INSTANCE);
            int tintRes = ColorIds.cardTint;
            // The card fill is the tint at 5% alpha; mask 14 overrides only alpha.
            long cardBackground = d1.d2_2.k(ColorResources_androidKt.colorResource(tintRes, composer, 0), 0.05F, 0.0F, 0.0F, 0.0F,
                    14, null);
            float cornerRadius = 8;
            // Background and clip share the same 8dp corners. The clickable is added after the
            // clip, so its ripple stays inside them. The outline comes before the clip and is not
            // cut by it.
            Modifier taggedModifier = TestTagKt.testTag(
                    ClipKt.clip(t.i_2.c(cardModifier, cardBackground, d0.i_2.e(p2.h_2.m(cornerRadius))),
                            d0.i_2.e(p2.h_2.m(cornerRadius))),
                    "" + type + isSubscribed);
            Boolean subscribedKey = isSubscribed;
            composer.startReplaceableGroup(1618982084);
            // Uses | rather than || so every changed check runs on each pass. Each check reads a
            // slot, and short-circuiting would shift the slots that follow.
            boolean callbackChanged = composer.changed(onClick) | composer.changed(type);
            boolean clickInvalid = composer.changed(subscribedKey) | callbackChanged;
            Object onCardClick = composer.rememberedValue();
            // The lambda captures the current subscribed value. It is rebuilt when the callback,
            // the type or that value changes, or when the empty sentinel shows nothing was
            // remembered yet.
            if (clickInvalid || onCardClick == Composer.Companion.getEmpty()) {
                boolean current = isSubscribed;
                final class CardClick extends Lambda implements Function0 {
                    CardClick() {
                        super(0);
                    }

                    public final void toggle() {
                        // Reports the requested state, the inverse of what is shown.
                        onClick.invoke(type, !current);
                    }

                    @Override
                    public Object invoke() {
                        toggle();
                        return Unit.INSTANCE;
                    }
                }
                onCardClick = new CardClick();
                composer.updateRememberedValue(onCardClick);
            }
            composer.endReplaceableGroup();
            // Mask 7 leaves enabled, click label and role at their defaults.
            Modifier clickableModifier = t.p_2.e(taggedModifier, false, null, null, (Function0) onCardClick, 7,
                    null);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = q1.v_2.a(clickableModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = m0.m2_2.a(composer);
            m0.m2_2.b(updater, rowPolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(updater, density, node.getSetDensity());
            m0.m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            composer.enableReusing();
            materializer.invoke(m0.r1_2.a(m0.r1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            Painter painter = PainterResources_androidKt.painterResource(iconRes(type), composer, 0);
            Modifier iconAligned = rowScope.align(companion, alignment.getCenterVertically());
            int paddingRes = DimenIds.itemSpacing;
            // The icon gets itemSpacing padding on start, top and bottom and 0 on the end. Its 10%
            // tint background is drawn inside that padding.
            Modifier iconBackground = BackgroundKt.c(
                    x.u0_2.l(iconAligned, PrimitiveResources_androidKt.dimensionResource(paddingRes, composer, 0),
                            PrimitiveResources_androidKt.dimensionResource(paddingRes, composer, 0), p2.h_2.m(0),
                            PrimitiveResources_androidKt.dimensionResource(paddingRes, composer, 0)),
                    d1.d2_2.k(ColorResources_androidKt.colorResource(tintRes, composer, 0), 0.1F, 0.0F, 0.0F, 0.0F, 14, null),
                    RoundedCornerShapeKt.getCircleShape());
            float iconSize = 32;
            Modifier iconModifier = x.h1_2.u(iconBackground, p2.h_2.m(iconSize), p2.h_2.m(iconSize));
            ColorFilter.Companion colorFilter = ColorFilter.Companion;
            long iconTint;
            if (isSubscribed) {
                composer.startReplaceableGroup(-30428532);
                iconTint = ColorResources_androidKt.a(ColorIds.accent, composer, 0);
            } else {
                composer.startReplaceableGroup(-30428459);
                iconTint = e0_2.a.a(composer, e0_2.b).i();
            }
            composer.endReplaceableGroup();
            // The null content description marks the icon as decorative. Its tint follows the
            // subscribed state.
            t.d0_2.a(painter, null, iconModifier, null, null, 0.0F, d1.e2_2.a_2.b(colorFilter, iconTint, 0, 2, null),
                    composer, 56, 56);
            // Weight 1 gives the text column all width left after the icon and switch, so the
            // switch stays at the end.
            Modifier weighted = e1_2.a(rowScope, companion, 1.0F, false, 2, null);
            float horizontalPadding;
            // Expanded cards use contentPadding on both axes; collapsed ones use itemSpacing.
            if (expanded) {
                composer.startReplaceableGroup(-30428273);
                horizontalPadding = PrimitiveResources_androidKt.a(DimenIds.contentPadding, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-30428225);
                horizontalPadding = PrimitiveResources_androidKt.dimensionResource(paddingRes, composer, 0);
                composer.endReplaceableGroup();
            }
            // Both branches open a group that the single P() after the read below closes.
            if (expanded) {
                composer.startReplaceableGroup(-30428089);
                paddingRes = DimenIds.contentPadding;
            } else {
                composer.startReplaceableGroup(-30428041);
            }
            float verticalPadding = PrimitiveResources_androidKt.dimensionResource(paddingRes, composer, 0);
            composer.endReplaceableGroup();
            Modifier textColumnModifier = x.u0_2.j(weighted, horizontalPadding, verticalPadding);
            Alignment.Horizontal start = alignment.getStart();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), start, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            Density columnDensity = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection columnLayoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration columnViewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 columnFactory = node.getConstructor();
            Function3 columnMaterializer = q1.v_2.a(textColumnModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer columnUpdater = m0.m2_2.a(composer);
            m0.m2_2.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            m0.m2_2.b(columnUpdater, columnDensity, node.getSetDensity());
            m0.m2_2.b(columnUpdater, columnLayoutDirection, node.getSetLayoutDirection());
            m0.m2_2.b(columnUpdater, columnViewConfiguration, node.getSetViewConfiguration());
            composer.enableReusing();
            columnMaterializer.invoke(m0.r1_2.a(m0.r1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TextStyle titleStyle;
            if (expanded) {
                composer.startReplaceableGroup(-1810578536);
                titleStyle = e0_2.a.c(composer, e0_2.b).getTitleMedium();
            } else {
                composer.startReplaceableGroup(-1810578495);
                titleStyle = e0_2.a.c(composer, e0_2.b).getTitleSmall();
            }
            composer.endReplaceableGroup();
            e0_2 theme = e0_2.a;
            int themeStable = e0_2.b;
            TextStyle descriptionStyle = theme.c(composer, themeStable).getBodyLarge();
            long titleColor;
            if (isSubscribed) {
                composer.startReplaceableGroup(-1810578311);
                titleColor = ColorResources_androidKt.a(ColorIds.accent, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1810578238);
                titleColor = theme.a(composer, themeStable).i();
                composer.endReplaceableGroup();
            }
            TextStyle coloredTitleStyle = y1.h0_2.c(titleStyle, titleColor, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
            // The title is accent-colored when subscribed, matching the icon and switch.
            androidx.compose.material3.b1_2.b(StringResources_androidKt.stringResource(titleRes(type), composer, 0), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, coloredTitleStyle, composer, 0, 0, 65534);
            // The description uses the theme color at 60% alpha.
            TextStyle fadedDescriptionStyle = y1.h0_2.c(descriptionStyle,
                    d1.d2_2.k(theme.a(composer, themeStable).i(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null,
                    null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null,
                    null, 4194302, null);
            androidx.compose.material3.b1_2.b(StringResources_androidKt.stringResource(descriptionRes(type), composer, 0), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, fadedDescriptionStyle, composer, 0, 0, 65534);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            Modifier switchModifier = rowScope.align(companion, alignment.getCenterVertically());
            boolean checked = isSubscribed;
            long switchColor;
            if (checked) {
                composer.startReplaceableGroup(-30426779);
                switchColor = ColorResources_androidKt.a(ColorIds.accent, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-30426668);
                // The off state uses the theme color at 35% alpha.
                switchColor = d1.d2_2.k(theme.a(composer, themeStable).p(), 0.35F, 0.0F, 0.0F, 0.0F, 14, null);
                composer.endReplaceableGroup();
            }
            Boolean checkedKey = checked;
            composer.startReplaceableGroup(1618982084);
            boolean switchCallbackChanged = composer.changed(onClick) | composer.changed(type);
            boolean switchInvalid = composer.changed(checkedKey) | switchCallbackChanged;
            Object onCheckedChange = composer.rememberedValue();
            if (switchInvalid || onCheckedChange == Composer.Companion.getEmpty()) {
                final class SwitchChange extends Lambda implements Function1 {
                    SwitchChange() {
                        super(1);
                    }

                    public final void toggle(boolean newValue) {
                        // Ignores the switch's own value and reports the inverse of the shown
                        // state, as the card click does, so both paths send the same request.
                        onClick.invoke(type, !checked);
                    }

                    @Override
                    public Object invoke(Object o) {
                        toggle((Boolean) o);
                        return Unit.INSTANCE;
                    }
                }
                onCheckedChange = new SwitchChange();
                composer.updateRememberedValue(onCheckedChange);
            }
            composer.endReplaceableGroup();
            ToggleSwitchKt.toggleSwitch(checked, switchModifier, (Function1) onCheckedChange, switchColor, composer, 0,
                    0);
            // Closes the row content group, the node, the node group and the row group, mirroring
            // the opening order.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class SubscriptionCardRestart extends Lambda implements Function2 {
                SubscriptionCardRestart() {
                    super(2);
                }

                public final void compose(Composer innerComposer, int i) {
                    CnpSubscriptionsKt.callSubscriptionCard(type, subscribed, expanded, onClick, innerComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    compose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new SubscriptionCardRestart());
        }
    }

    // Entry points used by the restart lambdas.
    public static final void callSectionHeader(int textRes, boolean expanded, Composer composer, int changed) {
        sectionHeader(textRes, expanded, composer, changed);
    }

    public static final void callSpaceDivider(Composer composer, int changed) {
        showSpaceDivider(composer, changed);
    }

    public static final void callSubscriptionCard(NotificationType type, Boolean subscribed, boolean expanded,
            Function2 onClick, Composer composer, int changed) {
        subscriptionCard(type, subscribed, expanded, onClick, composer, changed);
    }

    /**
     * Every NotificationType constant maps to a string. Null is rejected by the check above, and a
     * constant not listed throws NoWhenBranchMatchedException.
     */
    public static final int descriptionRes(NotificationType notificationType) {
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        int res;
        switch (notificationType) {
            case COLD:
                res = StringIds.descriptionCold;
                break;
            case PSA_LEGACY:
                res = StringIds.descriptionPsaLegacy;
                break;
            case PSA:
                res = StringIds.descriptionPsa;
                break;
            case PSA_NON_WEATHER:
                res = StringIds.descriptionPsaNonWeather;
                break;
            case SNOW:
                res = StringIds.descriptionSnow;
                break;
            case TEMP_SWING:
                res = StringIds.descriptionTempSwing;
                break;
            case RAIN:
                res = StringIds.descriptionRain;
                break;
            case LIGHTNING:
                res = StringIds.descriptionLightning;
                break;
            case HEAT:
                res = StringIds.descriptionHeat;
                break;
            case IMMINENT_PRECIP:
                res = StringIds.descriptionImminentPrecip;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return res;
    }

    /**
     * Same coverage as descriptionRes, mapping to drawables.
     */
    public static final int iconRes(NotificationType notificationType) {
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        int res;
        switch (notificationType) {
            case COLD:
                res = DrawableIds.iconCold;
                break;
            // PSA_LEGACY shares the PSA icon.
            case PSA_LEGACY:
                res = DrawableIds.iconPsa;
                break;
            case PSA:
                res = DrawableIds.iconPsa;
                break;
            case PSA_NON_WEATHER:
                res = DrawableIds.iconPsaNonWeather;
                break;
            case SNOW:
                res = DrawableIds.iconSnow;
                break;
            case TEMP_SWING:
                res = DrawableIds.iconTempSwing;
                break;
            case RAIN:
                res = DrawableIds.iconRain;
                break;
            case LIGHTNING:
                res = DrawableIds.iconLightning;
                break;
            case HEAT:
                res = DrawableIds.iconHeat;
                break;
            case IMMINENT_PRECIP:
                res = DrawableIds.iconImminentPrecip;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return res;
    }

    /**
     * Same coverage as descriptionRes, mapping to title strings.
     */
    public static final int titleRes(NotificationType notificationType) {
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        int res;
        switch (notificationType) {
            case COLD:
                res = StringIds.titleCold;
                break;
            case PSA_LEGACY:
                res = StringIds.titlePsaLegacy;
                break;
            case PSA:
                res = StringIds.titlePsa;
                break;
            case PSA_NON_WEATHER:
                res = StringIds.titlePsaNonWeather;
                break;
            case SNOW:
                res = StringIds.titleSnow;
                break;
            case TEMP_SWING:
                res = StringIds.titleTempSwing;
                break;
            case RAIN:
                res = StringIds.titleRain;
                break;
            case LIGHTNING:
                res = StringIds.titleLightning;
                break;
            case HEAT:
                res = StringIds.titleHeat;
                break;
            case IMMINENT_PRECIP:
                res = StringIds.titleImminentPrecip;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return res;
    }
}
