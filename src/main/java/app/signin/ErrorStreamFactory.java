/*
 * Provides the Flowable that AccountScreenModel.asFlowableResults returns for the given Qualifier,
 * failing the not-null check if the model returns null.
 */
package app.signin;

import inject.Factory;
import inject.Preconditions;

import io.reactivex.Flowable;

import util.Qualifier;

public abstract class ErrorStreamFactory implements Factory {

    public static Flowable create(AccountScreenModel auth, Qualifier flowableResults) {
        return Preconditions.checkNotNullFromProvides(auth.asFlowableResults(flowableResults));
    }
}
