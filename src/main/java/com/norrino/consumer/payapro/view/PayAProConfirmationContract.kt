/*
 * Defines the contract between the confirmation screen's view and its presenter: the presenter
 * receives click and lifecycle events, and the view carries out dialogs, navigation and section
 * display.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.mvp.ViewPresenter

interface PayAProConfirmationContract {

  interface View {
    fun showLoadingDialog()

    fun dismissLoadingDialog()

    fun goToHome()

    fun finishActivity()

    fun showErrorMessage()

    fun showHappinessGuaranteeDialog()

    fun navigateToTermsAndConditions()

    fun showOverviewView()

    fun showCostGuideView()

    fun showReferralsView()

    fun showHaPayView()

    fun showShareBottomSheet(link: String, amount: String)

    fun goToCostGuide()
  }

  /**
   * Extends ViewPresenter, so implementations must also provide its members.
   */
  interface Presenter : ViewPresenter {
    fun onDoneClicked()

    fun onBackPressed()

    fun onGetStartedClicked()

    fun onCloseXClicked()

    fun onHappinessGuaranteeInfoClicked()

    fun onTermsAndConditionsClicked()

    fun onSearchCostGuidesClicked()

    fun onShareObriDexClicked()

    /**
     * Gives the presenter its view and the PayAProNavigationViewModel it works from.
     */
    fun onViewCreated(view: View, viewModel: PayAProNavigationViewModel)
  }
}
