/*
 * Logs the throwable's message at error level through Timber and emits nothing to the given
 * collector.
 */
package com.norrino.consumer.fixedpricepath.view

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ServicesDirectDiscountTagsDecisionErrorHandler {

    internal suspend operator fun invoke(collector: FlowCollector<in Boolean>, e: Throwable) {
        Timber.e(e.message)
    }
}
