/*
 * Shows a settings screen with a list of unit and temperature rows for all places, the follow-me
 * location and each saved location, plus switches for weather animations, follow-me, the ongoing
 * notification and video autoplay. onResume builds the row model from the stored user settings and
 * locations, unless onCreateView already restored one from saved state. onPause writes the rows
 * back through saveSettings, and onSaveInstanceState serializes them so a recreated view keeps
 * edits that were not yet saved. Tapping a unit or temperature row opens a popup list, and the
 * chosen value is handed back to that row's control. Permission results reach the follow-me
 * switch, the ongoing notification and the precise-location callout in two ways: from the observed
 * permission status streams, and from returns out of system screens started through
 * settingsLauncher.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.time.StringUtils2;

import bq.Injector;

import cc.BackgroundLocationHelper;
import cc.LocationPermissionHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.permission.model.PermissionRequestStatus;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.android.features.settings.model.UserSettingModel;
import com.rensavel.weathereyeandroid.unified.TwnApplication;
import com.rensavel.weathereyeandroid.unified.model.settings.SettingsLocationItemModel;
import com.rensavel.weathereyeandroid.unified.model.settings.SettingsLocationItemsModel;
import com.rensavel.weathereyeandroid.unified.model.settings.SettingsLocationType;

import an.AnalyticsEventBuilder;

import di.VideoAutoplayPreferences;

import ei.UserSettingsRepository;

import fn.SettingsListAdapter;
import fn.SettingsListAdapter.PopupAnchorOption;
import fn.SettingsListAdapter.PopupControl;
import fn.SettingsListAdapter.SettingsListListener;
import fn.SettingsListAdapter.TemperatureRow;

import java.util.ArrayList;
import java.util.List;

import nn.NotificationPreferences;
import nn.SettingsHostListener;
import nn.SettingsItemsFactory;
import nn.WindowInsetsUtils;

import org.greenrobot.eventbus.EventBus;

import qn.SettingsButtonEvent;

import rc.PageNameBuilder;
import rc.PageTracker;

import rl.Logger;

import rn.RefreshListener;

import sn.SettingsLabels;

import xm.LocationPermissionManager;
import xm.SettingsPreferences;
import xm.WeatherNavigator;

import ym.LocationRepository;
import ym.SettingsSerializer;

import yn.AnalyticsTracker;
import yn.EventTracker;

import zg.OngoingNotificationManager;

/**
 * Fragment for change system unit and temperature unit settings. Includes if the settings should be
 * applied to all places or only for the specific one.
 */
public class FragmentSettings extends FragmentScreen implements SettingsListListener, View.OnClickListener {

  /**
   * Log tag used by saveSettings.
   */
  private static final String TAG = FragmentSettings.class.getSimpleName();

  /**
   * These public dependencies are filled by Injector.inject in onAttach and are null before that.
   */
  public LocationPermissionHelper locationPermissionHelper;
  public BackgroundLocationHelper backgroundLocationHelper;
  public LocationPermissionManager locationPermissionManager;
  public UserSettingsRepository userSettingsRepository;
  public LocationRepository locationRepository;
  public SettingsPreferences settingsPreferences;
  public WeatherNavigator weatherNavigator;
  public SettingsSerializer settingsSerializer;
  public OngoingNotificationManager ongoingNotificationManager;
  public VideoAutoplayPreferences videoAutoplayPreferences;
  public AnalyticsTracker analyticsTracker;
  public PageTracker pageTracker;
  public EventTracker eventTracker;
  /**
   * Registry passed to registerForActivityResult in onAttach when settingsLauncher is created.
   */
  public ActivityResultRegistry resultRegistry;
  /**
   * Starts system settings screens, and each return runs onSettingsResult. It is created in
   * onAttach, so every switch and callout handler that uses it runs after attach.
   */
  private ActivityResultLauncher<Intent> settingsLauncher;

