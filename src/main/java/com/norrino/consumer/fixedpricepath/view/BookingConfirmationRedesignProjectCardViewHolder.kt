/*
 * Holds one confirmation detail row and fills its header and answer text from the task interview
 * question and answer carried by the bound item, overwriting both on every bind.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.ConfirmationRedesignDetailsItemBinding
import com.norrino.consumer.fixedpricepath.model.ConfirmationAdapterViewObject

class BookingConfirmationRedesignProjectCardViewHolder(val binding: ConfirmationRedesignDetailsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ConfirmationAdapterViewObject) {
        binding.detailsItemHeader.text = item.handyTaskInterviewQuestionAndAnswers.questionDisplayName
        binding.detailsItemAnswer.text =  item.handyTaskInterviewQuestionAndAnswers.displayTextForConfirmation
    }
}
