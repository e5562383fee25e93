package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for the shrunk name of Amazon APS's DTBAdResponse (the SDK is not served); e() is its targeting keys. */
public final class v_2 {
    public Map<String, List<String>> e() {
        return Collections.emptyMap();
    }
}
