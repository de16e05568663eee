/*
 * Supplies CommonWebViewViewModel to Dagger. get and newInstance build a new view model through
 * its no-argument constructor on every call, and create always returns one shared factory.
 */
package com.norrino.consumer.common.webview;

import dagger.internal.Factory;

public final class CommonWebViewViewModel_Factory implements Factory<CommonWebViewViewModel> {
  @Override
  public CommonWebViewViewModel get() {
    return newInstance();
  }

  public static CommonWebViewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonWebViewViewModel newInstance() {
    return new CommonWebViewViewModel();
  }

  /**
   * Holding the instance in a nested class defers building it until create is first called.
   */
  private static final class InstanceHolder {
    private static final CommonWebViewViewModel_Factory INSTANCE = new CommonWebViewViewModel_Factory();
  }
}
