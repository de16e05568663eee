/*
 * Serves service_provider rows scoped to one service request through URIs of the form
 * servicerequest/<requestId>/serviceprovider[/<providerId>]. A static UriMatcher tells list URIs
 * from single-row URIs. Each CRUD method rebuilds its WHERE clause from path segment 1
 * (SERVICE_REQUEST_ID) and segment 3 (SERVICE_PROVIDER_ID), so rows are addressed by provider id
 * rather than _ID. Queries left-join MESSAGE_CHANNEL on the consumer id of the cached
 * authentication entity to attach unread counts and channel SIDs. Successful inserts, deletes and
 * successful updates notify the ContentResolver on the affected URI.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import java.util.Arrays;

import timber.log.Timber;

@SuppressWarnings("unused")
public class ServiceProviderContentProvider extends AbstractSmContentProvider implements SMBaseColumns {
    // Authority
    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.ServiceProviderContentProvider";

    // Segmenets (path fields)
    public static final String SERVICE_REQUEST_SEGMENT = "servicerequest";
    public static final String SERVICE_PROVIDER_SEGMENT = "serviceprovider";

    // Paths
    public static final String PATH_MULTIPLE = SERVICE_REQUEST_SEGMENT + "/#/" + SERVICE_PROVIDER_SEGMENT;
    /**
     * Example: servicerequest/15/serviceprovider/300 yields segments [servicerequest, 15,
     * serviceprovider, 300]; every method reads index 1 as the request and index 3 as the
     * provider.
     */
    public static final String PATH_SINGLE = PATH_MULTIPLE + "/#";

    // URI ID (for the UriMatcher)
    private static final int MULTIPLE = 2;
    /**
     * Codes returned by URI_MATCHER.match; a URI matching neither pattern gets NO_MATCH (-1).
     */
    private static final int SINGLE = 1;

    // Content type (mime types)
    public static final String MIME_ITEM = "vnd.norrino.service_provider";
    public static final String MIME_TYPE_MULTIPLE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + MIME_ITEM;
    public static final String MIME_TYPE_SINGLE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + MIME_ITEM;

    // UriMatcher, used to decide what function to run, depending on the type of Uri passed in
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    // Content URI
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE);

    // Table and fields
    public static final String DB_TABLE = "service_provider";
    /**
     * SERVICE_PROVIDER_ID, not _ID, is the key the single-row URI targets; _ID is consulted only
     * by update, and only when it is present in the values.
     */
    public static final String SERVICE_PROVIDER_ID = "SERVICE_PROVIDER_ID";
    public static final String BUSINESS_PHONE = "BUSINESS_PHONE";
    public static final String COMPANY_NAME = "COMPANY_NAME";
    public static final String COMPANY_OVERVIEW = "COMPANY_OVERVIEW";
    public static final String COMPOSITE_RATING = "COMPOSITE_RATING";
    public static final String EXACT_MATCH_PHONE_NUMBER = "EXACT_MATCH_PHONE_NUMBER";
    public static final String RATING_COUNT = "RATING_COUNT";
    public static final String MOBILE_PHONE = "MOBILE_PHONE";
    public static final String EMAIL = "EMAIL";
    public static final String SERVICE_REQUEST_ID = "SERVICE_REQUEST_ID";
    public static final String LEAD_STATUS = "LEAD_STATUS";
    public static final String LEAD_TYPE = "LEAD_TYPE";
    public static final String CONSUMER_INDICATED_WON_JOB = "CONSUMER_INDICATED_WON_JOB";
    public static final String METERED_PHONE_NUMBER = "METERED_PHONE_NUMBER";
    public static final String CAN_TEXT = "CAN_TEXT";
    public static final String CONTACTED = "CONTACTED";
    public static final String TIME_ZONE = "TIME_ZONE";
    public static final String CONTACT_FIRST_NAME = "CONTACT_FIRST_NAME";
    public static final String CONTACT_LAST_NAME = "CONTACT_LAST_NAME";
    public static final String LOGO_PIC_GALLERY_URL = "LOGO_PIC_GALLERY_URL";
    public static final String PROFILE_PIC_GALLERY_URL = "PROFILE_PIC_GALLERY_URL";
    public static final String DISTANCE_FROM_CONSUMER = "DISTANCE_FROM_CONSUMER";
    public static final String APPOINTMENT_JSON = "APPOINTMENT_JSON";
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String ENGAGEMENT_TYPE = "ENGAGEMENT_TYPE";
    public static final String IB_ACCOUNT_TYPE = "IB_ACCOUNT_TYPE";
    public static final String DISPLAY_SEQUENCE = "DISPLAY_SEQUENCE";
    public static final String COMBINED_PRICING_JSON = "COMBINED_PRICING_JSON";
    public static final String EXACT_MATCH_DISPLAY_URL = "EXACT_MATCH_DISPLAY_URL";
    public static final String HUNGER = "HUNGER";
    public static final String MATCH_STATUS = "MATCH_STATUS";
    public static final String LEAD_ID = "LEAD_ID";

    // Projection
    public static final String[] DEFAULT_PROJECTION = new String[]{_ID, SERVICE_PROVIDER_ID, BUSINESS_PHONE, COMPANY_NAME,
            COMPANY_OVERVIEW, COMPOSITE_RATING, EXACT_MATCH_PHONE_NUMBER, RATING_COUNT, MOBILE_PHONE, EMAIL, SERVICE_REQUEST_ID,
            LEAD_STATUS, LEAD_TYPE, CONSUMER_INDICATED_WON_JOB, METERED_PHONE_NUMBER, CAN_TEXT, CONTACTED, TIME_ZONE,
            CONTACT_FIRST_NAME, CONTACT_LAST_NAME, LOGO_PIC_GALLERY_URL, PROFILE_PIC_GALLERY_URL, DISTANCE_FROM_CONSUMER,
            APPOINTMENT_JSON, ACTIVITY_TYPE, ENGAGEMENT_TYPE, IB_ACCOUNT_TYPE, DISPLAY_SEQUENCE, COMBINED_PRICING_JSON,
            EXACT_MATCH_DISPLAY_URL, HUNGER, "MESSAGE_CHANNEL.MC_UNREAD_MESSAGES_COUNT", "MESSAGE_CHANNEL.CHANNEL_SID", MATCH_STATUS, LEAD_ID
    };

    static final String tag = ServiceProviderContentProvider.class.getName();

    // Uri Matcher
    static {
        // '#' accepts only digit segments, so a non-numeric id leaves a URI unmatched.
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    /**
     * List form, matching MULTIPLE: all providers stored under one service request.
     */
    public static Uri buildUri(long serviceRequestId) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("content");
        uriBuilder.authority(AUTHORITY);
        uriBuilder.appendPath(SERVICE_REQUEST_SEGMENT).appendPath(String.valueOf(serviceRequestId)).appendPath(SERVICE_PROVIDER_SEGMENT);
        return uriBuilder.build();
    }

    /**
     * Single-row form; insert uses it to name the new row by its request and provider ids rather
     * than by the SQLite row id.
     */
    public static Uri buildUri(long serviceRequestId, long serviceProviderId) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("content");
        uriBuilder.authority(AUTHORITY);
        uriBuilder.appendPath(SERVICE_REQUEST_SEGMENT).appendPath(String.valueOf(serviceRequestId)).appendPath(SERVICE_PROVIDER_SEGMENT).appendPath(String.valueOf(serviceProviderId));
        return uriBuilder.build();
    }

    @SuppressWarnings("Duplicates")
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

        // The consumer id for the join is read from the cached authentication entity on every
        // query, so a change of login takes effect on the next call; with nothing cached the ON
        // clause compares MC_CONSUMER_ID with -1.
        AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        // Channel conditions belong to the ON clause, so every matching provider row is still
        // returned, with NULL message columns when no enabled channel exists for that consumer.
        final String tables = "service_provider LEFT OUTER JOIN MESSAGE_CHANNEL on service_provider.SERVICE_PROVIDER_ID = MESSAGE_CHANNEL.MC_SP_ID AND MESSAGE_CHANNEL.MC_ENABLED = 1 AND MESSAGE_CHANNEL.MC_CONSUMER_ID = " + (authenticationEntity != null ? authenticationEntity.entityId : -1L);


        // Construct constraint query
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tables);

        // SINGLE filters on SERVICE_PROVIDER_ID=<segment 3> AND SERVICE_REQUEST_ID=<segment 1>.
        // Every other URI, unmatched ones included, falls through to the request filter alone.
        // SQLiteQueryBuilder ANDs the caller's selection onto either.
        if (URI_MATCHER.match(uri) == SINGLE) {
            queryBuilder.appendWhere(SERVICE_PROVIDER_ID);
            queryBuilder.appendWhere("=");
            queryBuilder.appendWhere(uri.getPathSegments().get(3));
            // Selection criteria
            queryBuilder.appendWhere(" AND ");
            queryBuilder.appendWhere(SERVICE_REQUEST_ID);
            queryBuilder.appendWhere("=");
            queryBuilder.appendWhere(uri.getPathSegments().get(1));

        } else {
            queryBuilder.appendWhere(SERVICE_REQUEST_ID);
            queryBuilder.appendWhere("=");
            queryBuilder.appendWhere(uri.getPathSegments().get(1));
        }

        Cursor cursor = queryBuilder.query(getDB(), projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the request URI so change notifications from the write methods reach this
        // cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values == null) {
            throw new SQLException("Error inserting SERVICE_PROVIDER - no values given");
        }

        // Set ID
        if (URI_MATCHER.match(uri) == SINGLE && !values.containsKey(SERVICE_PROVIDER_ID)) {
            values.put(SERVICE_PROVIDER_ID, uri.getPathSegments().get(3));
        }
        // Set Service Request ID
        if ((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE) && !values.containsKey(SERVICE_REQUEST_ID)) {
            values.put(SERVICE_REQUEST_ID, uri.getPathSegments().get(1));
        }
        // By this point values must hold a SERVICE_REQUEST_ID that getAsLong can turn into a
        // number, because the result is unboxed into a primitive. For an unmatched URI, the caller
        // has to supply it.
        long serviceRequestId = values.getAsLong(SERVICE_REQUEST_ID);

        // Insert the record
        long id = getDB().insertOrThrow(DB_TABLE, null, values);

        if (id > 0) {
            // Notify
            Long serviceProviderId = values.getAsLong(SERVICE_PROVIDER_ID);
            // With request 15 and provider 300 the returned and notified URI is
            // servicerequest/15/serviceprovider/300; without a provider id it falls back to the
            // request's list URI.
            Uri newUri = serviceProviderId != null ? buildUri(serviceRequestId, serviceProviderId) : buildUri(serviceRequestId);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }

        return null;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String whereClause = "";
        int delCount;

        // URI-derived terms come first and the caller's selection is wrapped in parentheses, so
        // the deletion stays confined to the request, and provider, named in the URI. Observers
        // are notified after the switch whatever the count.
        switch (URI_MATCHER.match(uri)) {

            case MULTIPLE:
                // Set where clause
                whereClause = SERVICE_REQUEST_ID + "=" + uri.getPathSegments().get(1);
                // If selection was provided, add that to the where clause
                if (!TextUtils.isEmpty(selection)) {
                    whereClause += " AND (" + selection + ")";
                }
                // Delete the data
                delCount = getDB().delete(DB_TABLE, whereClause, selectionArgs);
                break;

            case SINGLE:
                // Set where clause
                whereClause = SERVICE_PROVIDER_ID + "=" + uri.getPathSegments().get(3);
                whereClause += " AND " + SERVICE_REQUEST_ID + "=" + uri.getPathSegments().get(1);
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

        return delCount;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String whereClause = "";
        int updateCount = 0;

        switch (URI_MATCHER.match(uri)) {

            case MULTIPLE:
                // Set where clause
                whereClause = SERVICE_REQUEST_ID + "=" + uri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(selection)) {
                    whereClause += " AND (" + selection + ")";
                }
                // Update record
                try {
                    // As in the SINGLE case, the notification on the next line runs only if update
                    // returns normally.
                    updateCount = getDB().update(DB_TABLE, values, whereClause, selectionArgs);
                    getContext().getContentResolver().notifyChange(uri, null);
                } catch (Exception e) {
                    // Failures are logged at debug level and rethrown to the caller.
                    Timber.d(e, "Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s", values, selection, Arrays.toString(selectionArgs), e.getMessage());
                    throw e;
                }
                break;

            case SINGLE:
                // Set where clause
                whereClause = SERVICE_PROVIDER_ID + "=" + uri.getPathSegments().get(3);
                whereClause += " AND " + SERVICE_REQUEST_ID + "=" + uri.getPathSegments().get(1);
                // When the values carry _ID, the row must already hold that _ID, e.g.
                // SERVICE_PROVIDER_ID=300 AND SERVICE_REQUEST_ID=15 AND _ID=8. An update therefore
                // cannot give the row a different _ID.
                if (values.containsKey(BaseColumns._ID)) {
                    whereClause += " AND " + BaseColumns._ID + "=" + values.getAsLong(_ID);
                }
                if (!TextUtils.isEmpty(selection)) {
                    whereClause += " AND (" + selection + ")";
                }
                // Update the record
                try {
                    updateCount = getDB().update(DB_TABLE, values, whereClause, selectionArgs);
                    // Notification is sent only when update returns without throwing.
                    // Failed updates send no change notification.
                    getContext().getContentResolver().notifyChange(uri, null);
                } catch (Exception e) {
                    Timber.d(e, "Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s", values, selection, Arrays.toString(selectionArgs), e.getMessage());
                    throw e;
                }

                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        return updateCount;
    }
}
