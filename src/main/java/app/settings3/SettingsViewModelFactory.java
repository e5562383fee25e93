/*
 * Creates the settings view model from a fixed set of nine dependencies handed over at
 * construction. create accepts only a class that SettingsViewModel can be assigned to, and it
 * builds a new SettingsViewModel from the stored dependencies on each call. The overload that
 * takes CreationExtras goes through the interface default. Whichever ViewModelProvider uses this
 * factory decides whether an instance is reused.
 */
package app.settings3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di4.SettingsCallbacks;

import app.settings2.ArticleVideoAutoPlaySettings;

import com.rensavel.weathereyeandroid.unified.fragments.settings.SettingsViewModel;

import app.followme.FollowMeManager;

import language.PerAppLanguageRepository;

import app.location.background.SavedLocations;

import app.notification.ongoing.OnGoingNotificationPresenter;

import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

import app.settings4.UserSettingsHolder;

public final class SettingsViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * The fields are kept exactly as given and passed on unchanged, in constructor order, to every
     * SettingsViewModel this factory creates.
     */
    private final OnGoingNotificationPresenter onGoingNotificationManager;
    private final NotificationPermissionPresenter notificationPermissionPresenter;
    private final FollowMeManager followMeManager;
    private final LocationPermissionPresenter locationPermissionPresenter;
    private final SettingsCallbacks animationsManager;
    private final UserSettingsHolder userSettingsRepository;
    private final SavedLocations locationRepository;
    private final PerAppLanguageRepository perAppLanguageRepository;
    private final ArticleVideoAutoPlaySettings autoplaySettingInteractor;
    
    public SettingsViewModelFactory(OnGoingNotificationPresenter onGoingNotificationManager,
            NotificationPermissionPresenter notificationPermissionPresenter,
            FollowMeManager followMeManager,
            LocationPermissionPresenter locationPermissionPresenter,
            SettingsCallbacks animationsManager,
            UserSettingsHolder userSettingsRepository,
            SavedLocations locationRepository,
            PerAppLanguageRepository perAppLanguageRepository,
            ArticleVideoAutoPlaySettings autoplaySettingInteractor) {
        super();
        this.onGoingNotificationManager = onGoingNotificationManager;
        this.notificationPermissionPresenter = notificationPermissionPresenter;
        this.followMeManager = followMeManager;
        this.locationPermissionPresenter = locationPermissionPresenter;
        this.animationsManager = animationsManager;
        this.userSettingsRepository = userSettingsRepository;
        this.locationRepository = locationRepository;
        this.perAppLanguageRepository = perAppLanguageRepository;
        this.autoplaySettingInteractor = autoplaySettingInteractor;
    }
    
    @java.lang.Override()
    @SuppressWarnings("unchecked")
    public <T extends androidx.lifecycle.ViewModel>T create(java.lang.Class<T> modelClass) {
        // isAssignableFrom holds when the requested class is SettingsViewModel itself or a
        // supertype of it, so asking for a parent class still yields a SettingsViewModel.
        if (!modelClass.isAssignableFrom(SettingsViewModel.class)) {
            // Any other class, for example a different view model, fails here with a message that
            // names both classes.
            throw new IllegalArgumentException("This factory only creates " + SettingsViewModel.class.getSimpleName()
                    + ". but type " + modelClass.getSimpleName() + " was requested");
        }
        // The cast is unchecked, but the check above ensures the new object fits the requested
        // type.
        return (T) new SettingsViewModel(onGoingNotificationManager, notificationPermissionPresenter, followMeManager,
                locationPermissionPresenter, animationsManager, userSettingsRepository, locationRepository,
                perAppLanguageRepository, autoplaySettingInteractor);
    }
    
    @java.lang.Override()
    public <T extends androidx.lifecycle.ViewModel>T create(java.lang.Class<T> modelClass, CreationExtras extras) {
        // In androidx.lifecycle this default forwards to the one-argument create, so the extras
        // are ignored and the same class check applies.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
