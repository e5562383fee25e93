package privacy.consent;

/**
 * Logs consent.
 */
public interface ConsentLogger {

    /**
     * Log the user's consent.
     * @param userAction How the user gave the consent.
     * @param utcTimestamp The time the consent was given, in UTC.
     * @return The logging request; errors if the consent can't be logged.
     */
    io.reactivex.Completable logConsent(String userAction, String utcTimestamp);

}
