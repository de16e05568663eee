/*
 * Lists a booking's future appointments, one row per view object, each showing the formatted date
 * and the address. Views are looked up once when a row is created and kept in the holder, so
 * binding only sets the two texts. The row count follows the size of the list passed in.
 */
package com.norrino.consumer.handy.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R

class HandyBookingDetailsFutureAppointmentsAdapter(
    private val futureAppointments: List<FutureAppointmentViewObject>
) : RecyclerView.Adapter<HandyBookingDetailsFutureAppointmentsAdapter.HandyBookingDetailsFutureAppointmentsViewHolder>() {

    class HandyBookingDetailsFutureAppointmentsViewHolder(
        contentView: View,
        val appointmentDateTv: TextView,
        val appointmentAddressTv: TextView
    ) : RecyclerView.ViewHolder(contentView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandyBookingDetailsFutureAppointmentsViewHolder {
        val futureAppointmentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.handy_booking_details_future_appointment_rv_item, parent, false)
        /**
         * Both ids must exist in the row layout, because the lookups are assigned to non-null
         * TextView values.
         */
        val appointmentDateTv: TextView =
            futureAppointmentView.findViewById(R.id.handy_booking_details_future_appointment_rv_item_date)
        val appointmentAddressTv: TextView =
            futureAppointmentView.findViewById(R.id.handy_booking_details_future_appointment_rv_item_address)
        return HandyBookingDetailsFutureAppointmentsViewHolder(
            futureAppointmentView,
            appointmentDateTv,
            appointmentAddressTv
        )
    }

    override fun onBindViewHolder(
        holder: HandyBookingDetailsFutureAppointmentsViewHolder,
        position: Int
    ) {
        val futureAppointment = futureAppointments[position]
        // The date is formatted anew on each bind from the appointment and the time zone held in
        // the view object.
        holder.appointmentDateTv.text = futureAppointment.getAppointmentDate()
        holder.appointmentAddressTv.text = futureAppointment.appointmentAddress
    }

    override fun getItemCount() = futureAppointments.size
}
