/*
 * Asks the user whether to turn on notifications and returns the choice to the caller. Both
 * buttons record an analytics event, finish with RESULT_OK and put the answer in the EXTRA_ENABLED
 * boolean extra; leaving by back keeps the default cancelled result with no extra.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsTracker;
import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.notification.NotificationConstants;

public class NotificationsWelcomeActivity extends RensavelActivity {

  private Button enableButton;
  private Button disableButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.notifications_welcome_layout);
    enableButton = (Button) findViewById(R.id.notifications_welcome_enable_button);
    disableButton = (Button) findViewById(R.id.notifications_welcome_disable_button);
    enableButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The caller must read EXTRA_ENABLED rather than the result code, since enabling and
        // declining both return RESULT_OK.
        Intent data = new Intent();
        data.putExtra(NotificationConstants.EXTRA_ENABLED, true);
        AnalyticsTracker.trackEvent("consumer notifications: enable",
            "consumer notifications: enable");
        setResult(Activity.RESULT_OK, data);
        finish();
      }
    });
    disableButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Mirrors the enable handler with false and its own event name.
        Intent data = new Intent();
        data.putExtra(NotificationConstants.EXTRA_ENABLED, false);
        AnalyticsTracker.trackEvent("consumer notifications: disable",
            "consumer notifications: disable");
        setResult(Activity.RESULT_OK, data);
        finish();
      }
    });

  }

}
