package org.prebid.mobile;

/** Stand-in for the Prebid Mobile SDK's demand result codes (the SDK is not served by the registry). */
public enum ResultCode {
    SUCCESS,
    NO_BIDS
}
