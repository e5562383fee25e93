/*
 * Maps the lower-case unit keywords used by rules onto enum constants, with case ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

public enum CnpProductRuleUnit {

    /**
     * Unknown is what fromString gives for anything unmatched; the unit filter in
     * CnpProductTypeModel has no branch for it, so such rules are dropped.
     */
    Unknown,
    NoUnit,
    TempMetric,
    TempImperial,
    Metric,
    Imperial;

    private static final String NO_UNIT = "no_unit";
    private static final String TEMP_METRIC = "temp_metric";
    private static final String TEMP_IMPERIAL = "temp_imperial";
    private static final String METRIC = "metric";
    private static final String IMPERIAL = "imperial";

    /**
     * Each keyword constant is the receiver of equalsIgnoreCase, so a null unit matches nothing
     * and returns Unknown, as does any other text such as "kelvin".
     */
    public static CnpProductRuleUnit fromString(String unit) {
        if(NO_UNIT.equalsIgnoreCase(unit)){
            return NoUnit;
        }
        else if(TEMP_METRIC.equalsIgnoreCase(unit)){
            return TempMetric;
        }
        else if(TEMP_IMPERIAL.equalsIgnoreCase(unit)){
            return TempImperial;
        }
        else if(METRIC.equalsIgnoreCase(unit)){
            return Metric;
        }
        else if(IMPERIAL.equalsIgnoreCase(unit)){
            return Imperial;
        }

        return Unknown;
    }
}
