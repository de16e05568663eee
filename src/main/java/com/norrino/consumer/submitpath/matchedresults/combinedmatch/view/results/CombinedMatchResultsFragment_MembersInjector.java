/*
 * Fills the two injected fields of a CombinedMatchResultsFragment. injectMembers takes one value
 * from each provider and hands it to the matching static setter, which writes the field directly.
 * Each setter can also be called on its own to set a single field without creating this injector.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombinedMatchResultsFragment_MembersInjector implements MembersInjector<CombinedMatchResultsFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  public CombinedMatchResultsFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  public static MembersInjector<CombinedMatchResultsFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    return new CombinedMatchResultsFragment_MembersInjector(projectDetailsIntentProvider, abTestManagerProvider);
  }

  @Override
  public void injectMembers(CombinedMatchResultsFragment instance) {
    // get() is called on each injection, so whether the fragment receives a fresh object or a
    // shared one depends on how that binding is scoped.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(CombinedMatchResultsFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // Both setters use direct assignment, so the target fields must not be private and must be
    // reachable from this package. No null check is made, and a null value is stored as is.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static void injectAbTestManager(CombinedMatchResultsFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }
}
