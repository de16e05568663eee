/*
 * Callbacks a ConsumerManager observer must implement for authentication, loading, server-load and
 * update results; onConsumerLoaded, which ConsumerManager also calls, is inherited rather than
 * declared here.
 */
package com.norrino.consumer.consumermanager.model;

import com.norrino.consumer.database.ConsumerLoadedHandler;
import com.norrino.consumer.entity.Consumer;
import com.norrino.library.basemanager.NotifyObserver;

public interface ConsumerManagerObserver extends ConsumerLoadedHandler, NotifyObserver {
    void onConsumerAuthenticated(Consumer consumer);

    void onConsumerAuthenticationFailed(Exception e);

    void onLoadingConsumer();
    void onConsumerLoadedFromServer(Consumer consumer);
    void onConsumerLoadFromServerFailed(Exception e);

    void onConsumerUpdateFailed(Exception e);
}
