/*
 * Decides whether the follow-up popup should appear and which pros it lists, and reports the
 * outcome to FollowUpPopupManager. checkShouldShowFollowUpPopup runs a chain of guards: activity
 * permission, login, dismiss count, feature flag, open requests, request details, already seen,
 * empty matches, submission time window and favorited pros. Each failed guard logs a reason and
 * reports null, and any exception is reported the same way. When every guard passes, the pros with
 * a booked appointment are chosen, or else the contacted ones, or else all matched pros.
 * getProsToShowForServiceRequest applies the same selection without any guards.
 */
package com.norrino.consumer.favoritepros.model;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.library.appproperty.AppPropertyManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;

import timber.log.Timber;

public class FollowUpPopupLogic {
    private AuthenticationRepository authenticationRepository;
    private FollowUpPopupManager followUpPopupManager;
    private FollowUpPopupPrefsDao followUpPopupPrefsDao;
    /**
     * Supplies both the open service requests stored locally and the full details of one request,
     * from the database or the server.
     */
    private ServiceRequestResultsLogic serviceRequestRestLogic;
    private AppPropertyManager appPropertyManager;
    private FavoriteProsManager favoriteProsManager;

    public FollowUpPopupLogic(
            AuthenticationRepository authenticationRepository,
            FollowUpPopupManager followUpPopupManager,
            FollowUpPopupPrefsDao followUpPopupPrefsDao,
            ServiceRequestResultsLogic serviceRequestRestLogic,
            AppPropertyManager appPropertyManager,
            FavoriteProsManager favoriteProsManager
    ) {
        this.authenticationRepository = authenticationRepository;
        this.followUpPopupManager = followUpPopupManager;
        this.followUpPopupPrefsDao = followUpPopupPrefsDao;
        this.serviceRequestRestLogic = serviceRequestRestLogic;
        this.appPropertyManager = appPropertyManager;
        this.favoriteProsManager = favoriteProsManager;
    }

    /**
     * Runs synchronously and may reach the server through getServiceRequestFromDbOrServer. Its
     * result goes to onCheckShouldShowFollowUpPopupCompleted, where null means do not show.
     */
    public void checkShouldShowFollowUpPopup(boolean canShowOnEachActivity, String activityToShowOnName) {
        Timber.v("FUPU checkShouldShowFollowUpPopup for %s",
                activityToShowOnName == null ? " null activity" : activityToShowOnName);

        // The catch at the end turns any failure in the chain into a null result, so observers
        // still get an answer.
        try {
            if (!canShowOnEachActivity) {
                logFupuSkippedMessage("shouldn't be shown on activity " + activityToShowOnName);
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }

            if (!authenticationRepository.isLoggedIn() || authenticationRepository.getConsumer() == null) {
                logFupuSkippedMessage("not logged in");
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }

            if (followUpPopupPrefsDao.hasDismissedFupuThreeTimesInARow()) {
                logFupuSkippedMessage("dismissed three times in a row");
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }

            if (!appPropertyManager.getAppProperty("com.obridex.mobileapps",
                    "android.favoritepros.followup.enabled").getBooleanValue(false)) {
                logFupuSkippedMessage("disabled by app property");
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }

            List<ServiceRequest> serviceRequests = serviceRequestRestLogic.getOpenServiceRequestsFromDb();
            // Only null is handled here. With an empty list,
            // getMostRecentServiceRequestWithMatches returns null, the getId call below throws,
            // and the catch reports a skip.
            if (serviceRequests == null) {
                logFupuSkippedMessage("no open service requests");
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }

            Timber.v("FUPU onGetOpenServiceRequestsFromDb: %d service requests", serviceRequests.size());

            ServiceRequest serviceRequest = getMostRecentServiceRequestWithMatches(serviceRequests);

            ServiceRequest details = serviceRequestRestLogic.getServiceRequestFromDbOrServer(serviceRequest.getId(), true, false);
            if (details == null) {
                logFupuSkippedMessage("no service request details");
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }
            Timber.v("FUPU ServiceRequestDAO.getFromDB: %d pros on most recent service request", details.getMatchedServiceProviders().size());

            // The seen check runs before the empty-matches check, so a request already shown is
            // skipped whatever its pros are.
            if (followUpPopupPrefsDao.hasSeenFupuForSrOid(details.getId())) {
                logFupuSkippedMessage("has already seen FUPU for this SR");
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }
            if (details.getMatchedServiceProviders().size() == 0) {
                logFupuSkippedMessage("no pros on service request");
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }

            // Check times of SR creation
            String maxTimeFromNowString = appPropertyManager.getAppProperty(
                    "com.obridex.mobileapps",
                    "android.favoritepros.followup.maximumTime").getFirstValue();
            Period maxTimeFromNow = new FollowUpPopupUtil().parsePeriod(maxTimeFromNowString);
            DateTime afterOrAt = DateTime.now().minusSeconds((int) maxTimeFromNow.toStandardDuration().getStandardSeconds());

            String minTimeFromNowString = appPropertyManager.getAppProperty(
                    "com.obridex.mobileapps",
                    "android.favoritepros.followup.minimumTime").getFirstValue();
            Period minTimeFromNow = new FollowUpPopupUtil().parsePeriod(minTimeFromNowString);
            DateTime before = DateTime.now().minusSeconds((int) minTimeFromNow.toStandardDuration().getStandardSeconds());

            DateTime serviceRequestSubmitted = new DateTime(details.getSubmittedDateTime());
            // Both ends are inclusive: only a time strictly earlier than afterOrAt or strictly
            // later than before is rejected.
            if (serviceRequestSubmitted.isBefore(afterOrAt) ||
                    serviceRequestSubmitted.isAfter(before)) {
                logFupuSkippedMessage("FUPU: service request at " + serviceRequestSubmitted + " is NOT in the timeframe of " + afterOrAt + " to " + before);
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }

            Timber.v("FUPU: service request at %s is in the timeframe of %s to %s", serviceRequestSubmitted, afterOrAt, before);

            // A single favorited pro blocks the whole popup, so the loop collects both lists while
            // it looks for one.
            boolean foundFavoritedPro = false;
            List<ServiceProvider> prosWithAppointmentBooked = new ArrayList<ServiceProvider>();
            List<ServiceProvider> contactedPros = new ArrayList<ServiceProvider>();

            for (ServiceProvider serviceProvider : details.getMatchedServiceProviders()) {
                if (favoriteProsManager.isSpFavorited(serviceProvider.getId()) == FavoritedState.YES) {
                    foundFavoritedPro = true;
                }

                if (serviceProvider.getAppointment() != null) {
                    prosWithAppointmentBooked.add(serviceProvider);
                }
                // Whether a pro counts as contacted depends on its flag or on lead status 2. A pro
                // can land in both lists.
                if (serviceProvider.isContacted() || serviceProvider.getLeadStatus() == 2) {
                    contactedPros.add(serviceProvider);
                }
            }

            if (foundFavoritedPro) {
                logFupuSkippedMessage("at least one of the pros was favorited");
                followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
                return;
            }

            // Appointment holders take priority over contacted pros. For example, with pros A
            // (appointment), B (contacted) and C, only A is shown.
            List<ServiceProvider> prosToShow;
            if (prosWithAppointmentBooked.size() > 0) {
                prosToShow = prosWithAppointmentBooked;
            } else if (contactedPros.size() > 0) {
                prosToShow = contactedPros;
            } else {
                prosToShow = details.getMatchedServiceProviders();
            }

            Timber.v("FUPU Passed - Showing popup");
            followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(
                    new FollowUpPopupCheckResult(details.getId(), prosToShow));
        } catch (Exception e) {
            logFupuSkippedMessage("exception during check: " + e.toString());
            followUpPopupManager.onCheckShouldShowFollowUpPopupCompleted(null);
        }
    }

