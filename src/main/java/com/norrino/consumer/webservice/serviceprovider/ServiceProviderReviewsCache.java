/*
 * Process-wide in-memory cache for two kinds of review lists, reached through a single eagerly
 * created instance. Standard reviews are keyed by provider id alone, and the second map is keyed
 * by provider id and zip code joined with a space. No method removes entries, and a put overwrites
 * any earlier value for the same key.
 */
package com.norrino.consumer.webservice.serviceprovider;

import com.norrino.consumer.entity.NHFReviewsList;
import com.norrino.consumer.entity.ServiceProviderReviewList;

import java.util.HashMap;
import java.util.Map;

public class ServiceProviderReviewsCache {

    private static ServiceProviderReviewsCache ourInstance = new ServiceProviderReviewsCache();
    private Map<Long, ServiceProviderReviewList> cache = new HashMap<>();
    private Map<String, NHFReviewsList> nbfCache = new HashMap<>();

    private ServiceProviderReviewsCache() {
    }

    public ServiceProviderReviewList getReviews(long serviceProviderId) {
        // Returns null when nothing was stored for this id.
        return cache.get(serviceProviderId);
    }

    public NHFReviewsList getNBFReviews(long serviceProviderId, String zipCode) {
        // For example, provider 42 and zip "12345" give "42 12345", and a null zip gives "42
        // null"; this must match the key built in putNBFReviews.
        String key = String.valueOf(serviceProviderId) + " " + zipCode;
        return nbfCache.get(key);
    }

    public void putReviews(long serviceProviderId, ServiceProviderReviewList services) {
        cache.put(serviceProviderId, services);
    }

    public void putNBFReviews(long serviceProviderId, String zipCode, NHFReviewsList services) {
        String key = String.valueOf(serviceProviderId) + " " + zipCode;
        nbfCache.put(key, services);
    }

    public static ServiceProviderReviewsCache getInstance() {
        return ourInstance;
    }
}
