/*
 * Provides RatingAndReviewV2Repository by combining an Android Context and an
 * AuthenticationRepository, each drawn from its own provider, in a call to ManagerModule.INSTANCE;
 * a null repository is turned into an exception.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.ratingandreviewv2.repository.RatingAndReviewV2Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesRatingAndReviewV2RepositoryFactory implements Factory<RatingAndReviewV2Repository> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<Context> contextProvider;

    /**
     * Context comes first and the AuthenticationRepository second, here as in create and in the
     * static method.
     */
    public ManagerModule_ProvidesRatingAndReviewV2RepositoryFactory(Provider<Context> context, Provider<AuthenticationRepository> authenticationRepository) {
        this.contextProvider = context;
        this.authenticationRepositoryProvider = authenticationRepository;
    }

    @Override
    public RatingAndReviewV2Repository get() {
        // The Context is resolved before the AuthenticationRepository on every call, and neither
        // value is kept afterwards.
        return providesRatingAndReviewV2Repository(this.contextProvider.get(), this.authenticationRepositoryProvider.get());
    }

    public static ManagerModule_ProvidesRatingAndReviewV2RepositoryFactory create(Provider<Context> context, Provider<AuthenticationRepository> authenticationRepository) {
        return new ManagerModule_ProvidesRatingAndReviewV2RepositoryFactory(context, authenticationRepository);
    }

    public static RatingAndReviewV2Repository providesRatingAndReviewV2Repository(Context context, AuthenticationRepository authenticationRepository) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesRatingAndReviewV2Repository(context, authenticationRepository));
    }
}
