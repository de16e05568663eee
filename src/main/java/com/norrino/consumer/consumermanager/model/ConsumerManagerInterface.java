package com.norrino.consumer.consumermanager.model;

import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.settings.model.PersonalInfo;

/**
 * Read and write methods that consumers of this interface should be able to call.
 */
public interface ConsumerManagerInterface {
    /**
     * The subset of the manager callers may use. ConsumerManager implements it, with registration
     * provided through BaseManager.
     */
    void registerObserver(ConsumerManagerObserver consumerManagerObserver);
    void unregisterObserver(ConsumerManagerObserver consumerManagerObserver);

    void loadConsumerFromServer();

    Consumer getCachedConsumer();

    void updatePersonalInfoInBackground(PersonalInfo personalInfo);
}
