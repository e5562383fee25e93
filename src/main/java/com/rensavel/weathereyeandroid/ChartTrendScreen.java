/*
 * Shows a long-term forecast for one city as two swappable charts, one for temperature highs and
 * lows and one for precipitation, plus an info box for the selected precipitation period. onCreate
 * reads the city from the intent extras and the unit preferences, wires the buttons and radio
 * groups, and starts a DataLoadTask for the chart type in use. refreshChart copies the shared
 * periods array into the chart view and converts units when the right-hand selector is chosen.
 * onResume checks that the shown city is still valid, otherwise it finishes or restarts
 * StartupScreen; it also registers a content observer and redraws if a unit preference changed
 * meanwhile. onPause unregisters the observer and cancels loadTask.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.Locale;

public class ChartTrendScreen extends Activity {
	/**
	 * 0 when the default locale's ISO 639-2 language is French ("fra" or "fre"), otherwise 1; it
	 * decides the word order of period labels and the language of the city name, and RetainedState
	 * carries it across configuration changes.
	 */
	private int language;
	/**
	 * True shows temperatures as received; false passes each one through
	 * MapStateStore.convertTemp. Read from "tempSelectorLeftSelected" with a default of true.
	 */
	private boolean tempLeftSelected;
	/**
	 * True shows rain and snow values as received, in mm and cm; false shows converted or
	 * looked-up values in inches. Read from "systemSelectorLeftSelected" with a default of true.
	 */
	private boolean systemLeftSelected;
	/**
	 * Set in onPause and cleared at the end of onResume, so an ad is requested only on a resume
	 * that follows a pause, never on the first resume after creation.
	 */
	private boolean pendingReload;

	/**
	 * Child 0 is shown while a chart is redrawn and child 1 shows the chart; onCreate starts a
	 * load only while it holds at most one child.
	 */
	ViewSwitcher chartSwitcher;
	/**
	 * Each radio child is tagged with its ChartType, and onResume and onSaveInstanceState read
	 * that tag back to learn the current chart.
	 */
	RadioGroup chartTypeGroup;
	RadioGroup dayNightGroup;
	City city;
	ChartConfig dataLoader;
	private SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	Typeface typeface;
	/**
	 * Forecast periods, indexed like the chart's period views; null means no data, and any entry
	 * may be null, so every reader checks both before using them.
	 */
	LongTermPeriod[] periods;
	View rootView;
	/**
	 * Assigned by requestAd, paused in onPause and destroyed in onDestroy.
	 */
	private AdController adView;
	/**
	 * Registered in onResume only when a city exists, then unregistered and set to null in
	 * onPause, so each resume registers a fresh observer.
	 */
	private CityObserver cityObserver = null;
	private Handler handler = new Handler();
	/**
	 * Cancelled and cleared in onPause, so no load keeps running while the screen is paused.
	 */
	LoadTask loadTask;
	
	private View.OnClickListener optionClickListener = new OptionClickListener(this);
	private View.OnClickListener dashboardClickListener = new DashboardClickListener(this);
	View.OnClickListener chartClickListener = new ChartClickListener(this);
	private RadioGroup.OnCheckedChangeListener chartTypeChangeListener = new ChartTypeChangeListener(this);
	private RadioGroup.OnCheckedChangeListener dayNightChangeListener = new DayNightChangeListener(this);
	
	/**
	 * These arrays are indexed by ChartType.ordinal(), so their order must match the enum;
	 * refreshChart casts the view at each scroll id to the matching chart class.
	 */
	static final int[] chartLayouts = { R.layout.chart_trend_temperature, R.layout.chart_trend_pop };
	static final int[] scrollViewIds = { R.id.hsv_charttrend_temperature, R.id.hsv_charttrend_pop };
	private static final int[] typeRadioIds = { R.id.rb_charttrend_type_temp, R.id.rb_charttrend_type_pop };
	
	/**
	 * Fixed period key that requestAd passes to every AdHelper call.
	 */
	public static String getDefaultPeriod() {
		return "14day";
	}
	
	/**
	 * Fills the info box for precipitation period periodNum: condition icon, rain and snow amounts
	 * with units, and a period label. periodNum must be a valid index into periods. A null periods
	 * array or a null entry greys out every field and shows the not-available label.
	 */
	private void updatePopInfo(int periodNum) {
		LongTermPeriod period = (periods != null) ? (periods[periodNum]) : null;
		
		Resources resources = getResources();
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.trendpop_info);
		// The day/night radio picks which icon code is shown, so this must be re-run when that
		// radio changes.
		boolean dayMode = dayNightGroup.getCheckedRadioButtonId() == R.id.rb_charttrend_day;

		if (period != null) {
			String iconCode = dayMode ? period.getDayIconCode() : period.getNightIconCode();
			Weekday weekday = period.getWeekday();
			Integer periodNumber = period.getPeriodNumber();
			PeriodType periodType = period.getPeriodType();
			// A missing icon code, or one not found in ConditionLookup.infoByCode, falls back to
			// the default icon drawable.
			ConditionInfo conditionInfo = (iconCode != null)
					           ? ConditionLookup.infoByCode.get(iconCode)
			                   : null;
			if (conditionInfo != null)
				((ImageView)relativeLayout.findViewById(R.id.iv_chartperiodinfo_pop)).setImageResource(conditionInfo.iconResId);
			else
				((ImageView)relativeLayout.findViewById(R.id.iv_chartperiodinfo_pop)).setImageResource(R.drawable.icontwentyseven);
			
			String rainAmount = period.getRainAmount();
			TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_rain);
			// A null amount or the string "0" counts as no rain and shows a grey dash with the
			// unit hidden. Otherwise, with the right-hand selector the amount is used as a key
			// into ConditionLookup.rainByCode and the unit reads inches; with the left one the raw
			// value and "mm" are shown.
			if((rainAmount != null)&&(!rainAmount.equalsIgnoreCase("0"))) {
				textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_rain, 0, 0, 0);
				textView.setTextColor(resources.getColor(android.R.color.white));
				textView.setText((!systemLeftSelected) 
	 					 ? ConditionLookup.rainByCode.get(rainAmount)
	 					 : rainAmount);
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_rainunit)).setText((systemLeftSelected)?"mm": resources.getString(R.string.inches));
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_rainunit)).setVisibility(View.VISIBLE);
			}
			else {
				textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_rain_grey, 0, 0, 0);
				textView.setTextColor(resources.getColor(android.R.color.darker_gray));				
				textView.setText("-");
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_rainunit)).setVisibility(View.INVISIBLE);
			}
				
			String snowAmount = period.getSnowAmount();
			textView = (TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_snow);
			// Same rule as rain, but with ConditionLookup.snowByCode and "cm" for the left-hand
			// system.
			if((snowAmount != null)&&(!snowAmount.equalsIgnoreCase("0"))) {
				textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_snow, 0, 0, 0);
				textView.setTextColor(resources.getColor(android.R.color.white));
				textView.setText((!systemLeftSelected) 
		 					 ? ConditionLookup.snowByCode.get(snowAmount)
		 					 : snowAmount);
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_snowunit)).setText((systemLeftSelected)?"cm":resources.getString(R.string.inches));
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_snowunit)).setVisibility(View.VISIBLE);
			}
			else {
				textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_snow_grey, 0, 0, 0);
				textView.setTextColor(resources.getColor(android.R.color.darker_gray));				
				textView.setText("-");
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_snowunit)).setVisibility(View.INVISIBLE);
			}
				
			// A label is built only when weekday, number and type are all known. With weekday name
			// W, number 3 and type name T, language 0 gives "W 3 T" and language 1 gives "W, T 3".
			if (weekday != Weekday.Unknown && periodNumber != null && periodType != PeriodType.Unknown) {
				String info;
				if (language == 0) {
					info = new StringBuilder(resources.getString(weekday.getNameResId())).append(' ')
						    .append(periodNumber).append(' ').append(resources.getString(periodType.getNameResId())).toString();
				} else {
					info = new StringBuilder(resources.getString(weekday.getNameResId())).append(", ")
						    .append(resources.getString(periodType.getNameResId())).append(' ').append(periodNumber).toString();
				}
				((TextView) relativeLayout.findViewById(R.id.tv_chartpopperiodinfo_period)).setText(info);
			} else {
				((TextView) relativeLayout.findViewById(R.id.tv_chartpopperiodinfo_period)).setText(R.string.not_available);
			}
		} else {
			((ImageView)relativeLayout.findViewById(R.id.iv_chartperiodinfo_pop)).setImageResource(R.drawable.icontwentyseven);
			
			TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_rain);
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_rain_grey, 0, 0, 0);
			textView.setTextColor(resources.getColor(android.R.color.darker_gray));				
			textView.setText("-");
			((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_rainunit)).setVisibility(View.INVISIBLE);
			
			textView = (TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_snow);
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_snow_grey, 0, 0, 0);
			textView.setTextColor(resources.getColor(android.R.color.darker_gray));				
			textView.setText("-");
			((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_snowunit)).setVisibility(View.INVISIBLE);
			
			((TextView) relativeLayout.findViewById(R.id.tv_chartpopperiodinfo_period)).setText(R.string.not_available);
		}
	}

	// Scrolls the chart so that the given period is centered on screen
	void scrollToPeriod(ChartType chartType, int periodIndex) {
		// The offset works from on-screen coordinates, so it is relative to the current scroll.
		// For example, a screen 480 wide (half 240) and a period 100 wide (half 50) with its left
		// edge at x=400 scroll by 400-240+50=210, leaving its center at 240. The period view must
		// already be laid out, or its width reads 0.
		int halfScreenWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
		LinearLayout periodLayout = (LinearLayout) rootView.findViewById(chartType.getPeriodViewId(periodIndex));
		int halfPeriodWidth = periodLayout.getWidth() / 2;
		int[] location = new int[2];
		periodLayout.getLocationOnScreen(location);
		((HorizontalScrollView) rootView.findViewById(scrollViewIds[chartType.ordinal()])).smoothScrollBy(location[0] - halfScreenWidth + halfPeriodWidth, 0);
	}

	// Updates the condition icon of the selected pop period
	void updatePopIcon(boolean dayMode) {
		int popCount = ChartType.Pop.getCount();
		// Only the first selected precipitation period is updated, and only its icon changes. If
		// no period view is selected, nothing changes.
		for (int i = 0; i < popCount; ++i) {
			if (findViewById(ChartType.Pop.getPeriodViewId(i)).isSelected()) {
				LongTermPeriod period = (periods != null) ? (periods[i]) : null;
				RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.trendpop_info);
				if (period != null) {
					String iconCode = dayMode ? period.getDayIconCode() : period.getNightIconCode();
					ConditionInfo conditionInfo = (iconCode != null)
							? ConditionLookup.infoByCode.get(iconCode)
							: null;
					if (conditionInfo != null)
						((ImageView)relativeLayout.findViewById(R.id.iv_chartperiodinfo_pop)).setImageResource(conditionInfo.iconResId);
					else
						((ImageView)relativeLayout.findViewById(R.id.iv_chartperiodinfo_pop)).setImageResource(R.drawable.icontwentyseven);
				} else {
					((ImageView)relativeLayout.findViewById(R.id.iv_chartperiodinfo_pop)).setImageResource(R.drawable.icontwentyseven);
				}
				break;
			}
		}
	}

	/**
	 * Builds parallel arrays of length chartType.getCount() from periods and hands them to the
	 * chart view. periods must have at least that many entries. A null entry puts null into every
	 * array at that index.
	 */
	private void refreshChart(ChartType chartType) {
		int periodCount = chartType.getCount();
		HorizontalScrollView scrollView = (HorizontalScrollView) rootView.findViewById(scrollViewIds[chartType.ordinal()]);
		if (periods != null) {
			Weekday weekdays[] = new Weekday[periodCount];
			Integer periodNumbers[] = new Integer[periodCount];

			switch (chartType) {
				case Temp:
					String iconCodes[] = new String[periodCount];
					Integer highTemps[] = new Integer[periodCount];
					Integer lowTemps[] = new Integer[periodCount];
					for (int i = 0; i < periodCount; ++i) {
						if (periods[i] != null) {
							weekdays[i] = periods[i].getWeekday();
							periodNumbers[i] = periods[i].getPeriodNumber();
							// The temperature chart always uses the day icon code, whatever the
							// day/night radio says.
							iconCodes[i] = periods[i].getDayIconCode();
							
							Integer tempHigh = periods[i].getHighTemp();
							Integer tempLow  = periods[i].getLowTemp();
							
							// Each temperature is converted only when the right-hand temperature
							// selector is chosen; a missing value stays null instead of being
							// converted.
							if(tempHigh != null)
								highTemps[i] = tempLeftSelected ? tempHigh : MapStateStore.convertTemp(tempHigh);
							else
								highTemps[i] = null;
							if(tempLow != null)
								lowTemps[i] = tempLeftSelected ? tempLow : MapStateStore.convertTemp(tempLow);
							else
								lowTemps[i] = null;
							
						} else {
							weekdays[i] = null;
							periodNumbers[i] = null;
							iconCodes[i] = null;
							highTemps[i] = null;
							lowTemps[i] = null;
						}
					}
					((TrendTemperatureChart) scrollView).setForecast(weekdays, periodNumbers, iconCodes, highTemps, lowTemps);
					break;

				case Pop:
					Integer dayPops[] = new Integer[periodCount];
					Integer nightPops[] = new Integer[periodCount];
					Double dayRains[] = new Double[periodCount];
					Double nightRains[] = new Double[periodCount];
					for (int i = 0; i < periodCount; ++i) {
						if (periods[i] != null) {
							weekdays[i] = periods[i].getWeekday();
							periodNumbers[i] = periods[i].getPeriodNumber();
							dayPops[i] = periods[i].getDayPop();
							nightPops[i] = periods[i].getNightPop();
							
							Double rainDay = periods[i].getDayLevel();
							Double RainNight = periods[i].getNightLevel();
							
							// Day and night levels use separate converters; a null level stays
							// null.
							if(rainDay != null)
								dayRains[i] = (systemLeftSelected) ? rainDay : MapStateStore.convertDayLevel(rainDay);
							else
								dayRains[i] = null;
							if(RainNight != null)
								nightRains[i] = systemLeftSelected ? RainNight : MapStateStore.convertNightLevel(RainNight);
							else
								nightRains[i] = null;	
							
							
						}
						else {
							weekdays[i] = null;
							periodNumbers[i] = null;
							dayPops[i] = null;
							nightPops[i] = null;
							dayRains[i] = null;
							nightRains[i] = null;

						}
					}
					((TrendPopChart) scrollView).setForecast(weekdays, periodNumbers, dayPops, nightPops, dayRains, nightRains, systemLeftSelected, dayNightGroup.getCheckedRadioButtonId() == R.id.rb_charttrend_day);
					break;
			}
		} else {
			// With no data, the temperature chart is reset, while the precipitation chart only
			// follows the day/night radio.
			switch (chartType) {
				case Temp:
					((TrendTemperatureChart) scrollView).reset();
					break;

				case Pop:
					((TrendPopChart) scrollView).setDayMode(dayNightGroup.getCheckedRadioButtonId() == R.id.rb_charttrend_day);
					break;
			}
		}
	}

	/**
	 * Applies the screen's typeface to a chart type's legends, info box and chart view; that
	 * chart's layout must already be in rootView.
	 */
	void applyTypeface(ChartType chartType) {
		View chartView = rootView.findViewById(scrollViewIds[chartType.ordinal()]);
		switch (chartType) {
			case Temp:
				((TextView) rootView.findViewById(R.id.tv_charttrendtemperature_low_legend)).setTypeface(typeface);
				((TextView) rootView.findViewById(R.id.tv_charttrendtemperature_high_legend)).setTypeface(typeface);
				((TrendTemperatureChart) chartView).setTypeface(typeface);
				break;

			case Pop:
				RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.trendpop_info);
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_rain)).setTypeface(typeface);
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_rainunit)).setTypeface(typeface);
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_snow)).setTypeface(typeface);
				((TextView) relativeLayout.findViewById(R.id.tv_chartperiodinfo_snowunit)).setTypeface(typeface);
				((TextView) relativeLayout.findViewById(R.id.tv_chartpopperiodinfo_period)).setTypeface(typeface);
				((TrendPopChart) chartView).setTypeface(typeface);
				break;
		}
	}

	// Initializes the chart and attaches the period click listener if none is set yet
	void setupChart(ChartType chartType) {
		View chartView = rootView.findViewById(scrollViewIds[chartType.ordinal()]);
		switch (chartType) {
			case Temp:
				((TrendTemperatureChart) chartView).initChart();
				// Checking first keeps any listener set earlier instead of replacing it when setup
				// runs again.
				if (!((TrendTemperatureChart) chartView).hasPeriodClickListener())
					((TrendTemperatureChart) chartView).setPeriodClickListener(chartClickListener);
				break;

			case Pop:
				((TrendPopChart) chartView).initChart();
				if (!((TrendPopChart) chartView).hasPeriodClickListener())
					((TrendPopChart) chartView).setPeriodClickListener(chartClickListener);
				break;
		}
	}

	final void requestAd() {
		// Impression counting happens only when ads are enabled. A stored count of 4 becomes 5 and
		// is committed before the controller is built.
		if(!AdHelper.isAdDisabled(this)) {
			preferencesEditor.putInt("impressionCount", preferences.getInt("impressionCount", 0) + 1);
			preferencesEditor.commit();
			
			// A null controller means nothing is loaded. AdHelper.useNewRequest picks the request
			// form that includes the controller's ad id.
			if((adView = AdHelper.createAdController(this, dataLoader, city, getDefaultPeriod())) != null) {
				if(AdHelper.useNewRequest)
					adView.load(AdHelper.createAdRequest (this, dataLoader,getDefaultPeriod(), adView.getAdId()));
				else
					adView.load(AdHelper.createAdRequest(this,dataLoader,getDefaultPeriod()));
			}
		}
		else
			AdHelper.showAdUnavailable(this);
	}

	@Override
	public void onBackPressed() {
		// Setting RESULT_OK before the default back handling lets the caller see this screen as
		// closed normally.
		setResult(RESULT_OK);
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// State handed over by the previous instance across a configuration change; a changed
		// language restarts the flow at StartupScreen with the same city, clearing activities
		// above it.
		RetainedState retainedState = (RetainedState)getLastNonConfigurationInstance();
		language = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1;
		if((retainedState != null)&&(retainedState.getLanguage() != language)) {
			Intent intent = new Intent(this, StartupScreen.class);
			City cityIntent = retainedState.getCity();
			if(cityIntent != null) 
				intent.putExtra("CITY", cityIntent);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		// Layout, city and preferences are set up after the language check so the screen builds
		// from the current extras.
		setContentView(R.layout.chart_trend_screen);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) city =(City)bundle.getParcelable("CITY");
		preferences = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		// Font asset shared by the radio buttons, city name, legends and info box.
		typeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");
		
		// get Temperature selector preference information
		tempLeftSelected = preferences.getBoolean("tempSelectorLeftSelected", true);
		// get System selector preference information
		systemLeftSelected = preferences.getBoolean("systemSelectorLeftSelected", true);
		Button btnView = (Button)findViewById(R.id.btn_charttrend_option);
		btnView.setOnClickListener(optionClickListener);
		
		btnView = (Button)findViewById(R.id.btn_charttrend_dashboard);
		btnView.setOnClickListener(dashboardClickListener);
		
		dataLoader=ChartConfig.create(language, this);
		chartSwitcher = (ViewSwitcher) findViewById(R.id.charttrend_switcher);

		chartTypeGroup = (RadioGroup) findViewById(R.id.rg_charttrend_type);
		final int radioCount = chartTypeGroup.getChildCount();
		for (int i = 0; i < radioCount; ++i) {
			CompoundButton radioButton = (CompoundButton) chartTypeGroup.getChildAt(i);
			// Tags radio buttons by position, so their order in the layout must match
			// ChartType.fromIndex.
			radioButton.setTag(ChartType.fromIndex(i));
			radioButton.setTypeface(typeface);
		}
		dayNightGroup = (RadioGroup) findViewById(R.id.rg_charttrend_day_night);
		TextView textView = (TextView) findViewById(R.id.tv_charttrend_city_name);
		textView.setTypeface(typeface);
		String postalCodeStr;
		if(city != null) {
			textView.setText(city.getNameForLanguage(language));
		} else {
			textView.setText(getResources().getString(R.string.not_available));
		}
		
		if (city != null) {			
			// A city flagged as from the database gets the GPS marker; others get no drawable.
			if(city.isFromDatabase()){
				textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.location_gps_small), null, null, null);
			}else{
				textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
			
			if(city.hasPostalCode()){
				ImageView imageView = (ImageView) findViewById(R.id.iv_footer_pointcast);
				imageView.setBackgroundResource(R.drawable.location_small_pointcast);
			}
			else{
				ImageView imageView = (ImageView) findViewById(R.id.iv_footer_pointcast);
				imageView.setBackgroundResource(0);
			}
			
			TextView postcodeTx = (TextView) findViewById(R.id.txt_postal_code);
			postalCodeStr = city.getFormattedPostalCode();
			// With a postal code, the name is smaller (16) and top-aligned with the code shown
			// below it; without one it is 18 and centered, and the code view is gone.
			if (postalCodeStr != null && postalCodeStr.length() > 0){
				textView.setTextSize(16);
				textView.setGravity(Gravity.TOP);
				postcodeTx.setText(postalCodeStr);
				postcodeTx.setVisibility(TextView.VISIBLE);
			}
			else{
				textView.setTextSize(18);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				postcodeTx.setVisibility(TextView.GONE);			
			}
		}
		ChartType chartType = ChartType.fromIndex(0);
		if (savedInstanceState != null) {
			// Restores the saved chart type and checks its radio before listeners are attached,
			// then removes the key so it is read only once.
			chartType = ChartType.fromIndex(savedInstanceState.getInt("chartType", 0));
			chartTypeGroup.check(typeRadioIds[chartType.ordinal()]);
			savedInstanceState.remove("chartType");
		}
		
		// Loads only while the switcher holds at most one child, so a chart that is already in
		// place is not loaded again.
		if (chartSwitcher.getChildCount() <= 1) {
			new DataLoadTask(this, chartType).execute(new Void[] { null });
		}
	}

	@Override
	protected void onDestroy() {
		if(adView != null)
			adView.destroy();
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Marks that the next onResume should request an ad.
		pendingReload = true;
		
		if (adView != null) adView.pause();

		ContentResolver c = getContentResolver();
		if (cityObserver != null) {
			c.unregisterContentObserver(cityObserver);
			cityObserver = null;
		}
		
		if (loadTask != null) {
			// Cancels with interrupt and drops the reference so a finished or paused screen gets
			// no late results.
			loadTask.cancel(true);
			loadTask = null;
		}
	}
	
	@Override
	protected void onResume() {
		boolean canRun = true;
		// -1 means no roaming city is stored.
		int roamingCityId = preferences.getInt("ROAMINGCITY", -1);
		
		if(city != null && city.isFromDatabase()){	
			// A database city with no roaming city set is kept only if its row still exists as a
			// MANUAL city. In that case its database flag and GPS marker are cleared; otherwise
			// the screen finishes.
			if (roamingCityId < 0){
				if (City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) == null) { // gps-based city have been erased
					// With no manual cities left, RESULT_OK goes back to the caller; otherwise
					// StartupScreen restarts with no city.
					if(WeatherEyeContentProvider.countManualCities(this) <= 0) {
						// no manually entered city are present, 
						setResult(RESULT_OK);
					}
					else {
						// switch to StartupScreen with city == null
						Intent intent = new Intent(this, StartupScreen.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
					finish();
					canRun = false;
				}
				else {
					city.clearFromDatabase();
					((TextView) findViewById(R.id.tv_charttrend_city_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
			}
			else {
				// A roaming city different from the shown one restarts StartupScreen with it; if
				// it cannot be loaded, this screen stays.
				if (city.getRowId() != roamingCityId) {
					City cityIntent= City.loadById(this, roamingCityId);
					if ( cityIntent != null) {				
						Intent intent = new Intent(this, StartupScreen.class);
						intent.putExtra("CITY", cityIntent);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						canRun = false;
					}
				}
			}
		} else if(city == null || City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) == null) {// no city, or manual city had been erased
			if(WeatherEyeContentProvider.countManualCities(this) <= 0 && (roamingCityId < 0)) {
				// no manually entered city are present, 
				setResult(RESULT_OK);
			}
			else {
				// switch to StartupScreen with city == null
				Intent intent = new Intent(this, StartupScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			finish();
			canRun = false;
		}
		
		if (canRun) {
			if(city != null)
			{
				int cityId = city.getRowId();
				ContentResolver c = getContentResolver();
				cityObserver = new CityObserver(this, handler);
				// Watches only this city's row URI (descendants excluded), so changes to that city
				// reach CityObserver on the handler.
				c.registerContentObserver(ContentUris.withAppendedId(CityUris.CITY_URI, cityId), false, cityObserver);
			}
			
			// Clear the stored ad page value
			preferencesEditor.putString("adPageValue", "");
			preferencesEditor.commit();
			
			// The checked radio's tag gives the chart type in use.
			final ChartType chartType = (ChartType) chartTypeGroup.findViewById(chartTypeGroup.getCheckedRadioButtonId()).getTag();
			
			// Keeps the old unit flags and rereads the preferences. A redraw happens only when the
			// flag for the shown chart changed: for example, the Temp chart redraws when
			// tempLeftSelected goes from true to false, while a change to the precipitation unit
			// has no effect until that chart is shown.
			final boolean tempLeft = tempLeftSelected;
			tempLeftSelected = preferences.getBoolean("tempSelectorLeftSelected", true);
			final boolean systemLeft = systemLeftSelected;
			systemLeftSelected = preferences.getBoolean("systemSelectorLeftSelected", true);
			if(((chartType == ChartType.Temp)&&(tempLeftSelected != tempLeft))||
			   ((chartType == ChartType.Pop)&&(systemLeftSelected != systemLeft))) {
				// Disable chart type change while refreshing
				chartTypeGroup.setEnabled(false);
				// Switch to the first view of the ViewSwitcher
				chartSwitcher.setDisplayedChild(0);
				
				// update pop info box
				if(chartType == ChartType.Pop) {
					// Updates the info box for the selected period so its units match the new
					// preference.
					int popCount = ChartType.Pop.getCount();
					for(int i=0; i<popCount; ++i) {
						View popView = (View)findViewById(ChartType.Pop.getPeriodViewId(i));
						if(popView.isSelected()) {
							updatePopInfo(i);
							break;
						}
					}
				}
				
				refreshChart(chartType);
				// Switch to the second view of the ViewSwitcher
				chartSwitcher.setDisplayedChild(1);
				// Enable again chart type change
				chartTypeGroup.setEnabled(true);
			}							
			// Listeners are attached only after the saved chart type was restored in onCreate and
			// after any redraw, so those steps do not fire them.
			chartTypeGroup.setOnCheckedChangeListener(chartTypeChangeListener);
			dayNightGroup.setOnCheckedChangeListener(dayNightChangeListener);
		}
		// False on the first resume after creation, so ads are requested only after a pause.
		if(pendingReload)
			requestAd();
		
		pendingReload = false;
		
		super.onResume();
	}
	
	@Override
    public Object onRetainNonConfigurationInstance() {
		// Handing language and city to the next instance lets onCreate detect a language change.
		return new RetainedState(language, city);
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the checked chart's ordinal, which onCreate reads back from "chartType".
		outState.putInt("chartType", ((ChartType) chartTypeGroup.findViewById(chartTypeGroup.getCheckedRadioButtonId()).getTag()).ordinal());
	}
}
