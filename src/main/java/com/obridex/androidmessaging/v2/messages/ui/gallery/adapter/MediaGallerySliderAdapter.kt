/*
 * Shows media gallery slides in a RecyclerView and picks a kind of holder for each slide from its
 * media type. getItemViewType turns each slide's MediaType into the ordinal of a private enum,
 * onCreateViewHolder turns that int back into the enum to build a holder, and onBindViewHolder
 * hands the slide to the holder. List updates are diffed by messageSid for identity and by equals
 * for content.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obridex.androidmessaging.databinding.ImageGalleryItemBinding
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaType

internal class MediaGallerySliderAdapter(
    private val mediaClickHandler: MediaClickHandler,
) : ListAdapter<MediaGallerySlideUiState, RecyclerView.ViewHolder>(diffUtil) {

    override fun getItemViewType(position: Int): Int {
        // For example, a MediaType.Video slide maps to Video and yields 1, and onCreateViewHolder
        // reads values()[1] to get Video back, so the two methods stay matched as long as both use
        // this enum.
        return MediaSlideViewHolderType.from(currentList[position].type).ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (MediaSlideViewHolderType.values()[viewType]) {
            MediaSlideViewHolderType.Image -> {
                // The view is inflated with attachToRoot false because RecyclerView adds holder
                // views to the parent itself.
                MediaSlideViewHolder.Image(
                    binding = ImageGalleryItemBinding.inflate(inflater, parent, false),
                    clickHandler = mediaClickHandler
                )
            }
            MediaSlideViewHolderType.Video -> {
                TODO("Only image media is supported at this time")
            }
            MediaSlideViewHolderType.Document -> {
                TODO("Only image media is supported at this time")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast below leaves any holder that is not a MediaSlideViewHolder unbound instead
        // of throwing.
        val media = currentList[position]
        (holder as? MediaSlideViewHolder)?.bind(media)
    }

    override fun getItemCount(): Int = currentList.size

    private enum class MediaSlideViewHolderType {
        Image,
        Video,
        Document;

        companion object {
            /**
             * The when has no else branch, so a MediaType entry without a case here does not
             * compile.
             */
            fun from(mediaType: MediaType) = when (mediaType) {
                MediaType.Image -> Image
                MediaType.Video -> Video
                MediaType.Document -> Document
            }
        }
    }

    private companion object {
        val diffUtil = object : DiffUtil.ItemCallback<MediaGallerySlideUiState>() {

            // Two slides count as the same item when their messageSid values match, even if other
            // fields differ.
            override fun areItemsTheSame(
                oldItem: MediaGallerySlideUiState,
                newItem: MediaGallerySlideUiState,
            ) = oldItem.messageSid == newItem.messageSid

            // When this returns false for a pair judged the same item, ListAdapter rebinds that
            // position with the new slide.
            override fun areContentsTheSame(
                oldItem: MediaGallerySlideUiState,
                newItem: MediaGallerySlideUiState,
            ) = oldItem == newItem
        }
    }
}
