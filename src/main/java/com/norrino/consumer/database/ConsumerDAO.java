/*
 * Stores Consumer records through ConsumerProvider, addressing each one by its entity id appended
 * to CONTENT_URI. createConsumer maps a cursor row to a Consumer and toContentValues maps back.
 * Types are converted to their names and the authentication date to epoch milliseconds, with NONE
 * and 0 standing for missing values in both directions. The InBackground variants run update or
 * delete on an AsyncTask and return at once, without reporting completion or errors.
 */
package com.norrino.consumer.database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.norrino.consumer.contentproviders.ConsumerProvider;
import com.norrino.consumer.entity.AuthenticationType;
import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.entity.EntityType;
import com.norrino.library.utils.StringUtils;

import java.util.Date;

public class ConsumerDAO {

    private Context mContext;

    public ConsumerDAO(Context context) {
        mContext = context;
    }

    /**
     * Returns the consumer with this entity id, or null when the provider gives no cursor or no
     * row; an open cursor is closed on every path.
     */
    public Consumer getFromDB(long consumerId) {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(
                    ContentUris.withAppendedId(ConsumerProvider.CONTENT_URI, consumerId),
                    ConsumerProvider.DEFAULT_PROJECTION, null, null, null);

            Consumer talkConsumer = null;

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                talkConsumer = createConsumer(cursor);
            }
            return talkConsumer;

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    public void insert(Consumer consumer) {
        mContext.getContentResolver().insert(
                ContentUris.withAppendedId(ConsumerProvider.CONTENT_URI, consumer.getEntityId()),
                toContentValues(consumer));
    }

    public void update(Consumer consumer) {
        ContentResolver contentResolver = mContext.getContentResolver();
        contentResolver.update(ContentUris.withAppendedId(ConsumerProvider.CONTENT_URI, consumer.getEntityId()),
                toContentValues(consumer), null, null);
    }

    public void delete(Consumer consumer) {
        delete(consumer.getEntityId());
    }

    /**
     * Runs without waiting: the task captures the id instead of taking it as a parameter, and the
     * caller gets no signal once the row is gone.
     */
    public void deleteInBackground(final long entityId) {
        new AsyncTask<Consumer,Void,Void>() {

            @Override
            protected Void doInBackground(Consumer... params) {
                delete(entityId);
                return null;
            }
        }.execute();
    }

    public void delete(long entityId) {
        ContentResolver contentResolver = mContext.getContentResolver();
        contentResolver.delete(ContentUris.withAppendedId(ConsumerProvider.CONTENT_URI, entityId), null, null);
    }

    /**
     * The first fourteen fields are read by position and the rest by column name, so both the
     * projection order and the presence of the named columns in
     * ConsumerProvider.DEFAULT_PROJECTION matter.
     */
    public Consumer createConsumer(Cursor cursor) {

        Consumer consumer = new Consumer();

        consumer.setEntityId(cursor.getLong(0));
        consumer.setEntityHash(cursor.getString(1));
        consumer.setUsername(cursor.getString(2));
        consumer.setFirstName(cursor.getString(3));
        consumer.setLastName(cursor.getString(4));
        consumer.setPrimaryStreetAddress(cursor.getString(5));
        consumer.setPrimaryCity(cursor.getString(6));
        consumer.setPrimaryState(cursor.getString(7));
        consumer.setPrimaryZip(cursor.getString(8));
        consumer.setHomePhone(cursor.getString(9));
        consumer.setCellPhone(cursor.getString(10));
        consumer.setBusinessPhone(cursor.getString(11));
        consumer.setStatus(cursor.getString(12));
        consumer.setProcessing(cursor.getInt(13) > 0);
        consumer.setSoftEntityHash(cursor.getString(cursor.getColumnIndex("SOFT_ENTITY_HASH")));
        String entityTypeName = cursor.getString(cursor.getColumnIndex("ENTITY_TYPE"));
        // A null or empty stored name maps to NONE rather than to a null entity type.
        if (!StringUtils.isEmpty(entityTypeName)) {
            consumer.setEntityType(EntityType.getByName(entityTypeName));
        } else {
            consumer.setEntityType(EntityType.NONE);
        }
        String authTypeName = cursor.getString(cursor.getColumnIndex("AUTHENTICATION_TYPE"));
        if (!StringUtils.isEmpty(authTypeName)) {
            consumer.setAuthenticationType(AuthenticationType.getByName(authTypeName));
        } else {
            consumer.setAuthenticationType(AuthenticationType.NONE);
        }
        long authDate = cursor.getLong(cursor.getColumnIndex("AUTHENTICATION_DATE"));
        // Zero means no authentication date, matching the 0 that toContentValues writes for null;
        // for example, a stored 1500 becomes new Date(1500), while a date exactly at epoch 0 would
        // read back as null.
        if (authDate > 0) {
            consumer.setAuthenticationDate(new Date(authDate));
        } else {
            consumer.setAuthenticationDate(null);
        }
        return consumer;
    }

    public ContentValues toContentValues(Consumer consumer) {
        ContentValues values = new ContentValues();

        // The entity id is written as _id, so the provider row id and the consumer's entity id are
        // the same value.
        values.put("_id", consumer.getEntityId());
        values.put("ENTITY_HASH", consumer.getEntityHash());
        values.put("SOFT_ENTITY_HASH", consumer.getSoftEntityHash());
        values.put("USERNAME", consumer.getUsername());
        values.put("FIRST_NAME", consumer.getFirstName());
        values.put("LAST_NAME", consumer.getLastName());
        values.put("PRIMARY_STREET_ADDRESS", consumer.getPrimaryStreetAddress());
        values.put("PRIMARY_CITY", consumer.getPrimaryCity());
        values.put("PRIMARY_STATE", consumer.getPrimaryState());
        values.put("PRIMARY_ZIP", consumer.getPrimaryZip());
        values.put("HOME_PHONE", consumer.getHomePhone());
        values.put("CELL_PHONE", consumer.getCellPhone());
        values.put("BUSINESS_PHONE", consumer.getBusinessPhone());
        values.put("_status", consumer.getStatus());
        values.put("_processing", consumer.isProcessing() ? 1 : 0);

        // A null entity or authentication type is stored as the name of its NONE value instead of
        // null.
        final EntityType entityType = consumer.getEntityType() == null ? EntityType.NONE : consumer.getEntityType();
        values.put("ENTITY_TYPE", entityType.getName());

        final AuthenticationType authenticationType = consumer.getAuthenticationType() == null ? AuthenticationType.NONE : consumer.getAuthenticationType();
        values.put("AUTHENTICATION_TYPE", authenticationType.getAuthTypeName());

        // A null date is stored as 0, and a set date as its epoch milliseconds.
        long authDate = consumer.getAuthenticationDate() != null ? consumer.getAuthenticationDate().getTime() : 0;
        values.put("AUTHENTICATION_DATE", authDate);

        return values;
    }

    public void updateInBackground(Consumer consumer) {
        new AsyncTask<Consumer,Void,Void>() {

            @Override
            protected Void doInBackground(Consumer... params) {
                // execute passes the single consumer as the varargs array, so the loop runs once.
                for (Consumer s : params) {
                    update(s);
                }
                return null;
            }
        }.execute(consumer);

    }
}
