/*
 * Fills a LoginRadius SDK Initialize object with an API key and with a site name, reset-password
 * URL and verification URL read from string resources through the held Context. Nothing is set
 * until configure is called, and each call sets all four values again.
 */
package app.auth;

import android.content.Context;

import com.loginradius.androidsdk.helper.LoginRadiusSDK;
import com.rensavel.WeatherEyeAndroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRadiusConfigurer {
    private final Context context;
    private final LoginRadiusSDK.Initialize loginRadiusInitialize;

    public LoginRadiusConfigurer(Context context, LoginRadiusSDK.Initialize loginRadiusInitialize) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loginRadiusInitialize, "loginRadiusInitialize");
        this.context = context;
        this.loginRadiusInitialize = loginRadiusInitialize;
    }

    /**
     * The three resource strings are looked up on every call, so they reflect the Context's
     * resources at that moment.
     */
    public final void configure() {
        this.loginRadiusInitialize.setApiKey("YOUR_LOGINRADIUS_API_KEY");
        this.loginRadiusInitialize.setSiteName(this.context.getString(R.string.login_radius_site_name));
        this.loginRadiusInitialize.setResetPasswordUrl(this.context.getString(R.string.reset_password_url));
        this.loginRadiusInitialize.setVerificationUrl(this.context.getString(R.string.verification_url));
    }
}
