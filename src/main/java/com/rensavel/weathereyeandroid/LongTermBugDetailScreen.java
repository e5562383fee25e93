/*
 * Shows a long-term detail screen for one city: a scrollable graph of daily highs and lows, the
 * details of one selected period, and three species activity rows for that period. onCreate reads
 * the city and a one-based PERIOD_NUMBER from the intent, wires views and listeners, and reads the
 * unit preferences. onResume decides whether this screen may stay, given the roaming-city
 * preference and the stored manual cities. If it stays, it registers content observers, starts
 * PeriodDataTask or refreshes the shown values after a unit change, and records analytics and ad
 * preferences. The forecast and bug arrays are read by position in updateDetails and
 * updateTemperatureScale. onPause releases the observers and tasks that onResume and the screen
 * hold.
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

public class LongTermBugDetailScreen extends Activity 
{
	/**
	 * Target of scrollToPeriod's smooth scrolling; updateTemperatureScale either clears it or
	 * hands it the high and low series.
	 */
	LongTermBugDetailGraph graph;
	/**
	 * Indexed by period position. updateDetails checks the length, but updateTemperatureScale
	 * reads indexes 0 to six directly, so a non-null array must have at least seven slots;
	 * individual slots may be null.
	 */
	LongTermPeriod[] dailyForecasts;
	Warning[] warnings;
	RSSWarning[] rssWarnings;
	RSSWarning[] rssWarningsSecondary;
	City city;
	SpeciesLoadTask graphLoadTask;
	DataLoadTask cityLoadTask;
	/**
	 * 0 when the default locale's ISO3 language is French, otherwise 1; it selects condition text
	 * and the word order of period footers.
	 */
	int languageIndex;
	/**
	 * Zero-based period index taken from the one-based PERIOD_NUMBER extra and handed to
	 * PeriodDataTask.
	 */
	private int periodNumber;
	/**
	 * Parallel to dailyForecasts by position. When it is null, onResume shows the season notice
	 * instead of hiding it.
	 */
	BugOverview[] bugReports;
	
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	int selectedIndex;
	Typeface typeface;
	
	View firstSeparator, secondSeparator, topSeparator;
	ViewSwitcher graphSwitcher;
	RelativeLayout headerLayout;
	Button dashboardButton;
	Button closeButton;
	CompoundButton dayRadio;
	CompoundButton nightRadio;
	private RadioGroup dayNightGroup;
	/**
	 * True means temperatures are shown as stored with a Celsius unit. False means each value goes
	 * through UnitConverter.convertTemperature and the unit is shown as Fahrenheit.
	 */
	private boolean isTempSelectorLeft;
	/**
	 * Only compared against its re-read value in onResume to detect a preference change.
	 */
	private boolean isSystemSelectorLeft;
	

    /**
     * Each listener receives this activity at construction, before onCreate runs, so it must not
     * touch views until callbacks fire.
     */
    private View.OnClickListener optionClickListener = new OptionClickListener2(this);
    private View.OnClickListener dashboardClickListener = new DashboardClickListener3(this);
    private View.OnClickListener closeClickListener = new CloseClickListener4(this);
    View.OnClickListener warningClickListener = new CellClickListener(this);
    private View.OnClickListener warningButtonListener = new WarningClickListener2(this);
    private RadioGroup.OnCheckedChangeListener dayNightListener = new CheckedChangeListener(this);
	
	ForecastLoader dataProvider;

	/**
	 * Created while the activity is constructed, so cityObserver delivers its callbacks on that
	 * thread's looper.
	 */
	private Handler observerHandler = new Handler();
	/**
	 * Non-null only between registration in onResume and unregistration in onPause.
	 */
	private ForecastObserver3 cityObserver = null;

	/**
	 * Gives bugObserver its own looper-bound handler in the same way as observerHandler.
	 */
	private Handler bugObserverHandler = new Handler();
	private BugObserver bugObserver = null;
	
	private AdController adController;
    
	/**
	 * Passed to graph.setData so the graph can call back into this activity.
	 */
	private final Handler refreshHandler = new PeriodLoadCallback(this);
    
	/**
	 * The five temperature scale labels, from the bottom value upwards; the array length sets the
	 * number of scale steps.
	 */
	static final int[] scaleValueIds =  
	{ 
		R.id.tv_scale_value_1, 
		R.id.tv_scale_value_2, 
		R.id.tv_scale_value_3,
		R.id.tv_scale_value_4,
		R.id.tv_scale_value_5,
	};    
	
	/**
	 * The seven period views in display order; the array length is the period count used
	 * everywhere in this class.
	 */
	static final int[] periodIds =
	{ 
		R.id.longtermbug_period_1, 
		R.id.longtermbug_period_2,
		R.id.longtermbug_period_3,
		R.id.longtermbug_period_4,
		R.id.longtermbug_period_5,
		R.id.longtermbug_period_6,
		R.id.longtermbug_period_7
	};
	
    public static int getPeriodCount()
    {
    	return periodIds.length;
    }

    /**
     * Returns -1 for an out-of-range index instead of throwing, so callers must check before
     * calling findViewById.
     */
    public static int getPeriodId(int index)
    {
    	if (index < 0 || index >= periodIds.length)
    	{
    		return -1;
    	}
    	
    	return periodIds[index];
    }
    
    /**
     * Only indexes at or past the array length are caught, so position must be non-negative. A
     * missing forecast, a null condition code or a code absent from ConditionLookup all fall back
     * to the generic icon and "not available".
     */
    final void updateConditionIcon(int position, boolean showDay)
    {  
    	LongTermPeriod period =
    		(dailyForecasts == null) || (position >= dailyForecasts.length) ? null : dailyForecasts[position];

    	if (period != null)
    	{
	        // The day or night radio state decides which condition code is shown for the same
	        // period.
	        String conditionCode = showDay ? period.getDayConditionCode() : period.getNightConditionCode();
	        ConditionInfo conditionInfo =
	        	(conditionCode == null) ?  null : ConditionLookup.conditionInfos.get(conditionCode);
	        if (conditionInfo == null)
	        {
	            ((ImageView)findViewById(R.id.iv_icon_longtermbugdetail))
	                .setImageResource(R.drawable.icontwentyseven_large);
	            ((TextView)findViewById(R.id.tv_longtermbug_condition)).setText(R.string.not_available);
	
	        }
	        else
	        {
	            ((ImageView)findViewById(R.id.iv_icon_longtermbugdetail))
	                .setImageResource(conditionInfo.iconResId);
	            ((TextView)findViewById(R.id.tv_longtermbug_condition))
	                .setText(languageIndex == 0 ? conditionInfo.textFr : conditionInfo.textEn);
	        }
    	}
        else
        {
            ((ImageView)findViewById(R.id.iv_icon_longtermbugdetail))
            	.setImageResource(R.drawable.icontwentyseven_large);
            ((TextView)findViewById(R.id.tv_longtermbug_condition)).setText(R.string.not_available);
        }
    }

    /**
     * Fills the detail panel for one period position from dailyForecasts and bugReports
     * independently, so weather can show while species data is missing, or the reverse. Each
     * missing part falls back to placeholders.
     */
    final void updateDetails(int position)
    {
    	LongTermPeriod period =
    		(dailyForecasts == null) || (position >= dailyForecasts.length) ? null : dailyForecasts[position];
    	BugOverview bugOverview =
    		(bugReports == null) || (position >= bugReports.length) ? null : bugReports[position];
	    	
    	
    	if (period != null)
    	{
    		Weekday weekday = period.getWeekday();
	    	// Reads the current radio state, so a later toggle must call updateConditionIcon
	    	// again.
	    	updateConditionIcon(position, dayRadio.isChecked());
	    	
	        Integer lowTemperature = period.getLowTemperature();
	        TextView lowUnit = (TextView)findViewById(R.id.tv_longtermbug_low_unit);
	        if (lowTemperature != null)
	        {
	            ((TextView)findViewById(R.id.tv_longtermbug_low_temperature))
	            	.setText(isTempSelectorLeft ? lowTemperature.toString() : UnitConverter.convertTemperature(lowTemperature).toString());
	            lowUnit.setText(isTempSelectorLeft ? "\u00b0C" : "\u00b0F");
	            lowUnit.setVisibility(View.VISIBLE);
	        }
	        else
	        {
	            ((TextView)findViewById(R.id.tv_longtermbug_low_temperature)).setText(R.string.not_available);
	            // INVISIBLE rather than GONE keeps the unit's space, so the layout does not shift
	            // when a temperature is missing.
	            lowUnit.setVisibility(View.INVISIBLE);
	        }
	        
	        
	        Integer highTemperature = period.getHighTemperature();
	        TextView highUnit = (TextView)findViewById(R.id.tv_longtermbug_high_unit);
	        if (highTemperature != null)
	        {
	            ((TextView)findViewById(R.id.tv_longtermbug_high_temperature))
	            	.setText(isTempSelectorLeft ? highTemperature.toString() : UnitConverter.convertTemperature(highTemperature).toString());
	            highUnit.setText(isTempSelectorLeft ? "\u00b0C" : "\u00b0F");
	            highUnit.setVisibility(View.VISIBLE);
	        }
	        else
	        {
	            ((TextView)findViewById(R.id.tv_longtermbug_high_temperature)).setText(R.string.not_available);
	            highUnit.setVisibility(View.INVISIBLE);
	        }
	
	        ((TextView)findViewById(R.id.tv_longtermbug_weekday))
	        	.setText(weekday == Weekday.Unknown ? R.string.not_available : weekday.getNameResourceId() );
	
	        Integer feelsLike = period.getFeelsLike();
	        if (feelsLike != null)
	        {
	            ((TextView)findViewById(R.id.tv_longtermbug_feelslike))
	            	.setText(new StringBuilder()
	            		.append(isTempSelectorLeft ? feelsLike.toString() : UnitConverter.convertTemperature(feelsLike).toString())
	            		.append("\u00b0")
	            		.toString());
	        }
	        else
	        {
	        	((TextView)findViewById(R.id.tv_longtermbug_feelslike)).setText("-");
	        }
    	}
    	else
    	{
            ((TextView)findViewById(R.id.tv_longtermbug_low_temperature)).setText(R.string.not_available);
            ((TextView)findViewById(R.id.tv_longtermbug_low_unit)).setVisibility(View.INVISIBLE);
            
            ((TextView)findViewById(R.id.tv_longtermbug_high_temperature)).setText(R.string.not_available);
            ((TextView)findViewById(R.id.tv_longtermbug_high_unit)).setVisibility(View.INVISIBLE);

            ((TextView)findViewById(R.id.tv_longtermbug_weekday)).setText(R.string.not_available);

            ((ImageView)findViewById(R.id.iv_icon_longtermbugdetail))
            	.setImageResource(R.drawable.icontwentyseven_large);
            ((TextView)findViewById(R.id.tv_longtermbug_condition)).setText(R.string.not_available);

        	((TextView)findViewById(R.id.tv_longtermbug_feelslike)).setText("-");
    	}
    	
    	// Icons are set as backgrounds, not image sources; without a report all three species show
    	// the no-data icon and the same activity string.
    	if (bugOverview != null)
    	{
            ((ImageView)findViewById(R.id.iv_bug_detail_species1_value)).setBackgroundResource(bugOverview.getSpecies1Icon());
            ((ImageView)findViewById(R.id.iv_bug_detail_species2_value)).setBackgroundResource(bugOverview.getSpecies2Icon());
            ((ImageView)findViewById(R.id.iv_bug_detail_species3_value)).setBackgroundResource(bugOverview.getSpecies3Icon());
            
            ((TextView)findViewById(R.id.tv_bug_detail_species1_desc)).setText(bugOverview.getSpecies1Description());
            ((TextView)findViewById(R.id.tv_bug_detail_species2_desc)).setText(bugOverview.getSpecies2Description());
            ((TextView)findViewById(R.id.tv_bug_detail_species3_desc)).setText(bugOverview.getSpecies3Description());
    		
    	}
    	else
    	{
            ((ImageView)findViewById(R.id.iv_bug_detail_species1_value)).setBackgroundResource(R.drawable.bug_icon_nodata);
            ((ImageView)findViewById(R.id.iv_bug_detail_species2_value)).setBackgroundResource(R.drawable.bug_icon_nodata);
            ((ImageView)findViewById(R.id.iv_bug_detail_species3_value)).setBackgroundResource(R.drawable.bug_icon_nodata);
            
            ((TextView)findViewById(R.id.tv_bug_detail_species1_desc)).setText(R.string.bug_activity6);
            ((TextView)findViewById(R.id.tv_bug_detail_species2_desc)).setText(R.string.bug_activity6);
            ((TextView)findViewById(R.id.tv_bug_detail_species3_desc)).setText(R.string.bug_activity6);
    	}
    }

    // scrolls the graph so that the given period is centred on screen
    static void scrollToPeriod(LongTermBugDetailScreen screen, int index)
    {
        // The scroll amount is left edge minus half the screen plus half the period. For example,
        // with a 1080-pixel screen, a 200-pixel period and its left edge at 900, the graph scrolls
        // by 900 - 540 + 100 = 460. It relies on measured sizes, so it should run after layout.
        int halfScreenWidth = screen.getWindowManager().getDefaultDisplay().getWidth() / 2;
        LinearLayout layout = (LinearLayout)screen.findViewById(periodIds[index]);
        int halfPeriodWidth = layout.getWidth() / 2;
        int[] location = new int[2];
        layout.getLocationOnScreen(location);
        screen.graph.smoothScrollBy(location[0] - halfScreenWidth + halfPeriodWidth, 0);
    }
    
    final void updateTemperatureScale()
    {
        Resources resources = getResources();
        
        // Uses the fixed period count rather than dailyForecasts.length.
        int loadedPeriodCount = LongTermBugDetailScreen.periodIds.length;
        Integer[] highTemperatures = new Integer[loadedPeriodCount];
        Integer[] lowTemperatures = new Integer[loadedPeriodCount];
        
        // These sentinels mean "not yet seen". The first non-null high or low replaces them, and
        // after that ordinary comparisons apply.
        int minTemperature = Integer.MIN_VALUE;
        int maxTemperature = Integer.MAX_VALUE;
        
        if (dailyForecasts != null)
        {
            for (int index = 0; index < loadedPeriodCount; index++)
            {
                Integer periodValue = (dailyForecasts[index] == null) ? null : dailyForecasts[index].getPeriodValue();
                PeriodType type = (dailyForecasts[index] == null) ? PeriodType.Unknown : dailyForecasts[index].getPeriodType();
                
                String footer;
                // A footer is built only when the period has both a value and a known type;
                // otherwise it reads "not available".
                if (periodValue != null && type != PeriodType.Unknown)
                {
                	String periodTypeString = resources.getString(type.getNameResourceId()); 
                	// French puts the number before the type name; the other language puts the
                	// type name first.
                	footer = (languageIndex == 0)
                		? new StringBuilder().append(periodValue).append(" ").append(periodTypeString).toString()
                		: new StringBuilder().append(periodTypeString).append(" ").append(periodValue).toString();
                }
                else
                {
                    footer = resources.getString(R.string.not_available);
                }
                
                LinearLayout layout = (LinearLayout)findViewById(LongTermBugDetailScreen.periodIds[index]);
                ((TextView)layout.findViewById(R.id.longtermperiod_footer)).setText(footer);

                Integer highTemperature = (dailyForecasts[index] == null) ? null : dailyForecasts[index].getHighTemperature();
                Integer lowTemperature = (dailyForecasts[index] == null) ? null : dailyForecasts[index].getLowTemperature();

                if (highTemperature != null)
                {
                    // The series is converted to the selected unit before the min and max are
                    // taken, so the scale and the graph share the same unit.
                    highTemperatures[index] = isTempSelectorLeft ? highTemperature : UnitConverter.convertTemperature(highTemperature);
                }
                else
                {
                    // A null entry stays in the array so the graph receives gaps at the right
                    // positions.
                    highTemperatures[index] = null;
                }

                if (lowTemperature != null)
                {
                    lowTemperatures[index] = isTempSelectorLeft ? lowTemperature : UnitConverter.convertTemperature(lowTemperature);
                }
                else
                {
                	lowTemperatures[index] = null;
                }

                if (highTemperatures[index] != null)
                {
                    maxTemperature = 
                        (maxTemperature == Integer.MAX_VALUE || maxTemperature < highTemperatures[index])
                            ? highTemperatures[index]
                            : maxTemperature;
                }

                if (lowTemperatures[index] != null)
                {
                    minTemperature = 
                        (minTemperature == Integer.MIN_VALUE || minTemperature > lowTemperatures[index])
                            ? lowTemperatures[index]
                            : minTemperature;
                }
            }
        }
        
        // If no high or no low exists across all seven periods, every label becomes a dash and the
        // graph is cleared.
        if (minTemperature == Integer.MIN_VALUE ||
            maxTemperature == Integer.MAX_VALUE)
        {
            for (int index = 0, size = scaleValueIds.length; index < size; index++)
            {
                ((TextView)findViewById(scaleValueIds[index])).setText("-");
            }
            
            graph.clear();
        }
        else
        {
            double valueCount = scaleValueIds.length;
            // The range is padded by 10 percent on each side. For example, with min 10 and max 30,
            // the padding is 2, adjustedMin is 8 and adjustedRange is 32 - 8 = 24. The step is 24
            // / 5 = 4.8, so the labels read 8, 13, 18, 22 and 27 degrees.
            double adjustedMin = Math.round(minTemperature - (maxTemperature - minTemperature) * 0.1d);
            // Only adjustedMin is rounded. When min equals max, for example 20, adjustedRange is
            // 0, and every label reads 20 degrees.
            double adjustedRange =
                maxTemperature + (maxTemperature - minTemperature) * 0.1d - adjustedMin;
            
            double step = adjustedRange / valueCount;
            for (int index = 0, size = (int)valueCount; index < size; index++)
            {
                ((TextView)findViewById(scaleValueIds[index]))
                    .setText(new StringBuilder()
                        .append(Long.toString(Math.round(adjustedMin + step * index)))
                        .append("\u00b0")
                        .toString());
            }
            
            // The graph receives the same bottom value and span that the labels were built from,
            // so the two stay in step.
            graph.setData(highTemperatures, lowTemperatures, adjustedMin, adjustedRange, refreshHandler);
        }
    }

    static void selectPeriod(LongTermBugDetailScreen screen, int index)
    {
        // Marks the period view selected; onResume later finds the current period through this
        // selected state.
        screen.findViewById(periodIds[index]).setSelected(true);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch(requestCode)
        {
        // Request code 0 with RESULT_OK is passed straight to this screen's caller together with
        // its data, and this screen closes. A child's result, such as EXIT_APPLICATION, therefore
        // travels back up the stack.
        case 0:
            if (resultCode == RESULT_OK)
            {
                setResult(RESULT_OK, data);
                finish();
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, as Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Non-null only when the activity is recreated after a configuration change; it carries
        // the previous language index and city.
        RetainedState retained = (RetainedState)getLastNonConfigurationInstance();
        String isoLanguage = Locale.getDefault().getISO3Language();
        // Matches the ISO 639-2 codes "fra" and "fre"; any other language gives index 1.
        languageIndex = isoLanguage.matches("fr[ae]") ? 0 : 1;
        
        if (retained != null)
        {
            if (retained.getLanguageIndex() != languageIndex)
            {
                // restart on language change
                Intent startupIntent = new Intent(this, StartupScreen.class);
                City startupCity = retained.getCity(); 
                if (startupCity != null)
                {
                    startupIntent.putExtra("CITY", startupCity);
                }
                // CLEAR_TOP removes the screens above an existing StartupScreen so startup runs
                // again with the new language.
                startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startupIntent);
                finish();
            }
        }

        setContentView(R.layout.long_term_bug_detail_screen);
        Bundle b = getIntent().getExtras();
        if (b != null)
        {
        	city = b.getParcelable("CITY");
        }
        
        // Defaults the result to cancelled; onActivityResult and the exit paths in onResume
        // replace it with RESULT_OK.
        setResult(RESULT_CANCELED);
        
        preferences = getSharedPreferences(
        		getResources().getString(R.string.weather_eye_android_preferences_name),
        		Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        
        typeface = Typeface.createFromAsset(this.getAssets(),"HelveticaNeueLTStd-Bd.otf");

        // Both unit selectors default to the left option (true) when the preference has never been
        // saved.
        isTempSelectorLeft = preferences.getBoolean("tempSelectorLeftSelected",true);
        isSystemSelectorLeft = preferences.getBoolean("systemSelectorLeftSelected",true);
	    this.headerLayout = (RelativeLayout) findViewById(R.id.rounded_header_longtermbugdetail);
	    
        ((Button)findViewById(R.id.btn_option_screen))
        	.setOnClickListener(optionClickListener);
        findViewById(R.id.rl_warning_button)
        	.setOnClickListener(warningButtonListener);
        this.dashboardButton = (Button) findViewById(R.id.btn_dashboard_longtermbugdetail);
        this.dashboardButton.setOnClickListener(dashboardClickListener);
        this.closeButton = (Button) findViewById(R.id.btn_close_longtermbugdetail);
        this.closeButton.setOnClickListener(closeClickListener);
        this.dayRadio = (CompoundButton)findViewById(R.id.rb_day);
        this.nightRadio = (CompoundButton)findViewById(R.id.rb_night);
        this.firstSeparator = findViewById(R.id.vi_report_detail_first_separator);
        this.secondSeparator = findViewById(R.id.vi_report_detail_second_separator);
        this.topSeparator = findViewById(R.id.vi_report_detail_top_separator);
        
        dataProvider = ForecastLoader.create(languageIndex, this);

        graphSwitcher = (ViewSwitcher)findViewById(R.id.graph_switcher_longtermbugdetail);
        dayNightGroup = (RadioGroup)findViewById(R.id.rg_day_night_longtermbugdetail);
        
        
        periodNumber = 0;
        if (b != null)
        {
        	// The extra is one-based, with 0 also meaning the first period. For example, 3 becomes
        	// index 2, and both 0 and 1 become index 0.
        	periodNumber = b.getInt("PERIOD_NUMBER", 0);
        	if (periodNumber != 0)
        	{
        		periodNumber--;
        	}
        }
       
        TextView cityName = (TextView)findViewById(R.id.txt_city_name);
        String str = city != null ? city.getNameForLanguage(this.languageIndex) : this.getResources().getString(R.string.not_available);
        cityName.setText(str);
        cityName.setTypeface(typeface);

        if (city != null)
        {
	        // A city loaded from the database gets the GPS marker beside its name; onResume
	        // removes it when the city is cleared from the database.
	        if (city.isFromDatabase())
	        {
	        	cityName.setCompoundDrawablesWithIntrinsicBounds(
	        		getResources().getDrawable(R.drawable.location_gps_small), null, null, null);
	        }
	        else
	        {
	        	cityName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	        }
	        if (city.hasPostalCode())
	        {
	            ((ImageView)findViewById(R.id.iv_footer_pointcast))
	                .setBackgroundResource(R.drawable.location_small_pointcast);
	        }
	        else
	        {
	            ((ImageView)findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(0);
	        }
	
	        TextView postalCode = (TextView)findViewById(R.id.txt_postal_code);
	        str = city.getFormattedPostalCode();
	        // Without a postal code, the name is drawn larger and vertically centred and the
	        // postal code view is removed from the layout. With one, the name is drawn smaller at
	        // the top above it.
	        if (str == null || str.length() <= 0)
	        {
	        	cityName.setTextSize(18);
	            cityName.setGravity(Gravity.CENTER_VERTICAL);
	            postalCode.setVisibility(View.GONE);
	        }
	        else
	        {
	        	cityName.setTextSize(16);
	            postalCode.setText(str);
	            cityName.setGravity(Gravity.TOP);
	            postalCode.setVisibility(View.VISIBLE);
	        }
	        
        }
        
        ((TextView)findViewById(R.id.tv_longtermbug_weekday)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_longtermbug_condition)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_longtermbug_low_unit)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_longtermbug_low_temperature)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_longtermbug_high_unit)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_longtermbug_high_temperature)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_longtermbug_feelslike)).setTypeface(typeface);
        ((TextView)findViewById(R.id.lbl_longtermbug_feelslike)).setTypeface(typeface);
        
        ((TextView)findViewById(R.id.tv_bug_detail_species1_name)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_bug_detail_species2_name)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_bug_detail_species3_name)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_bug_detail_species1_desc)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_bug_detail_species2_desc)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_bug_detail_species3_desc)).setTypeface(typeface);
        
    }

	@Override
	protected void onDestroy()
	{
		// The ad controller is released before super.onDestroy while the activity is still valid.
		if (adController != null)
		{
			adController.destroy();
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
    {
		// Reverses what onResume set up. Nulling each field lets the next onResume register fresh
		// observers and lets this method run again without unregistering twice.
		super.onPause();
		
		if (adController != null)
		{
			adController.pause();
		}
		
        ContentResolver resolver = getContentResolver();
        if (cityObserver != null)
        {
        	resolver.unregisterContentObserver(cityObserver);
        	cityObserver = null;
        }
        
        if (bugObserver != null)
        {
        	resolver.unregisterContentObserver(bugObserver);
        	bugObserver = null;
        }
        
        if (cityLoadTask != null)
        {
        	// cancel(true) also interrupts a task that is already running, so its results should
        	// not reach the views after pause.
        	cityLoadTask.cancel(true);
        	cityLoadTask = null;
        }

        if (graphLoadTask != null)
        {
        	graphLoadTask.cancel(true);
        	graphLoadTask = null;
        }
    }
    
	@Override
	protected void onResume()
    {
        boolean doStartup = false;
        // ensure the roaming city is the one to display
        int roamingCityId = preferences.getInt("ROAMINGCITY", -1);
        
        // A database-backed city must agree with the roaming preference; otherwise the screen
        // either swaps to the right city through StartupScreen or closes.
        if (city != null && city.isFromDatabase())
        {
            // With no roaming city, the screen stays only if the same row also exists as a manual
            // city.
            if (roamingCityId < 0)
            {
                City manual = City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL);
                if (manual == null)
                {
                    // there are no manual cities left
                    if (WeatherEyeContentProvider.countManualCities(this) <= 0)
                    {
                        // With no manual cities left, RESULT_OK plus EXIT_APPLICATION asks the
                        // caller to close the app as well.
                        Intent exitIntent = new Intent();
                        exitIntent.putExtra("EXIT_APPLICATION", true);
                        setResult(Activity.RESULT_OK, exitIntent);
                    }
                    else
                    {
                        Intent startupIntent = new Intent(this, StartupScreen.class);
                        startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startupIntent);
                    }
                    finish();
                }
                else
                {
                    // The city stays as its manual entry, so its database flag and GPS marker are
                    // removed.
                    city.clearFromDatabase();
                    TextView cityName = (TextView)findViewById(R.id.txt_city_name);
                    cityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    doStartup = true;
                }
            }
            else if (city.getRowId() != roamingCityId)
            {
                City roamingCity = City.loadById(this, roamingCityId);
                if (roamingCity != null)
                {
                    Intent startupIntent = new Intent(this, StartupScreen.class);
                    startupIntent.putExtra("CITY", roamingCity);
                    startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startupIntent);
                    finish();
                }
                else
                {
                    doStartup = true;
                }
            }
            else
            {
                doStartup = true;
            }
        }
        else
        {   // either null or a temporary city
            // A null city cannot match a manual city, so a null city always ends in one of the two
            // leaving paths below.
            City manual = (city == null) ? null : City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL);

            if (manual != null)
            {
                doStartup = true;
            }
            else
            {
                // Any manual city or roaming city means StartupScreen can choose something to
                // show; with neither, the app is asked to exit.
                if (WeatherEyeContentProvider.countManualCities(this) > 0
                        || roamingCityId >= 0)
                {
                    Intent startupIntent = new Intent(this, StartupScreen.class);
                    startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startupIntent);
                }
                else
                {
                    Intent exitIntent = new Intent();
                    exitIntent.putExtra("EXIT_APPLICATION", true);
                    setResult(Activity.RESULT_OK, exitIntent);
                }
                finish();
            }
        }
        
        // doStartup is only set on paths where city is non-null, which the city accesses after the
        // null check rely on.
        if (doStartup)
        {
        	if (city != null)
        	{
        		ContentResolver resolver = getContentResolver();
        		cityObserver = new ForecastObserver3(this, this.observerHandler);
        		// Passing false means only changes to this exact row URI or its ancestors notify
        		// the observer, not changes to its descendants.
        		resolver.registerContentObserver(ContentUris.withAppendedId(CityUris.CONTENT_URI, city.getRowId()), false, cityObserver);
        		bugObserver = new BugObserver(this, this.bugObserverHandler);
        		// The observation URI is keyed by the city's row id, the same id as the city URI.
        		resolver.registerContentObserver(ContentUris.withAppendedId(ObservationUris.CONTENT_URI, city.getRowId()), false, bugObserver);
        	}
        	
            preferencesEditor.putString("adPageValue", "LONG");
            preferencesEditor.commit();

            // One child or fewer means the graph has not been loaded yet, so the data task runs
            // for the requested period. Otherwise the data is kept and only the unit preferences
            // are re-checked.
            if (graphSwitcher.getChildCount() <= 1)
            {
                new PeriodDataTask(this, periodNumber).execute((Void)null);
            }
            else
            {
                boolean oldTempLeft = isTempSelectorLeft;
                boolean oldSystemLeft = isSystemSelectorLeft;
                
                isTempSelectorLeft = preferences.getBoolean("tempSelectorLeftSelected", true);
                isSystemSelectorLeft = preferences.getBoolean("systemSelectorLeftSelected", true); 
                                	
                if (isTempSelectorLeft != oldTempLeft ||
                    isSystemSelectorLeft != oldSystemLeft)
                {
	                int periodCount = getPeriodCount();
	                for (int index = 0; index < periodCount; index++)
	                {
	                    // Finds the period currently marked by selectPeriod and redraws only its
	                    // details and the season notice.
	                    if (findViewById(getPeriodId(index)).isSelected())
	                    {
	                        updateDetails(index);
	                        if (bugReports == null) {
	                      	findViewById(R.id.txt_bug_detail_season).setVisibility(View.VISIBLE);
	                      }
	                      else{
	                      	findViewById(R.id.txt_bug_detail_season).setVisibility(View.GONE);
	                      }
	                        break;
	                    }
	                }
	                
                    // Only a temperature unit change alters the scale labels and graph values, so
                    // a system selector change alone skips this.
                    if (isTempSelectorLeft != oldTempLeft)
                    {
                        updateTemperatureScale();
                    }
                }
            }

    		CityType locationType = city.getLocationType();
    		String omniTypePrefix = city.getTypePrefix();
    		String product = "Weather: Long Term Detail";
    		String channel = "Weather";
    		// Parks, schools and airports report the city's type label as the product. Airports go
    		// to the "Travel" channel and the others to "Activities"; every other type keeps the
    		// weather defaults.
    		if (locationType == CityType.PARK
                || locationType == CityType.SCHOOL
                || locationType == CityType.AIRPORT)
    		{
    		    product = city.getTypeLabel();
    		    channel = (locationType == CityType.AIRPORT) ? "Travel" : "Activities"; 
    		}
    		
            preferencesEditor.putString("omnitureProduct", product);
            preferencesEditor.putString("omnitureSubProduct", "Long Term: Graph");
            preferencesEditor.putString("omniturePageName", omniTypePrefix + "Long Term (Graph): " + city.getFullNameEn());
            preferencesEditor.putString("omnitureFullEnglishName", city.getFullNameEn());
            preferencesEditor.putString("omnitureChannel", channel);
            // The analytics values are committed before OmnitureTracker.track runs, so the tracker
            // can read them from the same preferences.
            preferencesEditor.commit();
            OmnitureTracker.track(dataProvider, getApplication(), "omniture");

            // Attached on each resume that stays on this screen, and only after the period data
            // task has been started.
            dayNightGroup.setOnCheckedChangeListener(dayNightListener);
	        
            // test if ads are suppressed
            if (!AdHelper.isAdSuppressed(this))
            {
    		    // increment the ad impressions count
    		    int impressionCount = preferences.getInt("impressionCount", 0);
    		    // The impression count is raised and committed before the controller is created,
    		    // so the ad code can read the new count.
    		    preferencesEditor.putInt("impressionCount", ++impressionCount);
    		    preferencesEditor.commit();
            
    		    adController = AdHelper.createController(this, dataProvider, city, "longterm");
    		    if (adController != null)
    		    {
    	            // When secondary ads are in use, the request also carries the controller's own
    	            // ad key.
    	            if (AdHelper.useSecondaryAds)
    	            {
    	                adController.load(AdHelper.buildRequest(this, dataProvider, "longterm", adController.getAdKey()));
    	            }
    	            else
    	            {
    	                adController.load(AdHelper.buildRequest(this, dataProvider, "longterm"));
    	            }
    		    }
            }
            else
            {
            	AdHelper.handleAdFree(this);
            }            
        }
    	// Reached on every path, including those that already called finish, because Android
    	// requires onResume to call its superclass.
    	super.onResume();
    }
	
	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// Saves the language index and city, so onCreate can detect a language change on
		// recreation and restart with this city.
		return new RetainedState(languageIndex, city);
	}
	
}
