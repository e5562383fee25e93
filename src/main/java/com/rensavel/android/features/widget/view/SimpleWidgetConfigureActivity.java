package com.rensavel.android.features.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.widget.presenter.WidgetDialogPresenter;

import dagger.android.AndroidInjection;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

/**
 * The configuration screen for the simple widget.
 */
@Metadata(
   mv = {1, 1, 16},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u0012\u0010\u0013\u001a\u00020\u00102\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\u0010\u0010\u0016\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0002R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.¢\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.¢\u0006\u000e\n\u0000\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e¨\u0006\u0017"},
   d2 = {"Lcom/rensavel/android/features/widget/view/SimpleWidgetConfigureActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "appWidgetManager", "Landroid/appwidget/AppWidgetManager;", "getAppWidgetManager", "()Landroid/appwidget/AppWidgetManager;", "setAppWidgetManager", "(Landroid/appwidget/AppWidgetManager;)V", "presenter", "Lcom/rensavel/android/features/widget/presenter/WidgetDialogPresenter;", "getPresenter", "()Lcom/rensavel/android/features/widget/presenter/WidgetDialogPresenter;", "setPresenter", "(Lcom/rensavel/android/features/widget/presenter/WidgetDialogPresenter;)V", "enableWidget", "", "appWidgetId", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "showSettings", "TWNUnified-v7.9.4.6278_productionRelease"}
)
public final class SimpleWidgetConfigureActivity extends AppCompatActivity {
   @Inject
   public WidgetDialogPresenter presenter;
   @Inject
   public AppWidgetManager appWidgetManager;

   public SimpleWidgetConfigureActivity() {
      super(R.layout.activity_widget_background_check);
   }

   public final AppWidgetManager getAppWidgetManager() {
      AppWidgetManager manager = this.appWidgetManager;
      if (manager != null) {
         return manager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("appWidgetManager");
         throw null;
      }
   }

   public final WidgetDialogPresenter getPresenter() {
      WidgetDialogPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         return currentPresenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
   }

   private final void enableWidget(int appWidgetId) {
      RemoteViews views = new RemoteViews(this.getPackageName(), R.layout.simple_obs_widget_layout);
      AppWidgetManager manager = this.appWidgetManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appWidgetManager");
         throw null;
      }

      manager.updateAppWidget(appWidgetId, views);
      Intent resultIntent = new Intent();
      resultIntent.putExtra("appWidgetId", appWidgetId);
      this.setResult(-1, resultIntent);
      this.finish();
   }

   private final void showSettings(int appWidgetId) {
      Button settingsButton = (Button)this.findViewById(R.id.btn_settings);
      WidgetDialogPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         PackageManager packageManager = this.getPackageManager();
         Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
         Intent foundIntent = currentPresenter.getSettingsIntent(packageManager);
         Intent settingsIntent = foundIntent;
         if (foundIntent != null) {
            settingsButton.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  SimpleWidgetConfigureActivity.this.startActivityForResult(settingsIntent, 0);
                  SimpleWidgetConfigureActivity.this.finish();
               }
            }));
         } else {
            Intrinsics.checkNotNullExpressionValue(settingsButton, "settingsButton");
            settingsButton.setVisibility(8);
         }

         Intent resultIntent = new Intent();
         resultIntent.putExtra("appWidgetId", appWidgetId);
         this.setResult(0, resultIntent);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      int appWidgetId = 0;
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            appWidgetId = extras.getInt("appWidgetId", 0);
         }
      }

      WidgetDialogPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         boolean canEnable = currentPresenter.canEnableWidget();
         if (canEnable) {
            this.enableWidget(appWidgetId);
         } else {
            this.showSettings(appWidgetId);
         }

      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
   }

   public final void setAppWidgetManager(AppWidgetManager appWidgetManager) {
      Intrinsics.checkNotNullParameter(appWidgetManager, "<set-?>");
      this.appWidgetManager = appWidgetManager;
   }

   public final void setPresenter(WidgetDialogPresenter presenter) {
      Intrinsics.checkNotNullParameter(presenter, "<set-?>");
      this.presenter = presenter;
   }
}
