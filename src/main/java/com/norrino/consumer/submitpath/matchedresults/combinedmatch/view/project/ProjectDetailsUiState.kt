/*
 * Holds what the project details screen renders: the loading flag, pro cards, carousel items and
 * header texts. The defaults give an empty state that is not loading.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

/**
 * isABTest is a var, so it can change on an existing instance without copy.
 */
data class ProjectDetailsUiState(
    val isLoading: Boolean = false,
    val pros: List<ProCardViewObject<CombinedMatchProjectPro>> = emptyList(),
    val carouselItems: List<CarouselItem> = emptyList(),
    val toolbarSubtitle: String = "",
    val headingText: String = "",
    var isABTest: Boolean = false
)
