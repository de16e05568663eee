/*
 * Builds FlexSchedulingViewModel instances from eight dependency providers. The constructor and
 * create() only store the providers. Each get() resolves all eight and passes them to
 * newInstance(), which calls the view model constructor. Both AppPropertyManager and
 * ConsumerAppPropertyManager are supplied as separate providers, so the view model receives two
 * distinct property-manager dependencies rather than one.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling;

import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.FlexSchedulingRepository;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexSchedulingViewModel_Factory implements Factory<FlexSchedulingViewModel> {
  /**
   * Despite its name, this field is a Provider of ResourceProvider. get() calls
   * resourceProvider.get() to obtain the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FlexSchedulingRepository> flexSchedulingRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  /**
   * This provider and consumerAppPropertyManagerProvider are resolved independently. Whether they
   * yield related objects depends on their bindings, not on this class.
   */
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  public FlexSchedulingViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<FlexSchedulingRepository> flexSchedulingRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider) {
    this.resourceProvider = resourceProvider;
    this.flexSchedulingRepositoryProvider = flexSchedulingRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.consumerAppPropertyManagerProvider = consumerAppPropertyManagerProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
  }

  @Override
  public FlexSchedulingViewModel get() {
    // Java evaluates these eight provider calls left to right in declaration order. If one throws,
    // the later ones never run and no view model is created. Each successful call returns a new
    // FlexSchedulingViewModel instance.
    return newInstance(resourceProvider.get(), flexSchedulingRepositoryProvider.get(), eventLoggerProvider.get(), handyBookingsRepositoryProvider.get(), appPropertyManagerProvider.get(), abTestManagerV2Provider.get(), consumerAppPropertyManagerProvider.get(), srInterviewCardLoggerProvider.get());
  }

  /**
   * Equivalent to the constructor and does no checking. A null provider causes a
   * NullPointerException only at get() time.
   */
  public static FlexSchedulingViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<FlexSchedulingRepository> flexSchedulingRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider) {
    return new FlexSchedulingViewModel_Factory(resourceProvider, flexSchedulingRepositoryProvider, eventLoggerProvider, handyBookingsRepositoryProvider, appPropertyManagerProvider, abTestManagerV2Provider, consumerAppPropertyManagerProvider, srInterviewCardLoggerProvider);
  }

  /**
   * Every parameter type differs, so a reordering or change of FlexSchedulingViewModel's
   * constructor makes this call fail to compile rather than mix up arguments.
   */
  public static FlexSchedulingViewModel newInstance(ResourceProvider resourceProvider,
      FlexSchedulingRepository flexSchedulingRepository, EventLogger eventLogger,
      HandyBookingsRepository handyBookingsRepository, AppPropertyManager appPropertyManager,
      ABTestManagerV2 abTestManagerV2, ConsumerAppPropertyManager consumerAppPropertyManager,
      SRInterviewCardLogger srInterviewCardLogger) {
    return new FlexSchedulingViewModel(resourceProvider, flexSchedulingRepository, eventLogger, handyBookingsRepository, appPropertyManager, abTestManagerV2, consumerAppPropertyManager, srInterviewCardLogger);
  }
}
