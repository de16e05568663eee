package org.jalsalor.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * Builds {@link TokenBucket}s: a capacity, the tokens held at the start, and a strategy that adds
 * a fixed number of tokens at the end of each fixed period.
 */
public final class TokenBuckets {

    private TokenBuckets() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private long capacity = -1;
        private long initialTokens = 0;
        private TokenBucket.RefillStrategy refillStrategy;

        public Builder withCapacity(long numTokens) {
            if (numTokens <= 0) {
                throw new IllegalArgumentException("Capacity must be greater than 0");
            }
            capacity = numTokens;
            return this;
        }

        public Builder withInitialTokens(long numTokens) {
            if (numTokens < 0) {
                throw new IllegalArgumentException("Initial tokens must not be negative");
            }
            initialTokens = numTokens;
            return this;
        }

        public Builder withFixedIntervalRefillStrategy(long refillTokens, long period, TimeUnit unit) {
            refillStrategy = new FixedIntervalRefillStrategy(refillTokens, unit.toNanos(period));
            return this;
        }

        public TokenBucket build() {
            if (capacity < 0 || refillStrategy == null) {
                throw new IllegalStateException("A token bucket needs a capacity and a refill strategy");
            }
            if (initialTokens > capacity) {
                throw new IllegalStateException("Initial tokens exceed the capacity");
            }
            // Waiting consumers check again every millisecond.
            return new Bucket(capacity, initialTokens, refillStrategy, () -> LockSupport.parkNanos(1_000_000L));
        }
    }

    /** Adds refillTokens once per whole period that has passed since the last refill. */
    private static final class FixedIntervalRefillStrategy implements TokenBucket.RefillStrategy {
        private final long refillTokens;
        private final long periodNanos;
        private long nextRefillNanos;

        FixedIntervalRefillStrategy(long refillTokens, long periodNanos) {
            if (refillTokens <= 0 || periodNanos <= 0) {
                throw new IllegalArgumentException("Refill tokens and period must be greater than 0");
            }
            this.refillTokens = refillTokens;
            this.periodNanos = periodNanos;
            this.nextRefillNanos = System.nanoTime() + periodNanos;
        }

        @Override
        public synchronized long refill() {
            long now = System.nanoTime();
            if (now < nextRefillNanos) {
                return 0;
            }
            long periods = 1 + (now - nextRefillNanos) / periodNanos;
            nextRefillNanos += periods * periodNanos;
            return periods * refillTokens;
        }

        @Override
        public synchronized long getDurationUntilNextRefill(TimeUnit timeUnit) {
            return timeUnit.convert(Math.max(0, nextRefillNanos - System.nanoTime()), TimeUnit.NANOSECONDS);
        }
    }

    private static final class Bucket implements TokenBucket {
        private final long capacity;
        private final RefillStrategy refillStrategy;
        private final SleepStrategy sleepStrategy;
        private long size;

        Bucket(long capacity, long initialTokens, RefillStrategy refillStrategy, SleepStrategy sleepStrategy) {
            this.capacity = capacity;
            this.size = initialTokens;
            this.refillStrategy = refillStrategy;
            this.sleepStrategy = sleepStrategy;
        }

        @Override
        public void consume() {
            consume(1);
        }

        @Override
        public void consume(long tokens) {
            checkTokens(tokens);
            while (!tryConsume(tokens)) {
                sleepStrategy.sleep();
            }
        }

        @Override
        public boolean tryConsume() {
            return tryConsume(1);
        }

        @Override
        public synchronized boolean tryConsume(long tokens) {
            checkTokens(tokens);
            refill();
            if (size < tokens) {
                return false;
            }
            size -= tokens;
            return true;
        }

        @Override
        public long getCapacity() {
            return capacity;
        }

        @Override
        public synchronized long getNumTokens() {
            refill();
            return size;
        }

        @Override
        public long getDurationUntilNextRefill(TimeUnit timeUnit) {
            return refillStrategy.getDurationUntilNextRefill(timeUnit);
        }

        private void refill() {
            size = Math.min(capacity, size + refillStrategy.refill());
        }

        // More tokens than the capacity could never be taken at once.
        private void checkTokens(long tokens) {
            if (tokens <= 0 || tokens > capacity) {
                throw new IllegalArgumentException("Tokens must be between 1 and the capacity " + capacity);
            }
        }
    }
}
