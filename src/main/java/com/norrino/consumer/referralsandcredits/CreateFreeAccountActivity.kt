/*
 * The view side of an MVP screen. Button clicks and raw field text go to the injected presenter,
 * which calls back through CreateFreeAccountContract.View to show field errors, run the button
 * spinner or finish. The presenter gets the view at the end of onCreate and drops it in onDestroy,
 * before the activity's own teardown.
 */
package com.norrino.consumer.referralsandcredits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityCreateFreeAccountBinding
import com.norrino.consumer.utility.view.HATextInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Opened from Invite a Friend for a visitor without an account: a name and an email create a free
 * account. Finishes with RESULT_OK once created and RESULT_CANCELED when closed.
 */
@AndroidEntryPoint
class CreateFreeAccountActivity : Hilt_CreateFreeAccountActivity(), CreateFreeAccountContract.View {

    @Inject
    lateinit var presenter: CreateFreeAccountContract.Presenter

    private lateinit var binding: ActivityCreateFreeAccountBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_create_free_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind needs a non-null root, so the layout from getContentViewLayoutId, with scroll_view
        // in it, must be in place once super.onCreate returns.
        binding = ActivityCreateFreeAccountBinding.bind(findViewById(R.id.scroll_view))
        selectedBottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR
        binding.createAccountHeader.setText(R.string.create_free_account)
        binding.closeX.setOnClickListener { presenter.onCloseXClicked() }
        binding.createFreeAccountButton.setOnClickListener {
            // The texts go untrimmed; the presenter validates them and trims the email.
            presenter.onSubmitForm(
                binding.createAccountFullName.text,
                binding.createAccountEmail.text,
                binding.createFreeAccountSendMeInfoCheckBox.isChecked
            )
        }
        presenter.onViewCreated(this)
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, so a request that finishes later finds no view and
        // changes nothing.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun showNameFieldError(errorResId: Int) =
        binding.createAccountFullName.updateState(HATextInput.TextInputState.ERROR, getString(errorResId))

    override fun showEmailFieldError(errorResId: Int) =
        binding.createAccountEmail.updateState(HATextInput.TextInputState.ERROR, getString(errorResId))

    override fun startLoadingSpinner() = startLoadingSpinner(binding.createFreeAccountButton)

    /**
     * The presenter passes true when the request failed and the form stays, and false just before
     * the screen finishes.
     */
    override fun stopLoadingSpinner(stayOnPage: Boolean) = stopLoadingSpinner(binding.createFreeAccountButton, stayOnPage)

    override fun onAccountCreated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showStandardApiError(error: Throwable) {
        // The same string fills both message parameters, and both callbacks are empty.
        handleNetworkError(error, {}, {}, getString(R.string.create_account_standard_api_error), getString(R.string.create_account_standard_api_error))
    }

    override fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, CreateFreeAccountActivity::class.java)
    }
}
