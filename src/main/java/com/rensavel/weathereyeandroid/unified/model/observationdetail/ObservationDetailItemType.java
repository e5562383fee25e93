/*
 * Lists the kinds of rows shown in observation detail and maps each kind to the model class its
 * data comes from.
 */
package com.rensavel.weathereyeandroid.unified.model.observationdetail;

import com.rensavel.weathereyeandroid.core.model.ExpirableModel;
import com.rensavel.weathereyeandroid.core.model.data.CurrentWeatherModel;
import com.rensavel.weathereyeandroid.core.model.data.YesterdayHiLoModel;

public enum ObservationDetailItemType {
    OBSERVATION_DETAIL_ITEM_WIND,
    OBSERVATION_DETAIL_ITEM_HUMIDITY,
    OBSERVATION_DETAIL_ITEM_PRESSURE,
    OBSERVATION_DETAIL_ITEM_VISIBILITY,
    OBSERVATION_DETAIL_ITEM_CEILING,
    OBSERVATION_DETAIL_ITEM_SUNRISE,
    OBSERVATION_DETAIL_ITEM_SUNSET,
    OBSERVATION_DETAIL_ITEM_YESTERDAY;

    /**
     * Only YESTERDAY maps to YesterdayHiLoModel; the default branch sends every other constant,
     * and any new constant without its own case, to CurrentWeatherModel.
     */
    public Class<? extends ExpirableModel> getSourceModelClass() {

        switch (this) {
            case OBSERVATION_DETAIL_ITEM_YESTERDAY:
                return YesterdayHiLoModel.class;
            default:
                return CurrentWeatherModel.class;
        }

    }
}
