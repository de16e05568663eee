/*
 * Builds the Key-branded members-liked cards. For each task it inflates one card, loads the task's
 * last asset image, writes the member price and name, and wires a click that reports the task with
 * its 1-based position. Prices come from the base class's getServicePrice, which calls the getCost
 * here to format them.
 */
package com.norrino.consumer.home.membersliked

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionMembersLikeAngiKeyItemBinding
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem

/**
 * The members-liked section under Key branding: Key-styled cards with the member price.
 */
class MembersViewHolderAngiKey(parent: ViewGroup, viewModelDelegate: MembersLikedModelDelegateInterface)
    : MembersViewHolderBase(parent, viewModelDelegate) {

    override fun loadServicesCarousel(item: AdapterItem.MembersLike, savings: Int) {
        item.membersLikes.forEachIndexed { index, task ->
            val card = HomeSectionMembersLikeAngiKeyItemBinding.bind(
                parent.inflateIntoSelf(R.layout.home_section_members_like_angi_key_item, false)
            )
            // Loads the last asset's url under a fixed host prefix, scaled into a 640 by 480
            // target with the aspect ratio kept.
            Glide.with(layoutInflater.context)
                .load("https://www.assets.example/" + task.storefrontTaskAssetDto.lastOrNull()?.url)
                .override(640, 480).fitCenter()
                .into(card.ivServiceImage)
            card.memberFromText.text = getServicePrice(task, savings)
            card.tvServiceName.text = task.name
            card.root.setOnClickListener {
                // The position is 1-based: the third card, index 2, reports 3.
                viewModelDelegate.onMembersLikeClicked(task, index + 1, item.isFixedPrice)
            }
            binding.membersList.addView(card.root)
        }
    }

    override fun getCost(cost: Double): String = try {
        // Formats to two decimals with the default locale. A member price of 71.1 (79 less 10
        // percent) gives $71.10, and any formatting exception falls back to the cost_na text.
        String.format("$%.2f", cost)
    } catch (e: Exception) {
        itemView.context.getString(R.string.cost_na)
    }
}
