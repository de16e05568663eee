/*
 * Hilt binds the Presenter interfaces of four booking management contracts to their
 * implementations in the activity component. Each binding only redirects a request for the
 * interface to the implementation class, which Dagger must be able to build.
 */
package com.norrino.consumer.dagger.handy

import com.norrino.consumer.handy.HandyBookingPausePlanContract
import com.norrino.consumer.handy.HandyBookingPhotosContract
import com.norrino.consumer.handy.HandyProjectQuestionsContract
import com.norrino.consumer.handy.HandyRescheduleBookingContract
import com.norrino.consumer.handy.presenter.HandyBookingPausePlanPresenter
import com.norrino.consumer.handy.presenter.HandyBookingPhotosPresenter
import com.norrino.consumer.handy.presenter.HandyProjectQuestionsPresenter
import com.norrino.consumer.handy.presenter.HandyRescheduleBookingPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The presenters of the booking management screens.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class HandyModule {

    @Binds
    abstract fun bindHandyBookingPausePlanPresenter(impl: HandyBookingPausePlanPresenter): HandyBookingPausePlanContract.Presenter

    @Binds
    abstract fun bindHandyBookingPhotosPresenter(impl: HandyBookingPhotosPresenter): HandyBookingPhotosContract.Presenter

    @Binds
    abstract fun bindHandyProjectQuestionsPresenter(impl: HandyProjectQuestionsPresenter): HandyProjectQuestionsContract.Presenter

    /**
     * Adding a screen's presenter here needs both its contract interface and an injectable
     * implementation. A second binding for the same interface in this component is a duplicate
     * binding error.
     */
    @Binds
    abstract fun bindHandyRescheduleBookingPresenter(impl: HandyRescheduleBookingPresenter): HandyRescheduleBookingContract.Presenter
}
