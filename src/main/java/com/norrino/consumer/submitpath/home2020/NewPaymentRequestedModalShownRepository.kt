/*
 * Holds one process-wide flag that starts false and stays true once showedModal runs.
 */
package com.norrino.consumer.submitpath.home2020

class NewPaymentRequestedModalShownRepository {

    object ModalShownSingleton {

        private var modalHasShown = false

        fun modalHasShown() = modalHasShown

        fun showedModal() {
            modalHasShown = true
        }
    }
}
