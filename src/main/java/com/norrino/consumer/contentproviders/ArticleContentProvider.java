/*
 * Serves the article table through content URIs that name a category task id and optionally an
 * article id. Negative category ids cannot use the numeric "#" wildcard, so they are encoded as
 * "n/<absolute value>" and get their own match codes. query, update and delete turn the matched
 * URI back into a CATEGORY_TASK_ID / ARTICLE_ID condition by reading fixed path-segment positions.
 * Every change is announced through notifyChange, and query cursors register for the request URI.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class ArticleContentProvider extends AbstractSmContentProvider implements
		SMBaseColumns {

	public static final String AUTHORITY = "com.norrino.consumer."
			+ "contentproviders.ArticleContentProvider";

	/**
	 * Literal path segments. Their positions fix the segment indexes read back in query, update
	 * and delete.
	 */
	public static final String CATEGORY_SEGMENT = "category";
	public static final String ARTICLE_SEGMENT = "article";
	/**
	 * The "#" wildcard matches only digits, so a URI with the literal "n" segment cannot match
	 * this pattern and falls to the ALT pattern instead.
	 */
	public static final String PATH_SINGLE = CATEGORY_SEGMENT + "/#/"
			+ ARTICLE_SEGMENT + "/#";
	public static final String PATH_SINGLE_ALT = CATEGORY_SEGMENT + "/n/#/"
			+ ARTICLE_SEGMENT + "/#";
	public static final String PATH_MULTIPLE = CATEGORY_SEGMENT
			+ "/#/" + ARTICLE_SEGMENT;
	public static final String PATH_MULTIPLE_ALT = CATEGORY_SEGMENT
			+ "/n/#/" + ARTICLE_SEGMENT;

	/**
	 * Base URI for the article list, with "#" still in place as a placeholder.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
			+ "/" + PATH_MULTIPLE);

	public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/"
			+ "vnd.norrino.article";
	public static final String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/"
			+ "vnd.norrino.article";
	public static final String MIME_ITEM = "vnd.norrino.article";

	/**
	 * Match codes from URI_MATCHER. The ALT codes mark a negative category id.
	 */
	private static final int SINGLE = 1;
	private static final int PLURAL = 2;
	private static final int SINGLE_ALT = 3;
	private static final int PLURAL_ALT = 4;

	private static UriMatcher URI_MATCHER = new UriMatcher(
			UriMatcher.NO_MATCH);

	public static Uri buildUri(long categoryTaskId, long articleId) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("content");
		builder.authority(AUTHORITY);

		builder.appendPath(CATEGORY_SEGMENT);
		// negative ids are encoded as "n/<absolute value>"
		if (categoryTaskId < 0) {
			builder.appendPath("n").appendPath(
					String.valueOf(categoryTaskId * -1));
		} else {
			builder.appendPath(String.valueOf(categoryTaskId));
		}
		builder.appendPath(ARTICLE_SEGMENT).appendPath(String.valueOf(articleId));

		return builder.build();

	}

	/**
	 * Builds the list URI for a category without an article id, using the same negative-id
	 * encoding.
	 */
	public static Uri buildUri(long categoryTaskId) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("content");
		builder.authority(AUTHORITY);

		builder.authority(AUTHORITY);
		builder.appendPath(CATEGORY_SEGMENT);
		if (categoryTaskId < 0) {
			builder.appendPath("n").appendPath(
					String.valueOf(categoryTaskId * -1));
		} else {
			builder.appendPath(String.valueOf(categoryTaskId));
		}
		builder.appendPath(ARTICLE_SEGMENT);
		return builder.build();
	}

	static {
		URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, PLURAL);
		URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE_ALT, PLURAL_ALT);
		URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
		URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE_ALT, SINGLE_ALT);
	}

	public static final String DB_TABLE = "article";

	public static final String CATEGORY_TASK_ID = "CATEGORY_TASK_ID";
	public static final String ARTICLE_ID = "ARTICLE_ID";
	public static final String TITLE = "TITLE";
	public static final String CONTENT = "CONTENT";
	public static final String AUTHOR = "AUTHOR";
	public static final String CREATED_TIME = "CREATED_TIME";
	public static final String MODIFIED_TIME = "MODIFIED_TIME";
	public static final String TITLE_TAG_TEXT = "TITLE_TAG_TEXT";

	// Default set of columns to return.
	public static final String[] DEFAULT_PROJECTION = new String[] { "_id",
			CATEGORY_TASK_ID, ARTICLE_ID, AUTHOR, CREATED_TIME, MODIFIED_TIME,
			TITLE, TITLE_TAG_TEXT, CONTENT };

	@Override
	public String getType(Uri uri) {
		// Both single patterns map to the item MIME type and both list patterns map to the
		// directory type; any other URI throws.
		switch (URI_MATCHER.match(uri)) {
		case SINGLE_ALT:
		case SINGLE:
			return MIME_TYPE_SINGLE;
		case PLURAL_ALT:
		case PLURAL:
			return MIME_TYPE_MULTIPLE;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(DB_TABLE);

		switch (URI_MATCHER.match(uri)) {
		case SINGLE:
			builder.appendWhere(ARTICLE_ID);
			builder.appendWhere("=");
			// For category/7/article/12 the segments are [category, 7, article, 12], so index 3 is
			// the article and index 1 is the category.
			builder.appendWhere(uri.getPathSegments().get(3));
			builder.appendWhere(" AND ");
			builder.appendWhere(CATEGORY_TASK_ID);
			builder.appendWhere("=");
			builder.appendWhere(uri.getPathSegments().get(1));
			break;
		case SINGLE_ALT:
			builder.appendWhere(ARTICLE_ID);
			builder.appendWhere("=");
			// For category/n/5/article/12 the segments are [category, n, 5, article, 12]. Index 4
			// is the article, and index 2 gets its minus sign back, giving -5.
			builder.appendWhere(uri.getPathSegments().get(4));
			builder.appendWhere(" AND ");
			builder.appendWhere(CATEGORY_TASK_ID);
			builder.appendWhere("=");
			builder.appendWhere("-" + uri.getPathSegments().get(2));
			break;

		case PLURAL:
			builder.appendWhere(CATEGORY_TASK_ID);
			builder.appendWhere("=");
			builder.appendWhere(uri.getPathSegments().get(1));
			break;
		case PLURAL_ALT:
			builder.appendWhere(CATEGORY_TASK_ID);
			builder.appendWhere("=");
			builder.appendWhere("-" + uri.getPathSegments().get(2));
		}

		Cursor cursor = builder.query(getDB(), projection, selection,
				selectionArgs, null, null, sortOrder);
		// Lets observers of this cursor learn when notifyChange is sent for the requested URI.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);

		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Both ids must be present in the values, because the returned URI is built from them and
		// not from the uri passed in.
		if (values == null) {
			throw new SQLException("Error inserting Article - no values given");
		}
		Long categoryTaskId = values.getAsLong(CATEGORY_TASK_ID);
		Long articleId = values.getAsLong(ARTICLE_ID);
		if (categoryTaskId == null || articleId == null) {
			throw new SQLException("Error inserting Article - ids missing");
		}
		// insertOrThrow raises SQLException on failure, so no notification is sent for a row that
		// was not written.
		getDB().insertOrThrow(DB_TABLE, null, values);

		Uri inserted = buildUri(categoryTaskId, articleId);
		getContext().getContentResolver().notifyChange(inserted, null);
		return inserted;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		int count = 0;
		String clause = null;
		switch (URI_MATCHER.match(uri)) {
		case SINGLE:
			clause = CATEGORY_TASK_ID + "=" + uri.getPathSegments().get(1);
			clause += " AND " + ARTICLE_ID + "="
					+ uri.getPathSegments().get(3);

			if (!TextUtils.isEmpty(where)) {
				// The caller's condition is wrapped in parentheses and ANDed after the id match,
				// so an OR inside it cannot widen the delete beyond this category and article.
				clause += " AND (" + where + ")";
			}
			count = getDB().delete(DB_TABLE, clause, whereArgs);

			break;
		case PLURAL:
			clause = CATEGORY_TASK_ID + "=" + uri.getPathSegments().get(1);

			if (!TextUtils.isEmpty(where)) {
				clause += " AND (" + where + ")";
			}

			count = getDB().delete(DB_TABLE, clause, whereArgs);

			break;
		case SINGLE_ALT:
			// Re-adds the minus sign removed by the "n/" encoding.
			clause = CATEGORY_TASK_ID + "= -" + uri.getPathSegments().get(2);
			clause += " AND " + ARTICLE_ID + "="
					+ uri.getPathSegments().get(4);

			if (!TextUtils.isEmpty(where)) {
				clause += " AND (" + where + ")";
			}
			count = getDB().delete(DB_TABLE, clause, whereArgs);
			break;
		case PLURAL_ALT:
			clause = CATEGORY_TASK_ID + "= -" + uri.getPathSegments().get(2);

			if (!TextUtils.isEmpty(where)) {
				clause += " AND (" + where + ")";
			}

			count = getDB().delete(DB_TABLE, clause, whereArgs);

			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// Notifies the request URI even when no rows matched; an unknown URI has already thrown
		// before reaching this.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		int count = 0;
		String clause = null;
		// Uses the same segment positions and parenthesised where clause as delete, and returns
		// the number of rows changed.
		switch (URI_MATCHER.match(uri)) {
		case SINGLE:
			clause = CATEGORY_TASK_ID + "=" + uri.getPathSegments().get(1);
			clause += " AND " + ARTICLE_ID + "="
					+ uri.getPathSegments().get(3);

			if (!TextUtils.isEmpty(where)) {
				clause += " AND (" + where + ")";
			}
			count = getDB().update(DB_TABLE, values, clause, whereArgs);

			break;
		case PLURAL:
			clause = CATEGORY_TASK_ID + "=" + uri.getPathSegments().get(1);

			if (!TextUtils.isEmpty(where)) {
				clause += " AND (" + where + ")";
			}

			count = getDB().update(DB_TABLE, values, clause, whereArgs);

			break;
		case SINGLE_ALT:
			clause = CATEGORY_TASK_ID + "= -" + uri.getPathSegments().get(2);
			clause += " AND " + ARTICLE_ID + "="
					+ uri.getPathSegments().get(4);

			if (!TextUtils.isEmpty(where)) {
				clause += " AND (" + where + ")";
			}
			count = getDB().update(DB_TABLE, values, clause, whereArgs);
			break;
		case PLURAL_ALT:
			clause = CATEGORY_TASK_ID + "= -" + uri.getPathSegments().get(2);

			if (!TextUtils.isEmpty(where)) {
				clause += " AND (" + where + ")";
			}

			count = getDB().update(DB_TABLE, values, clause, whereArgs);

			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

}
