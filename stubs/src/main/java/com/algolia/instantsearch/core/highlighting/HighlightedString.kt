// Stands in for Algolia InstantSearch Android 3.x (not served by the registry): a string split into highlight tokens.
package com.algolia.instantsearch.core.highlighting

/** The [original] string with its highlight tags, and its [tokens] without them. */
public data class HighlightedString(val original: String, val tokens: List<HighlightToken>)
