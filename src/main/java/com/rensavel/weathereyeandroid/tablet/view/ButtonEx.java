/*
 * A Button that can take its typeface from layout attributes or from a direct call. The typeface
 * is loaded through FontLoader, and a failure to find one is logged.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.common.AppLog;
import com.rensavel.WeatherEyeAndroid.tablet.font.CustomFont;
import com.rensavel.WeatherEyeAndroid.tablet.font.FontLoader;

public class ButtonEx extends Button {

	public ButtonEx(Context context) {
		super(context);
	}
	
	public ButtonEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	public ButtonEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}

	/**
	 * Skipped in the layout editor preview. The font library attribute wins when both are present,
	 * and the name attribute is used only without it. With neither, the default typeface stays.
	 * The constructor without attributes never calls this.
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		if (this.isInEditMode()){
			return;
		}

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonEx);
		if(typedArray.hasValue(R.styleable.ButtonEx_tabletFontLibrary)) {
			this.setCustomFont(context, CustomFont.fromValue(typedArray.getInt(R.styleable.ButtonEx_tabletFontLibrary, CustomFont.DINOT_Medium.ordinal())));
		} else if(typedArray.hasValue(R.styleable.ButtonEx_tabletFontName)) {
			this.setCustomFont(context, CustomFont.fromName(typedArray.getString(R.styleable.ButtonEx_tabletFontName)));
		}
		
		typedArray.recycle();
	}
	
	/**
	 * Returns false in edit mode or when the loader yields no typeface, leaving the current
	 * typeface unchanged. A null font is logged as well.
	 */
	public boolean setCustomFont(Context context, CustomFont customFont) {
		if (this.isInEditMode()){
			return false;
		}

		Typeface typeface = FontLoader.load(context, customFont);
		if (typeface != null) {
			setTypeface(typeface);
		} else {
			AppLog.getInstance().error("ButtonEx", "unable to set typeface using CustomFont enum " + (customFont != null ? customFont.toString() : "sent as null value"));
			return false;
		}
		return true;
	}
}
