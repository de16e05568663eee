/*
 * Declares how a project-details deep link, together with a Context, is turned into an Intent to
 * start.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.content.Intent

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink

interface ProjectDetailsIntentProviderInterface {
    fun getProjectDetailsIntent(
        context: Context,
        projectDetailsDeepLink: ProjectDetailsDeepLink,
    ): Intent
}
