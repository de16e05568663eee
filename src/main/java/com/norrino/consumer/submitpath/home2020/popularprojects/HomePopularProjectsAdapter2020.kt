/*
 * Binds a fixed list of FixedPriceTask items to popular-project cards with a title, an optional
 * subtitle, an image and a find-pros button. Each holder looks up its views once when it is
 * created. onBindViewHolder then fills them from the task at that position. A button click hands
 * the bound task to the callback given to the constructor. The list is set at construction, so the
 * item count is always its size.
 */
package com.norrino.consumer.submitpath.home2020.popularprojects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

class HomePopularProjectsAdapter2020(
    private val subItems: List<FixedPriceTask>,
    private val onButtonClicked: (FixedPriceTask) -> Unit
) :
    RecyclerView.Adapter<HomePopularProjectsAdapter2020.FindProsViewHolder>() {

    inner class FindProsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var subtitle: TextView
        var findProsButton: Button
        var image: ImageView
        /**
         * Set on every bind; reading it before the first bind throws.
         */
        lateinit var task: FixedPriceTask

        init {
            title = itemView.findViewById(R.id.title)
            subtitle = itemView.findViewById(R.id.subtitle)
            findProsButton = itemView.findViewById(R.id.find_pros_button)
            image = itemView.findViewById(R.id.popular_project_image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindProsViewHolder {
        return FindProsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.popular_project_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return subItems.size
    }

    override fun onBindViewHolder(holder: FindProsViewHolder, position: Int) {
        holder.task = subItems[position]
        holder.title.text = subItems[position].name
        holder.subtitle.run {
            // isVisible = false sets GONE, so rows without a subtitle collapse instead of keeping
            // blank space.
            isVisible = !subItems[position].subtitle.isNullOrEmpty()
            text = subItems[position].subtitle
        }
        holder.image.setImageResource(subItems[position].getImageRes(holder.itemView.context))

        // The listener is replaced on each bind, so a recycled row reports the task it shows now,
        // not the task of an earlier position.
        holder.findProsButton.setOnClickListener { onButtonClicked(subItems[position]) }
    }
}
