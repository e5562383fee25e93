/*
 * Kotlin-style one-argument function that EmailExtractor uses to test whether an email entry is
 * the primary one.
 */
package app.signin;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusEmail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class PrimaryEmailPredicate extends Lambda implements Function1 {
    public static final PrimaryEmailPredicate instance = new PrimaryEmailPredicate();

    PrimaryEmailPredicate() {
        super(1);
    }

    /**
     * Compares Type with "primary" ignoring case, so "Primary" and "PRIMARY" both match. A null
     * Type gives false, and a null entry fails the parameter check.
     */
    public final Boolean isPrimary(LoginRadiusEmail loginRadiusEmail) {
        Intrinsics.checkNotNullParameter(loginRadiusEmail, "it");
        return StringsKt.equals(loginRadiusEmail.Type, "primary", true);
    }

    @Override
    public Object invoke(Object o) {
        return isPrimary((LoginRadiusEmail) o);
    }
}
