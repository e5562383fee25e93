/*
 * Runs the app-widget configuration screen: a single-choice list of locations, with confirm, add
 * and cancel buttons. Row 0 gets special handling that depends on currentResult, the
 * LocationResult from LocationController; the other rows come from the LocationService store.
 * Tapping row 0 while location is Disabled registers resultCallback and requests a location;
 * onPause unregisters the callback. Confirm broadcasts the checked location as JSON, together with
 * the widget id, to the widget provider and then finishes. The add button hands off through a
 * FeatureEvent, and the chosen location comes back through restoreLocation, which appends and
 * selects it.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ListView;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.feature.FeatureEvent;
import com.rensavel.WeatherEyeAndroid.core.feature.FeatureEventDispatcher;
import com.rensavel.WeatherEyeAndroid.core.feature.FeatureView;
import com.rensavel.WeatherEyeAndroid.core.location.LocationController;
import com.rensavel.WeatherEyeAndroid.core.location.LocationResult;
import com.rensavel.WeatherEyeAndroid.core.location.LocationService;
import com.rensavel.WeatherEyeAndroid.core.location.LocationStatus;
import com.rensavel.WeatherEyeAndroid.core.location.ResultCallback;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.util.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

public class WeatherEyeWidgetConfigure extends Activity implements  FeatureView
{
    /**
     * Refers to this activity; it is used as the dialogs' context and returned by getHostContext.
     */
    final Context context = this;
    /**
     * Stays invalid unless the launching intent's extras carry a widget id. onCreate finishes the
     * activity in that case.
     */
    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    ListView locationList;

    Button confirmButton;
    View addLocationButton;
    private View cancelButton;

    LocationAdapter locationAdapter;
    /**
     * loadLocations and addLocation change this list and then call notifyDataSetChanged on
     * locationAdapter.
     */
    List<LocationModel> locations;

    /**
     * Decides how a tap on row 0 is handled. It is replaced whenever resultCallback receives a new
     * result.
     */
    LocationResult currentResult;

    LocationController locationController;
    private LocationService locationStore;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.weathereye_widgetconfigure);

        addLocationButton = findViewById(R.id.mc_weathereye_widgetconfigure_footer_add);
        cancelButton = findViewById(R.id.mc_weathereye_widgetconfigure_footer_cancel);
        confirmButton = (Button) findViewById(R.id.mc_weathereye_widgetconfigure_footer_confirm);
        locationList = (ListView) findViewById(R.id.mc_weathereye_widgetconfigure_location_list);

        locations = new ArrayList<LocationModel>();
        locationAdapter = new LocationAdapter(this, this, locations);

        locationList.setDrawSelectorOnTop(false);
        locationList.setCacheColorHint(0);
        locationList.setAdapter(locationAdapter);

        RensavelApplication application = (RensavelApplication)WeatherEyeWidgetConfigure.this.getApplicationContext();
        locationController = application.getWeatherRepository();
        locationStore = application.getLocationService();

        // Locations load before the widget id check, so this work also runs when the activity is
        // about to finish.
        loadLocations();

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }

    private void loadLocations()
    {
        // The list is rebuilt from scratch on each call. A null store list leaves it empty.
        locations.clear();
        // The result is read directly with no callback, and later updates arrive only through
        // resultCallback after requestLocation.
        currentResult = locationController.getCurrentLocation(null);

        List<LocationModel> storedLocs = locationStore.getLocations();
        if(storedLocs != null)
        {
            for(LocationModel l : storedLocs)
                locations.add(l);
        }

        locationAdapter.notifyDataSetChanged();

        // Row 0 is pre-checked and confirm enabled only for a Success status with a non-null
        // location. Otherwise the confirm button keeps its layout state.
        if(currentResult.getStatus() == LocationStatus.Success && currentResult.getLocation() != null)
        {
            locationList.setItemChecked(0, true);
            confirmButton.setEnabled(true);
        }
    }

    private void addLocation(LocationModel loc)
    {
        if(loc != null)
        {
            locations.add(loc);
            locationAdapter.notifyDataSetChanged();

            // The appended location is the adapter's last row: with 3 rows, index is 2.
            final int index = locationAdapter.getCount() - 1;

            locationList.setItemChecked(index, true);
            confirmButton.setEnabled(true);

            // Posting the scroll makes it run after the list has processed the data change, so the
            // new row exists to scroll to.
            locationList.post(new Runnable() {
                @Override
                public void run() {
                    locationList.smoothScrollToPosition(index);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Unregisters the callback so a location result arriving while paused does not update this
        // activity's views.
        locationController.removeCallback(resultCallback);
        super.onPause();
    }

    @Override
    protected void onResume() {

        // In single-choice mode, setItemChecked on one row unchecks the previously checked row.
        locationList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        locationList.setOnItemClickListener(itemClickListener);
        confirmButton.setOnClickListener(confirmClickListener);
        addLocationButton.setOnClickListener(addClickListener);
        cancelButton.setOnClickListener(cancelClickListener);

        super.onResume();
    }

    //region Private Listeners
    ResultCallback<LocationResult> resultCallback =  new ResultCallback<LocationResult>(){
        @Override
        public void onResult(LocationResult newResult) {
            // Applies the same rule as loadLocations: it selects row 0 only when the new result is
            // a Success with a location.
            currentResult = newResult;
            locationAdapter.notifyDataSetChanged();

            if(currentResult.getStatus() == LocationStatus.Success && currentResult.getLocation() != null)
            {
                locationList.setItemChecked(0, true);
                confirmButton.setEnabled(true);
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener =	new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The tag is the view holder; a row without one is ignored.
            LocationViewHolder item = (LocationViewHolder) view.getTag();
            if(item != null)
            {
                // Tapping a row that is already checked does nothing.
                if(!item.checkedText.isChecked())
                {
                    if(position == 0)
                    {
                        // SettingsDisabled offers the system location settings, Success checks the
                        // row, and Disabled starts a location request. Any other status leaves the
                        // tap without effect.
                        if(currentResult.getStatus() == LocationStatus.SettingsDisabled)
                        {
                            // A failure to show the dialog is swallowed, and the row stays
                            // unchecked.
                            try {
                                AlertDialog.Builder alert = new AlertDialog.Builder(context);

                                alert.setTitle(R.string.LocationDisabledTitle).setMessage(R.string.LocationDisabled)
                                        .setPositiveButton(R.string.Ok, dialogClickListener)
                                        .setNegativeButton(R.string.Cancel, dialogClickListener).show();
                            }
                            catch(Exception e)
                            {
                            }
                        }
                        else if(currentResult.getStatus() == LocationStatus.Success)
                        {
                            if(view instanceof Checkable)
                            {
                                locationList.setItemChecked(position, true);
                                confirmButton.setEnabled(true);
                            }
                        }
                        else if(currentResult.getStatus() == LocationStatus.Disabled)
                        {
                            // Confirm stays disabled until resultCallback reports a Success with a
                            // location. Meanwhile the row shows a searching label and icon.
                            confirmButton.setEnabled(false);
                            locationController.addCallback(resultCallback);
                            locationController.requestLocation();

                            item.label.setText(R.string.mc_widget_location_current_location_finding);
                            item.icon.setImageResource(R.drawable.mc_widget_location_current_location_searching);
                        }
                    }
                    else
                    {
                        if(view instanceof Checkable)
                        {
                            locationList.setItemChecked(position, true);
                            confirmButton.setEnabled(position != -1);
                        }
                    }
                }
            }
        }

    };

    DialogInterface.OnClickListener dialogClickListener =  new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    // Opens the system location source settings. currentResult is not re-read when
                    // the user returns.
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            String popupMessage = null;
            Context context = WeatherEyeWidgetConfigure.this;
            Resources resources = context.getResources();

            LocationModel location = null;

            // Returns -1 when nothing is checked, which leaves location null and leads to the
            // error dialog.
            int position = locationList.getCheckedItemPosition();

            if(position != -1)
            {
                location = locationAdapter.getLocation(position);
            }

            if(location != null)
            {
                // The action string and extra key must match what the widget provider reads. The
                // location travels as a JSON string.
                Intent finishIntent = new Intent("com.rensavel.WeatherEyeAndroid.phone.widget.WidgetProvider.ACTION_PICK_LOCATION")
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .putExtra("com.rensavel.WeatherEyeAndroid.phone.widget.WidgetProvider.EXTRA_LOCATION_MODEL", JsonSerializer.toJson(location));
                sendBroadcast(finishIntent);
                finish();
            }
            else
            {
                //PopUp Error Here
                popupMessage = resources.getString(R.string.mc_weathereye_widget_config_validation_title);
                // The message is the validation title, a newline, and then the no-location text.
                popupMessage = popupMessage + "\n" + resources.getString(R.string.mc_weathereye_widgetconfigure_no_locations_selected);
            }

            if(popupMessage != null)
            {
                try
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    // The dialog can't be dismissed by back or an outside tap. Its OK button also
                    // finishes the activity without sending any configuration.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.mc_weathereye_widgetconfigure_validation_error);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);

                    builder.setMessage(popupMessage);

                    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });

                    builder.create().show();
                }
                catch(Exception e)
                {
                }
            }
        }

    };

    private View.OnClickListener addClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Adding is allowed only below 10 rows; at 10 the tap is ignored without feedback.
            if(locations.size() < 10)
                FeatureEventDispatcher.dispatch(new FeatureEvent(WeatherEyeWidgetConfigure.this, "AddLocationButtonClicked"));
        }
    };
    //endregion

    //region FeatureView members
    @Override
    public void close() {
        finish();
    }

    @Override
    public void restoreLocation(Bundle extras) {
        LocationModel locationModel = null;

        // The location arrives as JSON under the key "LocationModel". A missing key gives null,
        // which addLocation ignores.
        String location = extras.getString("LocationModel");
        if(location != null)
            locationModel = JsonSerializer.fromJson(location, LocationModel.class);

        addLocation(locationModel);
    }

    @Override
    public String getTagName() {
        return WeatherEyeWidgetConfigure.class.getSimpleName();
    }

    @Override
    public Context getHostContext() {
        return context;
    }
    //endregion


}
