package com.norrino.consumer.home.membersliked

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionMembersBinding
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.membership.FppTask

/**
 * The "members liked" home section: a header with the savings text, one card per task (added by
 * the subclass) and a "view all" button.
 */
abstract class MembersViewHolderBase(
    protected val parent: ViewGroup,
    protected val viewModelDelegate: MembersLikedModelDelegateInterface
) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_members, false)) {

    protected val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
    protected val binding = HomeSectionMembersBinding.bind(itemView)

    abstract fun loadServicesCarousel(item: AdapterItem.MembersLike, savings: Int)

    abstract fun getCost(cost: Double): String

    fun bindTo(item: AdapterItem.MembersLike) {
        binding.membersSaveText.text = item.title
        // Cards are rebuilt on every bind, so none are left from the previous item.
        binding.membersList.removeAllViews()
        loadServicesCarousel(item, item.savings)
        binding.memberViewAllButton.setOnClickListener {
            viewModelDelegate.viewAllMembersClicked(false, item.savings)
        }
    }

    /**
     * The member price: the task price less [savings] percent, or cost_na without a price.
     */
    protected fun getServicePrice(task: FppTask, savings: Int): String =
        task.price?.let { getCost(it * (100 - savings) / 100) } ?: itemView.context.getString(R.string.cost_na)

    companion object {
        fun getViewHolder(parent: ViewGroup, viewModelDelegate: MembersLikedModelDelegateInterface): MembersViewHolderBase =
            if (viewModelDelegate.isAngiKeyBrandingEnabled()) {
                MembersViewHolderAngiKey(parent, viewModelDelegate)
            } else {
                MembersViewHolder(parent, viewModelDelegate)
            }
    }
}
