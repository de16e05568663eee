/*
 * Shows a fixed list of promo-code tasks in a RecyclerView. Each row shows the task's icon, name,
 * numeric rating, rating count and star bar. A tap on a row passes that row's model to the
 * callback supplied by the caller. Rows are inflated from view binding and filled in by the view
 * holder's bind method.
 */
package com.norrino.consumer.promocode

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.PromoCodeItemBinding

/**
 * The adapter only reads the list and offers no method to replace it. Any change to what it shows
 * needs a new adapter or a change to the underlying list.
 */
class PromoCodeAdapter(
    private val promoCodeTasks: List<PromoCodeTaskModel>,
    private val promoCodeClicked: (PromoCodeTaskModel) -> Unit
) :
    RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        val binding = PromoCodeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PromoCodeViewHolder(binding)
    }

    /**
     * An empty list yields zero rows.
     */
    override fun getItemCount() = promoCodeTasks.size

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        holder.bind(promoCodeTasks[position])
    }

    inner class PromoCodeViewHolder(val binding: PromoCodeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: PromoCodeTaskModel) {
            val context = itemView.context
            val amount = data.amount
            val amountDiscount = data.amountWithDiscount
            // taskDrawable is used as a drawable resource id resolved against the row's context.
            binding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,data.taskDrawable))
            binding.tvTaskName.text = data.taskName
            // The float rating is shown as text, so 4.5f reads "4.5" and 4f reads "4.0".
            binding.tvRating.text = data.rating.toString()
            binding.tvRatingCount.text = data.ratingCount

            binding.ratingBarReviews.rating = data.rating

            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.container.setOnClickListener {
                promoCodeClicked(data)
            }
        }
    }
}
