/*
 * Renders one super category as a card. The header row and each subcategory row forward their oid
 * and name to the listener. Primary categories show at once. Additional categories are built
 * hidden behind a show-more link that reveals them with a slide-in animation. Each bind rebuilds
 * all rows and resets the card to collapsed, so a recycled holder never keeps state from its
 * previous item.
 */
package com.norrino.consumer.submitpath.startpage

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams

import com.norrino.consumer.R
import com.norrino.consumer.databinding.SearchListItem2020Binding
import com.norrino.consumer.databinding.ViewStartPageCardBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.submitpath.startpage.model.StartPageCategory
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory

class CardViewHolder(
	private val binding: ViewStartPageCardBinding, private val listener: StartPageRecyclerViewAdapterListener
) :
	StartViewHolder<StartPageSuperCategory>(binding.root) {

	private val categoryName = binding.categoryNameTV
	private val primaryCategoriesLayout = binding.primaryCategoriesLayout
	private val additionalCategoriesLayout = binding.additionalCategoriesLayout
	private val showMoreTV = binding.showMoreTV

	override fun bind(item: StartPageSuperCategory) {

		// Holders are recycled across positions, so rows from an earlier bind must be cleared, or
		// they would pile up under the new ones.
		primaryCategoriesLayout.removeAllViews()
		additionalCategoriesLayout.removeAllViews()

		// Collapse again, since an earlier show-more tap on this recycled holder may have left the
		// extra rows visible.
		additionalCategoriesLayout.visibility = View.GONE
		showMoreTV.visibility = View.GONE

		categoryName.text = item.superCategoryName
		categoryName.setOnClickListener {
			listener.onCategoryClicked(item.superCategoryOid, item.superCategoryName)
		}

		item.primaryCategories.forEachIndexed { index, category ->

			val row = SearchListItem2020Binding.inflate(
				LayoutInflater.from(itemView.context), primaryCategoriesLayout, false
			)

			// Only the first primary row gets an extra 8dp top margin; later rows keep the
			// inflated layout's margins.
			if (index == 0) {
				row.root.updateLayoutParams<LinearLayout.LayoutParams> {
					topMargin = 8.dp
				}
			}

			row.listItemText.text = category.categoryName
			row.root.setOnClickListener {
				listener.onCategoryClicked(category.categoryOid, category.categoryName)
			}

			primaryCategoriesLayout.addView(row.root)
		}

		// A null list builds no extra rows and leaves the link hidden; an empty but non-null list
		// still shows the link, which then reveals nothing.
		item.additionalCategories?.let {

			it.forEach { category ->
				val row = SearchListItem2020Binding.inflate(
					LayoutInflater.from(itemView.context), primaryCategoriesLayout, false
				)

				row.listItemText.text = category.categoryName
				row.root.setOnClickListener {
					listener.onCategoryClicked(category.categoryOid, category.categoryName)
				}

				additionalCategoriesLayout.addView(row.root)
			}

			showMoreTV.visibility = View.VISIBLE
			// Expanding is one-way: the tap reveals the rows with a 300 ms slide-in and hides the
			// link itself, and only the next bind collapses the card.
			showMoreTV.setOnClickListener {
				listener.onShowMoreClicked()

				val slideIn = AnimationUtils.loadAnimation(itemView.context, R.anim.slide_in_top)
				slideIn.duration = 300

				additionalCategoriesLayout.visibility = View.VISIBLE
				additionalCategoriesLayout.startAnimation(slideIn)
				showMoreTV.visibility = View.GONE
			}
		}
	}
}
