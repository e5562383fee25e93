/*
 * Provides the error Subscriber that AccountScreenModel.asErrorSubscriber returns for the given
 * Qualifier, passed through a not-null check before it is returned.
 */
package app.signin;

import inject.Factory;
import inject.Preconditions;

import org.reactivestreams.Subscriber;

import util.Qualifier;

public abstract class ModelFactory implements Factory {

    public static Subscriber create(AccountScreenModel auth, Qualifier errorSubscriber) {
        return Preconditions.checkNotNullFromProvides(auth.asErrorSubscriber(errorSubscriber));
    }
}
