/*
 * Builds the overview card that shows a month's average high, low and days of precipitation for
 * the card's location, and shows an error message in place of that data when one arrives. The
 * constructor inflates the layout, caches its views and subscribes to two LiveData streams of
 * HistoricalWeatherViewModel, both bound to the given lifecycle owner. onResume asks the view
 * model to load averages for the current LocationModel payload. The results come back through the
 * observers, which fill the text views or swap in the error via ErrorMessageObserver. A tap logs
 * analytics and, after a short delay, posts a detail event on the default EventBus.
 */
package historical2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.config4.ConfigResources;
import app.model.WeatherDetailEvent;
import app.text.IgnoreCaseMatcher;
import app.ui.system.TextUtilsKt;
import app.weather.historical.HistoricalWeatherViewModel;
import app.weather.view.LocationCard;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.weather.historical.model.MonthAveragesModel;
import com.rensavel.weathereyeandroid.unified.model.weatherdetail.WeatherDetailEventType;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Map;

import analytics2.FirebaseTracker;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import org.greenrobot.eventbus.EventBus;

public final class HistoricalAveragesCard extends LocationCard {

    public static final Companion Companion2 = new Companion(null);
    public static final int spacing = 8;

    /**
     * Set on the first onResume so that the view analytics fire once per card instance; loading is
     * not gated by it.
     */
    private boolean dataLoaded;
    private final HistoricalWeatherViewModel historicalPresenter;
    private final ConfigResources resourceOverrider;
    private final SingleClickTracker clickTracker;
    private final SingleViewTracker viewTracker;
    private final FirebaseTracker navigationTracker;
    private final View moduleView;
    private final TextView monthTitleView;
    private final TextView highView;
    private final TextView lowView;
    private final TextView precipView;
    private final CardView cardView;
    private final TextView errorMessageView;
    private final Lazy lazyErrorObserver;
    private final View.OnClickListener clickListener;

    public HistoricalAveragesCard(
            ViewGroup parent,
            LifecycleOwner lifecycleOwner,
            HistoricalWeatherViewModel historicalPresenter,
            final ConfigResources resourceOverrider,
            SingleClickTracker clickTracker,
            SingleViewTracker viewTracker,
            FirebaseTracker navigationTracker) {
        super();
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(historicalPresenter, "historicalPresenter");
        Intrinsics.checkNotNullParameter(resourceOverrider, "resourceOverrider");
        Intrinsics.checkNotNullParameter(clickTracker, "clickEventNoCounter");
        Intrinsics.checkNotNullParameter(viewTracker, "viewEventNoCounter");
        Intrinsics.checkNotNullParameter(navigationTracker, "navigationTracker");
        this.historicalPresenter = historicalPresenter;
        this.resourceOverrider = resourceOverrider;
        this.clickTracker = clickTracker;
        this.viewTracker = viewTracker;
        this.navigationTracker = navigationTracker;
        // getView() returns this field, so it must be assigned before the findViewById lookups
        // below.
        moduleView = TextUtilsKt.inflateView(R.layout.historical_averages_card, parent, false);
        monthTitleView = getView().findViewById(R.id.month_title);
        highView = getView().findViewById(R.id.historical_high);
        lowView = getView().findViewById(R.id.historical_low);
        precipView = getView().findViewById(R.id.historical_precip);
        cardView = getView().findViewById(R.id.historical_card);
        errorMessageView = getView().findViewById(R.id.historical_card_error_message);

        // Created on first access, which is the getErrorMessage observe call further down, and the
        // same instance is reused afterwards.
        this.lazyErrorObserver = LazyKt.lazy(() -> new ErrorMessageObserver(this));
        clickListener = v -> onCardClick(HistoricalAveragesCard.this, v);
        Function1<MonthAveragesModel, Unit> onMonthAverages = model -> {
            setMonthTitle(this, model.getMonthIndex());
            // Temperatures are rounded with roundToInt, so 12.5 shows as 13 and -2.5 as -2; days
            // of precipitation are shown as given.
            getHighView(this).setText(String.valueOf(MathKt.roundToInt(model.getTempMax())));
            getLowView(this).setText(String.valueOf(MathKt.roundToInt(model.getTempMin())));
            getPrecipView(this).setText(String.valueOf(model.getDaysOfPrecip()));
            return Unit.INSTANCE;
        };
        // Both observations are tied to lifecycleOwner, so updates reach the views only while that
        // owner is at least started, and they stop when it is destroyed.
        historicalPresenter.getMonthlyAverages().observe(lifecycleOwner, new FunctionObserver(onMonthAverages));
        historicalPresenter.getErrorMessage().observe(lifecycleOwner, getErrorObserver());

        getView().setOnClickListener(clickListener);
    }

