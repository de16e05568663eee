/*
 * Opens the image picker sheet after an earlier animation ends. The sheet slides up from the
 * bottom over 300 ms, and its three click targets are wired. Tapping outside the choices only
 * closes the sheet. Camera and gallery also close it, then after 300 ms start the camera callback
 * or a system chooser for images.
 */
package com.obridex.androidmessaging.view

import android.content.Intent
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.obridex.androidmessaging.R

class ShowImageBottomSheetListener(private val chatView: MessagingChatView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        val slideUp = AnimationUtils.loadAnimation(chatView.context, R.anim.slide_in_bottom)
        slideUp.duration = 300
        chatView.imageBottomSheet.visibility = View.VISIBLE
        chatView.imageBottomSheet.startAnimation(slideUp)
        val camera = chatView.findViewById<TextView>(R.id.select_camera)
        val gallery = chatView.findViewById<TextView>(R.id.select_gallery)

        // setOnClickListener replaces any earlier listener, so running this again does not stack
        // handlers.
        chatView.imageBottomSheetLayout.setOnClickListener {
            chatView.hideImageBottomSheet()
        }
        camera.setOnClickListener {
            chatView.hideImageBottomSheet()
            // The action waits 300 ms after hideImageBottomSheet is called, so closing the sheet
            // starts before the camera is launched.
            Handler().postDelayed({
                chatView.callbacks.launchCamera()
            }, 300)
        }
        gallery.setOnClickListener {
            chatView.hideImageBottomSheet()
            Handler().postDelayed({
                val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"
                chatView.activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 912)
            }, 300)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
