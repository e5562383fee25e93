/*
 * Draws rain and snow amounts as filled bars, each scaled against its own maximum, with labels and
 * optional square icons centred just above the taller bar. Colours, text sizes, typefaces and
 * icons come from XML attributes, while values, maxima and label strings come from setters. The
 * setters only store values, so the caller must invalidate to redraw. onDraw measures the labels
 * first, because their height limits the bar height, then draws the bars and then the text. Rain
 * is painted before snow, so the snow bar covers the rain bar up to the snow height.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.tablet.util.CustomFont;
import com.rensavel.WeatherEyeAndroid.tablet.util.FontLoader;

/**
 * Helper View to create a precipitation bar that
 * looks like: [# 0.7mm Rain] [= 1cm Snow]
 */
public class PrecipitationView extends View {

	protected double rainValue;
	protected double rainMax;
	protected String rainString;

	protected int rainColor;
	protected int rainLineColor;
	protected int rainTextColor;
	protected float rainTextSize;
	protected Drawable rainIcon;
	protected Typeface rainTypeface;

	protected int snowColor;
	protected int snowLineColor;
	protected int snowTextColor;
	protected float snowTextSize;
	protected Typeface snowTypeface;
	protected Drawable snowIcon;

	protected Paint paint;

	protected double snowValue;
	protected String snowString;
	protected double snowMax;

	protected Rect rainTextBounds;
	protected Rect snowTextBounds;

	protected boolean showLines;
	protected int topLineColor;
	protected int bottomLineColor;

	protected int backgroundColor;

	public PrecipitationView(Context context) {
		super(context);

		initPaints();
	}

	public PrecipitationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PrecipitationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaints();
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		
		// Each attribute is read only when present; absent ones keep the field default of 0, which
		// means a transparent colour, zero text size, or a null typeface or icon.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrecipitationView);
		
		if (typedArray.hasValue(0))
			backgroundColor = typedArray.getColor(0, Color.WHITE);
		
		if (typedArray.hasValue(3))
			rainColor = typedArray.getColor(3, Color.WHITE);

		if (typedArray.hasValue(2))
			rainLineColor = typedArray.getColor(2, Color.WHITE);

		if (typedArray.hasValue(4))
			rainTextColor = typedArray.getColor(4, Color.WHITE);

		if (typedArray.hasValue(5))
			rainTextSize = typedArray.getDimensionPixelSize(5, -1);

		if (typedArray.hasValue(6))
			rainTypeface = FontLoader.load(context, CustomFont.fromName(typedArray.getString(6)));

		if (typedArray.hasValue(7))
			rainIcon = typedArray.getDrawable(7);

		if (typedArray.hasValue(10))
			snowTextColor = typedArray.getColor(10, Color.WHITE);

		if (typedArray.hasValue(11))
			snowTextSize = typedArray.getDimensionPixelSize(11, -1);

		if (typedArray.hasValue(12))
			snowTypeface = FontLoader.load(context, CustomFont.fromName(typedArray.getString(12)));
		
		if (typedArray.hasValue(9))
			snowColor = typedArray.getColor(9, Color.WHITE);

		if (typedArray.hasValue(8))
			snowLineColor = typedArray.getColor(8, Color.WHITE);
		
		if (typedArray.hasValue(13))
			snowIcon = typedArray.getDrawable(13);

