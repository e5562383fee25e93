package ongoing;

import session.SessionController;
import datahub.CurrentLocationHolder;

/** Registered as the "OnGoingNotification" data provider: the ongoing notification reads the session and the current location through it. */
public class OngoingNotificationController {
    private final SessionController sessionController;
    private final CurrentLocationHolder currentLocationHolder;

    public OngoingNotificationController(SessionController sessionController, CurrentLocationHolder currentLocationHolder) {
        this.sessionController = sessionController;
        this.currentLocationHolder = currentLocationHolder;
    }
}
