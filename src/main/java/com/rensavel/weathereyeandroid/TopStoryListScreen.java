/*
 * Lists the top stories for the city given in the CITY extra, through a ListView whose
 * StoryListAdapter gets this activity and the stories list. onCreate builds the header and an
 * empty list and sets lastTimestamp to 0. onResume checks the city the same way
 * TopStoryDetailScreen does, then records tracking values, starts a StoryLoadTask when the stored
 * topStoryTimestamp differs from lastTimestamp, and sets up the ad banner. Results for request
 * code 0 either report an exit or reopen the dashboard. onDestroy recycles the thumbnails and
 * destroys the banner.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

public class TopStoryListScreen extends Activity {
    /**
     * 0 when the default locale's ISO3 language is fra or fre, 1 otherwise; it picks the city name
     * and is compared with the retained value on recreation.
     */
    private int language;
    City city;
    SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private ForecastLoader analytics;
    private AdController adBanner;
    
    private View.OnClickListener optionsListener = new ListOptionsListener(this);
    private View.OnClickListener dashListener = new ListDashListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new StoryItemClickListener(this);
    
    Typeface typeface;
    
    private ListView listView;
    StoryListAdapter adapter;
    ArrayList stories;
    /**
     * Null after onCreate; onDestroy recycles every non-null entry.
     */
    Bitmap[] thumbnails;
    Bitmap defaultThumbnail;
    /**
     * Set to 0 in onCreate and compared with the stored topStoryTimestamp in onResume to decide
     * whether to reload.
     */
    long lastTimestamp;
    
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {

        // Only request code 0 with RESULT_OK is acted on; any other result is ignored and this
        // screen stays open.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // Missing data counts as no exit request.
                    boolean exitApplication = (null != data ? data.getBooleanExtra("EXIT_APPLICATION", false) : false);

                    if (exitApplication) {
                        setResult(Activity.RESULT_OK);
                    } else {
                        Intent dashIntent = new Intent(this, DashboardScreen.class);
                        dashIntent.putExtra("CITY", city);
                        // FORWARD_RESULT hands the dashboard's eventual result to this activity's
                        // caller, since this activity finishes right away.
                        dashIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(dashIntent);
                    }

                    // Finishes on both paths, so this list screen is never resumed after an OK
                    // result.
                    finish();
                }
        }
        
    }
    
    @Override
    public void onBackPressed() {
        // Reports RESULT_OK with no extras before the default back handling finishes the activity.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        final RetainedState retained = (RetainedState)getLastNonConfigurationInstance();
        this.language = (Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1);

        // When the retained language differs, the app restarts at StartupScreen with the retained
        // city and CLEAR_TOP.
        if (null != retained && retained.getLanguage() != this.language) {
            Intent intent = new Intent(this, StartupScreen.class);

            City retainedCity = retained.getCity();
            if (null != retainedCity) {
                intent.putExtra("CITY", retainedCity);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        setContentView(R.layout.top_story_list_screen);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            this.city = extras.getParcelable("CITY");
        }
 
        this.typeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");
        this.preferences = this.getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();
        
        // title bar
        TextView headerText = (TextView) this.findViewById(R.id.tv_header_title);
        headerText.setText(R.string.top_story_list_title);
        headerText.setTypeface(this.typeface);
        
        Button headerDashButton = (Button) this.findViewById(R.id.btn_header_dash);
        headerDashButton.setOnClickListener(this.dashListener);

        Button optionsButton = (Button) this.findViewById(R.id.btn_option_screen);
        optionsButton.setOnClickListener(this.optionsListener);
        
        // Omniture analytics
        this.analytics = ForecastLoader.create(this.language, this);
        
        // Top story list
        this.thumbnails = null;
        this.defaultThumbnail = BitmapFactory.decodeResource(getResources(), R.drawable.default_thumbnail);
        // The default thumbnail is decoded once and scaled to 128x108 without filtering.
        this.defaultThumbnail = Bitmap.createScaledBitmap(defaultThumbnail, 128, 108, false);
        // Starts empty and is handed to the adapter as the same instance, so entries added later
        // reach the list through the adapter.
        this.stories = new ArrayList<TopStory>();
        this.listView = (ListView) this.findViewById(R.id.lv_top_story_list);
        this.adapter = new StoryListAdapter(this, this, stories);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
 
        /* city name header */
        TextView cityNameText = (TextView) findViewById(R.id.txt_city_name);
        cityNameText.setTypeface(this.typeface);
        // Falls back to the not-available string when no city came in the intent.
        cityNameText.setText((this.city != null ? this.city.getNameForLanguage(this.language) : this.getResources().getString(R.string.not_available)));

        if (null != this.city) {
            Drawable locationLabel = null;
            if (city.isFromDatabase()) {
                locationLabel = getResources().getDrawable(R.drawable.location_gps_small);
                cityNameText.setCompoundDrawablesWithIntrinsicBounds(locationLabel, null, null, null);
            } else {
                cityNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            ImageView pointcastLabel = (ImageView)(findViewById(R.id.iv_footer_pointcast));
            if (city.hasPostalCode()) {
                pointcastLabel.setBackgroundResource(R.drawable.location_small_pointcast);
            } else {
                pointcastLabel.setBackgroundResource(0);
            }
            
            TextView postalCodeText = (TextView) findViewById(R.id.txt_postal_code);
            String formattedPostalCode = city.getFormattedPostalCode();
            // With a postal code, the name is 16 and top-aligned above the visible code; without
            // one, it is 18, centred, and the code view is GONE.
            if (null != formattedPostalCode && formattedPostalCode.length() > 0) {
                cityNameText.setTextSize(16.0f);
                cityNameText.setGravity(Gravity.TOP);
                postalCodeText.setText(formattedPostalCode);
                postalCodeText.setVisibility(View.VISIBLE);
            } else {
                cityNameText.setTextSize(18.0f);
                cityNameText.setGravity(Gravity.CENTER_VERTICAL);
                postalCodeText.setVisibility(View.GONE);
            }
        }
        
        this.lastTimestamp = 0;
    }

    @Override
    protected void onDestroy() {
        if (null != this.thumbnails) {
            // Each non-null bitmap is recycled to release its pixel memory and then nulled so it
            // cannot be drawn again.
            for (int storyCounter = 0; storyCounter < this.thumbnails.length; storyCounter++) {
                if (null != this.thumbnails[storyCounter]) {
                    this.thumbnails[storyCounter].recycle();
                    this.thumbnails[storyCounter] = null;
                }
            }
        }
        System.gc();
        
        // The banner is destroyed before super.onDestroy.
        if (null != this.adBanner) {
            this.adBanner.destroy();
        }
        
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        
        super.onPause();
        
        if (null != this.adBanner) {
            this.adBanner.pause();
        }
    }
    
    @Override
    protected void onResume() {

        super.onResume();

        boolean finishActivity = false;
        boolean postResume = true;
        // The value is -1 when no roaming city is stored, and any negative value is treated as not
        // roaming.
        int roamingCityId = this.preferences.getInt("ROAMINGCITY", -1);
        
        if (null != this.city && this.city.isFromDatabase()) {
            if (roamingCityId < 0) {
                // no longer roaming: keep the city only if it is still stored as a manual one
                City databaseCity = City.findByIdAndSource(this, this.city.getRowId(), CitySource.MANUAL);
                if (null != databaseCity) {
                    // The city is still a manual one, so the database flag and the GPS icon are
                    // dropped.
                    this.city.clearFromDatabase();

                    TextView cityNameText = (TextView) findViewById(R.id.txt_city_name);
                    cityNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // our city is no longer in the database, so we need to
                    // pick a new one
                    finishActivity = true;
                    postResume = false;

                    int numberOfCities = WeatherEyeContentProvider.countManualCities(this);
                    // With no manual cities left, this screen returns RESULT_OK without any
                    // extras.
                    if (numberOfCities <= 0) {
                        setResult(Activity.RESULT_OK);
                    } else {
                        Intent startupIntent = new Intent(this, StartupScreen.class);
                        startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startupIntent);
                    }
                }
            } else if (this.city.getRowId() != roamingCityId) {
                // the roaming city changed, so restart with it
                City newCity = City.loadById(this, roamingCityId);
                // An unloadable roaming id leaves the current city shown and the resume continues.
                if (null != newCity) {
                    finishActivity = true;
                    postResume = false;

                    Intent startupIntent = new Intent(this, StartupScreen.class);
                    startupIntent.putExtra("CITY", newCity);
                    startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startupIntent);
                }
            }
        } else if (null == this.city || null == City.findByIdAndSource(this, this.city.getRowId(), CitySource.MANUAL)) {
            // there is no current city or it is no longer persisted, so pick a new one
            finishActivity = true;
            postResume = false;

            int numberOfCities = WeatherEyeContentProvider.countManualCities(this);
            // Exits only when there are no manual cities and no roaming city either.
            if (numberOfCities <= 0 && roamingCityId < 0) {
                setResult(Activity.RESULT_OK);
            } else {
                Intent startupIntent = new Intent(this, StartupScreen.class);
                startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startupIntent);
            }
        }

        // finish comes after setResult or startActivity, so the outcome is set first.
        if (finishActivity) {
            finish();
        }

        // postResume stays true only on paths where the city is non-null, so getFullNameEn is
        // reached with a city.
        if (postResume) {
            
            // Configure analytics

            this.preferencesEditor.putString("omnitureProduct", "Top Stories");
            this.preferencesEditor.putString("omnitureSubProduct", "");
            this.preferencesEditor.putString("omniturePageName", "Top Stories: " + this.city.getFullNameEn());
            this.preferencesEditor.putString("omnitureFullEnglishName", "");
            this.preferencesEditor.putString("omnitureChannel","Other");
            this.preferencesEditor.putString("adPageValue", "");
            this.preferencesEditor.commit();

            OmnitureTracker.track(this.analytics, this.getApplication(), "omniture");

            // reload the stories only when the stored timestamp differs from the last one shown
            if (this.preferences.getLong("topStoryTimestamp", 0) != this.lastTimestamp) {
                // The task gets this activity and a byte argument of 0, and is executed with a
                // single null Void.
                new StoryLoadTask(this, (byte) 0).execute(new Void[] { null });
            }

            // Runs the same ad sequence as TopStoryDetailScreen.showAd on every resume that passes
            // the city check, creating a new controller each time.
            if (!AdHelper.isAdFree(this)) {
                int impressions = this.preferences.getInt("impressionCount", 0) + 1;
                this.preferencesEditor.putInt("impressionCount", impressions);
                this.preferencesEditor.commit();
                this.adBanner = AdHelper.createController(this, this.analytics, this.city, "news");
                if (null != this.adBanner) {
                    if (AdHelper.extendedAds) {
                        this.adBanner.loadAd(AdHelper.createAdRequest(this, this.analytics, "news", this.adBanner.getCampaignId()));
                    } else {
                        this.adBanner.loadAd(AdHelper.createAdRequest(this, this.analytics, "news"));
                    }
                }
            } else {
                AdHelper.showPromo(this);
            }
        }

    }
    
    @Override
    public Object onRetainNonConfigurationInstance() {
        // The language lets onCreate detect a locale change, and the city is carried into the
        // restart.
        return new RetainedState(this.language, this.city);
    }

}
