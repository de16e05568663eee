/*
 * Registers VerifyOtpViewModel with Hilt's view-model lookup through two Dagger modules that share
 * the class's fully qualified name as their key. KeyModule contributes that name to a string set.
 * BindsModule binds VerifyOtpViewModel, typed as a ViewModel, into a map under the same name.
 */
package com.norrino.consumer.fixedpricepath.verifyotp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyOtpViewModel_HiltModules {
  private VerifyOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpViewModel")
    public abstract ViewModel binds(VerifyOtpViewModel vm);
  }
}
