/*
 * Fills the fragment's projectDetailsIntentProvider field from a stored provider. The constructor
 * only keeps the provider. Each injectMembers call asks it for a value and hands that value to the
 * static setter, which writes the field directly.
 */
package com.norrino.consumer.ratingandreview.view;

import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WriteReviewWebFragment_MembersInjector implements MembersInjector<WriteReviewWebFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public WriteReviewWebFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<WriteReviewWebFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new WriteReviewWebFragment_MembersInjector(projectDetailsIntentProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider before building the injector, so
   * the class holds only one provider type.
   */
  public static MembersInjector<WriteReviewWebFragment> create(
      javax.inject.Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new WriteReviewWebFragment_MembersInjector(Providers.asDaggerProvider(projectDetailsIntentProvider));}

  @Override
  public void injectMembers(WriteReviewWebFragment instance) {
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so that field on the fragment must
   * stay visible to this package.
   */
  public static void injectProjectDetailsIntentProvider(WriteReviewWebFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
