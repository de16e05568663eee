/*
 * Registers InviteAFriendViewModel with Hilt's view-model lookup. BindsModule maps its class-name
 * string to the instance as a ViewModel, and KeyModule adds that same string to a set of keys.
 */
package com.norrino.consumer.referralsandcredits;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InviteAFriendViewModel_HiltModules {
  private InviteAFriendViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must stay identical, so that the set entry and the map
     * entry point to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.referralsandcredits.InviteAFriendViewModel")
    public abstract ViewModel binds(InviteAFriendViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.referralsandcredits.InviteAFriendViewModel";
    }
  }
}
