/*
 * Static wrapper that forwards the nine settings dependencies to
 * SettingsModule.provideSettingsPresenter and fails if it returns null.
 */
package app.settings;

import app.followme.FollowMeManager;
import app.location.background.SavedLocations;
import app.notification.ongoing.OnGoingNotificationPresenter;
import app.settings2.ArticleVideoAutoPlaySettings;
import app.settings3.SettingsViewModelFactory;
import app.settings4.UserSettingsHolder;

import app.di4.SettingsCallbacks;

import app.language.PerAppLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

public abstract class SettingsPresenterFactory implements Factory {
    /**
     * The arguments are forwarded in the module's parameter order, not the constructor's. The
     * module does the reordering, and settingsCallbacks arrives there as animationsManager.
     */
    public static SettingsViewModelFactory provideSettingsPresenter(SettingsModule settingsModule, OnGoingNotificationPresenter onGoingNotificationPresenter, NotificationPermissionPresenter notificationPermissionPresenter, SettingsCallbacks settingsCallbacks, UserSettingsHolder userSettingsHolder, SavedLocations savedLocations, FollowMeManager followMeManager, LocationPermissionPresenter locationPermissionPresenter, PerAppLanguageRepository perAppLanguageRepository, ArticleVideoAutoPlaySettings articleVideoAutoPlaySettings) {
        return (SettingsViewModelFactory) Preconditions.checkNotNullFromProvides(settingsModule.provideSettingsPresenter(onGoingNotificationPresenter, notificationPermissionPresenter, settingsCallbacks, userSettingsHolder, savedLocations, followMeManager, locationPermissionPresenter, perAppLanguageRepository, articleVideoAutoPlaySettings));
    }
}
