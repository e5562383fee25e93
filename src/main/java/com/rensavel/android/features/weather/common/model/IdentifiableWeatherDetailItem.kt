package com.rensavel.android.features.weather.common.model

import com.rensavel.android.common.model.ExpandableViewModel
import com.rensavel.android.features.media.model.Identifiable

/**
 * A row of the forecast detail lists: told apart by its id, compared by id and expanded state.
 */
interface IdentifiableWeatherDetailItem : Identifiable, ExpandableViewModel
