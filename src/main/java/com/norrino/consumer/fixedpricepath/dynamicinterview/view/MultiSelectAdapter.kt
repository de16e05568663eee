/*
 * Shows a multi-select question's choices as checkable cards and reports each toggle to the
 * caller. A row starts checked when its text matches any entry in selectedAnswersList; a tap then
 * flips the card and passes the choice and new state to callback. The adapter never changes
 * selectedAnswersList itself.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.FppCustomerQaTextCellMultiBinding
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices

class MultiSelectAdapter(
    val callback: (Choices, Boolean) -> Unit,
    val selectedAnswersList: List<Choices>
) :
    ListAdapter<Choices, MultiSelectAdapter.MultiSelectViewHolder>(ChoicesDiffCallback()) {
    inner class MultiSelectViewHolder(val binding: FppCustomerQaTextCellMultiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(choice: Choices) {
            // Reset first because holders are recycled; otherwise a reused row could keep the
            // check of an earlier choice.
            binding.root.isChecked = false
            for (alreadySelected in selectedAnswersList) {
                if (alreadySelected.text == choice.text) {
                    binding.root.isChecked = true
                }
            }
            binding.taskTv.text = choice.text

            // Label and check icon toggle alike: on an unchecked card either tap sets it checked
            // and sends (choice, true).
            binding.taskTv.setOnClickListener {
                val newState = !binding.multiCard.isChecked
                binding.multiCard.isChecked = newState
                callback(choice, newState)
            }
            binding.check.setOnClickListener {
                val newState = !binding.multiCard.isChecked
                binding.multiCard.isChecked = newState
                callback(choice, newState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {
        val binding =
            FppCustomerQaTextCellMultiBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return MultiSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        val choice = getItem(position)
        holder.bind(choice)
    }
}
