/*
 * Fills a recycled list row from a ServiceDirectUiState, writing the service name and star rating
 * into the bound views and forwarding button taps to the view model.
 */
package com.norrino.consumer.projectdetails.ui.components.servicedirect

import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ProjectDetailsServiceDirectComponentBinding

class ServiceDirectViewHolder(private val binding: ProjectDetailsServiceDirectComponentBinding, private val viewModel: ServiceDirectViewModelInterface) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ServiceDirectUiState) {
        // Setting this on every bind replaces the earlier listener rather than adding another one.
        binding.sdButton.setOnClickListener {
            viewModel.onViewYourPriceTapped()
        }

        binding.sdServiceName.text = item.serviceName
        binding.sdRating.setStarRatingAndNumberOfReviews(item.rating, item.numRatings)
    }
}
