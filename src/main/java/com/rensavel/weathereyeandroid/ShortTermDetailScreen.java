/*
 * Shows the short-term forecast detail for one city: a row of period radio buttons, six hourly
 * cells for the checked period, and a shared detail panel that shows either a whole period or a
 * single hour. onCreate reads the optional City and SkiReportData extras, wires listeners and
 * fonts, checks the starting period button and then starts ScreenLoadTask. updatePeriodButtons,
 * showShortTermDetail, showHourlyPeriods and showHourlyDetail all render from the shared
 * shortTermForecasts and hourlyForecasts arrays. Unless a ski report is shown, onResume first
 * checks that the city still exists, finishing or restarting StartupScreen if it does not. When
 * the city stays, onResume registers content observers that onPause removes again, and re-renders
 * the checked period if the unit preferences changed while paused.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * Fields without the private modifier are package-visible, and the static updatePeriodButtons
 * reads shortTermForecasts and periodRadioGroup through the screen passed to it. Hourly cells map
 * into hourlyForecasts by checked period times six plus cell index.
 */
public class ShortTermDetailScreen extends Activity {

	/**
	 * Created by loadAds only when AdHelper.b(this) is false, so onPause and onDestroy check it
	 * for null before calling it.
	 */
	private AdController adController;
	/**
	 * Cached from the tempSelectorLeftSelected preference, which defaults to true. onResume
	 * compares the old and new values to decide whether to re-render.
	 */
	private boolean celsius;
	/**
	 * Cached from systemSelectorLeftSelected. True shows kmh, mm and cm; false shows mph and the
	 * inches string.
	 */
	private boolean metric;
	
	RadioGroup periodRadioGroup;
	/**
	 * The six hourly cells in display order. Cell i of period p shows hourlyForecasts[p * 6 + i],
	 * so for p = 2 the cells read indices 12 through 17.
	 */
	static final int[] hourlyPeriodIds = {
			R.id.hourly_period_1, R.id.hourly_period_2, R.id.hourly_period_3,
			R.id.hourly_period_4, R.id.hourly_period_5, R.id.hourly_period_6
	};
	
	City city;
	SkiReportData skiReportData;
	/**
	 * 0 selects the French labels and 24-hour hour format, and 1 selects the English ones with
	 * 12-hour hours.
	 */
	int language;
	SharedPreferences preferences;
	/**
	 * One editor is kept for the activity's life, and it is committed after each batch of puts.
	 */
	SharedPreferences.Editor preferencesEditor;
	private Typeface typeface;
	
	ForecastLoader forecastLoader;
	/**
	 * Indexed by period button position. A null array or a null entry is rendered as missing data,
	 * with placeholders in every field.
	 */
	DailyForecast[] shortTermForecasts;
	/**
	 * Flat, period-major list of hourly entries, six per period button.
	 */
	HourlyForecast[] hourlyForecasts;
	int currentPeriod;
	Warning[] warnings;
	RSSWarning[] rssWarnings;
	RSSWarning[] rssWarningsAlt;
	
	private View.OnClickListener optionButtonListener = new OptionButtonListener(this);
	private View.OnClickListener dashboardButtonListener = new DashboardButtonListener(this);
	private View.OnClickListener closeButtonListener = new CloseButtonListener(this);
	private View.OnClickListener hourlyClickListener = new HourlyClickListener(this);
	private View.OnClickListener periodClickListener = new PeriodClickListener2(this);
	/**
	 * Attached to the group only at the end of onResume, after onCreate's initial setChecked, so
	 * that programmatic check never reaches it.
	 */
	private RadioGroup.OnCheckedChangeListener periodCheckedListener = new PeriodCheckedListener(this);
	private View.OnClickListener warningButtonListener = new WarningButtonListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Restore the state of this activity if it was killed/restarted
		RetainedState retainedState = (RetainedState)getLastNonConfigurationInstance();
				
		// Find out what language we're in
		Locale locale = Locale.getDefault();
		// getISO3Language returns three-letter codes, so both fra and fre count as French below.
		String lang = locale.getISO3Language();
		this.language = lang.matches("fr[ae]") ? 0 : 1;
				
		// If the saved state is from a different language, restart the app
		if (retainedState != null && retainedState.a() != this.language) {
			Intent restartIntent = new Intent(this, StartupScreen.class);
			City city = retainedState.b();
			if (city != null)
				restartIntent.putExtra("CITY", city);
			restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(restartIntent);
			finish();			
		}				

		setContentView(R.layout.short_term_detail_screen);

		// Get the intent that started this activity
		City city = null;
		SkiReportData skiReportData = null;
		
