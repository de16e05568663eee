/*
 * Contract for a contact sheet about one pro. The fragment forwards lifecycle events and taps to
 * the Presenter, and the Presenter calls back into View to navigate or dial. The hosting activity
 * supplies video chat through MatchedResultsBottomSheetHost. The view reads canShowPhoneCall to
 * decide whether the call row appears.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest

interface MatchedResultsBottomSheetContract {
    interface Presenter {
        fun onViewCreated(view: View)
        fun onViewDestroyed()
        fun onViewDimissed()

        fun onVideoCallClicked()
        fun onPhoneCallClicked()
        fun onSendMessageClicked()
        val canShowPhoneCall: Boolean

    }

    interface View {
        fun navigateToVideoCall(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest)
        fun callPro(phone: String)
        fun navigateToMessages(pro: ServiceProviderResultInterface)
    }

    /**
     * Implemented by the activity rather than the fragment. The fragment finds it by casting its
     * activity and shows a toast when the cast fails.
     */
    interface MatchedResultsBottomSheetHost {
        fun startVideoChat(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest)
    }
}
