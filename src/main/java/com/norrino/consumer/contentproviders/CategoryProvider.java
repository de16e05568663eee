/*
 * Exposes the category table through three path shapes recognised by a static UriMatcher: the
 * table, a row by non-negative id, and a row by negative id carried as "category/n/<absolute
 * value>". buildCategoryURI produces the row shapes, and insert returns and notifies the URI it
 * builds from the new row id. query, update and delete translate row URIs into an _ID restriction
 * combined with any caller clause. Every write notifies the resolver, so cursors registered by
 * query refresh.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class CategoryProvider extends AbstractSmContentProvider
        implements SMBaseColumns {

    /**
     * URI to access CONTENT data
     */
    public static final Uri CONTENT_URI = Uri
            .parse("content://" + CategoryProvider.AUTHORITY + "/"
                    + CategoryProvider.PATH_MULTIPLE);

    private static final int CATEGORIES = 2;
    public static final String PATH_MULTIPLE = "category";
    public static final String PATH_SINGLE = PATH_MULTIPLE + "/#";
    /**
     * A negative id loses its sign and gains an "n" segment, because "#" matches digits only: -7
     * becomes "category/n/7".
     */
    public static final String PATH_SINGLE_ALT = PATH_MULTIPLE + "/n/#";

    private static final int CATEGORY = 1;
    private static final int CATEGORY_ALT = 3;
    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.CategoryProvider";
    public static final String MIME_ITEM = "vnd.norrino.category";
    public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/"
            + MIME_ITEM;
    public static final String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/"
            + MIME_ITEM;

    private static UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, CATEGORIES);
        // Registration order does not change the result here. "n" is not numeric, so
        // "category/n/7" can match only the "n/#" pattern and "category/7" only the "#" pattern.
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE_ALT, CATEGORY_ALT);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, CATEGORY);
    }

    public static final String DB_TABLE = "category";

    public static final String[] DEFAULT_PROJECTION = new String[] { _ID,
            CategoryProvider.NAME, CategoryProvider.EXACT_MATCH, CategoryProvider.IMAGE_PATH,
            CategoryProvider.URL_NAME, CategoryProvider.CATEGORY_DESCRIPTOR };

    public static android.net.Uri buildCategoryURI(long ctgId) {
        if (ctgId < 0) {
            return ContentUris.withAppendedId(CONTENT_URI.buildUpon()
                    .appendPath("n").build(), ctgId * -1);
        } else {
            return ContentUris.withAppendedId(CONTENT_URI, ctgId);
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
        case CATEGORIES:
            return MIME_TYPE_MULTIPLE;
        case CATEGORY:
            return MIME_TYPE_SINGLE;
        case CATEGORY_ALT:
            return MIME_TYPE_SINGLE;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(DB_TABLE);

        // Row URIs add an _ID test that SQLiteQueryBuilder ANDs with the caller's selection.
        // CATEGORY uses the segment text as written, while CATEGORY_ALT negates parseId, so
        // ".../n/9" queries _ID=-9. Table URIs and unmatched URIs are unrestricted.
        if (URI_MATCHER.match(uri) == CATEGORY) {
            qb.appendWhere(_ID);
            qb.appendWhere("=");
            qb.appendWhere(uri.getPathSegments().get(1));
        } else if (URI_MATCHER.match(uri) == CATEGORY_ALT) {
            qb.appendWhere(_ID);
            qb.appendWhere("=");
            qb.appendWhere("" + ContentUris.parseId(uri) * -1);
        }

        Cursor c = qb.query(getDB(), projection, selection, selectionArgs, null,
                null, sortOrder);

        // Indicate the notifications that need to be made
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;

    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        if (initialValues == null) {
            throw new SQLException("Error inserting Category - no values given");
        }

        // _ID is taken from the URI only when the caller left it out. "category/n/4" stores the
        // string "-4", with segment 2 being the digits after "n".
        if (URI_MATCHER.match(uri) == CATEGORY
                && !initialValues.containsKey(_ID)) {
            initialValues.put(_ID, uri.getPathSegments().get(1));
        }

        if (URI_MATCHER.match(uri) == CATEGORY_ALT
                && !initialValues.containsKey(_ID)) {
            initialValues.put(_ID, "-" + uri.getPathSegments().get(2));
        }

        // insertOrThrow throws SQLException on a failed insert. The row id it returns is encoded
        // by buildCategoryURI, so a negative id comes back in the "n" form.
        long insertID = getDB().insertOrThrow(DB_TABLE, null, initialValues);

        Uri notifyEventURI = buildCategoryURI(insertID);

        // Inform the resolver of an update to the table
        getContext().getContentResolver().notifyChange(notifyEventURI, null);

        return notifyEventURI;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count = 0;

        switch (URI_MATCHER.match(uri)) {
        case CATEGORY:
            // The caller's clause goes in parentheses after the _ID test: ".../12" with "NAME=?"
            // gives _ID=12 AND (NAME=?).
            String segment = uri.getPathSegments().get(1);
            where = _ID + "=" + segment
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
            count = getDB().delete(DB_TABLE, where, whereArgs);
            break;
        case CATEGORY_ALT:
            where = _ID + "=" + ContentUris.parseId(uri) * -1
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
            count = getDB().delete(DB_TABLE, where, whereArgs);
            break;

        // The caller's clause is passed through unchanged. A null where removes every row.
        case CATEGORIES:
            count = getDB().delete(DB_TABLE, where, whereArgs);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        //Important! We are declaring that our data has changed.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where,
            String[] whereArgs) {

        int count = 0;

        switch (URI_MATCHER.match(uri)) {
        case CATEGORY:
            String segment = uri.getPathSegments().get(1);
            where = _ID + "=" + segment
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
            count = getDB().update(DB_TABLE, values, where, whereArgs);
            break;
        case CATEGORY_ALT:
            where = SMBaseColumns._ID + "=" + ContentUris.parseId(uri) * -1
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
            count = getDB().update(DB_TABLE, values, where, whereArgs);
            break;

        case CATEGORIES:
            count = getDB().update(DB_TABLE, values, where, whereArgs);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Notifies the request URI after every update that does not throw, whether or not any row
        // changed.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    // COLUMNS
    public static final String NAME = "NAME";
    public static final String EXACT_MATCH = "EXACT_MATCH";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String URL_NAME = "URL_NAME";
    public static final String CATEGORY_DESCRIPTOR = "CATEGORY_DESCRIPTOR";
    /**
     * Declared alongside the column names but not included in DEFAULT_PROJECTION.
     */
    public static final String STATUS_UNAUTHORIZED = "STATUS_UNAUTHORIZED";

}
