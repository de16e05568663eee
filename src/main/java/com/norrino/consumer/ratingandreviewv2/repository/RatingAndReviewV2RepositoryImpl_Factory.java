/*
 * Builds RatingAndReviewV2RepositoryImpl for Dagger from an Android Context, the v2
 * rating-and-review web service and the AuthenticationRepository. The constructor or create
 * captures the three providers. Each get() call asks every provider once, in declaration order,
 * and forwards the values to newInstance. Nothing is cached in this class, so each get() produces
 * a separate repository object.
 */
package com.norrino.consumer.ratingandreviewv2.repository;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.ratingandreviewv2.webservice.RatingAndReviewV2Webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingAndReviewV2RepositoryImpl_Factory implements Factory<RatingAndReviewV2RepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RatingAndReviewV2Webservice> ratingAndReviewV2WebserviceProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public RatingAndReviewV2RepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<RatingAndReviewV2Webservice> ratingAndReviewV2WebserviceProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.ratingAndReviewV2WebserviceProvider = ratingAndReviewV2WebserviceProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public RatingAndReviewV2RepositoryImpl get() {
    // The providers are read left to right: context, then web service, then authentication
    // repository. If a provider throws, construction stops before the later providers are called.
    return newInstance(contextProvider.get(), ratingAndReviewV2WebserviceProvider.get(), authenticationRepositoryProvider.get());
  }

  public static RatingAndReviewV2RepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<RatingAndReviewV2Webservice> ratingAndReviewV2WebserviceProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new RatingAndReviewV2RepositoryImpl_Factory(contextProvider, ratingAndReviewV2WebserviceProvider, authenticationRepositoryProvider);
  }

  public static RatingAndReviewV2RepositoryImpl newInstance(Context context,
      RatingAndReviewV2Webservice ratingAndReviewV2Webservice,
      AuthenticationRepository authenticationRepository) {
    return new RatingAndReviewV2RepositoryImpl(context, ratingAndReviewV2Webservice, authenticationRepository);
  }
}
