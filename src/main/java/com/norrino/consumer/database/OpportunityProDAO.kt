/*
 * Reads and writes OpportunityPro rows for a service request through OpportunityProContentProvider
 * URIs, built from a service request id and optionally a provider id. Query results are mapped row
 * by row by createOpportunityPro, and writes through the resolver use toContentValues. That method
 * writes no MC_UNREAD_MESSAGES_COUNT or CHANNEL_SID values, which are only read here.
 * replaceOpportunityProsForServiceRequestInTransaction instead writes straight to the
 * opportunity_pro table through DBOpenHelper inside one transaction, then notifies observers of
 * the request's URI itself.
 */
package com.norrino.consumer.database

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.provider.BaseColumns
import android.util.Log

import com.crashlytics.android.Crashlytics
import com.norrino.consumer.contentproviders.OpportunityProContentProvider
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.PotLeadStatusEnum
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.library.utils.StringUtils

import java.util.LinkedList

class OpportunityProDAO(private val mContext: Context) {
    /**
     * Returns null when the cursor has no rows, otherwise maps only the first row. A null cursor
     * makes the !! throw a NullPointerException.
     */
    fun getFromDB(serviceRequestId: Long, providerID: Long): OpportunityPro? {
        val c = mContext.contentResolver.query(
            OpportunityProContentProvider.buildUri(serviceRequestId, providerID),
            OpportunityProContentProvider.DEFAULT_PROJECTION,
            null,
            null,
            null
        )
        c.use { cursor ->
            if (cursor!!.count <= 0) {
                return null
            }
            cursor.moveToFirst()
            return createOpportunityPro(cursor)
        }
    }

    /**
     * Returns the request's rows sorted by company name ascending, or an empty list when there are
     * none.
     */
    fun getFromDB(serviceRequestID: Long): List<OpportunityPro> {
        val oppProList: MutableList<OpportunityPro> = ArrayList()
        val c = mContext.contentResolver.query(
            OpportunityProContentProvider.buildUri(serviceRequestID),
            OpportunityProContentProvider.DEFAULT_PROJECTION,
            null,
            null,
            "COMPANY_NAME asc"
        )
        c!!.use { cursor ->
            if (cursor.count > 0) {
                // The cursor starts before the first row, so moveToNext visits each row from the
                // first.
                while (cursor.moveToNext()) {
                    oppProList.add(createOpportunityPro(cursor))
                }
            }
        }
        return oppProList
    }

    /**
     * Same as the listing above, but narrowed by the caller's selection, with its ? placeholders
     * filled in order from selectionArgs.
     */
    fun getFromDB(
        serviceRequestId: Long,
        selection: String,
        selectionArgs: Array<String>
    ): List<OpportunityPro> {

        val oppProList: MutableList<OpportunityPro> = ArrayList()
        val c = mContext.contentResolver.query(
            OpportunityProContentProvider.buildUri(serviceRequestId),
            OpportunityProContentProvider.DEFAULT_PROJECTION,
            selection,
            selectionArgs,
            "COMPANY_NAME asc"
        )
        c.use { cursor ->
            if (cursor!!.count > 0) {
                while (cursor.moveToNext()) {
                    oppProList.add(createOpportunityPro(cursor))
                }
            }
        }
        return oppProList
    }

    /**
     * Inserts at the request-and-provider URI and returns the id that ContentUris.parseId reads
     * from the last path segment of the returned URI.
     */
    fun insert(opportunityPro: OpportunityPro): Long {
        return ContentUris.parseId(
            mContext.contentResolver.insert(
                OpportunityProContentProvider.buildUri(
                    opportunityPro.serviceRequestId,
                    opportunityPro.spId
                ), toContentValues(opportunityPro)
            )
        )
    }

    /**
     * Passes no selection, so the URI alone decides which rows get the new values.
     */
    fun update(opportunityPro: OpportunityPro) {
        mContext.contentResolver.update(
            OpportunityProContentProvider.buildUri(
                opportunityPro.serviceRequestId,
                opportunityPro.spId
            ), toContentValues(opportunityPro), null, null
        )
    }

