/*
 * Feeds start page super categories into a RecyclerView. Each position binds allCategories at the
 * same index. Position 0 may use a discount header instead of a card, depending on the discount
 * value. View types are layout resource ids, and onCreateViewHolder maps them back to holder
 * classes.
 */
package com.norrino.consumer.submitpath.startpage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewStartDiscountBinding
import com.norrino.consumer.databinding.ViewStartPageCardBinding
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory

open class StartPageRecyclerViewAdapter(
	context: Context,
	private val listener: StartPageRecyclerViewAdapterListener,
	private val allCategories: List<StartPageSuperCategory>,
	private val discount: Int
) :
	RecyclerView.Adapter<StartViewHolder<StartPageSuperCategory>>() {

	// Data members
	private val inflater: LayoutInflater = LayoutInflater.from(context)

	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int
	): StartViewHolder<StartPageSuperCategory> {

		// Any type other than the discount layout falls through to a card, so only getItemViewType
		// decides which holder is made.
		return when (viewType) {
			R.layout.view_start_discount -> DiscountViewHolder(
				ViewStartDiscountBinding.inflate(inflater, parent, false), discount
			)

			else -> CardViewHolder(
				ViewStartPageCardBinding.inflate(inflater, parent, false),
				listener
			)
		}
	}

	/**
	 * Position 0 still binds allCategories[0] even when it is the discount row, so that category
	 * gets no card of its own.
	 */
	override fun onBindViewHolder(holder: StartViewHolder<StartPageSuperCategory>, position: Int) =
		holder.bind(allCategories[position])

	override fun getItemCount() = allCategories.size

	override fun getItemViewType(position: Int): Int {
		// A value of -1 turns off the header. For example, discount 10 with three items gives
		// discount, card, card, while discount -1 gives three cards.
		return if (discount == -1 || position != 0) {
			R.layout.view_start_page_card
		} else {
			R.layout.view_start_discount
		}
	}

}
