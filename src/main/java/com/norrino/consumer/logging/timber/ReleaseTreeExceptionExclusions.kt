/*
 * Holds the predicates ReleaseTree uses to skip reporting a throwable; the one predicate matches
 * failures whose root cause is an unknown host.
 */
package com.norrino.consumer.logging.timber

import com.norrino.consumer.utility.rootCause
import java.net.UnknownHostException

object ReleaseTreeExceptionExclusions {
    fun isCausedByUnknownHost(throwable: Throwable): Boolean {
        return throwable.rootCause is UnknownHostException
    }

    val all: List<(Throwable) -> Boolean> = listOf(::isCausedByUnknownHost)
}
