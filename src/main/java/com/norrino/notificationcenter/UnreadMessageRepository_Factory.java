/*
 * Builds UnreadMessageRepository objects for Dagger from seven injected dependencies. The
 * constructor stores one Provider per dependency. get() asks each Provider for a value at call
 * time and passes the values, in a fixed order, to newInstance, which calls the repository
 * constructor. The static create() and newInstance() let calling code either wrap Providers in a
 * factory or build a repository directly from values it already has.
 */
package com.norrino.notificationcenter;

import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.Decoding;
import com.norrino.consumer.webservice.bff.BffWebService;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached here, so every get() call constructs a new UnreadMessageRepository.
 */
public final class UnreadMessageRepository_Factory implements Factory<UnreadMessageRepository> {
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<ParticipantsRepository> participantsRepositoryProvider;

  private final Provider<BffWebService> bffWebServiceProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<Decoding> decodingProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores the Providers without calling them, so no dependency is resolved until get() runs.
   */
  public UnreadMessageRepository_Factory(
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<BffWebService> bffWebServiceProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<Decoding> decodingProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.bffWebServiceProvider = bffWebServiceProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.decodingProvider = decodingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UnreadMessageRepository get() {
    // Calls each Provider's get() once per repository, in argument order. The order must match the
    // repository constructor's parameters because they are positional.
    return newInstance(conversationsRepositoryProvider.get(), participantsRepositoryProvider.get(), bffWebServiceProvider.get(), segmentAnalyticsLoggerProvider.get(), consumerManagerProvider.get(), decodingProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that takes the same seven Providers, in the same order as the constructor.
   */
  public static UnreadMessageRepository_Factory create(
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<BffWebService> bffWebServiceProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<Decoding> decodingProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UnreadMessageRepository_Factory(conversationsRepositoryProvider, participantsRepositoryProvider, bffWebServiceProvider, segmentAnalyticsLoggerProvider, consumerManagerProvider, decodingProvider, dispatcherProvider);
  }

  /**
   * Builds a repository from already-resolved values without any Provider. get() delegates here,
   * so both paths construct the object the same way.
   */
  public static UnreadMessageRepository newInstance(
      ConversationsRepository conversationsRepository,
      ParticipantsRepository participantsRepository,
      BffWebService bffWebService,
      SegmentAnalyticsLogger segmentAnalyticsLogger,
      ConsumerManager consumerManager,
      Decoding decoding,
      DispatcherProvider dispatcherProvider) {
    return new UnreadMessageRepository(conversationsRepository, participantsRepository, bffWebService, segmentAnalyticsLogger, consumerManager, decoding, dispatcherProvider);
  }
}
