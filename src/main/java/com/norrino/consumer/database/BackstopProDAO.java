/*
 * Reads and writes BackstopPro rows for a service request through BackstopProContentProvider,
 * using the Context only to reach its ContentResolver. Queries return one row by service and
 * provider id, or all rows for a service sorted by company name, optionally filtered.
 * createBackstopPro turns a cursor row into an entity by column position, and toContentValues maps
 * an entity back to named columns. The transactional replace instead writes to SQLite directly and
 * then notifies the provider URI itself.
 */
package com.norrino.consumer.database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.norrino.consumer.contentproviders.BackstopProContentProvider;
import com.norrino.consumer.entity.BackstopPro;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BackstopProDAO {

    /**
     * Log tag used when the transactional replace reports a failure to Crashlytics.
     */
    static final String tag = BackstopProDAO.class.getName();

    private Context mContext;

    public BackstopProDAO(Context context) {
        mContext = context;
    }

    /**
     * Returns the first row for this service and provider, or null when the query finds none; the
     * cursor is closed on every path, including exceptions.
     */
    public BackstopPro getFromDB(long serviceOid, long spId) {
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = mContext.getContentResolver();
            cursor = contentResolver.query(BackstopProContentProvider.buildUri(serviceOid, spId),
                    BackstopProContentProvider.DEFAULT_PROJECTION, null, null, null);

            BackstopPro prop = null;
            if (cursor.getCount() > 0) {
                // A fresh cursor sits before the first row, so it must be moved before
                // createBackstopPro reads it.
                cursor.moveToFirst();
                prop = createBackstopPro(cursor);
            }
            return prop;

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns every row for the service ordered by company name; an empty result gives an empty
     * list, never null.
     */
    public List<BackstopPro> getFromDB(long serviceOid) {
        List<BackstopPro> backstopPros = new ArrayList<BackstopPro>();

        Cursor cursor = null;
        try {
            ContentResolver contentResolver = mContext.getContentResolver();
            cursor = contentResolver.query(BackstopProContentProvider.buildUri(serviceOid),
                    BackstopProContentProvider.DEFAULT_PROJECTION, null, null, "COMPANY_NAME asc");

            if (cursor.getCount() > 0) {
                // Calling moveToNext from the starting position before the first row visits each
                // row once and stops after the last.
                while (cursor.moveToNext()) {
                    backstopPros.add(createBackstopPro(cursor));
                }
            }
            return backstopPros;

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Same as the service-wide query, except that the selection and its arguments go to the
     * provider to narrow the rows; a null selection makes the same call as the unfiltered
     * overload.
     */
    public List<BackstopPro> getFromDB(long serviceOid, String selection, final String[] selectionArgs) {
        List<BackstopPro> backstopPros = new ArrayList<BackstopPro>();

        Cursor cursor = null;
        try {
            ContentResolver contentResolver = mContext.getContentResolver();

            cursor = contentResolver.query(BackstopProContentProvider.buildUri(serviceOid),
                    BackstopProContentProvider.DEFAULT_PROJECTION, selection, selectionArgs, "COMPANY_NAME asc");

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    backstopPros.add(createBackstopPro(cursor));
                }
            }
            return backstopPros;

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    public long insert(BackstopPro entity) {
        ContentResolver contentResolver = mContext.getContentResolver();

        Uri uri = contentResolver.insert(
                BackstopProContentProvider.buildUri(entity.getServiceRequestId(), entity.getSpId()),
                toContentValues(entity));
        // ContentUris.parseId reads the new row id from the last path segment of the URI the
        // provider returns.
        return ContentUris.parseId(uri);
    }

    public void update(BackstopPro entity) {
        ContentResolver contentResolver = mContext.getContentResolver();
        // Rewrites every column that toContentValues produces for the row addressed by service and
        // provider id, including _id when the entity has one.
        contentResolver.update(
                BackstopProContentProvider.buildUri(entity.getServiceRequestId(), entity.getSpId()),
                toContentValues(entity), null, null);
    }

    public void delete(long serviceOid) {
        ContentResolver contentResolver = mContext.getContentResolver();

        // The URI carries no provider id, so this removes every backstop pro of the service.
        contentResolver.delete(
                BackstopProContentProvider.buildUri(serviceOid),
                null, null);
    }

    public void delete(long serviceOid, long spId) {
        ContentResolver contentResolver = mContext.getContentResolver();

        contentResolver.delete(
                BackstopProContentProvider.buildUri(serviceOid, spId),
                null, null);
    }

    public void delete(BackstopPro entity) {
        delete(entity.getServiceRequestId(), entity.getSpId());
    }

    /**
     * Reads by column index, so this order must match
     * BackstopProContentProvider.DEFAULT_PROJECTION; shifting a projection column silently
     * misassigns fields.
     */
    private BackstopPro createBackstopPro(Cursor cursor) {

        BackstopPro backstopPro = new BackstopPro();

        backstopPro.setRowId(cursor.getLong(0));
        backstopPro.setSpId(cursor.getLong(1));
        backstopPro.setServiceRequestId(cursor.getLong(2));
        backstopPro.setCompanyName(cursor.getString(3));
        backstopPro.setPhone(cursor.getString(4));
        backstopPro.setEmail(cursor.getString(5));
        backstopPro.setRatingCount(cursor.getInt(6));
        backstopPro.setCompositeRating(cursor.getDouble(7));
        backstopPro.setProfileUrl(cursor.getString(8));
        backstopPro.setBusinessStreet(cursor.getString(9));
        backstopPro.setBusinessState(cursor.getString(10));
        backstopPro.setBusinessZip(cursor.getString(11));
        backstopPro.setEmailContactMethodId(cursor.getLong(12));
        // Flags are stored as integers; any positive value reads as true, matching the 1 or 0 that
        // toContentValues writes.
        backstopPro.setActiveMatch(cursor.getInt(13) > 0);
        backstopPro.setExactTask(cursor.getInt(14) > 0);
        backstopPro.setExactZip(cursor.getInt(15) > 0);
        backstopPro.setLicensed(cursor.getInt(16) > 0);
        backstopPro.setHasUnreadMessages(cursor.getInt(17) > 0);
        backstopPro.setConversationSid(cursor.getString(18));
        // Messaging is not stored but derived: a null or empty conversation sid means messaging is
        // disabled.
        backstopPro.setMessagingEnabled(!StringUtils.isEmpty(backstopPro.getConversationSid()));
        return backstopPro;
    }

    public ContentValues toContentValues(BackstopPro backstopPro) {
        ContentValues values = new ContentValues();

        // A row id of zero or less is left out so SQLite assigns _id on insert; a positive id is
        // written, so the row keeps that id.
        if (backstopPro.getRowId() > 0)
            values.put("_id", backstopPro.getRowId());

        values.put("SERVICE_PROVIDER_ID", backstopPro.getSpId());
        values.put("SERVICE_REQUEST_ID", backstopPro.getServiceRequestId());
        values.put("COMPANY_NAME", backstopPro.getCompanyName());
        values.put("PHONE", backstopPro.getPhone());
        values.put("EMAIL", backstopPro.getEmail());
        values.put("RATING_COUNT", backstopPro.getRatingCount());
        values.put("COMPOSITE_RATING", backstopPro.getCompositeRating());
        values.put("PROFILE_URL", backstopPro.getProfileUrl());
        values.put("BUSINESS_STREET", backstopPro.getBusinessStreet());
        values.put("BUSINESS_STATE", backstopPro.getBusinessState());
        values.put("BUSINESS_ZIP", backstopPro.getBusinessZip());
        values.put("EMAIL_CONTACT_METHOD_ID", backstopPro.getEmailContactMethodId());
        // The unread-message and conversation sid columns that createBackstopPro reads are not
        // written here, so updates through this map keep their stored values.
        values.put("ACTIVE_MATCH", backstopPro.isActiveMatch() ? 1 : 0);
        values.put("EXACT_TASK", backstopPro.isExactTask() ? 1 : 0);
        values.put("EXACT_ZIP", backstopPro.isExactZip() ? 1 : 0);
        values.put("LICENSED", backstopPro.isLicensed() ? 1 : 0);
        return values;
    }

    public void replaceBackstopProsForServiceRequestInTransaction(ServiceRequest serviceRequest, List<BackstopPro> backstopPros) {
        SQLiteDatabase db = DBOpenHelper.getInstance(mContext).getWritableDatabase();
        // The delete and all inserts share one transaction: either the whole list replaces the old
        // rows or, on an SQLException, nothing changes.
        db.beginTransaction();
        List<Long> newRowIds = new LinkedList<>();
        try {
            db.delete(
                    "backstop_pro",
                    "SERVICE_REQUEST_ID= " + serviceRequest.getServiceOId(),
                    null);
            for (BackstopPro backstopPro : backstopPros) {
                // Each passed entity is modified to point at this service request before it is
                // written.
                backstopPro.setServiceRequestId(serviceRequest.getId());
                // insertOrThrow fails on constraint violations, such as an entity carrying an _id
                // already in the table, and that rolls back the delete as well.
                long id = db.insertOrThrow(
                        "backstop_pro",
                        null,
                        toContentValues(backstopPro));
                newRowIds.add(id);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Crashlytics.log(Log.ERROR, tag, e.getMessage());
            // The exception is logged and rethrown, so endTransaction still runs in finally and
            // the change notification below is skipped.
            throw e;
        } finally {
            db.endTransaction();
        }
        Uri contentProviderUri = BackstopProContentProvider.buildUri(serviceRequest.getServiceOId());
        // Writing through SQLiteDatabase bypasses the content provider, so observers of the
        // service's URI are notified here, after the commit.
        mContext.getContentResolver().notifyChange(contentProviderUri, null);
    }
}
