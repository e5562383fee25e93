/*
 * Rebuilds a PlayerConfig when its advertising config, read from playerConfig.a(), is an
 * ImaAdvertisingConfig or an ImaVmapAdvertisingConfig. For either type it fills the matching
 * builder from the ad config's d() and its converted ImaSdkSettings, then constructs the new ad
 * config. That config goes to a PlayerConfig.c_2 built from the input, and the result of f() is
 * returned. Any other advertising config leaves the input returned as it is.
 */
package app.playlist;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.a.b.a.a.b_2;
import com.jwplayer.a.b.a.a.d_2;
import com.jwplayer.a.b.a.a.e_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig;

public abstract class ImaConfigMapper {
    /**
     * A null ImaSdkSettings yields null. Otherwise its nine values go to d_2 positionally in the
     * order shown, so this argument order must match d_2's constructor.
     */
    private static d_2 toImaSettings(ImaSdkSettings imaSdkSettings) {
        if (imaSdkSettings == null) {
            return null;
        }
        return new d_2(imaSdkSettings.getSessionId(), imaSdkSettings.getPpid(), imaSdkSettings.getMaxRedirects(), imaSdkSettings.getLanguage(), imaSdkSettings.doesRestrictToCustomPlayer(), imaSdkSettings.getPlayerType(), imaSdkSettings.getPlayerVersion(), imaSdkSettings.getAutoPlayAdBreaks(), imaSdkSettings.isDebugMode());
    }

    public static PlayerConfig applyImaConfig(PlayerConfig playerConfig) {
        if (!(playerConfig.a() instanceof ImaAdvertisingConfig)) {
            if (playerConfig.a() instanceof ImaVmapAdvertisingConfig) {
                ImaVmapAdvertisingConfig imaVmapAdvertisingConfig = (ImaVmapAdvertisingConfig) playerConfig.a();
                e_2.b_2 vmapBuilder = new e_2.b_2();
                vmapBuilder.c = imaVmapAdvertisingConfig.d();
                e_2.b_2 configuredVmapBuilder = vmapBuilder.g(toImaSettings(imaVmapAdvertisingConfig.c()));
                e_2 vmapConfig = new e_2(configuredVmapBuilder, (byte) 0);
                playerConfig = new PlayerConfig.c_2(playerConfig).b(vmapConfig).f();
            }
            // Reached when neither IMA type matched, or after the VMAP branch has already replaced
            // playerConfig with the rebuilt one.
            return playerConfig;
        }
        ImaAdvertisingConfig imaAdvertisingConfig = (ImaAdvertisingConfig) playerConfig.a();
        b_2.b_3 imaBuilder = new b_2.b_3();
        imaBuilder.c = imaAdvertisingConfig.d();
        b_2.b_3 configuredImaBuilder = imaBuilder.g(toImaSettings(imaAdvertisingConfig.c()));
        b_2 imaConfig = new b_2(configuredImaBuilder, (byte) 0);
        return new PlayerConfig.c_2(playerConfig).b(imaConfig).f();
    }
}
