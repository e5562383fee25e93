/*
 * Each call returns whatever ServiceRegistry.create produces, typed as ServiceContract.
 */
package service;

import us.ServiceContract;

import vt.ServiceRegistry;

public class ServiceLocator {
    public ServiceContract getService() {
        return ServiceRegistry.create();
    }
}
