/*
 * Custom LinearLayout that inflates the prequal card layout into itself and, when built from XML,
 * reads two styleable booleans to hide the close button and choose the background. Click handling
 * comes from outside through the two callback setters, and each setter replaces any listener set
 * earlier on its view.
 */
package com.norrino.consumer.affirm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.AffirmPrequalCardBinding
import com.norrino.consumer.extensions.goneIf

class AffirmPrequalCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated with attachToRoot true, so the layout's views become direct children of this card.
   */
  private val binding: AffirmPrequalCardBinding =
      AffirmPrequalCardBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // Skipped when the card is built in code without attrs, so the default values below never
    // apply in that case.
    attrs?.let {
      val attributes = context.obtainStyledAttributes(it, R.styleable.AffirmPrequalCard)
      // Styleable index 1: whether the close button is shown
      val hasCloseBtn = attributes.getBoolean(1, true)
      binding.close.goneIf(!hasCloseBtn)
      // Styleable index 0: whether the background stays transparent
      val hasTransparentBackground =
          attributes.getBoolean(0, false)
      // The highlight colour is set only when transparency is off, which includes the default case
      // where the attribute is absent.
      if (hasTransparentBackground.not()) {
        binding.prequalContainer.setBackgroundColor(
            attributes.getResources().getColor(R.color.background_highlight_2_light, null)
        )
      }
      // Recycled only after both reads, because the TypedArray must not be used after this call.
      attributes.recycle()
    }
  }

  fun setCloseCallback(callback: () -> Unit) {
    binding.close.setOnClickListener { callback() }
  }

  fun setGetStartedCallback(callback: () -> Unit) {
    binding.getStartedButton.setOnClickListener { callback() }
  }

  /**
   * Exposes the raw button view so callers can adjust it beyond the click callback.
   */
  val getStarted: TextView
    get() = binding.getStartedButton
}
