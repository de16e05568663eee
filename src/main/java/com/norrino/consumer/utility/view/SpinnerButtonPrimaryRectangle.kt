/*
 * A rectangular spinner button that inflates its own layout and hands its container, button and
 * Lottie spinner to the SpinnerButton base through the overridden getters. On construction it
 * applies the XML attributes, starts the white loading animation, joins the host lifecycle when it
 * can, and sets the enabled state from XML.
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
import com.norrino.consumer.databinding.SpinnerButtonRectangleBinding

class SpinnerButtonPrimaryRectangle(context: Context, attributeSet: AttributeSet? = null) :
    SpinnerButton(context, attributeSet) {

    private val binding: SpinnerButtonRectangleBinding = SpinnerButtonRectangleBinding.inflate(
        LayoutInflater.from(getContext()), this, true
    )

    override fun getButtonLayout(): FrameLayout = binding.buttonLayout

    override fun getButtonView(): AppCompatButton = binding.buttonView

    override fun getSpinnerView(): LottieAnimationView = binding.spinnerView

    init {
        applyAttributes(attributeSet)
        binding.spinnerView.setAnimation(R.raw.white_loading_button_spinner)
        binding.spinnerView.playAnimation()
        // This view is added as a lifecycle observer only when the context is a LifecycleOwner;
        // with any other context it gets no lifecycle callbacks.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }

        if (attributeSet != null) {
            context.obtainStyledAttributes(attributeSet, R.styleable.SpinnerButtonPrimary).apply {
                // Index 0 of the styleable is read as the enabled flag and defaults to true when
                // it is unset.
                val enabled = getBoolean(0, true)
                this@SpinnerButtonPrimaryRectangle.isEnabled = enabled
                recycle()
            }
        }
    }
}
