/*
 * Lists a booking's payment line items, one row each with a label and an amount. Rows whose item
 * is flagged as the trust and support fee show a question mark, and tapping its touch area calls
 * the SupportFeeHandler. Binding sets both the icon and the listener in each branch, so recycled
 * rows never keep another item's state.
 */
package com.norrino.consumer.handy.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.handy.HandyBookingDetailsContract
import com.norrino.consumer.handy.model.LineItemDTO

/**
 * paymentItems is read by position and its size. The handler is shared by every fee row and is
 * told only that a question mark was pressed, not which item.
 */
class HandyBookingDetailsPaymentAdapter(private val paymentItems: List<LineItemDTO>, private val supportFeeHandler: HandyBookingDetailsContract.SupportFeeHandler) : RecyclerView.Adapter<HandyBookingDetailsPaymentAdapter.HandyBookingDetailsPaymentViewHolder>() {

    class HandyBookingDetailsPaymentViewHolder(contentView: View,
                                               val paymentLabelTv: TextView,
                                               val paymentAmountTv: TextView,
                                               val questionMarkIv: ImageView,
                                               val questionMarkTouchArea: View): RecyclerView.ViewHolder(contentView)

    /**
     * One layout serves every row, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandyBookingDetailsPaymentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.handy_booking_details_payment_rv_item, parent, false)
        val paymentLabelTv = view.findViewById<TextView>(R.id.handy_booking_details_rv_item_payment_item)
        val paymentAmountTv = view.findViewById<TextView>(R.id.handy_booking_details_rv_item_payment_item_amount)
        val questionMarkIv = view.findViewById<ImageView>(R.id.handy_booking_details_rv_item_payment_question_mark_iv)
        val questionMarkTouchArea = view.findViewById<View>(R.id.handy_booking_details_rv_item_payment_question_mark_touch_area)
        return HandyBookingDetailsPaymentViewHolder(view, paymentLabelTv, paymentAmountTv, questionMarkIv, questionMarkTouchArea)
    }

    override fun getItemCount(): Int {
        return paymentItems.size
    }

    override fun onBindViewHolder(holder: HandyBookingDetailsPaymentViewHolder, position: Int) {
        val paymentItem = paymentItems[position]

        holder.paymentLabelTv.text = paymentItem.label
        holder.paymentAmountTv.text = paymentItem.amount
        // Rows are recycled, so a row that last showed the fee must lose both its icon and its
        // click handler when bound to another item. That is why setOnClickListener(null) is needed
        // in the else branch.
        if (paymentItem.isTrustAndSupportFee) {
            holder.questionMarkIv.visibility = View.VISIBLE
            // The listener goes on a separate touch-area view, not on the icon itself, and the tap
            // passes no item data to questionMarkPressed.
            holder.questionMarkTouchArea.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    supportFeeHandler.questionMarkPressed()
                }
            })
        } else {
            holder.questionMarkIv.visibility = View.GONE
            holder.questionMarkTouchArea.setOnClickListener(null)
        }
    }
}
