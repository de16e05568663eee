/*
 * Declares the presenter contract for the survey screen: it receives the view, request and
 * more-pros flag, then handles each survey answer, option choice and close tap.
 */
package com.norrino.consumer.ic.view

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter

interface IcSurveyViewPresenter : ViewPresenter {

    fun setView(view: IcSurveyView, serviceRequest: ServiceRequest, icMorePros: Boolean)

    fun logPageName()

    var mmAvailable: Boolean

    fun getPotentialOptionsFromSR()

    var currentPage: Int

    fun decidingEvent()

    /**
     * This method and onOptionSelected take an event type nested in DefaultIcSurveyViewPresenter.
     */
    fun hiredEvent(option: DefaultIcSurveyViewPresenter.OptionSelectedEvent)

    fun notHiredEvent()

    fun onOptionSelected(option: DefaultIcSurveyViewPresenter.OptionSelectedEvent)

    fun closeXEvent()

    fun notConnectedEvent()
}
