/*
 * Produces CombinedMatchWebservice objects: get() resolves a Context and asks the WebserviceModule
 * stored at construction to build the service, then null-checks the result.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideCombinedMatchWebserviceFactory implements Factory<CombinedMatchWebservice> {
    private final Provider<Context> contextProvider;
    /**
     * Kept as a direct reference because provideCombinedMatchWebservice is an instance method on
     * it.
     */
    private final WebserviceModule module;

    public WebserviceModule_ProvideCombinedMatchWebserviceFactory(WebserviceModule webserviceModule, Provider<Context> context) {
        this.module = webserviceModule;
        this.contextProvider = context;
    }

    @Override
    public CombinedMatchWebservice get() {
        // The same module is used every time while the Context is fetched per call.
        return provideCombinedMatchWebservice(this.module, this.contextProvider.get());
    }

    public static WebserviceModule_ProvideCombinedMatchWebserviceFactory create(WebserviceModule webserviceModule, Provider<Context> context) {
        return new WebserviceModule_ProvideCombinedMatchWebserviceFactory(webserviceModule, context);
    }

    /**
     * Static so a caller holding a module and a Context can build the service directly; a null
     * result triggers NullPointerException.
     */
    public static CombinedMatchWebservice provideCombinedMatchWebservice(WebserviceModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideCombinedMatchWebservice(context));
    }
}
