package app.settings.composables;

import android.content.Context;

import androidx.compose.material3.b1_2;
import androidx.compose.material3.e0_2;
import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.j0_2;
import androidx.compose.ui.platform.s3_2;

import com.rensavel.WeatherEyeAndroid.R;

import d1.d2_2;
import d1.e2_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.a2_2;
import m0.h2_2;
import m0.i_2;
import m0.j1_2;
import m0.m2_2;
import m0.n_2;
import m0.p1_2;
import m0.r1_2;
import m0.y0_2;

import p2.r_2;
import p2.t_2;

import q1.f0_2;
import q1.q0_2;
import q1.v_2;

import s1.g_2;

import t.d0_2;
import t.p_2;

import x.d1_2;
import x.e1_2;
import x.f1_2;
import x.g0_2;
import x.g1_2;
import x.h1_2;
import x.k1_2;
import x.k_2;
import x.m_2;
import x.u0_2;

import y0.h_2;

/**
 * Settings row that lays out, in order, the title text, a spacer and the dropdown field. Each
 * composable here packs per-argument flags into an int: bit 0, then a three-bit slot per argument,
 * with slot n at bits 3n+1 to 3n+3 (masks 14, 112, 896, 7168, 57344, 458752).
 */
public abstract class SettingsDropDownComposableKt {

    // ----------------------- PUBLIC -----------------------

