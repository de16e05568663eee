/*
 * Binds the browse-pros row, forwarding taps on its text view to the view model's
 * onBrowseProTapped.
 */
package com.norrino.consumer.projectdetails.ui.components.directory

import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ProjectDetailsDirectoryComponentBinding

class DirectoryViewHolder(
    private val binding: ProjectDetailsDirectoryComponentBinding,
    private val viewModel: DirectoryViewModelInterface,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Takes no item, so rebinding only replaces the click listener.
     */
    fun bind() {
        binding.directoryTv.setOnClickListener { viewModel.onBrowseProTapped() }
    }
}
