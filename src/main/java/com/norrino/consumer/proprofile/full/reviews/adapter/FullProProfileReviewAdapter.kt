/*
 * Feeds a list of ServiceProviderReview objects into a RecyclerView, one row per review, by
 * creating a FullProfileReviewViewHolder for every row and passing it the review at that row's
 * position.
 */
package com.norrino.consumer.proprofile.full.reviews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.entity.ServiceProviderReview

import java.util.ArrayList

class FullProProfileReviewAdapter(private val reviews: ArrayList<ServiceProviderReview>,
                                  private val context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return FullProfileReviewViewHolder(parent,inflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With three reviews, RecyclerView binds positions 0 to 2. The cast holds because
        // onCreateViewHolder builds the same holder type for every viewType.
        val review = reviews[position]
        (holder as FullProfileReviewViewHolder).bindData(review,position)
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

}
