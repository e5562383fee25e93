/*
 * Provides the Subscriber that AccountScreenModel.asSubscriber returns for the given Qualifier,
 * after a not-null check.
 */
package app.signin;

import inject.Factory;
import inject.Preconditions;

import org.reactivestreams.Subscriber;

import util.Qualifier;

public abstract class ProfileComponentFactory implements Factory {

    public static Subscriber create(AccountScreenModel auth, Qualifier mainThread) {
        return Preconditions.checkNotNullFromProvides(auth.asSubscriber(mainThread));
    }
}
