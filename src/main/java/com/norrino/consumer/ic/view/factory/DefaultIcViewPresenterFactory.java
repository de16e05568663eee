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

/**
 * Default factory that builds each presenter from the shared managers in ManagerFactory.
 */
public class DefaultIcViewPresenterFactory implements IcViewPresenterFactory {

    @Override
    public IcSurveyViewPresenter createIcSurveyViewPresenter(IcSurveyView icSurveyView, ServiceRequest serviceRequest, AuthenticationEntity authenticationEntity, boolean isEmailRequired, Context context) {
        // This presenter gets a DefaultSchedulerProvider, while the others below receive
        // AndroidSchedulers.mainThread() directly.
        return new DefaultIcSurveyViewPresenter(
                icSurveyView,
                ManagerFactory.Companion.getInstance().getEventLogger(),
                serviceRequest,
                ManagerFactory.Companion.getInstance().getNewProjectManager(),
                isEmailRequired,
                ManagerFactory.Companion.getInstance().getIcManager(),
                authenticationEntity,
                new DefaultSchedulerProvider(),
                ManagerFactory.Companion.getInstance().getICBestDecisionCache()
        );
    }

    @Override
    public IcOptInViewPresenter createIcOptInViewPresenter(IcOptInView icOptInView, ServiceRequest serviceRequest, String entryPoint) {
        // Arguments are positional, so their order must match the presenter constructor exactly.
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
        // Each call builds a new IcSurveyFlagDAO from the given context. The interstitial and
        // survey-flag presenters therefore never share a DAO instance.
        return new DefaultIcInterstitialViewPresenter(
                icInterstitialView,
                ManagerFactory.Companion.getInstance().getIcManager(),
                ManagerFactory.Companion.getInstance().getNewProjectManager(),
                ManagerFactory.Companion.getInstance().getDirectoryProManager(),
                AppPropertyManager.getInstance(),
                ManagerFactory.Companion.getInstance().getServiceRequestResultsManager(),
                ManagerFactory.Companion.getInstance().getLocationUtility(),
                ManagerFactory.Companion.getInstance().getEventLogger(),
                AndroidSchedulers.mainThread(),
                new IcSurveyFlagDAO(context),
                serviceRequest
        );
    }

    @Override
    public IcSurveyFlagViewPresenter createIcSurveyFlagViewPresenter(IcSurveyFlagView icSurveyFlagView, Context context) {
        return new DefaultIcSurveyFlagViewPresenter(
                icSurveyFlagView,
                ManagerFactory.Companion.getInstance().getServiceRequestResultsManager(),
                ManagerFactory.Companion.getInstance().getIcManager(),
                AndroidSchedulers.mainThread(),
                new IcSurveyFlagDAO(context)
        );
    }
}
