/*
 * Dagger Factory that builds MyProjectsRepositoryImpl from seven injected Providers. These cover
 * the web service, the pay-pro, my-reviews and ad-burn review repositories, the rating-and-review
 * manager, the DAO and the notification center repository. get() resolves every Provider and hands
 * the results to newInstance, which calls the repository constructor. create builds the factory
 * from the same seven Providers.
 */
package com.norrino.consumer.myprojects.repository;

import com.norrino.consumer.myprojects.data.MyProjectsDao;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository;
import com.norrino.consumer.ratingandreview.data.repository.MyReviewsRepository;
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager;
import com.norrino.consumer.webservice.myprojects.MyProjectsWebService;
import com.norrino.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MyProjectsRepositoryImpl_Factory implements Factory<MyProjectsRepositoryImpl> {
  /**
   * The Providers are held rather than resolved, so each dependency is fetched only when get()
   * runs. Whether two get() calls share an instance depends on how each binding is scoped.
   */
  private final Provider<MyProjectsWebService> myProjectsWebServiceProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<MyReviewsRepository> myReviewsRepositoryProvider;

  private final Provider<AdBurnWriteReviewRepository> adBurnReviewsRepositoryProvider;

  private final Provider<RatingAndReviewManager> ratingAndReviewManagerProvider;

  private final Provider<MyProjectsDao> myProjectsDaoProvider;

  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  public MyProjectsRepositoryImpl_Factory(
      Provider<MyProjectsWebService> myProjectsWebServiceProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<MyReviewsRepository> myReviewsRepositoryProvider,
      Provider<AdBurnWriteReviewRepository> adBurnReviewsRepositoryProvider,
      Provider<RatingAndReviewManager> ratingAndReviewManagerProvider,
      Provider<MyProjectsDao> myProjectsDaoProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider) {
    // Each Provider is kept in its own final field, so the set of dependencies is fixed once the
    // factory is built.
    this.myProjectsWebServiceProvider = myProjectsWebServiceProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.myReviewsRepositoryProvider = myReviewsRepositoryProvider;
    this.adBurnReviewsRepositoryProvider = adBurnReviewsRepositoryProvider;
    this.ratingAndReviewManagerProvider = ratingAndReviewManagerProvider;
    this.myProjectsDaoProvider = myProjectsDaoProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
  }

  @Override
  public MyProjectsRepositoryImpl get() {
    // Every get() call resolves all seven Providers again and constructs a new repository. The
    // argument order must match newInstance's parameter list.
    return newInstance(myProjectsWebServiceProvider.get(), payProRepositoryProvider.get(), myReviewsRepositoryProvider.get(), adBurnReviewsRepositoryProvider.get(), ratingAndReviewManagerProvider.get(), myProjectsDaoProvider.get(), notificationCenterRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; code wiring the graph can use either
   * one.
   */
  public static MyProjectsRepositoryImpl_Factory create(
      Provider<MyProjectsWebService> myProjectsWebServiceProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<MyReviewsRepository> myReviewsRepositoryProvider,
      Provider<AdBurnWriteReviewRepository> adBurnReviewsRepositoryProvider,
      Provider<RatingAndReviewManager> ratingAndReviewManagerProvider,
      Provider<MyProjectsDao> myProjectsDaoProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider) {
    return new MyProjectsRepositoryImpl_Factory(myProjectsWebServiceProvider, payProRepositoryProvider, myReviewsRepositoryProvider, adBurnReviewsRepositoryProvider, ratingAndReviewManagerProvider, myProjectsDaoProvider, notificationCenterRepositoryProvider);
  }

  /**
   * Builds the repository directly from concrete dependencies, without Providers. Adding a
   * constructor parameter to MyProjectsRepositoryImpl needs a matching field, constructor
   * argument, get() argument and parameter here, all in the same order.
   */
  public static MyProjectsRepositoryImpl newInstance(MyProjectsWebService myProjectsWebService,
      PayProRepository payProRepository, MyReviewsRepository myReviewsRepository,
      AdBurnWriteReviewRepository adBurnReviewsRepository,
      RatingAndReviewManager ratingAndReviewManager, MyProjectsDao myProjectsDao,
      NotificationCenterRepository notificationCenterRepository) {
    return new MyProjectsRepositoryImpl(myProjectsWebService, payProRepository, myReviewsRepository, adBurnReviewsRepository, ratingAndReviewManager, myProjectsDao, notificationCenterRepository);
  }
}
