/*
 * Backs the SpinnerButton base with the grey layout. The binding inflates the layout and attaches
 * it to this view, and the three getters hand its frame, button and spinner to the base.
 * Construction then applies the XML attributes, loads and starts the spinner animation, and
 * subscribes to the hosting lifecycle.
 */
package com.norrino.consumer.utility.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.SpinnerButtonGrayBinding

/**
 * A grey primary button with a loading spinner.
 */
class SpinnerButtonPrimaryGrey @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SpinnerButton(context, attrs) {

    private val binding = SpinnerButtonGrayBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getButtonLayout(): FrameLayout = binding.buttonLayout
    override fun getButtonView(): AppCompatButton = binding.buttonView
    override fun getSpinnerView(): LottieAnimationView = binding.spinnerView

    init {
        applyAttributes(attrs)
        binding.spinnerView.setAnimation(R.raw.white_loading_button_spinner)
        binding.spinnerView.playAnimation()
        // A context that is not a LifecycleOwner, such as a plain ContextWrapper, leaves this view
        // unregistered and without lifecycle callbacks.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }
}
