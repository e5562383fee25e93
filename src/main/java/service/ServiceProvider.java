/*
 * Gets the service from a ServiceLocator, passes it through e_2.f and casts the result to
 * ServiceContract.
 */
package service;

import dagger.internal.Factory;
import js.e_2;

import us.ServiceContract;

public abstract class ServiceProvider implements Factory {
    public static ServiceContract resolveService(ServiceLocator serviceLocator) {
        return (ServiceContract) e_2.f(serviceLocator.getService());
    }
}
