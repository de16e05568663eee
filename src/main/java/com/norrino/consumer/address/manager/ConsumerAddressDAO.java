/*
 * Reads and writes a consumer's addresses through the content resolver, using
 * ConsumerAddressProvider URIs scoped to a consumer id and, for single rows, an address id. Each
 * query maps cursor rows to ConsumerAddress objects with createConsumerAddress and closes the
 * cursor in a finally block, so nothing found gives null or an empty list. Writes through the
 * provider convert objects with toContentValues. replaceAddressesInTransaction skips the provider:
 * it writes the consumer_address table directly in one SQLite transaction and then sends the
 * change notifications itself.
 */
package com.norrino.consumer.address.manager;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.norrino.consumer.contentproviders.ConsumerAddressProvider;
import com.norrino.consumer.contentproviders.ConsumerProvider;
import com.norrino.consumer.database.DBOpenHelper;
import com.norrino.consumer.entity.ConsumerAddress;

import java.util.ArrayList;
import java.util.List;

public class ConsumerAddressDAO {
    /**
     * Log tag used when reporting SQL failures to Crashlytics.
     */
    static final String tag = ConsumerAddressDAO.class.getName();
    /**
     * Supplies both the content resolver and the database helper, so one DAO instance serves both
     * access paths.
     */
    private Context mContext;

    public ConsumerAddressDAO(Context context) {
        mContext = context;
    }

