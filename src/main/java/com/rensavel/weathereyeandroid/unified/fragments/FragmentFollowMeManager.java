/*
 * Shows the follow-me row of a location list: a switch that starts or stops the follow-me location
 * service, a title and subtitle describing the followed location, and a highlight when that
 * location is the selected one. Dagger injects the services in onAttach, and onCreate builds the
 * permission handler the switch uses when permission is missing. While resumed, two repository
 * observables push follow-me status to updateLocationUi and the current selection to
 * updateBackground. Both are also called directly on resume, so the row shows state that changed
 * while paused. Tapping the row selects the followed location when there is one.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.unified.common.LocationRepository;
import com.rensavel.weathereyeandroid.unified.common.LocationSettingsUtil;
import com.rensavel.weathereyeandroid.unified.common.Observable;
import com.rensavel.weathereyeandroid.unified.permissions.FollowMePermissionHandler;
import com.rensavel.weathereyeandroid.unified.permissions.FollowMeStateListener;
import com.rensavel.weathereyeandroid.unified.permissions.LocationPermissionCallback;
import com.rensavel.weathereyeandroid.unified.permissions.SettingsRationale;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import shared.lib.app.core.permissions.PermissionHelper;
import shared.lib.common.data.services.AnalyticsTracker;
import shared.lib.common.data.services.FollowMeLocation;
import shared.lib.common.data.services.FollowMeService;
import shared.lib.common.data.services.Log;

public class FragmentFollowMeManager extends BaseFragment {
    private static final String TAG = FragmentFollowMeManager.class.getSimpleName();

    @Inject
    public FollowMeService locationService;

    @Inject
    public LocationRepository locationRepository;

    @Inject
    public AnalyticsTracker analytics;

    @Inject
    public PermissionHelper permissionHelper;

    private View rootView;
    private SwitchCompat followMeSwitch;
    private TextView titleText;
    private TextView subtitleText;
    /**
     * Set only when permission has just been granted. updateLocationUi uses it so the
     * location-settings dialog appears once after that grant, not on every OnSettingsDisabled
     * update.
     */
    private boolean waitingForSettings;

    private Drawable selectedBackground;
    /**
     * The open settings dialog, or null. showLocationSettingsDialog checks it so a second dialog
     * is never stacked, and every path that closes the dialog resets it to null.
     */
    private AlertDialog alertDialog;

    /**
     * Created in onCreate and handed to the permission helper when the switch is turned on without
     * permission.
     */
    private MultiplePermissionsListener permissionsListener;

    /**
     * Does nothing when the repository has no follow-me location or when that location has no
     * resolved LocationModel.
     */
    private View.OnClickListener rootClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            FollowMeLocation locationData = locationRepository.getFollowMeLocation();
            LocationModel locationModel = locationData != null ? locationData.getLocation() : null;

            if (locationModel != null) {
                locationRepository.selectLocation(locationModel);
            }
        }
    };

    /**
     * Reacts only to changes the user makes. setSwitchChecked detaches this listener while it sets
     * the state, so UI updates never start or stop the service.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (locationService.isPermissionGranted()) {
                    locationService.start();
                } else if (getActivity() != null) {
                    // The request needs an attached activity, and is skipped when there is none.
                    permissionHelper.requestLocationPermissions(getActivity(), permissionsListener);
                }
            } else {
                // Turning the switch off stops the service whatever the permission state.
                locationService.stop();
            }
        }

    };

    /**
     * Both listeners are attached only between onResume and onPause, so views are updated only
     * while the fragment is resumed.
     */
    private Observable.Listener<FollowMeLocation> locationDataListener = (observable, arg) -> updateLocationUi(arg);
    private Observable.Listener<LocationModel> locationModelListener = (observable, arg) -> updateBackground(arg);

    @Override
    public void onAttach(Context activity) {
        // Injection runs before super.onAttach, so the injected services exist before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getContext() != null) {
            // The highlight is built from a color resource. It stays null when there is no
            // context, and updateBackground then clears the background instead.
            selectedBackground = ContextCompat.getDrawable(getContext(), R.color.location_list_selected_foreground_color);
        }

        FollowMeStateListener followMeListener = new FollowMeStateListener() {
            @Override
            public void onPermissionGranted() {
                // Marks that the settings dialog may be shown if the service next reports location
                // settings off.
                waitingForSettings = true;
                subtitleText.setText(R.string.follow_me_updating);
                locationService.start();
            }

            @Override
            public void onPermissionError(String message) {
            }

            @Override
            public void onPermissionDenied() {
                // Denial resets the row to its idle look and unchecks the switch without
                // triggering switchListener.
                titleText.setText(R.string.follow_me);
                subtitleText.setText("");
                subtitleText.setVisibility(View.GONE);

                setSwitchChecked(false);
            }

        };

        String rationaleMessage = getString(R.string.location_rationale_message);
        String settingsDialogTitle = getString(R.string.follow_me_enable_wireless_dialog_title);

        // Handed to FollowMePermissionHandler. When invoked, it shows a dialog offering to open
        // settings through LocationSettingsUtil. An exception while building or showing the dialog
        // is logged rather than thrown.
        LocationPermissionCallback<Void> restrictedCallback = v -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.location_desperate_message);
                    builder.setPositiveButton(R.string.rationale_message_gotosettings, (dialog, id) -> {
                        // The activity is read again at click time, because the fragment may have
                        // detached since the dialog was shown.
                        Activity currentActivity = getActivity();
                        if (currentActivity != null && !currentActivity.isFinishing()) {
                            dialog.dismiss();
                            LocationSettingsUtil.openSettings(currentActivity);
                        }
                    });
                    builder.setNegativeButton(R.string.dismiss, (dialog, id) -> {
                        dialog.dismiss();
                    });
                    builder.create().show();
                } catch (Exception exception) {
                    Log.getInstance().error(TAG, exception.getMessage(), exception);
                }
            }
        };

        // SettingsRationale receives the activity as it is when onCreate runs.
        permissionsListener = new FollowMePermissionHandler(followMeListener,
                new SettingsRationale(getActivity(), rationaleMessage, settingsDialogTitle), restrictedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_follow_me_manager, container, false);
        rootView.setOnClickListener(rootClickListener);

        followMeSwitch = (SwitchCompat) rootView.findViewById(R.id.checkbox_follow_me);
        followMeSwitch.setOnCheckedChangeListener(switchListener);

        titleText = (TextView) rootView.findViewById(R.id.textview_follow_me_line_1);
        subtitleText = (TextView) rootView.findViewById(R.id.textview_follow_me_line_2);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the listeners drops the destroyed views' references to this fragment's
        // listeners.
        if (rootView != null) {
            rootView.setOnClickListener(null);
        }

        if (followMeSwitch != null) {
            followMeSwitch.setOnCheckedChangeListener(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // These removals mirror the additions in onResume, so no update reaches the views while
        // the fragment is paused.
        locationRepository.getFollowMeLocationObservable().removeListener(locationDataListener);
        locationRepository.getCurrentLocationObservable().removeListener(locationModelListener);

        // An open dialog is dismissed and cleared so it does not outlive the paused screen, and so
        // the next call can show a fresh one.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service is refreshed first. The direct update calls below then apply the
        // repository's current state, even if no notification arrives.
        locationService.refresh();
        locationRepository.getFollowMeLocationObservable().addListener(locationDataListener);
        locationRepository.getCurrentLocationObservable().addListener(locationModelListener);

        updateBackground(locationRepository.getCurrentLocation());
        updateLocationUi(locationRepository.getFollowMeLocation());
    }

    private void showLocationSettingsDialog() {
        Activity activity = getActivity();
        // Only one dialog is shown at a time, and only while the activity is alive.
        if (activity != null && !activity.isFinishing() && alertDialog == null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                        R.style.AppCompatAlertDialog_Message);
                builder.setTitle(R.string.follow_me_enable_wireless_dialog_title);
                builder.setMessage(R.string.follow_me_enable_wireless_dialog_message);
                // The dialog is not cancelable, so it closes only through Yes, No or onPause, and
                // each of those resets alertDialog.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    alertDialog = null;

                    Context context = getContext();
                    if (context != null) {
                        // Opens the system screen for location source settings.
                        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(settingsIntent);
                    }
                });
                builder.setNegativeButton(R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                    alertDialog = null;
                });

                alertDialog = builder.create();
                alertDialog.show();
            } catch (Exception exception) {
                // Clearing the field on failure lets a later call try again.
                alertDialog = null;
            }
        }
    }

    private void updateBackground(LocationModel locationModel) {
        // The row is highlighted only when the selected location is the follow-me one. A null
        // selection clears the background.
        if (locationModel != null && locationModel.isFollowMe()) {
            rootView.setBackground(selectedBackground);
        } else {
            rootView.setBackground(null);
        }
    }

    /**
     * Maps follow-me data to the row in priority order. A resolved location wins over any status;
     * after that comes OnSettingsDisabled, then Disabled, SettingsDisabled or SettingsDenied, and
     * then SearchError or Timeout. Any other status leaves the row as it was. For example, Timeout
     * with no location shows the plain title, the unavailable subtitle and a checked switch.
     */
    private void updateLocationUi(FollowMeLocation locationData) {
        if (locationData != null) {
            FollowMeLocation.Status locationStatus = locationData.getStatus();
            LocationModel locationModel = locationData.getLocation();

            if (locationModel != null) {
                //fire follow me data
                Bundle data = new Bundle();
                data.putString("origin", "locationManager");
                // The event is logged on every update that carries a location, including the
                // direct call made in each onResume.
                analytics.logEvent("bl_followMeUser", data);

                // we have data
                titleText.setText(locationModel.getName());
                subtitleText.setText(R.string.follow_me);
                subtitleText.setVisibility(View.VISIBLE);

                setSwitchChecked(true);
            } else if (locationStatus == FollowMeLocation.Status.OnSettingsDisabled) {
                titleText.setText(R.string.follow_me);
                subtitleText.setText("");
                subtitleText.setVisibility(View.GONE);

                setSwitchChecked(false);

                // location settings are off, so suggest the user enable them
                if (waitingForSettings) {
                    showLocationSettingsDialog();
                    // Cleared right away so later OnSettingsDisabled updates do not reopen the
                    // dialog.
                    waitingForSettings = false;
                }
            } else if (locationStatus == FollowMeLocation.Status.Disabled
                    || locationStatus == FollowMeLocation.Status.SettingsDisabled
                    || locationStatus == FollowMeLocation.Status.SettingsDenied) {
                // we don't have settings
                titleText.setText(R.string.follow_me);
                subtitleText.setText("");
                subtitleText.setVisibility(View.GONE);

                setSwitchChecked(false);
            } else if (locationStatus == FollowMeLocation.Status.SearchError
                    || locationData.getStatus() == FollowMeLocation.Status.Timeout) {
                titleText.setText(R.string.follow_me);
                subtitleText.setText(R.string.follow_me_unavailable);
                subtitleText.setVisibility(View.VISIBLE);

                // since the user has the settings enabled, we show the switch as ON
                setSwitchChecked(true);
            }
        } else {
            // Null data is treated like a disabled state, with an unchecked switch.
            titleText.setText(R.string.follow_me);
            subtitleText.setText("");

            // since the data is null, the settings must be disabled
            setSwitchChecked(false);
        }
    }

    /**
     * Taking the listener off around setChecked stops programmatic updates from re-entering
     * switchListener and starting or stopping the service.
     */
    private void setSwitchChecked(boolean value) {
        followMeSwitch.setOnCheckedChangeListener(null);
        followMeSwitch.setChecked(value);
        followMeSwitch.setOnCheckedChangeListener(switchListener);
    }
}
