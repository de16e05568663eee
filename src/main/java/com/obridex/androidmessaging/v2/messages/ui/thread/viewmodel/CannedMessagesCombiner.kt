/*
 * The suspending invoke operator lets this object serve as a two-argument combine function; it
 * returns both inputs unchanged in a Pair.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult

object CannedMessagesCombiner {
    // Pairs the flag with the canned message result
    suspend operator fun invoke(flag: Boolean, result: RepositoryResult<List<MessageEntity>>):  Pair<Boolean, RepositoryResult<List<MessageEntity>>> = Pair(flag, result)
}
