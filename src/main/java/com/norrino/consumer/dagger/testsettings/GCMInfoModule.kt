/*
 * Binds the GCM info presenter interface to its default implementation for screens that use it.
 */
package com.norrino.consumer.dagger.testsettings

import com.norrino.consumer.testsettings.gcm.DefaultGCMInfoPresenter
import com.norrino.consumer.testsettings.gcm.GCMInfoPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
abstract class GCMInfoModule {
    // region Presenter
    @Binds
    @ActivityScoped
    abstract fun bindsDefaultGCMInfoPresenter(impl: DefaultGCMInfoPresenter): GCMInfoPresenter
    // endregion
}
