/*
 * Keeps home-screen weather widgets current. A ten-minute repeating alarm and system broadcasts
 * (Wi-Fi, power save, background restriction, time, boot) all arrive through onReceive, which
 * injects the collaborators and then dispatches by action. For each widget id, refreshWidget takes
 * the location from the stored widget or, when none is stored, from the follow-me manager.
 * fetchWeather passes that location to the weather store, whose callback draws the widget;
 * updateWidget is the fallback that can show a location-unavailable state instead. The repository,
 * settings store and weather store are shared by all widget sizes and are looked up by id across
 * several provider component names.
 */
package com.rensavel.weathereyeandroid.unified.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;

import com.rensavel.android.features.widget.model.WidgetDataModel;
import com.rensavel.android.features.widget.view.WidgetDialogActivity;
import com.rensavel.android.features.widget.view.WidgetDiscontinuedDialogActivity;
import com.rensavel.android.features.widget.view.WidgetStateHandler;
import com.rensavel.android.features.widget.view.WidgetRenderer;
import com.rensavel.weathereyeandroid.common.analytics.Tracker;
import com.rensavel.weathereyeandroid.common.services.FollowMeManager;
import com.rensavel.weathereyeandroid.common.services.FollowMeState;
import com.rensavel.weathereyeandroid.common.services.AppLogger;
import com.rensavel.weathereyeandroid.common.repository.WidgetRepository;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.WidgetModel;
import com.rensavel.weathereyeandroid.unified.Application;
import com.rensavel.weathereyeandroid.unified.storage.SettingsStore;
import com.rensavel.weathereyeandroid.unified.widget.model.SettingsModel;
import com.rensavel.weathereyeandroid.unified.widget.util.LocationModelSerializer;

import app.features.widget.data.loader.store.WidgetModelStore;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Base app widget provider. Schedules the periodic refresh alarm, reacts to system and app broadcasts and
 * renders the widgets of all sizes for their configured or follow-me locations.
 */
public class WidgetProvider extends AppWidgetProvider {
    /**
     * Set through setProviderName; onReceive gives it "WidgetProvider" when it is still null, and
     * isKnownProvider compares it with the three sized-provider names, so that default never
     * counts as a known provider.
     */
    private String providerName;

    private static final String logTag = WidgetProvider.class.getSimpleName();

    @Inject
    public WidgetModelStore weatherLoader;

    @Inject
    public Tracker tracker;

    /**
     * Entries are keyed by the widget id as a string; onDeleted removes one entry per id and
     * cancelUpdates clears the whole store.
     */
    @Inject
    public SettingsStore<SettingsModel> settingsStore;

    @Inject
    public WidgetRepository widgetRepository;

    @Inject
    public WidgetStateHandler widgetStateHandler;

    @Inject
    public WidgetRenderer widgetRenderer;

    /**
     * Static so it can be called without a provider instance; it runs at the end of every
     * onReceive and arms the alarm only when countWidgets finds at least one widget.
     */
    public static void updateIfWidgetsExist(final Context context) {
        if (countWidgets(context) > 0) {
            scheduleUpdatesIfNotScheduled(context);
        }
    }

    /**
     * A PendingIntent is matched by component, action and request code 0, so the one built here
     * equals the one looked up with FLAG_NO_CREATE in scheduleUpdatesIfNotScheduled. It is also
     * what cancelUpdates cancels, which removes the alarm set by scheduleUpdates.
     */
    private static PendingIntent createRefreshIntent(final Context context) {
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.ACTION_REFRESH_ALL");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private String getProviderName() {
        return providerName;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.appwidget.AppWidgetProvider#onUpdate(android.content.Context, android.appwidget.AppWidgetManager, int[])
     */
    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        AppLogger.getInstance().debug(logTag, "onUpdate, " + appWidgetIds);
        redrawWidgets(context, appWidgetIds);

        // Unregistering before registering again keeps repeated onUpdate calls from stacking
        // registrations. unregisterReceiver throws IllegalArgumentException when this instance is
        // not registered, for example on the first call, and that case is only logged.
        try {
            context.getApplicationContext().unregisterReceiver(this);
        } catch (IllegalArgumentException ex) {
            AppLogger.getInstance().error(logTag, ex.getMessage(), ex);
        }

        registerConnectivityReceiver(context);
    }

