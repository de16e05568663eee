/*
 * Loads the review list for one service provider, using a process-wide cache before the network.
 * On a cache miss it builds the Retrofit service with a Gson converter, fetches the reviews and
 * stores them under the provider id. Later loaders for that id then return the stored list without
 * a request.
 */
package com.norrino.consumer.webservice.serviceprovider;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.ServiceProviderReviewList;
import com.norrino.consumer.loader.AbstractRestEntityLoader;
import com.norrino.library.webservice.WebserviceFactory;

import retrofit.converter.GsonConverter;

public class ServiceProviderReviewsLoader extends AbstractRestEntityLoader<ServiceProviderReviewList> {
    private final long serviceProviderId;

    public ServiceProviderReviewsLoader(Context context, long serviceProviderId) {
        super(context);
        this.serviceProviderId = serviceProviderId;
    }

    @Override
    public ServiceProviderReviewList runRestRequest() {
        // A non-null cached list is returned as is, with no network call and no converter setup.
        ServiceProviderReviewList cachedReviews = ServiceProviderReviewsCache.getInstance().getReviews(serviceProviderId);
        if (cachedReviews != null) {
            return cachedReviews;
        } else {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
            GsonConverter gsonConverter = new GsonConverter(gson);
            ServiceProviderWebservice webservice = new WebserviceFactory<ServiceProviderWebservice>().createWebservice(getContext(), ServiceProviderWebservice.class, 1, gsonConverter);
            ServiceProviderReviewList reviewsForSp = webservice.getReviewsForSp(serviceProviderId);
            // Stored before returning, so a second loader for the same provider id is served from
            // the cache.
            ServiceProviderReviewsCache.getInstance().putReviews(serviceProviderId, reviewsForSp);
            return reviewsForSp;
        }
    }
}
