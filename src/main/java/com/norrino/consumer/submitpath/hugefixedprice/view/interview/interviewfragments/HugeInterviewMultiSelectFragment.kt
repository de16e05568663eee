/*
 * Shows a question whose answers appear in a list where several can be picked, and keeps the picks
 * in selectedAnswers. The adapter gets the answer values and the saved answer, and calls
 * onAnswerSelected on each change. The continue button is enabled only while at least one pick
 * exists, and the answer is the picks joined by commas.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.adapters.HugeMultiSelectAdapter

class HugeInterviewMultiSelectFragment : HugeInterviewBaseFragment() {

    private lateinit var multiSelectRv: RecyclerView
    private val selectedAnswers = mutableListOf<String>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view =
                inflater.inflate(R.layout.fragment_huge_interview_single_or_multi_select, container, false)

        // With no question set, the inflated layout is returned with no title or list filled in.
        interviewQuestion?.let { question ->

            view.findViewById<TextView>(R.id.questionTitle).apply {
                text = question.questionDisplayName
            }

            multiSelectRv = view.findViewById(R.id.answerRV)
            val layoutManager = LinearLayoutManager(context)
            multiSelectRv.layoutManager = layoutManager

            val answers = question.answerDtos.orEmpty().map { it.value }
            val answerAdapter = HugeMultiSelectAdapter(
                    answers,
                    question.currentAnswer,
                    this@HugeInterviewMultiSelectFragment
            )
            multiSelectRv.adapter = answerAdapter

            // Rebuilds picks from the saved comma string and drops blanks, so "a,,b" gives [a, b]
            // and an empty string gives none. The list is cleared first so a recreated view does
            // not add them twice.
            question.currentAnswer?.let {
                selectedAnswers.clear()
                selectedAnswers.addAll(it.split(",").filter { answer -> answer.isNotBlank() })
            }
        }

        return view
    }


    /**
     * Called by the adapter; the button is refreshed after every add or remove.
     */
    fun onAnswerSelected(answer: String, isSelected: Boolean) {
        if (isSelected)
            selectedAnswers.add(answer)
        else
            selectedAnswers.remove(answer)

        updateContinueButton()
    }

    /**
     * The base call enables the button, then this call narrows it so it is enabled only while
     * something is picked.
     */
    override fun updateContinueButton() {
        super.updateContinueButton()

        parentInterviewFragment?.setContinueButtonEnabled(selectedAnswers.isNotEmpty())
    }

    /**
     * For example, picks [a, b] give "a,b", and no picks give an empty string.
     */
    override fun getAnswer(): String = selectedAnswers.joinToString(",")
}
