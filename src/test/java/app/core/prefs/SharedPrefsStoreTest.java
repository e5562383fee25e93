/*
 * Checks that SharedPrefsStore reads and writes typed values in the named preferences file and
 * that two stores with the same name share values. It also checks how missing keys, removeKeys and
 * null writes behave.
 */
package app.core.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void valuesWrittenByOneStoreAreReadByAnotherOfTheSameName() {
        SharedPrefsStore store = new SharedPrefsStore(app, "TWNPreferences");
        store.putString("purchaseToken_ad_free", "token");
        store.putInt("count", 3);
        store.putLong("CnpResyncUtil.lastResyncTime", 42L);
        store.putBoolean("shown", true);

        // A second store on the same name reads back every type, so the values are not held per
        // instance.
        SharedPrefsStore again = new SharedPrefsStore(app, "TWNPreferences");
        assertEquals("token", again.getString("purchaseToken_ad_free", null));
        assertEquals(3, again.getInt("count", -1));
        assertEquals(42L, again.getLong("CnpResyncUtil.lastResyncTime", 0L));
        assertTrue(again.getBoolean("shown", false));
        // another name is another file
        assertNull(new SharedPrefsStore(app, "other").getString("purchaseToken_ad_free", null));
    }

    @Test
    public void missingKeysGiveTheDefaultAndRemoveKeysDropsOnlyTheGivenKeys() {
        SharedPrefsStore store = new SharedPrefsStore(app, "TWNPreferences");
        // A missing key returns whatever default the caller passes, here None and -1.
        assertEquals("None", store.getString("types", "None"));
        assertEquals(-1, store.getInt("count", -1));
        store.putString("a", "1");
        store.putString("b", "2");
        store.putString("c", "3");

        store.removeKeys("a", "b");

        // The removed keys give back the default as if never written, while c, which was not
        // listed, keeps 3.
        assertEquals("", store.getString("a", ""));
        assertEquals("", store.getString("b", ""));
        assertEquals("3", store.getString("c", ""));
        // writing null removes the value too (SharedPrefsPurchaseTokenStore clears the token so)
        store.putString("c", null);
        assertNull(store.getString("c", null));
    }
}
