/*
 * Builds each presenter for the fixed-price screens and toolbars by passing the caller's view and
 * view models through unchanged and filling in the other collaborators from ManagerFactory. It
 * keeps no state of its own, so each call returns a new presenter. Constructor arguments are
 * positional, so changing a presenter's parameter order means changing the matching call here. The
 * interview-PII, checkout and checkout-payment presenters also all take
 * HugeFPPServiceRequestRepositoryImpl.instance.
 */
package com.norrino.consumer.submitpath.hugefixedprice.factory

import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.HugeToolbarContract
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.HugeToolbarPresenter
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.model.HugeToolbarViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateViewModel
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeCheckoutPresenter
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeInterviewViewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugePacifierPiiPresenter
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepositoryImpl
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeFulfillmentConfirmationContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeFulfillmentConfirmationPresenter
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeFulfillmentContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeFulfillmentPresenter
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutDateTimeContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutDateTimePresenter
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutFrequencyContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutFrequencyPresenter
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutPaymentContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutPaymentPresenter
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutReviewContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutReviewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeInterviewContract
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierPiiContract
import com.norrino.consumer.submitpath.toolbar.ToolbarContract
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel
import com.norrino.consumer.utility.managerfactory.ManagerFactory

/**
 * Every dependency is read from ManagerFactory.instance when a create method runs, not when this
 * factory is built.
 */
class DefaultHugeFixedPricePresenterFactory : HugeFixedPricePresenterFactory {

    /**
     * A getter, not a stored value: each mf access reads ManagerFactory.instance again. One create
     * call therefore reads it once per argument, and replacing the instance affects every
     * presenter built afterwards.
     */
    private val mf: ManagerFactory
        get() = ManagerFactory.instance

    /**
     * Fully qualified because the imported HugeToolbarPresenter is the hugetoolbar one; this
     * overload takes the ToolbarContract types and builds the toolbar package's presenter of the
     * same simple name.
     */
    override fun createHugeToolbarPresenter(view: ToolbarContract.View, viewModel: ToolbarViewModel, callbacks: ToolbarCallbacks?): ToolbarContract.Presenter =
        com.norrino.consumer.submitpath.toolbar.HugeToolbarPresenter(view, viewModel, mf.geoRefManager, mf.schedulerProvider, mf.eventLogger, callbacks)

    /**
     * The overload chosen when the view is a HugeToolbarContract.View; it builds the imported
     * hugetoolbar presenter with the same managers as the overload above.
     */
    override fun createHugeToolbarPresenter(view: HugeToolbarContract.View, viewModel: HugeToolbarViewModel, callbacks: HugeToolbarCallbacks?): HugeToolbarContract.Presenter =
        HugeToolbarPresenter(view, viewModel, mf.geoRefManager, mf.schedulerProvider, mf.eventLogger, callbacks)

    /**
     * fixedPriceTaskOid passes straight through to the presenter; the interview questions come
     * from mf.handyTaskInterviewRepository.
     */
    override fun createHugeInterviewPresenter(view: HugeInterviewContract.View, fixedPriceTaskOid: Long, fixedPriceViewModel: HugeFixedPriceViewModel, savedStateViewModel: SavedStateViewModel): HugeInterviewContract.Presenter =
        HugeInterviewViewPresenter(view, fixedPriceTaskOid, mf.handyTaskInterviewRepository, mf.schedulerProvider, fixedPriceViewModel, savedStateViewModel, mf.eventLogger)

    /**
     * The presenter that needs the most collaborators here, from authentication and
     * service-request submission through bookings and results.
     */
    override fun createHugePacifierPiiPresenter(view: HugePacifierPiiContract.View, viewModel: HugeFixedPriceViewModel): HugePacifierPiiContract.Presenter =
        HugePacifierPiiPresenter(
            view, viewModel, mf.newProjectManager, mf.authenticationRepository, mf.serviceRequestSubmitManager,
            mf.abandonedCartNotificationManager, mf.handyBookingsRepository, HugeFPPServiceRequestRepositoryImpl.instance,
            mf.serviceRequestResultsManager, mf.icManager, mf.schedulerProvider, mf.eventLogger
        )

    /**
     * The fulfilment presenter reads mf.appPropertyManager and mf.comprehensiveLeadsManager in
     * addition to the common scheduler and event logger.
     */
    override fun createHugeFulfillmentPresenter(view: HugeFulfillmentContract.View, viewModel: HugeFixedPriceViewModel): HugeFulfillmentContract.Presenter =
        HugeFulfillmentPresenter(view, viewModel, mf.icManager, mf.comprehensiveLeadsManager, mf.appPropertyManager, mf.schedulerProvider, mf.eventLogger)

    /**
     * Needs no scheduler, only the event logger and app properties.
     */
    override fun createHugeFulfillmentConfirmationPresenter(view: HugeFulfillmentConfirmationContract.View, viewModel: HugeFixedPriceViewModel): HugeFulfillmentConfirmationContract.Presenter =
        HugeFulfillmentConfirmationPresenter(view, viewModel, mf.eventLogger, mf.appPropertyManager)

    /**
     * The saved-state view model is passed as the third argument, ahead of the repositories.
     */
    override fun createHugeCheckoutPresenter(view: HugeCheckoutContract.View, viewModel: HugeFixedPriceViewModel, savedStateViewModel: SavedStateViewModel): HugeCheckoutContract.Presenter =
        HugeCheckoutPresenter(
            view, viewModel, savedStateViewModel, mf.handyBookingsRepository, mf.icManager, mf.newProjectManager,
            mf.schedulerProvider, mf.serviceRequestResultsManager, HugeFPPServiceRequestRepositoryImpl.instance, mf.eventLogger
        )

    /**
     * parentView may be null and is passed through as is. The date-time, frequency and review
     * presenters take only the event logger from mf.
     */
    override fun createHugeCheckoutDateTimePresenter(view: HugeCheckoutDateTimeContract.View, parentView: HugeCheckoutContract.View?, viewModel: HugeFixedPriceViewModel): HugeCheckoutDateTimeContract.Presenter =
        HugeCheckoutDateTimePresenter(view, parentView, viewModel, mf.eventLogger)

    override fun createHugeCheckoutFrequencyPresenter(view: HugeCheckoutFrequencyContract.View, parentView: HugeCheckoutContract.View?, viewModel: HugeFixedPriceViewModel): HugeCheckoutFrequencyContract.Presenter =
        HugeCheckoutFrequencyPresenter(view, parentView, viewModel, mf.eventLogger)

    /**
     * isFromDeepLink comes from the caller and is passed through, not read from the view model.
     */
    override fun createHugeCheckoutPaymentPresenter(view: HugeCheckoutPaymentContract.View, parentView: HugeCheckoutContract.View?, viewModel: HugeFixedPriceViewModel, isFromDeepLink: Boolean): HugeCheckoutPaymentContract.Presenter =
        HugeCheckoutPaymentPresenter(
            view, parentView, viewModel, mf.payProRepository, mf.eventLogger, mf.authenticationRepository,
            HugeFPPServiceRequestRepositoryImpl.instance, isFromDeepLink, mf.rxConsumerManager, mf.schedulerProvider
        )

    /**
     * Built the same way as the date-time and frequency presenters.
     */
    override fun createHugeCheckoutReviewPresenter(view: HugeCheckoutReviewContract.View, parentView: HugeCheckoutContract.View?, viewModel: HugeFixedPriceViewModel): HugeCheckoutReviewContract.Presenter =
        HugeCheckoutReviewPresenter(view, parentView, viewModel, mf.eventLogger)
}
