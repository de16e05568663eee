package com.norrino.consumer.myprojects.view.v3

import androidx.annotation.StringRes
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.view.v3.data.MessageBoxItem

/** An item of the My Projects lists. */
sealed class ProjectAdapterItem {

    /** One project card, with its texts already resolved and its buttons. */
    data class Project(
        val id: Long,
        val title: String,
        val requestedOnText: String,
        val scheduledInfo: String,
        val timeInfo: String,
        val repeatInfo: String,
        val statusText: String,
        val bookNowRating: Float?,
        val reviewCount: String,
        val proResults: List<ProAdapterItem>,
        val callToActions: CallToActions,
        val isFirstRequest: Boolean,
        val isClosed: Boolean,
        val isProjectCardRedesignEnabled: Boolean,
        val onTap: (MyProjectsProject) -> Unit,
        val createdDateTimeStamp: String,
        val proName: String,
        val manageButtonText: String,
        @StringRes val advisorMessage: Int,
        val messageBoxItem: MessageBoxItem?,
        val project: MyProjectsProject,
        val serviceInfo: String,
        val mpSubtitle: String = "",
        val mpDefaultMessage: String = ""
    ) : ProjectAdapterItem()
}
