package app.conversion2;

import io.reactivex.Observable;

/**
 * App conversion events sent on launch: the first open after install, and the start of each later
 * session (AdTrackingTracker picks one per launch).
 */
public interface ConversionEvents {
    Observable trackFirstOpen();

    Observable trackSessionStart();
}
