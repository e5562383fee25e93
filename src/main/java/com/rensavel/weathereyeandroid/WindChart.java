package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * This class represents a chart of wind speed and direction over a series of
 * periods.
 */
public class WindChart extends HorizontalScrollView {

	private static final int[] scaleValueIds = { R.id.tv_chartwind_scale_value_1, R.id.tv_chartwind_scale_value_2,
			R.id.tv_chartwind_scale_value_3, R.id.tv_chartwind_scale_value_4, R.id.tv_chartwind_scale_value_5 };

	private static final int[] periodIds = { R.id.chart_wind_period_1, R.id.chart_wind_period_2,
			R.id.chart_wind_period_3, R.id.chart_wind_period_4, R.id.chart_wind_period_5, R.id.chart_wind_period_6,
			R.id.chart_wind_period_7, R.id.chart_wind_period_8, R.id.chart_wind_period_9, R.id.chart_wind_period_10,
			R.id.chart_wind_period_11, R.id.chart_wind_period_12, R.id.chart_wind_period_13, R.id.chart_wind_period_14,
			R.id.chart_wind_period_15, R.id.chart_wind_period_16, R.id.chart_wind_period_17, R.id.chart_wind_period_18,
			R.id.chart_wind_period_19, R.id.chart_wind_period_20, R.id.chart_wind_period_21, R.id.chart_wind_period_22,
			R.id.chart_wind_period_23, R.id.chart_wind_period_24, R.id.chart_wind_period_25, R.id.chart_wind_period_26,
			R.id.chart_wind_period_27, R.id.chart_wind_period_28, R.id.chart_wind_period_29, R.id.chart_wind_period_30,
			R.id.chart_wind_period_31, R.id.chart_wind_period_32, R.id.chart_wind_period_33, R.id.chart_wind_period_34,
			R.id.chart_wind_period_35, R.id.chart_wind_period_36 };

	private static final int HOUR_12_FORMAT = 1;
	private static final int HOUR_24_FORMAT = 0;

	private Integer[] hours;
	private String[] directions;
	private Float[] windSpeeds; // Y1 real wind speeds
	private Float[] windGusts; // Y2 real wind gusts
	private Float scaleMin; // minimum value of the scale, including 10% margin
	private Float scaleRange; // scale range, min to max including 10% margin
								// each side
	private boolean hasListener;
	private Paint linePaint; // paint for solid lines
	private Paint dashPaint; // paint for dashed lines
	private int hourFormat; // determines hour string format 12 or 24

	public WindChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = context.getResources();
		// Only French locales get 24-hour times. The same flag also shows direction codes
		// unconverted in updatePeriodViews.
		hourFormat = Locale.getDefault().getISO3Language().matches("fr[ae]") ? HOUR_24_FORMAT : HOUR_12_FORMAT;

		linePaint = new Paint();
		linePaint.setColor(res.getColor(android.R.color.white));
		linePaint.setStrokeWidth(6);
		linePaint.setAntiAlias(true);

		dashPaint = new Paint();
		dashPaint.setColor(res.getColor(android.R.color.white));
		dashPaint.setStrokeWidth(6);
		PathEffect pathEffect = new DashPathEffect(new float[] { 20, 20 }, 5);
		dashPaint.setPathEffect(pathEffect);
		dashPaint.setStrokeCap(Paint.Cap.ROUND);
		dashPaint.setAntiAlias(true);

