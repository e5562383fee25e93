/*
 * Text view that applies a custom font named in its XML attributes, loading it through FontLoader.
 * The attribute-taking constructors read an ordinal or a font name after the superclass is built,
 * while the one-argument constructor applies none. ReducedLineSpacingTextView extends it and
 * inherits this font handling.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.util.Logger;
import com.rensavel.WeatherEyeAndroid.phone.fonts.FontFace;
import com.rensavel.WeatherEyeAndroid.phone.fonts.FontLoader;

public class TextViewEx extends TextView {

	public TextViewEx(Context context) {
		super(context);
	}		

	public TextViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFontAttributes(context, attrs);
	}

	public TextViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFontAttributes(context, attrs);
	}

	private void applyFontAttributes(Context context, AttributeSet attrs) {
		// Attribute reading and font loading are both skipped in the layout editor preview.
		if (isInEditMode()) {
			return;
		}
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewEx);
		// The ordinal attribute comes first; the name is read only when no ordinal is set.
		if (a.hasValue(R.styleable.TextViewEx_typefaceInt)) {
			applyTypeface(context, FontFace.fromOrdinal(a.getInt(R.styleable.TextViewEx_typefaceInt, FontFace.DINOT_Medium.ordinal())));
		} else if (a.hasValue(R.styleable.TextViewEx_typeface)) {
			applyTypeface(context, FontFace.fromName(a.getString(R.styleable.TextViewEx_typeface)));
		}
		// The TypedArray goes back to the framework once both attributes have been checked.
		a.recycle();
	}
	
	public boolean applyTypeface(Context context, FontFace fontFaceType) {
		if (isInEditMode()) {
			return false;
		}
		Typeface typ = FontLoader.getTypeface(context, fontFaceType);
		if (typ != null){
			setTypeface(typ);
			return true;
		}
		// When FontLoader returns null the view keeps its current typeface, and the log names the
		// enum value or notes that it was null.
		String description = "sent as null value";
		if (fontFaceType != null)
			description = fontFaceType.toString();
		Logger.getInstance().error("TextViewEx", "unable to set typeface using CustomFont enum " + description);
		return false;
	}
}
