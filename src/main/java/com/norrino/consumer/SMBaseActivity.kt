/*
 * Gives every screen a shared shell. onCreate applies the theme and sends the user to
 * UpdateAppActivity if certificate pinning has failed. It then inflates the bottom-navigation
 * frame, places the subclass layout inside it, and wires up the toolbar and the unread-count
 * badge. While resumed, the activity observes ConsumerManager, whose loading callbacks show and
 * hide a fragment-based loading dialog. handleNetworkError converts a throwable to a standard
 * network exception and, from its type, shows a dialog, logs out or opens the block screen. Alerts
 * come as a sized Dialog or as an overlay in the layout, whose card animates between a
 * ConstraintSet saved on show and restored on dismiss.
 */
package com.norrino.consumer

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager

import com.airbnb.lottie.LottieAnimationView
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.ConsumerManagerObserver
import com.norrino.consumer.dialogs.ProgressDialog
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.theme.ThemeManager
import com.norrino.consumer.updateapp.UpdateAppActivity
import com.norrino.consumer.utility.CrashlyticsUtility
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.HACustomAlerts
import com.norrino.consumer.utility.NetworkErrorHandlerDialog
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.PopupView
import com.norrino.consumer.utility.view.SpinnerButton
import com.norrino.library.logging.EventLogger
import com.norrino.library.logging.EventLoggerImpl
import com.norrino.library.utility.DefaultNetworkUtility
import com.norrino.webservice.NetworkCall
import com.norrino.webservice.exception.ObriDexStandardNetworkError
import com.norrino.webservice.exception.HttpClientException
import com.norrino.webservice.exception.HttpServerException
import com.norrino.webservice.exception.HttpUnauthorizedException
import com.norrino.webservice.exception.HttpUnknownException
import com.norrino.webservice.exception.NetworkUnavailableException
import com.usabilla.sdk.ubform.Usabilla

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.net.ssl.SSLPeerUnverifiedException

import timber.log.Timber

/**
 * Base activity hosting the bottom navigation, loading dialogs, alerts and network error handling
 * shared by all activities.
 */
