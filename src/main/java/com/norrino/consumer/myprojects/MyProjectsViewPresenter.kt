/*
 * Lists the events that the My Projects view and its adapters report to the presenter: address
 * filter and status tab choices, project and call-to-action taps, lifecycle start and stop, login,
 * reload, new project, back press, error dismissal, video call results and the mark-completed
 * confirmation.
 */
package com.norrino.consumer.myprojects

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.myprojects.model.MyProjectsAddressFilterViewObject
import com.norrino.consumer.myprojects.model.MyProjectsProjectStatus
import com.norrino.consumer.myprojects.model.MyProjectsProjectViewObject

interface MyProjectsViewPresenter : ViewPresenter {
    fun onAddressFilterSelected(myProjectsAddress: MyProjectsAddressFilterViewObject)
    fun onProjectClicked(project: MyProjectsProjectViewObject)
    /**
     * The project adapter wires this method to the link it shows for rows that have a
     * callToAction.
     */
    fun onProjectCallToActionCicked(project: MyProjectsProjectViewObject)
    fun onProjectStatusFilterTabClicked(newProjectStatus: MyProjectsProjectStatus)
    fun onStart()
    fun onStop()
    fun logInClick()
    fun onVideoCallResult(resultCode: Int, serviceRequestId: Long)
    fun reloadProjects()
    fun newProjectClick()
    fun dismissErrorPressed()
    fun handleBackPress()
    fun onToolbarAddressAreaClicked()
    fun onAddressFilterListBackgroundClicked()
    fun onMarkProjectCompletedConfirmed(project: MyProjectsProjectViewObject)
    fun onMarkProjectCompletedDismiss()
}
