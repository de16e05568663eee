/*
 * Process-wide holder for an OkHttp 3 client strategy. build delegates to the current Strategy,
 * and setStrategy swaps it for every later build call. The default strategy derives each client
 * from one base OkHttpClient with a 30 s read timeout and a 15 s connect timeout.
 */
package com.norrino.library.webservice.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RestOk2ClientFactory {
    /**
     * Created eagerly when the class loads, so getInstance always returns the same object.
     */
    private static RestOk2ClientFactory ourInstance = new RestOk2ClientFactory();
    private Strategy strategy;

    private RestOk2ClientFactory() {
        strategy = new DefaultStrategy();
    }

    public OkHttpClient build() {
        return strategy.build();
    }

    public static RestOk2ClientFactory getInstance() {

        return ourInstance;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public interface Strategy {
        OkHttpClient build();
    }

    public static class DefaultStrategy implements Strategy {

        /**
         * Created once per strategy. Clients made through newBuilder share its connection pool and
         * dispatcher.
         */
        private final OkHttpClient okHttpClient;

        public final static int READ_TIME_OUT_SECONDS = 30;
        public final static int CONNECTION_TIMEOUT_SECONDS = 15;

        public DefaultStrategy() {
            okHttpClient = new OkHttpClient();
        }

        @Override
        public OkHttpClient build() {
            // Returns a new client on each call, with the class's default timeouts.
            return buildHttpClient(READ_TIME_OUT_SECONDS, CONNECTION_TIMEOUT_SECONDS).build();
        }

        /**
         * Returns the builder and not a client, so callers can add interceptors or other settings
         * before calling build.
         */
        public OkHttpClient.Builder buildHttpClient(int readTimeout, int connectTimeout) {
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            return builder;
        }

    }
}
