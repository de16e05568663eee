/*
 * Declares a single callback that hands a loaded Consumer to its implementer.
 */
package com.norrino.consumer.database;

import com.norrino.consumer.entity.Consumer;

public interface ConsumerLoadedHandler {

	public void onConsumerLoaded(Consumer consumer);
}
