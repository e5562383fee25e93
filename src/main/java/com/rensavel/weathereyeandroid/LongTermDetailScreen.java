/*
 * Shows a long-term forecast for one city as a graph of high and low temperatures across the
 * period columns in periodIds, with a five-label temperature axis and a panel describing the
 * selected period by day or night. onCreate reads the city, an optional ski report and a 1-based
 * starting period from the intent, reads the unit preferences, and wires up views and listeners.
 * onResume first checks the city against the stored manual and roaming city state, and may restart
 * StartupScreen or finish instead of continuing. On the normal path it registers content observers
 * for the city's row, starts ForecastFetchTask or rebinds after a unit change, records analytics
 * values in preferences and loads ads. bindPeriodDetails, updatePeriodSummary and
 * updateTemperatureScale all read the shared periodForecasts array together with tempCelsius,
 * metricWind and language, while onPause undoes the observer and task setup.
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
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.Locale;

/**
 * Activity whose views are all looked up by id from R.layout.long_term_detail_screen, so every
 * findViewById cast below assumes that layout's view types.
 */
public class LongTermDetailScreen extends Activity {
	
	/**
	 * Created in onResume only when ads are enabled, paused in onPause and destroyed in onDestroy;
	 * it stays null when AdHelper reports ads disabled.
	 */
	private AdController adHelper;
	Button dashboardButton;
	Button closeButton;
	
	/**
	 * Cancelled and set to null in onPause whenever non-null.
	 */
	ForecastLoadTask forecastLoadTask;
	SkiReportLoadTask skiReportLoadTask;
	City city;
	/**
	 * When non-null, onResume skips the city validation and the ski report observer, and analytics
	 * use the ski report values; onRetainNonConfigurationInstance keeps this report's city instead
	 * of city.
	 */
	SkiReportData skiReportData;
	/**
	 * 0 when the default locale's ISO3 language matches "fra" or "fre", otherwise 1; 0 selects
	 * French names and French word order in the footers.
	 */
	int language;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	Typeface typeface;
	RelativeLayout headerLayout;
	/**
	 * Both unit flags come from preferences in onCreate and are re-read in onResume; metricWind
	 * also chooses mm/cm versus inches for rain and snow.
	 */
	private boolean tempCelsius;
	private boolean metricWind;
	/**
	 * Zero-based index of the period to highlight, taken from the 1-based PERIOD_NUMBER extra and
	 * passed to ForecastFetchTask.
	 */
	private int periodIndex;
	int pendingPeriod;
	Warning[] warnings;
	RSSWarning[] rssWarnings;
	RSSWarning[] alertWarnings;
	/**
	 * Labels of the temperature axis, bottom to top; the array length sets how many steps the
	 * range in updateTemperatureScale is divided into.
	 */
	static final int[] scaleValueIds = {
		R.id.tv_scale_value_1,
		R.id.tv_scale_value_2,
		R.id.tv_scale_value_3,
		R.id.tv_scale_value_4,
		R.id.tv_scale_value_5
	};
	/**
	 * Column views of the graph; the length of this array is the period count used by
	 * getPeriodCount, updateTemperatureScale and the rebinding loop in onResume.
	 */
	static final int[] periodIds = {
		R.id.longterm_period_1,
		R.id.longterm_period_2,
		R.id.longterm_period_3,
		R.id.longterm_period_4,
		R.id.longterm_period_5,
		R.id.longterm_period_6,
		R.id.longterm_period_7,
		R.id.longterm_period_8,
		R.id.longterm_period_9,
		R.id.longterm_period_10,
		R.id.longterm_period_11,
		R.id.longterm_period_12,
		R.id.longterm_period_13,
		R.id.longterm_period_14
	};
	/**
	 * Indexed like periodIds; updateTemperatureScale reads every index below periodIds.length, so
	 * when non-null the array must be at least that long, while the two binding methods also
	 * accept a shorter array.
	 */
	LongTermPeriod[] periodForecasts;
	View separator1, separator2, separator3, separator4, separator5;
	LongTermDetailGraph graph;
	CompoundButton dayRadio;
	CompoundButton nightRadio;
	ViewSwitcher graphSwitcher;
	private RadioGroup dayNightGroup;
	ForecastLoader forecastLoader;
	
	private View.OnClickListener optionsClickListener = new OptionsClickListener(this);
	private View.OnClickListener dashboardClickListener = new DashboardClickListener(this);
	private View.OnClickListener closeClickListener = new CloseClickListener(this);
	View.OnClickListener menuClickListener = new MenuClickListener(this);	
	
