/*
 * Shows decline reasons as a single-choice list, where a tapped row becomes the only checked one
 * and its reason goes to the listener. The selected index lives in the adapter's positionSelected
 * and is shared by every view holder. Each tap rebinds the whole list, so the row checked before
 * is cleared.
 */
package com.norrino.consumer.decline_payment.reasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.DeclinePaymentReasonRowBinding
import com.norrino.consumer.decline_payment.DeclinePaymentReason

class DeclinePaymentReasonAdapter(
    val reasons: List<DeclinePaymentReason>,
    val listener: ((DeclinePaymentReason) -> Unit),
) : RecyclerView.Adapter<DeclinePaymentReasonAdapter.DeclinePaymentReasonVH>() {

    /**
     * -1 matches no position, so no row starts checked.
     */
    private var positionSelected = -1

    inner class DeclinePaymentReasonVH(val binding: DeclinePaymentReasonRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeclinePaymentReason, listener: ((DeclinePaymentReason) -> Unit)) {

            binding.optionContainer.isChecked = positionSelected == adapterPosition

            binding.tvOptionTitle.text = item.value

            // adapterPosition is read when the click happens rather than captured at bind time, so
            // the stored index matches the row's current place.
            itemView.setOnClickListener {
                positionSelected = adapterPosition
                // A full rebind re-evaluates isChecked on every visible row, because the old
                // checked row's position is not kept anywhere.
                notifyDataSetChanged()
                listener.invoke(item)
            }

            binding.optionContainer.isChecked = positionSelected == adapterPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeclinePaymentReasonVH {
        val inflater = LayoutInflater.from(parent.context)
        return DeclinePaymentReasonVH(
            DeclinePaymentReasonRowBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DeclinePaymentReasonVH, position: Int) {
        holder.bind(reasons[position], listener)
    }

    override fun getItemCount(): Int = reasons.size
}
