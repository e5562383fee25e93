package weather.shortterm.composables;

import androidx.compose.material3.e0_2;
import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.s3_2;
import androidx.compose.ui.platform.y0_2;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.shortterm.model.ShortTermViewModel;

import d1.d2_2;

import g0.q1_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lu.s_2;

import m0.f_2;
import m0.i_2;
import m0.j1_2;
import m0.l_2;
import m0.m2_2;
import m0.n_2;
import m0.p1_2;
import m0.r1_2;

import p2.e_2;
import p2.r_2;

import q1.f0_2;
import q1.v_2;

import s1.g_2;

import app.compose.lambda.c_2;

import x.d1_2;
import x.d_2;
import x.g1_2;
import x.h1_2;
import x.k1_2;
import x.k_2;
import x.m_2;
import x.o_2;
import x.t_2;
import x.u0_2;

import y0.b_2;
import y0.h_2;

import y1.h0_2;

import dimens.SpacingDimens;
import dimens.WeatherDetailsCommonComposables;

import kotlin.Unit;

public abstract class ShortTermComposablesKt {
    /**
     * Renders one short-term forecast card as a full-width clickable box tagged for lookup.
     * Expanded cards use the tablet or mobile layout; collapsed cards use one row for both.
     * isTablet is optional and resolves to false when bit 2 of defaults is set.
     */
    public static final void ShortTermCard(final ShortTermViewModel model, boolean isTablet, final kotlin.jvm.functions.Function0 onClicked, l_2 parentComposer, final int changed, final int defaults) {
        s_2.j(model, "model");
        s_2.j(onClicked, "onClicked");
        l_2 composer = parentComposer.i(957205560);
        // Bit 2 of defaults means the caller omitted isTablet
        final boolean tablet = (defaults & 2) != 0 ? false : isTablet;
        if (n_2.O()) {
            n_2.Z(957205560, changed, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCard (ShortTermComposables.kt:35)");
        }
        WeatherDetailsCommonComposables.TextScaleProvider(0.0F, c_2.b(composer, 691656858, true, new Function2() {
            public final void Render(l_2 cardComposer, int flags) {
                if ((flags & 11) == 2 && cardComposer.j()) {
                    cardComposer.G();
                    return;
                }
                if (n_2.O()) {
                    n_2.Z(691656858, flags, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCard.<anonymous> (ShortTermComposables.kt:40)");
                }
                // Both branches build the tag from the same parts: a prefix for the state, the day
                // of week and the resolved time-of-day string, separated by single spaces.
                // Anything that finds a card by tag must match that exact string.
                h_2 fillWidth = h1_2.n(h_2.m0_3, 0.0F, 1, null);
                String testTag;
                if (model.isExpanded()) {
                    cardComposer.w(1300653649);
                    testTag = "shortTermCardExpanded " + model.getDayOfWeek() + " " + v1.h_2.b(model.getTimeOfDayResource(), cardComposer, 0);
                    cardComposer.P();
                } else {
                    cardComposer.w(1300653789);
                    testTag = "shortTermCardCollapsed " + model.getDayOfWeek() + " " + v1.h_2.b(model.getTimeOfDayResource(), cardComposer, 0);
                    cardComposer.P();
                }
                // The tag goes on the full-width modifier before the click handler, so the tagged
                // node spans the whole card.
                h_2 clickableModifier = t.p_2.e(s3_2.a(fillWidth, testTag), false, null, null, onClicked, 7, null);
                ShortTermViewModel shortTermViewModel = model;
                boolean tabletLayout = tablet;
                int changedFlags = changed;
                cardComposer.w(733328855);
                f0_2 measurePolicy = k_2.h(b_2.a.o(), false, cardComposer, 0);
                cardComposer.w(-1323940314);
                e_2 density = (e_2) cardComposer.I(y0_2.d());
                r_2 layoutDirection = (r_2) cardComposer.I(y0_2.i());
                a4_2 viewConfiguration = (a4_2) cardComposer.I(y0_2.k());
                g_2.a_2 uiNode = g_2.j0;
                kotlin.jvm.functions.Function0 factory = uiNode.a();
                Function3 boxContent = v_2.a(clickableModifier);
                if (!(cardComposer.k() instanceof f_2)) {
                    i_2.c();
                }
                cardComposer.C();
                if (cardComposer.f()) {
                    cardComposer.R(factory);
                } else {
                    cardComposer.p();
                }
                cardComposer.E();
                l_2 updater = m2_2.a(cardComposer);
                m2_2.b(updater, measurePolicy, uiNode.d());
                m2_2.b(updater, density, uiNode.b());
                m2_2.b(updater, layoutDirection, uiNode.c());
                m2_2.b(updater, viewConfiguration, uiNode.f());
                cardComposer.c();
                boxContent.e0(r1_2.a(r1_2.b(cardComposer)), cardComposer, 0);
                cardComposer.w(2058660585);
                m_2 boxScope = m_2.a;
                if (shortTermViewModel.isExpanded()) {
                    cardComposer.w(1045911114);
                    // The tablet expanded layout checks its own width and may still draw the
                    // mobile layout. Passing true here is not a guarantee of the tablet row.
                    if (!tabletLayout) {
                        cardComposer.w(1045911147);
                        ShortTermComposablesKt.ShortTermCardMobileExpanded(shortTermViewModel, cardComposer, 8);
                        cardComposer.P();
                    } else {
                        cardComposer.w(1045911235);
                        ShortTermComposablesKt.ShortTermCardTabletExpanded(shortTermViewModel, cardComposer, 8);
                        cardComposer.P();
                    }
                    cardComposer.P();
                } else {
                    cardComposer.w(1045911337);
                    // ShortTermCard and ShortTermCardCollapsed both take isTablet as their second
                    // parameter. So its changed bits (mask 112) can be forwarded without shifting.
                    // The 8 is OR-ed into the model slot, as in the other calls that pass a model.
                    ShortTermComposablesKt.ShortTermCardCollapsed(shortTermViewModel, tabletLayout, cardComposer, (changedFlags & 112) | 8);
                    cardComposer.P();
                }
                cardComposer.P();
                cardComposer.r();
                cardComposer.P();
                cardComposer.P();
                if (n_2.O()) {
                    n_2.Y();
                }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                Render((l_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }), composer, 48, 1);
        if (n_2.O()) {
            n_2.Y();
        }
        p1_2 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a(new Function2() {
                public final void Render(l_2 restartComposer, int flags) {
                    // The restart passes the resolved tablet value with the same defaults. So an
                    // omitted isTablet resolves to false again, not to whatever the caller once
                    // passed.
                    ShortTermComposablesKt.ShortTermCard(model, tablet, onClicked, restartComposer, j1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((l_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * One row for a collapsed card: time of day, then a column with icon, temperature and
     * feels-like, then precipitation details. Row padding comes from SpacingDimens and depends on
     * isTablet.
     */
    public static final void ShortTermCardCollapsed(final ShortTermViewModel model, final boolean isTablet, l_2 parentComposer, final int changed) {
        s_2.j(model, "model");
        l_2 composer = parentComposer.i(150317799);
        if (n_2.O()) {
            n_2.Z(150317799, changed, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCardCollapsed (ShortTermComposables.kt:159)");
        }
        h_2.a_2 modifierCompanion = h_2.m0_3;
        h_2 fillWidth = h1_2.n(modifierCompanion, 0.0F, 1, null);
        SpacingDimens spacing = SpacingDimens.INSTANCE;
        // The horizontal padding comes first and the vertical (default) spacing second. Both sizes
        // change with isTablet.
        h_2 padded = u0_2.j(fillWidth, v1.f_2.a(spacing.getSpacingDimen(isTablet), composer, 0), v1.f_2.a(spacing.getDefaultSpacingDimen(isTablet), composer, 0));
        d_2 arrangement = d_2.a;
        d_2.e_2 horizontalArrangement = arrangement.d();
        b_2.a_2 alignment = b_2.a;
        b_2.c_2 verticalAlignment = alignment.i();
        composer.w(693286680);
        f0_2 rowPolicy = d1_2.a(horizontalArrangement, verticalAlignment, composer, 54);
        composer.w(-1323940314);
        e_2 density = (e_2) composer.I(y0_2.d());
        r_2 layoutDirection = (r_2) composer.I(y0_2.i());
        a4_2 viewConfiguration = (a4_2) composer.I(y0_2.k());
        g_2.a_2 uiNode = g_2.j0;
        kotlin.jvm.functions.Function0 factory = uiNode.a();
        Function3 rowContent = v_2.a(padded);
        if (!(composer.k() instanceof f_2)) {
            i_2.c();
        }
        composer.C();
        if (composer.f()) {
            composer.R(factory);
        } else {
            composer.p();
        }
        composer.E();
        l_2 updater = m2_2.a(composer);
        m2_2.b(updater, rowPolicy, uiNode.d());
        m2_2.b(updater, density, uiNode.b());
        m2_2.b(updater, layoutDirection, uiNode.c());
        m2_2.b(updater, viewConfiguration, uiNode.f());
        composer.c();
        rowContent.e0(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.w(2058660585);
        g1_2 rowScope = g1_2.a;
        // Moves the isTablet changed-bits into the third parameter slot
        int flags = (changed << 3) & 896;
        // defaults = 2 leaves alpha unset, so TimeOfDayText draws at 1.0f here. Only isTablet is
        // forwarded through flags.
        TimeOfDayText(v1.h_2.b(model.getTimeOfDayResource(), composer, 0), 0.0F, isTablet, composer, flags, 2);
        k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_xxs, composer, 0)), composer, 0);
        b_2.b_3 horizontalAlignment = alignment.g();
        composer.w(-483455358);
        f0_2 columnPolicy = x.q_2.a(arrangement.f(), horizontalAlignment, composer, 48);
        composer.w(-1323940314);
        e_2 columnDensity = (e_2) composer.I(y0_2.d());
        r_2 columnLayoutDirection = (r_2) composer.I(y0_2.i());
        a4_2 columnViewConfiguration = (a4_2) composer.I(y0_2.k());
        kotlin.jvm.functions.Function0 columnFactory = uiNode.a();
        Function3 columnContent = v_2.a(modifierCompanion);
        if (!(composer.k() instanceof f_2)) {
            i_2.c();
        }
        composer.C();
        if (composer.f()) {
            composer.R(columnFactory);
        } else {
            composer.p();
        }
        composer.E();
        l_2 columnUpdater = m2_2.a(composer);
        m2_2.b(columnUpdater, columnPolicy, uiNode.d());
        m2_2.b(columnUpdater, columnDensity, uiNode.b());
        m2_2.b(columnUpdater, columnLayoutDirection, uiNode.c());
        m2_2.b(columnUpdater, columnViewConfiguration, uiNode.f());
        composer.c();
        columnContent.e0(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.w(2058660585);
        t_2 columnScope = t_2.a;
        // flags lines up because isTablet is the third argument here as well. If these parameter
        // lists are reordered, the shift at the flags assignment must change too.
        WeatherDetailsCommonComposables.WeatherIconAndTemperature(model.getWeatherIconUrl(), model.getTemperature(), isTablet, false, composer, flags, 8);
        // Same flags value as above, because isTablet is again third. alpha is left to its
        // default.
        WeatherDetailsCommonComposables.FeelsLikeText(model.getFeelsLike(), 0.0F, isTablet, false, composer, flags, 10);
        composer.P();
        composer.r();
        composer.P();
        composer.P();
        k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_xs, composer, 0)), composer, 0);
        // isTablet is the fourth argument of PrecipitationDetails, so its bits move from mask 112
        // to mask 7168 with a shift of 6. For example, 16 << 6 = 1024 and 32 << 6 = 2048, both
        // inside 7168.
        WeatherDetailsCommonComposables.PrecipitationDetails(model.getPop(), model.getRain(), model.getSnow(), isTablet, composer, (changed << 6) & 7168, 0);
        composer.P();
        composer.r();
        composer.P();
        composer.P();
        if (n_2.O()) {
            n_2.Y();
        }
        p1_2 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a(new Function2() {
                public final void Render(l_2 restartComposer, int restartFlags) {
                    ShortTermComposablesKt.ShortTermCardCollapsed(model, isTablet, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((l_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Expanded phone layout. A top row holds the time of day at alpha 0.68, then icon and
     * temperature, then a column with condition and feels-like. Precipitation and wind sit below
     * that row. isTablet is passed as false to every child.
     */
    public static final void ShortTermCardMobileExpanded(final ShortTermViewModel model, l_2 parentComposer, final int changed) {
        s_2.j(model, "model");
        l_2 composer = parentComposer.i(-188370693);
        if (n_2.O()) {
            n_2.Z(-188370693, changed, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCardMobileExpanded (ShortTermComposables.kt:122)");
        }
        h_2.a_2 modifierCompanion = h_2.m0_3;
        h_2 padded = u0_2.i(h1_2.n(modifierCompanion, 0.0F, 1, null), v1.f_2.a(R.dimen.spacing_xs, composer, 0));
        composer.w(-483455358);
        d_2 arrangement = d_2.a;
        d_2.l_2 verticalArrangement = arrangement.f();
        b_2.a_2 alignment = b_2.a;
        f0_2 outerColumnPolicy = x.q_2.a(verticalArrangement, alignment.k(), composer, 0);
        composer.w(-1323940314);
        e_2 density = (e_2) composer.I(y0_2.d());
        r_2 layoutDirection = (r_2) composer.I(y0_2.i());
        a4_2 viewConfiguration = (a4_2) composer.I(y0_2.k());
        g_2.a_2 uiNode = g_2.j0;
        kotlin.jvm.functions.Function0 factory = uiNode.a();
        Function3 outerColumnContent = v_2.a(padded);
        if (!(composer.k() instanceof f_2)) {
            i_2.c();
        }
        composer.C();
        if (composer.f()) {
            composer.R(factory);
        } else {
            composer.p();
        }
        composer.E();
        l_2 updater = m2_2.a(composer);
        m2_2.b(updater, outerColumnPolicy, uiNode.d());
        m2_2.b(updater, density, uiNode.b());
        m2_2.b(updater, layoutDirection, uiNode.c());
        m2_2.b(updater, viewConfiguration, uiNode.f());
        composer.c();
        outerColumnContent.e0(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.w(2058660585);
        t_2 outerColumnScope = t_2.a;
        b_2.c_2 verticalAlignment = alignment.i();
        composer.w(693286680);
        f0_2 rowPolicy = d1_2.a(arrangement.e(), verticalAlignment, composer, 48);
        composer.w(-1323940314);
        e_2 rowDensity = (e_2) composer.I(y0_2.d());
        r_2 rowLayoutDirection = (r_2) composer.I(y0_2.i());
        a4_2 rowViewConfiguration = (a4_2) composer.I(y0_2.k());
        kotlin.jvm.functions.Function0 rowFactory = uiNode.a();
        Function3 rowContent = v_2.a(modifierCompanion);
        if (!(composer.k() instanceof f_2)) {
            i_2.c();
        }
        composer.C();
        if (composer.f()) {
            composer.R(rowFactory);
        } else {
            composer.p();
        }
        composer.E();
        l_2 rowUpdater = m2_2.a(composer);
        m2_2.b(rowUpdater, rowPolicy, uiNode.d());
        m2_2.b(rowUpdater, rowDensity, uiNode.b());
        m2_2.b(rowUpdater, rowLayoutDirection, uiNode.c());
        m2_2.b(rowUpdater, rowViewConfiguration, uiNode.f());
        composer.c();
        rowContent.e0(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.w(2058660585);
        g1_2 rowScope = g1_2.a;
        // alpha is given as 0.68f and its slot bits are passed as 48. defaults = 4 makes isTablet
        // resolve to false, which matches the explicit false.
        TimeOfDayText(v1.h_2.b(model.getTimeOfDayResource(), composer, 0), 0.68f, false, composer, 48, 4);
        k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_xxs, composer, 0)), composer, 0);
        // The fourth argument is true here, unlike the collapsed card. Its slot bits are passed as
        // 3072.
        WeatherDetailsCommonComposables.WeatherIconAndTemperature(model.getWeatherIconUrl(), model.getTemperature(), false, true, composer, 3072, 4);
        k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_s, composer, 0)), composer, 0);
        composer.w(-483455358);
        f0_2 innerColumnPolicy = x.q_2.a(arrangement.f(), alignment.k(), composer, 0);
        composer.w(-1323940314);
        e_2 innerDensity = (e_2) composer.I(y0_2.d());
        r_2 innerLayoutDirection = (r_2) composer.I(y0_2.i());
        a4_2 innerViewConfiguration = (a4_2) composer.I(y0_2.k());
        kotlin.jvm.functions.Function0 innerFactory = uiNode.a();
        Function3 innerColumnContent = v_2.a(modifierCompanion);
        if (!(composer.k() instanceof f_2)) {
            i_2.c();
        }
        composer.C();
        if (composer.f()) {
            composer.R(innerFactory);
        } else {
            composer.p();
        }
        composer.E();
        l_2 innerUpdater = m2_2.a(composer);
        m2_2.b(innerUpdater, innerColumnPolicy, uiNode.d());
        m2_2.b(innerUpdater, innerDensity, uiNode.b());
        m2_2.b(innerUpdater, innerLayoutDirection, uiNode.c());
        m2_2.b(innerUpdater, innerViewConfiguration, uiNode.f());
        composer.c();
        innerColumnContent.e0(r1_2.a(r1_2.b(composer)), composer, 0);
        composer.w(2058660585);
        WeatherDetailsCommonComposables.ConditionText(model.getCondition(), false, composer, 0, 2);
        // Same 0.68f alpha as the time of day, so the muted text in the row matches.
        WeatherDetailsCommonComposables.FeelsLikeText(model.getFeelsLike(), 0.68f, false, false, composer, 48, 12);
        composer.P();
        composer.r();
        composer.P();
        composer.P();
        composer.P();
        composer.r();
        composer.P();
        composer.P();
        // This spacer sits between the top row and PrecipAndWind. The top row and its inner column
        // are closed just before it.
        k1_2.a(h1_2.o(modifierCompanion, v1.f_2.a(R.dimen.spacing_s, composer, 0)), composer, 0);
        WeatherDetailsCommonComposables.PrecipAndWind(model, false, composer, 8, 2);
        composer.P();
        composer.r();
        composer.P();
        composer.P();
        if (n_2.O()) {
            n_2.Y();
        }
        p1_2 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a(new Function2() {
                public final void Render(l_2 restartComposer, int restartFlags) {
                    ShortTermComposablesKt.ShortTermCardMobileExpanded(model, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((l_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Expanded tablet layout. It measures the available width first and draws a single wide row
     * only when that width reaches the maximum content width from SpacingDimens.
     */
    public static final void ShortTermCardTabletExpanded(final ShortTermViewModel model, l_2 parentComposer, final int changed) {
        s_2.j(model, "model");
        l_2 composer = parentComposer.i(1961737663);
        if (n_2.O()) {
            n_2.Z(1961737663, changed, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCardTabletExpanded (ShortTermComposables.kt:77)");
        }
        x.n_2.a(null, null, false, c_2.b(composer, 1185045781, true, new Function3() {
            public final void Render(o_2 boxScope, l_2 boxComposer, int flags) {
                s_2.j(boxScope, "$this$BoxWithConstraints");
                // When the caller gives no bits for boxScope, they are computed here: 4 if
                // boxScope differs from the last pass, 2 if it is the same.
                int dirty = (flags & 14) == 0 ? (boxComposer.Q(boxScope) ? 4 : 2) | flags : flags;
                // 91 covers bits 0, 1, 3, 4 and 6. 18 = 2 + 16 means boxScope and the composer
                // slot are both reported unchanged with bit 0 clear. Only then, and only if
                // boxComposer.j() holds, is the body skipped.
                if ((dirty & 91) == 18 && boxComposer.j()) {
                    boxComposer.G();
                    return;
                }
                if (n_2.O()) {
                    n_2.Z(1185045781, flags, -1, "com.rensavel.android.features.weather.shortterm.view.composables.ShortTermCardTabletExpanded.<anonymous> (ShortTermComposables.kt:78)");
                }
                // Narrower than the content width: fall back to the mobile layout
                if (p2.h_2.l(boxScope.a(), SpacingDimens.INSTANCE.getMaxContentWidth()) < 0) {
                    boxComposer.w(1760565007);
                    ShortTermComposablesKt.ShortTermCardMobileExpanded(model, boxComposer, 8);
                    boxComposer.P();
                } else {
                    boxComposer.w(1760565071);
                    h_2.a_2 modifierCompanion = h_2.m0_3;
                    h_2 padded = u0_2.i(h1_2.n(modifierCompanion, 0.0F, 1, null), v1.f_2.a(R.dimen.spacing_l, boxComposer, 0));
                    b_2.a_2 alignment = b_2.a;
                    b_2.c_2 verticalAlignment = alignment.i();
                    d_2 arrangement = d_2.a;
                    d_2.e_2 horizontalArrangement = arrangement.d();
                    ShortTermViewModel shortTermViewModel = model;
                    boxComposer.w(693286680);
                    f0_2 rowPolicy = d1_2.a(horizontalArrangement, verticalAlignment, boxComposer, 54);
                    boxComposer.w(-1323940314);
                    e_2 density = (e_2) boxComposer.I(y0_2.d());
                    r_2 layoutDirection = (r_2) boxComposer.I(y0_2.i());
                    a4_2 viewConfiguration = (a4_2) boxComposer.I(y0_2.k());
                    g_2.a_2 uiNode = g_2.j0;
                    kotlin.jvm.functions.Function0 factory = uiNode.a();
                    Function3 rowContent = v_2.a(padded);
                    if (!(boxComposer.k() instanceof f_2)) {
                        i_2.c();
                    }
                    boxComposer.C();
                    if (boxComposer.f()) {
                        boxComposer.R(factory);
                    } else {
                        boxComposer.p();
                    }
                    boxComposer.E();
                    l_2 updater = m2_2.a(boxComposer);
                    m2_2.b(updater, rowPolicy, uiNode.d());
                    m2_2.b(updater, density, uiNode.b());
                    m2_2.b(updater, layoutDirection, uiNode.c());
                    m2_2.b(updater, viewConfiguration, uiNode.f());
                    boxComposer.c();
                    rowContent.e0(r1_2.a(r1_2.b(boxComposer)), boxComposer, 0);
                    boxComposer.w(2058660585);
                    g1_2 rowScope = g1_2.a;
                    // All parameters are given, so defaults is 0. 432 = 48 + 384 are the same slot
                    // patterns TimeOfDayText sets for a defaulted alpha and isTablet.
                    ShortTermComposablesKt.TimeOfDayText(v1.h_2.b(shortTermViewModel.getTimeOfDayResource(), boxComposer, 0), 0.68f, true, boxComposer, 432, 0);
                    k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_m, boxComposer, 0)), boxComposer, 0);
                    // Both flags are true on tablet. 3456 carries slot bits for the third and
                    // fourth arguments.
                    WeatherDetailsCommonComposables.WeatherIconAndTemperature(shortTermViewModel.getWeatherIconUrl(), shortTermViewModel.getTemperature(), true, true, boxComposer, 3456, 0);
                    k1_2.a(h1_2.x(modifierCompanion, v1.f_2.a(R.dimen.spacing_xs, boxComposer, 0)), boxComposer, 0);
                    boxComposer.w(-483455358);
                    f0_2 columnPolicy = x.q_2.a(arrangement.f(), alignment.k(), boxComposer, 0);
                    boxComposer.w(-1323940314);
                    e_2 columnDensity = (e_2) boxComposer.I(y0_2.d());
                    r_2 columnLayoutDirection = (r_2) boxComposer.I(y0_2.i());
                    a4_2 columnViewConfiguration = (a4_2) boxComposer.I(y0_2.k());
                    kotlin.jvm.functions.Function0 columnFactory = uiNode.a();
                    Function3 columnContent = v_2.a(modifierCompanion);
                    if (!(boxComposer.k() instanceof f_2)) {
                        i_2.c();
                    }
                    boxComposer.C();
                    if (boxComposer.f()) {
                        boxComposer.R(columnFactory);
                    } else {
                        boxComposer.p();
                    }
                    boxComposer.E();
                    l_2 columnUpdater = m2_2.a(boxComposer);
                    m2_2.b(columnUpdater, columnPolicy, uiNode.d());
                    m2_2.b(columnUpdater, columnDensity, uiNode.b());
                    m2_2.b(columnUpdater, columnLayoutDirection, uiNode.c());
                    m2_2.b(columnUpdater, columnViewConfiguration, uiNode.f());
                    boxComposer.c();
                    columnContent.e0(r1_2.a(r1_2.b(boxComposer)), boxComposer, 0);
                    boxComposer.w(2058660585);
                    t_2 columnScope = t_2.a;
                    WeatherDetailsCommonComposables.ConditionText(shortTermViewModel.getCondition(), true, boxComposer, 48, 0);
                    WeatherDetailsCommonComposables.FeelsLikeText(shortTermViewModel.getFeelsLike(), 0.68f, true, false, boxComposer, 432, 8);
                    boxComposer.P();
                    boxComposer.r();
                    boxComposer.P();
                    boxComposer.P();
                    k1_2.a(h1_2.o(modifierCompanion, v1.f_2.a(R.dimen.spacing_s, boxComposer, 0)), boxComposer, 0);
                    // The tablet row ends with precipitation and wind after a spacing_s spacer,
                    // the same order as the mobile layout.
                    WeatherDetailsCommonComposables.PrecipAndWind(shortTermViewModel, true, boxComposer, 56, 0);
                    boxComposer.P();
                    boxComposer.r();
                    boxComposer.P();
                    boxComposer.P();
                    boxComposer.P();
                }
                if (n_2.O()) {
                    n_2.Y();
                }
            }

            @Override
            public Object e0(Object scopeArg, Object composerArg, Object changedArg) {
                Render((o_2) scopeArg, (l_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }), composer, 3072, 7);
        if (n_2.O()) {
            n_2.Y();
        }
        p1_2 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a(new Function2() {
                public final void Render(l_2 restartComposer, int restartFlags) {
                    ShortTermComposablesKt.ShortTermCardTabletExpanded(model, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((l_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws the localized time-of-day label. alpha defaults to 1.0f when bit 2 of defaults is set,
     * and isTablet defaults to false when bit 4 is set. Tablet and phone read different text
     * styles from the theme typography.
     */
    public static final void TimeOfDayText(final String timeOfDay, float alpha, boolean isTablet, l_2 parentComposer, final int changed, final int defaults) {
        float resolvedAlpha;
        boolean resolvedTablet;
        int dirty;
        h0_2 otherTextStyle;
        s_2.j(timeOfDay, "timeOfDay");
        l_2 composer = parentComposer.i(-1369979092);
        // Slot bits per parameter: timeOfDay uses mask 14, alpha 112 and isTablet 896. Within each
        // slot, 4 means changed and 2 means unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            resolvedAlpha = alpha;
        } else if ((changed & 14) == 0) {
            resolvedAlpha = alpha;
            dirty = (composer.Q(timeOfDay) ? 4 : 2) | changed;
        } else {
            resolvedAlpha = alpha;
            dirty = changed;
        }
        // A defaulted alpha gets 48. Under the skip mask this counts as 16, the same as an
        // unchanged value.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.b(resolvedAlpha) ? 32 : 16;
        }
        // A defaulted isTablet gets 384. Under the skip mask this counts as 128, the same as an
        // unchanged value.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            resolvedTablet = isTablet;
        } else {
            resolvedTablet = isTablet;
            if ((changed & 896) == 0) {
                dirty |= composer.a(resolvedTablet) ? 256 : 128;
            }
        }
        // 731 keeps bits 0, 1, 3, 4, 6, 7 and 9. 146 = 2 + 16 + 128 means all three parameters are
        // unchanged or defaulted, with bit 0 clear. Only then, and only if composer.j() holds, is
        // drawing skipped.
        if ((dirty & 731) == 146 && composer.j()) {
            composer.G();
        } else {
            // Defaults are applied only when the body runs. A skipped pass keeps the raw arguments
            // in resolvedAlpha and resolvedTablet.
            if ((defaults & 2) != 0) {
                resolvedAlpha = 1.0f;
            }
            if ((defaults & 4) != 0) {
                resolvedTablet = false;
            }
            if (n_2.O()) {
                n_2.Z(-1369979092, dirty, -1, "com.rensavel.android.features.weather.shortterm.view.composables.TimeOfDayText (ShortTermComposables.kt:66)");
            }
            // Same typography slot per layout, with the text colour faded by alpha
            if (resolvedTablet) {
                composer.w(811802816);
                otherTextStyle = h0_2.c(e0_2.a.c(composer, e0_2.b).b(), d2_2.k(d2_2.b.f(), resolvedAlpha, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                composer.P();
            } else {
                composer.w(811802918);
                otherTextStyle = h0_2.c(e0_2.a.c(composer, e0_2.b).c(), d2_2.k(d2_2.b.f(), resolvedAlpha, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null);
                composer.P();
            }
            // Only the timeOfDay slot (dirty & 14) is forwarded, since the label text is the first
            // argument of this call.
            q1_2.b(timeOfDay, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, otherTextStyle, composer, dirty & 14, 0, 65534);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        p1_2 restartScope = composer.l();
        if (restartScope != null) {
            // The restart captures this pass's values but also forwards defaults. So defaulted
            // parameters are reset to 1.0f and false on the next run anyway.
            final float restartAlpha = resolvedAlpha;
            final boolean restartTablet = resolvedTablet;
            restartScope.a(new Function2() {
                public final void Render(l_2 restartComposer, int restartFlags) {
                    ShortTermComposablesKt.TimeOfDayText(timeOfDay, restartAlpha, restartTablet, restartComposer, j1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Render((l_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
