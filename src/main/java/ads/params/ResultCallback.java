/*
 * Adapts a successful write to AdParamsCallback by passing the PrefixedParams result on with the
 * provider's current prefix as the key, which the collector relies on to find the matching group.
 */
package ads.params;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ResultCallback extends Lambda implements Function1 {
    final AdParamsCallback callback;
    final AdParamsProvider provider;

     ResultCallback(AdParamsCallback callback, AdParamsProvider adParamsProvider) {
        super(1);
        this.callback = callback;
        this.provider = adParamsProvider;
    }

    /**
     * A null callback drops the result without error.
     */
    public final void handleResult(PrefixedParams paramSource) {
        if (callback != null) {
            callback.onResult(provider.prefix, paramSource);
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleResult((PrefixedParams) obj);
        return Unit.INSTANCE;
    }
}
