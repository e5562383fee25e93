/*
 * Observes four LiveData streams of the CurrentWeatherViewModel while resumed and maps each one to
 * view updates. Observations show the weather container, the last-updated text and the share
 * button, while errors swap the container for an error message. Loading toggles the shimmer and
 * hides the observation group, and precipitation messages fill a clickable banner. Subclasses
 * supply renderObservation, and the anonymous observers reach the card's private helpers through
 * the static dispatch methods. Views are looked up on each update, and a step is skipped when the
 * view or the lookup is null.
 */
package app.weather.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.home.card.currentweather.viewmodel.ShareWeatherViewModel;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.weather.observation.model.ObservationViewModel;
import com.rensavel.android.features.weather.precipitation.model.PrecipitationMessageModel;
import com.rensavel.android.features.weather.share.view.ShareWeatherActivity;

import analytics3.SingleClickTracker;
import app.config4.ConfigResources;
import app.network3.ApiException;
import app.observation.CurrentWeatherViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Base card for the current weather observation: shows the observation with its error and
 * loading states, the precipitation banner and the share button.
 */
public abstract class ObservationCard extends LocationCard{
    private final Context context;
    private final CurrentWeatherViewModel presenter;
    /**
     * Source of the localized error strings used by showError.
     */
    private final ConfigResources resourceResolver;
    /**
     * Scope passed to every observe call in onResume.
     */
    private final LifecycleOwner lifecycleOwner;
    /**
     * Records the share-button click before the share screen opens.
     */
    private final SingleClickTracker clickTracker;

    /**
     * A new observation clears any earlier error state: the error message is hidden and the
     * weather container shown before rendering.
     */
    private final Observer observationObserver = new Observer(){

        @Override
        public void onChanged(Object o) {
            onObservation((ObservationViewModel) o);
        }

        public final void onObservation(ObservationViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            TextView errorMessage = null;
            View view = getView();
            if (view != null) {
                errorMessage = (TextView)view.findViewById(R.id.obs_error_message);
            }

            if (errorMessage != null) {
                // 8 is View.GONE and 0 is View.VISIBLE throughout this class.
                errorMessage.setVisibility(8);
            }

            ViewGroup weatherContainer = null;
            view = getView();
            if (view != null) {
                weatherContainer = (ViewGroup)view.findViewById(R.id.obs_weather_container);
            }

            if (weatherContainer != null) {
                weatherContainer.setVisibility(0);
            }

            renderObservation(viewModel);
            // The share listener is rebound on each observation, so it captures the latest view
            // model.
            dispatchLastUpdated(ObservationCard.this, viewModel);
            dispatchShareButton(ObservationCard.this, viewModel);
            dispatchObservationVisible(ObservationCard.this, true);
        }
    };

