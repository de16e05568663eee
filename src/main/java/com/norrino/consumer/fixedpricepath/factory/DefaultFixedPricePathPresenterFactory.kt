/*
 * Builds the presenters for the fixed-price path screens: pricing details, payment info and two
 * booking confirmation variants. Each create call returns a new presenter bound to the caller's
 * navigation view model. Dependencies come from two sources: repositories injected once into this
 * factory's constructor, and objects read from the ManagerFactory singleton at the moment each
 * presenter is built. ManagerFactory must therefore be set up before any create method runs, and a
 * presenter receives whatever instances it holds at that moment.
 */
package com.norrino.consumer.fixedpricepath.factory

import android.app.Application

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.fixedpricepath.pricingdetailsoverlay.PricingDetailsOverlayContract
import com.norrino.consumer.fixedpricepath.pricingdetailsoverlay.PricingDetailsOverlayPresenter
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationContract
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationPresenter
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationRedesignContract
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationRedesignPresenter
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationInterface
import com.norrino.consumer.fixedpricepath.view.PaymentInfoContract
import com.norrino.consumer.fixedpricepath.view.PaymentInfoPresenter
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.membershippos.MembershipInterface
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.bff.MobileBFFRepository

import javax.inject.Inject

/**
 * Constructor arguments are supplied by dependency injection and kept as public properties, so
 * every presenter this instance creates receives the same injected objects.
 */
class DefaultFixedPricePathPresenterFactory @Inject constructor(val serviceRequestSubmitManager: ServiceRequestSubmitManager, val handyBookingsRepository: HandyBookingsRepository,
                                                                val referralRepository: ReferralRepository, val mobileBFFRepository: MobileBFFRepository,
                                                                val myProjectsRepository: MyProjectsRepository,
                                                                val auth: AuthenticationRepository,
                                                                val projectManager: ProjectManager) : FixedPricePathPresenterFactory {

    /**
     * The event logger is looked up on ManagerFactory on each call rather than injected.
     */
    override fun createPricingDetailsPresenter(viewModel: FixedPriceNavigationInterface): PricingDetailsOverlayContract.Presenter =
        PricingDetailsOverlayPresenter(viewModel, ManagerFactory.getInstance().eventLogger)

    /**
     * Passes the caller's flags and deep link URL straight through, then the dependencies in the
     * order the PaymentInfoPresenter constructor expects. Its authentication repository comes from
     * ManagerFactory, not from the injected auth property. The two casts throw ClassCastException
     * if ManagerFactory's rxConsumerManager or application is not of the named type, so such a
     * setup fails here, when the presenter is created.
     */
    override fun createPaymentInfoPresenter(viewModel: FixedPriceNavigationInterface,
                                            membershipViewModel: MembershipInterface,
                                            isFromDeepLink: Boolean,
                                            isFromPasswordReset: Boolean?,
                                            deepLinkUrl: String): PaymentInfoContract.Presenter =
        PaymentInfoPresenter(
                viewModel,
                membershipViewModel,
                isFromDeepLink,
            isFromPasswordReset,
                deepLinkUrl,
                handyBookingsRepository,
                ManagerFactory.getInstance().serviceRequestResultsManager,
                ManagerFactory.getInstance().authenticationRepository,
                ManagerFactory.getInstance().payProRepository,
                referralRepository,
                ManagerFactory.getInstance().membershipRepository,
                mobileBFFRepository,
                ManagerFactory.getInstance().fppServiceRequestRepository,
                ManagerFactory.getInstance().aBTestManager,
                ManagerFactory.getInstance().appPropertyManager,
                (ManagerFactory.getInstance().rxConsumerManager as RxConsumerManagerInterface),
                ManagerFactory.getInstance().schedulerProvider,
                ManagerFactory.getInstance().eventLogger,
                ManagerFactory.getInstance().loadTimeLogger,
                ManagerFactory.getInstance().membershipCachingRepository,
                ManagerFactory.getInstance().application as Application
        )


    /**
     * Needs only ManagerFactory objects; none of the injected repositories are passed.
     */
    override fun createConfirmationPresenter(viewModel: FixedPriceNavigationInterface): BookingConfirmationContract.Presenter =
            BookingConfirmationPresenter(viewModel, ManagerFactory.getInstance().eventLogger, ManagerFactory.getInstance().appPropertyManager, ManagerFactory.getInstance().loadTimeLogger)

    /**
     * Unlike the older confirmation presenter, this one also receives the injected projects
     * repository, auth repository and project manager, so changing their bindings in the injection
     * setup changes what it works with.
     */
    override fun createConfirmationRedesignPresenter(viewModel: FixedPriceNavigationInterface): BookingConfirmationRedesignContract.Presenter =
            BookingConfirmationRedesignPresenter(viewModel, ManagerFactory.getInstance().eventLogger, ManagerFactory.getInstance().loadTimeLogger,myProjectsRepository,auth,projectManager)
}
