/*
 * Binds a replaceable list of service-request questions and answers into rows, one view holder per
 * entry, each inflated from the question item layout.
 */
package com.norrino.consumer.prepriced.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.PrePricedSrQuestionItemBinding
import com.norrino.consumer.webservice.servicerequest.models.ServiceRequestQuestionAndAnswerDto

class ProjectDetailsQuestionAdapter : RecyclerView.Adapter<QuestionAnswerViewHolder>() {

    private var items = listOf<ServiceRequestQuestionAndAnswerDto>()

    /**
     * Keeps the caller's list rather than a copy, and redraws every row because no diff is
     * computed.
     */
    fun setQuestions(questions: List<ServiceRequestQuestionAndAnswerDto>) {
        items = questions
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionAnswerViewHolder {
        val binding =
            PrePricedSrQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionAnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuestionAnswerViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, so the index stays within the current
        // list.
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
