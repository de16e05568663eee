/*
 * Turns each upstream list of pro ids into batches and forwards the batches downstream once per
 * upstream value.
 */
package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

import com.obridex.androidmessaging.v2.core.data.isHandyPro
import kotlinx.coroutines.flow.FlowCollector

/**
 * Splits pro ids into batches of at most 20 non-Handy pros; all Handy pros are added to the first batch.
 */
internal class ProGroupCollector<T>(
    private val collector: FlowCollector<List<List<String>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val professionalIds = value as List<String>
        val handyProIds = professionalIds.filter { id -> id.isHandyPro() }
        val nonHandyProIds = professionalIds.filterNot { id -> id.isHandyPro() }
        val nonHandyProChunks = nonHandyProIds.chunked(20).toMutableList()

        // With no non-Handy ids, one group holding only the Handy ids is emitted; an empty input
        // therefore yields a single empty group.
        val grouped = if (nonHandyProChunks.isEmpty()) {
            mutableListOf<List<String>>().apply { add(handyProIds) }
        } else {
            val firstGroup = nonHandyProChunks[0]
            // For example, 3 Handy and 45 non-Handy ids give chunks of 20, 20 and 5, and the first
            // grows to 23 with the Handy ids placed first.
            nonHandyProChunks[0] = handyProIds + firstGroup
            nonHandyProChunks
        }

        collector.emit(grouped)
    }
}
