/*
 * Gives Dagger a RatingReviewCarouselRepository built by ManagerModule.INSTANCE from a Context
 * taken from the stored provider.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.home.carousel.RatingReviewCarouselRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesRatingReviewCarouselRepositoryFactory implements Factory<RatingReviewCarouselRepository> {
    /**
     * The only dependency; it is read afresh on each get().
     */
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvidesRatingReviewCarouselRepositoryFactory(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public RatingReviewCarouselRepository get() {
        // Nothing is memoised, so repeated calls can yield separate repository objects if the
        // module creates new ones.
        return providesRatingReviewCarouselRepository(this.contextProvider.get());
    }

    public static ManagerModule_ProvidesRatingReviewCarouselRepositoryFactory create(Provider<Context> context) {
        return new ManagerModule_ProvidesRatingReviewCarouselRepositoryFactory(context);
    }

    /**
     * A null from the module becomes a NullPointerException.
     */
    public static RatingReviewCarouselRepository providesRatingReviewCarouselRepository(Context context) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesRatingReviewCarouselRepository(context));
    }
}
