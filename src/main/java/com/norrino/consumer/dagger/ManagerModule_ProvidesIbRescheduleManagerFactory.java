/*
 * Builds IbRescheduleManager instances for Dagger by handing a ManagerFactory, pulled from its
 * provider at each get() call, to ManagerModule.INSTANCE and rejecting a null result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.reschedule.manager.IbRescheduleManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesIbRescheduleManagerFactory implements Factory<IbRescheduleManager> {
    /**
     * Held rather than resolved here, so the ManagerFactory is obtained lazily on each get().
     */
    private final Provider<ManagerFactory> managerFactoryProvider;

    public ManagerModule_ProvidesIbRescheduleManagerFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public IbRescheduleManager get() {
        return providesIbRescheduleManager(this.managerFactoryProvider.get());
    }

    public static ManagerModule_ProvidesIbRescheduleManagerFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_ProvidesIbRescheduleManagerFactory(managerFactory);
    }

    /**
     * Static path usable without a factory instance; checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static IbRescheduleManager providesIbRescheduleManager(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesIbRescheduleManager(managerFactory));
    }
}
