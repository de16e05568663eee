/*
 * Binds ten presenter interfaces of the project submission path, from the pacifier and interview
 * screens through match results and received invitations, including the add-or-edit address
 * presenter, to their implementations at activity level. A view injects the interface and receives
 * the class named in the matching parameter, a fresh one per injection unless that class is
 * scoped. Each implementation must be constructible by Dagger. No other module visible to the same
 * activity may bind the same interface, or the graph fails with a duplicate binding.
 */
package com.norrino.consumer.dagger.submitpath

import com.norrino.consumer.settings.view.AddEditAddressPresenter
import com.norrino.consumer.submitpath.fragments.pacifier.PacifierContract
import com.norrino.consumer.submitpath.fragments.pacifier.PacifierPresenter
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsContract
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsPresenter
import com.norrino.consumer.submitpath.matchedresults.view.DefaultMatchedResultsPresenter
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsContract
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivityContract
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivityViewPresenterImpl
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitPresenter
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitSRContract
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeContract
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeViewPresenter
import com.norrino.consumer.submitpath.recievedinvitations.presenter.DefaultReceivedInvitationsPresenter
import com.norrino.consumer.submitpath.recievedinvitations.presenter.ReceivedInvitationsPresenter
import com.norrino.consumer.submitpath.scrolly.ScrollyInterviewContract
import com.norrino.consumer.submitpath.scrolly.ScrollyInterviewPresenter
import com.norrino.consumer.submitpath.view.interview.ZipCodeAnswerContract
import com.norrino.consumer.submitpath.view.interview.ZipCodeAnswerPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The project submission path's presenters, from the interview to the matched results.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class SubmitPathModule {

    @Binds
    abstract fun bindPacifierPresenter(impl: PacifierPresenter): PacifierContract.Presenter

    @Binds
    abstract fun bindNewProjectSubmitPresenter(impl: NewProjectSubmitPresenter): NewProjectSubmitSRContract.Presenter

    @Binds
    abstract fun bindScrollyInterviewPresenter(impl: ScrollyInterviewPresenter): ScrollyInterviewContract.Presenter

    @Binds
    abstract fun bindZipCodeAnswerPresenter(impl: ZipCodeAnswerPresenter): ZipCodeAnswerContract.Presenter

    @Binds
    abstract fun bindCombinedMatchResultsPresenter(impl: CombinedMatchResultsPresenter): CombinedMatchResultsContract.Presenter

    /**
     * Unlike its neighbours, this binds MatchedResultsContract.ViewPresenter rather than a
     * Presenter type, so code must inject it under that name.
     */
    @Binds
    abstract fun bindDefaultMatchedResultsPresenter(impl: DefaultMatchedResultsPresenter): MatchedResultsContract.ViewPresenter

    @Binds
    abstract fun bindNewProjectNavigationActivityViewPresenterImpl(impl: NewProjectNavigationActivityViewPresenterImpl): NewProjectNavigationActivityContract.Presenter

    @Binds
    abstract fun bindPreSubmitBronzeViewPresenter(impl: PreSubmitBronzeViewPresenter): PreSubmitBronzeContract.Presenter

    /**
     * ReceivedInvitationsPresenter is a plain interface, and DefaultReceivedInvitationsPresenter
     * is the class supplied for it.
     */
    @Binds
    abstract fun bindDefaultReceivedInvitationsPresenter(impl: DefaultReceivedInvitationsPresenter): ReceivedInvitationsPresenter

    /**
     * The implementation is the nested AddEditAddressPresenter.Default class, bound to its
     * enclosing AddEditAddressPresenter type from the settings package. Activities using this
     * module get that presenter from here.
     */
    @Binds
    abstract fun bindAddEditAddressPresenterDefault(impl: AddEditAddressPresenter.Default): AddEditAddressPresenter
}
