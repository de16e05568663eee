package org.jalsalor.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class TokenBucketsTest {
    private fun bucket() = TokenBuckets.builder()
        .withCapacity(3)
        .withInitialTokens(2)
        .withFixedIntervalRefillStrategy(2, 200, TimeUnit.MILLISECONDS)
        .build()

    @Test
    fun tokensRunOutThenConsumeWaitsForTheNextRefill() {
        val bucket = bucket()
        assertTrue(bucket.tryConsume(2))
        assertFalse(bucket.tryConsume())

        val start = System.nanoTime()
        bucket.consume(2)
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 150)
        assertEquals(0, bucket.numTokens)
    }

    @Test
    fun refillsStopAtTheCapacityAndLargerRequestsAreRejected() {
        val bucket = bucket()
        Thread.sleep(650)
        assertEquals(3, bucket.numTokens)
        assertTrue(runCatching { bucket.consume(4) }.exceptionOrNull() is IllegalArgumentException)
    }
}
