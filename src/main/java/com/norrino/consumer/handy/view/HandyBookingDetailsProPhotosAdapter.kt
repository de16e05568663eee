/*
 * Shows each survey photo from a fixed list as a thumbnail in a RecyclerView, one item per photo.
 * onCreateViewHolder inflates the thumbnail layout and finds its ImageView once, so
 * onBindViewHolder only has to load the photo's 500-size URL into that cached view.
 */
package com.norrino.consumer.handy.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto

class HandyBookingDetailsProPhotosAdapter(
    private val photos: List<BookingSurveyPhotoDto>
) : RecyclerView.Adapter<HandyBookingDetailsProPhotosAdapter.HandyBookingDetailsProPhotosViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandyBookingDetailsProPhotosViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pro_photo_thumbnail, parent, false)
        val image = itemView.findViewById<ImageView>(R.id.item_pro_photo_thumbnail_iv)
        return HandyBookingDetailsProPhotosViewHolder(itemView, image)
    }

    override fun onBindViewHolder(
        holder: HandyBookingDetailsProPhotosViewHolder,
        position: Int
    ) {
        // Positions run from 0 to photos.size - 1, so direct indexing stays in range.
        val surveyImage = photos[position]
        // If sizes, longDimension500 or its url is null, the image is cleared instead, so a
        // recycled holder never keeps the previous item's photo.
        surveyImage.sizes?.longDimension500?.url?.let { photoUrl ->
            Glide.with(holder.contentView)
                .load(photoUrl)
                .into(holder.image)
        } ?: Glide.with(holder.contentView).clear(holder.image)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    class HandyBookingDetailsProPhotosViewHolder(
        val contentView: View,
        val image: ImageView
    ) : RecyclerView.ViewHolder(contentView)

}
