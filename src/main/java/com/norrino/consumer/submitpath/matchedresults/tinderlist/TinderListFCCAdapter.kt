/*
 * Shows pro cards in a RecyclerView: setPros records the list and hands it to ListAdapter, which
 * diffs it against the current rows with TinderListFccDiffCallback and rebinds the changed ones.
 * Each row is a TinderListFccCardViewHolder around one inflated card layout, and every tap inside
 * it goes to the shared eventHandler.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.norrino.consumer.databinding.ProCellFccLightBinding
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.common.ProCardEventHandler
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

class TinderListFCCAdapter(
  private val eventHandler: ProCardEventHandler<TinderListPro>
) :
  ListAdapter<ProCardViewObject<TinderListPro>, TinderListFccCardViewHolder<TinderListPro>>(TinderListFccDiffCallback()) {
  /**
   * The list last passed to [setPros]
   */
  var adapterDataList: List<ProCardViewObject<TinderListPro>> = listOf()

  /**
   * submitList computes the diff off the main thread and applies it later, so adapterDataList can
   * briefly hold a list that getItem does not yet return.
   */
  fun setPros(pros: List<ProCardViewObject<TinderListPro>>) {
    adapterDataList = pros
    submitList(pros)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): TinderListFccCardViewHolder<TinderListPro> {
    return TinderListFccCardViewHolder(
      ProCellFccLightBinding.inflate(
        LayoutInflater.from(
          parent.context
        ), parent, false
      ), eventHandler
    )
  }

  override fun onBindViewHolder(holder: TinderListFccCardViewHolder<TinderListPro>, position: Int) {
    holder.bind(getItem(position))
  }

  /**
   * Only one view type exists, so onCreateViewHolder ignores viewType and any holder can bind any
   * position.
   */
  override fun getItemViewType(position: Int): Int {
    return CombinedMatchResultsAdapter.CombinedMatchResultsViewType.FCC_LIGHT_VIEW.ordinal
  }

  class TinderListFccDiffCallback : DiffUtil.ItemCallback<ProCardViewObject<TinderListPro>>() {
    override fun areItemsTheSame(
      oldItem: ProCardViewObject<TinderListPro>,
      newItem: ProCardViewObject<TinderListPro>
    ): Boolean {
      // Every old and new pair counts as the same item, so only areContentsTheSame decides whether
      // a matched row gets rebound.
      return true
    }

    override fun areContentsTheSame(
      oldItem: ProCardViewObject<TinderListPro>,
      newItem: ProCardViewObject<TinderListPro>
    ): Boolean {
      return oldItem == newItem
    }
  }
}
