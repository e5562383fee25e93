/*
 * Callback that opens the full pollen report for a given province and city.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

public interface ObsReportCallbacks {
    public void displayFullPollenReport(String province, String city);
}
