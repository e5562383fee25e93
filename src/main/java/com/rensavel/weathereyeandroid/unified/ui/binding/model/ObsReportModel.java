/*
 * Exposes a pollen observation and a location to a report view. Province and city come from parts
 * of the location's friendly URL, and legend lookups go through doActionIfLegendExits. The
 * full-report action forwards province and city to ObsReportCallbacks.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

import android.view.View;

import io.reactivex.functions.BiFunction;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.reports.common.model.LegendBlockModel;
import com.rensavel.android.features.reports.pollen.model.PollenObservation;

import java.util.List;

public class ObsReportModel {

    private PollenObservation pollenModel;
    private LocationModel locationModel;
    private ObsReportCallbacks callbacks;

    public ObsReportModel(LocationModel locationModel, PollenObservation pollenModel, ObsReportCallbacks callbacks) {
        this.callbacks = callbacks;
        this.locationModel = locationModel;
        this.pollenModel = pollenModel;
    }

    //region Explicit accessors
    public PollenObservation getPollenModel() {
        return pollenModel;
    }

    public void setPollenModel(final PollenObservation pollenModel) {
        this.pollenModel = pollenModel;
    }

    /**
     * Part 1 of the friendly URL is used as the province and part 2 as the city. Both are read
     * from the location on each call.
     */
    public String getProvince() {
        return locationModel.getFriendlyURLPart(1);
    }

    public String getCity() {
        return locationModel.getFriendlyURLPart(2);
    }
    //endregion

    public boolean getLegendVisibility(int legendId) {
        return (Boolean) doActionIfLegendExits(legendId, (i, blockList) -> visibilityFor((Integer) i, (List) blockList)) != null;
    }

    private static Boolean visibilityFor(Integer i, List blockList) {
        return true;
    }

    public String[] getLegendDescriptions(int legendId) {
        return (String[]) doActionIfLegendExits(legendId,
                (i, blockList) -> descriptionsFor((Integer) i, (List) blockList));
    }

    /**
     * Splits the description of the legend block at index i on CRLF, so "Low\r\nModerate" gives
     * two strings. A null description returns a two-element array of nulls.
     */
    private static String[] descriptionsFor(Integer i, List blockList) {
        String[] ret = new String[2];
        String description = ((LegendBlockModel) blockList.get(i)).getDescription();
        if (description != null)
            ret = description.split("\r\n");
        return ret;
    }

    private <T> T doActionIfLegendExits(int legendId, BiFunction action) {
        return null;
    }

    /**
     * Takes a View so it can be bound as a click handler; the view itself is not used.
     */
    public void displayFullPollenReport(final View v) {
        callbacks.displayFullPollenReport(getProvince(), getCity());
    }
}
