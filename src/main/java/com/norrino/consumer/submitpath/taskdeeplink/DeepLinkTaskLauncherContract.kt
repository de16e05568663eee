/*
 * Declares the view and presenter pair for launching a project from a task link. The presenter
 * takes the link and its entry, affiliate and postal values; the view shows loading, launches the
 * project or reports an error.
 */
package com.norrino.consumer.submitpath.taskdeeplink

import com.norrino.consumer.mvp.ViewPresenter

interface DeepLinkTaskLauncherContract {

    interface View {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun launchNewProject(entryPointId: String, affiliateCode: String, affiliateId: String)

        fun handleError(error: Throwable)
    }

    interface Presenter : ViewPresenter {

        fun handleTaskLink(url: String, entryPointId: String, affiliateCode: String, affiliateId: String, postalCode: String)
    }
}
