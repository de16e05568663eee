/*
 * Wraps KeyModule.provide in a Dagger Factory of String. Both get and the static provide lead to
 * the module method. create hands back one shared instance, which works because the factory holds
 * no state.
 */
package com.norrino.consumer.settings.messaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @SuppressWarnings("KotlinInternalInJava")
  public MessageNotificationsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  @Override
  public String get() {
    return provide();
  }

  public static MessageNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // instead of entering the set.
    return Preconditions.checkNotNullFromProvides(MessageNotificationsViewModel_HiltModules.KeyModule.provide());
  }

  @SuppressWarnings("ModifiedButNotUsed")
  private static final class InstanceHolder {
    private static final MessageNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
