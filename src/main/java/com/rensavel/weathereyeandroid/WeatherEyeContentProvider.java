/*
 * Exposes the app's SQLite tables through one content provider. A static UriMatcher maps each
 * table's collection path, and the same path with a numeric id, to an int code; query, insert,
 * update, delete and getType switch on that code to pick the table, its projection map and, for id
 * paths, an "_id = n" clause. Dependent tables store the owning city's id in _id, so deleting
 * cities clears those tables by hand inside one transaction and then redraws the affected widgets.
 * Static helpers read summary values through the content resolver and replace a city's rows with a
 * resolver delete plus one INSERT ... SELECT ... UNION ALL statement. The instance methods need
 * onCreate to have set dbHelper first.
 */
package com.rensavel.WeatherEyeAndroid;

import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every public operation resolves the URI through uriMatcher first. A path added to the static
 * block therefore also needs a case in query, insert, update, delete and getType; a code missing
 * from one of those switches lands in its default branch and throws UnsupportedOperationException.
 */
public class WeatherEyeContentProvider extends ContentProvider {
    /**
     * Set once in onCreate and used by delete, insert, query, update and deleteCities. The public
     * static helpers cannot reach it, so each builds its own WeatherEyeDatabaseHelper from the
     * Context it receives.
     */
    private WeatherEyeDatabaseHelper dbHelper;

    /**
     * Built with -1 as the no-match code, a value none of the route constants uses, so an unknown
     * path falls through to each switch's default branch.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(-1);

    /**
     * Route codes come in pairs: the odd value names a whole table, and the next even value names
     * the same table narrowed to the id in the URI's last segment, e.g. 101 for cities and 102 for
     * cities/5. The codes are only compared within this class, so their values need only stay
     * distinct.
     */
    private static final int SMV_CITIES = 101;
    private static final int SMV_CITY = 102;
    private static final int SMV_OBSERVATIONS = 103;
    private static final int SMV_OBSERVATION = 104;
    private static final int SMV_SHORT_TERM_FX = 105;
    private static final int SMV_SHORT_TERM_FX_ID = 106;
    private static final int SMV_SHORT_TERM_FX_PERIODS = 107;
    private static final int SMV_SHORT_TERM_FX_PERIOD = 108;
    private static final int SMV_LONG_TERM_FX = 109;
    private static final int SMV_LONG_TERM_FX_ID = 110;
    private static final int SMV_LONG_TERM_FX_PERIODS = 111;
    private static final int SMV_LONG_TERM_FX_PERIOD = 112;
    private static final int SMV_HOURLY_FX = 113;
    private static final int SMV_HOURLY_FX_ID = 114;
    private static final int SMV_HOURLY_FX_PERIODS = 115;
    private static final int SMV_HOURLY_FX_PERIOD = 116;

    /**
     * The second run continues the same odd/even pairing from 117 up to 156, ending with the ski
     * report routes.
     */
    private static final int SMV_UV_OBSERVATIONS = 117;
    private static final int SMV_UV_OBSERVATION = 118;
    private static final int SMV_UV_FX = 119;
    private static final int SMV_UV_FX_ID = 120;
    private static final int SMV_UV_FX_PERIODS = 121;
    private static final int SMV_UV_FX_PERIOD = 122;
    private static final int SMV_AQ_OBSERVATIONS = 123;
    private static final int SMV_AQ_OBSERVATION = 124;
    private static final int SMV_AQ_FX = 125;
    private static final int SMV_AQ_FX_ID = 126;
    private static final int SMV_AQ_FX_PERIODS = 127;
    private static final int SMV_AQ_FX_PERIOD = 128;
    private static final int SMV_BUGS_FX = 129;
    private static final int SMV_BUGS_FX_ID = 130;
    private static final int SMV_BUGS_FX_PERIODS = 131;
    private static final int SMV_BUGS_FX_PERIOD = 132;
    private static final int SMV_POLLEN_FX = 133;
    private static final int SMV_POLLEN_FX_ID = 134;
    private static final int SMV_POLLEN_FX_SOURCES = 135;
    private static final int SMV_POLLEN_FX_SOURCE = 136;
    private static final int SMV_SPORE_FX = 137;
    private static final int SMV_SPORE_FX_ID = 138;
    private static final int SMV_WARNINGS = 139;
    private static final int SMV_WARNING = 140;
    private static final int SMV_CONTENT_LAYERS = 141;
    private static final int SMV_CONTENT_LAYER = 142;
    private static final int SMV_FLU_REPORTS = 143;
    private static final int SMV_FLU_REPORT = 144;
    private static final int SMV_FLU_REPORT_COUNTS = 145;
    private static final int SMV_FLU_REPORT_COUNT = 146;
    private static final int SMV_WEATHEREYE_WIDGETS = 147;
    private static final int SMV_WEATHEREYE_WIDGET = 148;
    private static final int SMV_YESTERDAY_HL = 149;
    private static final int SMV_YESTERDAY_HL_ID = 150;
    private static final int SMV_LAST_OBSERVATION = 151;
    private static final int SMV_LAST_OBSERVATION_ID = 152;
    private static final int SMV_LAST_OBSERVATION_PERIODS = 153;
    private static final int SMV_LAST_OBSERVATION_PERIOD = 154;
    private static final int SMV_SKI_REPORTS = 155;
    private static final int SMV_SKI_REPORT = 156;

	/**
	 * Column maps given to SQLiteQueryBuilder.setProjectionMap in query, one per table and shared
	 * by that table's collection and id routes; they are assigned only in the static block.
	 */
	private static HashMap<String, String> citiesProjection;
	private static HashMap<String, String> observationsProjection;
	private static HashMap<String, String> shortTermFxProjection;
	private static HashMap<String, String> shortTermFxPeriodsProjection;
	private static HashMap<String, String> longTermFxProjection;
	private static HashMap<String, String> longTermFxPeriodsProjection;
	private static HashMap<String, String> hourlyFxProjection;
	private static HashMap<String, String> hourlyFxPeriodsProjection;

	private static HashMap<String, String> uvObservationsProjection;
	private static HashMap<String, String> uvFxProjection;
	private static HashMap<String, String> uvFxPeriodsProjection;
	private static HashMap<String, String> aqObservationsProjection;
	private static HashMap<String, String> aqFxProjection;
	private static HashMap<String, String> aqFxPeriodsProjection;
	private static HashMap<String, String> bugsFxProjection;
	private static HashMap<String, String> bugsFxPeriodsProjection;
	private static HashMap<String, String> pollenFxProjection;
	private static HashMap<String, String> pollenFxSourcesProjection;
	private static HashMap<String, String> sporeFxProjection;
	private static HashMap<String, String> warningsProjection;
	private static HashMap<String, String> contentLayersProjection;
	
	private static HashMap<String, String> fluReportsProjection;
	private static HashMap<String, String> fluReportCountsProjection;
	private static HashMap<String, String> weatherEyeWidgetsProjection;
	
	private static HashMap<String, String> yesterdayHlProjection;
	private static HashMap<String, String> lastObservationProjection;
	private static HashMap<String, String> lastObservationPeriodsProjection;

	private static HashMap<String, String> skiReportsProjection;

