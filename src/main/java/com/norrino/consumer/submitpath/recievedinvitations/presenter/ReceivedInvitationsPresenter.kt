/*
 * Declares the operations the received invitations screen asks of its presenter: taking its view
 * and arguments, loading pros, handling quote requests for one pro or for all, showing a profile
 * and dismissing. ReceivedInvitationsAdapter calls requestQuoteClicked and showProProfile from its
 * row click handlers.
 */
package com.norrino.consumer.submitpath.recievedinvitations.presenter

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.matchedresults.custom.ProViewHolder
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsView

interface ReceivedInvitationsPresenter : ViewPresenter {
    fun setView(view: ReceivedInvitationsView)
    fun setArguments(sr: ServiceRequest, spId: Long, quoteId: Long)
    fun requestQuoteClicked(pro: ServiceProviderResultInterface, viewHolder: ProViewHolder)
    fun requestQuotesFromAllClicked()
    fun onProfileQuoteRequested()
    fun dismissClicked()
    fun showProProfile(pro: ServiceProviderResultInterface)
    fun loadPros()
    fun getSr(): ServiceRequest
    fun isMessagingEnabled(): Boolean
    fun isCombinedMatch(sr: ServiceRequest): Boolean
    fun logAdditionalProDeepLink()
}
