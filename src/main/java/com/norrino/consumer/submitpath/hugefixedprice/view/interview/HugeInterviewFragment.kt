/*
 * Runs an interview as a series of child question fragments swapped into one container, with a
 * presenter deciding what to show. onCreate builds the presenter from the task oid in the
 * navigation arguments, the activity-scoped HugeFixedPriceViewModel and this fragment's own
 * SavedStateViewModel. The presenter then calls back through the View contract to show questions,
 * set the continue button and move the activity's progress bar. User input flows the other way:
 * continue taps send the current child fragment's answer to presenter.onQuestionAnswered, and back
 * presses reach presenter.onBackPressed only while the presenter keeps the back callback enabled.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.ProgressPage
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateVMFactory
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewBaseFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewSingleSelectFragment
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.view.hideKeyboard

class HugeInterviewFragment : Fragment(), HugeInterviewContract.View {

    /**
     * Assigned in onCreate, so every view callback and lifecycle hook that runs afterwards relies
     * on it being set.
     */
    private lateinit var presenter: HugeInterviewContract.Presenter

    private lateinit var continueButtonContainer: FrameLayout
    private lateinit var continueButton: Button
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Null until the first question is shown, and while it is null continue taps do nothing.
     */
    private var currentQuestionFragment: HugeInterviewBaseFragment? = null
    /**
     * Fetched with the activity as owner, so other fragments of the same HugeFixedPriceActivity
     * get the same instance.
     */
    private lateinit var viewModel: HugeFixedPriceViewModel

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), unlike the shared view model
     * above.
     */
    lateinit var savedStateViewModel: SavedStateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read lazily here, and fromBundle throws if the oid argument is
        // missing.
        val safeArgs: HugeInterviewFragmentArgs by navArgs()
        val fixedPriceTaskOid = safeArgs.fixedPriceTaskOid
        // The cast requires this fragment to be hosted by HugeFixedPriceActivity and throws
        // otherwise.
        viewModel =
            ViewModelProviders.of(activity as HugeFixedPriceActivity).get(HugeFixedPriceViewModel::class.java)
        savedStateViewModel = ViewModelProvider(this, SavedStateVMFactory()).get(SavedStateViewModel::class.java)
        // Holder.instance must be set before this fragment is created, because the !! throws a
        // NullPointerException when it is null.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugeInterviewPresenter(
            view = this,
            fixedPriceTaskOid = fixedPriceTaskOid,
            fixedPriceViewModel = viewModel,
            savedStateViewModel = savedStateViewModel
        )
        // Created disabled, so system back keeps its default behaviour until the presenter calls
        // enableBackpressHandler(true).
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_huge_interview, container, false)
        // Safe to read here because onCreate, which assigns viewModel, always runs before
        // onCreateView.
        rootView.findViewById<TextView>(R.id.taskNameTitle).text = viewModel.taskName
        continueButtonContainer = rootView.findViewById(R.id.buttonContainer)
        continueButton = rootView.findViewById(R.id.continueButton)
        continueButton.setOnClickListener { onContinueClicked() }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records this fragment in the shared view model as the screen currently on display.
        viewModel.currentFragment = this
        // The interview loads once the view that shows its questions exists (a resumed checkout keeps this screen
        // on the back stack without a view).
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
        // Removing before adding keeps the callback from being registered twice when the fragment
        // resumes more than once.
        backPressedCallback.remove()
        // Registering with this fragment as lifecycle owner makes the dispatcher use the callback
        // only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        // onResume re-adds the callback but does not re-enable it, so it stays off until the
        // presenter calls enableBackpressHandler again.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onContinueClicked() {
        hideKeyboard()
        // The block runs only when both the current fragment and its question are non-null.
        SafeLet.safeLet(currentQuestionFragment, currentQuestionFragment?.interviewQuestion) { fragment, question ->
            val answer = fragment.getAnswer()
            presenter.onQuestionAnswered(question, answer)
        }
    }

    override fun setContinueButtonEnabled(isEnabled: Boolean) {
        continueButton.isEnabled = isEnabled
    }

    override fun setContinueButtonText(buttonText: String) {
        continueButton.text = buttonText
    }

    /**
     * Hands the total page count to the activity's toolbar so it can size its progress display.
     */
    override fun setProgressManager(totalPages: Int) {
        (activity as HugeFixedPriceActivity).toolbar.setProgressManager((activity as HugeFixedPriceActivity), totalPages)
    }

    override fun updateProgressBar(currentQuestion: Int) {
        (activity as HugeFixedPriceActivity).handleProgressBar(ProgressPage.INTERVIEW, currentQuestion)
    }

    /**
     * Passes the saved state to the presenter under the question's key.
     */
    override fun saveInstanceState(question: String, parcelable: Parcelable) {
        presenter.saveInstanceState(question, parcelable)
    }

    /**
     * Serializes concurrent calls on this fragment instance, so two transitions cannot interleave.
     */
    @Synchronized
    override fun showInterviewQuestion(
        interviewFragment: HugeInterviewBaseFragment,
        interviewQuestion: HandyTaskInterviewQuestionAndAnswers,
        position: Int,
        next: Boolean
    ) {
        // Skips the switch when either the outgoing or incoming fragment is being removed. The `!=
        // true` check treats a null current fragment as not removing, so the first question always
        // passes.
        if (currentQuestionFragment?.isRemoving != true && interviewFragment.isRemoving != true) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // The very first question appears without a slide animation.
            if (currentQuestionFragment != null) {
                // Going forward, the new question slides in from the right and the old one leaves
                // to the left. Going back reverses both directions.
                if (next) {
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
            fragmentTransaction.replace(
                R.id.question_container,
                interviewFragment,
                getQuestionFragmentTag(interviewQuestion)
            )
            // commitAllowingStateLoss does not throw when state has already been saved; instead,
            // the change can be lost if state is later restored.
            fragmentTransaction.commitAllowingStateLoss()

            // Single-select questions advance on selection, so they hide the continue button
            if (continueButtonContainer.visibility == View.VISIBLE && interviewFragment is HugeInterviewSingleSelectFragment) {
                if (next) {
                    continueButtonContainer.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.slide_out_left
                        )
                    )
                } else {
                    continueButtonContainer.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.slide_out_right
                        )
                    )
                }
                continueButtonContainer.visibility = View.GONE
            } else if (continueButtonContainer.visibility != View.VISIBLE && interviewFragment !is HugeInterviewSingleSelectFragment) {
                if (next) {
                    continueButtonContainer.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.slide_in_right
                        )
                    )
                } else {
                    continueButtonContainer.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.slide_in_left
                        )
                    )
                }
                continueButtonContainer.visibility = View.VISIBLE
            }
            // Updated only inside the guard, so a skipped call leaves the previous question as the
            // one that continue taps answer.
            currentQuestionFragment = interviewFragment
            updateProgressBar(currentQuestion = position)
        }
    }

    /**
     * For example, a questionMachineName of "size" gives the tag "QUESTIONsize".
     */
    private fun getQuestionFragmentTag(interviewQuestion: HandyTaskInterviewQuestionAndAnswers) =
        "QUESTION" + interviewQuestion.questionMachineName

    override fun submitInterview() {
        // Leaves the interview for the pacifier destination once the presenter decides all answers
        // are in.
        findNavController().navigate(HugeInterviewFragmentDirections.showPacifierFragment())
    }

    override fun enableBackpressHandler(enabled: Boolean) { backPressedCallback.isEnabled = enabled }
}
