/*
 * In each activity's Hilt component, a request for DeepLinkCategoryPresenter is answered with
 * DefaultDeepLinkCategoryPresenter, which Dagger must be able to construct itself.
 */
package com.norrino.consumer.dagger.deeplink

import com.norrino.consumer.deeplink.DeepLinkCategoryPresenter
import com.norrino.consumer.deeplink.DefaultDeepLinkCategoryPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The presenter of the category deep link screen.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class DeepLinkModule {

    @Binds
    abstract fun bindDefaultDeepLinkCategoryPresenter(impl: DefaultDeepLinkCategoryPresenter): DeepLinkCategoryPresenter
}
