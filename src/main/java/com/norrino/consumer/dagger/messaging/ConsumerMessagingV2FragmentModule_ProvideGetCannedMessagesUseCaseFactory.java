/*
 * Resolves GetCannedMessagesUseCase. It takes an AuthenticationRepository and a Context from their
 * providers and hands both to the module's provideGetCannedMessagesUseCase, which builds a
 * GetCannedMessagesUseCaseImpl.
 */
package com.norrino.consumer.dagger.messaging;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2FragmentModule_ProvideGetCannedMessagesUseCaseFactory implements Factory<GetCannedMessagesUseCase> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Field order matches the module function's parameters, with authentication first and context
   * second.
   */
  public ConsumerMessagingV2FragmentModule_ProvideGetCannedMessagesUseCaseFactory(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<Context> contextProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCannedMessagesUseCase get() {
    // The providers are read left to right on every call, authentication before context, and
    // nothing is cached between calls.
    return provideGetCannedMessagesUseCase(authenticationRepositoryProvider.get(), contextProvider.get());
  }

  public static ConsumerMessagingV2FragmentModule_ProvideGetCannedMessagesUseCaseFactory create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<Context> contextProvider) {
    return new ConsumerMessagingV2FragmentModule_ProvideGetCannedMessagesUseCaseFactory(authenticationRepositoryProvider, contextProvider);
  }

  public static GetCannedMessagesUseCase provideGetCannedMessagesUseCase(AuthenticationRepository authenticationRepository, Context context) {
    // Same null rule as the other messaging factories: a null use case throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2FragmentModule.INSTANCE.provideGetCannedMessagesUseCase(authenticationRepository, context));
  }
}
