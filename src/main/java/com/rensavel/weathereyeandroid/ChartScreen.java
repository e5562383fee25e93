/*
 * Shows hourly forecast charts for the main location and up to two compare locations, with a side
 * panel that describes the period the user tapped. The chart type, the selected period and the
 * unit preferences drive updatePeriodInfo and updateChart, which run together whenever the type
 * changes, a compare location is removed, or the units changed while the screen was away. Content
 * observers are registered in onResume and addCompareCity and removed in onPause. When the
 * provider's hourly rows change, these observers reload forecasts, and compareCities,
 * compareForecasts and contentObservers address each compare location by the same index. Click
 * handlers and lifecycle callbacks lead to the options, locations and startup screens and load
 * ads.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 *
 * Display hourly forecast charts for current and compare locations.
 *
 */
public class ChartScreen extends Activity
{
    // ids of radio buttons in chart type group
    private static final int[] chartTypeRadioIds = { R.id.rb_chart_type_temp,
                                                     R.id.rb_chart_type_pop,
                                                     R.id.rb_chart_type_wind,
                                                     R.id.rb_chart_type_compare };

    // ids of chart detail layouts for each chart type
    final static int[] chartLayoutIds = {R.layout.chart_temperature,
                                         R.layout.chart_pop,
                                         R.layout.chart_wind,
                                         R.layout.chart_compare };

    // ids of chart scroll views for each chart type
    final static int[] chartScrollViewIds = {R.id.hsv_chart_temperature,
                                             R.id.hsv_chart_pop,
                                             R.id.hsv_chart_wind,
                                             R.id.hsv_chart_compare };

    // ids of TextViews showing name of secondary locations on compare chart
    final static int[] compareTitleIds = { R.id.tv_chart_compare_1,
                                           R.id.tv_chart_compare_2 };

    // ids of ImageViews showing place holders for secondary location temps on compare chart
    final static int[] squigglyIds = { R.id.iv_chart_squiggly_1,
                                       R.id.iv_chart_squiggly_2 };

    // ids of TextViews displaying temperature values of secondary locations on compare info display
    final static int[] compareInfoIds = { R.id.tv_chartcompareinfo_1,
                                          R.id.tv_chartcompareinfo_2 };

    // chart types whose data depends on the selected temperature unit
    private final static Set tempAndCompareTypes = new HashSet(Arrays.asList(new ChartType[] {
            ChartType.Temp, ChartType.Compare }));

    // chart types whose data depends on the selected system of measurement
    private final static Set popAndWindTypes = new HashSet(Arrays.asList(new ChartType[] {
            ChartType.Pop, ChartType.Wind }));

    // true if activity was paused, used to detect activity resume
    private boolean wasPaused;

    // city record for forecast being displayed
    City city;

    // temperature system selected, Celcius true
    private boolean tempSelectorLeft;

    // weather system selected, metric true
    private boolean systemSelectorLeft;

    // top-level view
    View rootView;
    
    // view switcher when loading data
    ViewSwitcher chartSwitcher;
    
    // group for chart type select buttons
    RadioGroup chartTypeGroup;

    // advertising controller
    private AdController adController;

    // list of cities being compared against current location forecast
    ArrayList compareCities;
    
    // forecast data for current location
    HourlyForecast[] forecasts = null;

    // forecasts for comparison cities
    ArrayList compareForecasts;

    // background task loading forecast data
    ForecastTask forecastTask;
    
    // user preference and ad data
    SharedPreferences preferences;
    /**
     * Editor for the preferences above. Each write in this class is followed by commit(), so the
     * impression count and ad page value are stored before the next read.
     */
    SharedPreferences.Editor preferencesEditor;
    
    // list of database content observers for loading secondary forecasts
    ArrayList contentObservers;
    
    // display font used
    Typeface typeface;
    
    // configuration used for refresh intervals and ads
    ChartConfig chartConfig;
    
    // index of current language, 0 for French
    int languageIndex;

    // handler for forecast observer
    private Handler handler = new Handler();

    /**
     * 
     * Observer for current location forecast updates.
     * 
     */
    private ForecastObserver forecastObserver = null;
    
    /**
     * 
     * Observer for compare location forecast updates.
     * 
     */
    private class ChartObserver extends ContentObserver
    {
        /**
         * Set once at construction. onChange uses it both to pick the compare city to reload and
         * as the index passed to the load task.
         */
        private int compareIndex;
        
        /**
         * The handler passed to ContentObserver decides which thread receives onChange.
         * registerObserver creates a new Handler on the calling thread for each observer.
         */
        public ChartObserver(Handler handler, int compareIndex)
        {
            super(handler);
            
            this.compareIndex = compareIndex;
        }
        
        /**
         * Runs whenever the watched city-specific hourly URI reports a change, whatever the
         * self-change flag says. It does not read the provider itself; it hands the reload to
         * CompareLoadTask.
         */
        @Override
        public void onChange(boolean theSelfChangeFlag)
        {
            // The city is looked up in compareCities at fire time and passed with its index, so
            // the task receives both the location and the slot it belongs to.
            new CompareLoadTask(ChartScreen.this, (City) compareCities.get(compareIndex), compareIndex).execute(new Void[] {null});
        }
    }

