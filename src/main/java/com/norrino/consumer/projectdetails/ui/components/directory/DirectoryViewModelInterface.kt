package com.norrino.consumer.projectdetails.ui.components.directory

/** Receives the browse-pros tap from DirectoryViewHolder. */
interface DirectoryViewModelInterface {
    fun onBrowseProTapped()
}
