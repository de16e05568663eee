/*
 * Registers OnboardingV2CreateAccountViewModel with Hilt in two halves. KeyModule adds the class's
 * fully qualified name to a string set, and BindsModule maps that same name to the view model in a
 * ViewModel map.
 */
package com.norrino.consumer.onboarding.v2.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingV2CreateAccountViewModel_HiltModules {
  private OnboardingV2CreateAccountViewModel_HiltModules() {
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
      return "com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel")
    public abstract ViewModel binds(OnboardingV2CreateAccountViewModel vm);
  }
}
