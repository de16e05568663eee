package com.norrino.consumer.submitpath.newproject

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.mvp.ViewPresenter

/**
 * Contains the expected behaviors of the View and Presenter
 * that make up the NewProjectActivity. adheres to MVP pattern
 */
interface NewProjectNavigationActivityContract {

    /**
     * Extends NewProjectParentView, so the activity can also hand the NewProject and a
     * ViewModelStore to its fragments.
     */
    interface View : NewProjectParentView {
        /**
         * close this activity
         **/
        fun exitNewProjectActivity()

        /**
         * alert the user to discard interview when the user presses the Close button
         **/
        fun showDiscardInterviewDialog()
    }

    interface Presenter : ViewPresenter {

        /**
         * Call this before onStartOverPressed or onCloseXPressed. Those read the project captured
         * here. A null view skips initializeProject.
         */
        fun onViewCreated(view: View?)

        /**
         * When user presses Trash icon, analytics fire and
         * the dialog to confirm discard project appears.
         * @param view The View contract. Needed so we can show the dialog
         **/
        fun onTrashProjectPressed(view: View?)

        /**
         * When user presses StartOver button, analytics fire,
         * the NewProject is trashed and the activity is closed.
         * @param view The View contract. Needed so we can close the activity
         **/
        fun onStartOverPressed(view: View?)

        /**
         * when user confirms they want discard NewProject, the AbandonedCartAlarm is cancelled,
         * the NewProject is trashed and the activity is closed
         **/
        fun onCloseXPressed(view: View?)

        /**
         * called when the user cancels
         **/
        fun onCancelPressed()

        /**
         * exit the activity when the NewProject has neither a category nor a task
         **/
        fun onRestartCheckProject(view: View?)

        /**
         * start a new project with the task name and ID
         * @param taskId The Task ID that user picked out of Category Search
         * @param taskName The Task Name that user picked out of Category Search
         **/
        fun onTaskFoundInBundle(taskId: Long, taskName: String)

        /**
         * update the current new project with the NewProject passed in the intent Extras
         * @param newProject The full NewProject
         **/
        fun onProjectPassedInBundle(newProject: NewProject)

        /**
         * create the new project that will be used for the debug button
         * @param taskId id of static task to be used
         * @param zipCode zip code of the static project
         **/
        fun initDebugProject(taskId: Long, zipCode: String)

        /**
         * Delegates to the membership repository and returns its answer unchanged.
         */
        fun isMember(): Boolean

        /**
         * @param affiliateCode - the affiliate's code
         * @param affiliateId
         * @param entryPointId - the affiliate page's id (external id)
         */
        fun initAffiliateCodeAndEntryPointId(affiliateCode: String, affiliateId: String, entryPointId: String)

        /**
         * Check if we are going to go down the direct to bookNow route
         * @return true if the direct to Book Now route applies
         */
        fun isBookNowAlready(): Boolean

    }
}
