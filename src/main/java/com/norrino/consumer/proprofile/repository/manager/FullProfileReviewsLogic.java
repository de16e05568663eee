/*
 * Fetches the logged-in user's reviews and a pro's availability over the network, taking the user
 * id and hash from the cached login in the shared authentication repository. Both methods read
 * that cached entity first and skip the network when it is absent. Otherwise they run the web
 * service call through NetworkCall.Util.performNetworkCall.
 */
package com.norrino.consumer.proprofile.repository.manager;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.webservice.NetworkCall;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class FullProfileReviewsLogic implements FullProfileBackgroundService {
    private FullProfileReviewsWebService webService;

    public FullProfileReviewsLogic(FullProfileReviewsWebService webservice) {
        webService = webservice;
    }

    @Override
    public List<MyReviewsResponse> getMyReviews() {
        AuthenticationEntity cachedAuthEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();

        // With no login the result is an empty list rather than null, so callers can iterate
        // without a check.
        if (cachedAuthEntity == null)
            return Collections.emptyList();

        // The cached entity id is passed for both of the first two arguments.
        return NetworkCall.Util.performNetworkCall(() -> webService.getMyReviews(cachedAuthEntity.entityId,cachedAuthEntity.entityId, cachedAuthEntity.getEntityHash()));
    }

    @Override
    public ProAvailability getProAvailability(long spId, ServiceRequest taskEntity) {
        // The Z pattern writes a numeric offset such as +0000 after the seconds.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        // Get auth entity object
        AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();

        // With no cached login, no network call is made.
        if (authenticationEntity == null)
            return null;

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // The window spans three weeks (3 * 7 = 21 days) from the current moment. Both ends are
        // formatted in the device's default time zone, while the task's own zone id is sent as a
        // separate argument.
        endCalendar.add(Calendar.DAY_OF_MONTH, (3 * 7));

        return NetworkCall.Util.performNetworkCall(() -> webService.getProAvailability(spId,
                taskEntity.getTaskOId(),
                taskEntity.getTimeZoneInstance().toTimeZone().getID(),
                formatter.format(startCalendar.getTime()),
                formatter.format(endCalendar.getTime()),
                authenticationEntity.entityId,
                authenticationEntity.getEntityHash(), "consumer", taskEntity.getConZip()));
    }
}
