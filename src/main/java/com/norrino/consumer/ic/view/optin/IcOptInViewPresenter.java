/*
 * User choices and timer calls that the opt-in screen forwards to its presenter.
 */
package com.norrino.consumer.ic.view.optin;

import com.norrino.consumer.mvp.ViewPresenter;

public interface IcOptInViewPresenter extends ViewPresenter {

    void onUserClickedYes();

    void onUserClickedNo();

    void startTimer();

    void resetTimer();

    void onUserTimedOut();
}
