/*
 * Groups two Dagger modules that register WebWrapUrlOverridesViewModel under the same lazy class
 * key. BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps the same
 * key to true. Private constructors keep the outer class and both modules from being instantiated.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebWrapUrlOverridesViewModel_HiltModules {
  private WebWrapUrlOverridesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WebWrapUrlOverridesViewModel.class)
    public abstract ViewModel binds(WebWrapUrlOverridesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WebWrapUrlOverridesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
