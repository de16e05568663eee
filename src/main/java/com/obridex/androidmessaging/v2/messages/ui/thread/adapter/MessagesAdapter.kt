/*
 * Feeds the thread's message list. Each MessageItemUiState maps to one of six view types by its
 * kind and direction, onCreateViewHolder inflates the matching holder for that type, and binding
 * hands the item to that holder. New lists arrive through ListAdapter's submitList, and the diff
 * callback decides which rows are inserted, removed or rebound. Image holders also get the view's
 * coroutine scope, and every holder is cleared when its row is recycled.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obridex.androidmessaging.databinding.ChatCannedMessageListBinding
import com.obridex.androidmessaging.databinding.ChatMessageImageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageImageSenderBinding
import com.obridex.androidmessaging.databinding.ChatMessageIndicator2Binding
import com.obridex.androidmessaging.databinding.ChatMessageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageUserBinding
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageItemViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The thread's message list: one [MessageViewHolder] type per message kind and direction.
 */
internal class MessagesAdapter(
    private val viewModel: MessageItemViewModel,
    private val viewLifecycleScope: CoroutineScope
) : ListAdapter<MessageItemUiState, MessageViewHolder<*>>(diffUtil) {

    /**
     * Outgoing items use the sender layouts and any other direction uses the recipient ones; for
     * example, an incoming Media item gives IMAGE_RECIPIENT (3).
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is MessageItemUiState.Text -> if (item.direction == MessageDirection.Outgoing) TEXT_SENDER else TEXT_RECIPIENT
        is MessageItemUiState.Media -> if (item.direction == MessageDirection.Outgoing) IMAGE_SENDER else IMAGE_RECIPIENT
        is MessageItemUiState.TypingIndicator -> TYPING_INDICATOR
        is MessageItemUiState.CannedMessagesList -> CANNED_MESSAGES
    }

    /**
     * The else branch takes CANNED_MESSAGES (5) and any value that getItemViewType never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TEXT_SENDER -> MessageViewHolder.Text.Sender(ChatMessageUserBinding.inflate(inflater, parent, false), viewModel)
            TEXT_RECIPIENT -> MessageViewHolder.Text.Recipient(ChatMessageRecipientBinding.inflate(inflater, parent, false), viewModel)
            IMAGE_SENDER -> MessageViewHolder.Image.Sender(ChatMessageImageSenderBinding.inflate(inflater, parent, false), viewModel, viewLifecycleScope)
            IMAGE_RECIPIENT -> MessageViewHolder.Image.Recipient(ChatMessageImageRecipientBinding.inflate(inflater, parent, false), viewModel, viewLifecycleScope)
            TYPING_INDICATOR -> MessageViewHolder.TypingIndicator(ChatMessageIndicator2Binding.inflate(inflater, parent, false))
            else -> MessageViewHolder.CannedMessageList(ChatCannedMessageListBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The unchecked cast holds only because getItemViewType and onCreateViewHolder pair each state
     * kind with its own holder. A new state kind therefore needs a constant, a mapping and a
     * holder together.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: MessageViewHolder<*>, position: Int) {
        (holder as MessageViewHolder<MessageItemUiState>).bind(getItem(position))
    }

    /**
     * Calls the holder's clear each time RecyclerView takes its view back for reuse.
     */
    override fun onViewRecycled(holder: MessageViewHolder<*>) = holder.clear()

    private companion object {
        // View type ids shared by getItemViewType and onCreateViewHolder; they only need to be
        // distinct.
        const val TEXT_SENDER = 0
        const val TEXT_RECIPIENT = 1
        const val IMAGE_SENDER = 2
        const val IMAGE_RECIPIENT = 3
        const val TYPING_INDICATOR = 4
        const val CANNED_MESSAGES = 5

        val diffUtil = object : DiffUtil.ItemCallback<MessageItemUiState>() {
            // Rows match only on the same class and the same uuid, so a Text and a Media item
            // sharing a uuid count as different rows and are not rebound in place.
            override fun areItemsTheSame(oldItem: MessageItemUiState, newItem: MessageItemUiState) =
                oldItem::class == newItem::class && oldItem.uuid == newItem.uuid

            // Uses equals, so any item that is not equal to its old version rebinds its row, and
            // equal items are left untouched.
            override fun areContentsTheSame(oldItem: MessageItemUiState, newItem: MessageItemUiState) =
                oldItem == newItem
        }
    }
}
