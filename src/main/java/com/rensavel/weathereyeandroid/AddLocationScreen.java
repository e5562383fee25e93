/*
 * Lets the user find a city by typed text or by the device's network location, shows the matches
 * in a list, and stores the chosen city through the city content provider before finishing.
 * onCreate picks a layout from stored preferences, wires the listeners and result adapter, and
 * opens the city lookup. It may also start a network location request, guarded by a cancelable
 * progress dialog and a delayed timeout message. Typed searches go through searchCity, which
 * serves recent results from a five-entry cache or starts a CityLoadTask; the last text or
 * coordinates survive a restart and are searched again in onRestoreInstanceState. A tapped city
 * waits in clickedCity, possibly alongside the postal-code popup, until addClickedCity inserts or
 * reorders it. Dialog fields are set to null after dismissal, so each show method can treat null
 * as "not open".
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

public class AddLocationScreen extends Activity {
	/** City search result list */
	ArrayList cities;
	/**
	 * Keyed by search text. Its insertion order lets cacheSearchResult evict the oldest entry when
	 * a sixth distinct string arrives.
	 */
	LinkedHashMap searchCache;
	ResultAdapter resultAdapter;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	/**
	 * Read from the caller's extra in onCreate. When true, the location request is skipped and the
	 * pointcast input hint is shown instead.
	 */
	boolean fromPointcast;
	private Typeface typefaceRoman;
	
	ProgressDialog progressDialog;
	AlertDialog alertDialog;
	LocationManager locationManager;
	LocationListener locationListener = new LocationUpdateListener(this);
	
	/**
	 * These are written in onSaveInstanceState and searched again on restore. When both text and
	 * coordinates are present, the text search wins.
	 */
	String lastSearchString;
	Double lastLatitude;
	Double lastLongitude;
	
	/**
	 * 0 when the default locale's ISO3 language matches fra or fre, otherwise 1. onCreate compares
	 * it with the retained value to detect a language change.
	 */
	int languageIndex;

	/** City result list */
	ListView resultListView;
	/** EditText for input string */
	EditText searchInput;
	
	/** City database interface */
	ForecastLoader cityLookup;
	
	/**
	 * City tapped in the result list, waiting for addClickedCity. It is cleared whenever the
	 * postal popup is closed by back or pause.
	 */
	City clickedCity;
	Dialog postalPopup;
	
	Typeface boldTypeface;

	private DialogInterface.OnCancelListener onCancelListener =
			new DialogCancelListener(this);
	
	/**
	 * Receives what 1 as the location timeout and what 2 carrying a restored postal code, both
	 * posted from this class.
	 */
	Handler handler = new SearchHandler(this);
	
	SearchTask pendingSearchTask = null;

	private AdapterView.OnItemClickListener onItemClickListener =
			new ItemClickListener(this);

	private TextView.OnEditorActionListener editorActionListener =
			new EditorActionListener(this);

	private View.OnClickListener searchClickListener =
			new SearchClickListener(this);

	private View.OnClickListener cancelClickListener =
			new CancelClickListener(this);
	
	@Override
	public void onBackPressed() {
		// With the popup open, it is dismissed and the tapped city is forgotten before the default
		// back handling runs. Otherwise RESULT_OK is set first.
		if (postalPopup != null) {
			postalPopup.dismiss();
			postalPopup = null;
			clickedCity = null;
		} else {
			setResult(Activity.RESULT_OK);
		}
		super.onBackPressed();
	}

	private ContentChangeObserver contentObserver = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Non-null only when onRetainNonConfigurationInstance ran before this re-creation. Its
		// language index is checked just below.
		RetainedState state = (RetainedState)getLastNonConfigurationInstance();
		languageIndex = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1;
		preferences = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		
		if (state != null && state.getLanguageIndex() != languageIndex) {
			// The user has changed the language. Restart the application
			// at the start screen in order for the changed resources to load
			Intent intent = new Intent(this, StartupScreen.class);
			City city = state.getCity();
			if (city != null) {
				intent.putExtra("CITY", city);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		
		// Check if the search is for a ski report location
		boolean skiReport = false;
		Intent callerIntent = getIntent();
		if (callerIntent != null) {
			skiReport = callerIntent.getBooleanExtra("FIND_SKI_REPORT_LOCATION", false);
		}
		
		boldTypeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");
		typefaceRoman = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Roman.otf");
		
		// The pointcast layout is used when either preference flag is set, but never for a ski
		// report search. addClickedCity sets the first flag once a Canadian or US city is added.
		if ((preferences.getBoolean("AddLocationScreenIsCanadianOrUs", false) || preferences.getBoolean("AddLocationScreenRoamingIsCanadianOrUs", false)) && !skiReport) {
			setContentView(R.layout.add_city_screen_pointcast);
			((TextView)findViewById(R.id.tv_pointcast_desc)).setTypeface(typefaceRoman);
		}
		else {
			setContentView(R.layout.add_city_screen);
		}
		cities = new ArrayList();
		clickedCity = null;
		resultAdapter = new ResultAdapter(this);
		resultListView = (ListView)findViewById(R.id.lw_add_city_result);
		resultListView.setAdapter(resultAdapter);
		resultListView.setOnItemClickListener(onItemClickListener);
		
		Button cancelButton = (Button)findViewById(R.id.btn_add_city_cancel);
		cancelButton.setOnClickListener(cancelClickListener);
		Button searchButton = (Button)findViewById(R.id.btn_add_city_search);
		searchButton.setOnClickListener(searchClickListener);
		searchInput = (EditText)findViewById(R.id.txt_add_city_search);
		searchInput.setOnEditorActionListener(editorActionListener);
		searchInput.setTypeface(typefaceRoman);

		// Make a cache for city lookup
		searchCache = new LinkedHashMap();
		// Open the city database
		cityLookup = ForecastLoader.create(languageIndex, this);
		
		new SearchTask().execute((Void)null);
		
		// Check if we are opening Add Location screen from Pointcast screen.
		if(callerIntent != null) {
			fromPointcast = callerIntent.getBooleanExtra("AddLocationScreenFromPointcastExtra", false);
		}
		else {
			fromPointcast = false;
		}
		
		if(!fromPointcast) {
			if(skiReport) {
				((EditText)findViewById(R.id.txt_add_city_search)).setHint(R.string.add_city_hint_skireport);
			}
			
			locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
			lastLatitude = savedInstanceState != null ? savedInstanceState.getDouble("lastLatitude") : null;
			lastLongitude = savedInstanceState != null ? savedInstanceState.getDouble("lastLongitude") : null;

			// See if we can get a location update from the network provider
			if (lastLatitude == null && lastLongitude == null
					&& locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
					&& progressDialog == null) {
				try {
					progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.map_searching_message), true, true);
					progressDialog.setOnCancelListener(onCancelListener);
				} catch (Exception e) { }
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, -1, -1, locationListener);
				// Define a timeout
				handler.sendMessageDelayed(handler.obtainMessage(1), 10000);
			}
		}
		else {
			((EditText)findViewById(R.id.txt_add_city_search)).setHint(R.string.add_city_pointcast_popup_input);
		}

		// Listen for changes in the city table content
		final ContentResolver contentResolver = getContentResolver();
		contentObserver = new ContentChangeObserver(this);
		contentResolver.
			registerContentObserver(CityContract.CONTENT_URI, false, contentObserver);
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters the observer, stops location updates and dismisses any open dialogs, so none
		// outlive the activity's window.
		final ContentResolver contentResolver = getContentResolver();
		if (contentObserver != null) {
			contentResolver.unregisterContentObserver(contentObserver);
			contentObserver = null;
		}
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The popup is not kept across a pause. The tapped city is dropped with it, so a later
		// submit cannot act on a stale choice.
		if (postalPopup != null) {
			postalPopup.dismiss();
			postalPopup = null;
			clickedCity = null;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A postal code is present only if the popup was open when state was saved. It is handed
		// to the handler after 100 ms instead of being applied here.
		String userPostalCode = savedInstanceState != null ? savedInstanceState.getString("userPostalCode") : null;
		if (userPostalCode != null) {
			// Pass the saved postal code entry back to the handler
			handler.sendMessageDelayed(handler.obtainMessage(2, userPostalCode), 100);
		}
		clickedCity = savedInstanceState != null ? (City)savedInstanceState.getParcelable("clickedCity") : null;
		lastSearchString = savedInstanceState != null ? savedInstanceState.getString("lastSearchString") : null;
		// The containsKey check keeps coordinates null when they were never saved, because
		// getDouble returns 0.0 for a missing key.
		lastLatitude = (savedInstanceState != null && savedInstanceState.containsKey("lastLatitude")) ? savedInstanceState.getDouble("lastLatitude") : null;
		lastLongitude = (savedInstanceState != null && savedInstanceState.containsKey("lastLongitude")) ? savedInstanceState.getDouble("lastLongitude") : null;

		// These restarts go straight to CityLoadTask, not searchCity. The cache cannot help here
		// because onCreate has just created searchCache empty.
		if (lastSearchString != null) {
			// Do a search by string
			new CityLoadTask(lastSearchString).execute((Void)null);
		} else if (lastLatitude != null && lastLongitude != null) {
			// Do a search by location
			new CityLoadTask(lastLatitude.doubleValue(), lastLongitude.doubleValue()).execute((Void)null);
		}
	}

	/**
	 * Only the language index is retained. onCreate uses it to spot a locale change across a
	 * configuration restart and reroute to StartupScreen.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return new RetainedState(languageIndex);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);		
		// The popup's typed entry and the tapped city are saved. The popup is then torn down, with
		// its dismiss listener removed first, so PostalPopupDismissListener does not run for this
		// teardown.
		if (postalPopup != null) {
			final EditText postalEntry = (EditText)postalPopup.findViewById(R.id.edt_pointcast_popup);
			outState.putString("userPostalCode", postalEntry.getText().toString());
			outState.putParcelable("clickedCity", clickedCity);
			postalPopup.setOnDismissListener(null);
			postalPopup.dismiss();
			postalPopup = null;
		}
		if (lastSearchString != null) {
			outState.putString("lastSearchString", lastSearchString);
		}
		if (lastLatitude != null) {
			outState.putDouble("lastLatitude", lastLatitude);
		}
		if (lastLongitude != null) {
			outState.putDouble("lastLongitude", lastLongitude);
		}
	}
	
	/**
	 * Two cities match when place code, postal code and grid index are all equal, ignoring case.
	 * The check holds the lock on cities while it scans the list.
	 */
	boolean containsCity(City city) {
		synchronized (cities) {
			int size = cities.size();
			for (int i = 0; i < size; i++) {
				City c = (City)cities.get(i);
				if (c.getPlaceCode().equalsIgnoreCase(city.getPlaceCode()) &&
					c.getPostalCode().equalsIgnoreCase(city.getPostalCode()) &&
					c.getGridIndex().equalsIgnoreCase(city.getGridIndex())) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Builds a non-cancelable info dialog whose message depends on the ski-report extra. It is
	 * skipped while alertDialog is non-null, so a second alert does not stack on the first.
	 */
	void showNoResultDialog(Context context) {
		if (alertDialog == null) {
			Intent intent = getIntent();
			boolean  skiReport = intent != null ? intent.getBooleanExtra("FIND_SKI_REPORT_LOCATION", false) : false;
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setCancelable(false);
				builder.setTitle(R.string.no_result_search_title).setIcon(android.R.drawable.ic_dialog_info);
				builder.setMessage(skiReport ? R.string.no_result_search_skireport : R.string.no_result_search)
					.setNeutralButton("OK", new NoResultOkListener(this));
				alertDialog = builder.create();
				alertDialog.show();
			} catch (Exception e) { }
		}
	}

	/**
	 * Same guard as the no-result dialog: nothing is shown while alertDialog already holds a
	 * dialog. The alert icon marks this as a failure rather than an empty result.
	 */
	void showFailedSearchDialog(Context context) {
		if (alertDialog == null) {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setCancelable(false);
				builder.setTitle(R.string.failed_search_title).setIcon(android.R.drawable.ic_dialog_alert);
				builder.setMessage(R.string.failed_search)
					.setNeutralButton("OK", new FailedSearchOkListener(this));
				alertDialog = builder.create();
				alertDialog.show();
			} catch (Exception e) { }
		}
	}

	/**
	 * Builds the popup only when none is open and prefills the entry when a code is given, for
	 * example one restored after rotation. It uses bold type throughout and allows dismissal by
	 * back or an outside touch.
	 */
	void showPostalPopup(String postalCode) {
		if (postalPopup == null) {
			try {
				postalPopup = new Dialog(this, R.style.CustomDialogTheme);
				postalPopup.setContentView(R.layout.pointcast_postal_popup);
				if (postalCode != null) {
					((EditText)postalPopup.findViewById(R.id.edt_pointcast_popup)).setText(postalCode);
				}
				((TextView)postalPopup.findViewById(R.id.txt_pointcast_popup)).setTypeface(boldTypeface);
				((EditText)postalPopup.findViewById(R.id.edt_pointcast_popup)).setTypeface(boldTypeface);
				((Button)postalPopup.findViewById(R.id.btn_pointcast_popup_submit)).setTypeface(boldTypeface);
				((Button)postalPopup.findViewById(R.id.btn_pointcast_popup_cancel)).setTypeface(boldTypeface);
				postalPopup.findViewById(R.id.btn_pointcast_popup_submit).setOnClickListener(new PostalSubmitClickListener(this));
				postalPopup.findViewById(R.id.btn_pointcast_popup_cancel).setOnClickListener(new PostalCancelClickListener(this));
				postalPopup.setCancelable(true);
				postalPopup.setCanceledOnTouchOutside(true);
				postalPopup.setOnDismissListener(new PostalPopupDismissListener(this));
				// The displayed flag is committed to preferences before show is called, so it is
				// recorded even if showing then throws.
				preferencesEditor.putBoolean("pointCastPopupDisplayed", true);
				preferencesEditor.commit();
				postalPopup.show();
			} catch (Exception e) { }
		}
	}

	/**
	 * Example: with keys a, b, c, d, e cached, caching f removes a (first in insertion order) and
	 * adds f. Caching c again just replaces its value without eviction, and c keeps its original
	 * position.
	 */
	void cacheSearchResult(String searchString, SearchResult result) {
		// Keep at most 5 results, dropping the oldest entry first
		if (searchCache.size() >= 5 && !searchCache.containsKey(searchString)) {
			Iterator iterator = searchCache.keySet().iterator();
			if (iterator.hasNext()) {
				String oldestKey = (String)iterator.next();
				searchCache.remove(oldestKey);
				searchCache.put(searchString, result);
			}
		} else {
			searchCache.put(searchString, result);
		}
	}

	/**
	 * A cached empty result still raises the no-result dialog. lastSearchString is recorded
	 * whether or not the cache hit, so a restore can repeat the query.
	 */
	void searchCity(String searchString) {
		SearchResult result = (SearchResult)searchCache.get(searchString);
		if (result != null) {
			// Use the cached result
			resultAdapter.setSearchResult(result);
			if (result.isEmpty()) {
				showNoResultDialog(this);
			}
		} else {
			new CityLoadTask(searchString).execute((Void)null);
		}
		lastSearchString = searchString;
	}

	/**
	 * When findCityId returns -1, the city is inserted with MANUAL source and the new row id is
	 * parsed from the returned URI. Otherwise the existing row is switched to MANUAL, its
	 * listIndex is set to the current last index plus one, and observers are notified. Both
	 * branches save the Prizm city and finish; clickedCity and the popup are cleared afterwards in
	 * every case.
	 */
	void addClickedCity() {
		if (clickedCity != null) {
			int cityId = CityContract.findCityId(this, clickedCity.getPlaceCode(), clickedCity.getPostalCode(), clickedCity.getGridIndex());
			if (cityId == -1) {
				// The city is not stored yet
				int newCityId = Integer.parseInt(CityContract.getIdString(CityContract.insertCity(this, clickedCity, CitySource.MANUAL)));
				savePrizmCity(clickedCity, newCityId);
				// The flag only ever flips to true, on the first Canadian or US city. After that,
				// onCreate uses the pointcast layout.
				if (!preferences.getBoolean("AddLocationScreenIsCanadianOrUs", false) && (clickedCity.isCanadian() || clickedCity.isUnitedStates())) {
					preferencesEditor.putBoolean("AddLocationScreenIsCanadianOrUs", true);
					preferencesEditor.commit();
				}
			} else {
				// The city is already stored, move it to the end of the list
				Intent intent = getIntent();
				ContentResolver contentResolver = getContentResolver();
				ContentValues values = new ContentValues();
				values.put("citySource", Integer.valueOf(CitySource.MANUAL.ordinal()));
				values.put("listIndex", Integer.valueOf(WeatherEyeContentProvider.getLastListIndex(this) + 1));
				contentResolver.update(ContentUris.withAppendedId(CityContract.CONTENT_URI, cityId), values, null, null);
				contentResolver.notifyChange(CityContract.CONTENT_URI, null);
				savePrizmCity(clickedCity, cityId);
				if (!preferences.getBoolean("AddLocationScreenIsCanadianOrUs", false) && (clickedCity.isCanadian() || clickedCity.isUnitedStates())) {
					preferencesEditor.putBoolean("AddLocationScreenIsCanadianOrUs", true);
					preferencesEditor.commit();
				}
				String redirectScreen = intent.getStringExtra("REDIRECT_SCREEN_EXTRA");
				// Reached only for an already-stored city. On first load, WeatherOverviewScreen is
				// started with FLAG_ACTIVITY_FORWARD_RESULT, carrying the redirect extra when one
				// was supplied.
				if (intent.getBooleanExtra("FIRST_LOAD", false)) {
					if (redirectScreen != null) {
						Intent overviewIntent = new Intent(this, WeatherOverviewScreen.class);
						overviewIntent.putExtra("REDIRECT_SCREEN_EXTRA", redirectScreen);
						overviewIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
						startActivity(overviewIntent);
					} else {
						startActivity(new Intent(this, WeatherOverviewScreen.class).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
					}
				}
			}
			finish();
		}
		clickedCity = null;
		if (postalPopup != null) {
			postalPopup.dismiss();
			postalPopup = null;
		}
	}
	
	/**
	 * Writes at most once: only while curPrizmID is still -1 and the city has a non-empty postal
	 * code. A null city yields an empty code and is skipped. Names are read for language index 1,
	 * which is the index onCreate assigns to non-French locales.
	 */
	final void savePrizmCity(City city, int newCityId) {
		String postalCode = ((city != null) ?
				city.getPostalCode() : "");
		if (preferences.getInt("curPrizmID", -1) == -1 && postalCode.length() > 0) {
			// Save as current Prizm location
			preferencesEditor.putInt("curPrizmID", newCityId);
			preferencesEditor.putString("curPrizmCode", city.getPrizmCode());
			preferencesEditor.putString("curPrizmPostalCode", city.getPostalCode());
			preferencesEditor.putString("curPrizmPlaceCode", city.getPlaceCode());
			preferencesEditor.putString("curPrizmFullEngCityName", city.getFullName());
			preferencesEditor.putString("curPrizmEngCityName", city.getNameForLanguage(1));
			preferencesEditor.putString("curPrizmProvinceCode", city.getProvinceCode());
			preferencesEditor.putString("curPrizmProvinceName", city.getProvinceName(1));
			preferencesEditor.putString("curPrizmCountryCode", city.getCountryCode());
			preferencesEditor.putString("curPrizmCountryName", city.getCountryName(1));
			preferencesEditor.commit();
		}
	}

	/**
	 * Form-style encoding, so a space becomes + and a non-ASCII character becomes its
	 * percent-escaped UTF-8 bytes.
	 */
	static String urlEncode(String input) {
		try {
			return URLEncoder.encode(input, "UTF-8");
		} catch (UnsupportedEncodingException uee) {
			// This shouldn't happen in practice, as UTF-8 should always
			// be present.
			return input;
		}
	}
	
}
