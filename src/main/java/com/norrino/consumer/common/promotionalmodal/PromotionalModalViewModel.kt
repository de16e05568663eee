/*
 * Holds the current promotional modal content as observable state. It starts as an all-empty item,
 * and configure replaces the whole item.
 */
package com.norrino.consumer.common.promotionalmodal

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PromotionalModalViewModel @Inject constructor() : ViewModel() {
    private val _promotionalModalItemState = MutableStateFlow(PromotionalModalItem())
    val promotionalModalItemState: StateFlow<PromotionalModalItem> = _promotionalModalItemState.asStateFlow()

    /**
     * The new item replaces the previous one, and collectors receive it unless it equals the
     * current value.
     */
    fun configure(promotionalModalItem: PromotionalModalItem) {
        _promotionalModalItemState.value = promotionalModalItem
    }
}
