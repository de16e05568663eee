// Stands in for Algolia InstantSearch Android 3.x (not served by the registry): the search box connector, minus the Algolia searcher: the query goes to [search].
package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.connection.Connection

/**
 * Runs [search] with each query typed into or submitted from a connected [SearchBoxView], as you
 * type; [R] is the type of the search's response.
 */
public class SearchBoxConnector<R>(private val search: (query: String?) -> Unit) {
    public var query: String? = null
        private set

    internal fun onQuery(text: String?) {
        query = text
        search(text)
    }
}

/** Shows the connector's query in [view] and sends the view's queries to the connector. */
public fun <R> SearchBoxConnector<R>.connectView(view: SearchBoxView): Connection = object : Connection {
    override var isConnected: Boolean = false

    override fun connect() {
        view.setText(query)
        view.onQueryChanged = { onQuery(it) }
        view.onQuerySubmitted = { onQuery(it) }
        isConnected = true
    }

    override fun disconnect() {
        view.onQueryChanged = null
        view.onQuerySubmitted = null
        isConnected = false
    }
}
