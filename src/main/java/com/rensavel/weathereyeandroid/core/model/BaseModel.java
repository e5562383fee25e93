package com.rensavel.WeatherEyeAndroid.core.model;

/**
 * Base class of the old app's data models (ExpirableModel extends it). It holds no state of its
 * own.
 */
public class BaseModel {
}
