package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Horizontal scroll view that draws a solid line for the primary temperatures and a dashed line
 * for the secondary ones over a row of period layouts. It finds the period layouts and scale
 * labels by id through the root view, so those ids must exist in the same window hierarchy before
 * any method here runs.
 */
public class TemperatureChart extends HorizontalScrollView
{
	// Members
	private static final int scaleValueIds[] =
	{
		R.id.tv_charttemperature_scale_value_1,
		R.id.tv_charttemperature_scale_value_2,
		R.id.tv_charttemperature_scale_value_3,
		R.id.tv_charttemperature_scale_value_4,
		R.id.tv_charttemperature_scale_value_5
	};

	/**
	 * The length of this array sets the period count. The member arrays are sized from it, and
	 * setData reads that many entries from each array it is given.
	 */
	private static final int periodIds[] =
	{
		R.id.chart_temperature_period_1,
		R.id.chart_temperature_period_2,
		R.id.chart_temperature_period_3,
		R.id.chart_temperature_period_4,
		R.id.chart_temperature_period_5,
		R.id.chart_temperature_period_6,
		R.id.chart_temperature_period_7,
		R.id.chart_temperature_period_8,
		R.id.chart_temperature_period_9,
		R.id.chart_temperature_period_10,
		R.id.chart_temperature_period_11,
		R.id.chart_temperature_period_12,
		R.id.chart_temperature_period_13,
		R.id.chart_temperature_period_14,
		R.id.chart_temperature_period_15,
		R.id.chart_temperature_period_16,
		R.id.chart_temperature_period_17,
		R.id.chart_temperature_period_18,
		R.id.chart_temperature_period_19,
		R.id.chart_temperature_period_20,
		R.id.chart_temperature_period_21,
		R.id.chart_temperature_period_22,
		R.id.chart_temperature_period_23,
		R.id.chart_temperature_period_24,
		R.id.chart_temperature_period_25,
		R.id.chart_temperature_period_26,
		R.id.chart_temperature_period_27,
		R.id.chart_temperature_period_28,
		R.id.chart_temperature_period_29,
		R.id.chart_temperature_period_30,
		R.id.chart_temperature_period_31,
		R.id.chart_temperature_period_32,
		R.id.chart_temperature_period_33,
		R.id.chart_temperature_period_34,
		R.id.chart_temperature_period_35,
		R.id.chart_temperature_period_36
	};
	
	private Integer hours[];
	private String icons[];
	private Float temperatures[];
	private Float secondaryTemperatures[];
	private Paint linePaint;
	private Paint dashedPaint;
	private Float minTemperature;
	private Float maxTemperature;
	private int hourFormat;
	private boolean clickListenerSet;

	// Constructor
	public TemperatureChart(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		final Resources resources = context.getResources();
		
		// 0: 24-hour clock (French), 1: 12-hour clock
		this.hourFormat = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1;
		
		// Graphics stuff
		this.linePaint = new Paint();
		this.linePaint.setColor(resources.getColor(android.R.color.white));
		this.linePaint.setStrokeWidth(6);
		this.linePaint.setAntiAlias(true);
		
		this.dashedPaint = new Paint();
		this.dashedPaint.setColor(resources.getColor(android.R.color.white));
		this.dashedPaint.setStrokeWidth(6);
		// Each dash is 20 pixels on and 20 pixels off, starting 5 pixels into the pattern.
		this.dashedPaint.setPathEffect(new DashPathEffect(new float[] { 20, 20 }, 5));
		this.dashedPaint.setStrokeCap(Paint.Cap.ROUND);
		this.dashedPaint.setAntiAlias(true);
		
		// Allocated once here and refilled in place by setData and clear.
		final int periodCount = TemperatureChart.getPeriodCount();
		this.hours = new Integer[periodCount];
		this.icons = new String[periodCount];
		this.temperatures = new Float[periodCount];
		this.secondaryTemperatures = new Float[periodCount];
		this.minTemperature = null;
		this.maxTemperature = null;
		this.clickListenerSet = false;
	}
	
	public static int getPeriodCount()
	{
		return TemperatureChart.periodIds.length;
	}
	
