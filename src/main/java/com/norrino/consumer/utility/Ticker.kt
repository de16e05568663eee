/*
 * Builds a cold flow that counts down to a deadline. On each pass it reads the current time
 * through the time property and sleeps until the next whole second. It then emits the seconds left
 * from that boundary to the deadline, and emits a single zero once the deadline has passed. The
 * callbacks run after the flow ends and are chosen by how it ended, and the upstream work runs on
 * the IO dispatcher.
 */
package com.norrino.consumer.utility

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

import org.joda.time.LocalDateTime
import org.joda.time.Seconds

class Ticker {

    fun ticker(
        expiresAt: LocalDateTime,
        onComplete: () -> Unit = { },
        onCancel: () -> Unit = { }
    ): Flow<Seconds> = flow {
        if (!currentCoroutineContext().isActive) {
            return@flow
        }

        while (true) {
            if (!currentCoroutineContext().isActive) {
                return@flow
            }

            val now = time

            // A deadline that has been reached or passed yields one final zero and ends the flow,
            // so a run that reaches the deadline finishes with zero.
            if (now >= expiresAt) {
                emit(Seconds.ZERO)
                return@flow
            }

            // wait until the start of the next whole second
            val nextStamp = now.withMillisOfSecond(0).plusSeconds(1)

            // Example: now at 10:00:05.300 gives nextStamp 10:00:06.000 and a delay of 700 ms.
            val delay = nextStamp.toDateTime().millis - now.toDateTime().millis

            if (delay <= 0L) {
                emit(Seconds.ZERO)
                return@flow
            }

            delay(delay)

            if (currentCoroutineContext().isActive) {
                // Measured from the boundary just reached, not from now. With nextStamp 10:00:06
                // and expiresAt 10:00:09 this emits 3 seconds.
                val waitingDuration = Seconds.secondsBetween(nextStamp, expiresAt)
                emit(waitingDuration)
            }

        }
    }
        .onCompletion { cause: Throwable? ->
            when (cause is CancellationException) {
                // Cancellation of the collector leads here, while a normal end or any other
                // exception goes to onComplete.
                true -> onCancel.invoke()
                false -> onComplete.invoke()
            }
        }
        .flowOn(Dispatchers.IO)

    /**
     * Read afresh on every loop pass, so each tick is measured against the current wall-clock
     * time.
     */
    val time: LocalDateTime
        get() = LocalDateTime.now()
}
