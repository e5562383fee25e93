/*
 * Runs background work queued by intents, one intent at a time on the IntentService worker thread,
 * picking the work from the intent's action string. The system-timer and check-timer actions keep
 * a ten-minute repeating wake-up alarm in line with whether location and the app setting are
 * enabled. The update-data action only removes a pending alarm of that kind. The locale-changed
 * action refreshes location and widgets, starts a data refresh and then tells the locale manager.
 * The Actions constants are the shared vocabulary between the senders and this dispatcher.
 */
package com.rensavel.WeatherEyeAndroid.tablet.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.common.AppLocationService;
import com.rensavel.WeatherEyeAndroid.core.data.AppSettings;
import com.rensavel.WeatherEyeAndroid.core.data.AppSettingsProvider;
import com.rensavel.WeatherEyeAndroid.tablet.widget.WeatherWidgetProvider;

public class WeatherEyeServices extends IntentService {
    public WeatherEyeServices() {
        super(WeatherEyeServices.class.getSimpleName());
    }

    /**
     * Keeps the repeating alarm in step with the settings. When location or the app setting is
     * off, the alarm is cancelled. Otherwise one is created only if none exists yet, so repeated
     * calls don't restart the countdown.
     */
    private void scheduleSystemTimer(Context context) {
        RensavelApplication app = (RensavelApplication)context.getApplicationContext();
        AppSettings appSettings = AppSettingsProvider.get(context);
        AppLocationService appLocationService = app.getAppLocationService();

        boolean shouldScheduleTimer = appLocationService.isLocationEnabled() &&
                appSettings.isEnabled();

        if (!shouldScheduleTimer) {
            AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(context, WeatherEyeServices.class);
            alarmIntent.setAction(Actions.SYSTEM_TIMER);
            // FLAG_CANCEL_CURRENT builds a fresh PendingIntent that matches the alarm's intent,
            // which is all cancel needs to find and remove the alarm.
            PendingIntent pendingIntent = PendingIntent.getService(
                    context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            am.cancel(pendingIntent);
        } else {
            AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(context, WeatherEyeServices.class);
            alarmIntent.setAction(Actions.SYSTEM_TIMER);

            // FLAG_NO_CREATE only looks up an existing PendingIntent and returns null when there
            // is none, which is how an already scheduled alarm is detected.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                    PendingIntent.FLAG_NO_CREATE);

            if (pendingIntent == null) {
                pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                // The first firing comes 600000 ms (ten minutes) from now and then repeats every
                // ten minutes. It is inexact, so the system may batch it, and RTC_WAKEUP wakes the
                // device.
                am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000, 600000, pendingIntent);
            }
        }

        // Runs after either branch, so the flag is cleared whatever was decided above.
        appLocationService.setTimerScheduled(false);
    }

    private void cancelUpdateDataTimer(Context context) {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, WeatherEyeServices.class);
        alarmIntent.setAction(Actions.UPDATE_DATA_TIMER);
        PendingIntent pendingIntent = PendingIntent.getService(
                context, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE);

        if (pendingIntent != null) {
            am.cancel(pendingIntent);
        }
    }

    private void refreshData(Context context) {
        RensavelApplication app = (RensavelApplication)context.getApplicationContext();
        AppLocationService appLocationService = app.getAppLocationService();

        // refresh the location
        appLocationService.refreshLocation();

        // refresh the widgets
        WeatherWidgetProvider.refreshWidgets(context);

        app.getDataRefresher().refresh(context, new RefreshCallback(this, context));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing action falls back to ACTION_DEFAULT, which matches no branch, so such an
        // intent does nothing.
        String action = intent.getAction() == null ? Actions.ACTION_DEFAULT : intent.getAction();

        if (action.equals(Actions.UPDATE_DATA_TIMER)) {
            cancelUpdateDataTimer(this);

        } else if (action.equals(Actions.SYSTEM_TIMER)) {
            scheduleSystemTimer(this);

        } else if (action.equals(Actions.CHECK_TIMER)) {
            scheduleSystemTimer(this);

        } else if (action.equals(Actions.LOCALE_CHANGED)) {
            refreshData(this);

            RensavelApplication app = (RensavelApplication) getApplicationContext();
            app.getLocaleManager().onLocaleChanged();
        }
    }

   public static class Actions {
        public static final String UPDATE_DATA_TIMER = "WeatherEyeServices_update_data_timer";
        public static final String SYSTEM_TIMER = "WeatherEyeServices_system_timer";
        public static final String CHECK_TIMER = "WeatherEyeServices_check_timer";
        public static final String LOCALE_CHANGED = "WeatherEyeServices_locale_changed";
        public static final String ACTION_DEFAULT = "ACTION_DEFAULT";
    }
}
