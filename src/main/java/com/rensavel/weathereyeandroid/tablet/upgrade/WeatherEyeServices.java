/*
 * A second IntentService that keeps a ten-minute repeating wake-up alarm alive, driven by the same
 * action strings as the service-package version but written as literals. The system-timer and
 * check-timer actions both re-evaluate the alarm. The update-data action only cancels a pending
 * alarm of that kind, and any other action, including a missing one, is ignored. Unlike the other
 * version, one existing widget is enough on its own to keep the alarm.
 */
package com.rensavel.WeatherEyeAndroid.tablet.upgrade;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.common.AppLocationService;
import com.rensavel.WeatherEyeAndroid.core.data.AppSettings;
import com.rensavel.WeatherEyeAndroid.core.data.AppSettingsProvider;
import com.rensavel.WeatherEyeAndroid.core.data.WidgetRepository;
import com.rensavel.WeatherEyeAndroid.core.model.WidgetModel;

import java.util.List;

public class WeatherEyeServices extends IntentService {
    public WeatherEyeServices() {
        super(WeatherEyeServices.class.getSimpleName());
    }

    private void scheduleSystemTimer(Context context) {
        RensavelApplication app = (RensavelApplication)context.getApplicationContext();
        WidgetRepository widgetRepository = new WidgetRepository(app);
        List<WidgetModel> widgets = widgetRepository.getAll();
        // A null list from the repository counts as zero widgets.
        int widgetCount = widgets != null ? widgets.size() : 0;

        AppSettings appSettings = AppSettingsProvider.get(context);
        AppLocationService appLocationService = app.getAppLocationService();

        // The alarm is wanted when location and the app setting are both on, or when at least one
        // widget exists. For example, location off with two widgets still schedules it.
        boolean shouldScheduleTimer = (appLocationService.isLocationEnabled() &&
                appSettings.isEnabled())
                || widgetCount > 0;

        if (!shouldScheduleTimer) {
            AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(context, WeatherEyeServices.class);
            alarmIntent.setAction("WeatherEyeServices_system_timer");
            PendingIntent pendingIntent = PendingIntent.getService(
                    context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            am.cancel(pendingIntent);
        } else {
            AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(context, WeatherEyeServices.class);
            alarmIntent.setAction("WeatherEyeServices_system_timer");

            // Looking up without creating leaves an already scheduled alarm alone, so its
            // ten-minute phase isn't reset on every check.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                    PendingIntent.FLAG_NO_CREATE);

            if (pendingIntent == null) {
                pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                // 600000 ms is ten minutes, used both as the delay before the first firing and as
                // the repeat interval.
                am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000, 600000, pendingIntent);
            }
        }

        appLocationService.setTimerScheduled(false);
    }

    private void cancelUpdateDataTimer(Context context) {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, WeatherEyeServices.class);
        alarmIntent.setAction("WeatherEyeServices_update_data_timer");
        // Nothing is cancelled when no matching PendingIntent exists, since FLAG_NO_CREATE then
        // returns null.
        PendingIntent pendingIntent = PendingIntent.getService(
                context, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE);

        if (pendingIntent != null) {
            am.cancel(pendingIntent);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction() == null ? "ACTION_DEFAULT" : intent.getAction();

        if (action.equals("WeatherEyeServices_update_data_timer")) {
            cancelUpdateDataTimer(this);
        } else if (action.equals("WeatherEyeServices_system_timer")) {
            scheduleSystemTimer(this);
        } else if (action.equals("WeatherEyeServices_check_timer")) {
            scheduleSystemTimer(this);
        }
    }
}
