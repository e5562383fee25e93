/*
 * Static provider that asks a CnpTokenFactory for a SubscriptionTokenViewModel and returns what
 * e_2.f makes of it. It keeps no state. The class is abstract, so it has no instance of Dagger's
 * Factory of its own.
 */
package app.cnp3;

import com.google.firebase.installations.FirebaseInstallations;

import app.telemetry6.TelemetryReporter;

import cnp.subscription.SubscriptionTokenProvider;

import tokens.SubscriptionTokenViewModel;

import dagger.internal.Factory;
import js.e_2;

public abstract class CnpTokenProvider implements Factory {
    public static SubscriptionTokenViewModel provideToken(
        CnpTokenFactory factory,
        SubscriptionTokenProvider cnpTokenInteractor,
        TelemetryReporter telemetryReporter,
        FirebaseInstallations firebaseInstallations
    ) {
        return e_2.f(factory.create(cnpTokenInteractor, telemetryReporter, firebaseInstallations));
    }
}
