/*
 * Enum giving each of its two constants a fixed integer source code.
 */
package com.norrino.consumer.handy.model

enum class SourceId(val source: Int) {
    FAVORITE_UNFAVORITE(20),
    NEVER(19)
}
