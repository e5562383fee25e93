/*
 * Base activity that forwards its lifecycle to registered LifecycleComponents and tracks whether
 * it is paused. Registered components receive pause, resume and destroy calls in registration
 * order, and the list is emptied on destroy. Pause and resume are also reported to Analytics. The
 * window is set to RGBA_8888 with dithering before the base onCreate runs.
 */
package com.rensavel.WeatherEyeAndroid.core.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.comscore.instrumentation.InstrumentedActivity;
import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.service.PauseAware;
import com.rensavel.WeatherEyeAndroid.core.ui.LifecycleComponent;

import java.util.ArrayList;

public class RensavelActivity extends InstrumentedActivity implements PauseAware {

	private ArrayList<LifecycleComponent> lifecycleComponents = new ArrayList<LifecycleComponent>();
	/**
	 * Set after super.onPause and cleared after super.onResume; false until the first pause.
	 */
	private boolean paused;

	

	public void addLifecycleComponent(LifecycleComponent component)
	{
		lifecycleComponents.add(component);
	}

	public void removeLifecycleComponent(LifecycleComponent component)
	{
		// A null argument is ignored.
		if(component != null)
			lifecycleComponents.remove(component);
	}
	
	@Override
	public boolean isPaused() {
		return paused;
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		
		super.onCreate(savedInstanceState);		
	}
    
	@Override
	protected void onDestroy() {
		for(LifecycleComponent component : lifecycleComponents)
		{
			component.destroy();
		}
		// Emptying the list drops references to the components once each has been destroyed.
		lifecycleComponents.clear();
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		for(LifecycleComponent component : lifecycleComponents)
		{
			component.pause();
		}
		super.onPause();
		paused = true;
		Analytics.onActivityPaused(this);
	}

	@Override
	protected void onResume() {
		for(LifecycleComponent component : lifecycleComponents)
		{
			component.resume();
		}
		super.onResume();
		paused = false;
		Analytics.onActivityResumed(this);
	}
}
