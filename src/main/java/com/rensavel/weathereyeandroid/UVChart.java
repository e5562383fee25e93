package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * UV index hourly forecast graph.
 */
public class UVChart extends HorizontalScrollView {
    /**
     * IDs of the views that display the vertical scale values (from maximum to minimum)
     */
    private static final int[] scaleValueIds = {
        R.id.tv_chartuv_scale_value_11,
        R.id.tv_chartuv_scale_value_10,
        R.id.tv_chartuv_scale_value_9,
        R.id.tv_chartuv_scale_value_8,
        R.id.tv_chartuv_scale_value_7,
        R.id.tv_chartuv_scale_value_6,
        R.id.tv_chartuv_scale_value_5,
        R.id.tv_chartuv_scale_value_4,
        R.id.tv_chartuv_scale_value_3,
        R.id.tv_chartuv_scale_value_2,
        R.id.tv_chartuv_scale_value_1,
        R.id.tv_chartuv_scale_value_0
    };
    
    /**
     * IDs of the views that display the UV values (from earliest period to latest)
     */
    private static final int[] periodIds = {
        R.id.chart_uv_period_1,
        R.id.chart_uv_period_2,
        R.id.chart_uv_period_3,
        R.id.chart_uv_period_4,
        R.id.chart_uv_period_5,
        R.id.chart_uv_period_6,
        R.id.chart_uv_period_7,
        R.id.chart_uv_period_8,
        R.id.chart_uv_period_9,
        R.id.chart_uv_period_10,
        R.id.chart_uv_period_11,
        R.id.chart_uv_period_12,
        R.id.chart_uv_period_13
    };
    
    /**
     * The lowest value of the UV scale
     */
    private final static Float scaleMin = 0.0f;
    
    /**
     * The highest value of the UV scale
     */
    private final static Float scaleMax = 12.0f;
    
    /**
     * Handler to use when finished drawing the graph
     */
    private Handler handler;
    
    /**
     * Hour format.
     * 0 for 24-hour, 1 for 12-hour AM/PM.
     */
    private int hourFormat;
    
    /**
     * UV index to display for each period
     */
    private Float[] uvValues;
    
    /**
     * Set to true once the period click listener has been set for the graph.
     */
    private boolean listenerSet;
    
    /**
     * Paint objects used to draw the bars
     */
    private Paint lowPaint;
    private Paint moderatePaint;
    private Paint highPaint;
    private Paint veryHighPaint;
    private Paint extremePaint;
    
    /**
     * Constructor method
     */
    public UVChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        Locale currentLocale;
        String iso3;
        
        /* Determine hour format */
        currentLocale = Locale.getDefault();
        iso3 = currentLocale.getISO3Language();
        
        // The ISO 639-2 codes "fra" and "fre" both denote French, so French locales get 24-hour
        // labels and every other language gets 12-hour AM/PM labels.
        if (iso3.matches("fr[ae]")) {
            hourFormat = 0;
        }
        else {
            hourFormat = 1;
        }
        
        /* Initialize Paint objects */
        lowPaint = new Paint();
        // Each band's paint is requested with the lowest UV index of its band (0, 3, 6, 8, 11),
        // matching the ranges mapped in dispatchDraw.
        lowPaint.setColor(MapStateStore.getColor(context, Integer.valueOf(0)));
        lowPaint.setStyle(Paint.Style.FILL);
        
        moderatePaint = new Paint();
        moderatePaint.setColor(MapStateStore.getColor(context, Integer.valueOf(3)));
        moderatePaint.setStyle(Paint.Style.FILL);
        
        highPaint = new Paint();
        highPaint.setColor(MapStateStore.getColor(context, Integer.valueOf(6)));
        highPaint.setStyle(Paint.Style.FILL);
        
        veryHighPaint = new Paint();
        veryHighPaint.setColor(MapStateStore.getColor(context, Integer.valueOf(8)));
        veryHighPaint.setStyle(Paint.Style.FILL);
        
        extremePaint = new Paint();
        extremePaint.setColor(MapStateStore.getColor(context, Integer.valueOf(11)));
        extremePaint.setStyle(Paint.Style.FILL);
        
        // There is one slot per period, and a null slot means the period draws no bar.
        uvValues = new Float[periodIds.length];

