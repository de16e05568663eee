/*
 * Operations the survey screen offers its presenter; only one of them takes an argument, a list of
 * strings.
 */
package com.norrino.consumer.ic.view;

import java.util.ArrayList;

public interface IcSurveyView {
    void showConnectAnotherProView(ArrayList<String> providerUrls);

    void showLoadingDialog();

    void dismissSurvey();

    void restartIcInterstitial();
}
