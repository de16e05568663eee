/*
 * Lists what the popular-projects presenter asks of its screen: navigation, showing a loaded
 * category and toggling a loading indicator.
 */
package com.norrino.consumer.submitpath.home2020.popularprojects

import com.norrino.consumer.ShowNetworkErrorView
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory

interface HomePopularProjectsView2020 : ShowNetworkErrorView {

    fun launchNewProjectActivity()
    fun launchAllCategoriesActivity()

    fun setupCategory(category: FixedPriceCategory?)

    fun showLoading(show: Boolean)
}
