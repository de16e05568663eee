/*
 * Presenter contract for view lifecycle hooks, search text input and picking a result by name.
 */
package com.norrino.consumer.directory.search

interface DirectorySearchPresenter {
    fun onViewCreated(view: DirectorySearchView)
    fun onSearch(searchText: String)
    fun onSearchItemClicked(query: String)
    fun onViewDestroyed()
}
