/*
 * Shows the final confirmation screen of a decline-payment flow as a passive view for a presenter
 * that picks which layout to show from the pay type and the loaded profile. Clicks and back
 * presses go to the presenter, with the pay type taken from the navigation arguments. The
 * presenter calls back into the show and hide methods, navigation and a retry dialog. The view
 * must be attached before onViewCreated and loadProfileInfo run, and the presenter is told when
 * the view is destroyed.
 */
package com.norrino.consumer.decline_payment.confirmation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentDeclinePaymentConfirmationBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.decline_payment.DeclinePaymentViewModel
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.utility.ContactUtility
import com.norrino.library.utils.StringUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeclinePaymentConfirmationFragment : Hilt_DeclinePaymentConfirmationFragment(R.layout.fragment_decline_payment_confirmation), DeclinePaymentConfirmationContract.View {

    /**
     * Scoped to this fragment as a ViewModel, so the presenter outlives view re-creation and has
     * to be given the new view each time.
     */
    private val presenter: DeclinePaymentConfirmationContract.Presenter by viewModels<DeclinePaymentConfirmationPresenter>()
    private val binding: FragmentDeclinePaymentConfirmationBinding by viewBinding(FragmentDeclinePaymentConfirmationBinding::bind)

    private val args: DeclinePaymentConfirmationFragmentArgs by navArgs()
    private val activityViewModel: DeclinePaymentViewModel by activityViewModels()

    /**
     * The getter builds a new callback on every read, and setListeners reads it once. The callback
     * is enabled from the start, so system back goes to the presenter instead of popping the back
     * stack directly.
     */
    private val backPressedCallback: OnBackPressedCallback
        get() = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onUpArrowBtnClicked(args.declinePaymentInfo.payType)
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Attached first so that any view calls made during onViewCreated or loadProfileInfo reach
        // this fragment.
        presenter.setView(this)
        presenter.onViewCreated(this, args.declinePaymentInfo.payType)
        presenter.loadProfileInfo(args.declinePaymentInfo.payType, args.declinePaymentInfo.proId)

        setupUI()
        setListeners()
    }

    // region Contract implementation

    override fun showMessageView() {
        binding.tvDeclinePaymentConfirmationSubtitle.apply {
            text = getString(R.string.ha_decline_payment_confirmation_subtitle)
            visible()
        }
        binding.btnSendMessage.visible()
        binding.cardContact.gone()
    }

    /**
     * Mirrors showMessageView: each path shows either the message button or the contact card, and
     * hides the other. A null phone leaves the phone field empty instead of formatting it.
     */
    override fun showContactCardView(serviceName: String?, phoneNumber: String?, email: String?) {
        binding.tvDeclinePaymentConfirmationSubtitle.apply {
            text = getString(R.string.pfa_decline_payment_confirmation_subtitle)
            visible()
        }
        binding.tvService.text = serviceName
        binding.tvPhone.text = phoneNumber?.let { StringUtils.formatPhone(it) }
        binding.tvEmail.text = email
        binding.cardContact.visible()
        binding.btnSendMessage.gone()
    }

    override fun hideContactCardView() {
        binding.tvDeclinePaymentConfirmationSubtitle.gone()
        binding.cardContact.gone()
    }

    override fun showLoading(show: Boolean) {
        if (show) showLoadingDialog() else dismissLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs on every view teardown, because the presenter survives as a ViewModel while the
        // view does not.
        presenter.onViewDestroy()
    }

    override fun goToChat(channel: String, spId: Long) {
        startActivity(ConsumerMessageThreadActivity.createIntent(requireContext(), channel, spId.toString()))
    }

    override fun goToDialer() {
        // Dials the displayed text, which is the phone number after StringUtils.formatPhone, not
        // the raw value.
        ContactUtility.call(binding.tvPhone.text.toString(), context)
    }

    override fun goToSendEmail() {
        // Passes an empty subject and body, so only the recipient is prefilled.
        ContactUtility.sendEmail(context, binding.tvEmail.text.toString(), "", "")
    }

    override fun goToPreviousScreen() {
        findNavController().popBackStack()
    }

    override fun closeFlow() {
        activity?.finish()
    }

    /**
     * message is a string resource id. The dialog's positive and negative buttons call onRetry and
     * onCancel.
     */
    override fun promptRetry(message: Int, onRetry: () -> Unit, onCancel: () -> Unit) {
        showCustomAlert(
            header = getString(R.string.error_dialog_title),
            body = getString(message),
            positiveBtn = getString(R.string.retry),
            negativeBtn = getString(R.string.cancel),
            listener = object : CommonHADialogFragment.CommonHADialogListener {
                override fun onClickPositiveBtn() {
                    onRetry()
                }

                override fun onClickNegativeBtn() {
                    onCancel()
                }
            }
        )
    }

    // endregion

    private fun setListeners() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.btnClose.setOnClickListener { presenter.onCloseBtnClicked(args.declinePaymentInfo.payType) }

        binding.btnSendMessage.setOnClickListener { presenter.onSendMessageBtnClicked() }

        binding.tvEmail.setOnClickListener { presenter.onEmailLinkClicked() }
        binding.tvPhone.setOnClickListener { presenter.onPhoneLinkClicked() }
    }

    private fun setupUI() {
        // Hides the up arrow on the activity's toolbar through the shared activity-scoped view
        // model.
        activityViewModel.showUpArrowToolbar.value = false
    }
}
