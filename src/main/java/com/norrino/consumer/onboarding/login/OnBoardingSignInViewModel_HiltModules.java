/*
 * Registers OnBoardingSignInViewModel with Hilt in two halves. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule puts the view model into a ViewModel map
 * under that same name.
 */
package com.norrino.consumer.onboarding.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingSignInViewModel_HiltModules {
  private OnBoardingSignInViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds below, or the name in the set has no matching map
      // entry.
      return "com.norrino.consumer.onboarding.login.OnBoardingSignInViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.onboarding.login.OnBoardingSignInViewModel")
    public abstract ViewModel binds(OnBoardingSignInViewModel vm);
  }
}
