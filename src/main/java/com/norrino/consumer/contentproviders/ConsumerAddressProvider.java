/*
 * Serves one consumer's address rows from the consumer_address table through content URIs of the
 * form consumer/<consumerId>/addresses, optionally followed by /<addressId>. A static matcher
 * sorts each URI into a list case or a single-row case, and the operations read the ids back from
 * fixed path positions. Queries register their cursor on the request URI. Inserts, deletes and
 * updates notify URIs so that those cursors refresh, and an insert also notifies the owning
 * consumer's URI on ConsumerProvider.
 */
package com.norrino.consumer.contentproviders;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class ConsumerAddressProvider extends AbstractSmContentProvider
		implements SMBaseColumns {

	public static final int ADDRESS = 1;
	private static final int ADDRESSES = 2;

	public static final String AUTHORITY = "com.norrino.consumer.contentproviders.ConsumerAddressProvider";

	public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/vnd.norrino.consumer.address";
	public static final String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/vnd.norrino.consumer.address";
	public static final String MIME_ITEM = "vnd.norrino.consumer.address";

	// PATHS for URI_MATCHER
	public static final String CONSUMER_SEGMENT = "consumer";
	public static final String ADDRESS_SEGMENT = "addresses";

	/**
	 * '#' accepts only digits, so consumer/abc/addresses gets NO_MATCH and is rejected. A matched
	 * URI has the consumer id at path segment 1 and the address id at segment 3.
	 */
	public static final String PATH_SINGLE = CONSUMER_SEGMENT + "/#/"
			+ ADDRESS_SEGMENT + "/#";
	public static final String PATH_MULTIPLE = CONSUMER_SEGMENT + "/#/"
			+ ADDRESS_SEGMENT;

	public static final String DB_TABLE = "consumer_address";

	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
			+ "/" + PATH_MULTIPLE);

	// ID PROPERTIES
	public static final String CONSUMER_ID = "CONSUMER_ID";
	public static final String PRIMARY_ADDRESS = "PRIMARY_ADDRESS";
	public static final String ADDR1 = "ADDR1";
	public static final String ADDR2 = "ADDR2";
	public static final String CITY = "CITY";
	public static final String STATE = "STATE";
	public static final String ZIP = "ZIP";

	public static final String[] DEFAULT_PROJECTION = new String[] {
			_ID, CONSUMER_ID, PRIMARY_ADDRESS, ADDR1,
			ADDR2, CITY, STATE, ZIP, "_status", "_processing"
	};

	private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, ADDRESSES);
		URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, ADDRESS);
	}

	public static Uri buildUri(long consumerId, long addressId) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme(ContentResolver.SCHEME_CONTENT);
		builder.authority(AUTHORITY);
		builder.appendPath(CONSUMER_SEGMENT)
				.appendPath(String.valueOf(consumerId))
				.appendPath(ADDRESS_SEGMENT)
				.appendPath(String.valueOf(addressId));
		return builder.build();
	}

	public static Uri buildUri(long consumerId) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme(ContentResolver.SCHEME_CONTENT);
		builder.authority(AUTHORITY);
		builder.appendPath(CONSUMER_SEGMENT)
				.appendPath(String.valueOf(consumerId))
				.appendPath(ADDRESS_SEGMENT);
		return builder.build();
	}

	@Override
	public String getType(Uri uri) {
		switch (URI_MATCHER.match(uri)) {
		case ADDRESSES:
			return MIME_TYPE_MULTIPLE;
		case ADDRESS:
			return MIME_TYPE_SINGLE;
		default:
			throw new IllegalArgumentException("Uknown URI " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(DB_TABLE);

		// For a single row the id test is written first and left open with ' AND ', so the
		// consumer test appended after the switch completes it, e.g. _id=105 AND CONSUMER_ID=42.
		// The list case gets only the consumer test.
		switch (URI_MATCHER.match(uri)) {
		case ADDRESS:
			qb.appendWhere(_ID);
			qb.appendWhere("=");
			qb.appendWhere(uri.getPathSegments().get(3));
			qb.appendWhere(" AND ");
			break;
		case ADDRESSES:
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		qb.appendWhere(CONSUMER_ID);
		qb.appendWhere("=");
		qb.appendWhere(uri.getPathSegments().get(1));

		// The builder ANDs this where with the caller's selection, so a selection can only narrow
		// the rows. A null projection returns every column.
		Cursor c = qb.query(getDB(), projection, selection, selectionArgs,
				null, null, sortOrder);

		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(final Uri uri, final ContentValues values) {
		if (values == null) {
			throw new SQLException("Error inserting Address - no values given");
		}
		// Ids from the path only fill gaps, and values that already carry _ID or CONSUMER_ID keep
		// their own. For example, inserting at consumer/42/addresses/7 with no _ID stores _ID 7.
		if (URI_MATCHER.match(uri) == ADDRESS && !values.containsKey(_ID)) {
			values.put(_ID, uri.getPathSegments().get(3));
		}
		if ((URI_MATCHER.match(uri) == ADDRESS || URI_MATCHER.match(uri) == ADDRESSES)
				&& !values.containsKey(CONSUMER_ID)) {
			values.put(CONSUMER_ID, uri.getPathSegments().get(1));
		}
		// getAsLong parses the string taken from the path. For a URI that matches neither pattern,
		// the values must bring CONSUMER_ID themselves, since it is read before the insert.
		long consumerId = values.getAsLong(CONSUMER_ID);
		// insertOrThrow raises SQLException on a failed insert instead of returning -1, so the
		// null return below is reached only for a non-positive row id.
		long id = getDB().insertOrThrow(DB_TABLE, null, values);
		if (id > 0) {
			// The returned and notified address URI is this provider's, e.g. consumer/42/addresses/105,
			// so it can be queried and the consumer's address cursors hear of the insert; the
			// consumer's own URI on ConsumerProvider is notified too.
			Uri providerUri = ContentUris.withAppendedId(
					ConsumerProvider.CONTENT_URI, consumerId);
			Uri addressUri = buildUri(consumerId, id);
			getContext().getContentResolver().notifyChange(addressUri, null);
			getContext().getContentResolver().notifyChange(providerUri, null);
			return addressUri;
		}

		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count;
		String where;

		switch (URI_MATCHER.match(uri)) {
		// Deletes by row id alone; the consumer segment is not part of this clause. A caller
		// selection is wrapped in parentheses, e.g. _id=105 AND (CITY=? OR ZIP=?), so its OR
		// cannot widen the match.
		case ADDRESS:
			where = "_id=" + uri.getPathSegments().get(3);
			if (!TextUtils.isEmpty(selection)) {
				where += " AND (" + selection + ")";
			}

			count = getDB().delete(DB_TABLE, where, selectionArgs);

			break;
		case ADDRESSES:
			where = "CONSUMER_ID=" + uri.getPathSegments().get(1);
			if (!TextUtils.isEmpty(selection)) {
				where += " AND (" + selection + ")";
			}

			count = getDB().delete(DB_TABLE, where, selectionArgs);

			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// Notified even when count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(final Uri uri, final ContentValues values,
			final String selection, final String[] selectionArgs) {
		int count;
		String where;

		switch (URI_MATCHER.match(uri)) {
		// Same clause rules as delete: the row id alone for one address and the consumer id for
		// the list, with any selection parenthesized and ANDed on.
		case ADDRESS:
			where = "_id=" + uri.getPathSegments().get(3);
			if (!TextUtils.isEmpty(selection)) {
				where += " AND (" + selection + ")";
			}

			count = getDB().update(DB_TABLE, values, where, selectionArgs);

			break;
		case ADDRESSES:
			where = "CONSUMER_ID=" + uri.getPathSegments().get(1);
			if (!TextUtils.isEmpty(selection)) {
				where += " AND (" + selection + ")";
			}

			count = getDB().update(DB_TABLE, values, where, selectionArgs);

			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
