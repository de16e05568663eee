/*
 * Loads one gallery slide's image into an ImageView with Glide, fades it in, and shows a fallback
 * drawable if loading fails. The sealed base lets the adapter call bind without knowing the
 * subtype, and Image is the only subtype declared. A tap on the image passes the slide to the
 * MediaClickHandler.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.utility.setSafeOnClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ImageGalleryItemBinding
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaSource

internal sealed class MediaSlideViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(media: MediaGallerySlideUiState)

    class Image(
        private val binding: ImageGalleryItemBinding,
        private val clickHandler: MediaClickHandler,
    ) : MediaSlideViewHolder(binding.root) {

        override fun bind(media: MediaGallerySlideUiState) {
            // Cache slides load from the bare content URI. Remote slides instead pass Glide a
            // RemoteMediaModel that holds the slide and the URI as a string.
            when (media.source) {
                MediaSource.Cache -> {
                    Glide
                        .with(itemView.context)
                        .load(media.contentUri)
                        .error(R.drawable.error_broken_fence)
                        .transition(withCrossFade())
                        .into(binding.ivImage)
                        .view.setSafeOnClickListener {
                            clickHandler.onClick(media)
                        }
                }

                MediaSource.Remote -> {
                    Glide
                        .with(itemView.context)
                        .load(RemoteMediaModel(media, media.contentUri.toString()))
                        .error(R.drawable.error_broken_fence)
                        .transition(withCrossFade())
                        .into(binding.ivImage)
                        .view.setSafeOnClickListener {
                            clickHandler.onClick(media)
                        }
                }

                else -> Unit
            }
        }
    }
}
