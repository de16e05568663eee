/*
 * Lists the screens the pre-priced activity can open on; onCreate navigates only for CONFIRMATION.
 */
package com.norrino.consumer.prepriced.view

enum class PrePricedScreen {
    PAYMENT,
    CONFIRMATION,
}
