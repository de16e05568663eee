/*
 * Builds AddressFormViewModel objects for the dependency graph. The factory keeps seven Providers,
 * and each get() call pulls one value from every Provider and hands them, in constructor order, to
 * newInstance, which calls the view model's constructor. create() is the static way for wiring
 * code to get a factory. newInstance lets a caller that already holds the seven dependencies build
 * the view model without any Providers.
 */
package com.norrino.consumer.submitpath.view.address.form;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.library.utility.NetworkUtility;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached here, so every get() call builds a separate AddressFormViewModel. Whether the
 * dependencies passed in are shared or new depends on how each Provider was bound.
 */
public final class AddressFormViewModel_Factory implements Factory<AddressFormViewModel> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<GeoRefManager> geoRefManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  /**
   * Only stores the Providers and never calls them. Each dependency is resolved at get() time, not
   * when the factory is built.
   */
  public AddressFormViewModel_Factory(Provider<NewProjectManager> newProjectManagerProvider,
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkUtilityProvider = networkUtilityProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
  }

  @Override
  public AddressFormViewModel get() {
    // The seven Providers are queried left to right in this order. A Provider that throws stops
    // construction before any view model exists.
    return newInstance(newProjectManagerProvider.get(), geoRefManagerProvider.get(), schedulerProvider.get(), networkUtilityProvider.get(), consumerManagerProvider.get(), interviewManagerProvider.get(), directToBookNowManagerProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and does the same thing, so wiring code has a
   * static entry point.
   */
  public static AddressFormViewModel_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider) {
    return new AddressFormViewModel_Factory(newProjectManagerProvider, geoRefManagerProvider, schedulerProvider, networkUtilityProvider, consumerManagerProvider, interviewManagerProvider, directToBookNowManagerProvider);
  }

  /**
   * The parameter order here must match the AddressFormViewModel constructor exactly, because
   * get() passes its values in this order. If the view model's constructor parameters change, this
   * method, the fields and the constructor above must all change with it.
   */
  public static AddressFormViewModel newInstance(NewProjectManager newProjectManager,
      GeoRefManager geoRefManager, SchedulerProvider schedulerProvider,
      NetworkUtility networkUtility, ConsumerManager consumerManager,
      InterviewManager interviewManager, DirectToBookNowManager directToBookNowManager) {
    return new AddressFormViewModel(newProjectManager, geoRefManager, schedulerProvider, networkUtility, consumerManager, interviewManager, directToBookNowManager);
  }
}
