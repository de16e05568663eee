/*
 * Caches the category name text view and icon image view of one row, looked up once when the
 * holder is built, so binding does not repeat findViewById.
 */
package com.norrino.consumer.controls

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val categoryNameTextView: TextView = itemView.findViewById(R.id.tv_category)
    val iconImageView: ImageView = itemView.findViewById(R.id.iv_icon)
}
