/*
 * Shows the view of a LegendViewHelper built from resource ids, with extra bottom padding, and
 * passes legend models on to that helper.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rensavel.WeatherEyeAndroid.core.model.LegendModel;
import com.rensavel.WeatherEyeAndroid.core.ui.LegendViewHelper;

public class PssLegendView extends FrameLayout {

	protected LegendViewHelper legend;
	
	public PssLegendView(Context context) {
		this(context, null);
	}

	public PssLegendView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PssLegendView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		legend = new LegendViewHelper(context, 2131296432, 
												2131296431, 
												2131165266, 
												2131492930);
		
		// Extra bottom padding below the legend items
		int extraPixes = context.getResources().getDimensionPixelSize(2131296433);
		
		// Padding goes only on the helper's view and only at the bottom.
		legend.getView().setPadding(0, 0, 0, extraPixes);
		
		addView(legend.getView());
	}

	/**
	 * A null model is ignored, so the previous legend stays shown.
	 */
	public void setModel(LegendModel model) {
		if (model != null) {
			legend.setModel(model);
		}
	}
}
