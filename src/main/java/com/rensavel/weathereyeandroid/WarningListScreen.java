/*
 * Lists the warnings for the city passed in the launching intent and opens a chosen one through a
 * click listener. onCreate binds an adapter to an empty warnings list, wires the header buttons,
 * and lays out the city name and postal-code row. onResume performs the same city check as the
 * detail screen, restarting StartupScreen or returning an exit request when it fails; otherwise it
 * writes tracking preferences, starts WarningFetchTask off the UI thread, and requests ads.
 * onActivityResult passes a child's RESULT_OK on to this screen's own caller.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class WarningListScreen extends Activity {
    /**
     * Fields left without private are visible to other classes in the package, such as the fetch
     * task and the listeners built with this activity.
     */
    ChartConfig weatherConfig;
    private AdController adController;
    private ListView listView;
    int language;
    SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    Typeface typeface;

    /**
     * The same list object is given to the adapter in onCreate, so the adapter shows whatever this
     * list holds.
     */
    ArrayList warnings;
    WarningListAdapter adapter;

    /**
     * Both start as null in onCreate and are not filled by this class itself.
     */
    RSSWarning[] awWarnings;
    RSSWarning[] swWarnings;

    City city;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled. On RESULT_OK the child's intent is handed unchanged to
        // this screen's caller and this screen closes, so a result chain passes up the stack;
        // other results leave the screen open.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    this.setResult(RESULT_OK, data);
                    finish();
                    return;
                }

                break;
        }
    }

    //------------------------------------------------------------------------
    // onCreate()
    //------------------------------------------------------------------------
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final RetainedState retState = (RetainedState)getLastNonConfigurationInstance();

        // Locate default locale language.
        final String sLang = Locale.getDefault().getISO3Language();
        // For example "fra" or "fre" gives 0, while "eng" gives 1.
        language = sLang.matches("fr[ae]") ? 0 : 1;

        // A different language means the locale changed while this screen was showing, so the
        // retained city is sent to StartupScreen instead.
        if ((retState != null) && (retState.getLanguage() != language))
        {
            // handle language change: restart StartupScreen with the previous city

            final Intent i = new Intent(this, StartupScreen.class);

            final City c = retState.getCity(); // restart with the previous location....
            if (c != null) i.putExtra("CITY", c);

            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clear the activities above StartupScreen
            startActivity(i);

            finish(); // current activity's done...
        }

        setContentView(R.layout.warning_list_screen);

        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            city = extras.getParcelable("CITY");
        }
        else
        {
            // Set to null explicitly, so onResume sends a screen launched without extras down its
            // invalid-city path.
            city = null;
        }

        // Caller sees a cancel unless onActivityResult or onResume's exit path replaces it with
        // RESULT_OK.
        this.setResult(RESULT_CANCELED);

        // Stored in a field rather than a local so that other classes in the package, such as the
        // adapter, can use the same font.
        typeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");

        prefs = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), 0);
        prefsEditor = prefs.edit();

        // Header title
        final TextView header_title = (TextView) findViewById(R.id.tv_header_title);
        header_title.setText(R.string.warning_list_title);
        header_title.setTypeface(typeface);

        // Handle the dashboard button click
        final Button dashButton = (Button) findViewById(R.id.btn_header_dash);
        dashButton.setOnClickListener(dashListener);

        // Options button
        final Button optional = (Button) findViewById(R.id.btn_option_screen);
        optional.setOnClickListener(optionsListener);

        // Close button
        final Button closeButton = (Button) findViewById(R.id.btn_header_close);
        // The close button is made visible here, so the layout can keep it hidden on other
        // screens.
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(closeListener);

        weatherConfig = ChartConfig.getInstance(language, this);

        warnings = new ArrayList();
        awWarnings = null;
        swWarnings = null;

        listView = (ListView) findViewById(R.id.lv_warning_list);
        // The activity is passed twice, as the adapter's context and as a separate argument, along
        // with the shared warnings list.
        adapter = new WarningListAdapter(this, this, warnings);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        final TextView text = (TextView) findViewById(R.id.txt_city_name);

        text.setTypeface(typeface);
        text.setText(city != null ? city.getNameForLanguage(language) : getResources().getString(R.string.not_available));

        // for gps location, set gps drawable
        if (city != null) {
            // A database-linked city shows the GPS icon on the left of its name; otherwise all
            // compound drawables are cleared.
            if (city.isFromDatabase())
                text.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.location_gps_small), null, null, null);
            else
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            if (city.hasPostalCode()) {
                final ImageView pointcastIconView = ((ImageView) findViewById(R.id.iv_footer_pointcast));
                pointcastIconView.setBackgroundResource(R.drawable.location_small_pointcast);
            } else {
                final ImageView pointcastIconView = ((ImageView) findViewById(R.id.iv_footer_pointcast));
                pointcastIconView.setBackgroundResource(0);
            }

            TextView postalCodeTextView = (TextView) findViewById(R.id.txt_postal_code);
            String postalCode = city.getFormattedPostalCode();
            // With a postal code, the name shrinks to 16 and moves to the top so the code fits
            // below; with null or empty, the name is 18 and centred and the postal view is GONE.
            if (postalCode != null && postalCode.length() > 0) {
                text.setTextSize(16);
                text.setGravity(Gravity.TOP);

                postalCodeTextView.setText(postalCode);
                postalCodeTextView.setVisibility(View.VISIBLE);
            } else {
                text.setTextSize(18);
                text.setGravity(Gravity.CENTER_VERTICAL);
                postalCodeTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        if (adController != null)
            adController.destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (adController != null)
            adController.pause();
    }

    @Override
    protected void onResume() {
        // Here the superclass call comes first, unlike the detail screen, which calls it last.
        super.onResume();

        boolean fVerifiedCities = true;
        // -1 is the default and means no roaming city row is stored.
        final int rowId = prefs.getInt("ROAMINGCITY", -1);
        // A database-linked city must still exist as a manual city when no roaming row is stored,
        // or must equal the roaming row when one is.
        if (city != null && city.isFromDatabase()) {
            if (rowId < 0) {
                // check if the user has deleted this city from the db...
                final City gpsCity = City.findByIdAndSource(this, city.getRowId(), LocationSource.MANUAL);
                if (gpsCity == null) {
                    // Check if there's any saved cities.  If there's none at all, we have to exit the app.
                    if (WeatherEyeContentProvider.countManualCities(this) <= 0) {
                        final Intent backToOptions = new Intent();
                        backToOptions.putExtra("EXIT_APPLICATION", true);
                        setResult(RESULT_OK, backToOptions);
                    }
                    else {
                        final Intent in = new Intent(this, StartupScreen.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clear the activities above StartupScreen
                        startActivity(in);
                    }

                    finish(); // we're done here

                    fVerifiedCities = false;
                } else {
                    // this is a valid gps city - clear its database link
                    city.clearFromDatabase();

                    ((TextView) findViewById(R.id.txt_city_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                // If the roaming row loads, StartupScreen restarts with it; a null load keeps the
                // current city.
                if (city.getRowId() != rowId) {
                    // the orig city has been replaced.  Check if it's valid...
                    final City roamingCity = City.loadById(this, rowId);

                    if (roamingCity != null) {
                        final Intent in = new Intent(this, StartupScreen.class);
                        in.putExtra("CITY", roamingCity);

                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clear the activities above StartupScreen
                        startActivity(in);

                        finish(); // we're done here

                        fVerifiedCities = false;
                    }
                }
            }
        } else if ( city == null || City.findByIdAndSource(this, city.getRowId(), LocationSource.MANUAL) == null ) {
            // Check if there's any saved cities.  If there's none at all, we have to exit the app.
            if (WeatherEyeContentProvider.countManualCities(this) <= 0 && rowId < 0)
            {
                final Intent backToOptions = new Intent();
                backToOptions.putExtra("EXIT_APPLICATION", true);
                setResult(RESULT_OK, backToOptions);
            }
            else
            {
                final Intent in = new Intent(this, StartupScreen.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clear the activities above StartupScreen
                startActivity(in);
            }

            finish(); // we're done here

            fVerifiedCities = false;
        }

        if (fVerifiedCities) {
            // set up omniture and tracking.
            final CityType locType = city.getLocationType();
            // A PARK or SCHOOL gives "Activities", an AIRPORT gives "Travel", and every other type
            // gives "Weather".
            final String omnitureChannel = (locType != CityType.PARK && locType != CityType.SCHOOL && locType != CityType.AIRPORT) ? "Weather" : (locType != CityType.AIRPORT) ? "Activities" : "Travel";

            prefsEditor.putString("omnitureProduct", "Warnings");
            prefsEditor.putString("omnitureSubProduct", "");
            prefsEditor.putString("omniturePageName", "Warnings: " + city.getFullNameEn());
            prefsEditor.putString("omnitureFullEnglishName", "");
            prefsEditor.putString("omnitureChannel", omnitureChannel);
            prefsEditor.putString("adPageValue", "");
            // commit writes synchronously, so the tracker call below sees the updated keys.
            prefsEditor.commit();

            OmnitureTracker.track(weatherConfig, getApplication(), "omniture");

            // A new task starts on every verified resume, so each return to this screen runs the
            // fetch again; an AsyncTask instance can only be executed once.
            AsyncTask t = new WarningFetchTask(this, (byte) 0);
            t.execute(new Void[]{null});

            // show ads
            if (!AdHelper.isAdsDisabled(this)) {
                // The counter rises by one on each verified resume while ads are enabled, starting
                // from 0 when the key is absent.
                final int impressionCount = prefs.getInt("impressionCount",0) + 1;
                prefsEditor.putInt("impressionCount",impressionCount);
                prefsEditor.commit();

                adController = AdHelper.createAdController(this, weatherConfig, city, "alerts");
                if (adController != null) {
                    if (AdHelper.requestNeedsAdView) {
                        adController.loadAd(AdHelper.buildAdRequestForView(this, weatherConfig, "alerts", adController.getAdView()));
                    } else {
                        adController.loadAd(AdHelper.buildAdRequest(this, weatherConfig, "alerts"));
                    }
                }
            } else {
                AdHelper.handleAdsDisabled(this);
            }
            // end ads
        }
    }

    //------------------------------------------------------------------------
    // onRetainNonConfigurationInstance()
    //------------------------------------------------------------------------
    @Override
    public Object onRetainNonConfigurationInstance()
    {
        // Saved so the next instance's onCreate can detect a language change and restart
        // StartupScreen with this city.
        return new RetainedState(language, city);
    }

    private View.OnClickListener dashListener = new WarningDashListener(this);
    private View.OnClickListener closeListener = new WarningCloseListener(this);

    private View.OnClickListener optionsListener = new WarningOptionsListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new WarningItemClickListener(this);
}
