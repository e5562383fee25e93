/*
 * Draws up to three value series as connected line segments over a row of 36 period cells, with a
 * five-step degree scale beside them. The cells and labels are not children created here; each
 * method finds them through getRootView().findViewById, so they must sit in the same window
 * hierarchy. setData copies the hours and series, finds one shared min and max over all three
 * series, and rewrites the scale and cell labels before invalidating. dispatchDraw then draws the
 * cells and puts the lines on top. minScale and maxScale are the state shared between scaling and
 * drawing; reset clears them, so nothing is drawn.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/** Extension of horizontal scroll view that allows drawing of trend lines for up to three
 * series of values on top of its period cells */
public class CompareChart extends HorizontalScrollView {
	// static references for referencing ids from different
	// activities
	private static final int[] scaleValueIds = {
		R.id.tv_chartcompare_scale_value_1,
		R.id.tv_chartcompare_scale_value_2,
		R.id.tv_chartcompare_scale_value_3,
		R.id.tv_chartcompare_scale_value_4,
		R.id.tv_chartcompare_scale_value_5
	};
	/**
	 * Array index is the period index used by every array below, and drawing joins each cell to
	 * the next in this order. Each cell must contain a tv_chartcompare_hour label, and the first
	 * cell must also contain chart_compare_surface.
	 */
	private static final int[] periodIds = {
		R.id.chart_compare_period_1,
		R.id.chart_compare_period_2,
		R.id.chart_compare_period_3,
		R.id.chart_compare_period_4,
		R.id.chart_compare_period_5,
		R.id.chart_compare_period_6,
		R.id.chart_compare_period_7,
		R.id.chart_compare_period_8,
		R.id.chart_compare_period_9,
		R.id.chart_compare_period_10,
		R.id.chart_compare_period_11,
		R.id.chart_compare_period_12,
		R.id.chart_compare_period_13,
		R.id.chart_compare_period_14,
		R.id.chart_compare_period_15,
		R.id.chart_compare_period_16,
		R.id.chart_compare_period_17,
		R.id.chart_compare_period_18,
		R.id.chart_compare_period_19,
		R.id.chart_compare_period_20,
		R.id.chart_compare_period_21,
		R.id.chart_compare_period_22,
		R.id.chart_compare_period_23,
		R.id.chart_compare_period_24,
		R.id.chart_compare_period_25,
		R.id.chart_compare_period_26,
		R.id.chart_compare_period_27,
		R.id.chart_compare_period_28,
		R.id.chart_compare_period_29,
		R.id.chart_compare_period_30,
		R.id.chart_compare_period_31,
		R.id.chart_compare_period_32,
		R.id.chart_compare_period_33,
		R.id.chart_compare_period_34,
		R.id.chart_compare_period_35,
		R.id.chart_compare_period_36
	};
	public static int getPeriodViewId(int i) {
		// Any index outside 0..35 returns -1 rather than throwing.
		if (i < 0 || i >= periodIds.length) {
			return -1;
		} else {
			return periodIds[i];
		}
	}
	
	// instance variables
	private Integer[] hours;
	/**
	 * Parallel to periodIds: slot p holds the value for cell p, and null means no data for that
	 * period.
	 */
	private Float[] series1Values;
	private Float[] series2Values;
	private Float[] series3Values;
	/**
	 * 0 shows hours as a number with an abbreviation; 1 shows a 12-hour clock with AM or PM.
	 */
	private int hourFormat;
	private Paint basePaint;
	private Paint series1Paint;
	private Paint series2Paint;
	/**
	 * Lower bound of the padded scale, in data units; null means there is no scale and
	 * dispatchDraw draws nothing.
	 */
	private Float minScale;
	/**
	 * Holds the padded scale's range (top minus bottom), not its top value; dispatchDraw divides
	 * by it to get pixels per unit.
	 */
	private Float maxScale;
	/**
	 * True when the series has at least one non-null value in the current data.
	 */
	private boolean hasSeries1;
	private boolean hasSeries2;
	private boolean hasSeries3;
	/**
	 * Set by any call to setPeriodClickListener, including one that passes null.
	 */
	private boolean clickListenerSet;
	
	// constructor and methods
	public static int getPeriodCount() {
		return periodIds.length;
	}
	
