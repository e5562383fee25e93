/*
 * Holds the weather data an analog watch face engine draws, kept in package-visible fields that
 * the engine reads. On creation it reads the screen size, applies any stored WearModel and
 * registers on the default EventBus. Each WearModel event replaces the temperature text, icon and
 * background bitmaps, rebuilds the forecast columns and redraws the engine if it is visible. The
 * forecast columns cover the hour from the current time: one-step slots are matched to the model
 * columns whose time falls on them, and neighbouring slots with the same index merge into one
 * column.
 */
package com.rensavel.WeatherEyeAndroid.wear.watchface;

import android.graphics.Bitmap;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.util.Log;

import com.rensavel.WeatherEyeAndroid.core.storage.ModelStore;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearCurrentWeatherModel;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearModel;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearPssColumnModel;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearPssModel;
import com.rensavel.WeatherEyeAndroid.wear.config.WearConfig;
import com.rensavel.WeatherEyeAndroid.wear.graphics.WearBitmapFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AnalogWatchFaceService extends CanvasWatchFaceService {
    static final long SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    private static final String TAG = AnalogWatchFaceService.class.getSimpleName();

    WearConfig wearConfig;

    String temperatureUnit = "";
    String temperature = "";

    // buffered data
    int screenWidth;
    int screenHeight;
    Bitmap placeholderBitmap;
    Bitmap faceBitmap;
    Bitmap weatherIcon;
    Bitmap weatherBackground;
    private boolean visible = true;
    private long lastEventMillis;

    private ModelStore<WearModel> modelLoader;

    long lastUpdateMillis;
    ArrayList<PssColumn> columns = new ArrayList<>(6);
    private int minuteStep = 10;
    int ambientFlags;
    private AnalogWatchFaceEngine engine;

    /**
     * Turns a timestamp, or the current time when dtGmt is 0 or less, into minutes since local
     * midnight, rounded down to minuteStep; for example 14:37 with a step of 10 gives 840 + 37 - 7
     * = 877.
     */
    private int computeMinuteOfDay(long dtGmt) {
        Calendar calendar = Calendar.getInstance();
        if (dtGmt > 0) {
            calendar.clear();
            calendar.setTime(new Date(dtGmt));
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // A zero step would make the modulo below throw, so it falls back to 10 minutes.
        if (minuteStep == 0) {
            minuteStep = 10;
        }
        return hour * 60 + minute - (minute % minuteStep);
    }

    /**
     * A null model clears the text and icon and loads the background for an empty weather type;
     * the background is sized from the screen fields set in onCreate.
     */
    private void updateCurrentWeather(WearCurrentWeatherModel model) {
        if (model != null) {
            temperature = model.temperature;
            temperatureUnit = model.temperatureUnit;
            weatherIcon = WearBitmapFactory.loadIcon(getResources(), model.icon);
            weatherBackground = WearBitmapFactory.loadBackground(getResources(), model.weatherType, screenWidth, screenHeight);
        } else {
            temperature = "";
            temperatureUnit = "";
            weatherIcon = null;
            weatherBackground = WearBitmapFactory.loadBackground(getResources(), "", screenWidth, screenHeight);
        }
    }

    /**
     * A null model falls back to the one saved in the store, and columns stays empty if neither
     * has any columns.
     */
    private void updateForecast(WearPssModel model) {
        columns.clear();
        if (model == null) {
            WearModel wearModel = modelLoader.load();
            if (wearModel != null) {
                model = wearModel.wearPssModel;
            }
        }
        if (model != null && model.pssColumnModels != null && model.pssColumnModels.size() > 0) {
            if (model.pssColumnModels.size() > 1) {
                // The step is the gap between the first two timestamps, e.g. 600000 ms gives 10
                // minutes; any later gaps are not checked.
                long step = model.pssColumnModels.get(1).dtGmt - model.pssColumnModels.get(0).dtGmt;
                minuteStep = (int) TimeUnit.MILLISECONDS.toMinutes(step);
            }

            // At 14:37 with a step of 10, start is 870 and the slots are 870, 880 and so on up to
            // 920.
            int start = computeMinuteOfDay(0), end = start + 60;
            for (int minutes = start; minutes < end; minutes += minuteStep) {
                // Columns earlier than the slot are skipped and a later one ends the search, so
                // this depends on the list being in time order; the final break keeps it to at
                // most one model column per slot.
                for (WearPssColumnModel pssColumnModel : model.pssColumnModels) {
                    int event;
                    String period = pssColumnModel.period;
                    int mod = computeMinuteOfDay(pssColumnModel.dtGmt);
                    if (mod < minutes) continue;
                    if (mod > minutes) break;
                    if (pssColumnModel.index > -1) {
                        // A column with the same index as the last one stretches it instead; a
                        // match at minute 880 sets endMinute to 40 + 10 = 50.
                        if (columns.size() > 0 && columns.get(columns.size() - 1).index == pssColumnModel.index) {
                            columns.get(columns.size() - 1).endMinute = (mod % 60) + minuteStep;
                        } else {
                            // The new column is flagged as an event only when columns holds
                            // nothing equal to a probe built from -2 and the index, with 1 and 2
                            // both probed as 4; PssColumn decides what counts as equal.
                            if (!columns.contains(new PssColumn(this, -2, pssColumnModel.index == 1 || pssColumnModel.index == 2 ? 4 : pssColumnModel.index))) {
                                event = 1;
                            } else {
                                event = 0;
                            }
                            columns.add(new PssColumn(this, 0, mod % 60, minuteStep, pssColumnModel.index, event == 1));
                        }
                    } else {
                        // A negative index still takes its slot, as a column with zero start and
                        // length.
                        columns.add(new PssColumn(this, 0, 0, 0, pssColumnModel.index, false));
                    }
                    break;
                }
            }
        }
    }

    @Override
    public AnalogWatchFaceEngine onCreateEngine() {
        // The engine is kept so onEvent can ask it to redraw.
        engine = new AnalogWatchFaceEngine(this);
        return engine;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        modelLoader = new ModelStore<>(this, WearModel.class);

        WearModel wearModel = modelLoader.load();
        if (wearModel != null) {
            updateCurrentWeather(wearModel.wearCurrentWeatherModel);
            if (wearModel.wearPssModel != null) {
                updateForecast(wearModel.wearPssModel);
            }
        }

        // Registered only after the stored model is applied, so that later events replace it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        modelLoader = null;
        // Stops event delivery to a service that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(WearModel wearModel) {
        Log.d(TAG, "onEvent(WearModel wearModel)");
        // Both timestamps record when the latest data arrived.
        lastUpdateMillis = System.currentTimeMillis();
        lastEventMillis = lastUpdateMillis;
        if (wearModel != null) {
            updateCurrentWeather(wearModel.wearCurrentWeatherModel);
            updateForecast(wearModel.wearPssModel);
            if (engine.isVisible) {
                engine.invalidate();
            }
        } else {
            // A null model clears the weather and forecast but asks for no redraw.
            updateCurrentWeather((WearCurrentWeatherModel) null);
            columns.clear();
        }
    }
}
