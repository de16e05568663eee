/*
 * Dagger modules for DynamicInterviewViewModel. A @Binds entry puts the view model into a
 * string-keyed ViewModel map, and a @Provides entry adds the matching key to a string set.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DynamicInterviewViewModel_HiltModules {
    private DynamicInterviewViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * This key string matches KeyModule.provide exactly, so the two must change together.
         */
        @Binds
        @IntoMap
        @StringKey("com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewViewModel")
        public abstract ViewModel binds(DynamicInterviewViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Because the method is static, Dagger needs no module instance, which fits the private
         * constructor.
         */
        @Provides
        @IntoSet
        public static String provide() {
            return "com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewViewModel";
        }
    }
}
