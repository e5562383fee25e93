/*
 * Runs background work on an IntentService worker thread, picking a branch by the incoming
 * intent's action string. The update-data-timer action cancels that alarm if one exists, while the
 * system-timer and check-timer actions both go through updateSystemTimer. That method starts or
 * cancels a 15-minute inexact repeating alarm that re-delivers the system-timer action to this
 * same service. The locale-changed action resets the LocationController, redraws widgets, starts a
 * location refresh and then notifies the application's cnp API. The LocationController's scheduled
 * flag is the state shared between these paths: updateSystemTimer reads it and then clears it.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.data.UserSettings;
import com.rensavel.WeatherEyeAndroid.core.data.UserSettingsProvider;
import com.rensavel.WeatherEyeAndroid.core.data.WidgetRepository;
import com.rensavel.WeatherEyeAndroid.core.location.LocationController;
import com.rensavel.WeatherEyeAndroid.core.location.LocationService;
import com.rensavel.WeatherEyeAndroid.core.model.WidgetModel;
import com.rensavel.WeatherEyeAndroid.phone.widget.WidgetProvider;

import java.util.List;

public class WeatherEyeServices extends IntentService {

    public WeatherEyeServices() {
        // The name passed to IntentService labels its worker thread.
        super(WeatherEyeServices.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or action falls back to ACTION_DEFAULT, which matches no branch below, so
        // the call then does nothing.
        String action = (intent != null) ? intent.getAction() : null;

        if (action == null)
            action = WeatherEyeServices.ACTION_DEFAULT;

        if(action.equals(ACTION_UPDATE_DATA_TIMER))
        {
            cancelDataTimer(this);
        }
        else if(action.equals(ACTION_SYSTEM_TIMER))
        {
            updateSystemTimer(this);
        }
        else if(action.equals(ACTION_CHECK_TIMER))
        {
            // Check-timer and system-timer share one path, so an alarm firing and an explicit
            // check both re-evaluate the schedule.
            updateSystemTimer(this);
        }
        else if(action.equals(ACTION_LOCALE_CHANGED))
        {
            // The refresh starts before the cnp API hears of the locale change.
            refreshData(this);
            RensavelApplication app = (RensavelApplication) this.getApplicationContext();
            app.getCnpApi().onLocaleChanged();
        }
    }

    private void updateSystemTimer(Context context)
    {
        RensavelApplication app = (RensavelApplication)context.getApplicationContext();
        WidgetRepository manager = new WidgetRepository(app);
        List<WidgetModel> models = manager.getWidgets();

        // A null widget list counts as zero widgets.
        int numWidgets = models != null ? models.size() : 0;

        UserSettings settings = UserSettingsProvider.get(context);
        LocationController localPubsubScheduleRepo = app.getWeatherRepository();
        boolean shouldAttemptLocalPubsubSubscribe = localPubsubScheduleRepo.isScheduled() && settings.isEnabled();

        // The alarm is cancelled only when there are no widgets and no pending subscribe attempt.
        // The PendingIntent rebuilt here has the same component, action and request code 0, so it
        // matches the one the alarm holds.
        if(numWidgets <= 0 && !shouldAttemptLocalPubsubSubscribe)
        {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, WeatherEyeServices.class);
            intent.setAction(ACTION_SYSTEM_TIMER);
            am.cancel(PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        }
        else
        {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, WeatherEyeServices.class);
            intent.setAction(ACTION_SYSTEM_TIMER);

            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a new alarm is
            // set only if none is running and an existing 15-minute cycle is not restarted.
            PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_NO_CREATE);

            if(pi == null)
            {
                pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                //Repeating check every 15 minutes
                am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + (1000*60*15), 1000*60*15, pi);
            }
        }

        // The flag is cleared on both branches, so a later call with no widgets and no new
        // schedule request cancels the alarm.
        localPubsubScheduleRepo.setScheduled(false);
    }

    private void cancelDataTimer(Context context)
    {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WeatherEyeServices.class);
        intent.setAction(ACTION_UPDATE_DATA_TIMER);
        // A null result means no such alarm is pending, so there is nothing to cancel.
        PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
        if(pi != null)
            am.cancel(pi);
    }

    private void refreshData(Context context)
    {
        final RensavelApplication app = (RensavelApplication) context.getApplicationContext();
        final LocationController localPubsubScheduleRepo = app.getWeatherRepository();
        // The reset happens before refreshWidgets, so the widgets are redrawn from the reset
        // controller state.
        localPubsubScheduleRepo.reset();
        WidgetProvider.refreshWidgets(context); //refresh UI

        final LocationService locationService = app.getLocationService();

        RefreshCallback refreshCallback = new RefreshCallback(this, context);
        locationService.refresh(context, refreshCallback);
    }

    /**
     * Matches no action checked in onHandleIntent.
     */
    private static final String ACTION_DEFAULT = "ACTION_DEFAULT";
    private static final String ACTION_CHECK_TIMER = "WeatherEyeServices_check_timer";
    private static final String ACTION_UPDATE_DATA_TIMER = "WeatherEyeServices_update_data_timer";

    /**
     * Carried by the repeating alarm's PendingIntent, so each firing runs updateSystemTimer again.
     */
    private static final String ACTION_SYSTEM_TIMER = "WeatherEyeServices_system_timer";
    private static final String ACTION_LOCALE_CHANGED = "WeatherEyeServices_locale_changed";
}
