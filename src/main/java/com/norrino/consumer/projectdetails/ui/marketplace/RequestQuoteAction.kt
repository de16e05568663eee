/*
 * Callback bound to one pro; each invocation calls the view model's requestQuote with that pro.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.myprojects.repository.MyProjectsPro

internal class RequestQuoteAction(
    private val viewModel: MarketplaceProjectDetailsViewModel,
    private val pro: MyProjectsPro
) : () -> Unit {
    override fun invoke() {
        viewModel.requestQuote(pro)
    }
}
