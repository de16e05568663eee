/*
 * Same swappable-strategy singleton for the older OkHttp 2 client wrapped in Retrofit's OkClient.
 * The default strategy creates a fresh OkHttpClient on each call and sets its read and connect
 * timeouts. It then installs a TLSSocketFactory; if that factory's construction fails, the error
 * is logged and the client keeps its default socket factory.
 */
package com.norrino.library.webservice.retrofit;

import com.squareup.okhttp.OkHttpClient;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import retrofit.client.OkClient;

import timber.log.Timber;

public class RestOkClientFactory {
    /**
     * Created eagerly when the class loads; setStrategy on it changes what every later build
     * returns.
     */
    private static RestOkClientFactory ourInstance = new RestOkClientFactory();
    private Strategy strategy;

    private RestOkClientFactory() {
        strategy = new DefaultStrategy();
    }

    public OkClient build() {
        return strategy.build();
    }

    public static RestOkClientFactory getInstance() {

        return ourInstance;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public interface Strategy {
        OkClient build();
    }

    public static class DefaultStrategy implements Strategy {

        public final static int READ_TIME_OUT_SECONDS = 30;
        public final static int CONNECTION_TIMEOUT_SECONDS = 15;

        @Override
        public OkClient build() {
            // Uses a 30 s read timeout and a 15 s connect timeout.
            return new OkClient(buildHttpClient(READ_TIME_OUT_SECONDS, CONNECTION_TIMEOUT_SECONDS));
        }

        /**
         * Lets callers choose their own timeouts; for example, buildWithTimeout(60, 15) allows
         * slow reads but keeps the default connect limit.
         */
        public OkClient buildWithTimeout(final int readTimeOutSeconds,
                                         final int connectionTimeoutSeconds) {

            return new OkClient(buildHttpClient(readTimeOutSeconds, connectionTimeoutSeconds));
        }

        public OkHttpClient buildHttpClient(final int readTimeOutSeconds,
                                            final int connectionTimeoutSeconds) {

            // Unlike the OkHttp 3 strategy, nothing is shared: each call gets its own client with
            // its own connection pool.
            OkHttpClient client = new OkHttpClient();
            client.setReadTimeout(readTimeOutSeconds, TimeUnit.SECONDS);
            client.setConnectTimeout(connectionTimeoutSeconds, TimeUnit.SECONDS);
            try {
                // The TLSSocketFactory constructor can throw these checked exceptions. They are
                // caught here so a client is returned either way.
                client.setSslSocketFactory(new TLSSocketFactory());
            } catch (KeyManagementException | NoSuchAlgorithmException exception) {
                // The client is still returned, just without the custom socket factory.
                Timber.e(exception, exception.getMessage());
            }
            return client;
        }
    }
}
