/*
 * Creates ReferralRepositoryImpl objects for Dagger from an Android Context, the authentication
 * repository, an AppPropertyManager and two webservice factories. The providers are stored at
 * construction and resolved only inside get(). get() forwards the five resolved values to
 * newInstance, which passes them to the ReferralRepositoryImpl constructor.
 */
package com.norrino.consumer.referralsandcredits;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.webservice.bff.MobileBFFWebservice;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralRepositoryImpl_Factory implements Factory<ReferralRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Both webservice dependencies are factory types. get() therefore passes
   * ReferralWebservice.Factory and MobileBFFWebservice.Factory values to the repository, not
   * webservice objects.
   */
  private final Provider<ReferralWebservice.Factory> referralWebserviceFactoryProvider;

  private final Provider<MobileBFFWebservice.Factory> mobileBFFWebserviceFactoryProvider;

  public ReferralRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ReferralWebservice.Factory> referralWebserviceFactoryProvider,
      Provider<MobileBFFWebservice.Factory> mobileBFFWebserviceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.authRepoProvider = authRepoProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.referralWebserviceFactoryProvider = referralWebserviceFactoryProvider;
    this.mobileBFFWebserviceFactoryProvider = mobileBFFWebserviceFactoryProvider;
  }

  @Override
  public ReferralRepositoryImpl get() {
    // A new ReferralRepositoryImpl is constructed on every call. The providers are asked for
    // values in this order: context, auth repository, app property manager, then the two
    // factories.
    return newInstance(contextProvider.get(), authRepoProvider.get(), appPropertyManagerProvider.get(), referralWebserviceFactoryProvider.get(), mobileBFFWebserviceFactoryProvider.get());
  }

  public static ReferralRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ReferralWebservice.Factory> referralWebserviceFactoryProvider,
      Provider<MobileBFFWebservice.Factory> mobileBFFWebserviceFactoryProvider) {
    // Wraps the five providers without resolving or checking any of them.
    return new ReferralRepositoryImpl_Factory(contextProvider, authRepoProvider, appPropertyManagerProvider, referralWebserviceFactoryProvider, mobileBFFWebserviceFactoryProvider);
  }

  public static ReferralRepositoryImpl newInstance(Context context,
      AuthenticationRepository authRepo, AppPropertyManager appPropertyManager,
      ReferralWebservice.Factory referralWebserviceFactory,
      MobileBFFWebservice.Factory mobileBFFWebserviceFactory) {
    // Parameters pass straight through in constructor order. A change to the repository
    // constructor's signature means this call, get() and create must all change together.
    return new ReferralRepositoryImpl(context, authRepo, appPropertyManager, referralWebserviceFactory, mobileBFFWebserviceFactory);
  }
}
