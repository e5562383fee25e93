/*
 * Handles a failed write by still answering the caller: the error is dropped and an empty
 * PrefixedParams carrying the provider's prefix is delivered, so a collector waiting on that
 * source can still finish.
 */
package ads.params;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ErrorCallback extends Lambda implements Function1 {
    final AdParamsCallback callback;
    final AdParamsProvider provider;

     ErrorCallback(AdParamsCallback callback, AdParamsProvider adParamsProvider) {
        super(1);
        this.callback = callback;
        this.provider = adParamsProvider;
    }

    /**
     * The prefix is read when the error arrives; a null callback makes the failure silent.
     */
    public final void invoke(Throwable th) {
        if (callback != null) {
            AdParamsCallback adParamsCallback = callback;
            String str = provider.prefix;
            adParamsCallback.onResult(str, new PrefixedParams(str));
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
