/*
 * Registers OidcNavigationViewModel with the view model multibindings: BindsModule puts the view
 * model into a String-keyed map of ViewModel, and KeyModule adds the same class-name string to a
 * set of keys. The two strings must stay identical, or the key set and the map fall out of step.
 */
package com.norrino.consumer.authentication.oidc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OidcNavigationViewModel_HiltModules {
  private OidcNavigationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.authentication.oidc.OidcNavigationViewModel")
    public abstract ViewModel binds(OidcNavigationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.authentication.oidc.OidcNavigationViewModel";
    }
  }
}
