package com.norrino.library.webservice.interceptor.retrofit1;

import com.norrino.library.webservice.interceptor.InterceptorConfiguration;

import retrofit.RequestInterceptor;

/**
 * Holds the app-wide Retrofit 1 interceptor configuration that RestAdapterFactory applies by
 * default. The first getInstance call creates the instance; later arguments are ignored.
 */
public class Retrofit1InterceptorManager {

    private static Retrofit1InterceptorManager instance;

    private InterceptorConfiguration<RequestInterceptor> interceptorConfiguration;

    private Retrofit1InterceptorManager(InterceptorConfiguration<RequestInterceptor> interceptorConfiguration) {
        this.interceptorConfiguration = interceptorConfiguration;
    }

    public static synchronized Retrofit1InterceptorManager getInstance(InterceptorConfiguration<RequestInterceptor> interceptorConfiguration) {
        if (instance == null) {
            instance = new Retrofit1InterceptorManager(interceptorConfiguration);
        }
        return instance;
    }

    public InterceptorConfiguration<RequestInterceptor> getInterceptorConfiguration() {
        return interceptorConfiguration;
    }
}
