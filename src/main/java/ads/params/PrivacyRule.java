package ads.params;

/**
 * A PrivacyRule evaluates if an ad param provider should provide
 * privacy-sensitive params.
 */
public interface PrivacyRule {
    /**
     * @param isRequestFromAds value from the privacy flag passed as an option
     *                         indicating if the request is made from the ads context
     * @return true if the requested params can be provided
     */
    boolean shouldSend(boolean isRequestFromAds);
}
