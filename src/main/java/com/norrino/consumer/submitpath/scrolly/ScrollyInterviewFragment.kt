/*
 * Hosts the scrolly interview as a fragment that forwards lifecycle events and back presses to an
 * injected presenter and carries out its commands. The presenter receives this fragment as its
 * view in onViewCreated. It then receives the host activity's parent view and shared view model in
 * onActivityCreated, and it is notified on resume and when the view is destroyed. Each question
 * replaces a child SingleSelectionAnswerListFragment, sliding in a direction set by nextQuestion.
 * Navigation goes through the NavController, except for pre-submit results, which start a new
 * activity.
 */
package com.norrino.consumer.submitpath.scrolly

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.R
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.submitpath.fragments.interview.SingleSelectionAnswerListFragment
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeResultsActivity
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryFragmentDirections

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ScrollyInterviewFragment : Hilt_ScrollyInterviewFragment(),
    ScrollyInterviewContract.View {

    /**
     * These args supply categoryTree, which is read again on each back press rather than stored.
     */
    private val safeArgs: ScrollyInterviewFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: ScrollyInterviewContract.Presenter

    /**
     * This holds the last fragment committed by showQuestion and stays null until the first
     * question, so that first question shows without animation.
     */
    private var currentQuestionFragment: QuestionFragment? = null

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is built once here and registered in onResume, and it stays enabled, so
        // while registered it takes back presses and hands them to the presenter.
        backPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed(safeArgs.categoryTree)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_interview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this, safeArgs.categoryTree)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the presenter already has this view. If the activity
        // is not a NewProjectParentView, onParentViewCreated is never called.
        val parentView = activity as? NewProjectParentView
        parentView?.let {
            // The view model comes from the store the activity provides, so it is shared with
            // anything else that reads that store.
            val viewModel = ViewModelProvider(it.provideViewModelStore(), NewProjectNavigationActivityViewModelFactory())
                .get(NewProjectNavigationActivityViewModel::class.java)
            presenter.onParentViewCreated(it, viewModel)
        }
    }

    override fun onResume() {
        presenter.onViewResumed()
        // Removing first keeps repeated resumes from registering the callback twice. Passing this
        // as the owner also unregisters the callback when the fragment is destroyed.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // presenter is lateinit, so this check avoids an UninitializedPropertyAccessException if
        // injection never ran.
        if (::presenter.isInitialized) {
            presenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    @Synchronized
    override fun showQuestion(nextQuestion: Boolean, questionElementAdapter: QuestionElementAdapter) {
        val currentQuestionFragment = currentQuestionFragment
        // If the shown question is already being removed, this request is dropped and no new
        // fragment is committed.
        if (currentQuestionFragment?.isRemoving == true) {
            return
        }
        val questionFragment = SingleSelectionAnswerListFragment.newInstance(questionElementAdapter)
        if (questionFragment.isRemoving) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        // Only a replacement is animated. With nextQuestion true the new question slides in from
        // the right; with false it slides in from the left.
        if (this.currentQuestionFragment != null) {
            if (nextQuestion) {
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
        transaction.replace(
            R.id.question_container,
            questionFragment,
            getQuestionFragmentTag(questionElementAdapter)
        )
        // Unlike commit, this does not throw after the state is saved, but the change may then be
        // lost on restore. currentQuestionFragment is set at once, even though the commit runs
        // later.
        transaction.commitAllowingStateLoss()
        this.currentQuestionFragment = questionFragment
    }

    private fun getQuestionFragmentTag(nextQuestionAdapter: QuestionElementAdapter): String {
        // A questionID of 42 gives the tag QUESTION42.
        return "QUESTION" + nextQuestionAdapter.question.questionID
    }

    override fun navigateToSubmitError() {
        findNavController().navigate(
            ScrollyInterviewFragmentDirections.showErrorAction()
        )
    }

    override fun navigateToTaskInterview() {
        val nav = findNavController()
        nav.navigate(
            ScrollyInterviewFragmentDirections.showTaskInterviewActionFromScrolly()
        )
    }

    override fun navigateDirectToAddress() {
        val nav = findNavController()
        nav.navigate(
            ScrollyInterviewFragmentDirections.showAddressView()
        )
    }

    override fun navigateToPreSubmitBronze() {
        KeyboardExentionFunctions.hideKeyboard(this)
        // Nothing starts while the fragment is detached. CLEAR_TOP removes any activities above an
        // existing instance of the target in the task.
        activity?.let { activity ->
            startActivity(
                PreSubmitBronzeResultsActivity.createIntent(
                    activity
                ).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                ))
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(R.string.loading)
        } else {
            dismissLoadingDialog()
        }
    }

    override fun navigateToAddressFragment() {
        KeyboardExentionFunctions.hideKeyboard(this)
        val nav = findNavController()
        nav.navigate(ZipEntryFragmentDirections.navigateToAddress())
    }

    override fun goToPreviousScreen() {
        val navController = findNavController()
        // A NavHostController is popped through the imported instrumentation helper, and any other
        // controller is popped directly.
        if (navController !is NavHostController) {
            navController.popBackStack()
        } else {
            NavigationController.popBackStack(navController)
        }
    }
}
