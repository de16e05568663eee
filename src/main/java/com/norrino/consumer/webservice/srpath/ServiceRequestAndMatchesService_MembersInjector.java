/*
 * Fills the four injected fields of ServiceRequestAndMatchesService. It keeps one provider per
 * dependency, and injectMembers asks each provider for a value. Each value is assigned straight to
 * the service's package-visible field through the matching static inject method. The static
 * methods can also set a single field on their own.
 */
package com.norrino.consumer.webservice.srpath;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceRequestAndMatchesService_MembersInjector implements MembersInjector<ServiceRequestAndMatchesService> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<HAConsumerDatabase> consumerDatabaseProvider;

  // Stores the providers without calling them, so no dependency is obtained until injectMembers
  // runs.
  public ServiceRequestAndMatchesService_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<HAConsumerDatabase> consumerDatabaseProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.consumerDatabaseProvider = consumerDatabaseProvider;
  }

  // Static factory that only forwards the four providers to the constructor, in the same order.
  public static MembersInjector<ServiceRequestAndMatchesService> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<HAConsumerDatabase> consumerDatabaseProvider) {
    return new ServiceRequestAndMatchesService_MembersInjector(authenticationRepositoryProvider, eventLoggerProvider, crashlyticsLoggerProvider, consumerDatabaseProvider);
  }

  @Override
  public void injectMembers(ServiceRequestAndMatchesService instance) {
    // Provider.get is called on every injection, so whether the service gets a shared or a new
    // object depends on how each binding is scoped.
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    injectConsumerDatabase(instance, consumerDatabaseProvider.get());
  }

  // Each inject method is a plain field assignment with no null check, so passing null leaves the
  // field null.
  public static void injectAuthenticationRepository(ServiceRequestAndMatchesService instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectEventLogger(ServiceRequestAndMatchesService instance,
      EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectCrashlyticsLogger(ServiceRequestAndMatchesService instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }

  public static void injectConsumerDatabase(ServiceRequestAndMatchesService instance,
      HAConsumerDatabase consumerDatabase) {
    instance.consumerDatabase = consumerDatabase;
  }
}
