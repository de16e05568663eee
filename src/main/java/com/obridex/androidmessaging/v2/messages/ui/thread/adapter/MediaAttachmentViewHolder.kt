/*
 * Holds one media attachment preview row, and the adapter calls bind for each position and clear
 * when the row is recycled.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.view.View
import com.belnomex.ui.utility.setSafeOnClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.recyclerview.widget.RecyclerView
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.MessagingImageBinding
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment

sealed class MediaAttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class Image(
        private val binding: MessagingImageBinding,
        private val onDeleteClicked: (MediaAttachment) -> Unit
    ) : MediaAttachmentViewHolder(binding.root) {

        override fun bind(mediaAttachment: MediaAttachment) {
            // The listener is replaced on each bind, so a reused holder deletes the attachment it
            // currently shows rather than an earlier one.
            binding.deleteImageButton.setSafeOnClickListener {
                onDeleteClicked(mediaAttachment)
            }

            val context = itemView.context
            // Both caches are skipped, so every bind loads the image fresh from its uri at a fixed
            // thumbnail height.
            Glide.with(context)
                .load(mediaAttachment.uri)
                .override(
                    -1,
                    context.resources.getDimensionPixelSize(R.dimen.messaging_thumbnail_height)
                )
                .placeholder(android.R.drawable.ic_menu_gallery)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.image)
        }

        override fun clear() {
            // Cancels any pending load into this view so that a recycled row does not later show
            // the previous attachment's image.
            Glide.with(itemView.context).clear(binding.image)
        }
    }

    abstract fun bind(mediaAttachment: MediaAttachment)

    abstract fun clear()
}
