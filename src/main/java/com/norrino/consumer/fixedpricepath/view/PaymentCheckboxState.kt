package com.norrino.consumer.fixedpricepath.view

/* Checkbox state: can be checked, unchecked or have error state.
*/
enum class PaymentCheckboxState {
    CHECKED,
    UNCHECKED,
    /**
     * ERROR is a third state, not a kind of UNCHECKED, so any when-expression over this enum must
     * handle it too.
     */
    ERROR
}
