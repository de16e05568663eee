/*
 * Implements IcBackgroundService by wrapping each webservice call in a lambda passed to
 * NetworkCall.Util.performNetworkCall. Every method reads the cached AuthenticationEntity from the
 * repository. When that entity is null, it throws an HttpClientException with HTTP 400 before any
 * request is made. Otherwise the entity's entityId and hash go into the call as credentials. The
 * constructor builds the InstantConnectCallWebservice once from the Context, and getNextDecision
 * also uses that Context to read the current NewProject.
 */
package com.norrino.consumer.ic.manager;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.fixedpricepath.NextDecisionDTO;
import com.norrino.consumer.ic.model.IcBackstopRequest;
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO;
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionResponse;
import com.norrino.consumer.webservice.bestmatch.result.decision.BestMatchDecisionDto;
import com.norrino.consumer.webservice.instantconnect.InstantConnectCallWebservice;
import com.norrino.consumer.webservice.instantconnect.request.StartInstantConnectBody;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectStartResult;
import com.norrino.library.session.SessionManager;
import com.norrino.webservice.NetworkCall;
import com.norrino.webservice.exception.HttpClientException;

import java.net.HttpURLConnection;
import java.util.List;

public class IcLogic implements IcBackgroundService {
    /**
     * Created in the constructor and shared by all four methods.
     */
    private InstantConnectCallWebservice webService;
    private AuthenticationRepository authenticationRepository;
    /**
     * Kept so that getNextDecision can reach the NewProjectManager singleton at call time.
     */
    private Context context;

    public IcLogic(Context context, AuthenticationRepository authenticationRepository) {
        this.context = context;
        webService = InstantConnectCallWebservice.Util.createWebservice(context);
        this.authenticationRepository = authenticationRepository;
    }

    @Override
    public InstantConnectStartResult startIc(long srOid, StartInstantConnectBody startBody) {
        // The auth lookup sits inside the lambda, so credentials are read when the call runs, not
        // when IcLogic was built.
        return NetworkCall.Util.performNetworkCall(() -> {
            AuthenticationEntity authenticationEntity = authenticationRepository.getCachedAuthEntity();
            if (authenticationEntity == null) {
                // no consumer id, user must not be logged in
                throw new HttpClientException("not logged in", HttpURLConnection.HTTP_BAD_REQUEST, new Exception());
            }
            // srOid and startBody pass through unchanged, and the cached entityId and hash
            // identify the consumer.
            return webService.startIc(srOid, authenticationEntity.entityId, authenticationEntity.getEntityHash(), startBody);
        });
    }

    @Override
    public InstantConnectGetStatusResult getIcStatus(long srOid) {
        // Same login guard as startIc, but only srOid and the credentials are sent, with no body.
        return NetworkCall.Util.performNetworkCall(() -> {
            AuthenticationEntity authenticationEntity = authenticationRepository.getCachedAuthEntity();
            if (authenticationEntity == null) {
                // no consumer id, user must not be logged in
                throw new HttpClientException("not logged in", HttpURLConnection.HTTP_BAD_REQUEST, new Exception());
            }
            return webService.getIcStatus(srOid, authenticationEntity.entityId, authenticationEntity.getEntityHash());
        });
    }

    @Override
    public PotentialSRSelectDecisionResponse switchSRDecision(PotentialSRSelectDecisionDTO potentialSRSelectDecisionDTO) {
        // A null DTO would fail at getConsumerHash inside the lambda, after the login check.
        return NetworkCall.Util.performNetworkCall(() -> {
            AuthenticationEntity authenticationEntity = authenticationRepository.getCachedAuthEntity();
            if (authenticationEntity == null) {
                // no consumer id, user must not be logged in
                throw new HttpClientException("not logged in", HttpURLConnection.HTTP_BAD_REQUEST, new Exception());
            }
            // getConsumerHash() must not return null here. Only an empty hash is replaced, so a hash
            // the caller supplied is kept in the body while the cached hash goes in the call
            // arguments. The caller's DTO is changed in place.
            if (potentialSRSelectDecisionDTO.getConsumerHash().isEmpty()) {
                potentialSRSelectDecisionDTO.setConsumerHash(authenticationEntity.getEntityHash());
            }
            return webService.switchSRDecision(authenticationEntity.entityId, authenticationEntity.getEntityHash(), potentialSRSelectDecisionDTO);
        });
    }

    @Override
    public NextDecisionDTO getNextDecision(ServiceRequest serviceRequest, List<Integer> chosenDecisions) {
        return NetworkCall.Util.performNetworkCall(() -> {
            // A current project must exist, because it is used below without a null check.
            NewProject newProject = NewProjectManager.getInstance(context).getProject();

            // The fields come from three sources: the matching source id and version from the
            // project, the zip and the SR and task oids from serviceRequest, and the session id
            // from SessionManager.
            BestMatchDecisionDto bestMatchDecisionDto = new BestMatchDecisionDto();
            bestMatchDecisionDto.setMatchingSourceId(newProject.getAppMatchingSourceId());
            bestMatchDecisionDto.setMatchingSourceVersion(newProject.getAppMatchingSourceVersion());
            bestMatchDecisionDto.setPostalCode(serviceRequest.getConZip());
            bestMatchDecisionDto.setSessionId(SessionManager.getInstance().getSessionId());
            // Both match type ids are fixed at 1 for every request built here.
            bestMatchDecisionDto.setSrMatchTypeId(1);
            bestMatchDecisionDto.setSrMatchDecisionTypeId(1);
            bestMatchDecisionDto.setSrOid(serviceRequest.getServiceOId());
            bestMatchDecisionDto.setTaskOid(serviceRequest.getTaskOId());

            // chosenDecisions replaces the request's default empty list as given, so a null
            // argument leaves that field null.
            IcBackstopRequest icBackstopRequest = new IcBackstopRequest();
            icBackstopRequest.setBestMatchDecisionDto(bestMatchDecisionDto);
            icBackstopRequest.setChosenDecisions(chosenDecisions);

            // Unlike the other methods, this one checks login only after building the DTO. A
            // missing project or a null serviceRequest therefore fails before a missing login
            // would be detected.
            AuthenticationEntity authenticationEntity = authenticationRepository.getCachedAuthEntity();
            if (authenticationEntity == null) {
                // no consumer id, user must not be logged in
                throw new HttpClientException("not logged in", HttpURLConnection.HTTP_BAD_REQUEST, new Exception());
            }
            // The whole IcBackstopRequest is sent as the body, and the credentials go as separate
            // arguments.
            return webService.nextDecision(authenticationEntity.entityId, authenticationEntity.getEntityHash(), icBackstopRequest);
        });
    }
}
