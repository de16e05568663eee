/*
 * Holds an optional message resource ID per contact field, where null means no error.
 */
package com.norrino.consumer.submitpath.view.contact

data class ContactFormErrors(
  val firstNameError: Int? = null,
  val lastNameError: Int? = null,
  val phoneError: Int? = null,
  val emailError: Int? = null
) {
  /**
   * True if any field is set; a default instance returns false.
   */
  fun containsError() =
    (firstNameError != null)
      || (lastNameError != null)
      || (phoneError != null)
      || (emailError != null)
}
