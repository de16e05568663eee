/*
 * Chooses the author avatar for a message. It suspends to read the current user and, for other
 * participants, the first avatar the view model's flow emits.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.ui.Avatar
import kotlinx.coroutines.flow.firstOrNull

class MessageAuthorAvatarMapper(private val viewModel: MessageThreadViewModel) {
    suspend operator fun invoke(entity: MessageEntity) : Avatar?{
        return if (entity.author == viewModel.authenticationRepository.getCurrentUser()?.id){
            null
        } else {
            // The comparison ignores case, so any casing of system gets the fixed icon.
            if (entity.author.lowercase() == "system") {
                Avatar.ImageIcon.Angi
            } else viewModel.otherParticipantAvatarUiState.firstOrNull()
        }

    }
}