    /**
     * Register this provider for power-save, background-restriction and Wi-Fi state changes.
     *
     * @param context context whose application context receives the registration.
     */
    private void registerConnectivityReceiver(final Context context) {
        final IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        // ACTION_RESTRICT_BACKGROUND_CHANGED exists only from API 24 (N), so older devices listen
        // for power-save and Wi-Fi changes alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectionFilter.addAction(ConnectivityManager.ACTION_RESTRICT_BACKGROUND_CHANGED);
        }
        connectionFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The context given to a manifest-declared receiver cannot register receivers, so the
        // registration goes through the application context; matching broadcasts then reach
        // onReceive like any other action.
        context.getApplicationContext().registerReceiver(this, connectionFilter);
    }

    /**
     * Adds up the lengths of the id arrays returned for each queried sized-provider component and
     * treats a null array as zero. For example, ids {3, 7} and {9} with the rest null give 3. The
     * base WidgetProvider component is not queried here.
     */
    protected static int countWidgets(final Context context) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int count = 0;

        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                FourByTwoWidgetProvider.class.getName()));
        if (appWidgetIds != null) {
            count += appWidgetIds.length;
        }

        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                FourByTwoWidgetProvider.class.getName()));
        if (appWidgetIds != null) {
            count += appWidgetIds.length;
        }

        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                FourByOneWidgetProvider.class.getName()));
        if (appWidgetIds != null) {
            count += appWidgetIds.length;
        }

        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                TwoByOneWidgetProvider.class.getName()));
        if (appWidgetIds != null) {
            count += appWidgetIds.length;
        }

        return count;
    }

    /**
     * Determine if this provider is one of the known sized widget providers.
     *
     * @return true if this is a known provider, otherwise return false;
     */
    private boolean isKnownProvider() {
        // A switch on a String needs a non-null value; onReceive sets the default name before any
        // handler can reach this method.
        final String name = this.getProviderName();
        switch (name) {
            case "FourByOneWidgetProvider":
            case "TwoByOneWidgetProvider":
            case "FourByTwoWidgetProvider":
                return true;
        }
        return false;
    }

    /**
     * Render the widget with a calculated widget id and a location model.
     *
     * @param appWidgetId   is the widget id used by the appWidget subsystem.
     * @param locationModel to be used with rendering of the widget.
     * @param widgetData to be used with rendering of the widget.
     * @return {@link Unit#INSTANCE}.
     */
    @SuppressWarnings("UnusedReturnValue")
    private Unit renderWidget(final int appWidgetId, final LocationModel locationModel, final WidgetDataModel widgetData) {
        // Returning Unit.INSTANCE lets this method serve as the body of the Kotlin-typed callback
        // lambda in fetchWeather.
        widgetRenderer.render(appWidgetId, locationModel, widgetData);
        return Unit.INSTANCE;
    }

    /**
     * Resolve the location through the follow-me location manager and register the widget as a follow-me widget.
     *
     * @param followMeManager manager that provides the follow-me location.
     * @param appWidgetId     to resolve
     * @param widgetRepository repository of the stored widgets.
     *
     * @return the resolved location model coming from the followme service or null;
     */
    private LocationModel resolveLocation(final FollowMeManager followMeManager,
                                          final int appWidgetId,
                                          final WidgetRepository widgetRepository) {
        // Only a Success status with a non-null location gives a result; every other outcome
        // returns null, and callers then fall back to updateWidget or the location-unavailable
        // state.
        FollowMeState followMeLocationState = followMeManager.getLocationState(null);
        if (followMeLocationState.getStatus() == FollowMeState.Status.Success) {
            LocationModel location = followMeLocationState.getLocation();

            if (location != null) {
                final List<WidgetModel> widgetModels = widgetRepository.getWidgets();
                // If any stored widget is follow-me and this provider is not a known sized
                // provider, resolution stops with null and nothing is written. For example, the
                // base provider with one stored follow-me widget gets null, while
                // FourByOneWidgetProvider goes on.
                for (final WidgetModel widgetModel : widgetModels) {
                    if (widgetModel.isFollowMe()) {

                        // An existing follow-me widget is only shared with the known sized providers.
                        if (!this.isKnownProvider()) {
                            return null;
                        }
                    }
                }

                // A successful resolution always writes this id to the repository as a follow-me
                // widget before the location is returned.
                widgetRepository.addFollowMeWidget(appWidgetId);
                return location;
            }
        }
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.appwidget.AppWidgetProvider#onAppWidgetOptionsChanged(android.content.Context,
     * android.appwidget.AppWidgetManager, int, android.os.Bundle)
     */
    @Override
    public void onAppWidgetOptionsChanged(final Context context, final AppWidgetManager appWidgetManager,
                                          final int appWidgetId,
                                          final Bundle newOptions) {
        AppLogger.getInstance().debug(logTag, "onAppWidgetOptionsChanged, " + appWidgetId);

        // When the options bundle has no usable serialized location, the widget takes
        // updateWidget's stored or follow-me path. Otherwise the given location is fetched and
        // drawn directly without being saved to the repository.
        String serializedLocaleModel = newOptions.getString("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.EXTRA_LOCATION_MODEL");
        LocationModel locationModel = LocationModelSerializer.deserialize(serializedLocaleModel);
        if (locationModel == null) {
            updateWidget(context, appWidgetId);
        } else {
            fetchWeather(appWidgetId, locationModel);
        }
    }

    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {
        if (appWidgetIds.length > 0) {
            for (final int appWidgetId : appWidgetIds) {
                final WidgetModel widgetModel = widgetRepository.getWidget(appWidgetId);
                widgetRepository.deleteWidget(widgetModel);
                // The key format must match the string form of the id used for settings elsewhere,
                // for example id 42 gives "42".
                settingsStore.remove(String.valueOf(appWidgetId));
                weatherLoader.clearWidgetData(appWidgetId);
            }
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(final Context context) {
        // The framework calls onDisabled when the last widget of this provider is removed.
        // cancelUpdates clears every stored setting and cancels the refresh alarm, and the
        // receiver registration from onUpdate is then dropped with the same tolerance for an
        // unregistered instance.
        cancelUpdates(context);
        try {
            context.getApplicationContext().unregisterReceiver(this);
        } catch (final IllegalArgumentException ex) {
            AppLogger.getInstance().error(logTag, ex.getMessage(), ex);
        }
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);
        // Unlike scheduleUpdatesIfNotScheduled, this always sets the alarm; setting it again with
        // a matching PendingIntent replaces the earlier alarm instead of adding a second.
        scheduleUpdates(context);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        AppLogger.getInstance().debug(logTag, "onReceive");

        // Injection must come before super.onReceive, because that call dispatches to onUpdate,
        // onDeleted and the other callbacks, which use the injected fields.
        AndroidInjection.inject(this, context);

        if (getProviderName() == null) {
            setProviderName("WidgetProvider");
        }

        // super.onReceive maps the standard app-widget actions to the lifecycle callbacks; the
        // custom branches below then run for the same intent.
        super.onReceive(context, intent);

        final String action = intent.getAction();
        AppLogger.getInstance().debug(logTag, "onReceive action: " + action);

        if ("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.ACTION_REFRESH".equalsIgnoreCase(action)) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                // 0 is AppWidgetManager.INVALID_APPWIDGET_ID, so a missing id ends handling early,
                // and the final alarm check is skipped as well.
                int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                if (appWidgetId == 0) {
                    return;
                }
                refreshWidget(context, appWidgetId);
            }
        } else if ("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.ACTION_REFRESH_ALL".equalsIgnoreCase(action)
                || ConnectivityManager.ACTION_RESTRICT_BACKGROUND_CHANGED.equals(action)
                || PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(action)
                || WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            // The refresh-all alarm and the connectivity and power broadcasts all lead to
            // refreshWidget for every id of every provider component, including the base one.
            redrawAllWidgets(context);
        } else if (Intent.ACTION_TIME_CHANGED.equalsIgnoreCase(action)
                || Intent.ACTION_TIMEZONE_CHANGED.equalsIgnoreCase(action)) {
            // Time and time-zone changes take the updateWidget path instead: stored widgets are
            // fetched again, and a failed follow-me resolution shows location unavailable.
            refreshAllWidgets(context);
        } else if (Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(action)) {
            if (countWidgets(context) > 0) {
                redrawAllWidgets(context);
            }
        } else if ("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.ACTION_PICK_LOCATION".equalsIgnoreCase(action)) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                final String serializedLocationModel = extras.getString("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.EXTRA_LOCATION_MODEL");
                LocationModel locationModel = LocationModelSerializer.deserialize(serializedLocationModel);
                final int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                // A pick needs both a valid id and a location that deserializes; otherwise nothing
                // is stored.
                if (appWidgetId == 0 || locationModel == null) {
                    return;
                }

                final WidgetModel widgetModel = widgetRepository.getWidget(appWidgetId);
                if (widgetModel != null) {
                    // For a stored widget, the redraw happens only when updateLocation returns
                    // true.
                    if (widgetRepository.updateLocation(appWidgetId, locationModel)) {
                        refreshWidget(context, appWidgetId);
                    }
                } else {
                    // A new widget is stored as follow-me or with its picked location, and it is
                    // redrawn whichever way it is stored.
                    if (locationModel.isFollowMe()) {
                        widgetRepository.addFollowMeWidget(appWidgetId);
                    } else {
                        widgetRepository.addWidget(new WidgetModel(appWidgetId, locationModel));
                    }
                    refreshWidget(context, appWidgetId);
                }
            }
        } else if ("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.ACTION_LOCATION_UPDATE".equalsIgnoreCase(action)) {
            redrawAllWidgets(context);
        } else if ("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.SETTINGS_CHANGED".equalsIgnoreCase(action)) {
            redrawAllWidgets(context);
        } else if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equalsIgnoreCase(action)) {
            redrawAllWidgets(context);
        } else if ("com.rensavel.showDialogAction".equalsIgnoreCase(action)) {
            Intent i = new Intent(context, WidgetDialogActivity.class);
            // Starting an activity from a receiver's non-activity context requires
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if ("com.rensavel.showDiscontinuedDialogAction".equalsIgnoreCase(action)) {
            Intent i = new Intent(context, WidgetDiscontinuedDialogActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

        // This check is separate from the chain above. super.onReceive has already called
        // onAppWidgetOptionsChanged for this action, and here every widget also goes through both
        // the update and the refresh paths.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE_OPTIONS.equalsIgnoreCase(action)) {
            refreshAllWidgets(context);
            redrawAllWidgets(context);
        }

        // Every broadcast that reaches this point checks whether the alarm must be armed, so it is
        // set up again after events such as boot.
        updateIfWidgetsExist(context);
    }

    private void cancelUpdates(final Context context) {
        settingsStore.clear();
        // The PendingIntent is built fresh; it still cancels the scheduled alarm because
        // PendingIntents are matched by their intent fields, not by object identity.
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(createRefreshIntent(context));
        }
    }

    public static void scheduleUpdatesIfNotScheduled(final Context context) {
        final Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.ACTION_REFRESH_ALL");
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, and that null is
        // taken to mean no alarm is armed.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);

        if (pendingIntent == null) {
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // ELAPSED_REALTIME counts time since boot and does not wake the device. The first
                // broadcast comes 600000 ms (10 minutes) after now and then every 10 minutes.
                // FLAG_CANCEL_CURRENT replaces any stale PendingIntent with a new one.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()
                                + (600000L), 600000L,
                        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
            }
        }
    }

    private static void scheduleUpdates(final Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()
                    + (600000L), 600000L, createRefreshIntent(context));
        }
    }

    /**
     * Calls updateWidget for each id under the three sized components and then the base component,
     * treating a null array as empty.
     */
    private void refreshAllWidgets(final Context context) {
        ComponentName thisAppWidgetComponent = new ComponentName(context.getPackageName(),
                FourByTwoWidgetProvider.class.getName());

        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetComponent);

        if (appWidgetIds != null) {
            for (final int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId);
            }
        }

        thisAppWidgetComponent = new ComponentName(context.getPackageName(), FourByOneWidgetProvider.class.getName());

        appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetComponent);

        if (appWidgetIds != null) {
            for (final int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId);
            }
        }

        thisAppWidgetComponent = new ComponentName(context.getPackageName(), TwoByOneWidgetProvider.class.getName());

        appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetComponent);

        if (appWidgetIds != null) {
            for (final int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId);
            }
        }

        thisAppWidgetComponent = new ComponentName(context.getPackageName(),
                WidgetProvider.class.getName());

        appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetComponent);
        if (appWidgetIds != null) {
            for (final int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId);
            }
        }

    }

    /**
     * The counterpart of refreshAllWidgets on the refreshWidget path: the base component is
     * handled first, then each sized component, and redrawWidgets skips null arrays.
     */
    private void redrawAllWidgets(final Context context) {
        ComponentName thisAppWidgetComponent = new ComponentName(context.getPackageName(),
                WidgetProvider.class.getName());

        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetComponent);
        redrawWidgets(context, appWidgetIds);

        thisAppWidgetComponent = new ComponentName(context.getPackageName(), FourByTwoWidgetProvider.class.getName());

        appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetComponent);
        redrawWidgets(context, appWidgetIds);

        thisAppWidgetComponent = new ComponentName(context.getPackageName(), FourByOneWidgetProvider.class.getName());

        appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetComponent);
        redrawWidgets(context, appWidgetIds);

        thisAppWidgetComponent = new ComponentName(context.getPackageName(), TwoByOneWidgetProvider.class.getName());

        appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetComponent);
        redrawWidgets(context, appWidgetIds);
    }

    public void setProviderName(final String name) {
        providerName = name;
    }

    /**
     * A null id array from getAppWidgetIds is skipped, so a component with no widgets is not an
     * error.
     */
    private void redrawWidgets(final Context context, final int[] appWidgetIds) {
        if (appWidgetIds != null) {
            for (final int appWidgetId : appWidgetIds) {
                refreshWidget(context, appWidgetId);
            }
        }
    }

    /**
     * Stored widgets are fetched with their saved location. Without a stored widget, a successful
     * follow-me resolution registers the id and leads to refreshWidget, which now finds the stored
     * model; a failed resolution shows location unavailable.
     */
    private void updateWidget(final Context context, final int appWidgetId) {
        AppLogger.getInstance().debug(logTag, "updateWidget " + appWidgetId);
        final WidgetModel widgetModel = widgetRepository.getWidget(appWidgetId);
        if (widgetModel == null) {
            // No stored widget: fall back to the follow-me location.
            LocationModel locationModel = resolveLocation(Application.getInstance().getFollowMeManager(), appWidgetId, widgetRepository);
            if (locationModel != null) {
                refreshWidget(context, appWidgetId);
            } else {
                widgetStateHandler.forWidget(appWidgetId).showLocationUnavailable();
            }
        } else {
            LocationModel locationModel = widgetModel.getLocation();
            fetchWeather(appWidgetId, locationModel);
        }
    }

    /**
     * A null location returns at once, so nothing is drawn and the widget keeps its current
     * content.
     */
    private void fetchWeather(final int appWidgetId, final LocationModel location) {
        if (location == null) {
            return;
        }

        // The callback captures the same location object, so the draw uses the location that was
        // requested even if the stored one changes before data arrives.
        weatherLoader.loadWidgetData(location, appWidgetId, dataModel -> renderWidget(appWidgetId, location, dataModel));
    }

    /**
     * The order is: stored widget with a location, then fetch; stored widget without a location,
     * then updateWidget; no stored widget, then follow-me resolution and a fetch on success, or
     * updateWidget when resolution fails.
     */
    private void refreshWidget(final Context context, final int appWidgetId) {
        WidgetModel widgetModel = widgetRepository.getWidget(appWidgetId);
        if (widgetModel == null) {
            LocationModel location = resolveLocation(Application.getInstance().getFollowMeManager(), appWidgetId, widgetRepository);
            if (location != null) {
                fetchWeather(appWidgetId, location);
            } else {
                updateWidget(context, appWidgetId);
            }
        } else {
            LocationModel locationModel = widgetModel.getLocation();
            if (locationModel == null) {
                updateWidget(context, appWidgetId);
            } else {
                fetchWeather(appWidgetId, locationModel);
            }
        }
    }
}
