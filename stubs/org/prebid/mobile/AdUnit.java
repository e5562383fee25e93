package org.prebid.mobile;

import java.util.Map;

/**
 * Stand-in for the Prebid Mobile SDK's ad unit (the SDK is not served by the registry). Header bidding is an ad
 * service that is not rebuilt: every demand request answers at once with no bids and adds no targeting keys.
 */
public abstract class AdUnit {
    public void fetchDemand(Map<String, String> targeting, OnCompleteListener listener) {
        listener.onComplete(ResultCode.NO_BIDS);
    }
}
