/*
 * Enumerates three activity types keyed by numeric ID, with a membership check, a lookup by ID,
 * and a bookability test.
 */
package com.norrino.consumer.entity;

import timber.log.Timber;

public enum OBActivityType
{

	BOOKED_SERVICE(1), IN_PERSON_ESTIMATE(2), PHONE_ESTIMATE(3);

	private final int	id;

	OBActivityType(final int id)
	{
		this.id = id;
	}

	/**
	 * Use this before getTypeById to tell an unknown ID apart from a genuine IN_PERSON_ESTIMATE,
	 * since the lookup returns that constant for both.
	 */
	public static boolean exists(final int id)
	{
		for (OBActivityType type : OBActivityType.values())
		{
			if (type.getId() == id) return true;
		}
		return false;
	}

	public static OBActivityType getTypeById(final int id)
	{
		for (OBActivityType type : OBActivityType.values())
		{
			if (type.getId() == id)
			{
				return type;
			}
		}
		// Unknown ids fall back to in-person estimate.
		Timber.e("Someone tried to lookup an Activity Type for id: %d, defaulting to Booked Service", id);
		return IN_PERSON_ESTIMATE;
	}

	public int getId()
	{
		return id;
	}

	/**
	 * This method returns true if this item is bookable.
	 */
	public boolean isBookable()
	{
		// Only PHONE_ESTIMATE returns false.
		return (this == BOOKED_SERVICE || this == IN_PERSON_ESTIMATE);
	}
}
