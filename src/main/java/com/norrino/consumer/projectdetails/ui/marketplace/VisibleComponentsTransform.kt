/*
 * Casts seven combined UI states by position and emits those whose isVisible is true. Array order
 * is kept, so the list always runs no-pros, two pros lists, service direct, directory, details,
 * footer. Every state must be a ProjectDetailsAdapterComponent for the filtered list to match the
 * collector's type.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent
import com.norrino.consumer.projectdetails.ui.components.details.DetailsUiState
import com.norrino.consumer.projectdetails.ui.components.directory.DirectoryUiState
import com.norrino.consumer.projectdetails.ui.components.footer.FooterUiState
import com.norrino.consumer.projectdetails.ui.components.nopros.NoProsUiState
import com.norrino.consumer.projectdetails.ui.components.proslist.ProsListUiState
import com.norrino.consumer.projectdetails.ui.components.servicedirect.ServiceDirectUiState

import kotlinx.coroutines.flow.FlowCollector

// Function to transform the array of states into a list of visible components
internal class VisibleComponentsTransform {
    suspend fun invoke(collector: FlowCollector<List<ProjectDetailsAdapterComponent>>, os: Array<Any?>) {
        val adapterComponentArray = arrayOf(
            os[0] as NoProsUiState,
            os[1] as ProsListUiState,
            os[2] as ProsListUiState,
            os[3] as ServiceDirectUiState,
            os[4] as DirectoryUiState,
            os[5] as DetailsUiState,
            os[6] as FooterUiState
        )

        // Emits on every call, including an empty list when no component is visible.
        collector.emit(adapterComponentArray.filter {
            it.isVisible
        })
    }
}
