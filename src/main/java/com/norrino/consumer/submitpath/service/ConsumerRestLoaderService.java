package com.norrino.consumer.submitpath.service;

import android.content.Context;

import com.norrino.consumer.entity.Consumer;

/***
 * This service will load the consumer from the rest api
 * and then fire off a callback with the consumer in it.
 */
public interface ConsumerRestLoaderService {
    void loadConsumerFromServer(Context context, ConsumerRestLoaderHandler handler);

    /**
     * Receives the consumer once loadConsumerFromServer has fetched it.
     */
    interface ConsumerRestLoaderHandler {
        void onConsumerLoadedFromRest(Consumer c);
    }
}
