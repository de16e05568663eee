/*
 * Declares what the received invitations presenter can ask of its screen. It can show or update
 * the pro list and single cells, and show loading, sending and spinner states. It can also report
 * failures, open a full profile and close the screen.
 */
package com.norrino.consumer.submitpath.recievedinvitations.view

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.matchedresults.custom.ProViewHolder
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject

interface ReceivedInvitationsView {
    fun setToolbarAddress(address: String)
    fun populateRecyclerView(proList: List<ProViewObject>, showHeader: Boolean)
    /**
     * Both throwable and holder are nullable, so a failure can be reported without a cause or
     * without the row it came from.
     */
    fun handleErrorSendingSingle(throwable: Throwable?, pro: ServiceProviderResultInterface, holder: RecyclerView.ViewHolder?)
    fun handleErrorSendingAll(throwable: Throwable?, oppList: List<Long>?)
    fun handleErrorLoading(throwable: Throwable)
    fun showSending()
    fun showLoading()
    fun hideLoading()
    /**
     * The nullable holder matches ReceivedInvitationsAdapter.updateProCell, which skips the cell
     * refresh when the holder is null.
     */
    fun updateCell(holder: ProViewHolder?, pro: ProViewObject)
    fun showRequestQuotesFromAll(show: Boolean)
    fun showFailedProAlert(failedProList: ArrayList<String>)
    fun stopRqfaSpinner()
    fun startRqfaSpinner()
    fun updateUiExpired()
    fun dismiss()
    fun openFullProfile(pro: ServiceProviderResultInterface, sr: ServiceRequest)
    fun showSpinnerLoadingDialog()
    fun dismissSpinnerLoadingDialog()
}
