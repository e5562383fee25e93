package com.amazon.device.ads;

/** Stand-in for the shrunk name of Amazon APS's DTBAdCallback (the SDK is not served): a success or a failure. */
public interface f_2 {
    void a(v_2 response);

    void b(b_2 error);
}
