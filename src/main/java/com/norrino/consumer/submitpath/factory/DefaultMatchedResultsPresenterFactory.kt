/*
 * Assembles the matched-results presenter for one screen. Shared managers come from the
 * ManagerFactory singleton. The referral and BFF repositories are built new on each call with
 * their own webservice factories. Preferences and Affirm objects come from the module functions.
 * The screen's arguments then reach the presenter through setView inside apply, so the caller only
 * ever receives a presenter that setView has already configured.
 */
package com.norrino.consumer.submitpath.factory

import com.norrino.consumer.dagger.AffirmModule
import com.norrino.consumer.dagger.ManagerModule
import com.norrino.consumer.dagger.messaging.getConsumerMessagingV2SingletonEntryPoint
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.referralsandcredits.ReferralRepositoryImpl
import com.norrino.consumer.referralsandcredits.ReferralWebservice
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.matchedresults.view.DefaultMatchedResultsPresenter
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsContract
import com.norrino.consumer.utility.ContextResourceProvider
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.bff.MobileBFFRepositoryImpl
import com.norrino.consumer.webservice.bff.MobileBFFWebservice
import com.norrino.library.appproperty.AppPropertyManager

/**
 * Default used by MatchedResultsPresenterFactory.Holder; it overrides only
 * createMatchedResultsPresenter and keeps the interface's default bodies for the bottom-sheet and
 * pre-submit presenters.
 */
class DefaultMatchedResultsPresenterFactory : MatchedResultsPresenterFactory {
    /**
     * Screen state arrives as parameters rather than fields, so one factory instance can serve any
     * number of screens; each value is forwarded to setView as received.
     */
    override fun createMatchedResultsPresenter(view: MatchedResultsContract.View, serviceRequest: ServiceRequest, isNewSr: Boolean, failedType: String?, pro: ServiceProviderResultInterface?, isEmailDeepLink: Boolean, isDoneChoosingPros: Boolean, proIdToRequestQuote: Long, requestQuoteFromAll: Boolean): MatchedResultsContract.ViewPresenter {
        val managerFactory = ManagerFactory.getInstance()
        // This one context feeds both new repositories, the messaging entry point, the welcome
        // preferences, the Affirm configuration and the resource provider.
        val context = managerFactory.application
        // Arguments are positional, so the order must follow the constructor exactly. The
        // collaborators Hilt would inject are built here from the same modules; the caller's
        // values reach the presenter through setView, with no copy variant.
        return DefaultMatchedResultsPresenter(
                managerFactory.serviceRequestResultsManager,
                managerFactory.comprehensiveLeadsManager,
                AppPropertyManager.getInstance(),
                context.getConsumerMessagingV2SingletonEntryPoint().getProMessagingEligibilityRepository(),
                managerFactory.requestQuoteManager,
                managerFactory.consumerChoiceManager,
                managerFactory.icManager,
                managerFactory.authenticationRepository,
                ReferralRepositoryImpl(context, managerFactory.authenticationRepository, managerFactory.appPropertyManager,
                        ReferralWebservice.FactoryImpl(), MobileBFFWebservice.FactoryImpl()),
                managerFactory.eventLogger,
                managerFactory.schedulerProvider,
                managerFactory.oLEventLogger,
                managerFactory.payProRepository,
                MobileBFFRepositoryImpl(context, managerFactory.authenticationRepository, managerFactory.consumerManager,
                        MobileBFFWebservice.FactoryImpl()),
                managerFactory.notificationCenterRepository,
                managerFactory.membershipRepository,
                ManagerModule.provideWelcomeSharePreferences(context),
                AffirmModule.providePromoRequestData(),
                AffirmModule.provideHAAffirmConf(AffirmModule.provideAffirmEnvironment(), context),
                AffirmModule.provideAffirmRepository(),
                managerFactory.consumerManager
        ).apply {
            // The argument after requestQuoteFromAll is always null from this factory, and a new
            // ContextResourceProvider around the same context is made per call.
            setView(view, serviceRequest, isNewSr, failedType, pro, isEmailDeepLink, isDoneChoosingPros,
                    proIdToRequestQuote, requestQuoteFromAll, null, ContextResourceProvider(context))
        }
    }

}
