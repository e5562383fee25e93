/*
 * Provides the event Flowable that AccountScreenModel.asFlowable returns for the given Qualifier,
 * after a not-null check.
 */
package app.signin;

import inject.Factory;
import inject.Preconditions;

import io.reactivex.Flowable;

import util.Qualifier;

public abstract class EventStreamFactory implements Factory {

    public static Flowable create(AccountScreenModel auth, Qualifier flowable) {
        return Preconditions.checkNotNullFromProvides(auth.asFlowable(flowable));
    }
}
