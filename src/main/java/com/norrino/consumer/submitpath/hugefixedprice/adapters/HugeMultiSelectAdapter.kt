/*
 * Shows each answer string as a checkable card and lets the user tick any number of them, starting
 * from a comma-separated earlier answer. The constructor splits that answer into a starting
 * selection. Binding reads the selection to set each card's checked state. Each tap flips the
 * card, updates the selection and reports the answer and its new state to the fragment.
 */
package com.norrino.consumer.submitpath.hugefixedprice.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewMultiSelectFragment
import com.norrino.consumer.utility.CheckableConstraintLayout
import com.norrino.consumer.extensions.dp

class HugeMultiSelectAdapter(
    private val answers: List<String>,
    currentAnswer: String?,
    private val view: HugeInterviewMultiSelectFragment
) : RecyclerView.Adapter<HugeMultiSelectAdapter.MultiSelectViewHolder>() {

    /**
     * Splits on bare commas with no trimming, so "Yes,No" gives ["Yes", "No"] but "Yes, No" gives
     * ["Yes", " No"], and the second piece then matches no answer exactly; a null answer gives an
     * empty list.
     */
    private val currentAnswerList: List<String> = currentAnswer?.split(",") ?: emptyList()

    /**
     * The selection lives in the adapter rather than in the views, so a card that is recycled and
     * bound to another row gets its checked state back from here.
     */
    private val selectedAnswers: MutableList<String> = currentAnswerList.toMutableList()

    class MultiSelectViewHolder(val contentView: View,
                                val card: CheckableConstraintLayout,
                                val contentTv: TextView,
                                val check: ImageView) : RecyclerView.ViewHolder(contentView) {
        // Read once when the holder is created, before any bind changes it, so that a holder which
        // served as the last row can later get its normal margin back; the cast requires the
        // card's layout params to be RecyclerView.LayoutParams.
        val defaultBottomMargin: Int = (card.layoutParams as RecyclerView.LayoutParams).bottomMargin
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.test_cell_multi_bd, parent, false)
        val layout: CheckableConstraintLayout = view.findViewById(R.id.multi_card)
        val contentTv: TextView = view.findViewById(R.id.task_tv)
        val check: ImageView = view.findViewById(R.id.check)
        return MultiSelectViewHolder(view, layout, contentTv, check)
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        val answer: String = answers[position]
        holder.contentTv.text = answer
        holder.card.isChecked = selectedAnswers.contains(answer)

        // Only the last row gets the 112dp bottom margin, and every other row is reset to the
        // stored default; without the reset, a recycled holder would keep the large margin in the
        // middle of the list.
        if (position == answers.lastIndex) {
            val layoutParams:RecyclerView.LayoutParams = (holder.card.layoutParams as RecyclerView.LayoutParams)
            layoutParams.bottomMargin = 112.dp
        } else {
            (holder.card.layoutParams as RecyclerView.LayoutParams).bottomMargin = holder.defaultBottomMargin
        }

        holder.card.setOnClickListener {
            holder.card.isChecked = !holder.card.isChecked
            // The card state is flipped first, so the new state decides whether to add or remove;
            // remove drops only the first matching entry.
            if (holder.card.isChecked) selectedAnswers.add(answer) else selectedAnswers.remove(answer)
            // The fragment gets the answer together with the state the tap just produced, true
            // when it was checked.
            view.onAnswerSelected(answer, holder.card.isChecked)
        }
    }

    override fun getItemCount(): Int = answers.size
}
