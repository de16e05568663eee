package com.norrino.consumer.submitpath.fragments.payment

/**
 * Dismiss action of the network error dialog.
 */
internal object PaymentFragmentDismissAction : () -> Unit {

    /**
     * A single shared instance; dismissing the dialog needs no further handling here.
     */
    override fun invoke() {
        //do nothing
    }
}
