/*
 * An ExpirableModel subtype that declares no fields or behaviour of its own.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.rensavel.WeatherEyeAndroid.core.model.ExpirableModel;

public class FluModel extends ExpirableModel {

	public FluModel() {

	}
}
