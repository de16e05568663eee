/*
 * Shows the answer options for one booking survey question as a list and reports the chosen option
 * back to whoever opened it. The question comes from the fragment arguments and is stored on an
 * activity-scoped view model, which the adapter reads to build rows and calls when a row is
 * tapped. While the fragment is started, it collects the view model's events. A close event pops
 * the back stack. An answer event first sends the question and chosen option as a fragment result,
 * then exits the same way. Every exit also sends a result asking the caller to hide its
 * background.
 */
package com.norrino.consumer.handy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.databinding.FragmentQaDropdownChooserBinding
import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponseQuestionOptionsDto
import com.norrino.consumer.handy.state.QADropdownChooserStateEvent
import com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QADropdownChooserFragment: Hilt_QADropdownChooserFragment() {

    private lateinit var _binding: FragmentQaDropdownChooserBinding
    private lateinit var qaDropdownChooserFragmentAdapter: QADropdownChooserRVAdapter
    private var vmJob : Job? = null
    /**
     * Scoped to the activity, so the adapter and this fragment share one instance, and the
     * question stored on it outlives this fragment.
     */
    private val viewModel: QADropdownChooserViewModel by activityViewModels()


    companion object {
        const val QUESTION_ANSWER_GROUP = "qAnswerGroup"
        const val REQUEST_KEY = "requestKey"
        const val QUESTION_ANSWERED = "questionAnswered"
        const val ANSWERED_POSITION = "answeredPosition"
        const val BACKGROUND_REQUEST_KEY = "hideBackground"
        const val BACKGROUND_KEY_PAIR = "hide"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQaDropdownChooserBinding.inflate(inflater,container, false)
        _binding.closeButton.setOnClickListener {
            viewModel.onCloseButtonClicked()
        }
        return _binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = requireArguments()
        val qAnswerGroup = bundle.getParcelable<BookingSurveyQuestionAndResponseDto>(QUESTION_ANSWER_GROUP)
        // This must be assigned before the adapter is attached, because the adapter reads its
        // options from this field. If the argument is missing, the field is null and the list
        // shows no rows.
        viewModel.questionAndAnswers = qAnswerGroup
        qaDropdownChooserFragmentAdapter = QADropdownChooserRVAdapter(viewModel)
        with(_binding.answerRv) {
            layoutManager = LinearLayoutManager(this.context,LinearLayoutManager.VERTICAL,false)
            adapter = qaDropdownChooserFragmentAdapter
            isNestedScrollingEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()
        setObservers()
    }

    override fun onStop() {
        // Collection runs only between onStart and onStop. Events emitted while the fragment is
        // stopped are not collected by this job.
        vmJob?.cancel()
        vmJob = null
        super.onStop()
    }

    private fun setObservers (){
        vmJob =lifecycleScope.launch{
            launch{
                viewModel.events.collect{ events ->
                    when(events){
                        is QADropdownChooserStateEvent.ExitQADropdownChooser -> {
                            exitQADropdownChooser()
                        }
                        is QADropdownChooserStateEvent.QADropdownChooser -> {
                            // The answer result is sent before exiting, so the listener for
                            // REQUEST_KEY receives it ahead of the background-hide result.
                            fragmentCallback(events.questionAndAnswers,events.positionAnswer)
                            exitQADropdownChooser()
                        }
                    }
                }
            }
        }
    }

    internal fun exitQADropdownChooser(){
        val activity = requireActivity()
        val backstack = activity.supportFragmentManager
        with(backstack) {
            // This pops the activity's top back stack entry only if one exists. With an empty
            // stack, nothing is popped, but the background result below is still sent.
            if (this.backStackEntryCount > 0) this.popBackStack()
        }
        // Sent on every exit, whether the user closed the chooser or picked an answer.
        setFragmentResult(BACKGROUND_REQUEST_KEY, bundleOf(BACKGROUND_KEY_PAIR to true))
    }

    internal fun fragmentCallback(
        questionAnswered: BookingSurveyQuestionAndResponseDto?,
        positionAnswered: BookingSurveyResponseQuestionOptionsDto?
    ){
        // Either value may be null; the receiver reads them under QUESTION_ANSWERED and
        // ANSWERED_POSITION.
        setFragmentResult(REQUEST_KEY, bundleOf(QUESTION_ANSWERED to questionAnswered, ANSWERED_POSITION to positionAnswered))
    }

}
