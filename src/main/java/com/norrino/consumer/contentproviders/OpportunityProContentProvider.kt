package com.norrino.consumer.contentproviders

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.text.TextUtils
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import timber.log.Timber

// The authority of this ContentProvider is its fully qualified class name.
class OpportunityProContentProvider : AbstractSmContentProvider() {
    /**
     * Return the MIME type of the data represented by the specified URI/
     *
     * @param uri the uri to check
     * @return the type
     */
    override fun getType(uri: Uri): String? {
        // This initial value is always overwritten, because an unknown URI throws.
        var result = MIME_TYPE_SINGLE
        val sMatcherValue = URI_MATCHER.match(uri)
        when (sMatcherValue) {
            SINGLE -> result = MIME_TYPE_SINGLE
            MULTIPLE -> result = MIME_TYPE_MULTIPLE
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        return result
    }

    /**
     * Insert a new row into the database
     *
     * @param uri the uri to use
     * @param values a content value instance with the column names and data to insert
     * @return the URI to the new row
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // if no values, this an error
        if (values == null) {
            // Null values are rejected before the URI is examined.
            throw SQLException("Error inserting SERVICE_PROVIDER - no values given")
        }

        // add our required serviceProviderId and serviceRequestId to the values
        if (URI_MATCHER.match(uri) == SINGLE && !values.containsKey(SERVICE_PROVIDER_ID)) {
            values.put(SERVICE_PROVIDER_ID, uri.pathSegments[3])
        }
        if ((
                URI_MATCHER.match(uri) == SINGLE ||
                    URI_MATCHER.match(uri) == MULTIPLE
                ) &&
            !values.containsKey(SERVICE_REQUEST_ID)
        ) {
            // Segment [1] is the request id in both PATH_MULTIPLE and PATH_SINGLE.
            values.put(SERVICE_REQUEST_ID, uri.pathSegments[1])
        }

        // Both URI shapes fill SERVICE_REQUEST_ID from the path, so this only throws when an
        // unmatched URI arrives without that key, or when its value is not convertible to Long.
        val serviceRequestId = values.getAsLong(SERVICE_REQUEST_ID)!!

        val db = this.db

        // insert the row
        val result = SQLiteInstrumentation.insertOrThrow(db, DB_TABLE, null, values)

        // if our insert succeeded
        return if (result > 0L) {
            // build the path to the newly inserted row
            val serviceRequestUri = ContentUris.withAppendedId(ConsumerProvider.CONTENT_URI, serviceRequestId)
            // The returned URI sits under ConsumerProvider.CONTENT_URI and ends in the new row id,
            // not in SERVICE_PROVIDER_ID.
            val serviceProviderUri =
                ContentUris.withAppendedId(
                    serviceRequestUri.buildUpon().appendPath(SERVICE_PROVIDER_SEGMENT).build(),
                    result
                )

            // notify the caller
            context!!.contentResolver.notifyChange(
                serviceProviderUri,
                null
            )

            // return the uri to the newly inserted row
            serviceProviderUri
        } else {
            // insertOrThrow throws on failure, so this branch is reached only for a non-positive
            // row id.
            null
        }
    }

    /**
     * Perform a database query
     *
     * @param uri [Uri]
     * @param projection database columns to include in the result
     * @param selection an optional where clause
     * @param selectionArgs an array of arguments supplied to the where
     * @return a [Cursor]
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        // parse the uri and build the where clause depending on how the uri was constructed
        val qb = SQLiteQueryBuilder()
        qb.tables = DB_TABLE
        // Every non-SINGLE URI takes the else branch, including unmatched ones. A URI with fewer
        // than two path segments throws IndexOutOfBoundsException.
        if (URI_MATCHER.match(uri) == SINGLE) {
            // These segments are concatenated into raw SQL. A matched URI holds only digits there,
            // because of the "#" wildcard. For example, servicerequest/42/opportunitypro/7 gives
            // SERVICE_PROVIDER_ID=7 AND SERVICE_REQUEST_ID=42.
            qb.appendWhere(SERVICE_PROVIDER_ID)
            qb.appendWhere("=")
            qb.appendWhere(uri.pathSegments[3])
            qb.appendWhere(" AND ")
            qb.appendWhere(SERVICE_REQUEST_ID)
            qb.appendWhere("=")
            qb.appendWhere(uri.pathSegments[1])
        } else {
            qb.appendWhere(SERVICE_REQUEST_ID)
            qb.appendWhere("=")
            qb.appendWhere(uri.pathSegments[1])
        }

        // SQLiteQueryBuilder ANDs the caller's selection with the appendWhere clause built above.
        val cursor = qb.query(this.db, projection, selection, selectionArgs, null, null, sortOrder)

        cursor.setNotificationUri(context!!.contentResolver, uri)

        return cursor
    }

    override fun delete(uri: Uri, extraWhere: String?, extraWhereArgs: Array<String>?): Int {
        return when (URI_MATCHER.match(uri)) {
            SINGLE -> {
                // This matches on both SERVICE_PROVIDER_ID and the request id segment.
                var where = SERVICE_PROVIDER_ID + "=" + uri.pathSegments[3] +
                    " AND " + SERVICE_REQUEST_ID + "=?"
                // The parentheses keep an OR inside extraWhere from escaping the AND.
                if (!TextUtils.isEmpty(extraWhere)) {
                    where = "$where AND ($extraWhere)"
                }
                val sqlDatabase = this.db
                val count = SQLiteInstrumentation.delete(sqlDatabase, DB_TABLE, where,
                    DatabaseUtils.appendSelectionArgs(arrayOf(uri.pathSegments[1]), extraWhereArgs))
                // Observers are notified even when no row was deleted.
                context!!.contentResolver.notifyChange(uri, null)
                count
            }
            MULTIPLE -> {
                var where = SERVICE_REQUEST_ID + "=" + uri.pathSegments[1]
                if (!TextUtils.isEmpty(extraWhere)) {
                    where = "$where AND ($extraWhere)"
                }
                val sqlDatabase = this.db
                val count = SQLiteInstrumentation.delete(sqlDatabase, DB_TABLE, where, extraWhereArgs)
                context!!.contentResolver.notifyChange(uri, null)
                count
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    /**
     * Update the specified row with the provided data
     *
     * @param uri the uri to use
     * @param values the new values
     * @param whereClause addition where clause
     * @param whereArgs extra arguments supplied to the where clause
     * @return the number of modified rows
     */
    override fun update(uri: Uri, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int {
        return when (URI_MATCHER.match(uri)) {
            SINGLE -> {
                // Segment [3] is the provider id. The caller's clause, if any, is parenthesised
                // and ANDed on.
                var where = SERVICE_PROVIDER_ID + "=" + uri.pathSegments[3] +
                    " AND " + SERVICE_REQUEST_ID + "=?"
                if (!TextUtils.isEmpty(whereClause)) {
                    where = "$where AND ($whereClause)"
                }
                var count = 0
                // Any exception is logged at debug level and leaves count at 0. The notification
                // below still fires.
                try {
                    val sqlDatabase = this.db
                    count = SQLiteInstrumentation.update(sqlDatabase, DB_TABLE, values, where,
                        DatabaseUtils.appendSelectionArgs(arrayOf(uri.pathSegments[1]), whereArgs))
                } catch (ex: Exception) {
                    Timber.d(ex, "Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s", values, whereClause, whereArgs, ex.message)
                }
                context!!.contentResolver.notifyChange(uri, null)
                count
            }
            MULTIPLE -> {
                // Segment [1] is the request id, so every pro row of that request is a candidate.
                var where = SERVICE_REQUEST_ID + "=" + uri.pathSegments[1]
                if (!TextUtils.isEmpty(whereClause)) {
                    where = "$where AND ($whereClause)"
                }
                var count = 0
                try {
                    val sqlDatabase = this.db
                    count = SQLiteInstrumentation.update(sqlDatabase, DB_TABLE, values, where, whereArgs)
                } catch (ex: Exception) {
                    Timber.d(ex, "Error occurred during update: -VALUES: %s- WHERE CLAUSE: %s -WHERE ARGS: %s ERROR: %s", values, whereClause, whereArgs, ex.message)
                }
                context!!.contentResolver.notifyChange(uri, null)
                count
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    companion object {
        const val AUTHORITY = "com.norrino.consumer.contentproviders.OpportunityProContentProvider"

        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/$PATH_MULTIPLE")

        const val MIME_ITEM = "vnd.norrino.opportunity_pro"
        const val MIME_TYPE_SINGLE = "vnd.android.cursor.item/$MIME_ITEM"
        const val MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/$MIME_ITEM"

        // special paths
        const val SERVICE_REQUEST_SEGMENT = "servicerequest"
        const val SERVICE_PROVIDER_SEGMENT = "opportunitypro"
        const val PATH_MULTIPLE = "$SERVICE_REQUEST_SEGMENT/#/$SERVICE_PROVIDER_SEGMENT"
        /**
         * The segment layout is [0]=servicerequest, [1]=request id, [2]=opportunitypro, [3]=pro
         * id. The provider methods index into it.
         */
        const val PATH_SINGLE = "$PATH_MULTIPLE/#"

        private val URI_MATCHER: UriMatcher
        internal val tag = OpportunityProContentProvider::class.java.name

        const val DB_TABLE = "opportunity_pro"
        const val _ID = "_id"

        const val SERVICE_PROVIDER_ID = "SERVICE_PROVIDER_ID"
        const val SERVICE_REQUEST_ID = "SERVICE_REQUEST_ID"

        const val HAS_CONS_TAKEN_ACTION = "HAS_CONS_TAKEN_ACTION"

        const val COMPANY_NAME = "COMPANY_NAME"
        const val PHONE = "PHONE"
        const val EMAIL = "EMAIL"
        const val RATING_COUNT = "RATING_COUNT"
        const val COMPOSITE_RATING = "COMPOSITE_RATING"
        const val PROFILE_URL = "PROFILE_URL"

        const val BUSINESS_STREET = "BUSINESS_STREET"
        const val BUSINESS_STATE = "BUSINESS_STATE"
        const val BUSINESS_ZIP = "BUSINESS_ZIP"
        const val EMAIL_CONTACT_METHOD_ID = "EMAIL_CONTACT_METHOD_ID"

        const val ACTIVE_MATCH = "ACTIVE_MATCH"
        const val EXACT_TASK = "EXACT_TASK"
        const val EXACT_ZIP = "EXACT_ZIP"
        const val LICENSED = "LICENSED"
        const val STATUS = "STATUS"

        // constants used to indicate which match pattern is being used
        private const val SINGLE = 1
        private const val MULTIPLE = 2

        init {

            // -1 is UriMatcher.NO_MATCH, which match() returns for any URI not registered below.
            URI_MATCHER = UriMatcher(-1)

            // The two patterns differ in segment count, so registration order does not change
            // which one matches.
            URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE)
            URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE)
        }

        /**
         * This produces the MULTIPLE shape, e.g. servicerequest/42/opportunitypro. A negative id
         * yields "-42", which "#" does not match.
         */
        fun buildUri(serviceRequestID: Long): Uri {
            val builder = Uri.Builder()
            builder.scheme(ContentResolver.SCHEME_CONTENT)
            builder.authority(AUTHORITY)
            builder.appendPath(SERVICE_REQUEST_SEGMENT).appendPath(serviceRequestID.toString()).appendPath(SERVICE_PROVIDER_SEGMENT)
            return builder.build()
        }

        /**
         * This produces the SINGLE shape, e.g. servicerequest/42/opportunitypro/7.
         */
        fun buildUri(serviceRequestID: Long, opportunityProId: Long): Uri {
            val builder = Uri.Builder()
            builder.scheme(ContentResolver.SCHEME_CONTENT)
            builder.authority(AUTHORITY)
            builder.appendPath(SERVICE_REQUEST_SEGMENT).appendPath(serviceRequestID.toString()).appendPath(SERVICE_PROVIDER_SEGMENT).appendPath(opportunityProId.toString())
            return builder.build()
        }

        /**
         * This is the full column list of the table, with _id first.
         */
        val DEFAULT_PROJECTION =
            arrayOf(
                _ID,
                SERVICE_PROVIDER_ID,
                SERVICE_REQUEST_ID,
                COMPANY_NAME,
                PHONE,
                EMAIL,
                RATING_COUNT,
                COMPOSITE_RATING,
                PROFILE_URL,
                BUSINESS_STREET,
                BUSINESS_STATE,
                BUSINESS_ZIP,
                EMAIL_CONTACT_METHOD_ID,
                ACTIVE_MATCH,
                EXACT_TASK,
                EXACT_ZIP,
                LICENSED,
                STATUS,
                HAS_CONS_TAKEN_ACTION
            )
    }
}
