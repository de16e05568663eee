/*
 * Builds a SecureAuthPreference from a Context. The factory stores only the Context provider; each
 * get() resolves it and passes the result to newInstance, which calls the constructor, so each
 * call returns a new preference object.
 */
package com.norrino.consumer.authentication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureAuthPreference_Factory implements Factory<SecureAuthPreference> {
  private final Provider<Context> contextProvider;

  public SecureAuthPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public SecureAuthPreference get() {
    return newInstance(contextProvider.get());
  }

  public static SecureAuthPreference_Factory create(Provider<Context> contextProvider) {
    return new SecureAuthPreference_Factory(contextProvider);
  }

  public static SecureAuthPreference newInstance(Context context) {
    return new SecureAuthPreference(context);
  }
}
