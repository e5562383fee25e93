/*
 * Immutable value holder for an optional marketing opt-in flag, with equality based on that flag.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileExtrasRequestData {
    /**
     * Nullable; null, true and false are three distinct states for equals and hashCode.
     */
    private final Boolean marketingOptIn;

    public UpdateProfileExtrasRequestData(Boolean value) {
        marketingOptIn = value;
    }

    public final Boolean getMarketingOptIn() {
        return marketingOptIn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == ((Object) other)) {
            return true;
        }

        if (!(other instanceof UpdateProfileExtrasRequestData)) {
            return false;
        }

        // areEqual treats two nulls as equal, so two instances without a flag compare equal.
        if (!Intrinsics.areEqual(
                this.marketingOptIn, 
                ((UpdateProfileExtrasRequestData) other).marketingOptIn)) {

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Boolean marketingOptIn = this.marketingOptIn;

        // A null flag hashes to 0, which keeps hashCode consistent with equals for the null case.
        int result = 0;

        if (marketingOptIn != null) {
            result = marketingOptIn.hashCode();
        }

        return result;
    }

    @Override
    public String toString() {
        Boolean marketingOptIn = this.marketingOptIn;

        return "UpdateProfileExtrasRequestData(marketingOptIn="+marketingOptIn+")";
    }
}
