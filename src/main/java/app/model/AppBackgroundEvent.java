package app.model;

/** Posted on the EventBus when the app goes to the background (AppForegroundTracker). */
public final class AppBackgroundEvent {
}
