/*
 * Provides InviteAFriendViewModel's key string as a Factory<String>. create returns a single
 * holder-held instance, and both get and provide route to KeyModule.provide.
 */
package com.norrino.consumer.referralsandcredits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteAFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InviteAFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The wrapped call throws if KeyModule.provide returns null, so a null key is rejected before
    // it joins the set.
    return Preconditions.checkNotNullFromProvides(InviteAFriendViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class on the first use of INSTANCE, which creates exactly one
   * factory.
   */
  private static final class InstanceHolder {
    private static final InviteAFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteAFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
