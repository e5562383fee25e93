package tracking;

/** The app's tracking, held by the Application (getTrackingManager). */
public class TrackingManager {
}
