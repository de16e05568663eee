/*
 * Serves MyProsWebService. get() resolves both the application context and
 * ConsumerOKHttp3Framework, then has the held module build the service through
 * ConsumerWebserviceFactory with that framework instead of the factory's default. Results are not
 * cached between calls.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework;
import com.norrino.consumer.webservice.mypros.MyProsWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideMyProsWebServiceFactory implements Factory<MyProsWebService> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get(), so the scope of its binding decides whether services built here share
   * one framework.
   */
  private final Provider<ConsumerOKHttp3Framework> consumerOKHttp3FrameworkProvider;

  public WebserviceModule_ProvideMyProsWebServiceFactory(WebserviceModule module, Provider<Context> contextProvider, Provider<ConsumerOKHttp3Framework> consumerOKHttp3FrameworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.consumerOKHttp3FrameworkProvider = consumerOKHttp3FrameworkProvider;
  }

  @Override
  public MyProsWebService get() {
    // The context is requested before the framework; if the context provider throws, the framework
    // is never requested.
    return provideMyProsWebService(module, contextProvider.get(), consumerOKHttp3FrameworkProvider.get());
  }

  public static WebserviceModule_ProvideMyProsWebServiceFactory create(WebserviceModule module, Provider<Context> contextProvider, Provider<ConsumerOKHttp3Framework> consumerOKHttp3FrameworkProvider) {
    return new WebserviceModule_ProvideMyProsWebServiceFactory(module, contextProvider, consumerOKHttp3FrameworkProvider);
  }

  public static MyProsWebService provideMyProsWebService(WebserviceModule instance, Context context, ConsumerOKHttp3Framework consumerOKHttp3Framework) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyProsWebService(context, consumerOKHttp3Framework));
  }
}
