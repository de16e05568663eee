/*
 * Callbacks the interstitial presenter uses to drive the screen: the start of polling, each status
 * result, and the call stages (calling pros, calling the consumer, completed, failed).
 */
package com.norrino.consumer.ic.view.interstitial;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.entity.directory.DirectoryPro;
import com.norrino.consumer.submitpath.interstitial.InterstitialView;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult;

public interface IcInterstitialView extends InterstitialView {
    void onIcStarted();
    void setIcStatus(InstantConnectGetStatusResult result);

    void onIcCallingConsumer(DirectoryPro pro);

    void onIcCallingPros();

    void onIcCompleted(ServiceRequest serviceRequest);

    void onIcFailed();
}
