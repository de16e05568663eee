/*
 * Shows pre-booking question-and-answer pairs as rows in a RecyclerView. Lists come in through
 * ListAdapter's submitList and are diffed with DetailsDialogCallback, and each row fills a
 * question text view and an answer text view.
 */
package com.norrino.consumer.projectsredesign.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.databinding.ProjectDetailsLineItemBinding
import com.norrino.consumer.handy.model.PreBookingQA

class ProjectDetailsDialogAdapter : ListAdapter<PreBookingQA,
        ProjectDetailsDialogAdapter.DialogViewHolder>(DetailsDialogCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder {
        // The parent is passed so the root gets its layout params, and attachToParent is false
        // because RecyclerView attaches the row itself.
        val binding = ProjectDetailsLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DialogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DialogViewHolder(val itemView: ProjectDetailsLineItemBinding) : RecyclerView.ViewHolder(itemView.root){

        /**
         * Both views are looked up once per holder, not on each bind.
         */
        private val questionText: TextView = itemView.root.findViewById(R.id.line_item_question)
        private val answerText: TextView = itemView.root.findViewById(R.id.line_item_answer)
        /**
         * Both texts are always overwritten, so a recycled row never keeps an earlier item's
         * values.
         */
        fun bind(question: PreBookingQA) {
            questionText.text = question.question
            answerText.text = question.answer
        }
    }

}
