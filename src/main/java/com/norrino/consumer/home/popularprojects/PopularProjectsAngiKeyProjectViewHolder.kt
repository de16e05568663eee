package com.norrino.consumer.home.popularprojects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrino.consumer.databinding.HomeSectionPopularAngiKeyListItemBinding
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

/**
 * A popular-project card for Key members: picture, name and the member price line.
 */
class PopularProjectsAngiKeyProjectViewHolder(
    parent: ViewGroup,
    private val viewModelDelegate: PopularProjectsViewModelDelegateInterface,
    private val binding: HomeSectionPopularAngiKeyListItemBinding =
        HomeSectionPopularAngiKeyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(task: FixedPriceTask, zip: String?) = binding.run {
        Glide.with(root.context).load(task.getImageRes(root.context)).fitCenter().into(angiKeyPopularImage)
        angiKeyPopularTitleText.text = task.name
        angiKeyFrom.text = task.priceRange ?: task.subtitle
        root.setOnClickListener {
            // The handyman entry is a category (its task is chosen next), as the Home's handyman
            // services entry always was; every other entry is a task.
            if (task.oid == FixedPriceTaskType.HANDYMAN_CATEGORY.oid) viewModelDelegate.onPopularCategoryClicked(task, bindingAdapterPosition)
            else viewModelDelegate.onTaskClicked(task, bindingAdapterPosition)
        }
    }
}
