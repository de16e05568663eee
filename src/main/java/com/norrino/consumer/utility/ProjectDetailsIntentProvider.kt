/*
 * Chooses which project-details screen a deep link opens. Marketplace links get
 * ProjectDetailsActivity's intent; all others get BookNowProjectDetailsActivity's intent with
 * FLAG_ACTIVITY_NEW_TASK added. The class is built by injection and implements
 * ProjectDetailsIntentProviderInterface, so callers can depend on the interface. The injected
 * property and conversion managers are public properties that this method does not read.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.content.Intent

import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.library.appproperty.AppPropertyManager

import javax.inject.Inject

class ProjectDetailsIntentProvider @Inject constructor(
    val appPropertyManager: AppPropertyManager,
    val conversionEventManager: ConversionEventManager,
) : ProjectDetailsIntentProviderInterface {

    override fun getProjectDetailsIntent(
        context: Context,
        projectDetailsDeepLink: ProjectDetailsDeepLink,
    ): Intent {
        return if (projectDetailsDeepLink.isMarketplace) {
            ProjectDetailsActivity.newIntent(
                context,
                projectDetailsDeepLink
            )
        } else {
            BookNowProjectDetailsActivity.newIntent(
                context,
                projectDetailsDeepLink
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
