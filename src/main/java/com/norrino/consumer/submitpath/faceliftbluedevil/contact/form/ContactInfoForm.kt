/*
 * Lets a host validate the contact form and report a project change.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

interface ContactInfoForm {
    fun validateFields():Boolean
    fun projectChanged()
}
