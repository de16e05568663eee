/*
 * Exposes the category search view model to the fragment as a read-only stream of
 * CategorySearchEvent values.
 */
package com.norrino.consumer.submitpath.search.fragment

import kotlinx.coroutines.flow.SharedFlow

interface CategorySearchViewModelInterface {
    val events: SharedFlow<CategorySearchEvent>
}
