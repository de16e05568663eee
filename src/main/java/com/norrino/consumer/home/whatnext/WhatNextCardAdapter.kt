/*
 * Shows a horizontal row of next-step cards, one per NextCard, and hands every user action to the
 * delegate it was built with. The ListAdapter diffs each submitted list, onCreateViewHolder gives
 * every holder that same delegate, and onBindViewHolder passes the item at a position to its
 * holder. The holder then sizes the card, sets its text, picks an icon and wires the tap.
 */
package com.norrino.consumer.home.whatnext

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norrino.consumer.R
import com.norrino.consumer.databinding.WhatNextCardBinding
import com.norrino.consumer.home.NextCard
import com.norrino.consumer.home.NextCardProjectActionType

class WhatNextCardAdapter(private val viewModelDelegate: WhatNextCardViewModelDelegateInterface) :
    ListAdapter<NextCard, WhatNextCardAdapter.NextCardItemViewHolder>(
        DIFF_CALLBACK
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NextCardItemViewHolder {
        return NextCardItemViewHolder(
            viewModelDelegate,
            WhatNextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: NextCardItemViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bindInspirationItem(item)
    }

    class NextCardItemViewHolder(
        private val viewModelDelegate: WhatNextCardViewModelDelegateInterface,
        private val binding: WhatNextCardBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Last item bound to this holder; the async icon callback compares against it by identity,
         * so a reused holder does not show an icon fetched for an earlier card.
         */
        private var boundItem: NextCard? = null

        fun bindInspirationItem(item: NextCard) {
            boundItem = item
            // Width is recomputed from the current screen width on every bind.
            resizeCardWidth()
            binding.cardTitle.text = item.projectAction.name
            binding.cardDesc.text = item.projectAction.description
            // A type string that matches no NextCardProjectActionType constant gets no indicator
            // and the default icon.
            val projectActionType = NextCardProjectActionType.values()
                .firstOrNull { it.name == item.projectAction.projectActionType }
            binding.cardIndicator.isVisible =
                projectActionType?.showsIndicator == true

            // Category-icon types get the background at once and the icon later, when the delegate
            // calls back with a drawable resource id for the task's category.
            if (projectActionType?.useCategoryIcon == true) {
                binding.cardImg.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.what_next_icon_bg)
                val taskOid = item.projectAction.project.serviceInfo.taskOid
                viewModelDelegate.loadCategoryDrawable(taskOid) {
                   // If the holder was rebound to another card before the callback ran, boundItem
                   // no longer refers to this item and the result is dropped.
                   if (boundItem === item) {
                       Glide.with(binding.root.context)
                           .load(it)
                           .into(binding.cardImg)
                   }
                }
            } else {
                // Holders are reused, so the background must be cleared here or a holder that last
                // showed a category card would keep it.
                binding.cardImg.background = null
                Glide.with(binding.root.context)
                    .load(R.drawable.ic_my_pros_avatar)
                    .into(binding.cardImg)
            }

            // Routing uses the raw type string, not the resolved enum; any type other than these
            // four does nothing when tapped.
            binding.root.setOnClickListener {
                when (item.projectAction.projectActionType) {
                    NextCardProjectActionType.MARKETPLACE_SR_CONFIRMATION.name -> {
                        viewModelDelegate.launchProjectDetail(item.projectAction)
                    }
                    NextCardProjectActionType.TINDER_MATCH_LEAD_ACCEPT.name -> {
                        viewModelDelegate.launchAcceptLead(item.projectAction)
                    }
                    NextCardProjectActionType.NEW_INBOX_MESSAGE_FROM_PRO.name -> {
                        viewModelDelegate.launchMessageDetail(item.projectAction)
                    }
                    NextCardProjectActionType.SERVICE_PROVIDER_INVITE.name -> {
                        viewModelDelegate.launchRequestQuoteFromPro(item.projectAction)
                    }
                }
            }
        }

        private fun resizeCardWidth() {
            val displayMetrics = DisplayMetrics()
            val wm = binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(displayMetrics)
            // Card takes 88% of the screen width: on a 1080 px wide screen, 1080 × 0.88 = 950.4,
            // truncated to 950 px.
            val newWidth = (displayMetrics.widthPixels * 0.88).toInt()
            binding.root.layoutParams.width = newWidth
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<NextCard> =
            object : DiffUtil.ItemCallback<NextCard>() {

                // Every pair counts as the same item, so DiffUtil decides between rebinding and
                // leaving a card alone only from areContentsTheSame.
                override fun areItemsTheSame(oldItem: NextCard, newItem: NextCard): Boolean {
                    return true
                }

                override fun areContentsTheSame(oldItem: NextCard, newItem: NextCard): Boolean {
                    // Cards equal under NextCard's equals are not rebound.
                    return oldItem == newItem
                }
            }
    }
}
