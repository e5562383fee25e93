/*
 * Shows the selected location (name, detail, type icon and arrow) in a header view, and on a tap
 * opens a drop-down popup holding a location list, an add button and a follow-me row with checkbox
 * and status text. The popupWindow field also serves as the open flag: non-null means open,
 * showPopup toggles it, and hidePopup dismisses the window and nulls the field. The fragment
 * receives list events as a LocationSelectionListener and forwards them to
 * LocationManagerCallbacks when one is set. showSearchStatus maps location search results onto the
 * checkbox, the status text and popup messages. The public methods that touch views assume
 * onCreateView has already run.
 */
package com.rensavel.WeatherEyeAndroid.tablet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.location.LocationSearchResult;
import com.rensavel.WeatherEyeAndroid.core.location.LocationSearchStatus;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.LocationType;
import com.rensavel.WeatherEyeAndroid.tablet.activity.RensavelTabletActivity;
import com.rensavel.WeatherEyeAndroid.tablet.util.ColorUtils;
import com.rensavel.WeatherEyeAndroid.tablet.util.CustomFont;
import com.rensavel.WeatherEyeAndroid.tablet.util.LocationFormatter;
import com.rensavel.WeatherEyeAndroid.tablet.view.LocationManagerListView;
import com.rensavel.WeatherEyeAndroid.tablet.view.LocationSelectionListener;
import com.rensavel.WeatherEyeAndroid.tablet.view.TextViewEx;

import java.util.List;

public class LocationManagerFragment extends BaseFragment implements LocationSelectionListener {

	/**
	 * May be null; every place that forwards to it checks first, so events are silently dropped
	 * until setCallbacks is called.
	 */
	LocationManagerCallbacks callbacks;

    private View rootView, popupView, anchorView;
    private CheckBox followMeCheckBox;
    private ImageView locationIcon, arrowIcon;
    private TextViewEx detailText;
    TextViewEx nameText;

    private LocationManagerListView locationListView;
    private PopupWindow popupWindow;

    private LocationModel selectedLocation;
    private View followMeRow;
    private TextView statusText;
	/**
	 * Chooses between the normal and highlighted styles, icons and arrow drawables in
	 * updateLocationViews, updateArrowIcon and resetArrowIcon.
	 */
	private boolean highlighted;
    
    /**
     * Set from the checkbox listener; cancelFollowMe reports a cancel only while this is true,
     * then clears it, so one checked period yields at most one onFollowMeCancelled.
     */
    boolean followMeChecked;
	/**
	 * Records the new checked value and passes it on as a highlight change; code that sets the
	 * checkbox itself detaches this listener first, so those changes reach neither the flag nor
	 * the callbacks.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            followMeChecked = isChecked;
            
            if (callbacks != null) {
            	callbacks.onHighlightChanged(isChecked);
            }
          }
      };

    /**
     * Width left for the name text: the available width minus the arrow drawable, the GPS drawable
     * and one margin; for example 500 - 20 - 30 - 10 gives 440 px.
     */
    private int getMaxTextWidth() {
        return LocationFormatter.getAvailableWidth(getActivity()) -
                getResources().getDrawable(R.drawable.location_manager_pointer).getIntrinsicWidth() -
                getResources().getDrawable(R.drawable.poplocation_gps).getIntrinsicWidth() -
                getResources().getDimensionPixelSize(R.dimen.single_margin);
    }

