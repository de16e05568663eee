/*
 * Inflates one cost guide project card and holds its views so the adapter can fill in title, cost
 * and image. expandedTask records which task the card currently shows and is replaced on each
 * bind.
 */
package com.norrino.consumer.costguide.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.costguide.model.task.ExpandedTask

internal class CostGuideHomeCardViewHolder(parentView: ViewGroup) :
          RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.cost_guide_project_card, parentView, false)) {
    val whiteBox: View = itemView.findViewById(R.id.white_box)
    val titleTextView: TextView = itemView.findViewById(R.id.tv_title)
    val dollarSignTextView: TextView = itemView.findViewById(R.id.tv_dollar_sign)
    val costTextView: TextView = itemView.findViewById(R.id.tv_cost_value)
    val averageLabelTextView: TextView = itemView.findViewById(R.id.tv_average_label)

    val taskImageView: ImageView = itemView.findViewById(R.id.iv_task)
    var expandedTask: ExpandedTask? = null


    init {
        // Clipping the image, the white box and the card root to their outlines keeps content
        // inside the shape each view's background defines.
        taskImageView.clipToOutline = true
        whiteBox.clipToOutline = true
        itemView.clipToOutline = true
    }
}
