// Stands in for Algolia InstantSearch Android 3.x (not served by the registry): the holder of a screen's connections.
package com.algolia.instantsearch.core.connection

/** Connects each connection added to it, and disconnects them all on [clear]. */
public class ConnectionHandler {
    private val connections = mutableListOf<Connection>()

    public operator fun plusAssign(connection: Connection) {
        connection.connect()
        connections += connection
    }

    public fun clear() {
        connections.forEach { it.disconnect() }
        connections.clear()
    }
}
