package com.norrino.consumer.handy.photos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.databinding.ItemHandyUploadAPhotoBinding

/** The "upload a photo" tile at the head of the photo list; the adapter sets its click. */
class UploadAPhotoItemView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = ItemHandyUploadAPhotoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
