/*
 * Turns the consumer-manager observer interface into a single callback. Every event is ignored
 * except a successful authentication with a non-null consumer, which is passed to the optional
 * callback.
 */
package com.norrino.consumer.consumermanager.model

import com.norrino.consumer.entity.Consumer

class ConsumerAuthenticatedObserver( var userAuthenticatedCallback: ((consumer: Consumer) -> Unit)?): ConsumerManagerObserver {
    override fun onLoadingConsumer() {
    }

    override fun onConsumerLoaded(consumer: Consumer?) {
    }

    override fun onConsumerLoadFromServerFailed(error: Exception?) {
    }

    override fun onConsumerUpdateFailed(error: Exception?) {
    }

    override fun onConsumerAuthenticationFailed(error: Exception?) {
    }

    override fun onConsumerLoadedFromServer(httpConsumer: Consumer?) {
    }

    /**
     * A null consumer or a null callback makes this a no-op. The callback is a var and is read at
     * each event, so it can be cleared or swapped after construction.
     */
    override fun onConsumerAuthenticated(consumer: Consumer?) {
        consumer?.let {
            userAuthenticatedCallback?.invoke(it)
        }
    }
}
