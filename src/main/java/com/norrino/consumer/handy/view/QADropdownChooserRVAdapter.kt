/*
 * Lists the options of the question currently held by the shared view model and checks those whose
 * id appears in the stored response. Each tap is forwarded to the view model's onAnswerSelected.
 * The adapter keeps no copy of the data and re-reads the view model on every count and bind.
 */
package com.norrino.consumer.handy.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel
import com.norrino.consumer.utility.CheckableConstraintLayout

class QADropdownChooserRVAdapter (private val viewModel : QADropdownChooserViewModel): RecyclerView.Adapter<QADropdownChooserRVAdapter.AnswerCell>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerCell {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fpp_customer_qa_dropdown_cell, parent, false)
        return AnswerCell(view)
    }

    override fun getItemCount(): Int {
        // A null at any step of the chain gives zero rows.
        return viewModel.questionAndAnswers?.question?.options?.size?:0
    }

    override fun onBindViewHolder(holder: AnswerCell, position: Int) {
        // If no option exists at this position, binding stops early and the holder keeps whatever
        // it showed before.
        val option = viewModel.questionAndAnswers?.question?.options?.getOrNull(position) ?: return
        holder.answerTextView.text = option.display
        // A missing response or optionIds means unchecked; for example, optionIds of [3, 7] checks
        // only the rows whose option ids are 3 and 7.
        val selected = viewModel.questionAndAnswers?.response?.optionIds?.contains(option.id)?:false
        holder.checkContainer.setChecked(selected)
        holder.checkContainer.setOnClickListener{
            viewModel.onAnswerSelected(viewModel.questionAndAnswers, option)
        }
    }


    inner class AnswerCell(view: View) : RecyclerView.ViewHolder(view){

        /**
         * The root of fpp_customer_qa_dropdown_cell must be a CheckableConstraintLayout, or this
         * cast throws when the holder is created.
         */
        internal val checkContainer : CheckableConstraintLayout =  itemView as CheckableConstraintLayout
        internal val answerTextView : TextView = itemView.findViewById(R.id.answer_tv)
    }
}
