/*
 * Sets up a BasePssChart with a line painter and x- and y-axis painters that all get the same
 * column width, line height, column count and a fixed ten lines. Column width and line height come
 * from dimension resources, and the column count follows the number of points in the
 * ConfigSyncTask model. setModel resets the scroll, passes the model to the line and x-axis
 * painters, then pushes the new sizes to the painters and the base before redrawing.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.rensavel.WeatherEyeAndroid.tablet.chart.ChartGridPainter;
import com.rensavel.WeatherEyeAndroid.tablet.chart.ChartLinePainter;
import com.rensavel.WeatherEyeAndroid.tablet.chart.XAxisPainter;
import com.rensavel.WeatherEyeAndroid.tablet.chart.YAxisPainter;
import com.rensavel.WeatherEyeAndroid.tablet.data.ConfigSyncTask;
import com.rensavel.WeatherEyeAndroid.tablet.data.PssSeriesPoint;
import com.rensavel.WeatherEyeAndroid.tablet.util.CustomFont;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper View to display 'PSS Chart' data.
 */
public class PssChartView extends BasePssChart {
	
	protected int numberOfColumns = 1;
	protected int lineHeight;
	protected int columnWidth;
	
	protected ChartGridPainter gridPainter;
	protected ChartLinePainter linePainter;
	protected XAxisPainter xAxisPainter2;
	protected YAxisPainter yAxisPainter2;
	
	private ConfigSyncTask model;
	
	public PssChartView(Context context) {
		this(context, null);
	}

	public PssChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PssChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		
		// With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so these stay the
		// resource pixel sizes.
		lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(2131296428), dm);
		columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(2131296427), dm);
		
		// Runs while numberOfColumns is still 1, before any model is set.
		updateDimensions();

		gridPainter = new ChartGridPainter();
		gridPainter.setColumnWidth(getColumnWidth());
		
		// The line painter is built on the grid painter, which receives only the column width.
		linePainter = new ChartLinePainter(gridPainter, getLineHeight());

		xAxisPainter2 = new XAxisPainter( this.context, context.getResources().getDimensionPixelSize(2131296435), CustomFont.DINOT_Medium );
		xAxisPainter2.setColor( res.getColor(2131165254) );
		
		yAxisPainter2 = new YAxisPainter( this.context, context.getResources().getDimensionPixelSize(2131296436), CustomFont.DINOT );
		// Three y-axis labels taken from string resources, in this order.
		ArrayList<String> yaxislabels = new ArrayList<String>();
		yaxislabels.add( res.getString(2131427453) );
		yaxislabels.add( res.getString(2131427454) );
		yaxislabels.add( res.getString(2131427450) );
		yAxisPainter2.setLabels(yaxislabels);
		yAxisPainter2.setColor( res.getColor(2131165267) );
		
		// Sizes reach the painters before they are handed to the base chart.
		updatePainters();
		
		setXAxisChartPainter( xAxisPainter2 );
		setYAxisChartPainter( yAxisPainter2 );

		addPainter( linePainter );
	}
	
	protected void updatePainters() {
		linePainter.setDimensions(getNumberOfColumns(), getNumberOfLines(), getColumnWidth(), getLineHeight());
		xAxisPainter2.setDimensions(getNumberOfColumns(), getNumberOfLines(), getColumnWidth(), getLineHeight());
		yAxisPainter2.setDimensions(getNumberOfColumns(), getNumberOfLines(), getColumnWidth(), getLineHeight());
	}
	
	@Override
	protected int getColumnWidth() {
		return columnWidth;
	}
	
	@Override
	protected int getLineHeight() {
		return lineHeight;
	}
	
	@Override
	protected int getNumberOfColumns() {
		return numberOfColumns;
	}
	
	@Override
	protected int getNumberOfLines() {
		// Ten lines regardless of the model.
		return 10;
	}
	
	public void setModel(ConfigSyncTask model) {
		scrollX = 0;
		
		this.model = model;
		
		List<PssSeriesPoint> items = null;
		
		if (this.model != null) {
			items = this.model.getPoints();
		}
		
		// With no model or null points there is one column, and an empty list gives zero; 24
		// points give 24 columns.
		this.numberOfColumns = items != null ? items.size() : 1;
		
		linePainter.setModel(model);
		xAxisPainter2.setModel(this.model);
		
		// The count is updated first so that updatePainters and updateDimensions see the new
		// value.
		updatePainters();
		updateDimensions();
		
		invalidate();
	}
}
