/*
 * Runs the opt-in decision. On yes, it switches the service request's match type to instant
 * connect on the server, and after that succeeds it sends the view to the interstitial. On no, on
 * timeout, or when that update fails while online, it asks for the next decision and then sends
 * the view to matched results whatever the reply. A two-minute deadline kept in endTime carries
 * the remaining time across pause and resume, and each user outcome clears it. Subscriptions share
 * one CompositeDisposable, which onViewDestroyed disposes after dropping the view.
 */
package com.norrino.consumer.ic.view.optin;

import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.SchedulerProvider;
import javax.inject.Inject;
import com.norrino.consumer.entity.MatchingExperienceType;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.fixedpricepath.NextDecisionDTO;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.consumer.services.SupportedMatchTypes;
import com.norrino.consumer.webservice.bestmatch.result.decision.BestMatchDecisionDto;
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utility.NetworkUtility;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;

public class DefaultIcOptInViewPresenter implements IcOptInViewPresenter {

    private IcOptInView view;
    private ServiceRequestSubmitManager serviceRequestSubmitManager;
    private IcManager icManager;
    private NewProjectManager newProjectManager;
    private NetworkUtility networkUtility;

    /**
     * onViewCreated replaces this container with a fresh one, so subscriptions should be added
     * only after that call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private EventLogger eventLogger;
    private Scheduler scheduler;
    private ServiceRequest serviceRequest;
    private String sessionId;
    /**
     * 2 * 60 * 1000 = 120000 milliseconds.
     */
    protected final int TIMEOUT_LIMIT = 2 * 60 * 1000; // 2 minutes
    /**
     * Absolute deadline in epoch milliseconds. 0 means no deadline is set.
     */
    protected long endTime;

    /**
     * The click and timer paths dereference the view and the request without null checks, so both
     * must be supplied before those paths run.
     */
    public DefaultIcOptInViewPresenter(IcOptInView view, IcManager icManager, ServiceRequestSubmitManager
            serviceRequestSubmitManager, NewProjectManager newProjectManager,
                                       NetworkUtility networkUtility, EventLogger eventLogger, Scheduler scheduler,
                                       ServiceRequest sr, String sessionId) {
        this.view = view;
        this.icManager = icManager;
        this.serviceRequestSubmitManager = serviceRequestSubmitManager;
        this.newProjectManager = newProjectManager;
        this.networkUtility = networkUtility;
        this.eventLogger = eventLogger;
        this.scheduler = scheduler;
        this.serviceRequest = sr;
        this.sessionId = sessionId;
    }


    /**
     * The injected form: the session id comes from the session manager and results are observed on
     * the UI scheduler. It has no view or service request; the opt-in screen builds its presenter
     * with both through IcViewPresenterFactory.
     */
    @Inject
    public DefaultIcOptInViewPresenter(IcManager icManager, ServiceRequestSubmitManager serviceRequestSubmitManager,
                                       NewProjectManager newProjectManager, NetworkUtility networkUtility,
                                       EventLogger eventLogger, SchedulerProvider schedulerProvider,
                                       SessionManager sessionManager, LoadTimeLogger loadTimeLogger) {
        this(null, icManager, serviceRequestSubmitManager, newProjectManager, networkUtility, eventLogger,
                schedulerProvider.ui(), null, sessionManager.getSessionId());
    }

    @Override
    public void onViewCreated() {
        eventLogger.onPageView("IC Opt-in Page");
        // A fresh container is needed because onViewDestroyed disposes the old one, and a disposed
        // CompositeDisposable immediately disposes anything added to it later.
        disposables = new CompositeDisposable();
    }



    @Override
    public void onUserClickedYes() {
        eventLogger.event("IC Opt-in Page_Agree");
        // Clearing the deadline makes the next startTimer call begin a full 120000 ms.
        resetTimer();

        updateMatchType();
    }

