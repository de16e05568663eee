// Stands in for Algolia InstantSearch Android 3.x (not served by the registry): a part of a highlighted string.
package com.algolia.instantsearch.core.highlighting

/** One part of a [HighlightedString]: its text and whether it is highlighted. */
public data class HighlightToken(val content: String, val highlighted: Boolean)
