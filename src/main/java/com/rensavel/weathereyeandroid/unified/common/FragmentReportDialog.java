/*
 * Shows a full-screen, dimmed dialog for a report, with a close button, a tappable background that
 * dismisses it, and an ad slot. Subclasses supply only the layout; the base class reads the
 * location and ad product from the arguments, fetches the report key from ReportDataProvider, and
 * loads an ad after the ad container has been laid out. The window is resized and the ad reloaded
 * on every resume and on configuration changes, and the ad view is paused, resumed and destroyed
 * along with the fragment. An optional outside listener is told when the dialog is dismissed.
 */
package com.rensavel.weathereyeandroid.unified.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.browser.customtabs.b;
import androidx.fragment.app.DialogFragment;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.ui.PublisherAdViewLayout;
import com.rensavel.weathereyeandroid.unified.ads.AdProduct;
import com.rensavel.weathereyeandroid.unified.ads.ReportDataProvider;

import javax.inject.Inject;

import shared.lib.app.core.ads.display.AdLoader;
import shared.lib.app.core.integration.AdRequester;
import shared.lib.common.data.cache.DataCache;
import shared.lib.common.data.json.JsonConverter;

public abstract class FragmentReportDialog extends DialogFragment {

    /**
     * Filled by readArguments from the fragment arguments and passed to the ad loader.
     */
    protected LocationModel locationModel;
    protected AdProduct adProduct;
    protected PublisherAdViewLayout adViewLayout;
    /**
     * Read from ReportDataProvider in onCreate and again after each configuration change; it is
     * passed with every ad load.
     */
    protected String reportKey;

    /**
     * Optional; set by callers through setOnDismissListener and invoked after the framework's own
     * dismiss handling.
     */
    private DialogInterface.OnDismissListener dismissListener;

    @Inject
    public AdLoader adLoader;

    @Inject
    public AdRequester adRequester;

    @Inject
    public ReportDataProvider reportDataProvider;

    @Inject
    public b customTabsHelper;

    @Inject
    public DataCache dataCache;

    /**
     * Bound in bindViews; loadAd posts to it, so an ad cannot be loaded before the view has been
     * created.
     */
    private ViewGroup adViewContainer;

    private View.OnClickListener closeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The provider is refreshed before the key is read, so the key reflects the new
        // configuration.
        reportDataProvider.refresh();

        // The report key has to be fetched again after a configuration change.
        reportKey = reportDataProvider.getReportKey();

        // The window size and dim are applied again here because a configuration change can reset
        // the dialog's layout.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams parameters = window.getAttributes();
            parameters.width = WindowManager.LayoutParams.MATCH_PARENT;
            parameters.height = WindowManager.LayoutParams.MATCH_PARENT;
            parameters.dimAmount = 0.7f;
            window.setAttributes(parameters);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A translucent, title-less theme lets the dimmed window behind the report show through.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments must be read before anything that uses locationModel or adProduct,
            // including the ad loads started on resume.
            readArguments(bundle);
        }

        reportKey = reportDataProvider.getReportKey();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        // The no-title feature is requested before the dialog's content is set, which is when the
        // window still accepts it.
        if (window != null) {
            // Disable default dialog title
            window.requestFeature(STYLE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutResId(), container);

        return view;
    }

    @Override
    public void onDestroy() {
        // adViewLayout is assigned in bindViews, so this relies on the view having been created.
        adViewLayout.destroy();

        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onPause() {
        adViewLayout.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        // Sizing happens before loadAd so the ad container is measured at full-screen size when
        // the posted load runs.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams parameters = window.getAttributes();
            parameters.width = WindowManager.LayoutParams.MATCH_PARENT;
            parameters.height = WindowManager.LayoutParams.MATCH_PARENT;
            parameters.dimAmount = 0.7f;
            window.setAttributes(parameters);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        loadAd();

        super.onResume();

        // The ad view resumes only after super.onResume, the reverse of onPause, where it is
        // paused before super.
        adViewLayout.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        // The container's height follows the height the ad loader reports, and the observer stops
        // when the view lifecycle ends.
        adLoader.getAdHeight().observe(getViewLifecycleOwner(), value -> {
                adViewContainer.getLayoutParams().height = value;
        });
    }

    /**
     * Subclasses can override this to bind their own views, but they must call super so the close
     * button, background and ad views are wired.
     */
    protected void bindViews(View view) {
        view.findViewById(R.id.imageview_report_detail_close).setOnClickListener(closeClickListener);
        adViewLayout = (PublisherAdViewLayout) view.findViewById(R.id.publisher_ad_view);
        adViewContainer = (ViewGroup) view.findViewById(R.id.ad_view_layout);

        view.findViewById(R.id.clickable_background).setOnClickListener(v -> {
            dismiss();
        });
    }

    protected abstract int getLayoutResId();

    /**
     * Posting defers the load until the container has been laid out. The window manager is passed
     * only when an activity is attached, and null otherwise.
     */
    private void loadAd() {
        // the ad is loaded once the container has been laid out
        adViewContainer.post(() -> {
            WindowManager wm = getActivity() != null ? getActivity().getWindowManager() : null;
            adLoader.load(adViewLayout, locationModel, adProduct, reportKey, wm, null, null, null);
        });
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * The location arrives as a JSON string and the ad product as a Serializable, under fixed
     * bundle keys that callers must use.
     */
    protected void readArguments(Bundle bundle) {
        locationModel = JsonConverter.fromJson(bundle.getString("ReportData:LocationModel"),
                LocationModel.class);
        adProduct = (AdProduct) bundle.getSerializable("ReportData:AdProduct");
    }
}
