/*
 * Callbacks and shared state that a carousel host supplies. CarouselItemViewHolder calls only
 * onCarouselItemClicked, with the item and its adapter position.
 */
package com.norrino.consumer.home.carousel

import com.norrino.consumer.common.carousel.model.CarouselItemOverlay
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.StateFlow

interface CarouselModelDelegateInterface {
    fun onDialogClose(item: CarouselItemOverlay)
    fun onDialogX(item: CarouselItemOverlay)
    fun onCarouselItemClicked(item: AdapterItem.CarouselItem, position: Int)
    fun showAffirmOverlay()

    var srForCarousel: MyProjectsProject?
    var proForCarousel: MyProjectsPro?
    var showAffirmOverlay: Boolean
    fun addRatingAndReviewToCarousel(project: MyProjectsProject, spId: Long?)
    /**
     * Exposes the whole carousel wrapped in StatusResource, as a StateFlow that always holds a
     * current value.
     */
    val carouselUiState: StateFlow<StatusResource<AdapterItem.Carousel>>
}
