/*
 * Shows a list of cancellation reasons in a RecyclerView and picks one of two row styles for each
 * item from its isParentScreen flag. Both styles inflate the same item layout. Parent rows are
 * centered, radio-less buttons whose background and text color change with selection. Child rows
 * show a radio and, when selected, open an intervention area with either an insight box or a
 * free-text field. Clicks and text edits are not handled here but passed to the ReasonListener
 * carried by each item.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.insightbox.InsightActionView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.IncludeCancellationReasonsInterventionBinding
import com.norrino.consumer.databinding.ItemCancellationReasonBinding
import com.norrino.consumer.projectsredesign.model.CancellationInterventionModel
import com.norrino.consumer.projectsredesign.model.CancellationReasonId

class CancellationReasonsAdapter : ListAdapter<CancellationReasonsAdapterParams, RecyclerView.ViewHolder>(
    CancellationReasonsCallback()
) {

    companion object {
        private const val VIEW_TYPE_PARENT = 0
        private const val VIEW_TYPE_CHILD = 1
    }

    class CancellationReasonsCallback : DiffUtil.ItemCallback<CancellationReasonsAdapterParams>() {
        override fun areItemsTheSame(
            oldItem: CancellationReasonsAdapterParams,
            newItem: CancellationReasonsAdapterParams
        ): Boolean {
            // Rows are matched by reason id, so a row whose reason keeps its id is treated as the
            // same row even if its other fields change.
            return oldItem.reasonDto.id == newItem.reasonDto.id
        }

        override fun areContentsTheSame(
            oldItem: CancellationReasonsAdapterParams,
            newItem: CancellationReasonsAdapterParams
        ): Boolean {
            // Only label, external id and selection are compared, so a new item that differs only
            // in its flags, userInputRequired or listener counts as unchanged and is not rebound.
            return oldItem.reasonDto.label == newItem.reasonDto.label &&
                    oldItem.reasonDto.externalId == newItem.reasonDto.externalId &&
                    oldItem.isSelected == newItem.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches inflate the same layout and differ only in the holder class; the else
        // branch is reached only for values getItemViewType never returns.
        return when (viewType) {
            VIEW_TYPE_PARENT -> {
                val binding = ItemCancellationReasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ParentViewHolder(binding)
            }
            VIEW_TYPE_CHILD -> {
                val binding = ItemCancellationReasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChildViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch goes by holder class, which onCreateViewHolder chose from getItemViewType for
        // this position.
        when (holder) {
            is ParentViewHolder -> {
                holder.bind(item)
            }
            is ChildViewHolder -> {
                holder.bind(item)
            }
            else -> {
                throw IllegalArgumentException("Invalid ViewHolder type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item with isParentScreen true maps to 0 and gets a ParentViewHolder;
        // every other item maps to 1.
        return if (getItem(position).isParentScreen) {
            VIEW_TYPE_PARENT
        } else {
            VIEW_TYPE_CHILD
        }
    }

    inner class ParentViewHolder(val binding: ItemCancellationReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CancellationReasonsAdapterParams) {
            with(binding) {
                val reasonDto = item.reasonDto
                taskTv.text = reasonDto.label
                intervention.root.visibility = View.GONE // Hide intervention view

                radio.visibility = View.GONE // Hide radio button
                // Centered text fills the space the hidden radio would take.
                taskTv.gravity = Gravity.CENTER
                if (item.isSelected) {
                    this.cell.setBackgroundResource(R.drawable.rounded_blue_400_background)
                    this.taskTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                } else {
                    this.cell.setBackgroundResource(R.drawable.rounded_answer_cell)
                    this.taskTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_headline_dark))
                }
                // Each bind replaces the click listener, so a recycled row reports the item it
                // currently shows.
                itemView.setOnClickListener {
                    item.listener.onParentReasonSelected(item)
                }
            }
        }
    }

    inner class ChildViewHolder(val binding: ItemCancellationReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so the next bind can detach this watcher; without it a recycled row would feed
         * edits to the listeners of every item it showed before.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(item: CancellationReasonsAdapterParams) {
            // Wraps the included intervention layout so its inner views can be reached.
            val localBinding = IncludeCancellationReasonsInterventionBinding.bind(binding.intervention.root)

            with(binding) {
                val reasonDto = item.reasonDto
                taskTv.text = reasonDto.label
                radio.visibility = View.VISIBLE // Show radio button for child items
                // The intervention area opens only on the selected row.
                intervention.root.isVisible = item.isSelected

                val backgroundRes = if (item.isSelected) {
                    R.drawable.rounded_answer_cell_selected_400
                } else {
                    R.drawable.rounded_answer_cell
                }
                this.cell.setBackgroundResource(backgroundRes)

                // A null result means this reason has no intervention; the insight box is then not
                // rebound and is hidden further down.
                val intervention = CancellationInterventionModel.fromCancellationReason(reasonDto.id)
                if (intervention != null) {
                    localBinding.insightBox.bind(
                        InsightBoxView.GreenInfoInsightBox(
                            message = intervention.text,
                            actionView = InsightActionView(itemView.context).apply {
                                bind(intervention.action.text)
                                setOnClickListener { item.listener.onInterventionAction(reasonDto) }
                            },
                        )
                    )
                }

                // Detaches the watcher from the previous bind before a new one is added.
                textWatcher?.let { localBinding.otherEditText.removeTextChangedListener(it) }
                localBinding.otherEditText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Passes the current text length and 140 into the counter string; for
                        // example, typing "Too late" passes 8 and 140.
                        localBinding.otherWordCountTextView.text = itemView.context.getString(
                            R.string.handy_note_to_provider_character_count,
                            localBinding.otherEditText.text?.length,
                            140
                        )
                        // The full text is sent to the listener after every change, not just the
                        // added characters.
                        item.listener.updateUserInputText(localBinding.otherEditText.text.toString())

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                }.also { textWatcher = it }

                )

                // For example, a selected row with userInputRequired true and no intervention
                // shows the field; a null userInputRequired counts as false.
                localBinding.otherGroup.isVisible =
                    item.isSelected && reasonDto.userInputRequired == true && intervention == null
                if (item.isSelected && intervention != null) {
                    // For example, with the test flag on, an unassign-pro reason whose
                    // isUnassignProAvailable is false stays hidden, while any other reason with an
                    // intervention is shown.
                    localBinding.insightBox.isVisible = item.isInterventionABTest &&
                        (!CancellationReasonId.isUnassignPro(reasonDto.id) || item.isUnassignProAvailable)
                } else {
                    localBinding.insightBox.visibility = View.GONE
                }
                // Tapping a row that is already selected does nothing, so the listener hears only
                // about changes of selection.
                root.setOnClickListener {
                    if (!item.isSelected) {
                        item.listener.onChildReasonSelected(item)
                    }
                }
                // The card's checked state follows selection on every bind, including rebinds
                // after recycling.
                singleCard.isChecked = item.isSelected
            }
        }
    }
}
