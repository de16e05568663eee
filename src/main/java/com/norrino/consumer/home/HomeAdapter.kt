/*
 * Supplies the home screen's RecyclerView from a list of AdapterItem sections, and gives each kind
 * of section its own view holder. The item's subtype picks a ViewType, and that entry's ordinal
 * becomes the integer view type. onCreateViewHolder turns the integer back into a ViewType and
 * builds a holder, handing it the one shared view model cast to that section's delegate interface.
 * onBindViewHolder then casts the item at the position to the subtype that matches the holder. New
 * lists arrive through ListAdapter's submitList and are compared by the companion's diff callback.
 */
package com.norrino.consumer.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.HomeSectionHomeMaintenancePlannerBinding
import com.norrino.consumer.home.browseByCategory.BrowseByCategoryViewHolder
import com.norrino.consumer.home.browseByCategory.BrowseByCategoryViewModelDelegateInterface
import com.norrino.consumer.home.carousel.CarouselItemViewHolder
import com.norrino.consumer.home.carousel.CarouselModelDelegateInterface
import com.norrino.consumer.home.carousel.CarouselViewHolder
import com.norrino.consumer.home.costguide.CostGuideViewHolder
import com.norrino.consumer.home.costguide.CostGuideViewModelDelegateInterface
import com.norrino.consumer.home.getinspired.GetInspiredViewHolder
import com.norrino.consumer.home.getinspired.GetInspiredViewModelDelegateInterface
import com.norrino.consumer.home.homeMaintenance.HomeMaintenancePlannerViewHolder
import com.norrino.consumer.home.homeMaintenance.HomeMaintenanceViewModelDelegateInterface
import com.norrino.consumer.home.membersliked.MembersLikedModelDelegateInterface
import com.norrino.consumer.home.membersliked.MembersViewHolder
import com.norrino.consumer.home.membersliked.MembersViewHolderAngiKey
import com.norrino.consumer.home.membersliked.MembersViewHolderBase
import com.norrino.consumer.home.popularprojects.PopularProjectsViewHolder
import com.norrino.consumer.home.popularprojects.PopularProjectsViewModelDelegateInterface
import com.norrino.consumer.home.trendingprojects.TrendingProjectsViewHolder
import com.norrino.consumer.home.trendingprojects.TrendingProjectsViewModelDelegateInterface
import com.norrino.consumer.home.welcome.WelcomeViewHolder
import com.norrino.consumer.home.welcome.WelcomeViewModelDelegateInterface
import com.norrino.consumer.home.whatnext.WhatNextCardHolder
import com.norrino.consumer.home.whatnext.WhatNextCardViewModelDelegateInterface

/**
 * Every holder gets this same viewModel instance, so it must implement every delegate interface
 * cast to in onCreateViewHolder, or creating that holder throws ClassCastException.
 */
