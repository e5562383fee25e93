/*
 * Gives weather condition views a container per condition, plus the host view and activity.
 */
package app.weather;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface WeatherConditionHost {
    ViewGroup getConditionContainer(WeatherCondition condition);

    View getView();

    Activity getActivity();
}
