/*
 * Runs a four-step checkout (booking, frequency, payment, review) inside one screen, swapping a
 * step fragment into a child container whenever the presenter asks for the next or previous step.
 * The presenter is built in onCreate with this fragment as its view, the activity-wide
 * HugeFixedPriceViewModel and a fragment-scoped SavedStateViewModel. Back, close and continue
 * clicks go to the presenter, which calls back into the update, show and spinner methods here to
 * drive the header, progress dots, continue button and cross-sell area. The presenter is told the
 * view exists only in onActivityCreated, after onCreateView has inflated the layout, because its
 * callbacks use requireView. System back reaches the presenter only while the presenter has
 * enabled the back-press callback.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateVMFactory
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateViewModel
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeCheckout
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutStepBaseFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.consumer.extensions.KeyboardExentionFunctions

class HugeCheckoutFragment : Fragment(), HugeCheckoutContract.View {

    /**
     * Obtained from the host activity's ViewModel store, so other fragments of that activity share
     * the same instance; onCreate casts the activity, so this fragment must be hosted by
     * HugeFixedPriceActivity.
     */
    private lateinit var viewModel: HugeFixedPriceViewModel
    private lateinit var presenter: HugeCheckoutContract.Presenter
    /**
     * Null until the first step is shown; showCheckoutStep uses that null to skip the slide
     * animation for the first step.
     */
    private var currentCheckoutStepFragment: HugeCheckoutStepBaseFragment? = null
    lateinit var savedStateViewModel: SavedStateViewModel
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(activity as HugeFixedPriceActivity).get(HugeFixedPriceViewModel::class.java)
        savedStateViewModel = ViewModelProvider(this, SavedStateVMFactory()).get(SavedStateViewModel::class.java)
        // Copied into the shared view model before the presenter is created, so the presenter can
        // already read it.
        val fragmentArgs: HugeCheckoutFragmentArgs by navArgs()
        viewModel.isFromDeepLink = fragmentArgs.isFromDeepLink

        // Requires the factory holder's instance to be set before this fragment is created; the
        // presenter gets this fragment as its view plus both view models.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugeCheckoutPresenter(this, viewModel, savedStateViewModel)
        // Created disabled, so system back uses normal navigation until the presenter calls
        // enableBackpressHandler(true).
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_huge_checkout, container, false)
        view.findViewById<TextView>(R.id.progressHeaderTask).text = viewModel.taskName


        view.findViewById<View>(R.id.backArrow).setOnClickListener {
            KeyboardExentionFunctions.hideKeyboard(this)
            presenter.onBackArrowClicked()
            // The presenter is told first; the activity back press is then dispatched and reaches
            // backPressedCallback (presenter.onBackPressed) only if it is enabled, otherwise
            // navigation pops normally.
            activity?.onBackPressed()
        }
        view.findViewById<View>(R.id.closeXBtn).setOnClickListener {
            KeyboardExentionFunctions.hideKeyboard(this)
            presenter.onCloseXClicked()
            // Close pops the back stack directly and never goes through backPressedCallback.
            findNavController().popBackStack()
        }

        view.findViewById<View>(R.id.continueButton).setOnClickListener {
            KeyboardExentionFunctions.hideKeyboard(this)
            presenter.onContinueClicked()
        }
        // Runs before the view is returned; commit() only queues the transaction, so it executes
        // after the view with the consumerChoiceFragment container exists.
        populateCcCrossSellCards()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        (activity as HugeToolbarCallbacks?)?.showHideToolbar(false)
        (activity as SMBaseActivity?)?.setSelectedBottomNavState(BottomNavigationView2020.State.HIDE_NAVBAR)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
        // Removing first keeps the callback from being added twice across repeated resumes and
        // puts it back on top of the dispatcher, where the most recently added callback wins; the
        // lifecycle owner removes it when this fragment is destroyed.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        // Resuming does not turn it back on; only a later enableBackpressHandler(true) from the
        // presenter does.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun updateHeaderText(checkoutStep: HugeCheckout) {
        // The when is an expression over HugeCheckout, so a new enum value will not compile until
        // it is given a header here and in updateContinueButtonText.
        requireView().findViewById<TextView>(R.id.progressHeader).text = when (checkoutStep) {
            HugeCheckout.BOOKING -> String.format(getString(R.string.huge_checkout_header_booking), viewModel.getDurationHrs())
            HugeCheckout.FREQUENCY -> getString(R.string.huge_checkout_header_frequency)
            HugeCheckout.PAYMENT -> getString(R.string.huge_checkout_header_payment)
            HugeCheckout.REVIEW -> String.format(getString(R.string.huge_checkout_header_review), viewModel.currentConsumerAddress()?.addr1)
        }
    }

    override fun updateContinueButtonEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.continueButton).isEnabled = enabled
    }

    override fun updateContinueButtonText(checkoutStepType: HugeCheckout) {
        requireView().findViewById<TextView>(R.id.continueButtonLabel).text = when (checkoutStepType) {
            HugeCheckout.BOOKING -> getString(R.string.huge_checkout_button_booking)
            HugeCheckout.FREQUENCY -> getString(R.string.huge_checkout_button_frequency)
            HugeCheckout.PAYMENT -> getString(R.string.huge_checkout_button_payment)
            HugeCheckout.REVIEW -> getString(R.string.huge_checkout_button_review)
        }
    }

    /**
     * A null price clears the text.
     */
    override fun updateContinueButtonPrice(price: String?) {
        requireView().findViewById<TextView>(R.id.continueButtonPrice).text = price
    }

    override fun updateContinueButtonVisibility(showContinueButton: Boolean) {
        when (showContinueButton) {
            true ->  requireView().findViewById<Button>(R.id.continueButton).visibility = View.VISIBLE
            false -> requireView().findViewById<Button>(R.id.continueButton).visibility = View.GONE
        }
    }

    override fun hideFrequencyDot(){
        requireView().findViewById<View>(R.id.frequencyDot).visibility = View.GONE
    }

    override fun enableBackpressHandler(enabled: Boolean){
        backPressedCallback.isEnabled = enabled
    }

    @Synchronized
    override fun showCheckoutStep(checkoutStepFragment: HugeCheckoutStepBaseFragment, position: Int, next: Boolean) {
        // The swap happens only if neither the current step nor the incoming one is being removed;
        // otherwise the whole call does nothing, leaving header dots, price and back arrow
        // unchanged.
        if (currentCheckoutStepFragment?.isRemoving != true && !checkoutStepFragment.isRemoving) {
            val transaction = childFragmentManager.beginTransaction()
            // Only when a step is already shown: next slides the new step in from the right, going
            // back slides it in from the left.
            currentCheckoutStepFragment?.let {
                if (next) {
                    transaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                } else {
                    transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                }
            }
            transaction.replace(R.id.checkoutStepContainer, checkoutStepFragment, checkoutStepFragment.checkoutStepType.name)
            // Commits even after the fragment state has been saved, at the cost that this step
            // change may not survive a state restore.
            transaction.commitAllowingStateLoss()

            // Entering REVIEW hides the cross-sell area; it comes back only when leaving REVIEW
            // backwards, e.g. REVIEW to PAYMENT with next false, and stays as is for any other
            // move.
            if (checkoutStepFragment.checkoutStepType == HugeCheckout.REVIEW) {
                hideCrossSellSection()
            } else if (currentCheckoutStepFragment?.checkoutStepType == HugeCheckout.REVIEW && !next ) {
                showCrossSellSection()
            }

            // Must come after the cross-sell check, which reads the previous step from this field.
            currentCheckoutStepFragment = checkoutStepFragment
            // INVISIBLE rather than GONE keeps the arrow's space in the header on the first step.
            requireView().findViewById<ImageView>(R.id.backArrow).visibility = if (currentCheckoutStepFragment?.checkoutStepType == HugeCheckout.BOOKING) View.INVISIBLE else View.VISIBLE

            val selectedDot = when (checkoutStepFragment.checkoutStepType) {
                HugeCheckout.BOOKING -> requireView().findViewById<View>(R.id.bookingDot)
                HugeCheckout.FREQUENCY -> requireView().findViewById<View>(R.id.frequencyDot)
                HugeCheckout.PAYMENT -> requireView().findViewById<View>(R.id.paymentDot)
                HugeCheckout.REVIEW -> requireView().findViewById<View>(R.id.reviewDot)
            }

            // Prefixes the view model price with a dollar sign, so a price of 120 shows as "$120".
            updateContinueButtonPrice("$${viewModel.currentPrice}")
            listOf(
                requireView().findViewById<View>(R.id.bookingDot),
                requireView().findViewById<View>(R.id.frequencyDot),
                requireView().findViewById<View>(R.id.paymentDot),
                requireView().findViewById<View>(R.id.reviewDot)
            ).forEach {
                // Highlight the dot of the step being shown, grey out the rest
                it.background = when (it == selectedDot) {
                    true -> resources.getDrawable(R.drawable.huge_blue_dot, null)
                    false -> resources.getDrawable(R.drawable.huge_gray_dot, null)
                }
            }
            // The no-argument Handler posts to the looper of the calling thread; after 100 ms the
            // scroll view goes back to the top, and view?. skips this if the view is gone by then.
            Handler().postDelayed({
                view?.findViewById<ScrollView>(R.id.scrollView)?.smoothScrollTo(0, 0)
            }, 100)
        }
    }

    override fun onStepValidationFailed() {
        presenter.onStepValidationFailed()
    }

    /**
     * Locks on this fragment, the same lock as showCheckoutStep, so the two never run at the same
     * time on different threads.
     */
    @Synchronized
    override fun onStepValidationSuccess() {
        presenter.onStepValidationSuccess()
    }

    /**
     * Swaps the price and label inside the continue button for a spinner; stopLoadingSpinner
     * restores exactly these four views.
     */
    override fun startLoadingSpinner(){
        requireView().findViewById<TextView>(R.id.priceDollarSign).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.continueButtonPrice).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.continueButtonLabel).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.continueButtonSpinner).visibility = View.VISIBLE
    }

    override fun stopLoadingSpinner(){
        requireView().findViewById<TextView>(R.id.priceDollarSign).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.continueButtonPrice).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.continueButtonLabel).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.continueButtonSpinner).visibility = View.GONE
    }

    override fun onBookingComplete() {
        findNavController().navigate(HugeCheckoutFragmentDirections.showConfirmationFragment())
    }

    override fun populateCcCrossSellCards(){
        val ccProViewObjects = viewModel.ccProViewObjects
        // Nothing is added when the list is empty; the cast requires the presenter to also be a
        // HugeCcCrossSellBasePresenter, otherwise it throws ClassCastException.
        if(ccProViewObjects.isNotEmpty()){
            val fragment = HugeCcCrossSellFragment.newInstance(ccProViewObjects, presenter as HugeCcCrossSellBasePresenter)
            // replace with a fixed tag means the card fragment is swapped rather than stacked when
            // onCreateView runs again.
            childFragmentManager.beginTransaction().replace(R.id.consumerChoiceFragment, fragment, "CC_FRAGMENT").commit()
        }
    }

    /**
     * Hands the error to the host activity with two no-op Runnables, so this fragment takes no
     * follow-up action of its own.
     */
    override fun showNetworkError(error: Throwable) {
        (activity as HugeFixedPriceActivity).handleNetworkError(error, Runnable {}, Runnable {}, "with your booking", "with your booking")

    }

    override fun wiggleButton() {
        requireView().findViewById<Button>(R.id.continueButton).startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.shake)
        )
    }

    /**
     * Starts the slide-out animation and then sets the container to GONE right away;
     * showCrossSellSection does the mirror image with a slide-in.
     */
    private fun hideCrossSellSection() {
        requireView().findViewById<FrameLayout>(R.id.consumerChoiceFragment).startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        )

        requireView().findViewById<FrameLayout>(R.id.consumerChoiceFragment).visibility = View.GONE
    }

    private fun showCrossSellSection() {
        requireView().findViewById<FrameLayout>(R.id.consumerChoiceFragment).startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
        )

        requireView().findViewById<FrameLayout>(R.id.consumerChoiceFragment).visibility = View.VISIBLE
    }
}
