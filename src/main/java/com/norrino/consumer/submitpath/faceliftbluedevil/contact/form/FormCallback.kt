/*
 * Callback the form uses to report that submit was pressed.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

interface FormCallback {

    fun submitPressed()
}
