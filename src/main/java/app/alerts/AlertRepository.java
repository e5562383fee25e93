/*
 * Declares the alert data contract: a plain List of alerts, an Observable load for a given
 * location with a flag choosing local storage, and saving a single alert.
 */
package app.alerts;

import com.rensavel.android.features.alerts.model.AlertModel;
import com.rensavel.android.features.location.model.LocationModel;

import java.util.List;

import io.reactivex.Observable;

public interface AlertRepository {
    List getAlerts();

    Observable loadAlerts(LocationModel location, boolean shouldFetchFromLocalStorage);

    void saveAlert(AlertModel alertModel);
}
