package org.isomorphism.util;

import java.util.concurrent.TimeUnit;

/*
* Declares a common token bucket API.
*/
public interface TokenBucket {

    /**
     * The implementation decides how many tokens each refill adds and reports that count. Asking
     * for the time until the next refill may throw UnsupportedOperationException.
     */
    interface RefillStrategy {
        /*
        * Refills the bucket with tokens; how many tokens to add is determined by the implementation.
        * Returns the amount added to the bucket.
        */
        long refill();

        /*
        * Synchronous support for getting time until next refill
        */
        long getDurationUntilNextRefill(TimeUnit timeUnit) throws UnsupportedOperationException;
    }

    /**
     * Lets the waiting behaviour be supplied separately from the bucket.
     */
    interface SleepStrategy {
        void sleep();
    }

    /*
    * Consume a single token.
    */
    void consume();

     /*
     * Consume specified number of token(s) within this bucket.
     */
     void consume(long tokens);

     /*
     * Try to consume a single token.
     */
     boolean tryConsume();

    /*
     * Try to consume specified number of token(s).
     */
     boolean tryConsume(long tokens);

    /*
    * Return the capacity of this Bucket.
    */
    long getCapacity();

    /*
    * Return the number of tokens in this Bucket.
    */
    long getNumTokens();
    
    /**
	 * Returns the time remaining to the next refill in the desired time unit or
	 * throws an UnsupportedOperationException if this feature isn't supported
	 */
	long getDurationUntilNextRefill(TimeUnit timeUnit) throws UnsupportedOperationException;

}