    public static final void SettingsDropDownComposable(
            String title,
            String subtitle,
            kotlinx.collections.immutable.ImmutableList dropDownItems,
            Function1 onItemSelected,
            h_2 modifier,
            String testTag,
            m0.l_2 parentComposer,
            int changed,
            int defaultMask
    ) {
        s_2.j(title, "title");
        s_2.j(dropDownItems, "dropDownItems");
        s_2.j(onItemSelected, "onItemSelected");
        s_2.j(testTag, "testTag");

        // Starts from the caller's flags. Each block below fills a slot only when the caller left
        // that slot at zero.
        int compositeDefaultMask = changed;
        m0.l_2 composer = parentComposer.i(-348069742);

        // A set defaultMask bit writes 6 into that argument's slot and skips the composer check:
        // 6, 48, 384, 3072, 24576 and 196608 for slots 0 to 5.
        if ((defaultMask & 1) != 0) {
            compositeDefaultMask |= 6;
        } else if ((changed & 14) == 0) {
            // Otherwise the slot gets 4 when composer.Q returns true and 2 when it returns false.
            compositeDefaultMask |= composer.Q(title) ? 4 : 2;
        }

        if ((defaultMask & 2) != 0) {
            compositeDefaultMask |= 48;
        } else if ((changed & 112) == 0) {
            compositeDefaultMask |= composer.Q(subtitle) ? 32 : 16;
        }

        if ((defaultMask & 4) != 0) {
            compositeDefaultMask |= 384;
        } else if ((changed & 896) == 0) {
            compositeDefaultMask |= composer.Q(dropDownItems) ? 256 : 128;
        }

        if ((defaultMask & 8) != 0) {
            compositeDefaultMask |= 3072;
        } else if ((changed & 7168) == 0) {
            // The callback is checked with composer.z instead of Q, and gets the same 2048/1024
            // outcome.
            compositeDefaultMask |= composer.z(onItemSelected) ? 2048 : 1024;
        }

        // Kept apart because the default modifier is swapped in only after the skip test, and only
        // in the branch that runs the body.
        int modifierDefaultBit = defaultMask & 16;
        h_2 currentModifier = modifier;
        if (modifierDefaultBit != 0) {
            compositeDefaultMask |= 24576;
        } else if ((changed & 57344) == 0) {
            compositeDefaultMask |= composer.Q(modifier) ? 16384 : 8192;
        }

        if ((defaultMask & 32) != 0) {
            compositeDefaultMask |= 196608;
        } else if ((changed & 458752) == 0) {
            compositeDefaultMask |= composer.Q(testTag) ? 131072 : 65536;
        }

        // 374491 keeps bit 0 plus the lowest and highest bit of all six slots. 74898 =
        // 2+16+128+1024+8192+65536 asks for only the lowest bit of each. The body is skipped only
        // when bit 0 is clear, every slot holds 2 or 6, and composer.j() is true. A single slot
        // holding 4 forces the body to run.
        if ((374491 & compositeDefaultMask) == 74898 && composer.j()) {
            composer.G();
        } else {
            if (modifierDefaultBit != 0) {
                // The default is applied here and not earlier, so a skipped pass keeps the
                // caller's value in currentModifier.
                currentModifier = h_2.m0_3;
            }
            if (n_2.O()) {
                n_2.Z(-348069742, compositeDefaultMask, -1,
                        "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.SettingsDropDownComposable (SettingsDropDownComposable.kt:53)");
            }

            // Moves the modifier slot (bits 13-15) down to bits 1-3.
            int rowDirty = compositeDefaultMask >> 12 & 14;
            composer.w(693286680);
            x.d_2.d_3 horizontalArrangement = x.d_2.a.e();
            y0.b_2.a_2 alignment = y0.b_2.a;
            y0.b_2.c_2 verticalAlignment = alignment.l();
            int rowFlags = rowDirty >> 3;
            f0_2 measurePolicy = d1_2.a(
                    horizontalArrangement,
                    verticalAlignment,
                    composer,
                    rowFlags & 112 | rowFlags & 14
            );

            composer.w(-1323940314);
            p2.e_2 density = (p2.e_2) composer.I(androidx.compose.ui.platform.y0_2.d());
            r_2 layoutDirection = (r_2) composer.I(androidx.compose.ui.platform.y0_2.i());
            a4_2 viewConfiguration = (a4_2) composer.I(androidx.compose.ui.platform.y0_2.k());

            g_2.a_2 companion = g_2.j0;
            kotlin.jvm.functions.Function0 factory = companion.a();
            Function3 materializer = v_2.a(currentModifier);

            int materializerFlags = (rowDirty << 3 & 112) << 9 & 7168 | 6;
            if (!(composer.k() instanceof m0.f_2)) {
                i_2.c();
            }

            composer.C();
            if (composer.f()) {
                composer.R(factory);
            } else {
                composer.p();
            }

            composer.E();
            m0.l_2 updater = m2_2.a(composer);

            m2_2.b(updater, measurePolicy, companion.d());
            m2_2.b(updater, density, companion.b());
            m2_2.b(updater, layoutDirection, companion.c());
            m2_2.b(updater, viewConfiguration, companion.f());

            composer.c();
            materializer.e0(r1_2.a(r1_2.b(composer)), composer, materializerFlags >> 3 & 112);

            composer.w(2058660585);

            // The title call below passes compositeDefaultMask & 14, only slot 0, because title is
            // also that call's first argument.
            final f1_2 rowScope2 = g1_2.a;

            // Compose the title
            b1_2.b(
                    title,
                    null,
                    v1.b_2.a(R.color.color_on_secondary, composer, 0),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    e0_2.a.c(composer, e0_2.b).b(),
                    composer,
                    compositeDefaultMask & 14,
                    0,
                    65530
            );

            // Spacer
            h_2 spacerMod = e1_2.a(rowScope2, h_2.m0_3, 1.0f, false, 2, null);
            k1_2.a(spacerMod, composer, 0);

            // Dropdown content
            DropDownFieldContent(
                    rowScope2.b(h_2.m0_3, alignment.i()),
                    subtitle,
                    dropDownItems,
                    onItemSelected,
                    testTag,
                    composer,
                    compositeDefaultMask & 112 | compositeDefaultMask & 896 | compositeDefaultMask & 7168
                            | compositeDefaultMask >> 3 & 57344
            );

            // Closes, innermost first, the w(2058660585), C(), w(-1323940314) and w(693286680)
            // openings above. Adding or removing an opening needs a matching change here.
            composer.P();
            composer.r();
            composer.P();
            composer.P();

            if (n_2.O()) {
                n_2.Y();
            }
        }

        // Reached on both the skipped and the executed path, so a restart is registered either
        // way.
        p1_2 endRestartScope = composer.l();
        if (endRestartScope != null) {
            // After the swap above this is h_2.m0_3. defaultMask still carries bit 16, so the
            // restarted call swaps it again.
            h_2 restartModifier = currentModifier;
            final class SettingsDropDownRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                SettingsDropDownRestart() {
                    super(2);
                }

                /**
                 * changed | 1 sets bit 0, which the skip test checks, before going through j1_2.a.
                 * defaultMask is passed unchanged.
                 */
                public final void restart(m0.l_2 restartComposer, int changedArg) {
                    SettingsDropDownComposableKt.SettingsDropDownComposable(
                            title,
                            subtitle,
                            dropDownItems,
                            onItemSelected,
                            restartModifier,
                            testTag,
                            restartComposer,
                            j1_2.a(changed | 1),
                            defaultMask
                    );
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    // The arguments arrive untyped. The first must be the composer and the second
                    // a Number, or the casts throw ClassCastException.
                    restart((m0.l_2) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endRestartScope.a(new SettingsDropDownRestart());
        }
    }

    // ----------------------- DROP-DOWN FIELD -----------------------

    private static final void DropDownFieldContent(
            h_2 modifier,
            String subtitle,
            kotlinx.collections.immutable.ImmutableList items,
            Function1 onItemSelected,
            String testTag,
            m0.l_2 parentComposer,
            int changed
    ) {
        // Body of DropDownField: a bordered, clickable field showing the subtitle (or "—" when
        // null) and a chevron, plus the menu listing items. Slots: modifier 0, subtitle 1, items
        // 2, onItemSelected 3, testTag 4. There is no default mask.
        int compositeDefaultMask = changed;
        m0.l_2 composer = parentComposer.i(1950577767);

        if ((changed & 14) == 0) {
            compositeDefaultMask |= composer.Q(modifier) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            compositeDefaultMask |= composer.Q(subtitle) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            compositeDefaultMask |= composer.Q(items) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            compositeDefaultMask |= composer.z(onItemSelected) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            compositeDefaultMask |= composer.Q(testTag) ? 16384 : 8192;
        }

        // 46811 checks bit 0 plus the lowest and highest bit of five slots. 9362 =
        // 2+16+128+1024+8192. The body is skipped only when bit 0 is clear, every slot holds 2 or
        // 6, and composer.j() is true.
        if ((46811 & compositeDefaultMask) == 9362 && composer.j()) {
            composer.G();
        } else {
            if (n_2.O()) {
                n_2.Z(1950577767, compositeDefaultMask, -1,
                        "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.DropDownField (SettingsDropDownComposable.kt:79)");
            }

            // Captured by the menu content, which resolves each item title with it.
            Context context = (Context) composer.I(j0_2.g());

            composer.w(-492369756);
            // A new state starting at Boolean.FALSE is built only when composer.x() returns the
            // m0.l_2.a.a() value. Otherwise the stored object is reused, so the flag survives
            // passes.
            Object expandedSavedA = composer.x();
            Object composerKeyA = m0.l_2.a.a();
            if (expandedSavedA == composerKeyA) {
                Object mutableStateSaved = a2_2.e(Boolean.FALSE, null, 2, null);
                composer.q(mutableStateSaved);
                expandedSavedA = mutableStateSaved;
            }
            composer.P();

            // The border, arrow, chevron and menu all read this. Only the toggle, dismiss and
            // item-selection callbacks write it.
            y0_2 expanded = (y0_2) expandedSavedA;

            long borderColor;
            // Expanded uses the theme's .v() colour and collapsed uses settings_dropdown_border.
            // Each branch opens its own w key and closes it with P.
            if (isExpanded(expanded)) {
                composer.w(-1221630657);
                borderColor = e0_2.a.a(composer, e0_2.b).v();
                composer.P();
            } else {
                composer.w(-1221630602);
                borderColor = v1.b_2.a(R.color.settings_dropdown_border, composer, 0);
                composer.P();
            }

            long arrowColor;
            if (isExpanded(expanded)) {
                composer.w(-1221630498);
                arrowColor = e0_2.a.a(composer, e0_2.b).v();
                composer.P();
            } else {
                composer.w(-1221630443);
                arrowColor = v1.b_2.a(R.color.settings_dropdown_arrow, composer, 0);
                composer.P();
            }

            // Starts at p2.h_2.m(0). The menu width below stays at that value until the size
            // callback writes a measured one.
            composer.w(-492369756);
            Object menuWidthSaved = composer.x();
            Object composerKeyB = m0.l_2.a.a();
            if (menuWidthSaved == composerKeyB) {
                Object menuWidthState = a2_2.e(p2.h_2.j(p2.h_2.m(0)), null, 2, null);
                composer.q(menuWidthState);
                menuWidthSaved = menuWidthState;
            }
            composer.P();

            y0_2 menuWidth = (y0_2) menuWidthSaved;
            p2.e_2 density = (p2.e_2) composer.I(androidx.compose.ui.platform.y0_2.d());

            h_2 tmpModifierA = x.e0_2.b(modifier, x.g0_2.Max);
            // The outer box is tagged testTag itself. The clickable row gets testTag + "_DropDown"
            // and each item gets testTag + "_" + its title.
            h_2 mainModifier = s3_2.a(tmpModifierA, testTag);

            composer.w(733328855);
            y0.b_2.a_2 align = y0.b_2.a;
            f0_2 boxMeasurePolicy = k_2.h(align.o(), false, composer, 0);

            composer.w(-1323940314);
            p2.e_2 density2 = (p2.e_2) composer.I(androidx.compose.ui.platform.y0_2.d());
            r_2 layoutDirection2 = (r_2) composer.I(androidx.compose.ui.platform.y0_2.i());
            a4_2 viewConfiguration2 = (a4_2) composer.I(androidx.compose.ui.platform.y0_2.k());

            g_2.a_2 companion2 = g_2.j0;
            kotlin.jvm.functions.Function0 factory2 = companion2.a();
            Function3 materializer2 = v_2.a(mainModifier);

            if (!(composer.k() instanceof m0.f_2)) {
                i_2.c();
            }

            composer.C();
            if (composer.f()) {
                composer.R(factory2);
            } else {
                composer.p();
            }

            composer.E();
            m0.l_2 composer2 = m2_2.a(composer);

            m2_2.b(composer2, boxMeasurePolicy, companion2.d());
            m2_2.b(composer2, density2, companion2.b());
            m2_2.b(composer2, layoutDirection2, companion2.c());
            m2_2.b(composer2, viewConfiguration2, companion2.f());

            composer.c();
            materializer2.e0(r1_2.a(r1_2.b(composer)), composer, 0);

            composer.w(2058660585);

            m_2 boxScope = m_2.a;

            // Border box (clickable)
            h_2 borderBox = h1_2.n(h_2.m0_3, 0.0f, 1, null);
            // The same 4-unit shape goes to both the border and the outer call. Change both
            // together so they stay aligned.
            h_2 borderBoxWithBorder = a1.d_2.a(
                    t.k_2.g(
                            borderBox,
                            p2.h_2.m(1),
                            borderColor,
                            d0.i_2.e(p2.h_2.m(4))
                    ),
                    d0.i_2.e(p2.h_2.m(4))
            );

            composer.w(1157296644);
            // A new click callback is built when Q(expanded) is true or nothing is stored yet.
            boolean needsUpdate = composer.Q(expanded);
            Object onToggleExpanded = composer.x();
            Object composerKeyC = m0.l_2.a.a();
            if (needsUpdate || onToggleExpanded == composerKeyC) {
                // Despite the name, this only ever sets expanded to true. Closing is done by the
                // dismiss and item-selection callbacks.
                final class DropDownFieldToggle extends Lambda implements kotlin.jvm.functions.Function0 {
                    DropDownFieldToggle() {
                        super(0);
                    }

                    public final void expand() {
                        SettingsDropDownComposableKt.setExpanded2(expanded, true);
                    }

                    @Override
                    public Object invoke() {
                        expand();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                onToggleExpanded = new DropDownFieldToggle();
                composer.q(onToggleExpanded);
            }
            composer.P();

            h_2 clickableBox = p_2.e(
                    borderBoxWithBorder,
                    false,
                    null,
                    null,
                    (kotlin.jvm.functions.Function0) onToggleExpanded,
                    7,
                    null
            );

            composer.w(511388516);
            boolean menuWidthChanged = composer.Q(menuWidth);
            // The callback captures both menuWidth and density, so a change in either one forces a
            // new instance.
            boolean onSizeChanged = menuWidthChanged | composer.Q(density);

            Object onSizeChangedCallback = composer.x();
            boolean onSizeChangedEquals = onSizeChangedCallback == m0.l_2.a.a();
            if (onSizeChanged | onSizeChangedEquals) {
                final class DropDownFieldMeasured extends Lambda implements Function1 {
                    DropDownFieldMeasured() {
                        super(1);
                    }

                    public final void measured(q1.r_2 coordinates) {
                        s_2.j(coordinates, "it");
                        // Converts the size component picked by p2.p_2.g through density.j0 and
                        // stores it as the menu width used further down.
                        SettingsDropDownComposableKt.setMenuWidth2(menuWidth, density.j0(p2.p_2.g(coordinates.a())));
                    }

                    @Override
                    public Object invoke(Object arg) {
                        measured((q1.r_2) arg);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                onSizeChangedCallback = new DropDownFieldMeasured();
                composer.q(onSizeChangedCallback);
            }

            composer.P();

            h_2 dropdownModifier = s3_2.a(
                    q0_2.a(clickableBox, (Function1) onSizeChangedCallback),
                    testTag + "_DropDown"
            );

            y0.b_2.c_2 dropdownAlignment = align.i();

            composer.w(693286680);
            f0_2 rowMeasurePolicy = d1_2.a(x.d_2.a.e(), dropdownAlignment, composer, 48);

            composer.w(-1323940314);
            p2.e_2 density3 = (p2.e_2) composer.I(androidx.compose.ui.platform.y0_2.d());
            r_2 layoutDirection3 = (r_2) composer.I(androidx.compose.ui.platform.y0_2.i());
            a4_2 viewConfiguration3 = (a4_2) composer.I(androidx.compose.ui.platform.y0_2.k());

            g_2.a_2 companion3 = g_2.j0;
            kotlin.jvm.functions.Function0 factory3 = companion3.a();
            Function3 materializer3 = v_2.a(dropdownModifier);

            if (!(composer.k() instanceof m0.f_2)) {
                i_2.c();
            }

            composer.C();
            if (composer.f()) {
                composer.R(factory3);
            } else {
                composer.p();
            }

            composer.E();
            m0.l_2 composer3 = m2_2.a(composer);

            m2_2.b(composer3, rowMeasurePolicy, companion3.d());
            m2_2.b(composer3, density3, companion3.b());
            m2_2.b(composer3, layoutDirection3, companion3.c());
            m2_2.b(composer3, viewConfiguration3, companion3.f());

            composer.c();
            materializer3.e0(r1_2.a(r1_2.b(composer)), composer, 0);

            composer.w(2058660585);

            g1_2 rowBoxScope = g1_2.a;

            // Subtitle (or empty placeholder)
            if (subtitle == null) {
                // A null subtitle shows "—" at p2.t_2.h(20), with fixed m(2) vertical padding and
                // the same 0.6f tint as a real subtitle.
                composer.w(-1235087768);

                float spU4 = v1.f_2.a(R.dimen.spacing_xs, composer, 0);
                h_2 spacerModifier = u0_2.m(h_2.m0_3, spU4, p2.h_2.m(2), 0.0f, p2.h_2.m(2), 4, null);

                long placeholderColor = d2_2.k(
                        v1.b_2.a(R.color.color_on_secondary, composer, 0),
                        0.6f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                        null
                );

                long fontSize = p2.t_2.h(20);

                h_2 untouchedModifier = spacerModifier;
                long untouchedColor = placeholderColor;

                // 3078 = 3072 + 6 marks slot 0 (the "—" literal) and slot 3 (fontSize) with 6.
                b1_2.b(
                        "—",
                        untouchedModifier,
                        untouchedColor,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        131056
                );

                composer.P();
            } else {
                composer.w(-1235087280);

                float spPadding = v1.f_2.a(R.dimen.spacing_xs, composer, 0);
                float xsPadding = v1.f_2.a(R.dimen.spacing_xxxs, composer, 0);

                h_2 tmpModifierB = u0_2.m(
                        h_2.m0_3,
                        spPadding,
                        xsPadding,
                        0.0f,
                        v1.f_2.a(R.dimen.spacing_xxxs, composer, 0),
                        4,
                        null
                );

                long subtitleTint = d2_2.k(
                        v1.b_2.a(R.color.color_on_secondary, composer, 0),
                        0.6f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                        null
                );

                long textColor = subtitleTint;
                h_2 textModifier = tmpModifierB;

                // >> 3 & 14 moves subtitle from slot 1 into slot 0, its position in this call.
                b1_2.b(
                        subtitle,
                        textModifier,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        e0_2.a.c(composer, e0_2.b).c(),
                        composer,
                        compositeDefaultMask >> 3 & 14,
                        0,
                        65528
                );

                composer.P();
            }

            // Chevron icon
            Boolean shouldRotate = isExpanded(expanded);
            composer.w(1157296644);
            // Keyed on the current expanded value, so the derived state is rebuilt each time it
            // flips.
            boolean rotationStateDirty = composer.Q(shouldRotate);
            Object rotationState = composer.x();
            Object composerKeyD = m0.l_2.a.a();

            if (rotationStateDirty || rotationState == composerKeyD) {
                final class DropDownFieldRotation extends Lambda implements kotlin.jvm.functions.Function0 {
                    DropDownFieldRotation() {
                        super(0);
                    }

                    @Override
                    public final Float invoke() {
                        // 180 when open and 0 when closed. s.c_2.d below moves the chevron between
                        // these values.
                        return SettingsDropDownComposableKt.isExpanded2(expanded) ? 180.0F : 0.0F;
                    }
                }
                rotationState = a2_2.a(new DropDownFieldRotation());
                composer.q(rotationState);
            }

            composer.P();

            h2_2 animatedRotation = s.c_2.d(getRotationValue((h2_2) rotationState), null, 0.0F, "", null, composer, 3072, 22);

            h_2 iconModifier = androidx.compose.ui.graphics.c_2.c(
                    u0_2.m(
                            h_2.m0_3,
                            v1.f_2.a(R.dimen.spacing_xs, composer, 0),
                            0.0f,
                            v1.f_2.a(R.dimen.spacing_xxxs, composer, 0),
                            0.0f,
                            10,
                            null
                    ),
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    getIconRotation(animatedRotation),
                    0.0f,
                    0L,
                    null,
                    false,
                    null,
                    0L,
                    0L,
                    0,
                    130815,
                    null
            );

            // The chevron takes arrowColor, so it changes colour together with the open state.
            e2_2 tintFilter = e2_2.a_2.b(e2_2.b, arrowColor, 0, 2, null);

            d0_2.a(
                    v1.e_2.d(R.drawable.ic_drop_down_no_padding, composer, 0),
                    "",
                    iconModifier,
                    null,
                    null,
                    0.0f,
                    tintFilter,
                    composer,
                    56,
                    56
            );

            // Closes the row's w(2058660585), C(), w(-1323940314) and w(693286680), innermost
            // first.
            composer.P();
            composer.r();
            composer.P();
            composer.P();

            // Dropdown menu
            h_2 menuBox = t.i_2.d(
                    h1_2.x(h_2.m0_3, getMenuWidth(menuWidth)),
                    v1.b_2.a(R.color.settings_dropdown_background, composer, 0),
                    null,
                    2,
                    null
            );

            // Sampled once per pass. The menu sees the value held when this pass ran.
            boolean menuExpanded = isExpanded(expanded);

            composer.w(1157296644);
            boolean menuExpandedDirty = composer.Q(expanded);
            Object onDismissRequest = composer.x();
            Object composerKeyE = m0.l_2.a.a();

            if (menuExpandedDirty || onDismissRequest == composerKeyE) {
                // Used as the menu's dismiss request and only sets expanded to false.
                final class DropDownFieldDismiss extends Lambda implements kotlin.jvm.functions.Function0 {
                    DropDownFieldDismiss() {
                        super(0);
                    }

                    public final void dismiss() {
                        SettingsDropDownComposableKt.setExpanded2(expanded, false);
                    }

                    @Override
                    public Object invoke() {
                        dismiss();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                onDismissRequest = new DropDownFieldDismiss();
                composer.q(onDismissRequest);
            }
            composer.P();

            final class DropDownMenuContent extends Lambda implements Function3 {
                DropDownMenuContent() {
                    super(3);
                }

                public final void content(x.s_2 dropdownScope, m0.l_2 itemComposer, int contentChanged) {
                    s_2.j(dropdownScope, "$this$DropdownMenu");
                    // 81 covers bits 0, 4 and 6. The items are skipped only when bit 0 and bit 6
                    // are clear, bit 4 is set (16), and itemComposer.j() is true.
                    if ((contentChanged & 81) != 16 || !itemComposer.j()) {
                        if (n_2.O()) {
                            n_2.Z(-2036276881, contentChanged, -1,
                                    "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.DropDownField.<anonymous>.<anonymous> (SettingsDropDownComposable.kt:167)");
                        }

                        // items must iterate DropDownItem values, or the cast throws. An empty
                        // iterable yields a menu with no rows. Rows follow iteration order.
                        Iterator<DropDownItem> iterator = ((Iterable<DropDownItem>) items).iterator();
                        while (iterator.hasNext()) {
                            DropDownItem item = iterator.next();
                            String itemTitle = item.getTitle().getString(context);
                            // Two items with the same resolved title get the same test tag.
                            String itemTestTag = testTag + "_" + itemTitle;

                            // One VideoSelectionEffect per item per pass, holding that item and
                            // the shared expanded state.
                            VideoSelectionEffect onSelect = new VideoSelectionEffect(onItemSelected, item, expanded);
                            SettingsDropDownComposableKt.DropDownMenuItem(
                                    itemTitle,
                                    itemTestTag,
                                    onSelect,
                                    itemComposer,
                                    0
                            );
                        }

                        if (n_2.O()) {
                            n_2.Y();
                        }
                    } else {
                        itemComposer.G();
                    }
                }

                @Override
                public Object e0(Object arg1, Object arg2, Object arg3) {
                    content((x.s_2) arg1, (m0.l_2) arg2, ((Number) arg3).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }

            // 196608 = 6 << 15 marks slot 5, the content lambda. Its key -2036276881 is repeated
            // in the content's n_2.Z call, so keep them equal.
            androidx.compose.material3.a_2.a(
                    menuExpanded,
                    (kotlin.jvm.functions.Function0) onDismissRequest,
                    menuBox,
                    0L,
                    null,
                    t0.c_2.b(composer, -2036276881, true, new DropDownMenuContent()),
                    composer,
                    196608,
                    24
            );

            // Closes the outer box's w(2058660585), C(), w(-1323940314) and w(733328855),
            // innermost first.
            composer.P();
            composer.r();
            composer.P();
            composer.P();

            if (n_2.O()) {
                n_2.Y();
            }
        }

        // Registered on the skipped path too, so a restart still has all five arguments.
        p1_2 endRestartScope2 = composer.l();
        if (endRestartScope2 != null) {
            final class DropDownFieldRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                DropDownFieldRestart() {
                    super(2);
                }

                public final void restart(m0.l_2 restartComposer, int changedArg) {
                    // Restarts through DropDownField, which delegates straight back here, with bit
                    // 0 set via changed | 1.
                    SettingsDropDownComposableKt.DropDownField(
                            modifier,
                            subtitle,
                            items,
                            onItemSelected,
                            testTag,
                            restartComposer,
                            j1_2.a(changed | 1)
                    );
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    restart((m0.l_2) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endRestartScope2.a(new DropDownFieldRestart());
        }
    }

    // ----------------------- HELPERS -----------------------

    private static final float getRotationValue(h2_2 animatedRotation) {
        // getRotationValue and getIconRotation read the same value. The state must hold a Number
        // or the cast throws.
        return ((Number) animatedRotation.getValue()).floatValue();
    }

    private static final float getIconRotation(h2_2 animatedRotation) {
        return ((Number) animatedRotation.getValue()).floatValue();
    }

    private static final boolean isExpanded(y0_2 expanded) {
        // The cast assumes a Boolean, which holds because the state is created with Boolean.FALSE
        // and set only through setExpanded.
        return ((Boolean) expanded.getValue()).booleanValue();
    }

    private static final void setExpanded(y0_2 expanded, boolean value) {
        expanded.setValue(Boolean.valueOf(value));
    }

    private static final float getMenuWidth(y0_2 menuWidth) {
        // The value must be a p2.h_2. setMenuWidth wraps with p2.h_2.j, and the initial state is
        // built the same way.
        return ((p2.h_2) menuWidth.getValue()).r();
    }

    private static final void setMenuWidth(y0_2 menuWidth, float value) {
        menuWidth.setValue(p2.h_2.j(value));
    }

    private static final void DropDownMenuItemContent(
            String title,
            String testTag,
            kotlin.jvm.functions.Function0 onClick,
            m0.l_2 parentComposer,
            int changed
    ) {
        int compositeDefaultMask = changed;
        // One menu row: a full-width clickable box holding the title text. Slots: title 0, testTag
        // 1, onClick 2.
        m0.l_2 composer = parentComposer.i(-1172805883);

        if ((changed & 14) == 0) {
            compositeDefaultMask |= composer.Q(title) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            compositeDefaultMask |= composer.Q(testTag) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            compositeDefaultMask |= composer.z(onClick) ? 256 : 128;
        }

        // 731 = 1+2+8+16+64+128+512 checks bit 0 and three slots. 146 = 2+16+128. The row is
        // skipped only when every slot holds 2 or 6, bit 0 is clear, and composer.j() is true.
        if ((731 & compositeDefaultMask) == 146 && composer.j()) {
            composer.G();
        } else {
            if (n_2.O()) {
                n_2.Z(-1172805883, compositeDefaultMask, -1,
                        "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.DropDownMenuItem (SettingsDropDownComposable.kt:184)");
            }

            long background = d2_2.b.d();
            h_2 base = h1_2.n(h_2.m0_3, 0.0f, 1, null);
            h_2 withBackground = t.i_2.d(base, background, null, 2, null);
            // The tag is applied before the click handler and wraps the background modifier.
            h_2 withTag = s3_2.a(withBackground, testTag);
            h_2 clickable = p_2.e(
                    withTag,
                    false,
                    null,
                    null,
                    onClick,
                    7,
                    null
            );

            composer.w(733328855);
            y0.b_2.a_2 alignments = y0.b_2.a;
            f0_2 measurePolicy = k_2.h(alignments.o(), false, composer, 0);

            composer.w(-1323940314);
            p2.e_2 density = (p2.e_2) composer.I(androidx.compose.ui.platform.y0_2.d());
            r_2 layoutDirection = (r_2) composer.I(androidx.compose.ui.platform.y0_2.i());
            a4_2 viewConfiguration = (a4_2) composer.I(androidx.compose.ui.platform.y0_2.k());

            g_2.a_2 companion = g_2.j0;
            kotlin.jvm.functions.Function0 factory = companion.a();
            Function3 materializer = v_2.a(clickable);

            if (!(composer.k() instanceof m0.f_2)) {
                i_2.c();
            }

            composer.C();
            if (composer.f()) {
                composer.R(factory);
            } else {
                composer.p();
            }

            composer.E();
            m0.l_2 updater = m2_2.a(composer);

            m2_2.b(updater, measurePolicy, companion.d());
            m2_2.b(updater, density, companion.b());
            m2_2.b(updater, layoutDirection, companion.c());
            m2_2.b(updater, viewConfiguration, companion.f());

            composer.c();
            materializer.e0(r1_2.a(r1_2.b(composer)), composer, 0);

            composer.w(2058660585);

            m_2 boxScope = m_2.a;

            float yPadding = v1.f_2.a(R.dimen.spacing_xxxs, composer, 0);

            h_2 textMod = u0_2.m(
                    h_2.m0_3,
                    v1.f_2.a(R.dimen.spacing_xxs, composer, 0),
                    yPadding,
                    0.0f,
                    v1.f_2.a(R.dimen.spacing_xxxs, composer, 0),
                    4,
                    null
            );

            // compositeDefaultMask & 14 passes title's slot 0, which is also this call's first
            // argument.
            b1_2.b(
                    title,
                    textMod,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    e0_2.a.c(composer, e0_2.b).d(),
                    composer,
                    compositeDefaultMask & 14,
                    0,
                    65532
            );

            composer.P();
            composer.r();
            composer.P();
            composer.P();

            if (n_2.O()) {
                n_2.Y();
            }
        }

        // Restarts through DropDownMenuItem with bit 0 set.
        p1_2 endRestartScope = composer.l();
        if (endRestartScope != null) {
            final class DropDownMenuItemRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                DropDownMenuItemRestart() {
                    super(2);
                }

                public final void restart(m0.l_2 restartComposer, int changedArg) {
                    SettingsDropDownComposableKt.DropDownMenuItem(title, testTag, onClick, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    restart((m0.l_2) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endRestartScope.a(new DropDownMenuItemRestart());
        }
    }

    // ----------------------- ACCESSORS -----------------------

    public static final void DropDownField(
            h_2 modifier,
            String subtitle,
            kotlinx.collections.immutable.ImmutableList items,
            Function1 onItemSelected,
            String testTag,
            m0.l_2 composer,
            int changed
    ) {
        // Delegates to DropDownFieldContent
        DropDownFieldContent(modifier, subtitle, items, onItemSelected, testTag, composer, changed);
    }

    /**
     * These wrappers are public so VideoSelectionEffect, a separate class, can read and write the
     * state.
     */
    public static final boolean isExpanded2(y0_2 expanded) {
        return isExpanded(expanded);
    }

    public static final void setExpanded2(y0_2 expanded, boolean value) {
        setExpanded(expanded, value);
    }

    public static final void setMenuWidth2(y0_2 menuWidth, float value) {
        setMenuWidth(menuWidth, value);
    }

    public static final void DropDownMenuItem(
            String title,
            String testTag,
            kotlin.jvm.functions.Function0 onClick,
            m0.l_2 composer,
            int changed
    ) {
        // Public entry that delegates unchanged to the private body.
        DropDownMenuItemContent(title, testTag, onClick, composer, changed);
    }
}
