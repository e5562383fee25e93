/*
 * Builds the objects behind the ongoing notification from a single Application held since
 * construction. The notification builder, the manager and the observing presenter feed
 * createNotificationView. That view, the same presenter type, a state repository, a WorkScheduler
 * over WorkManager, a location manager and an analytics logger then feed createWorkPresenter,
 * which also points the presenter back at the view. Each method constructs a new object per call
 * and keeps no state besides the application, so whether instances are shared depends on how
 * callers scope the results.
 */
package notification.di;

import android.app.Application;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.rensavel.android.features.notification.model.OnGoingNotificationManagerState;

import kx.a1_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.o0_2;
import lu.s_2;

import kotlin.Unit;

import app.core.log.Logger2;
import app.notification.OnGoingNotificationMapper;
import app.notification.ongoing.OnGoingNotificationPresenter;
import app.notification.ongoing.WorkManagerScheduler;
import app.notification.ongoing.WorkScheduler;
import app.location.background.JsonPreference;
import app.core.prefs.SharedPrefsStore;
import app.weather.feed.ObservationFeedFetcher;
import app.permissions2.LocationPermissionChecker;
import app.permissions2.BackgroundLabelProvider;
import app.serialization.CountryResolver;
import app.sdk.SdkVersionProvider;
import app.di4.AdvancedLocationManager;
import app.followme.AnalyticsLogger;
import notification.ui.OngoingNotificationView;
import notification.ui.OnGoingNotificationManager;
import notification2.OngoingNotificationPresenter;

public class NotificationModule {
	public static final Companion Companion;
	public static final int $stable;
	/**
	 * Context for the Android objects built here: the notification builder, the manager wrapper
	 * and the notification view. createWorkManager does not use it.
	 */
	private final Application application;

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		Companion = new Companion((DefaultConstructorMarker) null);
		$stable = 8;
	}

	public NotificationModule(Application appContext) {
		s_2.j(appContext, "appContext");
		this.application = appContext;
	}

	/**
	 * Each call returns a new builder bound to the "twn_ongoing" channel and marked ongoing, so
	 * changes one caller makes to its builder never reach a builder from another call.
	 */
	public NotificationCompat.Builder createNotificationBuilder() {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this.application, "twn_ongoing").i("status").M(1).C(1).u("Twn_Ongoing_Notification_Group").v(false).setOngoing(true);
		s_2.i(builder, "Builder(appContext, Noti…        .setOngoing(true)");
		return builder;
	}

	public NotificationManagerCompat createNotificationManager() {
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.application);
		s_2.i(notificationManager, "from(appContext)");
		return notificationManager;
	}

	public OnGoingNotificationPresenter createWorkPresenter(OngoingNotificationView ongoingNotificationView, OngoingNotificationPresenter ongoingNotificationPresenter, JsonPreference jsonPreference, WorkScheduler workScheduler, AdvancedLocationManager advancedLocationManager, AnalyticsLogger analyticsLogger) {
		s_2.j(ongoingNotificationView, "view");
		s_2.j(ongoingNotificationPresenter, "presenter");
		s_2.j(jsonPreference, "repository");
		s_2.j(workScheduler, "workScheduler");
		s_2.j(advancedLocationManager, "advancedLocationManager");
		s_2.j(analyticsLogger, "firebaseManager");
		// Order matters: createNotificationView takes the presenter as a constructor argument and
		// so cannot hand it the view there. The back-reference is set by this setter before the
		// combined presenter receives the same view and presenter.
		ongoingNotificationPresenter.setOnGoingNotificationView(ongoingNotificationView);
		return new OnGoingNotificationPresenter(ongoingNotificationView, advancedLocationManager, workScheduler, jsonPreference, ongoingNotificationPresenter, analyticsLogger);
	}

	public JsonPreference createRepository(SharedPrefsStore sharedPrefsStore) {
		s_2.j(sharedPrefsStore, "defaultTWNAppSharedPreferences");
		// The repository is backed by the given store and parameterised with
		// OnGoingNotificationManagerState.class.
		return new JsonPreference(sharedPrefsStore, OnGoingNotificationManagerState.class);
	}

	public OngoingNotificationPresenter createObservingPresenter(ObservationFeedFetcher observationFeedFetcher, LocationPermissionChecker locationPermissionChecker, CountryResolver countryResolver) {
		s_2.j(observationFeedFetcher, "observationInteractor");
		s_2.j(locationPermissionChecker, "permissionInteractor");
		s_2.j(countryResolver, "appLocale");
		// Mapping failures are logged rather than propagated
		return new OngoingNotificationPresenter(observationFeedFetcher, new OnGoingNotificationMapper(new Function1() {
			// The generic invoke casts its argument to Throwable, runs the typed overload and
			// returns Unit, as Function1 requires. The typed overload logs under this module's
			// simple class name.
			@Override
			public Object invoke(Object obj) {
				invoke((Throwable) obj);
				return Unit.INSTANCE;
			}

			public final void invoke(Throwable error) {
				s_2.j(error, "it");
				Logger2.getInstance().errorWithThrowable(o0_2.b(NotificationModule.class).getSimpleName(), "Error transforming notification", error);
			}
		}), countryResolver, a1_2.b(), a1_2.c(), locationPermissionChecker);
	}

	public OngoingNotificationView createNotificationView(OngoingNotificationPresenter ongoingNotificationPresenter, NotificationCompat.Builder notificationBuilder, NotificationManagerCompat notificationManager, SdkVersionProvider sdkVersionProvider, BackgroundLabelProvider backgroundLabelProvider) {
		s_2.j(ongoingNotificationPresenter, "presenter");
		s_2.j(notificationBuilder, "notificationBuilder");
		s_2.j(notificationManager, "notificationManager");
		s_2.j(sdkVersionProvider, "sdkVersionProvider");
		s_2.j(backgroundLabelProvider, "permissionLabelProvider");
		Application appContext = this.application;
		// 192 marks the two trailing null arguments as defaulted
		return new OnGoingNotificationManager(appContext, ongoingNotificationPresenter, notificationBuilder, notificationManager, sdkVersionProvider, backgroundLabelProvider, null, null, 192, null);
	}

	public WorkManager createWorkManager() {
		// Uses the process-wide WorkManager through the no-argument getInstance, which requires
		// WorkManager to have been initialized before the first call.
		WorkManager workManager = WorkManager.getInstance();
		s_2.i(workManager, "getInstance()");
		return workManager;
	}

	public WorkScheduler createWorkScheduler(WorkManager workManager) {
		s_2.j(workManager, "workManager");
		// The result is typed as WorkScheduler; the concrete WorkManagerScheduler holds the given
		// manager.
		return new WorkManagerScheduler(workManager);
	}
}
