/*
 * Builds the cards of the members-liked carousel, one per task in the item, and appends them to
 * membersList. Each card loads the task's last asset image through Glide and shows a price from
 * getServicePrice with the base class's savings. It also shows the task name and reports clicks to
 * the delegate with a 1-based position. getCost turns a dollar amount into display text.
 */
package com.norrino.consumer.home.membersliked

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionMembersLikeItemBinding
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.membership.FppTask

class MembersViewHolder(parent: ViewGroup, viewModelDelegate: MembersLikedModelDelegateInterface)
    : MembersViewHolderBase(parent, viewModelDelegate) {

    override fun loadServicesCarousel(item: AdapterItem.MembersLike, savings: Int) {
        // The index is zero-based, so the first card is reported as position 1 on click.
        item.membersLikes.forEachIndexed { index, task ->
            val root =
                HomeSectionMembersLikeItemBinding.bind(parent.inflateIntoSelf(R.layout.home_section_members_like_item, false))

            Glide.with(layoutInflater.context)
                    .load("https://www.assets.example/" + task.storefrontTaskAssetDto.lastOrNull()?.url)
                    .override(640, 480).fitCenter()
                    .into(root.image)

            root.memberFromText.text = getServicePrice(task, savings)

            root.titleText.text = task.name

            root.root.setOnClickListener {
                viewModelDelegate.onMembersLikeClicked(task, index + 1, item.isFixedPrice)
            }

            // Cards are added in the list's order, so screen order matches item.membersLikes.
            binding.membersList.addView(root.root)
        }
    }

    override fun getCost(cost: Double): String {
        return try {
            // Formats to two decimals with a dollar sign, for example 12.5 becomes "$12.50"; any
            // exception falls back to the cost_na string.
            String.format("$%.2f", cost)
        } catch (e: Exception){
            itemView.context.getString(R.string.cost_na)
        }
    }
}
