/*
 * Reads and writes the service provider rows that belong to a service request, converting between
 * cursor rows or ContentValues and ServiceProvider objects. The query, insert, update and delete
 * methods go through the content resolver, using URIs built from a request id and, for single
 * rows, a provider id. createServiceProvider and toContentValues are the two halves of one column
 * mapping, and both pass appointment and pricing values through helper objects as JSON text.
 * replaceProsForServiceRequestInTransaction writes straight to the SQLite database from
 * DBOpenHelper and then sends its own change notice, because those writes bypass the content
 * resolver.
 */
package com.norrino.consumer.database;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.norrino.consumer.contentproviders.ServiceProviderContentProvider;
import com.norrino.consumer.entity.AccountType;
import com.norrino.consumer.entity.OBActivityType;
import com.norrino.consumer.entity.OBMatchEngagementType;
import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ServiceProviderDAO
{
	/**
	 * Used as the log tag when a transactional write fails.
	 */
	static final String tag = ServiceProviderDAO.class.getName();

    private Context mContext = null;
    /**
     * Created once per DAO and shared by both mapping directions, to turn appointment and pricing
     * objects into JSON strings and back.
     */
    private AppointmentDaoHelper appointmentDaoHelper;
    private PricingDaoHelper pricingDaoHelper;

    public ServiceProviderDAO(Context context)
    {
        this.mContext = context;
        appointmentDaoHelper = new AppointmentDaoHelper();
        pricingDaoHelper = new PricingDaoHelper();
    }

    /**
     * Returns the first row for this request and provider mapped to a ServiceProvider, or null
     * when the query yields no row; the finally block closes the cursor on both paths, including
     * the early return.
     */
    public ServiceProvider getFromDB(long serviceRequestID, long proID)
    {
  		Cursor cursor = null;
		try {
	    	cursor = mContext.getContentResolver().query(ServiceProviderContentProvider.buildUri(serviceRequestID, proID), ServiceProviderContentProvider.DEFAULT_PROJECTION, null, null, null);

	    	if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				ServiceProvider serviceProvider = createServiceProvider(cursor);
				return serviceProvider;
			}
			return null;
    	} finally {
    		if (cursor != null && !cursor.isClosed()) {
    			cursor.close();
    		}
    	}
    }

    /**
     * Returns every provider stored under the request, ordered by company name ascending, or an
     * empty list when there are none.
     */
    public List<ServiceProvider> getFromDB(long serviceRequestID)
    {
    	Cursor cursor = null;
		try {
	    	cursor = mContext.getContentResolver().query(ServiceProviderContentProvider.buildUri(serviceRequestID),
	    			ServiceProviderContentProvider.DEFAULT_PROJECTION,
	    			null,
	    			null,
	    			"COMPANY_NAME asc" );

					List<ServiceProvider> serviceProviders = new ArrayList<>();
	    	if (cursor.getCount() > 0) {
	    		// A fresh cursor sits before the first row, so moveToNext visits each row exactly
	    		// once, starting with the first.
	    		while(cursor.moveToNext()) {
	    			ServiceProvider serviceProvider = createServiceProvider(cursor);
	    			serviceProviders.add(serviceProvider);
	    		}
	    	}
	    	return serviceProviders;
    	} finally {
    		if (cursor != null && !cursor.isClosed()) {
    			cursor.close();
    		}
    	}
    }

	/**
	 * Same as the unfiltered overload but narrowed by a caller selection; each ? in whereClause is
	 * filled from whereArgs in order, e.g. "CONTACTED = ?" with {"1"} keeps only contacted
	 * providers.
	 */
	public List<ServiceProvider> getFromDB(long serviceRequestID, String whereClause, String[] whereArgs)
	{
		Cursor cursor = null;
		try {
			cursor = mContext.getContentResolver().query(ServiceProviderContentProvider.buildUri(serviceRequestID),
					ServiceProviderContentProvider.DEFAULT_PROJECTION,
					whereClause,
					whereArgs,
					"COMPANY_NAME asc" );

			List<ServiceProvider> serviceProviders = new ArrayList<>();
			if (cursor.getCount() > 0) {
				while(cursor.moveToNext()) {
					ServiceProvider serviceProvider = createServiceProvider(cursor);
					serviceProviders.add(serviceProvider);
				}
			}
			return serviceProviders;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

    /**
     * Inserts under the request's URI and returns the numeric id that ContentUris parses from the
     * last path segment of the URI the provider hands back.
     */
    public long insert(ServiceProvider serviceProvider)
    {
    	Uri result = mContext.getContentResolver().insert(ServiceProviderContentProvider.buildUri(serviceProvider.getServiceRequestID()), toContentValues(serviceProvider));
		return ContentUris.parseId(result);
    }

    /**
     * Targets the row addressed by the request id and the provider's getId value; the values carry
     * _id only when the row id is positive.
     */
    public void update(ServiceProvider serviceProvider)
    {
    	mContext.getContentResolver().update(ServiceProviderContentProvider.buildUri(serviceProvider.getServiceRequestID(), serviceProvider.getId()), toContentValues(serviceProvider), null,  null);
    }

    /**
     * No selection is given, so every provider row under the request URI is removed.
     */
    public void delete(long serviceRequestID)
    {
		mContext.getContentResolver().delete(ServiceProviderContentProvider.buildUri(serviceRequestID), null, null);
    }

    public void delete(long serviceRequestID, long proID)
    {
		mContext.getContentResolver().delete(ServiceProviderContentProvider.buildUri(serviceRequestID, proID), null, null);
    }

    public void delete(ServiceProvider serviceProvider)
    {
    	delete(serviceProvider.getServiceRequestID(), serviceProvider.getId());
    }

    /**
     * Maps the row the cursor is positioned on. Columns are read by position, with ndx advancing
     * after each read, so the order of these reads must match the column order of
     * DEFAULT_PROJECTION; adding a column in the middle shifts every later read. The caller must
     * have moved the cursor onto a row first.
     */
    private ServiceProvider createServiceProvider(Cursor cursor)
    {
    	ServiceProvider serviceProvider = new ServiceProvider();
    	int ndx = 0;

    	serviceProvider.setRowId(cursor.getLong(ndx++));
    	serviceProvider.setId(cursor.getLong(ndx++));
    	serviceProvider.setBusinessPhone(cursor.getString(ndx++));
    	serviceProvider.setCompanyName(cursor.getString(ndx++));
    	serviceProvider.setCompanyOverview(cursor.getString(ndx++));
    	serviceProvider.setCompositeRating(cursor.getDouble(ndx++));
    	serviceProvider.setExactMatchPhoneNumber(cursor.getString(ndx++));
    	serviceProvider.setRatingCount(cursor.getInt(ndx++));
    	serviceProvider.setMobilePhone(cursor.getString(ndx++));
    	serviceProvider.setEmail(cursor.getString(ndx++));
    	serviceProvider.setServiceRequestID(cursor.getLong(ndx++));
    	serviceProvider.setLeadStatus(cursor.getInt(ndx++));
    	serviceProvider.setLeadType(cursor.getInt(ndx++));
    	// Boolean flags are stored as 1 or 0, and any positive value reads back as true.
    	serviceProvider.setConsumerIndicatedWonJob(cursor.getInt(ndx++) > 0);
    	serviceProvider.setMeteredPhone(cursor.getString(ndx++));
		serviceProvider.setTextMessagingCapable(cursor.getInt(ndx++) > 0);
		serviceProvider.setContacted(cursor.getInt(ndx++) > 0);
		serviceProvider.setTimeZone(cursor.getString(ndx++));
		serviceProvider.setContactFirstName(cursor.getString(ndx++));
		serviceProvider.setContactLastName(cursor.getString(ndx++));
		serviceProvider.setLogoPicGalleryURL(cursor.getString(ndx++));
		serviceProvider.setProfilePicGalleryURL(cursor.getString(ndx++));
		serviceProvider.setDistanceFromConsumer(cursor.getDouble(ndx++));
		// A null or empty appointment string is skipped, which leaves the provider's appointment
		// unset.
		String jsonAppointment = cursor.getString(ndx++);

		if (!TextUtils.isEmpty(jsonAppointment))
		{
			String appointmentJSON = cursor.getString(ndx-1);
			serviceProvider.setAppointment(appointmentDaoHelper.parseAppointment(appointmentJSON));
		}

		OBActivityType activityType = OBActivityType.getTypeById(cursor.getInt(ndx++));
		serviceProvider.setActivityType(activityType);

		OBMatchEngagementType engagementType = OBMatchEngagementType.getTypeById(cursor.getInt(ndx++));
		serviceProvider.setEngagementType(engagementType);

		// The integer column is turned into an AccountType through valueOf; toContentValues writes
		// 0 when the account type is missing.
		serviceProvider.setIbAccountType(AccountType.valueOf(Integer.valueOf(cursor.getInt(ndx++))));

		serviceProvider.setDisplaySequence(cursor.getInt(ndx++));

		String combinedPricingJSON = cursor.getString(ndx++);
		if (!TextUtils.isEmpty(combinedPricingJSON))
		{
			serviceProvider.setCombinedPricing(pricingDaoHelper.parseCombinedPricing(combinedPricingJSON));
		}

		serviceProvider.setExactMatchDisplayUrl(cursor.getString(ndx++));

		serviceProvider.setHunger(cursor.getDouble(ndx++));

		serviceProvider.setHasUnreadMessages(cursor.getInt(ndx++) > 0);

		serviceProvider.setConversationSid(cursor.getString(ndx++));

		// MATCH_STATUS and LEAD_ID are looked up by column name, so their position does not
		// matter, but they must be present in the projection.
		String matchStatus = cursor.getString(cursor.getColumnIndex("MATCH_STATUS"));
		serviceProvider.setMatchStatus(matchStatus);

		// The messaging flag is derived, not stored: it is true exactly when StringUtils does not
		// report the conversation sid as empty.
		serviceProvider.setMessagingEnabled(!StringUtils.isEmpty(serviceProvider.getConversationSid()));

		long leadId = cursor.getLong(cursor.getColumnIndex("LEAD_ID"));
		serviceProvider.setLeadId(leadId);

		return serviceProvider;
	}

	/**
	 * Builds the column map for an insert or update. _id is added only when the row id is above 0,
	 * so a provider that has not been stored yet carries no _id column.
	 */
	public ContentValues toContentValues(ServiceProvider serviceProvider)
	{
		ContentValues values = new ContentValues();
	    if(serviceProvider.getRowId() > 0)
	    {
	        values.put("_id", serviceProvider.getRowId());
	    }

	    values.put("SERVICE_PROVIDER_ID", serviceProvider.getId());
	    values.put("BUSINESS_PHONE", serviceProvider.getBusinessPhone());
	    values.put("COMPANY_NAME", serviceProvider.getCompanyName());
	    values.put("COMPANY_OVERVIEW", serviceProvider.getCompanyOverview());
	    values.put("COMPOSITE_RATING", serviceProvider.getCompositeRating());
	    values.put("EXACT_MATCH_PHONE_NUMBER", serviceProvider.getExactMatchPhoneNumber());
	    values.put("RATING_COUNT", serviceProvider.getRatingCount());
	    values.put("MOBILE_PHONE", serviceProvider.getMobilePhone());
	    values.put("EMAIL", serviceProvider.getEmail());
	    values.put("SERVICE_REQUEST_ID", serviceProvider.getServiceRequestID());
	    values.put("LEAD_STATUS", serviceProvider.getLeadStatus());
	    values.put("LEAD_TYPE", serviceProvider.getLeadType());
	    // Written as 1 or 0 to match the "> 0" reads in createServiceProvider.
	    values.put("CONSUMER_INDICATED_WON_JOB", serviceProvider.isConsumerIndicatedWonJob() ? 1 : 0);
	    values.put("METERED_PHONE_NUMBER", serviceProvider.getMeteredPhone());
	    values.put("CAN_TEXT", serviceProvider.isTextMessagingCapable() ? 1 : 0);
	    values.put("CONTACTED", serviceProvider.isContacted() ? 1 : 0);
	    values.put("TIME_ZONE", serviceProvider.getTimeZone());
	    values.put("CONTACT_FIRST_NAME", serviceProvider.getContactFirstName());
	    values.put("CONTACT_LAST_NAME", serviceProvider.getContactLastName());
	    values.put("LOGO_PIC_GALLERY_URL", serviceProvider.getLogoPicGalleryURL());
	    values.put("PROFILE_PIC_GALLERY_URL", serviceProvider.getProfilePicGalleryURL());
	    values.put("DISTANCE_FROM_CONSUMER", serviceProvider.getDistanceFromConsumer());
		values.put("MATCH_STATUS", serviceProvider.getMatchStatus());

	    // A null appointment leaves the APPOINTMENT_JSON key out of the values entirely rather
	    // than writing null.
	    if (serviceProvider.getAppointment() != null)
		{
			String appointmentJSON = appointmentDaoHelper.serializeAppointment(serviceProvider.getAppointment());
			values.put("APPOINTMENT_JSON", appointmentJSON);
		}

		// A missing activity or engagement type is replaced by a default, so the stored id is
		// never null.
		OBActivityType activityType = serviceProvider.getActivityType();
		if (activityType == null)
		{
			activityType = OBActivityType.IN_PERSON_ESTIMATE;
		}
		values.put("ACTIVITY_TYPE", activityType.getId());

		OBMatchEngagementType engagementType = serviceProvider.getEngagementType();
		if (engagementType == null)
		{
			engagementType = OBMatchEngagementType.NOT_DISPLAYED;
		}
		values.put("ENGAGEMENT_TYPE", engagementType.getId());

		AccountType ibAccountType = serviceProvider.getIbAccountType();
		// 0 stands for a missing account type.
		values.put("IB_ACCOUNT_TYPE", ibAccountType != null ? ibAccountType.getValue().intValue() : 0);

		values.put("DISPLAY_SEQUENCE", serviceProvider.getDisplaySequence());

		if (serviceProvider.getCombinedPricing() != null)
		{
			String combinedPricingJSON = pricingDaoHelper.serializeCombinedPricing(serviceProvider.getCombinedPricing());
			values.put("COMBINED_PRICING_JSON", combinedPricingJSON);
		}

		values.put("EXACT_MATCH_DISPLAY_URL", serviceProvider.getExactMatchDisplayUrl());
		values.put("HUNGER", serviceProvider.getHunger());
		values.put("LEAD_ID", serviceProvider.getLeadId());

	    return values;
	}

	/**
	 * Swaps the stored provider set for a request in one transaction, so the delete and all the
	 * inserts commit together or not at all.
	 */
	public void replaceProsForServiceRequestInTransaction(ServiceRequest serviceRequest, List<ServiceProvider> newPros)
	{
		List<Long> serviceProviderStorageIds = new LinkedList<Long>();

		final DBOpenHelper dbOpenHelper = DBOpenHelper.getInstance(mContext);
		final SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.beginTransaction();
		try
		{
			String t = "service_provider";
			db.delete(t, "SERVICE_REQUEST_ID= " + serviceRequest.getServiceOId(), null);

			for (ServiceProvider serviceProvider : newPros)
			{
				// Each pro is pointed at serviceRequest.getId() before its values are built, so
				// that id is what lands in SERVICE_REQUEST_ID.
				serviceProvider.setServiceRequestID(serviceRequest.getId());
				// insertOrThrow raises SQLException instead of returning -1, which skips
				// setTransactionSuccessful, so endTransaction rolls back the delete as well.
				long serviceProviderStorageId = db.insertOrThrow("service_provider", null, toContentValues(serviceProvider));
				serviceProviderStorageIds.add(serviceProviderStorageId);
			}
			db.setTransactionSuccessful();
		}
		catch (SQLException e)
		{
			// Logged and then rethrown, so the caller still sees the failure and the notification
			// below is skipped.
			Crashlytics.log(Log.ERROR, tag, e.getMessage());
			throw e;
		}
		finally
		{
			// Commits only if setTransactionSuccessful was reached; otherwise every change made in
			// the try block is undone.
			db.endTransaction();
		}

		// Reached only after a commit. Observers of this request's provider URI are told to
		// reload, since the direct database writes above do not go through the resolver.
		Uri serviceProviderUri = ServiceProviderContentProvider.buildUri(serviceRequest.getServiceOId());
		mContext.getContentResolver().notifyChange(serviceProviderUri, null);
	}
}