    /**
     * These static accessors let ErrorMessageObserver and the lambdas in this class reach its
     * private fields.
     */
    public static final CardView getCardView(HistoricalAveragesCard card) {
        return card.cardView;
    }

    public static final TextView getPrecipView(HistoricalAveragesCard card) {
        return card.precipView;
    }

    public static final ConfigResources getResourceOverrider(HistoricalAveragesCard card) {
        return card.resourceOverrider;
    }

    public static final void setMonthTitle(HistoricalAveragesCard card, int monthNumber) {
        card.updateMonthTitle(monthNumber);
    }

    public static final TextView getHighView(HistoricalAveragesCard card) {
        return card.highView;
    }

    public static final TextView getLowView(HistoricalAveragesCard card) {
        return card.lowView;
    }

    public static final TextView getErrorMessageView(HistoricalAveragesCard card) {
        return card.errorMessageView;
    }

    /**
     * monthNumber is a zero-based index into the default locale's month names, where 0 is January,
     * and a value outside that array throws ArrayIndexOutOfBoundsException. The name is then
     * substituted into the historical_month_title format string.
     */
    private final void updateMonthTitle(int monthNumber) {
        String format = resourceOverrider.getStringResource(R.string.historical_month_title);
        String month = new DateFormatSymbols().getMonths()[monthNumber];
        // This branch runs only when ConfigResources reports a right-to-left locale; otherwise the
        // bare month name is used.
        if (resourceOverrider.isLocaleRtl()) {
            // Elided article before April, August and October
            month = (monthNumber == 3 || monthNumber == 7) || monthNumber == 9 ? "d'" + month : "de " + month;
        }
        TextView titleTextView = monthTitleView;
        String format2 = String.format(format, Arrays.copyOf(new Object[]{month}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        titleTextView.setText(format2);
    }

    private final Observer getErrorObserver() {
        return (Observer) lazyErrorObserver.getValue();
    }

    /**
     * Logs the click to both trackers first, then posts the event 100 ms later on the view's
     * message queue rather than sending it at once.
     */
    private static final void onCardClick(HistoricalAveragesCard this_, View view) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        this_.clickTracker.trackClick("overviewHistoricalModuleClick", "overview");
        this_.navigationTracker.trackCustomEvent("historicalModule");
        view.postDelayed(() -> postHistoricalEvent(this_), 100L);
    }

    private static final void postHistoricalEvent(HistoricalAveragesCard this_) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // The payload may be null, in which case the event is still posted, built with a null
        // search code. The remaining constructor arguments are fixed values.
        LocationModel location = (LocationModel) this_.getPayload();
        EventBus.getDefault().post(new WeatherDetailEvent(
                WeatherDetailEventType.WEATHER_DETAIL_EVENT_HISTORICAL,
                new IgnoreCaseMatcher(location != null ? location.getSearchCode() : null),
                true,
                0,
                null,
                24,
                null));
    }

    @Override
    public View getView() {
        return moduleView;
    }

    @Override
    public void onResume() {
        // Loading runs on every resume, so each return to the card requests averages again for
        // whatever location is the current payload.
        super.onResume();
        if (!dataLoaded) {
            viewTracker.trackView("overviewHistoricalModuleView", "overview");
            navigationTracker.trackViewEvent("historicalModule");
            dataLoaded = true;
        }
        saveSelectedLocation();
    }

    private final void saveSelectedLocation() {
        // No load is requested until a LocationModel payload is set.
        LocationModel locationModel = (LocationModel) getPayload();
        if (locationModel != null) {
            historicalPresenter.loadMonthlyAverages(locationModel);
        }
    }

    @Override
    public void bindArgs(Context context, Map args) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(args, "args");
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Has no members besides its constructors; the public one that takes DefaultConstructorMarker
     * delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
