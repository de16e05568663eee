/*
 * Stores and loads a consumer's service requests, mapping between cursor rows or ContentValues and
 * ServiceRequest objects. Queries go through the content resolver, and each loaded request is then
 * filled with its matched, backstop and opportunity pros from three other DAOs, one extra query
 * apiece. save decides between update and insert by looking the request up first, then reads it
 * back. replaceServiceRequestsInTransaction rewrites a consumer's whole request set directly in
 * SQLite and then notifies the consumer URI and the request-list URI itself.
 */
package com.norrino.consumer.database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.norrino.consumer.contentproviders.ConsumerProvider;
import com.norrino.consumer.contentproviders.ServiceRequestContentProvider;
import com.norrino.consumer.entity.ServiceRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ServiceRequestDAO
{
	static final String tag = ServiceRequestDAO.class.getName();
	
    private Context mContext = null;
	
    public ServiceRequestDAO(Context context)
    {
        this.mContext = context;
    }
    
    /**
     * Returns null when the cursor is null or empty; otherwise the first row is mapped and its
     * three pro lists are attached.
     */
    public ServiceRequest getFromDB(long consumerID, long serviceRequestID)
    {
    	ServiceRequest serviceRequest = null;
  		
  		Cursor cursor = null;
		try {
	    	cursor = mContext.getContentResolver().query(ServiceRequestContentProvider.buildUri(consumerID, serviceRequestID), ServiceRequestContentProvider.DEFAULT_PROJECTION, null, null, null);
	    	
	    	if (cursor == null || cursor.getCount() <= 0) {
				return null;
			}
	    	
	    	cursor.moveToFirst();
	    	serviceRequest = createServiceRequest(cursor);
			ServiceProviderDAO serviceProviderDAO = new ServiceProviderDAO(mContext);

			// The pro lists are keyed by the serviceRequestID argument, not by a value read from
			// the row.
			serviceRequest.setMatchedServiceProviders(serviceProviderDAO.getFromDB(serviceRequestID));
			serviceRequest.setBackstopPros(new BackstopProDAO(mContext).getFromDB(serviceRequestID));
			serviceRequest.setOpportunityPros(new OpportunityProDAO(mContext).getFromDB(serviceRequestID));
	    	return serviceRequest;
    	} finally {
    		if (cursor != null && !cursor.isClosed()) {
    			cursor.close();
    		}
    	}
    }

	/**
	 * Open requests are those without a status or with any status other than CLOSED and REJECTED.
	 * The explicit null test is needed because in SQL, NULL NOT IN (...) is null rather than true,
	 * which would drop requests that have no status.
	 */
	public List<ServiceRequest> getCurrentRequestsFromDb(long consumerId)
	{
		String whereClause = "(REQUEST_STATUS is null) OR (REQUEST_STATUS not in (?,?))";
		String[] whereArgs = new String[] { "CLOSED", "REJECTED" };
		return getFromDB(consumerId, whereClause, whereArgs);
	}

	/**
	 * Only CLOSED or REJECTED requests match; rows with a null status are excluded.
	 */
	public List<ServiceRequest> getCompletedRequestsFromDb(long consumerId)
	{
		String whereClause = "REQUEST_STATUS in (?,?)";
		String[] whereArgs = new String[] { "CLOSED", "REJECTED" };
		return getFromDB(consumerId, whereClause, whereArgs);
	}

	public List<ServiceRequest> getFromDB(long consumerID)
    {
		return getFromDB(consumerID, null, null);
	}


	/**
	 * Returns requests newest first, since the submitted time is stored as epoch milliseconds.
	 * Each row triggers three more queries for its pros, so 5 requests cost 1 + 15 queries; the
	 * result is an empty list when nothing matches.
	 */
	public List<ServiceRequest> getFromDB(long consumerID, String whereClause, String[] whereArgs) {
		List<ServiceRequest> serviceRequests = new ArrayList<>();
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			Uri uri = ServiceRequestContentProvider.buildUri(consumerID);
			cursor = contentResolver.query(uri,
					ServiceRequestContentProvider.DEFAULT_PROJECTION,
					whereClause,
					whereArgs,
					"SUBMITTED_DATE_TIME desc" );

			if (cursor != null && cursor.getCount() > 0) {
				while(cursor.moveToNext()) {
					ServiceRequest serviceRequest = createServiceRequest(cursor);
					serviceRequest.setMatchedServiceProviders(new ServiceProviderDAO(mContext).getFromDB(serviceRequest.getId()));
					serviceRequest.setBackstopPros(new BackstopProDAO(mContext).getFromDB(serviceRequest.getId()));
					serviceRequest.setOpportunityPros(new OpportunityProDAO(mContext).getFromDB(serviceRequest.getId()));
					serviceRequests.add(serviceRequest);
				}
			}
			return serviceRequests;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

    /**
     * Inserts under the consumer URI built from the entity id and returns the id parsed from the
     * URI the provider returns.
     */
    public long insert(ServiceRequest serviceRequest)
    {
    	Uri result = mContext.getContentResolver().insert(ServiceRequestContentProvider.buildUri(serviceRequest.getEntityId()), toContentValues(serviceRequest));
		return ContentUris.parseId(result);
    }

    /**
     * Addresses the row by entity id and getId.
     */
    public void update(ServiceRequest serviceRequest)
    {
    	mContext.getContentResolver().update(ServiceRequestContentProvider.buildUri(serviceRequest.getEntityId(), serviceRequest.getId()),
    			toContentValues(serviceRequest), null,  null);
    }

    /**
     * With no selection, this removes every request under the consumer's URI.
     */
    public void delete(long consumerID)
    {
		mContext.getContentResolver().delete(ServiceRequestContentProvider.buildUri(consumerID), null, null);
    }

    public void delete(long consumerID, long serviceRequestID)
    {
		mContext.getContentResolver().delete(ServiceRequestContentProvider.buildUri(consumerID, serviceRequestID), null, null);
    }

    public void delete(ServiceRequest serviceRequest)
    {
    	delete(serviceRequest.getEntityId(), serviceRequest.getId());
    }
    
    /**
     * Columns are read by position, so the order of these reads must match DEFAULT_PROJECTION. The
     * submitted time is rebuilt from stored milliseconds.
     */
    private ServiceRequest createServiceRequest(Cursor cursor)
    {
    	ServiceRequest serviceRequest = new ServiceRequest();
    	int ndx = 0;
    	
    	serviceRequest.setServiceOId(cursor.getLong(ndx++));
    	serviceRequest.setEntityId(cursor.getLong(ndx++));
    	serviceRequest.setTaskOId(cursor.getLong(ndx++));
    	serviceRequest.setExactMatchCategoryId(cursor.getLong(ndx++));
    	serviceRequest.setTaskDescription(cursor.getString(ndx++));
    	serviceRequest.setTaskDescriptionShort(cursor.getString(ndx++));
    	serviceRequest.setSubmittedDateTime(new Date(cursor.getLong(ndx++)));
    	serviceRequest.setMatchTypeId(cursor.getInt(ndx++));
    	serviceRequest.setRequestStatus(cursor.getString(ndx++));
    	serviceRequest.setAcceptedRespondersCount(cursor.getInt(ndx++));
    	serviceRequest.setConAddr1(cursor.getString(ndx++));
    	serviceRequest.setConAddr2(cursor.getString(ndx++));
    	serviceRequest.setConCity(cursor.getString(ndx++));
    	serviceRequest.setConState(cursor.getString(ndx++));
    	serviceRequest.setConZip(cursor.getString(ndx++));
    	serviceRequest.setHasPhotos(cursor.getInt(ndx++) > 0);
    	serviceRequest.setFiltered(cursor.getInt(ndx++) > 0);
    	serviceRequest.setNeedToSyncPros(cursor.getInt(ndx++) > 0);
    	serviceRequest.setConTimeZoneLong(cursor.getString(ndx++));
    	serviceRequest.setAcceptGoal(cursor.getInt(ndx++));
    	serviceRequest.setTaskXMName(cursor.getString(ndx++));
    	
    	return serviceRequest;
	}

	/**
	 * Adds _id only when the id is positive. The submitted date must not be null, because getTime
	 * is called on it.
	 */
	public ContentValues toContentValues(ServiceRequest serviceRequest)
	{
		ContentValues values = new ContentValues();
	    if(serviceRequest.getId() > 0) {
	        values.put("_id", serviceRequest.getId());
	    }
	    
	    values.put("CONSUMER_ID", serviceRequest.getEntityId());
	    values.put("TASK_ID", serviceRequest.getTaskOId());
	    values.put("EXACT_MATCH_CATEGORY_ID", serviceRequest.getExactMatchCategoryId());
	    values.put("TASK_DESCRIPTION", serviceRequest.getTaskDescription());
	    values.put("TASK_DESCRIPTION_SHORT", serviceRequest.getTaskDescriptionShort());
	    values.put("SUBMITTED_DATE_TIME", serviceRequest.getSubmittedDateTime().getTime());
	    values.put("MATCH_TYPE_ID", serviceRequest.getMatchTypeId());
	    values.put("REQUEST_STATUS", serviceRequest.getRequestStatus());
	    values.put("ACCEPTED_RESPONDERS_COUNT", serviceRequest.getAcceptedRespondersCount());
	    values.put("CONSUMER_ADDRESS_1", serviceRequest.getConAddr1());
	    values.put("CONSUMER_ADDRESS_2", serviceRequest.getConAddr2());
	    values.put("CONSUMER_CITY", serviceRequest.getConCity());
	    values.put("CONSUMER_STATE", serviceRequest.getConState());
	    values.put("CONSUMER_ZIP", serviceRequest.getConZip());
	    values.put("HAS_PHOTOS", serviceRequest.isHasPhotos() ? 1 : 0);
	    values.put("FILTERED", serviceRequest.isFiltered() ? 1 : 0);
	    values.put("NEED_TO_SYNC_PROS", serviceRequest.isNeedToSyncPros() ? 1 : 0);
	    values.put("TIME_ZONE_LONG", serviceRequest.getConTimeZoneLong());
	    values.put("ACCEPT_GOAL", serviceRequest.getAcceptGoal());
	    values.put("TASK_XM_NAME", serviceRequest.getTaskXMName());
	    
	    return values;
	}
	
	/**
	 * Looks the request up by entity id and service id, updates it if a row is found and inserts
	 * it otherwise, then queries again and returns that result, which is null if the second lookup
	 * finds no row.
	 */
	public ServiceRequest save(ServiceRequest request) {
		ServiceRequest dbReq = getFromDB(request.getEntityId(), request.getServiceOId());
		if (dbReq != null) {
			//this is an update
			request.setServiceOId(dbReq.getId());
			update(request);
		}
		else {
			insert(request);
		}
		dbReq = getFromDB(request.getEntityId(), request.getServiceOId());
		return dbReq;
	}
	
	/**
	 * Replaces every stored request for the consumer in one transaction. Any SQLException is
	 * logged, rolled back and rethrown, and no notification is sent.
	 */
	public List<Long> replaceServiceRequestsInTransaction(long consumerId, List<ServiceRequest> serviceRequests) throws SQLException
	{
		List<Long> serviceRequestStorageIds = new LinkedList<Long>();

		final DBOpenHelper dbOpenHelper = DBOpenHelper.getInstance(mContext);
		final SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.beginTransaction();
		try
		{
			db.delete("service_request", "CONSUMER_ID= " + consumerId, null);

			for (ServiceRequest serviceRequest : serviceRequests)
			{
				// Each request is reassigned to this consumer and stored with NEED_TO_SYNC_PROS
				// set to 1.
				serviceRequest.setEntityId(consumerId);
				serviceRequest.setNeedToSyncPros(true);
				long serviceProviderStorageId = db.insertOrThrow("service_request", null, toContentValues(serviceRequest));
				serviceRequestStorageIds.add(serviceProviderStorageId);
				
				// Inside the same transaction, removes provider rows whose SERVICE_REQUEST_ID
				// equals this request's getId value.
				db.delete("service_provider", "SERVICE_REQUEST_ID=" + serviceRequest.getId(), null);
			}
			db.setTransactionSuccessful();
		}
		catch (SQLException e)
		{
			// Rethrown after logging, so endTransaction in finally rolls back and the caller sees
			// the error.
			Crashlytics.log(Log.ERROR, tag, e.getMessage());
			throw e;
		}
		finally
		{
			db.endTransaction();
		}

		// Runs only after a commit and notifies both the consumer URI and the consumer's
		// request-list URI, because the writes bypassed the resolver.
		Uri consumerUri = ContentUris.withAppendedId(ConsumerProvider.CONTENT_URI, consumerId);
		mContext.getContentResolver().notifyChange(consumerUri, null);
		mContext.getContentResolver().notifyChange(ServiceRequestContentProvider.buildUri(consumerId), null);

		// The row ids returned by insertOrThrow, in the same order as the input list.
		return serviceRequestStorageIds;
	}
}
