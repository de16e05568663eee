/*
 * Fills one RecyclerView row from a question-and-answer record by copying its question and answer
 * into the item binding's two text views.
 */
package com.norrino.consumer.prepriced.view

import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.PrePricedSrQuestionItemBinding
import com.norrino.consumer.webservice.servicerequest.models.ServiceRequestQuestionAndAnswerDto

class QuestionAnswerViewHolder(
    private val binding: PrePricedSrQuestionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets both texts on every call, so a recycled row never keeps the previous item's values.
     */
    fun bind(questionAndAnswer: ServiceRequestQuestionAndAnswerDto) {
        binding.question.text = questionAndAnswer.question
        binding.answer.text = questionAndAnswer.answer
    }
}
