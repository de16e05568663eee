/*
 * Stores follow-up popup state in a private SharedPreferences file. It keeps a dismiss counter and
 * the oid of the most recently seen service request. Each write is applied asynchronously with
 * apply().
 */
package com.norrino.consumer.favoritepros.model;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultFollowUpPopupPrefsDao implements FollowUpPopupPrefsDao {

	private static final String PREFS_KEY = "FollowUpPopupPrefsHelper";
	private static final String DISMISS_COUNT_KEY = "DISMISS_COUNT_KEY";
	private static final String MOST_RECENTLY_SEEN_SR_KEY = "MOST_RECENTLY_SEEN_SR_KEY";

	private final Context context;

	public DefaultFollowUpPopupPrefsDao(Context context) {
		this.context = context;
	}

	@Override
	public void incrementDismissCount() {
		// Read-modify-write: a missing count reads as 0, so the first call stores 1.
		int count = getSharedPreferences().getInt(DISMISS_COUNT_KEY, 0);

		count += 1;

		getSharedPreferences().edit().putInt(DISMISS_COUNT_KEY, count).apply();
	}

	@Override
	public void resetDismissCount() {
		// Removing the key makes later reads fall back to their defaults, not to 0.
		getSharedPreferences().edit().remove(DISMISS_COUNT_KEY).apply();
	}

	@Override
	public void resetDismissCountAndSr() {
		resetDismissCount();
		getSharedPreferences().edit().remove(MOST_RECENTLY_SEEN_SR_KEY).apply();
	}

	@Override
	public void setMostRecentlySeenSr(long serviceRequestOid) {
		getSharedPreferences().edit().putLong(MOST_RECENTLY_SEEN_SR_KEY, serviceRequestOid).apply();
	}

	@Override
	public boolean hasSeenFupuForSrOid(long serviceRequestOid) {
		// A missing key reads as -1, so the result is false for any oid other than -1.
		long recentlySeenSrOid = getSharedPreferences().getLong(MOST_RECENTLY_SEEN_SR_KEY, -1);
		return recentlySeenSrOid == serviceRequestOid;
	}

	@Override
	public boolean hasDismissedFupuThreeTimesInARow() {
		// A missing count reads as -1, which is false. After three increments the count is 3,
		// which is true.
		int dismissCount = getSharedPreferences().getInt(DISMISS_COUNT_KEY, -1);
		return dismissCount >= 3;
	}

	private SharedPreferences getSharedPreferences() {
		return context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
	}
}
