/*
 * Builds a settings row in Jetpack Compose. SettingsDropDownComposable composes the title text,
 * then a spacer element, then DropDownFieldContent. DropDownFieldContent composes a bordered,
 * clickable field holding the subtitle (or a dash when it is null), a chevron drawable and the
 * menu of items. Two remembered MutableState values are shared by its lambdas: the expanded flag
 * and the measured menu width. A click on the field sets expanded to true. A dismiss request or an
 * item choice through VideoSelectionEffect sets it back to false. Each composable first merges its
 * changed flags to decide whether it can skip. It then registers a restart lambda that calls it
 * again with the same arguments.
 */
package app.settings.composables;

import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import android.content.Context;

import androidx.compose.material3.b1_2;
import androidx.compose.material3.e0_2;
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
import m0.i_2;
import m0.j1_2;
import m0.m2_2;
import m0.n_2;
import m0.r1_2;

import p2.t_2;

import q1.q0_2;
import q1.v_2;


import t.d0_2;
import t.p_2;

import x.d1_2;
import x.e1_2;
import x.h1_2;
import x.k1_2;
import x.k_2;
import x.u0_2;


/**
 * Holds only static members. The private DropDownFieldContent, DropDownMenuItemContent,
 * isExpanded, setExpanded and setMenuWidth each have a public forwarder near the end of the class.
 * The restart lambdas, the menu lambdas and VideoSelectionEffect call those forwarders rather than
 * the private methods.
 */
public abstract class SettingsDropDownComposableKt {

    // ----------------------- PUBLIC -----------------------

