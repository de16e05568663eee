package com.belnomex.ui.adapter

/**
 * Receives the field's text after each change; data binding's generated callbacks implement it.
 */
interface AfterTextChangedListener {
    fun afterTextChanged(value: String?)
}
