/*
 * Displays a paginated list of payments in a RecyclerView, either as rows showing amount, company
 * name, date and a pending or paid status, or as a progress footer at the end. The footer is an
 * extra list entry flagged by isLoadingAdded, so item count, view type and footer removal all
 * depend on it. Callers append pages with addAll and toggle the footer around loads. Taps hand the
 * payment and its derived status to the constructor's listener.
 */
package com.norrino.consumer.payment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.databinding.ItemProgressBarBinding
import com.norrino.consumer.databinding.PaymentHistoryRowBinding
import com.norrino.consumer.extensions.format
import com.norrino.consumer.extensions.toDollarWithCentsFormat
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payment.history.details.TransactionStatus
import com.norrino.library.utils.UiUtility

class PaymentsHistoryAdapter(val listener: (PaymentStatus, TransactionStatus) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs every row, including the placeholder entry while a footer is shown; each method below
     * that changes it notifies the adapter afterwards.
     */
    private var payments: MutableList<PaymentStatus> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than ITEM_VIEW gets a progress bar holder.
        return if (viewType == ITEM_VIEW) {
            val binding = PaymentHistoryRowBinding.inflate(inflater, parent, false)
            PaymentHistoryVH(binding)
        } else {
            val binding = ItemProgressBarBinding.inflate(inflater, parent, false)
            LoadingVH(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_VIEW) {
            val paymentHistoryVH = holder as PaymentHistoryVH

            paymentHistoryVH.bind(payments[position], listener)
        } else {
            val loadingVH = holder as LoadingVH

            loadingVH
        }
    }

    override fun getItemCount() = payments.size

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer, and only while isLoadingAdded is set; with 6
        // entries and the flag set, position 5 is LOADING_VIEW and positions 0 to 4 are rows.
        return if (position == payments.size - 1 && isLoadingAdded) {
            LOADING_VIEW
        } else {
            ITEM_VIEW
        }
    }

    /**
     * True while a placeholder item is appended at the end of the list and shown as a `LOADING_VIEW` footer.
     */
    private var isLoadingAdded = false


    //region Items
    fun clear() {
        payments.clear()
        notifyDataSetChanged()
    }

    fun addAll(items: List<PaymentStatus>) {

        // The old size is the start of the inserted range: with 10 payments and 5 new items,
        // positions 10 to 14 are reported. New items go after any footer entry, so the footer
        // should be removed before a page is added.
        val sizePaginated = payments.size

        payments.addAll(items)

        notifyItemRangeInserted(
            sizePaginated,
            items.size
        )
    }
    //endregion

    //region Pagination
    fun addLoadingFooter() {
        isLoadingAdded = true
        // The footer reuses the first payment as its placeholder entry, so the list must be
        // non-empty here or payments[0] throws.
        payments.add(payments[0])
        notifyItemInserted(payments.size - 1)
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Assumes the last entry is the footer placeholder; without a prior addLoadingFooter this
        // drops a real payment, and on an empty list the index is -1 and removeAt throws.
        val position = payments.size - 1
        payments.removeAt(position)
        notifyItemRemoved(position)
    }
    //endregion Pagination

    private fun showStatusView(textView: TextView, statusTransaction: TransactionStatus) {
        if (statusTransaction == TransactionStatus.PENDING) {
            textView.text = textView.context.getString(R.string.history_payment_pending_status)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_headline_dark))
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pending_transaction, 0, 0, 0)
            textView.compoundDrawablePadding = UiUtility.dpToPx(8)
        } else {
            textView.text = textView.context.getString(R.string.history_payment_paid_status)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.bright_green))
            // Holders are recycled, so a row that was previously pending would keep its icon
            // unless the drawables are cleared here.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    inner class PaymentHistoryVH(val binding: PaymentHistoryRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentStatus, listener: (PaymentStatus, TransactionStatus) -> Unit) {
            itemView.apply {
                // Charged and Pro_Reminder count as pending; every other status value shows as
                // paid.
                val status = when (item.status) {
                    CHARGED_STATUS, PRO_REMINDER_STATUS -> TransactionStatus.PENDING
                    else -> TransactionStatus.PAID
                }
                binding.apply {
                    tvCost.text = item.chargeAmount.toDollarWithCentsFormat()
                    tvService.text = item.service?.spCompanyName

                    // Uses the requested date if present and otherwise the charge date; if both
                    // are null, the date text is cleared.
                    tvDate.text = item.requestedDatetime?.format("MMM d, yyyy")
                            ?: item.chargeDateTime?.format("MMM d, yyyy")

                    showStatusView(tvStatus, status)
                }

                itemView.setOnClickListener {
                    // Passes the same derived status the row displays, so the receiver sees a
                    // status that matches the label.
                    listener.invoke(item, status)
                }
            }
        }
    }

    inner class LoadingVH(val binding: ItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        private const val PRO_REMINDER_STATUS = "Pro_Reminder"
        private const val CHARGED_STATUS = "Charged"
        private const val LOADING_VIEW = 0
        private const val ITEM_VIEW = 1
    }
}
