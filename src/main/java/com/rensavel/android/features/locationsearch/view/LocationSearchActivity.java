/*
 * Screen that lets the user type a location query, shows matching results, and returns the chosen
 * location to the caller. Typed text goes from the search bar fragment through onMessage into
 * searchSubject, which onResume binds to the injected view model. The model's results and errors
 * come back through the observers registered in onCreate and land in the results fragment or in a
 * single modal dialog. A selection is either handed back encoded for a new widget or saved and
 * returned as a parcelable. The activity then finishes with result -1, the value of
 * Activity.RESULT_OK.
 */
package com.rensavel.android.features.locationsearch.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ads.view.BasePublisherAdViewLayout;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.userinfo.view.UserInfoActivity;
import com.rensavel.android.remoteconfig.view.RemoteConfigOverrideActivity;
import com.rensavel.weathereyeandroid.core.activity.HallOfFameActivity;
import com.rensavel.weathereyeandroid.unified.activity.ActivityCallbacks;
import com.rensavel.weathereyeandroid.unified.activity.LifeCycleActivity;
import com.rensavel.weathereyeandroid.unified.activity.LocationSelectionListener;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentLocationSearchBar;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentLocationSearchResults;

import app.followme.PositionChangeListener;
import app.followme.PositionManager;
import app.followme.PositionResult;
import app.followme.PositionStore;

import java.util.List;

import analytics.EventParams;

import streams.OverviewTrackingPackage;

import app.di4.AdvancedLocationManager;
import app.di4.ResourceUtils;

import app.injection.DaggerInjector;
import app.core.log.Logger2;
import analytics2.AnalyticsHelper;
import analytics2.FirebaseTracker;
import search.SearchViewModel;
import app.location.background.ModelJsonParser;
import analytics3.AnalyticsTracker;

