/*
 * Builds CombinedMatchProjectDetailsRepository objects for Dagger. Seven Provider handles are
 * stored once when the factory is constructed. Each get() call pulls one value from every provider
 * and hands them, in constructor order, to newInstance, which calls the repository constructor.
 * create does the same as the public constructor, and newInstance can be used directly when the
 * dependencies are already in hand.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository;

import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedMatchProjectDetailsRepository_Factory implements Factory<CombinedMatchProjectDetailsRepository> {
  /**
   * Each field holds a Provider rather than the dependency itself, so nothing is resolved until
   * get() runs; the same holds for the six fields below.
   */
  private final Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider;

  private final Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<CombinedMatchProjectDetailsDao> combinedMatchProjectDetailsDaoProvider;

  /**
   * Only stores the providers and never calls them, so building the factory does not create any
   * dependency. A null provider is stored as is and only fails when get() dereferences it.
   */
  public CombinedMatchProjectDetailsRepository_Factory(
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<CombinedMatchProjectDetailsDao> combinedMatchProjectDetailsDaoProvider) {
    this.combinedMatchWebserviceProvider = combinedMatchWebserviceProvider;
    this.proMessagingEligibilityRepositoryProvider = proMessagingEligibilityRepositoryProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.combinedMatchProjectDetailsDaoProvider = combinedMatchProjectDetailsDaoProvider;
  }

  @Override
  public CombinedMatchProjectDetailsRepository get() {
    // Each provider is asked exactly once per call, left to right as Java evaluates arguments. If
    // one throws, the later ones are not asked and no repository is built. Whether two calls share
    // a dependency instance depends on what each provider returns, not on this factory.
    return newInstance(combinedMatchWebserviceProvider.get(), proMessagingEligibilityRepositoryProvider.get(), payProRepositoryProvider.get(), dispatcherProvider.get(), resourceProvider.get(), referralRepositoryProvider.get(), combinedMatchProjectDetailsDaoProvider.get());
  }

  /**
   * Static entry point that does exactly what the public constructor does, so a caller can obtain
   * the factory without naming the constructor.
   */
  public static CombinedMatchProjectDetailsRepository_Factory create(
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<CombinedMatchProjectDetailsDao> combinedMatchProjectDetailsDaoProvider) {
    return new CombinedMatchProjectDetailsRepository_Factory(combinedMatchWebserviceProvider, proMessagingEligibilityRepositoryProvider, payProRepositoryProvider, dispatcherProvider, resourceProvider, referralRepositoryProvider, combinedMatchProjectDetailsDaoProvider);
  }

  /**
   * Bypasses providers entirely: the caller passes ready objects and gets a new repository from
   * the constructor on every call, with no checks here.
   */
  public static CombinedMatchProjectDetailsRepository newInstance(
      CombinedMatchWebservice combinedMatchWebservice,
      ProMessagingEligibilityRepository proMessagingEligibilityRepository,
      PayProRepository payProRepository, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider, ReferralRepository referralRepository,
      CombinedMatchProjectDetailsDao combinedMatchProjectDetailsDao) {
    // The argument order mirrors the repository constructor. Adding or removing a dependency means
    // changing that constructor, this method, get(), create and the factory constructor together.
    return new CombinedMatchProjectDetailsRepository(combinedMatchWebservice, proMessagingEligibilityRepository, payProRepository, dispatcherProvider, resourceProvider, referralRepository, combinedMatchProjectDetailsDao);
  }
}
