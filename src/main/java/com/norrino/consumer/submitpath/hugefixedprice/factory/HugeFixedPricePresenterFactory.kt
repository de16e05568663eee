/*
 * Declares one create method for each screen or checkout step of the fixed-price flow. Each method
 * takes that screen's view and the shared HugeFixedPriceViewModel, plus a saved-state view model,
 * a task oid or a parent view where the screen needs one. Holder keeps the implementation in use,
 * and DefaultHugeFixedPricePresenterFactory fills in the remaining collaborators.
 */
package com.norrino.consumer.submitpath.hugefixedprice.factory

import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.HugeToolbarContract
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.model.HugeToolbarViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeFulfillmentConfirmationContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeFulfillmentContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutDateTimeContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutFrequencyContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutPaymentContract
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutReviewContract
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeInterviewContract
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierPiiContract
import com.norrino.consumer.submitpath.toolbar.ToolbarContract
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel

/**
 * Builds the presenters of the fixed-price ("huge") screens and of the address toolbars. Screens
 * take it from Holder.instance, which another factory may replace.
 */
interface HugeFixedPricePresenterFactory {
    /**
     * This overload and the next differ only in their parameter types, so the compile-time type of
     * the view chooses which toolbar presenter is built.
     */
    fun createHugeToolbarPresenter(view: ToolbarContract.View, viewModel: ToolbarViewModel, callbacks: ToolbarCallbacks?): ToolbarContract.Presenter
    fun createHugeToolbarPresenter(view: HugeToolbarContract.View, viewModel: HugeToolbarViewModel, callbacks: HugeToolbarCallbacks?): HugeToolbarContract.Presenter
    /**
     * fixedPriceTaskOid names the task whose interview the presenter shows.
     */
    fun createHugeInterviewPresenter(view: HugeInterviewContract.View, fixedPriceTaskOid: Long, fixedPriceViewModel: HugeFixedPriceViewModel, savedStateViewModel: SavedStateViewModel): HugeInterviewContract.Presenter
    fun createHugePacifierPiiPresenter(view: HugePacifierPiiContract.View, viewModel: HugeFixedPriceViewModel): HugePacifierPiiContract.Presenter
    fun createHugeFulfillmentPresenter(view: HugeFulfillmentContract.View, viewModel: HugeFixedPriceViewModel): HugeFulfillmentContract.Presenter
    fun createHugeFulfillmentConfirmationPresenter(view: HugeFulfillmentConfirmationContract.View, viewModel: HugeFixedPriceViewModel): HugeFulfillmentConfirmationContract.Presenter
    /**
     * The checkout presenter also receives the saved-state view model, which the checkout-step
     * presenters below do not.
     */
    fun createHugeCheckoutPresenter(view: HugeCheckoutContract.View, viewModel: HugeFixedPriceViewModel, savedStateViewModel: SavedStateViewModel): HugeCheckoutContract.Presenter
    /**
     * parentView is the enclosing checkout view and may be null; the frequency, payment and review
     * steps take it the same way.
     */
    fun createHugeCheckoutDateTimePresenter(view: HugeCheckoutDateTimeContract.View, parentView: HugeCheckoutContract.View?, viewModel: HugeFixedPriceViewModel): HugeCheckoutDateTimeContract.Presenter
    fun createHugeCheckoutFrequencyPresenter(view: HugeCheckoutFrequencyContract.View, parentView: HugeCheckoutContract.View?, viewModel: HugeFixedPriceViewModel): HugeCheckoutFrequencyContract.Presenter
    /**
     * The only method that takes isFromDeepLink.
     */
    fun createHugeCheckoutPaymentPresenter(view: HugeCheckoutPaymentContract.View, parentView: HugeCheckoutContract.View?, viewModel: HugeFixedPriceViewModel, isFromDeepLink: Boolean): HugeCheckoutPaymentContract.Presenter
    fun createHugeCheckoutReviewPresenter(view: HugeCheckoutReviewContract.View, parentView: HugeCheckoutContract.View?, viewModel: HugeFixedPriceViewModel): HugeCheckoutReviewContract.Presenter

    /**
     * Holder is an object, so the default factory is created the first time Holder is accessed.
     */
    object Holder {
        /**
         * Nullable and writable: it may be swapped or set to null, so callers must handle a null
         * factory.
         */
        var instance: HugeFixedPricePresenterFactory? = DefaultHugeFixedPricePresenterFactory()
    }
}