public class LocationSearchActivity extends LifeCycleActivity
        implements ActivityCallbacks, LocationSelectionListener,
        PositionChangeListener {
    /**
     * The injected fields below are set by the static setters in LocationSearchActivityInjector.
     * onCreate calls DaggerInjector.inject before it first reads serializer and viewModel.
     */
    public PositionStore locationProvider;
    AdvancedLocationManager locationStore;
    public PositionManager locationObserver;
    public AnalyticsTracker analytics;
    public FirebaseTracker pageTracker;
    public ModelJsonParser serializer;
    public SearchViewModel viewModel;

    /**
     * Receives each non-command query typed in the search bar; onResume binds it to the view model
     * with bindSearchObservable.
     */
    private OverviewTrackingPackage searchSubject = OverviewTrackingPackage.create();

    private FragmentLocationSearchBar searchBarFragment;
    private FragmentLocationSearchResults resultsFragment;

    /**
     * Last results received, kept so they can be redrawn on resume and written to the saved state.
     * While it is null, onPositionResult triggers a load.
     */
    private List searchResults;
    private List<LocationModel> savedLocations;
    /**
     * Holds the one dialog allowed at a time. Both dialog builders skip their work while it is
     * non-null, and dismissal or onPause clears it.
     */
    private AlertDialog dialog;
    /**
     * Only ever incremented, in showSearchStatus. It lets the first problem during an active
     * search show a dialog and suppresses later ones while searching.
     */
    private int failureCount;
    /**
     * Set from the launch intent extra in onCreate. When true, a selection is returned encoded in
     * a new intent instead of being saved.
     */
    private boolean forNewWidget;

    // true when the location is being looked up for an image upload
    private boolean imageUploadLookup = false;

    /**
     * While the search bar reports an active search, only the first status with problems gets
     * through. With failureCount 0 and hasProblems true, it shows the failure dialog and raises
     * the count to 1; any later status during a search returns early. With no active search, each
     * call raises the count and shows either the failure dialog or the no-result dialog.
     */
    private void showSearchStatus(searchstatus.Request2 status) {
        boolean hadProblems = status.hasProblems();
        if (searchBarFragment.isSearching()) {
            if (failureCount != 0 || !hadProblems) {
                return;
            }
        }

        ++failureCount;
        if (hadProblems) {
            showSearchDialog(
                    R.string.location_search_failed_search_title,
                    R.string.location_search_failed_search,
                    android.R.drawable.ic_dialog_info);
        } else {
            showSearchDialog(
                    R.string.location_search_no_result_search_title,
                    R.string.location_search_no_result_search,
                    android.R.drawable.ic_dialog_info);
        }
    }

    /**
     * The results fragment gets the saved locations alongside the results, using the list read in
     * the latest onResume.
     */
    private void updateResultsList(List locations) {
        resultsFragment.setLocations(locations, savedLocations);
    }

    private void setSearchResults(List locations) {
        searchResults = locations;
        updateResultsList(locations);
    }

    /**
     * Each error from the view model is wrapped in a status object and sent through the same
     * dialog logic as failed searches.
     */
    private void onSearchError(Throwable t) {
        searchstatus.Request2 status = new searchstatus.Request2(t);
        showSearchStatus(status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Large screens keep their orientation but pin the window to the top; other screens are
        // locked to portrait.
        if (ResourceUtils.isLargeScreen(getApplicationContext())) {
            WindowManager.LayoutParams windowLayout = getWindow().getAttributes();
            windowLayout.gravity = Gravity.TOP;
            getWindow().setAttributes(windowLayout);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_location_search);
        // Injection must run before the restore below, which uses serializer, and before the view
        // model observers are registered.
        DaggerInjector.inject(this);

        searchBarFragment = (FragmentLocationSearchBar) getSupportFragmentManager().findFragmentById(R.id.fragment_location_search_bar);
        searchBarFragment.setListener(this);

        resultsFragment = (FragmentLocationSearchResults) getSupportFragmentManager().findFragmentById(R.id.fragment_location_search_results);
        resultsFragment.setListener(this);

        // Restores results saved by onSaveInstanceState under the same key, so a recreated
        // activity redraws them in onResume without a new search.
        String s = savedInstanceState == null ? null : savedInstanceState.getString("LocationSearchActivity:searchResult");
        if (s != null) searchResults = serializer.parseNestedLocations(s);

        Bundle extras = getIntent().getExtras();
        if (extras != null) forNewWidget = extras.getBoolean("__locationSearchForNewWidget");

        checkImageUploadExtras();

        // Incoming results replace the stored list and refresh the fragment; incoming errors go to
        // the dialog logic.
        viewModel.getResults().observe((LifecycleOwner) this, it -> {
            setSearchResults((List)it);
        });

        viewModel.getMessages().observe((LifecycleOwner) this, it -> {
            onSearchError((Throwable)it);
        });

        // Back press finishes with the OK result and the unchanged launch intent, the same outcome
        // as onRefresh.
        getOnBackPressedDispatcher().addCallback(createBackPressedCallback( true, () -> finishWithResult()
        ));
    }

    private void finishWithResult() {
        setResult(-1, getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkImageUploadExtras();
    }

    @Override
    public void overridePendingTransition(int enterAnimation, int exitAnimation) {
        // Ignores the requested animations and always uses slide_up and slide_down.
        super.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    @Override
    protected void onPause() {
        // Stops the view model's work before pausing. The dialog is dismissed and cleared so the
        // next message can open a fresh one, and the listener added in onResume is removed.
        viewModel.clear();
        super.onPause();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (locationObserver != null) locationObserver.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved locations are reloaded on each resume and redrawn with any kept results. The
        // listener registered here is the one removed in onPause.
        savedLocations = locationProvider.getPositions();
        if (searchResults != null) updateResultsList(searchResults);
        locationObserver.addListener(this);
        // Called with null to reuse its logic: with no results yet, it triggers a load through
        // onDismiss.
        onPositionResult(null);
        checkImageUploadExtras();
        analytics.track(new EventParams()
                .put("PageName", AnalyticsHelper.buildLabel("locations", "results", null, false))
                .put("Product", "locations")
                .put("SubProduct", "results")
        );
        // Rebinds the query stream on every resume, after onPause has cleared the view model.
        viewModel.bindSearchObservable(searchSubject);
        pageTracker.trackScreenView("locationSearch", this, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (searchResults != null) outState.putString("LocationSearchActivity:searchResult", serializer.encodeNestedLocations(searchResults));
        super.onSaveInstanceState(outState);
    }

    /**
     * Both dismiss handlers clear the field so showSearchDialog and onCancel can create a new
     * dialog later.
     */
    private void dismissInvalidSearchDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.dialog = null;
    }

    private void dismissSearchDialog(DialogInterface dialog, int which) {
        this.dialog = null;
        dialog.dismiss();
    }

    private void showSearchDialog(int title, int message, int icon) {
        // No dialog is built for a finishing activity, and an existing dialog blocks a new one, so
        // only the first message shows. If building or showing throws, the field is reset so a
        // later call can try again.
        if (isFinishing()) return;

        if (dialog == null) {
            try {
                dialog = new MaterialAlertDialogBuilder(this)
                        .setTitle(title)
                        .setMessage(message)
                        .setIcon(icon)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissSearchDialog(dialog, which))
                        .create();
                dialog.show();
            } catch (Exception ex) {
                dialog = null;
            }
        }
    }

    @Override
    public void onRefresh() {
        setResult(-1, getIntent());
        finish();
    }

    @Override
    public void onDismiss() {
        viewModel.loadItems();
    }

    @Override
    public void onMessage(String text) {
        // Plain text is forwarded as a search query. Text starting with "#" is never searched. It
        // is compared case-insensitively against a fixed set of commands that toggle logging or ad
        // popups or open other screens, and unmatched commands are dropped.
        if (text == null) return;

        if (!text.startsWith("#")) {
            searchSubject.onNext(text);
            return;
        }

        if ("#PLEASEFILLMYLIFEWITHLOGS".equalsIgnoreCase(text)) {
            Logger2 l = Logger2.getInstance();
            l.toggleEnabled();
            Toast.makeText(this, "Debug mode turned " + (l.isEnabled() ? "on" : "off"), Toast.LENGTH_SHORT).show();
        } else if ("#PLEASESHOWUSERSETTINGS".equalsIgnoreCase(text)) {
            Intent i = new Intent(this, UserInfoActivity.class);
            this.startActivity(i);
        } else if ("#PLEASESHOWREMOTESETTINGS".equalsIgnoreCase(text)) {
            Intent i = RemoteConfigOverrideActivity.createIntent(this);
            this.startActivity(i);
        } else if ("#PLEASESHOWHALLOFFAME".equalsIgnoreCase(text)) {
            this.startActivity(new Intent(this, HallOfFameActivity.class));
        } else if ("#PLEASESHOWADPOPUP".equalsIgnoreCase(text)) {
            BasePublisherAdViewLayout.setAdDebug(!BasePublisherAdViewLayout.getAdDebug());
            Toast.makeText(this, String.format("Ad popups are %s", BasePublisherAdViewLayout.getAdDebug() ? "enabled" : "disabled"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onCreate, onNewIntent and onResume. It only sets the flag to true and enables
     * lookup mode in the results fragment, so repeated calls repeat the same step.
     */
    public void checkImageUploadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(getString(R.string.location_image_upload_lookup))) {
            imageUploadLookup = true;
            resultsFragment.enableImageUploadLookup();
        }
    }

    @Override
    public void onCancel() {
        if (isFinishing()) return;

        // Uses the same one-dialog rule as showSearchDialog. The message joins the prefix, the
        // minimum input length and the suffix with spaces; for example, a length of 3 gives
        // "prefix 3 suffix".
        if (dialog == null) {
            try {
                dialog = new MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.location_search_invalid_search_title)
                        .setMessage(
                                getString(R.string.location_search_invalid_search_prefix) + " " +
                                searchBarFragment.getMinInputCharacters2() + " " +
                                getString(R.string.location_search_invalid_search_suffix))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissInvalidSearchDialog(dialog, which))
                        .create();
                dialog.show();
            } catch (Exception ex) {
                dialog = null;
            }
        }
    }

    @Override
    public void onPositionResult(PositionResult result) {
        // The result argument is ignored; a position change only triggers a load while no search
        // results are held.
        if (searchResults == null) {
            onDismiss();
        }
    }

    @Override
    public void onLocationSelected(LocationModel model) {
        // The keyboard is hidden first, even when model is null and nothing else happens.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v != null && imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        if (model == null) return;

        // For a new widget, a fresh intent carries only the encoded location, and nothing is saved
        // or made current.
        if (forNewWidget) {
            Intent intent = (new Intent())
                    .putExtra("__locationSearchForNewWidget.SelectedLocation", serializer.encodeLocation(model));
            setResult(-1, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();

            // A normal selection is stored and made the current location before returning.
            if (!imageUploadLookup) {
                locationStore.saveLocation(model);
                locationStore.setCurrentLocation(model);
            } else {
                // when looking up a location for an image upload, flag it in the result instead of saving it
                bundle.putString(getString(R.string.location_image_upload_lookup), getString(R.string.location_image_upload_lookup));
            }

            // The launch intent is reused, so its existing extras travel back with the model and
            // the returning flag.
            bundle.putParcelable("loc_model_key", model);
            bundle.putInt("isReturningFromLocationSearchActivity", 1);
            intent.putExtras(bundle);

            setResult(-1, intent);
            finish();
        }
    }
}
