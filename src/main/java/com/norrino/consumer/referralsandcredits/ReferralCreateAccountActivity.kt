/*
 * Same MVP split as the free-account screen, plus referral data carried in three intent extras.
 * The amount fills the header text, and the code and referring user go to the presenter along with
 * the view. The presenter answers through ReferralCreateAccountContract.View, which can also end
 * the screen as already registered. The extra keys are private, so callers build the intent with
 * createIntent.
 */
package com.norrino.consumer.referralsandcredits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityReferralCreateAccountBinding
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.utility.view.HATextInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Opened from a referral link: the invited person gives a name and an email to create the account
 * that gets the referral credit. Finishes with RESULT_OK once created, RESULT_CANCELED when closed
 * and HomeFragment.RESULT_EMAIL_ADDRESS_ALREADY_REGISTERED when the email already has an account.
 */
@AndroidEntryPoint
class ReferralCreateAccountActivity : Hilt_ReferralCreateAccountActivity(), ReferralCreateAccountContract.View {

    /**
     * Set by Hilt inside super.onCreate, before the listeners below can call it.
     */
    @Inject
    lateinit var presenter: ReferralCreateAccountContract.Presenter

    private lateinit var binding: ActivityReferralCreateAccountBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_referral_create_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralCreateAccountBinding.bind(findViewById(R.id.referral_create_account_root))
        selectedBottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR
        // A missing amount extra becomes an empty string. For example, createIntent(context, "25",
        // ...) makes "25" the format argument of referral_get_money.
        binding.createYourFreeAccountTextView.text =
            getString(R.string.referral_get_money, intent.getStringExtra(EXTRA_REFERRAL_AMOUNT).orEmpty())
        binding.closeX.setOnClickListener { presenter.onCloseXClicked() }
        binding.submitButton.setOnClickListener {
            presenter.onSubmitForm(
                binding.nameTextInput.text,
                binding.emailTextInput.text,
                binding.createAccountSendMeInfoCheckBox.isChecked
            )
        }
        // Called last, once the listeners are set. Missing code or referring-user extras arrive as
        // empty strings, not null.
        presenter.onViewCreated(
            this,
            intent.getStringExtra(EXTRA_REFERRAL_CODE).orEmpty(),
            intent.getStringExtra(EXTRA_REFERRING_USER).orEmpty()
        )
    }

    override fun onDestroy() {
        // The presenter drops the view before teardown, so late results are ignored.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun showNameFieldError(errorResId: Int) =
        binding.nameTextInput.updateState(HATextInput.TextInputState.ERROR, getString(errorResId))

    override fun showEmailFieldError(errorResId: Int) =
        binding.emailTextInput.updateState(HATextInput.TextInputState.ERROR, getString(errorResId))

    override fun startLoadingSpinner() = startLoadingSpinner(binding.submitButton)

    override fun stopLoadingSpinner(stayOnPage: Boolean) = stopLoadingSpinner(binding.submitButton, stayOnPage)

    override fun onAccountCreated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onEmailAlreadyRegistered() {
        // A result code of its own, so the caller can tell this outcome from RESULT_OK and
        // RESULT_CANCELED.
        setResult(HomeFragment.RESULT_EMAIL_ADDRESS_ALREADY_REGISTERED)
        finish()
    }

    override fun showStandardApiError(error: Throwable) {
        handleNetworkError(error, {}, {}, getString(R.string.create_account_standard_api_error), getString(R.string.create_account_standard_api_error))
    }

    override fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * The amount travels as text and is shown as given, without number formatting.
         */
        private const val EXTRA_REFERRAL_AMOUNT = "REFERRAL_AMOUNT_IN_DOLLARS"
        private const val EXTRA_REFERRAL_CODE = "REFERRAL_CODE"
        private const val EXTRA_REFERRING_USER = "REFERRING_USER"

        /**
         * The parameters are non-null, so intents built here carry all three extras.
         */
        fun createIntent(context: Context, referralAmountInDollars: String, referralCode: String, referringUser: String): Intent =
            Intent(context, ReferralCreateAccountActivity::class.java)
                .putExtra(EXTRA_REFERRAL_AMOUNT, referralAmountInDollars)
                .putExtra(EXTRA_REFERRAL_CODE, referralCode)
                .putExtra(EXTRA_REFERRING_USER, referringUser)
    }
}
