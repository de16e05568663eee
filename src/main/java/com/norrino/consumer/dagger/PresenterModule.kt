/*
 * Hilt module in the activity component that binds BottomNavPresenter to
 * DefaultBottomNavPresenter, so injecting the interface yields that implementation.
 */
package com.norrino.consumer.dagger

import com.norrino.consumer.bottomnav.BottomNavPresenter
import com.norrino.consumer.bottomnav.DefaultBottomNavPresenter

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
internal abstract class PresenterModule {
    @Binds abstract fun bindBottomNavPresenter(
        impl: DefaultBottomNavPresenter
    ): BottomNavPresenter

}
