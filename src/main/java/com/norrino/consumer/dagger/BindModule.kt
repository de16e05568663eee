/*
 * Binds the referral and mobile BFF repository interfaces to their implementations in the
 * singleton component. Dagger constructs each implementation itself, so any scope comes from the
 * implementation class rather than from these unscoped bindings.
 */
package com.norrino.consumer.dagger

import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.referralsandcredits.ReferralRepositoryImpl
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.consumer.webservice.bff.MobileBFFRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BindModule {

    @Binds
    abstract fun bindReferralRepository(impl: ReferralRepositoryImpl): ReferralRepository

    @Binds
    abstract fun bindMobileBFFRepository(impl: MobileBFFRepositoryImpl): MobileBFFRepository
}
