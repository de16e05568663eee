/*
 * Builds DefaultFixedPricePathPresenterFactory instances from seven dependency providers. The
 * constructor and create() only store the providers. Each get() resolves all seven and hands the
 * values to newInstance(), which calls the presenter factory's constructor. Deferring resolution
 * to get() keeps building this factory free of dependency lookups, and newInstance() also lets
 * callers that already hold the values build a presenter factory directly.
 */
package com.norrino.consumer.fixedpricepath.factory;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.consumer.webservice.bff.MobileBFFRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFixedPricePathPresenterFactory_Factory implements Factory<DefaultFixedPricePathPresenterFactory> {
  /**
   * The providers are stored unresolved, and each one is called once per get().
   */
  private final Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<MobileBFFRepository> mobileBFFRepositoryProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  /**
   * This field is named authProvider rather than after its AuthenticationRepository type. Its
   * value reaches newInstance() as the auth argument.
   */
  private final Provider<AuthenticationRepository> authProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  public DefaultFixedPricePathPresenterFactory_Factory(
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<MobileBFFRepository> mobileBFFRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<AuthenticationRepository> authProvider,
      Provider<ProjectManager> projectManagerProvider) {
    this.serviceRequestSubmitManagerProvider = serviceRequestSubmitManagerProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.mobileBFFRepositoryProvider = mobileBFFRepositoryProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    this.authProvider = authProvider;
    this.projectManagerProvider = projectManagerProvider;
  }

  @Override
  public DefaultFixedPricePathPresenterFactory get() {
    // The arguments are evaluated left to right in declaration order, so a provider that throws
    // stops construction before later providers run. Each call builds a new
    // DefaultFixedPricePathPresenterFactory, so two calls give two instances.
    return newInstance(serviceRequestSubmitManagerProvider.get(), handyBookingsRepositoryProvider.get(), referralRepositoryProvider.get(), mobileBFFRepositoryProvider.get(), myProjectsRepositoryProvider.get(), authProvider.get(), projectManagerProvider.get());
  }

  /**
   * Equivalent to the constructor and does no checking. A null provider fails with a
   * NullPointerException only when get() is called.
   */
  public static DefaultFixedPricePathPresenterFactory_Factory create(
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<MobileBFFRepository> mobileBFFRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<AuthenticationRepository> authProvider,
      Provider<ProjectManager> projectManagerProvider) {
    return new DefaultFixedPricePathPresenterFactory_Factory(serviceRequestSubmitManagerProvider, handyBookingsRepositoryProvider, referralRepositoryProvider, mobileBFFRepositoryProvider, myProjectsRepositoryProvider, authProvider, projectManagerProvider);
  }

  /**
   * All seven parameters have different types, so if the target constructor's signature changes,
   * this call fails to compile instead of passing arguments in the wrong slots.
   */
  public static DefaultFixedPricePathPresenterFactory newInstance(
      ServiceRequestSubmitManager serviceRequestSubmitManager,
      HandyBookingsRepository handyBookingsRepository, ReferralRepository referralRepository,
      MobileBFFRepository mobileBFFRepository, MyProjectsRepository myProjectsRepository,
      AuthenticationRepository auth, ProjectManager projectManager) {
    return new DefaultFixedPricePathPresenterFactory(serviceRequestSubmitManager, handyBookingsRepository, referralRepository, mobileBFFRepository, myProjectsRepository, auth, projectManager);
  }
}
