package privacy.consent;

import com.rensavel.android.features.privacy.model.FailedConsentAttempt;

/**
 * Stores failed consent attempts.
 */
public interface FailedConsentStore {
    /**
     * Delete all attempts with the given timestamp.
     * @param utcTimestamp Timestamp of the attempts to delete.
     * @return Emits the remaining attempts.
     */
    io.reactivex.Observable removeAttemptsByTimestamp(String utcTimestamp);

    /**
     * Add an attempt to the stored set.
     * @param failedConsentAttempt To be added as an attempt
     * @return Emits the stored attempts, including the one added.
     */
    io.reactivex.Observable addAttempt(FailedConsentAttempt failedConsentAttempt);

    /**
     * Observe the failed consent attempts set.
     * @return Emits each stored failed consent attempt.
     */
    io.reactivex.Observable getAttempts();
}
