/*
 * Supplies CreateFreeAccountPresenter wherever an activity, or a fragment under it, asks for
 * CreateFreeAccountContract.Presenter. The binding is unscoped, so each request gets a new
 * presenter unless the class is scoped.
 */
package com.norrino.consumer.dagger.referralsandcredits

import com.norrino.consumer.referralsandcredits.CreateFreeAccountContract
import com.norrino.consumer.referralsandcredits.CreateFreeAccountPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The presenter of the free account screen.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class CreateFreeAccountModule {

    @Binds
    abstract fun bindCreateFreeAccountPresenter(impl: CreateFreeAccountPresenter): CreateFreeAccountContract.Presenter
}
