/*
 * A ConstraintLayout that inflates its letter binding into itself when built and shows one
 * character as text through bind.
 */
package com.norrino.consumer.abtesting.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.databinding.LetterViewBinding

class LetterView(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding: LetterViewBinding

  init {
    val inflater = LayoutInflater.from(context)
    // The two-argument inflate attaches the inflated views to this layout as their parent, so
    // binding is ready before bind runs.
    binding = LetterViewBinding.inflate(inflater, this)
  }

  fun bind(character: Char) {
    binding.letter.text = character.toString()
  }
}
