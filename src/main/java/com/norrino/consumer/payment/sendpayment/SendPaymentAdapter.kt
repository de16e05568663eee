/*
 * RecyclerView adapter that lists pros the user can pay. It keeps its own private copy of the
 * rows, and set replaces that copy in full. Each bound row shows the business name, task and
 * submitted date, and taps on the card go to the callback given at construction.
 */
package com.norrino.consumer.payment.sendpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.SendPaymentDataRowBinding

class SendPaymentAdapter(private val callback: (ProViewModel) -> Unit) :
    RecyclerView.Adapter<SendPaymentAdapter.SendPaymentViewHolder>() {

    private val pros: MutableList<ProViewModel> = mutableListOf()

    inner class SendPaymentViewHolder(val binding: SendPaymentDataRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProViewModel) {
            with(binding) {
                proContactsName.text = item.businessName
                proTaskName.text = item.taskDescription
                proProjectSubmittedDate.text =
                    itemView.resources.getString(R.string.project_submitted, item.date)

                // The listener captures this item, so a recycled holder reports its newly bound
                // row when tapped.
                cardView.setOnClickListener {
                    callback(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendPaymentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = SendPaymentDataRowBinding.inflate(inflater, parent, false)
        return SendPaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SendPaymentViewHolder, position: Int) {
        holder.bind(pros[position])
    }

    override fun getItemCount(): Int {
        return pros.size
    }

    /**
     * Copies items into the internal list, so later changes to the caller's list are not shown;
     * notifyDataSetChanged redraws every row instead of animating the differences.
     */
    fun set(items: List<ProViewModel>) {
        pros.clear()
        pros.addAll(items)
        notifyDataSetChanged()
    }
}
