/*
 * Binds one pro's name and star rating into a list row. Tapping its button always reports the
 * fixed COMBINE_RESULTS_PROS_LIST CTA, whichever item the row shows.
 */
package com.norrino.consumer.projectsredesign.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ItemCombineResultsProsDisplayBinding
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState

class BookNowViewHolder(private val binding: ItemCombineResultsProsDisplayBinding, private val bookNowTapped: (ProjectDetailsUiState.CTA) -> Unit): RecyclerView.ViewHolder(binding.root) {

    fun bind(proItemUIState: ProItemUIState) {
        binding.apply {
            proNameLabel.setText(proItemUIState.name)

            proRating.setStarRatingAndNumberOfReviews(proItemUIState.rating, proItemUIState.numberOfReviews)

            crButton.setOnClickListener {
                bookNowTapped(ProjectDetailsUiState.CTA.COMBINE_RESULTS_PROS_LIST)
            }
        }
    }

}
