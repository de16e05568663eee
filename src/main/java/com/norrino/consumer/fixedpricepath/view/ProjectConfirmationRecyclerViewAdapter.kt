/*
 * Shows a fixed list of project confirmations as RecyclerView rows. Each row is inflated once with
 * its views looked up into a holder. Binding then fills that holder for whichever position it is
 * reused for. The frequency label and the divider are shown or hidden for each item.
 */
package com.norrino.consumer.fixedpricepath.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R

class ProjectConfirmationRecyclerViewAdapter(private val projectConfirmations: List<ProjectConfirmation>): RecyclerView.Adapter<ProjectConfirmationRecyclerViewAdapter.ProjectConfirmationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectConfirmationViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the row
        // itself. All five child views are resolved here once, so binding does no lookups.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_project_confirmation, parent, false).run {
            ProjectConfirmationViewHolder(
                    contentView = this,
                    taskName = this.findViewById(R.id.project_confirmation_name_tv),
                    appointmentTime = this.findViewById(R.id.project_confirmation_date_time_tv),
                    frequencyHeader = this.findViewById(R.id.project_confirmation_frequency_header),
                    frequency = this.findViewById(R.id.project_confirmation_frequency_tv),
                    divider = this.findViewById(R.id.project_confirmation_divider)
            )
        }
    }

    /**
     * Every visibility is set in both branches because holders are recycled. Without that, a row
     * with no frequency could keep the label from an earlier row that had one.
     */
    override fun onBindViewHolder(holder: ProjectConfirmationViewHolder, position: Int) {
        projectConfirmations[position].also { projectConfirmation ->
            holder.taskName.text = projectConfirmation.taskName
            holder.appointmentTime.text = projectConfirmation.appointmentTime
            if (projectConfirmation.frequency != null) {
                holder.frequency.text = projectConfirmation.frequency
                holder.frequencyHeader.visibility = View.VISIBLE
                holder.frequency.visibility = View.VISIBLE
            } else {
                holder.frequencyHeader.visibility = View.GONE
                holder.frequency.visibility = View.GONE
            }
            // Only items whose displayDivider is true show the divider line.
            holder.divider.visibility = if (projectConfirmation.displayDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * The list comes in through the constructor and is never changed here, so the count stays
     * fixed for this adapter.
     */
    override fun getItemCount() = projectConfirmations.size

    class ProjectConfirmationViewHolder(
            val contentView: View,
            val taskName: TextView,
            val appointmentTime: TextView,
            val frequencyHeader: TextView,
            val frequency: TextView,
            val divider: View): RecyclerView.ViewHolder(contentView)
}
