/*
 * Static provider that has an AdsFactory instance map the DataMapsConfig into the ParamHolder, and
 * casts the js.e_2.f result.
 */
package ads5;

import ads.params.ParamHolder;
import com.rensavel.weathereyeandroid.core.setting.DataMapsConfig;

public abstract class LocationDataProvider implements dagger.internal.Factory {

    public static ParamHolder createLocationData(AdsFactory adsFactory, DataMapsConfig dataMapsConfig) {
        return (ParamHolder) js.e_2.f(adsFactory.createDataMapper(dataMapsConfig));
    }
}
