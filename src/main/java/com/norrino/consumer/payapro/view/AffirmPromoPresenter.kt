/*
 * Fetches Affirm prequalification info and promotion text for an AffirmPromoContract.View and
 * reports the results through the view's callbacks. onViewCreated must run first to attach the
 * view and triggers a first prequal fetch. createPromoRequest configures Affirm, sets the view to
 * Loading and returns an AffirmRequest. That request's callback sets Idle before showing the data
 * or the error.
 */
package com.norrino.consumer.payapro.view

import android.app.Application
import android.text.SpannableString
import com.affirm.android.Affirm
import com.affirm.android.AffirmLogoType
import com.affirm.android.AffirmRequest
import com.affirm.android.PromotionCallback
import com.affirm.android.exception.AffirmException
import com.affirm.android.model.PromoPageType
import com.norrino.consumer.affirm.AffirmLoadingState
import com.norrino.consumer.affirm.AffirmPrequalInfo
import com.norrino.consumer.affirm.AffirmRepository
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.affirm.AffirmUtility
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import java.math.BigDecimal
import javax.inject.Inject

open class AffirmPromoPresenter @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val affirmRepository: AffirmRepository,
    private val resourceProvider: ResourceProvider,
    private val app: Application,
    private val appPropertyManager: AppPropertyManager
) : AffirmPromoContract.Presenter {

    companion object {
        const val PROMO_TEXT_SIZE = 16f
    }

    /**
     * Set by onViewCreated. Every callback goes through a safe call, so results that arrive before
     * the view is set are dropped.
     */
    private var view: AffirmPromoContract.View? = null

    override fun onViewCreated(view: AffirmPromoContract.View) {
        this.view = view
        prequalInfo()
    }

    override fun prequalInfo() {
        // The work runs on the io scheduler and results are delivered on the ui scheduler.
        affirmRepository.getPrequalInfo()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ prequalInfo ->
                view?.setPrequalInfo(prequalInfo)
            }, {
                // Errors fall back to a default AffirmPrequalInfo, so the view still receives a
                // value and still creates its pending request.
                view?.setPrequalInfo(AffirmPrequalInfo())
            })
    }

    override fun createPromoRequest(
        keyType: AffirmPromoContract.LoanManagerPublicKey.KeyType,
        amount: BigDecimal
    ): AffirmRequest {
        view?.setLoadingState(AffirmLoadingState.Loading)
        // Affirm is configured with the key for this keyType before the request is built, so each
        // call uses the key for its given type.
        AffirmPromoContract.LoanManagerPublicKey(resourceProvider, keyType).configureAffirm()
        val promoRequestData = Affirm.PromoRequestData.Builder(amount, true)
            .setPageType(PromoPageType.BANNER)
            .setAffirmLogoType(AffirmLogoType.AFFIRM_DISPLAY_TYPE_TEXT)
            .build()

        val promoRequest =
            Affirm.fetchPromotion(
                promoRequestData,
                PROMO_TEXT_SIZE, app.applicationContext, object : PromotionCallback {
                    override fun onSuccess(spannableString: SpannableString?, showPrequal: Boolean) {
                        // Idle is set before showPromoData so the shimmer clears before the text
                        // changes. The amount passed on is the loan amount AffirmUtility extracts
                        // from the returned text.
                        view?.setLoadingState(AffirmLoadingState.Idle)
                        view?.showPromoData(
                            promoRequestData,
                            AffirmUtility.extractLoanAmount(spannableString),
                            true
                        )
                    }

                    // On failure the loading state is reset and the view is made visible.
                    override fun onFailure(exception: AffirmException) {
                        exception.printStackTrace()
                        view?.setLoadingState(AffirmLoadingState.Idle)
                        view?.showPromoDataError(exception)
                    }
                }
            )
        // The view stores this request and calls create() on it from setPrequalInfo.
        return promoRequest
    }
}
