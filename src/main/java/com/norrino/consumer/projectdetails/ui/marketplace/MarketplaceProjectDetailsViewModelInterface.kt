/*
 * Combines the header, details, pros list, service direct, directory, adapter, component and base
 * view-model contracts into one interface. Marketplace project-details screens can then share a
 * single view model, which also covers help, closing, mark-as-done and delete-selection actions.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.norrino.consumer.projectdetails.ui.BaseProjectDetailsViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsComponentViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.details.DetailsViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.directory.DirectoryViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.header.HeaderViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.proslist.ProsListViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.servicedirect.ServiceDirectViewModelInterface

import kotlinx.coroutines.flow.MutableStateFlow

interface MarketplaceProjectDetailsViewModelInterface : ProsListViewModelInterface, DetailsViewModelInterface,
    HeaderViewModelInterface, ProjectDetailsComponentViewModelInterface, ProjectDetailsAdapterViewModelInterface,
    BaseProjectDetailsViewModelInterface, ServiceDirectViewModelInterface, DirectoryViewModelInterface {

    /**
     * Because this is a MutableStateFlow, it keeps only the latest selection. Setting the same
     * string twice in a row does not notify collectors again.
     */
    val deleteProjectBottomSheetUserSelection: MutableStateFlow<String>

    fun activityStarted()
    fun finishProjectDetailsActivity()
    fun launchHelpCenterExternal()
    fun showGetHelp(mainBottomSheet: ListBottomSheetDialog)

    //Close Sr
    fun weCanHelpCallTapped()

    fun confirmCloseProjectTapped(bottomSheet: ListBottomSheetDialog)

    /**
     * Works as a pair with confirmMarkAsDoneDismissed, which covers the prompt being dismissed
     * rather than confirmed.
     */
    fun markAsDoneConfirmedTapped()
    fun confirmMarkAsDoneDismissed()

    fun logDeleteProjectUserSelection()
}