        listenerSet = false;
        handler = null;
    }
    
    /**
     * Returns the layout ID of the period with the given index (starting at 0), or -1 if none exists
     */
    public static int getPeriodId(int index) {
        // Any index outside 0 to periodIds.length - 1 yields -1 instead of throwing.
        return ((index >= 0) && (index < periodIds.length)) ? periodIds[index] : -1;
    }
    
    /**
     * Returns the hour corresponding to the given period
     */
    public static int getHourForPeriod(int index) {
        /* The first period starts at hour 8 */
        return index + 8;
    }
    
    /**
     * Returns the maximum number of periods that can exist inside the chart
     */
    public static int getPeriodCount() {
        return periodIds.length;
    }

    /**
     * Clears the graph
     */
    public final void clearValues()
    {
        /* Clear period values */
        for (int i = 0, l = periodIds.length; i < l; ++i) {
            uvValues[i] = null;
        }
        
        invalidate();
    }
    
    /**
     * Sets the typeface for the labels.
     */
    public final void setLabelTypeface(Typeface typeface)
    {
        int i, l;
        
        /* Scale values */
        for (i = 0, l = scaleValueIds.length; i < l; ++i) {
            ((TextView)(getRootView().findViewById(scaleValueIds[i]))).setTypeface(typeface);
        }
        
        /* Scale 'hour' label */
        ((TextView)(getRootView().findViewById(R.id.tv_chartuv_scale_hour))).setTypeface(typeface);
        
        /* Period labels */
        for (i = 0, l = periodIds.length; i < l; ++i) {
            ((TextView)(getRootView().findViewById(periodIds[i]).findViewById(R.id.tv_chartuv_hour))).setTypeface(typeface);
        }
    }
    
    /**
     * Sets the Handler to send a message when finished drawing the graph
     */
    public final void setHandler(Handler handler)
    {
        this.handler = handler;
    }

    /**
     * Sets the OnClickListener on all period views.
     */
    public final void setPeriodClickListener(OnClickListener periodClickListener) {
        for (int i = 0, l = periodIds.length; i < l; ++i) {
            getRootView().findViewById(periodIds[i]).setOnClickListener(periodClickListener);
        }
        
        listenerSet = true;
    }
    
    /**
     * Sets the graph to display the given UV values.
     * Any rounded UV value above 11 is truncated to 11.
     * This function requires 4 times as many UV values as there are periods.
     * Each group of 4 hourly values will be summarized to one single period value.
     */
    public final void setUvValues(Double[] values)
    {
        int i, j;
        int periodCount, valueCount;
        Double maxPeriodUv;
        
        // Period i summarizes hourly entries 4*i to 4*i+3. For example, period 2 reads values[8]
        // to values[11].
        periodCount = periodIds.length;
        valueCount = values.length;
        
        for (i = 0; i < periodCount; ++i) {
            // A period whose first hourly entry lies past the end of values is cleared, so a short
            // array blanks the trailing periods.
            if ((i * 4) < valueCount) {
                // Double.MAX_VALUE marks that no non-null hour has been seen yet in this group.
                maxPeriodUv = Double.MAX_VALUE;
                
                for (j = 0; j < 4; ++j) {
                    if (((i * 4) + j) >= valueCount) {
                        /* No more values for this hour */
                        break;
                    }
                    
                    /* If this hour is higher than the period's maximum, set period's max to this hour */
                    if ((values[(i * 4) + j] != null) && ((maxPeriodUv == Double.MAX_VALUE) || (maxPeriodUv < values[(i * 4) + j]))) {
                        maxPeriodUv = values[(i * 4) + j];
                    }
                }
                
                // If all hours in the group were null, the period stays blank.
                if (maxPeriodUv != Double.MAX_VALUE) {
                    /* Round the period's maximum to the nearest integer and set it as the period value */
                    uvValues[i] = (float)Math.round(maxPeriodUv);
                    
                    /* Truncate to top if above scale's limit */
                    if (uvValues[i] > 11.0f) {
                        // For example, 11.6 rounds to 12 and is clamped to 11, the top band drawn.
                        uvValues[i] = 11.0f;
                    }
                }
                else {
                    uvValues[i] = null;
                }
            }
            else {
                uvValues[i] = null;
            }
        }
        
        invalidate();
    }
    
    /**
     * Returns true if the click listener has been set
     */
    public final boolean isListenerSet() {
        return listenerSet;
    }
    
    /**
     * Clears the handler
     */
    public final void clearHandler()
    {
        this.handler = null;
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the bars are painted over the period views.
        super.dispatchDraw(canvas);
        
        int i, l;
        boolean hasValues;
        int hPadding; /* Horizontal padding, in pixels */
        Paint valuePaint;
        View period;
        
        /* Check if there is at least 1 value */
        hasValues = false;
        
        for (i = 0, l = periodIds.length; i < l; ++i) {
            if (uvValues[i] != null) {
                hasValues = true;
                break;
            }
        }
        
        // When no period has a value, nothing is drawn, but the handler is still notified below.
        if (hasValues) {
            float topOfScale;
            float bottomOfScale;
            
            // Despite its name, this is pixels per UV unit: the surface height divided by 12. A
            // 240-pixel surface gives 20 px per unit.
            topOfScale = getRootView().findViewById(periodIds[0]).findViewById(R.id.chart_uv_surface).getMeasuredHeight() / scaleMax;
            // Every bar uses the first period's surface for its scale and baseline, so all period
            // surfaces are expected to share the same height and vertical position.
            bottomOfScale = getRootView().findViewById(periodIds[0]).findViewById(R.id.chart_uv_surface).getBottom();

            for (int iPeriod = 0, iPeriodl = periodIds.length; iPeriod < iPeriodl; ++iPeriod) {
                period = getRootView().findViewById(periodIds[iPeriod]);
                // A quarter of the width is trimmed on each side, so the bar covers the middle
                // half. An 80-pixel period gets a 40-pixel bar.
                hPadding = period.getMeasuredWidth() / 4;
                
                if (uvValues[iPeriod] != null) {
                    float top, left, right;

                    // With 20 px per unit, a value of 5 gives top = (12 - 5) * 20 = 140, and the
                    // bar runs from there down to bottomOfScale.
                    top = (scaleMax - (uvValues[iPeriod] - scaleMin)) * topOfScale;
                    left = period.getLeft() + hPadding;
                    right = period.getRight() - hPadding;
                    
                    if (uvValues[iPeriod] != null) {
                        int uvIndex = Math.round(uvValues[iPeriod]);
                        int color;
                        
                        /* Map the UV index to its color category */
                        if ((uvIndex >= 0) && (uvIndex <= 2)) {
                            color = R.color.uv_low;
                        }
                        else if ((uvIndex >= 3) && (uvIndex <= 5)) {
                            color = R.color.uv_moderate;
                        }
                        else if ((uvIndex >= 6) && (uvIndex <= 7)) {
                            color = R.color.uv_high;
                        }
                        else if ((uvIndex >= 8) && (uvIndex <= 10)) {
                            color = R.color.uv_veryhigh;
                        }
                        else if (uvIndex >= 11) {
                            color = R.color.uv_extreme;
                        }
                        else {
                            // Negative values fall outside every band and get no paint, so their
                            // bar is not drawn.
                            color = -1;
                        }
                        
                        // The color resource ID is used only as a key to pick one of the prebuilt
                        // paints.
                        switch (color) {
                            case R.color.uv_low:
                                valuePaint = lowPaint;
                                break;
                            case R.color.uv_moderate:
                                valuePaint = moderatePaint;
                                break;
                            case R.color.uv_high:
                                valuePaint = highPaint;
                                break;
                            case R.color.uv_veryhigh:
                                valuePaint = veryHighPaint;
                                break;
                            case R.color.uv_extreme:
                                valuePaint = extremePaint;
                                break;
                            default:
                                valuePaint = null;
                        }
                    }
                    else {
                        valuePaint = null;
                    }
                    
                    if (valuePaint != null) {
                        canvas.drawRect(left, top, right, bottomOfScale, valuePaint);
                    }
                }
            }            
        }
        
        // A message with what = 0 is sent after every draw pass while a handler is set.
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Resources resources;
        TextView periodHourTextView;
        StringBuilder periodHourText;
        int i, l;
        int hour;
        
        resources = getContext().getResources();

        for (i = 0, l = periodIds.length; i < l; ++i) {
            /* Set period hour text */
            hour = getHourForPeriod(i);
            
            // Each period view must be a LinearLayout that contains a tv_chartuv_hour TextView.
            periodHourTextView = ((TextView)(((LinearLayout)(getRootView().findViewById(periodIds[i]))).findViewById(R.id.tv_chartuv_hour)));
            
            if (hourFormat == 0) {
                periodHourText = new StringBuilder(String.valueOf(hour));
                periodHourText.append(resources.getString(R.string.hour_abbreviation));
            }
            else {
                // In 12-hour mode, hour 12 shows "12" with PM and hour 20 shows "8" with PM. Hour
                // 0 would show "12" with AM.
                periodHourText = new StringBuilder(String.valueOf(
                    ((hour == 0) || (hour == 12)) ? 12 : (hour % 12)
                ));
                periodHourText.append(resources.getString((hour >= 12) ? R.string.PM : R.string.AM));
            }
            
            periodHourTextView.setText(periodHourText.toString());
        }
    }
}
