/*
 * Injects a ProjectDetailsIntentProvider into a ServiceDirectWebWrapFragment by assigning the
 * fragment's projectDetailsIntentProvider field. The provider is fixed at construction.
 * injectMembers fetches a value from it and hands that value to the static
 * injectProjectDetailsIntentProvider, which callers holding a ready value can also use directly.
 * The create overloads accept either a Dagger provider or a javax.inject provider, and the
 * javax.inject one is wrapped first.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap;

import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceDirectWebWrapFragment_MembersInjector implements MembersInjector<ServiceDirectWebWrapFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public ServiceDirectWebWrapFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<ServiceDirectWebWrapFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new ServiceDirectWebWrapFragment_MembersInjector(projectDetailsIntentProvider);
  }

  public static MembersInjector<ServiceDirectWebWrapFragment> create(
      javax.inject.Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new ServiceDirectWebWrapFragment_MembersInjector(Providers.asDaggerProvider(projectDetailsIntentProvider));
  }

  @Override
  public void injectMembers(ServiceDirectWebWrapFragment instance) {
    // A value is fetched on every call, so injecting the same fragment twice overwrites the field
    // with whatever the provider yields the second time.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(
      ServiceDirectWebWrapFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // This writes the field directly, so the field must stay visible from this package for the
    // assignment to compile.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
