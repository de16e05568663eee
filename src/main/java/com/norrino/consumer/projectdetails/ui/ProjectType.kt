/*
 * Names the three kinds of project: marketplace, book-now and managed.
 */
package com.norrino.consumer.projectdetails.ui

enum class ProjectType {
    MARKET_PLACE,
    BOOK_NOW,
    MANAGED_PROJECT,

}
