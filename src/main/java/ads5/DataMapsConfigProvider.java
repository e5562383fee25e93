/*
 * Static provider that reads the sponsorship maps config from the configuration through AdsFactory
 * and casts the js.e_2.f result.
 */
package ads5;

import com.rensavel.weathereyeandroid.core.setting.DataMapsConfig;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

public abstract class DataMapsConfigProvider implements dagger.internal.Factory {
    public static  DataMapsConfig createDataMapsConfig(IConfiguration configuration) {
        return (DataMapsConfig) js.e_2.f(AdsFactory.getSponsorshipMapsConfig(configuration));
    }
}
