/*
 * Configures one home-screen widget. It reads the widget id from the launching intent and lets the
 * user choose the location as either the follow-me location or a saved one. It shows a live
 * preview and then saves or discards the widget. Every choice flows through
 * locationSelectedCallback, which marks the selection, stores selectedLocation and loads data; the
 * data then inflates or rebinds a preview sized for the widget. Follow-me needs location
 * permission, so the first onResume and a checked follow-me box both go through
 * PermissionRequester, running loadInitialState on grant and resetLocationAction on denial.
 */
package com.rensavel.weathereyeandroid.unified.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.locationsearch.view.LocationSearchActivity;
import com.rensavel.android.features.widget.model.WidgetDataModel;
import com.rensavel.android.features.widget.view.WidgetRenderer;
import com.rensavel.android.features.widget.view.WidgetStateHandler;
import com.rensavel.weathereyeandroid.base.location.FollowMeManager;
import com.rensavel.weathereyeandroid.base.location.FollowMeState;
import com.rensavel.weathereyeandroid.base.location.LocationRepository;
import com.rensavel.weathereyeandroid.base.util.JsonHelper;
import com.rensavel.weathereyeandroid.base.util.Tracker;
import com.rensavel.weathereyeandroid.base.widget.WidgetRepository;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.WidgetModel;
import com.rensavel.weathereyeandroid.databinding.ActivityWidgetConfigureBinding;
import com.rensavel.weathereyeandroid.databinding.SettingsCheckboxItemBinding;
import com.rensavel.weathereyeandroid.databinding.WidgetSavedLocationItemBinding;
import com.rensavel.weathereyeandroid.unified.common.Callback;
import com.rensavel.weathereyeandroid.unified.common.LocationDataManager;
import com.rensavel.weathereyeandroid.unified.common.ObservableValue;
import com.rensavel.weathereyeandroid.unified.common.TriConsumer;
import com.rensavel.weathereyeandroid.unified.common.UiUtils;
import com.rensavel.weathereyeandroid.unified.storage.SettingsStore;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.WidgetPreviewBindingModel;
import com.rensavel.weathereyeandroid.unified.widget.model.ObservableSettingsModel;
import com.rensavel.weathereyeandroid.unified.widget.model.SavedLocationSetting;
import com.rensavel.weathereyeandroid.unified.widget.model.SettingModel;
import com.rensavel.weathereyeandroid.unified.widget.model.SettingsModel;
import com.rensavel.weathereyeandroid.unified.widget.model.WidgetSize;

import dagger.android.support.DaggerAppCompatActivity;

import i.c.s;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import lib.shared.core.config.prefs.PreferenceStore;
import lib.shared.core.data.widget.store.WidgetModelStore;

public class WidgetConfigureActivity2 extends DaggerAppCompatActivity {

    LocationRepository widgetStore;
    WidgetRepository widgetStorage;
    SettingsStore<SettingsModel> settingsStorage;
    WidgetModelStore widgetLocationRepository;
    /**
     * Started in loadInitialState when not already running.
     */
    FollowMeManager widgetRepository;
    LocationDataManager locationManager;
    /**
     * Supplies the widget size for appWidgetId in onCreate.
     */
    WidgetStateHandler sizeResolver;
    /**
     * Pushes the saved location and data to the home-screen widget when saving.
     */
    WidgetRenderer widgetUpdater;
    /**
     * Filled in onCreate; maps each size to the layout stub that holds its preview.
     */
    Map<WidgetSize, ViewStubProxy> stubsBySize;
    PreferenceStore preferenceStore;
    /**
     * Pixel sizes of the preview per widget size, built in onCreate from cellSizeInPx.
     */
    Map<WidgetSize, WidgetDimensions> sizeDimensions;
    Tracker eventTracker;

