package com.norrino.consumer.submitpath.factory

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.matchedresults.view.DefaultMatchedResultsPresenter
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsContract
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager

class DefaultMatchedResultsPresenterFactory : MatchedResultsPresenterFactory {
    /**
     * Each call returns a new presenter. The caller's flags, ids and optional pro are passed
     * through unchanged.
     */
    override fun createMatchedResultsPresenter(view: MatchedResultsContract.View, serviceRequest: ServiceRequest, isNewSr: Boolean, failedType: String?, pro: ServiceProviderResultInterface?, isEmailDeepLink: Boolean, isDoneChoosingPros: Boolean, proIdToRequestQuote: Long, requestQuoteFromAll: Boolean): MatchedResultsContract.ViewPresenter {
        val managerFactory = ManagerFactory.getInstance()
        // Arguments are positional, and caller values sit between the managers, so the order must
        // follow the constructor exactly. Swapping two of the Boolean flags would still compile.
        return DefaultMatchedResultsPresenter(view,
                serviceRequest,
                managerFactory.serviceRequestResultsManager,
                managerFactory.comprehensiveLeadsManager,
                AppPropertyManager.getInstance(),
                managerFactory.messagingManager,
                managerFactory.requestQuoteManager,
                managerFactory.consumerChoiceManager,
                managerFactory.icManager,
                managerFactory.authenticationRepository,
                managerFactory.eventLogger,
                managerFactory.schedulerProvider,
                isNewSr,
                failedType,
                pro,
                isEmailDeepLink,
                isDoneChoosingPros,
                proIdToRequestQuote,
                requestQuoteFromAll,
                managerFactory.olEventLogger,
                managerFactory.payProRepository,
                managerFactory.twilioVideoEligibilityRepository,
                managerFactory.notificationCenterRepository
        )
    }

}
