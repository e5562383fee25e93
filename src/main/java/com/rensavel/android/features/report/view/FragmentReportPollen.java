/*
 * Shows a pollen report dialog. readArguments turns a JSON argument back into a PollenModel, and
 * bindViews sets a link callback, then fills the icon, level text, a row per pollutant and the
 * attribution from the model's first period. onCreate builds a PollenPresenter unless the data
 * cache is already loaded. bindPollenViews asks that presenter for a sponsorship icon, which then
 * loads into a network image view. When the model is null, ReportFormatter's placeholder values
 * fill the views and the attribution is hidden.
 */
package com.rensavel.android.features.report.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.shared.core.base.Log;
import com.rensavel.shared.core.base.Resource;
import com.rensavel.shared.core.common.JsonConverter;
import com.rensavel.shared.core.network.PersistentCookieStore;
import com.rensavel.shared.core.repository.ReportRepository;
import com.rensavel.shared.core.sponsorship.PollenPresenter;
import com.rensavel.shared.core.sponsorship.PollenSponsorshipFetcher;
import com.rensavel.shared.core.sponsorship.ReportApi;
import com.rensavel.shared.core.sponsorship.ReportPresenter;
import com.rensavel.shared.core.sponsorship.ReportRequestFactory;
import com.rensavel.shared.core.sponsorship.ReportSessionStore;
import com.rensavel.shared.core.utils.CollectionUtils;
import app.time.StringUtils2;
import com.rensavel.weathereyeandroid.core.model.SponsorshipIconModel;
import com.rensavel.weathereyeandroid.core.model.data.PollenModel;
import com.rensavel.weathereyeandroid.core.model.data.PollenPeriodModel;
import com.rensavel.weathereyeandroid.core.model.data.PollenPollutantModel;
import com.rensavel.weathereyeandroid.core.setting.ConfigurationException;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.weathereyeandroid.unified.common.FragmentReportDialog;
import com.rensavel.weathereyeandroid.unified.common.ReportFormatter;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.ObsReportModel;

import dagger.android.support.AndroidSupportInjection;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import okhttp3.OkHttpClient;

public class FragmentReportPollen extends FragmentReportDialog {
    private static final String TAG = FragmentReportPollen.class.getSimpleName();

    private PollenModel pollenModel;
    public ReportRepository reportRepository;
    public IConfiguration configuration;
    public OkHttpClient okHttpClient;

    public ImageLoader imageLoader;

    private PollenPresenter pollenPresenter;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that the injected fields are set before onCreate
        // reads configuration, reportRepository and okHttpClient through loadAd.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach has injected dependencies, which the presenter construction in
        // loadAd depends on.
        loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();

        // An ad is requested on every resume, not once per creation, using a fixed placement key.
        adRequester.requestAd("pollenReport", this.getActivity());
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // The key must match the one the caller used when storing the serialized model.
        String modelString = arguments.getString("ReportData:PollenModel");
        pollenModel = JsonConverter.fromJson(modelString, PollenModel.class);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // The callback formats its two values into the pollen report URL template and opens the
        // result in a custom tab.
        DataBindingUtil.a(view).setVariable(14, new ObsReportModel(locationModel, pollenModel, (feed, raw) -> {
            Resources resources = getResources();
            String url = resources.getString(R.string.pollen_report_url_format, feed, raw);
            Uri uri = Uri.parse(url);
            try {
                customTabsHelper.openUrl(view.getContext(), uri);
            }
            catch (ActivityNotFoundException e) {
                // When no activity can open the URL, only a warning is logged and the dialog stays
                // open.
                Log.getInstance().warning(TAG, "failed to open URL in a chrome tab", e);
            }
        }));

