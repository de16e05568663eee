/*
 * Reads a BookAgainTask and a repeat-booking flag from the launch intent, hands them to a
 * presenter built by an injected factory, and then serves only as that presenter's view. The
 * presenter drives the screen through the contract by toggling a spinner, showing network errors,
 * or starting the project-creation or fixed-price screens with a slide transition. Both
 * address-screen launches use request code 100, and a cancelled result from either one finishes
 * this screen. Callers should start it through createIntent or openActivity so that both extras
 * are set.
 */
package com.norrino.consumer.submitpath.home2020.bookagain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityBookAgainInterstitialBinding
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BookAgainInterstitialActivity
    : Hilt_BookAgainInterstitialActivity(
        BottomNavigationView2020.State.HIDE_NAVBAR
), BookAgainInterstitialContract.View {

    @Inject
    lateinit var factory: BookAgainInterstitialPresenterFactory

    // Assigned in onCreate before onViewCreated, so any presenter callback comes after it exists.
    private lateinit var presenter: BookAgainInterstitialContract.Presenter

    // Bound on first access rather than at construction, because findViewById needs the inflated
    // layout; NONE skips locking, so access must stay on one thread.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBookAgainInterstitialBinding.bind(findViewById(R.id.root_layout))
    }

    override fun getContentViewLayoutId() = R.layout.activity_book_again_interstitial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing task is a hard precondition: the screen crashes instead of running without
        // one.
        val bookAgainTask = intent.getParcelableExtra<BookAgainTask>(BOOK_AGAIN_TASK)
                ?: throw NullPointerException("BookAgainTask required but not provided.")

        // Defaults to false when absent, so an intent built without the flag gives the non-repeat
        // flow.
        val isRepeatBooking = intent.getBooleanExtra(REPEAT_BOOKING_TASK, false)

        presenter = factory.createPresenter(
            view = this,
            bookAgainTask = bookAgainTask,
            isRepeatBooking = isRepeatBooking
        )
        // Runs only after the presenter holds this view, so its first calls can safely update the
        // UI.
        presenter.onViewCreated()
    }

    override fun showLoading(show: Boolean) {
        binding.bookAgainInterstitialLoadingSpinner.visibility =
            if (show) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun navigateBackwards() {
        finish()
    }

    override fun navigateToAddressScreenForFpp(
        project: NewProject,
        previousSRInterview: GetQuestionAnswerResultsResponse?
    ) {
        // Started for a result so that cancelling the address flow also closes this interstitial.
        startActivityForResult(
                NewProjectNavigationActivity.createIntent(
                context = context,
                newProject = project,
                isBookAgain = true,
                bookAgainFpp = true,
                previousSRInterview = previousSRInterview
        ), START_BOOK_AGAIN_REQUEST_CODE)
        // Follows the launch so that the slide animation applies to it.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // Started without a result, so leaving that flow does not finish this screen.
    override fun navigateToBeginningOfSRPath() {
        startActivity(NewProjectNavigationActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // The same launch as the FPP variant except that bookAgainFpp is false.
    override fun navigateToAddressScreenForMarketplace(
        project: NewProject,
        previousSRInterview: GetQuestionAnswerResultsResponse?
    ) {
        startActivityForResult(
                NewProjectNavigationActivity.createIntent(
                context = context,
                newProject = project,
                isBookAgain = true,
                bookAgainFpp = false,
                previousSRInterview = previousSRInterview
        ), START_BOOK_AGAIN_REQUEST_CODE)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // Uses a plain start with no request code, so onActivityResult never sees its outcome.
    override fun navigateToRepeatBooking(project: NewProject) {
        startActivity(
            FixedPricePathNavigationActivity.createIntent(
                this,
                project,
                repeatBooking = true
            )
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for request code 100 finishes this screen; other request codes
        // and result codes leave it open.
        when(requestCode){
            START_BOOK_AGAIN_REQUEST_CODE -> {
                if(resultCode == Activity.RESULT_CANCELED) {
                    //Simply finish and let user navigate back to the previous activity
                    if(data != null && data.getBooleanExtra(NAVIGATE_TO_HOME_SCREEN, false)){
                        navigateBackwards()
                    }
                    else{
                        navigateBackwards()
                    }
                }
            }
        }
    }

    // Resolves both resource ids to text and returns the inherited handler's result unchanged.
    override fun showNetworkError(
        throwable: Throwable,
        tryAgain: (() -> Unit)?,
        dismiss: (() -> Unit)?,
        @StringRes serverErrorTextResId: Int,
        @StringRes clientErrorTextResId: Int
    ): Boolean {
        return handleNetworkError(
            throwable = throwable,
            tryAgain = tryAgain,
            dismiss = dismiss,
            serverErrorText = getString(serverErrorTextResId),
            clientErrorText = getString(clientErrorTextResId)
        )
    }

    companion object {
        /**
         * Private keys, so only createIntent writes these extras and only onCreate reads them.
         */
        private const val BOOK_AGAIN_TASK = "BOOK_AGAIN_TASK"
        private const val REPEAT_BOOKING_TASK = "REPEAT_BOOKING_TASK"

        /**
         * Shared by both address-screen launches so that onActivityResult can recognise their
         * results.
         */
        const val START_BOOK_AGAIN_REQUEST_CODE = 100

        /**
         * A result-data key checked when an address-screen launch returns cancelled.
         */
        const val NAVIGATE_TO_HOME_SCREEN = "NAVIGATE_TO_HOME_SCREEN"

        fun createIntent(
            context: Context,
            task: BookAgainTask,
            isRepeatBooking: Boolean = false
        ): Intent {
            // The cast picks the Parcelable putExtra overload, which matches getParcelableExtra in
            // onCreate.
            return Intent(context, BookAgainInterstitialActivity::class.java)
                .putExtra(BOOK_AGAIN_TASK, task as Parcelable)
                .putExtra(REPEAT_BOOKING_TASK, isRepeatBooking)
        }

        /**
         * Starts the screen with the same slide transition used for its own navigation.
         */
        fun openActivity(
            activity: Activity,
            task: BookAgainTask,
            isRepeatBooking: Boolean = false
        ) {
            activity.startActivity(createIntent(activity, task, isRepeatBooking))
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
