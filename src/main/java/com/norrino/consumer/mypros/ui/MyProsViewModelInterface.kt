/*
 * The contract between the My Pros screen and its view model. The view observes uiState and the
 * one-shot events stream, and calls these methods for lifecycle, load timing and taps on list
 * items by position.
 */
package com.norrino.consumer.mypros.ui

import com.norrino.consumer.mypros.domain.MyProsPro

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MyProsViewModelInterface {
    val uiState: StateFlow<MyProsUiState>
    val events: SharedFlow<MyProsEvent>

    fun proUnFavoriteCancelled(itemPosition: Int, pro: MyProsPro)
    fun proUnFavoriteClicked(itemPosition: Int, pro: MyProsPro)
    fun proHeartButtonClicked(itemPosition: Int, isFavorite: Boolean)
    fun proMoreButtonClicked(itemPosition: Int)
    fun proCtaClicked(itemPosition: Int, proCTA: ProAdapterItemState.ProCTA)
    fun proItemClicked(itemPosition: Int)
    fun fetchMyPros()
    fun startLoadTimer()
    fun stopLoadTimer()
    fun logNullPageLoadTime()
    fun activityStarted()
    fun onPause()
}