	private View.OnClickListener warningClickListener = new WarningClickListener(this);	
	
	private RadioGroup.OnCheckedChangeListener dayNightChangeListener = new DayNightChangeListener(this);
	
	/**
	 * Three handlers: mainHandler delivers ForecastObserver callbacks, observerHandler delivers
	 * SkiReportObserver callbacks, and graphHandler is handed to the graph in setData.
	 */
	private Handler mainHandler = new Handler();
	private ForecastObserver forecastObserver = null;
	private Handler observerHandler = new Handler();
	private SkiReportObserver skiReportObserver = null;
	private final Handler graphHandler = new GraphHandler(this);
	
	public static int getPeriodCount() {
		return periodIds.length;
	}
	
	/**
	 * Returns -1 for any index outside the column list, e.g. 14 with the current fourteen ids,
	 * instead of throwing.
	 */
	public static int getPeriodId(int period) {
		if (period < 0 || period >= periodIds.length) {
			return -1;
		}
		return periodIds[period];
	}
	
	/**
	 * Fills the icon, condition name, daylight and precipitation probability for the day or night
	 * half of one period; a null forecast or a period past the array end falls back to
	 * placeholders. It expects a non-negative period.
	 */
	final void updatePeriodSummary(int period, boolean isDay) {
		Resources res = getResources();
		final LongTermPeriod forecast = (periodForecasts != null && period < periodForecasts.length) ? periodForecasts[period] : null;
		if (forecast != null) {
			String conditionKey = isDay ? forecast.getDayConditionCode() : forecast.getNightConditionCode();
			// The icon is null both when the forecast has no condition code and when the code has
			// no entry in conditionIcons; either case shows the fallback large icon and an empty
			// name.
			WeatherIcon icon = (conditionKey != null) ? ConditionDescriptorMap.conditionIcons.get(conditionKey) : null;
			if (icon != null) {
				((ImageView) findViewById(R.id.iv_icon_longtermdetail)).setImageResource(icon.largeIconResId);
				((TextView) findViewById(R.id.tv_longterm_condition)).setText((language == 0) ? icon.nameFr : icon.nameEn);
			} else {
				((ImageView) findViewById(R.id.iv_icon_longtermdetail)).setImageResource(R.drawable.icontwentyseven_large);
				((TextView) findViewById(R.id.tv_longterm_condition)).setText("");
			}
			// Daylight hours only apply to the day half, so night always shows "-", even when the
			// period has a daylight value.
			if (isDay) {
				Integer dayLength = forecast.getDaylightHours();
				if (dayLength != null) {
					((TextView) findViewById(R.id.tv_longterm_daylight)).setText(dayLength.toString() + res.getString(R.string.longterm_hour_abbreviation));
				} else {
					((TextView) findViewById(R.id.tv_longterm_daylight)).setText(R.string.not_available);
				}
			} else {
				((TextView) findViewById(R.id.tv_longterm_daylight)).setText("-");
			}
			// Precipitation probability follows the same day or night choice as the condition
			// code.
			Integer precipProbability = isDay ? forecast.getDayPop() : forecast.getNightPop();
			if (precipProbability != null) {
				((TextView) findViewById(R.id.tv_longterm_pop)).setText(precipProbability.toString() + "%");
			} else {
				((TextView) findViewById(R.id.tv_longterm_pop)).setText(R.string.not_available);
			}
		} else {
			((ImageView) findViewById(R.id.iv_icon_longtermdetail)).setImageResource(R.drawable.icontwentyseven_large);
			((TextView) findViewById(R.id.tv_longterm_condition)).setText("");
			if (isDay) {
				((TextView) findViewById(R.id.tv_longterm_daylight)).setText(R.string.not_available);
			} else {
				((TextView) findViewById(R.id.tv_longterm_daylight)).setText("-");
			}
			((TextView) findViewById(R.id.tv_longterm_pop)).setText(R.string.not_available);
		}
	}
	