    /**
     * Looks up one address by its server id within a consumer, returning the first row, or null
     * when the cursor is null or empty.
     */
    public ConsumerAddress getFromDB(long serverAddressID, long consumerId) {
        Cursor c = null;
        try {
            c = mContext.getContentResolver().query(ConsumerAddressProvider.buildUri(consumerId, serverAddressID),
                    ConsumerAddressProvider.DEFAULT_PROJECTION, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                return createConsumerAddress(c);
            } else {
                return null;
            }
        } finally {
            // Runs even when mapping a row throws, so the cursor is never left open.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
    }

    public List<ConsumerAddress> getFromDB(long consumerId) {
    		// Passes an empty sort string through to the provider instead of choosing an order
    		// here.
    		return getFromDBSorted(consumerId, "");
    }
    public List<ConsumerAddress> getFromDBSorted(long consumerId) {
		// Sorting primary_address descending puts the row stored as 1 ahead of rows stored as 0,
		// so the primary address comes first, then the rest by city and first address line.
		return getFromDBSorted(consumerId, "primary_address desc,city asc, addr1 asc");
}
    public List<ConsumerAddress> getFromDBSorted(long consumerId, String sortBy) {
        List<ConsumerAddress> addressList = new ArrayList<ConsumerAddress>();
        Cursor c = null;
        try {
			c = mContext.getContentResolver().query(ConsumerAddressProvider.buildUri(consumerId), ConsumerAddressProvider.DEFAULT_PROJECTION, null,
					null, sortBy);
            if (c != null && c.getCount() > 0) {
                // A fresh cursor sits before the first row, so moveToNext visits every row
                // starting with the first.
                while (c.moveToNext()) {
                    addressList.add(createConsumerAddress(c));
                }
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return addressList;
    }
    
    /**
     * Forwards the caller's selection and arguments to the provider for this consumer, with no
     * sort order.
     */
    public List<ConsumerAddress> getFromDB(long consumerId, String selection, String[] args) {
        List<ConsumerAddress> addressList = new ArrayList<ConsumerAddress>();
        Cursor c = null;
        try {
            c = mContext.getContentResolver().query(ConsumerAddressProvider.buildUri(consumerId), ConsumerAddressProvider.DEFAULT_PROJECTION, selection,
                    args, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    addressList.add(createConsumerAddress(c));
                }
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return addressList;
    }

    public void insert(ConsumerAddress c) {
        mContext.getContentResolver().insert(ConsumerAddressProvider.buildUri(c.getConsumerID(), c.getAddressID()), toContentValues(c));
    }

    public void update(ConsumerAddress c) {
        mContext.getContentResolver().update(ConsumerAddressProvider.buildUri(c.getConsumerID(),c.getAddressID()), toContentValues(c),null, null);
    }
    
    /**
     * Uses the consumer-level URI, so it targets all of that consumer's addresses at once.
     */
    public void delete(long consumerId) {
        mContext.getContentResolver().delete(ConsumerAddressProvider.buildUri(consumerId), null, null);
    }
    
    public void delete(long consumerId, long addressId) {
        mContext.getContentResolver().delete(ConsumerAddressProvider.buildUri(consumerId, addressId), null, null);
    }

    /**
     * Reads columns by position 0 to 9, so it depends on the column order of
     * ConsumerAddressProvider.DEFAULT_PROJECTION, which every query in this class requests.
     */
    private ConsumerAddress createConsumerAddress(Cursor c) {
        ConsumerAddress address = new ConsumerAddress();
        address.setAddressID(c.getLong(0));
        address.setConsumerID(c.getLong(1));
        // Flags are stored as integers, and any positive value reads as true.
        address.setPrimaryAddress(c.getInt(2) > 0);
        address.setAddr1(c.getString(3));
        address.setAddr2(c.getString(4));
        address.setCity(c.getString(5));
        address.setState(c.getString(6));
        address.setZip(c.getString(7));
        address.setStatus(c.getString(8));
        address.setProcessing(c.getInt(9)>0);
        return address;
    }

    public ContentValues toContentValues(ConsumerAddress c) {
        ContentValues vals = new ContentValues();
        // The address id is written as the row's _id key.
        vals.put("_id", c.getAddressID());
        vals.put("CONSUMER_ID", c.getConsumerID());
        // Booleans are written as 1 or 0, matching the greater-than-zero test used when reading.
        vals.put("PRIMARY_ADDRESS", c.isPrimaryAddress() ? 1 : 0);
        vals.put("ADDR1", c.getAddr1());
        vals.put("ADDR2", c.getAddr2());
        vals.put("CITY", c.getCity());
        vals.put("STATE", c.getState());
        vals.put("ZIP", c.getZip());
        vals.put("_status", c.getStatus());
        vals.put("_processing", c.isProcessing()?1:0);

        return vals;

    }

    /**
     * Replaces the consumer's addresses in the DB and notifies the listeners.
     * 
     * @param consumerID
     * @param addresses
     */
    public void replaceAddressesInTransaction(long consumerID, List<ConsumerAddress> addresses) {
        SQLiteDatabase db = DBOpenHelper.getInstance(mContext).getWritableDatabase();
        db.beginTransaction();
        try {
            // Clearing the consumer's rows first means any address not in the new list disappears.
            // Because this happens inside the transaction, a failed insert rolls back to the old
            // rows.
            db.delete("consumer_address", "CONSUMER_ID" + "= " + consumerID, null);

            for (ConsumerAddress address : addresses) {
                // Forces each address onto this consumer, which also changes the caller's objects.
                address.setConsumerID(consumerID);
                // CONFLICT_REPLACE overwrites a row that has the same key instead of failing the
                // whole batch.
                db.insertWithOnConflict("consumer_address", null, toContentValues(address), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // The error is logged and rethrown, so the notifications below are skipped when the
            // write fails.
            Crashlytics.log(Log.ERROR, tag, e.getMessage());
            throw e;
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, and otherwise
            // rolls back.
            db.endTransaction();
        }
        
        // Let the listeners know of the change
        Uri uri = ContentUris.withAppendedId(ConsumerProvider.CONTENT_URI, consumerID);
        // Because the writes bypassed the provider, nothing else notifies observers. Both the
        // consumer URI and the consumer's address-list URI are signalled.
        mContext.getContentResolver().notifyChange(uri, null);
        mContext.getContentResolver().notifyChange(ConsumerAddressProvider.buildUri(consumerID ), null);
    }

}