  /**
   * Holder kept as the tag of a popup row so that a recycled row can skip the view lookups.
   */
  public static class PopupItemTag {

    View itemFrame;
    public TextView itemText;
  }

  /**
   * Base for the popup choice lists. Subclasses supply the items, the count and a string resource
   * per position, and the row whose item equals selectedItem gets the highlight background.
   */
  private abstract static class PopupListAdapter<T> extends ArrayAdapter<T> {

    private LayoutInflater inflater;
    private int itemLayoutRes;
    private Drawable selectedBackground;
    /**
     * Compared with each row's item by reference, so a null value highlights no row.
     */
    T selectedItem;

    public PopupListAdapter(Context context, int itemLayoutRes) {
      super(context, itemLayoutRes);
      this.inflater = LayoutInflater.from(context);
      this.itemLayoutRes = itemLayoutRes;
      // The highlight is loaded as a drawable from a color resource.
      selectedBackground = ContextCompat.getDrawable(context, R.color.settings_control_popup_selected_background_color);
    }

    public abstract int getItemLabelRes(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      PopupItemTag tag;

      // A recycled row already carries its holder, so only the label and background are rebound.
      if (convertView != null) {

        tag = (PopupItemTag) convertView.getTag();
      } else {

        convertView = inflater.inflate(itemLayoutRes, null);

        tag = new PopupItemTag();

        tag.itemFrame = convertView.findViewById(R.id.framelayout_settings_control_popup_list_item);
        tag.itemText = (TextView) convertView.findViewById(R.id.textview_settings_control_popup_list_item);

        convertView.setTag(tag);
      }

      tag.itemText.setText(getItemLabelRes(position));
      // Unselected rows get a null background because a recycled view may still hold the highlight
      // from another position.
      Drawable background = null;
      if (selectedItem == getItem(position)) {
        background = selectedBackground;
      }
      tag.itemFrame.setBackground(background);

      return convertView;
    }
  }

  /**
   * Lists every Unit constant in declaration order. It ignores the ArrayAdapter's own list, which
   * stays empty because no objects are passed to super.
   */
  private class UnitAdapter extends PopupListAdapter<Unit> {

    public UnitAdapter(Context context, Unit selectedUnit) {
      super(context, R.layout.settings_control_popup_list_item);
      this.selectedItem = selectedUnit;
    }

    @Override
    public int getItemLabelRes(int position) {

      return SettingsLabels.getUnitLabelRes(getItem(position));
    }

    @Override
    public Unit getItem(int position) {
      // The position indexes values() directly, so it must lie between 0 and getCount() - 1.
      Unit[] items = Unit.values();
      return items[position];
    }

    @Override
    public int getCount() {
      return Unit.values().length;
    }
  }

  /**
   * Same as UnitAdapter, but over every Temperature constant.
   */
  private class TemperatureAdapter extends PopupListAdapter<Temperature> {

    TemperatureAdapter(Context context, Temperature selectedTemperature) {
      super(context, R.layout.settings_control_popup_list_item);
      this.selectedItem = selectedTemperature;
    }

    @Override
    public int getItemLabelRes(int position) {

      return SettingsLabels.getTemperatureLabelRes(getItem(position));
    }

    @Override
    public Temperature getItem(int position) {
      Temperature[] items = Temperature.values();
      return items[position];
    }

    @Override
    public int getCount() {
      return Temperature.values().length;
    }
  }

