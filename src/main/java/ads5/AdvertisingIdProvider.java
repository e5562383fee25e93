/*
 * Abstraction over the Play services advertising ID lookup, so that AdvertisingIdRepository can
 * take any source.
 */
package ads5;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public interface AdvertisingIdProvider {
    /**
     * The Play services checked exceptions are passed through to callers.
     */
    AdvertisingIdClient.Info fetchAdvertisingInfo() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException;
}
