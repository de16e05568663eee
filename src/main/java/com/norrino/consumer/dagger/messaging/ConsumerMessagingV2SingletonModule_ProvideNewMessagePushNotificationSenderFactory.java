/*
 * Resolves NewMessagePushNotificationSender from three inputs: an AuthenticationRepository, an
 * AppPropertyManager and an ActiveConversationCache. They are read from their providers and passed
 * in that order to
 * ConsumerMessagingV2SingletonModule.INSTANCE.provideNewMessagePushNotificationSender. The
 * messaging entry point exposes the same ActiveConversationCache type, so whether the sender and
 * other callers see one cache depends on that binding's scope, not on this factory.
 */
package com.norrino.consumer.dagger.messaging;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.notification.push.NewMessagePushNotificationSender;
import com.norrino.library.appproperty.AppPropertyManager;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2SingletonModule_ProvideNewMessagePushNotificationSenderFactory implements Factory<NewMessagePushNotificationSender> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Requested only when get runs, and an unscoped cache binding would give the sender its own
   * cache object.
   */
  private final Provider<ActiveConversationCache> activeConversationCacheProvider;

  /**
   * Keeps the three providers in the order the module function takes them.
   */
  public ConsumerMessagingV2SingletonModule_ProvideNewMessagePushNotificationSenderFactory(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ActiveConversationCache> activeConversationCacheProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.activeConversationCacheProvider = activeConversationCacheProvider;
  }

  @Override
  public NewMessagePushNotificationSender get() {
    // Read left to right, authentication first, then app properties, then the cache, and nothing
    // is stored between calls.
    return provideNewMessagePushNotificationSender(authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), activeConversationCacheProvider.get());
  }

  public static ConsumerMessagingV2SingletonModule_ProvideNewMessagePushNotificationSenderFactory create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ActiveConversationCache> activeConversationCacheProvider) {
    return new ConsumerMessagingV2SingletonModule_ProvideNewMessagePushNotificationSenderFactory(authenticationRepositoryProvider, appPropertyManagerProvider, activeConversationCacheProvider);
  }

  public static NewMessagePushNotificationSender provideNewMessagePushNotificationSender(AuthenticationRepository authenticationRepository, AppPropertyManager appPropertyManager, ActiveConversationCache activeConversationCache) {
    // A null sender from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2SingletonModule.INSTANCE.provideNewMessagePushNotificationSender(authenticationRepository, appPropertyManager, activeConversationCache));
  }
}