    private SettingsAdapter settingsAdapter;
    private ObservableSettingsModel settingsModel;
    /**
     * The location the widget will show; saving refuses while it is null.
     */
    private LocationModel selectedLocation;
    /**
     * Latest data loaded for selectedLocation; the preview is drawn only once this and widgetSize
     * are set.
     */
    private WidgetDataModel widgetData;
    /**
     * Null until the size-specific stub inflates; after that the preview is rebound, not inflated
     * again.
     */
    private View previewView;
    private WidgetSize widgetSize;
    /**
     * Read in onCreate and replaced whenever the saved-locations observable reports a change.
     */
    private List<LocationModel> savedLocations;
    private SavedLocationObserver savedLocationObserver;
    private TriConsumer<Context, Runnable, Runnable> permissionRequester = new PermissionRequester(this);
    /**
     * Stays invalid, and the activity finishes, when the intent carries no widget id.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private WidgetConfigureHandler bindingHandler;
    /**
     * Assigned at the end of onCreate; it is the granted action of every permission request.
     */
    private Runnable refreshAction;

    /**
     * Limits the automatic permission request to the first onResume.
     */
    private boolean firstResume = true;

    /**
     * Given to fetchWidgetData and run on the UI thread after data arrives; it skips drawing until
     * both data and size exist.
     */
    Runnable previewRefreshAction = new Runnable() {
        @Override
        public void run() {
            if (widgetData != null && widgetSize != null) {
                inflatePreview();
            }
        }
    };

    /**
     * Shared path for every location choice, whether a follow-me result, a radio button or a
     * search result. applySelection runs first, so the follow-me toggle is set from the new model
     * before it becomes current; the data load then redraws the preview.
     */
    Callback<LocationModel> locationSelectedCallback = locationModel -> {
        applySelection(locationModel);
        selectedLocation = locationModel;
        fetchWidgetData(previewRefreshAction);
    };

    /**
     * Queues the model in the observer, which checks the saved-location radio once a selection row
     * is also known, and sets the follow-me toggle to match whether the model is the follow-me
     * location.
     */
    private void applySelection(LocationModel locationModel) {
        savedLocationObserver.setSelectedLocation(locationModel);
        setFollowMeSetting(locationModel.isFollowMe());
    }

    /**
     * Only a Success status selects a location (see onLocationResult), but row 0 is refreshed for
     * every state.
     */
    private ObservableValue.Listener<FollowMeState> dataChangeListener = (ObservableValue<? extends FollowMeState> dataChange, FollowMeState state) -> {
        onLocationResult(state);
        // MUST update adapter after a location update, even when result is not success
        settingsAdapter.notifyItemChanged(0);
    };

    private Runnable openLocationSearchAction = () -> launchLocationSearch();

    /**
     * Also run with savedLocations after a permission denial; only an empty list leads on to the
     * search screen.
     */
    private Callback<List<LocationModel>> locationsLoadedCallback = (List<LocationModel> locations) -> onLocationsLoaded(locations);

