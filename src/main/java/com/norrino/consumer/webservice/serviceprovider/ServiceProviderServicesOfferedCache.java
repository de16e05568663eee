/*
 * Process-wide in-memory cache that maps a provider id to its list of services offered, reached
 * through one eagerly created instance. Lookups return null for ids never stored. A put replaces
 * the earlier list, and the map keeps the list reference it was given.
 */
package com.norrino.consumer.webservice.serviceprovider;

import com.norrino.consumer.entity.ServiceProviderServiceOffered;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceProviderServicesOfferedCache {

    private static ServiceProviderServicesOfferedCache ourInstance = new ServiceProviderServicesOfferedCache();
    private Map<Long, List<ServiceProviderServiceOffered>> cache = new HashMap<>();

    private ServiceProviderServicesOfferedCache() {
    }

    public List<ServiceProviderServiceOffered> getServicesOffered(long serviceProviderId) {
        return cache.get(serviceProviderId);
    }

    public void putServicesOffered(long serviceProviderId, List<ServiceProviderServiceOffered> services) {
        cache.put(serviceProviderId, services);
    }

    public static ServiceProviderServicesOfferedCache getInstance() {
        return ourInstance;
    }
}
