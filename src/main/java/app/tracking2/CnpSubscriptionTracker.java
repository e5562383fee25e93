/*
 * Copies notification tracking details from CnpTrackingRepository into ad parameters: the
 * notification types as returned, and the subscription count as text. Only addConditionalData
 * writes anything; addBaseData just checks its argument.
 */
package app.tracking2;

import app.cnp2.CnpTrackingRepository;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CnpSubscriptionTracker extends AdParamsProvider {
    private final CnpTrackingRepository cnpTrackingRepository;

    public CnpSubscriptionTracker(CnpTrackingRepository cnpTrackingRepository, PrivacyRule privacyRule) {
        Intrinsics.checkNotNullParameter(cnpTrackingRepository, "cnpTrackingRepository");
        Intrinsics.checkNotNullParameter(privacyRule, "privacyRule");
        super(privacyRule);
        this.cnpTrackingRepository = cnpTrackingRepository;
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
        packageData.put("NotificationTypes", this.cnpTrackingRepository.getNotificationTypes());
        // The count is nullable. When it is null, PSASubscriptions is still put, with a null
        // value; otherwise a count of 3 becomes "3".
        String str = null;
        Integer subscriptionCount = this.cnpTrackingRepository.getSubscriptionCount();
        if (subscriptionCount != null) {
            str = subscriptionCount.toString();
        }
        packageData.put("PSASubscriptions", str);
    }
}