	public static int getPeriodId(final int index)
	{
		// An index outside 0..length-1 yields -1 instead of throwing.
		return index >= 0 && index < TemperatureChart.periodIds.length ? TemperatureChart.periodIds[index] : -1;
	}
	
	public final void setTypeface3(final Typeface typeface)
	{
		// Finds corresponding views in the layout and updates the scale values
		final int scaleValueCount = TemperatureChart.scaleValueIds.length;
		for(int valueIndex = 0; valueIndex < scaleValueCount; ++valueIndex)
		{
			final TextView tv = (TextView)this.getRootView().findViewById(TemperatureChart.scaleValueIds[valueIndex]);
			tv.setTypeface(typeface);
		}
		
		// Updates the period text views
		((TextView)this.getRootView().findViewById(R.id.tv_charttemperature_scale_hour)).setTypeface(typeface);
		final int periodCount = TemperatureChart.getPeriodCount();
		for(int periodIndex = 0; periodIndex < periodCount; ++periodIndex)
		{			
			final View periodLayout = this.getRootView().findViewById(TemperatureChart.getPeriodId(periodIndex));
			final TextView hourTv = (TextView)periodLayout.findViewById(R.id.tv_charttemperature_hour);
			
			hourTv.setTypeface(typeface);
		}
	}
	
	public final void setOnPeriodClickListener(final OnClickListener l)
	{
		final int periodCount = TemperatureChart.getPeriodCount();
		for(int periodIndex = 0; periodIndex < periodCount; ++periodIndex)
		{			
			final View periodWidget = this.getRootView().findViewById(TemperatureChart.getPeriodId(periodIndex));
			
			periodWidget.setOnClickListener(l);
		}
		
		this.clickListenerSet = true;
	}
	
	/**
	 * Each array must hold at least getPeriodCount() entries. A null entry means there is no value
	 * for that period. MIN_VALUE and MAX_VALUE mark "not yet seen": the first non-null value
	 * replaces both, and if every value is null they stay, which makes updateScale show an empty
	 * scale.
	 */
	public final void setData(final Integer hours[], final String icons[], final Integer temperatures[], final Integer secondaryTemperatures[])
	{
		final int periodCount = TemperatureChart.getPeriodCount();
		int minTemperature = Integer.MIN_VALUE;
		int maxTemperature = Integer.MAX_VALUE;
		for(int periodIndex = 0; periodIndex < periodCount; ++periodIndex)
		{
			this.hours[periodIndex] = hours[periodIndex];
			this.icons[periodIndex] = icons[periodIndex];
			this.temperatures[periodIndex] = temperatures[periodIndex] != null ? (float)temperatures[periodIndex].intValue() : null;
			this.secondaryTemperatures[periodIndex] = secondaryTemperatures[periodIndex] != null ? (float)secondaryTemperatures[periodIndex].intValue() : null;
			
			// Updates min and max temperatures
			if(temperatures[periodIndex] != null)
			{
				// Both series feed one range. For example, primaries 3 and 7 with a secondary of
				// -2 give max 7 and min -2.
				maxTemperature = maxTemperature == Integer.MAX_VALUE || maxTemperature < temperatures[periodIndex] ? temperatures[periodIndex] : maxTemperature;
				minTemperature = minTemperature == Integer.MIN_VALUE || minTemperature > temperatures[periodIndex] ? temperatures[periodIndex] : minTemperature;
			}
			if(secondaryTemperatures[periodIndex] != null)
			{
				maxTemperature = maxTemperature == Integer.MAX_VALUE || maxTemperature < secondaryTemperatures[periodIndex] ? secondaryTemperatures[periodIndex] : maxTemperature;
				minTemperature = minTemperature == Integer.MIN_VALUE || minTemperature > secondaryTemperatures[periodIndex] ? secondaryTemperatures[periodIndex] : minTemperature;
			}
		}
		
		// The scale must be updated before invalidate, because dispatchDraw reads the
		// minTemperature and maxTemperature it stores.
		this.updateScale(minTemperature, maxTemperature);
		this.updatePeriods();
		this.invalidate();
	}
	
