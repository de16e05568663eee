/*
 * Serves MyProjectsWebService. get() resolves the application context, and the held module builds
 * the service with its own ZonedDateTime-aware Gson. Because no instance is cached here, each
 * get() also builds a new Gson.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.myprojects.MyProjectsWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideMyProjectsWebServiceFactory implements Factory<MyProjectsWebService> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  public WebserviceModule_ProvideMyProjectsWebServiceFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyProjectsWebService get() {
    // The context is fetched from its provider on every call, not once at construction.
    return provideMyProjectsWebService(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideMyProjectsWebServiceFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideMyProjectsWebServiceFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException on a null from the module.
   */
  public static MyProjectsWebService provideMyProjectsWebService(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyProjectsWebService(context));
  }
}
