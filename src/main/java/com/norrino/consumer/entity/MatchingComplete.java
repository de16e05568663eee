/*
 * Wraps a single matching-complete flag as a value object: equals compares only that flag and
 * hashCode maps true to 1 and false to 0, so equal objects always share a hash. The no-argument
 * constructor leaves the flag false.
 */
package com.norrino.consumer.entity;

public class MatchingComplete
{

	boolean	matchingComplete;

	public MatchingComplete()
	{
	}

	public MatchingComplete(boolean existingMatchingComplete)
	{
		matchingComplete = existingMatchingComplete;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MatchingComplete that = (MatchingComplete) o;

		if (matchingComplete != that.matchingComplete) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		return (matchingComplete ? 1 : 0);
	}

	public boolean isMatchingComplete()
	{
		return matchingComplete;
	}

	public void setMatchingComplete(boolean matchingComplete)
	{
		this.matchingComplete = matchingComplete;
	}




}
