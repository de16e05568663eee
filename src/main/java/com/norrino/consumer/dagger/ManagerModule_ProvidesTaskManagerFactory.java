/*
 * Creates TaskManager instances for Dagger by resolving a ManagerFactory and passing it to
 * ManagerModule.INSTANCE.providesTaskManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.task.TaskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesTaskManagerFactory implements Factory<TaskManager> {
    /**
     * Provider kept so the ManagerFactory is only fetched when get() runs.
     */
    private final Provider<ManagerFactory> managerFactoryProvider;

    public ManagerModule_ProvidesTaskManagerFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public TaskManager get() {
        // Each call goes through the static method; results are not stored, so reuse depends on
        // the module and provider.
        return providesTaskManager(this.managerFactoryProvider.get());
    }

    public static ManagerModule_ProvidesTaskManagerFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_ProvidesTaskManagerFactory(managerFactory);
    }

    /**
     * A null return from the module throws NullPointerException.
     */
    public static TaskManager providesTaskManager(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesTaskManager(managerFactory));
    }
}
