package com.norrino.consumer.homehub.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.norrino.consumer.databinding.MyHomeLandingPopoverBinding

/**
 * The "My Home" landing pop-over shown over [attachView]: "Get started" opens My Home through
 * [listener], the close action just dismisses it.
 */
class HomeHubLandingPopOver(
    private val attachView: View,
    private val listener: MyHomeLandingListener
) {
    private lateinit var popupWindow: PopupWindow

    fun init() {
        val binding = MyHomeLandingPopoverBinding.inflate(LayoutInflater.from(attachView.context))
        popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        binding.btnGetStarted.setOnClickListener {
            popupWindow.dismiss()
            listener.navigateToMyHome()
        }
        binding.closeAction.setOnClickListener { popupWindow.dismiss() }
        // Posted so the pop-over waits for the anchor to be attached to a window.
        attachView.post { popupWindow.showAtLocation(attachView, Gravity.CENTER, 0, 0) }
    }
}
