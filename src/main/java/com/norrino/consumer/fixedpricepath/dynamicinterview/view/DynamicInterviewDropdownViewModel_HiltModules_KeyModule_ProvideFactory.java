/*
 * Factory<String> that supplies the key string from
 * DynamicInterviewDropdownViewModel_HiltModules.KeyModule, handing out one lazily created shared
 * instance.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicInterviewDropdownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static DynamicInterviewDropdownViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // The holder class is loaded only on the first create call, which gives a single instance
        // without explicit locking.
        return DynamicInterviewDropdownViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the module's method returns null, because a @Provides
        // result here must not be null.
        return Preconditions.checkNotNullFromProvides(DynamicInterviewDropdownViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final DynamicInterviewDropdownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DynamicInterviewDropdownViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
