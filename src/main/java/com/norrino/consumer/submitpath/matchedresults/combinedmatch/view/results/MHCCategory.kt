/*
 * Pairs a category name with its task ids; equality compares both.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

data class MHCCategory(
    val categoryName: String,
    val taskOids: List<Long>
)
