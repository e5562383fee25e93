/*
 * Shows a single weather warning as an HTML page in a WebView, for the city and warning passed in
 * the launching intent. onCreate reads the CITY, WARNING_TYPE and WARNING_OBJECT extras, wires the
 * header and text-size buttons to listener objects, and lays out the city name and postal-code
 * row. On every resume, onResume first checks the city against the stored roaming row and the
 * database, and if the check fails it either restarts StartupScreen or returns an exit request to
 * the caller. Only when the check passes does it write tracking preferences, fill the asset
 * template with the warning text and request ads. Language and city pass to the next instance
 * through RetainedState, so a locale switch during a configuration change sends the user back
 * through StartupScreen.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class WarningDetailScreen extends Activity {
    private ChartConfig weatherConfig;
    private AdController adController;
    /**
     * 0 when the default locale's ISO3 language is French, 1 for any other language; chosen in
     * onCreate and passed to ChartConfig and City name lookups.
     */
    private int language;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Only one of this and rssWarning is filled, chosen by WARNING_TYPE: "alert" fills this one,
     * while "aw" or "sw" fill rssWarning; the other stays null.
     */
    private Warning alertWarning;
    private RSSWarning rssWarning;
    WebView webView;
    String warningType;
    City city;

    /**
     * Turns a null RSS field into an empty string, so the template placeholder becomes blank text
     * instead of failing; non-null text goes through a.a.a.a.b.a before it is put into the HTML.
     */
    private static String sanitize(String value) {
        if (value != null) {
            return a.a.a.a.b.a(value);
        }
        else {
            return "";
        }
    }

    //------------------------------------------------------------------------
    // onCreate()
    //------------------------------------------------------------------------
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which runs
        // further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Non-null only when this instance replaces one destroyed by a configuration change; it
        // carries the language and city that the earlier instance saved in
        // onRetainNonConfigurationInstance.
        final RetainedState retState = (RetainedState)getLastNonConfigurationInstance();

        // Locate default locale language.
        final String sLang = Locale.getDefault().getISO3Language();
        // For example "fra" or "fre" gives 0, while "eng" gives 1.
        language = sLang.matches("fr[ae]") ? 0 : 1;

        // A different language means the locale changed while the screen was showing, so the saved
        // city is handed to StartupScreen rather than reused here.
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

        setContentView(R.layout.warning_detail_screen);

        // Without extras, city stays null and the name row shows the not_available string;
        // onResume then treats the city as invalid.
        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            city = extras.getParcelable("CITY");
        }

        final Typeface cityFace = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");

        // Caller sees a cancel by default; only onResume's path with no saved cities replaces this
        // with RESULT_OK and the EXIT_APPLICATION flag.
        this.setResult(RESULT_CANCELED);

        // Mode 0 is MODE_PRIVATE; the editor is kept in a field because onResume writes the
        // tracking keys and the impression counter through it.
        prefs = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), 0);
        prefsEditor = prefs.edit();

        // Header title
        final TextView header_title = (TextView) findViewById(R.id.tv_header_title);
        header_title.setText(R.string.warning_list_title);
        header_title.setTypeface(cityFace);

        // Back button.  Use the custom font.
        final Button backButton = (Button) findViewById(R.id.btn_warning_detail_back);
        backButton.setOnClickListener(backListener);
        backButton.setTypeface(cityFace);

        // Dashboard button
        final Button dashButton = (Button) findViewById(R.id.btn_header_dash);
        dashButton.setOnClickListener(dashListener);

        // Options button
        Button optional = (Button) findViewById(R.id.btn_option_screen);
        optional.setOnClickListener(optionsListener);

        // Smaller text button
        final ImageButton smallerButton = (ImageButton) findViewById(R.id.btn_warning_detail_smaller_text);
        smallerButton.setOnClickListener(smallerTextListener);

        // Larger text button
        final ImageButton largerButton = (ImageButton) findViewById(R.id.btn_warning_detail_larger_text);
        largerButton.setOnClickListener(largerTextListener);

        // Per-language configuration, used later by the tracker and by the ad helpers.
        weatherConfig = ChartConfig.getInstance(language, this);

        webView = (WebView)findViewById(R.id.wv_warning_detail);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.LOW);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);

        // The client gets this activity, so the WebView's navigation callbacks can refer back to
        // this screen.
        webView.setWebViewClient(new WarningWebViewClient(this));

        rssWarning = null;
        alertWarning = null;

        // Without extras, warningType stays null and both warning fields stay null.
        if (extras != null) {
            warningType = extras.getString("WARNING_TYPE");
            // Matching ignores case, so "ALERT" also takes this branch; an unknown type leaves
            // both warning objects null.
            if (warningType.equalsIgnoreCase("alert")) {
                alertWarning = extras.getParcelable("WARNING_OBJECT");
            } else if (warningType.equalsIgnoreCase("aw")) {
                rssWarning = extras.getParcelable("WARNING_OBJECT");
            } else if (warningType.equalsIgnoreCase("sw")) {
                rssWarning = extras.getParcelable("WARNING_OBJECT");
            }
        }

        final TextView text = (TextView) findViewById(R.id.txt_city_name);

        text.setTypeface(cityFace);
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
                // Resource id 0 removes the background, hiding the pointcast icon for cities
                // without a postal code.
                pointcastIconView.setBackgroundResource(0);
            }

            TextView postalCodeTextView = (TextView) findViewById(R.id.txt_postal_code);
            String postalCode = city.getFormattedPostalCode();
            // With a postal code such as a formatted six-character code, the name shrinks to 16
            // and moves to the top so the code fits on the line below; with null or empty, the
            // name is 18 and centred and the postal view is GONE, so it takes no space.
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

    /**
     * Field initializers run when the activity object is built, before onCreate, so these
     * listeners already exist when onCreate attaches them.
     */
    private View.OnClickListener smallerTextListener = new SmallerTextListener(this);

    private View.OnClickListener largerTextListener = new LargerTextListener(this);

    @Override
    protected void onDestroy()
    {
        // The controller is only created in onResume when ads are enabled and the city passed its
        // checks, so it can still be null here.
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
        // Stays true only when the city passes every check; each path that sets it false has
        // already called finish(), and the tracking, page and ads steps are then skipped.
        boolean fVerifiedCities = true;

        // -1 is the default and means no roaming city row is stored.
        final int rowId = prefs.getInt("ROAMINGCITY", -1);
        // First branch: a city linked to the database. With no roaming row, it must still exist as
        // a manual city; with a roaming row, it must match that row.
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
                // If the stored roaming row loads, StartupScreen restarts with it; if loadById
                // returns null, the screen keeps the current city and carries on.
                if (city.getRowId() != rowId) {
                    // the org city has been replaced.  Check if it's valid...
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

        // city is non-null here, because a null city always takes the second branch and clears the
        // flag.
        if (fVerifiedCities) {
            // set up omniture and tracking.
            final CityType locType = city.getLocationType();
            // A PARK or SCHOOL gives "Activities", an AIRPORT gives "Travel", and every other type
            // gives "Weather".
            final String omnitureChannel = (locType != CityType.PARK && locType != CityType.SCHOOL && locType != CityType.AIRPORT) ? "Weather" : (locType != CityType.AIRPORT) ? "Activities" : "Travel";

            prefsEditor.putString("omnitureProduct", "Warnings");
            prefsEditor.putString("omnitureSubProduct", "");
            prefsEditor.putString("omniturePageName", "Warnings Detail: " + city.getFullNameEn());
            prefsEditor.putString("omnitureFullEnglishName", "");
            prefsEditor.putString("omnitureChannel", omnitureChannel);
            prefsEditor.putString("adPageValue", "");
            // commit writes synchronously, so the keys are stored before OmnitureTracker.track is
            // called.
            prefsEditor.commit();

            OmnitureTracker.track(weatherConfig, getApplication(), "omniture");


            AssetManager assetManager = getAssets();

            try {
                // Use generic template, and fill in the warning data.
                InputStream templateStream = assetManager.open("alerts_template.html");
                // The whole template is read into one string; each warning type below then
                // replaces the same four placeholders in it.
                String htmlTemplate = MapStateStore.readString(templateStream, "UTF-8");
                String htmlCode = htmlTemplate;

                // The stylesheet is chosen by the alert's source code, compared ignoring case; an
                // unknown source puts an empty stylesheet name in the page.
                if (warningType.equalsIgnoreCase("alert")) {
                    String warningSource = alertWarning.getSource();

                    if (warningSource.equalsIgnoreCase("EC")) {
                        htmlCode = htmlTemplate.replace("##STYLESHEET##", "alerts_style_ec.css");
                    } else if (warningSource.equalsIgnoreCase("NAADS")) {
                        htmlCode = htmlTemplate.replace("##STYLESHEET##", "alerts_style_naads.css");
                    } else if (warningSource.equalsIgnoreCase("NWS")) {
                        htmlCode = htmlTemplate.replace("##STYLESHEET##", "alerts_style_nws.css");
                    }
                    else
                    {
                        htmlCode = htmlTemplate.replace("##STYLESHEET##", "");
                    }

                    // Preserve special characters
                    try {
                        // A null name, message or discussion becomes an empty string. Other text
                        // is encoded as UTF-8 and decoded with the platform default charset before
                        // sanitize.
                        htmlCode = htmlCode.replace("##TITLETEXT##", alertWarning.getName() != null ? sanitize(new String(alertWarning.getName().getBytes("UTF-8"))) : "");
                        htmlCode = htmlCode.replace("##MESSAGETEXT##", alertWarning.getMessage() != null ? sanitize(new String(alertWarning.getMessage().getBytes("UTF-8"))) : "");
                        htmlCode = htmlCode.replace("##DISCUSSIONTEXT##", alertWarning.getDiscussion() != null ? sanitize(new String(alertWarning.getDiscussion().getBytes("UTF-8"))) : "");
                    }
                    catch (Exception e) {
                    }
                } else if (warningType.equalsIgnoreCase("aw")) {
                    // The "aw" and "sw" branches differ only in their stylesheet; both read the
                    // title, intro text and description from rssWarning.
                    htmlCode = htmlTemplate.replace("##STYLESHEET##", "alerts_style_aw.css");

                    htmlCode = htmlCode.replace("##TITLETEXT##", sanitize(rssWarning.getTitle()));
                    htmlCode = htmlCode.replace("##MESSAGETEXT##", sanitize(rssWarning.getIntoText()));
                    htmlCode = htmlCode.replace("##DISCUSSIONTEXT##", sanitize(rssWarning.getDescription()));
                } else if (warningType.equalsIgnoreCase("sw")) {
                    htmlCode = htmlTemplate.replace("##STYLESHEET##", "alerts_style_sw.css");

                    htmlCode = htmlCode.replace("##TITLETEXT##", sanitize(rssWarning.getTitle()));
                    htmlCode = htmlCode.replace("##MESSAGETEXT##", sanitize(rssWarning.getIntoText()));
                    htmlCode = htmlCode.replace("##DISCUSSIONTEXT##", sanitize(rssWarning.getDescription()));
                }

                // We're done with the streams here.  We don't need them anymore.
                try {
                    // Errors while closing are ignored; the page text has already been built.
                    templateStream.close();
                }
                catch (Exception e) {}

                // With the asset base URL, the stylesheet file names put in the template resolve
                // against the app's assets folder. If opening or reading the template throws
                // IOException, nothing is loaded and the WebView stays empty.
                webView.loadDataWithBaseURL("file:///android_asset/", htmlCode, "text/html", "utf-8", null);
            }
            catch (IOException e) {}


            // show ads
            if (!AdHelper.isAdsDisabled(this)) {
                // The counter rises by one on each verified resume while ads are enabled, starting
                // from 0 when the key is absent.
                final int impressionCount = prefs.getInt("impressionCount",0) + 1;
                prefsEditor.putInt("impressionCount",impressionCount);
                prefsEditor.commit();

                adController = AdHelper.createAdController(this, weatherConfig, city, "alerts");
                if (adController != null) {
                    // A static flag on AdHelper chooses whether the request is built around the
                    // controller's ad view or without it.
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

        // The superclass call comes after all the work above, including any finish() or
        // startActivity on the failure paths.
        super.onResume();
    }

    //------------------------------------------------------------------------
    // onRetainNonConfigurationInstance()
    //------------------------------------------------------------------------
    @Override
    public Object onRetainNonConfigurationInstance()
    {
        // Saved so the next instance's onCreate can compare languages and, if they differ, restart
        // StartupScreen with this city.
        return new RetainedState(language, city);
    }

    private View.OnClickListener dashListener = new DashClickListener(this);

    private View.OnClickListener backListener = new BackClickListener(this);


    private View.OnClickListener optionsListener = new OptionsClickListener2(this);
}