    private final Observer precipitationObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            onPrecipitation((PrecipitationMessageModel) o);
        }

        public final void onPrecipitation(PrecipitationMessageModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            ObservationCard.this.showPrecipitationBanner(viewModel);
        }
    };

    private final Observer errorObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            onError((Throwable)o);
        }

        // A null error restores the normal state, with the message hidden and the container shown;
        // a non-null error does the opposite. In both cases showError then sets the message text
        // and hides the shimmer.
        public final void onError(Throwable e) {
            TextView errorMessage = null;
            View view = getView();
            if (view != null) {
                errorMessage = (TextView)view.findViewById(R.id.obs_error_message);
            }

            if (errorMessage != null) {
                int visibility;
                if (e != null) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                errorMessage.setVisibility(visibility);
            }

            ViewGroup weatherContainer = null;
            view = getView();
            if (view != null) {
                weatherContainer = (ViewGroup)view.findViewById(R.id.obs_weather_container);
            }

            if (weatherContainer != null) {
                int visibility;
                if (e != null) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }

                weatherContainer.setVisibility(visibility);
            }

            // Reached for null too, so a cleared error still sets the generic error text on the
            // hidden message and stops the shimmer.
            dispatchError(ObservationCard.this, e);
        }
    };

    private final Observer loadingObserver = new Observer() {

        @Override
        public void onChanged(Object o) {
            onLoading((boolean)o);
        }
        // While loading, the shimmer is shown and the observation group hidden; when loading ends
        // the two flip.
        public final void onLoading(boolean it) {
            dispatchLoading(ObservationCard.this, it);
            dispatchObservationVisible(ObservationCard.this, !it);
        }
    };

    protected final Context getHostContext() {
        return this.context;
    }

    protected final CurrentWeatherViewModel getHostPresenter() {
        return this.presenter;
    }

    /**
     * Toggles the shimmer placeholder; showError calls it with false, so the shimmer is hidden
     * after every error update.
     */
    private final void setShimmerVisible(boolean visible) {
        ConstraintLayout shimmer = null;
        View view = this.getView();
        if (view != null) {
            shimmer = (ConstraintLayout)view.findViewById(R.id.shimmer_loader_container);
        }

        if (shimmer != null) {
            int visibility;
            if (visible) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            shimmer.setVisibility(visibility);
        }

    }

    private final void showError(Throwable e) {
        TextView errorMessage = null;
        View view = this.getView();
        if (view != null) {
            errorMessage = (TextView)view.findViewById(R.id.obs_error_message);
        }

        // An ApiException with status 404 gets its own message; any other status, a missing
        // status, or another exception type gets the generic one.
        if (e instanceof ApiException) {
            Integer statusCode = ((ApiException)e).getStatusCode();
            if (statusCode != null && statusCode == 404) {
                if (errorMessage != null) {
                    errorMessage.setText((CharSequence)this.resourceResolver.getStringResource(R.string.obs_404_message));
                }

                this.setShimmerVisible(false);
                return;
            }
        }

        if (errorMessage != null) {
            errorMessage.setText((CharSequence)this.resourceResolver.getStringResource(R.string.obs_error_message));
        }

        this.setShimmerVisible(false);
    }

    private final void showLastUpdated(ObservationViewModel viewModel) {
        TextView lastUpdated = null;
        View view = this.getView();
        if (view != null) {
            lastUpdated = (TextView)view.findViewById(R.id.obs_last_updated);
        }

        if (lastUpdated != null) {
            TextView textView = lastUpdated;
            // A null minute count hides the label entirely.
            Number lastUpdatedMinutes = viewModel.getLastUpdatedMinutes();
            int visibility;
            if (lastUpdatedMinutes != null) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            textView.setVisibility(visibility);
            if (lastUpdatedMinutes != null) {
                int mins = lastUpdatedMinutes.intValue();
                // The integer value picks the plural form and the original number is the format
                // argument; for 5 minutes the plurals resource is looked up with quantity 5 and
                // formatted with 5.
                String text = this.context.getResources().getQuantityString(R.plurals.obs_last_updated, mins, lastUpdatedMinutes);
                textView.setText((CharSequence)text);
            }
        }

    }

    /**
     * Banner clicks ask the presenter for a location update on the card's current payload; nothing
     * happens while no payload is bound.
     */
    private static final void onPrecipitationBannerClick(ObservationCard this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LocationModel payload = (LocationModel)this$0.getPayload();
        if(payload == null){
            return;
        }
        this$0.presenter.postLocationUpdate(payload);
    }

    private final void bindShareButton(ObservationViewModel viewModel) {
        View shareButton = null;
        View view = this.getView();
        if (view != null) {
            shareButton = view.findViewById(R.id.share_btn);
        }

        if (shareButton != null) {
            shareButton.setOnClickListener((clicked) -> {
                onShareClick(ObservationCard.this, viewModel, clicked);
            });
        }

    }

    /**
     * Without a payload nothing is tracked or launched. Otherwise the click is tracked, the
     * location and observation are wrapped in a ShareWeatherViewModel, and the share activity is
     * started from the clicked view's context.
     */
    private static final void onShareClick(ObservationCard this$0, ObservationViewModel $observationViewModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($observationViewModel, "$observationViewModel");
        LocationModel payload = (LocationModel)this$0.getPayload();
        if(payload == null){
            return;
        }
        this$0.clickTracker.trackClick("overviewShareCurrentObs", "share");
        ShareWeatherViewModel shareWeatherViewModel = new ShareWeatherViewModel(payload, $observationViewModel);
        ShareWeatherActivity.Companion companion = ShareWeatherActivity.Companion;
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        Intent intent = companion.createIntent(context, shareWeatherViewModel);
        it.getContext().startActivity(intent);
    }

    /**
     * Shows or hides the whole current observation group; both the observation and the loading
     * observers drive it.
     */
    private final void setObservationVisible(boolean visible) {
        Group container = null;
        View view = this.getView();
        if (view != null) {
            container = (Group)view.findViewById(R.id.current_weather_obs_container);
        }

        if (container != null) {
            int visibility;
            if (visible) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            container.setVisibility(visibility);
        }

    }

    /**
     * Only the layout is adjusted; context and args are checked for null but otherwise unused.
     */
    @Override
    public void bindArgs(Context context, Map args) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(args, "args");
        ViewGroup.LayoutParams lp = null;
        View view = this.getView();
        if (view != null) {
            lp = view.getLayoutParams();
        }

        // In a staggered grid the card spans all columns.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)lp).setFullSpan(true);
        }

    }

    /**
     * Subclasses draw the observation fields; called after the error state is cleared and before
     * the last-updated, share and visibility updates.
     */
    public abstract void renderObservation(ObservationViewModel viewModel);

    /**
     * Overridable; the banner card is shown only when getBanner is non-null, and its click
     * listener is replaced on each message.
     */
    public void showPrecipitationBanner(PrecipitationMessageModel precipitationMessageModel) {
        Intrinsics.checkNotNullParameter(precipitationMessageModel, "precipitationMessageModel");
        TextView message = null;
        View view = this.getView();
        if (view != null) {
            message = (TextView)view.findViewById(R.id.pss_bar_message);
        }

        if (message != null) {
            message.setText((CharSequence)precipitationMessageModel.getBanner());
        }

        view = this.getView();
        CardView banner;
        if (view != null) {
            banner = (CardView)view.findViewById(R.id.pss_bar);
        } else {
            banner = null;
        }

        if (banner != null) {
            banner.setVisibility(precipitationMessageModel.getBanner() != null ? 0 : 8);
            banner.setOnClickListener((clicked) -> {
                onPrecipitationBannerClick(ObservationCard.this, clicked);
            });
        }

    }

    /**
     * Refresh does nothing here; updates arrive through the observers registered in onResume.
     */
    @Override
    public void onRefresh(){}

    @Override
    public void onResume() {
        super.onResume();
        CurrentWeatherViewModel presenter = this.presenter;

        // The lifecycle owner scopes these observers, so updates are delivered only while it is at
        // least started.
        presenter.getConditionsTitle().observe(this.lifecycleOwner, this.observationObserver);
        presenter.getPrecipitationMessage().observe(this.lifecycleOwner, this.precipitationObserver);
        presenter.getObservationError().observe(this.lifecycleOwner, this.errorObserver);
        presenter.getLoading().observe(this.lifecycleOwner, this.loadingObserver);
    }

    @Override
    public void onPause() {
        CurrentWeatherViewModel presenter = this.presenter;
        // Detaches the observation and precipitation observers before the superclass pause.
        presenter.getConditionsTitle().removeObserver(this.observationObserver);
        presenter.getPrecipitationMessage().removeObserver(this.precipitationObserver);
        super.onPause();
    }

    /**
     * All five dependencies are required; the Intrinsics checks throw on null before any field is
     * assigned.
     */
    public ObservationCard(Context context, CurrentWeatherViewModel presenter, ConfigResources resourceOverrider, LifecycleOwner lifecycleOwner, SingleClickTracker clickEventNoCounter) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(resourceOverrider, "resourceOverrider");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
        this.context = context;
        this.presenter = presenter;
        this.resourceResolver = resourceOverrider;
        this.lifecycleOwner = lifecycleOwner;
        this.clickTracker = clickEventNoCounter;

    }

    /**
     * Static bridges used by the anonymous observers to reach the card's private view helpers.
     */
    public static final void dispatchLoading(ObservationCard $this, boolean it) {
        $this.setShimmerVisible(it);
    }

    public static final void dispatchError(ObservationCard $this, Throwable it) {
        $this.showError(it);
    }

    public static final void dispatchLastUpdated(ObservationCard $this, ObservationViewModel observationViewModel) {
        $this.showLastUpdated(observationViewModel);
    }

    public static final void dispatchShareButton(ObservationCard $this, ObservationViewModel viewModel) {
        $this.bindShareButton(viewModel);
    }

    public static final void dispatchObservationVisible(ObservationCard $this, boolean visible) {
        $this.setObservationVisible(visible);
    }
}
