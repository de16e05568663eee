/*
 * Loads saved invoice data for the given email and the project's taskOid from the view model's
 * bookings repository.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.rx2.await

internal class SavedInvoiceLoader(
    private val viewModel: MarketplaceProjectDetailsViewModel,
    private val email: String,
    private val proj: MyProjectsProject
) {
    suspend operator fun invoke(): GetInvoiceDto {
        // Suspends until the Rx result arrives; an error from that result is rethrown by await.
        return viewModel.handyBookingsRepository.getSavedInvoiceData(
            email,
            proj.taskOid
        ).await()
    }
}
