/*
 * Drives the new-project activity. It takes the project from NewProjectManager when the view is
 * created and hands it to the view. Close, start-over and cancel events log analytics, cancel the
 * abandoned-cart alarm, remove the saved project and close the activity. The bundle handlers and
 * the debug helper seed the manager's project, and view teardown cancels the alarm and clears
 * pending subscriptions.
 */
package com.norrino.consumer.submitpath.newproject

import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Random
import javax.inject.Inject

class NewProjectNavigationActivityViewPresenterImpl @Inject constructor(
        private val newProjectManager: NewProjectManager,
        private val eventLogger: EventLogger,
        private val abandonedCartNotificationManager: AbandonedCartNotificationManager,
        private val savedProjectRepository: SavedProjectRepository,
        private val membershipRepository: MembershipRepository,
        private val directToBookNowManager: DirectToBookNowManager,
        private val appPropertyManager: AppPropertyManager,
        private val srInterviewCardLogger: SRInterviewCardLogger,
        private val interviewManager: InterviewManager,
        private val schedulerProvider: SchedulerProvider)
    : RxLifecycleAwarePresenter(), NewProjectNavigationActivityContract.Presenter {

    /**
     * Set only in onViewCreated; onStartOverPressed and onCloseXPressed read it, so calling them
     * first throws UninitializedPropertyAccessException. A later setProject or assignment on the
     * manager does not update this field.
     */
    private lateinit var project: NewProject

    /**
     * Holds the debug coverage subscription; clear() in onViewDestroyed drops it but leaves the
     * container usable for later adds.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: NewProjectNavigationActivityContract.View?) {
        super.onViewCreated()

        this.project = newProjectManager.project

        view?.initializeProject(this.project)
    }

    override fun onViewDestroyed() {
        // Cancels the alarm through the ManagerFactory singleton instead of the injected manager,
        // then clears subscriptions before the base teardown.
        ManagerFactory.getInstance().abandonedCartNotificationManager.cancelAlarm()
        disposables.clear()

        super.onViewDestroyed()
    }

    /**
     * Only logs and shows the dialog; the project is removed later, in onCloseXPressed, once the
     * user confirms.
     */
    override fun onTrashProjectPressed(view: NewProjectNavigationActivityContract.View?) {

        srInterviewCardLogger.logCloseClicked()

        view?.showDiscardInterviewDialog()
    }

    override fun onStartOverPressed(view: NewProjectNavigationActivityContract.View?) {

        srInterviewCardLogger.logStartOverClicked()

        abandonedCartNotificationManager.cancelAlarm()

        // The alarm is cancelled before removal so no abandoned-cart reminder fires for a
        // discarded project; removal uses the field set in onViewCreated, not the manager's
        // current project.
        savedProjectRepository.removeProject(project)

        view?.exitNewProjectActivity()
    }

    override fun onCloseXPressed(view: NewProjectNavigationActivityContract.View?) {

        abandonedCartNotificationManager.cancelAlarm()

        savedProjectRepository.removeProject(project)

        view?.exitNewProjectActivity()
    }

    override fun onCancelPressed() {
        srInterviewCardLogger.logCancelClicked()
    }

    /**
     * Reads the manager's current project, not the field: taskID 0 with a null category exits,
     * while taskID 5 or any category keeps the activity open.
     */
    override fun onRestartCheckProject(view: NewProjectNavigationActivityContract.View?) {

        // exit when the NewProject has neither a category nor a task
        if (newProjectManager.project.category == null &&
            newProjectManager.project.taskID == 0L) {
            view?.exitNewProjectActivity()
        }
    }

    /**
     * Resets the manager's project, then writes the picked task into whatever project the reset
     * leaves in place.
     */
    override fun onTaskFoundInBundle(taskId: Long, taskName: String) {
        newProjectManager.initializeNewProject()
        newProjectManager.project.taskName = taskName
        newProjectManager.project.taskID = taskId
    }

    override fun onProjectPassedInBundle(newProject: NewProject) {
        newProjectManager.setProject(newProject)
    }

    override fun initDebugProject(taskId: Long, zipCode: String) {

        val debugProject: NewProject = NewProject().apply {
            taskID = taskId
            consumerAddress = ConsumerAddress()
            consumerAddress.addr1 = "1 Sample Way"
            addressLine = "1 Sample Way"
            consumerAddress.city = "Sampleton"
            consumerAddress.state = "AK"
            consumerAddress.zip = zipCode
            postalCode = zipCode

            firstName = "Test"
            lastName = "User"

            // %04d pads to four digits, so nextInt returning 42 gives phone 555-010-0042 and an
            // email starting with testuser00x.
            val phoneRandomEndPart: String = String.format("%04d", Random().nextInt(10000))
            val phoneRandomEndNumber = String.format("%03d", Random().nextInt(10000))
            phoneNumber = "555-010-$phoneRandomEndPart"
            email = "testuser${phoneRandomEndPart.substring(0, 2)}x$phoneRandomEndNumber@mail.example"
        }

        newProjectManager.initializeNewProject()
        // Assigned after initializeNewProject, so the debug project replaces whatever the reset
        // produced.
        newProjectManager.project = debugProject

        // Coverage loads on the io scheduler and the result is delivered on ui. A null covered
        // counts as false, and the flag is written to whichever project the manager holds when the
        // result arrives.
        disposables.add(interviewManager.getHandyTaskCoverage(newProjectManager.project)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ coverage ->
                newProjectManager.project.isFppEligible = coverage.covered ?: false
            }, {
                // errors are ignored
            })
        )


    }

    override fun isMember(): Boolean {
        return membershipRepository.isMember()
    }

    /**
     Persist the affiliate code, entry point id and affiliate id in the NewProjectManager.
     */
    override fun initAffiliateCodeAndEntryPointId(affiliateCode :String, affiliateId :String, entryPointId :String) {
        newProjectManager.setAffiliateCode(affiliateCode)
        newProjectManager.setEntryPointId(entryPointId) // affiliatePageEntryPointId
        newProjectManager.setAffiliateId(affiliateId)
    }

    override fun isBookNowAlready(): Boolean {
        return directToBookNowManager.isBookNowAlready()
    }

}
