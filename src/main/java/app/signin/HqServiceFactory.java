/*
 * Supplies the ServiceRegistry that PasswordRequest.createMapSource builds from the given map, and
 * Dagger's provides check fails if it returns null.
 */
package app.signin;

import java.util.Map;

import app.ui3.ServiceRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HqServiceFactory implements Factory<ServiceRegistry> {
    public static ServiceRegistry provideHqService(PasswordRequest targetClass, Map os) {
        return Preconditions.checkNotNullFromProvides(targetClass.createMapSource(os));
    }
}
