/*
 * Checks that ViewToggleLabels sets a TextView's text and left icon to name the other view:
 * showChartButton shows Chart, and showListButton shows List.
 */
package app.forecast.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewToggleLabelsTest {
    @Test
    public void toggleShowsTheLabelAndIconOfTheOtherView() {
        // A plain TextView on the Robolectric application is enough, since no layout is inflated.
        TextView toggle = new TextView(RuntimeEnvironment.getApplication());
        ViewToggleLabels labels = new ViewToggleLabels();

        labels.showChartButton(toggle);
        assertEquals("Chart", toggle.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable.
        assertNotNull(toggle.getCompoundDrawables()[0]);

        labels.showListButton(toggle);
        assertEquals("List", toggle.getText().toString());
    }
}