    private void updateMatchType() {
        MatchTypeDto matchTypeDto = new MatchTypeDto(SupportedMatchTypes.IC.getMatchTypeId());
        // The server call's result is delivered on the injected scheduler, which the injected
        // constructor takes from the UI scheduler.
        disposables.add(serviceRequestSubmitManager.updateMatchType(serviceRequest.getId(), matchTypeDto)
                .observeOn(scheduler)
                .subscribe(new Consumer<MatchTypeDto>() {
                    @Override
                    public void accept(MatchTypeDto matchTypeDto) throws Exception {
                        // The local match type changes only after the server accepts the update,
                        // so the two stay in step.
                        serviceRequest.setMatchTypeId(SupportedMatchTypes.IC.getMatchTypeId());
                        getMatchesAndStartIc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When offline, the view offers a retry of the whole yes action. Any other
                        // error falls back to the same path as a decline.
                        if(!networkUtility.isOnline()) {
                            view.showNetworkErrorDialogForClickedYes();
                        } else {
                            goBackStop();
                        }
                    }
                }));
    }

    /**
     * Fills a best-match decision request with decision id 4, decision type 1, the IC match type,
     * zip, session, task and service ids and the project's matching source, then opens the
     * interstitial. getProject must return a project.
     */
    private void getMatchesAndStartIc() {
        BestMatchDecisionDto dto = new BestMatchDecisionDto();
        dto.setDecisionId(4);
        dto.setMatchingSourceVersion(newProjectManager.getProject().getAppMatchingSourceVersion());
        dto.setPostalCode(serviceRequest.getConZip());
        dto.setSrMatchTypeId(SupportedMatchTypes.IC.getMatchTypeId());
        dto.setSessionId(sessionId);
        dto.setSrMatchDecisionTypeId(1);
        dto.setTaskOid(serviceRequest.getTaskOId());
        dto.setSrOid(serviceRequest.getServiceOId());
        dto.setMatchingSourceId(newProjectManager.getProject().getAppMatchingSourceId());
        view.navigateToInstantConnectInterstitial();

    }

    @Override
    public void onUserClickedNo() {
        eventLogger.event("IC Opt-in Page_Decline");
        resetTimer();

        goBackStop();
    }

    /**
     * The first call sets the deadline to now + 120000, and later calls reuse it. For example, a
     * resume 30000 ms after the first call passes 90000 to the view.
     */
    @Override
    public void startTimer() {
        long currentTime = new Date().getTime();
        if (endTime == 0) {
            endTime = currentTime + TIMEOUT_LIMIT;
        }

        // Zero or negative when the deadline passed while paused. The view's delayed post then
        // runs the timeout at once.
        long finalTime = (endTime - currentTime);

        view.onStartTimer(finalTime);

    }

    @Override
    public void resetTimer() {
        endTime = 0;
    }

    @Override
    public void onUserTimedOut() {
        eventLogger.event("Post Submit - IC Timeout");
        resetTimer();

        goBackStop();
    }


    private void goBackStop() {
        // Instant connect and fixed-price booking are both sent as decision types for the
        // next-decision request.
        ArrayList<Integer> decisionTypeIds = new ArrayList<>();
        decisionTypeIds.add(MatchingExperienceType.INSTANT_CONNECT.getId());
        decisionTypeIds.add(MatchingExperienceType.FIXED_PRICE_BOOKING.getId());
        // Both the success and the error handler navigate to matched results.
        disposables.add(icManager.getNextDecision(serviceRequest, decisionTypeIds)
                .observeOn(scheduler)
                .subscribe(new Consumer<NextDecisionDTO>() {
                    @Override
                    public void accept(NextDecisionDTO nextDecisionDTO) throws Exception {
                        view.navigateToMarketMatch();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.navigateToMarketMatch();
                    }
                }));

    }

    @Override
    public void onViewDestroyed() {
        // Disposing cancels pending subscriptions, so their handlers do not reach the now-null
        // view.
        view = null;
        disposables.dispose();
    }
}