	public final void clear()
	{
		final int periodCount = TemperatureChart.getPeriodCount();
		for(int periodIndex = 0; periodIndex < periodCount; ++periodIndex)
		{
			this.hours[periodIndex] = null;
			this.icons[periodIndex] = null;
			this.temperatures[periodIndex] = null;
			this.secondaryTemperatures[periodIndex] = null;
		}
		
		// Passing both sentinels selects the empty-scale branch, which clears the stored range so
		// dispatchDraw draws no lines.
		this.updateScale(Integer.MIN_VALUE, Integer.MAX_VALUE); // An empty scale
		this.updatePeriods(); // This just loads default data in
		this.invalidate();
	}
	
	public final boolean hasClickListener()
	{
		return this.clickListenerSet;
	}
	
	public final void selectFirstPeriod()
	{
		final int periodCount = TemperatureChart.getPeriodCount();
		for(int periodIndex = 0; periodIndex < periodCount; ++periodIndex)
		{
			final View periodWidget = this.getRootView().findViewById(TemperatureChart.getPeriodId(periodIndex));
			
			periodWidget.setSelected(periodIndex == 0);
		}
	}
	
	// Sets values and labels on the scale
	private void updateScale(final int minValue, final int maxValue)
	{
		if(minValue != Integer.MIN_VALUE && maxValue != Integer.MAX_VALUE)
		{
			// Adjusts ends so they're not at the edges of the chart
			final double divisionCount = (double)TemperatureChart.scaleValueIds.length;
			// Pads each end by 10% of the range. For min -2 and max 7: endSpace is 0.9, chartMin
			// is -2.9, chartTotal is 10.8 and each step is 2.16. The labels read -3, -1, 1, 4 and
			// 6 degrees, so the top label sits one step below the padded top.
			final double endSpace = (maxValue - minValue) * 0.1;
			final double chartMin = minValue - endSpace;
			final double chartTotal = (maxValue + endSpace) - chartMin;
			final double scaleRange = chartTotal / divisionCount;
			
			// Finds corresponding views in the layout and updates the scale values
			for(int value = 0; value < (int)divisionCount; ++value)
			{
				final TextView tv = (TextView)this.getRootView().findViewById(TemperatureChart.scaleValueIds[value]);
				final double temperatureDouble = (double)value * scaleRange + chartMin;
				tv.setText(new StringBuilder(Long.toString(Math.round(temperatureDouble))).append('\u00b0').toString());
			}
			
			// Updates temperature scale range (adjusted)
			this.minTemperature = (float)chartMin;
			// This stores the padded span, not an upper bound. dispatchDraw maps a temperature t
			// to (span - (t - chartMin)) * height / span, so chartMin lands at the bottom edge and
			// chartMin + span at the top.
			this.maxTemperature = (float)chartTotal;
		}
		else
		{
			// No temperature information to display - indicate an empty chart
			final int scaleValueCount = TemperatureChart.scaleValueIds.length;
			for(int valueIndex = 0; valueIndex < scaleValueCount; ++valueIndex)
			{
				final TextView tv = (TextView)this.getRootView().findViewById(TemperatureChart.scaleValueIds[valueIndex]);
				tv.setText("-"); // No values
			}
			
			// Clear temperature scale range
			this.minTemperature = null;
			this.maxTemperature = null;
		}
	}
	
