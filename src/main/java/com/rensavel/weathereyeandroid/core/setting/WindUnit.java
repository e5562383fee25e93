/*
 * Two wind speed units a setting can take: KMH or MPH.
 */
package com.rensavel.weathereyeandroid.core.setting;

public enum WindUnit {
    KMH,
    MPH
}
