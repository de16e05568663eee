/*
 * Binds the home maintenance planner section: puts the item's month into the subtitle text and,
 * when the button is tapped, passes that same subtitle to the delegate as the headline.
 */
package com.norrino.consumer.home.homeMaintenance

import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionHomeMaintenancePlannerBinding
import com.norrino.consumer.home.AdapterItem

class HomeMaintenancePlannerViewHolder(
    val binding: HomeSectionHomeMaintenancePlannerBinding,
    val viewModelDelegate: HomeMaintenanceViewModelDelegateInterface
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: AdapterItem.HomeMaintenancePlanner) {
        // The listener captures this formatted string, so the headline reported on a tap always
        // matches the subtitle shown.
        val subTitle = itemView.resources.getString(R.string.hmp_home_section_subtitle, item.month)
        binding.hmpSubtitle.text = subTitle
        binding.hmpButton.setOnClickListener {
            viewModelDelegate.homeMaintenancePlannerClicked(subTitle)
        }
    }
}
