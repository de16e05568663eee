package com.norrino.consumer.projectsredesign.view

import androidx.recyclerview.widget.DiffUtil
import com.norrino.consumer.handy.model.PreBookingQA

/** A question row is the same row while its question is; it rebinds when its answer changes. */
object DetailsDialogCallback : DiffUtil.ItemCallback<PreBookingQA>() {
    override fun areItemsTheSame(oldItem: PreBookingQA, newItem: PreBookingQA): Boolean =
        oldItem.question == newItem.question

    override fun areContentsTheSame(oldItem: PreBookingQA, newItem: PreBookingQA): Boolean =
        oldItem == newItem
}
