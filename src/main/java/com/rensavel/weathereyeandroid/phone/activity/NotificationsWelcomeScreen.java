/*
 * Shows a notifications welcome screen with a title and a back button, and turns notifications on
 * as soon as it is created. Both the back button and the system back key post an AnalyticsEvent
 * named "NotificationsWelcomeClosed" on EventBus2. That event carries the LocationModel and
 * RedirectScreen extras from the launching intent. Neither path finishes the activity; close()
 * does, with a custom exit animation.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.phone.helper.NotificationHelper;
import com.rensavel.WeatherEyeAndroid.phone.ui.TextViewEx;

//define this as Android Activity
public class NotificationsWelcomeScreen extends RensavelActivity implements ActivityHost {
	
	private ImageButton backButton;
	
	private View.OnClickListener backClickListener = new NotificationsWelcomeScreen$1(this);
	
	private void bindBackButton(){
		backButton.setOnClickListener(backClickListener);
	}
	
	/**
	 * Only the two extras are copied. With no extras the data bundle is empty, and a missing key
	 * is stored as null.
	 */
	final void sendClosedEvent() {
		AnalyticsEvent closeEvent = new AnalyticsEvent(this, "NotificationsWelcomeClosed");
        
        Bundle extras = getIntent().getExtras();
        
        Bundle data = new Bundle();
        if(extras != null){
        	data.putString("LocationModel", extras.getString("LocationModel", null));
        	data.putString("RedirectScreen", extras.getString("RedirectScreen", null));
        } 
        closeEvent.setData(data);
        EventBus2.post(closeEvent);
	}

	@Override
	public void close() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, 2130968585);
	}

	@Override
	public void setArguments(Bundle args) {
		
	}

	@Override
	public String getScreenName() {
		return NotificationsWelcomeScreen.class.getSimpleName();
	}

	@Override
	public Context getContext() {
		return this;
	}
	
	/**
	 * Does not call super, so the back key alone never finishes the activity. It only posts the
	 * closed event.
	 */
	@Override
	public void onBackPressed() {
		sendClosedEvent();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903163);
		
		backButton = (ImageButton)findViewById(2131690207);
		
		TextViewEx titleMessage = (TextViewEx)findViewById(2131690206);
		titleMessage.setText(2131296655);
		
		this.bindBackButton();
		
		// Notifications are enabled just by opening this screen, before the user presses anything.
		NotificationHelper.setNotificationsEnabled(getContext(), true);	
		overridePendingTransition(2130968583, android.R.anim.fade_out);				
	}
}
