/*
 * Holds the body for the next-decision request: the decisions already chosen, plus a
 * BestMatchDecisionDto that describes the match. It is Serializable. chosenDecisions starts as an
 * empty ArrayList, so getChosenDecisions returns a non-null list until a setter replaces it.
 */
package com.norrino.consumer.ic.model;

import com.norrino.consumer.webservice.bestmatch.result.decision.BestMatchDecisionDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IcBackstopRequest implements Serializable {
        private List<Integer> chosenDecisions = new ArrayList<Integer>();
        private BestMatchDecisionDto bestMatchDecisionDto;

        public BestMatchDecisionDto getBestMatchDecisionDto() {
            return bestMatchDecisionDto;
        }

        public List<Integer> getChosenDecisions() {
            return chosenDecisions;
        }

        public void setBestMatchDecisionDto(BestMatchDecisionDto bestMatchDecisionDto) {
            this.bestMatchDecisionDto = bestMatchDecisionDto;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show up in this
         * request.
         */
        public void setChosenDecisions(List<Integer> chosenDecisions) {
            this.chosenDecisions = chosenDecisions;
        }
}
