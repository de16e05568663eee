/*
 * Enumerates four match engagement states keyed by numeric ID, with an ID lookup defaulting to
 * NOT_DISPLAYED and a mapping from OBActivityType.
 */
package com.norrino.consumer.entity;

import timber.log.Timber;

public enum OBMatchEngagementType
{

	DISPLAYED(1),
	NOT_DISPLAYED(2),
	ESTIMATE_VIEWED(3),
	SERVICE_VIEWED(4);


	private final int	id;
	static final String tag = OBMatchEngagementType.class.getName();

	OBMatchEngagementType(final int id)
	{
		this.id = id;
	}

	public static boolean exists(int id)
	{
		for (OBMatchEngagementType type : OBMatchEngagementType.values())
		{
			if (id == type.getId()) return true;
		}
		return false;
    }

	public static OBMatchEngagementType getTypeById(int id)
	{
		for (OBMatchEngagementType type : OBMatchEngagementType.values())
		{
			if (id == type.getId()) return type;
		}
		// Default to not displayed.
		Timber.e("Someone tried to lookup an Engagement Type for id: %d, defaulting to Not Displayed", id);
		return NOT_DISPLAYED;
	}
	
	public static OBMatchEngagementType getForActivityType(OBActivityType type)
	{
		// BOOKED_SERVICE maps to SERVICE_VIEWED; every other value, including both estimate types
		// and null, maps to ESTIMATE_VIEWED, since the comparison is by reference and never
		// dereferences the argument.
		if (type == OBActivityType.BOOKED_SERVICE)
		{
			return SERVICE_VIEWED;
		}
		else 
		{
			return ESTIMATE_VIEWED;
		}
	}

	public int getId()
	{
		return id;
	}
}
