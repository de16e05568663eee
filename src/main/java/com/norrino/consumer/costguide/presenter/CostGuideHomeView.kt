/*
 * Lets a presenter drive the home screen: refresh the task list, show loading and outcome states,
 * show a carousel overlay wired to three callbacks, and start Affirm prequalification.
 */
package com.norrino.consumer.costguide.presenter

import com.affirm.android.Affirm
import com.norrino.consumer.costguide.model.task.ExpandedTask

interface CostGuideHomeView {
    fun updateAdapter(tasks: List<ExpandedTask>)
    fun showLoading()
    fun dismissLoadingDialog()
    fun showSuccess()
    fun showFailure()
    fun showCarouselOverlay(onX: () -> Unit, onClose: () -> Unit, onPrequalify: () -> Unit)
    fun dismissCarouselOverlay()
    fun goToAffirmPrequalFlow(request: Affirm.PromoRequestData)
}
