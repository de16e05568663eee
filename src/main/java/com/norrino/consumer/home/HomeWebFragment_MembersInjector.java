/*
 * Injects a ProjectDetailsIntentProvider into a HomeWebFragment's field. The injector keeps a
 * Provider and calls its get() once for each injectMembers call, so every injection receives
 * whatever instance that provider returns at that moment. The static
 * injectProjectDetailsIntentProvider performs the actual field write and can be called directly
 * with a ready value.
 */
package com.norrino.consumer.home;

import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeWebFragment_MembersInjector implements MembersInjector<HomeWebFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public HomeWebFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<HomeWebFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new HomeWebFragment_MembersInjector(projectDetailsIntentProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both provider kinds reach
   * the same constructor and the stored field is always a Dagger provider.
   */
  public static MembersInjector<HomeWebFragment> create(
      javax.inject.Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new HomeWebFragment_MembersInjector(Providers.asDaggerProvider(projectDetailsIntentProvider));
  }

  @Override
  public void injectMembers(HomeWebFragment instance) {
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(HomeWebFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