	public CompareChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		// for now use simplistic approach
		// of setting Paint colour for each series explicitly
		final Resources r = context.getResources();
		// "fra" and "fre" are the ISO 639-2 codes for French, which selects the 24-hour format.
		hourFormat = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1;
		basePaint = new Paint();
		basePaint.setColor(r.getColor(R.color.chart_compare_base));
		basePaint.setStrokeWidth(6);
		basePaint.setAntiAlias(true);
		series1Paint = new Paint();
		series1Paint.setColor(r.getColor(R.color.chart_compare_1));
		series1Paint.setStrokeWidth(6);
		series1Paint.setAntiAlias(true);
		series2Paint = new Paint();
		series2Paint.setColor(r.getColor(R.color.chart_compare_2));
		series2Paint.setStrokeWidth(6);
		series2Paint.setAntiAlias(true);
		// All arrays start with 36 null slots, the same state that reset produces.
		final int periodCount = periodIds.length;
		hours = new Integer[periodCount];
		series1Values = new Float[periodCount];
		series2Values = new Float[periodCount];
		series3Values = new Float[periodCount];
		minScale = null;
		maxScale = null;
		hasSeries1 = false;
		hasSeries2 = false;
		hasSeries3 = false;
		clickListenerSet = false;
	}
	
	private void updateScaleLabels(final int minValue, final int maxValue) {
		// Integer.MIN_VALUE and Integer.MAX_VALUE are the no-data sentinels that setData and reset
		// pass in.
		if (minValue != Integer.MIN_VALUE && maxValue != Integer.MAX_VALUE) {
			final double scaleStepCount = scaleValueIds.length;
			// add 10% of the value range to both ends of the scale as buffer
			final double scaleDelta = 0.1 * (maxValue - minValue);
			final double scaleMin = minValue - scaleDelta;
			final double scaleMax = maxValue + scaleDelta;
			// Example: min 10 and max 30 give a padding of 2, a scale of 8 to 32 and a step of
			// 4.8. The labels read 8, 13, 18, 22 and 27, because the top label is scaleMin + 4 *
			// step rather than scaleMax.
			final double step = (scaleMax - scaleMin) / scaleStepCount;
			for (int s = 0; s < (int)scaleStepCount; ++s) {
				((TextView) this.getRootView().findViewById(scaleValueIds[s]))
					.setText(Long.toString(Math.round(scaleMin + s * step)) + "°");
			}
			// keep track of scale to be used when calculating data points
			minScale = (float)scaleMin;
			// For the example this stores 8 and 24.
			maxScale = (float)(scaleMax - scaleMin);
		} else {
			// clear scale values
			final int steps = scaleValueIds.length;
			for (int s = 0; s < steps; ++s) {
				((TextView) this.getRootView().findViewById(scaleValueIds[s]))
					.setText("-");
			}
			minScale = null;
			maxScale = null;
		}
	}
	
	private void updatePeriodLabels() {
		final Resources r = this.getContext().getResources();
		// add hour data (or not available)
		final int periods = periodIds.length;
		// Rewrites all 36 cells, so a cell with a null hour is reset to "not available" and does
		// not keep an old label.
		for (int p = 0; p < periods; ++p) {
			LinearLayout cell = (LinearLayout) this.getRootView().findViewById(periodIds[p]);
			Integer h = hours[p];
			if (h != null) {
				TextView hourlabel = (TextView) cell.findViewById(R.id.tv_chartcompare_hour);
				if (hourFormat == 0) {
					hourlabel.setText(h.toString() + r.getString(R.string.hour_abbreviation));
				} else {
					// Maps 0 to 12AM, 12 to 12PM, 15 to 3PM and 23 to 11PM.
					hourlabel.setText(((h == 0 || h == 12) ? 12 : (h % 12)) + r.getString(h >= 12 ? R.string.PM : R.string.AM));
				}
				// change cell background for nighttime period (as defined for trend/overnight)
				if (h >= 8 && h < 20) {
					// Hours 8 through 19 get the day background, and every other hour gets the
					// overnight one.
					cell.setBackgroundDrawable(r.getDrawable(R.drawable.option_lblue_gradient));
				} else {
					cell.setBackgroundDrawable(r.getDrawable(R.drawable.trend_overnight_gradient));
				}
			} else {
				((TextView) cell.findViewById(R.id.tv_chartcompare_hour))
					.setText(R.string.not_available);
				// use normal fill colour
				cell.setBackgroundDrawable(r.getDrawable(R.drawable.option_lblue_gradient));
			}
		}
	}
	
	// interface methods
	public final void reset() {
		final int periods = periodIds.length;
		hasSeries1 = false;
		hasSeries2 = false;
		hasSeries3 = false;
		for (int p = 0; p < periods; ++p) {
			hours[p] = null;
			series1Values[p] = null;
			series2Values[p] = null;
			series3Values[p] = null;
		}
		// Passing the sentinels blanks the scale labels and nulls minScale, so the next draw
		// returns early.
		updateScaleLabels(Integer.MIN_VALUE, Integer.MAX_VALUE);
		updatePeriodLabels();
		// will clear all chart trends
		this.invalidate();
	}
	
	public final void applyTypeface(Typeface t) {
		final int scalesteps = scaleValueIds.length;
		for (int s = 0; s < scalesteps; ++s) {
			((TextView) this.getRootView().findViewById(scaleValueIds[s]))
				.setTypeface(t);
		}
		((TextView) this.getRootView().findViewById(R.id.tv_chartcompare_scale_hour))
			.setTypeface(t);
		final int periods = periodIds.length;
		for (int p = 0; p < periods; ++p) {
			((TextView) this.getRootView().findViewById(periodIds[p])
				.findViewById(R.id.tv_chartcompare_hour)).setTypeface(t);
		}
	}
	
	/**
	 * The same listener goes on all 36 cells, so it must tell the periods apart by the view it
	 * receives.
	 */
	public final void setPeriodClickListener(View.OnClickListener l) {
		final int periods = periodIds.length;
		for (int p = 0; p < periods; ++p) {
			this.getRootView().findViewById(periodIds[p])
				.setOnClickListener(l);
		}
		clickListenerSet = true;
	}
	
	/**
	 * Each array must have at least 36 entries and must not itself be null, or the loop throws
	 * partway after changing some state. Only indexes 0..35 are read.
	 */
	public final void setData(final Integer[] hourData,
			final Integer[] series1Data, final Integer[] series2Data, final Integer[] series3Data) {
		final int periods = periodIds.length;
		hasSeries1 = false;
		hasSeries2 = false;
		hasSeries3 = false;
		// The sentinel tests below make the first non-null value replace both bounds. For example,
		// series 1 {5, null, 12} with series 2 {8, ...} gives a minimum of 5 and a maximum of 12.
		int minValue = Integer.MIN_VALUE, maxValue = Integer.MAX_VALUE;
		for (int p = 0; p < periods; ++p) {
			hours[p] = hourData[p];
			series1Values[p] = (series1Data[p] != null) ? series1Data[p].floatValue() : null;
			series2Values[p] = (series2Data[p] != null) ? series2Data[p].floatValue() : null;
			series3Values[p] = (series3Data[p] != null) ? series3Data[p].floatValue() : null;
			// keep track of lowest and highest values to dynamically change scale
			if (series1Data[p] != null) {
				if (maxValue == Integer.MAX_VALUE || maxValue < series1Data[p]) {
					maxValue = series1Data[p];
				}
				if (minValue == Integer.MIN_VALUE || minValue > series1Data[p]) {
					minValue = series1Data[p];
				}
			}
			if (series2Data[p] != null) {
				if (maxValue == Integer.MAX_VALUE || maxValue < series2Data[p]) {
					maxValue = series2Data[p];
				}
				if (minValue == Integer.MIN_VALUE || minValue > series2Data[p]) {
					minValue = series2Data[p];
				}
			}
			if (series3Data[p] != null) {
				if (maxValue == Integer.MAX_VALUE || maxValue < series3Data[p]) {
					maxValue = series3Data[p];
				}
				if (minValue == Integer.MIN_VALUE || minValue > series3Data[p]) {
					minValue = series3Data[p];
				}
			}
			if (!hasSeries1 && series1Data[p] != null) {
				hasSeries1 = true;
			}
			if (!hasSeries2 && series2Data[p] != null) {
				hasSeries2 = true;
			}
			if (!hasSeries3 && series3Data[p] != null) {
				hasSeries3 = true;
			}
		}
		// With no non-null value in any series, the sentinels are passed on unchanged and the
		// scale is cleared.
		updateScaleLabels(minValue, maxValue);
		updatePeriodLabels();
		// data will be drawn in dispatchDraw method
		this.invalidate();
	}
	
	public final boolean hasClickListener() {
		return clickListenerSet;
	}
	
	/**
	 * Marks only cell 0 as selected and clears the selected state of all the others.
	 */
	public final void selectFirstPeriod() {
		final int periods = periodIds.length;
		for (int p = 0; p < periods; ++p) {
			this.getRootView().findViewById(periodIds[p])
				.setSelected(p == 0);
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// draw child views
		super.dispatchDraw(canvas);
		// draw trend lines on a per-period basis
		if (minScale == null || maxScale == null
				|| (!hasSeries1 && !hasSeries2 && !hasSeries3)) {
			// Child cells have already been drawn, so leaving here shows the cells with no lines.
			return;
		}
		// this will allow transposing values to pixel values
		final float factor = this.getRootView()
				.findViewById(periodIds[0]).findViewById(R.id.chart_compare_surface)
				.getMeasuredHeight() / maxScale;
		// draw trend lines
		final int periodCount = periodIds.length;
		// last valid pixel value of each series, carried over null values
		Float last1ValuePx = series1Values[0];
		// At p = 0 these start values are read only when the series' first value is null, and then
		// they are null too. After that they hold the pixel y of the last valid point, carried
		// across null periods.
		Float last2ValuePx = series2Values[0];
		Float last3ValuePx = series3Values[0];
		// X position of the last valid point, used as the start of a line that bridges a gap.
		Float firstValidX1 = null;
		Float firstValidX2 = null;
		Float firstValidX3 = null;
		// Stops one period early because each pass joins period p to period p + 1.
		for (int p = 0; p < periodCount - 1; ++p) {
			final View c1 = this.getRootView().findViewById(periodIds[p]);
			final View c2 = this.getRootView().findViewById(periodIds[p+1]);
			// The centre is averaged in int arithmetic before being widened to float.
			final float prevcenter = (c1.getLeft() + c1.getRight()) / 2;
			final float nextcenter = (c2.getLeft() + c2.getRight()) / 2;
			// first series
			if (hasSeries1) {
				Float prev1ValuePx;
				if (series1Values[p] != null) {
					// Flips the value so larger values sit higher. With minScale 8, range 24 and a
					// 240 px surface, the factor is 10: a value of 20 maps to y = 120, 8 maps to
					// 240 and 32 maps to 0.
					prev1ValuePx = (maxScale - (series1Values[p] - minScale)) * factor;
				} else {
					prev1ValuePx = last1ValuePx;
				}
				Float next1ValuePx = null;
				if (series1Values[p+1] != null) {
					next1ValuePx = (maxScale - (series1Values[p+1] - minScale)) * factor;
				}
				// Example [10, null, 14]: at p = 0 nothing is drawn, and the x and y of 10 are
				// kept. At p = 1 a line runs from cell 0's centre to cell 2's, bridging the gap.
				// Leading nulls draw nothing until two valid points exist.
				if (prev1ValuePx != null && next1ValuePx != null) {
					// if on going from previous (valid) time series value to new value
					// there was a null value, adjust start value to reflect transition
					canvas.drawLine(series1Values[p] != null ? prevcenter : firstValidX1, prev1ValuePx, nextcenter, next1ValuePx, basePaint);
				}
				// adjust previous value for next iteration
				if (next1ValuePx != null) {
					firstValidX1 = nextcenter;
				} else if (series1Values[p] != null) {
					firstValidX1 = prevcenter;
					// The next value is missing, so the current point becomes the anchor for a
					// later bridge.
					next1ValuePx = prev1ValuePx;
				} else {
					// The current and next values are both missing, so the older anchor is carried
					// forward unchanged.
					next1ValuePx = last1ValuePx;
				}
				last1ValuePx = next1ValuePx;
			}
			// second series
			if (hasSeries2) {
				Float prev2ValuePx;
				if (series2Values[p] != null) {
					prev2ValuePx = (maxScale - (series2Values[p] - minScale)) * factor;
				} else {
					prev2ValuePx = last2ValuePx;
				}
				Float next2ValuePx = null;
				if (series2Values[p+1] != null) {
					next2ValuePx = (maxScale - (series2Values[p+1] - minScale)) * factor;
				}
				if (prev2ValuePx != null && next2ValuePx != null) {
					// Series 2 is drawn with series1Paint, and series 3 with series2Paint below;
					// series 1 uses basePaint.
					canvas.drawLine(series2Values[p] != null ? prevcenter : firstValidX2, prev2ValuePx, nextcenter, next2ValuePx, series1Paint);
				}
				if (next2ValuePx != null) {
					firstValidX2 = nextcenter;
				} else if (series2Values[p] != null) {
					firstValidX2 = prevcenter;
					next2ValuePx = prev2ValuePx;
				} else {
					next2ValuePx = last2ValuePx;
				}
				last2ValuePx = next2ValuePx;
			}
			// third series
			if (hasSeries3) {
				Float prev3ValuePx;
				if (series3Values[p] != null) {
					prev3ValuePx = (maxScale - (series3Values[p] - minScale)) * factor;
				} else {
					prev3ValuePx = last3ValuePx;
				}
				Float next3ValuePx = null;
				if (series3Values[p+1] != null) {
					next3ValuePx = (maxScale - (series3Values[p+1] - minScale)) * factor;
				}
				if (prev3ValuePx != null && next3ValuePx != null) {
					canvas.drawLine(series3Values[p] != null ? prevcenter : firstValidX3, prev3ValuePx, nextcenter, next3ValuePx, series2Paint);
				}
				if (next3ValuePx != null) {
					firstValidX3 = nextcenter;
				} else if (series3Values[p] != null) {
					firstValidX3 = prevcenter;
					next3ValuePx = prev3ValuePx;
				} else {
					next3ValuePx = last3ValuePx;
				}
				last3ValuePx = next3ValuePx;
			}
		}
	}
}
