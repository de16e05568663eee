/*
 * Tracks which service requests have been viewed, in a viewed_service_requests table whose SR_ID
 * column holds a service request id. The URI viewed_srs addresses every row, and viewed_srs/<srId>
 * addresses one id. Query and delete restrict on SR_ID taken from path segment 1 only for the
 * single-item URI; insert and update always read that segment without consulting the matcher.
 * Every change notifies observers through the ContentResolver.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

public class ViewedServiceRequestsProvider extends AbstractSmContentProvider
{
    private static final int MULTIPLE = 2;

    public static final String PATH_MULTIPLE = "viewed_srs";


    private static final int SINGLE = 1;

    public static final String PATH_SINGLE = "viewed_srs" + "/" + "#";

    public static final String COLUMN_SR_ID = "SR_ID";

    /**
     * The qualified name allows a reference to MIME_ITEM, which is declared below. Both are
     * compile-time constants, so the concatenation is resolved at compile time.
     */
    public static final String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/"
                                                    + ViewedServiceRequestsProvider.MIME_ITEM;

    public static final String MIME_ITEM = "vnd.norrino.views_srs";

    public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/"
                                                  + MIME_ITEM;

    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.ViewedServiceRequestsProvider";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_SINGLE);

    public static final String DB_TABLE = "viewed_service_requests";

    /**
     * The table is only read through the SR_ID column here.
     */
    public static final String[] DEFAULT_PROJECTION = new String[] { COLUMN_SR_ID };


    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static
    {
        // Segment 1 of a matched single-item URI is the service request id, e.g. "42" for
        // viewed_srs/42.
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);

    }

    public static Uri buildUri(long serviceRequestId)
    {
        return ContentUris.withAppendedId(CONTENT_URI, serviceRequestId);
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(DB_TABLE);
        // Only a single-item URI filters on segment 1; the collection URI returns every row.
        switch (URI_MATCHER.match(uri))
        {
            case SINGLE:
                qb.appendWhere(COLUMN_SR_ID);
                qb.appendWhere("=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case MULTIPLE:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // For a single-item URI, SQLiteQueryBuilder ANDs the caller's selection with SR_ID=<id>;
        // for the collection URI, the caller's selection is the whole filter.
        Cursor cursor = qb.query(getDB(), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues cv)
    {
        long rowID = 0;

        if (cv == null)
        {
            throw new SQLException("Error inserting View SR - no values given");
        }
        // The SR id always comes from the path and overwrites any SR_ID already in the values. A
        // URI with fewer than two segments throws here.
        String viewedSRId = uri.getPathSegments().get(1);
        cv.put(COLUMN_SR_ID, viewedSRId);

         // insertOrThrow throws an SQLException on failure, so the notification and returned URI
         // only follow a successful insert.
         rowID = getDB().insertOrThrow(DB_TABLE, null, cv);

        // This URI is built from the SR id in the path.
        Uri viewedSRUri = Uri.withAppendedPath(Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE), viewedSRId);

        // Observers of viewed_srs that accept descendant notifications also receive this change.
        getContext().getContentResolver().notifyChange(viewedSRUri, null);

        Timber.v("ViewedServiceRequestsProvider successfully inserted "+viewedSRId+" into the database");
        return viewedSRUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        int delCount = 0;
        String where;
        switch (URI_MATCHER.match(uri))
        {
            case SINGLE:
                where = COLUMN_SR_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection))
                {
                    where = where + " AND (" + selection + ")";
                }
                delCount = getDB().delete(DB_TABLE, where, selectionArgs);
                break;
            case MULTIPLE:
                // With no restriction from the path, a null selection deletes every row in the
                // table.
                delCount = getDB().delete(DB_TABLE, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return delCount;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // Unlike query and delete, update does not match the URI: it always restricts on segment
        // 1. For viewed_srs/42 with selection "X" the clause becomes SR_ID=42 AND (X).
        String where = COLUMN_SR_ID + "=" + uri.getPathSegments().get(1);
        if (!TextUtils.isEmpty(selection))
        {
            where = where + " AND (" + selection + ")";
        }
        int updCount = getDB().update(DB_TABLE, values, where, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return updCount;
    }

    @Override
    public String getType(Uri uri)
    {
        // Directory type for the collection URI, item type otherwise.
        return URI_MATCHER.match(uri) == MULTIPLE ? MIME_TYPE_MULTIPLE : MIME_TYPE_SINGLE;
    }
}
