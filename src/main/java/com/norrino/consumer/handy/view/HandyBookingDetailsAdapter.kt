/*
 * Renders the booking details screen as a list of rows, one per HandyBookingDetailsRvItem, each
 * with a header, an optional HTML body, an optional nested list and an edit-info group. Every row
 * comes from one layout, and binding shows or hides each part by whether body and listElements are
 * null and by showEditInfo. Taps on the email and phone texts hand the shown text back to the
 * owning activity's help handlers, so the activity decides what a tap does.
 */
package com.norrino.consumer.handy.view

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R

/**
 * The activity is kept only to receive edit-info taps. listContent is read by position and its
 * size, and nothing here changes it or notifies the adapter.
 */
class HandyBookingDetailsAdapter(private val activity: HandyBookingDetailsActivity, private val listContent: List<HandyBookingDetailsRvItem>) : RecyclerView.Adapter<HandyBookingDetailsAdapter.HandyBookingDetailsViewHolder>() {

    /**
     * The holder keeps the looked-up child views so that binding a recycled row does not repeat
     * findViewById.
     */
    class HandyBookingDetailsViewHolder(contentView: View,
                                        val headerTv: TextView,
                                        val bodyTv: TextView,
                                        val listRv: RecyclerView,
                                        val editInfoGroup: Group,
                                        val editInfoEmail: TextView,
                                        val editInfoPhone: TextView): RecyclerView.ViewHolder(contentView)

    /**
     * viewType is ignored: every row uses the same layout and shows or hides its parts in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandyBookingDetailsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.handy_booking_details_rv_item, parent, false)
        val headerTv = view.findViewById<TextView>(R.id.handy_booking_details_rv_item_header)
        val bodyTv = view.findViewById<TextView>(R.id.handy_booking_details_rv_item_body)
        val listRv = view.findViewById<RecyclerView>(R.id.handy_booking_details_list_rv)
        val editInfoGroup = view.findViewById<Group>(R.id.edit_info_group)
        val editInfoEmail = view.findViewById<TextView>(R.id.edit_info_email)
        val editInfoPhone = view.findViewById<TextView>(R.id.edit_info_phone)

        return HandyBookingDetailsViewHolder(view, headerTv, bodyTv, listRv, editInfoGroup, editInfoEmail, editInfoPhone)
    }

    override fun getItemCount(): Int {
        return listContent.size
    }

    override fun onBindViewHolder(holder: HandyBookingDetailsViewHolder, position: Int) {
        val item = listContent[position]
        val header = item.header
        val body = item.body
        val listElements = item.listElements

        holder.headerTv.text = header

        // When body is null, the body view is hidden.
        if (body != null) {
            holder.bodyTv.visibility = View.VISIBLE
            // The flag form of Html.fromHtml exists from API 24 (N), and older devices fall back
            // to the one-argument form. Either way the body is shown as styled text, not raw
            // markup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.bodyTv.text = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION") // Targeting lower API levels
                holder.bodyTv.text = Html.fromHtml(body)
            }
        } else {
            holder.bodyTv.visibility = View.GONE
        }

        // A new nested adapter and layout manager are set on each bind, because a recycled holder
        // may still hold another item's list. Turning off nested scrolling lets the inner list
        // move with the outer one.
        if (listElements != null) {
            val adapter = HandyBookingDetailsListAdapter(listElements)
            holder.listRv.layoutManager = LinearLayoutManager(holder.listRv.context)
            holder.listRv.visibility = View.VISIBLE
            holder.listRv.adapter = adapter
            holder.listRv.isNestedScrollingEnabled = false
        } else {
            holder.listRv.visibility = View.GONE
        }
        // Visibility is set both ways on every bind, because a recycled row could otherwise keep
        // the state of the item it showed before.
        holder.editInfoGroup.visibility = if (item.showEditInfo) View.VISIBLE else View.GONE

        // Listeners are set even when the group is hidden. They read the text at tap time, so the
        // activity gets whatever email or phone text the row shows.
        holder.editInfoEmail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity.onHelpEmailClicked(holder.editInfoEmail.text.toString())
            }
        })
        holder.editInfoPhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity.onHelpPhoneClicked(holder.editInfoPhone.text.toString())
            }
        })
    }
}
