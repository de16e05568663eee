/*
 * Drives an interstitial screen that starts an Ic session for one service request through
 * IcManager, reports its progress to an IcInterstitialView, and loads the accepted pro's directory
 * profile. setView must supply the view and the ServiceRequest before onViewCreated, which reads
 * app properties, shows a project map or the default map, and calls startIc. Each getIcStatus call
 * sends the returned call status to the view and routes it: calling or connected states load the
 * pro, and completion reloads matches before notifying the view. All results are observed on the
 * UI scheduler, and every subscription goes into one CompositeDisposable that onViewDestroyed
 * disposes while clearing the view.
 */
package com.norrino.consumer.ic.view.interstitial;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.norrino.consumer.directory.manager.DirectoryProManager;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.entity.directory.DirectoryPro;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.consumer.services.SupportedMatchTypes;
import com.norrino.consumer.utility.location.LocationUtility;
import com.norrino.consumer.webservice.instantconnect.request.StartInstantConnectBody;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectStartResult;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.webservice.exception.NetworkUnavailableException;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

public class DefaultIcInterstitialViewPresenter implements IcInterstitialViewPresenter {

    /**
     * Sent unchanged as appMatchingSource in every start body.
     */
    private static final int IC_MATCHING_SOURCE = 26;

    /**
     * Read once when the class loads, from the IC entry of SupportedMatchTypes.
     */
    private static final int USER_SELECTED_MATCH_TYPE = SupportedMatchTypes.IC.getMatchTypeId();

    /**
     * connected guards the one-time "IC Pro Connected Profile" event. proLoaded becomes true only
     * after a successful pro fetch, so a failed fetch is tried again on the next calling or
     * connected status.
     */
    protected boolean proLoaded;
    protected boolean connected;
    private IcInterstitialView view;

    /**
     * This container is replaced in onViewCreated and disposed in onViewDestroyed, and every Rx
     * subscription this class starts is added to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private IcManager icManager;
    private DirectoryProManager directoryProManager;

    private NewProjectManager newProjectManager;
    private AppPropertyManager appPropertyManager;
    private ServiceRequestResultsManager serviceRequestResultsManager;
    private LocationUtility locationUtility;
    private EventLogger eventLogger;
    private Scheduler scheduler;
    private IcSurveyFlagDAO icSurveyFlagDAO;
    private ServiceRequest serviceRequest;
    /**
     * Cached in onViewCreated. When it is false, a successful start writes no survey flags.
     */
    private boolean icSurveyEnabled;

    @Inject
    public DefaultIcInterstitialViewPresenter(IcManager icManager, NewProjectManager newProjectManager,
                                              DirectoryProManager directoryProManager, AppPropertyManager appPropertyManager, ServiceRequestResultsManager serviceRequestResultsManager,
                                              LocationUtility locationUtility, EventLogger eventLogger, SchedulerProvider schedulerProvider, IcSurveyFlagDAO icSurveyFlagDAO) {
        this.icManager = icManager;
        this.directoryProManager = directoryProManager;
        this.newProjectManager = newProjectManager;
        this.appPropertyManager = appPropertyManager;
        this.serviceRequestResultsManager = serviceRequestResultsManager;
        this.locationUtility = locationUtility;
        this.eventLogger = eventLogger;
        // Only the UI scheduler is kept, so every subscriber below reaches the view on that
        // scheduler.
        this.scheduler = schedulerProvider.ui();
        this.icSurveyFlagDAO = icSurveyFlagDAO;
    }

    @Override
    public void onViewCreated() {
        eventLogger.onPageView("IC Interstitial Map Only");
        // A fresh container lets the presenter work again after an earlier onViewDestroyed,
        // because a disposed CompositeDisposable immediately disposes anything added to it later.
        disposables = new CompositeDisposable();
        // This must be read before startIc, whose success callback checks the flag.
        icSurveyEnabled = appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.post.ic.survey.enabled").getBooleanValue(false);
        getProjectCoords();
        startIc();
    }

    @Override
    public void getProjectCoords() {
        LatLng projectCoords = null;
        // When this property is off, no geocoding happens and the coordinates stay null. Example:
        // with the property false, the code goes straight to showDefaultMap; with it true but an
        // address the lookup cannot place, the result is also null and the default map is shown.
        boolean displayMap = appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.map.interstitial.enabled").getBooleanValue(true);
        if (displayMap) {
            projectCoords = locationUtility.getLatLngForAddress(serviceRequest.getConAddr1(),
                    serviceRequest.getConCity(),
                    serviceRequest.getConState(),
                    serviceRequest.getConZip());
        }

        if (projectCoords == null) {
            view.showDefaultMap();
        } else {
            view.showProjectMap(projectCoords);
        }
    }

    @Override
    public void onProgressShown() {
        eventLogger.onPageView("IC Interstitial Map and Progress");
    }

