/*
 * Scrollable chart of an SspModel, with one column per model column and ten fixed lines, drawn by
 * grid, axis and data layers plus a header and legend. The constructor fixes pixel sizes from dp
 * values, builds the layers and registers them with BaseChart. setModel swaps the data, resizes
 * every layer through updateLayers and recomputes the content size before redrawing.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui.chart;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.model.data.SspColumnModel;
import com.rensavel.WeatherEyeAndroid.core.model.data.SspModel;

import java.util.ArrayList;
import java.util.List;

public class SspChart extends BaseChart {

	private SspModel model;

	protected int columnCount = 1;

	protected int lineHeight;
	protected int columnWidth;

	protected ColumnMetrics metrics;

	protected ChartLayer gridLayer;
	protected ChartLayer axisLayer;
	protected DataLayer dataLayer;
	protected ChartHeader headerLayer;
	protected ChartLegend legendLayer;

	public SspChart(Context context) {
		this(context, null);
	}

	public SspChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SspChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();

		// Converted from 6 dp and 60 dp to pixels before updateDimensions, because the getters it
		// calls return these fields; at a density of 2 they become 12 and 120.
		lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
		columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, dm);

		updateDimensions();

		// Add layers to a list in desired drawing order
		metrics = new ColumnMetrics();
		metrics.setColumnWidth(getColumnWidth());

		gridLayer = new GridLayer(context);
		axisLayer = new AxisLayer(context);
		dataLayer = new DataLayer(metrics, getLineHeight());
		headerLayer = new ChartHeader(context);
		legendLayer = new ChartLegend(context);

		ArrayList<String> legendStrings = new ArrayList<String>();
		legendStrings.add(res.getString(R.string.ssp));
		legendStrings.add(res.getString(R.string.light_rain_short));
		legendStrings.add(res.getString(R.string.current_rain));
		legendLayer.setLabels(legendStrings);
		
		int gray = res.getColor(R.color.gray);
		legendLayer.setColor(gray);

		// Every layer is sized from the current column count before it is attached.
		updateLayers();

		setHeader(headerLayer);
		setLegend(legendLayer);

		// BaseChart draws layers in list order, so the data paints over the axis and grid; the
		// header and legend are drawn separately and are not in this list.
		addLayer(gridLayer);
		addLayer(axisLayer);
		addLayer(dataLayer);
	}

	/********************************************************************************************************
	 * Data model methods
	 ********************************************************************************************************/

	public void setModel(SspModel model) {
		// Scroll to beginning on refresh
		scrollX = 0;

		this.model = model;

		// Update settings
		List<SspColumnModel> data = null;
		if (this.model != null)
			data = this.model.getColumns();

		// A null model or null column list keeps one column so the chart keeps a width; an empty
		// list gives zero columns and a content width of 0.
		columnCount = (data != null) ? data.size() : 1;

		dataLayer.setModel(model);
		headerLayer.setModel(this.model);

		// Layers are resized before updateDimensions so both use the new column count; 24 columns
		// of 120 px give a content width of 2880.
		updateLayers();
		updateDimensions();
		invalidate();
	}

	protected void updateLayers() {
		gridLayer.setDimensions(getNumberOfColumns(), getNumberOfLines(), getColumnWidth(),
				getLineHeight());
		axisLayer.setDimensions(getNumberOfColumns(), getNumberOfLines(),
				getColumnWidth(), getLineHeight());
		dataLayer.setDimensions(getNumberOfColumns(), getNumberOfLines(),
				getColumnWidth(), getLineHeight());
		headerLayer.setDimensions(getNumberOfColumns(), getNumberOfLines(),
				getColumnWidth(), getLineHeight());
		legendLayer.setDimensions(getNumberOfColumns(), getNumberOfLines(),
				getColumnWidth(), getLineHeight());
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
		return columnCount;
	}

	@Override
	protected int getNumberOfLines() {
		// The line count is fixed, so the content height is ten line heights plus the header
		// height.
		return 10;
	}
}
