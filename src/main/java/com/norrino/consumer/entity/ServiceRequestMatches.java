/*
 * Carries the three pro lists from one matching result, each starting empty and replaceable
 * through its setter. The count methods return 0 for a list that a setter has set to null.
 */
package com.norrino.consumer.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pros the matching service returned for a service request: matched pros, backstop pros and
 * opportunity pros. Each list starts empty.
 */
public class ServiceRequestMatches
{
	/**
	 * The setters store the given reference as it is, null included, and the getters return that
	 * same list.
	 */
	private List<ServiceProvider> matchedPros = new ArrayList<>();
	private List<BackstopPro> backstopPros = new ArrayList<>();
	private List<OpportunityPro> opportunityPros = new ArrayList<>();

	public List<ServiceProvider> getMatchedPros()
	{
		return matchedPros;
	}

	public void setMatchedPros(List<ServiceProvider> matchedPros)
	{
		this.matchedPros = matchedPros;
	}

	public List<BackstopPro> getBackstopPros()
	{
		return backstopPros;
	}

	public void setBackstopPros(List<BackstopPro> backstopPros)
	{
		this.backstopPros = backstopPros;
	}

	public List<OpportunityPro> getOpportunityPros()
	{
		return opportunityPros;
	}

	public void setOpportunityPros(List<OpportunityPro> opportunityPros)
	{
		this.opportunityPros = opportunityPros;
	}

	public int getMatchedProCount()
	{
		// A null list counts as 0 here, while getMatchedPros returns the null itself.
		return matchedPros == null ? 0 : matchedPros.size();
	}

	public int getBackstopProCount()
	{
		return backstopPros == null ? 0 : backstopPros.size();
	}

	public int getOpportunityProCount()
	{
		return opportunityPros == null ? 0 : opportunityPros.size();
	}
}
