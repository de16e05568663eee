/*
 * Publishes the article_request table through a content provider whose static UriMatcher
 * recognises three path shapes: the whole table, one row by a non-negative id, and one row by a
 * negative id written as "n/<absolute value>". buildURI produces the single-row shapes, and insert
 * uses it to build both the URI it returns and the URI it notifies. query, update and delete turn
 * a single-row URI into an _ID restriction and AND it with any clause the caller passes. Every
 * write calls notifyChange, so cursors registered in query through setNotificationUri can reload.
 * Database access goes through the inherited getDB().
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

public class ArticleRequestContentProvider extends AbstractSmContentProvider
        implements SMBaseColumns {

    /**
     * URI to access ARTICLE_REQUEST data
     */
    public static final Uri CONTENT_URI = Uri.parse("content://"
            + ArticleRequestContentProvider.AUTHORITY + "/"
            + ArticleRequestContentProvider.PATH_MULTIPLE);

    private static final int PLURAL = 2;
    public static final String PATH_MULTIPLE = "articleRequest";
    public static final String PATH_SINGLE = PATH_MULTIPLE + "/#";
    /**
     * Alternate single-row pattern for negative ids. UriMatcher's "#" wildcard matches digits
     * only, so id -7 travels as "articleRequest/n/7".
     */
    public static final String PATH_SINGLE_ALT = PATH_MULTIPLE + "/n/#";

    private static final int SINGLE = 1;
    private static final int SINGLE_ALT = 3;
    public static final String AUTHORITY = "com.norrino.consumer.contentproviders.ArticleRequestContentProvider";
    public static final String MIME_ITEM = "vnd.norrino.articleRequest";
    public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/"
            + MIME_ITEM;
    public static final String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/"
            + MIME_ITEM;

    /**
     * Filled once in the static block below. match returns PLURAL, SINGLE or SINGLE_ALT, or
     * NO_MATCH for any other path.
     */
    private static UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, PLURAL);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE_ALT, SINGLE_ALT);
    }

    public static final String DB_TABLE = "article_request";

    /**
     * "_status" is named here as a literal rather than through a constant.
     */
    public static final String[] DEFAULT_PROJECTION = new String[] { _ID,
            ArticleRequestContentProvider.TYPE,
            ArticleRequestContentProvider.TIMESTAMP, "_status"};

    public static android.net.Uri buildURI(long newId) {
        if (newId < 0) {
            return ContentUris.withAppendedId(CONTENT_URI.buildUpon()
                    .appendPath("n").build(), newId * -1);
        } else {
            return ContentUris.withAppendedId(CONTENT_URI, newId);
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
        case PLURAL:
            return MIME_TYPE_MULTIPLE;
        case SINGLE:
            return MIME_TYPE_SINGLE;
        case SINGLE_ALT:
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

        // A PLURAL URI, or one that matches nothing, adds no restriction and queries the whole
        // table. SQLiteQueryBuilder ANDs the appended _ID test with the caller's selection.
        if (URI_MATCHER.match(uri) == SINGLE) {
            qb.appendWhere(_ID);
            qb.appendWhere("=");
            qb.appendWhere("" + ContentUris.parseId(uri));
        } else if (URI_MATCHER.match(uri) == SINGLE_ALT) {
            qb.appendWhere(_ID);
            qb.appendWhere("=");
            // parseId reads the last segment, so ".../n/7" yields 7, which is negated back to the
            // stored id -7.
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
            throw new SQLException(
                    "Error inserting ArticleRequest - no values given");
        }

        // The id is taken from the URI only when the caller supplied no _ID. Segment 1 is the
        // digits after "articleRequest".
        if (URI_MATCHER.match(uri) == SINGLE && !initialValues.containsKey(_ID)) {
            initialValues.put(_ID, uri.getPathSegments().get(1));
        }

        if (URI_MATCHER.match(uri) == SINGLE_ALT
                && !initialValues.containsKey(_ID)) {
            // For "articleRequest/n/5", segment 2 is "5", so _ID is stored as the string "-5".
            // This matches how buildURI and the other methods encode negative ids.
            initialValues.put(_ID, "-" + uri.getPathSegments().get(2));
        }


        // insertOrThrow raises SQLException on failure instead of returning -1, so the returned
        // row id goes straight into buildURI. A negative row id comes back in the "n" form.
        long insertID = getDB().insertOrThrow(DB_TABLE, null, initialValues);

        Uri notifyEventURI = buildURI(insertID);

        // Inform the resolver of an update to the table
        getContext().getContentResolver().notifyChange(notifyEventURI, null);

        return notifyEventURI;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count = 0;

        switch (URI_MATCHER.match(uri)) {
        case SINGLE:
            // The segment text is spliced into the SQL as written. The caller's clause, if any, is
            // wrapped in parentheses so that its ORs cannot escape the _ID test: ".../12" with
            // "TYPE=?" gives _ID=12 AND (TYPE=?).
            String segment = uri.getPathSegments().get(1);
            where = _ID + "=" + segment
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
            count = getDB().delete(DB_TABLE, where, whereArgs);
            break;
        // ".../n/3" produces the restriction _ID=-3 ahead of the caller's clause.
        case SINGLE_ALT:
            where = _ID + "=" + ContentUris.parseId(uri) * -1
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
            count = getDB().delete(DB_TABLE, where, whereArgs);
            break;

        // The caller's clause is passed through unchanged. With a null where,
        // SQLiteDatabase.delete removes every row and returns the number removed.
        case PLURAL:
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

        // Builds its restriction the same way delete does. The returned count is the number of
        // rows changed.
        switch (URI_MATCHER.match(uri)) {
        case SINGLE:
            String segment = uri.getPathSegments().get(1);
            where = _ID + "=" + segment
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
            count = getDB().update(DB_TABLE, values, where, whereArgs);
            break;
        case SINGLE_ALT:
            where = _ID + "=" + ContentUris.parseId(uri) * -1
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
            count = getDB().update(DB_TABLE, values, where, whereArgs);
            break;

        case PLURAL:
            count = getDB().update(DB_TABLE, values, where, whereArgs);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Runs even when no row matched, so observers of the request URI are notified after every
        // successful update call.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * Column names used by DEFAULT_PROJECTION above. As compile-time constants they are inlined at
     * that earlier point.
     */
    public static final String TYPE = "TYPE";
    public static final String TIMESTAMP = "TIMESTAMP";

}
