/*
 * Lists one question's answers as checkable rows, checks the row whose value matches the selected
 * answer, and passes a clicked row's question and answer to the presenter.
 */
package com.norrino.consumer.fixedpricepath.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.utility.CheckableConstraintLayout

class BookingDropdownAnswerRVAdapter(
    private val questionAndAnswers: HandyTaskInterviewQuestionAndAnswers,
    private val presenter: BookingDropDownChooserContract.Presenter
) : RecyclerView.Adapter<BookingDropdownAnswerRVAdapter.AnswerCell>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerCell = AnswerCell(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.fpp_dropdown_list_cell, parent, false)
    )

    /**
     * A null answer list counts as empty, so the list shows zero rows.
     */
    override fun getItemCount(): Int = questionAndAnswers.answerDtos.orEmpty().size

    override fun onBindViewHolder(holder: AnswerCell, position: Int) {
        val positionAnswer = questionAndAnswers.answerDtos.orEmpty()[position]
        holder.answerTextView.text = positionAnswer.displayText

        // For example, with answer values a and b and selectedAnswer b, only the second row is
        // checked. Every bind sets the state, so a recycled row keeps no stale check.
        holder.checkContainer.isChecked = (positionAnswer.value == questionAndAnswers.selectedAnswer)
        holder.checkContainer.setOnClickListener {
            presenter.onAnswerSelected(questionAndAnswers, positionAnswer)
        }
    }

    inner class AnswerCell(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cell layout's root must be a CheckableConstraintLayout, or this cast throws
         * ClassCastException.
         */
        internal val checkContainer: CheckableConstraintLayout = itemView as CheckableConstraintLayout
        internal val answerTextView = itemView.findViewById<TextView>(R.id.answer_tv)
    }

}
