/*
 * Declares two Dagger modules that put entries for CombinedResultsWebViewModel into maps keyed
 * lazily by its class. BindsModule contributes the injected view model as a ViewModel, and
 * KeyModule maps the same class key to the constant true.
 */
package com.norrino.consumer.submitpath.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CombinedResultsWebViewModel_HiltModules {
    private CombinedResultsWebViewModel_HiltModules(){
    }

    @dagger.Module
    public static abstract class BindsModule {
         private BindsModule(){
        }

        @Binds
        @IntoMap
        @LazyClassKey(CombinedResultsWebViewModel.class)
        public abstract ViewModel binds(CombinedResultsWebViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
         private KeyModule(){
        }

        @Provides
        @IntoMap
        @LazyClassKey(CombinedResultsWebViewModel.class)
        public static boolean provide(){
            // Constant value: every entry this module adds maps the class key to true.
            return true;
        }
    }
}
