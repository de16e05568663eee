/*
 * Creates a new MutableLiveData seeded with a default-constructed FixedPriceNavigationViewState,
 * so observers start from a non-null state.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.MutableLiveData

import com.norrino.consumer.fixedpricepath.model.FixedPriceNavigationViewState

object ViewStateProvider : Function0<MutableLiveData<FixedPriceNavigationViewState>> {
    override fun invoke(): MutableLiveData<FixedPriceNavigationViewState> =
        MutableLiveData(FixedPriceNavigationViewState())
}
