/*
 * Shows choices as checkable rows in a RecyclerView, one inflated binding per row, bound from
 * ChoiceVO items that Differ compares when a new list is submitted. The adapter holds no selection
 * of its own: a row's checked state copies choiceVO.isSelected, and a tap only reports the tapped
 * ChoiceVO through callback, so what is shown changes only when the caller submits an updated
 * list.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.InterviewRadioGroupCheckboxAnswerBinding
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.ChoiceVO

class SingleSelectAdapter(val callback: (ChoiceVO) -> Unit) :
    ListAdapter<ChoiceVO, SingleSelectAdapter.SingleSelectViewHolder>(Differ()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        val binding = InterviewRadioGroupCheckboxAnswerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SingleSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SingleSelectViewHolder(val binding: InterviewRadioGroupCheckboxAnswerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(choiceVO: ChoiceVO) {
            binding.root.isChecked = choiceVO.isSelected
            binding.checkboxAnswerText.text = choiceVO.choice.text

            // The listener captures the ChoiceVO from this bind, and each later bind of the
            // recycled holder replaces it.
            binding.root.setOnClickListener {
                // A tap on the row that is already selected is ignored, so callback fires only for
                // a choice that would change the selection.
                if (!choiceVO.isSelected) {
                    callback.invoke(choiceVO)
                }
            }
        }
    }
}
