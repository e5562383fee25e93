/*
 * Stand-in for the layout-to-binding mapper that the data-binding compiler generates for the app
 * (DataBindingUtil creates it by this name): it gives each data-bound layout of the build its
 * binding class, found by the layout's root tag ("layout/NAME_0"). Layouts it does not know bind to
 * null, as in the generated mapper.
 */
package androidx.databinding;

import android.view.View;

import com.rensavel.WeatherEyeAndroid.R;

import app.ui.binding2.WarningBarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_FRAGMENT_HUB = "layout/fragment_hub_0";

    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_hub) {
            if (TAG_FRAGMENT_HUB.equals(tag)) {
                return new WarningBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hub is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_FRAGMENT_HUB.equals(tag) ? R.layout.fragment_hub : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The variable ids that the bindings notify (WarningBarBindingImpl: 3 and 15).
        switch (id) {
            case 3: return "weatherState";
            case 15: return "warningBarModel";
            default: return null;
        }
    }
}
