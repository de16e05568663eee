/*
 * Builds each IC presenter for IcViewPresenterFactory from shared managers taken from the
 * ManagerFactory singleton, plus a new DefaultSchedulerProvider where the presenter needs one.
 * Where a presenter needs an IcSurveyFlagDAO, a new one is built on the given context for every
 * call. The opt-in presenter gets its view, request and entry point through its constructor. The
 * interstitial and survey-flag presenters get theirs through setView right after construction, so
 * both come back already attached. The survey presenter is returned with only its dependencies.
 */
package com.norrino.consumer.ic.view.factory;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.ic.view.DefaultIcSurveyViewPresenter;
import com.norrino.consumer.ic.view.IcSurveyView;
import com.norrino.consumer.ic.view.IcSurveyViewPresenter;
import com.norrino.consumer.ic.view.interstitial.DefaultIcInterstitialViewPresenter;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialView;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialViewPresenter;
import com.norrino.consumer.ic.view.optin.DefaultIcOptInViewPresenter;
import com.norrino.consumer.ic.view.optin.IcOptInView;
import com.norrino.consumer.ic.view.optin.IcOptInViewPresenter;
import com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagViewPresenter;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagView;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagViewPresenter;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DefaultSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DefaultIcViewPresenterFactory implements IcViewPresenterFactory {

    /**
     * Every call returns a new presenter, even though the managers it receives come from the
     * shared ManagerFactory instance.
     */
    @Override
    public IcSurveyViewPresenter createIcSurveyViewPresenter(IcSurveyView icSurveyView, ServiceRequest serviceRequest, AuthenticationEntity authenticationEntity, boolean isEmailRequired, Context context) {
        // The survey activity hands the presenter its view and request through setView.
        return new DefaultIcSurveyViewPresenter(
                ManagerFactory.Companion.getInstance().getEventLogger(),
                ManagerFactory.Companion.getInstance().getNewProjectManager(),
                ManagerFactory.Companion.getInstance().getIcManager(),
                new DefaultSchedulerProvider(),
                ManagerFactory.Companion.getInstance().getICBestDecisionCache(),
                ManagerFactory.Companion.getInstance().getAuthenticationRepository()
        );
    }

    @Override
    public IcOptInViewPresenter createIcOptInViewPresenter(IcOptInView icOptInView, ServiceRequest serviceRequest, String entryPoint) {
        // Unlike the other presenters, this one receives the Android main-thread scheduler
        // directly instead of a DefaultSchedulerProvider.
        return new DefaultIcOptInViewPresenter(
                icOptInView,
                ManagerFactory.Companion.getInstance().getIcManager(),
                ManagerFactory.Companion.getInstance().getServiceRequestSubmitManager(),
                ManagerFactory.Companion.getInstance().getNewProjectManager(),
                ManagerFactory.Companion.getInstance().getNetworkUtility(),
                ManagerFactory.Companion.getInstance().getEventLogger(),
                AndroidSchedulers.mainThread(),
                serviceRequest,
                entryPoint
        );
    }

    @Override
    public IcInterstitialViewPresenter createIcInterstitialViewPresenter(IcInterstitialView icInterstitialView, Context context, ServiceRequest serviceRequest) {
        // Needs the most dependencies of the four, including the AppPropertyManager singleton and
        // a new IcSurveyFlagDAO bound to the caller's context.
        DefaultIcInterstitialViewPresenter presenter = new DefaultIcInterstitialViewPresenter(
                ManagerFactory.Companion.getInstance().getIcManager(),
                ManagerFactory.Companion.getInstance().getNewProjectManager(),
                ManagerFactory.Companion.getInstance().getDirectoryProManager(),
                AppPropertyManager.getInstance(),
                ManagerFactory.Companion.getInstance().getServiceRequestResultsManager(),
                ManagerFactory.Companion.getInstance().getLocationUtility(),
                ManagerFactory.Companion.getInstance().getEventLogger(),
                new DefaultSchedulerProvider(),
                new IcSurveyFlagDAO(context)
        );
        // Attaches the view and the request before returning, so callers get a presenter that is
        // ready to use.
        presenter.setView(icInterstitialView, serviceRequest);
        return presenter;
    }

    @Override
    public IcSurveyFlagViewPresenter createIcSurveyFlagViewPresenter(IcSurveyFlagView icSurveyFlagView, Context context) {
        // Shares the IcSurveyFlagDAO type with the interstitial presenter, but each factory call
        // builds its own DAO instance on the given context.
        DefaultIcSurveyFlagViewPresenter presenter = new DefaultIcSurveyFlagViewPresenter(
                ManagerFactory.Companion.getInstance().getServiceRequestResultsManager(),
                ManagerFactory.Companion.getInstance().getIcManager(),
                new DefaultSchedulerProvider(),
                new IcSurveyFlagDAO(context)
        );
        // Only the view is attached here, because this presenter takes no service request.
        presenter.setView(icSurveyFlagView);
        return presenter;
    }
}
