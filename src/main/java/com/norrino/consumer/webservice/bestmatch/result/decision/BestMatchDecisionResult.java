package com.norrino.consumer.webservice.bestmatch.result.decision;

import java.util.ArrayList;
import java.util.List;

/**
 * The best-match service's answer for a task and zip: one initial decision per matching
 * experience. The list starts empty.
 */
public class BestMatchDecisionResult
{
    private List<InitialDecisionDto> initialDecisionDtos = new ArrayList<InitialDecisionDto>();

    public List<InitialDecisionDto> getInitialDecisionDtos()
    {
        return initialDecisionDtos;
    }
}
