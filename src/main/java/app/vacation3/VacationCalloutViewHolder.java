/*
 * Card that shows a vacation callout banner for the current place and, when tapped, selects that
 * place's vacation. While resumed, it observes two LiveData streams on the VacationPresenter. A
 * location stream's observer shows or hides the banner. A URL stream's observer starts a web view
 * activity. Tapping the banner records a debounced click event and passes the vacation slug to the
 * presenter.
 */
package app.vacation3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.rensavel.WeatherEyeAndroid.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import analytics2.DebouncedEventTracker;
import app.cards.HasBounds;
import app.ui.system.TextUtilsKt;
import app.vacationui.VacationPresenter;
import app.weather.view.BaseWidget;
import app.weather.view.LocationCard;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class VacationCalloutViewHolder extends LocationCard implements HasBounds {
    private final ViewGroup parentView;
    private final LifecycleOwner lifecycleOwner;
    private final DebouncedEventTracker eventTracker;
    private final VacationPresenter vacationPresenter;
    private final String tag;
    private final View calloutView;
    /**
     * The observers are created lazily and then reused, so the exact instance registered in
     * onResume is the one removed in onPause; building a new one there would leave the old one
     * attached.
     */
    private final Lazy locationObserverLazy;
    private final Lazy urlObserverLazy;

    public VacationCalloutViewHolder(ViewGroup parent, LifecycleOwner lifecycleOwner, DebouncedEventTracker eventTracker, VacationPresenter vacationPresenter) {
        super();
        class LocationObserverProvider extends Lambda implements Function0 {
            LocationObserverProvider() {
                super(0);
            }

            @Override
            public final Observer invoke() {
                return new LocationStateObserver(VacationCalloutViewHolder.this);
            }
        }
        class UrlObserverProvider extends Lambda implements Function0 {
            UrlObserverProvider() {
                super(0);
            }

            @Override
            public final Observer invoke() {
                return new VacationUrlObserver(VacationCalloutViewHolder.this);
            }
        }
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        Intrinsics.checkNotNullParameter(vacationPresenter, "vacationPresenter");
        this.parentView = parent;
        this.lifecycleOwner = lifecycleOwner;
        this.eventTracker = eventTracker;
        this.vacationPresenter = vacationPresenter;
        this.tag = VacationCalloutViewHolder.class.getSimpleName();
        // The banner is inflated without being attached to parent, and the card exposes it through
        // getView.
        this.calloutView = TextUtilsKt.inflateView(R.layout.vacation_callout_banner, parent, false);
        this.locationObserverLazy = LazyKt.lazy( new LocationObserverProvider());
        this.urlObserverLazy = LazyKt.lazy( new UrlObserverProvider());
        // Starts hidden until a place with a non-empty slug arrives.
        BaseWidget.setVisible$default(this, false, null, 2, null);
    }

    private static final void onCalloutClicked(String displayName, VacationCalloutViewHolder this$0, String urlSlug, View view) {
        Intrinsics.checkNotNullParameter(displayName, "$displayName");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(urlSlug, "$urlSlug");
        // Splits the display name on ", " and, when there are at least two parts, tracks the first
        // and last. For example, "Paris, Ile-de-France, France" gives "topCallout | Paris,
        // France". A name with no comma skips tracking but still selects the slug.
        String[] parts = (String[]) ((Collection) StringsKt.split(displayName, new String[]{", "}, false, 0)).toArray(new String[0]);
        if (parts.length >= 2) {
            String trackedLabel = parts[0] + ", " + parts[parts.length - 1];
            DebouncedEventTracker eventTracker = this$0.eventTracker;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String label = String.format("topCallout | %s", Arrays.copyOf(new Object[]{trackedLabel}, 1));
            Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
            eventTracker.trackDebounced(label, "vacation", "clicks");
        }
        this$0.vacationPresenter.onVacationSelected(urlSlug);
    }

    /**
     * Lets VacationUrlObserver reach the parent view's Context so it can start an Activity.
     */
    public static final ViewGroup access$getParentView$p(VacationCalloutViewHolder $this) {
        return $this.parentView;
    }

    public static final void showCallout(VacationCalloutViewHolder holder, String location, String vacationSlug) {
        holder.bindCallout(location, vacationSlug);
    }

    private final Observer getLocationObserver() {
        return (Observer)locationObserverLazy.getValue();
    }

    private final Observer getUrlObserver() {
        return (Observer)urlObserverLazy.getValue();
    }

    /**
     * Shows the banner, measures it again with unspecified size, and replaces the click listener,
     * so each new place binds the listener to its own name and slug.
     */
    private final void bindCallout(String displayName, final String vacationSlug) {
        BaseWidget.setVisible$default(this, true, null, 2, null);
        getView().measure(0, 0);
        getView().invalidate();
        getView().setOnClickListener((view) -> {
            VacationCalloutViewHolder.onCalloutClicked(displayName, this, vacationSlug, view);
        });
    }

    @Override
    public Rect getBounds() {
        // Reports fixed bounds of zero width and height one, whatever the banner's real size is.
        return new Rect(0, 0, 0, 1);
    }

    @Override
    public View getView() {
        return calloutView;
    }

    /**
     * Arguments are checked for null but otherwise ignored; the card takes its data from the
     * presenter's LiveData instead.
     */
    @Override
    public void bindArgs(Context context,  Map args) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(args, "args");
    }

    @Override
    public void onResume() {
        // Observing with lifecycleOwner ties delivery to that owner's lifecycle, and LiveData
        // hands a newly registered active observer its current value if one has been set.
        vacationPresenter.getLocationLiveData().observe(lifecycleOwner, getLocationObserver());
        vacationPresenter.getUrlLiveData().observe(lifecycleOwner, getUrlObserver());
    }

    @Override
    public void onPause() {
        // Removes the same lazily created instances that onResume added, so they stop receiving
        // updates while the card is paused.
        vacationPresenter.getLocationLiveData().removeObserver(getLocationObserver());
        vacationPresenter.getUrlLiveData().removeObserver(getUrlObserver());
    }

    @Override
    public void onRefresh() {
    }
}
