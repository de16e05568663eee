/*
 * Supplies InterviewManager objects to the Dagger graph: get() resolves a ManagerFactory from the
 * stored provider and delegates to ManagerModule.INSTANCE.providesInterviewManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesInterviewManagerFactory implements Factory<InterviewManager> {
    private final Provider<ManagerFactory> managerFactoryProvider;

    public ManagerModule_ProvidesInterviewManagerFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public InterviewManager get() {
        // No result is cached, so every call asks the provider again and returns whatever the
        // module builds from it.
        return providesInterviewManager(this.managerFactoryProvider.get());
    }

    public static ManagerModule_ProvidesInterviewManagerFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_ProvidesInterviewManagerFactory(managerFactory);
    }

    /**
     * Fails with NullPointerException when the module hands back null.
     */
    public static InterviewManager providesInterviewManager(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesInterviewManager(managerFactory));
    }
}
