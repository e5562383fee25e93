package app.model;

/** Posted on the EventBus when the app comes to the foreground (AppForegroundTracker). */
public final class AppForegroundEvent {
}
