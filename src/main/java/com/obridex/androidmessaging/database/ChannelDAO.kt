/*
 * Stores `ChannelVO` records in the `MESSAGE_CHANNEL` SQLite table through a helper built by
 * `MessagingDbOpenHelperFactory`. Reads use `SQLiteQueryBuilder` with `?` placeholders bound from
 * a parallel argument list, and `createChannel` maps each cursor row. Writes go through
 * `toContentValues`, and `save` picks insert or update after an `existsInDb` lookup. Each write
 * notifies the content resolver through the helper unless `notifyAfterSingleUpdates` is false, in
 * which case `notifyChannelsChanged` sends the notice.
 */
package com.obridex.androidmessaging.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import com.obridex.androidmessaging.model.ChannelVO
import com.obridex.database.MessagingDbOpenHelper
import com.obridex.database.MessagingDbOpenHelperFactory
import java.util.Date

class ChannelDAO(val context: Context) : ChannelDAOInterface {
    private val messagingDbOpenHelper: MessagingDbOpenHelper = MessagingDbOpenHelperFactory.build()

    /**
     * When false, `insert`, `update` and `delete` skip the change notification, so a caller can
     * batch writes and then call `notifyChannelsChanged` once.
     */
    override var notifyAfterSingleUpdates = true

    override fun get(channelSid: String): ChannelVO? {
        val db = messagingDbOpenHelper.readableDatabase

        val whereArgs = ArrayList<String>()
        val selectBuilder = SQLiteQueryBuilder().apply {
            tables = "MESSAGE_CHANNEL"
            // `appendWhere` pieces join without spaces, giving "CHANNEL_SID= ?". The empty
            // selection passed to `query` adds nothing, so `whereArgs` binds only this
            // placeholder.
            appendWhere("CHANNEL_SID")
            appendWhere("= ?")
            whereArgs.add(channelSid)
        }


        // `use` closes the cursor after `loadFromCursor` returns the first matching row or null.
        return selectBuilder.query(
                db,
                ChannelDatabaseConstants.DEFAULT_PROJECTION,
                "",
                whereArgs.toTypedArray(),
                null,
                null,
                null)?.use {
            loadFromCursor(it)
        }

    }

    override fun get(spId: Long, channelSid: String): ChannelVO? {
        val db = messagingDbOpenHelper.readableDatabase

        val selectBuilder: SQLiteQueryBuilder = SQLiteQueryBuilder().apply {
            tables = "MESSAGE_CHANNEL"
            appendWhere("MC_SP_ID")
            appendWhere("= ?")
        }
        val whereArgs = ArrayList<String>()
        whereArgs.add(spId.toString())
        // The clause becomes "MC_SP_ID= ? AND CHANNEL_SID= ?", and arguments are added in
        // placeholder order, spId then channelSid.
        selectBuilder.appendWhere(" AND ")
        selectBuilder.appendWhere("CHANNEL_SID")
        selectBuilder.appendWhere("= ?")
        whereArgs.add(channelSid)
        val c = selectBuilder.query(db, ChannelDatabaseConstants.DEFAULT_PROJECTION, "", whereArgs.toTypedArray(), null, null, null)

        return c?.use{ loadFromCursor(it)}

    }

    /**
     * Matches on spId and consumerId; if several rows match, only the first one the cursor yields
     * is returned.
     */
    override fun get(spId: Long, consumerId: Long): ChannelVO? {
        val db = messagingDbOpenHelper.readableDatabase

        val selectBuilder: SQLiteQueryBuilder = SQLiteQueryBuilder().apply {
            tables = "MESSAGE_CHANNEL"
            appendWhere("MC_SP_ID")
            appendWhere("= ?")
        }

        val whereArgs = ArrayList<String>()
        whereArgs.add(spId.toString())
        selectBuilder.appendWhere(" AND ")
        selectBuilder.appendWhere("MC_CONSUMER_ID")
        selectBuilder.appendWhere("= ?")
        whereArgs.add(consumerId.toString())

        val c = selectBuilder.query(db, ChannelDatabaseConstants.DEFAULT_PROJECTION, "", whereArgs.toTypedArray(), null, null, null)

        return c?.use{ loadFromCursor(it)}
    }

    /**
     * Returns every channel of the consumer with an unread count above zero, or an empty list when
     * none match or the cursor is null.
     */
    override fun getUnreadChannelsForConsumer(consumerId: Long): List<ChannelVO> {
        val db = messagingDbOpenHelper.readableDatabase

        val selectBuilder: SQLiteQueryBuilder = SQLiteQueryBuilder().apply {
            tables = "MESSAGE_CHANNEL"
            appendWhere("MC_CONSUMER_ID = ? AND MC_UNREAD_MESSAGES_COUNT > 0")
        }
        val whereArgs = ArrayList<String>()
        whereArgs.add(consumerId.toString())

        val c = selectBuilder.query(db, ChannelDatabaseConstants.DEFAULT_PROJECTION, "", whereArgs.toTypedArray(), null, null, null)

        return c?.use {
            val channelList = ArrayList<ChannelVO>()

            if (c.count > 0) {
                while (it.moveToNext()) {
                    channelList.add(createChannel(it))
                }
            }

            // Because `use` is inline, this returns from the method itself, and the cursor is
            // closed on the way out.
            return channelList
        } ?: emptyList()
    }

    /**
     * The existence check and the write are separate database calls.
     */
    override fun save(channel: ChannelVO) {
        if (!existsInDb(channel.sid)) {
            insert(channel)
        } else {
            update(channel)
        }
    }