class HomeAdapter(
    private val viewModel: HomeViewModelInterface
) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when covers every AdapterItem subtype it names, and each maps to exactly one ViewType.
     * Two subtypes pointing at the same ViewType would share a holder and then fail the cast in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdapterItem.Welcome -> ViewType.Welcome
            is AdapterItem.Carousel -> ViewType.Carousel
            is AdapterItem.CarouselItem -> ViewType.CarouselItem
            is AdapterItem.BrowseByCategory -> ViewType.BrowseByCategory
            is AdapterItem.PopularProjects -> ViewType.PopularProjects
            is AdapterItem.Trending -> ViewType.Trending
            is AdapterItem.GetInspired -> ViewType.GetInspired
            is AdapterItem.CostGuide -> ViewType.CostGuide
            is AdapterItem.HomeMaintenancePlanner -> ViewType.HomeMaintenancePlanner
            is AdapterItem.MembersLike -> ViewType.MembersLiked
            is AdapterItem.NextCardCarousel -> ViewType.NextCard
        }.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // This reverses getItemViewType's ordinal, so ViewType.values must list entries in ordinal
        // order. For example, if Carousel has ordinal 1, then values[1] must be Carousel.
        return when (ViewType.values[viewType]) {
            ViewType.Welcome -> WelcomeViewHolder(parent, viewModel as WelcomeViewModelDelegateInterface)
            ViewType.NextCard -> WhatNextCardHolder(parent, viewModel as WhatNextCardViewModelDelegateInterface)
            // Carousel and CarouselItem holders both take the view model as a
            // CarouselModelDelegateInterface. They are still distinct view types with distinct
            // bound data.
            ViewType.Carousel -> CarouselViewHolder(parent, viewModel as CarouselModelDelegateInterface)
            ViewType.CarouselItem -> CarouselItemViewHolder(parent, viewModel as CarouselModelDelegateInterface)
            ViewType.BrowseByCategory -> BrowseByCategoryViewHolder(parent, viewModel as BrowseByCategoryViewModelDelegateInterface)
            ViewType.PopularProjects -> PopularProjectsViewHolder(parent, viewModel as PopularProjectsViewModelDelegateInterface)
            ViewType.Trending -> TrendingProjectsViewHolder(parent, viewModel as TrendingProjectsViewModelDelegateInterface)
            ViewType.GetInspired -> GetInspiredViewHolder(parent, viewModel as GetInspiredViewModelDelegateInterface)
            ViewType.CostGuide -> CostGuideViewHolder(parent, viewModel as CostGuideViewModelDelegateInterface)
            // The factory decides which members holder class to build, so a MembersLiked row may
            // arrive in onBindViewHolder as either members holder type.
            ViewType.MembersLiked -> MembersViewHolderBase.getViewHolder(parent, viewModel as MembersLikedModelDelegateInterface)
            // This holder takes an inflated binding rather than the parent. attachToParent is
            // false because RecyclerView adds the item view itself, and passing parent still gives
            // the view its layout params.
            ViewType.HomeMaintenancePlanner -> HomeMaintenancePlannerViewHolder(
                HomeSectionHomeMaintenancePlannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel as HomeMaintenanceViewModelDelegateInterface
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The dispatch goes by holder class rather than by item type. Each cast holds because a
        // holder is only bound at positions whose item produced its view type. The Carousel holder
        // receives the item's items list instead of the item itself.
        when (holder) {
            is WelcomeViewHolder -> holder.bindTo(item as AdapterItem.Welcome)
            is WhatNextCardHolder -> holder.bindTo(item as AdapterItem.NextCardCarousel)
            is CarouselViewHolder -> holder.bindTo((item as AdapterItem.Carousel).items)
            is CarouselItemViewHolder -> holder.bindTo(item as AdapterItem.CarouselItem)
            is BrowseByCategoryViewHolder -> holder.bindTo(item as AdapterItem.BrowseByCategory)
            is PopularProjectsViewHolder -> holder.bindTo(item as AdapterItem.PopularProjects)
            is TrendingProjectsViewHolder -> holder.bindTo(item as AdapterItem.Trending)
            is GetInspiredViewHolder -> holder.bindTo(item as AdapterItem.GetInspired)
            is CostGuideViewHolder -> holder.bindTo(item as AdapterItem.CostGuide)
            is MembersViewHolder -> holder.bindTo(item as AdapterItem.MembersLike)
            is MembersViewHolderAngiKey -> holder.bindTo(item as AdapterItem.MembersLike)
            is HomeMaintenancePlannerViewHolder -> holder.bindTo(item as AdapterItem.HomeMaintenancePlanner)
        }
    }


    companion object {
        /**
         * ListAdapter runs this callback against the old and new lists to decide which rows to
         * insert, remove, move or rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdapterItem>() {
            override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                return true
            }

            override fun areContentsTheSame(
                oldItem: AdapterItem,
                newItem: AdapterItem
            ): Boolean {
                // Contents are compared with equals. A pair that DiffUtil matches but that is not
                // equal gets rebound, while an equal pair keeps its current views untouched.
                return oldItem == newItem
            }
        }
    }

    //Discount Pill
    var discountPillCreditBalance: String? = null
    var discountPillGetMoneyFlag: Boolean = false
}
