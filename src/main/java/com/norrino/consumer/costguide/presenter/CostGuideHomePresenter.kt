/*
 * Declares home-screen presenter operations: search and project-click logging, view attachment, an
 * intent-based Affirm overlay check, and observer registration.
 */
package com.norrino.consumer.costguide.presenter

import android.content.Intent

interface CostGuideHomePresenter {
    fun logSearchSubmitted()
    fun logProjectsCostsClicked(taskId: String?)
    fun onViewCreated(view: CostGuideHomeView)
    fun shouldShowAffirmOverlay(intent: Intent)
    fun registerObserver()
    fun unregisterObserver()
}
