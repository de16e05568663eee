/*
 * Pairs nullable visibility and favorite flags, and only isFavorite can be reassigned.
 */
package com.norrino.consumer.mypros.ui

data class Favorite(
        val isFavoriteVisible: Boolean? = false,
        var isFavorite: Boolean? = false
)
