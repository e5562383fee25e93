/*
 * Reports the user's sign-in state as ad parameters by reading the "ApplicationUser" entry of the
 * account repository each time addConditionalData runs. Base data adds nothing, and both values
 * are written as the strings "true" or "false".
 */
package app.tracking2;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.UserAccount;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import app.account.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AccountStatusTracker extends AdParamsProvider {
    private final AccountRepository loginRepository;

    public AccountStatusTracker(AccountRepository loginRepository, PrivacyRule privacyRule) {
        Intrinsics.checkNotNullParameter(loginRepository, "loginRepository");
        Intrinsics.checkNotNullParameter(privacyRule, "privacyRule");
        super(privacyRule);
        this.loginRepository = loginRepository;
    }

    /**
     * True when no account is stored or when the stored account reports that it is not signed in,
     * so a missing entry counts as signed out.
     */
    private final boolean isNotSignedIn() {
        UserAccount account = (LoginRadiusAccount) this.loginRepository.get("ApplicationUser");
        return account == null || !account.isSignedIn();
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
        // AccountStatus negates isNotSignedIn, while AccountRegistered only checks that the key
        // exists, so a stored but signed-out account gives "false" and "true".
        packageData.put("AccountStatus", String.valueOf(!isNotSignedIn()));
        packageData.put("AccountRegistered", String.valueOf(this.loginRepository.containsKey("ApplicationUser")));
    }
}