    /**
     * Toggles the popup: creates and shows a new window when none exists, otherwise hides it; the
     * content is the popupView inflated once in onCreateView.
     */
    final void showPopup() {
    	if (popupWindow == null) {
            popupWindow = new PopupWindow(getActivity());
            popupWindow.setWidth(getPopupWidth());
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(popupView);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            // An outside touch dismisses the window, but the field is only cleared 200 ms later by
            // hidePopup, so a header tap arriving within that time finds popupWindow set and
            // closes rather than reopens.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    nameText.postDelayed(new Runnable() {
						@Override
						public void run() {
							hidePopup();
						}
					}, 200);
                     
                }
            });

            // The x offset centres the popup under the anchor: with a 400 px popup and a 200 px
            // anchor, -(400/2) + 200/2 = -100, shifting it 100 px left.
            popupWindow.showAsDropDown(anchorView, -(popupWindow.getWidth() / 2) + anchorView.getWidth() / 2, 0);

            // While the popup is open the arrow uses the up variant; resetArrowIcon restores the
            // closed variant when it hides.
            updateArrowIcon();
        } else {
            hidePopup();
        }
    }

    private void updateArrowIcon() {
    	if (highlighted) {
    		arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_manager_pointer_low));
    	}
    	else {
    		arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_manager_pointer_up));
    	}
	}

	/**
	 * Closed-state arrow, used at view creation, when the header is redrawn and when the popup
	 * hides.
	 */
	private void resetArrowIcon() {
		if(highlighted){
			arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_manager_pointer_up_low));
		}else{
			arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_manager_pointer));
		}
    	
	}

	/**
	 * Redraws the header from selectedLocation and highlighted; with no location selected the icon
	 * falls back to the City type while the formatter receives null.
	 */
	private void updateLocationViews() {
        Activity ctx = getActivity();

        // Default type keeps icon lookup working before any location has been selected.
        LocationType locType = LocationType.City;
        if(selectedLocation != null){
	        locType = selectedLocation.getLocationType();
        }

        nameText.setText(LocationFormatter.getLocationName(selectedLocation));
        detailText.setText(LocationFormatter.getLocationDetail((RensavelApplication)getActivity().getApplication(), selectedLocation));

        // Reset here because a change of highlighted also changes which closed-arrow drawable
        // applies.
        resetArrowIcon();
        if (highlighted) {
        	nameText.setTextAppearance(ctx, R.style.Control_LocationManager_Name_Highlighted);
    		nameText.setFont(ctx, CustomFont.DINOT_Bold);
        	detailText.setTextAppearance(ctx, R.style.Control_LocationManager_Name_Highlighted);
    		detailText.setFont(ctx, CustomFont.DINOT_Bold);
        	locationIcon.setImageDrawable(getResources().getDrawable(LocationIconHelper.getHighlightIcon(locType)));
        }
        else {
        	nameText.setTextAppearance(ctx, R.style.Control_LocationManager_Name);
    		nameText.setFont(ctx, CustomFont.DINOT_Bold);
        	detailText.setTextAppearance(ctx, R.style.Control_LocationManager_Name);
    		detailText.setFont(ctx, CustomFont.DINOT_Bold);
    		locationIcon.setImageDrawable(getResources().getDrawable(LocationIconHelper.getSelectedIcon(locType)));
        }
        
    }

	/**
	 * Reports the cancel only if the user had checked the box, then clears the flag so a repeat
	 * call does nothing.
	 */
	private void cancelFollowMe() {
		if (followMeChecked && callbacks != null) {
			callbacks.onFollowMeCancelled();
			followMeChecked = false;
		}
	}

	/**
	 * Clears the flag without telling the callbacks.
	 */
	@SuppressWarnings("ConstantConditions")
	private void resetFollowMeState() {
		followMeChecked = false;
	}

	/**
	 * Closes the popup, then offers a dialog whose positive action opens the system location
	 * source settings and whose negative action is null; the host activity must be a
	 * RensavelTabletActivity for the cast.
	 */
	private void showLocationSettingsDialog() {
		hidePopup();
		RensavelTabletActivity rensavelActivity = ((RensavelTabletActivity) this.getActivity());
		AbstractDialogFragment confirmDialog = rensavelActivity.createConfirmDialog(this.getActivity().getString(R.string.noLocationSettingsTitle),
				this.getActivity().getString(R.string.noLocationSettingsDesc), this.getActivity().getString(R.string.gotoSettings), new Runnable() {
					@Override
					public void run() {
						LocationManagerFragment.this.getActivity().startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

					}
				}, this.getActivity().getString(R.string.notNow), null);
		confirmDialog.show(this.getFragmentManager(), null);
	}

	@Override
	protected void onLoadData() {

	}

	@Override
	protected void onUnloadData() {
		
	}

	/**
	 * Popup takes 40% of display width in landscape and 65% otherwise; a 1280 px landscape display
	 * gives 512 px.
	 */
	private int getPopupWidth() {
		return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) 
				? (int)(ColorUtils.getDisplayWidth(getActivity()) * 0.4) 
				: (int)(ColorUtils.getDisplayWidth(getActivity()) * 0.65);
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);        
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // The header's click toggles the popup through showPopup.
        rootView = inflater.inflate(R.layout.fragment_location_manager, null, false);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        // Inflated once and reused as content for each new PopupWindow that showPopup creates.
        popupView = inflater.inflate(R.layout.popup_location_manager, null, false);
        popupView.findViewById(R.id.poplocation_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks != null) {
                    callbacks.onAddLocationClicked();
                }
            }
        });
        
        locationListView = (LocationManagerListView) popupView.findViewById(R.id.poplocation_locations_list);
        // List selection, deletion and reordering come back through the LocationSelectionListener
        // methods below.
        locationListView.setSettingsLocationEvent(this);
        
        popupView.findViewById(R.id.poplocation_follow_me_status);
        
        followMeRow = popupView.findViewById(R.id.poplocation_follow_me_row);
        followMeRow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (callbacks != null) {
					callbacks.onFollowMeClicked();
				}
			}
		});
        followMeCheckBox = (CheckBox) popupView.findViewById(R.id.poplocation_follow_me_cb);
        followMeCheckBox.setOnCheckedChangeListener(checkedListener);
        this.statusText = (TextView) popupView.findViewById(R.id.poplocation_follow_me_status);


        anchorView = rootView.findViewById(R.id.location_manager_frame);
        
        nameText = (TextViewEx) rootView.findViewById(R.id.location_manager_name);
        // Caps the name so the arrow and GPS icon still fit beside it.
        nameText.setMaxWidth(getMaxTextWidth());

        detailText = (TextViewEx) rootView.findViewById(R.id.location_manager_detail);
        locationIcon = (ImageView) rootView.findViewById(R.id.location_manager_icon);
        arrowIcon = (ImageView) rootView.findViewById(R.id.location_manager_arrow_icon);
        // The header starts with the closed-arrow drawable.
        resetArrowIcon();
      
    
        return rootView;
    }

    /**
     * anchorView is assigned in onCreateView, so this must be called after it.
     */
    public void setAnchorTouchListener(View.OnTouchListener listener) {
    	anchorView.setOnTouchListener(listener);
    }

    /**
     * A null status is shown as an error. Each handled branch sets the checkbox with its listener
     * detached, then sets the status icon and text; a status matching no branch leaves the views
     * unchanged.
     */
    public void showSearchStatus(LocationSearchResult status) {
    	
    	if (status == null) {
    		followMeCheckBox.setOnCheckedChangeListener(null);
    		followMeCheckBox.setEnabled(true);
        	followMeCheckBox.setChecked(false);
        	followMeCheckBox.setOnCheckedChangeListener(checkedListener);
        	Drawable drawable = getResources().getDrawable(R.drawable.poplocation_gps_error);
        	statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        	statusText.setText(R.string.locationSearchError);
    	} else if (status.getStatus() == LocationSearchStatus.OnSettingsDisabled) {
    		// Settings-disabled also cancels follow-me and prompts the user with the settings
    		// dialog, which hides the popup.
    		cancelFollowMe();
    		followMeCheckBox.setOnCheckedChangeListener(null);
    		followMeCheckBox.setEnabled(true);
        	followMeCheckBox.setChecked(false);
        	followMeCheckBox.setOnCheckedChangeListener(checkedListener);
        	Drawable drawable = getResources().getDrawable(R.drawable.poplocation_gps_error);
        	statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        	statusText.setText(R.string.locationSearchError);
        	showLocationSettingsDialog();
        } else if (status.getStatus() == LocationSearchStatus.Disabled || status.getStatus() == LocationSearchStatus.SettingsDisabled) {
    		followMeCheckBox.setOnCheckedChangeListener(null);
    		followMeCheckBox.setEnabled(true);
        	followMeCheckBox.setChecked(false);
        	followMeCheckBox.setOnCheckedChangeListener(checkedListener);
        	Drawable drawable = getResources().getDrawable(R.drawable.poplocation_gps_error);
        	statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        	statusText.setText(R.string.locationSearchError);
    	} else if (status.getStatus() == LocationSearchStatus.SearchError || status.getStatus() == LocationSearchStatus.SearchConnectionError || status.getStatus() == LocationSearchStatus.Timeout ) {
    		if (status.getStatus() == LocationSearchStatus.SearchConnectionError) {
        		showMessage(getResources().getString(R.string.networkLocationErrorMessage));
        	} else {
        		showMessage(getResources().getString(R.string.followMeSearching_error));
        	}
			cancelFollowMe();
    		followMeCheckBox.setOnCheckedChangeListener(null);
    		followMeCheckBox.setEnabled(true);
        	followMeCheckBox.setChecked(false);
        	followMeCheckBox.setOnCheckedChangeListener(checkedListener);
        	Drawable drawable = getResources().getDrawable(R.drawable.poplocation_gps_error);
        	statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        	statusText.setText(R.string.locationSearchError);
    	} else if (status.getStatus() == LocationSearchStatus.Success) {
    		// Clears the flag silently before checking the box, so a later cancelFollowMe does not
    		// report this check as a user cancel.
    		resetFollowMeState();
    		followMeCheckBox.setOnCheckedChangeListener(null);
    		followMeCheckBox.setEnabled(true);
        	followMeCheckBox.setChecked(true);
        	followMeCheckBox.setOnCheckedChangeListener(checkedListener);
        	Drawable drawable = getResources().getDrawable(R.drawable.poplocation_gps_active);
        	statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        	// On success the status text describes the found location.
        	statusText.setText(LocationFormatter.getFollowMeStatusText((RensavelApplication)getActivity().getApplication(), status.getLocation()));
    	}
    }
	

	/**
	 * Hides the popup before pausing so no popup window stays open while the fragment is paused.
	 */
	@Override
    public void onPause() {
        hidePopup();
        super.onPause();
    }

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Updates the header and closes the popup before the callbacks hear of the new location.
	 */
	@Override
	public void onLocationChanged(LocationModel location) {
		setSelectedLocation(location);
        if (callbacks != null) {
        	callbacks.onLocationChanged(location);
        }
	}

	@Override
	public void onLocationDeleted(LocationModel location) {
        if (callbacks != null) {
        	callbacks.onLocationDeleted(location);
        }
	}

	@Override
	public void onLocationIndexChanged(LocationModel location, int newIndex) {
        if (callbacks != null) {
        	callbacks.onLocationIndexChanged(location, newIndex);
        }
	}

	public void setCallbacks(LocationManagerCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Shows the message panel inside popupView until its close button is tapped; if the popup is
	 * closed, the panel appears the next time it opens.
	 */
	@Override
	public void showMessage(String message) {
		final View messageContainer = popupView.findViewById(R.id.popup_location_message_layout);
		messageContainer.setVisibility(View.VISIBLE);
		
		TextView textView = (TextView) messageContainer.findViewById(R.id.popup_location_message_text);
		textView.setText(message);
		
		// Rebinds the close listener on each call so it captures the current container reference.
		messageContainer.findViewById(R.id.popup_location_message_close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				messageContainer.setVisibility(View.GONE);
			}
		});
	}
	
	public void setLocations(List<LocationModel> locations) {
		locationListView.setLocations(locations);
	}

	/**
	 * Redraws the header at once so styles and icons match the new state.
	 */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		
		updateLocationViews();
	}

	/**
	 * The location must be non-null, since isFollowMe and getSearchcode are called on it; also
	 * marks the follow-me row and list entry as selected and closes the popup.
	 */
	public void setSelectedLocation(LocationModel selectedLocation) {
		this.selectedLocation = selectedLocation;
		followMeRow.setSelected(selectedLocation.isFollowMe());
		locationListView.setSelected(selectedLocation.getSearchcode());
		updateLocationViews();
		hidePopup();
	}

	/**
	 * Looks the location up by place code. Unlike setSelectedLocation it neither closes the popup
	 * nor notifies callbacks; when nothing matches it returns false and the selection stays as it
	 * was.
	 */
	public boolean selectLocationByName(String locationName) {
		boolean found = false;

		if (locationListView.containsPlaceCode(locationName)) {
			found = true;
			selectedLocation = locationListView.getLocationByPlaceCode(locationName);
			followMeRow.setSelected(selectedLocation.isFollowMe());
			locationListView.setSelected(selectedLocation.getSearchcode());
			updateLocationViews();
		}
		
		return found;
	}

	/**
	 * Opens only when closed, where showPopup alone would toggle.
	 */
	public void showPopupIfHidden() {
		if (popupWindow == null) {
			showPopup();
		}
	}

	/**
	 * Also true during the 200 ms after an outside dismiss, until the delayed hidePopup clears the
	 * field.
	 */
	public boolean isPopupShowing() {
		return popupWindow != null;
	}

	/**
	 * The delayed call after an outside dismiss finds the field already null once it has run, so a
	 * second hidePopup does nothing.
	 */
	public void hidePopup() {
        if (popupWindow != null) {
            resetArrowIcon();
            popupWindow.dismiss();
            // Clearing the field lets the next showPopup build a fresh window with the current
            // width.
            popupWindow = null;
        }
	}
	
    /**
     * Shows the turning-on state with the active icon, with the checkbox listener detached so
     * neither the flag nor the callbacks change.
     */
    public void setFollowMeOn(){
    	followMeCheckBox.setOnCheckedChangeListener(null);
		followMeCheckBox.setEnabled(true);
    	followMeCheckBox.setChecked(true);
    	followMeCheckBox.setOnCheckedChangeListener(checkedListener);
    	Drawable drawable = getResources().getDrawable(R.drawable.poplocation_gps_active);
    	statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    	statusText.setText(R.string.followMeTurningOn);
    }
}
