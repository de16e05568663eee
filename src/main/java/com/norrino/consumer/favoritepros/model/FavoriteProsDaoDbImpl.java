/*
 * Persists favorite-pro data for one entity id in two stores. The favorites list goes through the
 * content provider as one row per pro: toContentValues converts each pro on save, and
 * createFavoritePro rebuilds it on read. The id map, activity map, state map and reviews are
 * stored as Gson JSON in one private SharedPreferences file, each under a key made of a prefix,
 * ":::" and the entity id. Each JSON getter returns an empty collection when nothing is stored. On
 * a parse failure it logs, deletes the stored key and returns an empty collection.
 */
package com.norrino.consumer.favoritepros.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.norrino.consumer.contentproviders.FavoriteProContentProvider;
import com.norrino.consumer.favoritepros.vo.ActivityType;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse;
import com.norrino.library.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FavoriteProsDaoDbImpl implements FavoriteProsDAO  {
	
	/**
	 * Name of the single SharedPreferences file; the four key prefixes below share it and are kept
	 * apart by the per-entity suffix.
	 */
	protected static final String USER_PREFERENCES_KEY = "FavoriteProsDAO.SPUD_MAP";
	protected static final String SPUD_ID_MAP_KEY = "SPUD_ID_MAP_KEY";
	protected static final String PRO_ACTIVITY_KEY = "PRO_ACTIVITY_KEY";
	protected static final String PRO_REVIEW_KEY = "PRO_REVIEW_KEY";
	protected static final String PRO_STATE_KEY = "PRO_STATE_KEY";
	
	private final Context context;
	/**
	 * Reused by the JSON save and get methods; createFavoritePro and toContentValues build their
	 * own instances.
	 */
	private Gson gson = new Gson();

	public FavoriteProsDaoDbImpl( Context context ) {
		this.context = context;
	}
	
	public void saveFavoriteProsList( long entityId, List<FavoritePro> list ) {
		// Clears all stored rows for this entity first, so the inserts below replace the whole
		// list rather than merge with it; an empty list leaves the entity with no rows.
		context.getContentResolver().delete( FavoriteProContentProvider.buildUri(entityId), null, null );
		
		// Sorts the caller's own list in place by ascending spudId, so rows are inserted in that
		// order; a list that cannot be modified makes this throw.
		Collections.sort( list, (favPro1, favPro2) -> { return Long.compare(favPro1.getSpudId(), favPro2.getSpudId()); });
		for( int i = 0; i < list.size(); i++ ) {
			FavoritePro favoritePro = list.get(i);
			// Each row's URI carries both the entity id and the pro's spId, and toContentValues
			// also writes that spId into the _id column.
			context.getContentResolver().insert(FavoriteProContentProvider.buildUri(entityId, favoritePro.getSpId()), toContentValues(favoritePro));
		}
	}
	
	public List<FavoritePro> getFavoriteProsList( long entityId ) {
		List<FavoritePro> list = new ArrayList<>();
		Cursor cursor = null;
		try {
			// No selection or sort order is passed, so every row under the entity URI comes back
			// in whatever order the provider returns.
			cursor = context.getContentResolver().query( FavoriteProContentProvider.buildUri(entityId),
					FavoriteProContentProvider.DEFAULT_PROJECTION, null, null, null);
			// A null cursor or zero rows leaves the result as an empty list.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					list.add(createFavoritePro(cursor));
				}
			}
		} finally {
			// Closing in finally releases the cursor even when createFavoritePro throws on a
			// missing column.
			if( cursor != null && !cursor.isClosed() ) {
				cursor.close();
			}
		}
		
		return list;
	}
	
	public void saveFavoriteProsSpIdToSpudIdMap( long entityId, Map<Long, Long> spIdToSpudIdMap ) {
		String json = gson.toJson(spIdToSpudIdMap);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so an immediate get sees the new value.
		getSharedPreferences().edit().putString( getSpudMapKey(entityId), json ).apply();
	}
	
	private SharedPreferences getSharedPreferences() {
		return context.getSharedPreferences(USER_PREFERENCES_KEY, Context.MODE_PRIVATE);
	}

	public Map<Long, Long> getFavoriteProsSpIdToSpudIdMap( long entityId ) {
		HashMap<Long, Long> map = new HashMap<Long, Long>();
		String json = getSharedPreferences().getString( getSpudMapKey(entityId), "" );
		
		if( StringUtils.isEmpty(json) ) {
			return map;
		}
		
		try {
			Type type = new TypeToken<Map<Long, Long>>(){}.getType();
			// Gson writes the Long keys as JSON strings, for example 5 becomes "5", and the
			// TypeToken lets it read them back as Long keys.
			return gson.fromJson(json, type);
		} catch( JsonParseException e ) {
			Timber.e(e, e.getMessage());
			// Dropping the unreadable value makes later reads return an empty map instead of
			// failing again.
			getSharedPreferences().edit().remove(getSpudMapKey(entityId)).apply();
		}
		return map;
	}

	public Map<Long, List<FavoriteProActivityRecord>> getFavoriteProsActivtiesMap(long entityId) {
		HashMap<Long, List<FavoriteProActivityRecord>> map = new HashMap<Long, List<FavoriteProActivityRecord>>();
		String json = getSharedPreferences().getString( getProActivityKey(entityId), "" );
		
		if( StringUtils.isEmpty(json) ) {
			return map;
		}
		
		try {
			Type type = new TypeToken<Map<Long, List<FavoriteProActivityRecord>>>(){}.getType();
			return gson.fromJson(json, type);
		} catch( JsonParseException e ) {
			Timber.e(e, e.getMessage());
			getSharedPreferences().edit().remove(getProActivityKey(entityId)).apply();
		}
		return map;
	}
	
	
	public void saveFavoriteProsActivityList( long entityId, Map<Long, List<FavoriteProActivityRecord>> activityMap ) {
		// Replaces the entity's whole stored activity map; nothing is merged with earlier saves.
		getSharedPreferences().edit().putString(getProActivityKey(entityId), gson.toJson(activityMap)).apply();
	}
	
	public void saveFavoriteProsState( long entityId, HashMap<String, String> state ) {
		String json = gson.toJson(state);
		getSharedPreferences().edit().putString(getProStateKey(entityId), json).apply();
	}
	
	public HashMap<String, String> getFavoriteProsState( long entityId ) {
		HashMap<String, String> map = new HashMap<String, String>();
		String json = getSharedPreferences().getString(getProStateKey(entityId), "");
		
		if( StringUtils.isEmpty(json) ) {
			return map;
		}
		
		try {
			Type type = new TypeToken<HashMap<String, String>>(){}.getType();
			// Assigning instead of returning keeps the empty map as the result when parsing
			// throws.
			map = gson.fromJson(json, type);
		} catch( JsonParseException e ) {
			Timber.e(e, e.getMessage());
			getSharedPreferences().edit().remove(getProStateKey(entityId)).apply();
		}
		return map;
	}
	
	public void saveFavoriteProsReviews( long entityId, ArrayList<MyReviewsResponse> reviews ) {
		String json = gson.toJson(reviews);
		getSharedPreferences().edit().putString(getProReviewsKey(entityId), json).apply();
	}
	
	public ArrayList<MyReviewsResponse> getFavoriteProsReviews( long entityId ) {
		ArrayList<MyReviewsResponse> reviews = new ArrayList<MyReviewsResponse>();
		String json = getSharedPreferences().getString(getProReviewsKey(entityId), "");
		
		if( StringUtils.isEmpty(json) ) {
			return reviews;
		}
		
		try {
			Type type = new TypeToken<ArrayList<MyReviewsResponse>>(){}.getType();
			reviews = gson.fromJson(json, type);
		} catch( JsonParseException e ) {
			Timber.e(e, e.getMessage());
			getSharedPreferences().edit().remove(getProReviewsKey(entityId)).apply();
		}
		return reviews;
	}
	
	private String getSpudMapKey( long entityId ) {
		// For entity 42 this gives "SPUD_ID_MAP_KEY:::42"; the three helpers below follow the same
		// pattern, so each kind of data for each entity has its own key.
		return SPUD_ID_MAP_KEY + ":::" + entityId;
	}
	
	private String getProActivityKey( long entityId ) {
		return PRO_ACTIVITY_KEY + ":::" + entityId;
	}
	
	private String getProReviewsKey( long entityId ) {
		return PRO_REVIEW_KEY + ":::" + entityId;
	}
	
	private String getProStateKey( long entityId ) {
		return PRO_STATE_KEY + ":::" + entityId;
	}

	private FavoritePro createFavoritePro( Cursor cursor ) {
		FavoritePro fp = new FavoritePro();
		// getColumnIndexOrThrow throws IllegalArgumentException for a column absent from the
		// cursor, so every column read here has to be in the query's projection.
		fp.setSpId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
		fp.setSpudId(cursor.getLong(cursor.getColumnIndexOrThrow("SPUD_ID")));
		fp.setEnrollmentStatusCode(cursor.getInt(cursor.getColumnIndexOrThrow("ENROLLMENT_STATUS_CODE")));
		fp.setCompanyName(cursor.getString(cursor.getColumnIndexOrThrow("COMPANY_NAME")));
		fp.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("EMAIL")));
		fp.setSmsPhone(cursor.getString(cursor.getColumnIndexOrThrow("SMS_PHONE")));
		fp.setPrimaryService(cursor.getString(cursor.getColumnIndexOrThrow("PRIMARY_SERVICE")));
		fp.setPwcId(cursor.getLong(cursor.getColumnIndexOrThrow("PWC_ID")));
		Gson gson = new Gson();
		
		String json = cursor.getString(cursor.getColumnIndexOrThrow("ADDITIONAL_SERVICES_JSON"));
		// A null or empty column leaves additionalServices unset; toContentValues skips this
		// column when the list is null.
		if( !StringUtils.isEmpty(json) ) {
			fp.setAdditionalServices( Arrays.asList(gson.fromJson( json, String[].class )));
		}
		fp.setContactPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow("CONTACT_PHONE_NUMBER")));
		fp.setProfileUrl(cursor.getString(cursor.getColumnIndexOrThrow("PROFILE_URL")));
		fp.setRatingCount(cursor.getInt(cursor.getColumnIndexOrThrow("RATING_COUNT")));
		fp.setCompositeRatingScore(cursor.getDouble(cursor.getColumnIndexOrThrow("COMPOSITE_RATING_SCORE")));
		// Booleans are stored as integers: toContentValues writes 1 or 0, and any positive value
		// reads back as true.
		fp.setIbEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("IB_ENABLED")) > 0 ? true : false);
		fp.setFavoritedSelf(cursor.getInt(cursor.getColumnIndexOrThrow("FAVORITED_SELF")) > 0 ? true : false);
		long favDate = cursor.getLong(cursor.getColumnIndexOrThrow("FAVORITE_DATE"));
		// Zero is what toContentValues writes for a null date, so it reads back as no date rather
		// than as the epoch.
		if( favDate > 0 ) {
			fp.setFavoriteDate(new Date(favDate));
		}
		
		// Only whether unread messages exist is kept: a count of 3 gives true and 0 gives false.
		fp.setHasUnreadMessages(cursor.getInt(cursor.getColumnIndexOrThrow("MC_UNREAD_MESSAGES_COUNT")) > 0 ? true : false);
		fp.setConversationSid(cursor.getString(cursor.getColumnIndexOrThrow("CHANNEL_SID")));
		// Messaging counts as enabled exactly when a non-empty channel sid was read.
		fp.setMessagingEnabled(!StringUtils.isEmpty(fp.getConversationSid()));

		return fp;
	}

	protected FavoriteProActivityRecord createFavoriteProActivity( Cursor cursor ) {
		FavoriteProActivityRecord activity = new FavoriteProActivityRecord();
		// valueOf throws IllegalArgumentException for a name that matches no ActivityType
		// constant.
		activity.setType(ActivityType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("ACTIVITY_TYPE"))));
		activity.setSpudId(cursor.getLong(cursor.getColumnIndexOrThrow("SPUD_ID")));
		activity.setProjectName(cursor.getString(cursor.getColumnIndexOrThrow("PROJECT_NAME")));
		activity.setProjectUrl(cursor.getString(cursor.getColumnIndexOrThrow("PROJECT_URL")));
		// These numeric fields are read as strings and parsed, so a null or non-numeric value
		// makes the parse throw.
		activity.setRatingId(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("RATING_ID"))));
		activity.setRatingScore(Double.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("RATING_SCORE"))));
		activity.setSrOid(Long.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("SRO_ID"))));
		// Both times come from epoch milliseconds; a stored 0 becomes the epoch, not null.
		activity.setAppointmentTime(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("APPOINTMENT_TIME"))));
		activity.setDate(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("DATE"))));
		Gson gson = new Gson();

		return activity;
	}
	
	protected ContentValues toContentValuesActivity( FavoriteProActivityRecord activity ) {
		ContentValues cv = new ContentValues();
		cv.put("SPUD_ID", activity.getSpudId());
		cv.put("SRO_ID", activity.getSrOid());
		// The date, type and appointment time are dereferenced here, so each must be non-null.
		cv.put("DATE", activity.getDate().getTime());
		cv.put("ACTIVITY_TYPE", activity.getType().toString());
		cv.put("PROJECT_NAME", activity.getProjectName());
		cv.put("PROJECT_URL", activity.getProjectUrl());
		cv.put("RATING_ID", activity.getRatingId());
		cv.put("RATING_SCORE", activity.getRatingScore());
		cv.put("APPOINTMENT_TIME", activity.getAppointmentTime().getTime());
		return cv;
	}

	protected ContentValues toContentValues( FavoritePro pro ) {
		ContentValues cv = new ContentValues();
		cv.put("_id", pro.getSpId());
		cv.put("SPUD_ID", pro.getSpudId());
		cv.put("ENROLLMENT_STATUS_CODE", pro.getEnrollmentStatusCode());
		cv.put("COMPANY_NAME", pro.getCompanyName());
		cv.put("EMAIL", pro.getEmail());
		cv.put("SMS_PHONE", pro.getSmsPhone());
		cv.put("PRIMARY_SERVICE", pro.getPrimaryService());
		cv.put("PWC_ID", pro.getPwcId());
		if( pro.getAdditionalServices() != null ) {
			cv.put("ADDITIONAL_SERVICES_JSON", new Gson().toJson(pro.getAdditionalServices()));
		}
		cv.put("CONTACT_PHONE_NUMBER", pro.getContactPhoneNumber());
		cv.put("PROFILE_URL", pro.getProfileUrl());
		cv.put("RATING_COUNT", pro.getRatingCount());
		cv.put("COMPOSITE_RATING_SCORE", pro.getCompositeRatingScore());
		cv.put("IB_ENABLED", pro.isIbEnabled() ? 1 : 0);
		cv.put("FAVORITED_SELF", pro.isFavoritedSelf() ? 1 : 0);
		// A null favorite date is stored as 0, which createFavoritePro reads back as no date.
		cv.put("FAVORITE_DATE", pro.getFavoriteDate() != null ? pro.getFavoriteDate().getTime() : 0);
		return cv;
	}

}
