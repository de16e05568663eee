/*
 * Screen contract that the search presenter drives: list updates with a showAll flag, progress
 * display, and navigation to search results or project creation.
 */
package com.norrino.consumer.submitpath.home2020.search

import com.norrino.consumer.ShowNetworkErrorView
import com.norrino.consumer.entity.CategoryChild

interface HomeSearchView2020: ShowNetworkErrorView{
  fun launchSearchResults(query: String)
  fun launchNewProjectActivity()
  fun updateAdapter(list: List<CategoryChild>, showAll: Boolean)
  fun toggleProgress(show: Boolean)
  fun onViewAllClicked()
}
