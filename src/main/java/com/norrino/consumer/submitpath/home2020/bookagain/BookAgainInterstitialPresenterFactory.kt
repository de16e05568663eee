/*
 * Builds presenters for the book again interstitial by combining the injected shared dependencies
 * with the view, task and repeat booking flag supplied for each screen. The authentication entity
 * is read from the repository's cache each time a presenter is created, so a presenter keeps
 * whatever entity was cached then, which may be null.
 */
package com.norrino.consumer.submitpath.home2020.bookagain

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.library.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookAgainInterstitialPresenterFactory @Inject constructor(val newProjectManager: NewProjectManager,
                                                                val srInterviewRepository: ServiceRequestInterviewRepository,
                                                                val interviewManager: InterviewManager,
                                                                val authenticationRepository: AuthenticationRepository,
                                                                val schedulerProvider: SchedulerProvider) {

    /**
     * Callers must always pass isRepeatBooking; it decides whether the presenter opens repeat
     * booking directly or fetches prerequisites first.
     */
    fun createPresenter(view: BookAgainInterstitialContract.View, bookAgainTask: BookAgainTask, isRepeatBooking: Boolean): BookAgainInterstitialContract.Presenter =
            BookAgainInterstitialPresenter(view, bookAgainTask, newProjectManager, srInterviewRepository, interviewManager,
                    authenticationRepository.cachedAuthEntity, schedulerProvider, isRepeatBooking)
}
