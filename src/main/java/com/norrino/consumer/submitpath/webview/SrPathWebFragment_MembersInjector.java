/*
 * Fills SrPathWebFragment's projectDetailsIntentProvider field. injectMembers takes a value from
 * the stored provider and passes it to the static helper, which assigns the field. The two create
 * overloads accept either a Dagger or a javax.inject provider, and the javax.inject one is wrapped
 * before construction.
 */
package com.norrino.consumer.submitpath.webview;

import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SrPathWebFragment_MembersInjector implements MembersInjector<SrPathWebFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public SrPathWebFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<SrPathWebFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new SrPathWebFragment_MembersInjector(projectDetailsIntentProvider);
  }

  public static MembersInjector<SrPathWebFragment> create(
      javax.inject.Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new SrPathWebFragment_MembersInjector(Providers.asDaggerProvider(projectDetailsIntentProvider));
  }

  @Override
  public void injectMembers(SrPathWebFragment instance) {
    // A value is requested from the provider on each injection, so injecting several fragments
    // gives them a shared or a separate object depending on the provider's scope.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(SrPathWebFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // Assigns the field directly, so the field must stay visible from this package and must not be
    // private.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
