/*
 * Supplies ServiceRequestInterviewRepository instances to Dagger; each request resolves the
 * ManagerFactory provider and asks ManagerModule.INSTANCE to build the repository from it, failing
 * on null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesServiceRequestInterviewRepositoryFactory implements Factory<ServiceRequestInterviewRepository> {
    /**
     * Resolved inside get(), never in the constructor, so building this factory creates no
     * ManagerFactory.
     */
    private final Provider<ManagerFactory> managerFactoryProvider;

    public ManagerModule_ProvidesServiceRequestInterviewRepositoryFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public ServiceRequestInterviewRepository get() {
        // Delegates to the static method so direct callers and Dagger share the same null check.
        return providesServiceRequestInterviewRepository(this.managerFactoryProvider.get());
    }

    public static ManagerModule_ProvidesServiceRequestInterviewRepositoryFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_ProvidesServiceRequestInterviewRepositoryFactory(managerFactory);
    }

    /**
     * NullPointerException is thrown if the module returns null.
     */
    public static ServiceRequestInterviewRepository providesServiceRequestInterviewRepository(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesServiceRequestInterviewRepository(managerFactory));
    }
}
