package org.prebid.mobile;

/** Stand-in for the Prebid Mobile SDK's demand callback (the SDK is not served by the registry). */
public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
