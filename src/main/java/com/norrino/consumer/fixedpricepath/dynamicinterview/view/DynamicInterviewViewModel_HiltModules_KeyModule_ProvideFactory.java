/*
 * Factory<String> that returns DynamicInterviewViewModel's key string from KeyModule, using one
 * shared instance.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicInterviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static DynamicInterviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Every call returns the same holder instance, which works because the factory keeps no
        // state.
        return DynamicInterviewViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws at once if the module's method returns null.
        return Preconditions.checkNotNullFromProvides(DynamicInterviewViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final DynamicInterviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DynamicInterviewViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
