package com.norrino.consumer.consumermanager.model;

import com.norrino.consumer.entity.Consumer;

/**
 * Every callback does nothing, so a subclass overrides only the events it cares about.
 */
public class DefaultConsumerManagerObserver implements ConsumerManagerObserver {

    /**
     * Called before loading starts; does nothing here.
     */
    @Override
    public void onLoadingConsumer(){

    }

    /**
     * Called when Consumer information is loaded.
     * @param consumer The Consumer information.
     */
    @Override
    public void onConsumerLoaded(Consumer consumer){

    }

    /**
     * Called when Consumer information arrives from the server; does nothing here.
     */
    @Override
    public void onConsumerLoadedFromServer(Consumer consumer){

    }

    /**
     * Called when Consumer information could not be loaded from the service.
     * @param e The exception that was encountered while trying to load Consumer information.
     */
    @Override
    public void onConsumerLoadFromServerFailed(Exception e){

    }

    /**
     * Called when Consumer was successfully authenticated.
     * @param consumer The Consumer that was successfully authenticated.
     */
    @Override
    public void onConsumerAuthenticated(Consumer consumer){

    }

    /**
     * Called when Consumer was NOT successfully authenticated.
     * @param e The exception that describes the authentication failure.
     */
    @Override
    public void onConsumerAuthenticationFailed(Exception e){

    }

    /**
     * Called when Consumer information could not be updated.
     * @param e The exception that was encountered while trying to update Consumer information.
     */
    @Override
    public void onConsumerUpdateFailed(Exception e){

    }
}
