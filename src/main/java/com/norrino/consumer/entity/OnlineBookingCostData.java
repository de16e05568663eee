package com.norrino.consumer.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class OnlineBookingCostData implements Serializable
{

	private String		comments;
	/**
	 * An Integer, so it may be null. Unboxing a null to int throws NullPointerException.
	 */
	private Integer	pricingId;
	/**
	 * BigDecimal keeps the exact decimal amount. Compare values with compareTo, because equals
	 * treats 10.0 and 10.00 as different.
	 */
	private BigDecimal	tripCharge;

	/**
	 * @return the comments
	 */
	public String getComments()
	{
		return comments;
	}

	/**
	 * @return the pricingId
	 */
	public Integer getPricingId()
	{
		return pricingId;
	}

	/**
	 * @return the tripCharge
	 */
	public BigDecimal getTripCharge()
	{
		return tripCharge;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments)
	{
		this.comments = comments;
	}

	/**
	 * @param pricingId
	 *            the pricingId to set
	 */
	public void setPricingId(Integer pricingId)
	{
		this.pricingId = pricingId;
	}

	/**
	 * @param tripCharge
	 *            the tripCharge to set
	 */
	public void setTripCharge(BigDecimal tripCharge)
	{
		this.tripCharge = tripCharge;
	}

}
