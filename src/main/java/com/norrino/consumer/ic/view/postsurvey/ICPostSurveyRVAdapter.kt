/*
 * Shows each title as a plain one-line row and sends a tap to the presenter by matching the
 * title's text. The four call results are matched against localized string resources, and the
 * three follow-up options against the presenter's constants. A title must equal one of these
 * exactly to trigger anything.
 */
package com.norrino.consumer.ic.view.postsurvey

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.ic.view.DefaultIcSurveyViewPresenter
import com.norrino.consumer.ic.view.DefaultIcSurveyViewPresenter.OptionSelectedEvent
import com.norrino.consumer.ic.view.IcSurveyViewPresenter

/**
 * The answers of the post-call survey, one row each: a tap on a call result or on a follow-up
 * option reports that answer to the presenter.
 */
class ICPostSurveyRVAdapter(
    private val context: Context,
    private val titles: List<String>,
    private val presenter: IcSurveyViewPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = titles.size

    /**
     * RecyclerView attaches rows itself, so the row is inflated against parent for its layout
     * params but not attached here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = titles[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = title
        // The listener captures the title of this bind, so a recycled row reports the title at its
        // current position.
        holder.itemView.setOnClickListener { onTitleClicked(title) }
    }

    /**
     * Resource strings are resolved again on every tap. The first branch with an equal string
     * wins, and a title matching none is ignored.
     */
    private fun onTitleClicked(title: String) {
        when (title) {
            context.getString(R.string.i_hired_them) -> presenter.hiredEvent(OptionSelectedEvent.HIRED)
            context.getString(R.string.not_going_to_hire_them) -> presenter.notHiredEvent()
            context.getString(R.string.still_deciding) -> presenter.decidingEvent()
            context.getString(R.string.did_not_get_connected) -> presenter.notConnectedEvent()
            DefaultIcSurveyViewPresenter.CALL_ANOTHER_PRO -> presenter.onOptionSelected(OptionSelectedEvent.CALL_ANOTHER)
            DefaultIcSurveyViewPresenter.SEE_LIST_OF_PROS_INIT -> presenter.onOptionSelected(OptionSelectedEvent.SEE_LIST_OF_PROS)
            DefaultIcSurveyViewPresenter.NO_THANKS_SKIP -> presenter.onOptionSelected(OptionSelectedEvent.NO_THANKS)
        }
    }
}
