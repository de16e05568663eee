/*
 * Loads the list of services a provider offers, checking a process-wide cache keyed by provider id
 * before calling the server. A cache miss fetches the list through the Retrofit service and stores
 * it under that id before returning it. Later loaders for the same provider are then answered from
 * the cache.
 */
package com.norrino.consumer.webservice.serviceprovider;

import android.content.Context;

import com.norrino.consumer.entity.ServiceProviderServiceOffered;
import com.norrino.consumer.loader.AbstractRestEntityLoader;
import com.norrino.library.webservice.WebserviceFactory;

import java.util.List;

public class ServiceProviderServicesOfferedLoader extends AbstractRestEntityLoader<List<ServiceProviderServiceOffered>> {
    private final long serviceProviderId;

    public ServiceProviderServicesOfferedLoader(Context context, long serviceProviderId) {
        super(context);
        this.serviceProviderId = serviceProviderId;
    }

    @Override
    public List<ServiceProviderServiceOffered> runRestRequest() {
        List<ServiceProviderServiceOffered> cachedServicesOffered = ServiceProviderServicesOfferedCache.getInstance().getServicesOffered(serviceProviderId);
        if (cachedServicesOffered != null) {
            return cachedServicesOffered;
        } else {
            // Uses the two-argument factory call with no custom Gson converter, unlike the reviews
            // loader.
            ServiceProviderWebservice webservice = new WebserviceFactory<ServiceProviderWebservice>().createWebservice(getContext(), ServiceProviderWebservice.class);
            List<ServiceProviderServiceOffered> servicesOffered = webservice.getServicesOffered(serviceProviderId);
            // Caching the fetched list here lets later loaders for this provider skip the request.
            ServiceProviderServicesOfferedCache.getInstance().putServicesOffered(serviceProviderId, servicesOffered);
            return servicesOffered;
        }
    }
}
