package com.norrino.consumer.contentproviders;

import android.provider.BaseColumns;

/**
 * Inherits _ID ("_id") from BaseColumns; single-row provider URIs filter on this column.
 */
public interface SMBaseColumns extends BaseColumns {

    /**
     * Standard Android cursor MIME prefixes. ConsumerProvider appends its own subtype to them.
     */
    String MIME_DIR_PREFIX = "vnd.android.cursor.dir";
    String MIME_ITEM_PREFIX = "vnd.android.cursor.item";

    /**
     * This is the status of the record; one of the STATUS_ values below
     */
    String _STATUS = "_status";
    String _PROCESSING = "_processing";

    // Possible status
    String STATUS_OK = "STATUS_OK";
    String STATUS_INVALID = "STATUS_INVALID";
    String STATUS_DELETING = "STATUS_DELETING";
    String STATUS_POSTING = "STATUS_POSTING";
    String STATUS_UPDATING = "STATUS_UPDATING";
}
