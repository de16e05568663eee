/*
 * Builds SRInterviewCardLogger objects for Dagger. The six providers given to create or to the
 * constructor are stored. Each get() call asks every provider for a value and passes the six
 * values, in a fixed order, to newInstance, which calls the SRInterviewCardLogger constructor.
 * newInstance can also be called directly with ready objects, which skips the providers.
 */
package com.norrino.consumer.logging;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SRInterviewCardLogger_Factory implements Factory<SRInterviewCardLogger> {
  /**
   * The six provider fields are read only in get(). They are passed there in declaration order,
   * and that order must match the parameter order of the SRInterviewCardLogger constructor.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  public SRInterviewCardLogger_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public SRInterviewCardLogger get() {
    // Every call asks each provider again and nothing is cached here. Whether the logger shares
    // its dependencies with other objects therefore depends on how those providers are scoped, not
    // on this factory.
    return newInstance(eventLoggerProvider.get(), consumerManagerProvider.get(), sessionManagerProvider.get(), newProjectManagerProvider.get(), authenticationRepositoryProvider.get(), loadTimeLoggerProvider.get());
  }

  public static SRInterviewCardLogger_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    // create wraps the constructor and checks nothing, so a null provider only fails later, when
    // get() dereferences it.
    return new SRInterviewCardLogger_Factory(eventLoggerProvider, consumerManagerProvider, sessionManagerProvider, newProjectManagerProvider, authenticationRepositoryProvider, loadTimeLoggerProvider);
  }

  public static SRInterviewCardLogger newInstance(EventLogger eventLogger,
      ConsumerManager consumerManager, SessionManager sessionManager,
      NewProjectManager newProjectManager, AuthenticationRepository authenticationRepository,
      LoadTimeLogger loadTimeLogger) {
    return new SRInterviewCardLogger(eventLogger, consumerManager, sessionManager, newProjectManager, authenticationRepository, loadTimeLogger);
  }
}
