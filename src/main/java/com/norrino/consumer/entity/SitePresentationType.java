package com.norrino.consumer.entity;

/**
 * The presentation type the site gives an answer element; PresentationType.determineQuestionPresentationType
 * maps these to the app's PresentationType. Only NONE differs from its constant name ("None").
 */
public enum SitePresentationType {
	NONE ("None"),
	RADIO_ONEPER_LINE ("RADIO_ONEPER_LINE"),
	RADIO_SINGLE_LINE ("RADIO_SINGLE_LINE"),
	RADIO_SINGLE_LINE_LEFT ("RADIO_SINGLE_LINE_LEFT"),
	RADIO_BUTTON ("RADIO_BUTTON"),
	DROP_LIST ("DROP_LIST"),
	DROP_LIST_RIGHT_ADJUSTED ("DROP_LIST_RIGHT_ADJUSTED"),
	CHECK_BOX ("CHECK_BOX"),
	CHECK_BOX_THREE_COLUMN ("CHECK_BOX_THREE_COLUMN"),
	COMMENT ("COMMENT"),
	TEXT_AREA ("TEXT_AREA"),
	TEXT_BOX ("TEXT_BOX"),
	TEXT_BOX_DOLLAR ("TEXT_BOX_DOLLAR"),
	TEXT_BOX_LEFT_ADJUSTED ("TEXT_BOX_LEFT_ADJUSTED"),
	TEXT_BOX_PERCENT ("TEXT_BOX_PERCENT"),
	TEXT_BOX_MULTIPLE ("TEXT_BOX_MULTIPLE"),
	TEXT_BOX_ZIPCODE ("TEXT_BOX_ZIPCODE"),
	DATE ("DATE"),
	CALENDAR ("CALENDAR"),
	RADIO_GROUP_DROP_LIST ("RADIO_GROUP_DROP_LIST"),
	RADIO_DROP_LIST ("RADIO_DROP_LIST"),
	RADIO_GROUP_CHECK_BOX ("RADIO_GROUP_CHECK_BOX"),
	RADIO_CHECK_BOX ("RADIO_CHECK_BOX");

	private final String name;

	SitePresentationType(String name) {
		this.name = name;
	}

	/** Matching ignores case; any unmatched name, including null, gives NONE. */
	public static SitePresentationType getByName(String name) {
		for (SitePresentationType type : values())
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return NONE;
	}

	public String getName() {
		return name;
	}
}
