/*
 * Runs a step-by-step project interview inside the new-project activity. The fragment-scoped view
 * model decides what happens and sends one-shot events, which the observer in onViewCreated turns
 * into UI actions. Each question is a child fragment swapped into question_container and tagged by
 * its question ID, so a fragment already held under that tag is reused. Back presses and Continue
 * taps go to the view model, and the activity-scoped model records that the user went back, which
 * later initialization reads.
 */
package com.norrino.consumer.submitpath.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentInterviewBinding
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.submitpath.fragments.interview.InterviewQuestionAdapterFragmentFactory
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivityContract
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.utility.ErrorDialogUtility
import dagger.hilt.android.AndroidEntryPoint

/**
 * A [Fragment] subclass in charge of asking a user
 * the questions related to the project they want to submit.
 */
@AndroidEntryPoint
class InterviewFragment : Hilt_InterviewFragment() {

    val viewModel: InterviewViewModel by viewModels()
    /**
     * Scoped to the host activity, so its values such as hasGoneBackInPath and handyTaskCoverage
     * outlive this fragment and are shared with other fragments of that activity.
     */
    val newProjectNavigationViewModel: NewProjectNavigationActivityViewModel by activityViewModels {
        NewProjectNavigationActivityViewModelFactory()
    }
    private lateinit var binding: FragmentInterviewBinding
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Fragment last passed to a replace transaction. It is null before the first question and
     * after the view is destroyed, which turns off the slide animation and lets onResume ask the
     * view model again.
     */
    private var currentQuestionFragment: QuestionFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The flag is set before the view model handles the press, so anything that press
                // triggers already sees it.
                newProjectNavigationViewModel.hasGoneBackInPath = true
                viewModel.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinueV2.setOnClickListener {
            onContinue()
        }

        viewModel.events.observe(viewLifecycleOwner, Observer {
            // consume() yields the event only once and null afterwards, for example when LiveData
            // redelivers to a recreated view; the null branch ignores that case.
            when (val event = it.consume()) {
                InterviewFragmentEvent.DismissLoadingDialog -> {
                    dismissLoadingDialog()
                }
                InterviewFragmentEvent.DoDismissProjectForNetworkError -> {
                    doDismissProjectForNetworkError()
                }
                InterviewFragmentEvent.GoToPreviousScreen -> {
                    goToPreviousScreen()
                }
                is InterviewFragmentEvent.NavigateToPacifier -> {
                    navigateToPacifier(event.emcCategoryOid, event.taskDescription)
                }
                is InterviewFragmentEvent.ShowClientError -> {
                    showClientError(event.dismissRunnable)
                }
                is InterviewFragmentEvent.ShowError -> {
                    showError(event.t, event.dismissCallback, event.retryCallback)
                }
                is InterviewFragmentEvent.ShowLoadingDialog -> {
                    showLoadingDialog(event.stringId)
                }
                is InterviewFragmentEvent.ShowQuestion -> {
                    showQuestion(event.next, event.question)
                }
                InterviewFragmentEvent.SkipToAddress -> {
                    skipToAddress()
                }
                is InterviewFragmentEvent.SetHandyTaskCoverage -> {
                    newProjectNavigationViewModel.handyTaskCoverage = event.handyTaskCoverage
                }
                is InterviewFragmentEvent.UpdateProjectName -> {
                    (activity as? NewProjectParentView)?.updateProjectName(event.project)
                }
                null -> {}
            }
        })


