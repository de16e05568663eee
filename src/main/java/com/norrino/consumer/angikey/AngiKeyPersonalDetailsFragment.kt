/*
 * Collects personal details and card payment for a membership purchase, handing verification and
 * account lookups to an activity-scoped view model and reacting to the one-shot events it emits.
 * The fragment embeds a child payment fragment and acts as its host. A GenerateToken event asks
 * that child to tokenize the card, and the token it returns is passed back to the view model.
 * Other events scroll to the first invalid field, tint and shake the terms checkbox, show dialogs,
 * or navigate to login or the success dialog.
 */
package com.norrino.consumer.angikey

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.angikey.AngiKeyViewModel.ConsumerInfoEvent.*
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentAngiKeyPersonalDetailsBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import timber.log.Timber

@AndroidEntryPoint
class AngiKeyPersonalDetailsFragment :
    Hilt_AngiKeyPersonalDetailsFragment(R.layout.fragment_angi_key_personal_details),
    PaymentFragment.PaymentFragmentHost {

    private val binding by viewBinding(FragmentAngiKeyPersonalDetailsBinding::bind)
    /**
     * Scoped to the hosting activity, so the instance outlives this fragment's view and is shared
     * with anything else in that activity that requests it the same way.
     */
    private val angiKeyViewModel by activityViewModels<AngiKeyViewModel>()
    private var paymentFragment: PaymentFragment? = null
    /**
     * The checkbox tint as first laid out, saved so the red error tint applied by
     * termsCheckboxError can be undone.
     */
    private var originalCheckboxTintList: ColorStateList? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.purchaseMembership.setOnClickListener {
            // Only the checkbox state is passed here; the view model answers through the events
            // observed below, for example TermsCheckboxError or GenerateToken.
            angiKeyViewModel.verifyInfo(binding.termsCheckbox.isChecked)
        }

        originalCheckboxTintList = binding.termsCheckbox.buttonTintList
        binding.termsCheckbox.setOnClickListener {
            // The original tint comes back only when the box becomes checked; unchecking it again
            // keeps the current tint.
            if (binding.termsCheckbox.isChecked) {
                binding.termsCheckbox.buttonTintList = originalCheckboxTintList
            }
        }

        binding.emailTi.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Leaving the email field runs the existing-account lookup, whose result can
                // arrive as ShowMembershipExistsDialog.
                angiKeyViewModel.checkIfAngiKeyAccountExists()
            }
        }

        // The child is set up before events are observed, so GenerateToken finds paymentFragment
        // assigned; if it were null, the safe call would drop the request without notice.
        initializePaymentFragment()
        angiKeyViewModel.logMembershipPurchasePageName()
        binding.setViewModel(angiKeyViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        angiKeyViewModel.events.observe(viewLifecycleOwner) {
            // Each event is read through consume(), and event types not listed fall through to the
            // empty branch.
            when (it.consume()) {
                ShowLoadingDialog -> showLoadingDialog()
                DismissLoadingDialog -> dismissLoadingDialog()
                ShowMembershipExistsDialog -> showMembershipExistsDialog()
                ScrollToError -> scrollToError()
                ShowErrorDialog -> showErrorDialog()
                TermsCheckboxError -> termsCheckboxError()
                MembershipCreated -> showAngiKeyCreatedDialog()
                GoToLogin -> goToLogin()
                GenerateToken -> paymentFragment?.onPayWithCardClicked()
                else -> {}
            }
        }
        // Called after the observer is attached, so events posted during initialization reach the
        // handler above.
        angiKeyViewModel.initialize()
        initTermsLink()
    }

    override fun onCreditCardSelected() {
        // no op
    }

    override fun onGooglePaySelected() {
        // no op
    }

    private fun initTermsLink() {
        val spannableString =
            SpannableString(context?.getString(R.string.key_member_fee_body))

        // The terms link covers a fixed range near the end of the fee text
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context?.let {
                    ExternalWebViewManager.launchUrl("https://legal.example/#terms", it)
                }
            }
        }

        // The span covers 20 characters from 44 to 24 before the end of the text, so a
        // 100-character string links characters 56 to 75; text shorter than 44 characters makes
        // setSpan throw.
        spannableString.setSpan(
            clickableSpan,
            spannableString.length - 44,
            spannableString.length - 24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.memberFeeBody.apply {
            linksClickable = true
            isClickable = true
            // Without LinkMovementMethod, taps on the text never reach the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }

    private fun initializePaymentFragment() {
        val fragment = PaymentFragment.newInstance(
            price = BigDecimal(angiKeyViewModel.price)
        )
        // The host is set before the transaction so the child's card callbacks reach this
        // fragment.
        fragment.paymentFragmentHost = this
        // replace swaps out any child already in the container instead of stacking a second one.
        childFragmentManager.beginTransaction().replace(
            binding.paymentFragmentContainer.id,
            fragment
        ).commit()
        paymentFragment = fragment
    }

    private fun scrollToError() {
        val errors = angiKeyViewModel.errors.value
        // Checks follow the form from top to bottom and scroll only to the first field in error;
        // with email and zip both invalid, the view scrolls to email, and with no errors nothing
        // moves.
        when {
            errors?.firstNameError != null -> scrollTo(binding.firstNameTi.y.toInt())
            errors?.lastNameError != null -> scrollTo(binding.lastNameTi.y.toInt())
            errors?.emailError != null -> scrollTo(binding.emailTi.y.toInt())
            errors?.addressError != null -> scrollTo(binding.addressTi.y.toInt())
            errors?.cityError != null -> scrollTo(binding.cityTi.y.toInt())
            errors?.stateError != null -> scrollTo(binding.stateTi.y.toInt())
            errors?.zipError != null -> scrollTo(binding.zipCodeTi.y.toInt())
        }
    }

    private fun scrollTo(y: Int) {
        // The field's y is its offset inside its parent, and scrollTo moves to that absolute
        // position.
        binding.content.scrollTo(0, y)
    }

    private fun showMembershipExistsDialog() {
        val title = getString(R.string.key_already_a_member)
        val positive = getString(R.string.sign_in)
        showCustomAlert(
            header = title,
            body = null,
            positiveBtn = positive,
            listener = object : CommonHADialogFragment.CommonHADialogListener {
                override fun onClickPositiveBtn() {
                    goToLogin()
                    // The activity finishes after login starts, so going back does not return to
                    // the purchase form.
                    activity?.finish()
                }
                override fun onClickNegativeBtn() {}
            }
        )
    }

    private fun showErrorDialog() {
        val title = getString(R.string.error_dialog_title)
        val positive = getString(R.string.ok)
        showCustomAlert(
            header = title,
            body = null,
            positiveBtn = positive,
            listener = null
        )
    }

    private fun termsCheckboxError() {
        // This red tint stays until the onClick handler set in onViewCreated sees the box checked.
        binding.termsCheckbox.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.termsCheckbox.context, R.color.error_red
            )
        )

        val shakeAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.checkbox_shake)
        shakeAnim.duration = 300
        binding.termsCheckbox.startAnimation(shakeAnim)
    }

    private fun goToLogin() {
        dismissLoadingDialog()
        val loginIntent = context?.let {
            // With no email entered, an empty string is sent as the autofill value.
            val email = angiKeyViewModel.email.value ?: ""
            LoginNavigationActivity.createIntent(
                context = it,
                emailAutofill = email,
                source = LoginSource.angiKey
            )
        }
        loginIntent?.let { startActivity(it) }
    }

    private fun showAngiKeyCreatedDialog() {
        dismissLoadingDialog()
        (activity as AngiKeyActivity).showAngiKeyCreatedDialog()
    }

    override fun onGooglePayTokenCreated(token: String) {
        // no op
    }

    override fun onCreditCardTokenCreated(token: String) {
        // Only card tokens move the purchase forward; Google Pay tokens are ignored above.
        angiKeyViewModel.tokenReceived(token)
    }

    override fun onCardTokenError(message: String?) {
        Timber.e("Card token error. Message is: $message")
        // Token and validation failures only log and dismiss the loading dialog; no error dialog
        // is shown.
        dismissLoadingDialog()
    }

    override fun onCardValidationError() {
        Timber.e("Card validation error")
        dismissLoadingDialog()
    }

    override fun onCreditCardErrorCleared() {
        // not used
    }
}
