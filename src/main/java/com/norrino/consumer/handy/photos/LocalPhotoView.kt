/*
 * Shows one locally picked photo in a constraint layout. The binding inflates and attaches its
 * item layout on construction. bind then loads the photo's uri, toggles the upload spinner and
 * wires the delete button to the caller's callback.
 */
package com.norrino.consumer.handy.photos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.norrino.consumer.databinding.ItemHandyBookingPhoto2Binding

class LocalPhotoView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = ItemHandyBookingPhoto2Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Binds the [photo] to the view.
     */
    fun bind(photo: HandyPhotos.LocalPhoto, onRemovePhotoPressed: (photo: HandyPhotos) -> Unit) {
        Glide.with(binding.itemHandyBookingPhotoIv)
            .load(photo.uri)
            .into(binding.itemHandyBookingPhotoIv)
        // The spinner shows only while the photo is still uploading: uploading = true gives
        // VISIBLE and false gives GONE.
        binding.itemHandyBookingPhotoSpinner.visibility = if (photo.uploading) View.VISIBLE else View.GONE
        binding.itemHandyBookingDeleteBtn.visibility = View.VISIBLE

        binding.itemHandyBookingDeleteBtn.setOnClickListener {
            onRemovePhotoPressed(photo)
        }
    }
}
