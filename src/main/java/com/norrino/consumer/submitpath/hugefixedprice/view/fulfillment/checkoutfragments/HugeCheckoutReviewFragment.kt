/*
 * Shows the review step of the Huge fixed-price checkout: the task name, date, optional frequency
 * and payment summary from the shared view model, plus a TCPA notice whose one-time or recurring
 * variant the presenter picks. Views are bound in onCreateView. Then onViewCreated builds the
 * presenter and lets it drive the view, and onActivityCreated embeds a PaymentFragment that
 * reports Google Pay results back through the host callbacks. On submit the parent calls
 * validateBeforeSubmit and the presenter checks the recurring consent checkbox. It then fails the
 * step, succeeds it directly, or starts Google Pay, whose token or error callback finishes the
 * step.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeCheckout
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract

import java.math.BigDecimal

/**
 * Review step of the Huge checkout; shows the task summary and hosts the [PaymentFragment].
 */
class HugeCheckoutReviewFragment : HugeCheckoutStepBaseFragment(),
                                   HugeCheckoutReviewContract.View,
                                   PaymentFragment.PaymentFragmentHost {

    private lateinit var projectDetailsText: TextView
    private lateinit var dateTimeText: TextView
    private lateinit var frequencyHeader: TextView
    private lateinit var frequencyText: TextView
    private lateinit var paymentText: TextView

    private lateinit var oneTimeTcpaText: TextView
    /**
     * Holds the recurring checkbox and its text; validateBeforeSubmit uses the visibility of this
     * layout to decide whether consent is required.
     */
    private lateinit var recurringTcpaLayout: ViewGroup
    private lateinit var recurringTcpaCheckbox: CheckBox
    private lateinit var recurringTcpaText: TextView

    private lateinit var presenter: HugeCheckoutReviewContract.Presenter

    private lateinit var paymentFragment: PaymentFragment
    /**
     * newInstance sets this only as a plain field, not through fragment arguments; it receives the
     * step success or failure reports.
     */
    private var parentCheckoutFragment: HugeCheckoutContract.View? = null

    companion object {
        fun newInstance(parentFragment: HugeCheckoutContract.View?) = HugeCheckoutReviewFragment().apply {
            parentCheckoutFragment = parentFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_huge_checkout_review, container, false)

        projectDetailsText = view.findViewById(R.id.projectDetailsText)
        dateTimeText = view.findViewById(R.id.dateTimeText)
        frequencyHeader = view.findViewById(R.id.frequencyHeader)
        frequencyText = view.findViewById(R.id.frequencyText)
        paymentText = view.findViewById(R.id.paymentText)

        oneTimeTcpaText = view.findViewById(R.id.oneTimeTcpaText)
        recurringTcpaLayout = view.findViewById(R.id.recurringTcpaLayout)
        recurringTcpaCheckbox = view.findViewById(R.id.recurringTcpaCheckbox)
        recurringTcpaText = view.findViewById(R.id.recurringTcpaText)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolved before the presenter is built, so the presenter gets the same parent reference
        // this fragment reports to.
        parentCheckoutFragment = checkoutParent(parentCheckoutFragment)

        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugeCheckoutReviewPresenter(
                this,
                parentCheckoutFragment,
                viewModel)
        // Must run after onCreateView has bound the views, because it immediately calls
        // showFrequency or hideFrequency and one of the two TCPA methods.
        presenter.onViewCreated()

        viewModel.currentFragment = this

        projectDetailsText.text = viewModel.taskName
        dateTimeText.text = viewModel.formattedDate
        paymentText.text = viewModel.paymentString

        // changing checkbox tint when selected
        recurringTcpaCheckbox.setOnClickListener {
            // Any click restores the blue tint and clears the red error state set by
            // setCheckboxErrorState, whether the box ends up checked or not.
            setCheckboxNormalState()
        }

        // Set onClick listeners for manually styled link
        recurringTcpaText.setOnClickListener {
            // The whole text view is clickable, because the link is only coloured by a span and
            // has no clickable span of its own.
            navigateToTermsOfUse()
        }
        oneTimeTcpaText.setOnClickListener {
            navigateToTermsOfUse()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The payment fragment gets the current price and this fragment as its host, so its Google
        // Pay callbacks arrive here.
        paymentFragment = PaymentFragment.newInstance(BigDecimal(viewModel.currentPrice)).apply {
            paymentFragmentHost = this@HugeCheckoutReviewFragment
        }
        // Uses replace, so a later commit swaps out any payment fragment already in the container
        // instead of stacking a second one.
        childFragmentManager.beginTransaction()
                .replace(R.id.paymentFragmentContainer, paymentFragment, "")
                .commit()
    }


    // ------ HugeCheckoutStepBaseFragment ------

    override val checkoutStepType: HugeCheckout
        get() = HugeCheckout.REVIEW


    // ------ HugeCheckoutReviewContract.View ------

    override fun showFrequency(frequency: String) {
        // The text comes from the view model's frequency, not from the parameter.
        frequencyText.text = viewModel.frequency?.displayName
    }

    override fun hideFrequency() {
        frequencyHeader.visibility = View.GONE
        frequencyText.visibility = View.GONE
    }

    override fun showTcpaForOneTime() {
        oneTimeTcpaText.visibility = View.VISIBLE
        recurringTcpaLayout.visibility = View.GONE

        createTermsOfUseLink(oneTimeTcpaText, R.string.fp_tcpa_one_time)
    }

    override fun showTcpaForRecurring() {
        oneTimeTcpaText.visibility = View.GONE
        recurringTcpaLayout.visibility = View.VISIBLE

        createTermsOfUseLink(recurringTcpaText, R.string.fp_tcpa_recurring)
    }

    /**
     * Colours the first occurrence of the exact phrase "Terms of Use" in bright blue. The string
     * resource must contain that phrase; otherwise indexOf returns -1 and the span range is
     * invalid.
     */
    private fun createTermsOfUseLink(textView: TextView, textId: Int) {
        val spannable = SpannableString(getString(textId))
        val str: String = spannable.toString()
        val begin = str.indexOf("Terms of Use")
        val end = begin + "Terms of Use".length
        spannable.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.bright_blue, null)),
                begin,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    private fun navigateToTermsOfUse() {
        // Does nothing when the fragment is detached and has no activity.
        activity?.let {
            startActivity(NorriNoEULA.createIntent(it))
        }
    }

    override fun validateBeforeSubmit() {
        // Consent is required only when the recurring layout is shown, so for one-time tasks the
        // check always passes. For example, a visible recurring layout with an unchecked box gives
        // false here, true is sent below, and the presenter fails the step.
        val hasClickedTcpaCheckbox = if (recurringTcpaLayout.visibility == View.VISIBLE)
            recurringTcpaCheckbox.isChecked
        else
            true

        // The presenter expects "is unchecked", hence the negation.
        presenter.validateBeforeSubmit(!hasClickedTcpaCheckbox)
    }

    override fun saveCheckoutInfo() {
        presenter.saveCheckoutInfo()
    }

    override fun setCheckboxErrorState() {
        // A red tint plus a 300 ms shake marks missing consent; setCheckboxNormalState undoes the
        // tint on the next click.
        recurringTcpaCheckbox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(recurringTcpaCheckbox.context, R.color.red))
        val shakeAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.checkbox_shake)
        shakeAnimation.duration = 300
        recurringTcpaCheckbox.startAnimation(shakeAnimation)
    }

    private fun setCheckboxNormalState() {
        recurringTcpaCheckbox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(recurringTcpaCheckbox.context, R.color.bright_blue))
    }


    // ------ PaymentFragmentHost ------


    override fun onPayWithGooglePayClicked() {
        // The presenter reaches this during submit when Google Pay is the payment type, and the
        // result comes back through the callbacks below.
        paymentFragment.onPayWithGooglePayClicked()
    }

    /** Google Pay Callbacks **/

    override fun onGooglePayTokenCreated(token: String) {
        // The token is stored on the shared view model before success is reported, so later steps
        // can read it.
        viewModel.paymentToken = token
        parentCheckoutFragment?.onStepValidationSuccess()
    }

    override fun onCreditCardTokenCreated(token: String) {}

    override fun onGooglePayError() {
        // Fails the step first, then shows an alert and lets the presenter log the failure.
        parentCheckoutFragment?.onStepValidationFailed()
        (activity as HugeFixedPriceActivity).showHAAlert("Error",
                "There was a problem with Google Pay.",
                resources.getString(android.R.string.ok), null, null, null, true)
        presenter.onGooglePayError()
    }

    override fun onGooglePayCancelled() {
        // Cancelling counts as a failed step, so the parent does not move on.
        parentCheckoutFragment?.onStepValidationFailed()
    }

    override fun onCardTokenError(message: String?) {}

    override fun onCreditCardErrorCleared() {}

    override fun onGooglePaySelected() {}

    override fun onCreditCardSelected() {}

    override fun onCardValidationError() {}

}
