/*
 * Shows a project's matched pros by hosting a header fragment and a quotes fragment, and turns
 * events from two view models into screen actions. onCreate binds the root view, adds both
 * fragments, then collects the event flows of ProjectMatchedProsViewModel and
 * BookNowProjectDetailsViewModel only while the activity is at least STARTED. Each event type maps
 * to one handler, and event types with no branch are ignored. Callers build the launch intent with
 * newIntent, which stores the request id under SR_ID_KEY.
 */
package com.norrino.consumer.projectsredesignpros.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ActivityProjectMatchedProsBinding
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel
import com.norrino.consumer.proprofile.SourceView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectMatchedProsActivity : Hilt_ProjectMatchedProsActivity() {
    /**
     * Both view models are scoped to this activity, so they survive configuration changes along
     * with it.
     */
    private val viewModel: ProjectMatchedProsViewModel by viewModels()
    private val detailsViewModel: BookNowProjectDetailsViewModel by viewModels()
    private lateinit var binding: ActivityProjectMatchedProsBinding

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_project_matched_pros
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds to a view that is already in the hierarchy, so this must run after super.onCreate,
        // which is expected to have set the content layout.
        binding = ActivityProjectMatchedProsBinding.bind(findViewById(R.id.matched_pros_root))

        supportFragmentManager.beginTransaction()
            .replace(R.id.header_fragment_container, ProjectsMatchProsHeaderFragment())
            .replace(R.id.quotes_fragment_container, ProjectsMatchedProsQuotesFragment())
            .commit()

        // repeatOnLifecycle cancels both collections when the activity drops below STARTED and
        // restarts them on the next start, so no event is handled while it is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each observer starts its own coroutine with launchIn. Calling collect directly
                // here would suspend on the first flow, and the second flow would never be
                // observed.
                observeEvents(this)
                observeProEvents(this)
            }
        }
    }

    /**
     * Handles screen-level events from the matched pros view model: navigating up, marking the
     * project done, and opening the help center.
     */
    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events.onEach {
            when (it) {
                MatchProsEvent.NavigateUp -> {
                    closeActivityOnBackPress()
                }

                is MatchProsEvent.MarkAsDone -> {
                    markAsDone(it.project)
                }

                MatchProsEvent.HelpCenterCTA -> {
                    launchHelpCenter(false)
                }

                else -> {
                }
            }
        }.launchIn(scope)
    }

    /**
     * Handles pro-specific events from the details view model, such as opening a profile,
     * contacting, calling, paying, messaging and reviewing a pro.
     */
    private fun observeProEvents(scope: CoroutineScope) {
        detailsViewModel.events.onEach {
            when (it) {
                is ProjectDetailsEvent.NavigateToProProfile -> {
                    showSpProfile(
                        it.sp.id,
                        it.sr,
                        it.sp,
                        it.sp.proSourceType,
                        SourceView.CM_PROJECT_PROFILE
                    )
                }

                is ProjectDetailsEvent.ShowContactPro -> {
                    contactPro(it)
                }

                is ProjectDetailsEvent.NavigateToPaymentRequestedByPro -> {
                    navigateToPaymentPro(it)
                }

                is ProjectDetailsEvent.NavigateToWriteReviewForAdBurn -> {
                    navigateWriteReviewForAdBurn(it)
                }

                is ProjectDetailsEvent.NavigateToWriteReviewDidYouHireThisPro -> {
                    navigateWriteReviewDidYouHirePro(it)
                }

                is ProjectDetailsEvent.NavigateToCallPro -> {
                    onCallButtonPressed(it.phoneNumber)
                }

                is ProjectDetailsEvent.NavigateToProMessageThread -> {
                    navigateToMessageThread(it)
                }

                is ProjectDetailsEvent.NavigateToConsumerInitiatedPayAPro -> {
                    navigateToConsumerInitiatedPayAPro(it)
                }

                is ProjectDetailsEvent.NavigateToWriteReviewWhichProDidYouHire -> {
                    // The result is set before navigating away so that the caller receives
                    // BACK_RESULT_CODE when this activity finishes.
                    setResult(BookNowProjectDetailsActivity.BACK_RESULT_CODE)
                    navigateToWriteReviewWhichProdYouHire(it)
                }

                is ProjectDetailsEvent.DismissConfirmMarkAsDone -> {
                    dismissHAOverlay()
                }

                else -> {}
            }
        }.launchIn(scope)
    }

    companion object {
        const val SR_ID_KEY = "SR_ID_KEY"

        @JvmStatic
        fun newIntent(srOid: Long, context: Context): Intent {
            val intent = Intent(context, ProjectMatchedProsActivity::class.java)
            // The id is stored as a Long extra, so a reader must use getLongExtra with SR_ID_KEY.
            intent.putExtra(SR_ID_KEY, srOid)
            return intent
        }
    }
}
