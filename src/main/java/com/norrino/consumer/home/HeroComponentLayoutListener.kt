package com.norrino.consumer.home

import android.view.View
import androidx.core.view.updateLayoutParams
import com.norrino.consumer.databinding.FragmentHomeBinding

/**
 * Sizes both search bar placeholders to the measured search bar height. It must be registered on
 * appBarLayout, the view it removes itself from.
 */
internal class HeroComponentLayoutListener(private val binding: FragmentHomeBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val searchBarHeight = binding.searchBar3.root.height
        // Height is 0 until the search bar is measured, so skip those layouts and keep listening.
        if(searchBarHeight != 0) {
            // Only the first layout with a measured search bar is needed
            binding.appBarLayout.removeOnLayoutChangeListener(this)

            // Match the collapsed placeholder height to the search bar height
            binding.searchBarCollapsedPlaceholder.updateLayoutParams {
                height = searchBarHeight
            }
            // Match the expanded placeholder height to the search bar height
            binding.mySearchBarHeader.searchBarExpandedPlaceholder.updateLayoutParams {
                height = searchBarHeight
            }
        }
    }
}
