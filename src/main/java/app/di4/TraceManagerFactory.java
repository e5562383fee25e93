/*
 * Dagger factory for a TraceManager built by the static AppModule.provideNavigator, so it needs no
 * module instance. One shared factory sits in a nested holder class, created on the first
 * getInstance call; each get still calls provideNavigator again.
 */
package app.di4;

import app.followme.TraceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TraceManagerFactory implements Factory {
    public static TraceManagerFactory getInstance() {
        return TraceManagerFactory.InstanceHolder.getInstance();
    }

    public static TraceManager provide() {
        return (TraceManager)Preconditions.checkNotNullFromProvides(AppModule.provideNavigator());
    }

    @Override
    public TraceManager get() {
        return provide();
    }

    private static abstract class InstanceHolder {
        private static final TraceManagerFactory instance = new TraceManagerFactory();

        static TraceManagerFactory getInstance() {
            return instance;
        }
    }
}
