/*
 * Defines how matched-results screens obtain presenters. The bottom-sheet and pre-submit creators
 * have default bodies that build light presenters from the ManagerFactory event logger, while the
 * main matched-results presenter must come from an implementation. Holder keeps the current
 * implementation and may be reassigned.
 */
package com.norrino.consumer.submitpath.factory

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsBottomSheetContract
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsBottomSheetPresenter
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsContract
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeContract
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeViewPresenter
import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface MatchedResultsPresenterFactory {
    /**
     * MatchedResultsBottomSheetPresenter takes serviceRequest before pro, the reverse of this
     * method's parameter order.
     */
    fun createMatchedResultsBottomSheetPresenter(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest): MatchedResultsBottomSheetContract.Presenter {
        val managerFactory = ManagerFactory.getInstance()
        return MatchedResultsBottomSheetPresenter(serviceRequest, pro, managerFactory.eventLogger)
    }
    fun createPreSubmitBronzePresenter(view: PreSubmitBronzeContract.View): PreSubmitBronzeContract.Presenter {
        return PreSubmitBronzeViewPresenter(ManagerFactory.getInstance().eventLogger)
    }
    /**
     * Has no default body, so each implementation must build this presenter; the default one also
     * calls setView with these values.
     */
    fun createMatchedResultsPresenter(view: MatchedResultsContract.View,
                                      serviceRequest: ServiceRequest,
                                      isNewSr: Boolean,
                                      failedType: String?,
                                      pro: ServiceProviderResultInterface?,
                                      isEmailDeepLink: Boolean,
                                      isDoneChoosingPros: Boolean,
                                      proIdToRequestQuote: Long,
                                      requestQuoteFromAll: Boolean
    ): MatchedResultsContract.ViewPresenter

    object Holder {
        @JvmStatic
        var instance: MatchedResultsPresenterFactory = DefaultMatchedResultsPresenterFactory()
    }
}
