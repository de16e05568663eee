package com.norrino.consumer.ic.view.surveyflag

import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Offers the post-call survey once after an instant-connect call: the flags left when the call
 * started name the request, and if the call reached a pro within the last day the survey opens.
 * The flags are cleared as soon as they are read.
 */
class DefaultIcSurveyFlagViewPresenter @Inject constructor(
    private val serviceRequestResultsManager: ServiceRequestResultsManager,
    private val icManager: IcManager,
    private val scheduler: SchedulerProvider,
    private val icSurveyFlagDAO: IcSurveyFlagDAO
) : IcSurveyFlagViewPresenter {

    lateinit var view: IcSurveyFlagView

    override fun showSurveyIfNeeded() {
        val (serviceRequestId, timestamp) = icSurveyFlagDAO.readSurveyFlags()
        if (serviceRequestId == -1L) return
        icSurveyFlagDAO.clearSurveyFlags()
        if (System.currentTimeMillis() - timestamp > TimeUnit.DAYS.toMillis(1)) return
        Single.zip(
            serviceRequestResultsManager.getServiceRequestFromServer(serviceRequestId).firstOrError(),
            icManager.getIcStatus(serviceRequestId).firstOrError(),
            BiFunction { serviceRequest, status: InstantConnectGetStatusResult -> serviceRequest to status }
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ (serviceRequest, status) ->
                if (status.callStatus in CONNECTED_STATUSES) view.navigateToSurvey(serviceRequest, status.isMorePros)
            }, {})
    }

    private companion object {
        val CONNECTED_STATUSES = setOf(
            InstantConnectGetStatusResult.CONNECTED,
            InstantConnectGetStatusResult.COMPLETED,
            InstantConnectGetStatusResult.EITHER_COMPLETED
        )
    }
}
