/*
 * Draws rain and snow amounts as white bars with icons over a row of period views, and fills in
 * each period's hour and PoP text and the six scale labels. Every child view is found through
 * getRootView by a fixed id, so the chart must sit in a layout that holds all these ids. setData
 * or clear fills the per-period arrays, then calls setScale to set minValue and maxValue and write
 * the scale labels, then bindPeriods to update the texts, then invalidate. dispatchDraw paints
 * bars only while minValue and maxValue are both non-null.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Chart for PoP, Rain and Snow values in the detailed hourly forecasts
 */
public class PopChart extends HorizontalScrollView {

    private Paint rainSnowPaint;
    private Bitmap rainIcon, snowIcon;
    private int rainIconWidth, rainIconHeight, snowIconWidth, snowIconHeight;
    /**
     * The index in this array is the period index used by every per-period array, so its length
     * sets the period count.
     */
    private static final int[] periodIds = {
        R.id.chart_pop_period_1,  R.id.chart_pop_period_2,  R.id.chart_pop_period_3,  R.id.chart_pop_period_4,  R.id.chart_pop_period_5,  R.id.chart_pop_period_6,
        R.id.chart_pop_period_7,  R.id.chart_pop_period_8,  R.id.chart_pop_period_9,  R.id.chart_pop_period_10, R.id.chart_pop_period_11, R.id.chart_pop_period_12,
        R.id.chart_pop_period_13, R.id.chart_pop_period_14, R.id.chart_pop_period_15, R.id.chart_pop_period_16, R.id.chart_pop_period_17, R.id.chart_pop_period_18,
        R.id.chart_pop_period_19, R.id.chart_pop_period_20, R.id.chart_pop_period_21, R.id.chart_pop_period_22, R.id.chart_pop_period_23, R.id.chart_pop_period_24,
        R.id.chart_pop_period_25, R.id.chart_pop_period_26, R.id.chart_pop_period_27, R.id.chart_pop_period_28, R.id.chart_pop_period_29, R.id.chart_pop_period_30,
        R.id.chart_pop_period_31, R.id.chart_pop_period_32, R.id.chart_pop_period_33, R.id.chart_pop_period_34, R.id.chart_pop_period_35, R.id.chart_pop_period_36, };
    /**
     * Label i shows minimum + i * interval, as set in setScale.
     */
    private static final int[] scaleValueIds = {
        R.id.tv_chartpop_scale_value_1, R.id.tv_chartpop_scale_value_2, R.id.tv_chartpop_scale_value_3,
        R.id.tv_chartpop_scale_value_4, R.id.tv_chartpop_scale_value_5, R.id.tv_chartpop_scale_value_6,};
    private Integer[] hours;
    private Integer[] pops;
    private Float[] rainValues, snowValues;
    private Float minValue, maxValue;
    /**
     * English symbols give a dot as the decimal separator in any locale, with two digits always
     * shown.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    private Resources resources;
    private int languageIndex;
    private boolean clickEnabled;

    /**
     * An out-of-range index returns -1 instead of throwing.
     */
    public static int periodId(int i) {
        if (i >=0 && i < periodIds.length) {
            return periodIds[i];
        } else {
            return -1;
        }
    }
    
    public PopChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        resources = context.getResources();
        // 0 when the default locale's ISO3 language matches "fra" or "fre", otherwise 1;
        // bindPeriods uses it to pick 24-hour or 12-hour labels.
        languageIndex = (java.util.Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1);

        // init rainSnow bar
        rainSnowPaint = new Paint();
        rainSnowPaint.setColor(resources.getColor(android.R.color.white));
        rainSnowPaint.setStyle(Paint.Style.FILL);
        
        // Icon sizes are cached so dispatchDraw can center each icon over its bar.
        rainIcon = BitmapFactory.decodeResource(resources, R.drawable.parameter_rain);
        rainIconWidth = rainIcon.getWidth();
        rainIconHeight = rainIcon.getHeight();
        snowIcon = BitmapFactory.decodeResource(resources, R.drawable.parameter_snow);
        snowIconWidth = snowIcon.getWidth();
        snowIconHeight = snowIcon.getHeight();
        
