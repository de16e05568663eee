/*
 * Fills the projectDetailsIntentProvider field of an InboxWebFragment through Dagger member
 * injection. injectMembers reads the stored provider and passes the value to the static
 * injectProjectDetailsIntentProvider, which writes the field directly. The create overloads accept
 * either provider type.
 */
package com.norrino.consumer.messaging.v2.inbox.ui;

import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InboxWebFragment_MembersInjector implements MembersInjector<InboxWebFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public InboxWebFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<InboxWebFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new InboxWebFragment_MembersInjector(projectDetailsIntentProvider);
  }

  public static MembersInjector<InboxWebFragment> create(
      javax.inject.Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new InboxWebFragment_MembersInjector(Providers.asDaggerProvider(projectDetailsIntentProvider));
  }

  @Override
  public void injectMembers(InboxWebFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice overwrites
    // the field with whatever the provider returns at that time.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(InboxWebFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // Direct assignment from this class requires the field to be non-private.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
