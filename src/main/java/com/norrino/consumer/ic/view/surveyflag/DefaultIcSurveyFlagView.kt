package com.norrino.consumer.ic.view.surveyflag

import android.app.Activity
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.view.IcSurveyActivity
import javax.inject.Inject

/**
 * Opens the post-call survey from [activity] when its presenter finds one is due.
 */
class DefaultIcSurveyFlagView @Inject constructor(
    private val activity: Activity,
    private val presenter: DefaultIcSurveyFlagViewPresenter
) : IcSurveyFlagView {

    init {
        presenter.view = this
    }

    override fun showSurveyIfNeeded() {
        presenter.showSurveyIfNeeded()
    }

    /**
     * [refreshSRList] is the call's "more pros" answer: with it the survey offers another pro.
     */
    override fun navigateToSurvey(serviceRequest: ServiceRequest, refreshSRList: Boolean) {
        activity.startActivity(IcSurveyActivity.createIntent(activity, serviceRequest, refreshSRList))
    }
}
