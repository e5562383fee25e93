/*
 * Checks three rules that depend on the device under Robolectric. LocaleUtils maps the default JVM
 * locale to a Canadian language tag. CoordinateFormatter and NumberRounder round half up and keep
 * a dot separator under a French default locale. CountryCodes decides on the United States from
 * the telephony country codes. Tests change the process-wide default locale, so the saved field
 * and the @After hook put it back for the tests that follow.
 */
package app.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import app.serialization.LocaleUtils;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleAndCoordinateRulesTest {
    /**
     * JUnit builds a new instance before each test method, so this holds the locale in force
     * before that test changed it.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void frenchDevicesGetCanadianFrenchAndEveryOtherLanguageEnglish() {
        // Only the language counts here: France's French gives fr-CA in both tag forms.
        Locale.setDefault(Locale.FRANCE);
        assertEquals("fr-CA", LocaleUtils.getLocaleCanada());
        assertEquals("fr-ca", LocaleUtils.getLocaleCanadaLower());
        assertEquals("fr", LocaleUtils.getLanguageCode());

        // German falls back to English, giving en-CA.
        Locale.setDefault(Locale.GERMANY);
        assertEquals("en-CA", LocaleUtils.getLocaleCanada());
        assertEquals("en", LocaleUtils.getLanguageCode());
    }

    @Test
    public void coordinatesAreRoundedHalfUpAndKeepTheirDecimalsWhateverTheDeviceLocale() {
        Locale.setDefault(Locale.FRANCE);
        // 45.4215 to three places gives 45.422 because the trailing 5 rounds up. The expected dot
        // under a French default locale shows that the formatting ignores the device locale.
        assertEquals("45.422", CoordinateFormatter.instance.formatPair(45.4215, -75.6972, 3).getFirst());
        assertEquals("-75.697", CoordinateFormatter.instance.formatPair(45.4215, -75.6972, 3).getSecond());
        // Trailing zeros are kept: 45.4 is padded to 45.400.
        assertEquals("45.400", CoordinateFormatter.instance.formatPair(45.4, 0, 3).getFirst());
        // As a double, 2.675 is stored slightly below 2.675, so plain binary rounding would give
        // 2.67. Expecting 2.68 shows the decimal value is rounded half up.
        assertEquals(2.68, NumberRounder.round(2.675, 2), 0.0);
    }

    @Test
    public void unitedStatesIsTakenFromTheSimFirstThenTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // A US SIM wins even when the network reports Canada.
        shadowOf(telephony).setSimCountryIso("us");
        shadowOf(telephony).setNetworkCountryIso("ca");
        assertTrue(CountryCodes.usesUnitedStates(app));

        // With a Canadian SIM, the network's US code still makes the answer true.
        shadowOf(telephony).setSimCountryIso("ca");
        shadowOf(telephony).setNetworkCountryIso("us");
        assertTrue(CountryCodes.usesUnitedStates(app));

        // An empty network code with a Canadian SIM gives false.
        shadowOf(telephony).setNetworkCountryIso("");
        assertFalse(CountryCodes.usesUnitedStates(app));
    }
}
