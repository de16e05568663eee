/*
 * Serves the service_request table as an Android content provider, with every URI scoped to one
 * consumer: consumer/<consumerId>/servicerequest addresses all of that consumer's requests, and a
 * trailing /<requestId> addresses one of them. A static UriMatcher sorts each incoming URI into
 * SINGLE or MULTIPLE. From that, query, update and delete build a WHERE restriction out of path
 * segments, combined with the caller's own selection. Insert fills a missing _ID and CONSUMER_ID
 * from the path before writing. Every operation runs on the database from getDB() and then
 * notifies observers through the ContentResolver.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class ServiceRequestContentProvider extends AbstractSmContentProvider implements SMBaseColumns
{
    public static final String SERVICE_REQUEST_SEGMENT = "servicerequest";

    public static final String CONSUMER_SEGMENT = "consumer";

    /**
     * Match codes returned by URI_MATCHER; the switch statements below branch on these values.
     */
    private static final int MULTIPLE = 2;

    /**
     * In UriMatcher patterns "#" matches one numeric segment, so for a matched URI segment 0 is
     * "consumer", segment 1 the consumer id, segment 2 "servicerequest" and segment 3 the request
     * id.
     */
    public static final String PATH_MULTIPLE = CONSUMER_SEGMENT + "/" + "#" + "/" + SERVICE_REQUEST_SEGMENT;

    private static final int SINGLE = 1;

    public static final String PATH_SINGLE = CONSUMER_SEGMENT + "/" + "#" + "/" + SERVICE_REQUEST_SEGMENT + "/" + "#";

    public static final String CONSUMER_ID = "CONSUMER_ID";

    public static final String TASK_ID = "TASK_ID";

    public static final String EXACT_MATCH_CATEGORY_ID = "EXACT_MATCH_CATEGORY_ID";

    public static final String TASK_DESCRIPTION = "TASK_DESCRIPTION";

    public static final String TASK_DESCRIPTION_SHORT = "TASK_DESCRIPTION_SHORT";

    public static final String SUBMITTED_DATE_TIME = "SUBMITTED_DATE_TIME";

    public static final String MATCH_TYPE_ID = "MATCH_TYPE_ID";

    public static final String REQUEST_STATUS = "REQUEST_STATUS";

    public static final String ACCEPTED_RESPONDERS_COUNT = "ACCEPTED_RESPONDERS_COUNT";

    public static final String CONSUMER_ADDRESS_1 = "CONSUMER_ADDRESS_1";

    public static final String CONSUMER_ADDRESS_2 = "CONSUMER_ADDRESS_2";

    public static final String CONSUMER_CITY = "CONSUMER_CITY";

    public static final String CONSUMER_STATE = "CONSUMER_STATE";

    public static final String CONSUMER_ZIP = "CONSUMER_ZIP";

    public static final String HAS_PHOTOS = "HAS_PHOTOS";
    
    public static final String FILTERED = "FILTERED";
    
    public static final String NEED_TO_SYNC_PROS = "NEED_TO_SYNC_PROS";
    
    public static final String TIME_ZONE_LONG = "TIME_ZONE_LONG";
    
    public static final String ACCEPT_GOAL = "ACCEPT_GOAL";
    
    public static final String TASK_XM_NAME = "TASK_XM_NAME";

    public static final String MIME_ITEM = "vnd.norrino.service_provider";

    public static final String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/"
                                                  + MIME_ITEM;

    public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/"
                                                  + MIME_ITEM;

    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.ServiceRequestContentProvider";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE);

    public static final String DB_TABLE = "service_request";

    /**
     * Lists _ID followed by every column constant above, in the order they are declared.
     */
    public static final String[] DEFAULT_PROJECTION = new String[] { _ID, CONSUMER_ID, TASK_ID,
            EXACT_MATCH_CATEGORY_ID, TASK_DESCRIPTION, TASK_DESCRIPTION_SHORT, SUBMITTED_DATE_TIME, MATCH_TYPE_ID,
            REQUEST_STATUS, ACCEPTED_RESPONDERS_COUNT, CONSUMER_ADDRESS_1, CONSUMER_ADDRESS_2, CONSUMER_CITY,
            CONSUMER_STATE, CONSUMER_ZIP, HAS_PHOTOS, FILTERED, NEED_TO_SYNC_PROS, TIME_ZONE_LONG, ACCEPT_GOAL, TASK_XM_NAME };

    /**
     * The NO_MATCH root makes an unregistered URI match as -1, which each switch sends to its
     * default branch.
     */
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static
    {
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);

    }

    public static Uri buildUri(long consumerId, long serviceRequestId)
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(CONSUMER_SEGMENT).appendPath(String.valueOf(consumerId)).appendPath(SERVICE_REQUEST_SEGMENT)
                .appendPath(String.valueOf(serviceRequestId));

        return builder.build();
    }
    
    public static Uri buildUri(long consumerId)
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(CONSUMER_SEGMENT).appendPath(String.valueOf(consumerId)).appendPath(SERVICE_REQUEST_SEGMENT);

        return builder.build();
    }

    @Override
    public String getType(Uri uri)
    {
        switch (URI_MATCHER.match(uri))
        {
            case MULTIPLE:
                return MIME_TYPE_MULTIPLE;
            case SINGLE:
                return MIME_TYPE_SINGLE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(DB_TABLE);
        // A MULTIPLE URI takes the consumer-only filter from segment 1, and a URI the matcher does
        // not recognise is rejected. The caller's selection is ANDed after these terms.
        switch (URI_MATCHER.match(uri))
        {
            // For consumer/7/servicerequest/42 this builds the restriction _ID=42 AND
            // CONSUMER_ID=7, so a request id is only found under its own consumer.
            case SINGLE:
                qb.appendWhere(_ID);
                qb.appendWhere("=");
                qb.appendWhere(uri.getPathSegments().get(3));
                qb.appendWhere(" AND ");
                qb.appendWhere(CONSUMER_ID);
                qb.appendWhere("=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case MULTIPLE:
                qb.appendWhere(CONSUMER_ID);
                qb.appendWhere("=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        Cursor cursor = qb.query(getDB(), projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the request URI lets the cursor's observers hear the notifyChange calls that
        // insert, update and delete make.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues cv)
    {
        long rowID = 0;

        // A null values object is rejected before any URI handling.
        if (cv == null)
        {
            throw new SQLException("Error inserting SERVICE_REQUEST - no values given");
        }

        // the service request id is the last segment of consumer/#/servicerequest/#
        if (URI_MATCHER.match(uri) == SINGLE && !cv.containsKey(_ID))
        {
            // An _ID the caller put in the values takes priority over the one in the path.
            cv.put(_ID, uri.getPathSegments().get(3));
        }

        // Only a recognised URI can supply the consumer id. For any other URI, the caller must put
        // CONSUMER_ID in the values.
        if ((URI_MATCHER.match(uri) == SINGLE) || (URI_MATCHER.match(uri) == MULTIPLE))
        {
            if (!cv.containsKey(CONSUMER_ID))
            {
                cv.put(CONSUMER_ID, uri.getPathSegments().get(1));
            }
        }

        // CONSUMER_ID must be present at this point: getAsLong returns null for a missing key, and
        // unboxing that into a long throws a NullPointerException.
        long consumerId = cv.getAsLong(CONSUMER_ID);
        // insertOrThrow throws an SQLException when the insert fails, instead of returning -1.
        rowID = getDB().insertOrThrow(DB_TABLE, null, cv);

        if (rowID > 0)
        {
            // The returned URI is built on ConsumerProvider.CONTENT_URI rather than on this
            // provider's paths. For consumer 7 and new row 42 it is
            // <ConsumerProvider.CONTENT_URI>/7/servicerequest/42.
            Uri consumerUri = ContentUris.withAppendedId(ConsumerProvider.CONTENT_URI, consumerId);
            Uri srUri = ContentUris.withAppendedId(consumerUri.buildUpon().appendPath(SERVICE_REQUEST_SEGMENT).build(),
                    rowID);

            // Both the consumer URI and the new request's URI are notified, so observers of either
            // one see the insert.
            getContext().getContentResolver().notifyChange(consumerUri, null);
            getContext().getContentResolver().notifyChange(srUri, null);

            return srUri;
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        int delCount = 0;
        String where;
        switch (URI_MATCHER.match(uri))
        {
            // For servicerequest/42 with the selection "A OR B", the clause becomes _ID=42 AND (A
            // OR B). The parentheses stop an OR in the caller's selection from reaching rows
            // outside the path restriction.
            case SINGLE:
                where = _ID + "=" + uri.getPathSegments().get(3);
                if (!TextUtils.isEmpty(selection))
                {
                    where = where + " AND (" + selection + ")";
                }
                delCount = getDB().delete(DB_TABLE, where, selectionArgs);
                break;
            // Restricts the delete to rows whose CONSUMER_ID equals path segment 1, so one
            // consumer's delete cannot reach another consumer's rows.
            case MULTIPLE:
                where = CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection))
                {
                    where = where + " AND (" + selection + ")";
                }
                delCount = getDB().delete(DB_TABLE, where, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return delCount;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        int updCount = 0;
        String where;
        switch (URI_MATCHER.match(uri))
        {
            // Builds the WHERE clause the same way delete does: the path restriction first, then
            // the caller's selection in parentheses.
            case SINGLE:
                where = _ID + "=" + uri.getPathSegments().get(3);
                if (!TextUtils.isEmpty(selection))
                {
                    where = where + " AND (" + selection + ")";
                }
                updCount = getDB().update(DB_TABLE, values, where, selectionArgs);
                break;

            case MULTIPLE:
                where = CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection))
                {
                    where = where + " AND (" + selection + ")";
                }
                updCount = getDB().update(DB_TABLE, values, where, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // The notification goes to the request URI, whatever number of rows was changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return updCount;
    }

}
