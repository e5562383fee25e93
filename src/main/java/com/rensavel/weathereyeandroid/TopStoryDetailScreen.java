/*
 * Shows one top story chosen from a list passed in the launching intent. The story is rendered
 * into a WebView from an HTML asset template, framed by the city header, text-size buttons,
 * story-navigation buttons and an ad banner. onCreate reads the CITY, STORY_NUMBER and
 * STORY_OBJECT extras and attaches click listeners that each hold this activity. onResume checks
 * the city against stored preferences and the manual city list, and only when the city still holds
 * does it record tracking values, call loadStoryHtml and then showAd. Language and city are
 * retained across configuration changes so that a locale switch restarts at StartupScreen.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TopStoryDetailScreen extends Activity {
    /**
     * 0 when the default locale's ISO3 language is fra or fre, 1 otherwise; it selects the date
     * pattern and the city name, and it is compared with the retained value when the activity is
     * recreated.
     */
    private int language;
    /**
     * Comes from the CITY extra and may be null, in which case onResume finishes the activity
     * instead of rendering.
     */
    private City city;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    /**
     * Stays null when the app is ad-free or when AdHelper returns no controller, which is why
     * onPause and onDestroy check it first.
     */
    private AdController adBanner;
    /**
     * Created in onCreate from the language and handed to AdHelper and OmnitureTracker.
     */
    private ForecastLoader analytics;
    
    /**
     * Listeners are built during construction with this activity and are attached to their buttons
     * in onCreate.
     */
    private View.OnClickListener largerTextListener = new LargerTextListener(this);
    private View.OnClickListener smallerTextListener = new SmallerTextListener(this);

    private View.OnClickListener backListener = new DetailBackListener(this);
    private View.OnClickListener nextListener = new NextStoryListener(this);
    private View.OnClickListener previousListener = new PreviousStoryListener(this);
    private View.OnClickListener optionsListener = new DetailOptionsListener(this);
    private View.OnClickListener dashListener = new DetailDashListener(this);

    /**
     * Raw list of TopStory parcelables from STORY_OBJECT. loadStoryHtml casts the element at
     * storyIndex, so the list must be non-null and storyIndex must be within 0..size-1 whenever a
     * story is rendered.
     */
    ArrayList stories;
    int storyIndex;

    private Button previousButton;
    private Button nextButton;

    WebView storyWebView;
    
    /**
     * Shows either a banner or, for ad-free users, the promo; the controller is kept in adBanner
     * so the lifecycle methods can pause and destroy it.
     */
    final void showAd() {
        if (!AdHelper.isAdFree(this)) {
            // The counter is incremented and committed before the controller is built, so every
            // non-ad-free call counts one impression even if createController returns null.
            int impressions = this.preferences.getInt("impressionCount", 0) + 1;
            this.preferencesEditor.putInt("impressionCount", impressions);
            this.preferencesEditor.commit();
            this.adBanner = AdHelper.createController(this, this.analytics, this.city, "news");
            if (null != this.adBanner) {
                // The extended request variant also carries the controller's campaign id.
                if (AdHelper.extendedAds) {
                    this.adBanner.loadAd(AdHelper.createAdRequest(this, this.analytics, "news", this.adBanner.getCampaignId()));
                } else {
                    this.adBanner.loadAd(AdHelper.createAdRequest(this, this.analytics, "news"));
                }
            }
        }
        else {
            AdHelper.showPromo(this);
        }
    }
    
    /**
     * Returns "" for null and otherwise the result of a.a.a.a.b.a; every template placeholder goes
     * through here because String.replace throws on a null replacement.
     */
    static String escapeOrEmpty(String text) {
        if (null != text) {
            return a.a.a.a.b.a(text);
        } else {
            return "";
        }
    }
    
    final void loadStoryHtml() {
        // Parses story date strings written as year/month/day separated by slashes.
        SimpleDateFormat displayParser = new SimpleDateFormat("yyyy/MM/dd");
        TopStory currentStory = (TopStory)(stories.get(storyIndex));
        
        // Language 0 gets a day-first pattern and 1 gets a month-first pattern with a comma; both
        // use full month names from the default locale and end in " - ", so the date runs straight
        // into the intro text.
        SimpleDateFormat displayFormatter = (language == 0 ? new SimpleDateFormat("dd MMMM yyyy - ") : new SimpleDateFormat("MMMM dd, yyyy - "));
        Date pubDate = null;
        try {
            // Any parse failure leaves pubDate null.
            pubDate = displayParser.parse(currentStory.getDate());
        } catch (Exception dex) {
            // No-op, we'll just show the text without the date
        }
        
        AssetManager am = getAssets();
        InputStream templateStream = null;
        try {
            // If the template asset cannot be opened, the method returns and the WebView keeps
            // whatever it was showing.
            templateStream = am.open("story_template.html");
        } catch (IOException ioe) {
            return;
        }

        String template = UnitConverter.readStream(templateStream, "UTF-8");
        ArrayList enclosures = currentStory.getEnclosures();
        
        template = template.replace("##TITLETEXT##", escapeOrEmpty(currentStory.getTitle()));
        template = template.replace("##STAFFTEXT##", escapeOrEmpty(currentStory.getStaffWriter()));
        // A parsed date becomes "<formatted date> - <intro>"; an unparseable date yields the intro
        // alone.
        template = template.replace("##INTROTEXT##", ((pubDate != null ? displayFormatter.format(pubDate) : "") + escapeOrEmpty(currentStory.getIntoText())));
        template = template.replace("##BODYTEXT##", escapeOrEmpty(currentStory.getDescription()));
        // Only the second enclosure (index 1) is used: with two enclosures its url fills the image
        // source, while with zero or one, or a null list, the placeholder is blanked.
        if (enclosures != null && enclosures.size() > 1) {
            template = template.replace("##IMAGESOURCE##", escapeOrEmpty(((StoryEnclosure)(enclosures.get(1))).url));
        } else {
            template = template.replace("##IMAGESOURCE##", "");
        }
        
        try {
            templateStream.close();
        } catch (Exception ex) {
            // No-op
        }
        
        // Stopping and clearing first keeps the previous story from showing while the new HTML
        // loads.
        storyWebView.stopLoading();
        storyWebView.clearView();
        // The filled template is loaded as a UTF-8 HTML string with a fixed base URL and no
        // history URL.
        storyWebView.loadDataWithBaseURL("same://ur/l/tat/does/not/work", template, "text/html", "utf-8", null);
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        final RetainedState retained = (RetainedState)getLastNonConfigurationInstance();
        this.language = (Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1);

        // When the retained language differs from the current one, the app restarts at
        // StartupScreen and carries the retained city; CLEAR_TOP removes any activities above an
        // existing StartupScreen.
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
        
        setContentView(R.layout.top_story_detail_screen);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            this.city = extras.getParcelable("CITY");
        }
        
        // This is the default result; only the no-cities path in onResume replaces it, with
        // RESULT_OK and an EXIT_APPLICATION extra.
        setResult(Activity.RESULT_CANCELED);
              
        Resources res = (Resources)(this.getResources());
        // This bold asset font is applied to the header title, the back button and the city name.
        Typeface boldTyface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");
        
        this.preferences = this.getSharedPreferences(res.getString(R.string.weather_eye_android_preferences_name), MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();
        
        // title bar
        TextView headerText = (TextView) this.findViewById(R.id.tv_header_title);
        headerText.setText(R.string.top_story_list_title);
        headerText.setTypeface(boldTyface);
        
        Button topStoryDetailBackButton = (Button) this.findViewById(R.id.btn_top_story_detail_back);
        topStoryDetailBackButton.setOnClickListener(this.backListener);
        topStoryDetailBackButton.setTypeface(boldTyface);
        
        Button headerDashButton = (Button) this.findViewById(R.id.btn_header_dash);
        headerDashButton.setOnClickListener(this.dashListener);

        Button optionsButton = (Button) this.findViewById(R.id.btn_option_screen);
        optionsButton.setOnClickListener(this.optionsListener);
        
        // font size buttons
        ImageButton smallerTextSizeButton = (ImageButton) this.findViewById(R.id.btn_top_story_detail_smaller_text);
        smallerTextSizeButton.setOnClickListener(this.smallerTextListener);

        ImageButton largerTextSizeButton = (ImageButton) this.findViewById(R.id.btn_top_story_detail_larger_text);
        largerTextSizeButton.setOnClickListener(this.largerTextListener);
        
        // story navigation
        this.previousButton = (Button) this.findViewById(R.id.btn_top_story_detail_previous);
        this.previousButton.setOnClickListener(this.previousListener);
        
        this.nextButton = (Button) this.findViewById(R.id.btn_top_story_detail_next);
        this.nextButton.setOnClickListener(this.nextListener);

        // Omniture analytics
        this.analytics = ForecastLoader.create(this.language, this);

        // Story
        this.storyWebView = (WebView) this.findViewById(R.id.wv_top_story_detail);
        android.webkit.WebSettings settings = this.storyWebView.getSettings();
        // JavaScript is enabled for the template, and zoom controls and the scrollbar overlay are
        // set so the page keeps its full width.
        settings.setRenderPriority(WebSettings.RenderPriority.LOW);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        this.storyWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        this.storyWebView.setWebViewClient(new StoryWebViewClient(this));

        // Actual data
        this.stories = null;
        if (null != extras) {
            // getInt returns 0 when STORY_NUMBER is absent, so the first story is the fallback.
            this.storyIndex = extras.getInt("STORY_NUMBER");
            this.stories = extras.getParcelableArrayList("STORY_OBJECT");
        }
 
        /* city name header */
        TextView cityNameText = (TextView) findViewById(R.id.txt_city_name);
        cityNameText.setTypeface(boldTyface);
        cityNameText.setText((this.city != null ? this.city.getNameForLanguage(this.language) : this.getResources().getString(R.string.not_available)));

        if (null != this.city) {
            Drawable locationLabel = null;
            // A city marked as coming from the database gets the GPS icon on its left.
            if (city.isFromDatabase()) {
                locationLabel = res.getDrawable(R.drawable.location_gps_small);
                cityNameText.setCompoundDrawablesWithIntrinsicBounds(locationLabel, null, null, null);
            } else {
                cityNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            ImageView pointcastLabel = (ImageView)(findViewById(R.id.iv_footer_pointcast));
            // The pointcast footer icon appears only for cities with a postal code; a resource of
            // 0 removes the background.
            if (city.hasPostalCode()) {
                pointcastLabel.setBackgroundResource(R.drawable.location_small_pointcast);
            } else {
                pointcastLabel.setBackgroundResource(0);
            }
            
            TextView postalCodeText = (TextView) findViewById(R.id.txt_postal_code);
            String formattedPostalCode = city.getFormattedPostalCode();
            // With a postal code, the name shrinks to 16 and sits at the top above the visible
            // code; otherwise it is 18, centred, and the code view is GONE so it takes no space.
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
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy tears down the activity.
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
                    // When the city is still stored as manual, the database flag is dropped and
                    // the left drawable is removed (resource ids of 0 mean none) so the header
                    // matches.
                    this.city.clearFromDatabase();

                    TextView cityNameText = (TextView) findViewById(R.id.txt_city_name);
                    cityNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // our city is no longer in the database, so we need to
                    // pick a new one
                    finishActivity = true;
                    postResume = false;
                    
                    // With no manual cities left, the activity returns RESULT_OK with
                    // EXIT_APPLICATION, the extra that TopStoryListScreen.onActivityResult checks
                    // for request code 0; otherwise it restarts at StartupScreen.
                    int numberOfCities = WeatherEyeContentProvider.countManualCities(this);
                    if (numberOfCities <= 0) {
                        Intent showExitIntent = new Intent();
                        showExitIntent.putExtra("EXIT_APPLICATION", true);
                        setResult(RESULT_OK, showExitIntent);
                    } else {
                        Intent startupIntent = new Intent(this, StartupScreen.class);
                        startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startupIntent);
                    }
                }
            } else if (this.city.getRowId() != roamingCityId) {
                // the roaming city changed, so restart with it
                City newCity = City.loadById(this, roamingCityId);
                // If the roaming id does not load a city, the current city stays on screen and the
                // resume continues.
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
            
            // Unlike the database branch, this one exits the app only if there is also no roaming
            // city.
            int numberOfCities = WeatherEyeContentProvider.countManualCities(this);
            if (numberOfCities <= 0 && roamingCityId < 0) {
                Intent showExitIntent = new Intent();
                showExitIntent.putExtra("EXIT_APPLICATION", true);
                setResult(RESULT_OK, showExitIntent);
            } else {
                Intent startupIntent = new Intent(this, StartupScreen.class);
                startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startupIntent);
            }
        }
        
        // finish runs after setResult or startActivity, so the result or the next screen is
        // already set up.
        if (finishActivity) {
            finish();
        }
        
        // Every branch that leaves city null sets postResume to false, so the city is non-null
        // here and getFullNameEn can be called.
        if (postResume) {
            
            // Configure analytics
            
            SharedPreferences prefs = this.getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), MODE_PRIVATE);
            // This opens the same preferences file and mode as this.preferences, through a
            // separate editor.
            SharedPreferences.Editor omnitureEditor = prefs.edit();
            omnitureEditor.putString("omnitureProduct", "Top Stories");
            omnitureEditor.putString("omnitureSubProduct", "");
            omnitureEditor.putString("omniturePageName", "Top Stories Detail: " + this.city.getFullNameEn());
            omnitureEditor.putString("omnitureFullEnglishName", "");
            omnitureEditor.putString("omnitureChannel","Other");
            omnitureEditor.putString("adPageValue", "");
            omnitureEditor.commit();
            
            OmnitureTracker.track(this.analytics, this.getApplication(), "omniture");
            
            // The story is rendered before the ad request is made.
            loadStoryHtml();
            
            showAd();
        }
        
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The language is returned so onCreate can detect a locale change, and the city so the
        // restart can carry it.
        return new RetainedState(this.language, this.city);
    }

}
