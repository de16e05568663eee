// Stands in for Algolia InstantSearch Android 3.x (not served by the registry): the marker of its internal API.
package com.algolia.instantsearch

/** Marks InstantSearch's internal declarations. */
public annotation class InternalInstantSearch