    public static final void SettingsDropDownComposable(
            String title,
            String subtitle,
            kotlinx.collections.immutable.ImmutableList dropDownItems,
            Function1 onItemSelected,
            Modifier modifier,
            String testTag,
            Composer parentComposer,
            int changed,
            int defaultMask
    ) {
        // Every parameter except subtitle and modifier is passed to s_2.j with its own name.
        // Subtitle may be null: DropDownFieldContent tests for null and shows a dash in that case.
        s_2.j(title, "title");
        s_2.j(dropDownItems, "dropDownItems");
        s_2.j(onItemSelected, "onItemSelected");
        s_2.j(testTag, "testTag");

        // compositeDefaultMask starts from the caller's changed flags and gains one three-bit slot
        // per parameter from bit 1 upward. In each slot, 2 means the composer saw no change, 4
        // means a change and 6 means the argument was omitted. For example, title unchanged with
        // changed = 0 adds 2.
        int compositeDefaultMask = changed;
        // Both the skip path and the body path reach endRestartGroup at the bottom, so this group
        // always closes.
        Composer composer = parentComposer.startRestartGroup(-348069742);

        // An omitted argument is marked 6 without asking the composer. Otherwise the composer is
        // asked only when the caller left that slot at 0, so a caller that already knows the state
        // spares a comparison.
        if ((defaultMask & 1) != 0) {
            compositeDefaultMask |= 6;
        } else if ((changed & 14) == 0) {
            compositeDefaultMask |= composer.changed(title) ? 4 : 2;
        }

        // Subtitle uses bits 4-6. With changed = 0, a new subtitle value adds 32 and an omitted
        // one adds 48, which is 6 shifted left by three.
        if ((defaultMask & 2) != 0) {
            compositeDefaultMask |= 48;
        } else if ((changed & 112) == 0) {
            compositeDefaultMask |= composer.changed(subtitle) ? 32 : 16;
        }

        // composer.changed compares items by equality, so a new list equal to the stored one
        // counts as unchanged and adds 128, not 256.
        if ((defaultMask & 4) != 0) {
            compositeDefaultMask |= 384;
        } else if ((changed & 896) == 0) {
            compositeDefaultMask |= composer.changed(dropDownItems) ? 256 : 128;
        }

        // changedInstance compares by identity. A fresh lambda object therefore counts as a change
        // even when it behaves the same as the previous one.
        if ((defaultMask & 8) != 0) {
            compositeDefaultMask |= 3072;
        } else if ((changed & 7168) == 0) {
            compositeDefaultMask |= composer.changedInstance(onItemSelected) ? 2048 : 1024;
        }

        // Bit 16 of defaultMask marks modifier as omitted. The test is kept in modifierDefaultBit
        // because the body needs it again to substitute Modifier.Companion.
        int modifierDefaultBit = defaultMask & 16;
        Modifier currentModifier = modifier;
        if (modifierDefaultBit != 0) {
            compositeDefaultMask |= 24576;
        } else if ((changed & 57344) == 0) {
            compositeDefaultMask |= composer.changed(modifier) ? 16384 : 8192;
        }

        // testTag uses bits 16-18: 65536 is 2 in that slot, 131072 is 4 and 196608 is 6.
        if ((defaultMask & 32) != 0) {
            compositeDefaultMask |= 196608;
        } else if ((changed & 458752) == 0) {
            compositeDefaultMask |= composer.changed(testTag) ? 131072 : 65536;
        }

        // 374491 keeps bit 0 plus the lowest and highest bit of all six slots. 74898 =
        // 2+16+128+1024+8192+65536 asks for only the lowest bit of each. The body is skipped only
        // when bit 0 is clear, every slot holds 2 or 6, and composer.getSkipping() is true. A single slot
        // holding 4 forces the body to run.
        if ((374491 & compositeDefaultMask) == 74898 && composer.getSkipping()) {
            // The children composed on the last pass stay as they were. The restart lambda is
            // still registered below, so a later invalidation can run the body again.
            composer.skipToGroupEnd();
        } else {
            // The omitted modifier is replaced only when the body runs. On a skip, currentModifier
            // keeps the incoming value.
            if (modifierDefaultBit != 0) {
                currentModifier = Modifier.Companion;
            }
            // n_2.Z gets the same key as startRestartGroup plus the merged flags. It is paired
            // with n_2.Y after the body, under the same n_2.O test.
            if (n_2.O()) {
                n_2.Z(-348069742, compositeDefaultMask, -1,
                        "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.SettingsDropDownComposable (SettingsDropDownComposable.kt:53)");
            }

            // Takes bits 13-15, the modifier slot, and moves it down into the first slot. For an
            // omitted modifier, 24576 >> 12 & 14 = 6.
            int rowDirty = compositeDefaultMask >> 12 & 14;
            composer.startReplaceableGroup(693286680);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // rowDirty is at most 14, so rowFlags is 0 or 1, and rowFlags & 112 | rowFlags & 14
            // works out to 0 in both cases.
            int rowFlags = rowDirty >> 3;
            MeasurePolicy measurePolicy = d1_2.a(
                    horizontalArrangement,
                    verticalAlignment,
                    composer,
                    rowFlags & 112 | rowFlags & 14
            );

            // This group and the one opened just above are closed in reverse order after endNode,
            // together with the content group and the node itself.
            composer.startReplaceableGroup(-1323940314);
            // These three composition-local reads are cast to Density, LayoutDirection and
            // ViewConfiguration. They are then written into the node through the companion
            // setters.
            Density density = (Density) composer.consume(androidx.compose.ui.platform.y0_2.d());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.y0_2.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.y0_2.k());

            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = companion.getConstructor();
            Function3 materializer = v_2.a(currentModifier);

            // (x & 112) << 9 can only set bits 13-15, which & 7168 clears. materializerFlags is
            // therefore 6, and materializerFlags >> 3 & 112 passed to the materializer is 0.
            int materializerFlags = (rowDirty << 3 & 112) << 9 & 7168 | 6;
            if (!(composer.getApplier() instanceof Applier)) {
                i_2.c();
            }

            // startReusableNode pairs with endNode. On first insertion createNode builds the node
            // from the companion constructor; on later passes useNode takes the existing one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            // Reuse is switched off only while the four node properties are written. enableReusing
            // restores it before the modifier content is applied.
            composer.disableReusing();
            Composer updater = m2_2.a(composer);

            // Each m2_2.b call pairs one value with its ComposeUiNode setter, in a fixed order:
            // measure policy, density, layout direction, view configuration.
            m2_2.b(updater, measurePolicy, companion.getSetMeasurePolicy());
            m2_2.b(updater, density, companion.getSetDensity());
            m2_2.b(updater, layoutDirection, companion.getSetLayoutDirection());
            m2_2.b(updater, viewConfiguration, companion.getSetViewConfiguration());

            composer.enableReusing();
            materializer.invoke(r1_2.a(r1_2.b(composer)), composer, materializerFlags >> 3 & 112);

            composer.startReplaceableGroup(2058660585);

            // rowScope2 supplies the row-scope modifiers used for spacerMod and for the align call
            // that builds the field's modifier.
            final RowScope rowScope2 = RowScopeInstance.INSTANCE;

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
                    e0_2.a.c(composer, e0_2.b).getBodyMedium(),
                    composer,
                    compositeDefaultMask & 14,
                    0,
                    65530
            );

            // Spacer
            Modifier spacerMod = e1_2.a(rowScope2, Modifier.Companion, 1.0f, false, 2, null);
            // DropDownFieldContent is called next with its flags remapped to its own slot order.
            // Subtitle, items and onItemSelected keep bits 4-12. testTag moves down three bits,
            // from 16-18 to 13-15. The modifier slot stays 0 because a freshly built align
            // modifier is passed.
            k1_2.a(spacerMod, composer, 0);

