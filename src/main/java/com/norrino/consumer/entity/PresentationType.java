/*
 * Maps each answer element's layout onto one of these presentation categories. Each constant
 * carries a string name, which getByName matches and toString returns.
 * determineQuestionPresentationType walks a question's answer elements, maps each element's site
 * presentation type to one constant, and requires every element to map to the same one. An
 * unmapped layout, or elements that disagree, is written both to Timber and to the crash logger
 * from ManagerFactory, and the method then returns null.
 */
package com.norrino.consumer.entity;

import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public enum PresentationType {
	/**
	 * NONE's name is "None", while every other constant's name matches its identifier; getByName
	 * falls back to NONE.
	 */
	NONE ("None"),
	SINGLE_SELECTION ("SINGLE_SELECTION"),
	MULTIPLE_SELECTION ("MULTIPLE_SELECTION"),
	SINGLE_SELECTION_SUBRESPONSE_SINGLE ("SINGLE_SELECTION_SUBRESPONSE_SINGLE"),
	SINGLE_SELECTION_SUBRESPONSE_MULTIPLE ("SINGLE_SELECTION_SUBRESPONSE_MULTIPLE"),
	TEXT_AREA ("TEXT_AREA"),
	ZIP_CODE ("ZIP_CODE"),
	CALENDAR ("CALENDAR"),
	DATETIME ("DATETIME"),
	DATE ("DATE"),
	TEXT_BOX ("TEXT_BOX"),
	TEXT_BOX_MULTIPLE ("TEXT_BOX_MULTIPLE"),
	COMMENT ("COMMENT");

    /**
     *  The logging tag.
     */
    static final String tag = PresentationType.class.getName();
	
	/** The name. */
	private String name;
	/**
	 * Instantiates a new presentation type.
	 *
	 * @param name the name
	 */
	PresentationType (String name) {
		this.name = name;
	}
	/**
	 * Linear, case-insensitive scan over values(), so "text_box" yields TEXT_BOX. Any unmatched
	 * name, including null (equalsIgnoreCase returns false for null), yields NONE rather than
	 * null.
	 */
	public static PresentationType getByName(String name){
		for (PresentationType type :values())
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return NONE;
	}

	/**
	 * Result starts null, so a question with no answer elements also returns null. Example:
	 * RADIO_BUTTON and DROP_LIST elements both map to SINGLE_SELECTION, so that is returned. A
	 * RADIO_BUTTON element plus a CHECK_BOX element gives SINGLE_SELECTION, then
	 * MULTIPLE_SELECTION, and the method returns null.
	 */
	public static PresentationType determineQuestionPresentationType(BaseQuestionElement question, long taskOid) {
		PresentationType result = null;
		for (BaseAnswerElement answerElement : question.getAnswerElements()) {
			PresentationType type = null;
			// This is a switch on an enum, so a null site presentation type throws
			// NullPointerException here before any mapping happens.
			switch(answerElement.getSitePresentationType()) {
                case RADIO_ONEPER_LINE:
                case RADIO_SINGLE_LINE:
                case DROP_LIST:
                case DROP_LIST_RIGHT_ADJUSTED:
                case RADIO_SINGLE_LINE_LEFT:
                case RADIO_BUTTON:
                    type = SINGLE_SELECTION;
                    break;
                case CHECK_BOX:
                case CHECK_BOX_THREE_COLUMN:
                    type = MULTIPLE_SELECTION;
                    break;

                case COMMENT:
                    type = COMMENT;
                    break;

                case TEXT_AREA:
                    type = TEXT_AREA;
                    break;

                case TEXT_BOX_DOLLAR:
                case TEXT_BOX:
                case TEXT_BOX_LEFT_ADJUSTED:
                case TEXT_BOX_PERCENT:
                    type = TEXT_BOX;
                    break;

                case TEXT_BOX_MULTIPLE:
                    type = TEXT_BOX_MULTIPLE;
                    break;

                case TEXT_BOX_ZIPCODE:
                    type = ZIP_CODE;
                    break;

                case DATE:
                    type = DATE;
                    break;

                case CALENDAR:
                    type = CALENDAR;
                    break;

                // Grouped radio layouts with a drop-list sub-response count as single selection
                // with a single sub-response; the check-box variants below count as single
                // selection with multiple sub-responses.
                case RADIO_GROUP_DROP_LIST:
                case RADIO_DROP_LIST:
                    type = SINGLE_SELECTION_SUBRESPONSE_SINGLE;
                    break;

                case RADIO_GROUP_CHECK_BOX:
                case RADIO_CHECK_BOX:
                    type = SINGLE_SELECTION_SUBRESPONSE_MULTIPLE;
                    break;
                default:
				{
					// The same context map is built twice. One copy is formatted into the Timber
					// message; the other is iterated to append " [ key, value] " pairs for the
					// crash logger. HashMap order is unspecified, so the pairs can appear in any
					// order.
					String message = "Can't determine presentation type: " + answerElement.getPresentationType();
					Timber.e("UNKNOWN_ANSWER_PRESENTATION_TYPE: %s", new Object[]{
							new HashMap<String, String>() {{
								put("type", answerElement.getSitePresentationType().getName());
								put("taskID", String.valueOf(taskOid));
								put("questionID", String.valueOf(question.getQuestionID()));
								put("answerID", String.valueOf(answerElement.getAnswerID()));
							}}.toString()
					});
					for (Map.Entry<String, String> entry : new HashMap<String, String>() {{
						put("type", answerElement.getSitePresentationType().getName());
						put("taskID", String.valueOf(taskOid));
						put("questionID", String.valueOf(question.getQuestionID()));
						put("answerID", String.valueOf(answerElement.getAnswerID()));
					}}.entrySet()) {
						message += String.format(" [ %s, %s] ", entry.getKey(), entry.getValue());
					}
					ManagerFactory.getInstance().getCrashlyticsLogger().log(CrashlyticsLogLevel.ERROR, tag ,
							message
					);
					// Returning here ends the scan at the first unmapped element, so later
					// elements are never examined.
					return null;
				}
			}
			// The first element seeds result; each later element must map to the identical
			// constant, compared by enum identity.
			if (result == null || type == result) {
				result = type;
			} else {
				// Logged with the context of the first element whose type disagrees with the type
				// already found.
				String message = "Mixed presentation types!!";
				Timber.e("MIXED_ANSWER_PRESENTATION_TYPES: %s", new Object[]{
						new HashMap<String, String>() {{
							put("type", answerElement.getSitePresentationType().getName());
							put("taskID", String.valueOf(taskOid));
							put("questionID", String.valueOf(question.getQuestionID()));
							put("answerID", String.valueOf(answerElement.getAnswerID()));
						}}.toString()
				});
				for (Map.Entry<String, String> entry : new HashMap<String, String>() {{
					put("type", answerElement.getSitePresentationType().getName());
					put("taskID", String.valueOf(taskOid));
					put("questionID", String.valueOf(question.getQuestionID()));
					put("answerID", String.valueOf(answerElement.getAnswerID()));
				}}.entrySet()) {
					message += String.format(" [ %s, %s] ", entry.getKey(), entry.getValue());
				}
				ManagerFactory.getInstance().getCrashlyticsLogger().log(CrashlyticsLogLevel.ERROR, tag ,
						message
				);
				return null;
			}
		}
		return result;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the carried name, so NONE prints as "None".
	 */
	@Override
	public String toString() {
		return name;
	}
}
