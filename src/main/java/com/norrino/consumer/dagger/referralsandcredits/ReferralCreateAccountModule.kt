/*
 * Supplies ReferralCreateAccountPresenter for ReferralCreateAccountContract.Presenter at activity
 * level. The binding has no scope, so each injection builds its own presenter unless the class
 * declares a scope.
 */
package com.norrino.consumer.dagger.referralsandcredits

import com.norrino.consumer.referralsandcredits.ReferralCreateAccountContract
import com.norrino.consumer.referralsandcredits.ReferralCreateAccountPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The presenter of the referral account screen.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class ReferralCreateAccountModule {

    @Binds
    abstract fun bindReferralCreateAccountPresenter(impl: ReferralCreateAccountPresenter): ReferralCreateAccountContract.Presenter
}
