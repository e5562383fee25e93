package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensavel.android.features.location.model.LocationModel;

import app.analytics3.RemoteConfigManager;
import app.serialization.CountryResolver;
import app.ui.system.SingleLiveEvent;
import charts.onboarding.ChartsOnboarding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * ViewModel for the hourly charts.
 *
 * Manages the charts' open state, URL loading with remote configuration support, and coordination
 * with the hourly charts interactor.
 */
public final class HourlyChartsViewModel {
    private final ChartsOnboarding hourlyChartsInteractor;

    private final CountryResolver appLocale;

    /**
     * Both lazies read remote config once per view model. Later remote changes are not seen by an
     * existing instance.
     */
    private final Lazy enabled;

    private final Lazy baseUrl;

    private final MutableLiveData urlLiveData = new MutableLiveData();

    private final SingleLiveEvent showEvent = new SingleLiveEvent();

    private final SingleLiveEvent hideEvent = new SingleLiveEvent();

    /**
     * Starts false and changes only in open and close.
     */
    private boolean chartsOpen = false;

    public HourlyChartsViewModel(final RemoteConfigManager remoteConfigInteractor, ChartsOnboarding hourlyChartsInteractor, CountryResolver appLocale) {
        this.hourlyChartsInteractor = hourlyChartsInteractor;
        this.appLocale = appLocale;
        this.enabled = LazyKt.lazy(new HourlyChartsEnabledProvider(remoteConfigInteractor));
        this.baseUrl = LazyKt.lazy(new HourlyChartsUrlProvider(remoteConfigInteractor));
    }

    private String getBaseUrl() {
        return (String) baseUrl.getValue();
    }

    /**
     * Runs after every URL load, so the charts onboarding is recorded as seen even when no
     * onboarding parameter was sent.
     */
    private final void refreshCharts() {
        hourlyChartsInteractor.markChartsOnboardingSeen();
    }

    /**
     * Resets the URL LiveData to about:blank.
     *
     * Call this to clear the WebView content.
     */
    public void resetUrl() {
        urlLiveData.postValue("about:blank");
    }

    /**
     * LiveData for observing URL changes.
     *
     * @return LiveData of String that contains the constructed URL
     */
    public LiveData getUrlLiveData() {
        return urlLiveData;
    }

    /**
     * LiveData for observing show charts events.
     *
     * @return LiveData of Unit that triggers when charts should be shown
     */
    public LiveData getShowEvent() {
        return showEvent;
    }

    /**
     * LiveData for observing hide charts events.
     *
     * @return LiveData of Unit that triggers when charts should be hidden
     */
    public LiveData getHideEvent() {
        return hideEvent;
    }

    /**
     * Indicates whether the charts are currently open/displayed.
     *
     * @return true if charts are open, false otherwise
     */
    public boolean isChartsOpen() {
        return chartsOpen;
    }

    /**
     * Indicates whether the hourly charts feature is enabled.
     *
     * Reads the enabled flag of the remote hourly charts configuration.
     *
     * @return true if charts are enabled, false otherwise
     */
    public boolean isEnabled() {
        return (Boolean) enabled.getValue();
    }

    /**
     * Loads a charts URL from the given LocationModel.
     * Constructs the URL using the location's properties and publishes it to the LiveData.
     *
     * The URL is constructed as: baseUrl/charts/v1/hourly/{locale}/{placeCode}/{systemUnit},
     * followed by "?onboarding=true" while the charts onboarding is pending.
     *
     * @param locationModel The LocationModel containing location details
     */
    public void loadUrl(LocationModel locationModel) {
        String locationId = locationModel.getPlaceCode();
        String appLocaleString = appLocale.getLocaleTag();
        // This segment is the unit's toString() value, not the "c"/"f" code used for location
        // URLs.
        String unitCode = locationModel.getNonNullPreferredSystemUnit().toString();

        // Check for pending charts onboarding
        String onboardingParam = "";
        // The pending flag is cleared before the URL is published, so only the first load after it
        // was set carries "?onboarding=true".
        if (hourlyChartsInteractor.isChartsFeatureOnboardingPending()) {
            hourlyChartsInteractor.markChartsFeatureOnboardingHandled();
            onboardingParam = "?onboarding=true";
        }

        // Example: base B, locale tag L, place code X and pending onboarding give
        // B/charts/v1/hourly/L/X/{unit}?onboarding=true. A null place code becomes the text
        // "null".
        String loadUrl = getBaseUrl() + "/charts/v1/hourly/" + appLocaleString + "/" + locationId + "/" + unitCode + onboardingParam;
        urlLiveData.postValue(loadUrl);
        refreshCharts();
    }

    /**
     * Opens the charts interface.
     *
     * Marks the charts as open and emits a show event.
     */
    public void open() {
        // The flag is set before the event is emitted, so isChartsOpen already reports the new
        // state.
        this.chartsOpen = true;
        this.showEvent.n(Unit.INSTANCE);
    }

    /**
     * Closes the charts interface.
     *
     * Marks the charts as closed and emits a hide event.
     */
    public void close() {
        this.chartsOpen = false;
        this.hideEvent.n(Unit.INSTANCE);
    }
}
