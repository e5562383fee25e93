/*
 * A CheckBox that takes its typeface from a CustomFont chosen in layout XML and loaded through
 * FontLoader. Attributes are read only by the constructors that receive them, and only outside the
 * layout editor; setCustomFont can also be called later from code.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.log.AppLog;
import com.rensavel.WeatherEyeAndroid.tablet.util.CustomFont;
import com.rensavel.WeatherEyeAndroid.tablet.util.FontLoader;

public class CheckBoxEx extends CheckBox
{
    public CheckBoxEx(Context context)
    {
        super(context);
    }

    public CheckBoxEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyAttributes(context, attrs);

    }

    public CheckBoxEx(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs)
    {
        if (!isInEditMode()) // skip when shown in the layout editor preview
        {
            TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.CheckBoxEx);
            // The ordinal attribute wins when both are set; the font name is read only when no
            // ordinal is given.
            if (ta.hasValue(0))
            {
                int typefaceAttributeValue = ta.getInt(0, CustomFont.DINOT_Medium.ordinal());
                setCustomFont(context, CustomFont.fromOrdinal(typefaceAttributeValue));
            }
            else if (ta.hasValue(1))
            {
                setCustomFont(context, CustomFont.fromName(ta.getString(1)));
            }
            ta.recycle();
        }
    }

    /**
     * Returns true only when FontLoader produced a typeface; otherwise the current typeface is
     * kept and the failure is logged, with a null font reported as such.
     */
    public boolean setCustomFont(Context context, CustomFont font)
    {
        if (isInEditMode()) // skip when shown in the layout editor preview
            return false;

        boolean result = false;
        Typeface typeface = FontLoader.getTypeface(context, font);
        if (typeface != null)
        {
            setTypeface(typeface);
            result = true;

        }
        else
        {
            AppLog.getInstance().log("CheckBoxEx", "unable to set typeface using CustomFont enum " + (font != null ? font.toString() : "sent as null value"));
        }
        return result;
    }
}
