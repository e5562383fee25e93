/*
 * Routes social sign-in button taps to LoginRadius and produces a signing token from the injected
 * generator. Facebook and Google use the native login object, while LinkedIn and Twitter use the
 * web login object. Both id-based methods recognise the same four button ids.
 */
package login;

import android.app.Activity;

import com.loginradius.androidsdk.helper.LoginRadiusSDK;
import com.rensavel.WeatherEyeAndroid.R;

import app.network3.Resource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import qh.SottGenerator;

public final class LoginHelper {
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;
    private final SottGenerator sottGenerator;

    private final LoginRadiusSDK.NativeLogin nativeLogin;

    private final LoginRadiusSDK.WebLogin webLogin;

    /**
     * All three collaborators are required, and the null checks throw before any field is set.
     */
    public LoginHelper(SottGenerator sottGenerator2, LoginRadiusSDK.WebLogin webLogin2, LoginRadiusSDK.NativeLogin nativeLogin2) {
        Intrinsics.checkNotNullParameter(sottGenerator2, "sottGenerator");
        Intrinsics.checkNotNullParameter(webLogin2, "webLogin");
        Intrinsics.checkNotNullParameter(nativeLogin2, "nativeLogin");
        this.sottGenerator = sottGenerator2;
        this.webLogin = webLogin2;
        this.nativeLogin = nativeLogin2;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Maps a button view id to the provider's domain; for example, R.id.button_google gives
     * "google.com". Any other id, including zero, yields null, so callers must handle a missing
     * domain.
     */
    public final String getProviderDomain(int i) {
        if (i == R.id.button_facebook) {
            return "facebook.com";
        }
        if (i == R.id.button_google) {
            return "google.com";
        }
        if (i == R.id.button_linkedIn) {
            return "linkedin.com";
        }
        if (i == R.id.button_twitter) {
            return "twitter.com";
        }
        return null;
    }

    /**
     * Never throws: a successful generate call is wrapped as a success Resource carrying the token
     * string, and any Throwable it raises is captured as an error Resource instead.
     */
    public final Resource generateSott() {
        Resource resource;
        try {
            String sott = this.sottGenerator.generate("YOUR_LOGINRADIUS_API_KEY", "YOUR_LOGINRADIUS_API_SECRET", 30);
            resource = Resource.Companion.success$default(Resource.Companion, sott, null, 2, null);
        } catch (Throwable th) {
            resource = Resource.Companion.error$default(Resource.Companion, th, null, 2, null);
        }
        return resource;
    }

    /**
     * An id that matches none of the four buttons does nothing. Each provider passes a distinct
     * integer to its start call: Facebook 0, Google 1, Twitter 2, LinkedIn 3.
     */
    public final void startSocialLogin(int i, Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (i == R.id.button_facebook) {
            this.nativeLogin.startFacebookNativeLogin(activity, 0);
        } else if (i == R.id.button_google) {
            this.nativeLogin.startGoogleNativeLogin(activity, 1);
        } else if (i == R.id.button_linkedIn) {
            // The provider is stored on the shared web-login object, so it must be set before
            // startWebLogin is called.
            this.webLogin.setProvider("linkedin");
            this.webLogin.startWebLogin(activity, 3);
        } else if (i == R.id.button_twitter) {
            this.webLogin.setProvider("twitter");
            this.webLogin.startWebLogin(activity, 2);
        }
    }
}
