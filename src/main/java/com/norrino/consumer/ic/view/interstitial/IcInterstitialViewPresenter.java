/*
 * Presenter operations for the interstitial. The shown activity calls getIcStatus on each poll and
 * on each retry.
 */
package com.norrino.consumer.ic.view.interstitial;

import com.norrino.consumer.mvp.ViewPresenter;

public interface IcInterstitialViewPresenter extends ViewPresenter {

    public void getProjectCoords();

    public void getIcStatus();

    public void startIc();

    public void icFailed();

    public void onProgressShown();
}
