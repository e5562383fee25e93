/*
 * Supplies a widget preview with hourly forecast values, a background drawable and setting flags,
 * taken from a WidgetDataModel and an ObservableSettingsModel. Every hourly getter goes through
 * getHourlyModel, which picks an entry by hours from now and returns null when data is missing or
 * too short. Each getter then applies its own fallback. Boolean settings read as true when the
 * setting is absent.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

import android.content.Context;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel;
import com.rensavel.android.features.widget.model.WidgetDataModel;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.unified.common.UiUtils;
import com.rensavel.weathereyeandroid.unified.widget.model.ObservableSettingsModel;
import com.rensavel.weathereyeandroid.unified.widget.model.SettingModel;

import java.util.List;

public class WidgetPreviewBindingModel {

	private Context context;
	private LocationModel locationModel;
	private ObservableSettingsModel settings;
	private WidgetDataModel widgetDataModel;

	public WidgetPreviewBindingModel(Context context, LocationModel locationModel, ObservableSettingsModel settings, WidgetDataModel widgetDataModel)
	{
		this.context = context;
		this.locationModel = locationModel;
		this.settings = settings;
		this.widgetDataModel = widgetDataModel;
	}

	/**
	 * The index is hours from now, so 0 is the first entry. A 3-entry list gives null for hour 3
	 * or later, and so does a missing data model or list.
	 */
	private HourlyViewModel getHourlyModel(int relativeHour)
	{
		if (widgetDataModel == null)
		{
			return null;
		}
		List<HourlyViewModel> viewModels = widgetDataModel.getHourlyViewModels();
		if (viewModels == null || viewModels.size() <= relativeHour)
		{
			return null;
		}
		else
		{
			return viewModels.get(relativeHour);
		}
	}

	/**
	 * Falls back to a fixed large icon so the preview always gets a drawable id, even without
	 * data.
	 */
	public int iconResource(int hourFromNow)
	{
		HourlyViewModel viewModel = getHourlyModel(hourFromNow);
		if (viewModel == null)
		{
			return R.drawable.wxicon_1_big;
		}
		else
		{
			return viewModel.getIconResource();
		}
	}

	public String period(int hourFromNow)
	{
		HourlyViewModel viewModel = getHourlyModel(hourFromNow);
		if (viewModel != null)
		{
			return viewModel.getPeriod();
		}
		return null;
	}

	public String temperature(int hourFromNow)
	{
		HourlyViewModel viewModel = getHourlyModel(hourFromNow);
		if (viewModel != null)
		{
			return viewModel.getTemperature();
		}
		return null;
	}

	/**
	 * An absent clock setting counts as shown; only a stored false value hides the clock.
	 */
	public boolean isClockVisible() {
		SettingModel setting = settings.getBooleanSetting("clock");
		return setting == null || setting.getValue();
	}

	/**
	 * Uses the weather-type background only when the data model, its current weather and an
	 * enabled wxBackground setting are all present; any other case gets the clear-day drawable.
	 */
	public int getBackground()
	{
		SettingModel backgroundSetting = settings.getBooleanSetting("wxBackground");

		if (widgetDataModel != null &&
				widgetDataModel.getCurrentWeather() != null &&
						backgroundSetting != null && backgroundSetting.getValue()) {
			return UiUtils.getWeatherBackground(context, widgetDataModel.getCurrentWeather().getWeatherType());
		}
		else
		{
			return R.drawable.bg_dynamicwx_clearday;
		}
	}

	public ObservableSettingsModel getSettings() {
		return settings;
	}

	public WidgetDataModel getData()
	{
		return widgetDataModel;
	}

	public LocationModel getLocation() {
		return locationModel;
	}

	public boolean getBooleanValue(String name)
	{
		SettingModel setting = settings.getBooleanSetting(name);
		return setting == null || setting.getValue();
	}

	public boolean getShouldShowWarning()
	{
		return (widgetDataModel.getAlertViewModel() != null);
	}
}
