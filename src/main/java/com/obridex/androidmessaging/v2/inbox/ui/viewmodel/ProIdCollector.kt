/*
 * Maps each upstream result of conversations to their pro ids and forwards that list downstream.
 */
package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import kotlinx.coroutines.flow.FlowCollector

internal class ProIdCollector<T>(
    private val collector: FlowCollector<List<String>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val conversations = (value as RepositoryResult<List<ConversationEntity>>).data
        // Order follows the conversations, and duplicate pro ids are kept.
        collector.emit(conversations.map(ConversationEntity::proId))
    }
}
