/*
 * Shows a question with a list where only one answer is taken, plus an optional note. Picking an
 * answer stores it and at once asks the parent to continue, so no separate continue step exists
 * and the button is left alone. getAnswer returns the last pick, or an empty string before any
 * pick.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.adapters.HugeSingleSelectAdapter

class HugeInterviewSingleSelectFragment : HugeInterviewBaseFragment() {

    private lateinit var singleSelectRV: RecyclerView
    private lateinit var noteContainer: LinearLayout
    private lateinit var noteText: TextView
    private var selectedAnswer = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view =
                inflater.inflate(R.layout.fragment_huge_interview_single_or_multi_select, container, false)

        interviewQuestion?.let { question ->

            val questionTitle = view.findViewById<TextView>(R.id.questionTitle)

            questionTitle.text = question.questionDisplayName
            // The note views are looked up and shown only when the note has text; otherwise they
            // keep the layout's own visibility.
            if (!question.note.isNullOrBlank()) {
                noteContainer = view.findViewById(R.id.noteContainer)
                noteText = view.findViewById(R.id.noteText)
                noteText.text = question.note
                noteContainer.visibility = View.VISIBLE
            }

            singleSelectRV = view.findViewById(R.id.answerRV)
            val layoutManager = LinearLayoutManager(context)
            singleSelectRV.layoutManager = layoutManager

            val answers = question.answerDtos.orEmpty().map { it.value }
            // Unlike the multi-select page, no saved answer is passed here, so a previous pick is
            // not preselected and selectedAnswer starts empty.
            val answerAdapter =
                    HugeSingleSelectAdapter(answers, this@HugeInterviewSingleSelectFragment)
            singleSelectRV.adapter = answerAdapter

        }

        return view
    }


    /**
     * The pick is stored before onContinueClicked runs, so getAnswer already returns it during
     * that call.
     */
    fun onAnswerSelected(answer: String) {
        selectedAnswer = answer

        parentInterviewFragment?.onContinueClicked()
    }

    /**
     * Because super is not called, the button's text and enabled state stay as they were before
     * this page resumed.
     */
    override fun updateContinueButton() {
        // Do nothing because clicking on the answer will advance the interview
    }

    override fun getAnswer(): String = selectedAnswer
}
