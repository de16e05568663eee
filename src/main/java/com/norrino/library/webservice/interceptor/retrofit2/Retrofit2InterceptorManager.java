/*
 * Keeps one process-wide holder for the OkHttp 3 interceptor configuration. getInstance creates
 * the holder lazily under the class lock. setInterceptorConfiguration later swaps the
 * configuration, and only services built afterwards copy the new interceptors into their client.
 */
package com.norrino.library.webservice.interceptor.retrofit2;

import com.norrino.library.webservice.interceptor.InterceptorConfiguration;

import okhttp3.Interceptor;

/**
 * Holds the app-wide OkHttp 3 interceptor configuration that WebserviceFactory.createRetrofit2Webservice applies by
 * default. The first getInstance call creates the instance; later arguments are ignored.
 */
public class Retrofit2InterceptorManager {

    private static Retrofit2InterceptorManager instance;

    private InterceptorConfiguration<Interceptor> interceptorConfiguration;

    private Retrofit2InterceptorManager(InterceptorConfiguration<Interceptor> interceptorConfiguration) {
        this.interceptorConfiguration = interceptorConfiguration;
    }

    /**
     * If the first call passes null, the configuration stays null, which createRetrofit2Webservice
     * treats as having no interceptors.
     */
    public static synchronized Retrofit2InterceptorManager getInstance(InterceptorConfiguration<Interceptor> interceptorConfiguration) {
        if (instance == null) {
            instance = new Retrofit2InterceptorManager(interceptorConfiguration);
        }
        return instance;
    }

    public InterceptorConfiguration<Interceptor> getInterceptorConfiguration() {
        return interceptorConfiguration;
    }

    /**
     * Unlike getInstance, this replaces the configuration on the existing instance.
     */
    public void setInterceptorConfiguration(InterceptorConfiguration<Interceptor> interceptorConfiguration) {
        this.interceptorConfiguration = interceptorConfiguration;
    }
}
