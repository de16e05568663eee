/*
 * Resolves ConversationsApi by giving a Context and a ConsumerOKHttp3Framework to
 * ConsumerMessagingV2SingletonModule.INSTANCE.provideConversationsApi. Both inputs come from
 * providers that are read when get is called.
 */
package com.norrino.consumer.dagger.messaging;

import android.content.Context;

import com.norrino.consumer.messaging.v2.data.api.ConversationsApi;
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2SingletonModule_ProvideConversationsApiFactory implements Factory<ConversationsApi> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a provider, so the ConsumerOKHttp3Framework is not requested until an API instance is
   * needed.
   */
  private final Provider<ConsumerOKHttp3Framework> consumerOKHttp3FrameworkProvider;

  public ConsumerMessagingV2SingletonModule_ProvideConversationsApiFactory(Provider<Context> contextProvider, Provider<ConsumerOKHttp3Framework> consumerOKHttp3FrameworkProvider) {
    this.contextProvider = contextProvider;
    this.consumerOKHttp3FrameworkProvider = consumerOKHttp3FrameworkProvider;
  }

  @Override
  public ConversationsApi get() {
    // The Context is requested before the framework, and each call builds through the module again
    // with no caching here.
    return provideConversationsApi(contextProvider.get(), consumerOKHttp3FrameworkProvider.get());
  }

  public static ConsumerMessagingV2SingletonModule_ProvideConversationsApiFactory create(Provider<Context> contextProvider, Provider<ConsumerOKHttp3Framework> consumerOKHttp3FrameworkProvider) {
    return new ConsumerMessagingV2SingletonModule_ProvideConversationsApiFactory(contextProvider, consumerOKHttp3FrameworkProvider);
  }

  public static ConversationsApi provideConversationsApi(Context context, ConsumerOKHttp3Framework consumerOKHttp3Framework) {
    // A null API from the module throws a NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2SingletonModule.INSTANCE.provideConversationsApi(context, consumerOKHttp3Framework));
  }
}