        bindPollenViews(view);
    }

    private void bindPollenViews(View view) {
        ImageView imageView = view.findViewById(R.id.imageview_report_detail_pollen);
        TextView levelText = view.findViewById(R.id.textview_report_detail_level);
        TextView details = view.findViewById(R.id.pollen_details);
        TextView attributionText = view.findViewById(R.id.textview_pollen_attribution);
        LinearLayout pollutantList = view.findViewById(R.id.pollutant_list);

        // Stays null when loadAd returned early because the cache was loaded, or when construction
        // threw ConfigurationException. In those cases no sponsorship icon is requested.
        final ReportPresenter presenter = this.pollenPresenter;
        if (presenter != null)
        {
            presenter.loadSponsorship(this.locationModel, resource -> {
                // Statuses other than Updated are ignored, so the icon view keeps whatever it
                // showed before.
                if (resource.getStatus().equals(Resource.Status.Updated)) {
                    var sponsorshipIconModel = (SponsorshipIconModel) resource.getData();

                    if (sponsorshipIconModel != null) {
                        NetworkImageView iconImage = view.findViewById(R.id.sponsored_pollen_report_icon);

                        String iconUrl = sponsorshipIconModel.getIconUrl();
                        // With an empty icon URL the network image is left untouched rather than
                        // cleared.
                        if (StringUtils2.isNotEmpty(iconUrl)) {
                            iconImage.setImageUrl(iconUrl, imageLoader);
                        }
                    }
                }
            });
        }

        PollenModel pollenModel = this.pollenModel;
        if (pollenModel != null)
        {
            imageView.setImageResource(ReportFormatter.iconResource(pollenModel));

            List<PollenPeriodModel> periods = pollenModel.getPeriods();
            // Only the first period is shown. A null or empty periods list gives a null period,
            // and displayText then gets a null description.
            PollenPeriodModel period = periods != null && !periods.isEmpty() ? periods.get(0) : null;
            levelText.setText(ReportFormatter.displayText(period != null ? period.getDescription() : null));

            PollenPeriodModel firstPeriod = period;

            final List<PollenPollutantModel> pollutants = firstPeriod != null ? firstPeriod.getPollutants() : null;

            // Rows are added only when the first period has pollutants and the layout has the
            // pollutant_list container.
            if (pollutants != null && pollutantList != null)
            {
                var pollutantDescriptions = CollectionUtils.mapList(pollutants, PollenPollutantModel::getDescription);
                LayoutInflater inflater = LayoutInflater.from(view.getContext());
                int layoutId = R.layout.pollen_pollutant_item;

                // The index follows each pollutant's position so its color comes from period 0 at
                // that slot. For example, the third pollutant gets levelColor(model, 0, 2).
                int index = 0;
                for (String description : pollutantDescriptions){
                    // Inflating with attachToRoot false returns the row itself so it can be styled
                    // before the explicit addView.
                    TextView pollutantItem = (TextView) inflater.inflate(layoutId, pollutantList, false);
                    pollutantItem.setText(description);
                    final int levelColorResourceId = ReportFormatter.levelColor(this.pollenModel, 0, index);
                    pollutantItem.setTextColor(ReportFormatter.colorResource(levelColorResourceId));
                    pollutantList.addView(pollutantItem);
                    ++index;
                }
            }

            String providedBy = pollenModel.getProvidedBy();
            // A null or empty provider hides the attribution view entirely instead of showing the
            // format with a blank name.
            if (providedBy != null && providedBy.length() > 0) {
                String attribution = getString(R.string.report_detail_pollen_attribution, providedBy);
                attributionText.setText(attribution);
            } else {
                attributionText.setText("");
                attributionText.setVisibility(View.GONE);
            }
        }
        else {
            // The casts pick the overloads that accept a null model or description, so the
            // formatter supplies its placeholder icon and text.
            imageView.setImageResource(ReportFormatter.iconResource((PollenModel) null));
            levelText.setText(ReportFormatter.displayText((String) null));
            if (details != null){
                details.setTextColor(ReportFormatter.colorResource(0));
                details.setText(ReportFormatter.periodText((PollenPeriodModel) null));
            }
            attributionText.setText("");
            attributionText.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pollen_detail;
    }

    private void loadAd() {
        // A loaded cache skips presenter creation, which also turns off the sponsorship icon in
        // bindPollenViews.
        if (this.dataCache.isLoaded())
            return;
        try {
            ReportApi reportApi = new ReportApi(this.configuration, new ReportRequestFactory());
            // The presenter is given a factory rather than a fetcher. Each call builds a new
            // fetcher whose cookie manager keeps cookies in a persistent store under a fixed name
            // and accepts cookies from any host.
            this.pollenPresenter = new PollenPresenter(reportApi, this.reportRepository, (d, location) -> {
                var cookieStore = new PersistentCookieStore(getContext(), "PollenReportSponsorship");
                var cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
                var sessionStore = new ReportSessionStore(reportApi);
                return new PollenSponsorshipFetcher(reportApi, location, cookieManager, this.okHttpClient, sessionStore);
            });
        }
        catch (ConfigurationException e) {
            // A ConfigurationException thrown in the try block is logged, leaving pollenPresenter
            // null; the dialog still renders without sponsorship.
            Log.getInstance().error(TAG, e);
        }
    }
}
