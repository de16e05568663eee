/*
 * Renders the numbered cards of the trending carousel from a list of FixedPriceTask items, with
 * list changes diffed by TrendingDiffCallBack. onCreateViewHolder inflates a card binding and
 * hands it the shared delegate. onBindViewHolder passes each task and its one-based rank to
 * bindTask, which fills in the image, title, rank and an optional styled price line. A tap on a
 * card goes back to the delegate with the task and that same rank.
 */
package com.norrino.consumer.home.trendingprojects

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionTrendingListItemBinding
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.utility.TypefaceSpan

/**
 *  A single item in the trending carousel
 */
internal class HomeSectionTrendingTaskAdapter(
    private val viewModelDelegate: TrendingProjectsViewModelDelegateInterface
) : ListAdapter<FixedPriceTask, HomeSectionTrendingTaskAdapter.TrendingTaskViewHolder>(TrendingDiffCallBack()) {

    class TrendingTaskViewHolder(
        private val binding: HomeSectionTrendingListItemBinding,
        val viewModelDelegate: TrendingProjectsViewModelDelegateInterface
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTask(task: FixedPriceTask, taskNumber: Int) = binding.run {
            Glide.with(root.context).load(task.getImageRes(root.context)).fitCenter().into(image)
            titleText.text = task.name
            trendingNumber.text = taskNumber.toString()
            // A null subtitle counts as zero and hides the price line, so any non-null subtitle
            // must be an integer string; for example "120" gives a costFrom of 120.
            val costFrom = task.subtitle?.toInt() ?: 0
            if (costFrom > 0) {
                titleDescriptionContainer.setBackgroundResource(R.drawable.ic_trending_title_bg)
                descriptionText.visibility = View.VISIBLE
                val string = itemView.context.resources.getString(R.string.book_now_cost_from, costFrom)
                descriptionText.text = SpannableStringBuilder(string).apply {
                    // The formatted string must contain '$'. If it read "From $120", the regular
                    // font would cover indices 0 to 4, "From", stopping short of the space, and
                    // the bold font would cover "$120" through the end.
                    setSpan(
                        TypefaceSpan(itemView.context, R.font.national_2_regular),
                        0,
                        string.indexOf('$') - 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        TypefaceSpan(itemView.context, R.font.national_2_bold),
                        string.indexOf('$'),
                        string.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                // Views are recycled, so a card that showed a price before must have its
                // background and description cleared here.
                titleDescriptionContainer.setBackgroundResource(0)
                descriptionText.visibility = View.GONE
            }
            // The listener is set on every bind so that it captures the task and rank of the
            // current item rather than a recycled one.
            root.setOnClickListener {
                viewModelDelegate.onTrendingProjectClicked(task, taskNumber)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): TrendingTaskViewHolder {
        val binding = HomeSectionTrendingListItemBinding.inflate(LayoutInflater.from(parent.context))
        return TrendingTaskViewHolder(binding, viewModelDelegate)
    }

    override fun onBindViewHolder(viewHolder: TrendingTaskViewHolder, position: Int) {
        // Adds one so the first card shows rank 1; the same number is later logged on click.
        viewHolder.bindTask(getItem(position), position + 1)
    }

    override fun getItemCount(): Int = currentList.size
}
