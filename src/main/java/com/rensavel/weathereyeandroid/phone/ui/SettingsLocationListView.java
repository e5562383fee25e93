/*
 * Drag-and-drop list of saved locations for a settings screen. The constructor builds a
 * LocationAdapter, adds a non-selectable footer and registers the adapter as drop and remove
 * listener, so reordering and removal go through it. setLocations replaces the contents and
 * setSelectedLocation records the selection; each then asks the adapter to redraw. Taps on real
 * rows are handed to the LocationClickListener, while taps on the footer are dropped.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.ui.DragNDropListView;
import com.rensavel.WeatherEyeAndroid.core.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class SettingsLocationListView extends DragNDropListView {
	protected LocationAdapter adapter;

	protected LayoutInflater layoutInflater;

	protected List<LocationModel> locations;
	/**
	 * Changing this field directly does not redraw the rows; setSelectedLocation and setLocations
	 * also notify the adapter.
	 */
	protected String selectedLocation;

	protected int primaryTextColor;
	protected int secondaryTextColor;

	protected LocationClickListener clickListener;

	protected AppSettings appSettings;

	public SettingsLocationListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The application context must be a RensavelApplication, or this cast throws.
		RensavelApplication application = (RensavelApplication) context.getApplicationContext();

		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		appSettings = application.getLocationService();

		locations = new ArrayList<LocationModel>();
		adapter = new LocationAdapter(this,context, R.layout.settings_location_list_item, R.id.textViewLocationName, locations);
		
		// The footer is added before setAdapter, which older ListView versions require, and is
		// passed as not selectable.
		addFooterView(layoutInflater.inflate(R.layout.settings_location_list_footer, null), null, false);
		
		// itemClickListener is a field initializer, which Java runs before this constructor body,
		// so it is already set here.
		setOnItemClickListener(itemClickListener);
		setAdapter(adapter);

		setDropListener(adapter);
		setRemoveListener(adapter);

		Resources resources = context.getResources();

		// Row text colours are read once from resources and kept in protected fields.
		primaryTextColor = resources.getColor(R.color.text_primary);
		secondaryTextColor = resources.getColor(R.color.text_secondary);
	}

	public void setClickListener(LocationClickListener listener) {
		this.clickListener = listener;
	}

	public void setSelectedLocation(String item) {
		selectedLocation = item;

		adapter.notifyDataSetChanged();
	}

	public void setLocations(List<LocationModel> items, String selection) {
		selectedLocation = selection;

		adapter.clear();

		// A null list counts as empty, so the view is cleared rather than failing.
		int size = items != null ? items.size() : 0;

		for (int i = 0; i < size; i++) {
			adapter.add(items.get(i));
		}

		adapter.notifyDataSetChanged();
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (clickListener != null) {
				// Positions outside the adapter are ignored, such as the footer: with three
				// locations the footer sits at position 3, which fails the check.
				if (position < adapter.getCount() && position >= 0) {

					LocationModel model = adapter.getItem(position);

					// A null item is skipped, so the listener only ever receives a model.
					if (model != null)
						clickListener.onLocationClicked(model);
				}
			}
		}
	};
}
