/*
 * Holds two error kinds, RETRY and THROW; ErrorState defaults to THROW.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

enum class ErrorType {
    RETRY,
    THROW
}
