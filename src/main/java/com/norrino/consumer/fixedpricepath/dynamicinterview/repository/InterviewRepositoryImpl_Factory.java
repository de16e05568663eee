/*
 * Dagger Factory that builds an InterviewRepositoryImpl, asking its ServiceRequestSubmitWebservice
 * provider for a webservice each time get runs.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.repository;

import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewRepositoryImpl_Factory implements Factory<InterviewRepositoryImpl> {
    private final Provider<ServiceRequestSubmitWebservice> webServiceProvider;

    public InterviewRepositoryImpl_Factory(
            Provider<ServiceRequestSubmitWebservice> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public InterviewRepositoryImpl get() {
        // The provider is queried on every get, so whether repositories share a webservice depends
        // on that provider's scope.
        return newInstance(webServiceProvider.get());
    }

    public static InterviewRepositoryImpl_Factory create(
            Provider<ServiceRequestSubmitWebservice> webServiceProvider) {
        return new InterviewRepositoryImpl_Factory(webServiceProvider);
    }

    /**
     * Static path for a caller that already holds the webservice and needs no provider.
     */
    public static InterviewRepositoryImpl newInstance(ServiceRequestSubmitWebservice webService) {
        return new InterviewRepositoryImpl(webService);
    }
}
