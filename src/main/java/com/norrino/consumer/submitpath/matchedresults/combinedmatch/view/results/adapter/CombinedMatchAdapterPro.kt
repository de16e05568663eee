/*
 * Sealed base of every results item, so type checks over items can be exhaustive.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter

sealed class CombinedMatchAdapterPro
