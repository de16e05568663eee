/*
 * Shows the More tab and passes most user actions to a presenter, which calls back through
 * HomeMoreView2020 to show or hide rows and to open other screens. The presenter is built in
 * onCreate, wired to the click listeners, told the view is ready, and notified again on every
 * resume. Logging out goes through a confirmation dialog whose buttons run presenter callbacks,
 * and a confirmed logout ends in onLoggedOut.
 */
package com.norrino.consumer.submitpath.home2020.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.about.AboutActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.directory.DirectoryCategoryListActivity
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.favoritepros.view.FavoriteProsActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.settings.messaging.MessageNotificationsActivity
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.testsettings.ConsumerTestSettingsActivity
import com.norrino.consumer.extensions.visibleIf

/**
 * Passes MORE to the base activity as this screen's bottom navigation state.
 */
class HomeMoreActivity2020 : SMBaseActivity(
    BottomNavigationView2020.State.MORE
), HomeMoreView2020 {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, HomeMoreActivity2020::class.java)
        }
    }

    /**
     * Assigned in onCreate before any listener is set, and the click lambdas read it only when
     * tapped, so no tap can reach it unassigned.
     */
    private lateinit var presenter: HomeMorePresenter2020

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""

        presenter = HomeMorePresenterFactory2020.instance.createPresenter(this)

        // Each tap below only reports to the presenter, which chooses what to open by calling one
        // of the launch methods.
        findViewById<TextView>(R.id.signed_out_header).setOnClickListener {
            presenter.signInClicked()
        }

        findViewById<LinearLayout>(R.id.signed_in_header).setOnClickListener {
            presenter.settingsClicked()
        }

        findViewById<TextView>(R.id.message_notifications_button).setOnClickListener {
            presenter.messageNotificationsClicked()
        }

        findViewById<TextView>(R.id.reset_password_button).setOnClickListener {
            presenter.resetPasswordClicked()
        }

        findViewById<TextView>(R.id.directory_button).setOnClickListener {
            presenter.directoryClicked()
        }

        findViewById<TextView>(R.id.favorite_pros_button).setOnClickListener {
            presenter.favoriteProsClicked()
        }

        findViewById<TextView>(R.id.about_obridex_button).setOnClickListener {
            presenter.aboutClicked()
        }

        findViewById<TextView>(R.id.logout_button).setOnClickListener {
            presenter.logOutClicked()
        }

        findViewById<LinearLayout>(R.id.sign_up_button).setOnClickListener {
            presenter.qualityProClicked()
        }

        // The test settings button skips the presenter and opens its screen directly, while
        // toggleTestSettings decides whether it is visible.
        findViewById<ImageView>(R.id.test_settings_button).setOnClickListener {
            startActivity(Intent(this, ConsumerTestSettingsActivity::class.java))
        }

        // Called only after every listener is wired, so anything the presenter triggers from here
        // acts on a fully set-up screen.
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()

        // Runs after onViewCreated on first show, and again each time the user comes back to this
        // screen, such as returning from sign-in.
        presenter.onViewResumed()
    }

    override fun getContentViewLayoutId() = R.layout.activity_home_more_2020

    /**
     * Each row's visibility follows its own flag in moreVO. The signed-out and signed-in headers
     * use one flag inverted, so exactly one of them shows. Name, email and initials are written
     * only when moreVO.consumer is non-null; otherwise those views keep the text they had.
     */
    override fun toggleSignedIn(moreVO: MoreViewObject) {
        with(moreVO) {
            findViewById<TextView>(R.id.signed_out_header).visibleIf(!showSignedInHeader)

            findViewById<LinearLayout>(R.id.signed_in_header).visibleIf(showSignedInHeader)

            findViewById<TextView>(R.id.message_notifications_button).visibleIf(showMessageNotifications)

            findViewById<TextView>(R.id.reset_password_button).visibleIf(showSetPasword)

            findViewById<TextView>(R.id.favorite_pros_button).visibleIf(showFavoritePros)

            findViewById<TextView>(R.id.logout_button).visibleIf(showLogout)

            moreVO.consumer?.let {
                with(moreVO) {
                    firstName
                    lastName

                    findViewById<HaTextView>(R.id.name_text).text = fullName

                    findViewById<HaTextView>(R.id.email_text).text = email

                    firstInitial
                    lastInitial

                    // When showInitials is true, the letter badge gets intials and is shown. When
                    // it is false, the badge is hidden and its text is left unchanged.
                    if (showInitials) {
                        findViewById<TextView>(R.id.letter_text).text = intials
                        findViewById<TextView>(R.id.letter_text).visibility = View.VISIBLE
                    }
                    else {
                        findViewById<TextView>(R.id.letter_text).visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun toggleTestSettings(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        findViewById<ImageView>(R.id.test_settings_button).visibility =
                if (show) View.VISIBLE else View.GONE
    }

    override fun launchSettingsActivity() {
        startActivity(EditProfileActivity.createIntent(this))
        // This must follow startActivity directly to apply to this launch. The new screen slides
        // in from the right and this one slides out to the left. The other launch methods repeat
        // the same pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchSignInActivity() {
        startActivity(LoginNavigationActivity.createIntent(this, source = LoginSource.moreMenu))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchFavoriteProsActivity() {
        startActivity(FavoriteProsActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchDirectoryActivity() {
        startActivity(DirectoryCategoryListActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchAboutActivity() {
        startActivity(AboutActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchAreYouAQualityProWebview() {
        // Delegates to NavigationHelper. Unlike the other launch methods, no transition override
        // is set here.
        NavigationHelper.getInstance().launchAreYouAQualityProWebview(this)
    }

    override fun launchMessageNotificationsActivity() {
        startActivity(Intent(this, MessageNotificationsActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchResetPasswordActivity() {
        startActivity(SetPasswordActivity.createIntent(this, getString(R.string.reset_password)))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Only shows the confirmation dialog, and the presenter's two callbacks decide what each
     * choice does. Labels and Runnables go in matching order, with log out first and stay logged
     * in second.
     */
    override fun logOutClicked(logOutCallback: () -> Unit, stayLoggedInCallback: () -> Unit) {
        showHAAlert(
            getString(R.string.more_log_out_message),
            "",
            getString(R.string.logout_button),
            getString(R.string.stay_logged_in),
            Runnable { logOutCallback.invoke() },
            Runnable { stayLoggedInCallback.invoke() },
            true
        )
    }

    override fun onLoggedOut() {
        // Clears the private HugeFixedPriceZip preferences file before handing off to
        // NavigationHelper's default action. apply commits in memory at once and writes to disk in
        // the background.
        getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().clear().apply()

        NavigationHelper.getInstance().launchDefaultAction(this, false)
    }
}
