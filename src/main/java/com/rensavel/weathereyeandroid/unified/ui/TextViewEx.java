/*
 * A text view that applies a custom typeface from its XML attributes at inflation, using
 * TypefaceCache to resolve either a font ordinal or a font name. setCustomFont can also be called
 * later to change the font.
 */
package com.rensavel.weathereyeandroid.unified.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.log.Logger2;

import app.di4.TypefaceCache;

import app.ui2.StyleableIds;

public class TextViewEx extends AppCompatTextView {
    
    private static final String TAG = "TextViewEx";

    public TextViewEx (Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TextViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs){
        // custom fonts are not applied in edit mode
        if (isInEditMode()) return;

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.textViewEx);
        // Index 0 holds a font ordinal and is checked first, so it takes precedence over index 1,
        // a font name, when both are given.
        if (a.hasValue(0)) {
            int index = a.getInt(0, TypefaceCache.Font.DINOT_Medium.ordinal());
            setCustomFont(context, TypefaceCache.Font.fromOrdinal(index));
        } else if (a.hasValue(1)){
            String fontName = a.getString(1);
            setCustomFont(context, TypefaceCache.Font.fromName(fontName));
        }
        // The TypedArray must be recycled after reading so the framework can reuse it.
        a.recycle();
    }

    /**
     * Returns true only when a typeface was found and applied. In edit mode it returns false. A
     * null typeface from the cache also returns false and logs which font was requested.
     */
    public boolean setCustomFont(Context ctx, TypefaceCache.Font customFont) {

        if (isInEditMode()) return false;

        Typeface tf = TypefaceCache.getTypeface(ctx, customFont);
        if (tf != null) {
            setTypeface(tf);
            return true;
        } else {
            Logger2.getInstance().error(TAG, "unable to set typeface using CustomFont enum " + (customFont != null ? customFont.toString() :  "sent as null value"));
            return false;
        }
    }
}
