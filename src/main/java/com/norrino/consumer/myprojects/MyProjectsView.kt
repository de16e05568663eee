/*
 * Declares what the My Projects screen must offer its presenter. This covers the address filter
 * list with its collapse and expand, the project and notification lists with their empty states,
 * loading indicators, and network error handling. It also covers the move-to-completed
 * confirmation overlay and navigation to messaging, reviews, payment, details, login, home and
 * back. Because it extends ShowNetworkErrorView, implementers must also provide that interface's
 * members.
 */
package com.norrino.consumer.myprojects

import com.norrino.consumer.ShowNetworkErrorView
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.myprojects.model.MyProjectsAddressFilterViewObject
import com.norrino.consumer.myprojects.model.MyProjectsDisplayFilter
import com.norrino.consumer.myprojects.model.MyProjectsNotificationVO
import com.norrino.consumer.myprojects.model.MyProjectsProjectViewObject
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

interface MyProjectsView : ShowNetworkErrorView {
    fun setupAddressFilterList(loadedUniqueAddressList: List<MyProjectsAddressFilterViewObject>)
    fun collapseAddressFilter(collapsedCallback: (() -> Unit))
    fun expandAddressFilter(expandedCallback: (() -> Unit))
    fun hideAddressFilterList()
    fun showRefreshingSpinner()
    fun showProjectsList(filter: MyProjectsDisplayFilter, projects: List<MyProjectsProjectViewObject>)
    fun showNotificationsList(notifications: List<MyProjectsNotificationVO>, filter: MyProjectsDisplayFilter)
    fun showEmptyFilteredProjectsList(filter: MyProjectsDisplayFilter)
    fun hideLoadingDialog()
    fun showLoadingDialog()
    fun navigateToMessaging(sId: String, spId: Long)
    fun navigateToLogin()
    fun navigateToReadReview(consumerId: Long, review: MyReviewsResponse)
    fun navigateToPaymentRequestedByPro(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest, paymentStatus: PaymentStatus)
    fun showEmptyNotificationsList(filter: MyProjectsDisplayFilter)
    /**
     * Default values declared here apply to calls made through the interface, and Kotlin forbids
     * overrides from restating them. So handleNetworkError may be called without a retry action,
     * and navigateToWriteReview and showNoProjectsView may be called without their flags.
     */
    fun handleNetworkError(throwable: Throwable, tryAgain: (() -> Unit)? = null)
    fun navigateToWriteReview(serviceRequest: ServiceRequest, srWasMarkedClosed: Boolean = false)
    fun navigateToHandyDetails(serviceRequest: ServiceRequest)
    fun showNoProjectsView(includeAccountLogin: Boolean = true)
    fun showConfirmMoveToCompletedOverlay(project: MyProjectsProjectViewObject)
    fun dismissConfirmMoveToCompletedOverlay()
    fun navigateBack()
    fun navigateToHome()
    fun navigateToProjectDetails(serviceRequest: ServiceRequest)
}
