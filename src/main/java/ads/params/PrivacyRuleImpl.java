/*
 * Allows privacy-sensitive params unless the request comes from the ads context while the location
 * gate is available.
 */
package ads.params;

import app.followme.LocationGate;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyRuleImpl implements PrivacyRule {
    private final LocationGate privacyManager;

    public PrivacyRuleImpl(LocationGate privacyManager) {
        Intrinsics.checkNotNullParameter(privacyManager, "privacyManager");
        this.privacyManager = privacyManager;
    }

    @Override
    public boolean shouldSend(boolean isRequestFromAds) {
        boolean isPrivacyEnabled;

        // Only an available gate combined with an ads request gives false; for example,
        // isRequestFromAds false always gives true.
        if (!privacyManager.isAvailable() || !privacyManager.isAvailable() || !isRequestFromAds) {
            isPrivacyEnabled = true;
        } else {
            isPrivacyEnabled = false;
        }

        return isPrivacyEnabled;
    }
}
