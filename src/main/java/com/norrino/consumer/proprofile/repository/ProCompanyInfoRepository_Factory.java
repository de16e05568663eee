/*
 * Supplies ProCompanyInfoRepository to Dagger's object graph. A factory is built through one of
 * the two create overloads or the constructor with seven providers, and each later get() call
 * pulls a value from every provider and hands them to the static newInstance. newInstance does not
 * construct the repository itself; it defers to ProCompanyInfoRepositoryImpl.Companion.getInstance
 * with the NorriNoApplication instance, so what a caller receives is decided there, not by this
 * factory. The class keeps no state beyond its final provider fields, so one factory can serve any
 * number of get() calls.
 */
package com.norrino.consumer.proprofile.repository;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.NorriNoApplication;
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.proprofile.manager.ProProfileManager;
import com.norrino.consumer.webservice.prepriced.PrePricedWebservice;
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so a component can hold it as the source of ProCompanyInfoRepository
 * values.
 */
public final class ProCompanyInfoRepository_Factory implements Factory<ProCompanyInfoRepository> {
    /**
     * Each provider field is final and read only in get(), so dependencies are resolved at request
     * time rather than when the factory is built.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<ServiceProviderWebservice> proApiProvider;
    private final Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;
    private final Provider<ProProfileManager> proProfileManagerProvider;
    private final Provider<PrePricedWebservice> prePricedApiProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Parameters follow newInstance's argument order rather than the field declaration order;
     * get() and both create overloads use that same order.
     */
    public ProCompanyInfoRepository_Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<ProProfileManager> proProfileManagerProvider, Provider<ServiceProviderWebservice> proApiProvider, Provider<PrePricedWebservice> prePricedApiProvider, Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.proProfileManagerProvider = proProfileManagerProvider;
        this.proApiProvider = proApiProvider;
        this.prePricedApiProvider = prePricedApiProvider;
        this.proMessagingEligibilityRepositoryProvider = proMessagingEligibilityRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ProCompanyInfoRepository get() {
        // Calls get() on all seven providers, left to right in newInstance's parameter order, on
        // every request; an exception from any provider propagates before newInstance runs.
        return newInstance(this.authenticationRepositoryProvider.get(), this.proProfileManagerProvider.get(), this.proApiProvider.get(), this.prePricedApiProvider.get(), this.proMessagingEligibilityRepositoryProvider.get(), this.schedulerProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * Adapts plain javax.inject providers by wrapping each with Providers.asDaggerProvider, so the
     * stored fields hold dagger.internal.Provider values whichever overload was used.
     */
    public static ProCompanyInfoRepository_Factory create(javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider, javax.inject.Provider<ProProfileManager> proProfileManagerProvider, javax.inject.Provider<ServiceProviderWebservice> proApiProvider, javax.inject.Provider<PrePricedWebservice> prePricedApiProvider, javax.inject.Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
        return new ProCompanyInfoRepository_Factory(Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(proProfileManagerProvider), Providers.asDaggerProvider(proApiProvider), Providers.asDaggerProvider(prePricedApiProvider), Providers.asDaggerProvider(proMessagingEligibilityRepositoryProvider), Providers.asDaggerProvider(schedulerProvider), Providers.asDaggerProvider(dispatcherProvider));
    }

    /**
     * Takes Dagger providers as they are; since dagger.internal.Provider extends
     * javax.inject.Provider, Java overload resolution picks this version when every argument is
     * already a Dagger provider, skipping the wrapping.
     */
    public static ProCompanyInfoRepository_Factory create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<ProProfileManager> proProfileManagerProvider, Provider<ServiceProviderWebservice> proApiProvider, Provider<PrePricedWebservice> prePricedApiProvider, Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new ProCompanyInfoRepository_Factory(authenticationRepositoryProvider, proProfileManagerProvider, proApiProvider, prePricedApiProvider, proMessagingEligibilityRepositoryProvider, schedulerProvider, dispatcherProvider);
    }

    /**
     * Gives the app's shared ProCompanyInfoRepositoryImpl, which makes its webservices from the
     * application context and keeps its default schedulers.
     */
    public static ProCompanyInfoRepository newInstance(AuthenticationRepository authenticationRepository, ProProfileManager proProfileManager, ServiceProviderWebservice proApi, PrePricedWebservice prePricedApi, ProMessagingEligibilityRepository proMessagingEligibilityRepository, SchedulerProvider schedulerProvider, DispatcherProvider dispatcherProvider) {
        return ProCompanyInfoRepositoryImpl.Companion.getInstance(NorriNoApplication.getInstance(), authenticationRepository, proProfileManager, proMessagingEligibilityRepository);
    }
}
