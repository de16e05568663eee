/*
 * Backs the project screen's Affirm prequalification banner. initAffirm configures Affirm with the
 * injected configuration. onViewCreated stores the view. When the prequal flag read from
 * preferences is on, it also fetches prequal info on the IO scheduler and delivers it on the UI
 * scheduler. A fetch error is replaced by a default AffirmPrequalInfo, so the view is still told
 * what to show. The subscription goes to the base class's managed disposables.
 * onAffirmGetStartedClicked launches prequalification with the injected promo request.
 */
package com.norrino.consumer.costguide.presenter

import android.content.SharedPreferences

import com.affirm.android.Affirm
import com.norrino.consumer.affirm.AffirmPrequalInfo
import com.norrino.consumer.affirm.AffirmRepository
import com.norrino.consumer.extensions.toDollarWithCentsFormat
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.consumer.utility.affirm.AffirmUtility
import com.norrino.library.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Named

class CostGuideProjectPresenter @Inject
constructor(@param:Named("WELCOME_SCREEN_PREFS")
            private val sharedPrefs: SharedPreferences,
            private val affirmPromoRequest: Affirm.PromoRequestData,
            private val affirmRepository: AffirmRepository,
            private val schedulerProvider: SchedulerProvider,
            @param:Named("HA_CONFIG")
            private val affirmConfigHA: AffirmUtility.AffirmConfiguration)
    : RxLifecycleAwarePresenter(), CostGuideProjectContract.Presenter {

    // Set only by onViewCreated. Calling onAffirmGetStartedClicked, or delivering a prequal
    // result, before that throws UninitializedPropertyAccessException.
    private lateinit var view: CostGuideProjectContract.View

    var isPrequalFeatureActive = sharedPrefs.getBoolean(TestSettingsFeatureFlag.PREQUAL.prefsKey, false)

    override fun initAffirm() {
        AffirmUtility.initializeAndUpdate(affirmConfigHA)
    }

    override fun onViewCreated(view: CostGuideProjectContract.View) {
        this.view = view
        onViewCreated()
        if (isPrequalFeatureActive) {
            val disposable = affirmRepository.getPrequalInfo().observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({ this.handlePrequalInfo(it) },
                            { handlePrequalInfo(AffirmPrequalInfo()) })

            addManagedDisposable(disposable)
        }
    }

    private fun handlePrequalInfo(prequalInfo: AffirmPrequalInfo) = view.showPrequalView(prequalInfo.amountAvailable.toDollarWithCentsFormat(), prequalInfo.isApproved)

    override fun onAffirmGetStartedClicked() = view.goToAffirmPrequalFlow(affirmPromoRequest)
}
