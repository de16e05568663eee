/*
 * Shows a fixed list of booking survey photos as thumbnails in a RecyclerView. Each view holder
 * wraps an inflated thumbnail binding. On bind, the adapter reads the photo's longDimension500 URL
 * and loads it into the thumbnail with Glide. The constructor list is never changed here, so the
 * item count is always its size.
 */
package com.norrino.consumer.projectsredesign.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norrino.consumer.databinding.ItemProjectPhotoThumbnailBinding
import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto

class ProjectDetailsBookingPhotosAdapter(
    private val photos: List<BookingSurveyPhotoDto>
) : RecyclerView.Adapter<ProjectDetailsBookingPhotosAdapter.ProjectDetailsBookingPhotosViewHolder>() {

    class ProjectDetailsBookingPhotosViewHolder(val binding: ItemProjectPhotoThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProjectDetailsBookingPhotosViewHolder {
        /**
         * Passing false for attachToParent leaves adding the view to the RecyclerView itself.
         */
        return ProjectDetailsBookingPhotosViewHolder(
            ItemProjectPhotoThumbnailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProjectDetailsBookingPhotosViewHolder, position: Int) {
        // A null sizes, longDimension500 or url skips the Glide call for that position.
        val photoUrl = photos[position].sizes?.longDimension500?.url
        photoUrl?.let {
            with(holder.binding) {
                // Glide.with(root) ties the request to the lifecycle of the row's view.
                Glide.with(root)
                    .load(photoUrl)
                    .into(itemProjectPhoto)
            }
        }

    }

    override fun getItemCount(): Int {
        return photos.size
    }

}
