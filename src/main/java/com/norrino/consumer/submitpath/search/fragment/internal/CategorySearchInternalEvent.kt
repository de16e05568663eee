/*
 * Declares the single internal event of category search: NavigateBack.
 */
package com.norrino.consumer.submitpath.search.fragment.internal

sealed class CategorySearchInternalEvent {
    object NavigateBack: CategorySearchInternalEvent()
}
