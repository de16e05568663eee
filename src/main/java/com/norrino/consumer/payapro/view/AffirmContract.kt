/*
 * Declares the checkout side of the Affirm flow. The presenter builds a Checkout from either
 * explicit order parts or an AffirmModel and passes it to View.startCheckoutFlow. View, as
 * Affirm.CheckoutCallbacks, receives the outcome. Presenter extends the promo presenter contract,
 * so one implementation serves both.
 */
package com.norrino.consumer.payapro.view

import com.affirm.android.Affirm
import com.affirm.android.model.Billing
import com.affirm.android.model.Checkout
import com.affirm.android.model.Item
import com.affirm.android.model.Shipping
import com.norrino.consumer.payapro.model.AffirmModel
import java.math.BigDecimal

interface AffirmContract {
    interface View : Affirm.CheckoutCallbacks {
        fun startCheckoutFlow(checkout: Checkout)
    }

    interface Presenter: AffirmPromoContract.Presenter {
        fun onViewCreated(view: View)

        fun createCheckoutFlow(orderId: String, items: Map<String, Item>,
                               billing: Billing, shipping: Shipping,
                               shippingAmount: BigDecimal,
                               taxAmount: BigDecimal, total: BigDecimal,
                               metadata: Map<String, String>)

        /**
         * When event is left null, the implementation picks one of two fixed event names based on
         * isMHC.
         */
        fun onAffirmLaunchEducationalModel(isMHC: Boolean, event: String? = null)

        fun createCheckoutFlow(model: AffirmModel?, price: BigDecimal,
                               hasMembership: Boolean, metadata: Map<String, String>)

        object ItemConstant{
            const val defaultPaymentQuantity = 1
            const val itemURL = "http://www.shop.example"
        }

        fun onAffirmPromoPresented(event: String)
    }
}
