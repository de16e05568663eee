/*
 * Shows the payment confirmation screen as the passive View of an MVP pair. The injected presenter
 * receives this fragment and the shared view model, then drives the screen through the show...View
 * variants, dialogs, sharing and navigation methods. Each layout variant fills the header from the
 * view model's payment method and amount, toggles the overview list, happiness guarantee card and
 * bottom icon, and rebinds the single bottom button to a presenter callback. User input such as
 * the back press, button taps and popup links goes back to the presenter. The view binding exists
 * only between onCreateView and onDestroyView, so view-touching methods must be called in that
 * window.
 */
package com.norrino.consumer.payapro.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.apprating.RequestAQuoteAppRatingDialogFragment
import com.norrino.consumer.databinding.ViewPaymentConfirmationHaBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.payapro.model.HeaderState
import com.norrino.consumer.utility.view.PopupView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PayAProConfirmationFragment : Hilt_PayAProConfirmationFragment(),
    PayAProConfirmationContract.View {

    /**
     * Holds the binding only while the view exists; it is cleared in onDestroyView so the fragment
     * does not keep the view hierarchy alive.
     */
    private var _binding: ViewPaymentConfirmationHaBinding? = null
    /**
     * Non-null accessor that throws NullPointerException before onCreateView or after
     * onDestroyView, so presenter callbacks that touch views must arrive while the view is alive.
     */
    private val binding get() = _binding!!

    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Kept so the overlay can be closed from its own buttons and from onDestroyView; it stays null
     * until the overlay is first shown.
     */
    private var happinessGuaranteePopup: PopupView? = null

    @Inject
    lateinit var presenter: PayAProConfirmationContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so each system back press while this fragment is at least
        // started goes to the presenter instead of the default back handling.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }
        // Registering with the fragment as lifecycle owner ties the callback to this fragment, so
        // it is removed automatically when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewPaymentConfirmationHaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The header is set before the presenter starts, so the title is in place whichever
        // variant the presenter shows.
        viewModel.setHeaderState(HeaderState(R.string.pp_confirmation, false))

        setOnClickListeners()

        // From here the presenter drives the layout through the contract's View methods on this
        // fragment.
        presenter.onViewCreated(this, viewModel)

        // The eligibility check runs now, but the dialog itself waits until the fragment is
        // resumed.
        showPromptAppRating()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Delegates to the inherited resource-based overload with the generic loading text.
     */
    override fun showLoadingDialog() {
        showLoadingDialog(R.string.loading)
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is attached to the activity's content view, so it is dismissed here to avoid
        // leaving it on screen after this fragment's view is gone.
        dismissHappinessGuaranteeDialog()
        _binding = null
    }

    override fun showHappinessGuaranteeDialog() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let { activity ->
            val rootView: View = activity.findViewById(android.R.id.content)
            // The overlay is anchored to the activity's content root, not to this fragment's
            // layout; both close controls dismiss it, while the terms link goes through the
            // presenter, which can call navigateToTermsAndConditions.
            happinessGuaranteePopup = PopupView.showViewAsPopupWithTransparentBackground(
                rootView,
                R.layout.view_happiness_guarantee_overlay,
                true,
                false,
                { view ->
                    view.findViewById<ImageView>(R.id.closeX).setOnClickListener {
                        dismissHappinessGuaranteeDialog()
                    }
                    view.findViewById<TextView>(R.id.terms).setOnClickListener {
                        presenter.onTermsAndConditionsClicked()
                    }
                    view.findViewById<Button>(R.id.closeButton).setOnClickListener {
                        dismissHappinessGuaranteeDialog()
                    }
                }
            )
        }
    }

    private fun showPromptAppRating() {
        val context = requireContext()

        if (RateThisAppUtility.shouldPromptAppRating(context)) {
            // launchWhenResumed suspends the block while the lifecycle is below RESUMED and
            // cancels it on destroy, so the dialog transaction is not run while the fragment is
            // paused or stopped.
            lifecycleScope.launchWhenResumed {
                activity?.let {
                    val ratingFragment = RequestAQuoteAppRatingDialogFragment.newInstance(
                        "Payment Sent"
                    )
                    // Shown on the activity's fragment manager under a fixed tag, so the dialog
                    // belongs to the activity rather than to this fragment.
                    ratingFragment.show(
                        it.supportFragmentManager,
                        "RequestAQuoteAppRatingDialogFragment"
                    )
                }
            }
        }
    }

    private fun dismissHappinessGuaranteeDialog() {
        // Safe calls make this a no-op when no overlay has been shown.
        happinessGuaranteePopup?.popupWindow?.dismiss()
    }

    override fun navigateToTermsAndConditions() {
        context?.let {
            startActivity(NorriNoEULA.createIntent(it))
        }
    }

    /**
     * Identical to showReferralsView except that the happiness guarantee card is shown.
     */
    override fun showHaPayView() {
        fillPaymentHeader()
        binding.overviewList.gone()
        binding.happinessGuaranteeCard.visible()
        binding.ivBottomIcon.visible()
        binding.ivBottomIcon.setImageResource(R.drawable.ic_referral_card)
        binding.tvBottomTitle.text = getString(R.string.confirmation_payment_referrals_msg)
        binding.button.text = getString(R.string.confirmation_payment_send_an_invite_btn)
        // Each variant replaces the button's listener, so only the action of the most recently
        // shown variant fires.
        binding.button.setOnClickListener {
            presenter.onShareObriDexClicked()
        }
    }

    override fun showReferralsView() {
        fillPaymentHeader()
        binding.overviewList.gone()
        binding.happinessGuaranteeCard.gone()
        binding.ivBottomIcon.visible()
        binding.ivBottomIcon.setImageResource(R.drawable.ic_referral_card)
        binding.tvBottomTitle.text = getString(R.string.confirmation_payment_referrals_msg)
        binding.button.text = getString(R.string.confirmation_payment_send_an_invite_btn)
        binding.button.setOnClickListener {
            presenter.onShareObriDexClicked()
        }
    }

    /**
     * Same layout as the referrals variant but with a different icon, message and button action.
     */
    override fun showCostGuideView() {
        fillPaymentHeader()
        binding.overviewList.gone()
        binding.happinessGuaranteeCard.gone()
        binding.ivBottomIcon.visible()
        binding.ivBottomIcon.setImageResource(R.drawable.ic_deal)
        binding.tvBottomTitle.text = getString(R.string.confirmation_payment_cost_guides_msg)
        binding.button.text = getString(R.string.confirmation_payment_search_cost_guides_btn)
        binding.button.setOnClickListener {
            presenter.onSearchCostGuidesClicked()
        }
    }

    override fun showOverviewView() {
        fillPaymentHeader()
        binding.happinessGuaranteeCard.gone()
        binding.ivBottomIcon.gone()
        // The overview list is made visible only here, and the other variants hide it.
        binding.overviewList.visible()
        binding.tvBottomTitle.text = getString(R.string.confirmation_payment_overview_msg)
        binding.button.text = getString(R.string.confirmation_payment_get_started_btn)
        binding.button.setOnClickListener {
            presenter.onGetStartedClicked()
        }
    }

    override fun showShareBottomSheet(link: String, amount: String) {
        // The format string is filled with the link first and the amount second, so its
        // placeholders must follow that order.
        val shareText = String.format(
            getString(R.string.confirmation_payment_share_msg),
            link,
            amount
        )
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // A null chooser title leaves the system chooser's default heading.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun onCloseXClicked() {
        presenter.onCloseXClicked()
    }

    override fun showErrorMessage() {
        showCustomAlert(
            getString(R.string.error_dialog_title),
            getString(R.string.error_getting_info),
            getString(R.string.ok),
            isCancelable = true,
            listener = object : CommonHADialogFragment.CommonHADialogListener {
                // Both callbacks do nothing, so the alert only informs the user and closes.
                override fun onClickPositiveBtn() = Unit
                override fun onClickNegativeBtn() = Unit
            }
        )
    }

    override fun goToCostGuide() {
        // requireActivity throws IllegalStateException if the fragment is not attached, unlike the
        // null-safe activity calls elsewhere.
        NavigationHelper.launchCostGuideAction(requireActivity())
    }

    override fun goToHome() {
        NavigationHelper.launchDefaultAction(requireActivity())
    }

    private fun fillPaymentHeader() {
        // Affirm payments get fixed header and message text with no amount. Every other method
        // substitutes the formatted charged amount, for example "$45.00", into the you-paid format
        // string and shows the check-your-email message.
        if (viewModel.paymentMethod == PaymentMethod.AFFIRM) {
            binding.tvHeaderMsg.text = getString(R.string.affirm_payment_confirmation_header)
            binding.tvMessage.text = getString(R.string.affirm_payment_confirmation_msg)
        } else {
            binding.tvHeaderMsg.text = String.format(
                getString(R.string.confirmation_payment_you_paid),
                viewModel.formattedConsumerChargedAmount
            )
            binding.tvMessage.text = getString(R.string.confirmation_payment_check_your_email)
        }
    }

    private fun setOnClickListeners() {
        // Only the info control gets a fixed listener here; the presenter decides whether to
        // answer with showHappinessGuaranteeDialog.
        binding.happinessGuaranteeInfo.setOnClickListener {
            presenter.onHappinessGuaranteeInfoClicked()
        }
    }
}