    /**
     * Deletes every row the request-only URI matches, whatever its provider id.
     */
    fun delete(serviceRequestID: Long) {
        mContext.contentResolver.delete(
            OpportunityProContentProvider.buildUri(serviceRequestID),
            null,
            null
        )
    }

    fun delete(serviceRequestID: Long, serviceProviderID: Long) {
        mContext.contentResolver.delete(
            OpportunityProContentProvider.buildUri(serviceRequestID, serviceProviderID),
            null,
            null
        )
    }

    fun delete(opportunityPro: OpportunityPro) {
        delete(opportunityPro.serviceRequestId, opportunityPro.spId)
    }

    /**
     * Columns are looked up by name on each call. Integer flags are read as true when greater than
     * zero, mirroring the 1/0 that toContentValues writes.
     */
    private fun createOpportunityPro(c: Cursor): OpportunityPro {
        val opportunityPro = OpportunityPro()
        opportunityPro.rowId = c.getLong(c.getColumnIndex(BaseColumns._ID))
        opportunityPro.spId = c.getLong(
            c.getColumnIndex(
                "SERVICE_PROVIDER_ID"
            )
        )
        opportunityPro.serviceRequestId = c.getLong(
            c.getColumnIndex(
                "SERVICE_REQUEST_ID"
            )
        )
        opportunityPro.companyName =
            c.getString(c.getColumnIndex("COMPANY_NAME"))
        opportunityPro.phone =
            c.getString(c.getColumnIndex("PHONE"))
        opportunityPro.email =
            c.getString(c.getColumnIndex("EMAIL"))
        opportunityPro.ratingCount =
            (c.getInt(c.getColumnIndex("RATING_COUNT")))
        opportunityPro.compositeRating =
            c.getDouble(c.getColumnIndex("COMPOSITE_RATING"))
        opportunityPro.profileUrl =
            c.getString(c.getColumnIndex("PROFILE_URL"))
        opportunityPro.businessStreet =
            c.getString(c.getColumnIndex("BUSINESS_STREET"))
        opportunityPro.businessState =
            c.getString(c.getColumnIndex("BUSINESS_STATE"))
        opportunityPro.businessZip =
            c.getString(c.getColumnIndex("BUSINESS_ZIP"))
        opportunityPro.emailContactMethodId = c.getLong(
            c.getColumnIndex(
                "EMAIL_CONTACT_METHOD_ID"
            )
        )
        opportunityPro.isActiveMatch =
            (c.getInt(c.getColumnIndex("ACTIVE_MATCH")) > 0)
        opportunityPro.isExactTask =
            (c.getInt(c.getColumnIndex("EXACT_TASK")) > 0)
        opportunityPro.isExactZip =
            (c.getInt(c.getColumnIndex("EXACT_ZIP")) > 0)
        opportunityPro.isLicensed =
            (c.getInt(c.getColumnIndex("LICENSED")) > 0)
        val status = c.getString(c.getColumnIndex("STATUS"))
        // The stored text is turned back into the enum value whose statusName toContentValues
        // wrote.
        opportunityPro.potLeadStatusEnum = PotLeadStatusEnum.getStatusByName(status)
        opportunityPro.hasConsTakenAction =
            (c.getInt(c.getColumnIndex("HAS_CONS_TAKEN_ACTION")) > 0)
        val iUnreadMsgsCount =
            c.getInt(c.getColumnIndex("MC_UNREAD_MESSAGES_COUNT"))
        // Only whether the count is positive is kept; the count itself is dropped.
        opportunityPro.setHasUnreadMessages(iUnreadMsgsCount > 0)
        opportunityPro.conversationSid =
            c.getString(c.getColumnIndex("CHANNEL_SID"))
        // Messaging counts as enabled exactly when a conversation SID is present and non-empty.
        opportunityPro.isMessagingEnabled = !StringUtils.isEmpty(opportunityPro.conversationSid)
        return opportunityPro
    }

