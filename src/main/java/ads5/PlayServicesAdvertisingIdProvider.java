/*
 * Performs the Play services advertising ID lookup with the stored Context.
 */
package ads5;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class PlayServicesAdvertisingIdProvider implements AdvertisingIdProvider {
    private final Context context;

    @Override
    public AdvertisingIdClient.Info fetchAdvertisingInfo() throws GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException, IOException {
        // This is a blocking call that the SDK rejects on the main thread. That failure and the
        // declared checked exceptions go to the caller, and AdvertisingIdRepository turns them
        // into fallbacks.
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return info;
    }

    public PlayServicesAdvertisingIdProvider(Context context) {
        this.context = context;
    }
}
