// Stands in for Algolia InstantSearch Android 3.x (not served by the registry): the search box view interface.
package com.algolia.instantsearch.searchbox

/** A view the user types a query into. */
public interface SearchBoxView {
    public var onQueryChanged: ((String?) -> Unit)?
    public var onQuerySubmitted: ((String?) -> Unit)?

    public fun setText(text: String?)
}
