/*
 * Implements CategoryDAO on a RoomDatabase with three operations on the category table: insert one
 * row, delete every row, and read every row back into Category objects. Inserts and deletes each
 * run in their own transaction; the insert statement is set up once in the constructor, and the
 * delete statement is shared and handed back after each use. Reading maps each column by name,
 * turning 0 and 1 back into booleans and SQL NULL into null strings.
 */
package com.norrino.consumer.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.entity.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the category table, keyed by categoryOid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDAO_Impl extends CategoryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row whose key already exists is overwritten rather than raising a
        // conflict, so inserting the same category twice leaves one row.
        return "INSERT OR REPLACE INTO `category` (`categoryOid`,`name`,`imagePath`,`active`,`categoryDescriptor`,`exactMatch`,`siteVisible`,`urlName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Placeholders are 1-based and follow the column list above, so name goes to 2 and urlName
        // to 8; a change to one must be matched in the other.
        stmt.bindLong(1, value.getCategoryOid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        // Booleans are stored as 1 or 0 in an integer column.
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        if (value.getCategoryDescriptor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryDescriptor());
        }
        stmt.bindLong(6, value.isExactMatch() ? 1 : 0);
        stmt.bindLong(7, value.isSiteVisible() ? 1 : 0);
        if (value.getUrlName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrlName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Category category) {
    // Fails straight away when called from inside a suspending Room transaction, where this
    // blocking call isn't allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      // Only reached when the insert didn't throw; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is handed
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Category> getAll() {
    final String _sql = "SELECT * FROM Category";
    // Taken from Room's pool with zero bind arguments and returned in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // here instead of reading wrong values.
      final int _cursorIndexOfCategoryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCategoryDescriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDescriptor");
      final int _cursorIndexOfExactMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "exactMatch");
      final int _cursorIndexOfSiteVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "siteVisible");
      final int _cursorIndexOfUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "urlName");
      // Sized by the row count; an empty table gives an empty list, not null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item = new Category();
        _item.setCategoryOid(_cursor.getLong(_cursorIndexOfCategoryOid));
        // isNull is checked first so an SQL NULL becomes a null field.
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setImagePath(_cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath));
        // Any non-zero integer reads as true.
        _item.setActive(_cursor.getInt(_cursorIndexOfActive) != 0);
        _item.setCategoryDescriptor(_cursor.isNull(_cursorIndexOfCategoryDescriptor) ? null : _cursor.getString(_cursorIndexOfCategoryDescriptor));
        _item.setExactMatch(_cursor.getInt(_cursorIndexOfExactMatch) != 0);
        _item.setSiteVisible(_cursor.getInt(_cursorIndexOfSiteVisible) != 0);
        _item.setUrlName(_cursor.isNull(_cursorIndexOfUrlName) ? null : _cursor.getString(_cursorIndexOfUrlName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a long or a string, so no converter class is listed.
    return Collections.emptyList();
  }
}
