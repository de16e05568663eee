/*
 * Supplies the MHC company info header with its text. onViewCreated stores its arguments and sets
 * the pro's company name right away. When a service request is present, it fetches pre-priced
 * pricing for that request off the UI thread. It then shows a formatted price range and a
 * description chosen by price type. Learn-more taps are only logged as an event.
 */
package com.norrino.consumer.proprofile.mhc

import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import timber.log.Timber

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

/**
 * Presenter for presenting the contents of the MHC Company Info for Pro Profile.
 */
class MhcCompanyInfoViewPresenter @Inject constructor(private val companyInfoRepository: ProCompanyInfoRepository,
                                                      private val schedulerProvider: SchedulerProvider,
                                                      private val eventLogger: EventLogger
) : RxLifecycleAwarePresenter(), MhcCompanyInfoContract.Presenter {

    private lateinit var view: MhcCompanyInfoContract.View
    private var serviceRequest: ServiceRequest? = null
    private var pro: ServiceProviderResultInterface? = null

    override fun onViewCreated(view: MhcCompanyInfoContract.View,
                               serviceRequest: ServiceRequest?,
                               pro: ServiceProviderResultInterface) {
        super.onViewCreated()

        this.view = view
        this.serviceRequest = serviceRequest
        this.pro = pro

        view.setProName(pro.companyName)

        // With no service request nothing is fetched, so only the name is set. Inside this block,
        // serviceOId and conZip are read from the request.
        serviceRequest?.apply {
            // The repository call runs on the io scheduler and its result arrives on the ui
            // scheduler, because the callbacks update the view.
            addManagedDisposable(
                    companyInfoRepository.getPrePricedPricing(serviceOId)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe({
                                val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
                                currencyFormat.apply {
                                    // Whole dollars only: a lowPrice of 150.75 formats as "$151",
                                    // giving text such as "$151 - $400".
                                    maximumFractionDigits = 0
                                }

                                val lowPrice = currencyFormat.format(it.lowPrice)
                                val highPrice = currencyFormat.format(it.highPrice)

                                view.setPriceRangeText("$lowPrice - $highPrice")

                                // Price type 3 picks the zip-specific text, 4 the custom estimate
                                // text, and any other value the general similar-projects text.
                                // Each is filled with the request's zip.
                                val textId = when(it.priceTypeId) {
                                    3L -> R.string.pre_priced_similar_projects_zip
                                    4L -> R.string.pre_priced_custom_estimate
                                    else -> R.string.pre_priced_similar_projects
                                }

                                view.setPriceDescription(
                                        textId,
                                        conZip)
                            }, {
                                // Failures are only logged, and the price views keep whatever they
                                // showed before.
                                Timber.e(it)
                            })
            )
        }
    }

    override fun onHappinessGuaranteeLearnMoreTapped() {
        eventLogger.event("MHC Profile_HG Learn More")
    }
}
