/*
 * Provides the dependencies of the settings screen. Some come from the application singleton or
 * the hosting activity, and others are built fresh on each call. provideSettingsPresenter combines
 * nine dependencies, including the results of the other provide methods, into one
 * SettingsViewModelFactory. The static wrapper factories in this package call these methods and
 * check each result for null.
 */
package app.settings;

import androidx.activity.result.ActivityResultRegistry;

import app.followme.FollowMeManager;
import app.location.background.SavedLocations;
import app.notification.ongoing.OnGoingNotificationPresenter;
import app.settings2.ArticleVideoAutoPlaySettings;
import app.settings3.SettingsViewModelFactory;
import app.settings4.UserSettingsHolder;

import analytics3.SingleClickTracker;

import app.core.prefs.SharedPrefsStore;

import com.rensavel.weathereyeandroid.unified.TwnApplication;
import com.rensavel.weathereyeandroid.unified.fragments.settings.NewFragmentSettings;

import app.language.PerAppLanguageRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

import app.di4.SettingsCallbacks;

public final class SettingsModule {
    public static final Companion Companion = new Companion(null);

    /**
     * Reads the animations manager from the application singleton, so the application instance
     * must exist before this is called. The null check then fails at once if the application
     * returns no manager.
     */
    public final SettingsCallbacks provideAnimationsManager() {
        SettingsCallbacks animationsManager = TwnApplication.getInstance().getAnimationsManager();
        Intrinsics.checkNotNullExpressionValue(animationsManager, "getInstance().animationsManager");
        return animationsManager;
    }

    /**
     * Builds a new settings object on each call from the given store and tracker, which must both
     * be non-null.
     */
    public final ArticleVideoAutoPlaySettings provideAutoplaySettingInteractor(SharedPrefsStore appSharedPreferences, SingleClickTracker clickEventNoCounter) {
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
        return new ArticleVideoAutoPlaySettings(appSharedPreferences, clickEventNoCounter);
    }

    /**
     * requireActivity throws if the fragment is not attached, so this may run only while the
     * fragment has an activity. The registry returned belongs to that activity, not to the
     * fragment.
     */
    public final ActivityResultRegistry provideActivityResultRegistry(NewFragmentSettings fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        ActivityResultRegistry activityResultRegistry = fragment.requireActivity().getActivityResultRegistry();
        Intrinsics.checkNotNullExpressionValue(activityResultRegistry, "fragment.requireActivity().activityResultRegistry");
        return activityResultRegistry;
    }

    /**
     * Each call creates a separate repository, always with the argument false.
     */
    public final PerAppLanguageRepository providePerAppLanguageRepository() {
        return new PerAppLanguageRepository(false);
    }

    /**
     * Checks all nine arguments for null first. The constructor order differs from this parameter
     * order: followMeManager and locationPermissionPresenter move ahead of animationsManager, so
     * any reordering must keep the types matched to the right constructor slots.
     */
    public final SettingsViewModelFactory provideSettingsPresenter(OnGoingNotificationPresenter onGoingNotificationManager, NotificationPermissionPresenter notificationPermissionPresenter, SettingsCallbacks animationsManager, UserSettingsHolder userSettingsRepository, SavedLocations locationRepository, FollowMeManager followMeManager, LocationPermissionPresenter locationPermissionPresenter, PerAppLanguageRepository perAppLanguageRepository, ArticleVideoAutoPlaySettings autoplaySettingInteractor) {
        Intrinsics.checkNotNullParameter(onGoingNotificationManager, "onGoingNotificationManager");
        Intrinsics.checkNotNullParameter(notificationPermissionPresenter, "notificationPermissionPresenter");
        Intrinsics.checkNotNullParameter(animationsManager, "animationsManager");
        Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        Intrinsics.checkNotNullParameter(followMeManager, "followMeManager");
        Intrinsics.checkNotNullParameter(locationPermissionPresenter, "locationPermissionPresenter");
        Intrinsics.checkNotNullParameter(perAppLanguageRepository, "perAppLanguageRepository");
        Intrinsics.checkNotNullParameter(autoplaySettingInteractor, "autoplaySettingInteractor");
        return new SettingsViewModelFactory(onGoingNotificationManager, notificationPermissionPresenter, followMeManager, locationPermissionPresenter, animationsManager, userSettingsRepository, locationRepository, perAppLanguageRepository, autoplaySettingInteractor);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
