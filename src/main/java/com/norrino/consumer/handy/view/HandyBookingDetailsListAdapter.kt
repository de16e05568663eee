/*
 * Shows a list of plain strings, one per row. The text before the first colon, together with that
 * colon, is drawn in bold using the dark headline color. Rows without a colon show their text
 * unstyled.
 */
package com.norrino.consumer.handy.view

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R

class HandyBookingDetailsListAdapter(
    private val listItems: List<String>
) : RecyclerView.Adapter<HandyBookingDetailsListAdapter.HandyBookingDetailsListViewHolder>() {

    class HandyBookingDetailsListViewHolder(
        contentView: View,
        val contentTv: TextView
    ) : RecyclerView.ViewHolder(contentView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandyBookingDetailsListViewHolder {
        val contentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.handy_booking_details_list_rv_item, parent, false)
        val contentTv: TextView = contentView.findViewById(R.id.handy_booking_details_list_item_content_tv)
        return HandyBookingDetailsListViewHolder(
            contentView,
            contentTv
        )
    }

    override fun onBindViewHolder(
        holder: HandyBookingDetailsListViewHolder,
        position: Int
    ) {
        val contentTvText = listItems[position]
        // Highlight the label part up to and including the first colon
        if (contentTvText.contains(":")) {
            val spannable = SpannableStringBuilder(contentTvText)
            // The span end is exclusive, so adding one keeps the colon. For "Date: Monday" the
            // colon sits at index 4 and spanEnd is 5, which styles "Date:". Later colons, as in
            // "Time: 10:30", stay unstyled.
            val spanEnd = contentTvText.indexOf(":") + 1
            spannable.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        holder.contentTv.resources,
                        R.color.text_headline_dark,
                        null
                    )
                ), 0, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, spanEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.contentTv.text = spannable
        } else {
            // Plain text is assigned here too, so a recycled row never keeps a previous row's
            // styled label.
            holder.contentTv.text = contentTvText
        }
    }

    override fun getItemCount() = listItems.size
}
