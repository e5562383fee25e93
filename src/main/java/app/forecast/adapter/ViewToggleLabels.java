/*
 * Switches a toggle button between a chart label and a list label, each with a matching icon on
 * the left.
 */
package app.forecast.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.rensavel.WeatherEyeAndroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class ViewToggleLabels {
    public final void showChartButton(View chartButton) {
        Intrinsics.checkNotNullParameter(chartButton, "chartButton");
        // Views that are not TextViews are ignored without error.
        TextView button = chartButton instanceof TextView ? (TextView) chartButton : null;
        if (button != null) {
            Resources resources = button.getContext().getResources();
            // Puts the icon on the left at its intrinsic size and clears the other three compound
            // drawables.
            button.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_charts_view, null), (Drawable) null, (Drawable) null, (Drawable) null);
            button.setText(R.string.chart);
        }
    }

    /**
     * Same steps as showChartButton with the list icon and text; the parameter keeps the name
     * chartButton.
     */
    public final void showListButton(View chartButton) {
        Intrinsics.checkNotNullParameter(chartButton, "chartButton");
        TextView button = chartButton instanceof TextView ? (TextView) chartButton : null;
        if (button != null) {
            Resources resources = button.getContext().getResources();
            button.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_list_view, null), (Drawable) null, (Drawable) null, (Drawable) null);
            button.setText(R.string.list);
        }
    }
}
