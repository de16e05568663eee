/*
 * Binds a fixed list of BookingInfo values to RecyclerView rows, one row per entry in list order.
 * onCreateViewHolder inflates the item layout and looks up its four text views once, storing them
 * in the view holder. When rows are recycled, onBindViewHolder then only assigns text.
 * getItemCount returns the list size, which bounds the positions RecyclerView passes to binding.
 */
package com.norrino.consumer.fixedpricepath.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R

/**
 * View adapter that shows the booking information details.
 */
class BookingInfoRecyclerViewAdapter(
        private val context: Context,
        private val bookingInfoList: List<BookingInfo>,
        private val presenter: PaymentInfoContract.Presenter
) : RecyclerView.Adapter<BookingInfoRecyclerViewAdapter.BookingInfoViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BookingInfoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params resolve against it.
        val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_booking_info,
                        parent,
                        false
                ) as View
        return BookingInfoViewHolder(
                    itemView,
                    itemView.findViewById(R.id.item_booking_info_task_name_tv),
                    itemView.findViewById(R.id.item_booking_info_address_tv),
                    itemView.findViewById(R.id.item_booking_info_appointment_time_tv),
                    itemView.findViewById(R.id.item_booking_info_frequency_tv)
            )
    }

    override fun onBindViewHolder(holder: BookingInfoViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so this index stays inside the
        // list.
        bookingInfoList[position]
            .let { bookingInfo ->
                holder.taskName.text = bookingInfo.taskName
                holder.address .text = bookingInfo.address
                holder.appointmentTime .text = bookingInfo.appointmentTime
                holder.frequency.text = bookingInfo.frequency
            }
    }

    override fun getItemCount(): Int {
        return bookingInfoList.size
    }

    /**
     * Keeps the looked-up text views so rebinding a recycled row skips repeated findViewById
     * calls.
     */
    class BookingInfoViewHolder(
            val contentView: View,
            val taskName: TextView,
            val address: TextView,
            val appointmentTime: TextView,
            val frequency: TextView
    )   : RecyclerView.ViewHolder(contentView)
}