        // The arrays are sized once, and setData reads the caller's arrays at the same indices, so
        // those arrays must be at least this long.
        int periodCount = periodIds.length;
        hours = new Integer[periodCount];
        pops = new Integer[periodCount];
        rainValues = new Float[periodCount];
        snowValues = new Float[periodCount];
        minValue = null;
        maxValue = null;
        
        clickEnabled = false;
    }

    public static int getPeriodCount() {
        return periodIds.length;
    }

    /**
     * Updates the hour, PoP text and background of each period view.
     */
    private void bindPeriods() {
        Resources res = getContext().getResources();
        
        // find and then update the different period views
        int numPeriods = periodIds.length;
        for (int i = 0; i < numPeriods; i++) {
            LinearLayout period = (LinearLayout) getRootView().findViewById(periodIds[i]);
            Integer hour = hours[i];
            Integer pop = pops[i];
            // With languageIndex 0, hour 14 becomes "14" plus the hour abbreviation. Otherwise a
            // 12-hour form is used: 0 gives "12" with AM, 12 gives "12" with PM, and 13 gives "1"
            // with PM.
            if(hour!=null) {
                ((TextView) period.findViewById(R.id.tv_chartpop_hour)).setText((languageIndex==0)?
                    new StringBuilder(hour.toString()).append(res.getString(R.string.hour_abbreviation)).toString():
                    new StringBuilder((hour==0||hour==12)?"12":Integer.toString(hour%12)).append((hour>=12)?res.getString(R.string.PM):res.getString(R.string.AM)).toString());
                ((TextView) period.findViewById(R.id.tv_chartpop)).setText((pop!=null)?new StringBuilder(pop.toString()).append("%").toString():res.getString(R.string.not_available));
                // Hours 8 through 19 get the day gradient, so hour 20 already counts as night.
                if (hour>=8 && hour<20) {
                    // day period time
                    period.setBackgroundDrawable(res.getDrawable(R.drawable.option_lblue_gradient));
                } else {
                    // night period time
                    period.setBackgroundDrawable(res.getDrawable(R.drawable.trend_overnight_gradient));
                }
            } else {
                ((TextView) period.findViewById(R.id.tv_chartpop_hour)).setText(R.string.not_available);
                ((TextView) period.findViewById(R.id.tv_chartpop)).setText(R.string.not_available);
                // A period with no hour gets the day gradient.
                period.setBackgroundDrawable(res.getDrawable(R.drawable.option_lblue_gradient));
            }
        }
    }
    
    
    /**
     * Clears the contents of this view, causing a redraw.
     */
    public final void clear() {
        int periodCount = periodIds.length;
        for (int i = 0; i < periodCount; i += 1) {
            hours[i] = null;
            pops[i] = null;
            rainValues[i] = null;
            snowValues[i] = null;
        }
        // Double.MIN_VALUE and Double.MAX_VALUE are the sentinels setScale reads as "no scale".
        // Passing false for validArrays sets every label to "-" and nulls minValue and maxValue,
        // so nothing is drawn.
        setScale(Double.MIN_VALUE, Double.MAX_VALUE, false, true, false);
        bindPeriods();
        invalidate();
    }

    public final void setTypeface2(Typeface typeface) {
        int scaleValueCount = scaleValueIds.length;
        for (int i=0; i<scaleValueCount; i++) {
            ((TextView) getRootView().findViewById(scaleValueIds[i])).setTypeface(typeface);
        }
        ((TextView) getRootView().findViewById(R.id.tv_chartpop_scale_pop)).setTypeface(typeface);
        ((TextView) getRootView().findViewById(R.id.tv_chartpop_scale_hour)).setTypeface(typeface);
        int periodCount = periodIds.length;
        for (int i=0; i<periodCount; i++) {
            ((TextView) getRootView().findViewById(periodIds[i]).findViewById(R.id.tv_chartpop_hour)).setTypeface(typeface);
            ((TextView) getRootView().findViewById(periodIds[i]).findViewById(R.id.tv_chartpop)).setTypeface(typeface);
        }
    }

    
    public final void setPeriodClickListener(OnClickListener clickListener) {
        int periodCount = periodIds.length;
        for (int i=0; i<periodCount; i++) {
            getRootView().findViewById(periodIds[i]).setOnClickListener(clickListener);
        }
        // hasClickListener reports this flag, and clear leaves it unchanged.
        clickEnabled = true;
    }

    public final void setData(Integer[] newHours, Integer[] newPops, Double[] newRainValues, Double[] newSnowValues, boolean otherChartVisible) {
        int periodCount = periodIds.length;
        boolean anyVisible = false;
        boolean maxIsSnow = false;
        // MAX_VALUE means no non-zero amount has been found yet. While it holds, maxValue < x is
        // false, and the first non-zero amount replaces it.
        double maxValue = Double.MAX_VALUE;
        for (int i = 0; i < periodCount; i += 1) {
            hours[i] = newHours[i];
            pops[i] = newPops[i];
            // Null or zero amounts are stored as null, so no bar is drawn for them.
            rainValues[i] = (newRainValues[i] == null || newRainValues[i].doubleValue() == 0 ? null : (float) newRainValues[i].floatValue());
            snowValues[i] = (newSnowValues[i] == null || newSnowValues[i].doubleValue() == 0 ? null : (float) newSnowValues[i].floatValue());
            if(newRainValues[i]!=null && newRainValues[i].doubleValue()!=0) {
                // maxIsSnow changes only when a value is strictly greater than an amount already
                // found. For example, with rain 3 and then snow 5, it ends true with maxValue 5.
                if(maxValue<newRainValues[i]) maxIsSnow = false;
                if(maxValue==Double.MAX_VALUE || maxValue<newRainValues[i]) maxValue = newRainValues[i];
            }
            if(newSnowValues[i]!=null && newSnowValues[i].doubleValue()!=0) {
                if(maxValue<newSnowValues[i]) maxIsSnow = true;
                if(maxValue==Double.MAX_VALUE || maxValue<newSnowValues[i]) maxValue = newSnowValues[i];
            }
            // This counts any non-null amount, even zero. If every amount is zero, anyVisible is
            // true but maxValue stays MAX_VALUE, so setScale shows "0" and blank labels and draws
            // no bars.
            if(!anyVisible && (newRainValues[i]!=null || newSnowValues[i]!=null)) {
                anyVisible = true;
            }
        }
        // The minimum is 0 when anything is visible, otherwise the MIN_VALUE sentinel.
        setScale((anyVisible?0.0:Double.MIN_VALUE), maxValue, anyVisible, otherChartVisible, maxIsSnow);
        bindPeriods();
        invalidate();
    }
    
    private void setScale(double minimum, double maximum, boolean validArrays, boolean otherChartVisible, boolean snowpriority) {
        // If either sentinel is present, the chart gets labels but no drawing range.
        if(minimum==Double.MIN_VALUE || maximum==Double.MAX_VALUE) {
            int scaleValueCount = scaleValueIds.length;
            if(validArrays) {
                for (int i=0; i<scaleValueCount; i++) {
                    TextView scaleValue = (TextView) getRootView().findViewById(scaleValueIds[i]);
                    // Only the first label reads "0"; the rest are blank.
                    scaleValue.setText((i==0)?"0":"");
                }
            } else {
                for (int i=0; i<scaleValueCount; i++) {
                    ((TextView) getRootView().findViewById(scaleValueIds[i])).setText("-");
                }
            }
            this.minValue = null;
            this.maxValue = null;
        } else {
            double count = scaleValueIds.length;
            double currentStatus = minimum;
            // Here limit 10 and margin 2 are not converted. A maximum below 8 gives a top of 10;
            // otherwise the top is ceil(max + 0.2 * (max - min)). For example, max 9 and min 0
            // give ceil(10.8) = 11.
            if(otherChartVisible) {
                double limit = 10.0;
                double margin = 2.0;
                if(maximum<limit-margin) {
                    currentStatus = limit;
                } else {
                    currentStatus = (maximum - minimum) * 0.2;
                    currentStatus = (otherChartVisible ? Math.ceil(currentStatus + maximum) : currentStatus + maximum);
                }
            } else {
                // the default scale depends on whether snow or rain holds the maximum
                double limit = 10.0;
                // The default limit and margin go through the snow or rain conversion, depending
                // on which series holds the maximum.
                if(snowpriority) {
                    limit = UnitConverter.convertSnowAmount(limit);
                } else {
                    limit = UnitConverter.convertRainAmount(limit);
                }
                double margin = 2.0;
                if(snowpriority) {
                    margin = UnitConverter.convertSnowAmount(margin);
                } else {
                    margin = UnitConverter.convertRainAmount(margin);
                }
                if(maximum<limit-margin) {
                    currentStatus = limit;
                } else {
                    currentStatus = (maximum - minimum) * 0.2;
                    // In this branch otherChartVisible is false, so the top is max + 20% of the
                    // span, left unrounded.
                    currentStatus = (otherChartVisible ? Math.ceil(currentStatus + maximum) : currentStatus + maximum);
                }
            }
            // This turns the top value into a span above the minimum; with the minimum of 0 from
            // setData, it is unchanged.
            currentStatus -= minimum;
            // With six labels, a span of 12 gives an interval of 2 and labels 0, 2, 4, 6, 8, 10,
            // so the top value itself never gets a label.
            double interval = currentStatus/count;
            for (int i=0; i<count; i++) {
                if(otherChartVisible) {
                    TextView scaleValue = (TextView) getRootView().findViewById(scaleValueIds[i]);
                    // When the other chart is visible, labels are rounded to whole numbers;
                    // otherwise they use the two-decimal format.
                    scaleValue.setText(Long.toString(Math.round(minimum+(i*interval))));
                } else {
                    ((TextView) getRootView().findViewById(scaleValueIds[i])).setText(decimalFormat.format(minimum+(i*interval)));
                }
            }
            this.minValue = (float) minimum;
            // maxValue holds the span, which dispatchDraw maps to the full surface height.
            this.maxValue = (float) currentStatus;
        }
    }

    public final boolean hasClickListener() {
        return clickEnabled;
    }

    /**
     * Only index 0 ends up selected, and every other period is deselected.
     */
    public final void selectFirstPeriod() {
        int periodCount = periodIds.length;
        for (int i=0; i<periodCount; i++) {
            getRootView().findViewById(periodIds[i]).setSelected(i==0);
        }
    }

    /** @see HorizontalScrollView#dispatchDraw(Canvas) */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        
        if(minValue!=null && maxValue!=null) {
            // find useful dimensions
            float scale = getRootView().findViewById(periodIds[0]).findViewById(R.id.chart_pop_surface).getMeasuredHeight()/maxValue;
            
            float bottom = getRootView().findViewById(periodIds[0]).findViewById(R.id.chart_pop_surface).getBottom();
            int periodCount = periodIds.length;
            for (int i = 0; i < periodCount; i += 1) {
                View view = getRootView().findViewById(periodIds[i]);
                float middleX = (view.getRight() + view.getLeft()) / 2;
                if(rainValues[i]!=null) {
                        // Larger amounts give smaller y values. With a scale of 10, maxValue 12,
                        // amount 3 and minValue 0, the top is (12 - 3) * 10 = 90.
                        float top = (maxValue - (rainValues[i] - minValue)) * scale;
                        float width = middleX, iconLeft = 0.0F;
                        // Rain alone fills the whole period width with its icon centered. When
                        // snow is also present, rain takes the left half, ending 1 px short of the
                        // middle, with its icon centered in that half.
                        if(snowValues[i]==null) {
                            width = view.getRight();
                            iconLeft = middleX-rainIconWidth/2;
                        } else {
                            width -= 1.0F;
                            iconLeft = (((view.getLeft() + middleX)/2)-rainIconWidth/2);
                        }
                        canvas.drawRect(view.getLeft(), top, width, bottom, rainSnowPaint);
                        // The icon sits 4 px above the top of the bar.
                        canvas.drawBitmap(rainIcon, iconLeft, top - rainIconHeight - 4.0F, rainSnowPaint);
                }
                if(snowValues[i]!=null) {
                    float top = (maxValue - (snowValues[i] - minValue)) * scale;
                    float left = middleX, iconLeft = 0.0F;
                    if(rainValues[i]==null) {
                        left = view.getLeft();
                        iconLeft = middleX-snowIconWidth/2;
                    } else {
                        // Snow takes the right half, starting 1 px past the middle, so the two
                        // bars are 2 px apart.
                        left += 1.0F;
                        iconLeft = (((view.getRight() + middleX)/2)-snowIconWidth/2);
                    }
                    canvas.drawRect(left, top, view.getRight(), bottom, rainSnowPaint);
                    canvas.drawBitmap(snowIcon, iconLeft, top - snowIconHeight - 4.0F, rainSnowPaint);
                }
            }
        }
    }
    
}
