/*
 * Supplies the advertising ID in two forms. The first is a stream of full Info that substitutes
 * the stored UUP id when the privacy gate is available or the lookup fails. The second is a single
 * string that is empty whenever tracking is limited, the ID is missing or the lookup throws. The
 * string form asks the provider directly and ignores the privacy gate.
 */
package ads5;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import app.followme.LocationGate;
import app.settings4.UserSettingsHolder;

import java.io.IOException;

public final class AdvertisingIdRepository implements AdvertisingIdSource {
    private final AdvertisingIdProvider advertisingIdClientWrapper;
    private final LocationGate privacyManager;
    private final UserSettingsHolder userSettingRepository;

    // Uses the UUP id instead of the advertising ID while the privacy manager requires it
    private static AdvertisingIdClient.Info fetchInfoOrFallback(AdvertisingIdRepository repository)
            throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        // The substitute Info is built with limit-ad-tracking set to true.
        return repository.privacyManager.isAvailable()
                ? new AdvertisingIdClient.Info(repository.userSettingRepository.getUserSettings().getUupId(), true)
                : repository.advertisingIdClientWrapper.fetchAdvertisingInfo();
    }

    @Override
    public io.reactivex.Observable observeAdvertisingId() {
        // fromCallable defers the lookup to each subscription. onErrorReturn turns any failure,
        // including one from the privacy check, into the UUP fallback, so lookup failures never
        // reach subscribers as errors.
        return io.reactivex.Observable.fromCallable(() -> fetchInfoOrFallback(this)).onErrorReturn(it -> {
            // Also generate fallback info on error
            return new AdvertisingIdClient.Info(userSettingRepository.getUserSettings().getUupId(), true);
        });
    }

    @Override
    public io.reactivex.Single observeAdvertisingIdString() {
        return new io.reactivex.Single() {
            @Override
            protected void subscribeActual(io.reactivex.SingleObserver observer) {
                // Each subscription runs the lookup on the subscribing thread. Every exception
                // becomes an empty-string success, so this Single never signals an error from the
                // lookup.
                try {
                    AdvertisingIdClient.Info info = advertisingIdClientWrapper.fetchAdvertisingInfo();
                    String advertisingId = "";
                    if (!info.isLimitAdTrackingEnabled() && info.getId() != null)
                        advertisingId = info.getId() ;

                    observer.onSuccess(advertisingId);

                } catch (Exception ex) {
                    observer.onSuccess("");
                }
            }
        };
    }

    public AdvertisingIdRepository(LocationGate privacyManager,
                                   UserSettingsHolder userSettingRepository,
                                   AdvertisingIdProvider advertisingIdClientWrapper
    ) {
        this.privacyManager = privacyManager;
        this.userSettingRepository = userSettingRepository;
        this.advertisingIdClientWrapper = advertisingIdClientWrapper;
    }
}
