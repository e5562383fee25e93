/*
 * Lets the user pick the location a home-screen widget shows, then broadcasts that choice to
 * WidgetProvider. onCreate reads the widget id from the launching intent and loads saved
 * locations. The adapter puts a follow-me row at position 0, so each list row sits one place after
 * its entry in locations. Tapping the follow-me row either prompts for location settings or
 * enables follow-me and waits for a state callback. Search opens LocationSearchActivity, and
 * onActivityResult appends the location it returns. OK sends the checked location as JSON together
 * with the widget id.
 */
package com.rensavel.weathereyeandroid.unified.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.locationsearch.view.LocationSearchActivity;
import com.rensavel.weathereyeandroid.shared.json.JsonHelper;
import com.rensavel.weathereyeandroid.shared.services.AnalyticsTracker;
import com.rensavel.weathereyeandroid.shared.services.AppLogger;
import com.rensavel.weathereyeandroid.shared.services.FollowMeManager;
import com.rensavel.weathereyeandroid.shared.services.FollowMeState;
import com.rensavel.weathereyeandroid.shared.services.LocationRepository;
import com.rensavel.weathereyeandroid.shared.services.StateCallback;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.unified.Application;
import com.rensavel.weathereyeandroid.unified.common.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetConfigureActivity extends AppCompatActivity {

	private static final String TAG = WidgetConfigureActivity.class.getSimpleName();

	/**
	 * Stays INVALID_APPWIDGET_ID unless the launch intent carries an id; in that case onCreate
	 * finishes the activity.
	 */
	private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	private View searchAction;
	private View cancelAction;
	private Button okButton;
	private ListView locationList;
	private LocationListAdapter adapter;
	/**
	 * Holds saved and searched locations only; the follow-me entry comes from followMeState
	 * through the adapter.
	 */
	private List<LocationModel> locations;
	/**
	 * Latest follow-me state. The adapter reads it for row 0's text and location, and the click
	 * listener reads it to choose an action. Each callback replaces it.
	 */
	private FollowMeState followMeState;

	/**
	 * Assigned in onCreate from the Application instance, before loadLocations uses them.
	 */
	FollowMeManager followMeManager;
	LocationRepository locationRepository;
	AnalyticsTracker analyticsTracker;

	/**
	 * Appends a searched location, checks its row and enables OK. The position counts the
	 * follow-me row: with 2 saved locations plus the new one, getCount is 4 and the new row is 3.
	 * Posting the scroll lets it run after the list has laid out the new row.
	 */
	private void addLocation(LocationModel locationModel) {
		if (locationModel != null) {
			this.locations.add(locationModel);
			adapter.notifyDataSetChanged();
			final int position = adapter.getCount() - 1;
			locationList.setItemChecked(position, true);
			okButton.setEnabled(true);
			locationList.post(() -> scrollToPosition(position));
		}
	}

	/**
	 * Rebuilds the list from the repository and takes the current follow-me state with
	 * getState(null). When follow-me already has a successful location, row 0 is pre-checked so
	 * the user can confirm at once.
	 */
	private void loadLocations() {
		locations.clear();

		FollowMeState startState = followMeManager.getState(null);
		followMeState = startState;

		List<LocationModel> list = locationRepository.getLocations();
		locations.addAll(list);
		adapter.notifyDataSetChanged();

		if (followMeState.getStatus() == FollowMeState.Status.Success && followMeState.getLocation() != null)
		{
			locationList.setItemChecked(0, true);
			okButton.setEnabled(true);
		}
	}

	private void scrollToPosition(final int position) {
		locationList.smoothScrollToPosition(position);
	}

	/**
	 * Acts only on a row that is not already checked. For row 0, SettingsDisabled offers the
	 * location settings, Success checks the row, and Disabled turns follow-me on and waits. Other
	 * statuses, such as Updating or SearchError, do nothing.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
			WidgetConfigureActivity activity = WidgetConfigureActivity.this;
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder != null && !holder.checkBox.isChecked())
			{
				if (position == 0) // Follow me
				{
					if (followMeState.getStatus() == FollowMeState.Status.SettingsDisabled)
					{
						if (!isFinishing())
						{
							try
							{
								new AlertDialog.Builder(activity)
										.setTitle(R.string.follow_me_enable_wireless_dialog_title)
										.setMessage(R.string.follow_me_enable_wireless_dialog_message)
										.setPositiveButton(R.string.yes, dialogClickListener)
										.setNegativeButton(R.string.no, dialogClickListener).show();
							} catch (Exception e)
							{
								AppLogger.getInstance().logError(TAG, e.getMessage(), e);
							}
						}
					}
					else if (followMeState.getStatus() == FollowMeState.Status.Success)
					{
						if (view instanceof Checkable)
						{
							locationList.setItemChecked(position, true);
							okButton.setEnabled(true);
						}
					}
					else if (followMeState.getStatus() == FollowMeState.Status.Disabled)
					{
						// OK stays off until onFollowMeStateChanged reports a successful location.
						okButton.setEnabled(false);

						// Listen for follow-me state updates
						followMeManager.addStateCallback(followMeCallback);
						// The callback is registered before enabling, so state changes that enable
						// causes reach it.
						followMeManager.enable();
						// Updates the tapped row straight away; later redraws take their text from
						// followMeState.
						holder.cityName.setText(R.string.follow_me_updating);
						holder.icon.setImageResource(R.drawable.location_gps_on);
					}
				}
				else // Saved location
				{
					if (view instanceof Checkable)
					{
						locationList.setItemChecked(position, true);
						okButton.setEnabled(position != ListView.INVALID_POSITION);
					}
				}
			}
		}
	};

	/**
	 * Registered only when the user enables follow-me from row 0, and removed in onPause.
	 */
	private StateCallback<FollowMeState> followMeCallback = state -> onFollowMeStateChanged(state);

	/**
	 * Every update redraws the rows so row 0 shows the new status. Only a Success with a location
	 * logs the event, checks row 0 and enables OK.
	 */
	private void onFollowMeStateChanged(FollowMeState state)
	{
        followMeState = state;
        adapter.notifyDataSetChanged();

        // We're only interested in successful state.
        if (followMeState.getStatus() == FollowMeState.Status.Success && followMeState.getLocation() != null) {
			Bundle bundle = new Bundle();
			bundle.putString("origin", "locationManager");
			analyticsTracker.logEvent("bl_followMeUser", bundle);

			locationList.setItemChecked(0, true);
            okButton.setEnabled(true);
        }
    }

	private DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> onLocationSettingsDialog(dialog, which);

	/**
	 * Only the positive button opens the system location source settings; the negative button just
	 * dismisses the dialog.
	 */
	private void onLocationSettingsDialog(DialogInterface dialog, int which)
	{
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
				break;
		}
	}

	private View.OnClickListener cancelClickListener = view -> onCancelClicked(view);

	private void onCancelClicked(View view)
	{
		finish();
	}

	/**
	 * Request code 0 matches the search started by searchClickListener. The location comes back as
	 * JSON under "WidgetConfigureActivityLocationModel". addLocation ignores null, so a missing
	 * extra adds nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LocationModel locationModel = null;
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			String dataJson = null;
			Bundle tempBundle = data.getExtras();
			if (tempBundle != null) {
				dataJson = tempBundle.getString("WidgetConfigureActivityLocationModel");
			}
			if (dataJson != null) {
				locationModel = JsonHelper.fromJson(dataJson, LocationModel.class);
			}
			addLocation(locationModel);
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

		Application application = Application.getInstance();
		followMeManager = application.getFollowMeManager();
		locationRepository = application.getLocationRepository();

        setContentView(R.layout.widget_configure);

        // Phones are locked to portrait; tablets keep rotating.
        if(!UiUtils.isTablet(getApplicationContext()))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Toolbar myToolbar = (Toolbar) findViewById(R.id.widget_configure_toolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().B(false);
            getSupportActionBar().v(false);
            getSupportActionBar().w(false);
        }
        getWindow().setStatusBarColor(UiUtils.getColor(this, R.color.colorPrimary));
        getWindow().setNavigationBarColor(UiUtils.getColor(this, R.color.colorPrimary));

        searchAction = findViewById(R.id.imageview_search_action);
        cancelAction = findViewById(R.id.btn_widgetconfigure_cancel);

        okButton = (Button) findViewById(R.id.btn_widgetconfigure_ok);
		locationList = (ListView) findViewById(R.id.lv_widgetconfigure);

		// The adapter shares this list, so clearing or adding to it and then calling
		// notifyDataSetChanged updates the view. It must exist before loadLocations runs.
		locations = new ArrayList<>();
		adapter = new LocationListAdapter(this, locations);

		locationList.setDrawSelectorOnTop(false);
		locationList.setCacheColorHint(0);
		locationList.setAdapter(adapter);

		loadLocations();

		Bundle queryParams = this.getIntent().getExtras();
		if (queryParams != null) { widgetId = queryParams.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID); }

        // Without a valid widget id nothing can be configured, so the activity closes.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) { finish(); }
    }

	@Override
	protected void onPause()
    {
		// Stops follow-me updates while paused. onResume does not register the callback again, so
		// a later update is only heard after row 0 is tapped again.
		followMeManager.removeStateCallback(followMeCallback);
		super.onPause();
    }

	@Override
	protected void onResume() {
		// Single-choice mode makes getCheckedItemPosition, which OK and getView rely on, reflect
		// the tapped row. Listeners are attached again on each resume.
		locationList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		locationList.setOnItemClickListener(itemClickListener);
		okButton.setOnClickListener(okClickListener);
		searchAction.setOnClickListener(searchClickListener);
		cancelAction.setOnClickListener(cancelClickListener);
		super.onResume();
	}

	/**
	 * Reads the checked row through adapter.getItem, so row 0 gives the follow-me location and
	 * later rows give saved ones. A null location, from no check or an unresolved follow-me, shows
	 * a failure dialog whose button closes the activity. Otherwise it broadcasts
	 * ACTION_PICK_LOCATION with the widget id and the location JSON, then finishes.
	 */
	private View.OnClickListener okClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			String error;
			Resources resources = view.getContext().getResources();
			int selectedPosition = locationList.getCheckedItemPosition();
			LocationModel locationModel;
			if (selectedPosition != ListView.INVALID_POSITION) {
				locationModel = adapter.getItem(selectedPosition);
			} else {
				locationModel = null;
			}

			if (locationModel != null) {
				error = null;

				// Trigger intent to the provider
				Intent message = new Intent(WidgetConfigureActivity.this, WidgetProvider.class)
						.setAction("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.ACTION_PICK_LOCATION")
						.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
						.putExtra("com.rensavel.weathereyeandroid.unified.widget.WidgetProvider.EXTRA_LOCATION_MODEL", JsonHelper.toJson(locationModel));

				sendBroadcast(message);

				finish();
			} else {
				error = resources.getString(R.string.widget_error_prefix) + "\n" + resources.getString(R.string.widget_city_failure);
			}
			// Shows no dialog once the activity is finishing; an exception while showing it is
			// logged rather than raised.
			if (error != null && !isFinishing()) {
				try {
					new AlertDialog.Builder(view.getContext())
							.setCancelable(false)
							.setTitle(R.string.widget_failure_title)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setMessage(error)
							.setNeutralButton(android.R.string.ok,
									(dialog, whichButton) -> finishActivity(dialog, whichButton))
							.create().show();
				} catch (Exception e) {
					AppLogger.getInstance().logError(TAG, e.getMessage(), e);
				}
			}
		}

		private void finishActivity(
				DialogInterface dialog,
				int whichButton) {
			finish();
		}
	};

	/**
	 * Search opens only while the saved count, which excludes the follow-me row, is below the
	 * location_list_max_size resource. At the limit, a dialog explains, and its button closes the
	 * whole activity.
	 */
	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (locations.size() < getResources().getInteger(
					R.integer.location_list_max_size)) {
				Intent intent = new Intent(view.getContext(), LocationSearchActivity.class);
				intent.putExtra("WidgetConfigureActivitySearch", true);
				startActivityForResult(intent, 0);

			} else {
				if (!isFinishing()) {
					new AlertDialog.Builder(view.getContext())
							.setCancelable(false)
							.setMessage(R.string.settings_location_limit)
							.setNegativeButton(android.R.string.ok, (dialog, whichButton) -> finishActivity(dialog, whichButton))
							.create().show();
				}
			}
		}

		private void finishActivity(
				DialogInterface dialog,
				int whichButton) {
			finish();
		}
	};

	/**
	 * Adds a follow-me row at position 0: getCount adds one and getItem shifts later positions
	 * back by one. With 3 saved locations there are 4 rows, and row 1 maps to locations index 0.
	 */
	private class LocationListAdapter extends ArrayAdapter<LocationModel> {
		private final LayoutInflater inflater;
		private final int itemLayoutId;

		private LocationListAdapter(Context context,
									List<LocationModel> locations) {
			super(context, R.layout.widget_configure_list_item, R.id.rb_widgetconfigureitem_checkbox, locations);

			this.inflater = LayoutInflater.from(context);
			this.itemLayoutId = R.layout.widget_configure_list_item;
		}

		@Override
		public LocationModel getItem(int position) {
			if (position == 0) {
				// May be null while follow-me has no resolved location.
				return followMeState.getLocation();
			} else {
				return super.getItem(position - 1);
			}
		}

		@Override
		public int getCount() {
			return super.getCount() + 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LocationModel locationModel = getItem(position);

			ViewHolder holder;

			if (convertView == null) {
				convertView = inflater.inflate(itemLayoutId, null);

				holder = new ViewHolder();
				holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.rb_widgetconfigureitem_checkbox);
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_widgetconfigureitem_icon);
				holder.cityName = (TextView) convertView.findViewById(R.id.tv_widgetconfigureitem_cityname);
				holder.postalCode = (TextView) convertView.findViewById(R.id.tv_widgetconfigureitem_postalcode);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Check marks come from the list's checked position, so recycled views never keep a
			// stale mark.
			int selectedItemPosition = locationList.getCheckedItemPosition();
			holder.checkBox.setChecked(selectedItemPosition == position);

			// Sets row text and icon for the listed statuses only; any other status leaves the
			// recycled view as it was.
			if (position == 0) {
				// Follow me
				if (followMeState.getStatus() == FollowMeState.Status.Success) {
					holder.cityName.setText(locationModel != null ? locationModel.getName() : "");
					holder.postalCode.setVisibility(View.GONE);
					holder.icon.setImageResource(R.drawable.location_gps_on);
				} else if (followMeState.getStatus() == FollowMeState.Status.Updating) {
					holder.cityName.setText(R.string.follow_me_updating);
					holder.postalCode.setVisibility(View.GONE);
					holder.icon.setImageResource(R.drawable.location_gps_on);
				} else if (followMeState.getStatus() == FollowMeState.Status.Disabled) {
					holder.cityName.setText(R.string.follow_me);
					holder.postalCode.setText(R.string.widget_follow_me_hint);
					holder.postalCode.setVisibility(View.VISIBLE);
					holder.icon.setImageResource(R.drawable.location_gps_off);
				} else if (followMeState.getStatus() == FollowMeState.Status.SettingsDisabled) {
					holder.cityName.setText(R.string.follow_me);
					holder.postalCode.setVisibility(View.GONE);
					holder.icon.setImageResource(R.drawable.location_gps_off);
				} else if (followMeState.getStatus() == FollowMeState.Status.SearchError) {
					holder.cityName.setText(R.string.follow_me_unavailable);
					holder.postalCode.setVisibility(View.GONE);
					holder.icon.setImageResource(R.drawable.location_gps_on);
				}
			} else {
				// Saved locations
				if (locationModel != null) {
					if (locationModel.isPointCast()) {
						holder.cityName.setText(locationModel.getName());
						holder.postalCode.setVisibility(View.VISIBLE);
						holder.postalCode.setText(locationModel.getPostalCode());
						holder.icon.setImageResource(R.drawable.ic_location_pointcast);
					} else {
						holder.cityName.setText(locationModel.getName());
						holder.postalCode.setVisibility(View.GONE);
						switch (locationModel.getType()) {
							case City:
								holder.icon.setImageResource(R.drawable.ic_location_city);
								break;
							case Park:
								holder.icon.setImageResource(R.drawable.ic_location_park);
								break;
							case Airport:
								holder.icon.setImageResource(R.drawable.ic_location_airport);
								break;
							case School:
								holder.icon.setImageResource(R.drawable.ic_location_school);
								break;
							default: // Other types show no icon.
								holder.icon.setImageDrawable(null);
								break;
						}
					}
				}
			}

			return convertView;
		}
	}

	/**
	 * Caches a row's child views on its tag so rebinding skips findViewById; onItemClick reads the
	 * same holder to check the row's state.
	 */
	private static class ViewHolder {
		private CheckedTextView checkBox;
		private ImageView icon;
		private TextView cityName;
		private TextView postalCode;
	}
}
