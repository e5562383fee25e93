/*
 * Supplies the ad parameter holder by delegating to AdsModule.companion.createAdParamsMapper. That
 * method builds a ParamBundle from the mapper, assigner and builder held by the given
 * DataMapsConfig.
 */
package app.ads.di;

import com.rensavel.weathereyeandroid.core.setting.DataMapsConfig;

import ads.params.ParamHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdParamsMapperProvider implements Factory {
    public static ParamHolder provideAdParamsMapper(DataMapsConfig dataMapsConfig) {
        return (ParamHolder) Preconditions.checkNotNullFromProvides(AdsModule.companion.createAdParamsMapper(dataMapsConfig));
    }
}
