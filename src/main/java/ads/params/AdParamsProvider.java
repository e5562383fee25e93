package ads.params;

import io.reactivex.functions.Consumer;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class AdParamsProvider extends NamedAdParams {

    private final PrivacyRule privacyRule;

    /**
     * @param privacyRule decides if privacy-sensitive params may be included
     */
    public AdParamsProvider(PrivacyRule privacyRule) {
        Intrinsics.checkNotNullParameter(privacyRule, "privacyRule");
        this.privacyRule = privacyRule;
    }

    /**
     * Add ad-related parameters that are always included, regardless of
     * whether the "REQUEST_FROM_ADS" privacy flag is set.
     */
    public abstract void addBaseData(PrefixedParams packageData, Map options);

    /**
     * Add params that are only included when the privacy rule allows it
     * for the "REQUEST_FROM_ADS" flag of the options.
     */
    public abstract void addConditionalData(PrefixedParams packageData, Map options);

    /**
     * Writes a package of data to the callback asynchronously.
     */
    @Override
    public void write(final Map options, final AdParamsCallback callback) {
        Single<PrefixedParams> single = Single
                .fromCallable(() -> {

                    // Only the presence of the key matters, not its value. Null options count as
                    // not from ads.
                    boolean requestFromAds = (options != null)
                            && options.containsKey("REQUEST_FROM_ADS");

                    PrefixedParams packageData = new PrefixedParams(prefix);

                    // Add data to the package based on the privacy policy
                    if (privacyRule.shouldSend(requestFromAds)) {
                        addConditionalData(packageData, options);
                    }

                    addBaseData(packageData, options);

                    return packageData;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Results and errors both reach the callback on the Android main thread. An error yields
        // an empty package, never a failure.
        Function1 resultCallback = new ResultCallback(callback, this);
        Consumer onSuccess = result -> resultCallback.invoke(result);
        Function1 errorCallback = new ErrorCallback(callback, this);
        single.subscribe(onSuccess, error -> errorCallback.invoke(error));
    }
}
