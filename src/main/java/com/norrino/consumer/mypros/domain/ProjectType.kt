/*
 * Names three project kinds; unlike ProType it has no string form or parsing.
 */
package com.norrino.consumer.mypros.domain

enum class ProjectType {
    MARKET_PLACE,
    BOOK_NOW,
    MANAGED_PROJECT
}
