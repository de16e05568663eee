/*
 * Orders the seven signed-out home section items into one list and drops each item whose
 * shouldShow() returns false.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Function7

/**
 * The parameters run category, then popular projects, then trending, so any caller that combines
 * seven sources must supply them in these positions.
 */
internal object SignedOutModulesCombiner : Function7<
        HomePresenter2020.AdapterItem.Welcome,
        HomePresenter2020.AdapterItem.Search,
        HomePresenter2020.AdapterItem.Carousel,
        HomePresenter2020.AdapterItem.BrowseByCategory,
        HomePresenter2020.AdapterItem.PopularProjects,
        HomePresenter2020.AdapterItem.Trending,
        HomePresenter2020.AdapterItem.GetInspired,
        List<HomePresenter2020.AdapterItem>
        > {
    /**
     * The output follows the parameter order: welcome, search, carousel, category,
     * popularProjects, trending, getInspired. If only welcome and search show, the list holds just
     * those two.
     */
    override fun apply(
        welcome: HomePresenter2020.AdapterItem.Welcome,
        search: HomePresenter2020.AdapterItem.Search,
        carousel: HomePresenter2020.AdapterItem.Carousel,
        category: HomePresenter2020.AdapterItem.BrowseByCategory,
        popularProjects: HomePresenter2020.AdapterItem.PopularProjects,
        trending: HomePresenter2020.AdapterItem.Trending,
        getInspired: HomePresenter2020.AdapterItem.GetInspired
    ): List<HomePresenter2020.AdapterItem> =
        listOf(welcome, search, carousel, category, popularProjects, trending, getInspired)
            .filter { it.shouldShow() }
}
