/*
 * Pairs each kind of precipitation, rain and snow, with a display String and a numeric Double,
 * each read and written through getters and setters; LongTermModel implements it.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

public interface PrecipitationModel {
    String getRain();
    Double getRainValue();
    String getSnow();
    Double getSnowValue();
    void setRain(String rain);
    void setRainValue(Double rainValue);
    void setSnow(String snow);
    void setSnowValue(Double snowValue);
}
