/*
 * Registers MembershipViewModel with Hilt. KeyModule adds the class's full name to a string set,
 * and BindsModule binds the view model into a ViewModel map under that same key.
 */
package com.norrino.consumer.membershippos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MembershipViewModel_HiltModules {
  private MembershipViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey on BindsModule.binds, so that both entries name the
      // same view model.
      return "com.norrino.consumer.membershippos.MembershipViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.membershippos.MembershipViewModel")
    public abstract ViewModel binds(MembershipViewModel vm);
  }
}