@Suppress("TooManyFunctions", "unused")
abstract class SMBaseActivity(
    private val bottomNavigationState: BottomNavigationView2020.State = BottomNavigationView2020.State.NO_SELECTION
) : AppCompatActivity(),
    ConsumerManagerObserver,
    LoadingDialogManager,
    ShowNetworkErrorView,
    HACustomAlerts,
    SMBaseActivityInterface,
    ThemeManager.Themeable {
    /**
     * Set by loadConsumer and cleared by onConsumerLoaded; onLoadingConsumer shows the loading
     * dialog only while it is true.
     */
    var isShowLoadingConsumerDialog: Boolean = false
    /**
     * Taken from ManagerFactory in onCreate; handleNetworkError logs out through it on an
     * unauthorized response.
     */
    internal var authenticationRepository: AuthenticationRepository? = null
    /**
     * Both are set in onCreate from the shared layout; reading them earlier, including through
     * selectedBottomNavState, throws because they are lateinit.
     */
    private lateinit var bottomNav: BottomNavigationView2020
    private lateinit var bottomNavProjectBadge: TextView
    @Inject
    lateinit var networkErrorHandlerDialog: NetworkErrorHandlerDialog
    /**
     * Returns the activity itself, so helpers that take a Context get this screen rather than the
     * application.
     */
    val context: Context
        get() = this
    /**
     * Kept so dismissLoadingDialog can reach the dialog directly; a dialog that the fragment
     * manager restored is found by the LOADING_DIALOG tag instead.
     */
    private var mLoadingDialog: ProgressDialog? = null
    /**
     * Holds the large overlay popup so dismissLargeLoadingDialog can close it.
     */
    private var mPopupOverlay: PopupView? = null
    /**
     * Stored by setTitle so that updateActionBarTitle can push it to the action bar again later.
     */
    private var mTitle: CharSequence? = null
    @JvmField
    var mToolbar: Toolbar? = null
    /**
     * Snapshot of the overlay layout taken before the card is centred; dismissHAOverlay applies it
     * so the next show starts from the same place.
     */
    private var overlayStartingConstraintSet: ConstraintSet? = null
    @JvmField
    var mHandler: Handler = Handler()
    private var eventLogger: EventLogger = EventLoggerImpl.getInstance()
    /**
     * Built from the application context, so it is not tied to this activity; its
     * certPinningFailed flag is checked in every onCreate and set by handleNetworkError.
     */
    val sslPinningSettingsManager: SSLPinningSettingsManager =
        SSLPinningSettingsManager.getInstance(
            NorriNoApplication.getInstance().applicationContext,
            NorriNoApplication.getInstance().createUserAgent(),
            DefaultNetworkUtility(NorriNoApplication.getInstance().applicationContext)
        )

    /**
     * True only when the launching intent carries a non-empty NOTIFICATION_TYPE_EXTRA string; an
     * extra that is present but empty gives false.
     */
    val isFromNotification: Boolean
        get() = intent.hasExtra("NOTIFICATION_TYPE_EXTRA") &&
            !TextUtils.isEmpty(intent.getStringExtra("NOTIFICATION_TYPE_EXTRA"))

    /**
     * Layout that onCreate inflates into the bottom-navigation container; returning 0 or less
     * leaves the container empty.
     */
    protected abstract fun getContentViewLayoutId(): Int

    /**
     * Replaced with a fresh instance in onCreate and disposed in onDestroy, so subscriptions added
     * here end with the activity.
     */
    @JvmField
    var disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated views pick it up; a failure
        // is only logged, and the activity keeps its default theme.
        runCatching {
            ManagerFactory.getInstance().themeManager.applyTheme(this)
        }.onFailure { e ->
            Timber.e(e, "Error setting theme")
        }
        // Checked before any layout is built, so a blocked app heads for the update screen first.
        checkCertPinningFailureAndShowBlockActivity()
        disposables = CompositeDisposable()
        authenticationRepository = ManagerFactory.getInstance().authenticationRepository
        // A recreated activity gets the same intent, so the count survives recreation: the first
        // onCreate stores 1, a recreation after rotation stores 2, and hasAlreadyBeenCreated then
        // returns true.
        intent.putExtra(CREATED_COUNT_EXTRA, intent.getIntExtra(CREATED_COUNT_EXTRA, 0) + 1)
        CrashlyticsUtility.initialize(this)
        authenticationRepository?.cachedAuthEntity
        setContentView(R.layout.activity_bottom_navigation)

        val subclassContentView = getContentViewLayoutId()
        if (subclassContentView > 0) {
            // With attachToRoot set to true, the subclass views go straight into the container
            // inside the shared frame.
            layoutInflater.inflate(
                subclassContentView,
                findViewById<View>(R.id.bottom_navigation_container) as FrameLayout,
                true
            )
        }
        bottomNav = findViewById<View>(R.id.bottom_nav) as BottomNavigationView2020
        bottomNavProjectBadge = findViewById<View>(R.id.project_badge_tv) as TextView
        // Pushes the state given to the constructor into the bar; this needs bottomNav, which is
        // assigned just above.
        selectedBottomNavState = bottomNavigationState
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        // The badge shows only for a positive count: 3 shows "3" and 0 hides it.
        ManagerFactory.getInstance().notificationCenterRepository.unreadNotificationCount.observe(this) { count ->
            bottomNavProjectBadge.visibleIf(count!! > 0)
            bottomNavProjectBadge.text = count.toString()
        }

        // Because of the as? cast, a layout without app_bar leaves mToolbar null and no support
        // action bar is installed, so the supportActionBar calls elsewhere do nothing.
        val toolbar = findViewById<View>(R.id.app_bar) as? Toolbar
        mToolbar = toolbar

        if (mToolbar != null) {
            setSupportActionBar(mToolbar)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        val pageName = pageName
        if (!TextUtils.isEmpty(pageName)) {
            eventLogger.onPageView(pageName)
        }

        // Gives the Usabilla SDK this activity's fragment manager on every creation.
        Usabilla.updateFragmentManager(supportFragmentManager)
    }

    /**
     * Skipped when this activity is UpdateAppActivity, so the block screen does not relaunch and
     * finish itself.
     */
    private fun checkCertPinningFailureAndShowBlockActivity() {
        if (sslPinningSettingsManager.certPinningFailed &&
            this !is UpdateAppActivity
        ) {
            val blockActivityIntent = Intent(applicationContext, UpdateAppActivity::class.java)
            startActivity(blockActivityIntent)
            finish()
        }
    }

    protected val pageName: String?
        get() = null

    /**
     * Reads the count stored in onCreate; true from the second creation with the same intent
     * onward.
     */
    protected fun hasAlreadyBeenCreated(): Boolean {
        return intent.getIntExtra(CREATED_COUNT_EXTRA, 0) > 1
    }

    override fun onResume() {
        super.onResume()

        // Registered only while resumed, and onPause removes it, so consumer callbacks reach only
        // the screen in front.
        ConsumerManager.getInstance().registerObserver(this)

        eventLogger.resumeActivity(this)
    }

    override fun onPause() {
        // Logging pauses before the observer is removed, the reverse of the order in onResume.
        eventLogger.pauseActivity(this)

        ConsumerManager.getInstance().unregisterObserver(this)

        super.onPause()
    }

    /**
     * Has no effect when the layout has no app_bar toolbar, because supportActionBar is then null.
     */
    protected fun setUpButtonEnabled(enabled: Boolean) {
        supportActionBar?.setHomeButtonEnabled(enabled)
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    /** Stops the screen taking touches while work it cannot be interrupted in runs. */
    fun blockUi() {
        // Pair this with unblockUi: the flag stays on the window until it is cleared, so every
        // path that blocks must also unblock.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun unblockUi() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /** Shows the button's spinner in place of its label while the work it started runs. */
    fun startLoadingSpinner(button: SpinnerButton) {
        button.startSpinner()
    }

    /**
     * Ends the work started by the button. When the screen is about to be left, the spinner keeps
     * turning until it goes, so the label does not flash back.
     */
    fun stopLoadingSpinner(button: SpinnerButton, stayOnPage: Boolean) {
        if (stayOnPage) {
            button.stopSpinner()
        }
    }

    override fun onDestroy() {
        ConsumerManager.getInstance().unregisterObserver(this)

        // Disposing ends every subscription that subclasses added to disposables.
        disposables.dispose()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        logPageOmniture()
    }

    /**
     * Callback used to do page tracking using omniture
     */
    override fun logPageOmniture() {
    }

    override fun onConsumerLoadedFromServer(httpConsumer: Consumer) {
        // no-op
    }

    override fun onConsumerLoadFromServerFailed(error: Exception) {
        // no-op
    }

    override fun onConsumerAuthenticated(consumer: Consumer) {
        // no-op
    }

    override fun onConsumerAuthenticationFailed(error: Exception) {
        // no-op
    }

    override fun onConsumerUpdateFailed(error: Exception) {
        // no-op
    }

    /**
     * Only reads from the database. The dialog, if requested, appears when ConsumerManager calls
     * onLoadingConsumer and closes in onConsumerLoaded.
     */
    protected fun loadConsumer(showDialog: Boolean) {
        Timber.d("loading consumer")
        isShowLoadingConsumerDialog = showDialog
        ConsumerManager.getInstance().loadConsumerFromDb()
    }

    override fun showLoadingDialog(stringId: Int) {
        Timber.v("loadingDialog showLoadingDialog: %s", getString(stringId))
        // Any earlier dialog is dismissed first, and pending transactions are run so that the
        // dismissal completes before the tag lookup; each call therefore shows its own message.
        dismissLoadingDialog()
        try {
            // Throws IllegalStateException when the fragment manager is already mid-transaction;
            // the call is then skipped.
            supportFragmentManager.executePendingTransactions()
        } catch (ignored: IllegalStateException) {
        }

        // Reuses a dialog still registered under the tag; otherwise builds one that cannot be
        // cancelled by the user.
        mLoadingDialog = supportFragmentManager
            .findFragmentByTag(LOADING_DIALOG) as ProgressDialog?

        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog.newInstance(stringId)
            mLoadingDialog?.setCancelable(false)
        }

        // Prevents adding the same fragment twice, which the fragment manager rejects.
        if (mLoadingDialog?.isAdded!!) {
            return
        }

        try {
            // show throws IllegalStateException once the activity state is saved; the dialog is
            // then skipped instead of crashing the screen.
            mLoadingDialog?.show(supportFragmentManager, LOADING_DIALOG)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun dismissLoadingDialog() {
        // Closes the remembered instance and also any dialog found by tag, such as one restored
        // after recreation that mLoadingDialog does not reference; dismissAllowingStateLoss lets
        // this run after the state is saved.
        if (mLoadingDialog != null) {
            Timber.v(" loadingDialog mLoadingDialog is not null")
            try {
                mLoadingDialog?.dismissAllowingStateLoss()
            } catch (ignored: IllegalStateException) {
            }
        }
        if (supportFragmentManager.findFragmentByTag(LOADING_DIALOG) != null) {
            Timber.v(" loadingDialog findFragmentByTag is not null")
            val frag = supportFragmentManager.findFragmentByTag(LOADING_DIALOG)
            val df = frag as DialogFragment
            df.dismissAllowingStateLoss()
        }
    }

    override fun showLargeLoadingDialog(stringId: Int) {
        val view = findViewById<View>(R.id.topAppBar)
        // The popup is anchored to topAppBar and drawn with a transparent background.
        mPopupOverlay = PopupView.showViewAsPopupWithTransparentBackground(
            view,
            R.layout.view_large_loading_overlay,
            false,
            viewInflatedListener = { v ->
                val tv = v.findViewById<TextView>(R.id.loading_text)
                tv.text = getString(stringId)
                val imageView = v.findViewById<ImageView>(R.id.loading_circle_spinner)
                val rotate = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                rotate.duration = v.resources.getInteger(R.integer.opportunity_lead_flip_interval).toLong()
                rotate.repeatCount = Animation.INFINITE
                rotate.repeatMode = Animation.RESTART
                imageView.startAnimation(rotate)
            }
        )
    }

    override fun dismissLargeLoadingDialog() {
        // Does nothing when no large overlay has been shown.
        if (mPopupOverlay?.popupWindow != null) {
            mPopupOverlay?.popupWindow?.dismiss()
        }
    }

    override fun onConsumerLoaded(consumer: Consumer?) {
        // Clearing the flag stops a later load without a dialog from showing one.
        isShowLoadingConsumerDialog = false
        dismissLoadingDialog()
    }

    override fun onLoadingConsumer() {
        if (isShowLoadingConsumerDialog) {
            showLoadingDialog(R.string.loading_user_account)
        }
    }

    /**
     * Overrides the platform setTitle so the text goes to the support action bar.
     */
    override fun setTitle(title: CharSequence?) {
        mTitle = title
        updateActionBarTitle()
    }

    protected fun updateActionBarTitle() {
        supportActionBar?.title = mTitle
    }

    fun setHeaderVisible(visible: Boolean) {
        // Nothing happens for layouts without a header view.
        val header = findViewById<View>(R.id.header)
        header?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHeaderText(headerTextId: Int) {
        setHeaderText(getString(headerTextId))
    }

    fun hideTopToolbar() {
        setHeaderVisible(false)
        supportActionBar?.hide()
    }

    open fun setHeaderText(headerText: String) {
        // A screen whose toolbar include holds its title as tv_header (no R.id.header) shows it there.
        val header = findViewById<View>(R.id.header) as TextView? ?: findViewById<View>(R.id.tv_header) as TextView?

        header?.visibility = View.VISIBLE
        header?.text = headerText
    }

    /**
     * Styles only the R.id.header view, not the tv_header fallback used by setHeaderText, and does
     * nothing without that view.
     */
    fun setLargeHeaderText() {
        val header = findViewById<View>(R.id.header) as TextView?
        header?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        header?.typeface = ResourcesCompat.getFont(this, R.font.sharpsans_bold)
        header?.setLineSpacing(
            0f,
            ResourcesCompat.getFloat(resources, R.dimen.sharpsans_line_multiplier)
        )
        header?.setTextColor(ContextCompat.getColor(this, R.color.new_dark_text))
        header?.gravity = Gravity.LEFT
    }

    /**
     * Same steps as setLargeHeaderText, but with 16sp text, a warm gray colour, medium weight and
     * top-left alignment.
     */
    fun setSmallHeaderText() {
        val header = findViewById<View>(R.id.header) as TextView?
        header?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        header?.setTextColor(ContextCompat.getColor(this, R.color.medium_warm_gray))
        header?.typeface = ResourcesCompat.getFont(context, R.font.sharpsans_medium)
        header?.setLineSpacing(
            0f,
            ResourcesCompat.getFloat(resources, R.dimen.sharpsans_line_multiplier)
        )
        header?.gravity = Gravity.TOP or Gravity.LEFT
    }

    /**
     * Unlike setHeaderVisible, this casts without a null check, so the layout must contain
     * R.id.header.
     */
    fun hideHeaderText() {
        (findViewById<View>(R.id.header) as TextView).visibility = View.GONE
    }

    fun setHeaderSubtitleText(text: String) {
        (findViewById<View>(R.id.tv_header_subtitle) as TextView).apply {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    /**
     * Sends the event with one property, taskId, set to taskOid.
     */
    fun logTask(taskOid: String, event: String) {
        val map: MutableMap<String, String> = HashMap()
        map["taskId"] = taskOid
        EventLoggerImpl.getInstance().event(event, map)
    }

    /**
     * Returns true when the error was handled here by a dialog, a logout or the block screen, and
     * false for any other type, so the caller must then handle it. Dialogs go through
     * runOnUiThread, so this can be called from a background thread.
     */
    override fun handleNetworkError(
        throwable: Throwable,
        tryAgain: Runnable?,
        dismiss: Runnable?,
        serverErrorText: String,
        clientErrorText: String
    ): Boolean {
        var throwable = throwable
        // Logs an error page view, with the cause's message as errorType and the throwable's own
        // message as errorCopy.
        SafeLet.safeLet(throwable.cause?.message, throwable.message) { errorType, errorCopy ->
            val pageProperties = mapOf(
                "errorCopy" to errorCopy,
                "errorType" to errorType
            )
            EventLoggerImpl.getInstance().onPageView("Error Message", pageProperties)
        }

        // Conversion happens after logging, so the logged messages come from the original
        // throwable, while every branch below tests the converted type.
        if (throwable !is ObriDexStandardNetworkError) {
            throwable = NetworkCall.Util.convertToStandardNetworkException(throwable)
        }

        if (throwable is NetworkUnavailableException) {
            // Each Runnable is passed on as a reference to its run method; a null Runnable stays
            // null.
            runOnUiThread { ErrorDialogUtility.showNetworkError(context, dismiss?.let { it::run }, tryAgain?.let { it::run }) }
            return true
        } else if (throwable is HttpServerException) {
            runOnUiThread {
                ErrorDialogUtility.showServerError(
                    context,
                    serverErrorText,
                    dismiss?.let { it::run },
                    tryAgain?.let { it::run }
                )
            }
            return true
        } else if (throwable is HttpClientException) {
            runOnUiThread { ErrorDialogUtility.showClientError(context, clientErrorText, dismiss?.let { it::run }) }
            return true
        } else if (throwable is HttpUnauthorizedException) {
            // The session is ended before the dialog is shown.
            authenticationRepository?.logout(false)
            runOnUiThread { ErrorDialogUtility.showClientError(context, clientErrorText, dismiss?.let { it::run }) }
            return true
        } else if (throwable is HttpUnknownException && throwable.getHttpStatus() == 9872) {
            // Status code signalling a certificate pinning failure
            checkCertPinningFailureAndShowBlockActivity()
            return true
        } else if (throwable is HttpUnknownException && throwable.cause is SSLPeerUnverifiedException) {
            Timber.w(throwable)
            sslPinningSettingsManager.certPinningFailed = true
            checkCertPinningFailureAndShowBlockActivity()
            return true
        }
        return false
    }

    override fun showHAAlert(
        headerText: String,
        bodyText: String,
        positiveButtonLabel: String,
        negativeButtonLabel: String?,
        positiveRunnable: Runnable?,
        negativeRunnable: Runnable?,
        cancelable: Boolean
    ) {
        // Built on the activity context, so it must be shown while the activity is alive.
        val dialog = Dialog(context)
        // The cancelable argument is applied only to taps outside the dialog.
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setContentView(R.layout.ha_custom_alert_layout)
        val alertHeaderTextView = dialog.findViewById<TextView>(R.id.alert_header)
        alertHeaderTextView.text = headerText
        val bodyTextView = dialog.findViewById<TextView>(R.id.alert_body_text)
        bodyTextView.text = bodyText
        // Empty body text hides the body view.
        bodyTextView.visibleIf(bodyText.isNotEmpty())
        val positiveButton = dialog.findViewById<Button>(R.id.alert_positive)
        val negativeButton = dialog.findViewById<Button>(R.id.alert_negative)
        positiveButton.text = positiveButtonLabel
        // The positive action runs before the dialog closes, while the negative button closes the
        // dialog first and then runs its action.
        positiveButton.setOnClickListener {
            positiveRunnable?.run()
            dialog.dismiss()
        }
        // A null negative label hides the second button entirely.
        if (negativeButtonLabel != null) {
            negativeButton.text = negativeButtonLabel
            negativeButton.setOnClickListener {
                dialog.dismiss()
                if (negativeRunnable != null) {
                    negativeRunnable.run()
                }
            }
        } else {
            negativeButton.visibility = View.GONE
        }

        val window = dialog.window
        // The width is 95% of the screen, computed in integer steps: a 1080-pixel screen gives
        // 1080 / 100 = 10, then 10 * 95 = 950 pixels.
        window?.setLayout(getWidth(context) / 100 * 95, WindowManager.LayoutParams.WRAP_CONTENT)
        // The transparent window background lets the layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun showHAOverlay(
        headerText: String,
        bodyText: String,
        buttonLabel: String,
        topImage: Drawable?,
        buttonListener: View.OnClickListener?
    ) {
        // Single-button form, with no secondary label or listener and no spinner on click.
        showHAOverlay(
            headerText, bodyText, buttonLabel, null, topImage, buttonListener, null,
            false
        )
    }

    override fun showHAOverlay(
        headerText: String,
        bodyText: String,
        buttonLabel: String,
        secondaryButtonLabel: String?,
        topImage: Drawable?,
        buttonListener: View.OnClickListener?,
        secondaryButtonListener: View.OnClickListener?,
        showPrimaryButtonSpinnerWhenClicked: Boolean
    ) {
        // The overlay lives in the activity's own layout rather than in a separate window, so its
        // views are looked up on each call.
        val root = findViewById<ConstraintLayout>(R.id.material_alert_dialog_root)
        val header = findViewById<TextView>(R.id.material_alert_dialog_header_tv)
        val body = findViewById<TextView>(R.id.material_alert_dialog_content_tv)
        val primaryButton = findViewById<TextView>(R.id.material_alert_dialog_button)
        val secondaryButton = findViewById<TextView>(R.id.material_alert_dialog_secondary_button)
        val primaryButtonSpinner =
            findViewById<LottieAnimationView>(R.id.material_alert_dialog_button_spinner_animation)

        root.visibility = View.VISIBLE
        // A clickable root takes the taps, so the screen below cannot be used while the overlay
        // shows.
        root.isClickable = true

        // The top image is set only when one is given; a null leaves the image view as it was.
        if (topImage != null) {
            val topImageView = findViewById<ImageView>(R.id.material_alert_dialog_top_iv)
            topImageView.setImageDrawable(topImage)
            topImageView.visibility = View.VISIBLE
        }

        header.text = headerText
        if (bodyText.isEmpty()) {
            body.visibility = View.GONE
        } else {
            body.text = bodyText
        }
        primaryButton.text = buttonLabel
        // On click, the spinner appears when requested and the secondary button is disabled so
        // that a second action cannot start; without a listener, the click just closes the
        // overlay. dismissHAOverlay enables the button again.
        primaryButton.setOnClickListener { v: View? ->
            primaryButtonSpinner.visibleIf(showPrimaryButtonSpinnerWhenClicked)
            secondaryButton.isEnabled = false
            if (buttonListener != null) {
                buttonListener.onClick(v)
            } else {
                dismissHAOverlay()
            }
        }
        if (secondaryButtonLabel != null) {
            secondaryButton.text = secondaryButtonLabel
            secondaryButton.visibility = View.VISIBLE
        } else {
            secondaryButton.visibility = View.GONE
        }
        // Without a listener, the secondary button just closes the overlay.
        if (secondaryButtonListener != null) {
            secondaryButton.setOnClickListener(secondaryButtonListener)
        } else {
            secondaryButton.setOnClickListener { v: View? -> dismissHAOverlay() }
        }

        // The layout is cloned before the card is centred, so dismissHAOverlay can restore it.
        overlayStartingConstraintSet = ConstraintSet()
        overlayStartingConstraintSet!!.clone(root)

        val endConstraintSet = ConstraintSet()
        endConstraintSet.clone(root)
        endConstraintSet.centerVertically(R.id.material_alert_dialog_card, ConstraintSet.PARENT_ID)

        // Delayed 100 ms so that the now-visible root is laid out before the transition animates
        // the card to the vertical centre.
        Handler().postDelayed({
            TransitionManager.beginDelayedTransition(root)
            endConstraintSet.applyTo(root)
        }, 100)
    }

    /**
     * Undoes the click state from showHAOverlay and hides the root. Reapplying the starting set
     * returns the card to its place before the animation, so the next show animates again; before
     * any show the set is null and nothing is applied.
     */
    override fun dismissHAOverlay() {
        val primaryButtonSpinner =
            findViewById<LottieAnimationView>(R.id.material_alert_dialog_button_spinner_animation)
        primaryButtonSpinner.gone()
        val secondaryButton = findViewById<TextView>(R.id.material_alert_dialog_secondary_button)
        secondaryButton.isEnabled = true
        val root = findViewById<ConstraintLayout>(R.id.material_alert_dialog_root)
        if (root != null) {
            root.visibility = View.GONE
            root.isClickable = false
        }
        overlayStartingConstraintSet?.applyTo(root)
    }

    /**
     * Reads and writes go straight to the bar, so they need onCreate to have run. The JvmName
     * annotations give the accessors JVM names that do not clash with the explicit
     * getSelectedBottomNavState and setSelectedBottomNavState functions.
     */
    var selectedBottomNavState: BottomNavigationView2020.State
        @JvmName("selectedBottomNavStateValue") get() = bottomNav.getSelectedState()
        @JvmName("selectedBottomNavStateUpdate") set(state) {
            bottomNav.setSelectedState(state)
        }

    /** Subclasses also read and set the state as calls. */
    fun getSelectedBottomNavState(): BottomNavigationView2020.State = selectedBottomNavState

    fun setSelectedBottomNavState(state: BottomNavigationView2020.State) {
        selectedBottomNavState = state
    }

    /**
     * Open so that a screen can change what its bottom-bar button does; by default the bar
     * navigates.
     */
    open fun onHomeButtonClicked() {
        bottomNav.navigateToHomeActivity()
    }

    open fun onProjectsButtonClicked() {
        bottomNav.navigateToMyProjectsActivity()
    }

    open fun onCostGuideButtonClicked() {
        bottomNav.navigateToCostGuideActivity()
    }

    open fun onMoreButtonClicked() {
        bottomNav.navigateToMoreActivity()
    }

    /**
     * Subclasses override this to return false and opt out of theming; canTheme is final and only
     * reports this value.
     */
    @Suppress("ExtractKtFunctionsToUtils")
    protected open val testThemeOnThisActivity: Boolean
        get() = true

    final override fun canTheme(): Boolean {
        return testThemeOnThisActivity
    }

    /**
     * Resolves the themeName attribute from the current theme, following references; returns an
     * empty string when the attribute has no string value.
     */
    final override fun getCurrentThemeName(): String {
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.themeName, typedValue, true)
        return typedValue.string?.toString() ?: ""
    }

    companion object {
        /**
         * Key under which onCreate stores the creation count in the intent.
         */
        private const val CREATED_COUNT_EXTRA = "CREATED_COUNT_EXTRA"
        private const val LOADING_DIALOG = "LOADING_DIALOG"

        /** Builds the bottom bar's BottomNavViewModel (see BottomNavViewModelInitializer). */
        val bottomNavViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer(BottomNavViewModelInitializer())
        }
        /**
         * Full width of the default display in pixels, used to size the alert dialog.
         */
        private fun getWidth(context: Context): Int {
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }
    }
}
