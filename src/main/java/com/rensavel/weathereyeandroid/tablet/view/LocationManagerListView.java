/*
 * A drag-and-drop list of saved locations whose rows come from a LocationAdapter over the
 * locations list; the same adapter also receives the drop and remove events. setLocations replaces
 * the content, and setSelected records the place code marked as selected and invalidates the
 * adapter. An item click passes its LocationModel to the listener set through
 * setSettingsLocationEvent. Three maps give drawable ids per LocationType for normal, selected and
 * highlight icons, and place code lookups match case-insensitively.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.LocationType;
import com.rensavel.WeatherEyeAndroid.core.ui.DragNDropListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerListView extends DragNDropListView
{
    protected LayoutInflater inflater;
    protected List<LocationModel> locations;
    protected LocationAdapter adapter;

    // the location code that is marked as 'selected'
    protected String selectedPlaceCode;

    /**
     * Throws NullPointerException for a type with no entry, since the map value is unboxed to int;
     * the same holds for getSelectedIcon.
     */
    public int getHighlightIcon(LocationType locationType)
    {
        return highlightIconByType.get(locationType);
    }

    Map<LocationType, Integer> iconByType;
    Map<LocationType, Integer> selectedIconByType;
    private Map<LocationType, Integer> highlightIconByType;
    protected LocationSelectionListener settingsLocationListener;
    protected int itemFlags;
    protected int itemIndex;

    RensavelApplication app;

    /**
     * Linear scan of the list handed to the adapter. A null placeCode matches nothing because
     * equalsIgnoreCase(null) is false, while a stored location with a null place code throws.
     */
    public boolean containsPlaceCode(String placeCode)
    {
        boolean found = false;

        for (int i = 0; i < this.locations.size(); i++)
        {
            if (this.locations.get(i).getPlaceCode().equalsIgnoreCase(placeCode))
            {
                found = true;
                break;
            }
        }

        return found;
    }

    public int getSelectedIcon(LocationType locationType)
    {
        return selectedIconByType.get(locationType);
    }

    public LocationManagerListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The context must be an Activity whose application is a RensavelApplication, or the casts
        // throw ClassCastException.
        this.app = (RensavelApplication)((Activity)context).getApplication();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The footer is added as selectable, but its touch listener returns true for every event,
        // so touches on it go no further.
        View v = inflater.inflate(2130903104, null);
        this.addFooterView(v, null, true);
        v.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                return true;
            }
        });

        this.locations = new ArrayList<LocationModel>();
        // locations is handed to the adapter here; setLocations fills the view through the adapter
        // rather than by replacing this field.
        this.adapter = new LocationAdapter(this, context, 2130903088, R.id.LocationDockItemText, this.locations);
        this.setAdapter(adapter);

        this.setDropListener(adapter);
        this.setRemoveListener(adapter); // let the adapter handle the remove listener
        this.setOnItemClickListener(itemClickListener);

        itemFlags = 536870912;
        itemIndex = 0;

        iconByType = new HashMap<LocationType, Integer>();
        // PointCast and FollowMe share one drawable in each of the three maps.
        iconByType.put(LocationType.City, 2130837786);
        iconByType.put(LocationType.School, 2130837798);
        iconByType.put(LocationType.Park, 2130837792);
        iconByType.put(LocationType.Airport, 2130837783);
        iconByType.put(LocationType.PointCast, 2130837795);
        iconByType.put(LocationType.FollowMe, 2130837795);

        selectedIconByType = new HashMap<LocationType, Integer>();
        selectedIconByType.put(LocationType.City, 2130837788);
        selectedIconByType.put(LocationType.School, 2130837800);
        selectedIconByType.put(LocationType.Park, 2130837794);
        selectedIconByType.put(LocationType.Airport, 2130837785);
        selectedIconByType.put(LocationType.PointCast, 2130837797);
        selectedIconByType.put(LocationType.FollowMe, 2130837797);

        highlightIconByType = new HashMap<LocationType, Integer>();
        highlightIconByType.put(LocationType.City, 2130837787);
        highlightIconByType.put(LocationType.School, 2130837799);
        highlightIconByType.put(LocationType.Park, 2130837793);
        highlightIconByType.put(LocationType.Airport, 2130837784);
        highlightIconByType.put(LocationType.PointCast, 2130837796);
        highlightIconByType.put(LocationType.FollowMe, 2130837796);
    }

    /**
     * Same case-insensitive scan as containsPlaceCode, returning the first match or null.
     */
    public LocationModel getLocationByPlaceCode(String placeCode)
    {
        LocationModel location = null;

        for (int i = 0; i < this.locations.size(); i++)
        {
            if (this.locations.get(i).getPlaceCode().equalsIgnoreCase(placeCode))
            {
                location = this.locations.get(i);
                break;
            }
        }
        return location;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id)
        {
            // The bounds check drops positions outside the adapter's items and a null item is
            // ignored, so the listener only receives a non-null LocationModel.
            if (settingsLocationListener != null && position < adapter.getCount() && position >= 0)
            {
                LocationModel loc = adapter.getItem(position);
                if (loc != null)
                {
                    settingsLocationListener.onLocationSelected(loc);
                }
            }
        }
    };

    public void setLocations(List<LocationModel> locations)
    {
        // Clearing first makes this a full replacement; items are added one by one and
        // notifyDataSetChanged runs once at the end.
        adapter.clear();

        // a null list leaves the adapter empty
        int len = (locations != null) ? locations.size() : 0;
        for (int i = 0; i < len; i++)
        {
            adapter.add(locations.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    public void setSelected(String id)
    {
        this.selectedPlaceCode = id;
        // The id is not checked against the list; notifyDataSetInvalidated makes the list rebuild
        // its rows.
        adapter.notifyDataSetInvalidated();
    }

    public void setSettingsLocationEvent(LocationSelectionListener listener)
    {
        this.settingsLocationListener = listener;
    }
}
