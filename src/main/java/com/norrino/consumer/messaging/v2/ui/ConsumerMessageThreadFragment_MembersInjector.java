/*
 * Supplies a ConsumerMessageThreadFragment with a view-model factory and a
 * ProjectDetailsIntentProvider. Both providers are captured at construction. Each injectMembers
 * call resolves them once and assigns the results through the static setters, which write directly
 * into the fragment's fields.
 */
package com.norrino.consumer.messaging.v2.ui;

import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerMessageThreadFragment_MembersInjector implements MembersInjector<ConsumerMessageThreadFragment> {
  private final Provider<MessageThreadViewModelFactory.Factory> _viewModelFactoryProvider;

  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public ConsumerMessageThreadFragment_MembersInjector(
      Provider<MessageThreadViewModelFactory.Factory> _viewModelFactoryProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this._viewModelFactoryProvider = _viewModelFactoryProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<ConsumerMessageThreadFragment> create(
      Provider<MessageThreadViewModelFactory.Factory> _viewModelFactoryProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new ConsumerMessageThreadFragment_MembersInjector(_viewModelFactoryProvider, projectDetailsIntentProvider);
  }

  @Override
  public void injectMembers(ConsumerMessageThreadFragment instance) {
    // The value assigned is a resolved MessageThreadViewModelFactory.Factory, not a Provider, even
    // though the fragment field's name ends in Provider.
    inject_viewModelFactoryProvider(instance, _viewModelFactoryProvider.get());
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void inject_viewModelFactoryProvider(ConsumerMessageThreadFragment instance,
      MessageThreadViewModelFactory.Factory _viewModelFactoryProvider) {
    instance._viewModelFactoryProvider = _viewModelFactoryProvider;
  }

  /**
   * Plain assignment, so calling injectMembers a second time replaces both fields with whatever
   * the providers return then.
   */
  public static void injectProjectDetailsIntentProvider(ConsumerMessageThreadFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}
