/*
 * Maps numeric matching-experience IDs and constant names to enum values; both lookups scan
 * values() in declaration order and fall back to UNKNOWN when nothing matches.
 */
package com.norrino.consumer.entity;

public enum MatchingExperienceType
{
	MARKET_MATCH(1),
	MARKET_MATCH_REDIRECT(2),
	INSTANT_BOOKING(3),
	INSTANT_CONNECT(4),
	XM_PREFERRED(5),
	IB_PREFERRED (6),
	XM_MM_BACKSTOP (7),
	XM_XM_BACKSTOP (8),
	MM_PREFERRED (10),
	EXACT_MATCH (11),
	BRONZE (12),
    IB_PREFERRED_FREE(13),
	MATCHING_PREFERRED_FREE(14),
    DIR_BACKSTOP_RELATED_TASK_EXPANDED_ZIP(15),
    DIR_BACKSTOP_EXACT_TASK_ZIP(16),
	INSTANT_BOOKING_DIR_BACKSTOP(17),
	PREMIUM_XM(18),
	PREMIUM_IB(19),
	@Deprecated SAME_DAY_BOOKING(20),
	XML_EXTERNAL(21),
	XML_SUM_OF_HUNGERS(22),
	XML_PREDICTIVE(23),
	MARKET_MATCH_AA_HUNGER(24),
	FIXED_PRICE_BOOKING(25),
    XML_SR_BID(26),
	OPPORTUNITY_LEADS(27),
	@Deprecated SAMEDAY_ALL_DAY(30),
	@Deprecated SOMEDAY_SERVICE(31),
	@Deprecated SOMEDAY_ALL_DAY(32),
	FACEBOOK_INSTANT_BOOKING(40),
	FACEBOOK_QUOTE(41),
	AL_MARKET_MATCH  (42),
	MOST_PROS(43),
	CONSUMER_CHOICE(53),
	PRE_PRICED_PACKAGES(57),
	COMBINED_MATCH(59),
	AD_BURN(60),
	UNKNOWN(-1); // Fallback when an id or name has no match

	private final int	id;

	MatchingExperienceType(final int id)
	{
		this.id = id;
	}

	/**
	 * IDs have gaps (no 9, 28 or 29, for example), so getById(9) returns UNKNOWN, and getById(-1)
	 * also returns UNKNOWN as a real match. Deprecated constants such as SAME_DAY_BOOKING still
	 * resolve.
	 */
	public static MatchingExperienceType getById(final int id)
	{
		for (MatchingExperienceType type : MatchingExperienceType.values())
		{
			if (type.getId() == id) return type;
		}
		return UNKNOWN;
	}

	public static MatchingExperienceType getByName(String matchingExperienceTypeName)
	{
		for (MatchingExperienceType type : MatchingExperienceType.values())
		{
			// Case-insensitive: "bronze" and "BRONZE" both give BRONZE; a null name never matches,
			// so it yields UNKNOWN.
			if(type.name().equalsIgnoreCase(matchingExperienceTypeName))
			{
				return type;
			}
		}
		return UNKNOWN;
	}
	
	public int getId()
	{
		return this.id;
	}
}
