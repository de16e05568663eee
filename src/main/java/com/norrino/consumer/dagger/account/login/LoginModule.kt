/*
 * Binds each login screen's contract Presenter interface to its concrete presenter class in the
 * activity component. Views that inject a contract's Presenter receive the matching
 * implementation. The bindings carry no scope here, so an instance is shared only if the
 * implementation class declares its own scope.
 */
package com.norrino.consumer.dagger.account.login

import com.norrino.consumer.account.login.view.LoginCreateAccountContract
import com.norrino.consumer.account.login.view.LoginCreateAccountPresenter
import com.norrino.consumer.account.login.view.LoginEmailCaptureContract
import com.norrino.consumer.account.login.view.LoginEmailCapturePresenter
import com.norrino.consumer.account.login.view.LoginMethodContract
import com.norrino.consumer.account.login.view.LoginMethodPresenter
import com.norrino.consumer.account.login.view.LoginNavigationActivityContract
import com.norrino.consumer.account.login.view.LoginNavigationActivityPresenter

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
internal abstract class LoginModule {

    @Binds
    abstract fun bindLoginPresenter(impl: LoginNavigationActivityPresenter): LoginNavigationActivityContract.Presenter

    @Binds
    abstract fun bindsLoginMethodPresenter(impl: LoginMethodPresenter): LoginMethodContract.Presenter

    @Binds
    abstract fun bindLoginEmailCapturePresenter(impl: LoginEmailCapturePresenter): LoginEmailCaptureContract.Presenter

    @Binds
    abstract fun bindLoginCreateAccountPresenter(impl: LoginCreateAccountPresenter): LoginCreateAccountContract.Presenter
}
