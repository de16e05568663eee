package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.ui.Avatar

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that maps the ParticipantEntity in RepositoryResult.data to an Avatar.LetterIcon
 * (or null when there is no data) and emits it to [collector].
 * */
internal class LetterIconMapCollector<T>(
    private val collector: FlowCollector<Avatar.LetterIcon?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be RepositoryResult with ParticipantEntity or null data; anything else
        // throws ClassCastException.
        val entity = (value as RepositoryResult<*>).data as ParticipantEntity?
        collector.emit(
            entity?.let {
                // A null friendlyName becomes an empty displayName; null data emits null.
                Avatar.LetterIcon.Factory
                    .create(
                        title = it.friendlyName ?: "",
                        id = it.identity
                    )
            }
        )
    }
}
