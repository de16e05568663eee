/*
 * Creates IcWebservice objects for Dagger through the WebserviceModule kept by this factory,
 * passing it a Context resolved from the provider.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.ic.redone.IcWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideIcWebserviceFactory implements Factory<IcWebservice> {
    private final Provider<Context> contextProvider;
    /**
     * Needed because provideIcWebservice is called on a module instance, not statically.
     */
    private final WebserviceModule module;

    public WebserviceModule_ProvideIcWebserviceFactory(WebserviceModule webserviceModule, Provider<Context> context) {
        this.module = webserviceModule;
        this.contextProvider = context;
    }

    @Override
    public IcWebservice get() {
        // The Context is fetched per call; no service is stored.
        return provideIcWebservice(this.module, this.contextProvider.get());
    }

    public static WebserviceModule_ProvideIcWebserviceFactory create(WebserviceModule webserviceModule, Provider<Context> context) {
        return new WebserviceModule_ProvideIcWebserviceFactory(webserviceModule, context);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static IcWebservice provideIcWebservice(WebserviceModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideIcWebservice(context));
    }
}
