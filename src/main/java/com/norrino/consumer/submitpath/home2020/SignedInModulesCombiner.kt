/*
 * Joins seven signed-in home section items into the ordered list the home screen shows, and drops
 * any item whose shouldShow() is false.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Function7

/**
 * Unlike the signed-out combiner, trending is typed as plain AdapterItem here, comes before
 * popular projects and is followed by category.
 */
internal object SignedInModulesCombiner : Function7<
        HomePresenter2020.AdapterItem.Welcome,
        HomePresenter2020.AdapterItem.Search,
        HomePresenter2020.AdapterItem.Carousel,
        HomePresenter2020.AdapterItem,
        HomePresenter2020.AdapterItem.PopularProjects,
        HomePresenter2020.AdapterItem.BrowseByCategory,
        HomePresenter2020.AdapterItem.GetInspired,
        List<HomePresenter2020.AdapterItem>
        > {
    /**
     * filter keeps argument order. For example, if only carousel hides, the result is welcome,
     * search, trending, popularProjects, category, getInspired; if every item hides, the list is
     * empty.
     */
    override fun apply(
        welcome: HomePresenter2020.AdapterItem.Welcome,
        search: HomePresenter2020.AdapterItem.Search,
        carousel: HomePresenter2020.AdapterItem.Carousel,
        trending: HomePresenter2020.AdapterItem,
        popularProjects: HomePresenter2020.AdapterItem.PopularProjects,
        category: HomePresenter2020.AdapterItem.BrowseByCategory,
        getInspired: HomePresenter2020.AdapterItem.GetInspired
    ): List<HomePresenter2020.AdapterItem> =
        listOf(welcome, search, carousel, trending, popularProjects, category, getInspired)
            .filter { it.shouldShow() }
}
