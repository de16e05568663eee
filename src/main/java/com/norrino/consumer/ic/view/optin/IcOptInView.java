/*
 * Screen operations the opt-in presenter drives: both navigations, the dialogs and timeout
 * scheduling.
 */
package com.norrino.consumer.ic.view.optin;

public interface IcOptInView {


    void navigateToInstantConnectInterstitial();

    void navigateToMarketMatch();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showNetworkErrorDialogForClickedYes();

    void onStartTimer(long finalTime);
}