    /**
     *
     * Click handler for the options button.
     *
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View theView)
        {
            Intent intent = new Intent(ChartScreen.this, OptionsScreen.class);

            // Tags the intent with CHARTS under the BACK key so the options screen receives where
            // it was opened from.
            intent.putExtra("BACK", "CHARTS");

            startActivity(intent);
            
            // This screen finishes as the options screen starts, so it is not kept beneath it on
            // the back stack.
            finish();
        }
    };

    /**
     *
     * Click handler for returning to the dashboard.
     *
     */
    private View.OnClickListener dashboardClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View theView)
        {
            // RESULT_OK is set before finishing so the caller sees a normal return. onBackPressed
            // sets the same result.
            setResult(Activity.RESULT_OK);
            
            finish();
        }
    };

    /**
     *
     * Click handler for selecting a time period on a chart.
     *
     */
    View.OnClickListener periodClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View theView)
        {
            // Tapping the period that is already selected does nothing, so repeated taps neither
            // scroll again nor count another ad impression.
            if (theView.isSelected() == false)
            {
                // The chart type is read from the tag onCreate set on each radio button. The
                // checked button therefore decides which set of period views is searched.
                ChartType chartType = (ChartType) chartTypeGroup.findViewById(chartTypeGroup.getCheckedRadioButtonId()).getTag();
                
                int periodIndex = 0;
                
                // The period count and view ids both come from ChartType, so the loop covers
                // exactly the period views of the visible chart.
                int numChildren = chartType.getPeriodCount();
                
                // select the clicked period and deselect all others
                for (int i = 0; i < numChildren; ++i)
                {
                    // Every period view of the type is visited so that only the tapped one ends up
                    // selected. The identity test also yields its index; for example, tapping the
                    // third period view gives periodIndex 2 and deselects the rest.
                    View labelView = rootView.findViewById(chartType.getPeriodViewId(i));
                    
                    labelView.setSelected(labelView == theView);
                    
                    if (labelView == theView)
                    {
                        periodIndex = i;
                    }
                }
                
                // Scrolling and the panel refresh use the same index, and updatePeriodInfo also
                // uses it to index the forecasts array, so period views and forecasts must share
                // order.
                scrollToPeriod(chartType, periodIndex);
                
                updatePeriodInfo(periodIndex, chartType);

                // Every new period selection goes through showAdIfNeeded. Unless ads are disabled,
                // that raises the stored impression count and requests a new ad.
                ChartScreen.this.showAdIfNeeded();
            }
        }
    };
    
    /**
     * 
     * Event listener for chart type selection.
     * 
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener =
                       new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup theRadioGroup,
                                     int        theCheckedId)
        {
            // oldChartType holds the type of the button that was just checked, read from its tag.
            ChartType oldChartType = (ChartType) theRadioGroup.findViewById(theCheckedId).getTag();
            
            // refresh period information and chart data for the selected chart type
            if (oldChartType != ChartType.Compare || compareCities.size() <= 0)
            {
                // The refresh runs for every type except Compare while compare cities exist. The
                // group stays disabled while the chart is rebuilt and is re-enabled once
                // updateChart returns.
                chartTypeGroup.setEnabled(false);

                // Child 0 of the switcher is shown while data is rebuilt and child 1 afterwards.
                // The remove handler and onResume use the same pairing.
                chartSwitcher.setDisplayedChild(0);

                int periodCount = oldChartType.getPeriodCount();

                // Only the first selected period view refreshes the panel. If none is selected,
                // the panel keeps whatever text it had before.
                for (int i = 0; i < periodCount; ++i)
                {
                    View periodView = rootView.findViewById(oldChartType.getPeriodViewId(i));

                    if (periodView.isSelected())
                    {
                        updatePeriodInfo(i, oldChartType);
                        break;
                    }
                }

                // updateChart reads forecasts and the current unit flags, so the new chart uses
                // the same units as the panel.
                updateChart(oldChartType);

                chartSwitcher.setDisplayedChild(1);

                chartTypeGroup.setEnabled(true);
            }
            else
            {
                // Reached only for Compare when at least one compare city exists. It re-checks
                // whatever id the group reports as checked instead of rebuilding the panel and
                // chart.
                theRadioGroup.check(theRadioGroup.getCheckedRadioButtonId());
            }
        }
    };
    
    /**
     * 
     * Click handler for add location button.
     * 
     */
    View.OnClickListener addLocationListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View theView)
        {
            // The locations screen is told that the charts screen asked for it through the
            // DATA_SCREENNAME extra.
            Intent locationsIntent = new Intent(ChartScreen.this, LocationsScreen.class);
            
            locationsIntent.putExtra("DATA_SCREENNAME", "charts");
            
            // Request code 0 ties the result to the case in onActivityResult that reads
            // COMPARE_LOCATION and calls addCompareCity.
            startActivityForResult(locationsIntent, 0);
        }
    };

    /**
     * 
     * Click handler for remove location button.
     * 
     */
    View.OnClickListener removeLocationListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View theView)
        {
            // The remove path mirrors the type-change refresh: disable the group, show the loading
            // child, change the lists, then rebuild the panel and chart and show the charts again.
            chartTypeGroup.setEnabled(false);
            
            chartSwitcher.setDisplayedChild(0);
            
            // remove the most recently added location and its forecast
            
            int index = compareCities.size() - 1;
            
            // Only the most recently added city is removed. With cities [A, B], the first tap
            // drops B at index 1 and a second tap drops A at index 0. With no cities, the lists
            // are untouched and only the refresh runs.
            if (index >= 0)
            {
                // contentObservers can be shorter than compareCities, because addCompareCity
                // registers an observer only when it starts a network refresh. This bound check
                // skips unregistering in that case.
                if (index < contentObservers.size())
                {
                    unregisterObserver(getContentResolver(), index);
                }
                
                compareCities.remove(index);
                
                // compareForecasts may not yet hold an entry for this city if its load has not
                // delivered, so removal is guarded the same way.
                if (index < compareForecasts.size())
                {
                    compareForecasts.remove(index);
                }
                
                // Hides the title and placeholder graphic of the freed slot. Slots use the same
                // index as compareCities.
                rootView.findViewById(compareTitleIds[index]).setVisibility(View.GONE);
                
                rootView.findViewById(squigglyIds[index]).setVisibility(View.GONE);
            }
            
            int cityCount = compareCities.size();
            
            // The add button reappears below two compare cities, and the remove button stays only
            // while at least one is left. For example, removing one of two leaves one, so both
            // buttons show.
            rootView.findViewById(R.id.btn_chart_compare_addlocation).setVisibility(cityCount < 2 ? View.VISIBLE : View.GONE);
            
            theView.setVisibility(cityCount > 0 ? View.VISIBLE : View.GONE);
            
            // refresh period information and chart data
            
            ChartType chartType = (ChartType) chartTypeGroup.findViewById(chartTypeGroup.getCheckedRadioButtonId()).getTag();
            
            int periodCount = chartType.getPeriodCount();
            
            // Same selected-period search as in the type-change handler. The loop stops at the
            // first selected view.
            for (int i = 0; i < periodCount; ++i)
            {
                View periodView = rootView.findViewById(chartType.getPeriodViewId(i));
                
                if (periodView.isSelected())
                {
                    updatePeriodInfo(i, chartType);
                    
                    break;
                }
            }
            
            // The chart is redrawn from compareForecasts as it is now, so the removed series no
            // longer appears.
            updateChart(chartType);
            
            chartSwitcher.setDisplayedChild(1);
            
            chartTypeGroup.setEnabled(true);
        }
    };
    
    /**
     * 
     * Register a database observer for a secondary location forecast.
     * 
     * @param theResolver The content resolver used.
     * @param theUri The uri being watched.
     * @param theIndex The index of the observer.
     */
    private void registerObserver(ContentResolver theResolver,
                                  Uri             theUri,
                                  int             theIndex)
    {
        // Each observer gets its own Handler. Because the observer is appended, its position in
        // contentObservers equals the list's previous size, which matches theIndex when
        // registration follows compare-city order.
        ChartObserver observer = new ChartObserver(new Handler(), theIndex);
        
        contentObservers.add(observer);
        
        // With notifyForDescendants false, only changes reported for this exact city-specific
        // hourly URI reach the observer.
        theResolver.registerContentObserver(theUri, false, observer);
    }
    
    /**
     * 
     * Unregisters a database observer for a secondary forecast location.
     * 
     * @param theResolver The content resolver that the observer is
     * registered to.
     * @param theIndex The index of the observer to remove.
     */
    private void unregisterObserver(ContentResolver theResolver,
                                    int             theIndex)
    {
        // capture observer at given index
        
        ChartObserver observer = (ChartObserver) contentObservers.get(theIndex);
        
        // A null entry is left in place. After a removal, later observers move down one position,
        // which is why onPause walks the list from the end.
        if (observer != null)
        {
            // unregister observer and remove from list
            
            theResolver.unregisterContentObserver(observer);
            
            contentObservers.remove(theIndex);
        }
    }
    
    /**
     * 
     * Update compare info display with secondary forecast information.
     * 
     * @param theForecast the forecast used to determine the time period displayed.
     * @param theIndex the index of the time period whose secondary temperatures are displayed.
     */
    private void updateCompareInfo(HourlyForecast theForecast,
                                   int            theIndex)
    {
        // The base slot, the period label and both compare slots are all rewritten on each call,
        // so no value from an earlier period stays on screen.
        Resources resources = getResources();

        // capture title period display
        RelativeLayout periodInfo = (RelativeLayout) findViewById(R.id.compare_info);

        // A null forecast (no main forecasts at all, or no entry for this period) blanks the base
        // temperature and period label, but the compare slots below are still refreshed.
        if (theForecast != null)
        {
            // extract forecast data
            Weekday period = theForecast.getPeriod();
            Integer temperature = theForecast.getTemperature();

            // update current temperature if it is available
            TextView baseTextView = (TextView) periodInfo.findViewById(R.id.tv_chartcompareinfo_base);
            
            if (temperature != null)
            {
                // When tempSelectorLeft is true, the stored value is shown as it is; otherwise
                // UnitConverter converts it. A degree sign is added either way, so 21 is shown as
                // 21°.
                baseTextView.setText(String.valueOf(tempSelectorLeft ? temperature.toString()
                                                                     : UnitConverter.convertTemperature(temperature)) + '\u00b0');
            }
            else
            {
                baseTextView.setText("-");   
            }
            
            // check if there was a timestamp
            
            Integer hour = theForecast.getHour();
            
            // Without an hour, the period label shows not_available even though the temperature
            // may be shown.
            if (hour != null)
            {
                // display hour in 12/24 hour format
                
                String hourString = null;
                
                // languageIndex 0 keeps the 24-hour value and appends the hour_abbreviation
                // string, so 14 is shown as 14 followed by that abbreviation.
                if (languageIndex == 0)
                {
                    hourString = String.valueOf(hour.toString()) +
                                 resources.getString(R.string.hour_abbreviation);
                }
                else
                {
                    // Other languages use a 12-hour clock: 0 and 12 map to 12, other hours use
                    // hour % 12, and 12 or later picks PM. For example, 0 gives 12 AM, 9 gives 9
                    // AM, 12 gives 12 PM and 17 gives 5 PM.
                    hourString = String.valueOf(hour == 0 || hour == 12 ? 12 : hour % 12) +
                                 (hour >= 12 ? resources.getString(R.string.PM) : resources.getString(R.string.AM));
                }
                
                TextView periodTextView = (TextView) periodInfo.findViewById(R.id.tv_chartcompareperiodinfo_period);
                
                // The label joins the hour text and the weekday name from the forecast's period
                // with a comma, such as 5 PM followed by that day's name string.
                periodTextView.setText(hourString + ", " + resources.getString(period.getNameResId()));
            }
            else
            {
                // time not available
                TextView hourLabel = (TextView) periodInfo.findViewById(R.id.tv_chartcompareperiodinfo_period);
                
                hourLabel.setText(R.string.not_available);
            }
        }
        else
        {
            // no hourly forecasts at all for this location

            // temperature not available
            TextView baseTextView = (TextView) periodInfo.findViewById(R.id.tv_chartcompareinfo_base);

            baseTextView.setText("-");

            // time period not available
            TextView hourLabel = (TextView) periodInfo.findViewById(R.id.tv_chartcompareperiodinfo_period);
            
            hourLabel.setText(R.string.not_available);
        }

        // update all secondary location temperatures
        
        int numSecondaries = compareCities.size();

        // update each available secondary
        
        for (int i = 0; i < numSecondaries; ++i)
        {
            // theIndex is the period index, so every compare slot shows its value for the same
            // hour as the base temperature.
            setCompareValue(i, theIndex);
        }
        
        // disable any that do not exist

        for (int i = numSecondaries; i < 2; ++i)
        {
            // The compare panel has two fixed slots. Slots without a city get a dash and are made
            // invisible; with one compare city, only slot index 1 is hidden.
            TextView information = (TextView) periodInfo.findViewById(compareInfoIds[i]);

            information.setText("-");

            information.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 
     * Update compare info display with the temperature of one secondary location.
     * 
     * @param theIndex the index of the secondary location.
     * @param thePeriod the index of the time period displayed.
     */
    private void setCompareValue(int theIndex,
                                 int thePeriod)
    {
        // capture compare period info
        RelativeLayout periodInfo = (RelativeLayout) findViewById(R.id.compare_info);

        // update temperature for current period for secondary information

        TextView information = ((TextView) periodInfo.findViewById(compareInfoIds[theIndex]));

        // The slot is made visible before its value is known, so a missing forecast shows as a
        // dash instead of disappearing.
        information.setVisibility(View.VISIBLE);

        // compareForecasts can be shorter than compareCities while a compare load is pending, and
        // single periods can be null. Both cases show a dash. The indexing expects each compare
        // array to have at least thePeriod + 1 entries.
        if (compareForecasts.size() > theIndex)
        {
            if (((HourlyForecast []) compareForecasts.get(theIndex))[thePeriod] != null)
            {
                Integer secondaryTemperature = ((HourlyForecast []) compareForecasts.get(theIndex))[thePeriod].getTemperature();

                if (secondaryTemperature != null)
                {
                    // Same unit rule as the base temperature: shown as stored when
                    // tempSelectorLeft is true, converted otherwise, with a degree sign added.
                    information.setText(String.valueOf(tempSelectorLeft ? secondaryTemperature.toString() :
                                                                          UnitConverter.convertTemperature(secondaryTemperature)) +
                                                       '\u00b0');
                }
                else
                {
                    information.setText("-");
                }
            }
            else
            {
                information.setText("-");
            }
        }
        else
        {
            information.setText("-");
        }
    }

    /**
     * 
     * Update description of forecast associated with selected time period in current chart.
     * 
     * @param theIndex The index of the item representing the associated time period on the
     * chart display.
     * @param theChartType The current chart type.
     */
    private void updatePeriodInfo(int       theIndex,
                                  ChartType theChartType)
    {
        // capture forecast if forecasts exist
        
        HourlyForecast currentForecast = forecasts != null ? forecasts[theIndex] : null;

        // update chart information using forecast data depending on chart type
        
        switch (theChartType)
        {
        // A null forecasts array or a null slot at theIndex takes the not-available branches.
        // Otherwise theIndex must be below the array's length, because it indexes it directly.
        case Temp:
            {
                Resources resources = getResources();
                
                RelativeLayout periodInfo = (RelativeLayout) findViewById(R.id.temperature_info);
    
                // With a forecast, each field is checked on its own: a missing temperature shows
                // not_available, a missing feels-like a dash, and an unknown condition an empty
                // description.
                if (currentForecast != null)
                {
                    // capture forecast data
                    
                    String conditionCode = currentForecast.getConditionCode();
                    String hourString;
                    Weekday period = currentForecast.getPeriod();
                    Integer temperature = currentForecast.getTemperature();
                    Integer hour;

                    // update temperature
                    
                    if (temperature != null)
                    {
                        TextView temperatureInfo = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_temperature);
                
                        // Converted only when tempSelectorLeft is false, matching the values
                        // updateChart hands to the temperature chart.
                        temperatureInfo.setText(String.valueOf(tempSelectorLeft ? temperature.toString()
                                                                                : UnitConverter.convertTemperature(temperature)) + '\u00b0');
                    }
                    else
                    {
                        TextView temperatureInfo = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_temperature);

                        temperatureInfo.setText(R.string.not_available);
                    }
                    
                    // update feels like
                    
                    Integer feelsLike = currentForecast.getFeelsLike();
                    
                    if (feelsLike != null)
                    {
                        TextView feelsLikeInfo = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_feelslike);
                
                        // Feels-like follows the same unit rule as the temperature above it.
                        feelsLikeInfo.setText(String.valueOf(tempSelectorLeft ? feelsLike.toString()
                                                                              : UnitConverter.convertTemperature(feelsLike)) + '\u00b0');
                    }
                    else
                    {
                        TextView feelsLikeInfo = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_feelslike);
                        
                        feelsLikeInfo.setText("-");
                    }
                    
                    // update description
    
                    ConditionInfo conditionInfo = conditionCode != null ? (ConditionInfo) ConditionLookup.conditionInfos.get(conditionCode) : null;
    
                    TextView descriptionInfo = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_condition);
    
                    // The condition text comes from ConditionLookup.conditionInfos, keyed by the
                    // forecast's condition code: the French label for languageIndex 0, English
                    // otherwise. A null or unmapped code leaves the text empty.
                    if (conditionInfo != null)
                    {
                        descriptionInfo.setText(languageIndex == 0 ? conditionInfo.labelFr :
                                                                     conditionInfo.labelEn);
                    }
                    else
                    {
                        descriptionInfo.setText("");
                    }
    
                    // update period
    
                    hour = currentForecast.getHour();
    
                    // Same hour formatting as in updateCompareInfo, written to the temperature
                    // panel's own period label.
                    if (hour != null)
                    {
                        if (languageIndex == 0)
                        {
                            hourString = String.valueOf(hour.toString()) +
                                         resources.getString(R.string.hour_abbreviation);
                        }
                        else
                        {
                            hourString = String.valueOf(hour == 0 || hour == 12 ? 12 : hour % 12) +
                                         (hour >= 12 ? resources.getString(R.string.PM) : resources.getString(R.string.AM));
                        }
                        
                        TextView hourLabel = (TextView) periodInfo.findViewById(R.id.tv_charttemperatureperiodinfo_period);
                        
                        hourLabel.setText(hourString + ", " + resources.getString(period.getNameResId()));
                    }
                    else
                    {
                        TextView hourLabel = (TextView) periodInfo.findViewById(R.id.tv_charttemperatureperiodinfo_period);
                        
                        hourLabel.setText(R.string.not_available);
                    }
                }
                else
                {
                    // No forecast for this period, so every field of the temperature panel is
                    // reset and nothing from a previously selected period remains.
                    TextView temperatureInfo = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_temperature);
                    TextView feelsLikeInfo = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_feelslike);
                    TextView summaryInfo = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_condition);
                    TextView hourLabel = (TextView) periodInfo.findViewById(R.id.tv_charttemperatureperiodinfo_period);

                    temperatureInfo.setText(R.string.not_available);
                    
                    feelsLikeInfo.setText("-");
                    
                    summaryInfo.setText("");
    
                    hourLabel.setText(R.string.not_available);
                }
            }
            break;
        case Pop:
            {
                Resources resources = getResources();

                RelativeLayout periodInfo = (RelativeLayout) findViewById(R.id.pop_info);

                if (currentForecast != null)
                {
                    // capture forecast data
                    
                    String conditionCode = currentForecast.getConditionCode();
                    String hourString;
                    Weekday period = currentForecast.getPeriod();
                    Integer hour;

                    // update pop
    
                    ConditionInfo conditionInfo = conditionCode != null ? (ConditionInfo) ConditionLookup.conditionInfos.get(conditionCode) : null;
    
                    ImageView popIcon = (ImageView) periodInfo.findViewById(R.id.iv_chartperiodinfo_pop);
    
                    // The precipitation icon is the condition's icon. A missing or unmapped
                    // condition falls back to the icontwentyseven drawable, which is also used
                    // below when there is no forecast.
                    if (conditionInfo != null)
                    {
                        popIcon.setImageResource(conditionInfo.iconResId);
                    }
                    else
                    {
                        popIcon.setImageResource(R.drawable.icontwentyseven);
                    }
                    
                    // update rain
                    
                    String rainText = currentForecast.getRainText();
                    
                    TextView rainDisplay = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_rain);
                    
                    // Rain text equal to 0 counts as no rain, like a missing text: grey icon, grey
                    // text, a dash and a hidden unit.
                    if (rainText != null && rainText.equalsIgnoreCase("0") == false)
                    {
                        rainDisplay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_rain, 0, 0, 0);

                        rainDisplay.setTextColor(resources.getColor(android.R.color.white));
                        
                        // Metric shows the text as received, with mm. Otherwise the same text is
                        // used as a key into ConditionLookup.rainLabels, and the inches string
                        // becomes the unit.
                        rainDisplay.setText(systemSelectorLeft ? rainText : (String) ConditionLookup.rainLabels.get(rainText));

                        ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_rainunit)).setText(systemSelectorLeft ? "mm" : resources.getString(R.string.inches));
                        
                        ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_rainunit)).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        rainDisplay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_rain_grey, 0, 0, 0);

                        rainDisplay.setTextColor(resources.getColor(android.R.color.darker_gray));
                        
                        rainDisplay.setText("-");
                        
                        ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_rainunit)).setVisibility(View.INVISIBLE);
                    }
                    
                    // update snow
                    
                    String snowText = currentForecast.getSnowText();
                    
                    TextView snowDisplay = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_snow);
                    
                    // Snow follows the rain rules: a missing text or 0 is greyed out with a hidden
                    // unit.
                    if (snowText != null && snowText.equalsIgnoreCase("0") == false)
                    {
                        snowDisplay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_snow, 0, 0, 0);

                        snowDisplay.setTextColor(resources.getColor(android.R.color.white));
                        
                        // Metric shows the text with cm. Otherwise the label comes from
                        // ConditionLookup.snowLabels, keyed by the same text, with the inches
                        // string as unit.
                        snowDisplay.setText(systemSelectorLeft ? snowText : (String) ConditionLookup.snowLabels.get(snowText));

                        ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_snowunit)).setText(systemSelectorLeft ? "cm" : resources.getString(R.string.inches));

                        ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_snowunit)).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        snowDisplay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_snow_grey, 0, 0, 0);

                        snowDisplay.setTextColor(resources.getColor(android.R.color.darker_gray));
                        
                        snowDisplay.setText("-");
                        
                        ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_snowunit)).setVisibility(View.INVISIBLE);
                    }
                    
                    // update period
    
                    hour = currentForecast.getHour();
    
                    // Same hour formatting as the other panels, written to the precipitation
                    // period label.
                    if (hour != null)
                    {
                        if (languageIndex == 0)
                        {
                            hourString = String.valueOf(hour.toString()) +
                                         resources.getString(R.string.hour_abbreviation);
                        }
                        else
                        {
                            hourString = String.valueOf(hour == 0 || hour == 12 ? 12 : hour % 12) +
                                         (hour >= 12 ? resources.getString(R.string.PM) : resources.getString(R.string.AM));
                        }
    
                        TextView hourLabel = (TextView) periodInfo.findViewById(R.id.tv_chartpopperiodinfo_period);
                        
                        hourLabel.setText(hourString + ", " + resources.getString(period.getNameResId()));
                    }
                    else
                    {
                        TextView hourLabel = (TextView) periodInfo.findViewById(R.id.tv_chartpopperiodinfo_period);
    
                        hourLabel.setText(R.string.not_available);
                    }
                }
                else
                {
                    // update pop
                    ImageView popIcon = (ImageView) periodInfo.findViewById(R.id.iv_chartperiodinfo_pop);

                    // Without a forecast, the fallback icon and greyed rain and snow fields are
                    // set, matching the zero-amount look above.
                    popIcon.setImageResource(R.drawable.icontwentyseven);
                    
                    // update rain
                    
                    TextView rainDisplay = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_rain);

                    rainDisplay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_rain_grey, 0, 0, 0);

                    rainDisplay.setTextColor(resources.getColor(android.R.color.darker_gray));
                    
                    rainDisplay.setText("-");
            
                    ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_rainunit)).setVisibility(View.INVISIBLE);

                    // update snow
                    
                    TextView snowDisplay = (TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_snow);

                    snowDisplay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parameter_snow_grey, 0, 0, 0);

                    snowDisplay.setTextColor(resources.getColor(android.R.color.darker_gray));
                    
                    snowDisplay.setText("-");
                    
                    ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_snowunit)).setVisibility(View.INVISIBLE);
                    
                    // time not available
                    
                    TextView hourLabel = (TextView) periodInfo.findViewById(R.id.tv_chartpopperiodinfo_period);
                    
                    hourLabel.setText(R.string.not_available);
                }
            }
            break;
        case Wind:
            {
                // capture resources in case we need them
                
                Resources resources = getResources();

                // capture wind info concerning current time period
                RelativeLayout windInfo = (RelativeLayout) findViewById(R.id.wind_info);

                // retrieve weather data as long as we actually have it
                
                if (currentForecast != null)
                {
                    Weekday period = currentForecast.getPeriod();
                    String hourString;
                    Integer hour;
                    String direction = currentForecast.getWindDirection();
                    Integer speed = currentForecast.getWindSpeed();

                    // update wind direction

                    TextView directionDisplay = (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_winddirection);

                    // Direction and speed are shown only as a pair. If either is missing, both
                    // show placeholders and the speed unit is hidden.
                    if (direction != null && speed != null)
                    {
                        // languageIndex 0 shows the direction code as received. Other languages
                        // look it up in ConditionLookup.windDirectionNames.
                        directionDisplay.setText(languageIndex == 0 ? direction :
                                                                      (String) ConditionLookup.windDirectionNames.get(direction));

                        // The direction drawable appears only for codes present in
                        // windDirectionIcons. Other codes clear any drawable left from a previous
                        // period.
                        if (ConditionLookup.windDirectionIcons.containsKey(direction))
                        {
                            directionDisplay.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(((Integer) ConditionLookup.windDirectionIcons.get(direction)).intValue()), null, null, null);
                        }
                        else
                        {
                            directionDisplay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }

                        // update winds
                        
                        TextView windspeed =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windspeed);
                        
                        // The speed is converted by UnitConverter only when systemSelectorLeft is
                        // false, and the unit label switches between kmh and mph to match.
                        windspeed.setText(String.valueOf(systemSelectorLeft ? speed.toString()
                                                                            : UnitConverter.convertWindSpeed(speed)));
                        
                        TextView windspeedDisplay =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windspeedunit);
                        
                        windspeedDisplay.setText(systemSelectorLeft ? "kmh": "mph");

                        windspeedDisplay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        directionDisplay.setText("-");
                        directionDisplay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                        TextView windspeed =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windspeed);
                        
                        windspeed.setText(R.string.not_available);

                        TextView windspeedDisplay =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windspeedunit);
                        
                        windspeedDisplay.setVisibility(View.INVISIBLE);
                    }

                    // update wind gust

                    Integer gustSpeed = currentForecast.getWindGust();

                    // A gust of 0 is treated like a missing gust: a dash and a hidden unit. So 0
                    // shows -, while 45 shows 45 kmh in metric.
                    if (gustSpeed != null && gustSpeed > 0)
                    {
                        TextView gustspeed =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windgust);
                        
                        gustspeed.setText(String.valueOf(systemSelectorLeft ? gustSpeed.toString()
                                                                            : UnitConverter.convertWindSpeed(gustSpeed)));
                        
                        TextView gustspeedDisplay =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windgustunit);
                        
                        gustspeedDisplay.setText(systemSelectorLeft ? "kmh": "mph");

                        gustspeedDisplay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        TextView gustspeed =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windgust);
                        
                        gustspeed.setText("-");

                        TextView gustspeedDisplay =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windgustunit);
                        
                        gustspeedDisplay.setVisibility(View.INVISIBLE);
                    }

                    // update period

                    hour = currentForecast.getHour();

                    // Same hour formatting as the other panels, written to the wind period label.
                    if (hour != null)
                    {
                        if (languageIndex == 0)
                        {
                            hourString = String.valueOf(hour.toString()) +
                                         resources.getString(R.string.hour_abbreviation);
                        }
                        else
                        {
                            hourString = String.valueOf(hour == 0 || hour == 12 ? 12 : hour % 12) +
                                         (hour >= 12 ? resources.getString(R.string.PM) : resources.getString(R.string.AM));
                        }

                        TextView hourLabel = (TextView) windInfo.findViewById(R.id.tv_chartwindperiodinfo_period);
                        
                        hourLabel.setText(hourString + ", " + resources.getString(period.getNameResId()));
                    }
                    else
                    {
                        TextView hourLabel = (TextView) windInfo.findViewById(R.id.tv_chartwindperiodinfo_period);

                        hourLabel.setText(R.string.not_available);
                    }
                }
                else
                {
                    // wind direction not available

                    TextView directionDisplay = (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_winddirection);

                    // Without a forecast, direction, speed, gust and period are all reset, and the
                    // direction drawable is cleared so no arrow from an earlier period remains.
                    directionDisplay.setText("-");
                    directionDisplay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    // wind speed not available

                    TextView windspeed =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windspeed);
                    
                    windspeed.setText(R.string.not_available);

                    TextView windspeedDisplay =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windspeedunit);
                    
                    windspeedDisplay.setVisibility(View.INVISIBLE);
                    
                    // wind gust not available
                    
                    TextView gustspeed =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windgust);
                    
                    gustspeed.setText("-");

                    TextView gustspeedDisplay =  (TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windgustunit);
                    
                    gustspeedDisplay.setVisibility(View.INVISIBLE);
                    
                    // time period not available
                    
                    TextView hourLabel = (TextView) windInfo.findViewById(R.id.tv_chartwindperiodinfo_period);
                    
                    hourLabel.setText(R.string.not_available);
                }
            }
            break;
        case Compare:
            // Compare delegates to updateCompareInfo with the same forecast and period index,
            // which also refreshes both compare slots.
            updateCompareInfo(currentForecast, theIndex);
            break;
        default:
            break;
        }
    }

    /**
     * 
     * Scroll the chart so that the given time period is centered on screen.
     * 
     * @param theChartType The current chart type.
     * @param theIndex The index of the time period.
     */
    private void scrollToPeriod(ChartType theChartType,
                                int       theIndex)
    {
        // Centers the period on screen. The scroll delta is the period's left edge minus half the
        // screen width plus half its own width. Example: a 480 px screen and a 60 px period at x
        // 400 give 400 - 240 + 30 = 190 px to the right, moving its center from 430 to 240.
        int halfScreenWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
        
        // The cast requires each chart type's period views to be LinearLayouts.
        LinearLayout periodView = (LinearLayout) rootView.findViewById(theChartType.getPeriodViewId(theIndex));
        
        int halfPeriodWidth = periodView.getWidth() / 2;
        
        int[] location = new int[2];
        
        // The position is in screen coordinates, so the delta is relative to where the view is
        // now. That is why smoothScrollBy, not smoothScrollTo, applies it, and a negative delta
        // scrolls left.
        periodView.getLocationOnScreen(location);
        
        ((HorizontalScrollView) rootView.findViewById(chartScrollViewIds[theChartType.ordinal()])).smoothScrollBy(location[0] - halfScreenWidth + halfPeriodWidth, 0);
    }

    /**
     * 
     * Update display of charts.
     * 
     * @param theChartType The current chart type.
     */
    private void updateChart(ChartType theChartType)
    {
        // extract period count and chart scroll view
        int periodCount = theChartType.getPeriodCount();
        // The scroll view found for each type is itself that type's chart class and is cast below.
        // chartScrollViewIds must list them in ChartType ordinal order.
        HorizontalScrollView scrollView = (HorizontalScrollView) rootView.findViewById(chartScrollViewIds[theChartType.ordinal()]);
        
        // With no forecasts, the chart is cleared. Otherwise each of the first periodCount
        // forecasts fills one index of parallel arrays, so forecasts must hold at least
        // periodCount entries.
        if (forecasts != null)
        {
            // extract data from current conditions forecast and store into
            // underlying chart view data
            
            Integer[] hours = new Integer[periodCount];
            
            // Each case builds its own arrays. A null forecast slot sets every array at that index
            // to null, so the chart gets a gap instead of stale data.
            switch (theChartType)
            {
            case Temp:
                {
                    String[] conditions = new String[periodCount];
                    Integer[] temperatures = new Integer[periodCount];
                    Integer[] feelsLikes = new Integer[periodCount];
                    for (int i = 0; i < periodCount; ++i)
                    {
                        if (forecasts[i] != null)
                        {
                            hours[i] = forecasts[i].getHour();
                            conditions[i] = forecasts[i].getConditionCode();
        
                            Integer temperature = forecasts[i].getTemperature();
                            Integer feelsLike = forecasts[i].getFeelsLike();
                            
                            if (temperature != null)
                            {
                                // Temperatures reach the chart already in display units. setData
                                // for this chart takes no unit flag.
                                temperatures[i] = tempSelectorLeft ? temperature : UnitConverter.convertTemperature(temperature);
                            }
                            else
                            {
                                temperatures[i] = null;
                            }
        
                            if (feelsLike != null)
                            {
                                feelsLikes[i] = tempSelectorLeft ? feelsLike : UnitConverter.convertTemperature(feelsLike);
                            }
                            else
                            {
                                feelsLikes[i] = null;
                            }
                        }
                        else
                        {
                            hours[i] = null;
                            conditions[i] = null;
                            temperatures[i] = null;
                            feelsLikes[i] = null;
                        }
                    }
                    
                    ((TemperatureChart) scrollView).setData(hours, conditions, temperatures, feelsLikes);
                }
                break;
            case Pop:
                {
                    Integer[] pops = new Integer[periodCount];
                    Double[] rainAmounts = new Double[periodCount];
                    Double[] snowAmounts = new Double[periodCount];
                    for (int i = 0; i < periodCount; ++i)
                    {
                        if (forecasts[i] != null)
                        {
                            hours[i] = forecasts[i].getHour();
                            pops[i] = forecasts[i].getPop();
            
                            Double rainAmount = forecasts[i].getRainAmount();
                            Double snowAmount = forecasts[i].getSnowAmount();
                            
                            if (rainAmount != null)
                            {
                                // Rain and snow amounts are converted when systemSelectorLeft is
                                // false. Unlike the temperature chart, PopChart also receives the
                                // flag in setData.
                                rainAmounts[i] = systemSelectorLeft ? rainAmount : UnitConverter.convertRainAmount(rainAmount);
                            }
                            else
                            {
                                rainAmounts[i] = null;
                            }
            
                            if (snowAmount != null)
                            {
                                snowAmounts[i] = systemSelectorLeft ? snowAmount : UnitConverter.convertSnowAmount(snowAmount);
                            }
                            else
                            {
                                snowAmounts[i] = null;
                            }
                        }
                        else
                        {
                            hours[i] = null;
                            pops[i] = null;
                            rainAmounts[i] = null;
                            snowAmounts[i] = null;
                        }
                    }
                    ((PopChart) scrollView).setData(hours, pops, rainAmounts, snowAmounts, systemSelectorLeft);
                }
                break;
            case Wind:
                {
                    String[] windDirections = new String[periodCount];
                    Integer[] windSpeeds = new Integer[periodCount];
                    Integer[] windGusts = new Integer[periodCount];
                    for (int i = 0; i < periodCount; ++i)
                    {
                        if (forecasts[i] != null)
                        {
                            hours[i] = forecasts[i].getHour();
                            windDirections[i] = forecasts[i].getWindDirection();
                            
                            Integer windSpeed = forecasts[i].getWindSpeed();
                            Integer windGust = forecasts[i].getWindGust();
                            
                            if (windSpeed != null)
                            {
                                // Speeds and gusts use the same conversion as the wind panel, and
                                // WindChart also receives systemSelectorLeft.
                                windSpeeds[i] = systemSelectorLeft ? windSpeed : UnitConverter.convertWindSpeed(windSpeed);
                            }
                            else
                            {
                                windSpeeds[i] = null;
                            }
            
                            if (windGust != null)
                            {
                                windGusts[i] = systemSelectorLeft ? windGust : UnitConverter.convertWindSpeed(windGust);
                            }
                            else
                            {
                                windGusts[i] = null;
                            }
                        }
                        else
                        {
                            hours[i] = null;
                            windDirections[i] = null;
                            windSpeeds[i] = null;
                            windGusts[i] = null;
                        }
                    }
                    ((WindChart) scrollView).setData(hours, windDirections, windSpeeds, windGusts, systemSelectorLeft);
                }
                break;
            case Compare:
                {
                    Integer[] temperatures = new Integer[periodCount];
                    Integer[] secondary0 = new Integer[periodCount];
                    Integer[] secondary1 = new Integer[periodCount];
                    // compareCount guards the two secondary series. With 0 compare forecasts both
                    // series stay all null; with 1, only secondary0 is filled. Only the first two
                    // entries of compareForecasts are read.
                    int compareCount = compareForecasts.size();
                    for (int i = 0; i < periodCount; ++i)
                    {
                        if (forecasts[i] != null)
                        {
                            hours[i] = forecasts[i].getHour();
                            
                            Integer temperature = forecasts[i].getTemperature();
                            if (temperature != null)
                            {
                                temperatures[i] = tempSelectorLeft ? temperature : UnitConverter.convertTemperature(temperature);
                            }
                            else
                            {
                                temperatures[i] = null;
                            }
                        }
                        else
                        {
                            hours[i] = null;
                            temperatures[i] = null;
                        }
                        
                        // For each period, the secondary value is set only when that compare
                        // location has a forecast at the same index, so the main and compare
                        // arrays must share period order.
                        if (compareCount > 0 && ((HourlyForecast[]) compareForecasts.get(0))[i] != null)
                        {
                            // first compare location
                            Integer temperature = ((HourlyForecast[]) compareForecasts.get(0))[i].getTemperature();
                            
                            if (temperature != null)
                            {
                                secondary0[i] = tempSelectorLeft ? temperature : UnitConverter.convertTemperature(temperature);
                            }
                            else
                            {
                                secondary0[i] = null;
                            }
                        }
                        else
                        {
                            secondary0[i] = null;
                        }
                        
                        if (compareCount > 1 && ((HourlyForecast[]) compareForecasts.get(1))[i] != null)
                        {
                            // second compare location
                            Integer temperature = ((HourlyForecast[]) compareForecasts.get(1))[i].getTemperature();
                
                            if (temperature != null)
                            {
                                secondary1[i] = tempSelectorLeft ? temperature : UnitConverter.convertTemperature(temperature);
                            }
                            else
                            {
                                secondary1[i] = null;
                            }
                        }
                        else
                        {
                            secondary1[i] = null;
                        }
                    }
                    
                    ((CompareChart) scrollView).setData(hours, temperatures, secondary0, secondary1);
                }
                break;
            default:
                break;
            }
        }
        else
        {   
            // clear view if no forecast data is available

            switch (theChartType)
            {
            // Each chart class has its own reset method, clear, clearData or reset, so each case
            // calls the matching one.
            case Temp:
                ((TemperatureChart) scrollView).clear();
                break;
            case Pop:
                ((PopChart) scrollView).clear();
                break;
            case Wind:
                ((WindChart) scrollView).clearData();
                break;
            case Compare:
                ((CompareChart) scrollView).reset();
                break;
            default:
                break;
            }
        }
    }
    
    /**
     * 
     * Test if the given city is already being used in the compare list.
     * 
     * @param theCity The city to test.
     * @return True if the test city is in the compare list; otherwise, false.
     */
    private boolean isInCompare(City theCity)
    {
        // make sure a city and compare cities exist
        
        if (city != null && compareCities != null)
        {
            // check by comparing row ids
            
            Integer rowId = theCity.getRowId();
            
            // Matching is by row id, and a null id matches a null id. A city equal to the main
            // location also counts, so it cannot be added as its own comparison. Example: main id
            // 5 and compare list [8]; ids 5 and 8 return true, 9 returns false.
            if (rowId != null ? rowId.equals(city.getRowId()) : city.getRowId() == null)
            {
                return true;
            }
            
            // now compare contents of compare list
            
            int cityCount = compareCities.size();
            
            for (int i = 0; i < cityCount; ++i)
            {
                City otherCity = (City) compareCities.get(i); 
                
                // The same id rule is applied to each compare city in list order, returning on the
                // first match.
                if (rowId != null ? rowId.equals(otherCity.getRowId()) : otherCity.getRowId() == null)
                {
                    return true;
                }
            }
        }
        
        // city was not found
        
        return false;
    }
    
    /**
     * 
     * Apply the display font to the period information and chart of the given chart type.
     * 
     * @param theChartType The chart type.
     */
    private void applyChartTypeface(ChartType theChartType)
    {
        // Sets the shared typeface on every text view of this type's panel and on the chart
        // itself. The views are cast without null checks, so this type's layout must already be in
        // the view hierarchy.
        View chartView = rootView.findViewById(chartScrollViewIds[theChartType.ordinal()]);
        
        switch (theChartType)
        {
        case Temp:
            {
                RelativeLayout periodInfo = (RelativeLayout) findViewById(R.id.temperature_info);
                
                ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_temperature)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.lbl_chartperiodinfo_feelslike)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_feelslike)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_condition)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_charttemperatureperiodinfo_period)).setTypeface(typeface);
                
                ((TemperatureChart) chartView).setTypeface(typeface);
            }
            break;
        case Pop:
            {
                RelativeLayout periodInfo = (RelativeLayout) findViewById(R.id.pop_info);
                
                ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_rain)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_rainunit)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_snow)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartperiodinfo_snowunit)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartpopperiodinfo_period)).setTypeface(typeface);
                
                ((PopChart) chartView).setTypeface(typeface);
            }
            break;
        case Wind:
            {
                RelativeLayout windInfo = (RelativeLayout) findViewById(R.id.wind_info);
                
                ((TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_winddirection)).setTypeface(typeface);
                ((TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windspeed)).setTypeface(typeface);
                ((TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windspeedunit)).setTypeface(typeface);
                ((TextView) windInfo.findViewById(R.id.lbl_chartperiodinfo_windgust)).setTypeface(typeface);
                ((TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windgust)).setTypeface(typeface);
                ((TextView) windInfo.findViewById(R.id.tv_chartperiodinfo_windgustunit)).setTypeface(typeface);
                ((TextView) windInfo.findViewById(R.id.tv_chartwindperiodinfo_period)).setTypeface(typeface);
                
                ((WindChart) chartView).setTypeface(typeface);
            }
            break;
        case Compare:
            {
                // Compare also styles the three location titles above the chart. Those are found
                // through rootView, not through the info panel.
                RelativeLayout periodInfo = (RelativeLayout) findViewById(R.id.compare_info);
                
                ((TextView) periodInfo.findViewById(R.id.tv_chartcompareinfo_base)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartcompareinfo_1)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartcompareinfo_2)).setTypeface(typeface);
                ((TextView) periodInfo.findViewById(R.id.tv_chartcompareperiodinfo_period)).setTypeface(typeface);
                ((TextView) rootView.findViewById(R.id.tv_chart_compare_base)).setTypeface(typeface);
                ((TextView) rootView.findViewById(R.id.tv_chart_compare_1)).setTypeface(typeface);
                ((TextView) rootView.findViewById(R.id.tv_chart_compare_2)).setTypeface(typeface);
                
                ((CompareChart) chartView).setTypeface(typeface);
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * 
     * Add a secondary location to this chart view.
     * 
     * @param theCity The location to add.
     */
    final void addCompareCity(City theCity)
    {
        // add new city to the list
        
        compareCities.add(theCity);
        
        // The new city's index is the list size minus one: 0 for the first comparison, 1 for the
        // second. It selects the observer slot, title slot and placeholder graphic.
        int cityCount = compareCities.size();
        int index = cityCount - 1;
        
        // The group is disabled and the loading child shown here. Nothing later in this method
        // re-enables them.
        chartTypeGroup.setEnabled(false);
        
        chartSwitcher.setDisplayedChild(0);
        
        // check if forecast ids exists in content provider
        
        String[] forecastIdProjection = { "dtGMT" };
        
        Uri hourlyUri = ContentUris.withAppendedId(HourlyFxTable.CONTENT_URI, theCity.getRowId().intValue());
        // managedQuery ties the cursor to this activity's lifecycle. Only dtGMT is requested, and
        // the first row's value is taken as the last update time.
        Cursor forecastCursor = managedQuery(hourlyUri, forecastIdProjection, null, null, null);
        
        int dateColumnIndex = forecastCursor.getColumnIndex("dtGMT");
        
        // An empty cursor gives 0, so the age computed below is the full current time in
        // milliseconds and the network path is taken.
        long lastUpdate = forecastCursor.moveToFirst() ? forecastCursor.getLong(dateColumnIndex) : 0;
        
        // The age in milliseconds is compared against the hourly section's refreshSeconds.
        // Example: refreshSeconds 3600 gives 3,600,000 ms; data stamped two hours ago (7,200,000
        // ms old) starts a network refresh, while data ten minutes old is loaded directly by
        // CompareLoadTask.
        if (System.currentTimeMillis() - lastUpdate > chartConfig.getSection("hourly").refreshSeconds * 1000)
        {
            // load new data for item from network and register observer to load data when available

            int cityId = theCity.getRowId();

            // The observer is registered before the service starts, so a provider change made by
            // the refresh is not missed. Its onChange then runs CompareLoadTask for this same
            // index.
            registerObserver(getContentResolver(), ContentUris.withAppendedId(HourlyFxTable.CONTENT_URI, cityId), index);
            
            Intent refreshIntent = new Intent(ChartScreen.this, WeatherEyeServices.class);
            
            refreshIntent.setAction("WeatherEyeServices_data");
            
            // The service receives the data action and the city's row id under DATA_CITYID.
            refreshIntent.putExtra("DATA_CITYID", cityId);
            
            startService(refreshIntent);
        }
        else
        {
            // refresh forecast data using background task
            new CompareLoadTask(this, theCity, index).execute(new Void[] {null});
        }

        TextView titleView = (TextView) rootView.findViewById(compareTitleIds[index]);

        // This local city hides the main-location field. It is the entry just appended, at the
        // same index as the title slot.
        City city = (City) compareCities.get(index);

        titleView.setText(city.getNameForLanguage(languageIndex));

        // Title icon: the GPS indicator for a city flagged as from the database, otherwise the
        // pointcast icon when it has a postal code, otherwise none.
        if (city.isFromDatabase())
        {
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_gps_indicator, 0, 0, 0);
        }
        else
        {
            if (city.hasPostalCode())
            {
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_small_pointcast, 0, 0, 0);
            }
            else
            {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        titleView.setVisibility(View.VISIBLE);

        View highlightView = (View) rootView.findViewById(squigglyIds[index]);

        highlightView.setVisibility(View.VISIBLE);

        View addLocationButton = (View) rootView.findViewById(R.id.btn_chart_compare_addlocation);
        
        // At two cities the add button hides, which keeps additions within the two title and info
        // slots. The remove button shows once any city exists.
        addLocationButton.setVisibility(cityCount < 2 ? View.VISIBLE : View.GONE);
        
        View removeLocationButton = (View) rootView.findViewById(R.id.btn_chart_compare_removelocation);
        
        removeLocationButton.setVisibility(cityCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 
     * Prepare the chart of the given chart type and attach its click handlers.
     * 
     * @param theChartType The chart type.
     */
    private void initializeChart(ChartType theChartType)
    {
        // The chart is initialized on every call, but the period click listener is attached only
        // when none is set, so repeated calls keep the existing one.
        View chartView = rootView.findViewById(chartScrollViewIds[theChartType.ordinal()]);
        
        switch (theChartType)
        {
        case Temp:
            ((TemperatureChart) chartView).initialize();
            
            if (!((TemperatureChart) chartView).hasPeriodClickListener())
            {
                ((TemperatureChart) chartView).setPeriodClickListener(periodClickListener);
            }
            break;
        case Pop:
            ((PopChart) chartView).initialize();
            
            if (!((PopChart) chartView).hasPeriodClickListener())
            {
                ((PopChart) chartView).setPeriodClickListener(periodClickListener);
            }
            break;
        case Wind:
            ((WindChart) chartView).initialize();
            
            if (!((WindChart) chartView).hasPeriodClickListener())
            {
                ((WindChart) chartView).setPeriodClickListener(periodClickListener);
            }
            break;
        case Compare:
            {
                ((CompareChart) chartView).initialize();
                
                if (!((CompareChart) chartView).hasPeriodClickListener())
                {
                    ((CompareChart) chartView).setPeriodClickListener(periodClickListener);
                }
                
                // show name of the current location
                
                TextView baseTitleView = (TextView) rootView.findViewById(R.id.tv_chart_compare_base);
                
                // The base title shows the main location's name in the current language, or
                // not_available without a city.
                baseTitleView.setText(city != null ? city.getNameForLanguage(languageIndex) :
                                                     getResources().getString(R.string.not_available));
                
                // The icon choice follows the same order as in addCompareCity: GPS indicator, then
                // pointcast for a postal code, then none.
                if (city.isFromDatabase())
                {
                    baseTitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_gps_indicator, 0, 0, 0);
                }
                else if (city.hasPostalCode())
                {
                    baseTitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_small_pointcast, 0, 0, 0);
                }
                else
                {
                    baseTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                
                // The add and remove buttons are wired here, on the compare layout, to the
                // handlers that change compareCities.
                rootView.findViewById(R.id.btn_chart_compare_addlocation).setOnClickListener(addLocationListener);
                rootView.findViewById(R.id.btn_chart_compare_removelocation).setOnClickListener(removeLocationListener);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 
     * Register content observers used to monitor chart data availability.
     */
    private void registerObservers()
    {
        ContentResolver resolver = getContentResolver();
        
        // The main-location observer is created new on each call and kept in forecastObserver, so
        // onPause can unregister it and drop the reference.
        if (city != null)
        {
            int cityId = city.getRowId();
            
            forecastObserver = new ForecastObserver(this, handler);
            
            resolver.registerContentObserver(ContentUris.withAppendedId(HourlyFxTable.CONTENT_URI,
                                             cityId),
                                             false,
                                             forecastObserver);
        }
        
        int cityCount = compareCities.size();
        
        // Compare observers are registered in list order into the list onPause emptied, so each
        // observer's position equals its city's index. Null cities are skipped.
        for (int i = 0; i < cityCount; ++i)
        {
            City compareCity = (City) compareCities.get(i);
            
            if (compareCity != null)
            {
                registerObserver(resolver, ContentUris.withAppendedId(HourlyFxTable.CONTENT_URI, compareCity.getRowId().intValue()), i);
            }
        }
    }

    /**
     * 
     * Show advertising if needed.
     */
    final void showAdIfNeeded()
    {
        // When ads are enabled, every call adds one to impressionCount (4 becomes 5) and commits
        // before loading. When they are disabled, the stored ad state is cleared instead.
        if (AdHelper.isAdsDisabled(this) == false)
        {
            int impressionCount = preferences.getInt("impressionCount", 0);
            
            int next = impressionCount + 1; 
            
            preferencesEditor.putInt("impressionCount", next);
            
            preferencesEditor.commit();
        
            // A new controller replaces the field on each call. onPause and onDestroy act only on
            // the most recently created one.
            adController = AdHelper.createAd(this, chartConfig, city, "charts");
            
            if (adController != null) 
            {
                // USE_KEYED_REQUEST chooses between a keyed request, which also receives the
                // controller's ad unit, and a plain request for the charts screen.
                if (AdHelper.USE_KEYED_REQUEST)
                {
                    adController.load(AdHelper.createKeyedAdRequest(this, chartConfig, "charts", adController.getAdUnit()));
                }
                else
                {
                    adController.load(AdHelper.createAdRequest(this, chartConfig, "charts"));
                }
            }
        }
        else
        {
            AdHelper.clearAdState(this);
        }
    }

    /**
     * 
     * Handle results of subscreen activities.
     * 
     * @param theRequestCode The request type for the activity being finished.
     * @param theResultCode Indicates the result of the activity.
     * @param theData Data retrieved from the activity.
     */
    @Override
    protected void onActivityResult(int    theRequestCode,
                                    int    theResultCode,
                                    Intent theData)
    {
        switch (theRequestCode)
        {
        case 0:
            // Request 0 is the locations screen opened by the add-location button. Any other
            // result code adds nothing.
            if (theResultCode == Activity.RESULT_OK)
            {
                // decode parcel received from location select screen

                Bundle results = theData != null ? theData.getExtras() : null;

                // build city object from result parcel

                if (results != null)
                {
                    // -1 is the default when COMPARE_LOCATION is absent, so a result without it
                    // adds nothing.
                    int cityId = results.getInt("COMPARE_LOCATION", -1);

                    if (cityId != -1)
                    {
                        City city = City.queryById(this, cityId);

                        // A city already shown as the main location or as a comparison is ignored,
                        // so duplicates never enter compareCities.
                        if (city != null && isInCompare(city) == false)
                        {
                            addCompareCity(city);
                        }
                    }
                }
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * 
     * Handle activity termination by returning to main activity.
     */
    @Override
    public void onBackPressed()
    {
        // The same RESULT_OK as the dashboard button, set before super finishes the activity.
        setResult(Activity.RESULT_OK);
        
        super.onBackPressed();
    }
   
    /**
     * 
     * Handle activity initialization.
     * 
     * @param theSavedInstanceState The state to restore in this activity.
     */
    @Override
    protected void onCreate(Bundle theSavedInstanceState)
    {
        super.onCreate(theSavedInstanceState);

        // remove title bar

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // restore any previous configuration state
        
        RetainedState state = (RetainedState) getLastNonConfigurationInstance();
        
        // determine language to use, 0 for French

        languageIndex = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1;
        
        // return to start activity if language has changed
        
        if (state != null && state.getLanguageIndex() != languageIndex)
        {
            // A retained state from the previous instance with a different language index means
            // the locale changed across a configuration change. languageIndex is 0 when the ISO
            // 639-2 code is fra or fre. Control returns to StartupScreen with the retained city,
            // clearing the activities above it.
            Intent intent = new Intent(ChartScreen.this, StartupScreen.class);

            City currentCity = state.getCity();

            if (currentCity != null)
            {
                intent.putExtra("CITY", currentCity);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);

            finish();
        }
        
        // setContentView comes after requestWindowFeature, because the no-title feature has to be
        // requested before content is set.
        setContentView(R.layout.chart_screen);

        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            // The CITY extra is a Parcelable City. Without extras, city stays null and the name
            // shows not_available.
            city = (City) extras.getParcelable("CITY");
        }
        
        // extract preferences for saving and restoring user selections
        
        preferences = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), MODE_PRIVATE);
        
        preferencesEditor = preferences.edit();
        
        typeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");
        
        // Both unit flags default to true when never stored. onResume reads them again to detect
        // changes made while this screen was away.
        tempSelectorLeft = preferences.getBoolean("tempSelectorLeftSelected", true);
        
        systemSelectorLeft = preferences.getBoolean("systemSelectorLeftSelected", true);
        
        // set listeners on navigation buttons ui
        
        ((Button) findViewById(R.id.btn_chart_option)).setOnClickListener(optionClickListener);
        ((Button) findViewById(R.id.btn_chart_dashboard)).setOnClickListener(dashboardClickListener);
        
        // load chart configuration

        chartConfig = ChartConfig.create(languageIndex, this);
        
        // switcher between loading display and charts

        chartSwitcher = (ViewSwitcher) findViewById(R.id.chart_switcher);
        
        // tag and style chart type buttons
        
        chartTypeGroup = (RadioGroup) findViewById(R.id.rg_chart_type);
        
        int numChartTypeWedges = chartTypeGroup.getChildCount();
        
        for (int i = 0; i < numChartTypeWedges; ++i)
        {
            CompoundButton chartTypeWedge = (CompoundButton) chartTypeGroup.getChildAt(i);

            // Each radio button's tag is the ChartType at its child position, so the group's child
            // order must match ChartType.fromIndex. Every handler reads the type back from this
            // tag.
            chartTypeWedge.setTag(ChartType.fromIndex(i));
            
            chartTypeWedge.setTypeface(typeface);
        }
        
        // manage a list of cities when comparing weather on the chart display
        
        compareCities = new ArrayList(2);
        // A capacity of 2 matches the two compare slots. The three lists are addressed by the same
        // index for each compare city.
        compareForecasts = new ArrayList(2);
        contentObservers = new ArrayList(2);
        
        // set city name and location information above chart
        
        TextView cityNameTextView = (TextView) findViewById(R.id.tv_chart_city_name);
        
        cityNameTextView.setTypeface(typeface);
        
        cityNameTextView.setText(city != null ? city.getNameForLanguage(languageIndex) :
                                                getResources().getString(R.string.not_available));
        
        // show location indicators and postal code
        
        if (city != null)
        {
            if (city.isFromDatabase())
            {
                cityNameTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.location_gps_small), null, null, null);
            }
            else
            {
                cityNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            
            if (city.hasPostalCode())
            {
                ((ImageView) findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(R.drawable.location_small_pointcast);
            }
            else
            {
                ((ImageView) findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(0);
            }        

            TextView postalCodeView = (TextView) findViewById(R.id.txt_postal_code);
            
            String postalCode = city.getFormattedPostalCode();

            // With a postal code, the name shrinks to size 16 and moves to the top to make room
            // for the code. Otherwise it uses size 18, centered vertically, and the code view is
            // gone.
            if (postalCode != null && postalCode.length() > 0)
            {
                cityNameTextView.setTextSize(16);
                cityNameTextView.setGravity(Gravity.TOP);
                
                postalCodeView.setText(postalCode);
                postalCodeView.setVisibility(View.VISIBLE);
            }
            else
            {
                cityNameTextView.setTextSize(18);
                cityNameTextView.setGravity(Gravity.CENTER_VERTICAL);

                postalCodeView.setVisibility(View.GONE);
            }           
        }

        // set display font on legend labels
        
        ((TextView) findViewById(R.id.tv_charttemperaturelegend_temperature)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_charttemperaturelegend_feelslike)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_chartwindlegend_wind)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_chartwindlegend_gust)).setTypeface(typeface);
        
        // restore chart type
        
        ChartType chartType = ChartType.fromIndex(0);

        // Only a saved bundle restores the chart type. A fresh start uses fromIndex(0).
        if (theSavedInstanceState != null)
        {
            chartType = ChartType.fromIndex(theSavedInstanceState.getInt("chartType", 0));

            // The saved ordinal selects the radio id at that position in chartTypeRadioIds. This
            // check happens before onResume installs the change listener, so it does not start a
            // refresh.
            chartTypeGroup.check(chartTypeRadioIds[chartType.ordinal()]);
            
            // Temp shows only the temperature legend, Wind only the wind legend, and other types
            // neither. The logo below hides only for Compare.
            switch (chartType)
            {
            case Temp:
                findViewById(R.id.chartwind_legend).setVisibility(View.GONE);
                findViewById(R.id.charttemperature_legend).setVisibility(View.VISIBLE);
                break;
            case Wind:
                findViewById(R.id.charttemperature_legend).setVisibility(View.GONE);
                findViewById(R.id.chartwind_legend).setVisibility(View.VISIBLE);
                break;
            default:
                findViewById(R.id.charttemperature_legend).setVisibility(View.GONE);
                findViewById(R.id.chartwind_legend).setVisibility(View.GONE);
                break;
            }
            
            findViewById(R.id.iv_chart_logo).setVisibility(chartType == ChartType.Compare ? View.GONE : View.VISIBLE);
            
            theSavedInstanceState.remove("chartType");            
        }

        // ChartLoadTask starts only while the switcher has at most one child, with the restored or
        // default chart type.
        if (chartSwitcher.getChildCount() <= 1)
        {
            ChartLoadTask task = new ChartLoadTask(this, chartType);

            task.execute(new Void[] {null});
        }
    }

    /**
     * 
     * Handle activity destruction.
     */
    @Override
    protected void onDestroy()
    {
        // The most recent ad controller, if any, is destroyed before the activity is torn down.
        if (adController != null)
        {
            adController.destroy();
        }
        super.onDestroy();
    }

    /**
     * 
     * Handle activity losing focus.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        // remember that we had a pause cycle
        wasPaused = true;

        // make sure ads notice pause as well
        if (adController != null)
        {
            // Ads are paused along with the activity. showAdIfNeeded creates a new controller on
            // the next resume after a pause.
            adController.pause();
        }

        ContentResolver resolver = getContentResolver();

        // Observers are unregistered here and registered again in onResume, so provider changes
        // are not delivered while the screen is not in the foreground.
        if (forecastObserver != null)
        {
            resolver.unregisterContentObserver(forecastObserver);

            forecastObserver = null;
        }
        
        // release observer resources
        
        for (int i = contentObservers.size() - 1; i >= 0; --i)
        {
            // Walking from the last index down avoids the shift caused by each removal. With two
            // observers, index 1 goes first, then index 0.
            unregisterObserver(resolver, i);
        }

        // clear() also drops null entries that unregisterObserver left in place, so
        // registerObservers starts from an empty list.
        contentObservers.clear();
        
        // stop loading data from database
        
        if (forecastTask != null)
        {
            // cancel(true) also asks a load that is already running to be interrupted. The
            // reference is dropped so the next pause does not cancel it again.
            forecastTask.cancel(true);

            forecastTask = null;
        }
    }

    /**
     * 
     * Handle activity restarts and on start.
     */
    @Override
    protected void onResume()
    {
        // check to see if there is a roaming instance  

        int roamingCityId = preferences.getInt("ROAMINGCITY", -1);

        // initialize resume switch and use it to determine whether to resume updates on current location
        boolean resumeRetrieval = true; 
        
        // we need to check if backing city was removed, but only if a city was actually selected
        
        if (city != null && city.isFromDatabase())
        {
            // no roaming instance, check city validity in manual list
            
            if (roamingCityId < 0)
            {
                // see if city is in manual list
                
                City manualCity = City.findByIdAndSource(this, city.getRowId().intValue(), CitySource.MANUAL);
                
                // city not available
                        
                if (manualCity == null)
                {
                    // cancel activity if no cities are available, otherwise go to start screen
                    
                    if (WeatherEyeContentProvider.countManualCities(this) <= 0)
                    {
                        // A database-flagged city with no roaming city whose row is no longer a
                        // manual city: with no manual cities left, the screen just returns OK;
                        // otherwise StartupScreen starts, clearing the stack above it. Either way
                        // this screen finishes and no observers are registered.
                        setResult(Activity.RESULT_OK);
                    }
                    else
                    {
                        final Intent intent = new Intent(this, StartupScreen.class);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intent);
                    }

                    finish();
                    
                    resumeRetrieval = false;
                }
                else
                {
                    // The city is still a manual city, so its database flag is cleared and the GPS
                    // drawable removed from the title. Later resumes then take the manual-list
                    // branch.
                    city.clearFromDatabase();

                    TextView cityNameTextView = (TextView) findViewById(R.id.tv_chart_city_name);

                    cityNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }   

            }
            else if (city.getRowId().intValue() != roamingCityId)
            {   
                // roaming city differs from current city, switch to it

                City backingCity = City.loadById(this, roamingCityId);

                // A different roaming city that loads restarts from StartupScreen with it as CITY.
                // If it does not load, this screen stays on its current city and resumes normally.
                if (backingCity != null)
                {
                    // go to new location if the set backing city is valid

                    Intent backingIntent = new Intent(this, StartupScreen.class);

                    backingIntent.putExtra("CITY", backingCity);

                    backingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(backingIntent);

                    finish();
                    
                    resumeRetrieval = false;
                }
            }
        }
        else if (city == null || City.findByIdAndSource(this, city.getRowId().intValue(), CitySource.MANUAL) == null)
        {
            // city is missing or no longer in the manual list
            
            if (WeatherEyeContentProvider.countManualCities(this) <= 0 && roamingCityId < 0)
            {
                // Reached when city is null, or is not flagged from the database and is missing
                // from the manual list. The screen only returns OK when there are neither manual
                // cities nor a roaming city.
                setResult(Activity.RESULT_OK);
            }
            else
            {
                final Intent intent = new Intent(this, StartupScreen.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
            }

            finish();
            
            resumeRetrieval = false;
        }
        
        // resume updates and ui events only if the city is still valid

        if (resumeRetrieval)
        {
            // watch forecast data of current and compare locations

            registerObservers();

            // adPageValue is reset to an empty string on every resume that keeps the screen open.
            preferencesEditor.putString("adPageValue", "");
            preferencesEditor.commit();

            // check if user changed temp or weather system while away
            
            ChartType chartType = (ChartType) chartTypeGroup.findViewById(chartTypeGroup.getCheckedRadioButtonId()).getTag();
            
            // The old flags are kept so that only a change that matters to the current type
            // triggers a rebuild. Example: switching temperature units while Wind is shown leaves
            // the chart alone, while switching the measurement system while Pop is shown redraws
            // it.
            boolean oldTempSelectorLeft = tempSelectorLeft;
            boolean oldSystemSelectorLeft = systemSelectorLeft;

            tempSelectorLeft = preferences.getBoolean("tempSelectorLeftSelected", true);
            systemSelectorLeft = preferences.getBoolean("systemSelectorLeftSelected", true);

            if ((tempAndCompareTypes.contains(chartType) && tempSelectorLeft != oldTempSelectorLeft) ||
                (popAndWindTypes.contains(chartType) && systemSelectorLeft != oldSystemSelectorLeft))
            {
                chartTypeGroup.setEnabled(false);

                // update current chart information
                
                chartSwitcher.setDisplayedChild(0);
                
                // Same selected-period refresh as the other rebuild paths: the first selected
                // period view updates the panel in the new units.
                int periodCount = chartType.getPeriodCount();

                for (int i = 0; i < periodCount; ++i)
                {
                    View periodView = rootView.findViewById(chartType.getPeriodViewId(i));

                    if (periodView.isSelected())
                    {
                        updatePeriodInfo(i, chartType);

                        break;
                    }
                }

                // update chart data

                updateChart(chartType);

                chartSwitcher.setDisplayedChild(1);
                
                // The group is re-enabled after the rebuild. The change listener is installed just
                // after this, on every valid resume, so the onCreate check never triggers it.
                chartTypeGroup.setEnabled(true);
            }

            // listen for chart type selection

            chartTypeGroup.setOnCheckedChangeListener(checkedChangeListener);
        }

        // wasPaused is true only after onPause, so the first resume after onCreate shows no ad and
        // later returns do. It is reset for the next cycle.
        if (wasPaused)
        {
            showAdIfNeeded();
        }
        
        wasPaused = false;
        
        // hand off control to super class
        
        super.onResume();
    }

    /**
     * 
     * Save any state that should survive orientation changes in subactivities.
     * 
     * @return State to be restored when the next instance of this activity is created.
     */
    @Override
    public Object onRetainNonConfigurationInstance()
    {
        // The retained state lets the next instance compare language indices and carry the city to
        // StartupScreen if the language changed.
        return new RetainedState(languageIndex, city);
    }

    /**
     * 
     * Save the selected chart type.
     * 
     * @param theSavedInstanceState The bundle receiving the state.
     */
    @Override
    protected void onSaveInstanceState(Bundle theSavedInstanceState)
    {
        super.onSaveInstanceState(theSavedInstanceState);

        ChartType chartType = (ChartType) chartTypeGroup.findViewById(chartTypeGroup.getCheckedRadioButtonId()).getTag();

        // Only the ordinal is saved. onCreate maps it back with ChartType.fromIndex and the radio
        // id at the same position.
        theSavedInstanceState.putInt("chartType", chartType.ordinal());
    }
    
    /**
     * 
     * Retrieve the screen name of this activity.
     * 
     * @return Activity name.
     */
    public static String getScreenName()
    {
        // Matches the charts literal passed to AdHelper and to the locations screen in this class.
        return "charts";
    }
}
