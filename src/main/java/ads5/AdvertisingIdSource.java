package ads5;

/**
 * Both lookups substitute a fallback value instead of emitting the lookup error.
 */
public interface AdvertisingIdSource {
    /**
     * Emits the Google Advertising ID info, or info built from the UUP id when privacy rules apply or the lookup fails.
     */
    io.reactivex.Observable observeAdvertisingId();

    /**
     * Emits current Google Advertising ID as a String (empty if limited / unavailable).
     */
    io.reactivex.Single observeAdvertisingIdString();
 }
