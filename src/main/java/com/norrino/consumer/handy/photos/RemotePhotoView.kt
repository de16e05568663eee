package com.norrino.consumer.handy.photos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.norrino.consumer.databinding.ItemHandyBookingPhoto2Binding

/**
 * A photo already saved on the booking, loaded from its 500px size, with a delete button. Its
 * spinner shows while a delete of it is under way.
 */
class RemotePhotoView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = ItemHandyBookingPhoto2Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(photo: HandyPhotos.RemotePhoto, onRemovePhotoPressed: (photo: HandyPhotos) -> Unit) {
        Glide.with(binding.itemHandyBookingPhotoIv)
            .load(photo.survey.sizes?.longDimension500?.url)
            .into(binding.itemHandyBookingPhotoIv)
        binding.itemHandyBookingPhotoSpinner.visibility = if (photo.loading) View.VISIBLE else View.GONE
        binding.itemHandyBookingDeleteBtn.visibility = View.VISIBLE
        binding.itemHandyBookingDeleteBtn.setOnClickListener {
            onRemovePhotoPressed(photo)
        }
    }
}