    /**
     * Returns null when details or its matched list is null. Otherwise it uses the same
     * appointment, then contacted, then all priority as the check, without the favorite, time or
     * seen guards.
     */
    public List<ServiceProvider> getProsToShowForServiceRequest(ServiceRequest details) {
        List<ServiceProvider> prosToShow = null;
        if (details != null  &&   details.getMatchedServiceProviders()!=null ) {
            List<ServiceProvider> prosWithAppointmentBooked = new ArrayList<ServiceProvider>();
            List<ServiceProvider> contactedPros = new ArrayList<ServiceProvider>();
            for(ServiceProvider serviceProvider : details.getMatchedServiceProviders()) {
                if( serviceProvider.getAppointment() != null) {
                    prosWithAppointmentBooked.add(serviceProvider);
                }
                if( serviceProvider.isContacted() || serviceProvider.getLeadStatus() == 2){
                    contactedPros.add(serviceProvider);
                }
            }

            if (prosWithAppointmentBooked.size() > 0) {
                prosToShow = prosWithAppointmentBooked;
            } else if (contactedPros.size() > 0) {
                prosToShow = contactedPros;
            }else{
                prosToShow = details.getMatchedServiceProviders();
            }

        }
        return prosToShow;
    }

    private void logFupuSkippedMessage(String skipReason) {
        Timber.v("FUPU Skipped - %s", skipReason);
    }

    /**
     * Keeps the request with the strictly latest submission date, so on a tie the first one in
     * list order wins. It returns null for an empty list. The match count is only logged and is
     * not used to choose.
     */
    private ServiceRequest getMostRecentServiceRequestWithMatches(List<ServiceRequest> serviceRequests) {
        Date mostRecent = null;
        ServiceRequest mostRecentServiceRequest = null;
        for (ServiceRequest serviceRequest : serviceRequests) {
            Timber.v("FUPU Found a SR submitted %s with %d pros", serviceRequest.getSubmittedDateTime(), serviceRequest.getMatchedServiceProviders().size());
            if (mostRecent == null || serviceRequest.getSubmittedDateTime().after(mostRecent)) {
                mostRecent = serviceRequest.getSubmittedDateTime();
                mostRecentServiceRequest = serviceRequest;
            }
        }
        return mostRecentServiceRequest;
    }
}
