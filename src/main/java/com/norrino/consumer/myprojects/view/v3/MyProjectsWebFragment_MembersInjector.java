/*
 * Fills a MyProjectsWebFragment's projectDetailsIntentProvider field from a Dagger provider. The
 * constructor only keeps the provider. Each injectMembers call asks it for a value and hands that
 * to the static setter, which callers holding a ready value can also use directly.
 */
package com.norrino.consumer.myprojects.view.v3;

import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyProjectsWebFragment_MembersInjector implements MembersInjector<MyProjectsWebFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public MyProjectsWebFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<MyProjectsWebFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new MyProjectsWebFragment_MembersInjector(projectDetailsIntentProvider);
  }

  public static MembersInjector<MyProjectsWebFragment> create(
      javax.inject.Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // store the same Dagger Provider type.
    return new MyProjectsWebFragment_MembersInjector(Providers.asDaggerProvider(projectDetailsIntentProvider));
  }

  @Override
  public void injectMembers(MyProjectsWebFragment instance) {
    // The provider is queried on every call, so each injection may receive a different instance,
    // depending on that provider's scope.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(MyProjectsWebFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // Writes the field directly, so it must be visible from this package. Injecting twice
    // overwrites the earlier value.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
