/*
 * Dagger factory for the failed-consent-attempts serializer. It keeps no fields, so a single
 * shared factory serves every caller.
 */
package app.consent;

import privacy.consent.FailedConsentAttemptsSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentTrackerFactory implements Factory {

    // Holds the shared factory instance, created on first access.
    private static abstract class ConsentTrackerHolder {
        private static final ConsentTrackerFactory instance = new ConsentTrackerFactory();

        static ConsentTrackerFactory getInstance() {
            return instance;
        }
    }

    public static ConsentTrackerFactory create() {
        return ConsentTrackerHolder.getInstance();
    }

    public static FailedConsentAttemptsSerializer provideConsentTracker() {
        return (FailedConsentAttemptsSerializer) Preconditions.checkNotNullFromProvides(ConsentModule.provideConsentTracker());
    }

    /**
     * Returns a new serializer on each call, since ConsentModule builds one each time.
     */
    @Override
    public FailedConsentAttemptsSerializer get() {
        return provideConsentTracker();
    }
}
