/*
 * Provides the search section item, always built with both Search constructor flags set to false.
 */
package com.norrino.consumer.submitpath.home2020

import java.util.concurrent.Callable

internal object SearchSectionCallable : Callable<HomePresenter2020.AdapterItem.Search> {
    override fun call(): HomePresenter2020.AdapterItem.Search =
        HomePresenter2020.AdapterItem.Search(false, false)
}
