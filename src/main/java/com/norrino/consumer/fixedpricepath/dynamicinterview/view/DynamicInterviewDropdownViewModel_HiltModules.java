/*
 * Dagger modules that register DynamicInterviewDropdownViewModel with Hilt. One module binds the
 * instance into a ViewModel map, and the other adds the same class-name string to a set of keys.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DynamicInterviewDropdownViewModel_HiltModules {
    private DynamicInterviewDropdownViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The map key must match the string KeyModule adds to the set, so renaming or moving the
         * class means changing both.
         */
        @Binds
        @IntoMap
        @StringKey("com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownViewModel")
        public abstract ViewModel binds(DynamicInterviewDropdownViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownViewModel";
        }
    }
}
