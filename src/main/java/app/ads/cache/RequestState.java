/*
 * Holds a LicenseTier, an ad unit id and a load timestamp, all fixed at construction; only the
 * tier, named callback, is readable.
 */
package app.ads.cache;

import app.license.LicenseTier;

public final class RequestState {
    private final String adUnitId;
    public final LicenseTier callback;
    private final long loadedAt;

    public RequestState(LicenseTier callback, String adUnitId, long loadedAt) {
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.loadedAt = loadedAt;
    }
}
