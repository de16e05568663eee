/*
 * Provides the imported payments repository type to Dagger by resolving a ManagerFactory and
 * passing it to the matching method on ManagerModule.INSTANCE.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.payments.StripeRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_StripeRepositoryFactory implements Factory<StripeRepository> {
    /**
     * Deferred so the ManagerFactory is created only on demand.
     */
    private final Provider<ManagerFactory> managerFactoryProvider;

    public ManagerModule_StripeRepositoryFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public StripeRepository get() {
        // Nothing is cached; each call resolves the provider again.
        return stripeRepository(this.managerFactoryProvider.get());
    }

    public static ManagerModule_StripeRepositoryFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_StripeRepositoryFactory(managerFactory);
    }

    /**
     * Mirrors the module method's name; a null result from it throws NullPointerException.
     */
    public static StripeRepository stripeRepository(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.stripeRepository(managerFactory));
    }
}
