package com.norrino.consumer.submitpath;

/**
 * Implemented by screens that can intercept a back button press.
 */
public interface BackpressHandler {
    /**
     * Consumes back button press.
     * @return whether the back press was consumed.
     */
    boolean onBackPressed();
}
