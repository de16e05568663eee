/*
 * Groups a list of BestMatchPro entries under one matching experience type name, together with a
 * precedence order and an initial-decision flag, plus a map for named values that lack a field.
 * Both collections start empty rather than null, but setBestMatchPros stores whatever list it is
 * given, null included.
 */
package com.norrino.consumer.webservice.bestmatch.result.decision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitialDecisionDto
{
    private List<BestMatchPro> bestMatchPros = new ArrayList<BestMatchPro>();
    private Boolean initialDecision;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    private String matchingExperienceTypeName;
    private Integer precedenceOrder;

    public void setAdditionalProperty(String name, Object value)
    {
        additionalProperties.put(name, value);
    }

    public Map<String, Object> getAdditionalProperties()
    {
        return additionalProperties;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's contents.
     */
    public List<BestMatchPro> getBestMatchPros()
    {
        return bestMatchPros;
    }

    public Boolean getInitialDecision()
    {
        return initialDecision;
    }

    public String getMatchingExperienceTypeName()
    {
        return matchingExperienceTypeName;
    }

    /**
     * Boxed Integer that is null when unset, so comparing it as an int throws in that case.
     */
    public Integer getPrecedenceOrder()
    {
        return precedenceOrder;
    }

    public void setBestMatchPros(List<BestMatchPro> bestMatchPros)
    {
        this.bestMatchPros = bestMatchPros;
    }

    public void setInitialDecision(Boolean initialDecision)
    {
        this.initialDecision = initialDecision;
    }

    public void setMatchingExperienceTypeName(String matchingExperienceTypeName)
    {
        this.matchingExperienceTypeName = matchingExperienceTypeName;
    }

    public void setPrecedenceOrder(Integer precedenceOrder)
    {
        this.precedenceOrder = precedenceOrder;
    }
}
