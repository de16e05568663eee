/*
 * A `ConstraintLayout` that inflates `messaging_image`, shows the bitmap given to `setImage`, and
 * forwards taps on the delete icon to the owning `MessagingChatView`'s `removeImageAndRestore`.
 */
package com.obridex.androidmessaging.custom

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.view.MessagingChatView

class CustomImageHolder: ConstraintLayout{
    @Suppress("Unused")
    constructor(context: Context, chatView: MessagingChatView):this(context, null, chatView)

    /**
     * Only `context` reaches `super`; `attrs` is stored but not passed to the layout.
     */
    constructor(context: Context, attrs: AttributeSet? = null, chatView: MessagingChatView):super(context) {
        this.attrs = attrs
        this.chatView = chatView
        // Inflating into `this` must come before the `findViewById` calls, or the image views
        // would not be found.
        LayoutInflater.from(context).inflate(R.layout.messaging_image, this)
        image = findViewById(R.id.image)
        deleteImage = findViewById(R.id.delete_image)
        deleteImage.setOnClickListener {
            deleteImage()
        }
    }

    /**
     * Assigned once in the constructor and used only when the delete icon is tapped.
     */
    private val chatView:MessagingChatView
    private val attrs:AttributeSet?
    private var image:ImageView
    private var deleteImage: ImageView

    fun setImage(bitmap: Bitmap) {
        image.setImageBitmap(bitmap)
    }

    private fun deleteImage(){
        chatView.removeImageAndRestore()
    }
}
