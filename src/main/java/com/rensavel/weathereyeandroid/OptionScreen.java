package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Główna klasa dla ekranu opcji (tj. ekranu ustawień).
 */
public class OptionScreen extends Activity {

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // restart from the startup screen if the language changed since the last instance
        RetainedState retained = (RetainedState) getLastNonConfigurationInstance();
        // The whole code must match, so "fra" and "fre" give 0 and every other language gives 1.
        languageIndex = (Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1);
        // Retained state exists only when the activity is recreated. finish() does not return, so
        // the rest of onCreate still runs after the restart intent is sent.
        if (retained != null) {
            if (retained.getLanguageIndex() != languageIndex) {
                Intent forecastIntent = new Intent(this, StartupScreen.class);
                City thisCity = retained.getCity();
                if (thisCity != null) {
                    forecastIntent.putExtra("CITY", thisCity);
                }
                forecastIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(forecastIntent);
                finish();
            }
        }
        
        // inflate main layout
        setContentView(R.layout.option_screen);
        typeface = Typeface.createFromAsset(getAssets(),"HelveticaNeueLTStd-Bd.otf");
        // get stored preferences
        prefs = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE);
        // With nothing stored, Celsius and metric are the defaults.
        boolean celsius = prefs.getBoolean("tempSelectorLeftSelected", true);
        boolean metric = prefs.getBoolean("systemSelectorLeftSelected", true);
        
        cityList = (DragNDropListView) findViewById(R.id.lw_option_citylist);
        cityList.setDragEnabled(languageIndex);
        cityList.setOnItemClickListener(itemClickListener);
        
        // set up array adapter to load the cities
        cities = new ArrayList();
        cityAdapter = new CityListAdapter(this, this, cities);
        cityList.setAdapter(cityAdapter);
        cityList.setOnReorderListener(dragListener);
        cityList.setOnRemoveListener(listChangeListener);
        
        // hook up general controls
        nearbyToggle = (ToggleButton) findViewById(R.id.tgl_option_nearby);
        // The nearby toggle starts disabled here, as does the add button below.
        nearbyToggle.setEnabled(false);
        nearbyCityView = (TextView) findViewById(R.id.txt_option_nearby_city);
        nearbyCityView.setOnClickListener(nearbyClickListener);
        nearbyCityView.setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_option_title)).setTypeface(typeface);
        nearbyView = ((TextView) findViewById(R.id.txt_option_nearby));
        nearbyView.setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_option_nearby_city)).setTypeface(typeface);
        ((RadioButton) findViewById(R.id.rb_option_temp_celcius)).setTypeface(typeface);
        ((RadioButton) findViewById(R.id.rb_option_temp_fahrenheit)).setTypeface(typeface);
        ((RadioButton) findViewById(R.id.rb_option_unit_metric)).setTypeface(typeface);
        ((RadioButton) findViewById(R.id.rb_option_unit_imperial)).setTypeface(typeface);
        
        tempGroup = (RadioGroup) findViewById(R.id.rg_option_temp);
        // The stored choice is checked before the listener is attached, so restoring it does not
        // trigger tempListener.
        if (celsius) {
            tempGroup.check(R.id.rb_option_temp_celcius);
        } else {
            tempGroup.check(R.id.rb_option_temp_fahrenheit);
        }
        tempGroup.setOnCheckedChangeListener(tempListener);
        
        unitGroup = (RadioGroup) findViewById(R.id.rg_option_unit);
        // Set before unitListener is attached, for the same reason as the temperature group.
        if (metric) {
            unitGroup.check(R.id.rb_option_unit_metric);
        } else {
            unitGroup.check(R.id.rb_option_unit_imperial);
        }
        unitGroup.setOnCheckedChangeListener(unitListener);
        
        Button closeButton = (Button) findViewById(R.id.btn_option_close);
        closeButton.setTypeface(typeface);
        closeButton.setOnClickListener(closeListener);
        addButton = (Button) findViewById(R.id.btn_option_add);
        addButton.setOnClickListener(addListener);
        addButton.setEnabled(false);
    }
    
    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        // unhook any active settings observer
        unregisterObserver();
        
        // then do regular cleanup
        super.onDestroy();
    }
    
    /** {@inheritDoc} */
    @Override
    protected void onPause() {
        // defer to default behavior first
        super.onPause();
        
        // remove the settings observer, if it exists
        unregisterObserver();
        
        // persist the values set in the temperature group if they changed
        final boolean celsius = (tempGroup.getCheckedRadioButtonId() == R.id.rb_option_temp_celcius);
        // Saves only when the choice differs from the one seen at the last resume. Any earlier
        // save still running is cancelled first, so only the newest value is written.
        if (celsius != savedCelsius) {
            if (unitTask != null) {
                unitTask.cancel(true);
            }
            unitTask = (UnitSaveTask) new UnitSaveTask(this, this, prefs, celsius).execute(new Void[]{null});
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return new RetainedState(languageIndex);
    }
    
    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        // register a listener on active cities
        final ContentResolver resolver = getContentResolver();
        // A new observer is registered on every resume. onPause removes it, so only one is active
        // at a time.
        settingsObserver = new SettingsObserver(this);
        resolver.registerContentObserver(CityContract.CONTENT_URI, false, settingsObserver);
        
        // start the background loading task
        nearbyLoadTask = (NearbyLoadTask) new NearbyLoadTask(this, (byte) 0).execute(new Void[]{null});
        
        // remember whether Celsius is currently selected
        savedCelsius = (tempGroup.getCheckedRadioButtonId() == R.id.rb_option_temp_celcius);
        
        // then eventually defer to default behaviour
        super.onResume();
    }
    
    /**
     * Usuwa ewentualnie istniejący obserwator ustawień.
     */
    private void unregisterObserver() {
        final ContentResolver resolver = getContentResolver();
        // The null check makes the second call, from onDestroy after onPause, do nothing.
        if (settingsObserver != null) {
            resolver.unregisterContentObserver(settingsObserver);
            settingsObserver = null;
        }
    }
    
    /**
     * Clears the reference to the unit saving task of the given screen.
     * @param screen The screen whose task reference is cleared.
     */
    static void clearUnitTask(OptionScreen screen) {
        // Static so code holding only the screen can drop the task reference.
        screen.unitTask = null;
    }
    
    /** 0 for French, 1 otherwise. */
    int languageIndex = 0;
    /** The user's selected preferences. */
    SharedPreferences prefs;
    /** The default typeface. */
    Typeface typeface;
    
    /** Handles the close button. */
    private View.OnClickListener closeListener = new CloseClickListener2(this);
    /** Handles the add button. */
    View.OnClickListener addListener = new AddClickListener(this);
    /** Whether Celsius was selected when the screen resumed. */
    private boolean savedCelsius;
    /** Handles changes to the selected temperature value group. */
    private RadioGroup.OnCheckedChangeListener tempListener = new TempCheckListener(this);
    /** Handles changes to the selected unit group. */
    private RadioGroup.OnCheckedChangeListener unitListener = new UnitCheckListener(this);
    /** Handles changes to the nearby state. */
    CompoundButton.OnCheckedChangeListener nearbyToggleListener = new NearbyToggleListener(this);
    /** The dialog result handler. */
    DialogInterface.OnClickListener dialogListener = new DialogClickListener(this);
    /** The settings observer when active. */
    SettingsObserver settingsObserver = null;
    /** The loading task when active. */
    NearbyLoadTask nearbyLoadTask = null;
    /** The dragging listener. */
    private DragDropCallback dragListener = new DragStartListener(this);
    /** The list change listener. */
    private ListChangeCallback listChangeListener = new ListChangeListener(this);
    /** Handles clicks on the nearby city's name label. */
    private View.OnClickListener nearbyClickListener = new NearbyClickListener(this);
    /** Listener for clicks on the city items. */
    private AdapterView.OnItemClickListener itemClickListener = new CityItemClickListener(this);
    /** The adapter that presents a list of cities and other options. */
    CityListAdapter cityAdapter = null;
    /** The cities shown in the list. */
    ArrayList cities = null;
    /** The label that contains the nearby city name. */
    TextView nearbyCityView = null;
    /** The label that describes the nearby city label. */
    TextView nearbyView = null;
    /** The button used to add a city. */
    Button addButton;
    
    /** The nearby option on/off button. */
    ToggleButton nearbyToggle = null;
    /** The temperature mode group. */
    RadioGroup tempGroup = null;
    /** The unit mode group. */
    RadioGroup unitGroup = null;
    /** The draggable city list. */
    DragNDropListView cityList = null;
    /** The unit saving task. */
    UnitSaveTask unitTask = null;
    
}
