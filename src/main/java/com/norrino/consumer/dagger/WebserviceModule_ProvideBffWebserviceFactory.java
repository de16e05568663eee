/*
 * Supplies BffWebService to Dagger by calling provideBffWebservice on a stored WebserviceModule
 * with a Context from the provider, refusing null.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.bff.BffWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideBffWebserviceFactory implements Factory<BffWebService> {
    private final Provider<Context> contextProvider;
    /**
     * The module object, fixed at construction, whose instance method builds each service.
     */
    private final WebserviceModule module;

    public WebserviceModule_ProvideBffWebserviceFactory(WebserviceModule module, Provider<Context> context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public BffWebService get() {
        // No caching; each call reads the Context provider again.
        return provideBffWebservice(this.module, this.contextProvider.get());
    }

    public static WebserviceModule_ProvideBffWebserviceFactory create(WebserviceModule module, Provider<Context> context) {
        return new WebserviceModule_ProvideBffWebserviceFactory(module, context);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static BffWebService provideBffWebservice(WebserviceModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideBffWebservice(context));
    }
}
