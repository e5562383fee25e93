/*
 * Supplies the Disposable returned by SocialSignInHelper.subscribeWithHandlers, which receives the
 * source Flowable, a success consumer, an error consumer and a transformer. A null result fails
 * Dagger's provides check.
 */
package app.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BrokerServiceFactory implements Factory<Disposable> {
    public static Disposable provideBrokerService(Flowable target, Consumer consumer, Consumer errorHandler, FlowableTransformer transforms) {
        return Preconditions.checkNotNullFromProvides(SocialSignInHelper.subscribeWithHandlers(target, consumer, errorHandler, transforms));
    }

}
