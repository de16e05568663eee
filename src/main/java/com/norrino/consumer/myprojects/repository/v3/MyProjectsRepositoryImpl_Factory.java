/*
 * Dagger Factory for the MyProjectsRepositoryImpl in the v3 package, a separate class that shares
 * its simple name with the one in the parent repository package. It builds the repository from
 * nine injected Providers. These are the DAO, the database, the my-projects, booking and
 * combined-match web services, the remote keys repository, a DispatcherProvider, the app property
 * manager and a performance logger. get() resolves every Provider and passes the results to
 * newInstance.
 */
package com.norrino.consumer.myprojects.repository.v3;

import com.norrino.consumer.handy.model.HandyBookingWebService;
import com.norrino.consumer.myprojects.data.MyProjectsDao;
import com.norrino.consumer.myprojects.logger.MyProjectsPerformanceLogger;
import com.norrino.consumer.pagination.RemoteKeysRepository;
import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice;
import com.norrino.consumer.webservice.myprojects.MyProjectsWebService;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MyProjectsRepositoryImpl_Factory implements Factory<MyProjectsRepositoryImpl> {
  private final Provider<MyProjectsDao> myProjectsDaoProvider;

  /**
   * The database is injected alongside the DAO, so the repository receives both the DAO and the
   * whole HAConsumerDatabase.
   */
  private final Provider<HAConsumerDatabase> databaseProvider;

  private final Provider<MyProjectsWebService> myProjectsWebServiceProvider;

  private final Provider<HandyBookingWebService> handyBookingServiceProvider;

  private final Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider;

  private final Provider<RemoteKeysRepository> remoteKeysRepositoryProvider;

  /**
   * Holds a Provider of DispatcherProvider: calling get() yields the DispatcherProvider object
   * itself, which is then passed to the repository.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<MyProjectsPerformanceLogger> myProjectsPerformanceLoggerProvider;

  /**
   * Stores all nine Providers without resolving them, so no dependency is created while the
   * factory is being built.
   */
  public MyProjectsRepositoryImpl_Factory(Provider<MyProjectsDao> myProjectsDaoProvider,
      Provider<HAConsumerDatabase> databaseProvider,
      Provider<MyProjectsWebService> myProjectsWebServiceProvider,
      Provider<HandyBookingWebService> handyBookingServiceProvider,
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      Provider<RemoteKeysRepository> remoteKeysRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<MyProjectsPerformanceLogger> myProjectsPerformanceLoggerProvider) {
    this.myProjectsDaoProvider = myProjectsDaoProvider;
    this.databaseProvider = databaseProvider;
    this.myProjectsWebServiceProvider = myProjectsWebServiceProvider;
    this.handyBookingServiceProvider = handyBookingServiceProvider;
    this.combinedMatchWebserviceProvider = combinedMatchWebserviceProvider;
    this.remoteKeysRepositoryProvider = remoteKeysRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.myProjectsPerformanceLoggerProvider = myProjectsPerformanceLoggerProvider;
  }

  @Override
  public MyProjectsRepositoryImpl get() {
    // Every get() call resolves all nine Providers again and constructs a new repository. Whether
    // the dependencies are shared between calls depends on each binding's scope. The argument
    // order must match newInstance.
    return newInstance(myProjectsDaoProvider.get(), databaseProvider.get(), myProjectsWebServiceProvider.get(), handyBookingServiceProvider.get(), combinedMatchWebserviceProvider.get(), remoteKeysRepositoryProvider.get(), dispatcherProvider.get(), appPropertyManagerProvider.get(), myProjectsPerformanceLoggerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the Providers in the same
   * order.
   */
  public static MyProjectsRepositoryImpl_Factory create(
      Provider<MyProjectsDao> myProjectsDaoProvider, Provider<HAConsumerDatabase> databaseProvider,
      Provider<MyProjectsWebService> myProjectsWebServiceProvider,
      Provider<HandyBookingWebService> handyBookingServiceProvider,
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      Provider<RemoteKeysRepository> remoteKeysRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<MyProjectsPerformanceLogger> myProjectsPerformanceLoggerProvider) {
    return new MyProjectsRepositoryImpl_Factory(myProjectsDaoProvider, databaseProvider, myProjectsWebServiceProvider, handyBookingServiceProvider, combinedMatchWebserviceProvider, remoteKeysRepositoryProvider, dispatcherProvider, appPropertyManagerProvider, myProjectsPerformanceLoggerProvider);
  }

  /**
   * Builds the v3 repository directly from concrete dependencies. Adding a constructor parameter
   * to MyProjectsRepositoryImpl needs a matching field, constructor argument, get() argument and
   * parameter here, all in the same order.
   */
  public static MyProjectsRepositoryImpl newInstance(MyProjectsDao myProjectsDao,
      HAConsumerDatabase database, MyProjectsWebService myProjectsWebService,
      HandyBookingWebService handyBookingService,
      CombinedMatchWebservice combinedMatchWebservice, RemoteKeysRepository remoteKeysRepository,
      DispatcherProvider dispatcherProvider, AppPropertyManager appPropertyManager,
      MyProjectsPerformanceLogger myProjectsPerformanceLogger) {
    return new MyProjectsRepositoryImpl(myProjectsDao, database, myProjectsWebService, handyBookingService, combinedMatchWebservice, remoteKeysRepository, dispatcherProvider, appPropertyManager, myProjectsPerformanceLogger);
  }
}
