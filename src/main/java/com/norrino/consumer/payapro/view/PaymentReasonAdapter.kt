/*
 * Lists payment reasons as rows in a single-choice list. Tapping a row makes it the only checked
 * one and passes its reason to the listener. The selected position lives in the adapter, so rows
 * that are recycled or rebound show the right check state.
 */
package com.norrino.consumer.payapro.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.databinding.PaymentTypeRowBinding
import com.norrino.consumer.fixedpricepath.view.PaymentReason

class PaymentReasonAdapter(val reasons: List<PaymentReason>, val listener: (PaymentReason) -> Unit) : RecyclerView.Adapter<PaymentReasonAdapter.PaymentReasonViewHolder>() {

    /**
     * -1 means nothing is selected yet, so no row starts checked.
     */
    private var positionSelected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentReasonViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.payment_type_row , parent,false)
        return PaymentReasonViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: PaymentReasonViewHolder, position: Int) {
        // The same listener is passed to every row, so the caller gets whichever reason was
        // tapped.
        holder.bind(reasons[position], listener)
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    inner class PaymentReasonViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = PaymentTypeRowBinding.bind(itemView)
        fun bind(item: PaymentReason, listener: (PaymentReason) -> Unit) {
            binding.apply {
                // The row is checked only when its current adapter position equals the stored
                // selection.
                optionContainer.isChecked =
                    positionSelected == bindingAdapterPosition
                tvOptionTitle.text =
                    item.value
                root.setOnClickListener {
                    // Stores the tapped position, then rebinds every row so the old choice is
                    // unchecked. For example, after taps on row 0 and then row 2, only row 2 shows
                    // checked. The listener runs after the rebind.
                    positionSelected = bindingAdapterPosition
                    notifyDataSetChanged()
                    listener(item)

                }
                optionContainer.isChecked =
                    positionSelected == bindingAdapterPosition
            }

        }
    }
}