        // Initialization starts only when the host is a NewProjectParentView, passing along
        // whether the user arrived here by going back.
        if (activity is NewProjectParentView) {
            viewModel.initialize(newProjectNavigationViewModel.hasGoneBackInPath)
        }
    }


    override fun onResume() {
        super.onResume()
        // Removing and then adding again keeps a single registration and puts it last, so the
        // dispatcher tries it before callbacks added earlier; tying it to this fragment's
        // lifecycle drops it when the fragment is destroyed.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Skipped when a question is already shown, for example after initialize has emitted
        // ShowQuestion.
        if (currentQuestionFragment == null) {
            viewModel.onActivityResumed()
        }
    }

    override fun onDestroyView() {
        // Cleared so a recreated view shows its first question without animation.
        currentQuestionFragment = null
        super.onDestroyView()
    }

    private fun onQuestionShown(question: QuestionElementAdapter) {
        // When shouldShowContinue() is false the button becomes INVISIBLE, keeping its layout
        // space, and is disabled at half alpha; when true it is visible, enabled and opaque.
        val visibility = if (question.shouldShowContinue()) View.VISIBLE else View.INVISIBLE
        binding.btnContinueLayoutV2.visibility = visibility
        binding.btnContinueV2.visibility = visibility
        binding.btnContinueV2.isEnabled = question.shouldShowContinue()

        if (binding.btnContinueV2.isEnabled) {
            binding.btnContinueV2.alpha = 1f
        } else {
            binding.btnContinueV2.alpha = .5f
        }

    }

    private fun onContinue() {
        activity
            ?.also { it.hideKeyboard() }

        // The current question fragment, which may be null, goes to the view model with the press.
        viewModel.onContinuePressed(currentQuestionFragment)
    }

    /**
     * Locks on the fragment instance, since this method is public and may be called outside the
     * event observer.
     */
    @Synchronized
    fun showQuestion(isNext: Boolean, question: QuestionElementAdapter) {
        getOrCreateQuestionAdapterFragment(question).also { nextQuestionFragment ->
            if (!nextQuestionFragment.isRemoving) {
                childFragmentManager.beginTransaction()?.also { fragmentTransaction ->

                    // apply animations, unless no previous question for first load
                    if (currentQuestionFragment != null) {
                        // Going forward slides the new question in from the right and the old one
                        // out to the left; going back reverses both directions.
                        if (isNext) {
                            fragmentTransaction.setCustomAnimations(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } else {
                            fragmentTransaction.setCustomAnimations(
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )
                        }
                    }

                    // Runs after the transaction commits, so the Continue button state is set only
                    // once the new question is in place.
                    fragmentTransaction.runOnCommit {
                        onQuestionShown(question)
                    }

                    fragmentTransaction.replace(
                        R.id.question_container,
                        nextQuestionFragment,
                        getQuestionFragmentTag(question)
                    )

                    // Allows committing after state is saved, so late events do not throw; such a
                    // transaction can be lost if the state is restored.
                    fragmentTransaction.commitAllowingStateLoss()
                }
                // Updated right away, before the commit actually runs, so a quick later call
                // already animates.
                currentQuestionFragment = nextQuestionFragment
            }
        }
    }

    private fun getOrCreateQuestionAdapterFragment(nextQuestionAdapter: QuestionElementAdapter): QuestionFragment {
        val nextQuestionFragmentTag = getQuestionFragmentTag(nextQuestionAdapter)
        // A fragment already held by the child manager under the same tag is reused instead of
        // being built again.
        var nextQuestionFragment =
            childFragmentManager.findFragmentByTag(nextQuestionFragmentTag) as QuestionFragment?
        if (nextQuestionFragment == null) {
            nextQuestionFragment =
                InterviewQuestionAdapterFragmentFactory.createQuestionAdapterFragment(
                    nextQuestionAdapter
                )
        }
        return nextQuestionFragment
    }

    private fun getQuestionFragmentTag(nextQuestionAdapter: QuestionElementAdapter): String {
        // A question with questionID 42 gets the tag "QUESTION42".
        return "QUESTION${nextQuestionAdapter.question.questionID}"
    }

    private fun navigateToPacifier(emcCategoryOid: Long, taskDescription: String) {
        // Passes the category and description as navigation arguments to the pacifier destination.
        findNavController().navigate(
            InterviewFragmentDirections.showPacifierAction(
                categoryId = emcCategoryOid,
                taskDescription = taskDescription
            )
        )
    }

    private fun skipToAddress() {
        // Jumps straight to the address destination by ID.
        findNavController().navigate(R.id.addressFragment)

    }

    fun goToPreviousScreen() {
        // Recorded so the screen returned to knows the path was walked backwards.
        newProjectNavigationViewModel.hasGoneBackInPath = true
        val navController = findNavController()
        when (navController) {
            is NavHostController -> {
                // A NavHostController is popped through the instrumentation helper; any other
                // controller pops directly.
                NavigationController.popBackStack(navController)
            }
            else -> {
                navController.popBackStack()
            }
        }
    }

    private fun doDismissProjectForNetworkError() {
        // Exits only when the host implements the contract view; otherwise the event does nothing.
        if (activity is NewProjectNavigationActivityContract.View) {
            (activity as NewProjectNavigationActivityContract.View).exitNewProjectActivity()
        }
    }

    fun showError(
        t: Throwable,
        dismissCallback: Function0<Unit>?,
        retryCallback: Function0<Unit>?
    ) {
        // The loading dialog is closed first so it does not stay over the error dialog.
        dismissLoadingDialog()
        (activity as? SMBaseActivity)?.also {
            val genericErrorMessage: String = getString(R.string.interview_error_text)
            // handleNetworkError returns true when it has dealt with the error, which ends here;
            // otherwise a generic server error dialog follows. The same text is passed for both
            // message arguments.
            if (it.handleNetworkError(
                    t, retryCallback, dismissCallback,
                    genericErrorMessage, genericErrorMessage
                )
            ) {
                return
            }
        }
        activity?.also {
            ErrorDialogUtility.showServerError(
                it, getString(R.string.interview_error_text), dismissCallback,
                retryCallback
            )
        }
    }

    fun showClientError(dismissRunnable: Function0<Unit>?) {
        dismissLoadingDialog()
        // Nothing is shown when the fragment has no context; the three trailing arguments are left
        // null.
        context?.also {
            ErrorDialogUtility.showClientErrorWithText(
                it,
                getString(R.string.interview_error_text),
                dismissRunnable, null, null, null
            )
        }
    }

}