	private void updatePeriods()
	{
		final Resources resources = this.getContext().getResources();
		
		final int periodCount = TemperatureChart.getPeriodCount();
		for(int periodIndex = 0; periodIndex < periodCount; ++periodIndex)
		{			
			final LinearLayout periodLayout = (LinearLayout)this.getRootView().findViewById(TemperatureChart.getPeriodId(periodIndex));
			
			final Integer thisPeriodHour = this.hours[periodIndex];
			final String period = this.icons[periodIndex];

			// Finds corresponding views in the layout and updates values for this period
			if(thisPeriodHour != null)
			{
				// Creates time string and icon
				final TextView hourTv = (TextView)periodLayout.findViewById(R.id.tv_charttemperature_hour);
				// In 12-hour form, 0 and 12 show as 12, and 13 shows as 1 with the PM string; any
				// hour from 12 up is PM. In 24-hour form the hour is followed by the hour
				// abbreviation.
				final StringBuilder timeString = this.hourFormat == 0
						? new StringBuilder(thisPeriodHour.toString()).append(resources.getString(R.string.hour_abbreviation))
						: new StringBuilder(String.valueOf(thisPeriodHour.intValue() == 0 || thisPeriodHour.intValue() == 12 ? 12 : thisPeriodHour.intValue() % 12)).append(resources.getString(thisPeriodHour >= 12 ? R.string.PM : R.string.AM));
				
				hourTv.setText(timeString.toString());
				
				// A missing or unknown icon falls back to the default icon
				{
					// Icon codes are looked up in ConditionDescriptorMap.descriptors. A null code
					// or one missing from that map shows the default drawable.
					final WeatherIcon icon = period != null ? (WeatherIcon)ConditionDescriptorMap.descriptors.get(period) : null;
					if(icon != null)
					{
						((ImageView)periodLayout.findViewById(R.id.iv_charttemperature)).setImageResource(icon.iconResource);
					}
					else
					{
						((ImageView)periodLayout.findViewById(R.id.iv_charttemperature)).setImageResource(R.drawable.icontwentyseven);
					}
				}
				
				// Updates background color
				{
					// Hours 8 through 19 get the daylight background; every other hour gets the
					// overnight one.
					if(thisPeriodHour >= 8 && thisPeriodHour < 20)
					{
						// daylight
						periodLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.option_lblue_gradient));
					}
					else
					{
						// nighttime
						periodLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.trend_overnight_gradient));
					}
				}
			}
			else
			{
				// No data - show "not available" with the default icon
				((TextView)periodLayout.findViewById(R.id.tv_charttemperature_hour)).setText(R.string.not_available);
				((ImageView)periodLayout.findViewById(R.id.iv_charttemperature)).setImageResource(R.drawable.icontwentyseven);
				// Periods without an hour also use the daylight background, so a cleared chart
				// looks uniform.
				periodLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.option_lblue_gradient));
			}
		}
	}
	
	// Overrides
	@Override
	protected void dispatchDraw(final Canvas canvas)
	{
		// The children are drawn first so that the temperature lines are painted on top of them.
		super.dispatchDraw(canvas);
		
		// Don't draw if the values are invalid (likely if no data was available to display)
		if(this.minTemperature == null || this.maxTemperature == null)
		{
			return;
		}
		
		// Get scale increment for draw translation
		final View firstPeriodLayout = this.getRootView().findViewById(TemperatureChart.getPeriodId(0));
		final View firstPeriodSurface = firstPeriodLayout.findViewById(R.id.chart_temperature_surface);
		// Pixels per degree, taken from the first period's surface height and used for every
		// period.
		final float scaleIncrement = (float)firstPeriodSurface.getMeasuredHeight() / this.maxTemperature;

		
		// Iterates over periods and draws temperature lines accordingly
		final int periodCount = TemperatureChart.getPeriodCount();

		// The previous X and Y carry the last point that had data, so a gap of missing periods is
		// bridged by one straight segment.
		Float previousXPosPrimary = null;
		Float previousXPosSecondary = null;
		// Only read when temperatures[0] is null, in which case it is null too, so nothing is
		// drawn until a period with data has been seen.
		Float previousYPosPrimary = this.temperatures[0];
		Float previousYPosSecondary = this.secondaryTemperatures[0];
		// Each pass draws from one period to the next, so the loop stops one short of the last
		// period.
		for(int periodIndex = 0; periodIndex < periodCount - 1; ++periodIndex)
		{
			// Gets pairs of period graphic positions of X coordinates in the chart
			final View p1Layout = this.getRootView().findViewById(TemperatureChart.getPeriodId(periodIndex));
			final View p2Layout = this.getRootView().findViewById(TemperatureChart.getPeriodId(periodIndex + 1));
			// Centre of the period layout in content coordinates, using integer division before
			// the cast: left 0 and right 101 give 50.
			final float xPosP1 = (float)((p1Layout.getLeft() + p1Layout.getRight()) / 2);
			final float xPosP2 = (float)((p2Layout.getLeft() + p2Layout.getRight()) / 2);
			
			// Calculates corresponding Y coordinates of temperature values of interest
			// Primary temperature
			final Float yPosP1Base = this.temperatures[periodIndex] != null ? (Float)((this.maxTemperature - (this.temperatures[periodIndex] - this.minTemperature)) * scaleIncrement) : previousYPosPrimary;
			// A null here skips the segment. For the primaries 5, null, 7: the first pass draws
			// nothing and remembers (x0, y(5)), and the second pass draws from that point to (x2,
			// y(7)).
			final Float yPosP2Base = this.temperatures[periodIndex + 1] != null ? (this.maxTemperature - (this.temperatures[periodIndex + 1] - this.minTemperature)) * scaleIncrement : null;
			
			// Only draws skewed lines if there are values for this and the next period
			if(yPosP1Base != null && yPosP2Base != null)
			{
				// If there is no base temperature, draw constant line for duration of period where the base stops existing
				
				canvas.drawLine(	this.temperatures[periodIndex] != null ? xPosP1 : previousXPosPrimary.floatValue(), yPosP1Base.floatValue(), // Left point (x1, y1)
					xPosP2, yPosP2Base.floatValue(), // Right point (x2, y2)
					this.linePaint);
			}
			
			// If a skewed line was drawn, we use the right position values for the next line, otherwise in the case that a valid left point exists a constant line shall be drawn
			previousXPosPrimary = yPosP2Base != null ? (Float)xPosP2 : (this.temperatures[periodIndex] != null ? (Float)xPosP1 : previousXPosPrimary);
			previousYPosPrimary = yPosP2Base != null ? yPosP2Base : (this.temperatures[periodIndex] != null ? yPosP1Base : previousYPosPrimary);
			
			// Secondary temperature
			final Float yPosP1Secondary = this.secondaryTemperatures[periodIndex] != null ? (Float)((this.maxTemperature - (this.secondaryTemperatures[periodIndex] - this.minTemperature)) * scaleIncrement) :
											this.temperatures[periodIndex] != null ? (Float)((this.maxTemperature - (this.temperatures[periodIndex] - this.minTemperature)) * scaleIncrement) : previousYPosSecondary; // Continue the same if there is no data
			
			// A missing secondary value falls back to the primary value, so the dashed line
			// follows the solid one where there is no secondary data.
			final Float yPosP2Secondary = this.secondaryTemperatures[periodIndex + 1] != null ? (Float)((this.maxTemperature - (this.secondaryTemperatures[periodIndex + 1] - this.minTemperature)) * scaleIncrement) :
											this.temperatures[periodIndex + 1] != null ? (Float)((this.maxTemperature - (this.temperatures[periodIndex + 1] - this.minTemperature)) * scaleIncrement) : null;
			
			if(yPosP1Secondary != null && yPosP2Secondary != null)
			{
				
				canvas.drawLine(	this.secondaryTemperatures[periodIndex] != null || this.temperatures[periodIndex] != null ? xPosP1 : previousXPosSecondary.floatValue(), yPosP1Secondary.floatValue(), // Left point (x1, y1)
					xPosP2, yPosP2Secondary.floatValue(), // Right point (x2, y2)
					this.dashedPaint);
			}
			
			// If a skewed line was drawn, we use the right position values for the next line, otherwise in the case that a valid left point exists a constant line shall be drawn
			previousXPosSecondary = yPosP2Secondary != null ? (Float)xPosP2 : (this.secondaryTemperatures[periodIndex] != null ? (Float)xPosP1 : (this.temperatures[periodIndex] != null ? (Float)xPosP1 : previousXPosSecondary));
			// This mirrors the primary bookkeeping, with the same primary fallback applied to the
			// remembered point.
			previousYPosSecondary = yPosP2Secondary != null ? yPosP2Secondary : (this.secondaryTemperatures[periodIndex] != null ? yPosP1Secondary : (this.temperatures[periodIndex] != null ? yPosP1Base : previousYPosSecondary));
		
		}
	}
}
