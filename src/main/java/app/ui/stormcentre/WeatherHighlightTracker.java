package app.ui.stormcentre;

import app.analytics.WeatherEventLabel;

import analytics2.DebouncedEventTracker;

import com.rensavel.android.features.welletro.model.WeatherHighlightModel;

import kotlin.text.StringsKt;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeatherHighlightTracker {
    public static final Companion Companion = new Companion(null);
    private final DebouncedEventTracker eventTracker;

    /**
     * @param eventTracker destination of tracking data
     */
    public WeatherHighlightTracker(DebouncedEventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    /**
     * @param weatherHighlight the Weather Highlight being viewed
     * @param eventType inserted, capitalized, into the event name
     */
    public final void trackCalloutView(WeatherHighlightModel weatherHighlight, String eventType) {
        // For example, eventType "SEVERE" gives "calloutSevereView".
        String eventName = "callout" + normalizeEventType(eventType) + "View";
        // Views go through the debounced call. Clicks in trackCalloutClick use trackEvent, so
        // every click is sent.
        eventTracker.trackDebounced(eventName, WeatherEventLabel.INSTANCE.weatherHighlightLabel(weatherHighlight), "views");
    }

    /**
     * @param weatherHighlight the Weather Highlight being clicked
     * @param eventType inserted, capitalized, into the event name
     */
    public final void trackCalloutClick(WeatherHighlightModel weatherHighlight, String eventType) {
        String eventName = "callout" + normalizeEventType(eventType) + "Click";
        eventTracker.trackEvent(eventName, WeatherEventLabel.INSTANCE.weatherHighlightLabel(weatherHighlight), "clicks");
    }

    private String normalizeEventType(String eventType) {
        // A fixed locale keeps case mapping independent of the device locale. A null eventType
        // throws here.
        String eventTypeLC = eventType.toLowerCase(Locale.CANADA);
        return StringsKt.p(eventTypeLC, Locale.CANADA);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