    @Override
    public void startIc() {
        StartInstantConnectBody body = createStartInstantConnectBody();
        // A start error is not shown to the user as an error. Instead the error consumer builds a
        // status object reading NoSpAccepts, shows it, and calls icFailed, which is the same
        // outcome as a NoSpAccepts status from getIcStatus.
        disposables.add(icManager.startIc(serviceRequest.getId(), body)
                .observeOn(scheduler)
                .subscribe(new Consumer<InstantConnectStartResult>() {
                    @Override
                    public void accept(InstantConnectStartResult instantConnectStartResult) throws Exception {
                        // Survey flags are keyed by the service request id and written only after
                        // the start call succeeds.
                        if (icSurveyEnabled) icSurveyFlagDAO.setSurveyFlags(serviceRequest.getId());
                        view.onIcStarted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        InstantConnectGetStatusResult callStatus = new InstantConnectGetStatusResult();
                        callStatus.setCallStatus("NoSpAccepts");
                        view.setIcStatus(callStatus);
                        icFailed();
                    }
                }));
    }

    private StartInstantConnectBody createStartInstantConnectBody() {
        NewProject project = newProjectManager.getProject();
        StartInstantConnectBody body = new StartInstantConnectBody();
        // The task id and phone number come from the current NewProject and the address id from
        // the ServiceRequest. The affiliate code and the two match values are fixed.
        body.taskOid = project.getTaskID();
        body.addressID = serviceRequest.getAddressId();
        body.affiliateCode = "androidcoreapp";
        body.appMatchingSource = IC_MATCHING_SOURCE;
        body.userSelectedMatchType = USER_SELECTED_MATCH_TYPE;
        body.homePhone = project.getPhoneNumber();
        return body;
    }

    @Override
    public void getIcStatus() {
        // Each call makes one status request, so repeated checks need repeated calls.
        disposables.add(icManager.getIcStatus(serviceRequest.getId())
                .observeOn(scheduler)
                .subscribe(new Consumer<InstantConnectGetStatusResult>() {
                    @Override
                    public void accept(InstantConnectGetStatusResult icStatus) throws Exception {
                        Timber.v("IC: SR " + serviceRequest.getId() + " received " + icStatus.getCallStatus());
                        view.setIcStatus(icStatus);
                        String status = icStatus.getCallStatus();
                        // Statuses not listed here change nothing beyond the setIcStatus call
                        // above. Example: Connected goes to icCallingConsumer, UnableToConnect to
                        // icCompleted, and NoSpAccepts to icFailed.
                        switch (status) {
                            case "CallingConsumer":
                            case "Connected":
                                icCallingConsumer(icStatus);
                                break;
                            case "Completed":
                            case "UnableToConnect":
                            case "EitherCompleted":
                                icCompleted();
                                break;
                            case "CallingPros":
                                icCallingPros();
                                break;
                            case "NoSpAccepts":
                                icFailed();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a missing network reaches the user. Other failures are logged, and
                        // the screen stays as it was.
                        if (throwable instanceof NetworkUnavailableException) {
                            view.showNetworkErrorDialog();
                        } else {
                            Timber.e(throwable, "error in checkIcStatus");
                        }
                    }
                }));
    }

    private void icCallingPros() {
        view.onIcCallingPros();
    }

    private void icCallingConsumer(InstantConnectGetStatusResult icStatus) {
        // Example: the first Connected status with acceptedSpId 42 sets connected, logs the event
        // and fetches pro 42. A later Connected status logs nothing and fetches again only if that
        // first fetch failed. CallingConsumer never sets connected.
        if (!connected) {
            if (icStatus.getCallStatus().equals("Connected")) {
                connected = true;
                eventLogger.event("IC Pro Connected Profile");
            }
        }

        if (!proLoaded) {
            Timber.d("Fetching Pro Info for %d", icStatus.getAcceptedSpId());
            loadPro(icStatus.getAcceptedSpId());
        }
    }

    private void icCompleted() {
        // The loaded matches are not used here. Success and failure both end in onIcCompleted, so
        // either outcome moves the screen on.
        disposables.add(serviceRequestResultsManager.loadServiceRequestMatchesFromServer(serviceRequest, true)
                .observeOn(scheduler)
                .subscribe(matches -> view.onIcCompleted(serviceRequest),
                        e -> view.onIcCompleted(serviceRequest)// handle this error
                ));

    }

    @Override
    public void icFailed() {
        view.onIcFailed();
    }

    private void loadPro(final long proId) {
        // Ids of zero or below are skipped, which leaves proLoaded false.
        if (proId > 0) {
            disposables.add(directoryProManager.getDirectoryPro(proId)
                    .observeOn(scheduler)
                    .subscribe(new Consumer<DirectoryPro>() {
                        @Override
                        public void accept(DirectoryPro pro) throws Exception {
                            proLoaded = true;
                            eventLogger.onPageView("IC Pro Calling Profile");
                            // proLoaded is set before the view callback, so later statuses do not
                            // request the same pro again.
                            view.onIcCallingConsumer(pro);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors loading the pro are ignored.
                        }
                    }));
        }
    }

    @Override
    public void onViewDestroyed() {
        // Disposing stops pending callbacks from reaching the cleared view. onViewCreated must run
        // again to start new work.
        view = null;
        disposables.dispose();
    }

    /**
     * This must be called before onViewCreated, because getProjectCoords and startIc read both
     * fields at once.
     */
    public void setView(IcInterstitialView view, ServiceRequest serviceRequest) {
        this.view = view;
        this.serviceRequest = serviceRequest;
    }

}
