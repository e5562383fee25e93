/*
 * Checks how RemoteConfigManager resolves a config: it gives the model's defaults when nothing is
 * fetched, and it parses a local override from the local-config-preferences file over those
 * defaults. FirebaseApp is first initialized with dummy options so that the manager can be built
 * under Robolectric.
 */
package app.analytics3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.rensavel.android.common.configuration.model.IntegerOverridesConfig;
import com.rensavel.android.common.configuration.model.NetworkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences local;

    @Before
    public void setUp() {
        // Initializes only when no app exists yet, because FirebaseApp refuses a second default
        // app in the same process.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build());
        }
        local = app.getSharedPreferences("local-config-preferences", Context.MODE_PRIVATE);
        // commit writes synchronously, so the file is empty before the test reads it and no
        // earlier write lands afterwards.
        local.edit().clear().commit();
    }

    // One test: RemoteConfigOverrideManager keeps the first context for the whole process.
    @Test
    public void configsFallBackToDefaultsAndOverridableOnesTakeLocalValuesParsedOverThem() {
        RemoteConfigManager manager = new RemoteConfigManager(app);
        // nothing fetched, nothing overridden: the model's own defaults
        assertEquals(new NetworkConfig(), manager.getConfig(NetworkConfig.class));

        // The override key is cfg_ plus the config's name. Here readTimeout 5 and useCustomCaching
        // false replace those two defaults.
        local.edit().putString("cfg_networkConfig", "{\"readTimeout\":5,\"useCustomCaching\":false}").commit();
        NetworkConfig overridden = (NetworkConfig) manager.getConfig(NetworkConfig.class);
        assertEquals(5L, overridden.getReadTimeout());
        assertFalse(overridden.getUseCustomCaching());
        // fields absent from the override keep their defaults
        assertEquals(60000L, overridden.getConnectTimeout());

        // configs that cannot be overridden ignore local values; broken JSON falls back to defaults
        local.edit().putString("cfg_integerOverrides", "{\"a\":1}").putString("cfg_networkConfig", "{not json").commit();
        assertTrue(((IntegerOverridesConfig) manager.getConfig(IntegerOverridesConfig.class)).isEmpty());
        // getConfigByKClass reaches NetworkConfig through its Kotlin class and gives the same
        // result as the Class lookup.
        assertEquals(new NetworkConfig(), manager.getConfigByKClass(kotlin.jvm.JvmClassMappingKt.getKotlinClass(NetworkConfig.class)));
    }
}
