/*
 * Builds ForceLogoutRepository objects from eight dependency providers, covering authentication,
 * projects, conversations, dispatching, a coroutine scope, two DataStores and an A/B test manager.
 * Either create overload or the constructor only stores the providers. Each get then calls every
 * provider and passes the results to newInstance, which invokes the repository constructor.
 * Nothing is cached in this class, so every get returns a newly constructed repository, and
 * whether its dependencies are shared depends on the providers supplied.
 */
package com.norrino.consumer.forcelogout;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import net.openid.appauth.AuthState;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForceLogoutRepository_Factory implements Factory<ForceLogoutRepository> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  // Preferences-backed store, kept apart from the AuthState store below in this class only by its
  // type argument.
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  // Store typed to AppAuth's AuthState, as opposed to the generic Preferences store above.
  private final Provider<DataStore<AuthState>> authDataStoreProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  // Stores the providers without calling any of them, so no dependency is resolved until get runs.
  public ForceLogoutRepository_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DataStore<AuthState>> authDataStoreProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  // Calls the providers in argument order, left to right. If one throws, the exception propagates
  // and no repository is constructed, because every argument is evaluated before newInstance is
  // reached.
  @Override
  public ForceLogoutRepository get() {
    return newInstance(authenticationRepositoryProvider.get(), myProjectsRepositoryProvider.get(), conversationsRepositoryProvider.get(), dispatcherProvider.get(), coroutineScopeProvider.get(), dataStoreProvider.get(), authDataStoreProvider.get(), abTestManagerV2Provider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider, one call per argument and in
  // the same order, before delegating to the constructor.
  public static ForceLogoutRepository_Factory create(
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      javax.inject.Provider<ConversationsRepository> conversationsRepositoryProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<DataStore<Preferences>> dataStoreProvider,
      javax.inject.Provider<DataStore<AuthState>> authDataStoreProvider,
      javax.inject.Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new ForceLogoutRepository_Factory(Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(myProjectsRepositoryProvider), Providers.asDaggerProvider(conversationsRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(authDataStoreProvider), Providers.asDaggerProvider(abTestManagerV2Provider));
  }

  // Same as the overload above, but for callers that already hold Dagger providers, which are
  // stored unchanged.
  public static ForceLogoutRepository_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DataStore<AuthState>> authDataStoreProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new ForceLogoutRepository_Factory(authenticationRepositoryProvider, myProjectsRepositoryProvider, conversationsRepositoryProvider, dispatcherProvider, coroutineScopeProvider, dataStoreProvider, authDataStoreProvider, abTestManagerV2Provider);
  }

  // Single point where the repository constructor is invoked, used by get and available to callers
  // holding all eight values directly. The parameter order must match the ForceLogoutRepository
  // constructor. The two DataStore parameters have different type arguments, so swapping them
  // fails to compile rather than silently crossing the stores.
  public static ForceLogoutRepository newInstance(
      AuthenticationRepository authenticationRepository,
      MyProjectsRepository myProjectsRepository,
      ConversationsRepository conversationsRepository, DispatcherProvider dispatcherProvider,
      CoroutineScope coroutineScope, DataStore<Preferences> dataStore,
      DataStore<AuthState> authDataStore, ABTestManagerV2 abTestManagerV2) {
    return new ForceLogoutRepository(authenticationRepository, myProjectsRepository, conversationsRepository, dispatcherProvider, coroutineScope, dataStore, authDataStore, abTestManagerV2);
  }
}
