/*
 * A line item row that inflates its own layout and shows a label beside a currency-prefixed
 * amount, optionally with an info icon that opens a tooltip overlay. Call init once after
 * construction and before anything else, because it inflates the layout and assigns the lateinit
 * text views. The tip listener can be set before or after init, since the click handler reads it
 * only on tap.
 */
package com.norrino.consumer.fixedpricepath.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.R
import com.norrino.consumer.utility.view.activity

/** Shows an invoice line item with an optional tooltip icon. */
class FPPPaymentInfoInvoiceLineItem : ConstraintLayout {

  private lateinit var leftTextView: TextView
  private lateinit var rightTextView: TextView
  private var tipListener: TipListener? = null

  constructor(context: Context) : super(context)

  fun init(
      leftText: String,
      currencySymbol: String?,
      rightTextAmount: String,
      showToolTip: Boolean,
      toolTipInfo: String?
  ) {
    View.inflate(context, R.layout.invoice_line_item, this)
    leftTextView = findViewById(R.id.leftText)
    rightTextView = findViewById(R.id.rightText)
    setLeft(leftText)
    // A null currency symbol defaults to a dollar sign, so an amount of "12.50" shows as "$12.50".
    setRight((currencySymbol ?: "\$") + rightTextAmount)
    if (showToolTip && toolTipInfo != null) {
      showIcon(leftText, toolTipInfo)
    }
  }

  fun setTipListener(tipListener: TipListener) {
    this.tipListener = tipListener
  }

  private fun setLeft(text: String) {
    leftTextView.text = text
  }

  private fun setRight(text: String) {
    rightTextView.text = text
  }

  private fun showIcon(headerText: String, toolTipInfo: String) {
    leftTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mapbox_info_bg_selector, 0)
    // Converts 8dp to pixels, so at density 2.0 the padding is 16px.
    val drawablePadding = (8 * resources.displayMetrics.density).toInt()
    leftTextView.compoundDrawablePadding = drawablePadding
    // The row must be hosted in FixedPricePathNavigationActivity, or the cast fails on tap.
    leftTextView.setOnClickListener {
      tipListener?.onTipClicks()
      (activity as FixedPricePathNavigationActivity)
          .showHAOverlay(headerText, toolTipInfo, context.getString(R.string.got_it_capitalized))
    }
  }

  interface TipListener {

    fun onTipClicks()
  }
}
