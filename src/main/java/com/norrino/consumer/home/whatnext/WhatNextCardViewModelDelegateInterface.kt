/*
 * Lists what the what-next carousel needs from its view model: the carousel's UI state flow, one
 * launch per tappable action type, and a category icon lookup by task id answered through a
 * callback. It also carries scroll and display events and a suspend check for whether to show the
 * carousel.
 */
package com.norrino.consumer.home.whatnext

import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.projectaction.ProjectActionDTO
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.StateFlow

interface WhatNextCardViewModelDelegateInterface {
    val nextCardUiState: StateFlow<StatusResource<AdapterItem.NextCardCarousel>>
    fun launchProjectDetail(projectDTO: ProjectActionDTO)
    fun launchAcceptLead(projectDTO: ProjectActionDTO)
    fun launchMessageDetail(projectDTO: ProjectActionDTO)
    fun launchRequestQuoteFromPro(projectDTO: ProjectActionDTO)
    fun loadCategoryDrawable(taskOid: Long, drawableRes: (Int) -> Unit)
    fun onScrolled()
    fun onCardsDisplayed()
    suspend fun shouldShowWhatNextCarousel(): Boolean
}
