/*
 * Binds one pro to the view model's requestQuote so the request can run as a no-argument callback.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsPro

class RequestQuoteAction (private val viewModel: BookNowProjectDetailsViewModel, private val pro: MyProjectsPro): () -> Unit {
    override fun invoke() {
        viewModel.requestQuote(pro)
    }
}
