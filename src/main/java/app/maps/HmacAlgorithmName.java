/*
 * Zero-argument supplier of the MAC algorithm name, used to fill MapsRequestBuilder's lazy
 * HMAC_ALGORITHM on first access.
 */
package app.maps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HmacAlgorithmName extends Lambda implements Function0 {
    public static final HmacAlgorithmName INSTANCE = new HmacAlgorithmName();

    HmacAlgorithmName() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "HmacSHA256";
    }
}
