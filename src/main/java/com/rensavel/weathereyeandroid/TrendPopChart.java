/*
 * Draws a horizontally scrolling precipitation trend for a fixed row of fourteen forecast periods,
 * with a percentage label per period and white bars for day and night levels. setForecast copies
 * the caller's arrays into the fields and tracks the largest level, which updateScale turns into
 * six scale labels. It then fills the period labels and invalidates, so dispatchDraw paints bars
 * and rain or snow icons over the laid-out period views. minValue and maxValue link updateScale to
 * dispatchDraw, and when they are null no bars are drawn. Every child view, scale labels included,
 * is found by id from the root view, so the layout must contain each id listed here.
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

public class TrendPopChart extends HorizontalScrollView {
	/**
	 * Index 0 always receives the start of the scale, so it is the lowest label.
	 */
	private static final int[] scaleValueIds = { R.id.tv_charttrendpop_scale_value_1, R.id.tv_charttrendpop_scale_value_2, R.id.tv_charttrendpop_scale_value_3, R.id.tv_charttrendpop_scale_value_4, R.id.tv_charttrendpop_scale_value_5, R.id.tv_charttrendpop_scale_value_6 };
	private static final int[] periodIds = 
		{ R.id.charttrend_pop_period_1, R.id.charttrend_pop_period_2, R.id.charttrend_pop_period_3, R.id.charttrend_pop_period_4, R.id.charttrend_pop_period_5, R.id.charttrend_pop_period_6, R.id.charttrend_pop_period_7, R.id.charttrend_pop_period_8, R.id.charttrend_pop_period_9, R.id.charttrend_pop_period_10, R.id.charttrend_pop_period_11, R.id.charttrend_pop_period_12, R.id.charttrend_pop_period_13, R.id.charttrend_pop_period_14 };
	/**
	 * Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, and the pattern
	 * always shows two decimals.
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
	private Paint paint;
	private ForecastPeriod[] periods;
	private Integer[] periodNumbers;
	private Integer[] dayPops;
	private Integer[] nightPops;
	/**
	 * A zero or missing level is stored as null, and a null entry is skipped by dispatchDraw, so
	 * no bar is drawn for it.
	 */
	private Float[] dayLevels;
	private Float[] nightLevels;
	private boolean clickListenerSet;
	private boolean dayMode;
	/**
	 * Set only by updateScale: minValue is the bottom of the scale and maxValue is its span (end
	 * minus start), not the top label; both are null when no numeric scale exists.
	 */
	private Float minValue;
	private Float maxValue;
	/**
	 * Icons are decoded once, and their sizes are cached so dispatchDraw can center them over
	 * bars.
	 */
	private Bitmap rainBitmap;
	private Bitmap snowBitmap;
	private int rainWidth;
	private int rainHeight;
	private int snowWidth;
	private int snowHeight;
	private Resources resources;
	
	public TrendPopChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		resources = context.getResources();
		
		paint = new Paint();
		paint.setColor(resources.getColor(android.R.color.white));
		paint.setStyle(Paint.Style.FILL);

		rainBitmap = BitmapFactory.decodeResource(resources, R.drawable.parameter_rain);
		rainWidth = rainBitmap.getWidth();
		rainHeight = rainBitmap.getHeight();
		snowBitmap = BitmapFactory.decodeResource(resources, R.drawable.parameter_snow);
		snowWidth = snowBitmap.getWidth();
		snowHeight = snowBitmap.getHeight();
		
		// Every per-period array shares its index with periodIds.
		int periodCount = periodIds.length;
		periods = new ForecastPeriod[periodCount];
		periodNumbers = new Integer[periodCount];
		dayPops = new Integer[periodCount];
		nightPops = new Integer[periodCount];
		dayLevels = new Float[periodCount];
		nightLevels = new Float[periodCount];
		minValue = null;
		maxValue = null;
		clickListenerSet = false;
		dayMode = true;
	}

	/**
	 * An out-of-range index returns -1 instead of throwing.
	 */
	public static int getPeriodId(int periodIndex) {
		return (periodIndex >= 0 && periodIndex < periodIds.length) ? periodIds[periodIndex] : -1;
	}

	public static int getPeriodCount() {
		return periodIds.length;
	}
	
	/**
	 * Each input array must hold at least getPeriodCount() entries, and only that many are read.
	 * showAsAmount picks whole-number labels with a default top of 10; otherwise the default top
	 * comes from MapStateStore scaling.
	 */
	public final void setForecast(ForecastPeriod[] periods, Integer[] periodNumbers, Integer[] dayPops, Integer[] nightPops, Double[] dayLevels, Double[] nightLevels, boolean showAsAmount, boolean dayMode) {
		int periodCount = periodIds.length;
		// Double.MAX_VALUE marks "no level seen yet"; if it survives the loop, updateScale shows a
		// non-numeric scale.
		double priorRate = Double.MAX_VALUE;
		boolean isNightMaximum = false;
		boolean hasValue = false;

		for (int i = 0; i < periodCount; i++) {
			this.periods[i] = periods[i];
			this.periodNumbers[i] = periodNumbers[i];
			this.dayPops[i] = dayPops[i];
			this.nightPops[i] = nightPops[i];
			this.dayLevels[i] = (dayLevels[i] == null || dayLevels[i] == 0.0) ? null : (float)(double)dayLevels[i];
			this.nightLevels[i] = (nightLevels[i] == null || nightLevels[i] == 0.0) ? null : (float)(double)nightLevels[i];

			// isNightMaximum follows whichever of day or night last raised the running maximum.
			// The first nonzero level only seeds priorRate, since MAX_VALUE is never less than it.
			// Example: period 0 with day 3 and night 5 gives priorRate 3, then 3 < 5 sets the flag
			// and priorRate becomes 5.
			if (dayLevels[i] != null && dayLevels[i] != 0.0) {
				if (priorRate < dayLevels[i]) {
					isNightMaximum = false;
				}
				if (priorRate == Double.MAX_VALUE || priorRate < dayLevels[i]) {
					priorRate = dayLevels[i];
				}
			}
			if (nightLevels[i] != null && nightLevels[i] != 0.0) {
				if (priorRate < nightLevels[i]) {
					isNightMaximum = true;
				}
				if (priorRate == Double.MAX_VALUE || priorRate < nightLevels[i]) {
					priorRate = nightLevels[i];
				}
			}

			// Zero levels also count here, so all-zero input leaves priorRate at MAX_VALUE with
			// hasValue true, and updateScale then shows "0" at the bottom and blanks the rest.
			if (!hasValue && (dayLevels[i] != null || nightLevels[i] != null)) {
				hasValue = true;
			}
		}

		this.dayMode = dayMode;
		// Double.MIN_VALUE as the minimum forces updateScale's non-numeric branch when no level
		// exists.
		updateScale(hasValue ? 0.0 : Double.MIN_VALUE, priorRate, hasValue, showAsAmount, isNightMaximum);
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

			// A missing period number shows "not available" for both the period and the
			// percentage.
			if (period != ForecastPeriod.Unknown && periodNumber != null) {
				// Takes the first three characters of the localized name, so each name resource
				// needs at least three; a name "Abcdef" with number 5 yields "Abc. 5".
				CharSequence periodName = resources.getString(period.getNameResId()).subSequence(0, 3);
				CharSequence label = periodName + ". " + periodNumber;

				((TextView)periodLayout.findViewById(R.id.tv_charttrend_pop_period)).setText(label);
				updatePeriodPop(resources, i);
			}
			else {
				((TextView)periodLayout.findViewById(R.id.tv_charttrend_pop_period)).setText(R.string.not_available);
				((TextView)periodLayout.findViewById(R.id.tv_charttrend_pop)).setText(R.string.not_available);
			}
		}
	}

	public final boolean hasClickListener() {
		return clickListenerSet;
	}

	/**
	 * Clears all stored data and passes both sentinels, so the scale shows "-", every label reads
	 * "not available" and dispatchDraw draws nothing.
	 */
	public final void setDayMode(boolean dayMode) {
		int periodCount = periodIds.length;
		
		for (int i = 0; i < periodCount; i++) {
			periods[i] = null;
			periodNumbers[i] = null;
			dayPops[i] = null;
			nightPops[i] = null;
			dayLevels[i] = null;
			nightLevels[i] = null;
		}

		this.dayMode = dayMode;
		updateScale(Double.MIN_VALUE, Double.MAX_VALUE, false, true, false);
		updatePeriodLabels();
		invalidate();
	}

	/**
	 * Selects period 0 and deselects every other period view.
	 */
	public final void selectFirstPeriod() {
		int periodCount = periodIds.length;

		for (int i = 0; i < periodCount; i++) {
			View periodLayout = (View)getRootView().findViewById(periodIds[i]);
			periodLayout.setSelected(i == 0);
		}
	}

	/**
	 * One listener serves all period views; the flag lets callers check whether registration
	 * already happened.
	 */
	public final void setPeriodClickListener(OnClickListener listener) {
		int periodCount = periodIds.length;

		for (int i = 0; i < periodCount; i++) {
			View periodLayout = (View)getRootView().findViewById(periodIds[i]);
			periodLayout.setOnClickListener(listener);
		}
		clickListenerSet = true;
	}

	/**
	 * Either sentinel leaves a text-only scale and null bounds, which suppresses all bar drawing.
	 */
	private void updateScale(double minimum, double maximum, boolean hasValue, boolean showAsAmount, boolean isNightMaximum) {
		if (minimum == Double.MIN_VALUE || maximum == Double.MAX_VALUE) {
			int scaleValueCount = scaleValueIds.length;
			
			if (hasValue) {
				for (int i = 0; i < scaleValueCount; i++) {
					TextView scaleValueLabel = (TextView)getRootView().findViewById(scaleValueIds[i]);
					
					scaleValueLabel.setText(i == 0 ? "0" : "");
				}
			}
			else {
				for (int i = 0; i < scaleValueCount; i++) {
					TextView scaleValueLabel = (TextView)getRootView().findViewById(scaleValueIds[i]);
					
					scaleValueLabel.setText("-");
				}
			}

			minValue = null;
			maxValue = null;
			return;
		}

		// Kept as a double so the increment division below is not integer division.
		double scaleValueCount = scaleValueIds.length;
		double end;
		
		// Default top of the scale
		if (showAsAmount) {
			end = 10.0;
		}
		else {
			// With showAsAmount off, the default top and the 2.0 margin are both passed through
			// the snow or rain scaling, chosen by which side held the maximum.
			end = isNightMaximum ? MapStateStore.scaleSnowAmount(10.0) : MapStateStore.scaleRainAmount(10.0);
		}
		// Expand the range when the maximum comes close to the default top
		if (!(maximum < end - (showAsAmount ? 2.0 : (isNightMaximum ? MapStateStore.scaleSnowAmount(2.0) : MapStateStore.scaleRainAmount(2.0))))) {
			// Leave 20% headroom above the maximum
			end = maximum + ((maximum - 0.0) * 0.2);
			// Rounding up keeps whole-number labels from landing below the headroom.
			if (showAsAmount) {
				end = Math.ceil(end);
			}
		}
		
		double start = 0.0;
		double range = end - start;
		// Labels start at 0 and step by range/6, so none shows the top value. Example with
		// showAsAmount and maximum 9: 9 is not below 8, so end = 10.8, rounded up to 11, and the
		// step is 1.833, giving labels 0, 2, 4, 6, 7, 9.
		double increment = range / scaleValueCount;
		
		for (int i = 0; i < scaleValueCount; i++) {
			TextView scaleValueLabel = (TextView)getRootView().findViewById(scaleValueIds[i]);
			
			if (showAsAmount)
				scaleValueLabel.setText(Long.toString(Math.round(start + ((i) * increment))));
			else
				scaleValueLabel.setText(decimalFormat.format(start + ((i) * increment)));
		}

		this.minValue = (float)start;
		this.maxValue = (float)range;
	}
	
	/**
	 * Sets the gradient for the current mode and shows that mode's percentage, or "not available"
	 * when it is null.
	 */
	private void updatePeriodPop(Resources resources, int periodIndex) {
		LinearLayout periodLayout = (LinearLayout)getRootView().findViewById(periodIds[periodIndex]);

		periodLayout.setBackgroundDrawable(dayMode ? resources.getDrawable(R.drawable.option_lblue_gradient) : resources.getDrawable(R.drawable.trend_overnight_gradient));

		Integer pop = dayMode ? dayPops[periodIndex] : nightPops[periodIndex];
		if (pop != null) {
			((TextView)periodLayout.findViewById(R.id.tv_charttrend_pop)).setText(new StringBuilder(String.valueOf(pop)).append("%"));
		}
		else {
			((TextView)periodLayout.findViewById(R.id.tv_charttrend_pop)).setText(R.string.not_available);
		}
	}
	
	@Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        
        // Nothing to draw until a scale has been set
        if (minValue == null || maxValue == null)
        	return;
        
		int periodCount = periodIds.length;
		// Pixels per level unit, taken from period 0's surface. Example: a 200-pixel surface with
		// span 10 gives 20, so a level of 4 puts the bar top at 20 × (10 − 4) = 120.
		float scaleFactor = (float)(getRootView().findViewById(periodIds[0]).findViewById(R.id.charttrend_pop_surface).getMeasuredHeight() / maxValue);
		// Every bar shares the bottom of period 0's surface as its baseline.
		float bottom = getRootView().findViewById(periodIds[0]).findViewById(R.id.charttrend_pop_surface).getBottom();
		
		for (int i = 0; i < periodCount; i++) {
			View dayLayout = getRootView().findViewById(periodIds[i]);
			// The sum is halved in integer arithmetic before the cast.
			float centerX = (float)((dayLayout.getRight() + dayLayout.getLeft()) / 2);
			float top;
			float left;
			float right;

			if (dayLevels[i] != null) {
				top = (float)(scaleFactor * (maxValue - (dayLevels[i] - minValue)));
				left = dayLayout.getLeft();
				// When both levels exist, the day bar takes the left half and the night bar the
				// right, with a two-pixel gap around the center.
				right = nightLevels[i] != null ? centerX - 1 : (float)dayLayout.getRight();
				float bitmapX = nightLevels[i] != null ? ((float)(centerX + dayLayout.getLeft()) / 2) : centerX;
				// The icon sits 4 pixels above the bar top.
				float bitmapY = top - rainHeight - 4;

				canvas.drawRect(left, top, right, bottom, paint);
				canvas.drawBitmap(rainBitmap, bitmapX - (rainWidth / 2), bitmapY, paint);
			}

			if (nightLevels[i] != null) {
				top = (float)(scaleFactor * (maxValue - (nightLevels[i] - minValue)));
				left = dayLevels[i] != null ? centerX + 1 : (float)(dayLayout.getLeft());
				right = (float)dayLayout.getRight();
				float bitmapX = dayLevels[i] != null ? ((float)(centerX + dayLayout.getRight()) / 2) : centerX;
				float bitmapY = top - snowHeight - 4;

				canvas.drawRect(left, top, right, bottom, paint);
				canvas.drawBitmap(snowBitmap, bitmapX - (snowWidth / 2), bitmapY, paint);
			}
		}
    }

	public final void setTypeface(Typeface typeface) {
		int scaleValueCount = scaleValueIds.length;
		
		for (int i = 0; i < scaleValueCount; i++) {
			TextView scaleValueLabel = (TextView)getRootView().findViewById(scaleValueIds[i]);
			
			scaleValueLabel.setTypeface(typeface);
		}
		
		((TextView)getRootView().findViewById(R.id.tv_charttrendpop_scale_pop)).setTypeface(typeface);
		((TextView)getRootView().findViewById(R.id.tv_charttrendpop_scale_pop_period)).setTypeface(typeface);
		
		int periodCount = periodIds.length;

		for (int i = 0; i < periodCount; i++) {
			((TextView)getRootView().findViewById(periodIds[i]).findViewById(R.id.tv_charttrend_pop_period)).setTypeface(typeface);
			((TextView)getRootView().findViewById(periodIds[i]).findViewById(R.id.tv_charttrend_pop)).setTypeface(typeface);
		}
	}
	
	/**
	 * Only the backgrounds and percentage texts change; bars for both day and night are drawn
	 * whatever the mode, and no invalidate is issued here.
	 */
	public final void toggleDayNight() {
		dayMode = !dayMode;

		Resources resources = getContext().getResources();
		int periodCount = periodIds.length;
		
		for (int i = 0; i < periodCount; i++) {
			updatePeriodPop(resources, i);
		}
	}
	
}
