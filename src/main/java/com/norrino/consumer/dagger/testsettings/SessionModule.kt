/*
 * Binds the session info presenter interface to its default implementation for screens that use
 * it.
 */
package com.norrino.consumer.dagger.testsettings

import com.norrino.consumer.testsettings.session.DefaultSessionInfoPresenter
import com.norrino.consumer.testsettings.session.SessionInfoPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
abstract class SessionModule {
    // region Presenter
    @Binds
    @ActivityScoped
    abstract fun bindDefaultSessionInfoPresenter(impl: DefaultSessionInfoPresenter): SessionInfoPresenter
    // endregion
}
