/*
 * Maps each instant connect presenter interface to its Default implementation for the life of an
 * activity's component.
 */
package com.norrino.consumer.dagger.ic

import com.norrino.consumer.ic.view.DefaultIcSurveyViewPresenter
import com.norrino.consumer.ic.view.IcSurveyViewPresenter
import com.norrino.consumer.ic.view.interstitial.DefaultIcInterstitialViewPresenter
import com.norrino.consumer.ic.view.interstitial.IcInterstitialViewPresenter
import com.norrino.consumer.ic.view.optin.DefaultIcOptInViewPresenter
import com.norrino.consumer.ic.view.optin.IcOptInViewPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The instant connect screens' presenters.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class InstantConnectPresenterModule {

    /**
     * Binds methods have no body. Dagger routes requests for IcSurveyViewPresenter straight to
     * DefaultIcSurveyViewPresenter, which must therefore be injectable on its own.
     */
    @Binds
    abstract fun bindDefaultIcSurveyViewPresenter(impl: DefaultIcSurveyViewPresenter): IcSurveyViewPresenter

    /**
     * Same pattern for the interstitial presenter. Singleton-level code cannot receive it, because
     * the binding lives only in activity components and their children.
     */
    @Binds
    abstract fun bindDefaultIcInterstitialViewPresenter(impl: DefaultIcInterstitialViewPresenter): IcInterstitialViewPresenter

    @Binds
    abstract fun bindDefaultIcOptInViewPresenter(impl: DefaultIcOptInViewPresenter): IcOptInViewPresenter
}
