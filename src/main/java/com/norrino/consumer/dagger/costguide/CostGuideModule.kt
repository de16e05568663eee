/*
 * Hilt binds each cost guide presenter interface to its implementation inside the activity
 * component, so code injected within an activity that asks for an interface receives the
 * implementation.
 */
package com.norrino.consumer.dagger.costguide

import com.norrino.consumer.costguide.presenter.CostGuideDeepLinkLauncherPresenter
import com.norrino.consumer.costguide.presenter.CostGuideHomePresenter
import com.norrino.consumer.costguide.presenter.CostGuideProjectContract
import com.norrino.consumer.costguide.presenter.CostGuideProjectPresenter
import com.norrino.consumer.costguide.presenter.DefaultCostGuideDeepLinkLauncherPresenter
import com.norrino.consumer.costguide.presenter.DefaultCostGuideHomePresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The cost guide screens' presenters, one per activity.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class CostGuideModule {

    @Binds
    abstract fun bindDefaultCostGuideDeepLinkLauncherPresenter(impl: DefaultCostGuideDeepLinkLauncherPresenter): CostGuideDeepLinkLauncherPresenter

    @Binds
    internal abstract fun bindDefaultCostGuideHomePresenter(impl: DefaultCostGuideHomePresenter): CostGuideHomePresenter

    /**
     * Maps CostGuideProjectContract.Presenter to CostGuideProjectPresenter. A new presenter is
     * created per request unless the implementation carries a scope.
     */
    @Binds
    abstract fun bindCostGuideProjectPresenter(impl: CostGuideProjectPresenter): CostGuideProjectContract.Presenter
}
