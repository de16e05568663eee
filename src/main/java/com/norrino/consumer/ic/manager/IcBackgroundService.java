/*
 * Declares the calls for an instant-connect flow on a service request: starting it and polling its
 * status by srOid, sending a potential-SR selection decision, and asking for the next decision
 * given the decisions already chosen. IcLogic implements it.
 */
package com.norrino.consumer.ic.manager;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.fixedpricepath.NextDecisionDTO;
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO;
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionResponse;
import com.norrino.consumer.webservice.instantconnect.request.StartInstantConnectBody;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectStartResult;

import java.util.List;

public interface IcBackgroundService {

    InstantConnectStartResult startIc(long srOid, StartInstantConnectBody startBody);

    InstantConnectGetStatusResult getIcStatus(long srOid);

    PotentialSRSelectDecisionResponse switchSRDecision(PotentialSRSelectDecisionDTO potentialSRSelectDecisionDTO);

    NextDecisionDTO getNextDecision(ServiceRequest serviceRequest, List<Integer> chosenDecisions);

}
