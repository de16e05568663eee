/*
 * Gives content providers lazy, cached access to one writable SQLite database from the shared
 * DBOpenHelper. Nothing is opened until the first getDB call.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentProvider;
import android.database.sqlite.SQLiteDatabase;

import com.norrino.consumer.database.DBOpenHelper;

public abstract class AbstractSmContentProvider extends ContentProvider {

    private DBOpenHelper mDBOpenHelper;
    private SQLiteDatabase mDB;

    public AbstractSmContentProvider(){
    }

    public DBOpenHelper getDBOpenHelper(){
        if (mDBOpenHelper == null){
            mDBOpenHelper = DBOpenHelper.getInstance(getContext());
        }
        return mDBOpenHelper;
    }

    public SQLiteDatabase getDB(){
        if (mDB == null){
            mDB = getDBOpenHelper().getWritableDatabase();
        }
        return mDB;
    }

    @Override
    public final boolean onCreate(){
        // Declared final and opens nothing, so subclasses cannot hook creation, and the database
        // open cost falls on the first data call.
        return true;
    }
}
