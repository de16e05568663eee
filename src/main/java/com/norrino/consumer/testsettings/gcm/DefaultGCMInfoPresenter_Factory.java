/*
 * Builds DefaultGCMInfoPresenter objects for Dagger: create wraps a provider of
 * GCMManagerInterface, and each get call pulls a manager from that provider and hands it to
 * newInstance, which calls the presenter's constructor.
 */
package com.norrino.consumer.testsettings.gcm;

import com.norrino.consumer.notification.push.GCMManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGCMInfoPresenter_Factory implements Factory<DefaultGCMInfoPresenter> {
  private final Provider<GCMManagerInterface> gcmManagerProvider;

  public DefaultGCMInfoPresenter_Factory(Provider<GCMManagerInterface> gcmManagerProvider) {
    this.gcmManagerProvider = gcmManagerProvider;
  }

  @Override
  public DefaultGCMInfoPresenter get() {
    // Nothing is cached here, so each call asks the provider again and returns a new presenter.
    return newInstance(gcmManagerProvider.get());
  }

  public static DefaultGCMInfoPresenter_Factory create(
      Provider<GCMManagerInterface> gcmManagerProvider) {
    return new DefaultGCMInfoPresenter_Factory(gcmManagerProvider);
  }

  public static DefaultGCMInfoPresenter newInstance(GCMManagerInterface gcmManager) {
    return new DefaultGCMInfoPresenter(gcmManager);
  }
}
