/*
 * Builds ActionRuleWebservice objects for Dagger from three inputs: a WebserviceModule instance
 * held directly, plus a Context and a ConsumerOKHttp3Framework each drawn from a provider. get()
 * resolves both providers, calls the module's instance method, and rejects a null result.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework;
import com.norrino.consumer.webservice.actionrule.ActionRuleWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideActionRuleWebserviceFactory implements Factory<ActionRuleWebservice> {
    private final Provider<Context> contextProvider;
    private final Provider<ConsumerOKHttp3Framework> consumerOKHttp3FrameworkProvider;
    /**
     * Held as an object, not a provider, because the provides method is an instance method of
     * WebserviceModule; the same module object serves every call.
     */
    private final WebserviceModule module;

    public WebserviceModule_ProvideActionRuleWebserviceFactory(WebserviceModule webserviceModule, Provider<Context> context, Provider<ConsumerOKHttp3Framework> consumerOKHttp3Framework) {
        this.module = webserviceModule;
        this.contextProvider = context;
        this.consumerOKHttp3FrameworkProvider = consumerOKHttp3Framework;
    }

    @Override
    public ActionRuleWebservice get() {
        // The Context is resolved before the HTTP framework on each call.
        return provideActionRuleWebservice(this.module, this.contextProvider.get(), this.consumerOKHttp3FrameworkProvider.get());
    }

    public static WebserviceModule_ProvideActionRuleWebserviceFactory create(WebserviceModule webserviceModule, Provider<Context> context, Provider<ConsumerOKHttp3Framework> consumerOKHttp3Framework) {
        return new WebserviceModule_ProvideActionRuleWebserviceFactory(webserviceModule, context, consumerOKHttp3Framework);
    }

    /**
     * The module is passed explicitly so this can run without a factory; checkNotNullFromProvides
     * throws NullPointerException on a null return.
     */
    public static ActionRuleWebservice provideActionRuleWebservice(WebserviceModule instance, Context context, ConsumerOKHttp3Framework consumerOKHttp3Framework) {
        return Preconditions.checkNotNullFromProvides(instance.provideActionRuleWebservice(context, consumerOKHttp3Framework));
    }
}
