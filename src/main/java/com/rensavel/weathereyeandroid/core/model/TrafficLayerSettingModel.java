package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @category Model object for the traffic layer settings from the webservice: the legend and logo
 * URLs that every map layer's settings carry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrafficLayerSettingModel extends MapLayerSettingModel {
}