            // Dropdown content
            DropDownFieldContent(
                    rowScope2.align(Modifier.Companion, alignment.getCenterVertically()),
                    subtitle,
                    dropDownItems,
                    onItemSelected,
                    testTag,
                    composer,
                    compositeDefaultMask & 112 | compositeDefaultMask & 896 | compositeDefaultMask & 7168
                            | compositeDefaultMask >> 3 & 57344
            );

            // Closes, in reverse order, the content group, the node, and the two groups opened
            // before the node. Ending them in another order would unbalance the composer's group
            // stack.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            if (n_2.O()) {
                n_2.Y();
            }
        }

        // A restart lambda is stored only when endRestartGroup returns a scope.
        ScopeUpdateScope endRestartScope = composer.endRestartGroup();
        if (endRestartScope != null) {
            // After the swap above this is Modifier.Companion. defaultMask still carries bit 16, so the
            // restarted call swaps it again.
            Modifier restartModifier = currentModifier;
            // Captures every original argument, so a restart recomposes this row without its
            // parent composing again.
            final class SettingsDropDownRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                SettingsDropDownRestart() {
                    super(2);
                }

                /**
                 * Passes changed | 1 through j1_2.a, and defaultMask unchanged, so omitted
                 * arguments are handled the same way on each restart.
                 */
                public final void restart(Composer restartComposer, int changedArg) {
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
                    // Unboxes the Composer and the Integer flags from the generic Function2
                    // arguments and returns Unit.
                    restart((Composer) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The stored lambda replaces any earlier one for this scope.
            endRestartScope.updateScope(new SettingsDropDownRestart());
        }
    }

    // ----------------------- DROP-DOWN FIELD -----------------------

    private static final void DropDownFieldContent(
            Modifier modifier,
            String subtitle,
            kotlinx.collections.immutable.ImmutableList items,
            Function1 onItemSelected,
            String testTag,
            Composer parentComposer,
            int changed
    ) {
        // Same slot layout as the public composable but with five slots and no default handling:
        // modifier 1-3, subtitle 4-6, items 7-9, onItemSelected 10-12, testTag 13-15.
        int compositeDefaultMask = changed;
        Composer composer = parentComposer.startRestartGroup(1950577767);

        // As above, a slot is checked with the composer only when the caller left it at 0.
        // SettingsDropDownComposable always leaves the modifier slot 0, so the modifier is
        // compared here on every call.
        if ((changed & 14) == 0) {
            compositeDefaultMask |= composer.changed(modifier) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            compositeDefaultMask |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            compositeDefaultMask |= composer.changed(items) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            compositeDefaultMask |= composer.changedInstance(onItemSelected) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            compositeDefaultMask |= composer.changed(testTag) ? 16384 : 8192;
        }

        // 46811 checks bit 0 plus the lowest and highest bit of five slots. 9362 =
        // 2+16+128+1024+8192. The body is skipped only when bit 0 is clear, every slot holds 2 or
        // 6, and composer.getSkipping() is true.
        if ((46811 & compositeDefaultMask) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(1950577767, compositeDefaultMask, -1,
                        "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.DropDownField (SettingsDropDownComposable.kt:79)");
            }

            // The Context is captured by DropDownMenuContent to turn each item's title into a
            // String.
            Context context = (Context) composer.consume(j0_2.g());

            composer.startReplaceableGroup(-492369756);
            // A new state starting at Boolean.FALSE is built only when composer.rememberedValue() returns the
            // Composer.Companion.getEmpty() value. Otherwise the stored object is reused, so the flag survives
            // passes.
            Object expandedSavedA = composer.rememberedValue();
            Object composerKeyA = Composer.Companion.getEmpty();
            if (expandedSavedA == composerKeyA) {
                Object mutableStateSaved = a2_2.e(Boolean.FALSE, null, 2, null);
                composer.updateRememberedValue(mutableStateSaved);
                expandedSavedA = mutableStateSaved;
            }
            composer.endReplaceableGroup();

            // expanded is read and written by the toggle, dismiss, rotation and selection lambdas.
            // It starts as false, so the menu is closed on first composition.
            MutableState expanded = (MutableState) expandedSavedA;

            long borderColor;
            // Each branch has its own group key, so flipping expanded swaps one group for the
            // other instead of mixing their slots. When expanded, the border takes
            // e0_2.a.a(...).v(); otherwise it takes settings_dropdown_border.
            if (isExpanded(expanded)) {
                composer.startReplaceableGroup(-1221630657);
                borderColor = e0_2.a.a(composer, e0_2.b).v();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1221630602);
                borderColor = v1.b_2.a(R.color.settings_dropdown_border, composer, 0);
                composer.endReplaceableGroup();
            }

            long arrowColor;
            // Same two-key pattern for the chevron tint. The expanded branch uses the same source
            // as the border, and the collapsed branch uses settings_dropdown_arrow.
            if (isExpanded(expanded)) {
                composer.startReplaceableGroup(-1221630498);
                arrowColor = e0_2.a.a(composer, e0_2.b).v();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1221630443);
                arrowColor = v1.b_2.a(R.color.settings_dropdown_arrow, composer, 0);
                composer.endReplaceableGroup();
            }

            // menuWidth is remembered like expanded, starting from p2.h_2.m(0) wrapped by
            // p2.h_2.j. It keeps that start value until DropDownFieldMeasured first writes to it.
            composer.startReplaceableGroup(-492369756);
            Object menuWidthSaved = composer.rememberedValue();
            Object composerKeyB = Composer.Companion.getEmpty();
            if (menuWidthSaved == composerKeyB) {
                Object menuWidthState = a2_2.e(p2.h_2.j(p2.h_2.m(0)), null, 2, null);
                composer.updateRememberedValue(menuWidthState);
                menuWidthSaved = menuWidthState;
            }
            composer.endReplaceableGroup();

            MutableState menuWidth = (MutableState) menuWidthSaved;
            // This density is captured by DropDownFieldMeasured and is also one of the keys that
            // decides when that callback is rebuilt.
            Density density = (Density) composer.consume(androidx.compose.ui.platform.y0_2.d());

            Modifier tmpModifierA = x.e0_2.b(modifier, IntrinsicSize.Max);
            // The outer box receives testTag itself. The inner row further down receives testTag +
            // "_DropDown", so the two elements carry different tags.
            Modifier mainModifier = s3_2.a(tmpModifierA, testTag);

            composer.startReplaceableGroup(733328855);
            Alignment.Companion align = Alignment.Companion;
            // Builds the outer box node with the same group, node and setter sequence used for the
            // row in the public composable.
            MeasurePolicy boxMeasurePolicy = k_2.h(align.getTopStart(), false, composer, 0);

            composer.startReplaceableGroup(-1323940314);
            Density density2 = (Density) composer.consume(androidx.compose.ui.platform.y0_2.d());
            LayoutDirection layoutDirection2 = (LayoutDirection) composer.consume(androidx.compose.ui.platform.y0_2.i());
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.y0_2.k());

            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory2 = companion2.getConstructor();
            Function3 materializer2 = v_2.a(mainModifier);

            if (!(composer.getApplier() instanceof Applier)) {
                i_2.c();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }

            composer.disableReusing();
            Composer composer2 = m2_2.a(composer);

            m2_2.b(composer2, boxMeasurePolicy, companion2.getSetMeasurePolicy());
            m2_2.b(composer2, density2, companion2.getSetDensity());
            m2_2.b(composer2, layoutDirection2, companion2.getSetLayoutDirection());
            m2_2.b(composer2, viewConfiguration2, companion2.getSetViewConfiguration());

            composer.enableReusing();
            materializer2.invoke(r1_2.a(r1_2.b(composer)), composer, 0);

            composer.startReplaceableGroup(2058660585);

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            // Border box (clickable)
            Modifier borderBox = h1_2.n(Modifier.Companion, 0.0f, 1, null);
            // borderColor, chosen from expanded above, goes into this modifier. A flip of expanded
            // therefore recomposes the field with the other border color.
            Modifier borderBoxWithBorder = a1.d_2.a(
                    t.k_2.g(
                            borderBox,
                            p2.h_2.m(1),
                            borderColor,
                            d0.i_2.e(p2.h_2.m(4))
                    ),
                    d0.i_2.e(p2.h_2.m(4))
            );

            // The toggle lambda is rebuilt only when expanded changed or nothing is stored yet. It
            // only ever sets expanded to true; closing goes through onDismissRequest or an item
            // selection.
            composer.startReplaceableGroup(1157296644);
            // changed is called before the ||, so the composer records expanded on every pass even
            // when a stored lambda already exists.
            boolean needsUpdate = composer.changed(expanded);
            Object onToggleExpanded = composer.rememberedValue();
            Object composerKeyC = Composer.Companion.getEmpty();
            if (needsUpdate || onToggleExpanded == composerKeyC) {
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
                // Storing the new lambda lets later passes reuse the same instance that the
                // clickable modifier already holds.
                composer.updateRememberedValue(onToggleExpanded);
            }
            composer.endReplaceableGroup();

            // Attaches the remembered toggle lambda to the bordered field modifier, so a click on
            // any part of the field runs it.
            Modifier clickableBox = p_2.e(
                    borderBoxWithBorder,
                    false,
                    null,
                    null,
                    (kotlin.jvm.functions.Function0) onToggleExpanded,
                    7,
                    null
            );

            // The measure callback depends on both menuWidth and density. Using | rather than ||
            // makes both changed calls run on every pass.
            composer.startReplaceableGroup(511388516);
            boolean menuWidthChanged = composer.changed(menuWidth);
            boolean onSizeChanged = menuWidthChanged | composer.changed(density);

            Object onSizeChangedCallback = composer.rememberedValue();
            // Compares the stored value with Composer.Companion.getEmpty(); this is true only when
            // nothing has been stored yet, as on the first pass.
            boolean onSizeChangedEquals = onSizeChangedCallback == Composer.Companion.getEmpty();
            if (onSizeChanged | onSizeChangedEquals) {
                final class DropDownFieldMeasured extends Lambda implements Function1 {
                    DropDownFieldMeasured() {
                        super(1);
                    }

                    public final void measured(LayoutCoordinates coordinates) {
                        s_2.j(coordinates, "it");
                        // Derives a value from the measured coordinates and the captured density,
                        // and writes it into menuWidth through setMenuWidth2. menuBox later reads
                        // it back through getMenuWidth.
                        SettingsDropDownComposableKt.setMenuWidth2(menuWidth, p2.e_2.j0(density, p2.p_2.g(q1.r_2.a(coordinates))));
                    }

                    @Override
                    public Object invoke(Object arg) {
                        measured((LayoutCoordinates) arg);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The new callback replaces the stored one, so it always holds the current
                // menuWidth and density.
                onSizeChangedCallback = new DropDownFieldMeasured();
                composer.updateRememberedValue(onSizeChangedCallback);
            }

            composer.endReplaceableGroup();

            // With testTag "units", this inner row gets "units_DropDown" while the outer box above
            // got "units".
            Modifier dropdownModifier = s3_2.a(
                    q0_2.a(clickableBox, (Function1) onSizeChangedCallback),
                    testTag + "_DropDown"
            );

            Alignment.Vertical dropdownAlignment = align.getCenterVertically();

            composer.startReplaceableGroup(693286680);
            // The row holding the subtitle and the chevron is built with the same node sequence,
            // using Arrangement start and centered vertical alignment.
            MeasurePolicy rowMeasurePolicy = d1_2.a(Arrangement.INSTANCE.getStart(), dropdownAlignment, composer, 48);

            composer.startReplaceableGroup(-1323940314);
            Density density3 = (Density) composer.consume(androidx.compose.ui.platform.y0_2.d());
            LayoutDirection layoutDirection3 = (LayoutDirection) composer.consume(androidx.compose.ui.platform.y0_2.i());
            ViewConfiguration viewConfiguration3 = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.y0_2.k());

            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory3 = companion3.getConstructor();
            Function3 materializer3 = v_2.a(dropdownModifier);

            if (!(composer.getApplier() instanceof Applier)) {
                i_2.c();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory3);
            } else {
                composer.useNode();
            }

            composer.disableReusing();
            Composer composer3 = m2_2.a(composer);

            m2_2.b(composer3, rowMeasurePolicy, companion3.getSetMeasurePolicy());
            m2_2.b(composer3, density3, companion3.getSetDensity());
            m2_2.b(composer3, layoutDirection3, companion3.getSetLayoutDirection());
            m2_2.b(composer3, viewConfiguration3, companion3.getSetViewConfiguration());

            composer.enableReusing();
            materializer3.invoke(r1_2.a(r1_2.b(composer)), composer, 0);

            composer.startReplaceableGroup(2058660585);

            RowScopeInstance rowBoxScope = RowScopeInstance.INSTANCE;

            // Subtitle (or empty placeholder)
            if (subtitle == null) {
                // A null subtitle shows a literal dash, given p2.t_2.h(20) and color_on_secondary
                // passed through d2_2.k with 0.6f. The distinct group keys of the two branches
                // keep the slots apart when subtitle switches between null and non-null.
                composer.startReplaceableGroup(-1235087768);

                float spU4 = v1.f_2.a(R.dimen.spacing_xs, composer, 0);
                // The padding arguments differ from the other branch. They use spacing_xs and
                // p2.h_2.m(2) instead of spacing_xs and spacing_xxxs.
                Modifier spacerModifier = u0_2.m(Modifier.Companion, spU4, p2.h_2.m(2), 0.0f, p2.h_2.m(2), 4, null);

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

                Modifier untouchedModifier = spacerModifier;
                long untouchedColor = placeholderColor;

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

                composer.endReplaceableGroup();
            } else {
                // A non-null subtitle uses the same d2_2.k color, the bodySmall style and the
                // dimension resources spacing_xs and spacing_xxxs.
                composer.startReplaceableGroup(-1235087280);

                float spPadding = v1.f_2.a(R.dimen.spacing_xs, composer, 0);
                float xsPadding = v1.f_2.a(R.dimen.spacing_xxxs, composer, 0);

                Modifier tmpModifierB = u0_2.m(
                        Modifier.Companion,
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
                Modifier textModifier = tmpModifierB;

                // compositeDefaultMask >> 3 & 14 moves the subtitle slot (bits 4-6) into the first
                // slot. An unchanged subtitle gives 16 >> 3 & 14 = 2.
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
                        e0_2.a.c(composer, e0_2.b).getBodySmall(),
                        composer,
                        compositeDefaultMask >> 3 & 14,
                        0,
                        65528
                );

                composer.endReplaceableGroup();
            }

            // Chevron icon
            Boolean shouldRotate = isExpanded(expanded);
            // Keyed on the current Boolean value of expanded. The stored State is therefore
            // rebuilt each time the menu opens or closes.
            composer.startReplaceableGroup(1157296644);
            boolean rotationStateDirty = composer.changed(shouldRotate);
            Object rotationState = composer.rememberedValue();
            Object composerKeyD = Composer.Companion.getEmpty();

            // rotationStateDirty is computed before the ||, so changed(shouldRotate) runs on every
            // pass.
            if (rotationStateDirty || rotationState == composerKeyD) {
                final class DropDownFieldRotation extends Lambda implements kotlin.jvm.functions.Function0 {
                    DropDownFieldRotation() {
                        super(0);
                    }

                    @Override
                    public final Float invoke() {
                        // Reads expanded at call time through isExpanded2 rather than the captured
                        // shouldRotate. The result is 180.0F while expanded and 0.0F otherwise.
                        return SettingsDropDownComposableKt.isExpanded2(expanded) ? 180.0F : 0.0F;
                    }
                }
                // rotationState is the State returned by a2_2.a from the lambda above.
                // getRotationValue unboxes its current value.
                rotationState = a2_2.a(new DropDownFieldRotation());
                composer.updateRememberedValue(rotationState);
            }

            composer.endReplaceableGroup();

            // The float target from rotationState goes to s.c_2.d together with 3072 and 22.
            // getIconRotation reads the returned State when the icon modifier is built.
            State animatedRotation = s.c_2.d(getRotationValue((State) rotationState), null, 0.0F, "", null, composer, 3072, 22);

            // getIconRotation(animatedRotation) is the only non-default value in this graphics
            // call; every other argument is zero, 0L, false or null. The chevron value therefore
            // follows expanded, between 0 and 180.
            Modifier iconModifier = androidx.compose.ui.graphics.c_2.c(
                    u0_2.m(
                            Modifier.Companion,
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

            // tintFilter is built from arrowColor, so the chevron tint switches together with the
            // border color when expanded changes.
            ColorFilter tintFilter = e2_2.a_2.b(e2_2.b, arrowColor, 0, 2, null);

            // The drawable ic_drop_down_no_padding is passed with iconModifier and tintFilter. The
            // empty string occupies the second argument.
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

            // The row closes before the menu is composed. The menu is therefore a child of the
            // outer box, not of the row holding the subtitle and chevron.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Dropdown menu
            Modifier menuBox = t.i_2.d(
                    h1_2.x(Modifier.Companion, getMenuWidth(menuWidth)),
                    v1.b_2.a(R.color.settings_dropdown_background, composer, 0),
                    null,
                    2,
                    null
            );

            // Reading expanded here during composition means a change to it recomposes this scope
            // and passes the new value to the menu call.
            boolean menuExpanded = isExpanded(expanded);

            // The dismiss lambda follows the same keyed-remember pattern as the toggle, but it
            // sets expanded to false.
            composer.startReplaceableGroup(1157296644);
            boolean menuExpandedDirty = composer.changed(expanded);
            Object onDismissRequest = composer.rememberedValue();
            Object composerKeyE = Composer.Companion.getEmpty();

            if (menuExpandedDirty || onDismissRequest == composerKeyE) {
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
                composer.updateRememberedValue(onDismissRequest);
            }
            composer.endReplaceableGroup();

            // Captures items, context, testTag, onItemSelected and expanded from the enclosing
            // call, so the entries are rebuilt from the current values whenever the content runs.
            final class DropDownMenuContent extends Lambda implements Function3 {
                DropDownMenuContent() {
                    super(3);
                }

                public final void content(ColumnScope dropdownScope, Composer itemComposer, int contentChanged) {
                    s_2.j(dropdownScope, "$this$DropdownMenu");
                    // 81 covers bits 0, 4 and 6. The items are skipped only when bit 0 and bit 6
                    // are clear, bit 4 is set (16), and itemComposer.getSkipping() is true.
                    if ((contentChanged & 81) != 16 || !itemComposer.getSkipping()) {
                        if (n_2.O()) {
                            n_2.Z(-2036276881, contentChanged, -1,
                                    "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.DropDownField.<anonymous>.<anonymous> (SettingsDropDownComposable.kt:167)");
                        }

                        // Items are visited in list order. An empty items list makes no
                        // DropDownMenuItem calls, leaving the menu with no entries.
                        Iterator<DropDownItem> iterator = ((Iterable<DropDownItem>) items).iterator();
                        while (iterator.hasNext()) {
                            DropDownItem item = iterator.next();
                            // The item tag is testTag, an underscore and the title string. testTag
                            // "units" with title "Metric" gives "units_Metric", and two items with
                            // the same title get the same tag.
                            String itemTitle = item.getTitle().getString(context);
                            String itemTestTag = testTag + "_" + itemTitle;

                            // Each entry gets its own VideoSelectionEffect, which sets expanded to
                            // false and then passes the item's data to onItemSelected.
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
                        // Skipping leaves the entries composed last time in place.
                        itemComposer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object arg1, Object arg2, Object arg3) {
                    content((ColumnScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }

            // Receives menuExpanded, the dismiss lambda, menuBox and the content lambda. The
            // content lambda is wrapped by t0.c_2.b under key -2036276881, the same key that n_2.Z
            // receives inside the content.
            androidx.compose.material3.a_2.a(
                    menuExpanded,
                    (kotlin.jvm.functions.Function0) onDismissRequest,
                    menuBox,
                    0L,
                    null,
                    (kotlin.jvm.functions.Function3) t0.c_2.b(composer, -2036276881, true, new DropDownMenuContent()),
                    composer,
                    196608,
                    24
            );

            // Closes the outer box groups and node, in the reverse of the order in which they were
            // opened.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            if (n_2.O()) {
                n_2.Y();
            }
        }

        // The restart goes through the public DropDownField, which forwards to
        // DropDownFieldContent with the same captured arguments.
        ScopeUpdateScope endRestartScope2 = composer.endRestartGroup();
        if (endRestartScope2 != null) {
            final class DropDownFieldRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                DropDownFieldRestart() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int changedArg) {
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
                    restart((Composer) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endRestartScope2.updateScope(new DropDownFieldRestart());
        }
    }

    // ----------------------- HELPERS -----------------------

    private static final float getRotationValue(State animatedRotation) {
        // getRotationValue and getIconRotation have identical bodies. Each unboxes a State holding
        // a Number to float; any other value type throws ClassCastException.
        return ((Number) animatedRotation.getValue()).floatValue();
    }

    private static final float getIconRotation(State animatedRotation) {
        return ((Number) animatedRotation.getValue()).floatValue();
    }

    /**
     * Expects expanded to hold a Boolean: it is created from Boolean.FALSE and written only
     * through setExpanded. Any other value type throws ClassCastException.
     */
    private static final boolean isExpanded(MutableState expanded) {
        return ((Boolean) expanded.getValue()).booleanValue();
    }

    /**
     * Boxes the flag with Boolean.valueOf, matching the Boolean type that isExpanded casts back.
     */
    private static final void setExpanded(MutableState expanded, boolean value) {
        expanded.setValue(Boolean.valueOf(value));
    }

    private static final float getMenuWidth(MutableState menuWidth) {
        // The value must be a Dp. setMenuWidth wraps with p2.h_2.j, and the initial state is
        // built the same way.
        return p2.h_2.r(menuWidth.getValue());
    }

    /**
     * Uses the same p2.h_2.j wrapping as the start value, so getMenuWidth reads stored and initial
     * values alike.
     */
    private static final void setMenuWidth(MutableState menuWidth, float value) {
        menuWidth.setValue(p2.h_2.j(value));
    }

    private static final void DropDownMenuItemContent(
            String title,
            String testTag,
            kotlin.jvm.functions.Function0 onClick,
            Composer parentComposer,
            int changed
    ) {
        // Three slots: title in bits 1-3, testTag in 4-6 and onClick in 7-9. onClick is compared
        // by identity, so each new VideoSelectionEffect counts as a change.
        int compositeDefaultMask = changed;
        Composer composer = parentComposer.startRestartGroup(-1172805883);

        if ((changed & 14) == 0) {
            compositeDefaultMask |= composer.changed(title) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            compositeDefaultMask |= composer.changed(testTag) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            compositeDefaultMask |= composer.changedInstance(onClick) ? 256 : 128;
        }

        // 731 = 1+2+8+16+64+128+512 checks bit 0 and three slots. 146 = 2+16+128. The row is
        // skipped only when every slot holds 2 or 6, bit 0 is clear, and composer.getSkipping() is true.
        if ((731 & compositeDefaultMask) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(-1172805883, compositeDefaultMask, -1,
                        "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.DropDownMenuItem (SettingsDropDownComposable.kt:184)");
            }

            long background = d2_2.b.d();
            Modifier base = h1_2.n(Modifier.Companion, 0.0f, 1, null);
            Modifier withBackground = t.i_2.d(base, background, null, 2, null);
            Modifier withTag = s3_2.a(withBackground, testTag);
            // Tags the full-width item with testTag before attaching onClick. From the menu,
            // onClick is the item's VideoSelectionEffect.
            Modifier clickable = p_2.e(
                    withTag,
                    false,
                    null,
                    null,
                    onClick,
                    7,
                    null
            );

            composer.startReplaceableGroup(733328855);
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy measurePolicy = k_2.h(alignments.getTopStart(), false, composer, 0);

            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(androidx.compose.ui.platform.y0_2.d());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.y0_2.i());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.y0_2.k());

            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = companion.getConstructor();
            Function3 materializer = v_2.a(clickable);

            if (!(composer.getApplier() instanceof Applier)) {
                i_2.c();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            composer.disableReusing();
            Composer updater = m2_2.a(composer);

            m2_2.b(updater, measurePolicy, companion.getSetMeasurePolicy());
            m2_2.b(updater, density, companion.getSetDensity());
            m2_2.b(updater, layoutDirection, companion.getSetLayoutDirection());
            m2_2.b(updater, viewConfiguration, companion.getSetViewConfiguration());

            composer.enableReusing();
            materializer.invoke(r1_2.a(r1_2.b(composer)), composer, 0);

            composer.startReplaceableGroup(2058660585);

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            // The text padding uses spacing_xxs and spacing_xxxs, unlike the subtitle, which uses
            // spacing_xs.
            float yPadding = v1.f_2.a(R.dimen.spacing_xxxs, composer, 0);

            Modifier textMod = u0_2.m(
                    Modifier.Companion,
                    v1.f_2.a(R.dimen.spacing_xxs, composer, 0),
                    yPadding,
                    0.0f,
                    v1.f_2.a(R.dimen.spacing_xxxs, composer, 0),
                    4,
                    null
            );

            // Forwards the title slot as compositeDefaultMask & 14, and uses the bodyLarge style
            // with 0L in the color position.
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
                    e0_2.a.c(composer, e0_2.b).getBodyLarge(),
                    composer,
                    compositeDefaultMask & 14,
                    0,
                    65532
            );

            // Closes the box in the same reverse order as the other composables.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            if (n_2.O()) {
                n_2.Y();
            }
        }

        // The restart lambda calls DropDownMenuItem, which forwards back here with the same title,
        // testTag and onClick.
        ScopeUpdateScope endRestartScope = composer.endRestartGroup();
        if (endRestartScope != null) {
            final class DropDownMenuItemRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                DropDownMenuItemRestart() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int changedArg) {
                    SettingsDropDownComposableKt.DropDownMenuItem(title, testTag, onClick, restartComposer, j1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    restart((Composer) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endRestartScope.updateScope(new DropDownMenuItemRestart());
        }
    }

    // ----------------------- ACCESSORS -----------------------

    public static final void DropDownField(
            Modifier modifier,
            String subtitle,
            kotlinx.collections.immutable.ImmutableList items,
            Function1 onItemSelected,
            String testTag,
            Composer composer,
            int changed
    ) {
        // Delegates to DropDownFieldContent
        DropDownFieldContent(modifier, subtitle, items, onItemSelected, testTag, composer, changed);
    }

    /**
     * Public so the local lambda classes can read expanded; DropDownFieldRotation calls this one.
     */
    public static final boolean isExpanded2(MutableState expanded) {
        return isExpanded(expanded);
    }

    /**
     * Used by the toggle and dismiss lambdas and by VideoSelectionEffect, a separate class that
     * cannot reach the private setExpanded.
     */
    public static final void setExpanded2(MutableState expanded, boolean value) {
        setExpanded(expanded, value);
    }

    /**
     * Called only from DropDownFieldMeasured, the single writer of menuWidth after its start
     * value.
     */
    public static final void setMenuWidth2(MutableState menuWidth, float value) {
        setMenuWidth(menuWidth, value);
    }

    /**
     * Called once per item from DropDownMenuContent and by DropDownMenuItemRestart.
     */
    public static final void DropDownMenuItem(
            String title,
            String testTag,
            kotlin.jvm.functions.Function0 onClick,
            Composer composer,
            int changed
    ) {
        DropDownMenuItemContent(title, testTag, onClick, composer, changed);
    }
}
