/*
 * Stores a consumer's favorite-pro activity rows in favorite_pro_activity behind URIs of the form
 * consumer/<consumerId>/favoriteproactivity, optionally followed by /<id>. A static matcher
 * classifies each URI, and the operations take the consumer id from path segment 1 and the row id
 * from segment 3. For a single-row URI, query, delete and update all require both ids to match, so
 * a row is reached only through its own consumer. Inserts replace a conflicting row instead of
 * failing, and updates log and rethrow database errors. Changes notify URIs so that cursors
 * registered by query refresh.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

public class FavoriteProActivityContentProvider extends AbstractSmContentProvider implements SMBaseColumns {

    public static final String DB_TABLE = "favorite_pro_activity";
    public static final String CONSUMER_ID = "CONSUMER_ID";
    public static final String SPUD_ID = "SPUD_ID";
    public static final String ENROLLMENT_STATUS_CODE = "ENROLLMENT_STATUS_CODE";
    public static final String SROID = "SRO_ID";
    public static final String DATE = "DATE";
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String PROJECT_NAME = "PROJECT_NAME";
    public static final String PROJECT_URL = "PROJECT_URL";
    public static final String RATING_ID = "RATING_ID";
    public static final String RATING_SCORE = "RATING_SCORE";
    public static final String APPOINTMENT_TIME = "APPOINTMENT_TIME";

    /**
     * Match codes for one row and for a consumer's whole list.
     */
    private static final int SINGLE = 1;
    private static final int MULTIPLE = 2;

    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.FavoriteProContentProvider";
    public static final String CONSUMER_SEGMENT = "consumer";
    public static final String FAVORITE_PRO_ACTIVITY_SEGMENT = "favoriteproactivity";
    /**
     * '#' accepts only digits, so any matched URI holds a numeric consumer id at path segment 1
     * and, for a single row, a numeric row id at segment 3.
     */
    public static final String PATH_SINGLE = CONSUMER_SEGMENT + "/#/" + FAVORITE_PRO_ACTIVITY_SEGMENT + "/#";
    public static final String PATH_MULTIPLE = CONSUMER_SEGMENT + "/#/" + FAVORITE_PRO_ACTIVITY_SEGMENT;
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE);

    public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/vnd.norrino.favorite_pro";
    public static final String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/vnd.norrino.favorite_pro";
    public static final String MIME_ITEM = "vnd.norrino.favorite_pro";

    /**
     * Lists every column constant above, with _ID first.
     */
    public static final String[] DEFAULT_PROJECTION = new String[]{
            _ID,
            CONSUMER_ID,
            SPUD_ID,
            ENROLLMENT_STATUS_CODE,
            SROID,
            DATE,
            ACTIVITY_TYPE,
            PROJECT_NAME,
            PROJECT_URL,
            RATING_ID,
            RATING_SCORE,
            APPOINTMENT_TIME
    };

    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    public static Uri buildUri(final long consumerId, final long id) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(CONSUMER_SEGMENT)
                .appendPath(String.valueOf(consumerId))
                .appendPath(FAVORITE_PRO_ACTIVITY_SEGMENT)
                .appendPath(String.valueOf(id));
        return builder.build();
    }

    public static Uri buildUri(final long consumerId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(CONSUMER_SEGMENT)
                .appendPath(String.valueOf(consumerId))
                .appendPath(FAVORITE_PRO_ACTIVITY_SEGMENT);
        return builder.build();
    }

    @Override
    public String getType(final Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                return MIME_TYPE_SINGLE;
            case MULTIPLE:
                return MIME_TYPE_MULTIPLE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
                        final String[] selectionArgs, final String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(DB_TABLE);
        // A single row must also belong to the consumer in the URI, e.g. _id=9 AND CONSUMER_ID=42.
        // A consumer URI is filtered by consumer only; any other URI is rejected.
        if(URI_MATCHER.match(uri) == SINGLE){
            qb.appendWhere(_ID);
            qb.appendWhere("=");
            qb.appendWhere(uri.getPathSegments().get(3));
            qb.appendWhere(" AND ");
            qb.appendWhere(CONSUMER_ID);
            qb.appendWhere("=");
            qb.appendWhere(uri.getPathSegments().get(1));
        }else if(URI_MATCHER.match(uri) == MULTIPLE){
            qb.appendWhere(CONSUMER_ID);
            qb.appendWhere("=");
            qb.appendWhere(uri.getPathSegments().get(1));
        }else{
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The builder ANDs the appended where with the caller's selection, so the selection can
        // only narrow the consumer's rows. A null projection returns every column.
        Cursor c = qb.query(getDB(), projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        if(values == null){
            throw new SQLException("Error inserting SERVICE_PROVIDER - no values given");
        }
        // Path ids only fill gaps, so a caller's own _ID or CONSUMER_ID wins. For example,
        // inserting at consumer/42/favoriteproactivity/9 with no _ID stores _ID 9, kept as the
        // path string.
        if(URI_MATCHER.match(uri) == SINGLE && !values.containsKey(_ID)){
            values.put(_ID, uri.getPathSegments().get(3));
        }
        if((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE) && !values.containsKey(CONSUMER_ID)){
            values.put(CONSUMER_ID, uri.getPathSegments().get(1));
        }
        // CONFLICT_REPLACE deletes any row that clashes on a key or unique column and then inserts
        // the new one, so reinserting an existing _ID overwrites that row. On error the call
        // returns -1 instead of throwing, and the check below turns that into a null result.
        long id = getDB().insertWithOnConflict(DB_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if(id > 0){
            // The returned URI is this provider's row URI for the consumer and the new row id, e.g.
            // …/105. Only that URI is notified.
            Long consumerId = values.getAsLong(CONSUMER_ID);
            // CONSUMER_ID can be absent only when the URI matched neither pattern and the values
            // lacked it. In that case the row URI is the caller's URI with the new id appended.
            Uri insertUri = consumerId != null ? buildUri(consumerId, id) : ContentUris.withAppendedId(uri, id);
            getContext().getContentResolver().notifyChange(insertUri, null);
            return insertUri;
        }
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        int count;
        String where;
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                where = _ID + "=" + uri.getPathSegments().get(3);
                where += " AND " + CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                // A caller's selection is parenthesized before being ANDed on, so an OR inside it
                // stays within these rows.
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND (" + selection + ")";
                }

                count = getDB().delete(DB_TABLE, where, selectionArgs);

                break;
            case MULTIPLE:
                where = CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND (" + selection + ")";
                }

                count = getDB().delete(DB_TABLE, where, selectionArgs);

                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The request URI is notified even when nothing was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        // Starts at 0; a failed update below is rethrown.
        int count = 0;
        String where;

        switch (URI_MATCHER.match(uri)) {

            case SINGLE:
                where = _ID + "=" + uri.getPathSegments().get(3);
                where += " AND " + CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND (" + selection + ")";
                }
                // A failure is logged and rethrown, so nothing is notified.
                // The log shows the caller's selection, not the full where clause.
                try {
                    // Catching Exception and rethrowing it compiles without a throws clause
                    // because the try body can throw only unchecked exceptions.
                    count = getDB().update(DB_TABLE, values, where, selectionArgs);
                } catch (Exception e) {
                    // Logged at debug level with the exception attached, so its stack trace goes
                    // to Timber along with the values and arguments.
                    Timber.d(e,"Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s", values, selection, selectionArgs, e.getMessage());
                    throw e;
                }
                break;

            case MULTIPLE:
                where = CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND (" + selection + ")";
                }
                try {
                    count = getDB().update(DB_TABLE, values, where, selectionArgs);
                } catch (Exception e) {
                    Timber.d(e,"Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s", values, selection, selectionArgs, e.getMessage());
                    throw e;
                }

                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Reached only after a successful update; the request URI is notified even when count is
        // 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