		// CITY and SKI_REPORT_DATA are both optional. When they are absent, city stays null and
		// hasSkiReport() returns false.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			city = extras.getParcelable("CITY");
			skiReportData = (SkiReportData)extras.getParcelable("SKI_REPORT_DATA");
		}
		this.city = city;
		this.skiReportData = skiReportData;
		
		// Default result. onResume and onActivityResult replace it with RESULT_OK when the screens
		// below should close as well.
		setResult(RESULT_CANCELED);

		// The screen's aspect ratio decides the padding of the hourly rows
		Display display = getWindowManager().getDefaultDisplay();
		Integer height = display.getHeight();
		Integer width = display.getWidth();
		// Height over width in pixels. For example, 1920 by 1080 gives about 1.78, which is above
		// the 1.7 tall-screen threshold used below.
		double aspectRatio = height.doubleValue() / width.doubleValue();

		// Get the preferences editor
		this.preferences = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE);
		this.preferencesEditor = this.preferences.edit();

		this.typeface = Typeface.createFromAsset(this.getAssets(), "HelveticaNeueLTStd-Bd.otf");

		// Both settings default to true when they were never saved, meaning Celsius and metric.
		this.celsius = this.preferences.getBoolean("tempSelectorLeftSelected", true);
		this.metric = this.preferences.getBoolean("systemSelectorLeftSelected", true);

        ((Button)findViewById(R.id.btn_option_screen)).setOnClickListener(optionButtonListener);
        ((Button)findViewById(R.id.btn_dashboard_shorttermdetail)).setOnClickListener(dashboardButtonListener);
        ((Button)findViewById(R.id.btn_close_shorttermdetail)).setOnClickListener(closeButtonListener);
        // The warning area is a plain layout view, not a Button, so it is wired without a cast.
        findViewById(R.id.rl_warning_button).setOnClickListener(warningButtonListener);
        
		// Created before the loading task starts, then later passed to OmnitureTracker and
		// AdHelper.
		this.forecastLoader = ForecastLoader.a(this.language, this);

        periodRadioGroup = (RadioGroup)findViewById(R.id.rg_shorttermdetail_periods);
        int children = periodRadioGroup.getChildCount();
        // Every child of the period group is cast to CompoundButton. Each child shares one click
        // listener and the bold asset typeface.
        for (int i = 0; i < children; i++) {
        	CompoundButton radioButton = (CompoundButton)periodRadioGroup.getChildAt(i);
        	radioButton.setOnClickListener(periodClickListener);
        	radioButton.setTypeface(typeface);
        }        
        
    	// Get the period number
		int periodNumber = 0;
    	if (extras != null) {
    		// PERIOD_NUMBER is one-based when above zero and is turned into a child index. A value
    		// of 3 selects child 2, while 0 or a missing key both select child 0.
    		periodNumber = extras.getInt("PERIOD_NUMBER", 0);
    		if (periodNumber != 0)
    			--periodNumber;
    	}
        
       	int hourlyPeriodViewCount = hourlyPeriodIds.length;
       	
       	float density = getResources().getDisplayMetrics().density;
       	
       	// Each hourly cell gets the same click listener and font. The tall-screen padding is set
       	// on the second and fourth rows on every pass.
       	for(int i = 0; i < hourlyPeriodViewCount; i++) {
       		View hourlyPeriodView = findViewById(hourlyPeriodIds[i]);
       		// On a tall screen the two rows get 30 dp of bottom padding, computed as (int) density
       		// times 30. With a density of 2.0 that is 60 pixels.
       		if (aspectRatio > 1.7) { // Tall screen
       			findViewById(R.id.tr_shortterm_second_row).setPadding(0, 0, 0, 
        				(int)density * 30);
       			findViewById(R.id.tr_shortterm_fourth_row).setPadding(0, 0, 0,
       					(int)density * 30); 		
        	}
       		// One listener serves all six cells, so it has to tell the cells apart from the
       		// clicked view.
       		hourlyPeriodView.setOnClickListener(hourlyClickListener);
       		((TextView)hourlyPeriodView.findViewById(R.id.temperature_hourly_period)).setTypeface(typeface);
       		((TextView)hourlyPeriodView.findViewById(R.id.hour_hourly_period)).setTypeface(typeface);
       	}

		// Update the location fields in the title bar
		TextView cityNameView = (TextView)findViewById(R.id.txt_city_name);
		cityNameView.setTypeface(typeface);
		// city.a(language) becomes the title. A null city shows the not-available string and skips
		// the icon and postal-code setup below.
		cityNameView.setText(city != null ? city.a(language) : getResources().getString(R.string.not_available));
		if (city != null) {
			// Cities from the database carry the small GPS icon on the left. onResume removes it
			// again if the city turns out to be a manual one.
			if (city.isFromDatabase())
				cityNameView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.location_gps_small), null, null, null);
			else
				cityNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			// Cities with a postal code show the pointcast footer image, while resource 0 clears
			// the background.
			if (city.hasPostalCode())
				((ImageView)findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(R.drawable.location_small_pointcast);
			else
				((ImageView)findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(0);
			
			TextView postalCodeView = (TextView)findViewById(R.id.txt_postal_code);
			String postalCode = city.getFormattedPostalCode();
			// With a postal code, the name shrinks to 16 and moves to the top to leave room for
			// the code beneath it. Without one, the name is 18 and centred, and the code view is
			// GONE so it takes no space.
			if (postalCode != null && postalCode.length() > 0) {
				cityNameView.setTextSize(16.0f);
				cityNameView.setGravity(Gravity.TOP);
				postalCodeView.setText(postalCode);
				postalCodeView.setVisibility(View.VISIBLE);
			} else {
				cityNameView.setTextSize(18.0f);
				cityNameView.setGravity(Gravity.CENTER_VERTICAL);
				postalCodeView.setVisibility(View.GONE);
			}
		}
        
		((TextView)findViewById(R.id.tv_shortterm_weekday)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_period)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_condition)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_unit)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_temperature)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_feelslike)).setTypeface(typeface);
		((TextView)findViewById(R.id.lbl_shortterm_feelslike)).setTypeface(typeface);
		((TextView)findViewById(R.id.lbl_shortterm_windspeed)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_windspeed)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_winddirection)).setTypeface(typeface);
		((TextView)findViewById(R.id.lbl_shortterm_windgust)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_windgust)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_windgustunit)).setTypeface(typeface);
		((TextView)findViewById(R.id.lbl_shortterm_humidity)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_humidity)).setTypeface(typeface);
		((TextView)findViewById(R.id.lbl_shortterm_pop)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_pop)).setTypeface(typeface);
		((TextView)findViewById(R.id.lbl_shortterm_rain)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_rain)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_rainunit)).setTypeface(typeface);
		((TextView)findViewById(R.id.lbl_shortterm_snow)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_snow)).setTypeface(typeface);
		((TextView)findViewById(R.id.tv_shortterm_snowunit)).setTypeface(typeface);
		
		// Only a fresh start checks the requested period; after a restore, the buttons' own saved
		// checked state stands. periodNumber must be below the group's child count.
		if (savedInstanceState == null)
			((CompoundButton)periodRadioGroup.getChildAt(periodNumber)).setChecked(true);

		// Start loading the forecast data in the background
		new ScreenLoadTask(this, (byte) 0).execute(new Void[]{null});
	}
		
	@Override
	protected void onDestroy() {
		// adController exists only if loadAds created one during a resume.
		if(adController != null)
			adController.b();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// Same null check as in onDestroy, because ads are loaded only on a resume that did not
		// finish early.
		if(adController != null) 
			adController.a();

		// Remove any content observers that may have been added in onResume()
		ContentResolver contentResolver = getContentResolver();
		
		// Each observer is unregistered and then nulled. A pause after an onResume that registered
		// nothing therefore touches no observer.
		if (forecastObserver != null) {
			contentResolver.unregisterContentObserver(forecastObserver);
			forecastObserver = null;
		}
		if (alertObserver != null) {
			contentResolver.unregisterContentObserver(alertObserver);
			alertObserver = null;
		}
		if (reportObserver != null) {
			contentResolver.unregisterContentObserver(reportObserver);
			reportObserver = null;
		}
		
	}
	
	@Override
	protected void onResume() {
		// Check that this city is fresh and up-to-date; if not then it was deleted
		// while we were in another screen, so exit
		boolean okayToContinue = true;
		// City checks apply only when no ski report is shown. The ROAMINGCITY row id is -1 when
		// none is stored.
		if (!hasSkiReport()) {
			int gpsRowId = preferences.getInt("ROAMINGCITY", -1);
			if (city != null && city.isFromDatabase()) {
				// No roaming id is stored even though this city is marked as from the database, so
				// it is looked up as a manual city instead.
				if (gpsRowId < 0) {
					City tempCity = City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL);
					if (tempCity == null) {
						// The city is gone. With no manual cities left, RESULT_OK plus
						// EXIT_APPLICATION goes back to the caller; otherwise StartupScreen is
						// reopened with CLEAR_TOP.
						int citiesCount = WeatherEyeContentProvider.countManualCities(this);
						if (citiesCount <= 0) {
							Intent intent = new Intent();
							intent.putExtra("EXIT_APPLICATION", true);
							setResult(RESULT_OK, intent);
						} else {
							Intent intent = new Intent(this, StartupScreen.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
						okayToContinue = false;
						finish();
					} else {
						// The city still exists as a manual city, so it stays on screen but loses
						// its database mark and the GPS icon set in onCreate.
						city.clearFromDatabase();
						TextView cityNameView = (TextView)findViewById(R.id.txt_city_name);
						cityNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);		// Remove the GPS icon				
					}
				} else {
					// A different roaming id is stored. If that city loads, StartupScreen restarts
					// with it; if not, this screen carries on with the current city.
					if (city.getRowId() != gpsRowId) {
						City tempCity = City.loadById(this, gpsRowId);
						if (tempCity != null) {
							Intent restartIntent = new Intent(this, StartupScreen.class);
							restartIntent.putExtra("CITY", tempCity);
							restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(restartIntent);
							okayToContinue = false;
							finish();
						}
					}
				}
			} else if (city != null && City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) != null) {
				// Continue normally
			} else {
				int citiesCount = WeatherEyeContentProvider.countManualCities(this);
				// The screen exits only when nothing remains, meaning no manual city and no
				// roaming id. For example, zero manual cities with ROAMINGCITY set to 7 restarts
				// StartupScreen instead.
				if (citiesCount <= 0 && gpsRowId < 0) {
					Intent intent = new Intent();
					intent.putExtra("EXIT_APPLICATION", true);
					setResult(RESULT_OK, intent);
				} else {
					Intent intent = new Intent(this, StartupScreen.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				okayToContinue = false;
				finish();
			}
		}
		
		// False after any finish() above, so a closing activity registers no observers and loads
		// no ads. super.onResume() still runs in both cases.
		if (okayToContinue) {
			// Setup content observers that will be removed in onPause()
			if (city != null) {
				// Every observed URI ends in this row id, so only changes for the shown city are
				// reported.
				int rowId = city.getRowId();
				
				ContentResolver contentResolver = getContentResolver();
	
				// The false argument registers for the exact URI without descendants. Each
				// observer is given its own handler from the fields at the end of the class.
				forecastObserver = new ForecastObserver2(this, forecastHandler);
				contentResolver.registerContentObserver(ContentUris.withAppendedId(ShortTermFxTable.a, rowId), false, forecastObserver);
				alertObserver = new AlertObserver(this, alertHandler);
				contentResolver.registerContentObserver(ContentUris.withAppendedId(HourlyFxTable.a, rowId), false, alertObserver);
				// Observation changes are watched only when no ski report is shown.
				if (!hasSkiReport()) {
					reportObserver = new ReportObserver(this, reportHandler);
					contentResolver.registerContentObserver(ContentUris.withAppendedId(ObservationUris.a, rowId), false, reportObserver);
				}
			}
	
			// Store the page value in the preferences
			this.preferencesEditor.putString("adPageValue", "SHORT");
			this.preferencesEditor.commit();
					
			// Synch up the settings from the preferences
			boolean currentCelsius = this.celsius;
			// The old values are kept so a unit change made while this activity was paused can be
			// detected after re-reading.
			boolean currentMetric = this.metric;
				
			this.celsius = this.preferences.getBoolean("tempSelectorLeftSelected", true);
			this.metric = this.preferences.getBoolean("systemSelectorLeftSelected", true);
			
			// Only a unit change triggers a re-render. The checked button's tag supplies its
			// DayPeriod, which updatePeriodButtons set earlier.
			if (celsius != currentCelsius || metric != currentMetric) {
				boolean refreshOmniture = true;
				int count = periodRadioGroup.getChildCount();
				for (int i = 0; i < count; i++) {
		        	CompoundButton radioButton = (CompoundButton)periodRadioGroup.getChildAt(i);
		        	if (radioButton.isChecked()) {
		        		// The tag is null until updatePeriodButtons has run for this button.
		        		DayPeriod period = (DayPeriod)periodRadioGroup.getChildAt(i).getTag();
		        		
		        		// If one of the hourly forecasts was selected, call showHourlyDetail() on the appropriate one
		        		int children = hourlyPeriodIds.length;
		        		// An hourly cell that is still selected means the panel showed a single
		        		// hour, so it is re-rendered in that mode.
		        		for (int j = 0; j < children; j++) {
		        			if (!findViewById(hourlyPeriodIds[j]).isSelected())
		        				continue;
		        			
			        		// Flat index for cell j of checked button i. For example, button 1 and
			        		// cell 4 give 4 + 1 * 6 = 10.
			        		int offset = j + i * children;
			        		showHourlyDetail(offset, period);
			        		
			        		CityType cityType = city.getLocationType();
			        		String omnitureProduct = "Weather: Hourly";
			        		String omnitureSubProduct = "Hourly";
			        		String omniturePageName = city.getTypePrefix() + "Hourly: " + city.getFullNameEn();
			        		String omnitureChannel =  "Weather";
			        		// Tracking values start from the hourly defaults. A ski report
			        		// overrides all of them except the full English name, and parks,
			        		// schools and airports override product and channel, with airports
			        		// going to Travel and the others to Activities.
			        		if (hasSkiReport()) {
			        			omnitureProduct = "Ski Report";
			        			omnitureSubProduct = "Ski Report: Short Term";
			        			omniturePageName = omnitureSubProduct + ": " + city.getLabel();
			    				omnitureChannel = "Activities";
			        		} else if (cityType == CityType.PARK || cityType == CityType.SCHOOL || cityType == CityType.AIRPORT) {
			        			omnitureProduct = city.getTypeLabel();
			        			omnitureChannel = (cityType == CityType.AIRPORT) ? "Travel" : "Activities";
			        		}
			        		
			        		this.preferencesEditor.putString("omnitureProduct", omnitureProduct);
			        		this.preferencesEditor.putString("omnitureSubProduct", omnitureSubProduct);
			        		this.preferencesEditor.putString("omniturePageName", omniturePageName);
			        		this.preferencesEditor.putString("omnitureFullEnglishName", city.getFullNameEn());
			        		this.preferencesEditor.putString("omnitureChannel", omnitureChannel);
			        		// All five tracking keys are committed before OmnitureTracker.a is
			        		// called.
			        		this.preferencesEditor.commit();
			        		
			        		OmnitureTracker.a(forecastLoader, getApplication(), "omniture");
			        		// Clearing the flag skips the period-detail branch below, so only one
			        		// render and one set of tracking writes happen.
			        		refreshOmniture = false;
			        		break;
		        		}
		        		
		        		// If one of the regular detailed forecasts was selected, call showShortTermDetail()
		        		if (refreshOmniture) {
		        			// No hourly cell was selected, so the whole period is re-rendered and
		        			// tracked, with the period's a() in the page and sub-product names.
		        			showShortTermDetail(i);
		        			
		        			CityType cityType = city.getLocationType();
		        			String typePrefix = city.getTypePrefix();
		            		String omnitureProduct = "Weather: Short Term Detail";
		            		String omnitureChannel =  "Weather";
		            		// Same type overrides as in the hourly branch, with no ski-report case
		            		// here.
		            		if (cityType == CityType.PARK || cityType == CityType.SCHOOL || cityType == CityType.AIRPORT) {
		            			omnitureProduct = city.getTypeLabel();
		            			omnitureChannel = (cityType == CityType.AIRPORT) ? "Travel" : "Activities";
		            		}

		            		String omniturePageName = typePrefix + "Short Term (" + period.a() + "): " + city.getFullName();
		            		
		            		this.preferencesEditor.putString("omnitureProduct", omnitureProduct);
		            		this.preferencesEditor.putString("omnitureSubProduct", "Short Term: " + period.a());
		            		this.preferencesEditor.putString("omniturePageName", omniturePageName);
		            		this.preferencesEditor.putString("omnitureFullEnglishName", city.getFullName());
		            		this.preferencesEditor.putString("omnitureChannel", omnitureChannel);
		            		this.preferencesEditor.commit();
		            		
		            		OmnitureTracker.a(forecastLoader, getApplication(), "omniture");		            		
		        		}
		        		
		        		// The hourly row for the checked period is refreshed in both cases so its
		        		// temperatures follow the new unit.
		        		showHourlyPeriods(i, period);
		        		break;
		        	}
				}
			}
			// Set again on every resume, which replaces any listener already attached to the
			// group.
			periodRadioGroup.setOnCheckedChangeListener(periodCheckedListener);
	
			// Ads
			loadAds();
	
		}
		
		super.onResume();
	}
	
	/**
	 * Fills the detail panel from shortTermForecasts[period]. A null array, an index past its end
	 * or a null entry leaves every field at its placeholder, either '-' or the not-available
	 * string.
	 */
	final void showShortTermDetail(int period) {
		
		Resources resources = getResources();

		DailyForecast shortTermForecast = null;
		
		if (shortTermForecasts != null && period < shortTermForecasts.length)
			shortTermForecast = shortTermForecasts[period];
		
		// Humidity is made visible here because showHourlyDetail hides it, and both methods share
		// the same panel.
		View humidity_sep = findViewById(R.id.sep_shortterm_humidity);
		humidity_sep.setVisibility(View.VISIBLE);
		View humidity = findViewById(R.id.ll_shortterm_humidity);
		humidity.setVisibility(View.VISIBLE);
		
		if (shortTermForecast != null) {
			String condition = shortTermForecast.d();
			Weekday weekday = shortTermForecast.p();
			
			Integer temperature = shortTermForecast.e();
			TextView unit = (TextView)findViewById(R.id.tv_shortterm_unit);
			// With celsius false, the value goes through UnitConverter.a and the unit reads °F. A
			// missing temperature hides the unit with INVISIBLE.
			if (temperature != null) {
				((TextView)findViewById(R.id.tv_shortterm_temperature)).setText(celsius ? temperature.toString() : UnitConverter.a(temperature).toString());
				unit.setText(celsius ? "°C" : "°F");
				unit.setVisibility(View.VISIBLE);
			} else {
				((TextView)findViewById(R.id.tv_shortterm_temperature)).setText(R.string.not_available);
				unit.setVisibility(View.INVISIBLE);
			}
			
			((TextView)findViewById(R.id.tv_shortterm_period)).setText(shortTermForecast.b() != DayPeriod.Unknown ? shortTermForecast.b().b() : R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_weekday)).setText(weekday != Weekday.Unknown ? weekday.a() : R.string.not_available);
			
			// A known condition sets the icon from resource field b and the text from g for
			// language 0 or from f otherwise. An unknown or null condition falls back to
			// icontwentyseven_large with empty text.
			ConditionInfo conditionInfo = condition != null ? ConditionLookup.b.get(condition) : null;
			if (conditionInfo != null) {
				((ImageView)findViewById(R.id.iv_icon_shorttermdetail)).setImageResource(conditionInfo.b);
				((TextView)findViewById(R.id.tv_shortterm_condition)).setText(this.language == 0 ? conditionInfo.g : conditionInfo.f);
			} else {
				((ImageView)findViewById(R.id.iv_icon_shorttermdetail)).setImageResource(R.drawable.icontwentyseven_large);
				((TextView)findViewById(R.id.tv_shortterm_condition)).setText("");
			}
			
			// The felt temperature gets a trailing degree sign but no unit letter, and shows '-'
			// when it is missing.
			Integer feltTemperature = shortTermForecast.f();
			if (feltTemperature != null)
				((TextView)findViewById(R.id.tv_shortterm_feelslike)).setText((celsius ? feltTemperature.toString() : UnitConverter.a(feltTemperature).toString()) + "°");
			else
				((TextView)findViewById(R.id.tv_shortterm_feelslike)).setText("-");
			
			String windDirection = shortTermForecast.g();
			Integer windSpeed = shortTermForecast.h();
			TextView windView = (TextView)findViewById(R.id.tv_shortterm_windspeed);
			// Speed and direction must both be present. The arrow drawable comes from
			// ConditionLookup.f only for keys it holds, and labels for language 1 go through
			// ConditionLookup.e.
			if (windDirection != null && windSpeed != null) {
				windView.setText(metric ? windSpeed.toString() + "kmh" : UnitConverter.b(windSpeed) + "mph");
				if (ConditionLookup.f.containsKey(windDirection))
					windView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(ConditionLookup.f.get(windDirection)), null, null, null);
				else
					windView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				((TextView)findViewById(R.id.tv_shortterm_winddirection)).setText(this.language == 0 ? windDirection : ConditionLookup.e.get(windDirection));
			} else {
				windView.setText(R.string.not_available);
				windView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				((TextView)findViewById(R.id.tv_shortterm_winddirection)).setText("");
			}
			
			Integer windGust = shortTermForecast.i();
			TextView windGustUnit = (TextView)findViewById(R.id.tv_shortterm_windgustunit);
			// A gust of zero or less hides the label, value and unit with INVISIBLE, which keeps
			// their space so the row does not shift.
			if (windGust != null && windGust.intValue() > 0) {
				findViewById(R.id.lbl_shortterm_windgust).setVisibility(View.VISIBLE);
				findViewById(R.id.tv_shortterm_windgust).setVisibility(View.VISIBLE);
				windGustUnit.setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.tv_shortterm_windgust)).setText(metric ? windGust.toString() : UnitConverter.b(windGust).toString());
				windGustUnit.setText(metric ? "kmh" : "mph");
			} else {
				findViewById(R.id.lbl_shortterm_windgust).setVisibility(View.INVISIBLE);
				findViewById(R.id.tv_shortterm_windgust).setVisibility(View.INVISIBLE);
				windGustUnit.setVisibility(View.INVISIBLE);
			}
			
			// Humidity and chance of precipitation are plain percentages with no unit conversion.
			Integer humidityValue = shortTermForecast.j();
			if (humidityValue != null)
				((TextView)findViewById(R.id.tv_shortterm_humidity)).setText(humidityValue.toString() + "%");
			else
				((TextView)findViewById(R.id.tv_shortterm_humidity)).setText(R.string.not_available);
			
			Integer pop = shortTermForecast.k();
			if (pop != null)
				((TextView)findViewById(R.id.tv_shortterm_pop)).setText(pop.toString() + "%");
			else
				((TextView)findViewById(R.id.tv_shortterm_pop)).setText(R.string.not_available);
			
			String precipAmountCaption = shortTermForecast.n();
			TextView precipAmountUnit = (TextView)findViewById(R.id.tv_shortterm_rainunit);
			// Amounts arrive as captions. Metric shows them as given with mm; otherwise
			// ConditionLookup.c maps the caption and the unit becomes the inches string.
			if (precipAmountCaption != null) {
				((TextView)findViewById(R.id.tv_shortterm_rain)).setText(!metric ? ConditionLookup.c.get(precipAmountCaption) : precipAmountCaption);
				precipAmountUnit.setText(metric ? "mm" : resources.getString(R.string.inches));
				precipAmountUnit.setVisibility(View.VISIBLE);
			} else {
				((TextView)findViewById(R.id.tv_shortterm_rain)).setText("-");
				precipAmountUnit.setVisibility(View.INVISIBLE);
			}
			
			String snowAmountCaption = shortTermForecast.o();
			TextView snowAmountUnit = (TextView)findViewById(R.id.tv_shortterm_snowunit);
			// Snow follows the rain rules, using ConditionLookup.d and cm.
			if (snowAmountCaption != null) {
				((TextView)findViewById(R.id.tv_shortterm_snow)).setText(!metric ? ConditionLookup.d.get(snowAmountCaption) : snowAmountCaption);
				snowAmountUnit.setText(metric ? "cm" : resources.getString(R.string.inches));
				snowAmountUnit.setVisibility(View.VISIBLE);
			} else {
				((TextView)findViewById(R.id.tv_shortterm_snow)).setText("-");
				snowAmountUnit.setVisibility(View.INVISIBLE);
			}
		} else {
			((TextView)findViewById(R.id.tv_shortterm_temperature)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_unit)).setVisibility(View.INVISIBLE);

			((TextView)findViewById(R.id.tv_shortterm_period)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_weekday)).setText(R.string.not_available);
			
			((ImageView)findViewById(R.id.iv_icon_shorttermdetail)).setImageResource(R.drawable.icontwentyseven_large);
			((TextView)findViewById(R.id.tv_shortterm_condition)).setText("");
			
			((TextView)findViewById(R.id.tv_shortterm_feelslike)).setText("-");

			((TextView)findViewById(R.id.tv_shortterm_windspeed)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_windspeed)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			((TextView)findViewById(R.id.tv_shortterm_winddirection)).setText("");

			// With no forecast, every field is reset so nothing from the previously shown period
			// or hour remains.
			findViewById(R.id.lbl_shortterm_windgust).setVisibility(View.INVISIBLE);
			findViewById(R.id.tv_shortterm_windgust).setVisibility(View.INVISIBLE);
			((TextView)findViewById(R.id.tv_shortterm_windgustunit)).setVisibility(View.INVISIBLE);
			
			((TextView)findViewById(R.id.tv_shortterm_humidity)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_pop)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_rain)).setText("-");
			((TextView)findViewById(R.id.tv_shortterm_rainunit)).setVisibility(View.INVISIBLE);
			((TextView)findViewById(R.id.tv_shortterm_snow)).setText("-");
			((TextView)findViewById(R.id.tv_shortterm_snowunit)).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Fills the six hourly cells for period button index period. dayPeriod supplies the English
	 * hour suffix and the fallback hour when an entry has none.
	 */
	final void showHourlyPeriods(int period, DayPeriod dayPeriod) {
		
    	Resources resources = getResources();
    	
    	int hourlyPeriodViewCount = hourlyPeriodIds.length;

    	// For example, period 1 reads entries 6 to 11.
    	int base = period * hourlyPeriodViewCount;
    	
    	for (int i = 0; i < hourlyPeriodViewCount; i++) {
    		int offset = base + i;    		
    		
    		HourlyForecast hourlyForecast = null;
    		
    		// A missing array, a short array or a null entry all render the empty cell in the else
    		// branch.
    		if (hourlyForecasts != null && offset < hourlyForecasts.length)
    			hourlyForecast = hourlyForecasts[offset];
    		
       		View hourlyPeriodView = findViewById(hourlyPeriodIds[i]);
       		if (hourlyForecast != null) {
				// Icon
    			String icon = hourlyForecast.c();
    			// Cells use the small icon from field a, while the detail panel uses field b.
    			ConditionInfo conditionInfo = (icon != null) ? ConditionLookup.b.get(icon) : null;
    			if (conditionInfo != null)
    				((ImageView)hourlyPeriodView.findViewById(R.id.icon_hourly_period)).setImageResource(conditionInfo.a);
    			else 
    				((ImageView)hourlyPeriodView.findViewById(R.id.icon_hourly_period)).setImageResource(R.drawable.icontwentyseven);

    			// Temperature
    			TextView temperatureView = (TextView)hourlyPeriodView.findViewById(R.id.temperature_hourly_period);
    			Integer temperature = hourlyForecast.d();
    			if (temperature != null) {
    				temperatureView.setText((celsius ? temperature.toString() : UnitConverter.a(temperature).toString()) + "°");
       				// Opaque white marks a real temperature, while a missing one shows '-' in
       				// label_blue_text.
       				temperatureView.setTextColor(0xffffffff);
    			} else {
    				temperatureView.setText("-");
    				temperatureView.setTextColor(resources.getColor(R.color.label_blue_text));
    			}
    			
    			Integer forecastHour = hourlyForecast.o();
    			if (forecastHour != null) {
    				TextView hourTextView = (TextView)hourlyPeriodView.findViewById(R.id.hour_hourly_period);
    				// French shows the 24-hour value with the hour abbreviation. English converts
    				// to 12-hour form, where 0 and 12 both show as 12, 15 becomes 3, and the
    				// string dayPeriod.d() follows.
    				if (this.language == 0)
       					hourTextView.setText(forecastHour.toString() + resources.getString(R.string.hour_abbreviation));
       				else // english
       					hourTextView.setText((forecastHour != 0 && forecastHour != 12 ? forecastHour % 12 : 12) + resources.getString(dayPeriod != DayPeriod.Unknown ? dayPeriod.d() : R.string.not_available));
    			} else {
    				// Without a forecast hour, the label is dayPeriod.c() plus the cell index. For
    				// example, a c() of 13 gives 15 for cell 2, shown in English as 3. A c() of -1
    				// shows '-'.
    				int startingHour = dayPeriod.c();
    				if (startingHour != -1) {
    					startingHour += i;
    					((TextView)hourlyPeriodView.findViewById(R.id.hour_hourly_period)).setText(this.language == 0
    							? startingHour + resources.getString(R.string.hour_abbreviation)
    							: (startingHour != 0 && startingHour != 12 ? startingHour % 12 : 12) + resources.getString(dayPeriod.d()));
    				} else {
    					((TextView)hourlyPeriodView.findViewById(R.id.hour_hourly_period)).setText("-");
    				}
    			}
			} else {
				((ImageView)hourlyPeriodView.findViewById(R.id.icon_hourly_period)).setImageResource(R.drawable.icontwentyseven);
				
				TextView temperatureView = (TextView)hourlyPeriodView.findViewById(R.id.temperature_hourly_period);
				temperatureView.setText("-");
				temperatureView.setTextColor(resources.getColor(R.color.label_blue_text));
				
				// Empty cells still get an hour label built the same way, so the row keeps its
				// times while data is missing.
				int startingHour = dayPeriod.c();
				if (startingHour != -1) {
					startingHour += i;
					((TextView)hourlyPeriodView.findViewById(R.id.hour_hourly_period)).setText(this.language == 0
							? startingHour + resources.getString(R.string.hour_abbreviation)
							: (startingHour != 0 && startingHour != 12 ? startingHour % 12 : 12) + resources.getString(dayPeriod.d()));
				} else {
					((TextView)hourlyPeriodView.findViewById(R.id.hour_hourly_period)).setText("-");
				}
			}

    	}
	}

	/**
	 * Fills the same panel as showShortTermDetail but from hourlyForecasts[hour], a flat index
	 * like the one computed in onResume. The period supplies the weekday line text and the English
	 * hour suffix.
	 */
	final void showHourlyDetail(int hour, DayPeriod period) {
    	Resources resources = getResources();
    	
		HourlyForecast hourlyForecast = null;
		
		if (hourlyForecasts != null && hour < hourlyForecasts.length)
			hourlyForecast = hourlyForecasts[hour];
		
		View humidity_sep = findViewById(R.id.sep_shortterm_humidity);
		// No humidity is read for an hour, so the humidity row is hidden with INVISIBLE to keep
		// the layout fixed.
		humidity_sep.setVisibility(View.INVISIBLE);
		View humidity = findViewById(R.id.ll_shortterm_humidity);
		humidity.setVisibility(View.INVISIBLE);
		
		if (hourlyForecast != null) {
			String condition = hourlyForecast.c();
			
			Integer temperature = hourlyForecast.d();
			TextView unit = (TextView)findViewById(R.id.tv_shortterm_unit);
			if (temperature != null) {
				((TextView)findViewById(R.id.tv_shortterm_temperature)).setText(celsius ? temperature.toString() : UnitConverter.a(temperature).toString());
				unit.setText(celsius ? "°C" : "°F");
				unit.setVisibility(View.VISIBLE);
			} else {
				((TextView)findViewById(R.id.tv_shortterm_temperature)).setText(R.string.not_available);
				unit.setVisibility(View.INVISIBLE);
			}

			Integer forecastHour = hourlyForecast.o();
			// The period line shows the entry's hour in the same French or 12-hour English form as
			// the hourly cells. For example, 0 reads as 12 followed by the suffix.
			if (forecastHour != null) {
				TextView periodView = (TextView)findViewById(R.id.tv_shortterm_period);
				if (this.language == 0)
					periodView.setText(forecastHour.toString() + resources.getString(R.string.hour_abbreviation));
				else // english
					periodView.setText((forecastHour != 0 && forecastHour != 12 ? forecastHour % 12 : 12) + resources.getString(period != DayPeriod.Unknown ? period.d() : R.string.not_available));
			} else {
				((TextView)findViewById(R.id.tv_shortterm_period)).setText(R.string.not_available);
			}
			
			((TextView)findViewById(R.id.tv_shortterm_weekday)).setText(period != DayPeriod.Unknown ? period.b() : R.string.not_available);
			
			// Icon and text follow the same lookup as the period detail.
			ConditionInfo conditionInfo = condition != null ? ConditionLookup.b.get(condition) : null;
			if (conditionInfo != null) {
				((ImageView)findViewById(R.id.iv_icon_shorttermdetail)).setImageResource(conditionInfo.b);
				((TextView)findViewById(R.id.tv_shortterm_condition)).setText(this.language == 0 ? conditionInfo.g : conditionInfo.f);
			} else {
				((ImageView)findViewById(R.id.iv_icon_shorttermdetail)).setImageResource(R.drawable.icontwentyseven);
				((TextView)findViewById(R.id.tv_shortterm_condition)).setText("");
			}
			
			Integer feltTemperature = hourlyForecast.e();
			if (feltTemperature != null)
				((TextView)findViewById(R.id.tv_shortterm_feelslike)).setText((celsius ? feltTemperature.toString() : UnitConverter.a(feltTemperature).toString()) + "°");
			else
				((TextView)findViewById(R.id.tv_shortterm_feelslike)).setText("-");
			
			String windDirection = hourlyForecast.f();
			Integer windSpeed = hourlyForecast.g();
			TextView windView = (TextView)findViewById(R.id.tv_shortterm_windspeed);
			if (windDirection != null && windSpeed != null) {
				windView.setText(metric ? windSpeed.toString() + "kmh" : UnitConverter.b(windSpeed) + "mph");
				if (ConditionLookup.f.containsKey(windDirection))
					windView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(ConditionLookup.f.get(windDirection)), null, null, null);
				else
					windView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				((TextView)findViewById(R.id.tv_shortterm_winddirection)).setText(this.language == 0 ? windDirection : ConditionLookup.e.get(windDirection));
			} else {
				windView.setText(R.string.not_available);
				windView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				((TextView)findViewById(R.id.tv_shortterm_winddirection)).setText("");
			}
			
			Integer windGust = hourlyForecast.h();
			TextView windGustUnit = (TextView)findViewById(R.id.tv_shortterm_windgustunit);
			// Gusts of zero or less are hidden exactly as in the period detail.
			if (windGust != null && windGust.intValue() > 0) {
				findViewById(R.id.lbl_shortterm_windgust).setVisibility(View.VISIBLE);
				findViewById(R.id.tv_shortterm_windgust).setVisibility(View.VISIBLE);
				windGustUnit.setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.tv_shortterm_windgust)).setText(metric ? windGust.toString() : UnitConverter.b(windGust).toString());
				windGustUnit.setText(metric ? "kmh" : "mph");
			} else {
				findViewById(R.id.lbl_shortterm_windgust).setVisibility(View.INVISIBLE);
				findViewById(R.id.tv_shortterm_windgust).setVisibility(View.INVISIBLE);
				windGustUnit.setVisibility(View.INVISIBLE);
			}
			
			Integer pop = hourlyForecast.i();
			if (pop != null)
				((TextView)findViewById(R.id.tv_shortterm_pop)).setText(pop.toString() + "%");
			else
				((TextView)findViewById(R.id.tv_shortterm_pop)).setText(R.string.not_available);
			
			// Rain and snow captions use the same unit rules as the period detail.
			String precipAmountCaption = hourlyForecast.l();
			TextView precipAmountUnit = (TextView)findViewById(R.id.tv_shortterm_rainunit);
			if (precipAmountCaption != null) {
				((TextView)findViewById(R.id.tv_shortterm_rain)).setText(!metric ? ConditionLookup.c.get(precipAmountCaption) : precipAmountCaption);
				precipAmountUnit.setText(metric ? "mm" : resources.getString(R.string.inches));
				precipAmountUnit.setVisibility(View.VISIBLE);
			} else {
				((TextView)findViewById(R.id.tv_shortterm_rain)).setText("-");
				precipAmountUnit.setVisibility(View.INVISIBLE);
			}
			
			String snowAmountCaption = hourlyForecast.m();
			TextView snowAmountUnit = (TextView)findViewById(R.id.tv_shortterm_snowunit);
			if (snowAmountCaption != null) {
				((TextView)findViewById(R.id.tv_shortterm_snow)).setText(!metric ? ConditionLookup.d.get(snowAmountCaption) : snowAmountCaption);
				snowAmountUnit.setText(metric ? "cm" : resources.getString(R.string.inches));
				snowAmountUnit.setVisibility(View.VISIBLE);
			} else {
				((TextView)findViewById(R.id.tv_shortterm_snow)).setText("-");
				snowAmountUnit.setVisibility(View.INVISIBLE);
			}
		} else {
			((TextView)findViewById(R.id.tv_shortterm_temperature)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_unit)).setVisibility(View.INVISIBLE);

			((TextView)findViewById(R.id.tv_shortterm_period)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_weekday)).setText(R.string.not_available);
			
			((ImageView)findViewById(R.id.iv_icon_shorttermdetail)).setImageResource(R.drawable.icontwentyseven_large);
			((TextView)findViewById(R.id.tv_shortterm_condition)).setText("");
			
			((TextView)findViewById(R.id.tv_shortterm_feelslike)).setText("-");

			((TextView)findViewById(R.id.tv_shortterm_windspeed)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_windspeed)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			((TextView)findViewById(R.id.tv_shortterm_winddirection)).setText("");

			findViewById(R.id.lbl_shortterm_windgust).setVisibility(View.INVISIBLE);
			findViewById(R.id.tv_shortterm_windgust).setVisibility(View.INVISIBLE);
			((TextView)findViewById(R.id.tv_shortterm_windgustunit)).setVisibility(View.INVISIBLE);
			
			((TextView)findViewById(R.id.tv_shortterm_pop)).setText(R.string.not_available);
			((TextView)findViewById(R.id.tv_shortterm_rain)).setText("-");
			((TextView)findViewById(R.id.tv_shortterm_rainunit)).setVisibility(View.INVISIBLE);
			((TextView)findViewById(R.id.tv_shortterm_snow)).setText("-");
			((TextView)findViewById(R.id.tv_shortterm_snowunit)).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Ski report mode is fixed for the activity's life by the SKI_REPORT_DATA extra read in
	 * onCreate.
	 */
	final boolean hasSkiReport() {
		return this.skiReportData != null;
	}

	// Label and tag each period button with the period of its forecast, then refresh the hourly row of the checked one
	static void updatePeriodButtons(ShortTermDetailScreen screen) {
		// Requires shortTermForecasts to be non-null and to have no more entries than the group
		// has children. Each button gets the period's b() text and the DayPeriod as its tag, which
		// onResume reads back.
		int count = screen.shortTermForecasts.length;
		for (int i = 0; i < count; i++) {
			CompoundButton periodButton = (CompoundButton)screen.periodRadioGroup.getChildAt(i);
			DayPeriod period;
			if (screen.shortTermForecasts[i] != null)
				period = screen.shortTermForecasts[i].b();
			else
				period = DayPeriod.Unknown;
			if (period != DayPeriod.Unknown) {
				periodButton.setText(period.b());
				periodButton.setTag(period);
			} else {
				periodButton.setText(R.string.not_available);
				periodButton.setTag(DayPeriod.Unknown);
			}
			// Only the checked button refreshes the hourly row, passing DayPeriod.Unknown when its
			// forecast is null.
			if (periodButton.isChecked())
				screen.showHourlyPeriods(i, period);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 with RESULT_OK forwards the child's result data and closes this screen as
		// well. Any other code or result leaves this screen open.
		switch (requestCode) {
			case 0: {
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK, data);
					finish();
				}
				break;
			}
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// In ski report mode the city comes from the report. The language and city are what
		// onCreate reads back to detect a language change.
		City city = hasSkiReport() ? skiReportData.getCity() : this.city;
		
		return new RetainedState(this.language, city);
	}

	final void loadAds() {
		// When AdHelper.b(this) is true, no controller is made and AdHelper.c(this) runs instead.
		// Otherwise impressionCount is increased and committed first, for example from 4 to 5, and
		// the controller is then built for the shortterm slot.
		if(!AdHelper.b(this)) {
			int impressionCount = preferences.getInt("impressionCount", 0);
			impressionCount += 1;				
			preferencesEditor.putInt("impressionCount", impressionCount);
			preferencesEditor.commit();
			this.adController = AdHelper.a(this, this.forecastLoader, this.city, "shortterm");
			if (this.adController != null) {
				// When AdHelper.a is true, the overload that also takes adController.c() is used.
				if (AdHelper.a)
					adController.a(AdHelper.a(this, this.forecastLoader, "shortterm", adController.c()));
				else
					adController.a(AdHelper.a(this, this.forecastLoader, "shortterm"));
			}
		}
		else {
			AdHelper.c(this);
		}
	}
	
	/**
	 * Handlers made with the no-argument constructor bind to the looper of the thread building the
	 * activity, which is the main thread. Each observer is given one of them in onResume.
	 */
	private Handler forecastHandler = new Handler();
	/**
	 * Observer fields stay null while paused. onResume sets them and onPause unregisters and
	 * clears them.
	 */
	private ForecastObserver2 forecastObserver = null;
	private Handler alertHandler = new Handler();
	private AlertObserver alertObserver = null;
	private Handler reportHandler = new Handler();
	private ReportObserver reportObserver = null;

}
