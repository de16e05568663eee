/*
 * Creates a new MutableLiveData for a nullable PurchasePlanTemplate, starting as null, each time
 * it is invoked.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.MutableLiveData

import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate

object SelectedPurchasePlanProvider : Function0<MutableLiveData<PurchasePlanTemplate?>> {
    override fun invoke(): MutableLiveData<PurchasePlanTemplate?> = MutableLiveData(null)
}
