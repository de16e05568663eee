/*
 * A ConstraintLayout that builds its credit-card payment layout as soon as it is constructed.
 */
package com.norrino.consumer.payment.paymentmethod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.databinding.ViewPaymentCreditCardBinding

class PaymentCreditCardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Passing this with attach set to true adds the inflated views as children here, so the
     * binding is ready at once.
     */
    val binding = ViewPaymentCreditCardBinding.inflate(LayoutInflater.from(context), this, true)
}