    fun toContentValues(serviceProvider: OpportunityPro): ContentValues {
        val values = ContentValues()
        // A row id of 0 or below leaves _ID out of the values entirely.
        if (serviceProvider.rowId > 0L) {
            values.put(BaseColumns._ID, serviceProvider.rowId)
        }
        values.put(
            "SERVICE_PROVIDER_ID",
            serviceProvider.spId
        )
        values.put(
            "SERVICE_REQUEST_ID",
            serviceProvider.serviceRequestId
        )
        values.put(
            "COMPANY_NAME",
            serviceProvider.companyName
        )
        values.put("PHONE", serviceProvider.phone)
        values.put("EMAIL", serviceProvider.email)
        values.put(
            "RATING_COUNT",
            serviceProvider.ratingCount
        )
        values.put(
            "COMPOSITE_RATING",
            serviceProvider.compositeRating
        )
        values.put(
            "PROFILE_URL",
            serviceProvider.profileUrl
        )
        values.put(
            "BUSINESS_STREET",
            serviceProvider.businessStreet
        )
        values.put(
            "BUSINESS_STATE",
            serviceProvider.businessState
        )
        values.put(
            "BUSINESS_ZIP",
            serviceProvider.businessZip
        )
        values.put(
            "EMAIL_CONTACT_METHOD_ID",
            serviceProvider.emailContactMethodId
        )
        // Booleans are stored as 1 or 0 so that the greater-than-zero check in
        // createOpportunityPro reads them back.
        values.put(
            "ACTIVE_MATCH",
            if (serviceProvider.isActiveMatch) 1 else 0
        )
        values.put(
            "EXACT_TASK",
            if (serviceProvider.isExactTask) 1 else 0
        )
        values.put(
            "EXACT_ZIP",
            if (serviceProvider.isExactZip) 1 else 0
        )
        values.put(
            "LICENSED",
            if (serviceProvider.isLicensed) 1 else 0
        )
        // potLeadStatusEnum must be set, or the !! throws. It is stored by its statusName.
        values.put(
            "STATUS",
            serviceProvider.potLeadStatusEnum!!.statusName
        )
        values.put(
            "HAS_CONS_TAKEN_ACTION",
            if (serviceProvider.hasConsTakenAction) 1 else 0
        )
        return values
    }

    /**
     * Swaps the request's pros in one transaction, so readers see either the old set or the new
     * one.
     */
    fun replaceOpportunityProsForServiceRequestInTransaction(
        serviceRequest: ServiceRequest,
        opportunityPros: List<OpportunityPro>
    ) {
        val dbHelper = DBOpenHelper.getInstance(mContext)
        val db = dbHelper.writableDatabase
        db.beginTransaction()
        val newIds = LinkedList<Long>()
        try {
            // Clears rows whose SERVICE_REQUEST_ID equals the request's serviceOId before any
            // insert.
            db.delete(
                "opportunity_pro",
                "SERVICE_REQUEST_ID" + "= " + serviceRequest.serviceOId,
                null
            )
            for (opportunityPro in opportunityPros) {
                // Stamps the caller's own objects with the request id before each insert.
                opportunityPro.serviceRequestId = serviceRequest.id
                // insertOrThrow turns a failed insert into a SQLException. That skips
                // setTransactionSuccessful, so the earlier delete is rolled back as well.
                newIds.add(
                    db.insertOrThrow(
                        "opportunity_pro",
                        null,
                        toContentValues(opportunityPro)
                    )
                )
            }
            db.setTransactionSuccessful()
        } catch (e: SQLException) {
            // The error is logged and rethrown, so callers still see the failure and the
            // notification below is skipped.
            Crashlytics.log(Log.ERROR, tag, e.message)
            throw e
        } finally {
            // Ends the transaction on every path: it commits if marked successful and rolls back
            // otherwise.
            db.endTransaction()
        }
        // The writes went straight to the database rather than through the content resolver, so
        // observers of the request's URI are told here, after the commit.
        val opportunityProUri =
            OpportunityProContentProvider.buildUri(serviceRequest.serviceOId)
        // notify observers
        mContext.contentResolver.notifyChange(opportunityProUri, null)
    }

    companion object {
        /**
         * Log tag used by the Crashlytics error log: the fully qualified class name.
         */
        internal val tag = OpportunityProDAO::class.java.name
    }
}
