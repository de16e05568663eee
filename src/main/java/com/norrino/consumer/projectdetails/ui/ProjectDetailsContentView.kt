/*
 * Chooses the details fragment to show; NONE keeps the current one.
 */
package com.norrino.consumer.projectdetails.ui

enum class ProjectDetailsContentView {
    NONE,
    MARKET_PLACE_DETAILS,
    BOOK_NOW_DETAILS,
}
