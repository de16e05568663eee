/*
 * A SpinnerButton variant backed by an inflated AngiSpinnerButtonBinding, whose three getters give
 * the base class its layout, button and Lottie spinner. Construction applies attributes, starts
 * the white loading animation, and passes itself to the lifecycle when the context is a
 * LifecycleOwner. It then applies the enabled state and an optional background from
 * SpinnerButtonPrimary attributes.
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
import com.norrino.consumer.databinding.AngiSpinnerButtonBinding

open class AngiSpinnerButtonPrimary @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
	: SpinnerButton(context, attrs) {

	/**
	 * Passing true for attachToParent makes the inflated views children of this view, and the
	 * property is declared before init so the block below can use it.
	 */
	private val binding: AngiSpinnerButtonBinding =
			AngiSpinnerButtonBinding.inflate(LayoutInflater.from(this.context), this, true)

	override fun getButtonLayout(): FrameLayout = binding.buttonLayout
	override fun getButtonView(): AppCompatButton = binding.buttonView
	override fun getSpinnerView(): LottieAnimationView = binding.spinnerView

	init {
		applyAttributes(attrs)
		binding.spinnerView.setAnimation(R.raw.white_loading_button_spinner)
		binding.spinnerView.playAnimation()

		if (context is LifecycleOwner) {
			(context as LifecycleOwner).lifecycle.addObserver(this)
		}

		attrs?.let {
			// Get the default button attributes (index 0: enabled, index 1: background resource)
			val array = context.obtainStyledAttributes(it, R.styleable.SpinnerButtonPrimary)
			val isEnabled = array.getBoolean(0, true)
			// A result of -1 means no background attribute was given, and then setBackground is
			// skipped.
			val buttonDrawableId = array.getResourceId(1, -1)
			if (buttonDrawableId != -1) {
				setBackground(buttonDrawableId)
			}

			setEnabled(isEnabled)
			// Returns the TypedArray for reuse, so it must come after the last read.
			array.recycle()
		}
	}
}