    /**
     * Save handler. With a location, it stores the widget record and saves the settings under the
     * widget id as a string key. It pushes the data to the widget and finishes with RESULT_OK
     * carrying the id, which the widget host needs to keep the widget. Without a location it only
     * shows a toast, and the screen stays open.
     */
    private Runnable saveWidgetAction = new Runnable() {
        @Override
        public void run() {
            if (selectedLocation != null) {
                // A widget not yet stored gets a new record; an existing one only has its location
                // changed.
                if (widgetStorage.getWidget(appWidgetId) == null) {
                    widgetStorage.addWidget(new WidgetModel(appWidgetId, selectedLocation));
                } else {
                    widgetStorage.updateLocation(appWidgetId, selectedLocation);
                }
                settingsStorage.save(String.valueOf(appWidgetId), new SettingsModel(settingsModel.getSettings()));
                widgetUpdater.update(appWidgetId, selectedLocation, widgetData);
                Intent resultValue = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                setResult(RESULT_OK, resultValue);
                finish();
            } else {
                Toast.makeText(WidgetConfigureActivity2.this, getString(R.string.widget_need_location), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Denial path for location permission: turns follow-me off and, if no saved locations exist,
     * opens search so a location can still be chosen.
     */
    private Runnable resetLocationAction = new Runnable() {
        @Override
        public void run() {
            setFollowMeSetting(false);
            locationsLoadedCallback.call(savedLocations);
        }
    };

    /**
     * Removes the data, the record and the settings stored for this widget id, then closes. The
     * result stays RESULT_CANCELED as set in onCreate. Used by back, by the discard button, and
     * when search returns nothing and no saved locations exist.
     */
    private Runnable discardWidgetAction = new Runnable() {
        @Override
        public void run() {
            widgetLocationRepository.delete(appWidgetId);
            widgetStorage.removeWidget(widgetStorage.getWidget(appWidgetId));
            settingsStorage.remove(String.valueOf(appWidgetId));
            WidgetConfigureActivity2.this.finish();
        }
    };

    /**
     * Binds a fresh WidgetPreviewBindingModel, built from the current location, settings and data,
     * to the already inflated preview; previewView must be set first.
     */
    private void updatePreview() {
        WidgetPreviewBindingModel bindingModel = new WidgetPreviewBindingModel(previewView.getContext(), selectedLocation, settingsModel, widgetData);
        ViewDataBinding binding = DataBindingUtil.a(previewView);
        binding.setVariable(14, bindingModel);
    }

    /**
     * Turns on the loading state and asks the repository for data for the selected location and
     * widget id. The follow-up is posted through runOnUiThread in onWidgetDataFetched.
     */
    private void fetchWidgetData(Runnable callback) {
        bindingHandler.setLoading(true);
        // Without a location nothing is requested, and the loading state set above stays on.
        if (selectedLocation == null) {
            return;
        }
        widgetLocationRepository.load(selectedLocation, appWidgetId, (WidgetDataModel data) -> onWidgetDataFetched(callback, data));
    }

    /**
     * Returns Unit because the loader takes a Kotlin function. The data is stored before callback
     * is posted, so the preview reads the new value.
     */
    private Unit onWidgetDataFetched(Runnable callback, WidgetDataModel data) {
        this.widgetData = data;
        runOnUiThread(callback);
        return Unit.INSTANCE;
    }

    private void readWidgetId() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key also falls back to the invalid id.
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }

    /**
     * Clears the loading state and shows the preview. The first call inflates the stub for
     * widgetSize, and onPreviewInflated then sizes and binds the view; later calls only rebind
     * through updatePreview.
     */
    private void inflatePreview() {
        bindingHandler.setLoading(false);
        ViewStubProxy stub = stubsBySize.get(widgetSize);
        if (previewView == null && stub != null) {
            // The listener is attached before inflate so that it receives this inflation.
            stub.setOnInflateListener((ViewStub stub1, View view) -> onPreviewInflated(stub1, view));
            ViewStub viewStub = stub.getViewStub();
            if (viewStub != null) {
                viewStub.inflate();
            }
        } else {
            updatePreview();
        }
    }

    /**
     * Keeps the inflated view, applies the widget's pixel size to its layout params, then binds
     * the data.
     */
    private void onPreviewInflated(ViewStub stub, View view) {
        previewView = view;
        applyPreviewSize();
        updatePreview();
    }

    /**
     * Request code 0 is the one onActivityResult handles. REORDER_TO_FRONT brings an existing
     * search activity forward instead of starting another one.
     */
    private void launchLocationSearch() {
        Intent intent = new Intent(this, LocationSearchActivity.class);
        intent.putExtra("wca2", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivityForResult(intent, 0);
    }

    /**
     * Only an empty, non-null list opens search; a null or non-empty list does nothing.
     */
    private void onLocationsLoaded(List<LocationModel> locations) {
        if (locations != null && locations.size() <= 0) {
            openLocationSearchAction.run();
        }
    }

    /**
     * Ignores the reported position and always scrolls to the last setting row, offset by the
     * preview container's height; with three settings it scrolls to index 2.
     */
    private void scrollToLastSetting(LinearLayoutManager layoutManager, ViewGroup.LayoutParams params, Integer position) {
        layoutManager.scrollToPositionWithOffset(settingsModel.getSettings().size() - 1, params.height);
    }

    /**
     * Rebinds the follow-me row, because its radio buttons are rebuilt from savedLocations.
     */
    private void onSavedLocationsChanged(List<LocationModel> locations) {
        savedLocations = locations;
        settingsAdapter.notifyItemChanged(settingsAdapter.findFollowMeIndex());
    }

    /**
     * Handles the search result for request code 0 when it is RESULT_OK. A returned location is
     * decoded from JSON and selected. When none comes back and no saved locations exist, the
     * widget is discarded, since there is nothing it could show.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                LocationModel location = null;
                String locationJson = null;
                Bundle extras = data.getExtras();
                if (extras != null) {
                    locationJson = extras.getString("WidgetConfigureActivityLocationModel");
                }
                if (locationJson != null) {
                    location = JsonHelper.fromJson(locationJson, LocationModel.class);
                }

                if (location == null && savedLocations.size() == 0) {
                    discardWidgetAction.run();
                } else {
                    locationSelectedCallback.call(location);
                }
            }
        }
    }

    /**
     * Grant path: makes sure follow-me tracking runs, then applies the current follow-me state,
     * which selects its location only on success.
     */
    private void loadInitialState() {
        // The isStarted check keeps repeated grants from starting the manager again.
        if (!widgetRepository.isStarted()) {
            widgetRepository.start();
        }
        onLocationResult(locationManager.getFollowMeState());
    }

    /**
     * Checking follow-me asks for permission with the same grant and deny actions as the first
     * resume; unchecking only clears the follow-me setting, with no request.
     */
    private void requestFollowMePermission(boolean followMeSelected) {
        if (followMeSelected) {
            permissionRequester.accept(this, refreshAction, resetLocationAction);
        } else {
            setFollowMeSetting(false);
        }
    }

    /**
     * Other statuses leave the selection as it is.
     */
    private void onLocationResult(FollowMeState state) {
        if (state.getStatus().equals(FollowMeState.Status.Success)) {
            locationSelectedCallback.call(state.getLocation());
        }
    }

    /**
     * Copies the pixel size for widgetSize into the preview's layout params; a size with no entry
     * leaves them unchanged.
     */
    private void applyPreviewSize() {
        WidgetDimensions dimensions = sizeDimensions.get(widgetSize);

        if (dimensions == null) {
            return;
        }

        ViewGroup.LayoutParams params = previewView.getLayoutParams();

        params.height = dimensions.height;
        params.width = dimensions.width;
    }

    /**
     * Locks small screens to portrait and, when an action bar exists, installs the layout's
     * toolbar as the support action bar.
     */
    private void setupToolbar() {
        // only allow locking in portrait when device is small
        if (!UiUtils.isLargeScreen(this.getApplicationContext())) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            actionBar.B(true);
            actionBar.C(R.drawable.ic_logo_twn_blue);
        }
    }

    /**
     * Converts a cell count to dp before scaling to pixels: 2 cells give 60 + 140 = 200 dp, and 1
     * cell gives 130 dp.
     */
    int cellSizeInPx(int cells) {
        return UiUtils.dpToPx(this, 60 + (cells *  70));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back also deletes whatever was stored for this widget id.
        discardWidgetAction.run();
    }

    /**
     * RESULT_CANCELED is set first, so any exit without saving tells the host the widget was not
     * configured. Order matters here: the id is read before the size, the size before the settings
     * list, and the adapter is built before the observer that listens to its saved-location
     * selection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setResult(RESULT_CANCELED);
        readWidgetId();
        setupToolbar();

        widgetSize = sizeResolver.getWidgetSize(appWidgetId);
        savedLocations = locationManager.getSavedLocations();

        // Built only when not already set, from the setting list for this widget size.
        if (settingsModel == null) {
            List<SettingModel> settings = SettingsModel.getModelsByWidgetSize(widgetSize);
            settingsModel = new ObservableSettingsModel(settings);
        }

        ActivityWidgetConfigureBinding ui = DataBindingUtil.setContentView(this, R.layout.activity_widget_configure);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ui.settingsList.setLayoutManager(layoutManager);
        // The preview container's height becomes the scroll offset in scrollToLastSetting.
        ViewGroup.LayoutParams params = ui.previewContainer.getLayoutParams();
        settingsAdapter = new SettingsAdapter(this, settingsModel, position -> scrollToLastSetting(layoutManager, params, position));

        bindingHandler = new WidgetConfigureHandler(saveWidgetAction, discardWidgetAction, openLocationSearchAction);
        ui.setHandler(bindingHandler);
        ui.settingsList.setAdapter(settingsAdapter);

        sizeDimensions = new HashMap<>();
        // For example, 2x1 gets cellSizeInPx(2) and cellSizeInPx(1), that is 200 dp and 130 dp
        // before conversion.
        sizeDimensions.put(WidgetSize.WIDGET_2X1, new WidgetDimensions(cellSizeInPx(2), cellSizeInPx(1)));
        sizeDimensions.put(WidgetSize.WIDGET_4X1, new WidgetDimensions(cellSizeInPx(4), cellSizeInPx(1)));
        sizeDimensions.put(WidgetSize.WIDGET_4X2, new WidgetDimensions(cellSizeInPx(4), cellSizeInPx(2)));

        stubsBySize = new HashMap<>();
        stubsBySize.put(WidgetSize.WIDGET_4X1, ui.widgetPreview4x1);
        stubsBySize.put(WidgetSize.WIDGET_4X2, ui.widgetPreview4x2);
        stubsBySize.put(WidgetSize.WIDGET_2X1, ui.widgetPreview2x1);

        // Both listeners added here are removed in onDestroy.
        locationManager.getFollowMeStateObservable().addListener(dataChangeListener);
        savedLocationObserver = new SavedLocationObserver(settingsAdapter.getSavedLocationSelection(), (List<LocationModel> locations) -> onSavedLocationsChanged(locations));
        locationManager.getSavedLocationsObservable().addListener(savedLocationObserver);
        settingsAdapter.registerAdapterDataObserver(savedLocationObserver);
        // Assigned last; onResume runs after onCreate and passes it to the permission request.
        refreshAction = () -> loadInitialState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching here stops location updates from calling into a destroyed activity.
        locationManager.getFollowMeStateObservable().removeListener(dataChangeListener);
        locationManager.getSavedLocationsObservable().removeListener(savedLocationObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Grant runs loadInitialState through refreshAction; denial runs resetLocationAction.
        if (firstResume) {
            permissionRequester.accept(this, refreshAction, resetLocationAction);
        }

        firstResume = false;
    }

    /**
     * Sets the followMe boolean setting when this widget size's list has one; otherwise does
     * nothing.
     */
    public void setFollowMeSetting(boolean followMe) {
        SettingModel followMeSetting = this.settingsModel.getBooleanSetting("followMe");
        if (followMeSetting != null) {
            followMeSetting.setValue(followMe);
        }
    }

    /**
     * Pairs a pending location with the saved-location selection row, so the radio is checked only
     * once both are known, in either order. It also forwards saved-location list changes to its
     * callback.
     */
    static class SavedLocationObserver extends RecyclerView.AdapterDataObserver implements ObservableValue.Listener<List<LocationModel>> {
        private Callback<List<LocationModel>> locationsCallback;
        LocationModel selectedLocation;
        SavedLocationSetting selectedSetting;

        SavedLocationObserver(ObservableValue<SavedLocationSetting> selection, Callback<List<LocationModel>> callback) {
            this.locationsCallback = callback;

            // The adapter sets this value to the last saved-location row each time the rows are
            // built.
            selection.addListener((ObservableValue<? extends SavedLocationSetting> dataChange, SavedLocationSetting data) -> onSettingSelected(dataChange, data));
        }

        private void onSettingSelected(ObservableValue dataChange, SavedLocationSetting data) {
            this.selectedSetting = data;
            this.applyPendingSelection();
        }

        public void setSelectedLocation(LocationModel locationModel) {
            this.selectedLocation = locationModel;
            applyPendingSelection();
        }

        @Override
        public void onChanged(ObservableValue<? extends List<LocationModel>> dataChange, List<LocationModel> data) {
            locationsCallback.call(data);
        }

        /**
         * Both pending values are cleared after use, so the next check needs a fresh pair. For
         * example, if the row arrives first and the location later, the location call completes
         * the pair.
         */
        void applyPendingSelection() {
            if (selectedLocation != null && selectedSetting != null) {
                this.selectedSetting.setChecked(true);
                this.selectedLocation = null;
                this.selectedSetting = null;
            }
        }
    }

    /**
     * Shows one checkbox row per setting for this widget size; the followMe row also holds a radio
     * group of saved locations that is rebuilt on every bind. Radio ids start at 1 and follow
     * savedLocations order, and onLocationRadioChecked relies on this to map an id back to a
     * location.
     */
    class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        private Callback<Integer> positionSelectedCallback;
        private ObservableSettingsModel settings;
        private Map<String, String> settingLabels;
        private Map<String, SavedLocationSetting> savedLocationSettings;
        private ObservableValue<SavedLocationSetting> savedLocationSelection;
        /**
         * -1 until findFollowMeIndex finds the followMe row, then cached.
         */
        private int followMeIndex = -1;

        SettingsAdapter(Context context, ObservableSettingsModel settings, Callback<Integer> positionSelectedCallback) {
            this.settings = settings;
            this.positionSelectedCallback = positionSelectedCallback;

            settingLabels = new HashMap<>();
            settingLabels.put("clock", context.getResources().getString(R.string.widget_clock_setting));
            settingLabels.put("wxBackground", context.getResources().getString(R.string.widget_wx_background_setting));
            settingLabels.put("followMe", context.getResources().getString(R.string.widget_follow_me_setting));

            savedLocationSettings = new HashMap<>();
            savedLocationSelection = new ObservableValue<>();
        }

        @Override
        public int getItemCount() {
            return settings.getCount();
        }

        @Override
        public int getItemViewType(int position) {
            SettingModel setting = getSettingAt(position);
            // Setting types are numeric strings used as view types, and a non-numeric type throws
            // NumberFormatException. Every type uses the same checkbox layout in
            // onCreateViewHolder.
            return Integer.parseInt(setting.getType());
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.settings_checkbox_item, parent, false);

            return new SettingViewHolder(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            SettingModel setting = getSettingAt(position);
            String name = setting.getName();
            // A name missing from settingLabels gets a null display name.
            setting.setDisplayName(settingLabels.get(name));

            SettingsCheckboxItemBinding binding = holder.getBinding();
            binding.setSetting(setting);

            binding.settingCheckbox.setOnClickListener((View v) -> onSettingClicked(binding, setting, v));

            binding.settingSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> setting.setValue(isChecked));

            if (name.equals("followMe")) {
                // The followMe value is taken from the selected location each time the row binds.
                setting.setValue(selectedLocation != null && selectedLocation.isFollowMe());
                int locationCount = savedLocations.size();
                // With no saved locations the row gets no child rows.
                if (locationCount > 0) {
                    setting.setHasChildren(true);

                    int widgetLocationCount = binding.locationGroup.getChildCount();
                    LocationModel lastLocation = savedLocations.get(locationCount - 1);

                    // On a rebind the old radio views and setting map are cleared first, so each
                    // location appears once.
                    if (widgetLocationCount == 0) {
                        bindSavedLocations(binding, lastLocation);
                    } else {
                        binding.locationGroup.removeAllViews();
                        savedLocationSettings.clear();
                        bindSavedLocations(binding, lastLocation);
                    }
                }
            }
        }

        /**
         * Inflates one radio row per saved location into the group, checked when it is the
         * selected location by reference. Ids run 1, 2, 3 in list order, so with three locations
         * the last one gets id 3.
         */
        private void bindSavedLocations(SettingsCheckboxItemBinding binding, LocationModel lastLocation) {
            int id = 1;

            for (LocationModel location: savedLocations) {
                WidgetSavedLocationItemBinding locationBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.settingContainer.getContext()), R.layout.widget_saved_location_item, binding.locationGroup, true);

                SavedLocationSetting setting = new SavedLocationSetting(location.getSearchcode(), location.getName(), location == selectedLocation);
                locationBinding.setSetting(setting);

                locationBinding.locationRadio.setId(id++);
                boolean isLast = location == lastLocation;
                setting.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Only a change of property id 5 on a checked row triggers the scroll
                        // callback.
                        if (propertyId == 5 && sender instanceof SavedLocationSetting) {
                            SavedLocationSetting savedLocationSetting = (SavedLocationSetting) sender;
                            if (savedLocationSetting.isChecked()) {
                                int index = followMeIndex + 1;
                                positionSelectedCallback.call(index);
                            }
                        }
                    }
                });
                setting.setLast(isLast);
                // The last row becomes the new selection value, which feeds SavedLocationObserver,
                // and every row already in the map loses its last flag.
                if (isLast) {
                    savedLocationSelection.clear();
                    savedLocationSelection.setValue(setting);

                    s.fromIterable(savedLocationSettings.values()).subscribe(item -> item.setLast(false));
                }
                // Keyed by search code, so two locations with the same code keep only the later
                // setting.
                savedLocationSettings.put(location.getSearchcode(), setting);
            }

            // Attached after all rows exist.
            binding.locationGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> onLocationRadioChecked(group, checkedId));
        }

        private SettingModel getSettingAt(int position) {
            return settings.getSettings().get(position);
        }

        /**
         * Scans once and caches the result. The loop does not stop early, so with duplicate
         * followMe names the last index wins; with none, the value stays -1 and the next call
         * scans again.
         */
        int findFollowMeIndex() {
            if (followMeIndex == -1) {
                for (SettingModel setting : settings.getSettings()) {
                    if (setting.getName().equals("followMe")) {
                        followMeIndex = settings.getSettings().indexOf(setting);
                    }
                }
            }

            return followMeIndex;
        }

        ObservableValue<SavedLocationSetting> getSavedLocationSelection() {
            return savedLocationSelection;
        }

        private void onLocationRadioChecked(RadioGroup group, int checkedId) {
            // The id is 1-based from bindSavedLocations, so id 2 maps to savedLocations.get(1);
            // clearCheck reports -1, which is skipped.
            if (checkedId > 0) {
                LocationModel location = savedLocations.get(checkedId - 1);
                locationSelectedCallback.call(location);
            }
        }

        private void onSettingClicked(SettingsCheckboxItemBinding binding, SettingModel setting, View v) {
            if (v instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) v;
                boolean isChecked = checkBox.isChecked();

                if (isChecked) {
                    // UI-wise, when one setting is checked, the other is always unchecked
                    binding.locationGroup.clearCheck();
                }

                // For followMe, the permission request starts before the value is stored.
                if (setting.getName().equals("followMe")) {
                    requestFollowMePermission(isChecked);
                }

                // The value is stored whatever the permission outcome; a later denial turns
                // followMe off through resetLocationAction.
                setting.setValue(isChecked);
            }
        }
    }
}
