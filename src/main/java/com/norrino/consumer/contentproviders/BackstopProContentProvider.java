/*
 * Serves backstop_pro rows nested under a service request.
 * "servicerequest/<requestId>/backstoppro" names every provider row of one request, and a trailing
 * "/<providerId>" names one row. Path segment 1 carries the request id and segment 3 the provider
 * id; the buildUri overloads place them there, and the CRUD methods read them back by those
 * indices. query left-joins MESSAGE_CHANNEL for the consumer in the cached authentication entity,
 * adding unread-count and channel-sid columns. insert fills in missing ids from the URI and
 * announces the new row under ConsumerProvider's URI, while update and delete announce the URI
 * they were given.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import timber.log.Timber;

public class BackstopProContentProvider extends AbstractSmContentProvider
        implements BaseColumns {

    static final String tag = BackstopProContentProvider.class.getName();
    /**
    * URI to access BACKSTOP_PRO data
    */
    public static final Uri CONTENT_URI = Uri.parse(
            "content://" + BackstopProContentProvider.AUTHORITY + "/" + BackstopProContentProvider.PATH_MULTIPLE);

    private static final int MULTIPLE = 2;
    public static final String SERVICE_REQUEST_SEGMENT = "servicerequest";
    public static final String SERVICE_PROVIDER_SEGMENT = "backstoppro";
    /**
     * Matching pattern whose "#" is the numeric service request id, as in
     * servicerequest/12345/backstoppro. PATH_SINGLE appends the provider id as segment 3.
     */
    public static final String PATH_MULTIPLE = SERVICE_REQUEST_SEGMENT + "/#/" + SERVICE_PROVIDER_SEGMENT;
    public static final String PATH_SINGLE = PATH_MULTIPLE + "/#";

    private static final int SINGLE = 1;
    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.BackstopProContentProvider";
    public static final String MIME_ITEM = "vnd.norrino.backstop_pro";
    public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/" + MIME_ITEM;
    public static final String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/" + MIME_ITEM;

    /**
     * match yields MULTIPLE or SINGLE. Any other path gives NO_MATCH, which getType, update and
     * delete reject with IllegalArgumentException but query and insert do not.
     */
    private static UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    public static final String SERVICE_REQUEST_ID = "SERVICE_REQUEST_ID";
    public static final String SERVICE_PROVIDER_ID = "SERVICE_PROVIDER_ID";
    public static final String BUSINESS_STREET = "BUSINESS_STREET";
    public static final String BUSINESS_STATE = "BUSINESS_STATE";
    public static final String BUSINESS_ZIP = "BUSINESS_ZIP";
    public static final String PROFILE_URL = "PROFILE_URL";
    public static final String COMPOSITE_RATING = "COMPOSITE_RATING";
    public static final String RATING_COUNT = "RATING_COUNT";
    public static final String EMAIL = "EMAIL";
    public static final String PHONE = "PHONE";
    public static final String COMPANY_NAME = "COMPANY_NAME";
    public static final String ACTIVE_MATCH = "ACTIVE_MATCH";
    public static final String EXACT_TASK = "EXACT_TASK";
    public static final String EXACT_ZIP = "EXACT_ZIP";
    public static final String LICENSED = "LICENSED";
    public static final String EMAIL_CONTACT_METHOD_ID = "EMAIL_CONTACT_METHOD_ID";

    public static final String DB_TABLE = "backstop_pro";

    /**
     * The last two entries are qualified with MESSAGE_CHANNEL, so this projection only resolves
     * against the join that query builds. Those columns are null for a provider with no enabled
     * channel for the current consumer.
     */
    public static final String[] DEFAULT_PROJECTION = new String[] {
            _ID, SERVICE_PROVIDER_ID, SERVICE_REQUEST_ID, COMPANY_NAME, PHONE, EMAIL,
            RATING_COUNT, COMPOSITE_RATING, PROFILE_URL, BUSINESS_STREET, BUSINESS_STATE,
            BUSINESS_ZIP, EMAIL_CONTACT_METHOD_ID, ACTIVE_MATCH, EXACT_TASK, EXACT_ZIP, LICENSED,
            "MESSAGE_CHANNEL.MC_UNREAD_MESSAGES_COUNT",
            "MESSAGE_CHANNEL.CHANNEL_SID"
    };

    /**
     * Build URI
     * Example:
     *  <br/>...BackstopProContentProvider/servicerequest/12345/backstoppro
     */
    public static android.net.Uri buildUri(long sRequestId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        // The segments land at indices 0 to 2, plus index 3 in the overload below. These are the
        // positions that insert, query, update and delete read with getPathSegments().
        builder.appendPath(SERVICE_REQUEST_SEGMENT).appendPath(String.valueOf(sRequestId))
                .appendPath(SERVICE_PROVIDER_SEGMENT);
        return builder.build();
    }

    /**
     * Build URI
     * Example:
     * <br/>...BackstopProContentProvider/servicerequest/12345/backstoppro/46789
     */
    public static Uri buildUri(long sRequestId, long sProId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(SERVICE_REQUEST_SEGMENT).appendPath(String.valueOf(sRequestId)).appendPath(SERVICE_PROVIDER_SEGMENT)
                .appendPath(String.valueOf(sProId));
        return builder.build();
    }

    @Override
    public String getType(Uri uri) {
        // Only the two registered shapes have a MIME type; any other URI throws.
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
    public Uri insert(Uri uri, ContentValues initialValues) {
        if (initialValues == null) {
            throw new SQLException(
                    "Error inserting SERVICE_PROVIDER - no values given");
        }

        // The provider id comes from segment 3 only for a single-provider URI, and only when the
        // caller has not set it. Both URI shapes supply a missing request id from segment 1. Both
        // values are stored as the strings found in the path.
        if (URI_MATCHER.match(uri) == SINGLE && !initialValues.containsKey(SERVICE_PROVIDER_ID)) {
            initialValues.put(SERVICE_PROVIDER_ID, uri.getPathSegments().get(3));
        }
        if ((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE) && !initialValues.containsKey(SERVICE_REQUEST_ID)) {
            initialValues.put(SERVICE_REQUEST_ID, uri.getPathSegments().get(1));
        }

        // getAsLong converts the string taken from the URI. If the key is absent or not numeric,
        // getAsLong returns null, and the unboxing throws NullPointerException before any insert
        // happens.
        long srId = initialValues.getAsLong(SERVICE_REQUEST_ID);

        long insertID = getDB().insertOrThrow(DB_TABLE, null, initialValues);

        // insertOrThrow throws on failure, so the null return is reached only for a row id of zero
        // or below. The notified URI lives under ConsumerProvider: srId 12345 and row id 8 give
        // ConsumerProvider.CONTENT_URI/12345/backstoppro/8. Here 8 is the SQLite row id, not the
        // provider id.
        if (insertID > 0) {
            Uri notifyEventURI = ContentUris.withAppendedId(ContentUris.withAppendedId(
                    ConsumerProvider.CONTENT_URI, srId).buildUpon()
                    .appendPath(BackstopProContentProvider.SERVICE_PROVIDER_SEGMENT).build(), insertID);

            // Inform the resolver of an update to the table
            getContext().getContentResolver().notifyChange(notifyEventURI, null);

            return notifyEventURI;
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        // The cached entity supplies the consumer id used in the join. When no entity is cached,
        // -1 goes into the join condition instead.
        AuthenticationEntity entity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        long consumerId = null != entity ? entity.entityId : -1;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The channel conditions sit in the ON clause, so the LEFT OUTER JOIN keeps every
        // backstop_pro row and leaves the MESSAGE_CHANNEL columns null when no enabled channel
        // exists for that consumer. Putting these conditions in the WHERE clause would drop those
        // rows.
        qb.setTables(DB_TABLE + " LEFT OUTER JOIN MESSAGE_CHANNEL" +
                " on " + DB_TABLE + "." + SERVICE_PROVIDER_ID + " = MESSAGE_CHANNEL.MC_SP_ID" +
                " AND MESSAGE_CHANNEL.MC_ENABLED = 1" +
                " AND MESSAGE_CHANNEL.MC_CONSUMER_ID = " + consumerId
        );

        // SINGLE restricts by both ids. Any other URI, matched or not, falls to the else branch
        // and is restricted by segment 1 alone. The segments go into the SQL as raw text, and
        // SQLiteQueryBuilder ANDs this restriction with the caller's selection.
        if (URI_MATCHER.match(uri) == SINGLE) {
            qb.appendWhere(SERVICE_PROVIDER_ID);
            qb.appendWhere("=");
            qb.appendWhere(uri.getPathSegments().get(3));

            qb.appendWhere(" AND ");

            qb.appendWhere(SERVICE_REQUEST_ID);
            qb.appendWhere("=");
            qb.appendWhere(uri.getPathSegments().get(1));

        }else{
            qb.appendWhere(SERVICE_REQUEST_ID);
            qb.appendWhere("=");
            qb.appendWhere(uri.getPathSegments().get(1));
        }

        Cursor c = qb.query(getDB(), projection, selection, selectionArgs, null,
                null, sortOrder);

        // Indicate the notifications that need to be made
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;

    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count = 0;

        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                // The restriction is by provider id and request id, so a single-row delete removes
                // only that provider's row under the service request named in the URI.
                String segment = uri.getPathSegments().get(3);
                where = SERVICE_PROVIDER_ID + "=" + segment
                        + " AND " + SERVICE_REQUEST_ID + "=?"
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
                // The request id is bound to the "?" through appendSelectionArgs, which places it
                // ahead of the caller's args, matching the placeholder order. For example,
                // ".../12345/backstoppro/46789" with "EMAIL=?" and args {"x"} gives
                // SERVICE_PROVIDER_ID=46789 AND SERVICE_REQUEST_ID=? AND (EMAIL=?) with args
                // {"12345","x"}.
                count = getDB().delete(DB_TABLE, where,
                        DatabaseUtils.appendSelectionArgs(new String[]{uri.getPathSegments().get(1)}, whereArgs));
                break;

            case MULTIPLE:
                // Reuses the segment variable declared in the SINGLE case, since all cases share
                // one switch scope. Here the request id is spliced into the SQL rather than bound.
                segment = uri.getPathSegments().get(1);
                where = SERVICE_REQUEST_ID + "=" + segment
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
                count = getDB().delete(DB_TABLE, where, whereArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Important! We are declaring that our data has changed.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where,
            String[] whereArgs) {

        int count = 0;

        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                String segment = uri.getPathSegments().get(3);
                // The combined clause is kept in fullWhere, so the log below still shows the
                // caller's original where.
                String fullWhere = SERVICE_PROVIDER_ID + "=" + segment
                        + " AND " + SERVICE_REQUEST_ID + "=?"
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
                
                // Any exception from the update is logged at debug level and swallowed. count
                // stays 0, and the method still notifies and returns normally.
                try {
                    count = getDB().update(DB_TABLE, values, fullWhere,
                            DatabaseUtils.appendSelectionArgs(new String[]{uri.getPathSegments().get(1)}, whereArgs));
                } catch (Exception e) {
                    Timber.d(e, "Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s",
                            values, where, whereArgs, e.getMessage());
                }
                
                break;

            case MULTIPLE:
                segment = uri.getPathSegments().get(1);
                // Covers every row of the request, narrowed by the caller's clause when one is
                // given.
                fullWhere = SERVICE_REQUEST_ID + "=" + segment
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
                try {
                    count = getDB().update(DB_TABLE, values, fullWhere, whereArgs);
                } catch (Exception e) {
                    Timber.d(e, "Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s",
                            values, where, whereArgs, e.getMessage());
                }
                
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        

        // Sits outside both try blocks, so the notification is sent even after a caught failure.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

}
