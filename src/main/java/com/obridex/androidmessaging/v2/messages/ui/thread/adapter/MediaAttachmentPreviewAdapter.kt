/*
 * Feeds a list of media attachments to a RecyclerView, building an image thumbnail holder for each
 * item and forwarding delete taps to the callback it was given. Items are diffed by uri, each
 * item's mime type picks its view type through a private enum, and holders are cleared when
 * recycled so their image loads are released.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obridex.androidmessaging.databinding.MessagingImageBinding
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment

class MediaAttachmentPreviewAdapter(
    private val onMediaDeleteClicked: (MediaAttachment) -> Unit
) : ListAdapter<MediaAttachment, MediaAttachmentViewHolder>(diffUtil) {

    private enum class MediaAttachmentViewHolderType {
        Image
        ;

        companion object {
            /**
             * Maps a mime type to a view type by prefix: "image/png" gives Image, but anything
             * else, such as "video/mp4", throws, so a non-image attachment fails as soon as the
             * list asks for its view type.
             */
            fun from(mimeType: String): MediaAttachmentViewHolderType {
                return when {
                    mimeType.startsWith("image") -> {
                        Image
                    }
                    else -> {
                        throw UnsupportedOperationException("Only image media attachments are supported")
                    }
                }
            }
        }
    }

    private companion object {
        val diffUtil = object : DiffUtil.ItemCallback<MediaAttachment>() {
            override fun areItemsTheSame(oldItem: MediaAttachment, newItem: MediaAttachment): Boolean {
                // Two attachments with the same uri count as the same row, so a changed field on
                // that uri is shown as an update rather than as a remove and an insert.
                return oldItem.uri == newItem.uri
            }

            override fun areContentsTheSame(oldItem: MediaAttachment, newItem: MediaAttachment): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return MediaAttachmentViewHolderType.from(item.mimeType).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaAttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the enum ordinal, so Image is 0, and an unknown number falls back to
        // Image instead of failing.
        val viewTypeName = MediaAttachmentViewHolderType.values().getOrNull(viewType) ?: MediaAttachmentViewHolderType.Image
        return when (viewTypeName) {
            MediaAttachmentViewHolderType.Image -> {
                MediaAttachmentViewHolder.Image(
                    binding = MessagingImageBinding.inflate(inflater, parent, false),
                    onDeleteClicked = { onMediaDeleteClicked(it) }
                )
            }
        }
    }

    override fun onBindViewHolder(holder: MediaAttachmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: MediaAttachmentViewHolder) {
        holder.clear()
    }
}
