/*
 * Holds optional string resource IDs for edit-profile field errors; a null field means no error,
 * and hasErrors is true when any one is set.
 */
package com.norrino.consumer.editprofile.error

import androidx.annotation.StringRes

data class EditProfileFormErrors(
    @StringRes val firstNameError: Int? = null,
    @StringRes val lastNameError: Int? = null,
    @StringRes val emailError: Int? = null,
    @StringRes val phoneNumberError: Int? = null
) {

    val hasErrors get() = firstNameError != null || lastNameError != null || emailError != null || phoneNumberError != null
}
