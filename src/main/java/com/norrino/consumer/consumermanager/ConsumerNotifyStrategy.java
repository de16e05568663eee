/*
 * Fixes the generic NotifyStrategy to ConsumerManagerObserver, adding no members.
 */
package com.norrino.consumer.consumermanager;

import com.norrino.consumer.consumermanager.model.ConsumerManagerObserver;
import com.norrino.library.basemanager.NotifyStrategy;

public interface ConsumerNotifyStrategy extends NotifyStrategy<ConsumerManagerObserver> {
}
