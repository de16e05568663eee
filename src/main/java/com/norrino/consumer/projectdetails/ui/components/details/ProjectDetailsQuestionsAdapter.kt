/*
 * A diffing list adapter that shows each QuestionAnswer as one line item with its question and
 * answer text. DetailsViewHolder submits either the full list or the first four rows to it.
 */
package com.norrino.consumer.projectdetails.ui.components.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ProjectDetailsLineItemBinding
import com.norrino.consumer.utility.diffUtilItemCallBack

class ProjectDetailsQuestionsAdapter :
    ListAdapter<QuestionAnswer, ProjectDetailsQuestionsAdapter.QuestionsViewHolder>(diffUtilItemCallBack { question }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionsViewHolder {
        val binding = ProjectDetailsLineItemBinding.inflate(LayoutInflater.from(parent.context), parent , false);
        return QuestionsViewHolder(binding)
    }

    // getItem reads from whichever list was last passed to submitList, so the position always
    // falls within the capped or full list.
    override fun onBindViewHolder(holder: QuestionsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class QuestionsViewHolder(
        val itemView: ProjectDetailsLineItemBinding
    ): RecyclerView.ViewHolder(itemView.root) {

        /**
         * Both views are found by id on the inflated root, once per holder, and then reused for
         * every bind.
         */
        private val questionText: TextView = itemView.root.findViewById(R.id.line_item_question)

        private val answerText: TextView = itemView.root.findViewById(R.id.line_item_answer)

        fun bind(question: QuestionAnswer) {
            questionText.text = question.question
            // A null answer sets null text, which leaves the answer view empty rather than showing
            // the previous row's answer.
            answerText.text = question.answer
        }
    }
}
