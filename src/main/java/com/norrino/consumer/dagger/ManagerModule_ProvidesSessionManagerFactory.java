/*
 * Hands SessionManager objects to the graph by passing the ManagerFactory from its provider to
 * ManagerModule.INSTANCE and rejecting a null result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
    private final Provider<ManagerFactory> managerFactoryProvider;

    public ManagerModule_ProvidesSessionManagerFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public SessionManager get() {
        // The provider is read once per call and no SessionManager is cached here.
        return providesSessionManager(this.managerFactoryProvider.get());
    }

    /**
     * Adds nothing beyond the constructor.
     */
    public static ManagerModule_ProvidesSessionManagerFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_ProvidesSessionManagerFactory(managerFactory);
    }

    /**
     * Usable with an existing ManagerFactory; a null module result throws NullPointerException.
     */
    public static SessionManager providesSessionManager(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesSessionManager(managerFactory));
    }
}
