// Stands in for Algolia InstantSearch Android 3.x (not served by the registry): a link between a component and its view.
package com.algolia.instantsearch.core.connection

/** A link that [connect] sets up and [disconnect] takes down. */
public interface Connection {
    public val isConnected: Boolean

    public fun connect()

    public fun disconnect()
}
