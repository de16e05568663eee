/*
 * Assembles a TwilioVerifyRepository from an Android Context, an AuthenticationRepository and a
 * TwilioVerifyWebservice. Each arrives as a Provider, and get() resolves all three before handing
 * them to ManagerModule.INSTANCE. Unlike most factories here, it does not use a ManagerFactory.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.fixedpricepath.verifyotp.TwilioVerifyRepository;
import com.norrino.consumer.fixedpricepath.verifyotp.TwilioVerifyWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideTwilioVerifyRepositoryFactory implements Factory<TwilioVerifyRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<TwilioVerifyWebservice> webserviceProvider;

  /**
   * Only stores the three providers; none is invoked until get().
   */
  public ManagerModule_ProvideTwilioVerifyRepositoryFactory(Provider<Context> contextProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<TwilioVerifyWebservice> webserviceProvider) {
    this.contextProvider = contextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order context,
   * authentication repository, webservice. An exception from one stops the later ones from being
   * called.
   */
  @Override
  public TwilioVerifyRepository get() {
    return provideTwilioVerifyRepository(contextProvider.get(), authenticationRepositoryProvider.get(), webserviceProvider.get());
  }

  public static ManagerModule_ProvideTwilioVerifyRepositoryFactory create(Provider<Context> contextProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<TwilioVerifyWebservice> webserviceProvider) {
    return new ManagerModule_ProvideTwilioVerifyRepositoryFactory(contextProvider, authenticationRepositoryProvider, webserviceProvider);
  }

  /**
   * The module result passes through Preconditions, which throws NullPointerException if it is
   * null.
   */
  public static TwilioVerifyRepository provideTwilioVerifyRepository(Context context, AuthenticationRepository authenticationRepository, TwilioVerifyWebservice webservice) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideTwilioVerifyRepository(context, authenticationRepository, webservice));
  }
}
