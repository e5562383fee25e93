/*
 * Links background-location prompt bookkeeping to the location presenter. showPromptIfNeeded
 * counts a startup only while some location permission is held without background location.
 * requestAllowAllTheTime starts the presenter's flow with the prompt's dialog model only when the
 * prompt allows a dialog, and status is read straight from the presenter.
 */
package permission.prompt;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import app.permissions2.BackgroundLocationPrompt;

public final class AllowAllTheTimeCoordinator {
    private final BackgroundLocationPrompt allowAllTheTimeInteractor;
    private final LocationPermissionPresenter locationPresenter;

    public AllowAllTheTimeCoordinator(BackgroundLocationPrompt allowAllTheTimePromptBehaviourInteractor, LocationPermissionPresenter locationPermissionPresenter) {
        this.allowAllTheTimeInteractor = allowAllTheTimePromptBehaviourInteractor;
        this.locationPresenter = locationPermissionPresenter;
    }

    public final LiveData getStatusLiveData() {
        return this.locationPresenter.getStatusLiveData();
    }

    public final void showPromptIfNeeded() {
        if (this.locationPresenter.needsBackgroundPermission()) {
            this.allowAllTheTimeInteractor.incrementStartupCount();
        }
    }

    public final void requestAllowAllTheTime(Activity activity) {
        if (!this.allowAllTheTimeInteractor.shouldShowDialog()) {
            return;
        }
        this.locationPresenter.startLocationPermissionFlow(activity, this.allowAllTheTimeInteractor.createDialogViewModel());
        // Marked after the flow starts, so a flow that returns early because background location
        // is already granted still counts as shown.
        this.allowAllTheTimeInteractor.markDialogShown();
    }
}
