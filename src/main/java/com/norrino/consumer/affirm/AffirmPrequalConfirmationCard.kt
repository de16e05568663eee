/*
 * Card that inflates its confirmation layout when created and fills in its title by formatting the
 * prequalified_amount string with the given amount, using US locale rules.
 */
package com.norrino.consumer.affirm

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.norrino.consumer.R

class AffirmPrequalConfirmationCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.affirm_prequal_confirmation_card, this)
  }

  fun setAmount(amount: String) {
    // The amount is passed in as already-formatted text and is inserted as it is.
    findViewById<TextView>(R.id.title).text = String.format(
        java.util.Locale.US, context.getString(R.string.prequalified_amount), amount
    )
  }
}
