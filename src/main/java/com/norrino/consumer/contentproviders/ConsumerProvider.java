/*
 * Exposes the consumer table through content URIs under a single authority. URI_MATCHER maps the
 * consumer path to the whole table and consumer/<number> to one row. getType, query, delete and
 * update branch on that match, while insert checks it only to fill in a missing _ID. Single-row
 * URIs turn their second path segment into an _ID condition combined with any caller selection.
 * Query cursors watch the requested URI, and every successful write calls notifyChange so watching
 * cursors refresh.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class ConsumerProvider extends AbstractSmContentProvider implements SMBaseColumns {

    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.ConsumerProvider";
    public static final String PATH_MULTIPLE = "consumer";
    public static final String PATH_SINGLE = "consumer/#";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE);
    public static final String MIME_TYPE_MULTIPLE = MIME_DIR_PREFIX + "/vnd.norrino.consumer";
    public static final String MIME_TYPE_SINGLE = MIME_ITEM_PREFIX + "/vnd.norrino.consumer";
    public static final String MIME_ITEM = "vnd.norrino.consumer";
    private static final int CONSUMERS = 2;
    private static final int CONSUMER = 1;
    public static final String DB_TABLE = "consumer";
    public static final String ENTITY_HASH = "ENTITY_HASH";
    public static final String USERNAME = "USERNAME";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String ENTITY_TYPE = "ENTITY_TYPE";
    public static final String PRIMARY_STREET_ADDRESS = "PRIMARY_STREET_ADDRESS";
    public static final String PRIMARY_CITY = "PRIMARY_CITY";
    public static final String PRIMARY_STATE = "PRIMARY_STATE";
    public static final String PRIMARY_ZIP = "PRIMARY_ZIP";
    public static final String BUSINESS_PHONE = "BUSINESS_PHONE";
    public static final String HOME_PHONE = "HOME_PHONE";
    public static final String CELL_PHONE = "CELL_PHONE";
    public static final String SOFT_ENTITY_HASH = "SOFT_ENTITY_HASH";
    public static final String AUTHENTICATION_TYPE = "AUTHENTICATION_TYPE";
    public static final String AUTHENTICATION_DATE = "AUTHENTICATION_DATE";
    public static final String STATUS_UNAUTHORIZED = "STATUS_UNAUTHORIZED";

    /**
     * Joins this table's columns with _ID from BaseColumns and _STATUS and _PROCESSING from
     * SMBaseColumns.
     */
    public static final String[] DEFAULT_PROJECTION = new String[]{_ID, ENTITY_HASH, USERNAME, FIRST_NAME, LAST_NAME, PRIMARY_STREET_ADDRESS, PRIMARY_CITY,
            PRIMARY_STATE, PRIMARY_ZIP, HOME_PHONE, CELL_PHONE, BUSINESS_PHONE, _STATUS, _PROCESSING, SOFT_ENTITY_HASH, ENTITY_TYPE,
            AUTHENTICATION_TYPE, AUTHENTICATION_DATE};

    /**
     * The # in PATH_SINGLE matches one numeric segment, so consumer/12 yields CONSUMER while
     * consumer/abc yields NO_MATCH.
     */
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, CONSUMERS);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, CONSUMER);
    }

    public ConsumerProvider(){
        super();
    }

    @Override
    public String getType(Uri uri){
        switch (URI_MATCHER.match(uri)){
            case CONSUMER:
                return MIME_TYPE_SINGLE;
            case CONSUMERS:
                return MIME_TYPE_MULTIPLE;
            default:
                // Any URI outside the two registered patterns is rejected rather than mapped to a
                // type.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(DB_TABLE);
        switch (URI_MATCHER.match(uri)){
            // No break here: after adding the id filter, control falls into the CONSUMERS break.
            // For consumer/12 the builder holds _id=12, and SQLiteQueryBuilder ANDs the caller's
            // selection onto it.
            case CONSUMER:
                // adding the ID to the original query
                queryBuilder.appendWhere(_ID);
                queryBuilder.appendWhere("=");
                queryBuilder.appendWhere(uri.getPathSegments().get(1));
            case CONSUMERS:
                // A URI matching neither pattern reaches the query with no id filter, so it reads
                // the whole table.
                break;
        }
        Cursor c = queryBuilder.query(this.getDB(), projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor on the requested URI so notifyChange calls from the write methods
        // reach it.
        c.setNotificationUri(this.getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues value){

        if (value == null){
            // Null values are refused before any database access.
            throw new SQLException("Error inserting Consumer - no values given");
        }

        // Take the ID from a single-consumer Uri when the values don't carry one.
        if ((URI_MATCHER.match(uri) == CONSUMER) && !value.containsKey(_ID)){
            // For consumer/12 with no _ID in the values, _ID is set from the path as the string
            // "12".
            value.put(_ID, uri.getPathSegments().get(1));
        }
        SQLiteDatabase db = this.getDB();
        // insertOrThrow raises SQLException on a constraint failure instead of returning -1.
        long _id = db.insertOrThrow(DB_TABLE, null, value);

        // Only a positive row id produces a returned URI and a notification; any other result
        // returns null with no notification.
        if (_id > 0){
            Uri rtn = ContentUris.withAppendedId(CONTENT_URI, _id);
            getContext().getContentResolver().notifyChange(rtn, null);
            return rtn;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs){
        int count = 0;
        switch (URI_MATCHER.match(uri)){
            case CONSUMERS:
                SQLiteDatabase db = this.getDB();
                count = db.delete(DB_TABLE, selection, selectionArgs);
                break;
            case CONSUMER:
                // Create a delete string using the ID
                String id = _ID + "=" + uri.getPathSegments().get(1);

                // Append all the other things passed into this query
                if (!TextUtils.isEmpty(selection)){
                    // For consumer/7 with selection STATUS=?, the clause becomes _id=7 AND
                    // (STATUS=?). The id is written literally, so selectionArgs still bind only
                    // the caller's placeholders.
                    id += " AND " + "(" + selection + ")";
                }
                count = this.getDB().delete(DB_TABLE, id, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Notifies on the requested URI even when no rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs){
        int count = 0;
        switch (URI_MATCHER.match(uri)){
            case CONSUMERS:
                count = this.getDB().update(DB_TABLE, values, selection, selectionArgs);
                break;
            case CONSUMER:
                // Create the select condition using the ID
                String id = _ID + "=" + uri.getPathSegments().get(1);

                // Append all the other things passed into this query
                if (!TextUtils.isEmpty(selection)){
                    // Wraps the caller's selection in parentheses so an OR inside it cannot escape
                    // the id condition.
                    id += " AND " + "(" + selection + ")";
                }

                //found the one to update, now do it
                count = this.getDB().update(DB_TABLE, values, id, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Fires for both single-row and whole-table updates, even when count is zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