	/**
	 * Fills the whole detail panel for one period, taking day or night from the current state of
	 * dayRadio and delegating the summary fields to updatePeriodSummary; temperatures follow
	 * tempCelsius, while wind, rain and snow follow metricWind.
	 */
	final void bindPeriodDetails(int period) {
		Resources res = getResources();
		final LongTermPeriod forecast = (periodForecasts != null && period < periodForecasts.length) ? periodForecasts[period] : null;
		if (forecast != null) {
			Weekday weekday = forecast.getWeekday();
			boolean isDay = dayRadio.isChecked();
			updatePeriodSummary(period, isDay);
			Integer minTemperature = forecast.getLowTemperature();
			TextView lowUnitLabel = (TextView) findViewById(R.id.tv_longterm_low_unit);
			if (minTemperature != null) {
				((TextView) findViewById(R.id.tv_longterm_low_temperature)).setText(tempCelsius ? minTemperature.toString() : UnitConverter.celsiusToFahrenheit(minTemperature).toString());
				lowUnitLabel.setText(tempCelsius ? "°C" : "°F");
				lowUnitLabel.setVisibility(View.VISIBLE);
			} else {
				((TextView) findViewById(R.id.tv_longterm_low_temperature)).setText(R.string.not_available);
				// The unit label is hidden rather than removed, so the layout keeps its place when
				// a value is missing.
				lowUnitLabel.setVisibility(View.INVISIBLE);
			}
			Integer maxTemperature = forecast.getHighTemperature();
			TextView highUnitLabel = (TextView) findViewById(R.id.tv_longterm_high_unit);
			if (maxTemperature != null) {
				((TextView) findViewById(R.id.tv_longterm_high_temperature)).setText(tempCelsius ? maxTemperature.toString() : UnitConverter.celsiusToFahrenheit(maxTemperature).toString());
				highUnitLabel.setText(tempCelsius ? "°C" : "°F");
				highUnitLabel.setVisibility(View.VISIBLE);
			} else {
				((TextView) findViewById(R.id.tv_longterm_high_temperature)).setText(R.string.not_available);
				highUnitLabel.setVisibility(View.INVISIBLE);
			}
			((TextView) findViewById(R.id.tv_longterm_weekday)).setText((weekday != Weekday.Unknown) ? weekday.getNameResId() : R.string.not_available);
			Integer feelsLike = forecast.getFeelsLike();
			if (feelsLike != null) {
				((TextView) findViewById(R.id.tv_longterm_feelslike)).setText("" + (tempCelsius ? feelsLike.toString() : UnitConverter.celsiusToFahrenheit(feelsLike).toString()) + "°");
			} else {
				((TextView) findViewById(R.id.tv_longterm_feelslike)).setText("-");
			}	
			String windDirection = forecast.getWindDirection();
			Integer windSpeed = forecast.getWindSpeed();
			TextView windTextView = (TextView) findViewById(R.id.tv_longterm_windspeed);
			// Wind is shown only when both direction and speed exist; a speed without a direction
			// is treated as missing.
			if (windDirection != null && windSpeed != null) {
				windTextView.setText(metricWind ? "" + windSpeed + "kmh" : "" + UnitConverter.kmhToMph(windSpeed) + "mph");
				// The arrow is cleared when the direction has no icon, so the previous period's
				// arrow does not stay on the view.
				if (ConditionDescriptorMap.windDirectionIcons.containsKey(windDirection)) {
					windTextView.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(ConditionDescriptorMap.windDirectionIcons.get(windDirection).intValue()), null, null, null);
				} else {
					windTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				((TextView) findViewById(R.id.tv_longterm_winddirection)).setText(language == 0 ? windDirection : ConditionDescriptorMap.windDirectionNames.get(windDirection));
			} else {
				windTextView.setText(R.string.not_available);
				windTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);				
				((TextView) findViewById(R.id.tv_longterm_winddirection)).setText("");
			}
			String rain = forecast.getRain();
			TextView rainUnitTextView = (TextView) findViewById(R.id.tv_longterm_rainunit);
			if (rain != null) {
				((TextView) findViewById(R.id.tv_longterm_rain)).setText(metricWind ? rain : ConditionDescriptorMap.rainInches.get(rain));
				rainUnitTextView.setText(metricWind ? "mm" : res.getString(R.string.inches));
				rainUnitTextView.setVisibility(View.VISIBLE);
			} else {
				((TextView) findViewById(R.id.tv_longterm_rain)).setText("-");
				rainUnitTextView.setVisibility(View.INVISIBLE);
			}
			String snow = forecast.getSnow();
			TextView snowUnitTextView = (TextView) findViewById(R.id.tv_longterm_snowunit);
			if (snow != null) {
				((TextView) findViewById(R.id.tv_longterm_snow)).setText(metricWind ? snow : ConditionDescriptorMap.snowInches.get(snow));
				snowUnitTextView.setText(metricWind ? "cm" : res.getString(R.string.inches));
				snowUnitTextView.setVisibility(View.VISIBLE);
			} else {
				((TextView) findViewById(R.id.tv_longterm_snow)).setText("-");
				snowUnitTextView.setVisibility(View.INVISIBLE);
			}
			
		} else {
			((TextView) findViewById(R.id.tv_longterm_low_temperature)).setText(R.string.not_available);
			((TextView) findViewById(R.id.tv_longterm_low_unit)).setVisibility(View.INVISIBLE);
			((TextView) findViewById(R.id.tv_longterm_high_temperature)).setText(R.string.not_available);
			((TextView) findViewById(R.id.tv_longterm_high_unit)).setVisibility(View.INVISIBLE);
			((TextView) findViewById(R.id.tv_longterm_weekday)).setText(R.string.not_available);
			((ImageView) findViewById(R.id.iv_icon_longtermdetail)).setImageResource(R.drawable.icontwentyseven_large);
			((TextView) findViewById(R.id.tv_longterm_condition)).setText("");
			((TextView) findViewById(R.id.tv_longterm_feelslike)).setText("-");
			
			((TextView) findViewById(R.id.tv_longterm_windspeed)).setText(R.string.not_available);
			((TextView) findViewById(R.id.tv_longterm_windspeed)).setCompoundDrawables(null, null, null, null);
			((TextView) findViewById(R.id.tv_longterm_winddirection)).setText("");
			// Same daylight rule as in updatePeriodSummary: "not available" for day and "-" for
			// night.
			if (dayRadio.isChecked()) {
				((TextView) findViewById(R.id.tv_longterm_daylight)).setText(R.string.not_available);
			} else {
				((TextView) findViewById(R.id.tv_longterm_daylight)).setText("-");
			}
			((TextView) findViewById(R.id.tv_longterm_pop)).setText(R.string.not_available);
			((TextView) findViewById(R.id.tv_longterm_rain)).setText("-");
			((TextView) findViewById(R.id.tv_longterm_rainunit)).setVisibility(View.INVISIBLE);
			((TextView) findViewById(R.id.tv_longterm_snow)).setText("-");
			((TextView) findViewById(R.id.tv_longterm_snowunit)).setVisibility(View.INVISIBLE);
		}
	}
	
	// Scrolls the graph so that the given period's column is centred on screen
	static void scrollToPeriod(LongTermDetailScreen screen, int period) {
		// Example: a 480-pixel display gives 240; a column 80 wide whose left edge is at x=600
		// scrolls by 600-240+40=400, moving its centre from 640 to 240.
		int halfScreenWidth = screen.getWindowManager().getDefaultDisplay().getWidth() / 2;
		// Period must be a valid index into periodIds; there is no range check here, unlike
		// getPeriodId.
		LinearLayout periodLayout = (LinearLayout) screen.findViewById(periodIds[period]);
		int halfPeriodWidth = periodLayout.getWidth() / 2;
		int[] location = new int[2];
		periodLayout.getLocationOnScreen(location);
		screen.graph.smoothScrollBy(location[0] - halfScreenWidth + halfPeriodWidth, 0);
	}
	
	static void selectPeriod(LongTermDetailScreen screen, int period) {
		// Other columns keep their selected state; onResume later rebinds the first selected
		// column it finds.
		screen.findViewById(periodIds[period]).setSelected(true);
	}
	
	final boolean hasSkiReport() {
		return this.skiReportData != null;
	}
	
	/**
	 * Writes every column's footer and derives the axis labels and the graph range from the highs
	 * and lows converted to the current temperature unit; onResume calls it again only when the
	 * temperature unit changed.
	 */
	final void updateTemperatureScale() {
		Resources res = getResources();
		Integer rawMax = null;
		Integer rawMin = null;
		Integer[] scaledMax = new Integer[periodIds.length];
		Integer[] scaledMin = new Integer[periodIds.length];
		if (periodForecasts != null) {
			for (int i=0; i<periodIds.length; ++i) {
				// The footer number comes from getPeriodNumber; French puts it before the period
				// label ("3 label"), the other language after it ("label 3").
				Integer temperature = (periodForecasts[i] != null) ? periodForecasts[i].getPeriodNumber() : null;
				PeriodType period = (periodForecasts[i] != null) ? periodForecasts[i].getPeriodType() : PeriodType.Unknown;
				// Period footer
				String footer;
				if (temperature != null && period != PeriodType.Unknown) {
					String periodLabel = res.getString(period.getLabelResId());
					if (language == 0) {
						footer = temperature + " " + periodLabel;
					} else {
						footer = periodLabel + " " + temperature;
					}
				} else {
					footer = res.getString(R.string.not_available);
				}
				TextView footerTextView = ((TextView) ((LinearLayout) findViewById(periodIds[i])).findViewById(R.id.longtermperiod_footer));
				footerTextView.setText(footer);

				// Graph
				Integer scaledMaximum = (periodForecasts[i] != null) ? periodForecasts[i].getHighTemperature() : null;
				Integer scaledMinimum = (periodForecasts[i] != null) ? periodForecasts[i].getLowTemperature() : null;

				// Converting before taking the extremes keeps the axis labels and the graph data
				// in the same unit as the panel.
				scaledMax[i] = (scaledMaximum != null) ? (tempCelsius ? scaledMaximum : UnitConverter.celsiusToFahrenheit(scaledMaximum)) : null;
				scaledMin[i] = (scaledMinimum != null) ? (tempCelsius ? scaledMinimum : UnitConverter.celsiusToFahrenheit(scaledMinimum)) : null;
				if (scaledMax[i] != null) {
					// Running maximum of highs and minimum of lows over the non-null entries only;
					// a period with no temperatures does not affect the range.
					rawMax = (rawMax == null || rawMax.intValue() < scaledMax[i].intValue()) ? scaledMax[i] : rawMax;
				}
				if (scaledMin[i] != null) {
					rawMin = (rawMin == null || rawMin.intValue() > scaledMin[i].intValue()) ? scaledMin[i] : rawMin;
				}
			}
		}
		// The scale is built only when at least one high and one low exist; otherwise every axis
		// label shows "-" and the graph is cleared.
		if (rawMin != null && rawMax != null) {
			int scaleValueCount = scaleValueIds.length;
			// Pads the range by 10% on each side. Example: lows down to 2, highs up to 22 give a
			// pad of 2.0, a minimum of 0, a range of 24 and a step of 4.8, so the labels read 0,
			// 5, 10, 14 and 19.
			double rawRange = (rawMax.intValue() - rawMin.intValue()) * 0.1;
			// Only the minimum is rounded; the range keeps its fraction, so the step can be
			// fractional and each label is rounded on its own.
			double scaledMinimum = Math.round(rawMin.intValue() - rawRange);
			double scaledRange = rawMax.intValue() + rawRange - scaledMinimum;
			double rangeStep = scaledRange / scaleValueCount;
			for (int i=0; i<scaleValueCount; ++i) {
				((TextView) findViewById(scaleValueIds[i])).setText(Long.toString(Math.round(i * rangeStep + scaledMinimum)) + "°");
			}
			// Null entries stay in both arrays; the graph receives the padded minimum and range to
			// map temperatures into its height.
			graph.setData(scaledMax, scaledMin, scaledMinimum, scaledRange, graphHandler);
		} else {
			for (int id : scaleValueIds) {
				((TextView) findViewById(id)).setText("-");
			}
			graph.clear();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 is handled: RESULT_OK forwards the returned intent unchanged as this
		// activity's result and finishes, and any other outcome is ignored.
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, data);
				LongTermDetailScreen.this.finish();
			}
			break;
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this precedes the layout
		// inflation below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Restore data from retained instance, if any
		RetainedState retainedState = (RetainedState) getLastNonConfigurationInstance();
		language = (Locale.getDefault().getISO3Language().matches("fr[ae]")) ? 0 : 1;
		// A language change since the retained instance restarts the stack at StartupScreen with
		// the same city; finish() does not return early, so the setup below still runs.
		if (retainedState != null && retainedState.getLanguage() != language) {
			// Force recreation of activity stack
			Intent intent = new Intent(this, StartupScreen.class);
			City retainedCity = retainedState.getCity();
			if (retainedCity != null) {
				intent.putExtra("CITY", (Parcelable) retainedCity);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			LongTermDetailScreen.this.finish();
		}
		// Set screen content
		setContentView(R.layout.long_term_detail_screen);
		// Determine location
		Intent intent = getIntent();
		Bundle args = intent.getExtras();
        if (args != null) {
            city = (City) args.getParcelable("CITY");
            skiReportData = (SkiReportData) args.getParcelable("SKI_REPORT_DATA");
        }
		// Set result and fetch preferences
		setResult(RESULT_CANCELED);
		preferences = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		
		typeface =  Typeface.createFromAsset(getAssets(),"HelveticaNeueLTStd-Bd.otf");
		
		// The "left selected" keys default to true, which means Celsius and metric units.
		tempCelsius = preferences.getBoolean("tempSelectorLeftSelected", true);
		metricWind = preferences.getBoolean("systemSelectorLeftSelected", true);

		headerLayout = (RelativeLayout) findViewById(R.id.rounded_header_longtermdetail);
		
		((Button)findViewById(R.id.btn_option_screen)).setOnClickListener(optionsClickListener);
		findViewById(R.id.rl_warning_button).setOnClickListener(warningClickListener);

		dashboardButton = ((Button)findViewById(R.id.btn_dashboard_longtermdetail));
		dashboardButton.setOnClickListener(dashboardClickListener);
		closeButton = ((Button)findViewById(R.id.btn_close_longtermdetail));
		closeButton.setOnClickListener(closeClickListener);
		dayRadio = (CompoundButton) findViewById(R.id.rb_day);
		nightRadio = (CompoundButton) findViewById(R.id.rb_night);
		separator1 = findViewById(R.id.sep_longterm_1);
		separator2 = findViewById(R.id.sep_longterm_2);
		separator3 = findViewById(R.id.sep_longterm_3);
		separator4 = findViewById(R.id.sep_longterm_4);
		separator5 = findViewById(R.id.sep_longterm_5);	
		forecastLoader = ForecastLoader.getInstance(language, this);
		this.graphSwitcher = (ViewSwitcher) findViewById(R.id.graph_switcher_longtermdetail);
		this.dayNightGroup = (RadioGroup) findViewById(R.id.rg_day_night_longtermdetail);
		// Determine period to highlight
		periodIndex = 0;
		if (args != null) {
			periodIndex = args.getInt("PERIOD_NUMBER", 0);
			if (periodIndex != 0) {
				--periodIndex;
			}
		}
		TextView cityNameTextView = (TextView) findViewById(R.id.txt_city_name);
        // Without a city the name shows "not available" and the icon and postal code setup below
        // is skipped.
        cityNameTextView.setText( (city != null) ? city.getNameForLanguage(language) : getResources().getString(R.string.not_available));
        cityNameTextView.setTypeface(typeface);
		//Add image dynamically
		if ( city != null ) {            	
        	// A city from the database gets the GPS icon beside its name; other cities have the
        	// drawable cleared.
        	if ( city.isFromDatabase() ) {  
        		cityNameTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.location_gps_small) , null, null, null);
        	} else {        
        		cityNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);	
        	}
        	if (city.hasPostalCode()) {
        		((ImageView) findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(R.drawable.location_small_pointcast);
        	} else {
        		((ImageView) findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(0);
        	}
        	TextView postalCodeTextView = (TextView) findViewById(R.id.txt_postal_code);
            String formattedPostalCode = city.getFormattedPostalCode();
            // With a postal code the name shrinks to 16 and moves to the top to make room for the
            // code line; otherwise it is 18, vertically centred, and the code view is gone.
            if (formattedPostalCode != null && formattedPostalCode.length() > 0) {
            	cityNameTextView.setTextSize(16);
            	cityNameTextView.setGravity(Gravity.TOP);
            	postalCodeTextView.setText(formattedPostalCode);
            	postalCodeTextView.setVisibility(View.VISIBLE);
            } else {
            	cityNameTextView.setTextSize(18);
            	cityNameTextView.setGravity(Gravity.CENTER_VERTICAL);
            	postalCodeTextView.setVisibility(View.GONE);
            } 
        }
        ((TextView) findViewById(R.id.tv_longterm_weekday)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_longterm_condition)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_low_unit)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_low_temperature)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_high_unit)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_high_temperature)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_feelslike)).setTypeface(typeface);
		((TextView) findViewById(R.id.lbl_longterm_feelslike)).setTypeface(typeface);
		((TextView) findViewById(R.id.lbl_longterm_windspeed)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_windspeed)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_winddirection)).setTypeface(typeface);
		((TextView) findViewById(R.id.lbl_longterm_daylight)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_daylight)).setTypeface(typeface);
		((TextView) findViewById(R.id.lbl_longterm_pop)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_pop)).setTypeface(typeface);
		((TextView) findViewById(R.id.lbl_longterm_rain)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_rain)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_rainunit)).setTypeface(typeface);
		((TextView) findViewById(R.id.lbl_longterm_snow)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_snow)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_longterm_snowunit)).setTypeface(typeface);
    }
    
    @Override
    protected void onDestroy() {    
        if (adHelper != null) {
        	adHelper.destroy();
        }
        super.onDestroy();
    }
    
    /**
     * Unregisters both observers and cancels any running load task, clearing each field so
     * onResume always registers new observers.
     */
    @Override
    protected void onPause() {
    	super.onPause();
    	if (adHelper != null) {
    		adHelper.pause();
    	}    	
		ContentResolver resolver = getContentResolver();
		if (forecastObserver != null) {
			resolver.unregisterContentObserver(forecastObserver);
			forecastObserver = null;
		}
		if (skiReportObserver != null) {
			resolver.unregisterContentObserver(skiReportObserver);
			skiReportObserver = null;
		}
		if (forecastLoadTask != null) {
			forecastLoadTask.cancel(true);
			forecastLoadTask = null;
		}
		if (skiReportLoadTask != null) {
			skiReportLoadTask.cancel(true);
			skiReportLoadTask = null;
		}
	}
	
	@Override
    protected void onResume() {
		// Becomes false on any path that finishes the activity, so no observers, loading,
		// analytics or ads are set up there.
		boolean proceed = true;
		// City validation is skipped entirely when a ski report was passed in.
		if (!hasSkiReport()) {
			// -1 means no roaming city is stored.
			int roamingCityId = preferences.getInt("ROAMINGCITY", -1);
			if (city != null && city.isFromDatabase()) {
				// A database city with no roaming active must also exist as a manual city; if not,
				// StartupScreen is restarted when other manual cities exist, else an
				// EXIT_APPLICATION result is set for the caller.
				if (roamingCityId < 0) {
					if (City.findByIdAndSource(this, city.getRowId().intValue(), CitySource.MANUAL) == null) {
						if (WeatherEyeContentProvider.countManualCities(this) > 0) {
							Intent intent = new Intent(this, StartupScreen.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.putExtra("EXIT_APPLICATION", true);
							setResult(RESULT_OK, intent);
						}
						LongTermDetailScreen.this.finish();		
						proceed = false;
					} else {
						// The city is also stored as a manual city. Fix up state
						city.clearFromDatabase();
						TextView cityNameTextView = (TextView) findViewById(R.id.txt_city_name);
						// Clearing image from database city
						cityNameTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
					}
				} else {
					// Roaming is active. If the city selected for roaming is different from the present city,
					// switch to it
					if (city.getRowId().intValue() != roamingCityId) {
						City roamingCity = City.loadById(this, roamingCityId);
						if (roamingCity != null) {
							Intent intent = new Intent(this, StartupScreen.class);
							intent.putExtra("CITY", (Parcelable) roamingCity);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							LongTermDetailScreen.this.finish();		
							proceed = false;
						}
					}
				}
			} else {
				// If there is no current city, or it cannot be found in the manual table anymore, switch or exit
				if (city == null || City.findByIdAndSource(this, city.getRowId().intValue(), CitySource.MANUAL) == null) {
					if (WeatherEyeContentProvider.countManualCities(this) > 0 || roamingCityId >= 0) {
						Intent intent = new Intent(this, StartupScreen.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					} else {
						Intent intent = new Intent();
						intent.putExtra("EXIT_APPLICATION", true);
						setResult(RESULT_OK, intent);
					}
					LongTermDetailScreen.this.finish();
					proceed = false;
				} 
			}
		}
		if (proceed) {
	   		if (city != null) {
				ContentResolver resolver = getContentResolver();
				forecastObserver = new ForecastObserver(this, this.mainHandler);
				// Both observers watch the city's row id, one under the city URI and one under the
				// observation URI, and are registered with notifyForDescendants false.
				resolver.registerContentObserver(ContentUris.withAppendedId(CityUris.CONTENT_URI, city.getRowId().intValue()), false, forecastObserver);
				if (!hasSkiReport()) {
					skiReportObserver = new SkiReportObserver(this, this.observerHandler);
					resolver.registerContentObserver(ContentUris.withAppendedId(ObservationUris.CONTENT_URI, city.getRowId().intValue()), false, skiReportObserver);
				}
	   		}
			preferencesEditor.putString("adPageValue", "LONG");
			preferencesEditor.commit();
            // One child or fewer is taken as a first display and starts the fetch; on later
            // resumes only the unit preferences are re-read, since they may have changed while
            // paused.
            if (this.graphSwitcher.getChildCount() <= 1) {
    			new ForecastFetchTask(this, periodIndex).execute((Void) null);
            } else {
            	boolean oldTempCelsius = tempCelsius;
        		boolean oldMetricWind = metricWind;
            	tempCelsius = preferences.getBoolean("tempSelectorLeftSelected", true);
        		metricWind = preferences.getBoolean("systemSelectorLeftSelected", true);
        		// Either unit change rebinds the selected period's panel, but the axis and graph
        		// depend only on temperature, so a wind-only change leaves them alone.
        		if (tempCelsius != oldTempCelsius || metricWind != oldMetricWind) {
	            	int periodCount = periodIds.length;
	            	for (int i=0; i<periodCount; ++i) {
	            		View periodView = findViewById(periodIds[i]);
	            		if (periodView.isSelected()) {
	            			bindPeriodDetails(i);
	            			break;
	            		}
	            	}
	            	if (tempCelsius != oldTempCelsius) {
	            		updateTemperatureScale();
	            	}
        		}
            }
            CityType cityType = city.getLocationType();
            String omniturePageName = city.getTypePrefix() + "Long Term (Graph): " + city.getFullName();
            String omnitureProduct = "Weather: Long Term Detail";
            String omnitureSubProduct = "Long Term: Graph";
            String omnitureChannel = "Weather";
            // Analytics defaults describe the long-term graph; a ski report overrides all four
            // values, and park, school and airport cities use their type label, with airports in
            // the "Travel" channel and the other two in "Activities".
            if (hasSkiReport()) {
            	omnitureProduct = "Ski Report";
            	omnitureChannel = "Activities";
            	omnitureSubProduct = "Ski Report: Long Term";
            	omniturePageName = "Ski Report: Long Term" + ": " + city.getLabel();
            } else {
                if (cityType == CityType.PARK || cityType == CityType.SCHOOL || cityType == CityType.AIRPORT) {
                	omnitureProduct = city.getTypeLabel();
                	omnitureChannel = (cityType == CityType.AIRPORT) ? "Travel" : "Activities";
                }
            }
    		// The values go into preferences and are committed before OmnitureTracker.track runs.
    		preferencesEditor.putString("omnitureProduct", omnitureProduct);
    		preferencesEditor.putString("omnitureSubProduct", omnitureSubProduct);
    		preferencesEditor.putString("omniturePageName", omniturePageName);
			preferencesEditor.putString("omnitureFullEnglishName", city.getFullNameEn());
    		preferencesEditor.putString("omnitureChannel", omnitureChannel);
			preferencesEditor.commit();
			OmnitureTracker.track(forecastLoader, getApplication(), "omniture");
			// The day/night listener is attached only on the path that continues.
			this.dayNightGroup.setOnCheckedChangeListener(dayNightChangeListener);
	        if (!AdHelper.adsDisabled(this)) {
				// Each resume with ads enabled adds one to the stored impression count before the
				// ad controller is created.
				int impressionCount = preferences.getInt("impressionCount", 0);
				preferencesEditor.putInt("impressionCount", impressionCount + 1);
				preferencesEditor.commit();
	         	adHelper = AdHelper.createController(this, forecastLoader, city, "longterm");
	        	if (adHelper != null) {
	        		// The ad request is either a URL built from the controller's marketing name or
	        		// a keyword string, both built for the "longterm" page.
	        		if (AdHelper.useJavaUrl) {
	        			String adMarketingName = adHelper.getMarketingName();
	        			String adJavaURL = AdHelper.buildJavaUrl(this, forecastLoader, "longterm", adMarketingName);
	        			adHelper.load(adJavaURL);
	        		} else {
	        			String adKeywords = AdHelper.buildKeywords(this, forecastLoader, "longterm");
	        			adHelper.load(adKeywords);
	        		}
	        	}
	        } else {
	        	AdHelper.hideAds(this);	
	        }
		}
		super.onResume();
	}
	
	@Override
    public Object onRetainNonConfigurationInstance() {
        // Keeps the ski report's city when one exists, otherwise city; onCreate compares the
        // stored language with the current one to decide whether to restart the stack.
        City currentCity = hasSkiReport() ? skiReportData.getCity() : city;
        return new RetainedState(language, currentCity);
    }
}
