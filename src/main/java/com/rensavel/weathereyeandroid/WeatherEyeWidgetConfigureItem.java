/*
 * Lets a ListView in single-choice mode show check state on a row layout through that row's
 * CheckedTextView child. onFinishInflate locates the child once the layout is inflated, and the
 * Checkable methods forward to it. Without such a child they do nothing, and isChecked reports
 * false.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class WeatherEyeWidgetConfigureItem extends LinearLayout implements Checkable {

    private CheckedTextView checkedTextView;

    public WeatherEyeWidgetConfigureItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean isChecked() {
        if (checkedTextView != null) {
            return checkedTextView.isChecked();
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final int count = getChildCount();
        // Scans every child, so with several CheckedTextView children the last one wins.
        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            if (child instanceof CheckedTextView) {
                checkedTextView = (CheckedTextView) child;
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (checkedTextView != null) {
            checkedTextView.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        if (checkedTextView != null) {
            checkedTextView.toggle();
        }
    }

}
