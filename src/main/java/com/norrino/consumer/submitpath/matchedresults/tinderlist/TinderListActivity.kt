/*
 * Shows the pros matched to a request and lets the user open a pro's profile or request quotes
 * from all of them at once. The activity only renders what TinderListViewModel publishes:
 * viewProps drives the loading dialogs, the list, the bottom button and the toolbar address, while
 * one-shot events trigger navigation or error dialogs. Pros are reloaded on every resume and on
 * pull-to-refresh. Leaving by the close action or back always logs the exit and goes to My
 * Projects instead of the previous screen.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityTinderListBinding
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.library.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TinderListActivity : Hilt_TinderListActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TinderListActivity::class.java)
        }
    }

    lateinit var binding: ActivityTinderListBinding
    lateinit var viewModel: TinderListViewModel
    lateinit var adapter: TinderListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds to the root view already in the content layout instead of inflating a new one, so
        // this must follow super.onCreate.
        binding = ActivityTinderListBinding.bind(findViewById(R.id.tinder_list_root_view))
        viewModel = ViewModelProvider(this).get(TinderListViewModel::class.java)
        // The view model doubles as the adapter's ProCardEventHandler, so taps on a card go
        // straight to it.
        adapter = TinderListAdapter(viewModel)

        binding.tinderListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tinderListRecyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadPros()
        }
        binding.requestQuotesFromAllButton.setOnClickListener {
            // The spinner starts at once for feedback; the session id is stored so the app rating
            // utility knows a quote was requested in this session.
            binding.requestQuotesFromAllButton.startSpinner()
            RateThisAppUtility.setUserRequestedAQuoteSessionId(context, SessionManager.getInstance().sessionId)
            viewModel.requestQuotesFromAll()
        }
        binding.closeAction.setOnClickListener { onBackPressed() }

        // The expanding-search branch runs after the loading branch, so its visibility wins: with
        // showLoading false and showExpandingSearch true, the results group is made visible and
        // then hidden again.
        viewModel.viewProps.observe(this, { props ->
            if (props.showLoading) {
                showLoadingDialog(R.string.loading)
            } else {
                dismissLoadingDialog()
                binding.swipeRefreshLayout.isRefreshing = false
                binding.resultsGroup.visibility = View.VISIBLE
            }
            if (props.showExpandingSearch) {
                binding.resultsGroup.visibility = View.GONE
                showLargeLoadingDialog(R.string.expanding_our_search)
            } else {
                binding.resultsGroup.visibility = View.VISIBLE
                dismissLargeLoadingDialog()
            }
            // The adapter gets the current pros on every emission, even while a loading dialog is
            // up.
            adapter.setPros(props.pros)
            binding.bottomButtonGroup.visibleIf(props.showRequestQuotesFromAll)
            binding.toolbarAddressTextView.text = props.addressText
        })
        // Each event wrapper is consumed before dispatch; results matching none of the three cases
        // do nothing.
        viewModel.events.observe(this, { tinderListEvent ->
            when (val event = tinderListEvent.consume()) {
                is TinderListEvent.ToProProfile -> showSpProfile(event.spId, event.serviceRequest, event.pro)
                is TinderListEvent.Error -> showError(event.e, getString(event.errorTextResId), event.retry ?: {}, event.dismissAction ?: {})
                is TinderListEvent.ToMyProjects -> goToMyProjects()
                else -> Unit
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate as well, so this covers the first load and also refreshes the list
        // when returning from a profile.
        viewModel.loadPros()
    }

    private fun showSpProfile(spId: Long, serviceRequest: ServiceRequest?, pro: ServiceProviderResultInterface?) {
        startActivity(FullProProfileActivity.newIntent(
                this, spId, pro, serviceRequest,
                bottomNavState = selectedBottomNavState,
                proSourceType = ProType.HA
        ))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun goToMyProjects() {
        // Finishing removes this screen from the stack, and the reversed slide animation makes the
        // move read as going back.
        NavigationHelper.launchMyProjectsAction(this, true)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun showError(t: Throwable, errorText: String, tryAgainCallback: () -> Unit, okayCallback: () -> Unit) {
        // Only when the base network handler declines the error (returns false) is a server error
        // dialog shown, with the same text and callbacks.
        if (!handleNetworkError(t, tryAgainCallback, okayCallback, errorText, errorText)) {
            ErrorDialogUtility.showServerError(this, errorText, okayCallback, tryAgainCallback)
        }
    }

    /**
     * Does not call super, so the default back navigation is replaced by the exit log and the move
     * to My Projects.
     */
    override fun onBackPressed() {
        viewModel.logExit()
        goToMyProjects()
    }

    @LayoutRes
    override fun getContentViewLayoutId(): Int = R.layout.activity_tinder_list
}
