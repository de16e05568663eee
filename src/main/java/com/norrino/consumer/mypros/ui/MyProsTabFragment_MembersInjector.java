/*
 * Fills two fields of an existing MyProsTabFragment: its ProjectDetailsIntentProvider and its
 * RateAndTipManager. create keeps one provider for each. injectMembers resolves both providers and
 * writes the values through the two static setters, which assign the fragment's fields directly.
 */
package com.norrino.consumer.mypros.ui;

import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProsTabFragment_MembersInjector implements MembersInjector<MyProsTabFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  public MyProsTabFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
  }

  public static MembersInjector<MyProsTabFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider) {
    return new MyProsTabFragment_MembersInjector(projectDetailsIntentProvider, rateAndTipManagerProvider);
  }

  @Override
  public void injectMembers(MyProsTabFragment instance) {
    // The intent provider is set before the rate-and-tip manager. The instance must be non-null,
    // since each setter writes a field on it.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
    injectRateAndTipManager(instance, rateAndTipManagerProvider.get());
  }

  /**
   * Writes the field without reading it, so a second call replaces any earlier value. The field
   * must be reachable from this package.
   */
  public static void injectProjectDetailsIntentProvider(MyProsTabFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static void injectRateAndTipManager(MyProsTabFragment instance,
      RateAndTipManager rateAndTipManager) {
    instance.rateAndTipManager = rateAndTipManager;
  }
}
