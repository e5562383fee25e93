/*
 * Shows and saves the alert (PSA) and unit settings for one location, which arrives as JSON in the
 * intent extras. onCreate decodes the location and binds the views. loadSettings then fills the
 * check boxes and radio groups from the application's user settings and location provider. Each
 * "applied to all" box is checked only when its stored flag is set and the stored locations agree
 * with it; a listener then unchecks that box on the first change to this location's own choice.
 * Back, done and a non-finishing pause call saveCurrentSettings. Back and done then post an
 * analytics event that carries the updated location.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioGroup;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.cnp.SettingsSyncTask;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.json.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.data.LocationProvider;
import com.rensavel.WeatherEyeAndroid.core.data.SettingsRepository;
import com.rensavel.WeatherEyeAndroid.core.util.LocationRules;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.WeatherEyeAndroid.phone.notification.NotificationHelper;
import com.rensavel.WeatherEyeAndroid.phone.ui.TextViewEx;

import java.util.Collection;
import java.util.List;

public class SettingsScreen extends RensavelActivity implements ActivityHost
{
	/**
	 * Set to this in onCreate before loadSettings runs. Every load and save method reaches the
	 * application object through it.
	 */
	protected Context context;
	private CheckBox locationCheckBox;
	CheckBox psaAppliedCheckBox, settingsAppliedCheckBox;
	private RadioGroup temperatureGroup, unitGroup;
	private TextViewEx psaLabel, settingsLabel;
	/**
	 * locationSpecific gates savePsaSettings. When it is false, no alert state is saved at all.
	 */
	private boolean locationSpecific, locationCheckedInitially;
	private View backButton, doneButton, preferredSection;
	private LocationModel location;

	/**
	 * Each flag is true only while its stored flag is set and the locations match it. The
	 * listeners below clear it on the first local change.
	 */
	boolean settingsAppliedToAll, psaAppliedToAll;

	// Changing the location's own alert state breaks the "applied to all" state
	private OnCheckedChangeListener psaCheckedListener = new OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// This listener is attached only after the initial setChecked in initLocationSettings.
			// The first user toggle therefore unchecks the shared box and clears the flag. The
			// listener then detaches itself, so later toggles do nothing. Unchecking
			// psaAppliedCheckBox does not re-enter here, because the listener sits on
			// locationCheckBox.
			if (psaAppliedToAll)
			{
				psaAppliedCheckBox.setChecked(false);
				psaAppliedToAll = false;
				buttonView.setOnCheckedChangeListener(null);
			}
		}
	};

	// Changing a unit breaks the "applied to all" state
	private RadioGroup.OnCheckedChangeListener settingsCheckedListener = new RadioGroup.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
			// Both radio groups share this listener. Only the group that changed detaches it. The
			// other group keeps it, but with the flag now false its calls do nothing.
			if (settingsAppliedToAll)
			{
				settingsAppliedCheckBox.setChecked(false);
				settingsAppliedToAll = false;
				group.setOnCheckedChangeListener(null);
			}
		}
	};

	/**
	 * Used by both the back and done buttons, and runs the same save-then-notify sequence as
	 * onBackPressed.
	 */
	private OnClickListener backClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			saveCurrentSettings();
			notifySettingsChanged();
		}
	};

	/**
	 * Tapping the label toggles the matching check box, so the label acts as part of the control.
	 */
	private OnClickListener psaClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			psaAppliedCheckBox.toggle();
		}
	};

	private OnClickListener settingsClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			settingsAppliedCheckBox.toggle();
		}
	};

	/**
	 * Resolves each unit in order: the location's own preference, then the user default (follow-me
	 * or general), then Celsius or Metric. Each fallback fills only its own null. Example: a
	 * non-follow-me location with Fahrenheit and a null unit, where the user's system unit is also
	 * null, gives Fahrenheit and Metric.
	 */
	private void applyUnitSettings(UserSettingModel uup)
	{
		Temperature temp = null;
		Unit unit = null;

		if (location != null)
		{
			temp = location.getPreferredTempUnit();
			unit = location.getPreferredSystemUnit();
		}

		if (temp == null || unit == null)
		{
			Temperature defaultTemp;
			Unit defaultUnit;

			if (location != null && location.isFollowMe())
			{
				defaultTemp = uup.getFollowMeTemperatureUnit();
				defaultUnit = uup.getFollowMeSystemUnit();
			}
			else
			{
				defaultTemp = uup.getTemperatureUnit();
				defaultUnit = uup.getSystemUnit();
			}

			if (temp == null)
				temp = defaultTemp == null ? Temperature.Celcius : defaultTemp;
			if (unit == null)
				unit = defaultUnit != null ? defaultUnit : Unit.Metric;
		}

		// Any value other than Fahrenheit selects the Celsius button, and any other than Imperial
		// selects Metric.
		temperatureGroup.check(temp == Temperature.Fahrenheit ? R.id.unit_king : R.id.unit_celss);
		unitGroup.check(unit == Unit.Imperial ? R.id.unit_imp : R.id.unit_met);
	}

	private void initLocationSettings(UserSettingModel uup, LocationProvider lp)
	{
		// Follow-me locations, and those the rule rejects, hide the section that holds the
		// location's alert check box.
		locationSpecific = LocationRules.supportsPsa(location) && !location.isFollowMe();
		if (locationSpecific)
		{
			locationCheckBox.setChecked(NotificationHelper.isPsaEnabled(context, location));
			locationCheckedInitially = locationCheckBox.isChecked();
			// applyPsaState runs only in this branch, so the "alerts for all" box stays unchecked
			// for other locations.
			applyPsaState(uup, lp);
		}
		else
		{
			hideLocationSection();
		}
	}

	private boolean isPsaAppliedForLocations(LocationProvider lp)
	{
		Collection<LocationModel> locations = lp.getLocations();
		return NotificationHelper.isPsaEnabledForAll(context, locations);
	}

	/**
	 * Units are compared by identity against the general user defaults, not the follow-me ones. An
	 * empty location list returns true.
	 */
	private boolean allLocationsMatchSettings(UserSettingModel uup, LocationProvider lp)
	{
		Collection<LocationModel> locations = lp.getLocations();

		for (LocationModel lm : locations)
		{
			if (lm.getPreferredTempUnit() != uup.getTemperatureUnit() ||
					lm.getPreferredSystemUnit() != uup.getSystemUnit())
			{
				return false;
			}
		}

		return true;
	}

	private void applyPsaState(UserSettingModel uup, LocationProvider lp)
	{
		if (uup.isPsaAppliedToAll() && isPsaAppliedForLocations(lp))
		{
			psaAppliedCheckBox.setChecked(true);
			psaAppliedToAll = true;
			locationCheckBox.setOnCheckedChangeListener(psaCheckedListener);
		}
	}

	private void applySettingsState(UserSettingModel uup, LocationProvider lp)
	{
		if (uup.isSettingsAppliedToAll() && allLocationsMatchSettings(uup, lp))
		{
			settingsAppliedCheckBox.setChecked(true);
			settingsAppliedToAll = true;
			temperatureGroup.setOnCheckedChangeListener(settingsCheckedListener);
			unitGroup.setOnCheckedChangeListener(settingsCheckedListener);
		}
	}

	/**
	 * The order matters. The radio buttons and the location check box are set first, and only then
	 * are the listeners attached. If they were attached earlier, those initial check calls would
	 * fire them and at once clear the "applied to all" state.
	 */
	private void loadSettings()
	{
		RensavelApplication app = (RensavelApplication) context.getApplicationContext();

		LocationProvider lp = app.getLocationProvider();
		UserSettingModel uup = app.getUupProvider().getUserSettings();

		initLocationSettings(uup, lp);
		applyUnitSettings(uup);
		applySettingsState(uup, lp);

		bindClickListeners();
	}

	private void hideLocationSection()
	{
		preferredSection.setVisibility(View.GONE);
	}

	private void bindClickListeners()
	{
		backButton.setOnClickListener(backClickListener);
		doneButton.setOnClickListener(backClickListener);
		psaLabel.setOnClickListener(psaClickListener);
		settingsLabel.setOnClickListener(settingsClickListener);
	}

	/**
	 * If a group's checked id is anything other than the Fahrenheit or Imperial button, including
	 * no selection, it is saved as Celsius or Metric.
	 */
	final void saveCurrentSettings()
	{
		savePsaSettings(locationCheckBox.isChecked(), psaAppliedCheckBox.isChecked());
		Temperature temp = 
				temperatureGroup.getCheckedRadioButtonId() == R.id.unit_king ? Temperature.Fahrenheit : Temperature.Celcius;
		Unit unit=
				unitGroup.getCheckedRadioButtonId() == R.id.unit_imp ? Unit.Imperial : Unit.Metric;
		saveUnitSettings(temp, unit, settingsAppliedCheckBox.isChecked());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature must run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Bundle bundle = getIntent().getExtras();
		// With no extras, location keeps its default of null and the title is left unchanged.
		if (bundle != null)
		{
			String locationModelString = bundle.getString("LocationModel");
			if (locationModelString != null)
			{
				location = JsonUtils.fromJson(locationModelString, LocationModel.class);
			}
			else
			{
				location = null;
			}
		}

		setContentView(R.layout.settings);

		if (location != null)
		{
			((TextViewEx) findViewById(R.id.title)).setText(location.getName());
		}

		// Must be assigned before loadSettings, which calls context.getApplicationContext().
		context = this;

		backButton = findViewById(R.id.back_button);
		doneButton = findViewById(R.id.done_button);
		preferredSection = findViewById(R.id.preferred_units_section);
		locationCheckBox = (CheckBox)preferredSection.findViewById(R.id.get_watches_checkbox);
		View psaSection = findViewById(R.id.get_watches_section);
		View settingsSection = findViewById(R.id.apply_settings_section);
		psaAppliedCheckBox = (CheckBox) psaSection.findViewById(R.id.checkbox);
		psaLabel = (TextViewEx) psaSection.findViewById(R.id.label);
		settingsAppliedCheckBox = (CheckBox) settingsSection.findViewById(R.id.checkbox);
		settingsLabel = (TextViewEx) settingsSection.findViewById(R.id.label);
		temperatureGroup = (RadioGroup) findViewById(R.id.temperature_unit);

		unitGroup = (RadioGroup) findViewById(R.id.measurement_unit);

		loadSettings();

		overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Saves when the screen is paused but not finishing, for example when another screen
		// covers it.
		if (!isFinishing())
			saveCurrentSettings();
	}

	/**
	 * Writes this location's own units first. With all set, it overwrites the general and
	 * follow-me defaults and every stored location, then saves the list. Otherwise a follow-me
	 * location changes only the follow-me defaults, and any other location is stored through
	 * updateLocation. After that it saves the user settings, invalidates the weather data, starts
	 * a sync task and broadcasts a settings-changed action.
	 */
	public void saveUnitSettings(Temperature temp, Unit unit, boolean all)
	{
		RensavelApplication app = (RensavelApplication) context.getApplicationContext();
		SettingsRepository sp = app.getUupProvider();
		LocationProvider lp = app.getLocationProvider();

		UserSettingModel uup = sp.getUserSettings();

		location.setPreferredTempUnit(temp);
		location.setPreferredSystemUnit(unit);
		uup.setSettingsAppliedToAll(all);

		if (all)
		{
			uup.setTemperatureUnit(temp);
			uup.setSystemUnit(unit);
			uup.setFollowMeTemperatureUnit(temp);
			uup.setFollowMeSystemUnit(unit);

			// The location field was already updated above. The stored list entries are separate
			// objects and are updated here one by one.
			List<LocationModel> locations = lp.getLocations();
			for(LocationModel lm : locations)
			{
				lm.setPreferredTempUnit(temp);
				lm.setPreferredSystemUnit(unit);
			}

			lp.saveLocations(locations);
		}
		else
		{
			if (location.isFollowMe())
			{
				uup.setFollowMeTemperatureUnit(temp);
				uup.setFollowMeSystemUnit(unit);
			}
			else
			{
				lp.updateLocation(location);
			}
		}

		sp.saveUserSettings(uup);

		app.getWeatherDataManager().invalidate();

		SettingsSyncTask task = new SettingsSyncTask(app);
		task.execute(null, null, null);

		Intent intent = new Intent("com.rensavel.WeatherEyeAndroid.phone.widget.WidgetProvider.SETTINGS_CHANGED");
		sendBroadcast(intent);
	}

	public void savePsaSettings(boolean locationState, boolean psaSettingsAppliedToAll)
	{
		// Do not save if locationSpecific is false
		if (!locationSpecific)
			return;

		RensavelApplication app = (RensavelApplication) context.getApplicationContext();
		SettingsRepository sp = app.getUupProvider();

		UserSettingModel uup = sp.getUserSettings();

		uup.setPsaAppliedToAll(psaSettingsAppliedToAll);

		sp.saveUserSettings(uup);

		NotificationHelper.setPsaEnabled(context, location, locationState, psaSettingsAppliedToAll);
	}

	@Override
	public Context getContext()
	{
		return context;
	}

	@Override
	public String getScreenName()
	{
		return SettingsScreen.class.getSimpleName();
	}

	@Override
	public void onResult(Bundle bundle) {

	}

	@Override
	public void exit() {
		this.finish();
		overridePendingTransition(0, android.R.anim.slide_out_right);
	}

	/**
	 * Packs a SettingsChanged flag and the updated location as JSON into the event posted on
	 * EventBus2.
	 */
	public void notifySettingsChanged() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("SettingsChanged", true);
		bundle.putString("LocationModel", JsonUtils.toJson(location));
		AnalyticsEvent e = new AnalyticsEvent(this, "BackPressed");
		e.setExtras(bundle);
		EventBus2.post(e);
	}

	/**
	 * super.onBackPressed is not called, so the default finish does not happen here. The method
	 * saves and posts the event instead.
	 */
	@Override
	public void onBackPressed() {
		saveCurrentSettings();
		notifySettingsChanged();
	}
}
