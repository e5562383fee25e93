/*
 * Names the product categories and converts the product id strings P0001 to P0007 into them,
 * giving Unknown for anything else.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

public enum CnpProductType {
    PublicSafetyAlerts,
    Lightning,
    Humidex,
    Rain,
    Snow,
    Windchill,
    TemperatureSwing,
    Unknown;

    /**
     * Each id pairs with the enum constant in the same declaration position, from
     * PublicSafetyAlerts to TemperatureSwing; Unknown has no id.
     */
    public static final String PRODUCT_ID_PSA = "P0001";
    public static final String PRODUCT_ID_LIGHTNING = "P0002";
    public static final String PRODUCT_ID_HUMIDEX = "P0003";
    public static final String PRODUCT_ID_RAIN = "P0004";
    public static final String PRODUCT_ID_SNOW = "P0005";
    public static final String PRODUCT_ID_WINDCHILL = "P0006";
    public static final String PRODUCT_ID_TEMPSWING = "P0007";

    /**
     * Comparison ignores case, so "p0004" gives Rain, and because the constants are the receivers
     * a null productId falls through to Unknown. CnpProductTypeModel uses that Unknown result to
     * decide not to build a model.
     */
    public static CnpProductType fromProductId(String productId) {

        if (PRODUCT_ID_PSA.equalsIgnoreCase(productId)) {
            return PublicSafetyAlerts;
        } else if (PRODUCT_ID_LIGHTNING.equalsIgnoreCase(productId)) {
            return Lightning;
        } else if (PRODUCT_ID_HUMIDEX.equalsIgnoreCase(productId)) {
            return Humidex;
        } else if (PRODUCT_ID_RAIN.equalsIgnoreCase(productId)) {
            return Rain;
        } else if (PRODUCT_ID_SNOW.equalsIgnoreCase(productId)) {
            return Snow;
        } else if (PRODUCT_ID_WINDCHILL.equalsIgnoreCase(productId)) {
            return Windchill;
        } else if (PRODUCT_ID_TEMPSWING.equalsIgnoreCase(productId)) {
            return TemperatureSwing;
        }

        return Unknown;
    }
}
