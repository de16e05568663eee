/*
 * Declares the contract between the redesigned booking confirmation view and its presenter. The
 * view renders totals, member pricing, project cards and calendar events, and navigates elsewhere;
 * the presenter receives the view once and turns clicks into those calls.
 */
package com.norrino.consumer.fixedpricepath.view

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.LifecycleCoroutineScope

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import java.util.Date

interface BookingConfirmationRedesignContract {
    interface View {
        fun getContext(): Context?

        fun getActivityResources(): Resources?
        fun setBookingTotal(total: Float)
        fun setNewMemberDisplay(priceWentDown: Float)
        fun setMemberDisplay(priceWentDown: Float)
        fun navigateToMyProjectsPage()
        fun displayProjectDetailCards(projectDetailCards: List<ProjectCardImplementationDetails>)
        fun navigateToBookingDetails()
        /**
         * startsAt may be null while endsAt is required; the presenter's calendar handler keeps
         * the same signature.
         */
        fun createCalendarEvent(taskName: String, startsAt: Date?, endsAt: Date)
        fun showBookingExpectationsWebpage()
        fun navigateToAddPhotosActivity(projectsResponse: MyProjectsProject, projectImplementationDetails: ProjectCardImplementationDetails)
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(view: View)
        fun onProjectsClicked()
        fun onCloseXClicked()
        fun getBookingInformationForCards()
        fun onAddToCalendarClicked(taskName: String, startsAt: Date?, endsAt: Date)
        fun onBookingExpectationsClicked()
        fun logLoadTimeSuccess()
        /**
         * The caller's coroutine scope is passed in, so work launched here is cancelled with that
         * lifecycle.
         */
        fun onPhotosCTAClicked(lifecycleScope: LifecycleCoroutineScope, projectsDetails: ProjectCardImplementationDetails)
    }
}
