/*
 * Reads the form through view binding and hands every input to the presenter, which calls back
 * into the view methods here to mark field errors, run the button spinner and navigate.
 * onActivityCreated sets the header, registers the back callback and wires the listeners, and only
 * then attaches the presenter. The enter-payment screen is reached in one of two ways: the
 * presenter reports a created account, or a login started from here returns RESULT_OK.
 * onDestroyView detaches the presenter before it clears the binding.
 */
package com.norrino.consumer.payapro.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.databinding.FragmentPayAProCreateAccountBinding
import com.norrino.consumer.payapro.model.HeaderState
import com.norrino.consumer.utility.view.HATextInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks a consumer who is not signed in for a name, email and phone, so the payment can be tied to
 * an account; signing in instead is offered too. Either way the flow goes on to the amount.
 */
@AndroidEntryPoint
class PayAProCreateAccountFragment : Hilt_PayAProCreateAccountFragment(), PayAProCreateAccountContract.View {

    @Inject
    lateinit var presenter: PayAProCreateAccountContract.Presenter

    /**
     * _binding is non-null only between onCreateView and onDestroyView, and reading binding
     * outside that window throws. Every view method below therefore relies on being called while
     * the view exists.
     */
    private var _binding: FragmentPayAProCreateAccountBinding? = null
    private val binding get() = _binding!!

    /**
     * The callback is enabled from the start. It reports the back tap to the presenter, then pops
     * this graph's back stack. When nothing can be popped, for example when this screen is the
     * start destination, it finishes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            presenter.onBackPressed()
            if (!findNavController().popBackStack()) activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPayAProCreateAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity observes headerState and sets its nav bar title from it, so this replaces
        // any title another screen left behind.
        viewModel.setHeaderState(HeaderState(R.string.create_an_account, false))
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed, and a recreated view adds its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        binding.nextButton.setOnClickListener {
            // The raw field text and the opt-in state go to the presenter unvalidated; all checks
            // happen there.
            presenter.onSubmitForm(
                binding.fullName.text,
                binding.email.text,
                binding.phone.text,
                binding.marketingOptIn.isChecked
            )
        }
        binding.marketingOptIn.setOnClickListener { presenter.onMarketingOptInClicked() }
        binding.logInLink.setOnClickListener { presenter.onLoginClicked() }
        // The presenter is attached only after the header, the back callback and all listeners are
        // in place.
        presenter.onViewCreated(this, viewModel)
    }

    override fun onDestroyView() {
        // The presenter is detached while the binding still exists; _binding is cleared last.
        presenter.onViewDestroyed()
        super.onDestroyView()
        _binding = null
    }

    override fun onCloseXClicked() {
        presenter.onCloseXClicked()
    }

    override fun showFullNameFieldError(fullNameError: Int) =
        binding.fullName.updateState(HATextInput.TextInputState.ERROR, getString(fullNameError))

    override fun showPhoneFieldError(phoneError: Int) =
        binding.phone.updateState(HATextInput.TextInputState.ERROR, getString(phoneError))

    override fun showEmailFieldError(emailError: Int) =
        binding.email.updateState(HATextInput.TextInputState.ERROR, getString(emailError))

    override fun startLoadingSpinner() {
        binding.nextButton.startSpinner()
    }

    /**
     * With false the spinner keeps running, because the screen is about to move on. Only a page
     * that stays, such as after an error or the login redirect, stops it.
     */
    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        if (stayOnPage) binding.nextButton.stopSpinner()
    }

    override fun onAccountCreated() {
        findNavController().navigate(PayAProCreateAccountFragmentDirections.actionCreateAccountFragmentToEnterPaymentFragment())
    }

    override fun showAccountCreationError(titleResourceId: Int, messageResourceId: Int) {
        showCustomAlert(getString(titleResourceId), getString(messageResourceId), getString(R.string.ok), listener = null)
    }

    /**
     * When the activity is not an SMBaseActivity the safe cast gives null and nothing is shown.
     * Otherwise the same message fills both message arguments.
     */
    override fun showStandardApiError(error: Throwable) {
        val message = getString(R.string.create_account_standard_api_error)
        (activity as? SMBaseActivity)?.handleNetworkError(error, null, null, message, message)
    }

    override fun finishActivity() {
        activity?.finish()
    }

    /**
     * Login runs as a separate activity for a result, and LOGIN_REQUEST_CODE is how
     * onActivityResult picks out that result.
     */
    override fun navigateToLogin() {
        startActivityForResult(LoginNavigationActivity.createIntent(requireContext(), source = LoginSource.none), LOGIN_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes, and a login that does not return RESULT_OK, leave the
        // user on the form.
        super.onActivityResult(requestCode, resultCode, data)
        // Signed in: the payment goes on under that account.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) onAccountCreated()
    }

    companion object {
        private const val LOGIN_REQUEST_CODE = 301
    }
}