    override fun insert(channel: ChannelVO) {
        val db = messagingDbOpenHelper.writableDatabase
        // `CONFLICT_REPLACE` makes a conflicting insert replace the existing row instead of
        // failing.
        db.insertWithOnConflict("MESSAGE_CHANNEL", null,
                toContentValues(channel), SQLiteDatabase.CONFLICT_REPLACE)
        if(notifyAfterSingleUpdates) {
            messagingDbOpenHelper.onMessagingChannelsChanged(context.contentResolver)
        }
    }

    override fun update(channel: ChannelVO) {
        val db = messagingDbOpenHelper.writableDatabase

        val selection = "CHANNEL_SID = ?"
        // Matches rows by `CHANNEL_SID` only; if none match, nothing is written and the returned
        // count is ignored.
        db.update("MESSAGE_CHANNEL",
                toContentValues(channel), selection, arrayOf(channel.sid))
        if(notifyAfterSingleUpdates) {
            messagingDbOpenHelper.onMessagingChannelsChanged(context.contentResolver)
        }
    }

    override fun delete(channelSid: String): Int {
        val db = messagingDbOpenHelper.writableDatabase

        val selection = "CHANNEL_SID = ?"
        // The notification below is sent even when zero rows were deleted.
        val deletedRows = db.delete("MESSAGE_CHANNEL", selection, arrayOf(channelSid))
        if(notifyAfterSingleUpdates) {
            messagingDbOpenHelper.onMessagingChannelsChanged(context.contentResolver)
        }
        return deletedRows
    }

    override fun delete(channel: ChannelVO) = delete(channel.sid)

    private fun existsInDb(channelSid: String): Boolean {
        val db = messagingDbOpenHelper.readableDatabase

        val whereArgs = ArrayList<String>()
        val selectBuilder:SQLiteQueryBuilder = SQLiteQueryBuilder().apply {
            tables = "MESSAGE_CHANNEL"
            appendWhere("CHANNEL_SID")
            appendWhere("= ?")
            whereArgs.add(channelSid)
        }

        val c = selectBuilder.query(db, ChannelDatabaseConstants.DEFAULT_PROJECTION, "", whereArgs.toTypedArray(), null, null, null)

       // True when at least one row has this sid; a null cursor counts as absent.
       return c?.use {
            it.moveToFirst()
            it.count > 0
        } ?: false
    }

    /**
     * Reads only the first row of a non-empty cursor.
     */
    private fun loadFromCursor(c: Cursor): ChannelVO? =
            if (c.count > 0) {
                c.moveToFirst()
                createChannel(c)
            } else {
                null
            }

    private fun createChannel(c: Cursor): ChannelVO {
        with(c) {
            // Columns are looked up by name. Integer flags count as true when above zero, so 1
            // gives true and 0 gives false.
            val channelSid = getString(c.getColumnIndex("CHANNEL_SID"))
            val companySpId = getLong(getColumnIndex("MC_SP_ID"))
            val companyConsumerId = getLong(getColumnIndex("MC_CONSUMER_ID"))
            val friendlyName = getString(getColumnIndex("FRIENDLY_NAME"))
            val uniqueName = getString(getColumnIndex("UNIQUE_NAME"))
            val messagesCount = getLong(getColumnIndex("MC_MESSAGES_COUNT"))
            val unreadMessagesCount = getLong(getColumnIndex("MC_UNREAD_MESSAGES_COUNT"))
            val unreadMessageText = getString(getColumnIndex("MC_UNREAD_MESSAGE_TEXT"))
            val otherMemberName = getString(getColumnIndex("CONSUMER_NAME"))
            val enabled =   getInt(getColumnIndex("MC_ENABLED")) > 0
            val hidden =    getInt(getColumnIndex("USER_DELETED")) > 0
            // If reading the unread date throws, it falls back to 0, which the next step turns
            // into a null date.
            val unreadMessageDate = runCatching {
                getLong(getColumnIndex("MC_UNREAD_MESSAGE_DATE"))
            }.getOrDefault(0)
            // Only positive epoch milliseconds become a `Date`; for example, a stored 0 becomes
            // null.
            val lastUnreadMessageDate =  if(unreadMessageDate > 0) {
                Date(unreadMessageDate)
            } else {
                null
            }

            return ChannelVO(
                    channelSid,
                    companySpId,
                    companyConsumerId,
                    friendlyName,
                    uniqueName,
                    messagesCount,
                    unreadMessagesCount,
                    unreadMessageText,
                    otherMemberName,
                    enabled,
                    hidden,
                    lastUnreadMessageDate
            )
        }
    }

    /**
     * Inverse of `createChannel`. Booleans are stored as 1 or 0, and a null
     * `lastUnreadMessageDate` is stored as 0L, which reads back as null.
     */
    private fun toContentValues(channel: ChannelVO): ContentValues = ContentValues().apply {
        put("CHANNEL_SID", channel.sid)
        put("MC_SP_ID", channel.spId)
        put("MC_CONSUMER_ID", channel.consumerId)
        put("FRIENDLY_NAME", channel.friendlyName)
        put("UNIQUE_NAME", channel.uniqueName)
        put("MC_MESSAGES_COUNT", channel.messagesCount)
        put("MC_UNREAD_MESSAGES_COUNT", channel.unreadMessagesCount)
        put("MC_UNREAD_MESSAGE_TEXT", channel.unreadMessageText)
        put("CONSUMER_NAME", channel.otherMemberName)
        put("MC_ENABLED", if(channel.enabled) 1 else 0)
        put("USER_DELETED", if (channel.userClosed) 1 else 0)
        put("MC_UNREAD_MESSAGE_DATE", channel.lastUnreadMessageDate?.time ?: 0L)
    }

    /**
     * Sends the channel-change notification regardless of `notifyAfterSingleUpdates`.
     */
    override fun notifyChannelsChanged() {
        messagingDbOpenHelper.onMessagingChannelsChanged(context.contentResolver)
    }
}
