/*
 * Contract for logging accepted consent and retrying failed consent logs.
 */
package app.privacy.gdpr;

import io.reactivex.Completable;

public interface ConsentActions
{
    Completable retryFailedConsents();

    Completable acceptConsent();
}
