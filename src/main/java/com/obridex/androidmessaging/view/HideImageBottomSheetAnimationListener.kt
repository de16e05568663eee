/*
 * Runs the last stage of closing the image picker sheet. When the sheet's own animation ends, the
 * sheet is hidden. Its surrounding layout then fades out over 300 ms.
 */
package com.obridex.androidmessaging.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obridex.androidmessaging.R

class HideImageBottomSheetAnimationListener(private val chatView: MessagingChatView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        chatView.imageBottomSheet.visibility = View.GONE
        val fadeOut = AnimationUtils.loadAnimation(chatView.context, R.anim.fade_out)
        fadeOut.duration = 300
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The layout is set to GONE only in the fade's end callback. Setting it earlier,
                // right after startAnimation, would cut the fade off so it would never be seen.
                chatView.imageBottomSheetLayout.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        chatView.imageBottomSheetLayout.startAnimation(fadeOut)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
