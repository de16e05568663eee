/*
 * Shows cancellation reasons as a single-choice list of checkable cards and reports each tap to
 * the presenter. The choice is kept only as the tapped reason's label in selectedLabel. Each bind
 * compares the row's label against it, so after a tap the whole list is redrawn and only matching
 * rows stay checked.
 */
package com.norrino.consumer.handy.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.handy.HandyBookingCancellationReasonsContract
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.utility.CheckableConstraintLayout

class HandyBookingCancellationReasonsAdapter(
    private val reasons: List<ReasonDTO>,
    private val presenter: HandyBookingCancellationReasonsContract.Presenter
) : RecyclerView.Adapter<HandyBookingCancellationReasonsAdapter.HandyBookingCancellationReasonViewHolder>() {

    class HandyBookingCancellationReasonViewHolder(
        val contentView: View,
        val card: CheckableConstraintLayout,
        val contentTv: TextView,
        val radioButton: ImageView
    ) : RecyclerView.ViewHolder(contentView)

    /**
     * Null until the first tap, so no card starts checked. Because rows match by label, reasons
     * sharing a label are checked together.
     */
    var selectedLabel: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandyBookingCancellationReasonViewHolder {
        val reasonView = LayoutInflater.from(parent.context)
            .inflate(R.layout.test_cell_single, parent, false)
        val reasonCard: CheckableConstraintLayout = reasonView.findViewById(R.id.single_card)
        val reasonTv: TextView = reasonView.findViewById(R.id.task_tv)
        val radioImg: ImageView = reasonView.findViewById(R.id.radio)
        return HandyBookingCancellationReasonViewHolder(
            reasonView,
            reasonCard,
            reasonTv,
            radioImg
        )
    }

    override fun onBindViewHolder(
        holder: HandyBookingCancellationReasonViewHolder,
        position: Int
    ) {
        val reason = reasons[position]
        holder.contentTv.text = reason.label
        val reasonCardLayoutParams =
            holder.contentView.layoutParams as RecyclerView.LayoutParams
        // Margins are reapplied on every bind: margin_3 left and right, none on top, margin_2
        // below, so spacing between cards comes only from bottom margins. The cast holds because
        // the row was inflated against the RecyclerView parent.
        reasonCardLayoutParams.setMargins(
            holder.contentView.resources.getDimension(R.dimen.margin_3).toInt(),
            0, holder.contentView.resources.getDimension(R.dimen.margin_3).toInt(),
            holder.contentView.resources.getDimension(R.dimen.margin_2).toInt()
        )
        holder.contentView.layoutParams = reasonCardLayoutParams
        // The listener is replaced on every bind, so it always reports the reason this row
        // currently shows.
        holder.card.setOnClickListener {
            holder.card.isChecked = true
            presenter.onReasonPressed(reason)
            selectedLabel = reason.label
            // Rebinding every row lets the previously checked card lose its check in the branch
            // below.
            notifyDataSetChanged()
        }
        if (reason.label == selectedLabel) {
            holder.card.isChecked = true
        } else {
            holder.card.isChecked = false
        }
    }

    override fun getItemCount() = reasons.size
}
