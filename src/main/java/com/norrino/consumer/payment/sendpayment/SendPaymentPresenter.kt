/*
 * Shows the customer the service pros they can pay and opens the payment input for a chosen pro.
 * onViewCreated loads the customer's leads and keeps up to TOTAL_ELEMENTS of them in
 * prosToDisplay. getAvailablePros then fetches eligibility for those pros and sets each one's
 * enabled flag. The view is shown the pros that are enabled or have the special lead type.
 * onTextChanged filters that same list without refetching. setView must run before any other call,
 * and onViewDestroyed disposes the pending requests.
 */
package com.norrino.consumer.payment.sendpayment

import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class SendPaymentPresenter @Inject constructor(
    private val mobileBFFRepository: MobileBFFRepository,
    private val payProRepository: PayProRepository,
    private val schedulerProvider: SchedulerProvider,
    private val analytics: SendPaymentAnalytics
) : SendPaymentContract.Presenter {

    /**
     * lateinit, so it throws if used before setView assigns it.
     */
    private lateinit var view: SendPaymentContract.View
    /**
     * Filled by the lead load and flagged by the eligibility call. onTextChanged re-filters this
     * list on every keystroke.
     */
    internal val prosToDisplay = mutableListOf<ProViewModel>()
    private val disposables = CompositeDisposable()

    override fun onViewCreated() {
        analytics.logPageName()
        disposables.add(mobileBFFRepository.legacyGetAllLeadsForCustomer(false)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view.showLoading(true) }
            .subscribe(
                { leads ->
                    prosToDisplay.clear()
                    if (leads.isEmpty()) {
                        view.showNoPros()
                    } else {
                        // Keeps the first 25 leads in the order returned, so 40 leads become 25
                        // pros.
                        leads.take(TOTAL_ELEMENTS)
                            .forEach {
                                prosToDisplay.add(
                                    ProViewModel(
                                        it.leadId,
                                        it.spId,
                                        it.srOid,
                                        it.businessName,
                                        it.taskOid,
                                        it.taskDescription,
                                        it.createDate,
                                        false,
                                        it.leadType
                                    )
                                )
                            }
                        // Reached only with at least one kept lead, so the eligibility request
                        // always gets a non-empty spId list.
                        getAvailablePros()
                    }
                },
                {
                    Timber.e(it)
                    view.showNoPros()
                }
            ))
    }

    private fun getAvailablePros() {
        // One request covers the spIds of all kept pros.
        disposables.add(
            payProRepository.getProEligibility(prosToDisplay.map { it.spId })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnTerminate { view.showLoading(false) }
                .subscribe(
                    {
                        // Overwrites every pro's flag with the result for its own spId.
                        prosToDisplay.forEach { pro ->
                            pro.enabled = it.isProEligible(pro.spId)
                        }
                        // Angie's List leads are listed even when the pro is not eligible
                        val prosToLoad = prosToDisplay.filter { pro ->
                            pro.enabled || pro.leadType == "ANGIES_LIST"
                        }
                        // Empty when no pro is eligible and none has the special lead type.
                        if (prosToLoad.isEmpty()) {
                            view.showNoPros()
                            analytics.logProNoData()
                        } else {
                            view.loadPros(prosToLoad)
                        }
                    },
                    {
                        Timber.e(it)
                        analytics.logProNoData()
                        view.showNoPros()
                    }
                )
        )
    }

    override fun onViewDestroyed() {
        // clear disposes pending requests but leaves the container usable for a later
        // onViewCreated.
        disposables.clear()
    }

    override fun onPaymentClicked(proData: ProViewModel) {
        analytics.logOnProTapped()

        val serviceProvider = ServiceProvider()
        serviceProvider.id = proData.spId
        serviceProvider.companyName = proData.businessName

        val sr = ServiceRequest()
        sr.taskDescription = proData.taskDescription
        // A missing service or task id falls back to 0L.
        sr.serviceOId = proData.srOid ?: 0L
        sr.taskOId = proData.taskOid ?: 0L

        view.showInputPayment(sr, serviceProvider)
    }

    override fun onCloseXClicked() {
        analytics.logCloseClicked()
    }

    override fun onNoDataShow() {
        analytics.logShowNoData()
    }

    override fun onGetStartedClicked() {
        analytics.logGetStartedClicked()
    }

    override fun onTextChanged(text: String) {
        // With "ab" the list is filtered only by eligibility and lead type. From three characters,
        // such as "abc", search also applies and the search events are logged.
        if (text.length >= 3) {
            val pros = prosToDisplay.filter {
                it.search(text) &&
                        (it.enabled || it.leadType == "ANGIES_LIST")
            }
            view.loadPros(pros)
            analytics.logProSearch()
            if (pros.isEmpty()) {
                analytics.logProSearchNoResult()
            }
        } else {
            val pros = prosToDisplay.filter {
                it.enabled || it.leadType == "ANGIES_LIST"
            }
            view.loadPros(pros)
        }
    }

    override fun onShowInfoClicked() {
        view.showInfo()
    }

    override fun onCloseInfoClicked() {
        view.dismissInfo()
    }

    override fun onCloseInfoBackgroundClicked() {
        view.dismissInfo()
    }

    override fun setView(view: SendPaymentContract.View) {
        this.view = view
    }

    companion object {
        const val TOTAL_ELEMENTS = 25
    }
}
