/*
 * Jetpack Compose function that draws a settings card titled with settings_preferences. The card
 * holds one app-language dropdown. It reads the APP_LANGUAGE entry from the settings map and
 * resolves the entry's current value to a string with the composition's Context. That string, the
 * entry's items and a remembered callback go to SettingsDropDownComposable. Choosing a Locale
 * sends SettingsEvent.LocaleOrTemperatureChanged to onEvent. A restart scope is registered so the
 * function can run again on its own with the same map and callback.
 */
package app.settings.composables;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import android.content.Context;

import androidx.compose.ui.platform.j0_2;

import com.rensavel.android.common.model.BaseText;
import com.rensavel.weathereyeandroid.unified.fragments.settings.SettingsEvent;
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem;

import fx.a_2;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import m0.j1_2;
import m0.n_2;

import v1.h_2;

import x.h1_2;
import x.k1_2;
import x.u0_2;

public abstract class PreferencesSectionComposable {
    
    /**
     * i carries change bits from the caller. The bits under mask 14 describe preferencesSettings
     * and the bits under mask 112 describe onEvent.
     */
    public static final void PreferencesSection(final ImmutableMap preferencesSettings, final Function1 onEvent, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(preferencesSettings, "preferencesSettings");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer lVarI = composer.startRestartGroup(566516082);
        // When the caller left the preferencesSettings bits unset, the composer compares the map
        // with the last composition. It ORs in 4 if the map changed and 2 if it did not.
        if ((i & 14) == 0) {
            i2 = (lVarI.changed(preferencesSettings) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same test for onEvent, using 32 for changed and 16 for unchanged.
        if ((i & 112) == 0) {
            i2 |= lVarI.changedInstance(onEvent) ? 32 : 16;
        }
        // With i = 0 and both checks false, i2 = 18 and (18 & 91) ^ 18 = 0. The body is then
        // skipped only if lVarI.getSkipping() is true. A true Q gives i2 = 20, and 20 & 91 = 16 makes it
        // render.
        if (((i2 & 91) ^ 18) != 0 || !lVarI.getSkipping()) {
                    if (n_2.O()) {
                        n_2.Z(566516082, i2, -1, "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.PreferencesSectionComposable (PreferencesSectionComposable.kt:21)");
                    }
                    // The card body captures this Context so it can turn the setting's BaseText
                    // value into a string.
                    final Context context = (Context) lVarI.consume(j0_2.g());
                    int i3 = i2;
            // The padding comes from u0_2.d with three spacing_xs dimensions and one spacing_m
            // dimension. The body lambda is wrapped by t0.c_2.b under key -709619985.
            FragmentSettingsComposableKt.reusableSettingsCard(u0_2.d(v1.f_2.a(com.rensavel.WeatherEyeAndroid.R.dimen.spacing_xs, lVarI, 0), v1.f_2.a(com.rensavel.WeatherEyeAndroid.R.dimen.spacing_xs, lVarI, 0), v1.f_2.a(com.rensavel.WeatherEyeAndroid.R.dimen.spacing_xs, lVarI, 0), v1.f_2.a(com.rensavel.WeatherEyeAndroid.R.dimen.spacing_m, lVarI, 0)), h_2.b(com.rensavel.WeatherEyeAndroid.R.string.settings_preferences, lVarI, 0), t0.c_2.b(lVarI, -709619985, true, new Function3() {
                public void render(final ColumnScope reusableSettingsCard, Composer lVar, int i4) {
                    Intrinsics.checkNotNullParameter(reusableSettingsCard, "$this$ReusableSettingsCard");
                    // The body is skipped only when i4 & 81 equals 16 and the composer reports
                    // skipping.
                    if ((i4 & 81) != 16 || !lVar.getSkipping()) {
                        if (n_2.O()) {
                            n_2.Z(-709619985, i4, -1, "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.PreferencesSectionComposable.<anonymous> (PreferencesSectionComposable.kt:34)");
                        }
                        // k1_2.a is given a Modifier built by h1_2.o from the spacing_m dimension,
                        // placed ahead of the dropdown.
                        k1_2.a(h1_2.o(Modifier.Companion, v1.f_2.a(com.rensavel.WeatherEyeAndroid.R.dimen.spacing_m, lVar, 0)), lVar, 0);
                        // The entry may be missing or of another SettingItem type. Both cases
                        // leave dropDownSetting2 null.
                        Object dropDownSetting = preferencesSettings.get(SettingItem.SettingType.APP_LANGUAGE);
                        boolean z = dropDownSetting instanceof SettingItem.DropDownSetting;
                        SettingItem.DropDownSetting dropDownSetting2 = null;
                        if (z) {
                            dropDownSetting2 = (SettingItem.DropDownSetting) dropDownSetting;
                        }
                        String string2 = h_2.b(com.rensavel.WeatherEyeAndroid.R.string.settings_app_language, lVar, 0);
                        Context context2 = context;
                        String currentLanguage = null;
                        // currentLanguage stays null when there is no dropdown setting or when its
                        // current value is null.
                        if (dropDownSetting2 != null) {
                            BaseText currentValue = dropDownSetting2.getCurrentValue();
                            if (currentValue != null) {
                                currentLanguage = currentValue.getString(context2);
                            }
                        }
                        String str = currentLanguage;
                        ImmutableList dropDownItems = dropDownSetting2 != null ? dropDownSetting2.getDropDownItems() : null;
                        // With no dropdown setting, the list returned by a_2.a() is used in place
                        // of the items.
                        if (dropDownItems == null) {
                            dropDownItems = a_2.a();
                        }
                        // Remember the language-change callback while onEvent is unchanged
                        lVar.startReplaceableGroup(1157296644);
                        boolean zQ = lVar.changed(onEvent);
                        Object objX = lVar.rememberedValue();
                        // A new callback is built on the first composition, when nothing is
                        // remembered yet, or when onEvent changed. Otherwise the stored instance
                        // is passed again.
                        if (zQ || objX == Composer.Companion.getEmpty()) {
                            final Function1 eventHandler = onEvent;
                            objX = new Function1() {
                                // Each chosen Locale is wrapped in an APP_LANGUAGE change event
                                // and forwarded to the onEvent current at remember time.
                                public final void onLocaleSelected(Locale it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    eventHandler.invoke(new SettingsEvent.LocaleOrTemperatureChanged(SettingItem.SettingType.APP_LANGUAGE, it));
                                }

                                @Override
                                public Object invoke(Object p1) {
                                    onLocaleSelected((Locale) p1);
                                    return Unit.INSTANCE;
                                }
                            };
                            lVar.updateRememberedValue(objX);
                        }
                        lVar.endReplaceableGroup();
                        // The tag string "PerAppLanguageDropdownSection" is passed in the sixth
                        // position, and null in the fifth.
                        SettingsDropDownComposableKt.SettingsDropDownComposable(string2, str, dropDownItems, (Function1) objX, null, "PerAppLanguageDropdownSection", lVar, 197120, 16);
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object p3) {
                    render((ColumnScope) obj,
                        (Composer) obj2,
                        ((java.lang.Number) p3).intValue()
                    );
                    return Unit.INSTANCE;
                }
            }), lVarI, 384);
                    if (n_2.O()) {
                        n_2.Y();
                    }
                }else  {
                // Skipped compositions leave the previously emitted content in place.
                lVarI.skipToGroupEnd();
            }
            // Restart with the same arguments on recomposition
            ScopeUpdateScope lVarL = lVarI.endRestartGroup();
            if (lVarL != null) {
                lVarL.updateScope(new Function2() {

                    public final void render(Composer lVar, int i4) {
                        // Reruns with the captured arguments, passing i with bit 0 set through
                        // j1_2.a.
                        PreferencesSectionComposable.PreferencesSection(preferencesSettings, onEvent, lVar, j1_2.a(i | 1));
                    }

                    @Override
                    public Object invoke(Object p1, Object p2) {
                        render((Composer) p1, ((java.lang.Number) p2).intValue());
                        return Unit.INSTANCE;
                    }
                });
            }
        }
}
