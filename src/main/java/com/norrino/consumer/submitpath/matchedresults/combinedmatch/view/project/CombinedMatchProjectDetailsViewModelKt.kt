/*
 * Adds or removes one item of a flow-held Set by assigning a new set.
 */
@file:JvmName("CombinedMatchProjectDetailsViewModelKt")

package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import kotlinx.coroutines.flow.MutableStateFlow

/* FlowExtensions */

internal fun <T> MutableStateFlow<Set<T>>.add(item: T) {
    // An item already present gives an equal set, which StateFlow does not re-emit.
    value = value + item
}

internal fun <T> MutableStateFlow<Set<T>>.remove(item: T) {
    value = value - item
}
