/*
 * Implements the checkout presenter on top of AffirmPromoPresenter. A view registers through
 * onViewCreated, and either createCheckoutFlow overload assembles an Affirm Checkout and passes it
 * to that view. The model-based overload adds a single item at quantity one with zero shipping and
 * tax. For members, it also adds a financing program chosen by price tier. The remaining methods
 * only forward analytics event names to EventLogger.
 */
package com.norrino.consumer.payapro.view

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.affirm.android.model.Billing
import com.affirm.android.model.Checkout
import com.affirm.android.model.Currency
import com.affirm.android.model.Item
import com.affirm.android.model.Shipping
import com.norrino.consumer.affirm.AffirmRepository
import com.norrino.consumer.payapro.model.AffirmModel
import com.norrino.consumer.payapro.view.AffirmContract.Presenter.ItemConstant
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import java.math.BigDecimal
import javax.inject.Inject

class AffirmPresenter @Inject constructor(
    private val eventLogger: EventLogger,
    val schedulerProvider: SchedulerProvider,
    val affirmRepository: AffirmRepository,
    val application: Application,
    val stringProvider: ResourceProvider,
    val appPropertyManager: AppPropertyManager
) : AffirmPromoPresenter(
    schedulerProvider, affirmRepository, stringProvider, application,
    appPropertyManager), AffirmContract.Presenter {

    /**
     * This stays null until onViewCreated runs. Checkout calls made before then still build the
     * Checkout but then drop it without error.
     */
    @VisibleForTesting
    var affirmView: AffirmContract.View? = null

    override fun createCheckoutFlow(
        orderId: String, items: Map<String, Item>,
        billing: Billing, shipping: Shipping,
        shippingAmount: BigDecimal, taxAmount: BigDecimal,
        total: BigDecimal, metadata: Map<String, String>
    ) {
        // Currency is fixed to USD here, whereas the model-based overload sets no currency.
        val checkout = Checkout.builder()
            .setOrderId(orderId)
            .setItems(items)
            .setBilling(billing)
            .setShipping(shipping)
            .setShippingAmount(shippingAmount)
            .setTaxAmount(taxAmount)
            .setTotal(total)
            .setCurrency(Currency.USD)
            .setMetadata(metadata)
            .build()

        affirmView?.startCheckoutFlow(checkout)
    }

    override fun createCheckoutFlow(
        model: AffirmModel?,
        price: BigDecimal,
        hasMembership: Boolean,
        metadata: Map<String, String>
    ) {
        // Non-members get an empty program string, which is still passed to setFinancingProgram
        // below.
        val financingProgram: String = if (hasMembership) getFinancingProgram(price) else ""

        // A null model skips the whole flow, so nothing reaches the view.
        model?.let {
            val item = Item.builder()
                .setDisplayName(it.displayName)
                .setSku(it.sku)
                .setQty(ItemConstant.defaultPaymentQuantity)
                .setUnitPrice(price)
                .setUrl(ItemConstant.itemURL)
                .setImageUrl(ItemConstant.itemURL)
                .build()

            val checkout = Checkout.builder()
                .setOrderId(it.orderId)
                .setItems( mapOf(it.item to item))
                .setSendShippingAddresses(false)
                .setShippingAmount(BigDecimal.ZERO)
                .setTaxAmount(BigDecimal.ZERO)
                .setTotal(price)
                .setFinancingProgram(financingProgram)
                .setMetadata(metadata)
                .build()

            affirmView?.startCheckoutFlow(checkout)
        }
    }

    override fun onAffirmLaunchEducationalModel(isMHC: Boolean, event: String?) {
        // An explicit event always takes precedence. Only when it is null does isMHC choose
        // between the two fixed names.
        if (event == null) {
            if (isMHC){
                eventLogger.event("MHC Pay Confirm Details_Launch Affirm Educational Modal")
            } else{
                eventLogger.event("Payment Widget_Launch Affirm Educational Modal")
            }
        } else {
            eventLogger.event(event)
        }
    }

    override fun onAffirmPromoPresented(event: String) {
        eventLogger.event(event)
    }

    override fun onViewCreated(view: AffirmContract.View) {
        this.affirmView = view
    }

    /**
     * The amount is compared as a Double against the tier bounds. For example, 500 gives the first
     * program, 2500 the second and 6000 the third.
     */
    private fun getFinancingProgram(amount: BigDecimal): String {
        val amountValue: Double = amount.toDouble()
        return when {
            amountValue <= 999.99 -> {
                "variant_zero_3_standard_6_12"
            }
            amountValue in 1000.0..4999.99 -> {
                "variant_zero_6_standard_12_24"
            }
            else ->
                // default case
                if (amountValue > 4999.99) {
                    "variant_zero_6_standard_12_36"
                } else ""
        }
    }

}