    static {
    	// Every route uses the same authority. A '#' segment matches a single numeric segment, so
    	// cities/12 maps to SMV_CITY while cities/abc matches nothing and yields -1.
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "cities", SMV_CITIES);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "cities/#", SMV_CITY);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "observations", SMV_OBSERVATIONS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "observations/#", SMV_OBSERVATION);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "shorttermfx", SMV_SHORT_TERM_FX);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "shorttermfx/#", SMV_SHORT_TERM_FX_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "shorttermfxperiods", SMV_SHORT_TERM_FX_PERIODS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "shorttermfxperiods/#", SMV_SHORT_TERM_FX_PERIOD);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "longtermfx", SMV_LONG_TERM_FX);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "longtermfx/#", SMV_LONG_TERM_FX_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "longtermfxperiods", SMV_LONG_TERM_FX_PERIODS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "longtermfxperiods/#", SMV_LONG_TERM_FX_PERIOD);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "hourlyfx", SMV_HOURLY_FX);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "hourlyfx/#", SMV_HOURLY_FX_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "hourlyfxperiods", SMV_HOURLY_FX_PERIODS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "hourlyfxperiods/#", SMV_HOURLY_FX_PERIOD);
    	
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "uvobservations", SMV_UV_OBSERVATIONS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "uvobservations/#", SMV_UV_OBSERVATION);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "uvfx", SMV_UV_FX);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "uvfx/#", SMV_UV_FX_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "uvfxperiods", SMV_UV_FX_PERIODS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "uvfxperiods/#", SMV_UV_FX_PERIOD);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "aqobservations", SMV_AQ_OBSERVATIONS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "aqobservations/#", SMV_AQ_OBSERVATION);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "aqfx", SMV_AQ_FX);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "aqfx/#", SMV_AQ_FX_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "aqfxperiods", SMV_AQ_FX_PERIODS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "aqfxperiods/#", SMV_AQ_FX_PERIOD);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "bugsfx", SMV_BUGS_FX);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "bugsfx/#", SMV_BUGS_FX_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "bugsfxperiods", SMV_BUGS_FX_PERIODS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "bugsfxperiods/#", SMV_BUGS_FX_PERIOD);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "pollenfx", SMV_POLLEN_FX);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "pollenfx/#", SMV_POLLEN_FX_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "pollenfxsources", SMV_POLLEN_FX_SOURCES);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "pollenfxsources/#", SMV_POLLEN_FX_SOURCE);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "sporefx", SMV_SPORE_FX);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "sporefx/#", SMV_SPORE_FX_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "warnings", SMV_WARNINGS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "warnings/#", SMV_WARNING);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "contentlayers", SMV_CONTENT_LAYERS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "contentlayers/#", SMV_CONTENT_LAYER);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "flureports", SMV_FLU_REPORTS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "flureports/#", SMV_FLU_REPORT);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "flureportcounts", SMV_FLU_REPORT_COUNTS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "flureportcounts/#", SMV_FLU_REPORT_COUNT);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "weathereyewidgets", SMV_WEATHEREYE_WIDGETS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "weathereyewidgets/#", SMV_WEATHEREYE_WIDGET);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "yesterdayhl", SMV_YESTERDAY_HL);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "yesterdayhl/#", SMV_YESTERDAY_HL_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "lastobservation", SMV_LAST_OBSERVATION);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "lastobservation/#", SMV_LAST_OBSERVATION_ID);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "lastobservationperiods", SMV_LAST_OBSERVATION_PERIODS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "lastobservationperiods/#", SMV_LAST_OBSERVATION_PERIOD);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "skireports", SMV_SKI_REPORTS);
    	uriMatcher.addURI("com.rensavel.weathereyeandroid.weathereyecontentprovider", "skireports/#", SMV_SKI_REPORT);

        // Each map comes from a static createProjectionMap on the class named in its assignment.
        // query reads the field, not that class, so these assignments alone decide which map
        // serves each table.
        citiesProjection = CityContract.createProjectionMap();
        observationsProjection = ObservationTable.createProjectionMap();
        shortTermFxProjection = ShortTermFxTable.createProjectionMap();
        shortTermFxPeriodsProjection = ShortTermFxPeriodTable.createProjectionMap();
        longTermFxProjection = CityUris.createProjectionMap();
        longTermFxPeriodsProjection = LongTermFxPeriodTable.createProjectionMap();
        hourlyFxProjection = HourlyFxTable.createProjectionMap();
        hourlyFxPeriodsProjection = HourlyFxPeriodTable.createProjectionMap();
        
        uvObservationsProjection = FluContract.createProjectionMap();
        uvFxProjection = PollenContract.createProjectionMap();
        uvFxPeriodsProjection = UvFxPeriodTable.createProjectionMap();
        aqObservationsProjection = AirQualityContract.createProjectionMap();
        aqFxProjection = AqFxTable.createProjectionMap();
        aqFxPeriodsProjection = AqFxPeriodTable.createProjectionMap();
        bugsFxProjection = BugsFxTable.createProjectionMap();
        bugsFxPeriodsProjection = BugsFxPeriodTable.createProjectionMap();
        pollenFxProjection = ObservationContract.createProjectionMap();
        pollenFxSourcesProjection = PollenFxSourceTable.createProjectionMap();
        sporeFxProjection = SporeFxTable.createProjectionMap();
        warningsProjection = ObservationUris.createProjectionMap();
        contentLayersProjection = ContentLayerTable.createProjectionMap();
        fluReportsProjection = FluReportTable.createProjectionMap();
        fluReportCountsProjection = FluReportCountTable.createProjectionMap();
        weatherEyeWidgetsProjection = CityUris2.createProjectionMap();
        yesterdayHlProjection = YesterdayHlTable.createProjectionMap();
        lastObservationProjection = LastObservationTable.createProjectionMap();
        lastObservationPeriodsProjection = LastObservationPeriodTable.createProjectionMap();
        skiReportsProjection = SkiReportTable.createProjectionMap();
    }

    /**
     * Returns the highest listIndex among cities, read through the content resolver so it reaches
     * whichever provider owns CityContract.CONTENT_URI. MAX over no rows gives NULL, which the
     * isNull check turns into 0. With listIndex values 0, 3 and 7 the result is 7; an empty table
     * and a table whose top index is 0 both return 0.
     */
    public static int getMaxCityListIndex(Context context) {
        int res = 0;
        // The aggregate goes in as an aliased projection expression, and that alias is the name
        // the column lookup below uses. No selection is given, so every city row counts toward the
        // maximum.
        Cursor cursor = context.getContentResolver().query(CityContract.CONTENT_URI,
                                                           new String[] { "MAX( listIndex ) AS maxCityListIndex" },
                                                           null, null, null);
        try {
            int index = cursor.getColumnIndex("maxCityListIndex");

            // An aggregate query yields a single row even when the table is empty, so the isNull
            // test is what separates "no cities" from a real maximum.
            if (cursor.moveToFirst() && (!cursor.isNull(index)))
                res = cursor.getInt(index);
        } finally {
            // Closed in finally so the cursor is released even when reading the value throws.
            cursor.close();
        }

        return res;
    }

    /**
     * Deletes the cities matching where/args and, for each one, the rows keyed by its id in 26
     * dependent tables, then redraws widgets bound to those cities. The return value counts only
     * rows removed from cities, not dependent rows. The weathereyewidgets table is left unchanged
     * here.
     */
    private int deleteCities(String where, String[] args) {
        // SQLiteOpenHelper.getReadableDatabase hands back its writable database unless opening for
        // writing fails, and the deletes below run on this handle.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<Integer> arrayList = new ArrayList<Integer>();

        //STEP 1.  Get cityIds

        Cursor cursor = db.query("cities", new String[] { "_id" }, where, args, null, null, null);
        // iter indexes arrayList in the widget loop; res holds the city row count returned at the
        // end.
        int iter = 0;
        int res = 0;
        int cityId = 0;

        // All of the dependent deletes and the cities delete run in this one transaction, so a
        // throw before setTransactionSuccessful rolls them all back together.
        db.beginTransaction();
        try {
            try {
                int _idIndex = cursor.getColumnIndex("_id");

                // Runs once per matching city. A where that matches nothing skips the loop, and
                // the cities delete then also removes nothing and returns 0.
                while (cursor.moveToNext()) {
                    cityId = cursor.getInt(_idIndex);
                    arrayList.add(Integer.valueOf(cityId));

                    // Each dependent table stores the owning city's id in _id. This one bound
                    // argument therefore clears all of that city's rows in a table, including
                    // several period rows that share the same _id.
                    String[] cityIdArr = { Integer.toString(cityId) };

                    // The tables cleared here are every table this provider routes except cities
                    // and weathereyewidgets. A new per-city table added to the matcher also needs
                    // a delete here, or its rows remain after their city is removed.
                    db.delete("observations", "_id=?", cityIdArr);
                    db.delete("shorttermfx", "_id=?", cityIdArr);
                    db.delete("shorttermfxperiods", "_id=?", cityIdArr);
                    db.delete("longtermfx", "_id=?", cityIdArr);
                    db.delete("longtermfxperiods", "_id=?", cityIdArr);
                    db.delete("hourlyfx", "_id=?", cityIdArr);
                    db.delete("hourlyfxperiods", "_id=?", cityIdArr);

                    db.delete("uvobservations", "_id=?", cityIdArr);
                    db.delete("uvfx", "_id=?", cityIdArr);
                    db.delete("uvfxperiods", "_id=?", cityIdArr);
                    db.delete("aqobservations", "_id=?", cityIdArr);
                    db.delete("aqfx", "_id=?", cityIdArr);
                    db.delete("aqfxperiods", "_id=?", cityIdArr);
                    db.delete("bugsfx", "_id=?", cityIdArr);
                    db.delete("bugsfxperiods", "_id=?", cityIdArr);
                    db.delete("pollenfx", "_id=?", cityIdArr);
                    db.delete("pollenfxsources", "_id=?", cityIdArr);
                    db.delete("sporefx", "_id=?", cityIdArr);
                    db.delete("warnings", "_id=?", cityIdArr);
                    db.delete("contentlayers", "_id=?", cityIdArr);
                    db.delete("flureports", "_id=?", cityIdArr);
                    db.delete("flureportcounts", "_id=?", cityIdArr);
                    
                    db.delete("yesterdayhl", "_id=?", cityIdArr);
                    db.delete("lastobservation", "_id=?", cityIdArr);
                    db.delete("lastobservationperiods", "_id=?", cityIdArr);

                    db.delete("skireports", "_id=?", cityIdArr);
                }
            } finally {
                // The id cursor is closed before the cities delete, once every id is held in
                // arrayList.
                cursor.close();
            }

            // Uses the caller's original where/args rather than the collected ids. For the
            // single-city route, delete passes a selection such as '_id = 5' here.
            res = db.delete("cities", where, args);

            // Success is marked before the widget refresh. If a widget update throws,
            // endTransaction in finally still commits the deletions, and the exception then
            // reaches the caller.
            db.setTransactionSuccessful();

            Context context = dbHelper.getContext();
            iter = 0;

            // Runs once per deleted city id, in cursor order: with ids [3, 9] it looks up widgets
            // for city 3 and then for city 9.
            for (int size = arrayList.size(); iter < size; iter++) {

                // findByCityId may return null, which the length check treats like an empty array;
                // updateWidgets runs only when at least one entry comes back.
                LocationUtils[] aWidgetId = LocationUtils.findByCityId(context, (Integer) arrayList.get(iter));
                int aWidgetIdLength = aWidgetId != null ? aWidgetId.length : 0;

                if (aWidgetIdLength > 0)
                    WeatherEyeWidgetProvider.updateWidgets(context, AppWidgetManager.getInstance(context), aWidgetId);
            }
        } finally {
            // Runs on every path. It commits when setTransactionSuccessful was reached and rolls
            // back otherwise, for example when a dependent delete throws.
            db.endTransaction();
        }

        // The count is the cities delete result alone, so a caller cannot tell from it how many
        // dependent rows went.
        return res;
    }

    /**
     * Queries the URI through the resolver with sArr as the projection and reads the column named
     * by sArr[0] from the first row. The result is Long.MIN_VALUE when the query returns no rows
     * or that cell is NULL.
     */
    private static long queryFirstLong(ContentResolver contentResolver, Uri uri, String[] sArr) {
        // Long.MIN_VALUE is the 'no value' marker, which keeps a stored 0 distinct from a missing
        // row.
        long res = Long.MIN_VALUE;

        Cursor cursor = contentResolver.query(uri, sArr, null, null, null);
        try {
            int index = cursor.getColumnIndex(sArr[0]);

            // An empty cursor or a NULL cell leaves res at the marker rather than 0.
            if (cursor.moveToFirst() && (!cursor.isNull(index)))
                res = cursor.getLong(index);
        } finally {
            cursor.close();
        }
        return res;
    }

    /**
     * Collects one dtGMT reading per data kind for a city into a ContentValues with fixed keys
     * such as observation, hourly and skiReport. Each value is queryFirstLong on a table URI with
     * cityId appended, so it is the first row's dtGMT for that id, or Long.MIN_VALUE when none
     * exists. All fifteen keys are always put, so a missing reading is detected by value, not by
     * containsKey.
     */
    public static ContentValues getLastUpdateValues(Context context, int cityId) {
        ContentValues contentValues = new ContentValues();
        ContentResolver contentResolver = context.getContentResolver();
        // One projection is shared by all fifteen queries, so every table read here must expose a
        // column named dtGMT.
        String[] sArr = { "dtGMT" };

        // Appending cityId turns each base URI into its id form; in this provider's query that id
        // route adds an _id clause with the same number.
        contentValues.put("observation", queryFirstLong(contentResolver, ContentUris.withAppendedId(ObservationTable.CONTENT_URI, cityId), sArr));
        contentValues.put("shortTerm", queryFirstLong(contentResolver, ContentUris.withAppendedId(ShortTermFxTable.CONTENT_URI, cityId), sArr));
        contentValues.put("longTerm", queryFirstLong(contentResolver, ContentUris.withAppendedId(CityUris.CONTENT_URI, cityId), sArr));
        contentValues.put("hourly", queryFirstLong(contentResolver, ContentUris.withAppendedId(HourlyFxTable.CONTENT_URI, cityId), sArr));

        contentValues.put("uvObservation", queryFirstLong(contentResolver, ContentUris.withAppendedId(FluContract.CONTENT_URI, cityId), sArr));
        contentValues.put("uvForecast", queryFirstLong(contentResolver, ContentUris.withAppendedId(PollenContract.CONTENT_URI, cityId), sArr));
        contentValues.put("AQObservation", queryFirstLong(contentResolver, ContentUris.withAppendedId(AirQualityContract.CONTENT_URI, cityId), sArr));
        contentValues.put("AQForecast", queryFirstLong(contentResolver, ContentUris.withAppendedId(AqFxTable.CONTENT_URI, cityId), sArr));
        contentValues.put("bugsForecast", queryFirstLong(contentResolver, ContentUris.withAppendedId(BugsFxTable.CONTENT_URI, cityId), sArr));
        contentValues.put("pollenForecast", queryFirstLong(contentResolver, ContentUris.withAppendedId(ObservationContract.CONTENT_URI, cityId), sArr));
        contentValues.put("sporeForecast", queryFirstLong(contentResolver, ContentUris.withAppendedId(SporeFxTable.CONTENT_URI, cityId), sArr));
        contentValues.put("fluReport", queryFirstLong(contentResolver, ContentUris.withAppendedId(FluReportTable.CONTENT_URI, cityId), sArr));
        contentValues.put("Yesterday", queryFirstLong(contentResolver, ContentUris.withAppendedId(YesterdayHlTable.CONTENT_URI, cityId), sArr));
        // Keys keep the spelling used here, including the capitalised Yesterday, LastObservation
        // and AQ entries, and readers must use the same spelling.
        contentValues.put("LastObservation", queryFirstLong(contentResolver, ContentUris.withAppendedId(LastObservationTable.CONTENT_URI, cityId), sArr));
        contentValues.put("skiReport", queryFirstLong(contentResolver, ContentUris.withAppendedId(SkiReportTable.CONTENT_URI, cityId), sArr));
        
        return contentValues;
    }

    /**
     * Replaces every short-term forecast period for one city. Rows with _id = cityId are deleted
     * through the content resolver, then each ContentValues in insertCVs becomes one SELECT row of
     * a single INSERT. The delete and the insert use separate paths and share no transaction.
     */
    public static void replaceShortTermFxPeriods(Context context, ContentValues[] insertCVs, int cityId) {
        // A new helper is built per call because a static method cannot reach the provider's
        // dbHelper; the handle it opens is closed after the insert.
        WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
        SQLiteDatabase db = weatherEyeDatabaseHelper.getReadableDatabase();

        // The delete runs before the null check, so old periods are removed even when no database
        // handle comes back and nothing is inserted.
        context.getContentResolver().delete(ContentUris.withAppendedId(ShortTermFxPeriodTable.CONTENT_URI, cityId), null, null);

        if (db != null) {
            int count = insertCVs.length;
            // Column order here must match the order in which values are appended in the loop,
            // because SQLite assigns SELECT results to columns by position, not by name; sixteen
            // columns take sixteen values per row.
            String sql = "INSERT INTO shorttermfxperiods( _id, periodNumber, periodType, dtLocal, weatherCode, temperature, feelsLike, windDirection, windSpeed, windGustSpeed, humidity, pop, rain, snow, rainRange, snowRange )";

            int i = 0;
            for (; i < count; i++) {
                // Values are appended through their string form with no added quotes: numbers
                // print as themselves, and a missing key prints as null, which SQLite reads as
                // NULL. The first row has no prefix and later rows get UNION ALL, so two periods
                // for city 8 give INSERT INTO shorttermfxperiods(...) SELECT 8, 1, ... UNION ALL
                // SELECT 8, 2, .... With no entries the statement has no SELECT, so at least one
                // period is required.
                sql +=
                    (i > 0 ? " UNION ALL" : "") + " SELECT "
                    + String.valueOf(cityId) + ", "
                    + insertCVs[i].get("periodNumber") + ", " + insertCVs[i].get("periodType") + ", " + insertCVs[i].get("dtLocal") + ", "
                    + insertCVs[i].get("weatherCode") + ", " + insertCVs[i].get("temperature") + ", " + insertCVs[i].get("feelsLike") + ", " + insertCVs[i].get("windDirection") + ", "
                    + insertCVs[i].get("windSpeed") + ", " + insertCVs[i].get("windGustSpeed") + ", " + insertCVs[i].get("humidity") + ", " + insertCVs[i].get("pop") + ", "
                    + insertCVs[i].get("rain") + ", " + insertCVs[i].get("snow") + ", " + insertCVs[i].get("rainRange") + ", " + insertCVs[i].get("snowRange" );
            }

            // One execSQL for the whole batch, so all new rows go in as a single statement. No
            // change notification is sent for them.
            db.execSQL(sql);
            db.close();
        }
    }

    /**
     * Counts cities whose citySource equals the ordinal of CitySource.MANUAL, passed as a string
     * argument; reordering the CitySource constants changes which stored value this matches. COUNT
     * yields one row even when nothing matches, so no matches gives 0.
     */
    public static int countManualCities(Context context) {
        int res = 0;

        Cursor cursor = context.getContentResolver().query(CityContract.CONTENT_URI,
                                            new String[] { "COUNT( _id ) AS cityCount" },
                                            "citySource=?",
                                            new String[] { String.valueOf(CitySource.MANUAL.ordinal()) },
                                            null );
        try {
            int index = cursor.getColumnIndex("cityCount");

            if (cursor.moveToFirst() && (!cursor.isNull(index)))
                res = cursor.getInt(index);
        } finally {
            cursor.close();
        }

        return res;
    }

    /**
     * Follows the same delete-then-batch-insert steps as replaceShortTermFxPeriods, for
     * longtermfxperiods. Each row has seventeen positional values beginning with cityId, with
     * separate day and night weather codes and rain probabilities plus minimum and maximum
     * temperatures.
     */
    public static void replaceLongTermFxPeriods(Context context, ContentValues[] insertCVs, int cityId) {
        WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
        SQLiteDatabase db = weatherEyeDatabaseHelper.getReadableDatabase();

        context.getContentResolver().delete(ContentUris.withAppendedId(LongTermFxPeriodTable.CONTENT_URI, cityId), null, null);
        if (db != null) {
            int count = insertCVs.length;
            // The column list and the appended values must stay in the same order; sunlightHours
            // sits between feelsLike and windDirection in both.
            String sql = "INSERT INTO longtermfxperiods( _id, periodNumber, dtLocal, weatherCodeDay, weatherCodeNight, temperatureMin, temperatureMax, feelsLike, sunlightHours, windDirection, windSpeed, popDay, popNight, rain, snow, rainRange, snowRange )";

            int i = 0;
            for (; i < count; i++) {
                sql +=
                    (i > 0 ? " UNION ALL" : "") + " SELECT "
                    + String.valueOf(cityId) + ", "
                    + insertCVs[i].get("periodNumber") + ", " + insertCVs[i].get("dtLocal") + ", "
                    + insertCVs[i].get("weatherCodeDay") + ", " + insertCVs[i].get("weatherCodeNight") + ", "
                    + insertCVs[i].get("temperatureMin") + ", " + insertCVs[i].get("temperatureMax") + ", "
                    + insertCVs[i].get("feelsLike") + ", " + insertCVs[i].get("sunlightHours") + ", " + insertCVs[i].get("windDirection") + ", "
                    + insertCVs[i].get("windSpeed")+ ", " + insertCVs[i].get("popDay") + ", " + insertCVs[i].get("popNight") + ", "
                    + insertCVs[i].get("rain") + ", " + insertCVs[i].get("snow") + ", " + insertCVs[i].get("rainRange") + ", " + insertCVs[i].get("snowRange" );
            }

            db.execSQL(sql);
            db.close();
        }
    }

    /**
     * Same delete-then-batch-insert steps for hourly periods. Each of the fifteen values per row
     * starts with cityId and ends with dtGMT, matching dtGMT's last place in the column list.
     */
    public static void replaceHourlyFxPeriods(Context context, ContentValues[] insertCVs, int cityId) {
        WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
        SQLiteDatabase db = weatherEyeDatabaseHelper.getReadableDatabase();

        context.getContentResolver().delete(ContentUris.withAppendedId(HourlyFxPeriodTable.CONTENT_URI, cityId), null, null);

        if (db != null) {
            int count = insertCVs.length;
            String sql = "INSERT INTO hourlyfxperiods( _id, periodNumber, dtLocal, weatherCode, temperature, feelsLike, windDirection, windSpeed, windGustSpeed, pop, rain, snow, rainRange, snowRange, dtGMT )";

            int i = 0;
            for (; i < count; i++) {
                sql +=
                    (i > 0 ? " UNION ALL" : "") + " SELECT "
                    + String.valueOf(cityId) + ", "
                    + insertCVs[i].get("periodNumber") + ", " + insertCVs[i].get("dtLocal") + ", " + insertCVs[i].get("weatherCode") + ", "
                    + insertCVs[i].get("temperature") + ", " + insertCVs[i].get("feelsLike") + ", " + insertCVs[i].get("windDirection") + ", "
                    + insertCVs[i].get("windSpeed") + ", " + insertCVs[i].get("windGustSpeed") + ", " + insertCVs[i].get("pop") + ", "
                    + insertCVs[i].get("rain") + ", " + insertCVs[i].get("snow") + ", " + insertCVs[i].get("rainRange") + ", "
                    + insertCVs[i].get("snowRange") + ", " + insertCVs[i].get("dtGMT");
            }

            db.execSQL(sql);
            db.close();
        }
    }
    
    /**
     * The smallest of the batch replacers: each SELECT row is just the city id, periodNumber and
     * uv_value. Two entries numbered 1 and 2 for city 3 produce SELECT 3, 1, ... UNION ALL SELECT
     * 3, 2, ....
     */
    public static void replaceUvFxPeriods(Context context, ContentValues[] insertCVs, int cityId) {
    	WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
    	SQLiteDatabase sQLiteDatabase = weatherEyeDatabaseHelper.getReadableDatabase();
    	
    	context.getContentResolver().delete(ContentUris.withAppendedId(UvFxPeriodTable.CONTENT_URI, cityId), null, null);
    	
    	if(sQLiteDatabase != null) {
        	int count = insertCVs.length;
        	String sql = "INSERT INTO uvfxperiods( _id, periodNumber, uv_value )";
        	for(int i = 0; i < count; i++) {
        		sql += (i > 0 ? " UNION ALL": "") + " SELECT " + String.valueOf(cityId) + ", " + insertCVs[i].get("periodNumber") + ", " + insertCVs[i].get("uv_value");
        	}
        	sQLiteDatabase.execSQL(sql);
        	sQLiteDatabase.close();
    	}
    }

    /**
     * Replaces air-quality forecast periods. Each row places aqIndex between dtLocal and dtGMT, in
     * the same order as the column list.
     */
    public static void replaceAqFxPeriods(Context context, ContentValues[] insertCVs, int cityId) {
    	WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
    	SQLiteDatabase sQLiteDatabase = weatherEyeDatabaseHelper.getReadableDatabase();
    	
    	context.getContentResolver().delete(ContentUris.withAppendedId(AqFxPeriodTable.CONTENT_URI, cityId), null, null);
    	
    	if(sQLiteDatabase != null) {
        	int count = insertCVs.length;
        	String sql = "INSERT INTO aqfxperiods( _id, periodNumber, dtLocal, aqIndex, dtGMT )";
        	for(int i = 0; i < count; i++) {
        		sql += (i > 0 ? " UNION ALL": "") + " SELECT " + String.valueOf(cityId) + ", " + insertCVs[i].get("periodNumber") + ", " +
        				insertCVs[i].get("dtLocal") + ", " + insertCVs[i].get("aqIndex") + ", " + insertCVs[i].get("dtGMT");
        	}
        	sQLiteDatabase.execSQL(sql);
        	sQLiteDatabase.close();
    	}
    }

    /**
     * Replaces pollen source rows, identified by sourceNumber rather than a period number.
     * sourceName, like the other values, is appended through its string form without added quotes.
     */
    public static void replacePollenFxSources(Context context, ContentValues[] insertCVs, int cityId) {
    	WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
    	SQLiteDatabase sQLiteDatabase = weatherEyeDatabaseHelper.getReadableDatabase();
    	
    	context.getContentResolver().delete(ContentUris.withAppendedId(PollenFxSourceTable.CONTENT_URI, cityId), null, null);
    	
    	if(sQLiteDatabase != null) {
        	int count = insertCVs.length;
        	String sql = "INSERT INTO pollenfxsources( _id, sourceNumber, sourceName, concentrationPerM3, level, sourceIndex )";
        	for(int i = 0; i < count; i++) {
        		sql += (i > 0 ? " UNION ALL": "") + " SELECT " + String.valueOf(cityId) + ", " + insertCVs[i].get("sourceNumber") + ", " +
        				insertCVs[i].get("sourceName") + ", " + insertCVs[i].get("concentrationPerM3") + ", " + insertCVs[i].get("level") + ", " +
        				insertCVs[i].get("sourceIndex");
        	}
        	sQLiteDatabase.execSQL(sql);
        	sQLiteDatabase.close();
    	}
    }

    /**
     * Each period carries six species levels, species1Level through species6Level, after
     * periodNumber and dtLocal in both the column list and each SELECT, for nine values per row.
     */
    public static void replaceBugsFxPeriods(Context context, ContentValues[] insertCVs, int cityId) {
    	WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
    	SQLiteDatabase sQLiteDatabase = weatherEyeDatabaseHelper.getReadableDatabase();
    	
    	context.getContentResolver().delete(ContentUris.withAppendedId(BugsFxPeriodTable.CONTENT_URI, cityId), null, null);
    	
    	if(sQLiteDatabase != null) {
        	int count = insertCVs.length;
        	String sql = "INSERT INTO bugsfxperiods( _id, periodNumber, dtLocal, species1Level, species2Level, species3Level, species4Level, species5Level, species6Level )";
        	for(int i = 0; i < count; i++) {
        		sql += (i > 0 ? " UNION ALL": "") + " SELECT " + String.valueOf(cityId) + ", " + insertCVs[i].get("periodNumber") + ", " +
        				insertCVs[i].get("dtLocal") + ", " + insertCVs[i].get("species1Level") + ", " + insertCVs[i].get("species2Level") + ", " +
        				insertCVs[i].get("species3Level") + ", " + insertCVs[i].get("species4Level") + ", " + insertCVs[i].get("species5Level") + ", " +
        				insertCVs[i].get("species6Level");
        	}
        	sQLiteDatabase.execSQL(sql);
        	sQLiteDatabase.close();
    	}
    }

    /**
     * Replaces a city's content layers; each row is the city id, layerName and contentCode.
     */
    public static void replaceContentLayers(Context context, ContentValues[] insertCVs, int cityId) {
    	WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
    	SQLiteDatabase sQLiteDatabase = weatherEyeDatabaseHelper.getReadableDatabase();
    	
    	context.getContentResolver().delete(ContentUris.withAppendedId(ContentLayerTable.CONTENT_URI, cityId), null, null);
    	
    	if(sQLiteDatabase != null) {
        	int count = insertCVs.length;
        	String sql = "INSERT INTO contentlayers( _id, layerName, contentCode )";
        	for(int i = 0; i < count; i++) {
        		sql += (i > 0 ? " UNION ALL": "") + " SELECT " + String.valueOf(cityId) + ", " + insertCVs[i].get("layerName") + ", " +
        				insertCVs[i].get("contentCode");
        	}
        	sQLiteDatabase.execSQL(sql);
        	sQLiteDatabase.close();
    	}
    }

    /**
     * Unlike the other replacers, this one takes the resolver first and skips the insert when
     * insertCVs is empty. It opens the database only when there are rows to add, and it ends with
     * notifyChange on the same URI it deleted through, whether or not rows were inserted.
     */
    public static void replaceWarnings(Context context, ContentValues[] insertCVs, int cityId) {
    	WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
    	ContentResolver contentResolver = context.getContentResolver();
    	
    	contentResolver.delete(ContentUris.withAppendedId(ObservationUris.CONTENT_URI, cityId), null, null);
    	
    	int count = insertCVs.length;
    	// With zero entries the delete above has still cleared the city's old rows, so an empty
    	// array leaves the city with none.
    	if(count > 0) {
    		String sql = "INSERT INTO warnings( _id, language, source, location, n, discussion, warningId, name, message, status, type, dtGmt, expirationGmt )";
    		for(int i = 0; i < count; i++) {
    			// Thirteen values per row, from the city id through expirationGmt, in the column
    			// list's order; each value is appended through its string form.
    			sql += (i > 0 ? " UNION ALL": "") + " SELECT " + String.valueOf(cityId) + ", " + insertCVs[i].get("language") + ", " +
    					insertCVs[i].get("source") + ", " + insertCVs[i].get("location") + ", " + insertCVs[i].get("n") + ", " + insertCVs[i].get("discussion") + ", " +
    					insertCVs[i].get("warningId") + ", " + insertCVs[i].get("name") + ", " + insertCVs[i].get("message") + ", " +
    					insertCVs[i].get("status") + ", " + insertCVs[i].get("type") + ", " +
    					insertCVs[i].get("dtGmt") + ", " + insertCVs[i].get("expirationGmt" );
    		}
            // Opened only after the statement is built, so no handle is taken when there are no
            // rows.
            SQLiteDatabase sQLiteDatabase = weatherEyeDatabaseHelper.getReadableDatabase();
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(sql);
                sQLiteDatabase.close();
            }
    	}
    	// Sent after the insert, so observers of that URI re-query and see the new rows.
    	contentResolver.notifyChange(ContentUris.withAppendedId(ObservationUris.CONTENT_URI, cityId), null);
    }

    /**
     * Replaces a city's flu count rows. overall, weekly and fluGroup are appended through their
     * string form, while region is escaped and quoted.
     */
    public static void replaceFluReportCounts(Context context, ContentValues[] insertCVs, int cityId) {
    	WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
    	SQLiteDatabase sQLiteDatabase = weatherEyeDatabaseHelper.getReadableDatabase();
    	
    	context.getContentResolver().delete(ContentUris.withAppendedId(FluReportCountTable.CONTENT_URI, cityId), null, null);
    	
    	if(sQLiteDatabase != null) {
        	int count = insertCVs.length;
        	String sql = "INSERT INTO flureportcounts( _id, overall, weekly, fluGroup, region )";
        	for(int i = 0; i < count; i++) {
        		// sqlEscapeString wraps region in single quotes and doubles any quote inside, so
        		// North's becomes 'North''s'. String.valueOf turns a missing region into the word
        		// null, which is then quoted and stored as text rather than as SQL NULL.
        		sql += (i > 0 ? " UNION ALL": "") + " SELECT " + String.valueOf(cityId) + ", " + insertCVs[i].get("overall") + ", " + insertCVs[i].get("weekly") + ", " +
        				insertCVs[i].get("fluGroup") + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(insertCVs[i].get("region")));
        	}
        	sQLiteDatabase.execSQL(sql);
        	sQLiteDatabase.close();
    	}
    }

    /**
     * Replaces last-observation period rows for a city: thirteen values per row, starting with the
     * city id and ending with dtLocal, including pressure, visibility and ceiling.
     */
    public static void replaceLastObservationPeriods(Context context, ContentValues[] insertCVs, int cityId) {
        WeatherEyeDatabaseHelper weatherEyeDatabaseHelper = new WeatherEyeDatabaseHelper(context);
        SQLiteDatabase db = weatherEyeDatabaseHelper.getReadableDatabase();

        context.getContentResolver().delete(ContentUris.withAppendedId(LastObservationPeriodTable.CONTENT_URI, cityId), null, null);
        if (db != null) {
            int count = insertCVs.length;
            String sql = "INSERT INTO lastobservationperiods( _id, periodNumber, weatherCode, temperature, windDirection, windSpeed, windGustSpeed, humidity, pressure, visibility, ceiling, feelsLike, dtLocal )";

            int i = 0;
            for (; i < count; i++) {
                sql +=
                    (i > 0 ? " UNION ALL" : "") + " SELECT "
                    + String.valueOf(cityId) + ", "
                    + insertCVs[i].get("periodNumber") + ", " + insertCVs[i].get("weatherCode") + ", " + insertCVs[i].get("temperature") + ", "
                    + insertCVs[i].get("windDirection") + ", " + insertCVs[i].get("windSpeed") + ", " + insertCVs[i].get("windGustSpeed") + ", "
                    + insertCVs[i].get("humidity") + ", " + insertCVs[i].get("pressure") + ", " + insertCVs[i].get("visibility") + ", "
                    + insertCVs[i].get("ceiling") + ", " + insertCVs[i].get("feelsLike") + ", " + insertCVs[i].get("dtLocal");
            }

            db.execSQL(sql);
            db.close();
        }
    }

    // Extra selection to AND onto an id clause, or empty when none is given
    private static String appendWhereClause(String where) {
        String res = "";

        // A where made only of spaces counts as absent. 'temp > ?' becomes ' AND temp > ?', so an
        // id route for 5 ends up as '_id = 5 AND temp > ?'. The caller's whereArgs still bind to
        // the caller's placeholders, because the id is written into the text rather than bound.
        if (where != null && (where.trim().length() != 0))
            res = " AND " + where;

        return res;
    }

    /**
     * Deletes rows for the matched route and returns how many went. Collection routes pass
     * where/args unchanged to SQLiteDatabase.delete, and id routes prepend an '_id = n' clause
     * taken from the URI. Both city routes go through deleteCities, so removing cities also clears
     * their dependent rows.
     */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int res = 0;

        switch(uriMatcher.match(uri)) {
            case SMV_CITIES:
                // The caller's where reaches deleteCities unchanged; a null where removes every
                // city along with the dependent rows of each.
                res = deleteCities(where, whereArgs);
                break;

            case SMV_CITY:
                // The id selection is built before the hand-off. cities/5 with where
                // 'citySource=?' becomes '_id = 5 AND citySource=?', and that one string drives
                // both the id lookup and the final cities delete.
                res = deleteCities( "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_OBSERVATIONS:
                // For plain table routes a null where clears the whole table for all cities,
                // because SQLiteDatabase.delete treats null as no condition.
                res = db.delete("observations", where, whereArgs);
                break;

            case SMV_OBSERVATION:
                // The number CityContract.getId reads from the URI is matched against _id; in this
                // table _id holds a city id, so observations/5 removes every observation row
                // stored for city 5.
                res = db.delete("observations", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_SHORT_TERM_FX:
                res = db.delete("shorttermfx", where, whereArgs);
                break;

            case SMV_SHORT_TERM_FX_ID:
                res = db.delete("shorttermfx", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_SHORT_TERM_FX_PERIODS:
                res = db.delete("shorttermfxperiods", where, whereArgs);
                break;

            case SMV_SHORT_TERM_FX_PERIOD:
                // For a period table the id selects all of a city's periods at once, matching the
                // withAppendedId deletes that the replace helpers issue before their batch insert.
                res = db.delete("shorttermfxperiods", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_LONG_TERM_FX:
                res = db.delete("longtermfx", where, whereArgs);
                break;

            case SMV_LONG_TERM_FX_ID:
                res = db.delete("longtermfx", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_LONG_TERM_FX_PERIODS:
                res = db.delete("longtermfxperiods", where, whereArgs);
                break;

            case SMV_LONG_TERM_FX_PERIOD:
                res = db.delete("longtermfxperiods", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_HOURLY_FX:
                res = db.delete("hourlyfx", where, whereArgs);
                break;

            case SMV_HOURLY_FX_ID:
                res = db.delete("hourlyfx", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_HOURLY_FX_PERIODS:
                res = db.delete("hourlyfxperiods", where, whereArgs);
                break;

            case SMV_HOURLY_FX_PERIOD:
                res = db.delete("hourlyfxperiods", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_UV_OBSERVATIONS:
                res = db.delete("uvobservations", where, whereArgs);
                break;

            case SMV_UV_OBSERVATION:
                res = db.delete("uvobservations", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_UV_FX:
                res = db.delete("uvfx", where, whereArgs);
                break;

            case SMV_UV_FX_ID:
                res = db.delete("uvfx", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_UV_FX_PERIODS:
                res = db.delete("uvfxperiods", where, whereArgs);
                break;

            case SMV_UV_FX_PERIOD:
                res = db.delete("uvfxperiods", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_AQ_OBSERVATIONS:
                res = db.delete("aqobservations", where, whereArgs);
                break;

            case SMV_AQ_OBSERVATION:
                res = db.delete("aqobservations", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_AQ_FX:
                res = db.delete("aqfx", where, whereArgs);
                break;

            case SMV_AQ_FX_ID:
                res = db.delete("aqfx", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_AQ_FX_PERIODS:
                res = db.delete("aqfxperiods", where, whereArgs);
                break;

            case SMV_AQ_FX_PERIOD:
                res = db.delete("aqfxperiods", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_BUGS_FX:
                res = db.delete("bugsfx", where, whereArgs);
                break;

            case SMV_BUGS_FX_ID:
                res = db.delete("bugsfx", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_BUGS_FX_PERIODS:
                res = db.delete("bugsfxperiods", where, whereArgs);
                break;

            case SMV_BUGS_FX_PERIOD:
                res = db.delete("bugsfxperiods", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_POLLEN_FX:
                res = db.delete("pollenfx", where, whereArgs);
                break;

            case SMV_POLLEN_FX_ID:
                res = db.delete("pollenfx", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_POLLEN_FX_SOURCES:
                res = db.delete("pollenfxsources", where, whereArgs);
                break;

            case SMV_POLLEN_FX_SOURCE:
                res = db.delete("pollenfxsources", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_SPORE_FX:
                res = db.delete("sporefx", where, whereArgs);
                break;

            case SMV_SPORE_FX_ID:
                res = db.delete("sporefx", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_WARNINGS:
                res = db.delete("warnings", where, whereArgs);
                break;

            case SMV_WARNING:
                res = db.delete("warnings", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_CONTENT_LAYERS:
                res = db.delete("contentlayers", where, whereArgs);
                break;

            case SMV_CONTENT_LAYER:
                res = db.delete("contentlayers", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_FLU_REPORTS:
                res = db.delete("flureports", where, whereArgs);
                break;

            case SMV_FLU_REPORT:
                res = db.delete("flureports", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_FLU_REPORT_COUNTS:
                res = db.delete("flureportcounts", where, whereArgs);
                break;

            case SMV_FLU_REPORT_COUNT:
                res = db.delete("flureportcounts", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_WEATHEREYE_WIDGETS:
                // weathereyewidgets rows are removed only through this route or the one below,
                // since deleteCities leaves that table unchanged.
                res = db.delete("weathereyewidgets", where, whereArgs);
                break;

            case SMV_WEATHEREYE_WIDGET:
                // The widget id route reads its number with CityUris2.getId; every other id route
                // in delete uses CityContract.getId.
                res = db.delete("weathereyewidgets", "_id = " + CityUris2.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_YESTERDAY_HL:
                res = db.delete("yesterdayhl", where, whereArgs);
                break;

            case SMV_YESTERDAY_HL_ID:
                res = db.delete("yesterdayhl", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_LAST_OBSERVATION:
                res = db.delete("lastobservation", where, whereArgs);
                break;

            case SMV_LAST_OBSERVATION_ID:
                res = db.delete("lastobservation", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_LAST_OBSERVATION_PERIODS:
                res = db.delete("lastobservationperiods", where, whereArgs);
                break;

            case SMV_LAST_OBSERVATION_PERIOD:
                res = db.delete("lastobservationperiods", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_SKI_REPORTS:
                res = db.delete("skireports", where, whereArgs);
                break;

            case SMV_SKI_REPORT:
                // Same id-plus-optional-where form as every other id route.
                res = db.delete("skireports", "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            default:
                // Unmatched URIs, including ones whose last segment is not numeric, throw instead
                // of returning 0.
                throw new UnsupportedOperationException("Unknown Uri: " + uri);
        }

        // Observers are notified only when at least one row was removed, and only on the URI
        // passed in; deleteCities sends no separate notifications for its dependent tables.
        if (res > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return res;
    }

    /**
     * Maps each route to a MIME type: collection codes give vnd.android.cursor.dir/ and id codes
     * give vnd.android.cursor.item/, both followed by vnd.rensavel. and the table name. For
     * example, cities/5 gives vnd.android.cursor.item/vnd.rensavel.cities.
     */
    @Override
    public String getType(Uri uri) {
        String type;

        switch(uriMatcher.match(uri)) {
            case SMV_CITIES:
                type = "vnd.android.cursor.dir/vnd.rensavel.cities";
                break;

            case SMV_CITY:
                type = "vnd.android.cursor.item/vnd.rensavel.cities";
                break;

            case SMV_OBSERVATIONS:
                type = "vnd.android.cursor.dir/vnd.rensavel.observations";
                break;

            case SMV_OBSERVATION:
                type = "vnd.android.cursor.item/vnd.rensavel.observations";
                break;

            case SMV_SHORT_TERM_FX:
                type = "vnd.android.cursor.dir/vnd.rensavel.shorttermfx";
                break;

            case SMV_SHORT_TERM_FX_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.shorttermfx";
                break;

            case SMV_SHORT_TERM_FX_PERIODS:
                type = "vnd.android.cursor.dir/vnd.rensavel.shorttermfxperiods";
                break;

            case SMV_SHORT_TERM_FX_PERIOD:
                type = "vnd.android.cursor.item/vnd.rensavel.shorttermfxperiods";
                break;

            case SMV_LONG_TERM_FX:
                type = "vnd.android.cursor.dir/vnd.rensavel.longtermfx";
                break;

            case SMV_LONG_TERM_FX_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.longtermfx";
                break;

            case SMV_LONG_TERM_FX_PERIODS:
                type = "vnd.android.cursor.dir/vnd.rensavel.longtermfxperiods";
                break;

            case SMV_LONG_TERM_FX_PERIOD:
                type = "vnd.android.cursor.item/vnd.rensavel.longtermfxperiods";
                break;

            case SMV_HOURLY_FX:
                type = "vnd.android.cursor.dir/vnd.rensavel.hourlyfx";
                break;

            case SMV_HOURLY_FX_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.hourlyfx";
                break;

            case SMV_HOURLY_FX_PERIODS:
                type = "vnd.android.cursor.dir/vnd.rensavel.hourlyfxperiods";
                break;

            case SMV_HOURLY_FX_PERIOD:
                type = "vnd.android.cursor.item/vnd.rensavel.hourlyfxperiods";
                break;

            case SMV_UV_OBSERVATIONS:
                type = "vnd.android.cursor.dir/vnd.rensavel.uvobservations";
                break;

            case SMV_UV_OBSERVATION:
                type = "vnd.android.cursor.item/vnd.rensavel.uvobservations";
                break;

            case SMV_UV_FX:
                type = "vnd.android.cursor.dir/vnd.rensavel.uvfx";
                break;

            case SMV_UV_FX_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.uvfx";
                break;

            case SMV_UV_FX_PERIODS:
                type = "vnd.android.cursor.dir/vnd.rensavel.uvfxperiods";
                break;

            case SMV_UV_FX_PERIOD:
                type = "vnd.android.cursor.item/vnd.rensavel.uvfxperiods";
                break;

            case SMV_AQ_OBSERVATIONS:
                type = "vnd.android.cursor.dir/vnd.rensavel.aqobservations";
                break;

            case SMV_AQ_OBSERVATION:
                type = "vnd.android.cursor.item/vnd.rensavel.aqobservations";
                break;

            case SMV_AQ_FX:
                type = "vnd.android.cursor.dir/vnd.rensavel.aqfx";
                break;

            case SMV_AQ_FX_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.aqfx";
                break;

            case SMV_AQ_FX_PERIODS:
                type = "vnd.android.cursor.dir/vnd.rensavel.aqfxperiods";
                break;

            case SMV_AQ_FX_PERIOD:
                type = "vnd.android.cursor.item/vnd.rensavel.aqfxperiods";
                break;

            case SMV_BUGS_FX:
                type = "vnd.android.cursor.dir/vnd.rensavel.bugsfx";
                break;

            case SMV_BUGS_FX_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.bugsfx";
                break;

            case SMV_BUGS_FX_PERIODS:
                type = "vnd.android.cursor.dir/vnd.rensavel.bugsfxperiods";
                break;

            case SMV_BUGS_FX_PERIOD:
                type = "vnd.android.cursor.item/vnd.rensavel.bugsfxperiods";
                break;

            case SMV_POLLEN_FX:
                type = "vnd.android.cursor.dir/vnd.rensavel.pollenfx";
                break;

            case SMV_POLLEN_FX_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.pollenfx";
                break;

            case SMV_POLLEN_FX_SOURCES:
                type = "vnd.android.cursor.dir/vnd.rensavel.pollenfxsources";
                break;

            case SMV_POLLEN_FX_SOURCE:
                type = "vnd.android.cursor.item/vnd.rensavel.pollenfxsources";
                break;

            case SMV_SPORE_FX:
                type = "vnd.android.cursor.dir/vnd.rensavel.sporefx";
                break;

            case SMV_SPORE_FX_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.sporefx";
                break;

            case SMV_WARNINGS:
                type = "vnd.android.cursor.dir/vnd.rensavel.warnings";
                break;

            case SMV_WARNING:
                type = "vnd.android.cursor.item/vnd.rensavel.warnings";
                break;

            case SMV_CONTENT_LAYERS:
                type = "vnd.android.cursor.dir/vnd.rensavel.contentlayers";
                break;

            case SMV_CONTENT_LAYER:
                type = "vnd.android.cursor.item/vnd.rensavel.contentlayers";
                break;

            case SMV_FLU_REPORTS:
                type = "vnd.android.cursor.dir/vnd.rensavel.flureports";
                break;

            case SMV_FLU_REPORT:
                type = "vnd.android.cursor.item/vnd.rensavel.flureports";
                break;

            case SMV_FLU_REPORT_COUNTS:
                type = "vnd.android.cursor.dir/vnd.rensavel.flureportcounts";
                break;

            case SMV_FLU_REPORT_COUNT:
                type = "vnd.android.cursor.item/vnd.rensavel.flureportcounts";
                break;

            case SMV_WEATHEREYE_WIDGETS:
                type = "vnd.android.cursor.dir/vnd.rensavel.weathereyewidgets";
                break;

            case SMV_WEATHEREYE_WIDGET:
                type = "vnd.android.cursor.item/vnd.rensavel.weathereyewidgets";
                break;

            case SMV_YESTERDAY_HL:
                type = "vnd.android.cursor.dir/vnd.rensavel.yesterdayhl";
                break;

            case SMV_YESTERDAY_HL_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.yesterdayhl";
                break;

            case SMV_LAST_OBSERVATION:
                type = "vnd.android.cursor.dir/vnd.rensavel.lastobservation";
                break;

            case SMV_LAST_OBSERVATION_ID:
                type = "vnd.android.cursor.item/vnd.rensavel.lastobservation";
                break;

            case SMV_LAST_OBSERVATION_PERIODS:
                type = "vnd.android.cursor.dir/vnd.rensavel.lastobservationperiods";
                break;

            case SMV_LAST_OBSERVATION_PERIOD:
                type = "vnd.android.cursor.item/vnd.rensavel.lastobservationperiods";
                break;

            // The last pair follows the same naming, so a new route needs both a dir and an item
            // entry here.
            case SMV_SKI_REPORTS:
                type = "vnd.android.cursor.dir/vnd.rensavel.skireports";
                break;

            case SMV_SKI_REPORT:
                type = "vnd.android.cursor.item/vnd.rensavel.skireports";
                break;

            // An unknown URI throws here as well rather than returning null.
            default:
                throw new UnsupportedOperationException("Unknown Uri: " + uri);
        }
        return type;
    }

    /**
     * Inserts one row into the table of a collection route and returns a URI for it; every id
     * route is rejected with UnsupportedOperationException. The switch only chooses the table name
     * and the base URI, and the insert after it is shared.
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        Uri contentUri;
        String table = "";
        ContentValues contentValues;

        switch(uriMatcher.match(uri)) {
            case SMV_CITIES:
                // contentUri is the base from which the returned URI is built, taken from the
                // constant paired with each table in this switch.
                contentUri = CityContract.CONTENT_URI;
                table = "cities";
                break;

            case SMV_CITY:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_OBSERVATIONS:
                contentUri = ObservationTable.CONTENT_URI;
                table = "observations";
                break;

            case SMV_OBSERVATION:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_SHORT_TERM_FX:
                contentUri = ShortTermFxTable.CONTENT_URI;
                table = "shorttermfx";
                break;

            case SMV_SHORT_TERM_FX_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_SHORT_TERM_FX_PERIODS:
                contentUri = ShortTermFxPeriodTable.CONTENT_URI;
                table = "shorttermfxperiods";
                break;

            case SMV_SHORT_TERM_FX_PERIOD:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_LONG_TERM_FX:
                contentUri = CityUris.CONTENT_URI;
                table = "longtermfx";
                break;

            case SMV_LONG_TERM_FX_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_LONG_TERM_FX_PERIODS:
                contentUri = LongTermFxPeriodTable.CONTENT_URI;
                table = "longtermfxperiods";
                break;

            case SMV_LONG_TERM_FX_PERIOD:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_HOURLY_FX:
                contentUri = HourlyFxTable.CONTENT_URI;
                table = "hourlyfx";
                break;

            case SMV_HOURLY_FX_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_HOURLY_FX_PERIODS:
                contentUri = HourlyFxPeriodTable.CONTENT_URI;
                table = "hourlyfxperiods";
                break;

            case SMV_HOURLY_FX_PERIOD:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_UV_OBSERVATIONS:
                contentUri = FluContract.CONTENT_URI;
                table = "uvobservations";
                break;

            case SMV_UV_OBSERVATION:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_UV_FX:
                contentUri = PollenContract.CONTENT_URI;
                table = "uvfx";
                break;

            case SMV_UV_FX_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_UV_FX_PERIODS:
                contentUri = UvFxPeriodTable.CONTENT_URI;
                table = "uvfxperiods";
                break;

            case SMV_UV_FX_PERIOD:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_AQ_OBSERVATIONS:
                contentUri = AirQualityContract.CONTENT_URI;
                table = "aqobservations";
                break;

            case SMV_AQ_OBSERVATION:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_AQ_FX:
                contentUri = AqFxTable.CONTENT_URI;
                table = "aqfx";
                break;

            case SMV_AQ_FX_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_AQ_FX_PERIODS:
                contentUri = AqFxPeriodTable.CONTENT_URI;
                table = "aqfxperiods";
                break;

            case SMV_AQ_FX_PERIOD:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_BUGS_FX:
                contentUri = BugsFxTable.CONTENT_URI;
                table = "bugsfx";
                break;

            case SMV_BUGS_FX_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_BUGS_FX_PERIODS:
                contentUri = BugsFxPeriodTable.CONTENT_URI;
                table = "bugsfxperiods";
                break;

            case SMV_BUGS_FX_PERIOD:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_POLLEN_FX:
                contentUri = ObservationContract.CONTENT_URI;
                table = "pollenfx";
                break;

            case SMV_POLLEN_FX_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_POLLEN_FX_SOURCES:
                contentUri = PollenFxSourceTable.CONTENT_URI;
                table = "pollenfxsources";
                break;

            case SMV_POLLEN_FX_SOURCE:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_SPORE_FX:
                contentUri = SporeFxTable.CONTENT_URI;
                table = "sporefx";
                break;

            case SMV_SPORE_FX_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_WARNINGS:
                contentUri = ObservationUris.CONTENT_URI;
                table = "warnings";
                break;

            case SMV_WARNING:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_CONTENT_LAYERS:
                contentUri = ContentLayerTable.CONTENT_URI;
                table = "contentlayers";
                break;

            case SMV_CONTENT_LAYER:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_FLU_REPORTS:
                contentUri = FluReportTable.CONTENT_URI;
                table = "flureports";
                break;

            case SMV_FLU_REPORT:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_FLU_REPORT_COUNTS:
                contentUri = FluReportCountTable.CONTENT_URI;
                table = "flureportcounts";
                break;

            case SMV_FLU_REPORT_COUNT:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_WEATHEREYE_WIDGETS:
                contentUri = CityUris2.CONTENT_URI;
                table = "weathereyewidgets";
                break;

            case SMV_WEATHEREYE_WIDGET:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_YESTERDAY_HL:
                contentUri = YesterdayHlTable.CONTENT_URI;
                table = "yesterdayhl";
                break;

            case SMV_YESTERDAY_HL_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_LAST_OBSERVATION:
                contentUri = LastObservationTable.CONTENT_URI;
                table = "lastobservation";
                break;

            case SMV_LAST_OBSERVATION_ID:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_LAST_OBSERVATION_PERIODS:
                contentUri = LastObservationPeriodTable.CONTENT_URI;
                table = "lastobservationperiods";
                break;

            case SMV_LAST_OBSERVATION_PERIOD:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            case SMV_SKI_REPORTS:
                contentUri = SkiReportTable.CONTENT_URI;
                table = "skireports";
                break;

            case SMV_SKI_REPORT:
                throw new UnsupportedOperationException("Unsupported Uri for insert procedure: " + uri);

            default:
                throw new UnsupportedOperationException("Unknown Uri: " + uri);
        }

        // A null argument becomes an empty ContentValues; otherwise the caller's values are copied
        // into a new set before the insert.
        if (initialValues != null) {
            contentValues = new ContentValues(initialValues);
        } else {
            contentValues = new ContentValues();
        }

        // SQLiteDatabase.insert returns -1 on failure instead of throwing, and the new row id
        // otherwise.
        long rowId = dbHelper.getReadableDatabase().insert(table, null, contentValues);

        // Turns -1, or any non-positive id, into a SQLException that names the URI.
        if (rowId <= 0L) {
            throw new SQLException("Failed to insert row (Uri: " + uri + ")");
        }

        Uri result;
        // Only a new city gets its fresh row id in the result: cities becomes cities/12 when
        // SQLite assigns row 12. Other tables key rows by city in _id, so the result carries the
        // supplied _id when present (an _id of 4 appends /4) and is the bare base URI when the
        // values had no _id.
        if (uriMatcher.match(uri) == SMV_CITIES)
            result = ContentUris.withAppendedId(contentUri, rowId);
        else if (contentValues.containsKey("_id"))
            result = ContentUris.withAppendedId(contentUri, contentValues.getAsLong("_id"));
        else
            result = contentUri;

        // Notifies on the URI the caller used, not on the returned item URI.
        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    /**
     * A constructor never produces null, so this returns true whenever the helper constructor does
     * not throw.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        dbHelper = new WeatherEyeDatabaseHelper(context);
        return (dbHelper != null);
    }

    /**
     * Sets an SQLiteQueryBuilder to the route's table and projection map and adds an '_id = n'
     * restriction for id routes. It then runs the caller's projection, selection, arguments and
     * sort order with no grouping or having.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String where, String[] whereArgs, String sortOrder) {
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();

        switch(uriMatcher.match(uri)) {
            case SMV_CITIES:
                sQLiteQueryBuilder.setTables("cities");
                // Collection routes add nothing beyond the caller's selection, so a null where
                // returns every row of the table.
                sQLiteQueryBuilder.setProjectionMap(citiesProjection);
                break;

            case SMV_CITY:
                sQLiteQueryBuilder.setTables("cities");
                sQLiteQueryBuilder.setProjectionMap(citiesProjection);
                // The builder combines appendWhere text with the caller's where, so cities/5 with
                // 'listIndex > ?' returns only rows meeting both conditions.
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_OBSERVATIONS:
                sQLiteQueryBuilder.setTables("observations");
                sQLiteQueryBuilder.setProjectionMap(observationsProjection);
                break;

            case SMV_OBSERVATION:
                sQLiteQueryBuilder.setTables("observations");
                sQLiteQueryBuilder.setProjectionMap(observationsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_SHORT_TERM_FX:
                sQLiteQueryBuilder.setTables("shorttermfx");
                sQLiteQueryBuilder.setProjectionMap(shortTermFxProjection);
                break;

            case SMV_SHORT_TERM_FX_ID:
                sQLiteQueryBuilder.setTables("shorttermfx");
                sQLiteQueryBuilder.setProjectionMap(shortTermFxProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_SHORT_TERM_FX_PERIODS:
                sQLiteQueryBuilder.setTables("shorttermfxperiods");
                sQLiteQueryBuilder.setProjectionMap(shortTermFxPeriodsProjection);
                break;

            case SMV_SHORT_TERM_FX_PERIOD:
                sQLiteQueryBuilder.setTables("shorttermfxperiods");
                sQLiteQueryBuilder.setProjectionMap(shortTermFxPeriodsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_LONG_TERM_FX:
                sQLiteQueryBuilder.setTables("longtermfx");
                sQLiteQueryBuilder.setProjectionMap(longTermFxProjection);
                break;

            case SMV_LONG_TERM_FX_ID:
                sQLiteQueryBuilder.setTables("longtermfx");
                sQLiteQueryBuilder.setProjectionMap(longTermFxProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_LONG_TERM_FX_PERIODS:
                sQLiteQueryBuilder.setTables("longtermfxperiods");
                sQLiteQueryBuilder.setProjectionMap(longTermFxPeriodsProjection);
                break;

            case SMV_LONG_TERM_FX_PERIOD:
                sQLiteQueryBuilder.setTables("longtermfxperiods");
                sQLiteQueryBuilder.setProjectionMap(longTermFxPeriodsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_HOURLY_FX:
                sQLiteQueryBuilder.setTables("hourlyfx");
                sQLiteQueryBuilder.setProjectionMap(hourlyFxProjection);
                break;

            case SMV_HOURLY_FX_ID:
                sQLiteQueryBuilder.setTables("hourlyfx");
                sQLiteQueryBuilder.setProjectionMap(hourlyFxProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_HOURLY_FX_PERIODS:
                sQLiteQueryBuilder.setTables("hourlyfxperiods");
                sQLiteQueryBuilder.setProjectionMap(hourlyFxPeriodsProjection);
                break;

            case SMV_HOURLY_FX_PERIOD:
                sQLiteQueryBuilder.setTables("hourlyfxperiods");
                sQLiteQueryBuilder.setProjectionMap(hourlyFxPeriodsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_UV_OBSERVATIONS:
                sQLiteQueryBuilder.setTables("uvobservations");
                sQLiteQueryBuilder.setProjectionMap(uvObservationsProjection);
                break;

            case SMV_UV_OBSERVATION:
                sQLiteQueryBuilder.setTables("uvobservations");
                sQLiteQueryBuilder.setProjectionMap(uvObservationsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_UV_FX:
                sQLiteQueryBuilder.setTables("uvfx");
                sQLiteQueryBuilder.setProjectionMap(uvFxProjection);
                break;

            case SMV_UV_FX_ID:
                sQLiteQueryBuilder.setTables("uvfx");
                sQLiteQueryBuilder.setProjectionMap(uvFxProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_UV_FX_PERIODS:
                sQLiteQueryBuilder.setTables("uvfxperiods");
                sQLiteQueryBuilder.setProjectionMap(uvFxPeriodsProjection);
                break;
                
            case SMV_UV_FX_PERIOD:
                sQLiteQueryBuilder.setTables("uvfxperiods");
                sQLiteQueryBuilder.setProjectionMap(uvFxPeriodsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_AQ_OBSERVATIONS:
                sQLiteQueryBuilder.setTables("aqobservations");
                sQLiteQueryBuilder.setProjectionMap(aqObservationsProjection);
                break;

            case SMV_AQ_OBSERVATION:
                sQLiteQueryBuilder.setTables("aqobservations");
                sQLiteQueryBuilder.setProjectionMap(aqObservationsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_AQ_FX:
                sQLiteQueryBuilder.setTables("aqfx");
                sQLiteQueryBuilder.setProjectionMap(aqFxProjection);
                break;

            case SMV_AQ_FX_ID:
                sQLiteQueryBuilder.setTables("aqfx");
                sQLiteQueryBuilder.setProjectionMap(aqFxProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_AQ_FX_PERIODS:
                sQLiteQueryBuilder.setTables("aqfxperiods");
                sQLiteQueryBuilder.setProjectionMap(aqFxPeriodsProjection);
                break;
                
            case SMV_AQ_FX_PERIOD:
                sQLiteQueryBuilder.setTables("aqfxperiods");
                sQLiteQueryBuilder.setProjectionMap(aqFxPeriodsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_BUGS_FX:
                sQLiteQueryBuilder.setTables("bugsfx");
                sQLiteQueryBuilder.setProjectionMap(bugsFxProjection);
                break;

            case SMV_BUGS_FX_ID:
                sQLiteQueryBuilder.setTables("bugsfx");
                sQLiteQueryBuilder.setProjectionMap(bugsFxProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_BUGS_FX_PERIODS:
                sQLiteQueryBuilder.setTables("bugsfxperiods");
                sQLiteQueryBuilder.setProjectionMap(bugsFxPeriodsProjection);
                break;
                
            case SMV_BUGS_FX_PERIOD:
                sQLiteQueryBuilder.setTables("bugsfxperiods");
                sQLiteQueryBuilder.setProjectionMap(bugsFxPeriodsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_POLLEN_FX:
                sQLiteQueryBuilder.setTables("pollenfx");
                sQLiteQueryBuilder.setProjectionMap(pollenFxProjection);
                break;

            case SMV_POLLEN_FX_ID:
                sQLiteQueryBuilder.setTables("pollenfx");
                sQLiteQueryBuilder.setProjectionMap(pollenFxProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_POLLEN_FX_SOURCES:
                sQLiteQueryBuilder.setTables("pollenfxsources");
                sQLiteQueryBuilder.setProjectionMap(pollenFxSourcesProjection);
                break;
                
            case SMV_POLLEN_FX_SOURCE:
                sQLiteQueryBuilder.setTables("pollenfxsources");
                sQLiteQueryBuilder.setProjectionMap(pollenFxSourcesProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_SPORE_FX:
                sQLiteQueryBuilder.setTables("sporefx");
                sQLiteQueryBuilder.setProjectionMap(sporeFxProjection);
                break;

            case SMV_SPORE_FX_ID:
                sQLiteQueryBuilder.setTables("sporefx");
                sQLiteQueryBuilder.setProjectionMap(sporeFxProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_WARNINGS:
                sQLiteQueryBuilder.setTables("warnings");
                sQLiteQueryBuilder.setProjectionMap(warningsProjection);
                break;
                
            case SMV_WARNING:
                sQLiteQueryBuilder.setTables("warnings");
                sQLiteQueryBuilder.setProjectionMap(warningsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_CONTENT_LAYERS:
                sQLiteQueryBuilder.setTables("contentlayers");
                sQLiteQueryBuilder.setProjectionMap(contentLayersProjection);
                break;
                
            case SMV_CONTENT_LAYER:
                sQLiteQueryBuilder.setTables("contentlayers");
                sQLiteQueryBuilder.setProjectionMap(contentLayersProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_FLU_REPORTS:
                sQLiteQueryBuilder.setTables("flureports");
                sQLiteQueryBuilder.setProjectionMap(fluReportsProjection);
                break;
                
            case SMV_FLU_REPORT:
                sQLiteQueryBuilder.setTables("flureports");
                sQLiteQueryBuilder.setProjectionMap(fluReportsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_FLU_REPORT_COUNTS:
                sQLiteQueryBuilder.setTables("flureportcounts");
                sQLiteQueryBuilder.setProjectionMap(fluReportCountsProjection);
                break;
                
            case SMV_FLU_REPORT_COUNT:
                sQLiteQueryBuilder.setTables("flureportcounts");
                sQLiteQueryBuilder.setProjectionMap(fluReportCountsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;
                
            case SMV_WEATHEREYE_WIDGETS:
                sQLiteQueryBuilder.setTables("weathereyewidgets");
                sQLiteQueryBuilder.setProjectionMap(weatherEyeWidgetsProjection);
                break;
                
            case SMV_WEATHEREYE_WIDGET:
                sQLiteQueryBuilder.setTables("weathereyewidgets");
                sQLiteQueryBuilder.setProjectionMap(weatherEyeWidgetsProjection);
                // As in delete and update, the widget id route takes its number from
                // CityUris2.getId.
                sQLiteQueryBuilder.appendWhere("_id = " + CityUris2.getId(uri));
                break;

            case SMV_YESTERDAY_HL:
                sQLiteQueryBuilder.setTables("yesterdayhl");
                sQLiteQueryBuilder.setProjectionMap(yesterdayHlProjection);
                break;

            case SMV_YESTERDAY_HL_ID:
                sQLiteQueryBuilder.setTables("yesterdayhl");
                sQLiteQueryBuilder.setProjectionMap(yesterdayHlProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_LAST_OBSERVATION:
                sQLiteQueryBuilder.setTables("lastobservation");
                sQLiteQueryBuilder.setProjectionMap(lastObservationProjection);
                break;

            case SMV_LAST_OBSERVATION_ID:
                sQLiteQueryBuilder.setTables("lastobservation");
                sQLiteQueryBuilder.setProjectionMap(lastObservationProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_LAST_OBSERVATION_PERIODS:
                sQLiteQueryBuilder.setTables("lastobservationperiods");
                sQLiteQueryBuilder.setProjectionMap(lastObservationPeriodsProjection);
                break;

            case SMV_LAST_OBSERVATION_PERIOD:
                sQLiteQueryBuilder.setTables("lastobservationperiods");
                sQLiteQueryBuilder.setProjectionMap(lastObservationPeriodsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            case SMV_SKI_REPORTS:
                sQLiteQueryBuilder.setTables("skireports");
                sQLiteQueryBuilder.setProjectionMap(skiReportsProjection);
                break;

            // A per-city table queried by id returns every row stored under that city id, which
            // can be several rows.
            case SMV_SKI_REPORT:
                sQLiteQueryBuilder.setTables("skireports");
                sQLiteQueryBuilder.setProjectionMap(skiReportsProjection);
                sQLiteQueryBuilder.appendWhere("_id = " + CityContract.getId(uri));
                break;

            default:
                throw new UnsupportedOperationException("Unknown Uri: " + uri);
        }
        // With a projection map set and a null projection, the builder selects the map's columns.
        Cursor cursor = sQLiteQueryBuilder.query(dbHelper.getReadableDatabase(), projection, where, whereArgs, null, null, sortOrder);
        // Registers the cursor for notifications on the requested URI, so a notifyChange on it
        // from this provider's writes prompts listeners to re-query.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Updates rows for the matched route using the same selection building as delete: collection
     * routes pass where unchanged and id routes prefix '_id = n'. Unlike delete, cities get no
     * special handling, and the notification is sent even when count is 0.
     */
    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int count = 0;

        switch(uriMatcher.match(uri)) {
            case SMV_CITIES:
                count = db.update("cities", values, where, whereArgs);
                break;

            case SMV_CITY:
                // Because the id is written into the selection, whereArgs bind only to the
                // caller's placeholders; cities/5 with no where updates just the row whose _id is
                // 5.
                count = db.update("cities", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_OBSERVATIONS:
                count = db.update("observations", values, where, whereArgs);
                break;

            case SMV_OBSERVATION:
                count = db.update("observations", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_SHORT_TERM_FX:
                count = db.update("shorttermfx", values, where, whereArgs);
                break;

            case SMV_SHORT_TERM_FX_ID:
                count = db.update("shorttermfx", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_SHORT_TERM_FX_PERIODS:
                count = db.update("shorttermfxperiods", values, where, whereArgs);
                break;

            case SMV_SHORT_TERM_FX_PERIOD:
                count = db.update("shorttermfxperiods", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_LONG_TERM_FX:
                count = db.update("longtermfx", values, where, whereArgs);
                break;

            case SMV_LONG_TERM_FX_ID:
                count = db.update("longtermfx", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_LONG_TERM_FX_PERIODS:
                count = db.update("longtermfxperiods", values, where, whereArgs);
                break;

            case SMV_LONG_TERM_FX_PERIOD:
                count = db.update("longtermfxperiods", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_HOURLY_FX:
                count = db.update("hourlyfx", values, where, whereArgs);
                break;

            case SMV_HOURLY_FX_ID:
                count = db.update("hourlyfx", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_HOURLY_FX_PERIODS:
                // A null where here rewrites the given columns in every period row of every city.
                count = db.update("hourlyfxperiods", values, where, whereArgs);
                break;

            case SMV_HOURLY_FX_PERIOD:
                count = db.update("hourlyfxperiods", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_UV_OBSERVATIONS:
                count = db.update("uvobservations", values, where, whereArgs);
                break;

            case SMV_UV_OBSERVATION:
                count = db.update("uvobservations", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_UV_FX:
                count = db.update("uvfx", values, where, whereArgs);
                break;

            case SMV_UV_FX_ID:
                count = db.update("uvfx", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_UV_FX_PERIODS:
                count = db.update("uvfxperiods", values, where, whereArgs);
                break;

            case SMV_UV_FX_PERIOD:
                count = db.update("uvfxperiods", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_AQ_OBSERVATIONS:
                count = db.update("aqobservations", values, where, whereArgs);
                break;

            case SMV_AQ_OBSERVATION:
                count = db.update("aqobservations", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_AQ_FX:
                count = db.update("aqfx", values, where, whereArgs);
                break;

            case SMV_AQ_FX_ID:
                count = db.update("aqfx", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_AQ_FX_PERIODS:
                count = db.update("aqfxperiods", values, where, whereArgs);
                break;

            case SMV_AQ_FX_PERIOD:
                count = db.update("aqfxperiods", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_BUGS_FX:
                count = db.update("bugsfx", values, where, whereArgs);
                break;

            case SMV_BUGS_FX_ID:
                count = db.update("bugsfx", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_BUGS_FX_PERIODS:
                count = db.update("bugsfxperiods", values, where, whereArgs);
                break;

            case SMV_BUGS_FX_PERIOD:
                count = db.update("bugsfxperiods", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_POLLEN_FX:
                count = db.update("pollenfx", values, where, whereArgs);
                break;

            case SMV_POLLEN_FX_ID:
                count = db.update("pollenfx", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_POLLEN_FX_SOURCES:
                count = db.update("pollenfxsources", values, where, whereArgs);
                break;

            case SMV_POLLEN_FX_SOURCE:
                count = db.update("pollenfxsources", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_SPORE_FX:
                count = db.update("sporefx", values, where, whereArgs);
                break;

            case SMV_SPORE_FX_ID:
                count = db.update("sporefx", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_WARNINGS:
                count = db.update("warnings", values, where, whereArgs);
                break;

            case SMV_WARNING:
                count = db.update("warnings", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_CONTENT_LAYERS:
                count = db.update("contentlayers", values, where, whereArgs);
                break;

            case SMV_CONTENT_LAYER:
                count = db.update("contentlayers", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_FLU_REPORTS:
                count = db.update("flureports", values, where, whereArgs);
                break;

            case SMV_FLU_REPORT:
                count = db.update("flureports", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_FLU_REPORT_COUNTS:
                count = db.update("flureportcounts", values, where, whereArgs);
                break;

            case SMV_FLU_REPORT_COUNT:
                count = db.update("flureportcounts", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_WEATHEREYE_WIDGETS:
                count = db.update("weathereyewidgets", values, where, whereArgs);
                break;

            case SMV_WEATHEREYE_WIDGET:
                // Widget rows are matched by the number from CityUris2.getId, as in delete and
                // query.
                count = db.update("weathereyewidgets", values, "_id = " + CityUris2.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_YESTERDAY_HL:
                count = db.update("yesterdayhl", values, where, whereArgs);
                break;

            case SMV_YESTERDAY_HL_ID:
                count = db.update("yesterdayhl", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_LAST_OBSERVATION:
                count = db.update("lastobservation", values, where, whereArgs);
                break;

            case SMV_LAST_OBSERVATION_ID:
                count = db.update("lastobservation", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_LAST_OBSERVATION_PERIODS:
                count = db.update("lastobservationperiods", values, where, whereArgs);
                break;

            case SMV_LAST_OBSERVATION_PERIOD:
                count = db.update("lastobservationperiods", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            case SMV_SKI_REPORTS:
                count = db.update("skireports", values, where, whereArgs);
                break;

            case SMV_SKI_REPORT:
                count = db.update("skireports", values, "_id = " + CityContract.getId(uri) + appendWhereClause(where), whereArgs);
                break;

            default:
                // Unknown routes throw before any write takes place.
                throw new UnsupportedOperationException("Unknown Uri: " + uri);
        }
        // Sent even when count is 0, so observers re-query even if no row matched.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
