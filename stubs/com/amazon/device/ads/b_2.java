package com.amazon.device.ads;

/** Stand-in for the shrunk name of Amazon APS's AdError (the SDK is not served). */
public final class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
