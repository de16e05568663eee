/*
 * Builds LoginNavigationActivityPresenter objects for Dagger: the factory keeps one Provider for
 * each of the presenter's eight constructor dependencies, and every get() asks each provider for a
 * value in a fixed order and hands the values to newInstance, which calls the presenter
 * constructor. create is the static way to wrap a set of providers in a factory, while newInstance
 * builds a presenter from dependencies that are already resolved. The provider fields are set once
 * in the constructor and never change, so one factory can serve any number of get() calls.
 */
package com.norrino.consumer.account.login.view;

import android.content.SharedPreferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNavigationActivityPresenter_Factory implements Factory<LoginNavigationActivityPresenter> {
    /**
     * No provider is asked for a value until get() runs, so building the factory builds none of
     * the dependencies.
     */
    private final Provider<ConsumerManager> consumerManagerProvider;

    private final Provider<RxConsumerManager> rxConsumerManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<AppPropertyManager> appPropertyManagerProvider;

    private final Provider<ABTestManager> abTestManagerProvider;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    public LoginNavigationActivityPresenter_Factory(
          Provider<ConsumerManager> consumerManagerProvider,
          Provider<RxConsumerManager> rxConsumerManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<AppPropertyManager> appPropertyManagerProvider,
          Provider<ABTestManager> abTestManagerProvider,
          Provider<AuthenticationRepository> authenticationRepositoryProvider,
          Provider<SharedPreferences> sharedPreferencesProvider,
          Provider<EventLogger> eventLoggerProvider) {
        this.consumerManagerProvider = consumerManagerProvider;
        this.rxConsumerManagerProvider = rxConsumerManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.appPropertyManagerProvider = appPropertyManagerProvider;
        this.abTestManagerProvider = abTestManagerProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public LoginNavigationActivityPresenter get() {
        // Providers are called left to right, one get() each per presenter; if any of them throws,
        // no presenter is built and the exception reaches the caller.
        return newInstance(consumerManagerProvider.get(), rxConsumerManagerProvider.get(), schedulerProvider.get(), appPropertyManagerProvider.get(), abTestManagerProvider.get(), authenticationRepositoryProvider.get(), sharedPreferencesProvider.get(), eventLoggerProvider.get());
    }

    /**
     * Wraps the given providers without calling any of them; they are stored as passed, with no
     * null check.
     */
    public static LoginNavigationActivityPresenter_Factory create(
          Provider<ConsumerManager> consumerManagerProvider,
          Provider<RxConsumerManager> rxConsumerManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<AppPropertyManager> appPropertyManagerProvider,
          Provider<ABTestManager> abTestManagerProvider,
          Provider<AuthenticationRepository> authenticationRepositoryProvider,
          Provider<SharedPreferences> sharedPreferencesProvider,
          Provider<EventLogger> eventLoggerProvider) {
        return new LoginNavigationActivityPresenter_Factory(consumerManagerProvider, rxConsumerManagerProvider, schedulerProvider, appPropertyManagerProvider, abTestManagerProvider, authenticationRepositoryProvider, sharedPreferencesProvider, eventLoggerProvider);
    }

    /**
     * Bypasses the providers, so a caller that already holds all eight dependencies gets a
     * presenter directly; get() also goes through here, so both paths build the presenter the same
     * way.
     */
    public static LoginNavigationActivityPresenter newInstance(ConsumerManager consumerManager,
        RxConsumerManager rxConsumerManager, SchedulerProvider schedulerProvider,
        AppPropertyManager appPropertyManager, ABTestManager abTestManager,
        AuthenticationRepository authenticationRepository, SharedPreferences sharedPreferences,
        EventLogger eventLogger) {
        return new LoginNavigationActivityPresenter(consumerManager, rxConsumerManager, schedulerProvider, appPropertyManager, abTestManager, authenticationRepository, sharedPreferences, eventLogger);
    }
}
