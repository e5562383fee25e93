/*
 * Builds a SubscriptionTokenViewModel from a subscription token provider, a telemetry reporter and
 * a Firebase Installations instance. It first passes each argument to s_2.j under its parameter
 * name, then adds a fourth constructor argument taken from a1_2.b().
 */
package app.cnp3;

import com.google.firebase.installations.FirebaseInstallations;

import app.telemetry6.TelemetryReporter;

import cnp.subscription.SubscriptionTokenProvider;

import tokens.SubscriptionTokenViewModel;

import kx.a1_2;

import lu.s_2;

public final class CnpTokenFactory {
    public SubscriptionTokenViewModel create(
        SubscriptionTokenProvider cnpTokenInteractor,
        TelemetryReporter telemetryReporter,
        FirebaseInstallations firebaseInstallations) {
        s_2.j(cnpTokenInteractor, "cnpTokenInteractor");
        s_2.j(telemetryReporter, "telemetryReporter");
        s_2.j(firebaseInstallations, "firebaseInstallations");

        return new SubscriptionTokenViewModel(
            cnpTokenInteractor,
            telemetryReporter,
            firebaseInstallations,
            a1_2.b());
    }
}
