/*
 * Draws one invoice row: a label, a signed amount and optional extras. The extras are a
 * struck-through base price, a recurring label, a leading icon and a tooltip button. The view
 * starts empty, and init inflates the row layout into it and binds every child, so init must run
 * exactly once before the row is shown. The amount's sign picks the layout, and both layouts must
 * contain the child ids looked up here. Tooltip taps go to an optional TipListener and then open a
 * popup.
 */
package com.norrino.consumer.payapro.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.R
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.payapro.model.ToolTipContent
import com.norrino.consumer.utility.view.PopupView

import kotlin.math.abs

class PaymentInfoInvoiceLineItem(context: Context): ConstraintLayout(context) {
    /**
     * These lateinit views are assigned only inside init. Touching them before init throws.
     */
    private lateinit var leftTextView: TextView
    private lateinit var rightTextView: TextView
    private lateinit var basePriceTextView: TextView
    private lateinit var recurringTip: TextView
    private var tipListener: TipListener? = null

    fun init(leftText:String,
             currencySymbol: String?,
             rightTextAmount: Double,
             toolTipContent: ToolTipContent? = null,
             blackLayout: Int = R.layout.hap_black_invoice_line_item,
             highLightLayout: Int = R.layout.hap_green_invoice_line_item,
             leftIcon: Drawable? = null,
             recurringText:String? = null,
             basePrice:Double? = null,
             isStandardPrice:Boolean? = null,
             textSize: Float = 16f) {
        // The absolute value is formatted and the sign is shown separately. For example, -5.0
        // becomes "5.00" and is rendered as "- $5.00". "%.2f" uses the default locale, so the
        // decimal separator can vary by device.
        val formattedAmount = "%.2f".format(abs(rightTextAmount))
        // Zero and positive amounts use blackLayout. Negative amounts, such as discounts, use
        // highLightLayout. A missing currency symbol falls back to "$".
        if (rightTextAmount >= 0) {
            inflate(context, blackLayout, this)
            rightTextView = this.findViewById(R.id.rightText)
            rightTextView.text = "${currencySymbol ?: "$"}$formattedAmount"
        } else {
            inflate(context, highLightLayout, this)
            rightTextView = this.findViewById(R.id.rightText)
            rightTextView.text = "- ${(currencySymbol ?: "$")}$formattedAmount"
        }

        // Passing this size to TextView.setTextSize(float) treats it as sp. The default is 16f.
        setDynamicTextSize(rightTextView, textSize)
        leftTextView = this.findViewById(R.id.leftText)
        leftTextView.text = leftText


        // basePrice strikethrough
        if(basePrice!=null) {
            // The base price is shown as an absolute value in the same currency, with no minus
            // sign even if it is negative.
            val basePriceFormattedAmount = "%.2f".format(abs(basePrice))
            basePriceTextView = this.findViewById(R.id.basePriceStrikethrough)
            basePriceTextView.visibility=View.VISIBLE
            // The strike-through flag is OR-ed in so the paint flags already on the view are kept.
            basePriceTextView.paintFlags = basePriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            basePriceTextView.text = "${(currencySymbol ?: "$")}$basePriceFormattedAmount"
        }

        // recurring label, hidden for one-time ("Once") charges
        if(recurringText!=null && recurringText!="Once") {
            recurringTip = this.findViewById(R.id.invoice_line_item_recurring_tv)
            recurringTip.visibility=View.VISIBLE
            recurringTip.text = recurringText
            // For a standard price the label is grayed and has no icon. When isStandardPrice is
            // false or null, the label gets the recurring icon and keeps the layout's color.
            if (isStandardPrice==true)
            {
                recurringTip.setTextColor(resources.getColor(R.color.medium_gray_text))
            }
            if (isStandardPrice != true) {
                recurringTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recurring, 0, 0, 0)
            }
        }

        // leftTextView icon
        if (leftIcon != null) {
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null)
            // The icon gap comes from the margin dimension, converted to whole pixels.
            leftTextView.compoundDrawablePadding = context.resources.getDimension(R.dimen.margin).toInt()
        }

        // tooltip
        if (toolTipContent != null) {
            val tipButton: ImageView = this.findViewById(R.id.tooltipContent)
            tipButton.visible()
            // The lambda reads tipListener at tap time, so setTipListener can be called before or
            // after init. The listener is told first, and the popup opens even if no listener was
            // set.
            tipButton.setOnClickListener {
                tipListener?.onTipClicks(toolTipContent.title)
                PopupView.showHaAlertWithCloseXPopup(tipButton, null, {}, null, {}, "Close", {}, false, {}, false, toolTipContent.title, toolTipContent.message)
            }
        }
    }

    /**
     * Applies the given size to the amount text only. The left label keeps its layout size.
     */
    private fun setDynamicTextSize(textView: TextView, textSize: Float) {
        textView.setTextSize(textSize)
    }

    fun setTipListener(tipListener: TipListener)
    {
        this.tipListener=tipListener
    }

    /**
     * A single-method callback. It receives only the tooltip title.
     */
    fun interface TipListener {
        fun onTipClicks(toolTipTitle: String)
    }
}