  private RecyclerView recyclerView;
  private RecyclerView.LayoutManager layoutManager;
  private SettingsListAdapter adapter;
  /**
   * The popup now on screen, or null. It is cleared both after a choice and after a plain
   * dismissal.
   */
  private PopupWindow popupWindow;
  /**
   * Shadow size in pixels, read in onCreateView. It pads the popup height and shifts the popup
   * left.
   */
  private int popupShadowWidth;
  /**
   * Vertical offset in pixels between the anchor row and the popup.
   */
  private int popupYOffset;
  private SwitchMaterial wxAnimationsSwitch;
  private SwitchMaterial followMeSwitch;
  private SwitchMaterial ongoingNotificationSwitch;
  private RelativeLayout preciseCalloutLayout;
  private MaterialButton preciseCalloutButton;
  /**
   * Taken from the application singleton when the fragment object is constructed, not through
   * injection.
   */
  private final NotificationPreferences notificationPreferences = TwnApplication.getInstance().getNotificationPreferences();
  /**
   * Row model behind the list. It is restored in onCreateView or built in onResume, saved in
   * onPause, and set to null in onDestroyView so the next onResume builds it again from stored
   * data.
   */
  private SettingsLocationItemsModel locationItemsModel;
  private LocationModel location;
  /**
   * Comes from the arguments. The value "highlight_ongoing_notifications" tints the ongoing
   * notification row in onViewCreated.
   */
  private String highlightTarget;
  private SettingsHostListener settingsHostListener;
  /**
   * Asked to refresh after saveSettings finds a changed unit. It can be null.
   */
  private RefreshListener refreshListener;
  private NestedScrollView scrollContainer;

  /**
   * Runs after any return from a settings screen, whatever the result code, since permissions may
   * have changed there. Follow-me is turned on only with foreground permission and precise
   * location, and the ongoing notification is turned on once background location is granted.
   */
  private void onSettingsResult(ActivityResult result) {
    updatePreciseCalloutVisibility();
    if (locationPermissionHelper.hasForegroundPermission() && locationPermissionHelper.isPreciseLocationEnabled()) {
      locationPermissionManager.setEnabled(true);
    }
    if (backgroundLocationHelper.hasBackgroundPermission()) {
      setOngoingNotificationEnabled(true);
    }
  }

