/*
 * Supplies CarouselViewModelDelegate objects to Dagger from nine providers. They cover membership
 * data, app properties, a promo-code SharedPreferences, resources, event logging, an Affirm promo
 * request, the AdburnV2 feature manager, the consumer manager and a rating-review carousel
 * repository. The get method resolves every provider at call time and forwards the results by
 * position to newInstance, which runs the delegate's constructor. The create method wraps
 * providers into a factory. Callers that already hold the objects can use newInstance alone.
 */
package com.norrino.consumer.home.carousel;

import android.content.SharedPreferences;

import com.affirm.android.Affirm;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselViewModelDelegate_Factory implements Factory<CarouselViewModelDelegate> {
  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SharedPreferences> promoCodeSharedPreferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * PromoRequestData is a nested type from the Affirm Android SDK. Whether each get call receives
   * a fresh or a shared value depends on how this provider is bound.
   */
  private final Provider<Affirm.PromoRequestData> affirmPromoRequestProvider;

  private final Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<RatingReviewCarouselRepository> ratingReviewCarouselRepositoryProvider;

  public CarouselViewModelDelegate_Factory(Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SharedPreferences> promoCodeSharedPreferencesProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<RatingReviewCarouselRepository> ratingReviewCarouselRepositoryProvider) {
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.promoCodeSharedPreferencesProvider = promoCodeSharedPreferencesProvider;
    this.resourceProvider = resourceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.affirmPromoRequestProvider = affirmPromoRequestProvider;
    this.adburnV2FeatureManagerProvider = adburnV2FeatureManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.ratingReviewCarouselRepositoryProvider = ratingReviewCarouselRepositoryProvider;
  }

  /**
   * All nine providers are called in the constructor's parameter order before construction starts.
   * If any provider throws, the providers before it have already been resolved, but no delegate is
   * created. Each successful call returns a new delegate.
   */
  @Override
  public CarouselViewModelDelegate get() {
    return newInstance(membershipRepositoryProvider.get(), appPropertyManagerProvider.get(), promoCodeSharedPreferencesProvider.get(), resourceProvider.get(), eventLoggerProvider.get(), affirmPromoRequestProvider.get(), adburnV2FeatureManagerProvider.get(), consumerManagerProvider.get(), ratingReviewCarouselRepositoryProvider.get());
  }

  public static CarouselViewModelDelegate_Factory create(
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SharedPreferences> promoCodeSharedPreferencesProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<RatingReviewCarouselRepository> ratingReviewCarouselRepositoryProvider) {
    return new CarouselViewModelDelegate_Factory(membershipRepositoryProvider, appPropertyManagerProvider, promoCodeSharedPreferencesProvider, resourceProvider, eventLoggerProvider, affirmPromoRequestProvider, adburnV2FeatureManagerProvider, consumerManagerProvider, ratingReviewCarouselRepositoryProvider);
  }

  /**
   * The parameter list mirrors the delegate's constructor. Adding, removing or reordering a
   * dependency there means changing this method, create, the factory constructor, the fields and
   * get together, or the arguments will no longer line up.
   */
  public static CarouselViewModelDelegate newInstance(MembershipRepository membershipRepository,
      AppPropertyManager appPropertyManager, SharedPreferences promoCodeSharedPreferences,
      ResourceProvider resourceProvider, EventLogger eventLogger,
      Affirm.PromoRequestData affirmPromoRequestData, AdburnV2FeatureManager adburnV2FeatureManager,
      ConsumerManager consumerManager, RatingReviewCarouselRepository ratingReviewCarouselRepository) {
    return new CarouselViewModelDelegate(membershipRepository, appPropertyManager, promoCodeSharedPreferences, resourceProvider, eventLogger, affirmPromoRequestData, adburnV2FeatureManager, consumerManager, ratingReviewCarouselRepository);
  }
}
