/*
 * Adapts AngiWebViewModel_Factory to the AngiWebViewModel.Factory interface. create forwards to
 * the delegate's get and moves webPageName from third place to last. Both static methods wrap a
 * new adapter in InstanceFactory, whose get returns that same adapter every time; the two differ
 * only in the declared provider type.
 */
package com.norrino.consumer.webview;

import com.norrino.consumer.account.login.LoginSource;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AngiWebViewModel_Factory_Impl implements AngiWebViewModel.Factory {
  private final AngiWebViewModel_Factory delegateFactory;

  AngiWebViewModel_Factory_Impl(AngiWebViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AngiWebViewModel create(String url, String pageName, String webPageName,
      boolean useSession, boolean areNativeLoadingStatesEnabled, long nativeLoadingTimeoutInSeconds,
      boolean noAuthStatesEnabled, boolean fallbackToWebAuth, boolean requireOidcAuth,
      LoginSource loginSource) {
    // For create("u", "p", "w", ...) this calls get("u", "p", ..., "w"). A misplaced String here
    // would compile yet route the wrong page name.
    return delegateFactory.get(url, pageName, useSession, areNativeLoadingStatesEnabled, nativeLoadingTimeoutInSeconds, noAuthStatesEnabled, fallbackToWebAuth, requireOidcAuth, loginSource, webPageName);
  }

  public static Provider<AngiWebViewModel.Factory> create(AngiWebViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AngiWebViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AngiWebViewModel.Factory> createFactoryProvider(
      AngiWebViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AngiWebViewModel_Factory_Impl(delegateFactory));
  }
}
