/*
 * Shows a booking's survey photos as tiles followed by one extra tile that either offers to add
 * photos or shows a spinner while loading. All state is set once at construction. onBindViewHolder
 * picks each tile's look from its position and wires taps to the add and delete callbacks the
 * caller supplies. disableUploadPhotoCta greys out the add tile when uploads are blocked.
 */
package com.norrino.consumer.handy.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto

class HandyBookingPhotosAdapter(
    private val photos: List<BookingSurveyPhotoDto>,
    private val loading: Boolean,
    private val disableUploadCta: Boolean,
    private val addPhotosCallback: () -> Unit,
    private val deletePhotosCallback: (BookingSurveyPhotoDto) -> Unit,
    private val context: Context
) : RecyclerView.Adapter<HandyBookingPhotosAdapter.HandyBookingPhotosViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandyBookingPhotosViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_handy_booking_photo, parent, false)
        val deleteBtn = itemView.findViewById<ConstraintLayout>(R.id.item_handy_booking_delete_btn)
        val addPhotoCta =
            itemView.findViewById<ConstraintLayout>(R.id.item_handy_booking_photo_add_container)
        val imageView = itemView.findViewById<ImageView>(R.id.item_handy_booking_photo_iv)
        val loadingSpinner =
            itemView.findViewById<ProgressBar>(R.id.item_handy_booking_photo_spinner)
        return HandyBookingPhotosViewHolder(
            itemView,
            deleteBtn,
            addPhotoCta,
            imageView,
            loadingSpinner
        )
    }

    override fun onBindViewHolder(
        holder: HandyBookingPhotosViewHolder,
        position: Int
    ) {
        // Only the trailing slot at position photos.size falls past the list, so getOrNull returns
        // null just for the add or loading tile.
        val surveyImage = photos.getOrNull(position)
        // Holders are recycled between photo tiles and the add tile, so every view is hidden and
        // the click listener cleared before the branch below turns on what it needs.
        holder.addPhotoCta.visibility = View.GONE
        holder.loadingSpinner.visibility = View.GONE
        holder.deleteBtn.visibility = View.GONE
        holder.imageView.visibility = View.GONE
        holder.contentView.setOnClickListener(null)
        holder.contentView.isClickable = false
        if (surveyImage == null) {
            if (!loading) {
                holder.addPhotoCta.visibility = View.VISIBLE
                // At 50 or more photos, or when the caller blocks uploads, the tile is shown
                // greyed and gets no click listener. With 49 photos and the flag false, a tap
                // calls addPhotosCallback.
                if (photos.size >= 50 || disableUploadCta) {
                    disableUploadPhotoCta(holder)
                } else {
                    holder.contentView.setOnClickListener {
                        addPhotosCallback()
                    }
                }
            } else {
                // While loading, only the spinner shows and the tile takes no taps.
                holder.loadingSpinner.visibility = View.VISIBLE
            }
        } else {
            holder.deleteBtn.visibility = View.VISIBLE
            // The listener captures this photo, so the callback gets the item shown on the tile
            // that was tapped.
            holder.deleteBtn.setOnClickListener {
                deletePhotosCallback(surveyImage)
            }
            holder.imageView.visibility = View.VISIBLE
            // Loads the 2600-size URL. If any link of that chain is null, no load starts.
            surveyImage.sizes?.longDimension2600?.url?.let { photoUrl ->
                Glide.with(holder.contentView)
                    .load(photoUrl)
                    .into(holder.imageView)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra item for the add or loading tile: 3 photos give 4 items, with position 3 as
        // that tile.
        return photos.size + 1
    }

    /**
     * Tints the add icon and its label in the disabled button colour, resolved through the context
     * passed to the adapter.
     */
    private fun disableUploadPhotoCta(holder: HandyBookingPhotosViewHolder) {
        val addIcon =
            holder.addPhotoCta.findViewById<ImageView>(R.id.item_handy_booking_photo_add_iv)
        addIcon.setColorFilter(context.resources.getColor(R.color.buttons_primary_disabled))
        val addLab =
            holder.addPhotoCta.findViewById<TextView>(R.id.item_handy_booking_photo_add_tv)
        addLab.setTextColor(context.resources.getColor(R.color.buttons_primary_disabled))
    }

    class HandyBookingPhotosViewHolder(
        val contentView: View,
        val deleteBtn: ConstraintLayout,
        val addPhotoCta: ConstraintLayout,
        val imageView: ImageView,
        val loadingSpinner: ProgressBar
    ) : RecyclerView.ViewHolder(contentView)

}
