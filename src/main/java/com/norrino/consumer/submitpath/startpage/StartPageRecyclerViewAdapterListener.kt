/*
 * Lets start page cards report category taps and show-more expansions.
 */
package com.norrino.consumer.submitpath.startpage

interface StartPageRecyclerViewAdapterListener {
	fun onCategoryClicked(categoryOid: Long, categoryName: String)
	fun onShowMoreClicked()
}
