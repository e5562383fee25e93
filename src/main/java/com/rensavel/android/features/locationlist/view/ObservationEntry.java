/*
 * Immutable pairing of a location-list observation with a display label; both are fixed at
 * construction and only read back through the getters.
 */
package com.rensavel.android.features.locationlist.view;

import com.rensavel.android.features.locationlist.model.LocationListItemModel;

final class ObservationEntry {
    private final LocationListItemModel.Observation observation;
    private final String label;

    public ObservationEntry(LocationListItemModel.Observation observation, String label) {
        this.observation = observation;
        this.label = label;
    }

    public final LocationListItemModel.Observation getObservation() {
        return observation;
    }

    public final String getLabel() {
        return label;
    }
}
