/*
 * Declares the factory that creates the four IC presenters from their views and context, with a
 * nested holder that keeps one process-wide factory.
 */
package com.norrino.consumer.ic.view.factory;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.ic.view.IcSurveyView;
import com.norrino.consumer.ic.view.IcSurveyViewPresenter;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialView;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialViewPresenter;
import com.norrino.consumer.ic.view.optin.IcOptInView;
import com.norrino.consumer.ic.view.optin.IcOptInViewPresenter;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagView;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagViewPresenter;

public interface IcViewPresenterFactory {
    IcSurveyViewPresenter createIcSurveyViewPresenter(IcSurveyView icSurveyView, ServiceRequest serviceRequest, AuthenticationEntity authenticationEntity, boolean isEmailRequired, Context context);
    IcOptInViewPresenter createIcOptInViewPresenter(IcOptInView icOptInView, ServiceRequest serviceRequest, String entryPoint);
    IcInterstitialViewPresenter createIcInterstitialViewPresenter(IcInterstitialView icInterstitialView, Context context, ServiceRequest serviceRequest);
    IcSurveyFlagViewPresenter createIcSurveyFlagViewPresenter(IcSurveyFlagView icSurveyFlagView, Context context);

    /**
     * getInstance creates a DefaultIcViewPresenterFactory on its first call and returns that same
     * object afterwards. setInstance replaces it outright, and setting null makes the next
     * getInstance build a fresh default. The holder uses no locking around the check and the
     * assignment.
     */
    class Holder {
        private static IcViewPresenterFactory instance;

        public static IcViewPresenterFactory getInstance() {
            if (instance == null) {
                instance = new DefaultIcViewPresenterFactory();
            }
            return instance;
        }

        public static void setInstance(IcViewPresenterFactory instance) {
            Holder.instance = instance;
        }
    }
}
