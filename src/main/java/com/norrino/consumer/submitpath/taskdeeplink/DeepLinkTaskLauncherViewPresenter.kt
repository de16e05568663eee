/*
 * Turns a web task link into a new project. handleTaskLink pulls a numeric task id out of the
 * link, loads that task on the io scheduler and handles the result on the ui scheduler. On success
 * it resets the shared NewProjectManager project, points its category child at the task and asks
 * the view to launch the new-project flow. The view is nullable and set to null in
 * onViewDestroyed, so view calls become no-ops once the screen is gone; pending loads are disposed
 * at the same moment.
 */
package com.norrino.consumer.submitpath.taskdeeplink

import android.net.Uri
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Reads the task id from a web task link ("…/task.plumbing-repair.12345.html"), loads the task and
 * starts a new project for it.
 */
class DeepLinkTaskLauncherViewPresenter(
        private var view: DeepLinkTaskLauncherContract.View?,
        private val newProjectManager: NewProjectManager,
        private val crashlyticsLogger: CrashlyticsLogger,
        private val taskManager: TaskManager,
        private val schedulerProvider: SchedulerProvider,
        private val eventLogger: EventLogger,
        private val authenticationRepository: AuthenticationRepository
) : DeepLinkTaskLauncherContract.Presenter {

    /**
     * Holds the in-flight task load. It is cleared in onViewDestroyed, so a late result can
     * neither reach the view nor start a project; clear, unlike dispose, leaves the composite
     * usable.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated() {
        eventLogger.onPageView("Deep Link Task")
    }

    override fun handleTaskLink(url: String, entryPointId: String, affiliateCode: String, affiliateId: String, postalCode: String) {
        crashlyticsLogger.log("Deep link uri: $url")
        // For "task.plumbing-repair.12345.html" the pieces are task, plumbing-repair, 12345 and
        // html, and 12345 is the first that parses as a Long. The first numeric piece wins, even
        // one inside the slug. A link with no path segment gives null here.
        val taskId = Uri.parse(url).lastPathSegment
                ?.split(".")
                ?.firstNotNullOfOrNull { it.toLongOrNull() }
        if (taskId == null) {
            view?.handleError(IllegalArgumentException("No task id in deep link $url"))
            return
        }
        view?.showLoadingDialog()
        disposables.add(taskManager.getTask(taskId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ task ->
                    view?.hideLoadingDialog()
                    // The project is re-initialised before its category child and postal code are
                    // set, so those land on the fresh project.
                    newProjectManager.initializeNewProject()
                    newProjectManager.project.categoryChild = CategoryChild().also {
                        it.oid = taskId
                        it.name = task.taskName
                        it.type = "TASK"
                    }
                    // Logged-in users keep their own postal code. Only logged-out users get the one from the link.
                    if (!authenticationRepository.isLoggedIn && postalCode.isNotEmpty()) {
                        newProjectManager.project.postalCode = postalCode
                    }
                    view?.launchNewProject(entryPointId, affiliateCode, affiliateId)
                }, { error ->
                    view?.hideLoadingDialog()
                    crashlyticsLogger.log("Failed to load task from deep link $url")
                    view?.handleError(error)
                }))
    }

    override fun onViewDestroyed() {
        disposables.clear()
        view = null
    }
}
