/*
 * Registers OnboardingDialogViewModel with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of strings. The two literals must match for the key to find the binding.
 */
package com.norrino.consumer.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "MissingJavadoc"
})
public final class OnboardingDialogViewModel_HiltModules {
  private OnboardingDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
      @Binds
      @IntoMap
      @StringKey("com.norrino.consumer.onboarding.OnboardingDialogViewModel")
      public abstract ViewModel binds(OnboardingDialogViewModel vm);

    private BindsModule() {
    }
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.onboarding.OnboardingDialogViewModel";
    }

    private KeyModule() {
    }
  }
}
