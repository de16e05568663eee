/*
 * Fills three fields of a MyProjectsFragment with dependencies. Each value is pulled from its own
 * Provider at injection time and written straight into the fragment's field. injectMembers calls
 * the three static setters in a fixed order. Those setters can also be called one by one with
 * ready values, without going through the providers.
 */
package com.norrino.consumer.myprojects.view.v3;

import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProjectsFragment_MembersInjector implements MembersInjector<MyProjectsFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  public MyProjectsFragment_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
  }

  // Static counterpart of the constructor that returns the injector typed only as MembersInjector.
  public static MembersInjector<MyProjectsFragment> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider) {
    return new MyProjectsFragment_MembersInjector(resourceProvider, projectDetailsIntentProvider, rateAndTipManagerProvider);
  }

  // Calls get() on every provider on each run, so whether fragments share an instance depends on
  // how each provider was bound, not on this class.
  @Override
  public void injectMembers(MyProjectsFragment instance) {
    injectResourceProvider(instance, resourceProvider.get());
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
    injectRateAndTipManager(instance, rateAndTipManagerProvider.get());
  }

  // Writes directly into the fragment's field, so that field must not be private; a null argument
  // is stored as is.
  public static void injectResourceProvider(MyProjectsFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectProjectDetailsIntentProvider(MyProjectsFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static void injectRateAndTipManager(MyProjectsFragment instance,
      RateAndTipManager rateAndTipManager) {
    instance.rateAndTipManager = rateAndTipManager;
  }
}
