/*
 * Shows each answer string as a card and reports the tapped answer to the fragment. Binding sets
 * only the card's text and, for the last row, a larger bottom margin. Which card is checked
 * depends only on taps, because binding never sets the checked state.
 */
package com.norrino.consumer.submitpath.hugefixedprice.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewSingleSelectFragment
import com.norrino.consumer.utility.CheckableConstraintLayout
import com.norrino.consumer.extensions.dp

class HugeSingleSelectAdapter(
    private val answers: List<String>,
    private val view : HugeInterviewSingleSelectFragment
) : RecyclerView.Adapter<HugeSingleSelectAdapter.SingleSelectViewHolder>() {

    class SingleSelectViewHolder(val contentView: View,
                                val card: CheckableConstraintLayout,
                                val contentTv: TextView) : RecyclerView.ViewHolder(contentView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.test_cell_single_bd, parent, false)
        val layout: CheckableConstraintLayout = view.findViewById(R.id.single_card)
        val contentTv: TextView = view.findViewById(R.id.task_tv)
        return SingleSelectViewHolder(view, layout, contentTv)
    }

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        val answer: String = answers[position]
        holder.contentTv.text = answer

        // The last row gets a 24dp bottom margin; rows at other positions have their margin left
        // as it is.
        if (position == answers.lastIndex) {
            val layoutParams:RecyclerView.LayoutParams = (holder.card.layoutParams as RecyclerView.LayoutParams)
            layoutParams.bottomMargin = 24.dp
        }

        // A tap only ever sets this card to checked and never unchecks it; the answer is then
        // passed to the fragment.
        holder.card.setOnClickListener {
            holder.card.isChecked = true
            view.onAnswerSelected(answer)
        }
    }

    override fun getItemCount(): Int = answers.size
}
