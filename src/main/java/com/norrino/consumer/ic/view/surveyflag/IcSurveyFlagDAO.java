package com.norrino.consumer.ic.view.surveyflag;

import android.content.Context;

import java.util.Date;

/**
 * This class stores survey state flags in shared preferences. 
 */
public class IcSurveyFlagDAO {
	
	/**
	 * The survey timestamp and request ID share this preferences file, separate from any other
	 * preferences.
	 */
	private final String PREFS_KEY = "IcSurveyActivity";
	private final String ELIGIBLE_SR_TIMESTAMP_KEY = "ELIGIBLE_SR_TIMESTAMP_KEY";
	private final String ELIGIBLE_SR_ID_KEY = "ELIGIBLE_SR_ID_KEY";
	
	private Context context;
	
	public IcSurveyFlagDAO(Context context) {
		this.context = context;
	}
	
	/**
	 * Sets and commits survey flags.
	 * @param serviceRequestId - ID of current service request.
	 */
	public void setSurveyFlags(long serviceRequestId) {
		// The timestamp is in wall-clock millis. Each value gets its own synchronous commit,
		// timestamp first, then ID.
		context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit()
			.putLong(ELIGIBLE_SR_TIMESTAMP_KEY, new Date().getTime()).commit();
		
		context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit()
			.putLong(ELIGIBLE_SR_ID_KEY, serviceRequestId).commit();

	}
	
	/**
	 * Reads and returns survey flags.
	 * 
	 * @return - An array of longs where:
	 * 	index 0 = stored serviceRequestId, -1 if not set.
	 *  index 1 = stored time stamp in millis, -1 if not set.
	 */
	public long[] readSurveyFlags() {
		
		// The read order is the reverse of the write order. Index 0 is the ID, index 1 the
		// timestamp, and -1 means that key is absent.
		return new long[] {context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getLong(ELIGIBLE_SR_ID_KEY, -1),
			context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getLong(ELIGIBLE_SR_TIMESTAMP_KEY, -1)};
	}
	
	/**
	 * Clears and commits survey flags.
	 */
	public void clearSurveyFlags() {
		// Clears every key in this preferences file, not just the two flags.
		context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit().clear().commit();
	}

}
