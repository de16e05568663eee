/*
 * Builds ConsumerTestSettingsViewModel instances for Dagger from twelve stored providers. The
 * constructor or create only keeps the providers. Each call to get pulls one value from every
 * provider and passes them to newInstance, which calls the view model's constructor. Nothing is
 * cached here, so whether a dependency is shared or fresh depends on how each provider is scoped.
 */
package com.norrino.consumer.testsettings;

import android.app.Application;
import android.content.SharedPreferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.messaging.v2.data.auth.ConsumerMessagingLoginManager;
import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.library.appmessaging.AppMessageManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentificationRepository;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumerTestSettingsViewModel_Factory implements Factory<ConsumerTestSettingsViewModel> {
  /**
   * One provider per view model constructor parameter; none is invoked until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AppMessageManager> appMessageManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ClientIdentificationRepository> clientIdentificationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<HAConsumerDatabase> dbProvider;

  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConsumerMessagingLoginManager> messagingLoginManagerProvider;

  /**
   * Only stores the providers, so building the factory does not create any dependency yet.
   */
  public ConsumerTestSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AppMessageManager> appMessageManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ClientIdentificationRepository> clientIdentificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<HAConsumerDatabase> dbProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConsumerMessagingLoginManager> messagingLoginManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.appMessageManagerProvider = appMessageManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.clientIdentificationRepositoryProvider = clientIdentificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dbProvider = dbProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.messagingLoginManagerProvider = messagingLoginManagerProvider;
  }

  @Override
  public ConsumerTestSettingsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this order:
    // application first, messaging login manager last. Because the result is not stored, two calls
    // to get give two distinct view models.
    return newInstance(applicationProvider.get(), authenticationRepositoryProvider.get(), consumerManagerProvider.get(), appMessageManagerProvider.get(), sessionManagerProvider.get(), appPropertyManagerProvider.get(), clientIdentificationRepositoryProvider.get(), schedulerProvider.get(), dbProvider.get(), rxConsumerManagerProvider.get(), sharedPreferencesProvider.get(), messagingLoginManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and passes every provider through
   * unchanged, in the same order.
   */
  public static ConsumerTestSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AppMessageManager> appMessageManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ClientIdentificationRepository> clientIdentificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<HAConsumerDatabase> dbProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConsumerMessagingLoginManager> messagingLoginManagerProvider) {
    return new ConsumerTestSettingsViewModel_Factory(applicationProvider, authenticationRepositoryProvider, consumerManagerProvider, appMessageManagerProvider, sessionManagerProvider, appPropertyManagerProvider, clientIdentificationRepositoryProvider, schedulerProvider, dbProvider, rxConsumerManagerProvider, sharedPreferencesProvider, messagingLoginManagerProvider);
  }

  /**
   * Lets a caller that already holds the dependency values build the view model without providers.
   * get also routes through here, so both paths end in the single constructor call below.
   */
  public static ConsumerTestSettingsViewModel newInstance(Application application,
      AuthenticationRepository authenticationRepository, ConsumerManager consumerManager,
      AppMessageManager appMessageManager, SessionManager sessionManager,
      AppPropertyManager appPropertyManager,
      ClientIdentificationRepository clientIdentificationRepository,
      SchedulerProvider schedulerProvider, HAConsumerDatabase db,
      RxConsumerManager rxConsumerManager, SharedPreferences sharedPreferences,
      ConsumerMessagingLoginManager messagingLoginManager) {
    // The argument order must follow the view model constructor's parameter list exactly; for
    // example, db comes ninth and sharedPreferences eleventh.
    return new ConsumerTestSettingsViewModel(application, authenticationRepository, consumerManager, appMessageManager, sessionManager, appPropertyManager, clientIdentificationRepository, schedulerProvider, db, rxConsumerManager, sharedPreferences, messagingLoginManager);
  }
}
