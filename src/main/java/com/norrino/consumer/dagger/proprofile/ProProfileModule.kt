/*
 * Binds the interfaces of the full pro profile presenter and of three tab presenters (company
 * info, Mhc company info and reviews) to their implementations at activity level. Activities and
 * the fragments beneath them can then inject these presenters by interface.
 */
package com.norrino.consumer.dagger.proprofile

import com.norrino.consumer.proprofile.FullProProfileContract
import com.norrino.consumer.proprofile.FullProProfilePresenter
import com.norrino.consumer.proprofile.info.ProCompanyInfoContract
import com.norrino.consumer.proprofile.info.ProCompanyInfoPresenter
import com.norrino.consumer.proprofile.mhc.MhcCompanyInfoContract
import com.norrino.consumer.proprofile.mhc.MhcCompanyInfoViewPresenter
import com.norrino.consumer.proprofile.reviews.ProReviewsContract
import com.norrino.consumer.proprofile.reviews.ProReviewsPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The pro profile screen's presenters and those of its company and review tabs.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class ProProfileModule {

    @Binds
    abstract fun bindFullProProfilePresenter(impl: FullProProfilePresenter): FullProProfileContract.Presenter

    /**
     * The implementation's name follows a different pattern from its contract:
     * MhcCompanyInfoViewPresenter against MhcCompanyInfoContract.Presenter. A search by contract
     * name therefore will not find the class.
     */
    @Binds
    abstract fun bindMhcCompanyInfoViewPresenter(impl: MhcCompanyInfoViewPresenter): MhcCompanyInfoContract.Presenter

    @Binds
    abstract fun bindProCompanyInfoPresenter(impl: ProCompanyInfoPresenter): ProCompanyInfoContract.Presenter

    @Binds
    abstract fun bindProReviewsPresenter(impl: ProReviewsPresenter): ProReviewsContract.Presenter
}
