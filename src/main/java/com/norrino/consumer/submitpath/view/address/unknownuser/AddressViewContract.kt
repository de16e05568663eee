/*
 * Pairs the address screen with its view model: the view takes navigation and submit calls, and
 * the model publishes text resource IDs and a visibility value as LiveData.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser

import androidx.lifecycle.LiveData
import com.norrino.consumer.entity.NewProject

interface AddressViewContract {
  interface View {
    fun navigateToContactInfo()
    fun navigateToFppOptin(project: NewProject)
    fun submitProject()
    fun goToPreviousScreen()
    fun changeLabelsOnDirectToBookNow()
  }

  interface ViewModel {
    val termsAndConditionsTextId: LiveData<Int>
    val termsAndConditionsVisibility: LiveData<Int>
    val projectAddressHeaderTextId: LiveData<Int>
    val submitButtonTextId: LiveData<Int>
  }
}
