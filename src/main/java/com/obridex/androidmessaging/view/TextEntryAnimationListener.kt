/*
 * Restores the message entry controls after an earlier animation ends. One set is built that
 * combines a slide up from the bottom with a fade in and starts 500 ms late. With a user image
 * attached, only the send button layout animates in, the image holder takes the text entry's
 * place, sending is enabled and the camera button is hidden. Otherwise the message box and send
 * layout animate in together, focus leaves the box and the camera button is shown.
 */
package com.obridex.androidmessaging.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import com.obridex.androidmessaging.R

/**
 * Class to handle animation for text box
 */
class TextEntryAnimationListener internal constructor(internal val view: MessagingChatView, internal val runnable: Runnable) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        view.findViewById<View>(R.id.divider).visibility = View.VISIBLE

        val push = AnimationUtils.loadAnimation(view.context, R.anim.slide_from_bottom)
        val fi = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
        // Passing true makes the slide and the fade share the set's interpolator.
        val textbox = AnimationSet(true)
        textbox.addAnimation(push)
        textbox.addAnimation(fi)
        textbox.startOffset = 500L

        if (view.userImage != null) {
            // In the image branch the message box and text entry stay hidden, so only the send
            // controls and the image holder appear.
            view.findViewById<EditText>(R.id.message_box).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.send_button_layout).startAnimation(textbox)
            view.findViewById<LinearLayout>(R.id.send_button_layout).visibility = View.VISIBLE
            view.textEntry.visibility = View.GONE
            view.imageHolder.visibility = View.VISIBLE
            val sendButton = view.findViewById<Button>(R.id.sendButton)
            sendButton.isEnabled = true
            view.toggleCameraButton(show = false)
        } else {
            view.findViewById<EditText>(R.id.message_box).startAnimation(textbox)
            // The same set object is started on both views, so they follow one timing and offset.
            view.findViewById<LinearLayout>(R.id.send_button_layout).startAnimation(textbox)
            view.findViewById<EditText>(R.id.message_box).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.send_button_layout).visibility = View.VISIBLE
            val messageBox = view.findViewById<EditText>(R.id.message_box)
            messageBox.clearFocus()
            view.toggleCameraButton(show = true)
            // Only the text branch gets TextEntryEndListener. It is attached to the set after the
            // set has been started on both views.
            textbox.setAnimationListener(TextEntryEndListener(this, textbox))
        }

    }
}