		// The TypedArray is handed back here and must not be used afterwards.
		typedArray.recycle();
	}

	/**
	 * Creates the Paint and bounds rects once so onDraw reuses them. In edit mode the line colours
	 * are not looked up and stay 0.
	 */
	protected void initPaints() {
		paint = new Paint();

		showLines = false;

		rainTextBounds = new Rect();
		snowTextBounds = new Rect();

		if (!isInEditMode()) {
			topLineColor = getResources().getColor(2131165256);
			bottomLineColor = getResources().getColor(2131165257);
		}
	}

	/**
	 * Caps the bar height as a fraction of the view height; subclasses can override it.
	 */
	protected double getMaximumAllowedHeightPercentage() {
		return 0.75d;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setPathEffect(null);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);

		paint.setColor(backgroundColor);
		
		int w = getWidth();
		int h = getHeight();
		
		paint.setStrokeWidth( 2.0f );
		canvas.drawRect(0,0, w, h, paint);

		// Two separator lines at y 0 and y 2, drawn only when showLines is set.
		if (showLines) {
			paint.setColor(topLineColor);
			canvas.drawLine(0f, 0f, w, 0f, paint);
			paint.setColor(bottomLineColor);
			canvas.drawLine(0f, 2f, w, 2f, paint);
		}

		// In edit mode only the background and lines are drawn.
		if (!isInEditMode()) {
			int textBoundsWidth = 0;
			int textBoundsHeight = 0;

			paint.setTextAlign(Paint.Align.LEFT);
			
			if (rainValue > 0) {
				paint.setTextSize(rainTextSize);
				paint.setColor(rainTextColor);
				paint.setTypeface(rainTypeface);
				paint.getTextBounds(rainString, 0, rainString.length(), rainTextBounds);

				// Label width, plus a square icon as wide as the text is high when an icon is set.
				textBoundsWidth += rainTextBounds.width();
				if (rainIcon != null) {
					textBoundsWidth += rainTextBounds.height();
				}
				textBoundsHeight = rainTextBounds.height();
			}

			if (snowValue > 0) {
				paint.setTextSize(snowTextSize);
				paint.setColor(snowTextColor);
				paint.setTypeface(snowTypeface);
				paint.getTextBounds(snowString, 0, snowString.length(), snowTextBounds);

				textBoundsWidth += snowTextBounds.width();
				if (snowIcon != null) {
					textBoundsWidth += snowTextBounds.height();
				}
				
				// The taller of the two labels sets the text height.
				textBoundsHeight = Math.max(textBoundsHeight, snowTextBounds.height());
			}

			// Graph spans all but text & padding
			int visialGraphHeight = (int) Math.min(h - textBoundsHeight - 16, h * getMaximumAllowedHeightPercentage());

			// Determine how high the precipitation bar should be
			int rainHeight = 0;
			// Bar height is the value's share of the graph height; a maximum of 0 or less gives no
			// bar. With h = 200 and text height 30, the graph is min(154, 150) = 150, and rain 2
			// of max 8 gives 37 px, truncated from 37.5.
			if (rainMax > 0) {
				rainHeight = (int) (visialGraphHeight * rainValue / rainMax);
			}

			int snowHeight = 0;
			if (snowMax > 0) {
				snowHeight = (int) (visialGraphHeight * snowValue / snowMax);
			}

			// A bar and its top edge line are drawn only for a positive value.
			if (rainValue > 0) {
				paint.setColor(rainColor);
				canvas.drawRect(0, h - rainHeight, w, h, paint);
				paint.setColor(rainLineColor);
				canvas.drawLine(0, h - rainHeight, w, h - rainHeight, paint);
			}

			if (snowValue > 0) {
				paint.setColor(snowColor);
				canvas.drawRect(0, h - snowHeight, w, h, paint);
				paint.setColor(snowLineColor);
				canvas.drawLine(0, h - snowHeight, w, h - snowHeight, paint);
			}

			// A 20 px gap separates the labels only when both are shown.
			if (rainValue > 0 && snowValue > 0) {
				textBoundsWidth += 20;
			}

			// Center the text in the view
			int verticalPadding = 8;

			// vertical is the text baseline, 8 px above the top of the taller bar; icons are drawn
			// from the baseline up by the text height.
			int vertical = h - Math.max(rainHeight, snowHeight) - verticalPadding;
			// Centres the total label width: w = 300 and a width of 120 start at 90. The start
			// goes negative when the labels are wider than the view.
			int horizontal = (w - textBoundsWidth) / 2;

			if (rainValue > 0) {
				paint.setTextSize(rainTextSize);
				paint.setColor(rainTextColor);
				paint.setTypeface(rainTypeface);
				if (rainIcon != null) {
					rainIcon.setBounds(horizontal, vertical - rainTextBounds.height(), horizontal + rainTextBounds.height(), vertical);
					rainIcon.draw(canvas);
					// horizontal moves past each drawn icon and label so the snow label follows
					// the rain label.
					horizontal += rainTextBounds.height();
				}
				canvas.drawText(rainString, horizontal, vertical, paint);
				horizontal += rainTextBounds.width();
			}

			if (rainValue > 0 && snowValue > 0) {
				horizontal += 20;
			}

			if (snowValue > 0) {
				paint.setTextSize(snowTextSize);
				paint.setColor(snowTextColor);
				paint.setTypeface(snowTypeface);
				if (snowIcon != null) {
					snowIcon.setBounds(horizontal, vertical - snowTextBounds.height(), horizontal + snowTextBounds.height(), vertical);
					snowIcon.draw(canvas);
					horizontal += snowTextBounds.height();
				}
				canvas.drawText(snowString, horizontal, vertical, paint);
			}
		}
	}

	/**
	 * A positive rain value makes onDraw measure rainString, so the string has to be set before
	 * the next draw.
	 */
	public void setRain(double rainValue) {
		this.rainValue = rainValue;
	}

	public void setRainMax(double rainMax) {
		this.rainMax = rainMax;
	}

	public void setRainString(String rainString) {
		this.rainString = rainString;
	}
	
	public void setSnow(double snowValue) {
		this.snowValue = snowValue;
	}

	public void setSnowMax(double snowMax) {
		this.snowMax = snowMax;
	}

	public void setSnowString(String snowString) {
		this.snowString = snowString;
	}
}
