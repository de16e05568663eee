/*
 * Implements the create-account screen as a Hilt-injected fragment that forwards user input to the
 * presenter and renders what it reports back. Every submit path (the signup button, the keyboard
 * action and the error-dialog retry) goes through doSubmitForm, which reads all four inputs when
 * it is called. The shared view model keeps the typed email across view recreation: it is saved on
 * destroy and on up-navigation and restored by an observer. Spinner calls and network-error
 * handling go through the host activity only when it is an SMBaseActivity. Otherwise the spinner
 * calls do nothing and errors fall back to dialogs.
 */
package com.norrino.consumer.account.login.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.DuplicateAccountErrorBinding
import com.norrino.consumer.databinding.FragmentLoginCreateAccountBinding
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.view.PopupView
import com.norrino.consumer.validation.PasswordValidator
import com.norrino.webservice.exception.HttpServerException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LoginCreateAccountFragment : Hilt_LoginCreateAccountFragment(R.layout.fragment_login_create_account),
		LoginCreateAccountContract.View {

	@Inject
	lateinit var presenter: LoginCreateAccountContract.Presenter

	private val binding: FragmentLoginCreateAccountBinding by viewBinding(
		FragmentLoginCreateAccountBinding::bind,
	)

	private var srNoLongerDoingPopupView: PopupView? = null

	override fun onDestroyView() {
		binding.apply {
			// Saves the typed email before the view is torn down, so the observer in
			// onActivityCreated can refill the field when the view is recreated.
			viewModel.setEmail(createAccountEmail.text)
		}
		// The presenter is a lateinit injected field, so this check avoids a crash if the view is
		// destroyed before injection has happened.
		if (::presenter.isInitialized) {
			presenter.onViewDestroyed()
		}
		super.onDestroyView()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		activity?.apply {
			// The view model must reach the presenter before onViewCreated is called below.
			presenter.setViewModel(viewModel)
			viewModel.setShowUpIndicator(true)
			// Tied to viewLifecycleOwner, so the observer goes away with each view instance and
			// does not write into a destroyed binding.
			viewModel.email.observe(viewLifecycleOwner) {
				binding.createAccountEmail.text = it
			}
		}

		presenter.onViewCreated(this)
		setOnClickListeners()
		binding.createAccountEmail.requestFocus()
	}

	override fun showEmailFieldError(emailError: Int) {
		binding.createAccountEmail.setError(emailError)
	}

	override fun showZipCodeFieldError(zipCodeError: Int) {
		binding.createAccountZipCode.setError(zipCodeError)
	}

	override fun showPasswordFieldError(errors: List<PasswordValidator.ValidationError>) {
		// Turns the whole list of validation failures into a single error text on the password
		// field.
		binding.createAccountPassword.setError(PasswordValidator.buildPasswordErrors(requireContext(), errors))
	}

	override fun onAccountCreated(consumer: Consumer) {
		// Hides the keyboard, returns RESULT_OK to the caller and closes the host activity; this
		// does nothing if the fragment is detached.
		activity?.let {
			KeyboardExentionFunctions.hideKeyboard(it)
			it.setResult(Activity.RESULT_OK)
			it.finish()
		}
	}

	override fun showStandardApiError(error: Throwable) {
		// Retry action that resubmits the current form contents after a 50 ms delay. The trailing
		// Unit gives the lambda a Unit return type.
		val tryAgain = {
			Handler().postDelayed({ doSubmitForm() }, 50)
			Unit
		}
		// Null when the host is not an SMBaseActivity, which skips the activity's handler and goes
		// straight to the dialog fallback.
		val smActivity = activity as? SMBaseActivity
		val genericError = getString(R.string.create_account_standard_api_error)

		// Let the activity handle the error first; fall back to an error dialog otherwise.
		val exceptionHandled = smActivity != null &&
				smActivity.handleNetworkError(error, tryAgain, null, genericError, genericError)

		// Server-side failures get a dialog that offers tryAgain. Any other error gets a
		// client-error dialog without a retry.
		if (!exceptionHandled) {
			activity?.let { activity ->
				if (error is HttpServerException) {
					ErrorDialogUtility.showServerError(activity, genericError, null, tryAgain)
				} else {
					ErrorDialogUtility.showClientError(activity, getString(R.string.create_account_standard_api_error), null)
				}
			}
		}
	}

	override fun showAccountCreationError(titleResourceId: Int, messageResourceId: Int) {
		val title = getString(titleResourceId)
		val message = getString(messageResourceId)
		// Logs only the resolved message text; the title is not logged.
		Timber.w("Could not create account: %s", message)
		// The tag lets the alert be found in childFragmentManager.
		GenericAlertDialog.newInstance(title, message, true, false)
			.show(childFragmentManager, "CREATE_ACCOUNT_ALERT_DIALOG")
	}

	override fun duplicateAccountError(email: String, login: () -> Unit) {
		// The email is formatted into the header string.
		val duplicateAccountErrorHeader = getString(R.string.onboarding_v2_create_account_account_exists, email)
		val duplicateAccountErrorBody = getString(R.string.continue_sign_in)
		val duplicateAccountPositiveAction = getString(R.string.sign_in_with_this_email)
		val duplicateAccountNegativeAction = getString(R.string.use_another_email)

		// Kept in a field because the click handlers below dismiss the popup through it, and they
		// only run after this assignment has finished.
		srNoLongerDoingPopupView = PopupView.showViewAsPopupWithBlurBackground(
			rootView = binding.root,
			layoutId = com.norrino.consumer.R.layout.duplicate_account_error,
			viewInflatedListener = { view ->
				val viewBinding = DuplicateAccountErrorBinding.bind(view)
				viewBinding.srNoLongerDoingHeader.text = duplicateAccountErrorHeader
				viewBinding.srNoLongerDoingBody.text = duplicateAccountErrorBody
				viewBinding.srNoLongerDoingPositive.text = duplicateAccountPositiveAction
				viewBinding.srNoLongerDoingNegative.text = duplicateAccountNegativeAction

				viewBinding.srNoLongerDoingCloseAction.setOnClickListener {
					srNoLongerDoingPopupView?.popupWindow?.dismiss()
				}
				viewBinding.srNoLongerDoingPositive.setOnClickListener {
					srNoLongerDoingPopupView?.popupWindow?.dismiss()
					// Dismisses the popup before running the presenter-supplied login action.
					login()
				}
				viewBinding.srNoLongerDoingNegative.setOnClickListener {
					// Only closes the popup, which leaves the user on the form to enter another
					// email.
					srNoLongerDoingPopupView?.popupWindow?.dismiss()
				}
			},
			backgroundClickedListener = {
				srNoLongerDoingPopupView?.popupWindow?.dismiss()
			})
	}

	override fun onUpArrowClicked() {
		binding.apply {
			// Stores the email as onDestroyView does, so it survives going back.
			viewModel.setEmail(createAccountEmail.text)
		}
		super.onUpArrowClicked()
	}

	private fun setOnClickListeners() {
		binding.apply {
			createAccountPassword.passwordEditText.setOnEditorActionListener {
					v,
					actionId,
					event,
				->
				when {
					// && binds tighter than ||. Either an Enter key-down event or the Done action
					// submits, and returning true consumes the event.
					event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE -> {
						// Hides the keyboard before submitting, so the keyboard is gone by the
						// time any error dialog or spinner appears.
						KeyboardExentionFunctions.hideKeyboard(v)
						doSubmitForm()
						true
					}

					else -> false
				}
			}
			createAccountSignupButton.setOnClickListener {
				doSubmitForm()
			}
			// Reports every checkbox change to the presenter at once; submission also reads
			// isChecked on its own.
			createAccountSendMeInfoCheckBox.setOnCheckedChangeListener { _, isChecked ->
				presenter.onOptInCheckChanged(isChecked)
			}
		}
	}

	private fun doSubmitForm() {
		binding.apply {
			presenter.onSubmitForm(
				createAccountEmail.text,
				createAccountPassword.text,
				createAccountZipCode.text,
				createAccountSendMeInfoCheckBox.isChecked,
			)
		}
	}

	/**
	 * Shows the spinner on the signup button, but only when the host is an SMBaseActivity.
	 */
	override fun startLoadingSpinner() {
		(activity as? SMBaseActivity)?.let {
			it.startLoadingSpinner(binding.createAccountSignupButton)
		}
	}

	override fun stopLoadingSpinner(stayOnPage: Boolean) {
		(activity as? SMBaseActivity)?.let {
			// stayOnPage is passed through unchanged to the activity.
			it.stopLoadingSpinner(binding.createAccountSignupButton, stayOnPage)
		}
	}

	override fun openLoadingDialog() {
		// Shows a loading dialog with the R.string.loading text.
		showLoadingDialog(R.string.loading)
	}

	override fun closeLoadingDialog() {
		dismissLoadingDialog()
	}

	/**
	 * Get Link Endpoint
	 */
	override fun saveAlIdToSharePrefs(hasAlId: Int) {
		activity?.let {
			// A private preferences file shared with saveInfoFromGetLinkCall, and apply writes it
			// asynchronously.
			val prefs = it.getSharedPreferences("AL_PREFS_FILE", Context.MODE_PRIVATE)
			prefs.edit().putInt("AL_ID", hasAlId).apply()
		}
	}

	override fun saveInfoFromGetLinkCall(email: String, isLinked: Boolean) {
		activity?.let {
			val prefs = it.getSharedPreferences("AL_PREFS_FILE", Context.MODE_PRIVATE)
			// These are two separate edits, each applied on its own, so the two values are not
			// committed as one unit.
			prefs.edit().putString("USER_EMAIL", email).apply()
			prefs.edit().putBoolean("IS_USER_ACCOUNT_LINKED", isLinked).apply()
		}
	}

	override fun navigateToLoginMethod(showPassword: Boolean) {
		// The first two arguments are fixed to false, and only showPassword varies between calls.
		findNavController().navigate(
			LoginEmailCaptureFragmentDirections.globalNavigateToLoginMethod(
				false,
				false,
				showPassword
			)
		)
	}
}
