/*
 * Shows the user's projects as cards in a RecyclerView and forwards taps to
 * MyProjectsViewPresenter. The adapter inflates project_list_item rows and reports each project's
 * srOid as its item id. onBindViewHolder hands the entry at a position to
 * ProjectViewHolder.bindProject, which fills the task, address, submitted date and an optional
 * call-to-action link. bindProject resets each optional part on every bind because holders are
 * reused across positions.
 */
package com.norrino.consumer.myprojects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.myprojects.model.MyProjectsProjectViewObject
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.extensions.setSomePadding

class MyProjectsProjectRecyclerViewAdapter(private val projectsList: List<MyProjectsProjectViewObject>, val presenter: MyProjectsViewPresenter) :
        RecyclerView.Adapter<MyProjectsProjectRecyclerViewAdapter.ProjectViewHolder>() {

    init {
        // Stable ids require srOid to be unique within projectsList, because two projects sharing
        // an srOid would be treated as one item.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.project_list_item, parent, false)
        return ProjectViewHolder(view, presenter)
    }

    override fun getItemCount(): Int {
        return projectsList.size
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        holder.bindProject(projectsList[position], position)
    }

    override fun getItemId(position: Int): Long {
        return projectsList[position].srOid
    }

    class ProjectViewHolder(view: View, val presenter: MyProjectsViewPresenter) : RecyclerView.ViewHolder(view) {
        private val taskLabel: TextView = view.findViewById(R.id.project_task_label)
        private val addressField: TextView = view.findViewById(R.id.address_field)
        private val submittedField: TextView = view.findViewById(R.id.sr_submitted_field)
        private val ctaGroup: Group = view.findViewById(R.id.call_to_action_group)
        private val ctaLink: TextView = view.findViewById(R.id.call_to_action_link)
        private val projectCard: CardView = view.findViewById(R.id.project_card)
        fun bindProject(project: MyProjectsProjectViewObject, position: Int) {
            // Only the top padding is set; the first item gets extra space matching the card's bottom margin
            if (position == 0) {
                // With a card bottom margin of, say, 8px, the first card gets 8px of space above
                // it, matching the 8px gap below each card; layout params that are not
                // MarginLayoutParams give 0.
                itemView.setSomePadding(top = (projectCard.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            } else {
                // Padding is reset here because a holder first bound at position 0 may later be
                // reused further down the list.
                itemView.setSomePadding(top = 0)
            }

            taskLabel.setText(project.taskName)
            if (project.serviceRequestAddress != null) {
                addressField.setText(project.serviceRequestAddress.address1)
                // Visibility is set in both branches so that a reused row never keeps another
                // project's address state.
                addressField.setVisibility(View.VISIBLE)
            } else {
                addressField.setVisibility(View.GONE)
            }

            // The submitted date is formatted as weekday, abbreviated month, day and year, then
            // inserted into the sr_submitted_on string.
            submittedField.setText(itemView.context.getString(R.string.sr_submitted_on, DateUtility.getDateAsString(
                    project.submittedDate, "EEE, MMM d, yyyy")))

            if (project.callToAction != null) {
                ctaLink.setClickable(true)
                ctaLink.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        presenter.onProjectCallToActionCicked(project)
                    }
                })
                ctaLink.setText(project.callToAction.displayNameResourceId)
                ctaGroup.setVisibility(View.VISIBLE)
            } else {
                ctaGroup.setVisibility(View.GONE)
                // The listener from an earlier bind stays attached, so turning clickability off
                // and clearing the text keeps a reused row from offering a stale action.
                ctaLink.setClickable(false)
                ctaLink.setText("")
            }
            // The listener captures this bind's project, so a tap on the card reports the project
            // currently shown.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter.onProjectClicked(project)
                }
            })
        }
    }
}
