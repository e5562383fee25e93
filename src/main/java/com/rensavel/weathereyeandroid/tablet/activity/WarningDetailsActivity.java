/*
 * Shows the details of one warning taken from a WarningList passed in the "warnings" extra. It
 * colours the custom action bar with that warning's title and colours. When there is more than one
 * warning, a checkbox in the bar opens a popup list for switching between them. selectedIndex
 * picks the warning: onItemClick sets it, and it is saved and restored under "ItemIndex". onResume
 * and onItemClick each apply the theme, swap in a new WarningFragment and ask ContentManager to
 * load Alerts content into containerId; onPause pauses that container, onDestroy unregisters it,
 * and Back first closes an open popup.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.content.ContentManager;
import com.rensavel.WeatherEyeAndroid.tablet.content.ContentSection;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.FragmentCallback;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.FragmentListener;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.WarningFragment;
import com.rensavel.WeatherEyeAndroid.tablet.model.WarningInfo;
import com.rensavel.WeatherEyeAndroid.tablet.model.WarningList;
import com.rensavel.WeatherEyeAndroid.tablet.util.ColorUtil;
import com.rensavel.WeatherEyeAndroid.tablet.util.ViewUtil;

import java.util.List;

public class WarningDetailsActivity extends LocationBasedActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, FragmentListener, FragmentCallback
{

    /**
     * Filled lazily by getWarningList and then reused.
     */
    private WarningList warningList;
    PopupWindow popup;
    /**
     * Index into the warnings, 0 by default; onResume and updateActionBar use it without a bounds
     * check, so it must stay below the list size.
     */
    int selectedIndex;
    /**
     * onCreate gives a view this id, and every ContentManager call here is keyed by it.
     */
    private int containerId = R.id.warningDetailsContainerId;

    /**
     * Set the title bar background color based on the warning info.
     */
    private void applyWarningTheme(WarningInfo warningInfo)
    {
        // The title gets a pressed/default state list. The count button shows the highlight image
        // when activated, selected or checked, and the plain colour otherwise. A StateListDrawable
        // takes the first entry that matches in the order added, so pressed wins over checked and
        // the empty-state entries must come last. Pressed and checked together, for example, gives
        // countPressColor.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            TextView tvAlertType = (TextView)actionBar.getCustomView().findViewById(R.id.titleTextView);
            tvAlertType.setText(getResources().getString((warningInfo.getTitleResId())));
            int color = getResources().getColor(warningInfo.getColorResId());
            int accentColor = getResources().getColor(warningInfo.getAccentColorResId());
            ColorDrawable backgroundColor = new ColorDrawable(color);
            ColorDrawable accentBackColor = new ColorDrawable(accentColor);
            ColorDrawable pressColor = new ColorDrawable(ColorUtil.getPressedColor(color));
            ColorDrawable alphaColor = new ColorDrawable(color);
            ColorDrawable dividerColor = new ColorDrawable(color);
            ColorDrawable countPressColor = new ColorDrawable(ColorUtil.getPressedColor(color));
            Drawable image = getResources().getDrawable(warningInfo.getHighlightDrawableResId());
            StateListDrawable buttonStateDrawable = new StateListDrawable();
            buttonStateDrawable.addState(new int[] {
                    android.R.attr.state_pressed
            }, pressColor);
            buttonStateDrawable.addState(new int[] {}, backgroundColor);
            StateListDrawable countStateDrawable = new StateListDrawable();
            countStateDrawable.addState(new int[] {
                    android.R.attr.state_pressed
            }, countPressColor);
            countStateDrawable.addState(new int[] {
                    android.R.attr.state_activated
            }, image);
            countStateDrawable.addState(new int[] {
                    android.R.attr.state_selected
            }, image);
            countStateDrawable.addState(new int[] {
                    android.R.attr.state_checked
            }, image);
            countStateDrawable.addState(new int[] {}, alphaColor);
            View titleLayout = actionBar.getCustomView().findViewById(R.id.titleTextView);
            View dividerLayout = actionBar.getCustomView().findViewById(R.id.titleDividerView);
            View divider2Layout = actionBar.getCustomView().findViewById(R.id.alertTypeParentLayout);
            View countLayout = actionBar.getCustomView().findViewById(2131230973);
            View countButton = actionBar.getCustomView().findViewById(
                    R.id.alertTypeCountTextView);
            // The accent colour goes on the type parent and count layouts, the base colour on the
            // divider.
            ViewUtil.
                    setBackground(divider2Layout,
                            accentBackColor);
            ViewUtil.
                    setBackground(countLayout,
                            accentBackColor);
            ViewUtil.
                    setBackground(dividerLayout,
                            dividerColor);
            ViewUtil.
                    setBackground(titleLayout,
                            buttonStateDrawable);
            ViewUtil.setBackground(countButton,
                            countStateDrawable);
        }
    }

    /**
     * Show warning details
     */
    private void showWarningFragment(WarningInfo warningInfo)
    {
    	// replace leaves only the newest fragment in the container, built from the current
    	// location and this warning.
    	WarningFragment warningFragment = WarningFragment.newInstance(getLocation(),warningInfo);
        getFragmentManager().beginTransaction().replace(R.id.detailsWarningFragmentId, warningFragment).commit();
    }

    final WarningList getWarningList()
    {
        // Read from the extras once and cached; it stays null, and is read again on each call, if
        // the extra is absent.
        if (warningList == null) {
            warningList = (WarningList)getIntent().getExtras().getSerializable("warnings");
        }

        return warningList;
    }

    private void updateActionBar()
    {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Only with two or more warnings; with zero or one, the checkbox and image keep their
            // layout defaults and the popup cannot be opened.
            if (getWarningList() != null && getWarningList().getWarnings() != null
                    && getWarningList().getWarnings().size() > 1) {
                WarningInfo warningInfo = getWarningList().getWarnings().get(selectedIndex);
                TextView tvAlertType = (TextView)actionBar.getCustomView().findViewById(R.id.titleTextView);
                tvAlertType.setText(getResources().getString((warningInfo.getTitleResId())));
                CheckBox cb = (CheckBox)actionBar.getCustomView().findViewById(R.id.alertTypeCountTextView);
                cb.setCompoundDrawablesWithIntrinsicBounds(getWarningList().getIconResId(), 0, 0, 0);
                // The count is shown as text, so 3 warnings give "3".
                cb.setText("" + getWarningList().getWarnings().size());
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked)
                    {
                        // Only the checked transition opens the list; unchecking does nothing
                        // here, so setChecked(false) from the dismiss listener or below reopens
                        // nothing.
                        if (isChecked) {
                            ListView listView = new ListView(WarningDetailsActivity.this);
                            listView.setAdapter(new WarningAdapter(WarningDetailsActivity.this,
                                    WarningDetailsActivity.this));
                            listView.setOnItemClickListener(WarningDetailsActivity.this);
                            listView.setDividerHeight(0);
                            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                            // Single-choice mode with the current index checked marks the warning
                            // on show.
                            listView.setItemChecked(selectedIndex, true);
                            popup = new PopupWindow(WarningDetailsActivity.this);
                            popup.setContentView(listView);
                            // The width comes from a dimension resource and the height wraps the
                            // list.
                            popup.setWindowLayoutMode(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                            int popupWidth = getResources().getDimensionPixelSize(
                                    R.dimen.warning_popup_width);
                            popup.setWidth(popupWidth);
                            popup.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.bottom_corner_item_bg));
                            // Outside-touchable and focusable, so a tap outside or Back dismisses
                            // it through onDismiss.
                            popup.setOutsideTouchable(true);
                            popup.setFocusable(true);
                            popup.setOnDismissListener(new PopupWindow.OnDismissListener()
                            {
                                @Override
                                public void onDismiss()
                                {
                                    buttonView.postDelayed(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // Unchecking lets the next tap fire the checked
                                            // transition and open the list again.
                                            buttonView.setChecked(false);
                                        }
                                    }, 200);
                                }
                            });
                            popup.showAsDropDown(buttonView);
                        }
                    }
                });
                cb.setVisibility(View.VISIBLE);
                actionBar.getCustomView().findViewById(R.id.alertTypeImageView)
                        .setVisibility(View.VISIBLE);
                // Resets a checkbox left checked, for example after the popup was dismissed in
                // onPause.
                if (cb.isChecked()) {
                    cb.setChecked(false);
                }
            }
        }
    }

    /**
     * Returns true only if a popup was showing and has just been dismissed.
     */
    private boolean dismissPopup()
    {
        boolean returnValue = false;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            returnValue = true;
        }

        return returnValue;
    }

    @Override
    protected void refreshLocationData()
    {
    }

    @Override
    public void showMessage(String msg)
    {
        showErrorMessage(msg);
    }

    @Override
    public void onRefresh()
    {
    }

    @Override
    protected void stopLocationUpdates()
    {
    }

    @Override
    public void onBackPressed()
    {
        // If dismissing the popup, then do not exit the activity.
        if (!dismissPopup()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            // Tapping the title closes the activity.
            case R.id.titleTextView:

                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warning_details_activity);
        // Gives containerId to the webViewPb view found inside the looked-up view, so the
        // ContentManager calls address that view.
        findViewById(2131230757).findViewById(R.id.webViewPb).setId(containerId);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // applyWarningTheme and updateActionBar later look views up in this custom view and
            // assume it is set whenever the action bar exists.
            View actionBarLayout = getLayoutInflater().inflate(R.layout.pack_title_layout, null);
            View headerLayout = actionBarLayout.findViewById(R.id.titleTextView);
            headerLayout.setOnClickListener(this);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarLayout, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDestroy()
    {
        ContentManager.getInstance(this).unregister(this, containerId);
        super.onDestroy();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        List<WarningInfo> warningList = getWarningList().getWarnings();
        // Storing the position keeps this warning across onResume and saved state.
        selectedIndex = position;
        WarningInfo warningInfo = warningList.get(position);
        applyWarningTheme(warningInfo);
        showWarningFragment(warningInfo);
        if (popup != null) {
            // Dismissing runs the dismiss listener, which unchecks the count button 200 ms later.
            popup.dismiss();
        }
        ContentManager.getInstance(this).loadContent(this, getLocation(), containerId, ContentSection.Alerts, null);
    }

    @Override
    protected void onPause()
    {
        // Dismiss the warning list popup if there is one.
        if (popup != null) {
            popup.dismiss();
        }
        ContentManager.getInstance(this).pause(this, containerId);
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored after onStart and before onResume, so onResume already uses the restored index.
        selectedIndex = (savedInstanceState != null) ? savedInstanceState.getInt("ItemIndex", 0)
                : 0;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        WarningInfo warningInfo;
        // A missing or empty list falls back to a blank WarningInfo, whose resource ids then drive
        // the title and colours.
        if (getWarningList() != null && getWarningList().getWarnings() != null
                && getWarningList().getWarnings().size() > 0) {
            warningInfo = getWarningList().getWarnings().get(selectedIndex);
        } else {
            warningInfo = new WarningInfo();
        }
        updateActionBar();
        // Runs after updateActionBar, so its title text is the one that shows.
        applyWarningTheme(warningInfo);
        showWarningFragment(warningInfo);
        // The container is resumed before new content is requested for it.
        ContentManager.getInstance(this).resume(this, containerId);
        ContentManager.getInstance(this).loadContent(this, getLocation(), containerId, ContentSection.Alerts, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Same key onRestoreInstanceState reads.
        outState.putInt("ItemIndex", selectedIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onDataLoaded() {
    }

}
