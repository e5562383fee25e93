/*
 * Runs the main weather overview screen for one selected city. It picks a city from the stored
 * list, or a single temporary city in ski report mode, and shows it in the header. It writes that
 * city's details to shared preferences and asks the background service for its data. The forecast
 * fields (currentConditions, shortTermPeriods, warnings and the rest) are turned into views by the
 * static update*Panel methods, which take the screen as an argument, inflate their panel on first
 * use and show or hide it from those fields. relayoutPanels stacks the inflated panels in a fixed
 * order. onResume chooses the city, starts an OverviewLoadTask and queues an ad request; onPause
 * cancels the task, the pending handler messages and the content observers.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WeatherOverviewScreen extends Activity {
	/**
	 * Maps AdType ordinals to the product titles used for tracking. The static initializer at the
	 * end of the class puts in three entries, so get returns null for any other ad type.
	 * sendOmnitureData looks up the entry for the current adType, which onResume sets to the
	 * short-term type.
	 */
	private static final SparseArray adTitles = new SparseArray();
	
	/**
	 * Opened in onCreate under the name from the string resources. The single editor below is
	 * shared by every method that writes, and each batch of writes ends with commit, which stores
	 * the values synchronously before later code reads them back.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * Cached in onCreate and used only to register and unregister the two city observers, so
	 * observers can only be registered after onCreate has run.
	 */
	private ContentResolver contentResolver;
	/**
	 * At most one of each observer is registered at a time. registerCityObservers removes both
	 * before creating new ones, and onPause removes them, so switching cities does not leave an
	 * older observer attached.
	 */
	private CityContentObserver cityObserver;
	private CityUriObserver cityUriObserver;
	
	/**
	 * Built in onCreate around a SwipeListener bound to this screen.
	 */
	GestureDetector	gestureDetector;
	/**
	 * Carries what-codes 1 and 2, which handleRefreshMessage handles. onPause removes both kinds
	 * so no delayed retry or progress-bar message runs after the screen leaves the foreground.
	 */
	RefreshHandler refreshHandler;
	
	/**
	 * Created per display language in onCreate and passed to the tracking and ad helpers.
	 */
	ForecastLoader productSet;
	Typeface typeface;
	/**
	 * 0 when the default locale's ISO 639-2 language code is fra or fre, otherwise 1. Panels use
	 * it to choose the French or English condition text, wind direction form and date order.
	 */
	int language;

	/**
	 * Unit choices read from the two left-selector preferences, both defaulting to true. Source
	 * values are in Celsius, km/h, kPa, km and cm, and each panel converts only when the matching
	 * flag is false.
	 */
	boolean useCelsius;
	boolean useMetric;
	/**
	 * Reset to false on every onResume and set to true by markAdsLoaded and markPanelsLoaded.
	 */
	boolean adsLoaded;
	boolean panelsLoaded;
	AdType adType;
	/**
	 * adRequestPending is set in onResume once a city is shown, and requestAdsIfPending consumes
	 * it once. adReady starts true on each resume and is cleared by clearAdReady.
	 */
	boolean adRequestPending;
	boolean adReady;
	/**
	 * cityIndex is -1 when no city is selected, otherwise an index into cities. The report, bug
	 * and short-term updaters and requestAdsIfPending read cities[cityIndex] directly, so they
	 * must only run while a city is selected.
	 */
	City[] cities;
	int cityIndex;
	/**
	 * Latest data for the selected city. For each panel, a null field hides, blanks or dashes the
	 * matching panel or row.
	 */
	CurrentCondition currentConditions;
	YesterdayTemperatures yesterdayTemperatures;
	ShortTermForecast[] shortTermPeriods;
	LongTermPeriod[] longTermPeriods;
	RSSWarning[] watchWarnings;
	RSSWarning[] statementWarnings;
	/**
	 * Raw list of Warning objects. Its first element supplies the warning panel title whenever the
	 * list is non-null and there is any warning at all.
	 */
	ArrayList warnings;
	AirQualityObservation airQualityReport;
	UvObservation uvReport;
	PollenReport pollenSeason;
	PollenReport2 pollenReport;
	BugOverview bugOverview;
	SkiReport skiReport;
	
	/**
	 * City for the next onResume to show. onCreate takes it from the intent extras or from the ski
	 * report lookup, and onResume clears it after applying it so later resumes reuse
	 * cities[cityIndex].
	 */
	private City pendingCity;
	/**
	 * Non-null only when the launching intent carried a ski report location. Through hasSkiReport,
	 * its presence switches the layout, the tracking values, the ads, the header date and the
	 * panel set to the ski report variant.
	 */
	SkiReportData skiReportLocation;

	/**
	 * Builds a filled oval in the given colour. It is used as the background behind each air
	 * quality, UV and pollen index number.
	 */
	private final static Drawable createOvalDrawable(int colour) {
		final ShapeDrawable oval = new ShapeDrawable(new OvalShape());
		oval.getPaint().setColor(colour);
		oval.setBounds(5, 5, 10, 10);
		return oval;
	}

	/**
	 * Non-null while a load task is running, and it also works as a busy flag.
	 * handleRefreshMessage postpones a new load, and the previous and next city lookups return -1,
	 * while it is set.
	 */
	OverviewLoadTask refreshTask;
	/**
	 * Each panel stays null until its update method first inflates it, and relayoutPanels adds
	 * only the non-null ones. onCreate sets them all back to null so a new layout gets fresh
	 * panels.
	 */
	LinearLayout panelContainer;
	View progressBar;
	View weatherPanel;
	View shortTermPanel;
	View longTermPanel;
	View reportPanel;
	View warningPanel;
	View bugPanel;
	View schoolPanel;
	View skiReportPanel;
	AdController adController;
	
	/**
	 * Reloads the stored city list, chooses cityIndex, rebuilds the observers, updates the header
	 * and, when a city was found, starts the data service and publishes that city's details to
	 * preferences. A null argument selects the roaming city when one is stored, otherwise the
	 * first city.
	 */
	private void applyCity(City city) {
		/*
		 * Update the view to display the currently selected city. The default city is the first in the list. Otherwise, the
		 * current city is searched for in the list and if found will be selected. If not found, then the default (first) city
		 * is still selected.
		 */
		final int roamingCityId = prefs.getInt("ROAMINGCITY", -1);
		// Reset before matching, so a failed search stays at -1 and can fall back to index 0
		// below.
		this.cityIndex = -1;
		// The list is loaded from the manual source together with the stored roaming id. A null
		// result is treated as empty by the count taken next.
		this.cities = City.loadCityList(this, CitySource.MANUAL, roamingCityId);
		final int cityCount = (this.cities != null) ? this.cities.length : 0;

		// count the number of PC cities
		int pcCanadaCityCount = 0;
		int pcUsaCityCount = 0;

		// the auto-detected city is not counted
		for (int i = 0; i < cityCount; i++) {
			// Only postal-code cities that are not database entries are counted, split into
			// Canadian and US. Both counts are written to preferences and subtracted from the
			// total stored as curCityCount.
			if (this.cities[i].hasPostalCode() && !this.cities[i].isFromDatabase()) {
				if (this.cities[i].isCanada())
					++pcCanadaCityCount;
				else if (this.cities[i].isUnitedStates())
					++pcUsaCityCount;
			}
		}

		if (city != null) {
			for (int i = 0; i < cityCount; ++i) {
				final Integer rowId = this.cities[i].getRowId();

				// Two cities match when their row ids are equal, with two null ids also counting
				// as equal, and both have the same isFromDatabase flag. This keeps a manual city
				// and a database city that share a row id apart.
				if (((rowId != null) ? rowId.equals(city.getRowId()) : (city.getRowId() == null)) && (this.cities[i].isFromDatabase() == city.isFromDatabase())) {
					this.cityIndex = i;
					break;
				}
			}

			// If the requested city is not in the reloaded list, the first city is shown instead,
			// provided the list is not empty.
			if ((this.cityIndex == -1) && (cityCount > 0)) {
				this.cityIndex = 0;
			}
		} else if (roamingCityId >= 0) {
			for (int i = 0; i < cityCount; ++i) {
				// Only database cities are compared with the stored roaming id. getRowId is
				// unboxed here, so each database city in the list needs a row id.
				if ((this.cities[i].isFromDatabase()) && (this.cities[i].getRowId().intValue() == roamingCityId)) {
					this.cityIndex = i;
					break;
				}
			}

			if ((this.cityIndex == -1) && (cityCount > 0)) {
				this.cityIndex = 0;
			}
		} else if (cityCount > 0) {
			this.cityIndex = 0;
		} else {
			// Empty list: nothing can be selected, so the header shows the not-available text and
			// no service call or preference write takes place.
			this.cityIndex = -1;
		}

		// Observers follow the new selection. With cityIndex at -1 this call only removes the old
		// ones.
		registerCityObservers();

		final TextView city_name = (TextView) findViewById(R.id.txt_city_name);

		city_name.setTypeface(typeface);

		if (this.cityIndex != -1) {
			final City theCity = this.cities[this.cityIndex];

			city_name.setText(theCity.getNameForLanguage(language));

			if (theCity.isFromDatabase()) {
				city_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.location_gps_small), null, null, null);
			} else {
				city_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}

			if (theCity.hasPostalCode())
				((ImageView) findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(R.drawable.location_small_pointcast);
			else
				((ImageView) findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(0);

			final TextView area_code = (TextView) findViewById(R.id.txt_postal_code);
			final String postalCode = theCity.getFormattedPostalCode();

			// A non-empty formatted postal code makes the name smaller and aligns it to the top so
			// the code view has room. Otherwise the code view is removed and the name is centred
			// at the larger size.
			if ((postalCode != null) && (postalCode.length() > 0)) {
				city_name.setTextSize(16F);
				city_name.setGravity(Gravity.TOP);
				area_code.setText(postalCode);
				area_code.setVisibility(View.VISIBLE);
			} else {
				city_name.setTextSize(18F);
				city_name.setGravity(Gravity.CENTER_VERTICAL);
				area_code.setVisibility(View.GONE);
			}

			// Asks the background service for this city's data, identified by its row id.
			final Intent intent = new Intent(this, WeatherEyeServices.class);

			intent.setAction("WeatherEyeServices_data");
			intent.putExtra("DATA_CITYID", theCity.getRowId());
			startService(intent);
			// Records the shown city for use elsewhere. The names are fetched with language 1, the
			// English variant, whatever the screen language is.
			prefsEditor.putString("currentCityPlaceCode", theCity.getPlaceCode());

			prefsEditor.putString("curFullEngCityName", theCity.getFullNameEn());
			prefsEditor.putString("curEngCityName", theCity.getNameForLanguage(1));
			prefsEditor.putString("curProvinceCode", theCity.getProvinceCode());
			prefsEditor.putString("curProvinceName", theCity.getProvinceName(1));
			prefsEditor.putString("curCountryCode", theCity.getCountryCode());
			prefsEditor.putString("curCountryName", theCity.getCountryName(1));
			prefsEditor.putString("curCityLatitude", String.valueOf(theCity.getLatitude()));
			prefsEditor.putString("curCityLong", String.valueOf(theCity.getLongitude()));
			prefsEditor.putString("curCityIndex", String.valueOf(theCity.getListIndex()));
			// Number of listed cities without a postal code, not counting the roaming one.
			// Example: 6 cities, 2 Canadian and 1 US postal-code cities, and a roaming id of 0 or
			// more give 6 - 2 - 1 - 1 = 2. A roaming id of -1 subtracts nothing.
			prefsEditor.putString("curCityCount", String.valueOf(cities.length - pcCanadaCityCount - pcUsaCityCount - (roamingCityId >= 0 ? 1 : 0)));
			prefsEditor.putString("PCCdnCityCount", String.valueOf(pcCanadaCityCount));
			prefsEditor.putString("PCUsCityCount", String.valueOf(pcUsaCityCount));
			prefsEditor.putBoolean("curCityIsPC", theCity.hasPostalCode());
			prefsEditor.commit();

		} else {
			city_name.setText(getResources().getString(R.string.not_available));
		}
	}
	
	final boolean hasSkiReport() {
		return (this.skiReportLocation != null);
	}
	
	/**
	 * Writes the tracking product, sub-product, page name, full name and channel for the shown
	 * city to preferences, then calls the tracker with the preference name to read. By default it
	 * uses the ad title for adType and a short-term page name. Ski report mode replaces the
	 * product, sub-product, page name and channel, while park, school and airport cities replace
	 * only the product and channel. With no city selected nothing is written.
	 */
	final void sendOmnitureData() {
		if (cityIndex != -1) {
			City theCity = cities[cityIndex];
			CityType cityType = theCity.getLocationType();
			String product = (String)(adTitles.get(adType.ordinal()));
			String subProduct = "Short Term ";
			// The page name is the type prefix, then "Short Term Overview: ", then the tracking
			// name. For example, a prefix "Park: " and the name "Springfield" give "Park: Short
			// Term Overview: Springfield".
			String pageName = theCity.getTypePrefix() + subProduct + "Overview: " + theCity.getTrackingFullName();
			String channel = "Weather";

			if (hasSkiReport()) {
				product = "Ski Report";
				subProduct = "";
				// For example, the label "North Ridge" gives "Ski Report: Main: North Ridge", and
				// the sub-product becomes empty.
				pageName = product + ": " + "Main" + ": " + theCity.getLabel();
				channel = "Activities";
			} else if ((cityType == CityType.PARK) || (cityType == CityType.SCHOOL) || (cityType == CityType.AIRPORT)) {
				product = theCity.getTypeLabel();

				// Parks and schools are reported under the activities channel and airports under
				// travel; every other city keeps the weather channel.
				if (cityType != CityType.AIRPORT) {
					channel = "Activities";
				} else {
					channel = "Travel";
				}
			}

			prefsEditor.putString("omnitureProduct", product);
			prefsEditor.putString("omnitureSubProduct", subProduct);
			prefsEditor.putString("omniturePageName", pageName);
			prefsEditor.putString("omnitureFullEnglishName", theCity.getTrackingFullName());
			prefsEditor.putString("omnitureChannel", channel);
			prefsEditor.commit();

			// Sends what was just committed, so the commit above has to come first.
			OmnitureTracker.track(productSet, getApplication(), "omniture");
		}
	}
	
	/**
	 * Shows one city that is not part of the stored list; onResume uses it in ski report mode.
	 * cities becomes a one-element array, so the previous and next lookups find no neighbour. The
	 * header gets the plain centred style without a postal code, and the data service is started.
	 * Unlike applyCity, it writes nothing to preferences. A null city leaves cityIndex at -1 while
	 * the previous list and header stay as they were.
	 */
	final void applyTemporaryCity(City city) {
		this.cityIndex = -1;
		
		if (city != null) {
			this.cities = new City[1];
			this.cities[0] = city;
			this.cityIndex = 0;
		
			registerCityObservers();

			final TextView city_name = (TextView) findViewById(R.id.txt_city_name);

			city_name.setTypeface(typeface);
			city_name.setTextSize(18F);
			city_name.setGravity(Gravity.CENTER_VERTICAL);
			city_name.setText(city.getNameForLanguage(language));

			final TextView area_code = (TextView) findViewById(R.id.txt_postal_code);

			area_code.setVisibility(View.GONE);

			final Intent intent = new Intent(this, WeatherEyeServices.class);

			intent.setAction("WeatherEyeServices_data");
			intent.putExtra("DATA_CITYID", city.getRowId());
			startService(intent);
		}
	}

	/**
	 * Static wrapper that lets code holding only a screen reference switch to another city through
	 * applyCity, which reloads the list.
	 */
	static void showCity(WeatherOverviewScreen screen, City city) {
		screen.applyCity(city);
	}

	/**
	 * Each listener is created in an instance initializer and bound to this screen, so all of them
	 * exist before onCreate attaches them to views.
	 */
	private OnClickListener dashboardClickListener;
	{
		dashboardClickListener = new OverviewDashboardClickListener(this);
	}

	private OnClickListener optionsClickListener;
	{
		optionsClickListener = new OverviewOptionsClickListener(this);
	}

	private OnClickListener searchClickListener;
	{
		searchClickListener = new OverviewSearchClickListener(this);
	}

	OnClickListener shortTermClickListener;
	{
		shortTermClickListener = new OverviewShortTermClickListener(this);
	}

	OnClickListener longTermClickListener;
	{
		longTermClickListener = new OverviewLongTermClickListener(this);
	}

	OnClickListener warningClickListener;
	{
		warningClickListener = new OverviewWarningClickListener(this);
	}

	OnClickListener bugClickListener;
	{
		bugClickListener = new OverviewBugClickListener(this);
	}

	OnClickListener airQualityClickListener;
	{
		airQualityClickListener = new OverviewAirQualityClickListener(this);
	}

	OnClickListener uvClickListener;
	{
		uvClickListener = new OverviewUvClickListener(this);
	}

	OnClickListener pollenClickListener;
	{
		pollenClickListener = new OverviewPollenClickListener(this);
	}

	private OnClickListener topClickListener;
	{
		topClickListener = new OverviewTopClickListener(this);
	}

	private ScrollChangeListener scrollListener;
	{
		scrollListener = new OverviewScrollListener(this);
	}

	/**
	 * Shared touch listener for the scroll view, the header, the footer and each clickable panel
	 * or row. Panels and rows remove it when they hide themselves.
	 */
	OnTouchListener touchListener;
	{
		touchListener = new OverviewTouchListener(this);
	}

	/**
	 * Watches the whole city table including descendant URIs, and separately the URI of the
	 * selected city's row without descendants. This needs cityIndex to point to a city with a row
	 * id, because that id is unboxed to build the row URI.
	 */
	private void registerCityObservers() {
		unregisterCityObservers();

		if (this.cityIndex != -1) {
			this.cityObserver = new CityContentObserver(this);
			this.contentResolver.registerContentObserver(CityContract.CONTENT_URI, true, this.cityObserver);
			this.cityUriObserver = new CityUriObserver(this);
			this.contentResolver.registerContentObserver(ContentUris.withAppendedId(CityContract.CONTENT_URI, this.cities[this.cityIndex].getRowId().intValue()), false, this.cityUriObserver);
		}
	}

	/**
	 * Each observer is unregistered only when present and then cleared, so repeated calls do
	 * nothing after the first.
	 */
	private void unregisterCityObservers() {
		if (this.cityObserver != null) {
			this.contentResolver.unregisterContentObserver(this.cityObserver);
			this.cityObserver = null;
		}

		if (this.cityUriObserver != null) {
			this.contentResolver.unregisterContentObserver(this.cityUriObserver);
			this.cityUriObserver = null;
		}
	}

	/**
	 * Rebuilds the container from scratch in a fixed order: weather, reports, warnings, bugs,
	 * school, ski report, short term, long term. Panels not yet inflated are skipped, so a panel
	 * created later appears only after another call. updateWeatherPanel makes that call when it
	 * first inflates its panel.
	 */
	final void relayoutPanels() {
		panelContainer.removeAllViews();

		if (weatherPanel != null) {
			panelContainer.addView(weatherPanel);
		}

		if (reportPanel != null) {
			panelContainer.addView(reportPanel);
		}

		if (warningPanel != null) {
			panelContainer.addView(warningPanel);
		}

		if (bugPanel != null) {
			panelContainer.addView(bugPanel);
		}

		if (schoolPanel != null) {
			panelContainer.addView(schoolPanel);
		}

		if (skiReportPanel != null) {
			panelContainer.addView(skiReportPanel);
		}

		if (shortTermPanel != null) {
			panelContainer.addView(shortTermPanel);
		}

		if (longTermPanel != null) {
			panelContainer.addView(longTermPanel);
		}
	}

	/**
	 * Fills up to 14 day cells from longTermPeriods. The first call inflates the panel and
	 * attaches each cell's click listener and typefaces, and later calls only refresh the content.
	 * Cells past the end of the array are hidden, and the whole panel is hidden when there is no
	 * data. Inflating does not call relayoutPanels.
	 */
	static void updateLongTermPanel(WeatherOverviewScreen screen) {
		if (screen.longTermPanel == null) {
			screen.longTermPanel = View.inflate(screen, R.layout.long_term_overview_panel, null);

			// Setup pass: the switch maps each loop position to the cell view with the same
			// position in the layout.
			for (int i = 0; i < 14; i++) {
				View period;

				switch (i) {
				case 0:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_one);
					break;
				case 1:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_two);
					break;
				case 2:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_three);
					break;
				case 3:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_four);
					break;
				case 4:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_five);
					break;
				case 5:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_six);
					break;
				case 6:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_seven);
					break;
				case 7:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_eight);
					break;
				case 8:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_nine);
					break;
				case 9:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_ten);
					break;
				case 10:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_eleven);
					break;
				case 11:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_twelve);
					break;
				case 12:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_thirteen);
					break;
				case 13:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_fourteen);
					break;
				default:
					period = null;
					break;
				}

				if (period != null) {
					period.setOnClickListener(screen.longTermClickListener);
					((TextView) period.findViewById(R.id.tv_long_term_panel_day)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_long_term_panel_date)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_long_term_panel_low_temp)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_long_term_panel_high_temp)).setTypeface(screen.typeface);
				}
			}
		}

		// A null array hides the panel but leaves the cells' previous content in place. An empty
		// array keeps the panel visible with every cell hidden.
		if (screen.longTermPeriods == null) {
			screen.longTermPanel.setVisibility(View.GONE);
		} else {
			screen.longTermPanel.setVisibility(View.VISIBLE);

			for (int i = 0; i < 14; i++) {
				// Positions beyond the array get null, and that hides the cell below. For example,
				// 10 periods leave cells 11 to 14 hidden.
				final LongTermPeriod forecast = (i < screen.longTermPeriods.length) ? screen.longTermPeriods[i] : null;
				View period;

				switch (i) {
				case 0:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_one);
					break;
				case 1:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_two);
					break;
				case 2:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_three);
					break;
				case 3:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_four);
					break;
				case 4:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_five);
					break;
				case 5:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_six);
					break;
				case 6:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_seven);
					break;
				case 7:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_eight);
					break;
				case 8:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_nine);
					break;
				case 9:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_ten);
					break;
				case 10:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_eleven);
					break;
				case 11:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_twelve);
					break;
				case 12:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_thirteen);
					break;
				case 13:
					period = screen.longTermPanel.findViewById(R.id.rl_long_term_panel_period_fourteen);
					break;
				default:
					period = null;
					break;
				}

				if (period != null) {
					if (forecast != null) {
						period.setVisibility(View.VISIBLE);
						period.setTag(forecast.getId());

						final Date date = forecast.getDate();
						final Weekday weekday = (date != null) ? Weekday.fromDate(date) : null;
						final TextView dayText = (TextView) period.findViewById(R.id.tv_long_term_panel_day);

						if (weekday != null) {
							// Saturday and Sunday get the weekend gradient and other days the
							// weekday one. A missing date falls back to the weekday gradient and
							// the not-available label.
							if ((weekday != Weekday.Saturday) && (weekday != Weekday.Sunday)) {
								period.setBackgroundResource(R.drawable.option_lblue_gradient);
							} else {
								period.setBackgroundResource(R.drawable.longterm_weekend_gradient);
							}

							dayText.setText(weekday.getLabel());
						} else {
							dayText.setText(R.string.not_available);
							period.setBackgroundResource(R.drawable.option_lblue_gradient);
						}

						// French (language 0) puts the day first, as in "5 mars", and English puts
						// the month first, as in "March 5". Month names follow the default locale,
						// since no locale is passed to SimpleDateFormat.
						final SimpleDateFormat format = (screen.language == 0) ? new SimpleDateFormat("d MMMM") : new SimpleDateFormat("MMMM d");
						final TextView dateText = (TextView) period.findViewById(R.id.tv_long_term_panel_date);

						if (date != null) {
							dateText.setText(format.format(date));
						} else {
							dateText.setText(R.string.not_available);
						}

						final ImageView icon = (ImageView) period.findViewById(R.id.iv_long_term_panel_icon);
						final String iconCode = forecast.getIconCode();
						// A missing icon code, or one not in the forecast table, falls back to the
						// fixed default icon.
						final ConditionInfo condition = (iconCode != null) ? (ConditionInfo) ConditionTables.forecastConditions.get(iconCode) : null;

						if (condition != null) {
							icon.setImageResource(condition.smallIcon);
						} else {
							icon.setImageResource(R.drawable.icontwentyseven);
						}

						final TextView highText = (TextView) period.findViewById(R.id.tv_long_term_panel_high_temp);
						Integer high = forecast.getHigh();

						if (high != null) {
							if (!screen.useCelsius) {
								// Forecast temperatures are whole Celsius values and are converted
								// to Fahrenheit only for display; the degree sign follows either
								// way.
								high = Units.celsiusToFahrenheit(high);
							}

							highText.setText(high.toString() + "\u00b0");
						} else {
							highText.setText(R.string.not_available);
						}

						final TextView lowText = (TextView) period.findViewById(R.id.tv_long_term_panel_low_temp);
						Integer low = forecast.getLow();

						if (low != null) {
							if (!screen.useCelsius) {
								low = Units.celsiusToFahrenheit(low);
							}

							lowText.setText(low.toString() + "\u00b0");
						} else {
							lowText.setText(R.string.not_available);
						}
					} else {
						period.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Has three states. With bugOverview, the panel shows each species' level image and is
	 * clickable. Without it, a park location still shows the panel with the season text and blank
	 * images but no listeners. Any other location hides the panel. The park check reads
	 * cities[cityIndex], so a city must be selected.
	 */
	static void updateBugPanel(WeatherOverviewScreen screen) {
		if (screen.bugPanel == null) {
			screen.bugPanel = View.inflate(screen, R.layout.bug_overview_panel, null);
			((TextView) screen.bugPanel.findViewById(R.id.tv_bug_overview_species1_name)).setTypeface(screen.typeface);
			((TextView) screen.bugPanel.findViewById(R.id.tv_bug_overview_species2_name)).setTypeface(screen.typeface);
			((TextView) screen.bugPanel.findViewById(R.id.tv_bug_overview_species3_name)).setTypeface(screen.typeface);
		}

		if (screen.bugOverview != null) {
			screen.bugPanel.setVisibility(View.VISIBLE);
			screen.bugPanel.setOnClickListener(screen.bugClickListener);
			screen.bugPanel.setOnTouchListener(screen.touchListener);
			screen.bugPanel.findViewById(R.id.txt_bug_overview_season).setVisibility(View.GONE);
			((ImageView) screen.bugPanel.findViewById(R.id.iv_bug_overview_species1_value)).setBackgroundResource(screen.bugOverview.getSpecies1LevelRes());
			((ImageView) screen.bugPanel.findViewById(R.id.iv_bug_overview_species2_value)).setBackgroundResource(screen.bugOverview.getSpecies2LevelRes());
			((ImageView) screen.bugPanel.findViewById(R.id.iv_bug_overview_species3_value)).setBackgroundResource(screen.bugOverview.getSpecies3LevelRes());
		} else if (screen.cities[screen.cityIndex].getLocationType() == CityType.PARK) {
			screen.bugPanel.findViewById(R.id.txt_bug_overview_season).setVisibility(View.VISIBLE);
			((ImageView) screen.bugPanel.findViewById(R.id.iv_bug_overview_species1_value)).setBackgroundResource(0);
			((ImageView) screen.bugPanel.findViewById(R.id.iv_bug_overview_species2_value)).setBackgroundResource(0);
			((ImageView) screen.bugPanel.findViewById(R.id.iv_bug_overview_species3_value)).setBackgroundResource(0);
			screen.bugPanel.setVisibility(View.VISIBLE);
			screen.bugPanel.setOnClickListener(null);
			screen.bugPanel.setOnTouchListener(null);
		} else {
			screen.bugPanel.setVisibility(View.GONE);
			screen.bugPanel.setOnClickListener(null);
			screen.bugPanel.setOnTouchListener(null);
		}
	}

	/**
	 * The count badge adds up all three warning sources, but the title and button image come from
	 * the first source that is non-null, checked in the order warnings, watchWarnings,
	 * statementWarnings. For example, 1 warning and 2 watches show 3 with the first warning's
	 * title and the first button image.
	 */
	static void updateWarningPanel(WeatherOverviewScreen screen) {
		if (screen.warningPanel == null) {
			screen.warningPanel = View.inflate(screen, R.layout.warning_overview_panel, null);
			((TextView) screen.warningPanel.findViewById(R.id.tv_warning_count)).setTypeface(screen.typeface);
			((TextView) screen.warningPanel.findViewById(R.id.tv_warning_title)).setTypeface(screen.typeface);
		}

		// Null sources add nothing, so the count is 0 when all three are null.
		int warningCount = (screen.warnings != null) ? screen.warnings.size() : 0;

		if (screen.watchWarnings != null) {
			warningCount += screen.watchWarnings.length;
		}

		if (screen.statementWarnings != null) {
			warningCount += screen.statementWarnings.length;
		}

		if (warningCount > 0) {
			// The order of these branches sets the priority. A later source is used for the title
			// only when all the earlier ones are null.
			if (screen.warnings != null) {
				screen.warningPanel.setVisibility(View.VISIBLE);
				((TextView) screen.warningPanel.findViewById(R.id.tv_warning_title)).setText(((Warning) screen.warnings.get(0)).getTitle());
				((TextView) screen.warningPanel.findViewById(R.id.tv_warning_count)).setText(String.valueOf(warningCount));
				((ImageView) screen.warningPanel.findViewById(R.id.iv_warning_button)).setImageResource(R.drawable.btn_warning_ec);
			} else if (screen.watchWarnings != null) {
				screen.warningPanel.setVisibility(View.VISIBLE);
				((TextView) screen.warningPanel.findViewById(R.id.tv_warning_title)).setText(screen.watchWarnings[0].getTitle());
				((TextView) screen.warningPanel.findViewById(R.id.tv_warning_count)).setText(String.valueOf(warningCount));
				((ImageView) screen.warningPanel.findViewById(R.id.iv_warning_button)).setImageResource(R.drawable.btn_warning_aw);
			} else if (screen.statementWarnings != null) {
				screen.warningPanel.setVisibility(View.VISIBLE);
				((TextView) screen.warningPanel.findViewById(R.id.tv_warning_title)).setText(screen.statementWarnings[0].getTitle());
				((TextView) screen.warningPanel.findViewById(R.id.tv_warning_count)).setText(String.valueOf(warningCount));
				((ImageView) screen.warningPanel.findViewById(R.id.iv_warning_button)).setImageResource(R.drawable.btn_warning_sw);
			} else {
				screen.warningPanel.setVisibility(View.GONE);
			}
		} else {
			screen.warningPanel.setVisibility(View.GONE);
		}

		// Listeners follow the visibility just set, so a hidden panel stops reacting to clicks and
		// touches.
		if (screen.warningPanel.getVisibility() == View.VISIBLE) {
			screen.warningPanel.setOnClickListener(screen.warningClickListener);
			screen.warningPanel.setOnTouchListener(screen.touchListener);
		} else {
			screen.warningPanel.setOnClickListener(null);
			screen.warningPanel.setOnTouchListener(null);
		}
	}

	/**
	 * Shows one row each for air quality, UV and pollen. The panel is visible when any of the
	 * three reports exists. The air quality and UV rows show their value, or a dash when the
	 * report or its index is missing or negative. The pollen row instead hides itself, together
	 * with the second separator, when there is no level and the current time is outside the pollen
	 * season or no season is known. Country and province codes come from the selected city.
	 */
	static void updateReportPanel(WeatherOverviewScreen screen) {
		final Resources resources = screen.getResources();
		final String countryCode = screen.cities[screen.cityIndex].getCountryCode();
		final String provinceCode = screen.cities[screen.cityIndex].getProvinceCode();

		if (screen.reportPanel == null) {
			screen.reportPanel = View.inflate(screen, R.layout.report_overview_panel, null);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_aq_title)).setTypeface(screen.typeface);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_aq_value)).setTypeface(screen.typeface);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_aq_name)).setTypeface(screen.typeface);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_uv_title)).setTypeface(screen.typeface);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_uv_value)).setTypeface(screen.typeface);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_uv_name)).setTypeface(screen.typeface);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_pollen_title)).setTypeface(screen.typeface);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_pollen_value)).setTypeface(screen.typeface);
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_pollen_name)).setTypeface(screen.typeface);
		}

		// Visibility depends only on the report objects. A report whose index is null or negative
		// still shows the panel, and its row shows a dash.
		if ((screen.airQualityReport == null) && (screen.uvReport == null) && (screen.pollenReport == null)) {
			screen.reportPanel.setVisibility(View.GONE);
		} else {
			screen.reportPanel.setVisibility(View.VISIBLE);
		}

		// A null or negative index counts as no reading and falls through to the dash branch.
		if ((screen.airQualityReport != null) && (screen.airQualityReport.getIndex() != null) && (screen.airQualityReport.getIndex().intValue() >= 0)) {
			final View row = screen.reportPanel.findViewById(R.id.rl_report_overview_aq);

			row.setVisibility(View.VISIBLE);
			row.setOnClickListener(screen.airQualityClickListener);
			row.setOnTouchListener(screen.touchListener);
			screen.reportPanel.findViewById(R.id.vi_report_overview_first_separator).setVisibility(View.VISIBLE);

			final TextView value = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_aq_value);

			value.setVisibility(View.VISIBLE);
			value.setText(screen.airQualityReport.getIndex().toString());

			// -1 as a colour int is opaque white. For a health index of exactly 10 the number is
			// white; every other value uses the blue option text colour.
			if (screen.airQualityReport.isHealthIndex() && (screen.airQualityReport.getIndex().intValue() == 10)) {
				value.setTextColor(-1);
			} else {
				value.setTextColor(resources.getColor(R.color.option_blue_text));
			}

			// The circle colour and the level name both depend on the city's country and province
			// codes.
			value.setBackgroundDrawable(createOvalDrawable(screen.airQualityReport.getColor(countryCode, provinceCode, resources)));

			final TextView name = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_aq_name);

			name.setText(screen.airQualityReport.getLevelName(countryCode, provinceCode, true));
			name.setTextColor(-1);
		} else {
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_aq_value)).setVisibility(View.GONE);

			final TextView name = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_aq_name);

			name.setText("-");
			name.setTextColor(resources.getColor(R.color.label_blue_text));
		}

		if ((screen.uvReport != null) && (screen.uvReport.getIndex() != null) && (screen.uvReport.getIndex().intValue() >= 0)) {
			final View row = screen.reportPanel.findViewById(R.id.rl_report_overview_uv);

			row.setVisibility(View.VISIBLE);
			row.setOnClickListener(screen.uvClickListener);
			row.setOnTouchListener(screen.touchListener);
			screen.reportPanel.findViewById(R.id.vi_report_overview_second_separator).setVisibility(View.VISIBLE);

			final TextView value = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_uv_value);

			value.setVisibility(View.VISIBLE);
			value.setText(screen.uvReport.getIndex().toString());
			value.setBackgroundDrawable(createOvalDrawable(Units.uvIndexColor(screen, screen.uvReport.getIndex())));

			final TextView name = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_uv_name);

			name.setText(Units.uvIndexName(screen, screen.uvReport.getIndex()));
			name.setTextColor(-1);
		} else {
			((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_uv_value)).setVisibility(View.GONE);

			final TextView name = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_uv_name);

			name.setText("-");
			name.setTextColor(resources.getColor(R.color.label_blue_text));
		}

		// The pollen value and level name come from pollenReport, and pollenSeason is consulted
		// only when there is no level.
		if ((screen.pollenReport != null) && (screen.pollenReport.getLevel() != null)) {
			final View row = screen.reportPanel.findViewById(R.id.rl_report_overview_pollen);

			row.setVisibility(View.VISIBLE);
			row.setOnClickListener(screen.pollenClickListener);
			row.setOnTouchListener(screen.touchListener);

			final TextView value = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_pollen_value);

			value.setVisibility(View.VISIBLE);
			value.setText(screen.pollenReport.getLevel().toString());
			value.setBackgroundDrawable(createOvalDrawable(resources.getColor(screen.pollenReport.getColorRes())));

			final TextView name = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_pollen_name);

			name.setText(screen.pollenReport.getLevelName(resources));
			name.setTextColor(-1);
		} else if (screen.pollenSeason != null) {
			final long now = System.currentTimeMillis();

			// inside the pollen season a placeholder is shown, outside it the row is hidden
			if ((now > screen.pollenSeason.getSeasonStart()) && (now < screen.pollenSeason.getSeasonEnd())) {
				((TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_pollen_value)).setVisibility(View.GONE);

				final TextView name = (TextView) screen.reportPanel.findViewById(R.id.tv_report_overview_pollen_name);

				name.setText("-");
				name.setTextColor(resources.getColor(R.color.label_blue_text));
			} else {
				final View row = screen.reportPanel.findViewById(R.id.rl_report_overview_pollen);

				row.setVisibility(View.GONE);
				row.setOnClickListener(null);
				row.setOnTouchListener(null);
				// The UV branch above shows the second separator, so this step has to come after
				// it to hide the separator again when there is no pollen row.
				screen.reportPanel.findViewById(R.id.vi_report_overview_second_separator).setVisibility(View.GONE);
			}
		} else {
			final View row = screen.reportPanel.findViewById(R.id.rl_report_overview_pollen);

			row.setVisibility(View.GONE);
			row.setOnClickListener(null);
			row.setOnTouchListener(null);
			screen.reportPanel.findViewById(R.id.vi_report_overview_second_separator).setVisibility(View.GONE);
		}
	}

	/**
	 * Acts only in ski report mode. The status falls back from primary to secondary. Snow and base
	 * depths are in cm and are converted to inches when not metric. Lifts and runs show "open /
	 * total" with a dash for a missing part, so 5 and null give "5 / -"; not-available appears
	 * only when both parts are missing. With no skiReport every field shows not available.
	 */
	static void updateSkiReportPanel(WeatherOverviewScreen screen) {
		if (screen.hasSkiReport()) {
			if (screen.skiReportPanel == null) {
				screen.skiReportPanel = View.inflate(screen, R.layout.ski_report_panel, null);
				((TextView) screen.skiReportPanel.findViewById(R.id.lbl_skireport_status)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_status)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.lbl_skireport_snowLast24h)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_snowLast24h)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.lbl_skireport_liftsOpen)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_liftsOpen)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.lbl_skireport_runsOpen)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_runsOpen)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.lbl_skireport_base)).setTypeface(screen.typeface);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_base)).setTypeface(screen.typeface);
			}

			screen.skiReportPanel.setVisibility(View.VISIBLE);
			screen.skiReportPanel.setOnTouchListener(screen.touchListener);

			if (screen.skiReport != null) {
				final TextView statusText = (TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_status);
				// A null primary status falls back to the secondary one. A status the table cannot
				// describe shows the not-available text.
				String status = screen.skiReport.getPrimaryStatus();

				if (status == null) {
					status = screen.skiReport.getSecondaryStatus();
				}

				final String statusLabel = (status != null) ? ConditionTables.describeSkiStatus(status, screen.language) : null;

				if (statusLabel != null) {
					statusText.setText(statusLabel);
				} else {
					statusText.setText(R.string.not_available);
				}

				final TextView snowText = (TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_snowLast24h);
				final Integer snow = screen.skiReport.getSnowLast24h();

				if (snow != null) {
					if (!screen.useMetric) {
						final Integer snowInches = Units.cmToInches(snow);

						// cmToInches can return null, and that case shows the not-available text.
						if (snowInches != null) {
							snowText.setText(snowInches + "in");
						} else {
							snowText.setText(R.string.not_available);
						}
					} else {
						snowText.setText(snow.toString() + "cm");
					}
				} else {
					snowText.setText(R.string.not_available);
				}

				final TextView liftsText = (TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_liftsOpen);
				final Integer liftsOpen = screen.skiReport.getLiftsOpen();
				final Integer liftsTotal = screen.skiReport.getLiftsTotal();

				// Not-available appears only when both counts are missing.
				if ((liftsOpen == null) && (liftsTotal == null)) {
					liftsText.setText(R.string.not_available);
				} else {
					liftsText.setText(((liftsOpen != null) ? liftsOpen.toString() : "-") + " / " + ((liftsTotal != null) ? liftsTotal.toString() : "-"));
				}

				final TextView runsText = (TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_runsOpen);
				final Integer runsOpen = screen.skiReport.getRunsOpen();
				final Integer runsTotal = screen.skiReport.getRunsTotal();

				if ((runsOpen == null) && (runsTotal == null)) {
					runsText.setText(R.string.not_available);
				} else {
					runsText.setText(((runsOpen != null) ? runsOpen.toString() : "-") + " / " + ((runsTotal != null) ? runsTotal.toString() : "-"));
				}

				final TextView baseText = (TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_base);
				final Integer base = screen.skiReport.getBaseDepth();

				if (base != null) {
					if (!screen.useMetric) {
						final Integer baseInches = Units.cmToInches(base);

						if (baseInches != null) {
							baseText.setText(baseInches + "in");
						} else {
							baseText.setText(R.string.not_available);
						}
					} else {
						baseText.setText(base.toString() + "cm");
					}
				} else {
					baseText.setText(R.string.not_available);
				}
			} else {
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_status)).setText(R.string.not_available);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_snowLast24h)).setText(R.string.not_available);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_liftsOpen)).setText(R.string.not_available);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_runsOpen)).setText(R.string.not_available);
				((TextView) screen.skiReportPanel.findViewById(R.id.tv_skireport_base)).setText(R.string.not_available);
			}
		}
	}

	/**
	 * Static setter used from outside the instance; onResume sets adReady back to true.
	 */
	static void clearAdReady(WeatherOverviewScreen screen) {
		screen.adReady = false;
	}

	/**
	 * Runs its work at most once per resume, because the pending flag set in onResume is cleared
	 * at the end whether ads were requested or the default ad was shown. When ads are not skipped,
	 * it increments the stored impression count, creates the ad controller for the shown city and
	 * loads a request, a sized one when AdHelper.useAdSize is set. Ski report mode also loads a
	 * sponsor ad. It needs a selected city.
	 */
	static void requestAdsIfPending(WeatherOverviewScreen screen) {
		if (screen.adRequestPending) {
			if (!AdHelper.shouldSkipAds(screen)) {
				// The stored counter is read, incremented and committed at once, so the next read
				// sees the new value.
				screen.prefsEditor.putInt("impressionCount", screen.prefs.getInt("impressionCount", 0) + 1);
				screen.prefsEditor.commit();

				// Indexes cities directly, so this must run only while a city is selected.
				final City city = screen.cities[screen.cityIndex];

				screen.adController = AdHelper.createController(screen, screen.productSet, city, "current");

				if (screen.adController != null) {
					if (AdHelper.useAdSize) {
						screen.adController.load(AdHelper.buildSizedRequest(screen, screen.productSet, "current", screen.adController.getAdSize()));
					} else {
						screen.adController.load(AdHelper.buildRequest(screen, screen.productSet, "current"));
					}
				}

				if (screen.hasSkiReport()) {
					AdHelper.loadSponsorAd(screen, screen.productSet, "ski", city);
				}
			} else {
				AdHelper.showDefaultAd(screen);
			}

			screen.adRequestPending = false;
		}
	}

	/**
	 * Fills the header temperature area, found on the activity, and the details of the weather
	 * panel from currentConditions, then the yesterday block. The first call inflates the panel
	 * and calls relayoutPanels to put it into the container. With no current conditions the header
	 * fields are blanked and the panel is hidden. If retryLater is set, a code 2 message is posted
	 * for 10 seconds later; otherwise the progress bar is hidden at once.
	 */
	static void updateWeatherPanel(WeatherOverviewScreen screen, boolean retryLater) {
		final Resources resources = screen.getResources();

		if (screen.weatherPanel == null) {
			screen.weatherPanel = View.inflate(screen, R.layout.weather_overview_panel, null);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_wind_label)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_wind)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_wind_gust)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_humidity_label)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_humidity)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_pressure_label)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_pressure)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_visibility_label)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_visibility)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_ceiling_label)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_ceiling)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_sunrise_label)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_sunrise)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_label)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_high)).setTypeface(screen.typeface);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_low)).setTypeface(screen.typeface);
			// Adds the new panel and any others already inflated; panels inflated later still need
			// another relayout.
			screen.relayoutPanels();
		}

		if (screen.currentConditions != null) {
			screen.weatherPanel.setVisibility(View.VISIBLE);

			final Integer temperature = screen.currentConditions.getTemperature();

			if (temperature != null) {
				// The unit label follows the same flag, so 20 degrees shows "20" with "°C", or
				// "68" with "°F" after conversion.
				final Integer shownTemperature = !screen.useCelsius ? Units.celsiusToFahrenheit(temperature) : temperature;

				((TextView) screen.findViewById(R.id.tv_weather_temp)).setText(String.valueOf(shownTemperature));
				((TextView) screen.findViewById(R.id.tv_weather_unit)).setText(screen.useCelsius ? "\u00b0C" : "\u00b0F");
				((TextView) screen.findViewById(R.id.tv_weather_unit)).setVisibility(View.VISIBLE);
			} else {
				((TextView) screen.findViewById(R.id.tv_weather_temp)).setText(R.string.not_available);
				((TextView) screen.findViewById(R.id.tv_weather_unit)).setVisibility(View.INVISIBLE);
			}

			final Integer feelsLike = screen.currentConditions.getFeelsLike();

			if (feelsLike != null) {
				final Integer shownFeelsLike = !screen.useCelsius ? Units.celsiusToFahrenheit(feelsLike) : feelsLike;

				((TextView) screen.findViewById(R.id.tv_weather_feels_like)).setText(shownFeelsLike.toString());
			} else {
				((TextView) screen.findViewById(R.id.tv_weather_feels_like)).setText("-");
			}

			// Current conditions use their own icon table and large icons. The condition text is
			// French for language 0 and English otherwise; an unknown code shows the default large
			// icon and empty text.
			final ConditionInfo condition = (screen.currentConditions.getIconCode() != null) ? (ConditionInfo) ConditionTables.currentConditions.get(screen.currentConditions.getIconCode()) : null;
			final TextView conditionText = (TextView) screen.findViewById(R.id.tv_weather_condition);
			final ImageView conditionIcon = (ImageView) screen.findViewById(R.id.iv_weather_icon);

			if (condition != null) {
				conditionIcon.setImageResource(condition.largeIcon);

				if (screen.language == 0) {
					conditionText.setText(condition.textFr);
				} else {
					conditionText.setText(condition.textEn);
				}
			} else {
				conditionIcon.setImageResource(R.drawable.icontwentyseven_large);
				conditionText.setText("");
			}

			if (screen.hasSkiReport()) {
				final TextView observedAtText = (TextView) screen.findViewById(R.id.tv_skireport_observedAt);
				final String observedAt = screen.currentConditions.getObservedAt(screen.language);

				if (observedAt != null) {
					observedAtText.setText(observedAt);
				} else {
					observedAtText.setText(R.string.not_available);
				}
			}

			final TextView windText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_wind);
			final String windDirection = screen.currentConditions.getWindDirection();
			Integer windSpeed = screen.currentConditions.getWindSpeed();

			if ((windDirection != null) && (windSpeed != null)) {
				if (!screen.useMetric) {
					windSpeed = Units.kmhToMph(windSpeed);
				}

				// Speed comes first and is converted with kmhToMph when not metric, then the unit
				// and a space. French shows the raw direction code and English maps it through
				// windDirectionNames. Example: 20 km/h metric gives "20kmh " followed by the
				// direction.
				if (screen.language == 0) {
					windText.setText(windSpeed + (screen.useMetric ? "kmh " : "mph ") + windDirection);
				} else {
					windText.setText(windSpeed + (screen.useMetric ? "kmh " : "mph ") + (String) ConditionTables.windDirectionNames.get(windDirection));
				}

				// The arrow icon appears only for direction codes in the icon table; other codes
				// clear the compound drawable.
				if (ConditionTables.windDirectionIcons.containsKey(windDirection)) {
					windText.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(((Integer) ConditionTables.windDirectionIcons.get(windDirection)).intValue()), null, null, null);
				} else {
					windText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			} else {
				windText.setText(R.string.not_available);
				windText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}

			final TextView gustText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_wind_gust);
			final Integer gust = screen.currentConditions.getWindGust();

			// A gust of zero or less hides the text as INVISIBLE, so its space in the layout is
			// kept.
			if ((gust != null) && (gust.intValue() > 0)) {
				final Integer shownGust = !screen.useMetric ? Units.kmhToMph(gust) : gust;

				gustText.setVisibility(View.VISIBLE);
				gustText.setText(resources.getString(R.string.weather_wind_gust) + shownGust + (screen.useMetric ? "kmh" : "mph"));
			} else {
				gustText.setVisibility(View.INVISIBLE);
			}

			final TextView humidityText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_humidity);
			final Integer humidity = screen.currentConditions.getHumidity();

			if (humidity != null) {
				humidityText.setText(humidity + "%");
			} else {
				humidityText.setText(R.string.not_available);
			}

			final TextView pressureText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_pressure);
			final Double pressure = screen.currentConditions.getPressure();

			if (pressure != null) {
				// Pressure comes in kPa and is converted to millibars for the non-metric display.
				final Double shownPressure = !screen.useMetric ? Units.kpaToMillibars(pressure) : pressure;

				pressureText.setText(shownPressure.toString() + (screen.useMetric ? " kpa" : " mb"));
			} else {
				pressureText.setText(R.string.not_available);
			}

			final TextView visibilityText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_visibility);
			// Besides null, a value of 0.0 counts as no reading and shows a dash.
			final Double visibility = screen.currentConditions.getVisibility();

			// 99999 marks an unlimited visibility
			if ((visibility != null) && (visibility.doubleValue() != 0.0) && (visibility.doubleValue() != 99999.0)) {
				final Double shownVisibility = !screen.useMetric ? Units.kmToMiles(visibility) : visibility;

				visibilityText.setText(shownVisibility.toString() + (screen.useMetric ? "km" : "mi"));
			} else if ((visibility != null) && (visibility.doubleValue() == 99999.0)) {
				if (screen.useMetric) {
					visibilityText.setText(">10km");
				} else {
					visibilityText.setText(">6mi");
				}
			} else {
				visibilityText.setText("-");
			}

			final TextView ceilingText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_ceiling);
			final Integer ceiling = screen.currentConditions.getCeiling();

			// A ceiling of 0 shows a dash, 99999 shows the unlimited text, and any other value is
			// shown in feet.
			if ((ceiling != null) && (ceiling.intValue() != 0)) {
				if (ceiling.intValue() != 99999) {
					ceilingText.setText(ceiling + screen.getString(R.string.feet));
				} else {
					ceilingText.setText(R.string.weather_ceiling_unlimited);
				}
			} else {
				ceilingText.setText("-");
			}

			final TextView sunriseText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_sunrise);
			final String sunrise = screen.currentConditions.getSunrise();

			// Only sunrise is checked; its text and the sunset text are joined as "sunrise /
			// sunset".
			if (sunrise != null) {
				sunriseText.setText(sunrise + " / " + screen.currentConditions.getSunset());
			} else {
				sunriseText.setText(R.string.not_available);
			}

			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_high)).setVisibility(View.INVISIBLE);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_low)).setVisibility(View.INVISIBLE);
			// Data is on screen, so the loading indicator goes away here rather than after the
			// retry delay.
			screen.progressBar.setVisibility(View.GONE);
		} else if (retryLater) {
			((TextView) screen.findViewById(R.id.tv_weather_temp)).setText(R.string.not_available);
			((TextView) screen.findViewById(R.id.tv_weather_feels_like)).setText(R.string.not_available);
			((TextView) screen.findViewById(R.id.tv_weather_unit)).setVisibility(View.INVISIBLE);
			((TextView) screen.findViewById(R.id.tv_weather_condition)).setText("");
			((ImageView) screen.findViewById(R.id.iv_weather_icon)).setImageResource(R.drawable.icontwentyseven_large);

			if (screen.hasSkiReport()) {
				((TextView) screen.findViewById(R.id.tv_skireport_observedAt)).setText("");
			}

			screen.weatherPanel.setVisibility(View.GONE);
			// Code 2 only hides the progress bar in handleRefreshMessage, so after an empty result
			// the bar stays visible for 10 seconds.
			screen.refreshHandler.sendMessageDelayed(screen.refreshHandler.obtainMessage(2), 10000L);
		} else {
			((TextView) screen.findViewById(R.id.tv_weather_temp)).setText(R.string.not_available);
			((TextView) screen.findViewById(R.id.tv_weather_feels_like)).setText(R.string.not_available);
			((TextView) screen.findViewById(R.id.tv_weather_unit)).setVisibility(View.INVISIBLE);
			((TextView) screen.findViewById(R.id.tv_weather_condition)).setText("");
			((ImageView) screen.findViewById(R.id.iv_weather_icon)).setImageResource(R.drawable.icontwentyseven_large);

			if (screen.hasSkiReport()) {
				((TextView) screen.findViewById(R.id.tv_skireport_observedAt)).setText("");
			}

			screen.weatherPanel.setVisibility(View.GONE);
			screen.progressBar.setVisibility(View.GONE);
		}

		if (screen.yesterdayTemperatures != null) {
			// Locale.CANADA symbols give a dot as the decimal separator in both languages, and the
			// pattern keeps one decimal; for example, 21.36 formats as "21.4".
			final DecimalFormat format = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.CANADA));

			screen.findViewById(R.id.vi_weather_yesterday_separator).setVisibility(View.VISIBLE);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_label)).setVisibility(View.VISIBLE);

			final TextView highText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_high);

			highText.setVisibility(View.VISIBLE);

			final Double high = screen.yesterdayTemperatures.getHigh();
			// Yesterday's values are Double and go through the decimal conversion so the tenths
			// survive.
			final Double shownHigh = !screen.useCelsius ? Units.celsiusToFahrenheitDecimal(high) : high;

			highText.setText(format.format(shownHigh) + "\u00b0");

			final TextView lowText = (TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_low);

			lowText.setVisibility(View.VISIBLE);

			final Double low = screen.yesterdayTemperatures.getLow();
			final Double shownLow = !screen.useCelsius ? Units.celsiusToFahrenheitDecimal(low) : low;

			lowText.setText(format.format(shownLow) + "\u00b0");
		} else {
			screen.findViewById(R.id.vi_weather_yesterday_separator).setVisibility(View.INVISIBLE);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_label)).setVisibility(View.INVISIBLE);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_high)).setVisibility(View.INVISIBLE);
			((TextView) screen.weatherPanel.findViewById(R.id.tv_weather_yesterday_low)).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns true for the two codes it handles and false for any other, so the handler knows
	 * whether the message was used. Code 1 starts a load task if none is running; otherwise it
	 * posts itself again after 500 ms and keeps doing so while refreshTask is non-null. Code 2
	 * only hides the progress bar.
	 */
	static boolean handleRefreshMessage(WeatherOverviewScreen screen, Message message) {
		switch (message.what) {
		case 1:
			// start loading, or try again shortly while a load is still running
			if (screen.refreshTask == null) {
				screen.refreshTask = (OverviewLoadTask) new OverviewLoadTask(screen).execute(new Void[] { null });
				break;
			}

			// Re-queues the start request instead of dropping it, so only one load task runs at a
			// time.
			screen.refreshHandler.sendMessageDelayed(screen.refreshHandler.obtainMessage(1), 500L);
			break;
		case 2:
			screen.progressBar.setVisibility(View.GONE);
			break;
		default:
			return false;
		}

		return true;
	}

	/**
	 * In ski report mode it adds the heights of the weather and report panels, counting each only
	 * if it exists and is visible. Otherwise the report panel's height is added only when there is
	 * at least one warning: weather 300 px, report 120 px and 2 warnings give 420, and with no
	 * warnings the result is 300. Heights come from the last layout pass, so they are 0 before the
	 * views are measured.
	 */
	static int getTopPanelsHeight(WeatherOverviewScreen screen) {
		int height;

		if (screen.hasSkiReport()) {
			height = (((screen.weatherPanel != null) && (screen.weatherPanel.getVisibility() == View.VISIBLE)) ? screen.weatherPanel.getHeight() : 0)
					+ (((screen.reportPanel != null) && (screen.reportPanel.getVisibility() == View.VISIBLE)) ? screen.reportPanel.getHeight() : 0);
		} else {
			int warningCount = 0;

			if (screen.warnings != null) {
				warningCount = screen.warnings.size();
			}

			if (screen.watchWarnings != null) {
				warningCount += screen.watchWarnings.length;
			}

			if (screen.statementWarnings != null) {
				warningCount += screen.statementWarnings.length;
			}

			// The warning count is summed the same way as in updateWarningPanel, from all three
			// sources.
			height = ((screen.reportPanel != null) && (warningCount > 0)) ? screen.weatherPanel.getHeight() + screen.reportPanel.getHeight() : screen.weatherPanel.getHeight();
		}

		return height;
	}

	static void markPanelsLoaded(WeatherOverviewScreen screen) {
		screen.panelsLoaded = true;
	}

	static void markAdsLoaded(WeatherOverviewScreen screen) {
		screen.adsLoaded = true;
	}

	/**
	 * Wraps around, so with 4 cities index 0 gives 3. Returns -1 while a load is running or when
	 * there are fewer than two cities.
	 */
	static int getPreviousCityIndex(WeatherOverviewScreen screen) {
		if (screen.refreshTask == null) {
			final int cityCount = (screen.cities != null) ? screen.cities.length : 0;

			if (cityCount > 1) {
				if (screen.cityIndex - 1 < 0) {
					return cityCount - 1;
				}

				return screen.cityIndex - 1;
			}
		}

		return -1;
	}

	/**
	 * Wraps around, so with 4 cities index 3 gives 0. Returns -1 under the same conditions as the
	 * previous-city lookup.
	 */
	static int getNextCityIndex(WeatherOverviewScreen screen) {
		if (screen.refreshTask == null) {
			final int cityCount = (screen.cities != null) ? screen.cities.length : 0;

			if (cityCount > 1) {
				if (screen.cityIndex + 1 > cityCount - 1) {
					return 0;
				}

				return screen.cityIndex + 1;
			}
		}

		return -1;
	}

	/**
	 * Fills four short-term cells from shortTermPeriods and, for school locations, a panel with
	 * two school slots. The school panel is inflated together with the short-term panel on the
	 * first call. Neither inflation calls relayoutPanels, so both reach the container only on a
	 * later relayout. Cells past the end of the array are hidden, and a null array hides both
	 * panels.
	 */
	static void updateShortTermPanel(WeatherOverviewScreen screen) {
		final Resources resources = screen.getResources();

		if (screen.shortTermPanel == null) {
			screen.shortTermPanel = View.inflate(screen, R.layout.short_term_overview_panel, null);

			for (int i = 0; i < 4; i++) {
				View period;

				switch (i) {
				case 0:
					period = screen.shortTermPanel.findViewById(R.id.rl_short_term_panel_period_one);
					break;
				case 1:
					period = screen.shortTermPanel.findViewById(R.id.rl_short_term_panel_period_two);
					break;
				case 2:
					period = screen.shortTermPanel.findViewById(R.id.rl_short_term_panel_period_three);
					break;
				case 3:
					period = screen.shortTermPanel.findViewById(R.id.rl_short_term_panel_period_four);
					break;
				default:
					period = null;
					break;
				}

				if (period != null) {
					period.setOnClickListener(screen.shortTermClickListener);
					((TextView) period.findViewById(R.id.tv_short_term_panel_period)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_short_term_panel_day)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_short_term_panel_temp)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_short_term_panel_rain)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_short_term_panel_snow)).setTypeface(screen.typeface);
				}
			}

			// Created here and not in its own updater, so schoolPanel is non-null from the first
			// short-term update on, even for cities that are not schools.
			screen.schoolPanel = View.inflate(screen, R.layout.school_overview_panel, null);

			for (int i = 0; i < 2; i++) {
				View period;

				switch (i) {
				case 0:
					period = screen.schoolPanel.findViewById(R.id.ll_school_overview_first_period);
					break;
				default:
					period = screen.schoolPanel.findViewById(R.id.ll_school_overview_second_period);
					break;
				}

				if (period != null) {
					((TextView) period.findViewById(R.id.tv_school_overview_period_title)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.lbl_school_overview_period_attire_feelslike)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_school_overview_period_attire_feelslike)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.lbl_school_overview_period_attire_pop)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_school_overview_period_attire_pop)).setTypeface(screen.typeface);
					((TextView) period.findViewById(R.id.tv_school_overview_period_footwear_cond)).setTypeface(screen.typeface);
				}
			}
		}

		// This visibility step also relies on the school panel having been created together with
		// the short-term panel.
		if (screen.shortTermPeriods == null) {
			screen.shortTermPanel.setVisibility(View.GONE);
			screen.schoolPanel.setVisibility(View.GONE);
		} else {
			screen.shortTermPanel.setVisibility(View.VISIBLE);

			if (screen.cities[screen.cityIndex].getLocationType() == CityType.SCHOOL) {
				screen.schoolPanel.setVisibility(View.VISIBLE);
			} else {
				screen.schoolPanel.setVisibility(View.GONE);
			}

			// the next school period view to fill, 0 once both are used
			int nextSchoolPeriod = R.id.ll_school_overview_first_period;

			for (int i = 0; i < 4; i++) {
				final ShortTermForecast forecast = (i < screen.shortTermPeriods.length) ? screen.shortTermPeriods[i] : null;

				// Only morning and afternoon periods fill school slots, in order and at most two.
				// For example, periods night, morning, afternoon and morning put the first morning
				// in slot one and the afternoon in slot two, and the second morning is skipped.
				if ((forecast != null) && (screen.cities[screen.cityIndex].getLocationType() == CityType.SCHOOL)
						&& ((forecast.getPeriod() == ForecastPeriod.Morning) || (forecast.getPeriod() == ForecastPeriod.Afternoon))) {
					View schoolPeriod;

					if (nextSchoolPeriod == R.id.ll_school_overview_first_period) {
						schoolPeriod = screen.schoolPanel.findViewById(R.id.ll_school_overview_first_period);
						nextSchoolPeriod = R.id.ll_school_overview_second_period;
					} else if (nextSchoolPeriod == R.id.ll_school_overview_second_period) {
						schoolPeriod = screen.schoolPanel.findViewById(R.id.ll_school_overview_second_period);
						nextSchoolPeriod = 0;
					} else {
						schoolPeriod = null;
					}

					if (schoolPeriod != null) {
						// The weekday name comes from the default locale. A morning gets the
						// to-school text and an afternoon the from-school text.
						final SimpleDateFormat format = new SimpleDateFormat("EEEE");
						final Date date = forecast.getDate();
						final TextView titleText = (TextView) schoolPeriod.findViewById(R.id.tv_school_overview_period_title);

						if (forecast.getPeriod() == ForecastPeriod.Morning) {
							titleText.setText(format.format(date) + " " + resources.getString(R.string.school_to_school));
						} else {
							titleText.setText(format.format(date) + " " + resources.getString(R.string.school_from_school));
						}

						// The attire type comes from the forecast table entry for this period's
						// icon code, so every school-period icon code has to be present in that
						// table.
						final AttireAdvice attire = forecast.getAttire(((ConditionInfo) ConditionTables.forecastConditions.get(forecast.getIconCode())).attireType);

						((ImageView) schoolPeriod.findViewById(R.id.iv_school_overview_period_attire_icon)).setImageResource(attire.clothingIcon);
						((ImageView) schoolPeriod.findViewById(R.id.iv_school_overview_period_footwear_icon)).setImageResource(attire.footwearIcon);
						((TextView) schoolPeriod.findViewById(R.id.tv_school_overview_period_footwear_cond)).setText(attire.footwearText);

						final TextView feelsLikeText = (TextView) schoolPeriod.findViewById(R.id.tv_school_overview_period_attire_feelslike);
						Integer feelsLike = forecast.getFeelsLike();

						// Falls back to the plain temperature when feels-like is missing; only
						// when both are missing is not available shown.
						if (feelsLike == null) {
							feelsLike = forecast.getTemperature();
						}

						if (feelsLike != null) {
							if (!screen.useCelsius) {
								feelsLike = Units.celsiusToFahrenheit(feelsLike);
							}

							feelsLikeText.setText(feelsLike.toString() + "\u00b0");
						} else {
							feelsLikeText.setText(R.string.not_available);
						}

						final TextView popText = (TextView) schoolPeriod.findViewById(R.id.tv_school_overview_period_attire_pop);
						final Integer pop = forecast.getPop();

						if (pop != null) {
							popText.setText(pop.toString() + "%");
						} else {
							popText.setText(R.string.not_available);
						}
					}
				}

				View period;

				switch (i) {
				case 0:
					period = screen.shortTermPanel.findViewById(R.id.rl_short_term_panel_period_one);
					break;
				case 1:
					period = screen.shortTermPanel.findViewById(R.id.rl_short_term_panel_period_two);
					break;
				case 2:
					period = screen.shortTermPanel.findViewById(R.id.rl_short_term_panel_period_three);
					break;
				case 3:
					period = screen.shortTermPanel.findViewById(R.id.rl_short_term_panel_period_four);
					break;
				default:
					period = null;
					break;
				}

				if (period != null) {
					if (forecast != null) {
						period.setVisibility(View.VISIBLE);
						period.setTag(forecast.getId());

						final Date date = forecast.getDate();
						final Weekday weekday = (date != null) ? Weekday.fromDate(date) : null;
						final TextView dayText = (TextView) period.findViewById(R.id.tv_short_term_panel_day);

						if (weekday != null) {
							dayText.setText(weekday.getLabel());
						} else {
							dayText.setText(R.string.not_available);
						}

						((TextView) period.findViewById(R.id.tv_short_term_panel_period)).setText(forecast.getPeriod().getLabel());

						final ImageView icon = (ImageView) period.findViewById(R.id.iv_short_term_panel_icon);
						final String iconCode = forecast.getIconCode();
						final ConditionInfo condition = (iconCode != null) ? (ConditionInfo) ConditionTables.forecastConditions.get(iconCode) : null;

						if (condition != null) {
							icon.setImageResource(condition.smallIcon);
						} else {
							icon.setImageResource(R.drawable.icontwentyseven);
						}

						// Airports replace rain and snow with a plane image chosen by the
						// condition's flight category 0, 1 or 2. Other categories, or an unknown
						// condition, show no image. Other location types clear the plane image.
						if (screen.cities[screen.cityIndex].getLocationType() != CityType.AIRPORT) {
							((ImageView) period.findViewById(R.id.iv_short_term_panel_plane)).setImageResource(0);

							final TextView rainText = (TextView) period.findViewById(R.id.tv_short_term_panel_rain);

							rainText.setVisibility(View.VISIBLE);

							String rain = forecast.getRainAmount();

							// A missing amount or the string "0" hides the text. When not metric
							// the amount is mapped through a lookup table rather than calculated,
							// so an amount string must be a key in rainInches or snowInches.
							if ((rain != null) && !rain.equalsIgnoreCase("0")) {
								if (!screen.useMetric) {
									rain = (String) ConditionTables.rainInches.get(rain);
								}

								rainText.setText(rain + (screen.useMetric ? "mm" : screen.getString(R.string.inches)));
								rainText.setVisibility(View.VISIBLE);
							} else {
								rainText.setVisibility(View.GONE);
							}

							final TextView snowText = (TextView) period.findViewById(R.id.tv_short_term_panel_snow);

							snowText.setVisibility(View.VISIBLE);

							String snow = forecast.getSnowAmount();

							if ((snow != null) && !snow.equalsIgnoreCase("0")) {
								if (!screen.useMetric) {
									snow = (String) ConditionTables.snowInches.get(snow);
								}

								snowText.setText(snow + (screen.useMetric ? "cm" : screen.getString(R.string.inches)));
								snowText.setVisibility(View.VISIBLE);
							} else {
								snowText.setVisibility(View.GONE);
							}
						} else {
							if (condition != null) {
								if (condition.flightCategory.intValue() == 0) {
									((ImageView) period.findViewById(R.id.iv_short_term_panel_plane)).setImageResource(R.drawable.image_greenplane);
								} else if (condition.flightCategory.intValue() == 1) {
									((ImageView) period.findViewById(R.id.iv_short_term_panel_plane)).setImageResource(R.drawable.image_yellowplane);
								} else if (condition.flightCategory.intValue() == 2) {
									((ImageView) period.findViewById(R.id.iv_short_term_panel_plane)).setImageResource(R.drawable.image_redplane);
								} else {
									((ImageView) period.findViewById(R.id.iv_short_term_panel_plane)).setImageResource(0);
								}
							} else {
								((ImageView) period.findViewById(R.id.iv_short_term_panel_plane)).setImageResource(0);
							}

							period.findViewById(R.id.tv_short_term_panel_rain).setVisibility(View.GONE);
							period.findViewById(R.id.tv_short_term_panel_snow).setVisibility(View.GONE);
						}

						final TextView temperatureText = (TextView) period.findViewById(R.id.tv_short_term_panel_temp);
						Integer temperature = forecast.getTemperature();

						if (temperature != null) {
							if (!screen.useCelsius) {
								temperature = Units.celsiusToFahrenheit(temperature);
							}

							temperatureText.setText(temperature.toString() + "\u00b0");
						} else {
							temperatureText.setText(R.string.not_available);
						}
					} else {
						period.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Request code 0 comes from the detail screens started in onCreate. On OK, EXIT_APPLICATION
	 * passes an OK result up, while a CITY extra opens the dashboard for that city and forwards
	 * the result; in both cases this screen then finishes. Request code 1 carries a ski report
	 * choice. Other results leave the screen as it is.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				if ((data != null) ? data.getBooleanExtra("EXIT_APPLICATION", false) : false) {
					setResult(RESULT_OK);
				} else {
					City city = (data != null) ? (City) data.getParcelableExtra("CITY") : null;

					if (city != null) {
						final Intent intent = new Intent(this, DashboardScreen.class);
						intent.putExtra("CITY", city);
						startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
					}
				}

				finish();
			}
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				Bundle bundle = (data != null) ? data.getExtras() : null;

				if (bundle != null) {
					// Integer.MIN_VALUE marks an absent index. A different index updates
					// skiReportLocation and shows the progress bar; because pendingCity is null,
					// the following onResume looks the city up again from the new index.
					int skiReportIndex = bundle.getInt("FIND_SKI_REPORT_LOCATION", Integer.MIN_VALUE);
					
					if (skiReportIndex != Integer.MIN_VALUE) {
						if (this.skiReportLocation.getReportIndex() != skiReportIndex) {
							progressBar.setVisibility(View.VISIBLE);
							this.skiReportLocation.setReportIndex(skiReportIndex);
						}
					} else {
						// With no index, the screen returns to the dashboard for the ski report's
						// own city and closes.
						final Intent intent = new Intent(this, DashboardScreen.class);
						intent.putExtra("CITY", this.skiReportLocation.getCity());
						startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
						finish();
					}
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Sets the result to OK before the default back handling closes the screen, so the caller
		// gets a normal result.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	/**
	 * Sets up the window, the layout, the views, the listeners and the preferences, and decides
	 * through pendingCity which city onResume should show. It loads no forecast data; onResume
	 * starts the load.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Window window = getWindow();

		window.setFormat(PixelFormat.RGBA_8888);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		// Window features have to be requested before setContentView, which comes further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Handed over from onRetainNonConfigurationInstance across a configuration change, and
		// null on a fresh start.
		RetainedState retainedState = (RetainedState) getLastNonConfigurationInstance();

		language = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1;

		// If the display language changed since the state was retained, the app restarts from
		// StartupScreen with the last city and clears the activities above it.
		if ((retainedState != null) && (retainedState.getLanguage() != language)) {
			final Intent intent = new Intent(this, StartupScreen.class);
			final City city = retainedState.getCity();

			if (city != null)
				intent.putExtra("CITY", city);

			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}

		Bundle bundle = getIntent().getExtras();
		
		if (bundle != null) {
			this.skiReportLocation = (SkiReportData) bundle.getParcelable("FIND_SKI_REPORT_LOCATION");
		}

		final boolean theHasSkiReport = hasSkiReport();

		// The ski report layout has its own header views, which are styled further down only in
		// that mode.
		setContentView(theHasSkiReport ? R.layout.weather_overview_skireport : R.layout.weather_overview);
		refreshHandler = new RefreshHandler(this);

		gestureDetector = new GestureDetector(new SwipeListener(this));

		panelContainer = (LinearLayout) findViewById(R.id.ll_all_products);

		ObservableScrollView sv = (ObservableScrollView) findViewById(R.id.sv_all_products);

		sv.setOnTouchListener(touchListener);
		sv.setScrollListener(scrollListener);

		findViewById(R.id.rounded_footer_weather_overview).setOnTouchListener(touchListener);
		findViewById(R.id.rl_weather_top).setOnTouchListener(touchListener);
		findViewById(R.id.rl_weather_top).setOnClickListener(topClickListener);

		productSet = ForecastLoader.create(language, this);

		// Reset so each update method inflates its panel again for this layout.
		weatherPanel = null;
		warningPanel = null;
		shortTermPanel = null;
		longTermPanel = null;
		reportPanel = null;
		bugPanel = null;
		schoolPanel = null;
		skiReportPanel = null;

		refreshTask = null;
		cities = null;
		cityIndex = -1;

		prefs = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		useCelsius = prefs.getBoolean("tempSelectorLeftSelected", true);
		useMetric = prefs.getBoolean("systemSelectorLeftSelected", true);

		contentResolver = getContentResolver();

		((Button) findViewById(R.id.btn_option_screen)).setOnClickListener(optionsClickListener);
		((Button) findViewById(R.id.btn_dash_main)).setOnClickListener(dashboardClickListener);
		// The bold font is loaded from the assets once and shared by every text view the panels
		// style.
		typeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");

		((TextView) findViewById(R.id.tv_weather_unit)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_weather_temp)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_weather_feels_like)).setTypeface(typeface);
		((TextView) findViewById(R.id.lbl_weather_feels_like)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_weather_condition)).setTypeface(typeface);
		((TextView) findViewById(R.id.tv_weather_period)).setTypeface(typeface);
		
		if (theHasSkiReport) {
			Button searchButton = (Button) findViewById(R.id.btn_skireportheader_search);
			
			searchButton.setTypeface(typeface);
			searchButton.setOnClickListener(searchClickListener);
			((TextView) findViewById(R.id.tv_skireportheader_title)).setTypeface(typeface);
			((TextView) findViewById(R.id.lbl_skireport_observedAt)).setTypeface(typeface);
			((TextView) findViewById(R.id.tv_skireport_observedAt)).setTypeface(typeface);
		}
		
		this.progressBar = findViewById(R.id.pb_weather_overview);

		// In ski report mode the city comes from the report index in the temporary source.
		// Otherwise it comes from the CITY extra, or is null with no extras so that onResume falls
		// back to the stored list.
		if (theHasSkiReport) {
			this.pendingCity = City.findByIdAndSource(this, this.skiReportLocation.getReportIndex(), CitySource.TEMPORARY);
		} else {
			if (bundle != null) {
				pendingCity = (City) bundle.getParcelable("CITY");

				// A redirect extra opens the named screen on top at once with the same city;
				// unknown names are ignored. Every target except options is started with request
				// code 0, so its result can close this screen through onActivityResult.
				String screen = bundle.getString("REDIRECT_SCREEN_EXTRA");

				if (screen != null) {
					City tmp_city = pendingCity;

					if (screen.equalsIgnoreCase("options")) {
						startActivity(new Intent(this, OptionScreen.class));
					} else if (screen.equalsIgnoreCase("shortterm")) {
						final Intent intent = new Intent(this, ShortTermDetailScreen.class);
						intent.putExtra("CITY", tmp_city);
						startActivityForResult(intent, 0);
					} else if (screen.equalsIgnoreCase("longterm")) {
						final Intent intent = new Intent(this, LongTermDetailScreen.class);
						intent.putExtra("CITY", tmp_city);
						startActivityForResult(intent, 0);
					} else if (screen.equalsIgnoreCase("reportuv")) {
						final Intent intent = new Intent(this, ReportScreen.class);
						intent.putExtra("CITY", tmp_city);
						intent.putExtra("REPORT_TYPE", ReportType.UV.ordinal());
						startActivityForResult(intent, 0);
					} else if (screen.equalsIgnoreCase("reportaq")) {
						final Intent intent = new Intent(this, ReportScreen.class);
						intent.putExtra("CITY", tmp_city);
						intent.putExtra("REPORT_TYPE", ReportType.AirQuality.ordinal());
						startActivityForResult(intent, 0);
					} else if (screen.equalsIgnoreCase("reportpollen")) {
						final Intent intent = new Intent(this, ReportScreen.class);
						intent.putExtra("CITY", tmp_city);
						intent.putExtra("REPORT_TYPE", ReportType.Pollen.ordinal());
						startActivityForResult(intent, 0);
					} else if (screen.equalsIgnoreCase("reportflu")) {
						final Intent intent = new Intent(this, ReportScreen.class);
						intent.putExtra("CITY", tmp_city);
						intent.putExtra("REPORT_TYPE", ReportType.Flu.ordinal());
						startActivityForResult(intent, 0);
					}
				}
			} else {
				this.pendingCity = null;
			}
		}
	}

	/**
	 * Releases the ad controller, when one was created, before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		if (this.adController != null) {
			this.adController.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pauses ads, drops the observers and hides the progress bar.
		super.onPause();

		if (this.adController != null) {
			this.adController.pause();
		}

		unregisterCityObservers();
		progressBar.setVisibility(View.GONE);

		// Cancels the running load and allows its thread to be interrupted. The field is cleared
		// so the next onResume starts a fresh task.
		if (refreshTask != null) {
			refreshTask.cancel(true);
			refreshTask = null;
		}

		// Removes queued retries and progress messages, so a delayed code 1 cannot start a load
		// while the screen is paused.
		refreshHandler.removeMessages(1);
		refreshHandler.removeMessages(2);
	}

	/**
	 * Chooses the city: ski mode first, then a pending city, then the current list entry, then the
	 * default. It then either starts the data load, queues the ads and sends tracking, or, when no
	 * city could be selected, leaves. It leaves for StartupScreen when manual cities exist in
	 * storage or a roaming city is set, and otherwise with an OK result.
	 */
	@Override
	protected void onResume() {
		adType = AdType.ADTYPE_SHORTTERM;
		panelsLoaded = false;
		adsLoaded = false;
		adReady = true;

		prefsEditor.putString("adPageValue", "CURRENT");
		prefsEditor.commit();
		
		if (this.hasSkiReport()) {
			// Set again from the report index after onActivityResult changes it, since pendingCity
			// was cleared on the previous resume.
			if (pendingCity == null) {
				pendingCity = City.findByIdAndSource(this, this.skiReportLocation.getReportIndex(), CitySource.TEMPORARY);
			}
			
			applyTemporaryCity(pendingCity);
			pendingCity = null;
		} else if (pendingCity != null) {
			applyCity(pendingCity);
			pendingCity = null;
		} else if (cities != null) {
			applyCity(cities[cityIndex]);
		} else {
			applyCity(null);
		}

		// Units are read again on each resume so changes made on the options screen apply on
		// return.
		if (cityIndex != -1) {
			useCelsius = prefs.getBoolean("tempSelectorLeftSelected", true);
			useMetric = prefs.getBoolean("systemSelectorLeftSelected", true);
			// The ad request itself happens later, once, through requestAdsIfPending.
			adRequestPending = true;

			if (this.hasSkiReport()) {
				AdHelper.loadAds(this);
			}

			if (refreshTask == null) {
				refreshTask = (OverviewLoadTask) new OverviewLoadTask(this).execute(new Void[] { null });
			}
			
			sendOmnitureData();
			super.onResume();
		} else {
			// In this branch the superclass resume has to run before finish.
			super.onResume();

			// Manual cities, or a stored roaming city, mean there is something to show, so the app
			// goes back to the startup flow.
			int roamingCityId = prefs.getInt("ROAMINGCITY", -1);

			if (WeatherEyeContentProvider.countManualCities(this) > 0 || roamingCityId >= 0) {
				Intent intent = new Intent(this, StartupScreen.class);

				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				setResult(RESULT_OK);
			}

			finish();
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// The ski report's own city in ski mode; otherwise the shown city when the index is in
		// range; otherwise null.
		City city = this.hasSkiReport() ? this.skiReportLocation.getCity() : ((cityIndex != -1) && (cityIndex < cities.length)) ? cities[cityIndex] : null;
		return new RetainedState(language, city);
	}
	
	static {
		// These three ad types are the only keys sendOmnitureData can resolve to a product title.
		adTitles.put(AdType.ADTYPE_OBSERVATION.ordinal(), "Weather: Current Conditions");
		adTitles.put(AdType.ADTYPE_SHORTTERM.ordinal(), "Weather: Short Term");
		adTitles.put(AdType.ADTYPE_LONGTERM.ordinal(), "Weather: Long Term");
	}
}
