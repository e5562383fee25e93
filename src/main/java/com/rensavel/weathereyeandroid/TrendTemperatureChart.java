/*
 * Draws a horizontally scrolling temperature trend for fourteen forecast periods, with a label and
 * condition icon per period and two polylines, highs and lows, joining the period centers.
 * setForecast copies the caller's arrays, finds the highest high and the lowest low, and passes
 * them to updateScale. updateScale writes five degree labels and stores the scale bounds that
 * dispatchDraw reads. reset clears the data and the scale, so nothing is drawn afterwards. Views
 * are found by id from the root view, so the layout must contain every listed id.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TrendTemperatureChart extends HorizontalScrollView {
	private static final int[] periodIds = 
		{ R.id.charttrend_temperature_period_1, R.id.charttrend_temperature_period_2, R.id.charttrend_temperature_period_3, R.id.charttrend_temperature_period_4, R.id.charttrend_temperature_period_5, R.id.charttrend_temperature_period_6, R.id.charttrend_temperature_period_7, R.id.charttrend_temperature_period_8, R.id.charttrend_temperature_period_9, R.id.charttrend_temperature_period_10, R.id.charttrend_temperature_period_11, R.id.charttrend_temperature_period_12, R.id.charttrend_temperature_period_13, R.id.charttrend_temperature_period_14 };
	/**
	 * Five labels; index 0 receives the bottom of the padded scale.
	 */
	private static final int[] scaleValueIds = { R.id.tv_charttrendtemperature_scale_value_1, R.id.tv_charttrendtemperature_scale_value_2, R.id.tv_charttrendtemperature_scale_value_3, R.id.tv_charttrendtemperature_scale_value_4, R.id.tv_charttrendtemperature_scale_value_5 };
	private Paint highPaint;
	private Paint lowPaint;
	private ForecastPeriod[] periods;
	private Integer[] periodNumbers;
	private String[] iconKeys;
	private Float[] highValues;
	private Float[] lowValues;
	private boolean clickListenerSet;
	/**
	 * minValue is the padded bottom and maxValue the padded span, not the top; both are null when
	 * a sentinel reached updateScale.
	 */
	private Float minValue;
	private Float maxValue;
	
	public TrendTemperatureChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources resources = context.getResources();

		highPaint = new Paint();
		highPaint.setColor(resources.getColor(R.color.long_term_graph_highs));
		highPaint.setStrokeWidth(6);
		highPaint.setAntiAlias(true);
		lowPaint = new Paint();
		lowPaint.setColor(resources.getColor(R.color.long_term_graph_lows));
		lowPaint.setStrokeWidth(6);
		lowPaint.setAntiAlias(true);
		
		int periodCount = periodIds.length;
		periods = new ForecastPeriod[periodCount];
		periodNumbers = new Integer[periodCount];
		iconKeys = new String[periodCount];
		highValues = new Float[periodCount];
		lowValues = new Float[periodCount];
		minValue = null;
		maxValue = null;
		clickListenerSet = false;
	}

	public static int getPeriodId(int periodIndex) {
		return (periodIndex >= 0 && periodIndex < periodIds.length) ? periodIds[periodIndex] : -1;
	}

	public static int getPeriodCount() {
		return periodIds.length;
	}
	
	/**
	 * Each input array needs at least getPeriodCount() entries. maximum and minimum start at
	 * opposite sentinels, so missing highs or lows leave a sentinel for updateScale to detect.
	 */
	public final void setForecast(ForecastPeriod[] periods, Integer[] periodNumbers, String[] iconKeys, Integer[] highValues, Integer[] lowValues) {
		int periodCount = periodIds.length;
		int maximum = Integer.MAX_VALUE;
		int minimum = Integer.MIN_VALUE;

		for (int i = 0; i < periodCount; i++) {
			this.periods[i] = periods[i];
			this.periodNumbers[i] = periodNumbers[i];
			this.iconKeys[i] = iconKeys[i];
			// The null check comes first because unboxing a null Integer would throw.
			this.highValues[i] = (highValues[i] == null) ? null : (float)(int)highValues[i];
			this.lowValues[i] = (lowValues[i] == null) ? null : (float)(int)lowValues[i];

			// The first non-null high replaces the sentinel, and later highs replace it only if
			// larger. Example: highs 20, 25, null end at 25.
			maximum = (highValues[i] == null) ? maximum : ((maximum == Integer.MAX_VALUE || maximum < highValues[i]) ? highValues[i] : maximum);
			minimum = (lowValues[i] == null) ? minimum : ((minimum == Integer.MIN_VALUE || minimum > lowValues[i]) ? lowValues[i] : minimum);
		}

		updateScale(minimum, maximum);
		updatePeriodLabels();
		invalidate();
	}
	
	private void updatePeriodLabels() {
		Resources resources = getContext().getResources();
		int periodCount = periodIds.length;

		for (int i = 0; i < periodCount; i++) {
			LinearLayout periodLayout = (LinearLayout)getRootView().findViewById(periodIds[i]);
			ForecastPeriod period = periods[i];
			Integer periodNumber = periodNumbers[i];

			// Same three-character name rule as the label built below.
			if (period != ForecastPeriod.Unknown && periodNumber != null) {
				CharSequence periodName = resources.getString(period.getNameResId()).subSequence(0, 3);
				CharSequence label = periodName + ". " + periodNumber;

				((TextView)periodLayout.findViewById(R.id.tv_charttrend_temperature_period)).setText(label);

				periodLayout = (LinearLayout)getRootView().findViewById(periodIds[i]);
				periodLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.option_lblue_gradient));
					
				final String iconKey = iconKeys[i];
				// A null key or a key absent from ConditionLookup.conditions falls back to the
				// default icon.
				ConditionInfo conditionInfo = (iconKey != null) ? (ConditionInfo)ConditionLookup.conditions.get(iconKey) : null;
					
				if (conditionInfo != null) {
					((ImageView)periodLayout.findViewById(R.id.iv_charttrend_temperature)).setImageResource(conditionInfo.iconResId);
				}
				else {
					((ImageView)periodLayout.findViewById(R.id.iv_charttrend_temperature)).setImageResource(R.drawable.icontwentyseven);
				}
			}
			else {
				((TextView)periodLayout.findViewById(R.id.tv_charttrend_temperature_period)).setText(R.string.not_available);
				((ImageView)periodLayout.findViewById(R.id.iv_charttrend_temperature)).setImageResource(R.drawable.icontwentyseven);
			}
		}
	}
	
	/**
	 * Passing both sentinels to updateScale blanks the scale and nulls the bounds, so dispatchDraw
	 * stops after the child views.
	 */
	public final void reset() {
		int periodCount = periodIds.length;
		
		for (int i = 0; i < periodCount; i++) {
			periods[i] = null;
			periodNumbers[i] = null;
			iconKeys[i] = null;
			highValues[i] = null;
			lowValues[i] = null;
		}
		
		updateScale(Integer.MIN_VALUE, Integer.MAX_VALUE);
		updatePeriodLabels();
		invalidate();
	}
	
	public final void setTypeface(Typeface typeface) {
		int scaleValueCount = scaleValueIds.length;
		
		for (int i = 0; i < scaleValueCount; i++) {
			TextView scaleValueLabel = (TextView)getRootView().findViewById(scaleValueIds[i]);
			
			scaleValueLabel.setTypeface(typeface);
		}
		
		((TextView)getRootView().findViewById(R.id.tv_charttrendtemperature_scale_period)).setTypeface(typeface);
		
		int periodCount = periodIds.length;
		for (int i = 0; i < periodCount; i++) {
			((TextView)getRootView().findViewById(periodIds[i]).findViewById(R.id.tv_charttrend_temperature_period)).setTypeface(typeface);
		}
	}
	
	public final void setPeriodClickListener(OnClickListener listener) {
		int periodCount = periodIds.length;

		for (int i = 0; i < periodCount; i++) {
			View periodLayout = (View)getRootView().findViewById(periodIds[i]);
			periodLayout.setOnClickListener(listener);
		}
		clickListenerSet = true;
	}

	public final boolean hasClickListener() {
		return clickListenerSet;
	}

	public final void selectFirstPeriod() {
		int periodCount = periodIds.length;

		for (int i = 0; i < periodCount; i++) {
			View periodLayout = (View)getRootView().findViewById(periodIds[i]);
			periodLayout.setSelected(i == 0);
		}
	}

	/**
	 * Either sentinel gives "-" labels and null bounds.
	 */
	private void updateScale(int minimum, int maximum) {
		if (minimum == Integer.MIN_VALUE || maximum == Integer.MAX_VALUE) {
			int scaleValueCount = scaleValueIds.length;
			
			for (int i = 0; i < scaleValueCount; i++) {
				TextView scaleValueLabel = (TextView)getRootView().findViewById(scaleValueIds[i]);
				
				scaleValueLabel.setText("-");
			}

			minValue = null;
			maxValue = null;
			return;
		}

		double scaleValueCount = scaleValueIds.length;
		double range = maximum - minimum;
		// Adds 10% of the range below and above. Example: minimum 2 and maximum 22 give start 0,
		// end 24 and a step of 4.8, so the labels read 0°, 5°, 10°, 14°, 19°.
		double minOffset = range * 0.1;
		double start = minimum - minOffset;
		double end = maximum + minOffset;
		double increment = (end - start) / scaleValueCount;
		
		for (int i = 0; i < scaleValueCount; i++) {
			TextView scaleValueLabel = (TextView)getRootView().findViewById(scaleValueIds[i]);
			
			scaleValueLabel.setText(new StringBuilder(String.valueOf(Long.toString(Math.round(start + (i * increment)))))
				.append("\u00B0"));
		}

		this.minValue = (float)start;
		this.maxValue = (float)(end - start);
	}
	
	@Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        
        // Nothing to draw until a scale has been set
        if (minValue == null || maxValue == null)
        	return;
        
		int periodCount = periodIds.length;
		// Pixels per degree, taken from period 0's surface height over the padded span.
		float scaleFactor = (float)(getRootView().findViewById(periodIds[0]).findViewById(R.id.charttrend_temperature_surface).getMeasuredHeight() / maxValue);
		Float referenceHighX = null;
		Float referenceLowX = null;
		// At i = 0 these are only used when null, since a non-null first value is recomputed as a
		// y coordinate.
		Float referenceHigh = highValues[0];
		Float referenceLow = lowValues[0];
		
		// Each pass draws at most one high segment and one low segment from period i to period
		// i+1.
		for (int i = 0; i < (periodCount - 1); i++) {
			View dayLayout = getRootView().findViewById(periodIds[i]);
			View nextLayout = getRootView().findViewById(periodIds[i + 1]);
			float startX = (float)((dayLayout.getLeft() + dayLayout.getRight()) / 2);
			float endX = (float)((nextLayout.getRight() + nextLayout.getLeft()) / 2);

			Float startY = referenceHigh;
			
			if (highValues[i] != null) {
				startY = (float)(scaleFactor * (maxValue - (highValues[i] - minValue)));
			}

			Float endY = null;
			
			if (highValues[i + 1] != null) {
				endY = (float)(scaleFactor * (maxValue - (highValues[i + 1] - minValue)));
			}

			if (startY != null && endY != null) {
				// When the current high is missing, the segment starts from the last known point
				// instead. Example: highs 20, null, 24 draw nothing at i = 0, then at i = 1 a line
				// runs from period 0's center to period 2's, bridging the gap.
				canvas.drawLine(highValues[i] != null ? startX : referenceHighX, startY, endX, endY, highPaint);
			}

			// The reference moves to the newest known point so later gaps bridge from it.
			if (endY != null) {
				referenceHigh = endY;
				referenceHighX = endX;
			}
			else if (highValues[i] != null) {
				referenceHigh = startY;
				referenceHighX = startX;
			}

			// Lows repeat the same gap bridging with their own reference point.
			startY = referenceLow;
			
			if (lowValues[i] != null) {
				startY = (float)(scaleFactor * (maxValue - (lowValues[i] - minValue)));
			}

			endY = null;
			
			if (lowValues[i + 1] != null) {
				endY = (float)(scaleFactor * (maxValue - (lowValues[i + 1] - minValue)));
			}

			if (startY != null && endY != null) {
				canvas.drawLine(lowValues[i] != null ? startX : referenceLowX, startY, endX, endY, lowPaint);
			}

			if (endY != null) {
				referenceLow = endY;
				referenceLowX = endX;
			}
			else if (lowValues[i] != null) {
				referenceLow = startY;
				referenceLowX = startX;
			}
		}
    }

}