		hours = new Integer[periodIds.length];
		directions = new String[periodIds.length];
		windSpeeds = new Float[periodIds.length];
		windGusts = new Float[periodIds.length];
		scaleMin = null;
		scaleRange = null;
		hasListener = false;
	}

	public static int getPeriodViewId(int index) {
		if (index < 0 || index >= periodIds.length) {
			// This returns -1 for an index outside the 36 periods.
			return -1;
		}
		return periodIds[index];
	}

	public static int getPeriodCount() {
		return periodIds.length;
	}

	private void updatePeriodViews() {
		Resources res = getContext().getResources();
		for (int k = 0; k < periodIds.length; k++) {
			LinearLayout periodItem = (LinearLayout) getRootView().findViewById(periodIds[k]);
			Integer hr = hours[k];
			String wd = directions[k];
			if (hr != null) {
				// format hour string
				String str = null;
				if (hourFormat == HOUR_24_FORMAT) {
					str = hr.toString() + res.getString(R.string.hour_abbreviation);
				} else {
					// In 12-hour format, 0 shows as 12AM, 12 as 12PM and 13 as 1PM.
					int digit = hr == 0 || hr == 12 ? 12 : (hr % 12);
					str = Integer.toString(digit) + ((hr >= 12) ? res.getString(R.string.PM) : res.getString(R.string.AM));
				}
				((TextView) periodItem.findViewById(R.id.tv_chartwind_hour)).setText(str);
				// wind direction, convert unless French
				if (wd != null) {
					((TextView) periodItem.findViewById(R.id.tv_chartwind_winddirection)).setText(hourFormat == HOUR_24_FORMAT ? wd
							: (String) ConditionDescriptorMap.windDirectionLabels.get(wd));
					// A direction with no icon entry has any icon left from an earlier update
					// cleared.
					if (ConditionDescriptorMap.windDirectionIcons.containsKey(wd)) {
						((TextView) periodItem.findViewById(R.id.tv_chartwind_winddirection))
								.setCompoundDrawablesWithIntrinsicBounds(null,
										res.getDrawable(((Integer) ConditionDescriptorMap.windDirectionIcons.get(wd)).intValue()), null, null);
					} else {
						((TextView) periodItem.findViewById(R.id.tv_chartwind_winddirection))
								.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					}
				} else {
					((TextView) periodItem.findViewById(R.id.tv_chartwind_winddirection))
							.setText(R.string.not_available);
					((TextView) periodItem.findViewById(R.id.tv_chartwind_winddirection))
							.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				// day/night styling
				if (hr >= 8 && hr < 20) {
					// Hours 8 through 19 get the daytime background, and all other hours get the
					// overnight one.
					periodItem.setBackgroundDrawable(res.getDrawable(R.drawable.option_lblue_gradient));
				} else {
					periodItem.setBackgroundDrawable(res.getDrawable(R.drawable.trend_overnight_gradient));
				}
			} else {
				// data not available, turn off styling
				((TextView) periodItem.findViewById(R.id.tv_chartwind_hour)).setText(R.string.not_available);
				((TextView) periodItem.findViewById(R.id.tv_chartwind_winddirection)).setText(R.string.not_available);
				((TextView) periodItem.findViewById(R.id.tv_chartwind_winddirection))
						.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				// Periods with no hour fall back to the daytime background.
				periodItem.setBackgroundDrawable(res.getDrawable(R.drawable.option_lblue_gradient));
			}
		}
	}

	public final void setOnPeriodClickListener(View.OnClickListener listener) {
		for (int i = 0; i < periodIds.length; i++) {
			getRootView().findViewById(periodIds[i]).setOnClickListener(listener);
		}
		// The flag is set even when the listener is null.
		hasListener = true;
	}

	/**
	 * Updates the views for wind values and labels on the scale.
	 * 
	 * @param minValue
	 *            the minimum data value
	 * @param maxValue
	 *            the maximum data value
	 * @param isKmh
	 *            passing true indicates kmh scale, false indicates mph scale
	 */
	private void updateScale(int minValue, int maxValue, boolean isKmh) {
		// The untouched MIN_VALUE and MAX_VALUE sentinels mean that setData found no usable value.
		if (minValue != Integer.MIN_VALUE && maxValue != Integer.MAX_VALUE) {
			double values = (double) scaleValueIds.length;
			// Example: minValue 10 and maxValue 30 give a margin of 2, so min is 8, range is 24
			// and step is 4.8. The labels then read 8, 13, 18, 22 and 27. The top label is min + 4
			// * step, so it is always one step below max.
			double margin = (double) (maxValue - minValue) * 0.10; // 10% margin
			double max = (double) maxValue + margin;
			double min = (double) minValue - margin;
			if (min < 0) {
				min = 0; // lower bound is always zero for wind
			}
			double range = max - min;
			double step = range / values;
			for (int p = 0; p < (int) values; p++) {
				long temp = Math.round((double) p * step + min);
				TextView tv = (TextView) getRootView().findViewById(scaleValueIds[p]);
				tv.setText(Long.toString(temp) + (isKmh ? "kmh" : "mph"));
			}
			// These stored values drive the y mapping in dispatchDraw. Setting them to null in the
			// else branch turns line drawing off.
			scaleMin = (float) min;
			scaleRange = (float) range;
		} else {
			for (int p = 0; p < scaleValueIds.length; p++) {
				TextView tv = (TextView) getRootView().findViewById(scaleValueIds[p]);
				tv.setText("-");
			}
			scaleMin = null;
			scaleRange = null;
		}
	}

	/**
	 * Each array must hold at least getPeriodCount() entries, or the loop throws
	 * ArrayIndexOutOfBoundsException. Gusts of zero or less are treated as missing.
	 */
	public final void setData(Integer[] time, String[] direction, Integer[] speedY1, Integer[] gustY2, boolean isKmh) {
		int minValue = Integer.MIN_VALUE; // minimum value for the scale
		int maxValue = Integer.MAX_VALUE; // maximum value for the scale
		for (int p = 0; p < periodIds.length; p++) {
			// copy/convert data to local arrays
			hours[p] = time[p];
			directions[p] = direction[p];
			windSpeeds[p] = (speedY1[p] != null) ? (float) speedY1[p] : null;
			windGusts[p] = (gustY2[p] != null && gustY2[p] > 0) ? (float) (int) gustY2[p] : null;
			if (speedY1[p] != null) {
				// The sentinel comparison makes the first non-null value both the minimum and the
				// maximum.
				maxValue = (maxValue == Integer.MAX_VALUE || maxValue < speedY1[p]) ? speedY1[p] : maxValue;
				minValue = (minValue == Integer.MIN_VALUE || minValue > speedY1[p]) ? speedY1[p] : minValue;
			}
			if (gustY2[p] != null && gustY2[p] > 0) {
				maxValue = (maxValue == Integer.MAX_VALUE || maxValue < gustY2[p]) ? gustY2[p] : maxValue;
				minValue = (minValue == Integer.MIN_VALUE || minValue > gustY2[p]) ? gustY2[p] : minValue;
			}
		}
		// The scale has to be set before the redraw, because dispatchDraw reads scaleMin and
		// scaleRange.
		updateScale(minValue, maxValue, isKmh);
		updatePeriodViews();
		invalidate();
	}

	public final boolean hasClickListener() {
		return hasListener;
	}

	public final void selectFirstPeriod() {
		for (int k = 0; k < periodIds.length; k++) {
			// Only index 0 is selected, and every other period is deselected.
			getRootView().findViewById(periodIds[k]).setSelected(k == 0);
		}
	}

	/**
	 * Paints the entire chart, including lines.
	 * 
	 * This method is overridden so that lines can be drawn after all child
	 * views are drawn. This should get called automatically because we are in a
	 * view group.
	 * 
	 * @param canvas
	 *            The canvas on which to paint.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first so that the lines end up on top of the period views.
		super.dispatchDraw(canvas);

		// Both are null when there is no data, so no lines are drawn.
		if (scaleMin == null || scaleRange == null) {
			return;
		}

		// y increases downward, okay, not a big deal
		float dataScale = 0f;
		// The pixel scale comes from the first period's chart surface height, so every period's
		// surface is expected to have that same measured height.
		dataScale = (float) getRootView().findViewById(periodIds[0]).findViewById(R.id.chart_wind_surface)
				.getMeasuredHeight()
				/ scaleRange;
		Float previousY1 = windSpeeds[0]; // start one line ended here
		Float previousX1 = null; // previous x co-ordinate for reference only
		Float previousY2 = windGusts[0]; // same as above for dashed line
		Float previousX2 = null; // previous x co-ordinate for reference only

		// Draw each line between period points
		for (int k = 0; k < periodIds.length - 1; k++) {
			View p1 = getRootView().findViewById(periodIds[k]);
			View p2 = getRootView().findViewById(periodIds[k+1]);
			// Integer division happens before the cast, so the centre is rounded down to a whole
			// pixel.
			float x1 = (float) ((p1.getRight()+p1.getLeft())/2);
			float x2 = (float) ((p2.getRight()+p2.getLeft())/2);

			// y value depends on where scale min is valued on the fill canvas,
			// scaleMin - wind speed or gust => canvas range - (translated
			// positive difference)
			Float y1 = null;
			Float y2 = null;
			/* pull the y1 position from current period's wind speed */
			// True wind speed value
			if (windSpeeds[k] != null) {
				// The canvas y grows downward, so a value's height above scaleMin is subtracted
				// from the full range and scaled to pixels. With scaleMin 0, scaleRange 22 and a
				// 220 px surface (dataScale 10), a speed of 20 gives (22 - 20) * 10 = 20 px from
				// the top.
				y1 = (float) (scaleRange - (windSpeeds[k] - scaleMin)) * dataScale;
			} else {
				// When this period has no speed, the segment starts from the last point that was
				// drawn or carried forward, so missing periods are bridged.
				y1 = previousY1;
			}

			// Get the next y2 value
			if (windSpeeds[k + 1] != null) {
				y2 = (float) (scaleRange - (windSpeeds[k + 1] - scaleMin)) * dataScale;
			}

			// The starting x1 coordinate is the center of the current period
			// view,
			// or (if no value for the current period) the center of the
			// previous period
			if (null != y1 && null != y2) {
				canvas.drawLine(windSpeeds[k] != null ? x1 : previousX1, y1, x2, y2, linePaint);
			}

			// The carried point only moves forward when a point exists. If the next period is
			// missing, it stays on this period, or on an earlier point.
			previousY1 = y2 != null ? y2 : windSpeeds[k] != null ? y1 : previousY1;
			previousX1 = y2 != null ? Float.valueOf(x2) : windSpeeds[k] != null ? Float.valueOf(x1) : previousX1;

			/* pull the y2 position from the gust */
			if (windGusts[k] != null) {
				// The dashed gust line falls back to the speed value when a period has no gust, so
				// it still joins the solid line.
				y1 = (float) (scaleRange - (windGusts[k] - scaleMin)) * dataScale;
			} else if (windSpeeds[k] != null) {
				y1 = (float) (scaleRange - (windSpeeds[k] - scaleMin)) * dataScale;
			} else {
				y1 = previousY2;
			}
			// Get the next y2 value
			if (windGusts[k + 1] != null) {
				y2 = (float) (scaleRange - (windGusts[k + 1] - scaleMin)) * dataScale;
			} else if (windSpeeds[k + 1] != null) {
				y2 = (float) (scaleRange - (windSpeeds[k + 1] - scaleMin)) * dataScale;
			}

			// The starting x1 coordinate is the center of the current period
			// view,
			// or (if no value for the current period) the center of the
			// previous period
			if (null != y1 && null != y2) {
				canvas.drawLine(windGusts[k] != null || windSpeeds[k] != null ? x1 : previousX2, y1, x2, y2, dashPaint);
			}

			previousY2 = y2 != null ? y2 : windGusts[k] != null ? y1 : windSpeeds[k] != null ? y1 : previousY2;
			previousX2 = y2 != null ? Float.valueOf(x2) : windGusts[k] != null ? Float.valueOf(x1) : windSpeeds[k] != null ? Float.valueOf(x1) : previousX2;
		}
	}

	public final void setTypeface7(Typeface typeface) {
		for (int p = 0; p < scaleValueIds.length; p++) {
			TextView tv = (TextView) getRootView().findViewById(scaleValueIds[p]);
			tv.setTypeface(typeface);
		}
		((TextView) getRootView().findViewById(R.id.tv_chartwind_scale_winddirection)).setTypeface(typeface);// Direction
		((TextView) getRootView().findViewById(R.id.tv_chartwind_scale_hour)).setTypeface(typeface);// Hour
		// Each period layout must contain both text views, or the cast fails on null.
		for (int p = 0; p < periodIds.length; p++) {
			((TextView) getRootView().findViewById(periodIds[p]).findViewById(R.id.tv_chartwind_hour))
					.setTypeface(typeface);
			((TextView) getRootView().findViewById(periodIds[p]).findViewById(R.id.tv_chartwind_winddirection))
					.setTypeface(typeface);
		}
	}

	public final void clearData() {
		for (int p = 0; p < periodIds.length; p++) {
			hours[p] = null;
			directions[p] = null;
			windSpeeds[p] = null;
			windGusts[p] = null;
		}
		// update view values this time
		updateScale(Integer.MIN_VALUE, Integer.MAX_VALUE, true);
		updatePeriodViews();
		// force redraw
		invalidate();
	}
}
