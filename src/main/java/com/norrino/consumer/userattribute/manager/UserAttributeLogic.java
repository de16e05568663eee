/*
 * Reports one fixed user attribute for the logged-in user to a web service. The constructor builds
 * the UserAttributeWebservice from the context. setUserAttribute then fills a request with the
 * active flag, the CONSUMER_INSTALLED_SM_MOBILE_ANDROID type id, the session id from the
 * SessionManager singleton and the cached user id. It sends the request through
 * NetworkCall.Util.performNetworkCall and returns the response body.
 */
package com.norrino.consumer.userattribute.manager;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.userattribute.model.UserAttributeRequest;
import com.norrino.consumer.webservice.userattribute.UserAttributeWebservice;
import com.norrino.library.session.SessionManager;
import com.norrino.webservice.NetworkCall;
import com.norrino.webservice.exception.HttpClientException;

import okhttp3.ResponseBody;

public class UserAttributeLogic {
    private Context context;
    private AuthenticationRepository authenticationRepository;
    private final int CONSUMER_INSTALLED_SM_MOBILE_ANDROID = 6;
    private UserAttributeWebservice webService;

    public UserAttributeLogic(Context context, AuthenticationRepository authenticationRepository) {
        this.context = context;
        this.authenticationRepository = authenticationRepository;
        webService = UserAttributeWebservice.Util.createWebservice(context);
    }

    public ResponseBody setUserAttribute() {
        final UserAttributeRequest userAttributeRequest = new UserAttributeRequest();
        userAttributeRequest.setActive(true);
        userAttributeRequest.setAttributeTypeId(CONSUMER_INSTALLED_SM_MOBILE_ANDROID);
        userAttributeRequest.setSessionId(SessionManager.getInstance().getSessionId());
        userAttributeRequest.setUserId(authenticationRepository.getCachedEntityIdAsLong());
        return NetworkCall.Util.performNetworkCall(new NetworkCall<ResponseBody>() {
            @Override
            public ResponseBody doNetworkCall() {
                // The cached auth entity is read again inside the call, not when the request is
                // built; if it is null, the call throws an HttpClientException with status 400 and
                // does not send the request.
                AuthenticationEntity entity = authenticationRepository.getCachedAuthEntity();
                if (entity == null){
                    throw new HttpClientException("not logged in", 400,new Exception());
                }
                return webService.putUserAttribute(entity.entityId, entity.getEntityHash(), userAttributeRequest);
            }
        });

    }
}
