/*
 * Exposes a SharedPreferences object, built by ManagerModule.INSTANCE from a Context taken from
 * the stored provider, as a Dagger binding.
 */
package com.norrino.consumer.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesSignInSharePreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvidesSignInSharePreferencesFactory(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public SharedPreferences get() {
        // Resolves the Context on each call; which preferences are returned is left to the module,
        // not decided here.
        return providesSignInSharePreferences(this.contextProvider.get());
    }

    public static ManagerModule_ProvidesSignInSharePreferencesFactory create(Provider<Context> context) {
        return new ManagerModule_ProvidesSignInSharePreferencesFactory(context);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module yields null.
     */
    public static SharedPreferences providesSignInSharePreferences(Context context) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesSignInSharePreferences(context));
    }
}
