package com.rensavel.android.features.widget.providers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.unified.activity.splashscreen.SplashScreenActivity;
import com.rensavel.android.common.model.TimeModel;
import com.rensavel.android.features.widget.model.WidgetDataModel;
import com.rensavel.android.features.widget.repository.WidgetDataRepository;
import com.rensavel.android.features.widget.workers.WidgetWorkManager;
import com.rensavel.shared.core.base.Log;
import com.rensavel.shared.core.utils.TimeUtils;
import com.rensavel.weathereyeandroid.core.model.data.CurrentWeatherModel;
import com.rensavel.weathereyeandroid.unified.widget.icons.WidgetIconMapper;

import dagger.android.AndroidInjection;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implementation of App Widget functionality.
 */
@Metadata(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0  2\u00020\u0001:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016J\u0012\u0010\u0015\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\u0012\u0010\u0016\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\u001c\u0010\u0017\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016J&\u0010\u001a\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\b\u0010\u001b\u001a\u0004\u0018\u00010\u00142\b\u0010\u001c\u001a\u0004\u0018\u00010\u0014H\u0016J&\u0010\u001d\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\b\u0010\u001e\u001a\u0004\u0018\u00010\u001f2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006!", d2 = {"Lcom/rensavel/android/features/widget/providers/SimpleWidgetProvider;", "Landroid/appwidget/AppWidgetProvider;", "()V", "widgetDataRepository", "Lcom/rensavel/android/features/widget/repository/WidgetDataRepository;", "getWidgetDataRepository", "()Lcom/rensavel/android/features/widget/repository/WidgetDataRepository;", "setWidgetDataRepository", "(Lcom/rensavel/android/features/widget/repository/WidgetDataRepository;)V", "widgetWorkManager", "Lcom/rensavel/android/features/widget/workers/WidgetWorkManager;", "getWidgetWorkManager", "()Lcom/rensavel/android/features/widget/workers/WidgetWorkManager;", "setWidgetWorkManager", "(Lcom/rensavel/android/features/widget/workers/WidgetWorkManager;)V", "onDeleted", "", "context", "Landroid/content/Context;", "appWidgetIds", "", "onDisabled", "onEnabled", "onReceive", "intent", "Landroid/content/Intent;", "onRestored", "oldWidgetIds", "newWidgetIds", "onUpdate", "appWidgetManager", "Landroid/appwidget/AppWidgetManager;", "Companion", "TWNUnified-v7.9.4.6278_productionRelease"}, mv = {1, 1, 16})
public final class SimpleWidgetProvider extends AppWidgetProvider {
   private static final String TAG;
   public WidgetDataRepository widgetDataRepository;
   public WidgetWorkManager widgetWorkManager;

   static {
      new SimpleWidgetProvider.Companion((DefaultConstructorMarker)null);
      String simpleName = SimpleWidgetProvider.class.getSimpleName();
      TAG = simpleName;
   }

   @Override
   public void onDeleted(Context context, int[] appWidgetIds) {
      super.onDeleted(context, appWidgetIds);
      WidgetWorkManager workManager = this.widgetWorkManager;

      workManager.scheduleUpdate();
   }

   @Override
   public void onDisabled(Context context) {
      super.onDisabled(context);
      WidgetWorkManager workManager = this.widgetWorkManager;

      workManager.scheduleUpdate();
   }

   @Override
   public void onEnabled(Context context) {
      super.onEnabled(context);
      WidgetWorkManager workManager = this.widgetWorkManager;

      workManager.scheduleUpdate();
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      AndroidInjection.inject(this, context);
      super.onReceive(context, intent);
   }

   @Override
   public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
      super.onRestored(context, oldWidgetIds, newWidgetIds);
      if (newWidgetIds != null) {
         int count = newWidgetIds.length;

         for(int index = 0; index < count; ++index) {
            int appWidgetId = newWidgetIds[index];
            WidgetWorkManager workManager = this.widgetWorkManager;

            workManager.scheduleUpdate(appWidgetId);
         }
      }

   }

   @Override
   public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      super.onUpdate(context, appWidgetManager, appWidgetIds);
      Log.getInstance().debug(TAG, "onUpdate");
      if (appWidgetIds != null) {
         int count = appWidgetIds.length;

         for(int index = 0; index < count; ++index) {
            int appWidgetId = appWidgetIds[index];
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashScreenActivity.class), 0);
            DateFormat timeFormat = SimpleDateFormat.getTimeInstance(2, Locale.getDefault());
            WidgetDataRepository dataRepository = this.widgetDataRepository;

            WidgetDataModel dataModel = dataRepository.getWidgetData(appWidgetId);
            Log.getInstance().debug(TAG, "Cached data: " + dataModel);
            CurrentWeatherModel currentWeather;
            if (dataModel != null) {
               currentWeather = dataModel.getCurrentWeather();
            } else {
               currentWeather = null;
            }

            String locationName;
            if (dataModel != null) {
               locationName = dataModel.getLocationName();
            } else {
               locationName = null;
            }

            if (locationName == null) {
               locationName = "- - ";
            }

            int iconResource;
            String icon;
            if (currentWeather != null) {
               icon = currentWeather.getIcon();
            } else {
               icon = null;
            }

            if (icon != null) {
               iconResource = WidgetIconMapper.iconResource(context, icon);
            } else {
               // fallback icon when no current weather is cached
               iconResource = 2131231662;
            }

            String temperature;
            if (currentWeather != null) {
               temperature = currentWeather.getTemperature();
            } else {
               temperature = null;
            }

            if (temperature == null) {
               temperature = "- -";
            }

            String feelsLike = "- -";
            if (currentWeather != null) {
               String currentFeelsLike = currentWeather.getFeelsLike();
               if (currentFeelsLike != null) {
                  feelsLike = currentFeelsLike;
               }
            }

            String condition;
            if (currentWeather != null) {
               condition = currentWeather.getCondition();
            } else {
               condition = null;
            }

            if (condition == null) {
               condition = "- - -";
            }

            String temperatureUnit;
            if (currentWeather != null) {
               temperatureUnit = currentWeather.getTemperatureUnit();
            } else {
               temperatureUnit = null;
            }

            if (temperatureUnit == null) {
               temperatureUnit = "";
            }

            String updateTime;
            if (currentWeather != null) {
               TimeModel timeModel = currentWeather.getTimeModel();
               if (timeModel != null) {
                  String utc = timeModel.getUtc();
                  Date date = TimeUtils.utcParser.parse(utc);
                  if (date != null) {
                     updateTime = timeFormat.format(date);
                  } else {
                     updateTime = "";
                  }

                  if (updateTime == null) {
                     updateTime = "";
                  }
               } else {
                  updateTime = "";
               }
            } else {
               updateTime = "";
            }

            String packageName;
            if (context != null) {
               packageName = context.getPackageName();
            } else {
               packageName = null;
            }

            RemoteViews views = new RemoteViews(packageName, R.layout.simple_obs_widget_layout);
            views.setImageViewResource(R.id.obs_icon, iconResource);
            views.setTextViewText(R.id.obs_location, locationName);
            views.setTextViewText(R.id.obs_text, temperature);
            views.setTextViewText(R.id.obs_unit, temperatureUnit);
            views.setTextViewText(R.id.obs_weathertype, condition);
            views.setTextViewText(R.id.obs_like, feelsLike);
            views.setTextViewText(R.id.tv_update_time, updateTime);
            views.setOnClickPendingIntent(R.id.widget_root, pendingIntent);
            if (appWidgetManager != null) {
               appWidgetManager.updateAppWidget(appWidgetId, views);
            }

            WidgetWorkManager workManager = this.widgetWorkManager;

            workManager.scheduleUpdate(appWidgetId);
         }
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
