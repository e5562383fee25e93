/*
 * A scrolling list of locations that builds its own adapter at construction, attaches an
 * ItemTouchHelper whose callback wraps that same adapter, and passes the listener, model and
 * selected name straight through to it. Its height is capped relative to the screen.
 */
package com.rensavel.weathereyeandroid.unified.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.weathereyeandroid.core.model.LocationModel;

import adapter.AdapterTouchCallback;
import adapter.LocationListAdapter;
import listener.LocationListListener;
import util.ScreenSizeUtil;

import java.util.List;

public class LocationListView extends RecyclerView {

    /**
     * Created in the constructor, so the setters below can use it without a null check.
     */
    private LocationListAdapter adapter;

    public LocationListView(Context context, AttributeSet attr) {
        super(context, attr);
        adapter = new LocationListAdapter(context);
        AdapterTouchCallback adapterTouchCallback = new AdapterTouchCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(adapterTouchCallback);
        itemTouchHelper.attachToRecyclerView(this);
        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Limit the list to 65% of the screen height
        int screenHeight = ScreenSizeUtil.getScreenHeight(getContext());
        // For a 2000-pixel screen the cap is 1300 pixels.
        int maxHeight = (int) (screenHeight * 0.65);
        // The parent's height spec is ignored; AT_MOST lets the list stay shorter than the cap.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

    public void setLocationListListener(LocationListListener locationListListener) {
        adapter.setLocationListListener(locationListListener);
    }

    /**
     * A null list is ignored and the adapter keeps its previous model.
     */
    public void setModel(List<LocationModel> model) {
        if (model != null) {
            adapter.setModel(model);
        }
    }

    public void setSelectedLocation(String locationName) {
        adapter.setSelectedLocation(locationName);
    }
}
