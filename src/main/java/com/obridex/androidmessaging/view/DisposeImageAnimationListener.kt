/*
 * Finishes removing an attached image once its exit animation ends. The holder's first child is
 * hidden right away. After another 300 ms the holder is emptied and hidden, and chatView's
 * userImageURI is cleared.
 */
package com.obridex.androidmessaging.view

import android.os.Handler
import android.view.View
import android.view.animation.Animation

class DisposeImageAnimationListener(private val chatView: MessagingChatView) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        chatView.imageHolder.getChildAt(0).visibility = View.GONE
        //finish tearing down the image holder after a short delay
        Handler().postDelayed({
            chatView.imageHolder.removeAllViews()
            chatView.imageHolder.visibility = View.GONE
            chatView.userImageURI = null
        }, 300)
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
