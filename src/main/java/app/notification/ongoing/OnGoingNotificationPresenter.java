/*
 * Keeps the ongoing notification in step with a persisted on/off flag. When the flag is on,
 * refresh pushes the current location to the view, schedules periodic work and subscribes to the
 * selected-location and location-list notifiers. When it is off, refresh undoes each of these and
 * cancels the view. Both listeners lead to pushLocationUpdate, which re-reads the flag and picks
 * the selected location, or otherwise a fallback drawn from the saved list. The constructor calls
 * refresh once, so creating the presenter applies whatever state was stored.
 */
package app.notification.ongoing;

import app.di4.AdvancedLocationManager;
import app.di4.ChangeNotifier;
import app.followme.AnalyticsLogger;
import app.followme.FollowMeResponse;
import app.location.background.JsonPreference;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.notification.model.OnGoingNotificationManagerState;
import notification.ui.OngoingNotificationView;
import notification2.ObservationListener;

import java.util.List;

public final class OnGoingNotificationPresenter {

    public static final Companion Companion = new Companion();

    private static final int REFRESH_RATE_SECONDS = 600; // 10 minutes

    private final OngoingNotificationView view;
    private final AdvancedLocationManager locationManager;
    private final WorkScheduler workScheduler;
    private final JsonPreference repository;
    private final ObservationListener updater;
    private final AnalyticsLogger firebaseManager;

    public OnGoingNotificationPresenter(final OngoingNotificationView onGoingNotificationView,
                                        final AdvancedLocationManager locationManager,
                                        final WorkScheduler workScheduler,
                                        final JsonPreference repository,
                                        final ObservationListener onGoingNotificationUpdater,
                                        final AnalyticsLogger firebaseManager) {
        this.view = onGoingNotificationView;
        this.locationManager = locationManager;
        this.workScheduler = workScheduler;
        this.repository = repository;
        this.updater = onGoingNotificationUpdater;
        this.firebaseManager = firebaseManager;

        // Field initializers, including the two listeners declared below, run before this
        // constructor body, so refresh already sees non-null listeners.
        refresh();
    }

    /**
     * The same two lambda instances are added and removed in refresh, so a removal matches exactly
     * what was registered.
     */
    private final ChangeNotifier.ChangeListener locationListener = (notifier, value) -> onLocationChanged(this, notifier, (FollowMeResponse) value);
    private final ChangeNotifier.ChangeListener locationListListener = (notifier, value) -> onLocationListChanged(this, notifier, (List<LocationModel>) value);

    private void refresh() {
        // The enabled path pushes the current location first, then schedules work with
        // REFRESH_RATE_SECONDS and subscribes.
        if (isEnabled()) {
            pushLocationUpdate();
            workScheduler.schedulePeriodicUpdates(REFRESH_RATE_SECONDS);
            locationManager.getSelectionLiveData().addListener(locationListener);
            locationManager.getLocationsLiveData().addListener(locationListListener);
            firebaseManager.logEvent("bl_ongoingNotification", null);
        } else {
            locationManager.getSelectionLiveData().removeListener(locationListener);
            locationManager.getLocationsLiveData().removeListener(locationListListener);
            workScheduler.cancelUpdates();
            view.cancel();
        }
    }

    /**
     * Ignores the notifier and the payload and recomputes the location from the manager, so the
     * pushed value may come from the list fallback rather than from the event.
     */
    private static void onLocationChanged(OnGoingNotificationPresenter presenter, ChangeNotifier notifier, FollowMeResponse followMe) {
        presenter.pushLocationUpdate();
    }

    private LocationModel resolveLocation() {
        FollowMeResponse followMe = locationManager.getSelectionResult();
        LocationModel selectionLocation;
        if (followMe != null) {
            selectionLocation = followMe.getLocationModel();
        } else {
            selectionLocation = null;
        }
        List<LocationModel> locations = locationManager.getLocations();
        LocationModel defaultLocation;
        if (locations != null) {
            defaultLocation = (LocationModel) au.s_2.j0(locations);
        } else {
            defaultLocation = null;
        }

        // The selection takes priority; without one, the list fallback is used, and if both are
        // missing the result is null.
        return selectionLocation != null ? selectionLocation : defaultLocation;
    }


    private static void onLocationListChanged(OnGoingNotificationPresenter presenter, ChangeNotifier notifier, List<LocationModel> locations) {
        presenter.pushLocationUpdate();
    }

    public final boolean isEnabled() {
        OnGoingNotificationManagerState managerState = (OnGoingNotificationManagerState) repository.load();
        // No stored state counts as disabled.
        return managerState != null ? managerState.getEnabled() : false;
    }

    public final void setEnabled(boolean enabled) {
        // The state is saved before refresh so that refresh, through isEnabled, reads the new
        // value.
        repository.save(new OnGoingNotificationManagerState(enabled));
        refresh();
    }

    public final void pushLocationUpdate() {
        if (isEnabled()) {
            LocationModel location = resolveLocation();
            // A null location leaves the view untouched.
            if (location != null) {
                view.onLocationChanged(location);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
