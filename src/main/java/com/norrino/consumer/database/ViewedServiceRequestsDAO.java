/*
 * Keeps track of which service requests have been viewed, as one row per request id with that id
 * in SR_ID; every call goes through the viewed-requests content provider, addressing single rows
 * by appending the id to its URI.
 */
package com.norrino.consumer.database;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norrino.consumer.contentproviders.ViewedServiceRequestsProvider;

public class ViewedServiceRequestsDAO
{
    private Context mContext = null;
    public ViewedServiceRequestsDAO(Context context)
    {
        this.mContext = context;
    }
    
    /**
     * Returns true when the query on the id URI yields at least one row; a null cursor counts as
     * not viewed.
     */
    public boolean isInDB(long id) {
    	Cursor cursor = null;
		try {
			cursor = mContext.getContentResolver().query(ContentUris.withAppendedId(ViewedServiceRequestsProvider.CONTENT_URI, id), ViewedServiceRequestsProvider.DEFAULT_PROJECTION, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				return true;
			}
			else {
				return false;
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
    }
    
    /**
     * Stores the id in SR_ID under the URI for that same id.
     */
    public void insert(long denormalizedRequestId)
    {
    	mContext.getContentResolver().insert(ContentUris.withAppendedId(ViewedServiceRequestsProvider.CONTENT_URI, denormalizedRequestId), toContentValues(denormalizedRequestId));
    }

    public void update(long denormalizedRequestId)
    {
    	mContext.getContentResolver().update(ContentUris.withAppendedId(ViewedServiceRequestsProvider.CONTENT_URI, denormalizedRequestId), toContentValues(denormalizedRequestId), null,  null);
    }

    public void delete(long denormalizedRequestId)
    {
		mContext.getContentResolver().delete(ContentUris.withAppendedId(ViewedServiceRequestsProvider.CONTENT_URI, denormalizedRequestId), null, null);
    }
    
    public ContentValues toContentValues(long denormalizedRequestId)
	{
		ContentValues values = new ContentValues();
	    
	    values.put("SR_ID", denormalizedRequestId);
	    
	    return values;
	}

	/**
	 * Clears every row and returns the number deleted, as reported by the content resolver.
	 */
	public int deleteAll() {
		return mContext.getContentResolver().delete(ViewedServiceRequestsProvider.CONTENT_URI, null, null);
	}
}
