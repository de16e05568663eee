/*
 * Fills a TinderListFragment's projectDetailsIntentProvider field from a Dagger Provider.
 * injectMembers calls get() once per fragment and passes the result to the static setter, which
 * assigns the field directly. For that to compile, the field must not be private and must be
 * reachable from this package.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist;

import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TinderListFragment_MembersInjector implements MembersInjector<TinderListFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public TinderListFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<TinderListFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new TinderListFragment_MembersInjector(projectDetailsIntentProvider);
  }

  @Override
  public void injectMembers(TinderListFragment instance) {
    // A fresh get() per call means the provider's scope decides whether fragments share one
    // instance.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(TinderListFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
