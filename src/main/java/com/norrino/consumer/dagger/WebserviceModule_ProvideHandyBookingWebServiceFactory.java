/*
 * Supplies the imported booking web service type to Dagger by having a stored WebserviceModule
 * build it from a Context taken from the provider.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.handy.model.HandyBookingWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideHandyBookingWebServiceFactory implements Factory<HandyBookingWebService> {
    private final Provider<Context> contextProvider;
    /**
     * Module instance fixed at construction; its instance method does the actual creation.
     */
    private final WebserviceModule module;

    public WebserviceModule_ProvideHandyBookingWebServiceFactory(WebserviceModule webserviceModule, Provider<Context> context) {
        this.module = webserviceModule;
        this.contextProvider = context;
    }

    @Override
    public HandyBookingWebService get() {
        // Each call resolves the Context afresh and nothing is cached here.
        return provideHandyBookingWebService(this.module, this.contextProvider.get());
    }

    public static WebserviceModule_ProvideHandyBookingWebServiceFactory create(WebserviceModule webserviceModule, Provider<Context> context) {
        return new WebserviceModule_ProvideHandyBookingWebServiceFactory(webserviceModule, context);
    }

    /**
     * A null return from the module becomes a NullPointerException.
     */
    public static HandyBookingWebService provideHandyBookingWebService(WebserviceModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideHandyBookingWebService(context));
    }
}
