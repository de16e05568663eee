/*
 * A FrameLayout tab for favorite pros that shows either a signed-in section (pull-to-refresh
 * expandable list or empty state) or a signed-out section, and serves as the FavoriteProsView its
 * presenter drives. The layout is inflated and bound in init, but the delegate and presenter are
 * lateinit and only set in initialize, so initialize must run before any click or presenter
 * callback. Loading dialogs are passed on to the delegate. Login and messaging start activities
 * for result through the hosting Activity. Load errors show dialogs whose callbacks either reveal
 * the empty state or retry the load.
 */
package com.norrino.consumer.favoritepros.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.databinding.ViewFavoriteProsBinding
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.favoritepros.model.PwcInfo
import com.norrino.consumer.favoritepros.view.factory.FavoriteProsViewPresenterFactory
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class FavoriteProsTabCustomView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), FavoriteProsView {

    private lateinit var favoriteProTabCustomViewDelegate: FavoriteProTabCustomViewDelegate
    private lateinit var presenter: FavoriteProsViewPresenter
    private var reviews:List<MyReviewsResponse>? = null
    // Category names whose groups populateExpandableList re-expands when the list is rebuilt;
    // while it is empty, the default expansion rule applies instead.
    private var favoriteProsPersistence = HashMap<String, String>()

    // PREFS_KEY names the SharedPreferences file and PRO_KEY the single entry in it that
    // saveProToSharedPrefs overwrites.
    private val PREFS_KEY = "PRO_CAN_CALL"
    private val PRO_KEY = "PRO_KEY"

    // Read from the authentication repository on every access, so updateIsSignedIn always reflects
    // the current login state rather than a cached value.
    private val isLoggedIn: Boolean
        get() = ManagerFactory.getInstance().authenticationRepository.isLoggedIn

    private var _binding: ViewFavoriteProsBinding

    private fun inflateView(): View {
        return inflate(context, R.layout.view_favorite_pros, this)
    }

    // -------------------------------------------------------------------------
    // Public methods
    // -------------------------------------------------------------------------

    val parentView: View

    // inflate attaches the layout to this view and returns the root, so parentView is this
    // FrameLayout and the binding is made over it.
    init {
        parentView = inflateView()
        _binding = ViewFavoriteProsBinding.bind(parentView)
    }

    fun initialize(favoriteProTabCustomViewDelegate: FavoriteProTabCustomViewDelegate) {
        this.favoriteProTabCustomViewDelegate = favoriteProTabCustomViewDelegate
        this.presenter = FavoriteProsViewPresenterFactory.Holder.getInstance().createFavoriteProsViewPresenter(this, context)

        _binding.signedInSection.swipeContainer.apply {
            setColorSchemeResources(
                R.color.primary_1,
                R.color.haGrey,
                R.color.haLightBlue,
                R.color.primary_dark
            )
            // The swipe indicator is cleared as soon as the forced reload is requested, not when
            // it finishes.
            setOnRefreshListener {
                presenter.setUpFavoritePros(true)
                isRefreshing = false
            }
        }

        _binding.signedInSection.favoriteProsEmpty.startAProjectButton.setOnClickListener {
            presenter.onStartNewProjectClicked()
        }

        _binding.notSignedInSection.apply {
            // The presenter is told about the click, and then the login screen is started directly
            // from here.
            buttonLogInOrSignUp.setOnClickListener {
                presenter.onLoginOrSignUpClicked()
                startSigninActivity()
            }

            buttonNotSignedInStartNewProject.setOnClickListener {
                presenter.onStartNewProjectClicked()
            }
        }

        // The presenter is notified that the view exists before the first data load is requested.
        presenter.onViewCreated()
        presenter.refreshData()

    }

    override fun startSigninActivity() {
        // The result goes to the hosting Activity under request code 100, not to this view; the
        // context must be an Activity, or the cast in activity throws.
        activity.startActivityForResult(
            LoginNavigationActivity.createIntent(context, source = LoginSource.myPros),
            LOGIN_ACTIVITY_REQUEST_CODE)
    }

    override fun startNewProjectActivity() {
        NavigationHelper.launchDefaultAction(activity)
    }


    private val activity: Activity
        get() = context as Activity

    // -------------------------------------------------------------------------
    // FavoriteProsView implementation
    // -------------------------------------------------------------------------

    override fun showLoadingDialog(@StringRes stringId: Int) {
        favoriteProTabCustomViewDelegate.showLoadingDialog(stringId)
    }

    override fun dismissLoadingDialog() {
        favoriteProTabCustomViewDelegate.dismissLoadingDialog()
    }

    // The list container is hidden and the empty state shown, then any loading dialog is
    // dismissed.
    override fun showNoPros() {
        _binding.signedInSection.swipeContainer.visibility = GONE
        _binding.signedInSection.favoriteProsEmpty.root.visibility = VISIBLE

        this.dismissLoadingDialog()
    }

    override fun hideLoadingSpinner() {
        // May be called off the main thread; the visibility change is posted to the UI thread.
        activity.runOnUiThread { findViewById<View>(R.id.loading_spinner).visibility = GONE }
    }

    override fun showExpandableList() {
        _binding.signedInSection.proListExpand.visibility = VISIBLE
    }

    // The comparator compares review2 to review1, so the stored list runs newest first.
    override fun setReviews(reviews: List<MyReviewsResponse>) {
        this.reviews = reviews.sortedWith(kotlin.Comparator { review1, review2 ->
            review2.date.compareTo(review1.date)
        })
    }

    // A new adapter is set on each call, so expansion state is rebuilt here each time.
    override fun populateExpandableList(headers: List<PwcInfo>, categoryToProsMap: HashMap<String, MutableList<FavoritePro>>) {
        val adapter = FavoriteProsExpandableListAdapter(context, headers, categoryToProsMap, presenter)

        _binding.signedInSection.proListExpand.setAdapter(adapter)
        // Saved categories win: only groups whose name is a key are expanded. Otherwise every
        // group opens when there are fewer than 4 favorites or a single category. For example, 3
        // pros in 2 categories opens both, while 6 pros in 2 categories leaves both closed. A null
        // favorites list fails the size check, so then only the header count decides.
        if (favoriteProsPersistence.size > 0) {
            for (i in 0 until _binding.signedInSection.proListExpand.expandableListAdapter.groupCount) {
                val category = _binding.signedInSection.proListExpand.expandableListAdapter.getGroup(i).toString()
                if (favoriteProsPersistence.containsKey(category)) {
                    _binding.signedInSection.proListExpand.expandGroup(i)
                }
            }
        } else {
            if (presenter.getFavoritePros()?.let { it.size < 4 } == true
                    || headers.size == 1) {
                for (i in 0 until adapter.groupCount) {
                    _binding.signedInSection.proListExpand.expandGroup(i)
                }
            }
        }
    }

    override fun returnedFromMesageView() {
        presenter.refreshData()
    }

    // Section visibility and the entity id are updated before reloading, so the reload uses the
    // newly signed-in entity.
    override fun returnedFromLoginView() {
        updateIsSignedIn()
        presenter.refreshData()
    }

    override fun takeUserToCallScreen(phoneNumber: String) {
        ContactUtility.call(phoneNumber, context)
    }

    // Not cancelable, so the user must choose; both choices are reported to the presenter with the
    // pro.
    override fun showPhoneCallHUD(pro: ServiceProviderResultInterface) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle(activity.getString(R.string.phone_call_alert_title))
            .setMessage(activity.getString(R.string.phone_call_alert_body))
            .setPositiveButton(R.string.call) { _, _ -> presenter.onPhoneAlertCallProClicked(pro) }
            .setNegativeButton(R.string.dismiss) { _, _ -> presenter.onPhoneAlertDismissClicked(pro) }
            .setCancelable(false)

        builder.create().show()
    }

    // apply writes asynchronously and replaces any previously saved pro id.
    override fun saveProToSharedPrefs(proId: Long) {
        activity.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
            ?.edit()
            ?.putLong(PRO_KEY, proId)
            ?.apply()
    }

    override fun updateIsSignedIn() {
        // Exactly one of the two sections is visible at a time.
        _binding.signedInSection.containerSignedIn.visibility = if (isLoggedIn) VISIBLE else GONE
        _binding.notSignedInSection.containerNotSignedIn.visibility = if (isLoggedIn) GONE else VISIBLE

        if (isLoggedIn) {
            // The entity id is passed only when logged in and a cached auth entity exists;
            // otherwise the presenter keeps whatever id it had.
            ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity?.let { cachedAuthEntity ->
                presenter.setEntityId(cachedAuthEntity.entityId)
            }
        }
    }

    override fun showSwipeRefresh() {
        activity.runOnUiThread {
            _binding.signedInSection.swipeContainer.visibility = VISIBLE
            _binding.signedInSection.favoriteProsEmpty.root.visibility = GONE
        }
    }

    // The empty state appears only if no adapter was ever set, so a list loaded earlier stays
    // visible after a failed reload.
    private val showEmptyIfEmptyRunnable: () -> Unit = {
        if (_binding.signedInSection.proListExpand.expandableListAdapter == null) {
            showNoPros()
        }
    }

    // The retry is not forced, unlike pull-to-refresh.
    private val loadFavoriteProsRunnable: () -> Unit = {
        presenter.setUpFavoritePros(false)
    }

    // Dialog and spinner are cleared first, then the error dialog gets both the empty-state
    // callback and the retry callback.
    override fun showNetworkErrorForLoad() {
        dismissLoadingDialog()
        hideLoadingSpinner()
        ErrorDialogUtility.showNetworkError(context, showEmptyIfEmptyRunnable, loadFavoriteProsRunnable)
    }

    override fun showClientError() {
        dismissLoadingDialog()
        hideLoadingSpinner()
        // No retry callback is passed here; only the empty-state fallback is.
        ErrorDialogUtility.showClientError(
            context,
            resources.getString(R.string.favorite_pro_error_title),
            showEmptyIfEmptyRunnable
        )
    }

    override fun showServerErrorForLoad() {
        dismissLoadingDialog()
        hideLoadingSpinner()
        ErrorDialogUtility.showServerError(
            context,
            resources.getString(R.string.favorite_pro_error_title),
            showEmptyIfEmptyRunnable,
            loadFavoriteProsRunnable
        )
    }

    override fun goToMessages(pro: ServiceProviderResultInterface) {
        activity.startActivityForResult(
            ConsumerMessageThreadActivity.createIntent(context, pro),
            MESSAGE_ACTIVITY_REQUEST_CODE)
    }

    // These distinct codes let the hosting Activity tell a return from login apart from a return
    // from messaging.
    companion object {
        const val LOGIN_ACTIVITY_REQUEST_CODE = 100
        const val MESSAGE_ACTIVITY_REQUEST_CODE = 101
    }
}
