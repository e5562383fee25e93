/*
 * Two clock formats a setting can take: 12-hour or 24-hour.
 */
package com.rensavel.weathereyeandroid.core.setting;

public enum TimeFormat {
    FORMAT_12H,
    FORMAT_24H
}
