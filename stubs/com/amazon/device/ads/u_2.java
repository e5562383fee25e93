package com.amazon.device.ads;

/**
 * Stand-in for the shrunk name of Amazon APS's DTBAdRequest (the SDK is not served). The bidding service is not
 * rebuilt: u(callback), the load, answers every request at once with no fill.
 */
public final class u_2 {
    public void u(f_2 callback) {
        callback.b(new b_2("no fill"));
    }
}
