/*
 * Exposes a favorite_pro table scoped to one consumer through content URIs of the form
 * consumer/<consumerId>/favoritepro[/<id>]. A static UriMatcher tells list URIs from single-row
 * URIs. Query, insert, update and delete read the ids back from fixed path positions: segment 1
 * for the consumer and segment 3 for the row. They turn these into terms on CONSUMER_ID and _ID.
 * Reads left-join MESSAGE_CHANNEL so each favorite carries its channel's unread count and SID.
 * Writes notify the ContentResolver so cursors registered on the URI reload.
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

@SuppressWarnings("unused")
public class FavoriteProContentProvider extends AbstractSmContentProvider implements SMBaseColumns {

    // Authority
    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.FavoriteProContentProvider";

    // Segements
    public static final String CONSUMER_SEGMENT = "consumer";
    public static final String FAVORITE_PRO_SEGMENT = "favoritepro";

    // Paths
    public static final String PATH_MULTIPLE = CONSUMER_SEGMENT + "/#/" + FAVORITE_PRO_SEGMENT;
    /**
     * Example: consumer/42/favoritepro/7 matches this pattern, and getPathSegments() yields
     * [consumer, 42, favoritepro, 7], which is why the methods read index 1 for the consumer and
     * index 3 for the row.
     */
    public static final String PATH_SINGLE = PATH_MULTIPLE + "/#";

    // URI ID (for the UriMatcher)
    private static final int MULTIPLE = 2;
    /**
     * Codes returned by URI_MATCHER.match; a URI matching neither pattern gets NO_MATCH (-1).
     */
    private static final int SINGLE = 1;

    // Content type (mime types)
    public static final String MIME_ITEM = "vnd.norrino.favorite_pro";
    public static final String MIME_TYPE_MULTIPLE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + MIME_ITEM;
    public static final String MIME_TYPE_SINGLE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + MIME_ITEM;

    // UriMatcher, used to decide what function to run, depending on the type of Uri passed in
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    // Content URI's, points to all the data in the table
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE);

    // Database table and fields
    public static final String DB_TABLE = "favorite_pro";
    /**
     * Column names double as ContentValues keys; insert fills CONSUMER_ID and _ID from the URI
     * when the caller leaves them out.
     */
    public static final String CONSUMER_ID = "CONSUMER_ID";
    public static final String SPUD_ID = "SPUD_ID";
    public static final String ENROLLMENT_STATUS_CODE = "ENROLLMENT_STATUS_CODE";
    public static final String COMPANY_NAME = "COMPANY_NAME";
    public static final String EMAIL = "EMAIL";
    public static final String SMS_PHONE = "SMS_PHONE";
    public static final String PRIMARY_SERVICE = "PRIMARY_SERVICE";
    public static final String PWC_ID = "PWC_ID";
    public static final String ADDITIONAL_SERVICES_JSON = "ADDITIONAL_SERVICES_JSON";
    public static final String CONTACT_PHONE_NUMBER = "CONTACT_PHONE_NUMBER";
    public static final String PROFILE_URL = "PROFILE_URL";
    public static final String RATING_COUNT = "RATING_COUNT";
    public static final String COMPOSITE_RATING_SCORE = "COMPOSITE_RATING_SCORE";
    public static final String IB_ENABLED = "IB_ENABLED";
    public static final String FAVORITED_SELF = "FAVORITED_SELF";
    public static final String FAVORITE_DATE = "FAVORITE_DATE";

    // Projection
    public static final String[] DEFAULT_PROJECTION = new String[]{
            _ID, CONSUMER_ID, SPUD_ID, ENROLLMENT_STATUS_CODE, COMPANY_NAME, EMAIL, SMS_PHONE, PRIMARY_SERVICE,
            PWC_ID, ADDITIONAL_SERVICES_JSON, CONTACT_PHONE_NUMBER, PROFILE_URL, RATING_COUNT,
            COMPOSITE_RATING_SCORE, IB_ENABLED, FAVORITED_SELF, FAVORITE_DATE, "MESSAGE_CHANNEL.MC_UNREAD_MESSAGES_COUNT", "MESSAGE_CHANNEL.CHANNEL_SID"
    };


    // Uri matcher
    static {
        // '#' in a pattern matches only an all-digit segment, so both ids must be numeric for a
        // URI to be recognised.
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    /**
     * Builds the single-row form consumer/<consumerId>/favoritepro/<serviceProviderId>; the second
     * id lands in segment 3, which query, update and delete compare against _ID.
     */
    public static Uri buildUri(long consumerId, long serviceProviderId) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("content");
        uriBuilder.authority(AUTHORITY);
        uriBuilder.appendPath(CONSUMER_SEGMENT).appendPath(String.valueOf(consumerId)).appendPath(FAVORITE_PRO_SEGMENT).appendPath(String.valueOf(serviceProviderId));
        return uriBuilder.build();
    }

    /**
     * Builds the list form that matches MULTIPLE and scopes every operation to one consumer's
     * rows.
     */
    public static Uri buildUri(long consumerId) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("content");
        uriBuilder.authority(AUTHORITY);
        uriBuilder.appendPath(CONSUMER_SEGMENT).appendPath(String.valueOf(consumerId)).appendPath(FAVORITE_PRO_SEGMENT);
        return uriBuilder.build();
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {

            case MULTIPLE:
                return MIME_TYPE_MULTIPLE;

            case SINGLE:
                return MIME_TYPE_SINGLE;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // The MC_ENABLED and consumer conditions sit in the ON clause, not WHERE, so a favorite
        // with no enabled channel for its consumer is still returned with NULL channel columns;
        // the MESSAGE_CHANNEL columns in DEFAULT_PROJECTION only resolve against this join.
        final String tables = "favorite_pro LEFT OUTER JOIN MESSAGE_CHANNEL on favorite_pro._id = MESSAGE_CHANNEL.MC_SP_ID AND favorite_pro.CONSUMER_ID = MESSAGE_CHANNEL.MC_CONSUMER_ID AND MESSAGE_CHANNEL.MC_ENABLED = 1";

        // Construct constraint query
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tables);

        // Any URI that is not SINGLE, unmatched ones included, takes the else branch and is
        // filtered by segment 1 alone; SQLiteQueryBuilder then ANDs the caller's selection onto
        // these appended terms.
        if (URI_MATCHER.match(uri) == SINGLE) {
            // For consumer/42/favoritepro/7 the built clause reads _ID=7 AND CONSUMER_ID=42.
            queryBuilder.appendWhere(_ID);
            queryBuilder.appendWhere("=");
            queryBuilder.appendWhere(uri.getPathSegments().get(3));
            // Selection criteria
            queryBuilder.appendWhere(" AND ");
            queryBuilder.appendWhere(CONSUMER_ID);
            queryBuilder.appendWhere("=");
            queryBuilder.appendWhere(uri.getPathSegments().get(1));
        } else {
            queryBuilder.appendWhere(CONSUMER_ID);
            queryBuilder.appendWhere("=");
            queryBuilder.appendWhere(uri.getPathSegments().get(1));
        }

        // Query
        Cursor cursor = queryBuilder.query(getDB(), projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the request URI lets the notifyChange calls in insert, update and delete
        // reach observers of this cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Null values are rejected up front; the ids below are written into the caller's own
        // ContentValues object.
        if (values == null) {
            throw new SQLException("Error inserting SERVICE_PROVIDER - no values given");
        }

        // Set ID
        if (URI_MATCHER.match(uri) == SINGLE && !values.containsKey(_ID)) {
            values.put(_ID, uri.getPathSegments().get(3));
        }
        // Set Consumer ID
        if ((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE) && !values.containsKey(CONSUMER_ID)) {
            values.put(CONSUMER_ID, uri.getPathSegments().get(1));
        }

        // Insert the record
        long id = getDB().insertWithOnConflict(DB_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);

        if (id > 0) {
            // Notify
            Long consumerId = values.getAsLong(CONSUMER_ID);
            Uri newUri = consumerId != null ? buildUri(consumerId, id) : ContentUris.withAppendedId(uri, id);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }

        // A non-positive row id returns null and sends no notification.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        String whereClause = "";
        int delCount;

        // Each case builds the clause from URI segments first and wraps the caller's selection in
        // parentheses, so an OR inside it cannot widen the match beyond the URI's consumer and
        // row; selectionArgs bind only placeholders in selection.
        switch (URI_MATCHER.match(uri)) {

            case MULTIPLE:
                // Set where clause
                whereClause = CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                // If selection was provided, add that to the where clause
                if (!TextUtils.isEmpty(selection)) {
                    whereClause += " AND (" + selection + ")";
                }
                // Delete the data
                delCount = getDB().delete(DB_TABLE, whereClause, selectionArgs);
                break;

            case SINGLE:
                // Set where clause
                whereClause = _ID + "=" + uri.getPathSegments().get(3);
                whereClause += " AND " + CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection)) {
                    whereClause += " AND (" + selection + ")";
                }
                // Delete record
                delCount = getDB().delete(DB_TABLE, whereClause, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Notify
        getContext().getContentResolver().notifyChange(uri, null);

        // The notification above fires even when no row was deleted; the value returned is the
        // number of rows removed.
        return delCount;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        String whereClause = "";
        int updateCount = 0;

        // Database exceptions are caught and logged at debug level, so a failed update returns 0
        // and the notification after the switch still fires.
        switch (URI_MATCHER.match(uri)) {

            case MULTIPLE:
                // Set where clause
                whereClause = CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection)) {
                    whereClause += " AND (" + selection + ")";
                }
                // Update record
                try {
                    updateCount = getDB().update(DB_TABLE, values, whereClause, selectionArgs);
                } catch (Exception e) {
                    Timber.d(e, "Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s", values, selection, selectionArgs, e.getMessage());
                }
                break;

            case SINGLE:
                // Set where clause
                whereClause = _ID + "=" + uri.getPathSegments().get(3);
                whereClause += " AND " + CONSUMER_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection)) {
                    whereClause += " AND (" + selection + ")";
                }
                // Update the record
                try {
                    updateCount = getDB().update(DB_TABLE, values, whereClause, selectionArgs);
                } catch (Exception e) {
                    Timber.d(e, "Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s", values, selection, selectionArgs, e.getMessage());
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Notify
        getContext().getContentResolver().notifyChange(uri, null);

        return updateCount;
    }

}