  private void onWxAnimationsChanged(CompoundButton buttonView, boolean isChecked) {
    notificationPreferences.setWxAnimationsEnabled(isChecked);
    setWxAnimationsChecked(isChecked);
  }
  /**
   * Turning the notification on without background location first forces it off, switch included,
   * and then asks for the permission. The outcome comes later through the permission callbacks.
   */
  private void onOngoingNotificationChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked && !backgroundLocationHelper.hasBackgroundPermission()) {
      // Unchecking the switch here fires this listener again with false, which only repeats the
      // disable.
      setOngoingNotificationEnabled(false);
      backgroundLocationHelper.requestPermission(getActivity(), settingsLauncher, null, R.string.location_permission_required_allow,false);
    } else {
      setOngoingNotificationEnabled(isChecked);
    }
  }

  /**
   * Opens this app's system details page so the user can switch to precise location, and the
   * return goes to onSettingsResult. Nothing is launched while the fragment is detached, but the
   * event is tracked anyway.
   */
  private void onPreciseCalloutClicked(View v) {
    eventTracker.trackEvent("updateLocationPrecisionViaOngoingNotificationsSettings", "locationPrivacy");
    Context context = this.getActivity();
    if (context != null) {
      Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      Uri uri = Uri.parse("package:" + context.getPackageName());
      settingsIntent.setData(uri);
      settingsLauncher.launch(settingsIntent);
    }
  }

  /**
   * Checking starts location requests and shows the permission dialog, and unchecking stops the
   * requests. The listener is removed in onPause and set again in onResume after the switch is
   * synced, so the sync does not run this.
   */
  private void onFollowMeChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      FragmentActivity activity = getActivity();
      if (activity != null) {
        locationPermissionManager.startLocationRequest();
        locationPermissionHelper.showPermissionDialog(activity, R.string.location_permission_required_allow);
      }
    } else {
      locationPermissionManager.stopLocationRequest();
    }
    updatePreciseCalloutVisibility();
  }

  /**
   * Only GRANTED acts. Every other status is just logged.
   */
  private void onLocationPermissionStatus(PermissionRequestStatus status) {
    Logger.getInstance().debug("ONBOARDING_DEBUG", status.toString());
    if (status == PermissionRequestStatus.GRANTED) {
      locationPermissionManager.onPermissionGranted();
      updatePreciseCalloutVisibility();
    }
  }

  /**
   * Any status other than GRANTED turns the ongoing notification off.
   */
  private void onBackgroundPermissionStatus(PermissionRequestStatus status) {
    setOngoingNotificationEnabled(status == PermissionRequestStatus.GRANTED);
  }

  private void onAutoplayChanged(CompoundButton buttonView, boolean isChecked) {
    videoAutoplayPreferences.setAutoplayEnabled(isChecked);
  }

  /**
   * Writes the chosen item into the row and reports it to the control. The dismiss listener is
   * removed before dismissing, so a completed choice does not also send onDismissed.
   */
  private <T> void onPopupItemClicked(PopupAnchorOption<T> boundItem, PopupListAdapter<T> popupAdapter, PopupControl<PopupAnchorOption<T>> control, AdapterView<?> parent, View view, int position, long id) {
    boundItem.setValue(popupAdapter.getItem(position));
    control.onSelected(boundItem);
    popupWindow.setOnDismissListener(null);
    popupWindow.dismiss();
    popupWindow = null;
  }

  /**
   * Reached when the popup closes without a choice, for example after a touch outside it.
   */
  private void onPopupDismissed(PopupControl control, PopupAnchorOption popupAnchorOption) {
    control.onDismissed(popupAnchorOption);
    popupWindow = null;
  }

  /**
   * onCreate reads these arguments back. A null or empty highlight target stores no key, so
   * highlightTarget stays null.
   */
  public static FragmentSettings newInstance(LocationModel location, String highlightTarget) {

    FragmentSettings f = new FragmentSettings();

    Bundle args = new Bundle();

    args.putParcelable("Location", location);

    if (StringUtils2.isNotEmpty(highlightTarget)) {
      args.putString("HighlightTarget", highlightTarget);
    }

    f.setArguments(args);

    return f;
  }

  /**
   * Scrolls only when the row starts above the first fully visible row, that is, when it is cut
   * off at the top. It relies on layoutManager being the LinearLayoutManager set in onCreateView.
   */
  private void ensureItemVisible(int position) {

    if (position < ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition()) {
      recyclerView.smoothScrollToPosition(position);
    }
  }

  @Override
  public void trackSettingsView() {
    // Records a settings page view with the current location and the page name built for it.
    analyticsTracker.trackEvent(
        new AnalyticsEventBuilder()
            .addParam("Location", location)
            .addParam("PageName", PageNameBuilder.build("settings", "index", location, false))
            .addParam("Product", "settings")
            .addParam("SubProduct", "index"));
  }

  @Override
  public PageTracker getPageTracker() {
    return pageTracker;
  }


  /**
   * Brings the row into view, then opens a temperature popup anchored at the row with the row's
   * current value highlighted.
   */
  @Override
  public void onTemperatureControlClicked(PopupControl<PopupAnchorOption<Temperature>> control, TemperatureRow temperatureViewHolder) {
    Context anchorViewContext = temperatureViewHolder.getAnchorView().getContext();
    ensureItemVisible(temperatureViewHolder.getPosition());
    showPopup(anchorViewContext, control, temperatureViewHolder, new TemperatureAdapter(anchorViewContext, temperatureViewHolder.getSelected()));
  }

  /**
   * Same as the temperature control, but lists Unit values.
   */
  @Override
  public void onUnitControlClicked(PopupControl<PopupAnchorOption<Unit>> control, SettingsListAdapter.UnitRow unitViewHolder) {
    Context anchorViewContext = unitViewHolder.getAnchorView().getContext();
    ensureItemVisible(unitViewHolder.getPosition());
    showPopup(anchorViewContext, control, unitViewHolder, new UnitAdapter(anchorViewContext, unitViewHolder.getSelected()));
  }

  /**
   * Sets horizontal padding from dimension resources. It runs again on configuration changes so
   * the values follow the new configuration, and it does nothing while detached.
   */
  private void applyContainerPadding() {
    Context context = this.getContext();
    if (context == null) {
      return;
    }
    Resources resources = context.getResources();
    int leftPadding = resources.getDimensionPixelSize(R.dimen.layout_margin_start);
    int rightPadding = resources.getDimensionPixelSize(R.dimen.layout_margin_end);
    scrollContainer.setPadding(leftPadding, 0, rightPadding, 0);
  }


  /**
   * update the settings objects and save the values.
   */
  private void saveSettings() {

    // Reads the stored settings and folds each row of locationItemsModel either into them or into
    // that row's location. It persists both, and refreshes and updates the notification only when
    // something changed.
    Logger.getInstance().debug(TAG, "saveSettings");
    UserSettingModel userSettings = userSettingsRepository.getUserSettings();

    // all collects the location of each per-location row for saving, and changed holds only those
    // whose units differ from what was stored.
    List<LocationModel> all = new ArrayList<>();
    List<LocationModel> changed = new ArrayList<>();

    // Tracks changes of both the system unit and the temperature unit applied to all locations
    boolean unitsChanged = false;
    // Set when the follow-me row's units differ from the stored ones.
    boolean fmsChanged = false;

    for (SettingsLocationItemModel item : locationItemsModel.getSettingsLocationItemModels()) {

      SettingsLocationType type = item.getSettingsLocationType();
      Unit systemUnit = item.getUnit();
      Temperature temperatureUnit = item.getTemperature();

      switch (type) {

        case ALL_LOCATIONS:

          // A null value on the all-locations row means units are chosen per location, so the
          // applied-to-all flag is cleared. Otherwise the value becomes the global unit.
          if (systemUnit != null) {

            boolean unitHasChanged = false;

            // Counts as a change when the unit was not applied to all before, or when a change was
            // already found. Otherwise the unit is compared with the stored one. Example: stored
            // unit applied to all and equal to the row's unit gives false.
            if (!unitsChanged && userSettings.isSettingsUnitAppliedToAll()) {
              if (systemUnit != userSettings.getSystemUnit()) {
                unitHasChanged = true;
              }
            } else {
              unitHasChanged = true;
            }

            userSettings.setSystemUnit(systemUnit);
            userSettings.setSettingsUnitAppliedToAll(true);

            unitsChanged = unitHasChanged;

          } else {

            userSettings.setSettingsUnitAppliedToAll(false);
          }

          if (temperatureUnit != null) {

            boolean unitHasChanged = false;

            // When the system unit changed, unitsChanged is already true, so this takes the else
            // branch and keeps it true; a change in either unit leaves unitsChanged true. Example:
            // same system unit but a different stored temperature gives true.
            if (!unitsChanged && userSettings.isSettingsTemperatureAppliedToAll()) {

              if (temperatureUnit != userSettings.getTemperatureUnit()) {
                unitHasChanged = true;
              }
            } else {
              unitHasChanged = true;
            }

            userSettings.setTemperatureUnit(temperatureUnit);
            userSettings.setSettingsTemperatureAppliedToAll(true);

            unitsChanged = unitHasChanged;

          } else {

            userSettings.setSettingsTemperatureAppliedToAll(false);
          }

          break;
        case FOLLOW_ME:
          // True when either follow-me value differs from the stored one. Null values are compared
          // by reference too.
          fmsChanged = !(userSettings.getFollowMeSystemUnit() == systemUnit && userSettings.getFollowMeTemperatureUnit() == temperatureUnit);
          userSettings.setFollowMeSystemUnit(systemUnit);
          userSettings.setFollowMeTemperatureUnit(temperatureUnit);
          break;
        default:

          // Every other row type stands for one saved location. Rows without a location model are
          // skipped and not saved.
          LocationModel loc = item.getLocationModel();

          if (loc != null) {
            // The comparison must run before the new units are written, or no location would ever
            // count as changed.
            if (loc.getPreferredSystemUnit() != systemUnit || loc.getPreferredTempUnit() != temperatureUnit) {
              changed.add(loc);
            }
            loc.setPreferredSystemUnit(systemUnit);
            loc.setPreferredTempUnit(temperatureUnit);
            all.add(loc);
          }
          break;
      }
    }

    // Every listed location is saved, whether it changed or not.
    locationRepository.saveLocations(all);
    userSettingsRepository.saveUserSettings(userSettings);

    // Any change refreshes once when a listener is set. Without a listener nothing refreshes, but
    // the notification is still updated below.
    if (unitsChanged && refreshListener != null) {
      refreshListener.onRefresh();
    } else {
      if (fmsChanged || !changed.isEmpty()) {
        if (refreshListener != null) {
          refreshListener.onRefresh();
        }
      }
    }


    if (unitsChanged || fmsChanged || !changed.isEmpty()) {
      ongoingNotificationManager.update();
    }
  }

  /**
   * Keeps the manager, the switch and the callout in step. setChecked also fires
   * onOngoingNotificationChanged when the checked state flips.
   */
  private void setOngoingNotificationEnabled(boolean enabled) {
    ongoingNotificationManager.setEnabled(enabled);
    ongoingNotificationSwitch.setChecked(enabled);
    updatePreciseCalloutVisibility();
  }

  /**
   * Shows the callout only when follow-me is enabled, the ongoing notification is on and the
   * helper reports location enabled.
   */
  private void updatePreciseCalloutVisibility() {
    if (locationPermissionManager.isEnabled() && ongoingNotificationManager.isEnabled() && locationPermissionHelper.isLocationEnabled()) {
      preciseCalloutLayout.setVisibility(View.VISIBLE);
    } else {
      preciseCalloutLayout.setVisibility(View.GONE);
    }
  }

  /**
   * The switch is synced before its listener is set, so the initial value is not written back to
   * preferences.
   */
  private void bindAutoplaySwitch(View root) {
    SwitchMaterial autoplaySwitch = root.findViewById(R.id.checkbox_autoplay_video);
    autoplaySwitch.setChecked(videoAutoplayPreferences.isAutoplayEnabled());
    autoplaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoplayChanged(buttonView, isChecked));
  }

  /**
   * Builds a focusable, outside-touchable popup below the row's anchor and stores it in
   * popupWindow. A tap on an item goes to onPopupItemClicked, and any other dismissal goes to
   * onPopupDismissed.
   */
  private <T, V extends PopupControl<PopupAnchorOption<T>>> void showPopup(Context anchorViewContext, V control, PopupAnchorOption<T> boundItem, PopupListAdapter<T> popupAdapter) {

    popupWindow = new PopupWindow(anchorViewContext);

    popupWindow.setOutsideTouchable(true);

    popupWindow.setFocusable(true);

    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    LayoutInflater inflater = LayoutInflater.from(anchorViewContext);

    View popupView = inflater.inflate(R.layout.settings_control_popup_content, null);

    ListView listView = (ListView) popupView.findViewById(R.id.settings_control_popup_list);

    listView.setAdapter(popupAdapter);
    listView.setOnItemClickListener((parent, view, position, id) -> onPopupItemClicked(boundItem, popupAdapter, control, parent, view, position, id));

    popupWindow.setContentView(popupView);
    popupWindow.setOnDismissListener(() -> onPopupDismissed(control, boundItem));

    // The list is measured with no size limit to get a height for the popup.
    listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

    popupWindow.setWidth(300);
    // Height is the measured list height times the item count, plus the shadow size above and
    // below, and the width is fixed at 300 pixels. Example: a measured height of 48, 3 items and a
    // shadow of 4 give 48 * 3 + 8 = 152.
    popupWindow.setHeight(listView.getMeasuredHeight() * popupAdapter.getCount() + (popupShadowWidth * 2));

    // Shifted left by twice the shadow size and down by popupYOffset, measured from the anchor.
    popupWindow.showAsDropDown(boundItem.getAnchorView(), popupShadowWidth * -2, popupYOffset);
  }

  private void setWxAnimationsChecked(boolean checked) {
    wxAnimationsSwitch.setChecked(checked);
  }

  @Override
  public void onAttach(Context context) {
    // Injection must come first because the registration below needs resultRegistry. Registering
    // during attach keeps it ahead of fragment creation, as registerForActivityResult requires.
    Injector.inject(this);
    settingsLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        resultRegistry,
        this::onSettingsResult);
    super.onAttach(context);
    // The host gets toolbar callbacks only if it implements SettingsHostListener.
    if (context instanceof SettingsHostListener) {
      settingsHostListener = (SettingsHostListener) context;
    }
  }

  @Override
  public void onClick(View v) {
    // Any view that uses this fragment as its click listener posts a SettingsButtonEvent on the
    // default EventBus.
    EventBus.getDefault().post(new SettingsButtonEvent());
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    applyContainerPadding();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Arguments are read before super.onCreate so that location and highlightTarget are set early.
    Bundle args = getArguments();

    if (args != null) {

      this.location = args.getParcelable("Location");

      if (args.containsKey("HighlightTarget")) {
        this.highlightTarget = args.getString("HighlightTarget");
      }
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.fragment_settings, container, false);
    Context context = container.getContext();

    recyclerView = root.findViewById(R.id.settings_recycler_view);
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Change animations are off so that rebinding an updated row redraws it in place.
    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new SettingsListAdapter(context);
    adapter.setListener(this);
    recyclerView.setAdapter(adapter);

    // Load settings resources
    Resources resources = context.getResources();
    popupShadowWidth = (int) resources.getDimension(R.dimen.settings_control_popup_shadow_width);
    popupYOffset = (int) resources.getDimension(R.dimen.settings_control_popup_y_offset);

    // Restores unsaved row edits. onResume then keeps this model instead of rebuilding it from
    // storage.
    if (savedInstanceState != null) {
      String json = savedInstanceState.getString("FragmentSettings:SettingsLocationItemsModel");
      locationItemsModel = settingsSerializer.deserialize(json);
    }

    wxAnimationsSwitch = (SwitchMaterial) root.findViewById(R.id.checkbox_wx_animations);
    wxAnimationsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onWxAnimationsChanged(buttonView, isChecked));

    // The follow-me listener is set in onResume, after the switch is synced.
    followMeSwitch = (SwitchMaterial) root.findViewById(R.id.checkbox_follow_me);

    ongoingNotificationSwitch = (SwitchMaterial) root.findViewById(R.id.checkbox_ongoing_notification);
    // The switch is synced before its listener is set, so the initial value does not start a
    // permission request.
    ongoingNotificationSwitch.setChecked(ongoingNotificationManager.isEnabled());
    ongoingNotificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onOngoingNotificationChanged(buttonView, isChecked));

    scrollContainer = root.findViewById(R.id.settings_scroll_container);
    scrollContainer.setNestedScrollingEnabled(false);

    preciseCalloutLayout = root.findViewById(R.id.cnp_precise_callout);
    preciseCalloutButton = root.findViewById(R.id.cnp_precise_callout_button);
    preciseCalloutButton.setOnClickListener(v -> onPreciseCalloutClicked(v));

    return root;
  }

  @Override
  public void onDestroy() {
    // Drops references to the host and the refresh listener so neither is called after
    // destruction.
    settingsHostListener = null;
    refreshListener = null;
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {

    // Clears the adapter rows and the model so the next view starts empty and onResume rebuilds
    // from storage, which onPause has already updated.
    super.onDestroyView();

    if (adapter != null) {
      adapter.setItems(null);
    }

    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

    if (locationItemsModel != null) {
      locationItemsModel.setSettingsLocationItemModels(null);
    }

    recyclerView = null;
    locationItemsModel = null;
    adapter = null;
    layoutManager = null;
  }

  @Override
  public void onPause() {

    // The listener is removed before saving, and onResume adds it back after syncing. Saving here
    // means every time the screen is left, its edits are persisted.
    followMeSwitch.setOnCheckedChangeListener(null);

    saveSettings();

    super.onPause();
  }

  @Override
  public void onResume() {

    // Synced from the manager because the state may have changed while the screen was paused.
    followMeSwitch.setChecked(locationPermissionManager.isEnabled());
    followMeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onFollowMeChanged(buttonView, isChecked));

    if (locationItemsModel == null) {
      UserSettingModel setting = userSettingsRepository.getUserSettings();
      List<LocationModel> all = locationRepository.getLocations();
      // Built only when no model was restored or kept, using the stored settings, the saved
      // locations and whether follow-me is enabled.
      locationItemsModel = SettingsItemsFactory.create(setting, all, locationPermissionManager.isEnabled());
    }

    adapter.setItems(locationItemsModel.getSettingsLocationItemModels());
    setWxAnimationsChecked(notificationPreferences.isWxAnimationsEnabled());

    // Tracked here only when the fragment is visible to the user. setUserVisibleHint covers the
    // case where it becomes visible after resuming.
    if (getUserVisibleHint()) {
      trackVisibleScreen();
    }

    updatePreciseCalloutVisibility();

    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Serializes the adapter's current rows under the key onCreateView reads back.
    SettingsLocationItemsModel model = new SettingsLocationItemsModel(adapter.getItems());
    String json = settingsSerializer.serialize(model);
    outState.putString("FragmentSettings:SettingsLocationItemsModel", json);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    View statusBarHolder = view.findViewById(R.id.status_bar_holder);
    ViewGroup.LayoutParams layoutParams = statusBarHolder.getLayoutParams();
    // Sizes the placeholder view to the status bar height.
    layoutParams.height = WindowInsetsUtils.getStatusBarHeight(view.getContext());

    setupToolbar(view);
    bindAutoplaySwitch(view);
    applyContainerPadding();

    if ("highlight_ongoing_notifications".equals(this.highlightTarget)) {
      View rowView = view.findViewById(R.id.ongoing_notification_row);
      rowView.setBackgroundResource(R.color.settings_item_highlight);
    }

    // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
    this.locationPermissionHelper.getPermissionStatus().observe(getViewLifecycleOwner(), status -> onLocationPermissionStatus(status));
    this.backgroundLocationHelper.getPermissionStatus().observe(getViewLifecycleOwner(), status -> onBackgroundPermissionStatus(status));

    preciseCalloutLayout.setBackground(null);
    TextView preciseCalloutText = view.findViewById(R.id.cnp_precise_callout_text);
    preciseCalloutText.setText(getString(R.string.widget_config_precise_callout));
    updatePreciseCalloutVisibility();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {

    super.setUserVisibleHint(isVisibleToUser);

    // Tracks the screen when it becomes visible while already resumed. onResume covers the
    // opposite order.
    if (isVisibleToUser && isResumed()) {
      trackVisibleScreen();
    }
  }

  public void setRefreshListener(RefreshListener listener) {
    this.refreshListener = listener;
  }

  /**
   * Titles the toolbar, tells the host with a null argument, then installs the toolbar as the
   * action bar.
   */
  public void setupToolbar(View view) {
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.title_settings);

    if (settingsHostListener != null) {
      settingsHostListener.onToolbarChanged(null);
    }

    setupActionBar(toolbar);
  }

  @Override
  public String getPageName() {
    // Fixed page name for this screen.
    return "settings";
  }

}
