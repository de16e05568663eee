package com.norrino.consumer.submitpath.fragments.payment

/**
 * Try again action of the network error dialog.
 */
internal object PaymentFragmentTryAgainAction : () -> Unit {

    /**
     * A single shared instance; pressing try again currently triggers nothing here.
     */
    override fun invoke() {
        //do nothing
    }

}
