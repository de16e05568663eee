/*
 * Shows a list of service provider reviews in a RecyclerView, using one of two cell layouts picked
 * by a flag that is fixed at construction. Submitted lists go through ListAdapter, which uses the
 * nested differ to work out which rows were added, removed, moved or changed. onCreateViewHolder
 * and onBindViewHolder both read the same flag, so each holder that is created matches the branch
 * that binds it.
 */
package com.norrino.consumer.proprofile.reviews.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.ProRedesignedReviewCellBinding
import com.norrino.consumer.entity.ServiceProviderReview

class FullProProfileReviewAdapter(private val isRedesignEnabled: Boolean = false):
    ListAdapter<ServiceProviderReview, RecyclerView.ViewHolder>(FullProProfileReviewDiffer()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (isRedesignEnabled) {
            val proRedesignedReviewCellBinding =
                ProRedesignedReviewCellBinding.inflate(inflater, parent, false)
            FullProfileReviewV2ViewHolder(proRedesignedReviewCellBinding)
        } else {
            FullProfileReviewViewHolder(parent, inflater)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The safe casts mean a holder of the other type would be left unbound rather than throw a
        // ClassCastException.
        if(isRedesignEnabled) {
            (holder as? FullProfileReviewV2ViewHolder)?.let {
                val data = currentList[position]
                it.bindData(data)
            }
        } else {
            (holder as? FullProfileReviewViewHolder)?.let{
                it.bindData(currentList[position])
            }
        }
    }

    class FullProProfileReviewDiffer: DiffUtil.ItemCallback<ServiceProviderReview>() {
        override fun areItemsTheSame(
            oldItem: ServiceProviderReview,
            newItem: ServiceProviderReview
        ): Boolean {
            // Rows are matched by ratingId, and a matched pair is then checked with
            // areContentsTheSame to decide whether it needs rebinding.
            return oldItem.ratingId == newItem.ratingId
        }

        override fun areContentsTheSame(
            oldItem: ServiceProviderReview,
            newItem: ServiceProviderReview
        ): Boolean {
            // This relies on ServiceProviderReview's equals, so any field difference that equals
            // sees causes the row to be rebound.
            return oldItem == newItem
        }
    }

}
