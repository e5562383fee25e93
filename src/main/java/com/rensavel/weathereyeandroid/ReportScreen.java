/*
 * Shows the air quality, UV, pollen and flu reports for one city, chosen through a radio group.
 * The radio children, the three static per-type arrays and the ReportType ordinals all follow the
 * same order. onCreate reads the city, the optional report type and the fonts. onResume checks
 * that the city is still valid. It then either starts a ReportLoadTask, while the view switcher
 * holds at most one child, or registers content observers and attaches the type listener. The
 * static update methods copy the report fields into whichever report layout is present, and
 * onPause unregisters the observers and cancels the background tasks.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ReportScreen extends Activity {

    /**
     * Indexed by languageIndex. Entry 0 gives a 24-hour, day-first stamp and entry 1 a 12-hour,
     * month-first stamp with an AM/PM marker. Every caller depends on languageIndex being 0 or 1,
     * which onCreate guarantees.
     */
    static final String[] dateTimePatterns = new String[] {
        "EEEE, d MMMM, yyyy HH:mm", "EEEE, MMMM d, yyyy h:mmaa" };
    /**
     * Full dates used for the end of a flu period, indexed by languageIndex like dateTimePatterns.
     */
    static final String[] datePatterns = new String[] { "dd MMM yyyy", "MMM. dd, yyyy" };
    /**
     * Day and month without the year, used for the start of a flu period, so the range reads as a
     * short start and a full end.
     */
    static final String[] shortDatePatterns = new String[] { "dd MMM", "MMM. dd" };

    /**
     * Radio button ids in ReportType ordinal order. onCreate checks reportTypeButtonIds[ordinal]
     * when the intent names a report type, so this order must match that enum.
     */
    private static final int[] reportTypeButtonIds =
            new int[] { R.id.rb_report_type_airquality, R.id.rb_report_type_uv, R.id.rb_report_type_pollen, R.id.rb_report_type_flu };
    /**
     * Layout per report type in the same ordinal order as the button ids. It is package-visible,
     * unlike the other two per-type arrays.
     */
    static final int[] reportLayoutIds =
            new int[] { R.layout.report_airquality, R.layout.report_uv, R.layout.report_pollen, R.layout.report_flu };
    /**
     * Ad tag per report type, read by showReport through type.ordinal(). Only ordinals 0 to 3 fall
     * inside this array.
     */
    private static final String[] reportTypeNames = new String[] { "airquality", "uv", "pollen", "flu" };

    /**
     * Each listener is built with this activity. onCreate attaches the options and dashboard
     * listeners, and the close listener only when the intent names a report type.
     */
    private View.OnClickListener optionsClickListener = new OptionsClickListener2(this);
    private View.OnClickListener dashboardClickListener = new DashboardClickListener2(this);
    private View.OnClickListener closeClickListener = new CloseClickListener3(this);
    /**
     * Package-visible so selectFirstUvPeriod can attach it. That method sets it on the UV chart
     * only when the chart has no period listener yet.
     */
    View.OnClickListener chartClickListener = new ChartClickListener(this);
    View.OnClickListener itemClickListener = new PeriodClickListener(this);
    /**
     * Attached to reportTypeGroup in onResume rather than onCreate. Because of this, the check()
     * call that onCreate makes for an intent-supplied type does not trigger it.
     */
    RadioGroup.OnCheckedChangeListener reportTypeChangeListener = new ReportTypeChangeListener(this);

    /**
     * Set in onCreate to 0 or 1. It indexes the pattern arrays, picks the hour format in
     * showUvPeriodInfo and sets the word order of the AQHI night labels.
     */
    int languageIndex;
    /**
     * Read from the CITY extra and may be null. Headers then show not_available, and onResume
     * exits or returns to StartupScreen unless ski data is present.
     */
    City city;
    /**
     * When set, onResume skips every city check, and onRetainNonConfigurationInstance keeps this
     * report's city instead of city.
     */
    SkiReportData skiReportData;
    /**
     * Created in onCreate for the current languageIndex and handed to AdHelper whenever an ad
     * controller or request is built.
     */
    ForecastLoader reportDataSource;
    /**
     * Loaded once from asset fonts in onCreate. Used by applyReportTypefaces, by the header and
     * radio buttons, and by each pollen row inflated in updatePollenReport.
     */
    Typeface boldTypeface;
    Typeface romanTypeface;
    /**
     * Opened in onCreate under the name from weather_eye_android_preferences_name. The keys used
     * here are impressionCount, ROAMINGCITY and adPageValue.
     */
    private SharedPreferences preferences;
    /**
     * A single editor is reused for every write, and each write in this class is followed by
     * commit().
     */
    SharedPreferences.Editor preferencesEditor;
    /**
     * The tag on its checked button is the ReportType set in onCreate, which onResume reads to
     * reload the ad.
     */
    RadioGroup reportTypeGroup;
    /**
     * onResume reads this as follows: at most one child means not yet loaded, and a second child
     * with id rl_no_report means no report is available.
     */
    ViewSwitcher reportSwitcher;
    /**
     * A raw list of Region objects, cast one by one when updateAirQualityObservation looks for a
     * Montreal region. It is created empty in onCreate.
     */
    ArrayList regionList;
    View placeholderView;
    /**
     * Background tasks. onPause cancels each non-null one with interruption allowed and clears its
     * field.
     */
    AirQualityTask airQualityTask;
    AirQualityForecastTask airQualityForecastTask;
    FluTask fluTask;
    UvTask uvTask;

    /**
     * Report data read by the static update methods. Null means no data, and each method then
     * shows not_available or hides its section.
     */
    UvObservation uvObservation = null;
    UvForecast uvForecast = null;
    /**
     * Hourly UV values, grouped four per chart period by getPeriodUvIndex. Entries and their
     * values may be null.
     */
    UvIndexEntry[] uvIndexes = null;

    AirQualityObservation airQualityObservation = null;
    AirQualityForecast airQualityForecast = null;
    /**
     * Only the first three are shown by updateAirQualityForecast. Any further entries are ignored.
     */
    AqhiForecastPeriod[] aqhiForecastPeriods = null;

    PollenReport pollenReport = null;
    /**
     * updatePollenReport inflates one pollen_source row per entry.
     */
    PollenReport2[] pollenSources = null;
    
    SporeReport sporeReport = null;
    
    FluReport fluReport = null;
    /**
     * Scanned by updateFluReport. Region code Canada feeds the national section, and the city's
     * province code feeds the provincial section.
     */
    FluRegion[] fluRegions = null;

    /**
     * Each observer gets its own Handler. The handlers are created with the activity on the main
     * thread, so they are bound to the main looper.
     */
    private Handler aqHandler = new Handler();
    /**
     * Non-null only between registerObservers and the next onPause, which unregisters and clears
     * it. The same holds for the other four observer fields.
     */
    private AirQualityObserver aqObserver = null;

    private Handler fluHandler = new Handler();
    private FluObserver fluObserver = null;

    private Handler uvHandler = new Handler();
    private UvObserver uvObserver = null;

    private Handler pollenHandler = new Handler();
    private PollenObserver pollenObserver = null;
    
    private Handler sporeHandler = new Handler();
    private SporeObserver sporeObserver = null;
    
    /**
     * Replaced on every showReport call. onPause pauses it and onDestroy destroys it.
     */
    private AdController adController;
    /**
     * Set in onPause and cleared at the end of onResume, so onResume reloads the ad only when it
     * follows a pause and not on the first start.
     */
    private boolean wasPaused;

    /**
     * Selects the first chart period. If the chart has no period listener yet, it attaches
     * chartClickListener first, so repeated calls keep an existing listener. It does nothing when
     * the UV layout is not in the hierarchy.
     */
    static void selectFirstUvPeriod(ReportScreen screen) {
        UVChart chart = (UVChart) screen.findViewById(R.id.hsv_chart_uv);
        if (chart != null) {
            if (!chart.hasPeriodClickListener()) {
                chart.setPeriodClickListener(screen.chartClickListener);
            }
            // Assumes that the view for period 0 exists inside the chart, because the lookup
            // result is used without a null check.
            chart.findViewById(UVChart.getPeriodViewId(0)).setSelected(true);
        }
    }

    /**
     * True when either the observation or the forecast is loaded. uvIndexes plays no part in this
     * test.
     */
    static boolean hasUvData(ReportScreen screen) {
        return screen.uvObservation != null || screen.uvForecast != null;
    }

    /**
     * True when the local report or any regional flu data is loaded.
     */
    static boolean hasFluData(ReportScreen screen) {
        return screen.fluReport != null || screen.fluRegions != null;
    }

    // Highest UV index among the four hourly values of a chart period.
    private Integer getPeriodUvIndex(int periodIndex) {
        // Period p covers uvIndexes[4p] to [4p+3], cut short at the end of the array. Example:
        // with values 3.2, null, 4.6 and 4.4 at indexes 8 to 11, period 2 peaks at 4.6, which
        // rounds to 5. It returns null when 4p is past the end, or when every entry in range is
        // null or has a null value. uvIndexes must be non-null, which showUvPeriodInfo checks
        // before calling.
        int length = uvIndexes.length;
        if (periodIndex * 4 < length) {
            // Double.MAX_VALUE marks that no value has been seen yet. The first real value
            // replaces it, and later values replace it only when larger.
            Double maxValue = Double.MAX_VALUE;
            for (int i = 0; i < 4; i++) {
                int index = periodIndex * 4 + i;
                if (index >= length) break;
                if (uvIndexes[index] != null && uvIndexes[index].getValue() != null) {
                    Double value = uvIndexes[index].getValue();
                    if (maxValue == Double.MAX_VALUE || maxValue < value) {
                        maxValue = value;
                    }
                }
            }
            if (maxValue != Double.MAX_VALUE) {
                // Math.round returns a long, narrowed to int. A peak of 2.5 becomes 3 and 2.49
                // becomes 2.
                return (int)Math.round(maxValue);
            }
        }
        return null;
    }

    /**
     * Fills the info box beside the UV chart for one period. It writes the hour label from
     * UVChart.getPeriodHour, then the rounded peak index with the colour and legend from
     * WeatherUtils. It does nothing when the UV layout is absent.
     */
    static void showUvPeriodInfo(ReportScreen screen, int period) {
        Resources resources = screen.getResources();
        RelativeLayout infoLayout = (RelativeLayout) screen.findViewById(R.id.uv_info);
        if (infoLayout != null) {
            int hour = UVChart.getPeriodHour(period);
            TextView periodTextView = (TextView) infoLayout.findViewById(R.id.tv_chartuvperiodinfo_period);
            int suffixId;
            StringBuilder builder;
            // languageIndex 0 shows the 24-hour value followed by the hour abbreviation. Otherwise
            // a 12-hour clock is used: hour 0 shows 12 AM, hour 12 shows 12 PM and hour 15 shows 3
            // PM.
            if (screen.languageIndex == 0) {
                builder = new StringBuilder(String.valueOf(hour));
                suffixId = R.string.hour_abbreviation;
            } else {
                builder = new StringBuilder(String.valueOf(hour != 0 && hour != 12 ? hour % 12 : 12));
                if (hour >= 12) {
                    suffixId = R.string.PM;
                } else {
                    suffixId = R.string.AM;
                }
            }
            periodTextView.setText(builder.append(resources.getString(suffixId)).toString());
            // When chart data is loaded but the period has no values, getUvColor and getUvLegend
            // receive a null index and the index text falls back to not_available.
            if (screen.uvIndexes != null) {
                Integer uvIndex = screen.getPeriodUvIndex(period);
                int color = WeatherUtils.getUvColor(screen, uvIndex);
                String legend = WeatherUtils.getUvLegend(screen, uvIndex);
                TextView indexTextView = (TextView) infoLayout.findViewById(R.id.tv_chartperiodinfo_uvindex);
                indexTextView.setTextColor(color);
                indexTextView.setText(uvIndex != null ? uvIndex.toString()
                        : resources.getString(R.string.not_available));
                TextView legendTextView = (TextView) infoLayout.findViewById(R.id.tv_chartperiodinfo_uvlegend);
                legendTextView.setTextColor(color);
                legendTextView.setText(legend);
            } else {
                // Without chart data the index is greyed out and the legend is blanked, so no text
                // from an earlier period remains.
                TextView indexTextView = (TextView) infoLayout.findViewById(R.id.tv_chartperiodinfo_uvindex);
                indexTextView.setTextColor(resources.getColor(android.R.color.darker_gray));
                indexTextView.setText(R.string.not_available);
                ((TextView) infoLayout.findViewById(R.id.tv_chartperiodinfo_uvlegend)).setText("");
            }
        }
    }

    /**
     * Sets the bundled fonts on the views of one report layout. Labels, values and legend entries
     * get bold, and the longer descriptive texts get roman. Every view is looked up and cast
     * without a null check, so call this only after the layout for type is in the activity's
     * hierarchy.
     */
    static void applyReportTypefaces(ReportScreen screen, ReportType type) {
        switch (type) {
            // Covers all four legend blocks, the three forecast rows and the AQHI level
            // descriptions, whichever of them the update methods later make visible.
            case AirQuality: {
                ((TextView) screen.findViewById(R.id.lbl_aqreport_observation)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_aqreport_observation_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_aqreport_observation_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_aqreport_observation)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_aqreport_observation_lookup)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_aqireport_observation_main_polluant)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_aqireport_observation_main_polluant_desc)).setTypeface(screen.romanTypeface);
                ((TextView) screen.findViewById(R.id.lbl_aqireport_observation_aqhi_atrisk)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_aqireport_observation_aqhi_atrisk)).setTypeface(screen.romanTypeface);
                ((TextView) screen.findViewById(R.id.lbl_aqireport_observation_aqhi_generalatrisk)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_aqireport_observation_aqhi_generalatrisk)).setTypeface(screen.romanTypeface);
                // Legend children are looked up inside their own container, so each legend block's
                // ids only need to be unique within that block.
                LinearLayout quebecLegend = (LinearLayout) screen.findViewById(R.id.ll_aqlegend_quebec);
                ((TextView) quebecLegend.findViewById(R.id.lbl_aqi_legend_quebec_good)).setTypeface(screen.boldTypeface);
                ((TextView) quebecLegend.findViewById(R.id.lbl_aqi_legend_quebec_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) quebecLegend.findViewById(R.id.lbl_aqi_legend_quebec_poor)).setTypeface(screen.boldTypeface);
                ((TextView) quebecLegend.findViewById(R.id.tv_aqi_legend_quebec_good)).setTypeface(screen.boldTypeface);
                ((TextView) quebecLegend.findViewById(R.id.tv_aqi_legend_quebec_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) quebecLegend.findViewById(R.id.tv_aqi_legend_quebec_poor)).setTypeface(screen.boldTypeface);
                LinearLayout ontarioLegend = (LinearLayout) screen.findViewById(R.id.ll_aqlegend_ontario);
                ((TextView) ontarioLegend.findViewById(R.id.lbl_aqi_legend_ontario_very_good)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.lbl_aqi_legend_ontario_good)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.lbl_aqi_legend_ontario_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.lbl_aqi_legend_ontario_poor)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.lbl_aqi_legend_ontario_very_poor)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.tv_aqi_legend_ontario_very_good)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.tv_aqi_legend_ontario_good)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.tv_aqi_legend_ontario_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.tv_aqi_legend_ontario_poor)).setTypeface(screen.boldTypeface);
                ((TextView) ontarioLegend.findViewById(R.id.tv_aqi_legend_ontario_very_poor)).setTypeface(screen.boldTypeface);
                LinearLayout albertaLegend = (LinearLayout) screen.findViewById(R.id.ll_aqlegend_alberta);
                ((TextView) albertaLegend.findViewById(R.id.lbl_aqi_legend_alberta_good)).setTypeface(screen.boldTypeface);
                ((TextView) albertaLegend.findViewById(R.id.lbl_aqi_legend_alberta_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) albertaLegend.findViewById(R.id.lbl_aqi_legend_alberta_poor)).setTypeface(screen.boldTypeface);
                ((TextView) albertaLegend.findViewById(R.id.lbl_aqi_legend_alberta_very_poor)).setTypeface(screen.boldTypeface);
                ((TextView) albertaLegend.findViewById(R.id.tv_aqi_legend_alberta_good)).setTypeface(screen.boldTypeface);
                ((TextView) albertaLegend.findViewById(R.id.tv_aqi_legend_alberta_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) albertaLegend.findViewById(R.id.tv_aqi_legend_alberta_poor)).setTypeface(screen.boldTypeface);
                ((TextView) albertaLegend.findViewById(R.id.tv_aqi_legend_alberta_very_poor)).setTypeface(screen.boldTypeface);
                LinearLayout aqhiLegend = (LinearLayout) screen.findViewById(R.id.ll_aqlegend_aqhi);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_1)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_2)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_3)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_4)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_5)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_6)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_7)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_8)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_9)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_10)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.lbl_aqi_legend_aqhi_10_)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.tv_aqi_legend_aqhi_good)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.tv_aqi_legend_aqhi_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.tv_aqi_legend_aqhi_poor)).setTypeface(screen.boldTypeface);
                ((TextView) aqhiLegend.findViewById(R.id.tv_aqi_legend_aqhi_very_poor)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_aqreport_forecast)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_aqreport_forecast_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_aqreport_forecast_issued)).setTypeface(screen.boldTypeface);
                // The three forecast rows share the same child ids, so each child must be found
                // inside its own row. A screen-wide lookup would return only the first match.
                LinearLayout period1Layout = (LinearLayout) screen.findViewById(R.id.aq_aqhi_forecast_period1);
                ((TextView) period1Layout.findViewById(R.id.tv_aqreport_fx_period_name)).setTypeface(screen.boldTypeface);
                ((TextView) period1Layout.findViewById(R.id.tv_aqreport_fx_period_value)).setTypeface(screen.boldTypeface);
                ((TextView) period1Layout.findViewById(R.id.tv_aqreport_fx_period_lookup)).setTypeface(screen.boldTypeface);
                LinearLayout period2Layout = (LinearLayout) screen.findViewById(R.id.aq_aqhi_forecast_period2);
                ((TextView) period2Layout.findViewById(R.id.tv_aqreport_fx_period_name)).setTypeface(screen.boldTypeface);
                ((TextView) period2Layout.findViewById(R.id.tv_aqreport_fx_period_value)).setTypeface(screen.boldTypeface);
                ((TextView) period2Layout.findViewById(R.id.tv_aqreport_fx_period_lookup)).setTypeface(screen.boldTypeface);
                LinearLayout period3Layout = (LinearLayout) screen.findViewById(R.id.aq_aqhi_forecast_period3);
                ((TextView) period3Layout.findViewById(R.id.tv_aqreport_fx_period_name)).setTypeface(screen.boldTypeface);
                ((TextView) period3Layout.findViewById(R.id.tv_aqreport_fx_period_value)).setTypeface(screen.boldTypeface);
                ((TextView) period3Layout.findViewById(R.id.tv_aqreport_fx_period_lookup)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_aq_aqhi_messages)).setTypeface(screen.boldTypeface);
                LinearLayout levelDescLayout = (LinearLayout) screen.findViewById(R.id.ll_aq_aqhi_level_desc);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_lowhealthrisk)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_lowatrisk)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_lowatrisk_content)).setTypeface(screen.romanTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_lowgeneral)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_lowgeneral_content)).setTypeface(screen.romanTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_moderatehealthrisk)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_moderateatrisk)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_moderateatrisk_content)).setTypeface(screen.romanTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_moderategeneral)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_moderategeneral_content)).setTypeface(screen.romanTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_highhealthrisk)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_highatrisk)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_highatrisk_content)).setTypeface(screen.romanTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_highgeneral)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_highgeneral_content)).setTypeface(screen.romanTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_veryhighhealthrisk)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_veryhighatrisk)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_veryhighatrisk_content)).setTypeface(screen.romanTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_veryhighgeneral)).setTypeface(screen.boldTypeface);
                ((TextView) levelDescLayout.findViewById(R.id.lbl_aqhi_level_desc_veryhighgeneral_content)).setTypeface(screen.romanTypeface);
                break;
            }
            case UV: {
                ((TextView) screen.findViewById(R.id.lbl_uvreport_observation)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_observation_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_uvreport_observation_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_uvreport_observation)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_uvreport_observation_legend)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_forecast)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_forecast_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_uvreport_forecast_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_uvreport_forecast)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_uvreport_forecast_legend)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_low)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_high)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_veryhigh)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_extreme)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_low_legend)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_moderate_legend)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_high_legend)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_veryhigh_legend)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_uvreport_extreme_legend)).setTypeface(screen.boldTypeface);
                // The info box and the chart itself also get the bold font, the chart through its
                // own setTypeface.
                RelativeLayout infoLayout = (RelativeLayout) screen.findViewById(R.id.uv_info);
                ((TextView) infoLayout.findViewById(R.id.tv_chartperiodinfo_uvindex)).setTypeface(screen.boldTypeface);
                ((TextView) infoLayout.findViewById(R.id.tv_chartperiodinfo_uvlegend)).setTypeface(screen.boldTypeface);
                ((TextView) infoLayout.findViewById(R.id.lbl_chartuvperiodinfo_period)).setTypeface(screen.boldTypeface);
                ((TextView) infoLayout.findViewById(R.id.tv_chartuvperiodinfo_period)).setTypeface(screen.boldTypeface);
                ((UVChart) screen.findViewById(R.id.hsv_chart_uv)).setTypeface(screen.boldTypeface);
                break;
            }
            // The pollen layout also holds the spore section, so both get fonts here. Rows
            // inflated later for each source get their fonts in updatePollenReport.
            case Pollen: {
                ((TextView) screen.findViewById(R.id.lbl_pollen_report_title)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_pollen_report_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_pollen_report_issued)).setTypeface(screen.boldTypeface);
                LinearLayout legendLayout = (LinearLayout) screen.findViewById(R.id.ll_pollen_legend);
                ((TextView) legendLayout.findViewById(R.id.lbl_pollenreport_pollen_low)).setTypeface(screen.boldTypeface);
                ((TextView) legendLayout.findViewById(R.id.lbl_pollenreport_pollen_moderate)).setTypeface(screen.boldTypeface);
                ((TextView) legendLayout.findViewById(R.id.lbl_pollenreport_pollen_high)).setTypeface(screen.boldTypeface);
                ((TextView) legendLayout.findViewById(R.id.lbl_pollenreport_pollen_low_legend)).setTypeface(screen.boldTypeface);
                ((TextView) legendLayout.findViewById(R.id.lbl_pollenreport_pollen_moderate_legend)).setTypeface(screen.boldTypeface);
                ((TextView) legendLayout.findViewById(R.id.lbl_pollenreport_pollen_high_legend)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_spore_title)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_spore_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_spore_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_spore_name)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_spore_value)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_pollen_report_provider)).setTypeface(screen.boldTypeface);
                break;
            }
            // Every flu label is bold except the level description, which uses roman like the
            // other long texts.
            case Flu:
                ((TextView) screen.findViewById(R.id.lbl_flureport_observation_title)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_observation_title)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_observation_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_observation_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_observation_period)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_observation)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_leveldescription)).setTypeface(screen.romanTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_title)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_title)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_period)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_flu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_casesreported_flu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_flu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_h1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_casesreported_h1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_h1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_seasontotal)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_totalperiod)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_totalflu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_casesreported_totalflu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_totalflu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_totalh1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_provincial_casesreported_totalh1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_totalh1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_title)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_issued)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_period)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_flu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_casesreported_flu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_flu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_h1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_casesreported_h1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_h1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_seasontotal)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_totalperiod)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_totalflu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_casesreported_totalflu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_totalflu)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_totalh1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_national_casesreported_totalh1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_totalh1n1)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_courtesy)).setTypeface(screen.boldTypeface);
                ((TextView) screen.findViewById(R.id.lbl_flureport_more_info)).setTypeface(screen.boldTypeface);
                break;
            // Any other type, Unknown included, leaves the fonts unchanged.
            default:
                break;
        }
    }

    /**
     * Unless AdHelper reports ads as hidden, it adds one to impressionCount and loads an ad tagged
     * with the report's name. Otherwise it calls AdHelper.showUnavailable. The tag comes from
     * type.ordinal(), so only the four report types may be passed here.
     */
    private void showReport(ReportType type) {
        if (!AdHelper.isHidden(this)) {
            // A missing count starts from 0, and the incremented value is committed straight away.
            preferencesEditor.putInt("impressionCount", preferences.getInt("impressionCount", 0) + 1);
            preferencesEditor.commit();
            String adTag = reportTypeNames[type.ordinal()];
            adController = AdHelper.createController(this, reportDataSource, city, adTag);
            if (adController != null) {
                // With custom ads, the request also carries the page value the new controller
                // reports.
                if (AdHelper.useCustomAds) {
                    adController.load(AdHelper.createRequest(this, reportDataSource, adTag, adController.getAdPageValue()));
                } else {
                    adController.load(AdHelper.createRequest(this, reportDataSource, adTag));
                }
            }
        } else {
            AdHelper.showUnavailable(this);
        }
    }

    /**
     * Queries COUNT(_id) under the alias reportCount and reads it back by that name. It returns 0
     * when the cursor has no row or the count is SQL NULL. The cursor is closed in finally even if
     * reading fails.
     */
    static int countReports(ContentResolver r, Uri uri) {
        Cursor c = r.query(uri, new String[] { "COUNT( _id ) AS reportCount" }, null, null, null);
        try {
            int index = c.getColumnIndex("reportCount");
            if (c.moveToFirst() && !c.isNull(index)) return c.getInt(index);
        } finally {
            c.close();
        }

        return 0;
    }

    // Scrolls the UV chart so that the given period is centred on the screen.
    static void scrollToUvPeriod(ReportScreen screen, int period) {
        UVChart chart = (UVChart) screen.findViewById(R.id.hsv_chart_uv);
        if (chart != null) {
            // Scrolls by the period's left edge, minus half the screen width, plus half the period
            // width. Example: on a 480-pixel screen, a 60-pixel period whose left edge is at x 600
            // gives 600 - 240 + 30 = 390, which moves its centre from 630 to 240. A missing period
            // view leaves the chart where it is.
            int halfScreenWidth = screen.getWindowManager().getDefaultDisplay().getWidth() / 2;
            LinearLayout periodLayout = (LinearLayout) chart.findViewById(UVChart.getPeriodViewId(period));
            if (periodLayout != null) {
                int halfPeriodWidth = periodLayout.getWidth() / 2;
                int[] location = new int[2];
                // Screen coordinates already reflect the chart's current scroll, so the result is
                // a relative offset suited to smoothScrollBy.
                periodLayout.getLocationOnScreen(location);
                chart.smoothScrollBy(location[0] - halfScreenWidth + halfPeriodWidth, 0);
            }
        }
    }

    /**
     * Lets other classes in the package trigger the private showReport.
     */
    static void showReportFor(ReportScreen screen, ReportType type) {
        screen.showReport(type);
    }

    /**
     * True when the activity was opened with SKI_REPORT_DATA. onResume then skips city validation,
     * and the retained state keeps the ski report's city.
     */
    final boolean hasSkiReportData() {
        return (skiReportData != null);
    }

    /**
     * Creates one observer per data kind and registers each one for URIs built by appending the
     * city's row id, without descendant notification. Each call overwrites the observer fields, so
     * each call must be balanced by onPause, which unregisters and clears them. onResume calls it
     * once per resume. Without a city nothing is registered.
     */
    final void registerObservers() {
        if (city != null) {
            int cityId = city.getRowId();
            ContentResolver cr = this.getContentResolver();
            aqObserver = new AirQualityObserver(this, aqHandler);
            // The air quality observer is registered for two URIs, the observation contract and
            // the forecast table, so a change in either one notifies it.
            cr.registerContentObserver(ContentUris.withAppendedId(AirQualityContract.CONTENT_URI, cityId), false, aqObserver);
            cr.registerContentObserver(ContentUris.withAppendedId(AqFxTable.CONTENT_URI, cityId), false, aqObserver);
    
            fluObserver = new FluObserver(this, fluHandler);
            cr.registerContentObserver(ContentUris.withAppendedId(FluContract.CONTENT_URI, cityId), false, fluObserver);
    
            uvObserver = new UvObserver(this, uvHandler);
            cr.registerContentObserver(ContentUris.withAppendedId(PollenContract.CONTENT_URI, cityId), false, uvObserver);

            pollenObserver = new PollenObserver(this, pollenHandler);
            cr.registerContentObserver(ContentUris.withAppendedId(FluReportTable.CONTENT_URI, cityId), false, pollenObserver);

            sporeObserver = new SporeObserver(this, sporeHandler);
            cr.registerContentObserver(ContentUris.withAppendedId(ObservationContract.CONTENT_URI, cityId), false, sporeObserver);
        }
    }

    /**
     * Passes a UvPeriodScroller for the period to the chart's runAfterLayout instead of scrolling
     * immediately. scrollToUvPeriod reads widths and screen positions, which are only meaningful
     * once the chart is laid out. The chart is used without a null check here, so the UV layout
     * must be present.
     */
    static void scheduleScrollToUvPeriod(ReportScreen screen, int period) {
        UVChart chart = (UVChart) screen.findViewById(R.id.hsv_chart_uv);
        chart.runAfterLayout(new UvPeriodScroller(screen, period, chart));
    }

    /**
     * Rebuilds the pollen layout from pollenReport, pollenSources and sporeReport. It sets the
     * issue time and legend, adds one inflated row per source, then fills the spore panel. An
     * exception stops the update at that point and leaves the remaining views unchanged.
     */
    static void updatePollenReport(ReportScreen screen) {
        Resources resources = screen.getResources();
        LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One formatter serves both the pollen and the spore issue times.
        SimpleDateFormat format = new SimpleDateFormat(dateTimePatterns[screen.languageIndex]);
        LinearLayout sourcesLayout = (LinearLayout) screen.findViewById(R.id.ll_pollen_report_sources);
        try {
            // Without a report, the issue line shows the no-pollen message and the legend is
            // hidden. Source rows are still rebuilt below.
            if (screen.pollenReport != null) {
                Date issuedDate = screen.pollenReport.getIssuedDate();
                screen.findViewById(R.id.ll_pollen_legend).setVisibility(View.VISIBLE);
                ((TextView) screen.findViewById(R.id.tv_pollen_report_issued))
                        .setText(issuedDate != null ? format.format(issuedDate)
                        : resources.getString(R.string.not_available));
            } else {
                ((TextView) screen.findViewById(R.id.tv_pollen_report_issued))
                        .setText(R.string.pollen_no_pollen_forecasted);
                ((LinearLayout) screen.findViewById(R.id.ll_pollen_legend)).setVisibility(View.GONE);
            }
            // Rows are removed first so that repeated updates do not append duplicates. A null
            // pollenSources leaves the container empty.
            sourcesLayout.removeAllViews();
            if (screen.pollenSources != null) {
                int length = screen.pollenSources.length;
                for (int i = 0; i < length; i++) {
                    RelativeLayout sourceLayout = (RelativeLayout) inflater.inflate(R.layout.pollen_source, null);
                    sourcesLayout.addView(sourceLayout);
                    PollenReport2 source = screen.pollenSources[i];
                    LinearLayout backgroundLayout = (LinearLayout) sourceLayout.findViewById(R.id.ll_pollen_report_source_background);
                    TextView valueTextView = (TextView) sourceLayout.findViewById(R.id.tv_pollen_report_source_value);
                    // Inflated rows do not pass through applyReportTypefaces, so each row gets its
                    // fonts here.
                    valueTextView.setTypeface(screen.boldTypeface);
                    TextView typeNameTextView = (TextView) sourceLayout.findViewById(R.id.tv_pollen_report_source_type_name);
                    typeNameTextView.setTypeface(screen.boldTypeface);
                    // Each row's background comes from the source itself.
                    backgroundLayout.setBackgroundResource(source.getBackgroundResource());
                    // A level of 4 always shows not_available, even when a value is present. At
                    // any other level, a null value also shows not_available.
                    if (source.getLevel().intValue() == 4) {
                        valueTextView.setText(R.string.not_available);
                    } else {
                        Integer value = source.getValue();
                        valueTextView.setText(value != null ? value.toString()
                                : resources.getString(R.string.not_available));
                    }
                    // The type name is resolved through Resources, so it follows the app's current
                    // strings.
                    typeNameTextView.setText(source.getTypeName(resources));
                }
            }
            // The spore panel is visible only when a spore report exists. Its name and value are
            // shown as the report gives them.
            if (screen.sporeReport != null) {
                Date issuedDate = screen.sporeReport.getIssuedDate();
                ((TextView) screen.findViewById(R.id.tv_spore_issued))
                        .setText(issuedDate != null ? format.format(issuedDate)
                        : resources.getString(R.string.not_available));
                screen.findViewById(R.id.rl_spore_forecast).setVisibility(View.VISIBLE);
                screen.findViewById(R.id.rl_spore_forecast_background)
                        .setBackgroundResource(screen.sporeReport.getBackgroundResource());
                ((TextView) screen.findViewById(R.id.tv_spore_name)).setText(screen.sporeReport.getName());
                ((TextView) screen.findViewById(R.id.tv_spore_value)).setText(screen.sporeReport.getValue());
            } else {
                screen.findViewById(R.id.rl_spore_forecast).setVisibility(View.GONE);
            }
        } catch (Exception e) {}
    }

    /**
     * Shows the current air quality reading in one of two modes. AQI mode, used when the
     * observation names a main pollutant, adds a provincial legend for QC, ON or AB. AQHI mode
     * adds at-risk and general advice, the AQHI legend and the logo_health_canada drawable. An
     * exception stops the update and leaves the remaining views unchanged.
     */
    static void updateAirQualityObservation(ReportScreen screen) {
        Resources resources = screen.getResources();
        LinearLayout observationLayout = (LinearLayout) screen.findViewById(R.id.ll_aqreport_observation);
        LinearLayout aqiLayout = (LinearLayout) screen.findViewById(R.id.ll_aqireport_observation_aqi);
        LinearLayout aqhiLayout = (LinearLayout) screen.findViewById(R.id.ll_aqireport_observation_aqhi);
        LinearLayout albertaLegend = (LinearLayout) screen.findViewById(R.id.ll_aqlegend_alberta);
        LinearLayout ontarioLegend = (LinearLayout) screen.findViewById(R.id.ll_aqlegend_ontario);
        LinearLayout quebecLegend = (LinearLayout) screen.findViewById(R.id.ll_aqlegend_quebec);
        LinearLayout aqhiLegend = (LinearLayout) screen.findViewById(R.id.ll_aqlegend_aqhi);
        ImageView logoView = (ImageView) screen.findViewById(R.id.iv_aq_logo);
        try {
            // All legends and the logo start hidden, so after each call only the ones chosen below
            // are visible.
            albertaLegend.setVisibility(View.GONE);
            ontarioLegend.setVisibility(View.GONE);
            quebecLegend.setVisibility(View.GONE);
            aqhiLegend.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            if (screen.airQualityObservation != null) {
                Date issuedDate = screen.airQualityObservation.getIssuedDate();
                Integer index = screen.airQualityObservation.getIndex();
                SimpleDateFormat format = new SimpleDateFormat(dateTimePatterns[screen.languageIndex]);
                ((TextView) screen.findViewById(R.id.tv_aqreport_observation_issued))
                        .setText(issuedDate != null ? format.format(issuedDate)
                        : resources.getString(R.string.not_available));
                // A null or negative index shows not_available on a grey background, blanks the
                // lookup and hides the description block.
                if (index != null && index.intValue() >= 0) {
                    ((TextView) observationLayout.findViewById(R.id.tv_aqreport_observation)).setText(index.toString());
                    // The colour and lookup text depend on the city's country and province codes
                    // as well as on the reading.
                    observationLayout.setBackgroundColor(screen.airQualityObservation.getColor(
                            screen.city.getCountryCode(), screen.city.getProvinceCode(), resources));
                    ((TextView) observationLayout.findViewById(R.id.tv_aqreport_observation_lookup))
                            .setText(screen.airQualityObservation.getLookup(
                                    screen.city.getCountryCode(), screen.city.getProvinceCode(), false));
                    screen.findViewById(R.id.ll_aqireport_observation_desc).setVisibility(View.VISIBLE);
                } else {
                    screen.findViewById(R.id.ll_aqireport_observation_desc).setVisibility(View.GONE);
                    ((TextView) observationLayout.findViewById(R.id.tv_aqreport_observation)).setText(R.string.not_available);
                    observationLayout.setBackgroundColor(resources.getColor(android.R.color.darker_gray));
                    ((TextView) observationLayout.findViewById(R.id.tv_aqreport_observation_lookup)).setText("");
                }
                // A main pollutant selects AQI mode. Without one the observation is shown as AQHI.
                if (screen.airQualityObservation.getMainPollutant() != null) {
                    ((TextView) screen.findViewById(R.id.lbl_aqreport_observation)).setText(R.string.LabelCurrentAQIIndex);
                    aqiLayout.setVisibility(View.VISIBLE);
                    aqhiLayout.setVisibility(View.GONE);
                    String countryCode = screen.city.getCountryCode();
                    String provinceCode = screen.city.getProvinceCode();
                    // Legends exist only for Canadian cities in QC, ON or AB, matched without
                    // regard to case. Any other province or country shows the pollutant
                    // description with no legend and no logo.
                    if (countryCode != null && countryCode.equalsIgnoreCase("CA")) {
                        if (provinceCode != null && provinceCode.equalsIgnoreCase("QC")) {
                            quebecLegend.setVisibility(View.VISIBLE);
                            logoView.setVisibility(View.VISIBLE);
                            // Quebec uses the Montreal logo when any region in regionList has an
                            // id in MONTREAL_REGIONS, and the Quebec logo otherwise. An empty list
                            // gives the Quebec logo.
                            boolean montrealFound = false;
                            for (int i = 0; i < screen.regionList.size(); i++) {
                                // A non-null lookup result counts as a match and ends the search.
                                if (AirQualityContract.MONTREAL_REGIONS.get(((Region) screen.regionList.get(i)).getId()) != null) {
                                    logoView.setBackgroundResource(R.drawable.logo_aq_montreal);
                                    montrealFound = true;
                                    break;
                                }
                            }
                            if (!montrealFound) {
                                logoView.setBackgroundResource(R.drawable.logo_aq_quebec);
                            }
                        } else if (provinceCode != null && provinceCode.equalsIgnoreCase("ON")) {
                            ontarioLegend.setVisibility(View.VISIBLE);
                            logoView.setVisibility(View.GONE);
                        } else if (provinceCode != null && provinceCode.equalsIgnoreCase("AB")) {
                            albertaLegend.setVisibility(View.VISIBLE);
                            logoView.setVisibility(View.GONE);
                        }
                    }
                    ((TextView) aqiLayout.findViewById(R.id.tv_aqireport_observation_main_polluant_desc))
                            .setText(((Integer) PollutantTable.DESCRIPTION_IDS.get(
                                    screen.airQualityObservation.getMainPollutant())).intValue());
                } else {
                    ((TextView) screen.findViewById(R.id.lbl_aqreport_observation)).setText(R.string.LabelCurrentAQHIReading);
                    // AQHI advice bands by index are: below 4 low, 4 to 6 moderate, 7 to 10 high,
                    // and 11 and above very high. Example: a reading of 7 selects the high at-risk
                    // text and the high general text. Both lookups read the same getIndex value,
                    // so the two texts always come from the same band.
                    TextView atRiskTextView = (TextView) aqhiLayout.findViewById(R.id.tv_aqireport_observation_aqhi_atrisk);
                    Integer atRiskIndex = screen.airQualityObservation.getIndex();
                    atRiskTextView.setText(atRiskIndex.intValue() < 4
                            ? R.string.LabelLowAtRiskContent
                            : atRiskIndex.intValue() < 7
                            ? R.string.LabelModerateAtRiskContent
                            : atRiskIndex.intValue() < 11 ? R.string.LabelHighAtRiskContent
                            : R.string.LabelVeryHighAtRiskContent);
                    TextView generalTextView = (TextView) aqhiLayout.findViewById(R.id.tv_aqireport_observation_aqhi_generalatrisk);
                    Integer generalIndex = screen.airQualityObservation.getIndex();
                    generalTextView.setText(generalIndex.intValue() < 4
                            ? R.string.LabelLowGeneralRiskContent
                            : generalIndex.intValue() < 7
                            ? R.string.LabelModerateGeneralRiskContent
                            : generalIndex.intValue() < 11
                            ? R.string.LabelHighGeneralRiskContent
                            : R.string.LabelVeryHighGeneralRiskContent);
                    // In AQHI mode the logo is always shown, whereas in AQI mode only Quebec shows
                    // one.
                    aqhiLegend.setVisibility(View.VISIBLE);
                    aqiLayout.setVisibility(View.GONE);
                    aqhiLayout.setVisibility(View.VISIBLE);
                    logoView.setVisibility(View.VISIBLE);
                    logoView.setBackgroundResource(R.drawable.logo_health_canada);
                }
            } else {
                // With no observation, both detail blocks and the description are hidden and the
                // reading is greyed out.
                aqiLayout.setVisibility(View.GONE);
                aqhiLayout.setVisibility(View.GONE);
                screen.findViewById(R.id.ll_aqireport_observation_desc).setVisibility(View.GONE);
                ((TextView) screen.findViewById(R.id.tv_aqreport_observation_issued)).setText(R.string.not_available);
                ((TextView) observationLayout.findViewById(R.id.tv_aqreport_observation)).setText(R.string.not_available);
                observationLayout.setBackgroundColor(resources.getColor(android.R.color.darker_gray));
                ((TextView) observationLayout.findViewById(R.id.tv_aqreport_observation_lookup)).setText("");
            }
        } catch (Exception e) {}
    }

    /**
     * Shows the forecast issue time and up to three AQHI periods in the fixed rows period1 to
     * period3, hiding the rows that have no period. With no periods at all, the forecast section,
     * level bar and level descriptions are hidden and the messages button gets the btn_add_compare
     * icon. An exception stops the update and leaves the remaining views unchanged.
     */
    static void updateAirQualityForecast(ReportScreen screen) {
        int i = 0;
        Resources resources = screen.getResources();
        try {
            // The issue time is set whenever a forecast exists, even when aqhiForecastPeriods is
            // null.
            if (screen.airQualityForecast != null) {
                Date issuedDate = screen.airQualityForecast.getIssuedDate();
                SimpleDateFormat format = new SimpleDateFormat(dateTimePatterns[screen.languageIndex]);
                ((TextView) screen.findViewById(R.id.tv_aqreport_forecast_issued))
                        .setText(issuedDate != null ? format.format(issuedDate)
                        : resources.getString(R.string.not_available));
            }
            if (screen.aqhiForecastPeriods != null) {
                screen.findViewById(R.id.ll_aqreport_forecast).setVisibility(View.VISIBLE);
                screen.findViewById(R.id.rl_aq_aqhi_level_bar).setVisibility(View.VISIBLE);
                // The level descriptions start hidden every time periods are shown.
                screen.findViewById(R.id.ll_aq_aqhi_level_desc).setVisibility(View.GONE);
                // Exactly three slots are visited whatever the array's length. Slots past its end
                // get a null period, so their rows are hidden rather than keeping old content.
                for (; i < 3; i++) {
                    AqhiForecastPeriod period;
                    if (i < screen.aqhiForecastPeriods.length) {
                        period = screen.aqhiForecastPeriods[i];
                    } else {
                        period = null;
                    }
                    View periodView;
                    // Slot i maps to row period1, period2 or period3. The default branch cannot be
                    // reached while i stays below 3.
                    switch (i) {
                        case 0:
                            periodView = screen.findViewById(R.id.aq_aqhi_forecast_period1);
                            break;
                        case 1:
                            periodView = screen.findViewById(R.id.aq_aqhi_forecast_period2);
                            break;
                        case 2:
                            periodView = screen.findViewById(R.id.aq_aqhi_forecast_period3);
                            break;
                        default:
                            periodView = null;
                            break;
                    }
                    if (periodView != null) {
                        // A null period, a null value or a negative value hides the row.
                        if (period != null && period.getValue() != null && period.getValue().intValue() >= 0) {
                            Integer value = period.getValue();
                            periodView.setVisibility(View.VISIBLE);
                            Date startDate = period.getStartDate();
                            Date endDate = period.getEndDate();
                            // Day names follow the device's default locale, not languageIndex.
                            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
                            // A period ending at 22h is the night of the previous day.
                            if (screen.languageIndex == 0 && endDate.getHours() == 22) {
                                // 86400000 ms is one day. Moving the start back by one day makes
                                // the label name the evening the night begins. With languageIndex
                                // 0 the night label comes before the day name, and in the other
                                // language after it.
                                startDate.setTime(startDate.getTime() - 86400000L);
                                ((TextView) periodView.findViewById(R.id.tv_aqreport_fx_period_name))
                                        .setText(new StringBuilder(String.valueOf(resources.getString(R.string.LabelAQHINight)))
                                        .append(" ").append(dayFormat.format(startDate)).toString());
                            } else if (endDate.getHours() == 22) {
                                startDate.setTime(startDate.getTime() - 86400000L);
                                ((TextView) periodView.findViewById(R.id.tv_aqreport_fx_period_name))
                                        .setText(new StringBuilder(String.valueOf(dayFormat.format(startDate))).append(" ")
                                        .append(resources.getString(R.string.LabelAQHINight)).toString());
                            } else {
                                ((TextView) periodView.findViewById(R.id.tv_aqreport_fx_period_name))
                                        .setText(dayFormat.format(startDate));
                            }
                            ((TextView) periodView.findViewById(R.id.tv_aqreport_fx_period_value)).setText(value.toString());
                            ((TextView) periodView.findViewById(R.id.tv_aqreport_fx_period_lookup))
                                    .setText(WeatherUtils.getAqhiLookup(value));
                            ((LinearLayout) periodView.findViewById(R.id.ll_aqreport_fx_period_background))
                                    .setBackgroundColor(WeatherUtils.getAqhiColor(resources, value));
                        } else {
                            periodView.setVisibility(View.GONE);
                        }
                    }
                }
                // Returning here skips the hiding steps below, which apply only when there are no
                // periods.
                return;
            }
            screen.findViewById(R.id.ll_aqreport_forecast).setVisibility(View.GONE);
            screen.findViewById(R.id.rl_aq_aqhi_level_bar).setVisibility(View.GONE);
            screen.findViewById(R.id.ll_aq_aqhi_level_desc).setVisibility(View.GONE);
            ((Button) screen.findViewById(R.id.btn_aq_show_aqhi_messages))
                    .setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.btn_add_compare),
                    null, null, null);
        } catch (Exception e) {}
    }

    /**
     * Shows the latest UV observation: issue time, index, and the legend and colour from
     * WeatherUtils. When the observation is missing or its index is null or negative, it shows
     * not_available on grey. An exception stops the update and leaves the remaining views
     * unchanged.
     */
    static void updateUvObservation(ReportScreen screen) {
        Resources resources = screen.getResources();
        LinearLayout observationLayout = (LinearLayout) screen.findViewById(R.id.ll_uvreport_observation);
        try {
            if (screen.uvObservation != null) {
                Date issuedDate = screen.uvObservation.getIssuedDate();
                Integer index = screen.uvObservation.getIndex();
                SimpleDateFormat format = new SimpleDateFormat(dateTimePatterns[screen.languageIndex]);
                ((TextView) screen.findViewById(R.id.tv_uvreport_observation_issued))
                        .setText(issuedDate != null ? format.format(issuedDate)
                        : resources.getString(R.string.not_available));
                if (index != null && index.intValue() >= 0) {
                    ((TextView) observationLayout.findViewById(R.id.tv_uvreport_observation)).setText(index.toString());
                    ((TextView) observationLayout.findViewById(R.id.tv_uvreport_observation_legend))
                            .setText(WeatherUtils.getUvLegend(screen, index));
                    observationLayout.setBackgroundColor(WeatherUtils.getUvColor(screen, index));
                } else {
                    ((TextView) observationLayout.findViewById(R.id.tv_uvreport_observation)).setText(R.string.not_available);
                    ((TextView) observationLayout.findViewById(R.id.tv_uvreport_observation_legend)).setText("");
                    observationLayout.setBackgroundColor(resources.getColor(android.R.color.darker_gray));
                }
            } else {
                ((TextView) screen.findViewById(R.id.tv_uvreport_observation_issued)).setText(R.string.not_available);
                ((TextView) observationLayout.findViewById(R.id.tv_uvreport_observation)).setText(R.string.not_available);
                ((TextView) observationLayout.findViewById(R.id.tv_uvreport_observation_legend)).setText("");
                observationLayout.setBackgroundColor(resources.getColor(android.R.color.darker_gray));
            }
        } catch (Exception e) {}
    }

    /**
     * Applies the same rules as updateUvObservation to uvForecast and the forecast block.
     */
    static void updateUvForecast(ReportScreen screen) {
        Resources resources = screen.getResources();
        LinearLayout forecastLayout = (LinearLayout) screen.findViewById(R.id.ll_uvreport_forecast);
        try {
            if (screen.uvForecast != null) {
                Date issuedDate = screen.uvForecast.getIssuedDate();
                Integer index = screen.uvForecast.getIndex();
                SimpleDateFormat format = new SimpleDateFormat(dateTimePatterns[screen.languageIndex]);
                ((TextView) screen.findViewById(R.id.tv_uvreport_forecast_issued))
                        .setText(issuedDate != null ? format.format(issuedDate)
                        : resources.getString(R.string.not_available));
                if (index != null && index.intValue() >= 0) {
                    ((TextView) forecastLayout.findViewById(R.id.tv_uvreport_forecast)).setText(index.toString());
                    ((TextView) forecastLayout.findViewById(R.id.tv_uvreport_forecast_legend))
                            .setText(WeatherUtils.getUvLegend(screen, index));
                    forecastLayout.setBackgroundColor(WeatherUtils.getUvColor(screen, index));
                } else {
                    ((TextView) forecastLayout.findViewById(R.id.tv_uvreport_forecast)).setText(R.string.not_available);
                    ((TextView) forecastLayout.findViewById(R.id.tv_uvreport_forecast_legend)).setText("");
                    forecastLayout.setBackgroundColor(resources.getColor(android.R.color.darker_gray));
                }
            } else {
                ((TextView) screen.findViewById(R.id.tv_uvreport_forecast_issued)).setText(R.string.not_available);
                ((TextView) forecastLayout.findViewById(R.id.tv_uvreport_forecast)).setText(R.string.not_available);
                ((TextView) forecastLayout.findViewById(R.id.tv_uvreport_forecast_legend)).setText("");
                forecastLayout.setBackgroundColor(resources.getColor(android.R.color.darker_gray));
            }
        } catch (Exception e) {}
    }

    /**
     * Copies each entry's value into a Double array of the same length, keeping null entries as
     * null at their positions. This keeps chart periods aligned with the groups of four that
     * getPeriodUvIndex reads. With no data the chart is cleared. It does nothing when the UV
     * layout is absent.
     */
    static void updateUvChart(ReportScreen screen) {
        UVChart chart = (UVChart) screen.findViewById(R.id.hsv_chart_uv);
        if (chart != null) {
            if (screen.uvIndexes != null) {
                int length = screen.uvIndexes.length;
                Double[] values = new Double[length];
                for (int i = 0; i < length; i++) {
                    values[i] = screen.uvIndexes[i] != null ? screen.uvIndexes[i].getValue() : null;
                }
                chart.setValues(values);
                return;
            }
            chart.clearValues();
        }
    }

    /**
     * Fills the local, provincial and national flu sections. The local section comes from
     * fluReport. The provincial and national sections share its issue time, period text and season
     * span, and take their case counts from fluRegions. An exception stops the update and leaves
     * the remaining views unchanged.
     */
    static void updateFluReport(ReportScreen screen) {
        Resources resources = screen.getResources();
        // The report timestamp is converted with WeatherUtils.toDate. Without a report or a
        // timestamp, all three issue lines show not_available.
        Long timestamp = screen.fluReport != null ? screen.fluReport.getTimestamp() : null;
        Date issuedDate = timestamp != null ? WeatherUtils.toDate(timestamp.longValue()) : null;
        // The formatter and both fallback strings are prepared before the try so the shared
        // sections can use them even when there is no report.
        SimpleDateFormat format = new SimpleDateFormat(dateTimePatterns[screen.languageIndex]);
        String period = resources.getString(R.string.not_available);
        String seasonPeriod = resources.getString(R.string.not_available);
        try {
            if (screen.fluReport != null) {
                FluLevel level = screen.fluReport.getLevel();
                // Every level uses the same flu_localized colour for the title, the period
                // background and the level text.
                int color = resources.getColor(R.color.flu_localized);
                Integer week = screen.fluReport.getWeek();
                Date startDate = screen.fluReport.getStartDate();
                Date endDate = screen.fluReport.getEndDate();
                SimpleDateFormat dateFormat = new SimpleDateFormat(datePatterns[screen.languageIndex]);
                SimpleDateFormat shortDateFormat = new SimpleDateFormat(shortDatePatterns[screen.languageIndex]);
                period = resources.getString(R.string.not_available);
                // The period reads: short start, a dash, the full end, then the week label and
                // number in parentheses. It stays not_available unless start, end and week are all
                // present.
                if (startDate != null && endDate != null && week != null) {
                    if (startDate != null) {
                        period = shortDateFormat.format(startDate);
                    }
                    String range = new StringBuilder(String.valueOf(period)).append(" - ")
                            .append(endDate != null ? dateFormat.format(endDate)
                            : resources.getString(R.string.not_available)).toString();
                    period = new StringBuilder(String.valueOf(range)).append(" (")
                            .append(resources.getString(R.string.flu_week)).append(" ")
                            .append(week != null ? week.toString()
                            : resources.getString(R.string.not_available)).append(")")
                            .toString();
                }
                // Date.getYear counts from 1900. So getYear()+1899 is the year before the end
                // date's year, and getYear()+1900 is that year itself, and the span reads previous
                // year - end year. It stays not_available when the end date is null.
                seasonPeriod = endDate != null
                        ? new StringBuilder(String.valueOf(endDate.getYear() + 1899)).append(" - ")
                        .append(endDate.getYear() + 1900).toString() : seasonPeriod;
                ((TextView) screen.findViewById(R.id.lbl_flureport_observation_title)).setTextColor(color);
                TextView titleTextView = (TextView) screen.findViewById(R.id.tv_flureport_observation_title);
                titleTextView.setTextColor(color);
                // Both branches show the city's name in the current language. Only the colour
                // tells a loaded report apart from the grey no-data state.
                titleTextView.setText(screen.city != null ? screen.city.getNameForLanguage(screen.languageIndex)
                        : resources.getString(R.string.not_available));
                ((TextView) screen.findViewById(R.id.tv_flureport_observation_issued))
                        .setText(issuedDate != null ? format.format(issuedDate)
                        : resources.getString(R.string.not_available));
                TextView periodTextView = (TextView) screen.findViewById(R.id.tv_flureport_observation_period);
                periodTextView.setBackgroundColor(color);
                periodTextView.setText(period);
                TextView levelTextView = (TextView) screen.findViewById(R.id.tv_flureport_observation);
                levelTextView.setTextColor(color);
                // FluLevel.Unknown shows not_available and hides the level description.
                levelTextView.setText(level != FluLevel.Unknown ? level.getNameId() : R.string.not_available);
                TextView descriptionTextView = (TextView) screen.findViewById(R.id.tv_flureport_leveldescription);
                descriptionTextView.setText(level != FluLevel.Unknown ? level.getDescriptionId() : R.string.not_available);
                descriptionTextView.setVisibility(level != FluLevel.Unknown ? View.VISIBLE : View.GONE);
            } else {
                ((TextView) screen.findViewById(R.id.lbl_flureport_observation_title))
                        .setTextColor(resources.getColor(android.R.color.darker_gray));
                TextView titleTextView = (TextView) screen.findViewById(R.id.tv_flureport_observation_title);
                titleTextView.setTextColor(resources.getColor(android.R.color.darker_gray));
                titleTextView.setText(screen.city != null ? screen.city.getNameForLanguage(screen.languageIndex)
                        : resources.getString(R.string.not_available));
                ((TextView) screen.findViewById(R.id.tv_flureport_observation_issued)).setText(R.string.not_available);
                TextView periodTextView = (TextView) screen.findViewById(R.id.tv_flureport_observation_period);
                periodTextView.setBackgroundColor(resources.getColor(android.R.color.darker_gray));
                periodTextView.setText(R.string.not_available);
                TextView levelTextView = (TextView) screen.findViewById(R.id.tv_flureport_observation);
                levelTextView.setTextColor(resources.getColor(android.R.color.darker_gray));
                levelTextView.setText(R.string.not_available);
                TextView descriptionTextView = (TextView) screen.findViewById(R.id.tv_flureport_leveldescription);
                descriptionTextView.setText(R.string.not_available);
                descriptionTextView.setVisibility(View.GONE);
            }
            ((TextView) screen.findViewById(R.id.tv_flureport_provincial_issued))
                    .setText(issuedDate != null ? format.format(issuedDate)
                    : resources.getString(R.string.not_available));
            ((TextView) screen.findViewById(R.id.tv_flureport_provincial_period)).setText(period);
            ((TextView) screen.findViewById(R.id.tv_flureport_provincial_totalperiod)).setText(seasonPeriod);
            ((TextView) screen.findViewById(R.id.tv_flureport_national_issued))
                    .setText(issuedDate != null ? format.format(issuedDate)
                    : resources.getString(R.string.not_available));
            ((TextView) screen.findViewById(R.id.tv_flureport_national_period)).setText(period);
            ((TextView) screen.findViewById(R.id.tv_flureport_national_totalperiod)).setText(seasonPeriod);
            // Flags record which fields the loop fills. Afterwards every unfilled field is reset
            // to not_available, and the provincial title to the generic label, so values from an
            // earlier update never remain.
            boolean provincialFound = false;
            boolean provincialFluFound = false;
            boolean provincialH1n1Found = false;
            boolean nationalFluFound = false;
            boolean nationalH1n1Found = false;
            if (screen.fluRegions != null) {
                int length = screen.fluRegions.length;
                for (int i = 0; i < length; i++) {
                    FluRegion region = screen.fluRegions[i];
                    // Null regions and null region codes are skipped. When several entries match
                    // the same field, the later entry's numbers are the ones shown.
                    if (region != null) {
                        FluType type = region.getType();
                        String regionCode = region.getRegionCode();
                        if (regionCode != null) {
                            // Region code Canada, compared without regard to case, is national.
                            // Any other code counts only when it equals the city's province code,
                            // also compared without regard to case.
                            if (!regionCode.equalsIgnoreCase("Canada")) {
                                if (regionCode.equalsIgnoreCase(screen.city.getProvinceCode())) {
                                    provincialFound = true;
                                    String provinceName = screen.city.getProvinceNameForLanguage(screen.languageIndex);
                                    TextView titleTextView = (TextView) screen.findViewById(R.id.tv_flureport_provincial_title);
                                    if (provinceName == null) {
                                        // Falls back to the generic provincial label when the
                                        // province has no name in this language.
                                        provinceName = resources.getString(R.string.flu_provincial);
                                    }
                                    titleTextView.setText(provinceName);
                                    // Only Flu and H1N1 entries fill numbers. A matching
                                    // provincial entry of another type still sets provincialFound,
                                    // so the province name stays as the title.
                                    if (type == FluType.Flu) {
                                        Integer cases = region.getPeriodCases();
                                        ((TextView) screen.findViewById(R.id.tv_flureport_provincial_flu))
                                                .setText(cases != null ? cases.toString()
                                                : resources.getString(R.string.not_available));
                                        Integer total = region.getSeasonTotal();
                                        ((TextView) screen.findViewById(R.id.tv_flureport_provincial_totalflu))
                                                .setText(total != null ? total.toString()
                                                : resources.getString(R.string.not_available));
                                        provincialFluFound = true;
                                        provincialFound = true;
                                    } else if (type == FluType.H1N1) {
                                        Integer cases = region.getPeriodCases();
                                        ((TextView) screen.findViewById(R.id.tv_flureport_provincial_h1n1))
                                                .setText(cases != null ? cases.toString()
                                                : resources.getString(R.string.not_available));
                                        Integer total = region.getSeasonTotal();
                                        ((TextView) screen.findViewById(R.id.tv_flureport_provincial_totalh1n1))
                                                .setText(total != null ? total.toString()
                                                : resources.getString(R.string.not_available));
                                        provincialFound = true;
                                        provincialH1n1Found = true;
                                    }
                                }
                            } else if (type == FluType.Flu) {
                                Integer cases = region.getPeriodCases();
                                ((TextView) screen.findViewById(R.id.tv_flureport_national_flu))
                                        .setText(cases != null ? cases.toString()
                                        : resources.getString(R.string.not_available));
                                Integer total = region.getSeasonTotal();
                                ((TextView) screen.findViewById(R.id.tv_flureport_national_totalflu))
                                        .setText(total != null ? total.toString()
                                        : resources.getString(R.string.not_available));
                                nationalFluFound = true;
                            } else if (type == FluType.H1N1) {
                                nationalH1n1Found = true;
                                Integer cases = region.getPeriodCases();
                                ((TextView) screen.findViewById(R.id.tv_flureport_national_h1n1))
                                        .setText(cases != null ? cases.toString()
                                        : resources.getString(R.string.not_available));
                                Integer total = region.getSeasonTotal();
                                ((TextView) screen.findViewById(R.id.tv_flureport_national_totalh1n1))
                                        .setText(total != null ? total.toString()
                                        : resources.getString(R.string.not_available));
                            }
                        }
                    }
                }
            }
            if (!provincialFound) {
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_title)).setText(R.string.flu_provincial);
            }
            if (!provincialFluFound) {
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_flu)).setText(R.string.not_available);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_totalflu)).setText(R.string.not_available);
            }
            if (!provincialH1n1Found) {
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_h1n1)).setText(R.string.not_available);
                ((TextView) screen.findViewById(R.id.tv_flureport_provincial_totalh1n1)).setText(R.string.not_available);
            }
            if (!nationalFluFound) {
                ((TextView) screen.findViewById(R.id.tv_flureport_national_flu)).setText(R.string.not_available);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_totalflu)).setText(R.string.not_available);
            }
            if (!nationalH1n1Found) {
                ((TextView) screen.findViewById(R.id.tv_flureport_national_h1n1)).setText(R.string.not_available);
                ((TextView) screen.findViewById(R.id.tv_flureport_national_totalh1n1)).setText(R.string.not_available);
            }
        } catch (Exception e) {}
    }

    /**
     * When the intent carries a REPORT_TYPE other than Unknown, the activity simply finishes and
     * keeps whatever result is already set. Otherwise it sets RESULT_OK before the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        final Bundle extras = getIntent().getExtras();
        final ReportType selectedReportType = extras != null 
                ? ReportType.fromIndex(
                        extras.getInt("REPORT_TYPE", ReportType.Unknown.ordinal()))
                : ReportType.Unknown;

        if (selectedReportType != ReportType.Unknown) {
            finish();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView. Requesting it after content
        // is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Non-null only when the activity is recreated after a configuration change.
        final RetainedState state = (RetainedState)getLastNonConfigurationInstance();
        // fra and fre are the ISO 639-2 codes for French, so French gets index 0 and every other
        // language gets index 1.
        languageIndex = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1;
        // When the language changed across the configuration change, StartupScreen is started
        // again with the retained city and the activities above it are cleared.
        if (state != null && state.getLanguageIndex() != languageIndex) {
            Intent intent = new Intent(this, StartupScreen.class);
            final City city = state.getCity();
            if (city != null) {
                intent.putExtra("CITY", city);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            this.finish();
        }
        this.setContentView(R.layout.report_screen);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both extras are optional, and city stays null when CITY is missing.
            city = (City)extras.getParcelable("CITY");
            skiReportData = (SkiReportData)extras.getParcelable("SKI_REPORT_DATA");
        }
        // RESULT_CANCELED is the default result. onBackPressed and onResume replace it with
        // RESULT_OK in specific cases.
        this.setResult(Activity.RESULT_CANCELED);
        this.preferences = this.getSharedPreferences(
                this.getResources().getString(R.string.weather_eye_android_preferences_name), 0);
        this.preferencesEditor = this.preferences.edit();
        // Fonts are created from the app's assets once and shared by every view this activity
        // styles.
        boldTypeface = Typeface.createFromAsset(this.getAssets(), "HelveticaNeueLTStd-Bd.otf");
        romanTypeface = Typeface.createFromAsset(this.getAssets(), "HelveticaNeueLTStd-Roman.otf");

        ((Button)findViewById(R.id.btn_header_dash)).setOnClickListener(dashboardClickListener);
        ((Button)findViewById(R.id.btn_option_screen)).setOnClickListener(optionsClickListener);
        
        reportDataSource = ForecastLoader.create(languageIndex, this);
        
        this.regionList = new ArrayList();
        
        reportSwitcher = (ViewSwitcher)findViewById(R.id.report_switcher);

        reportTypeGroup = (RadioGroup)findViewById(R.id.rg_report_type);
        // Child i of the group is tagged with ReportType.fromIndex(i), and onResume reads the tag
        // of the checked button. The radio children must therefore stay in ordinal order.
        for (int i = 0, count = reportTypeGroup.getChildCount(); i < count; i++) {
            final CompoundButton button = (CompoundButton)reportTypeGroup.getChildAt(i);
            button.setTag(ReportType.fromIndex(i));
            button.setTypeface(this.boldTypeface);
        }

        ReportType selectedReportType = ReportType.Unknown;
        if (extras != null) {
            final int reportTypeCode = extras.getInt("REPORT_TYPE", ReportType.Unknown.ordinal());
            selectedReportType = ReportType.fromIndex(reportTypeCode);
            // A direct report request preselects its button and shows the close button. The button
            // is found through reportTypeButtonIds by ordinal, so the type must be one of the four
            // with a button.
            if (selectedReportType != ReportType.Unknown) {
                reportTypeGroup.check(reportTypeButtonIds[selectedReportType.ordinal()]);

                final Button closeButton = (Button)findViewById(R.id.btn_header_close);
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this.closeClickListener);
            }
        }

        TextView cityNameTextView = (TextView)findViewById(R.id.txt_city_name);
        cityNameTextView.setTypeface(this.boldTypeface);
        // Without a city, the header shows not_available and the city-specific setup below is
        // skipped.
        cityNameTextView.setText(this.city != null ? this.city.getNameForLanguage(
                this.languageIndex) : this.getResources().getString(R.string.not_available));
        if (city != null) {
            // A city flagged as from the database gets the small GPS icon beside its name. Any
            // other city has no icon.
            if (city.isFromDatabase()) {
                cityNameTextView.setCompoundDrawablesWithIntrinsicBounds(
                        this.getResources().getDrawable(R.drawable.location_gps_small), null, null, null);
            } else {
                cityNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // The footer pointcast image appears only for cities with a postal code. Resource 0
            // removes the background.
            if (city.hasPostalCode()) {
                ((ImageView)findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(R.drawable.location_small_pointcast);
            } else {
                ((ImageView)findViewById(R.id.iv_footer_pointcast)).setBackgroundResource(0);
            }

            TextView postalCodeTextView = (TextView)findViewById(R.id.txt_postal_code);
            String postalCode = city.getFormattedPostalCode();
            // A null or empty formatted postal code hides the postal code view. With a postal
            // code, the name shrinks from 18 to 16 and moves to the top.
            if (postalCode != null && postalCode.length() > 0) {
                cityNameTextView.setTextSize(16.0f);
                cityNameTextView.setGravity(Gravity.TOP);
                postalCodeTextView.setText(postalCode);
                postalCodeTextView.setVisibility(View.VISIBLE);
            } else {
                cityNameTextView.setTextSize(18.0f);
                cityNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                postalCodeTextView.setVisibility(View.GONE);
            }
        }
        TextView headerTitleTextView = (TextView)findViewById(R.id.tv_header_title);
        headerTitleTextView.setTypeface(this.boldTypeface);
        headerTitleTextView.setText(R.string.reports_title);
    }

    /**
     * Destroys the ad controller, if one was created, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (adController != null) {
            adController.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Lets the next onResume reload the ad for the report that is checked.
        wasPaused = true;

        if (adController != null) {
            adController.pause();
        }

        // Observers are unregistered and cleared so content changes no longer reach this activity
        // while it is paused. registerObservers recreates them on resume.
        final ContentResolver cr = this.getContentResolver();
        if (aqObserver != null) {
            cr.unregisterContentObserver(aqObserver);
            aqObserver = null;
        }
        if (fluObserver != null) {
            cr.unregisterContentObserver(fluObserver);
            fluObserver = null;
        }
        if (uvObserver != null) {
            cr.unregisterContentObserver(uvObserver);
            uvObserver = null;
        }
        if (pollenObserver != null) {
            cr.unregisterContentObserver(pollenObserver);
            pollenObserver = null;
        }
        if (sporeObserver != null) {
            cr.unregisterContentObserver(sporeObserver);
            sporeObserver = null;
        }

        // Each running task is cancelled with interruption allowed and its field cleared, so no
        // task from before the pause stays referenced.
        if (airQualityForecastTask != null) {
            airQualityForecastTask.cancel(true);
            airQualityForecastTask = null;
        }
        if (fluTask != null) {
            fluTask.cancel(true);
            fluTask = null;
        }
        if (airQualityTask != null) {
            airQualityTask.cancel(true);
            airQualityTask = null;
        }
        if (uvTask != null) {
            uvTask.cancel(true);
            uvTask = null;
        }
    }

    /**
     * Checks that the city is still valid before showing anything, unless the screen shows ski
     * report data. Every branch that finishes the activity or restarts StartupScreen sets
     * viewValid to false, so no views are touched afterwards. The switcher state then decides
     * between a first load and a refresh.
     */
    @Override
    protected void onResume() {
        boolean viewValid = true;

        if (!this.hasSkiReportData()) {
            // -1 means that no roaming city is stored.
            final int roamingCityId = this.preferences.getInt("ROAMINGCITY", -1);

            // Applies to a database-flagged city with no roaming city. If it is not stored as a
            // manual city, the activity exits when no manual cities remain and otherwise returns
            // to StartupScreen. If it is stored as manual, the flag and header icon are cleared
            // and the screen continues.
            if (city != null && city.isFromDatabase()) {
                if (roamingCityId < 0) {
                    if (City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) == null) {
                        if (WeatherEyeContentProvider.countManualCities(this) <= 0) {
                            final Bundle extras = getIntent().getExtras();
                            final ReportType selectedReportType = extras != null 
                                    ? ReportType.fromIndex(
                                            extras.getInt("REPORT_TYPE", ReportType.Unknown.ordinal()))
                                    : ReportType.Unknown;

                            // EXIT_APPLICATION is added only when the activity was opened for a
                            // given report type. Otherwise a plain RESULT_OK is set.
                            if (selectedReportType != ReportType.Unknown) {
                                final Intent intent = new Intent();
                                intent.putExtra("EXIT_APPLICATION", true);
                                this.setResult(RESULT_OK, intent);
                            } else {
                                this.setResult(RESULT_OK);
                            }
                        } else {
                            Intent intent = new Intent(this, StartupScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this.startActivity(intent);
                        }
                        // Both sub-branches finish the activity here.
                        this.finish();
                        viewValid = false;
                    } else {
                        // The city continues as a plain manual city, and resource ids of 0 remove
                        // every compound drawable from the header.
                        city.clearFromDatabase();
                        ((TextView)findViewById(R.id.txt_city_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                } else {
                    // With a roaming city stored and a different row id, StartupScreen restarts on
                    // the roaming city. If that city cannot be loaded, the current city stays on
                    // screen.
                    if (city.getRowId() != roamingCityId) {
                        final City roamingCity = City.loadById(this, roamingCityId);
                        if (roamingCity != null) {
                            final Intent intent = new Intent(this, StartupScreen.class);
                            intent.putExtra("CITY", roamingCity);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this.startActivity(intent);
                            this.finish();
                            viewValid = false;
                        }
                    }
                }
            } else if (city == null || City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) == null) {
                // Reached by a null city, or by a non-database city that is not stored as manual.
                // With no manual cities and no roaming city, the activity exits with a result.
                // Otherwise StartupScreen is restarted. Both paths finish the activity.
                if (WeatherEyeContentProvider.countManualCities(this) <= 0 && roamingCityId < 0) {
                    final Bundle extras = getIntent().getExtras();
                    final ReportType selectedReportType = extras != null 
                            ? ReportType.fromIndex(
                                    extras.getInt("REPORT_TYPE", ReportType.Unknown.ordinal()))
                            : ReportType.Unknown;

                    if (selectedReportType != ReportType.Unknown) {
                        final Intent intent = new Intent();
                        intent.putExtra("EXIT_APPLICATION", true);
                        this.setResult(RESULT_OK, intent);
                    } else {
                        this.setResult(RESULT_OK);
                    }
                } else {
                    Intent intent = new Intent(this, StartupScreen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(intent);
                }
                this.finish();
                viewValid = false;
            }
        }

        if (viewValid) {
            // The stored ad page value is cleared on every valid resume, before any ad is
            // requested.
            preferencesEditor.putString("adPageValue", "");
            preferencesEditor.commit();
            // A switcher with one child or none means the reports are not loaded yet, so
            // ReportLoadTask builds them. Once a second child exists and is not rl_no_report, only
            // the observers, the type listener and, after a pause, the ad are refreshed. With
            // rl_no_report nothing is registered.
            if (reportSwitcher.getChildCount() <= 1) {
                new ReportLoadTask(this, this).execute(new Void[] { null });
            } else if (reportSwitcher.getChildAt(1).getId() != R.id.rl_no_report) {
                registerObservers();
                reportTypeGroup.setOnCheckedChangeListener(this.reportTypeChangeListener);
                if (wasPaused) {
                    // The checked button's tag holds the ReportType that onCreate assigned to it.
                    ReportType selectedReportType = (ReportType)reportTypeGroup.findViewById(
                            reportTypeGroup.getCheckedRadioButtonId()).getTag();
                    showReport(selectedReportType);
                }
            }
        }
        // Cleared so that only a resume following onPause reloads the ad.
        wasPaused = false;
        super.onResume();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Keeps the language index and a city across a configuration change, and onCreate compares
        // the index to detect a locale change. With ski data, the ski report's city is kept
        // instead of city.
        return new RetainedState(
                this.languageIndex,
                this.hasSkiReportData() ? this.skiReportData.getCity() : this.city);
    }
}
