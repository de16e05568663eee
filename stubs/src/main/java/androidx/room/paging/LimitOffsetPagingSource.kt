// Stands in for: androidx.room.paging.LimitOffsetPagingSource (room-paging 2.6.1, which the registry here does not
// serve): the PagingSource that Room's generated DAOs return for a query. It pages through the query with LIMIT and
// OFFSET (bound as parameters after the query's own), and invalidates itself when one of the query's tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            val key = params.key ?: 0
            // For a refresh or an append, this stub uses the key as the offset unchanged. Room's
            // own source moves a refresh whose key is at or past the row count back to max(0,
            // count - loadSize). Here such a refresh gives an empty page instead.
            val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            val limit = if (params is LoadParams.Prepend) minOf(params.loadSize, key) else params.loadSize
            db.beginTransaction()
            try {
                val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") { if (it.moveToFirst()) it.getInt(0) else 0 }
                val data = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit, offset) { convertRows(it) }
                db.setTransactionSuccessful()
                if (invalid) {
                    LoadResult.Invalid()
                } else {
                    LoadResult.Page(
                        data = data,
                        prevKey = offset.takeIf { it > 0 },
                        nextKey = (offset + data.size).takeIf { data.isNotEmpty() && it < count },
                        itemsBefore = offset,
                        itemsAfter = maxOf(0, count - offset - data.size),
                    )
                }
            } finally {
                db.endTransaction()
            }
        }

    private fun <T> query(sql: String, vararg extra: Int, read: (Cursor) -> T): T {
        val statement = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount + extra.size)
        statement.copyArgumentsFrom(sourceQuery)
        extra.forEachIndexed { i, value -> statement.bindLong(sourceQuery.argCount + i + 1, value.toLong()) }
        val cursor = db.query(statement)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            statement.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    protected abstract fun convertRows(cursor: Cursor): List<Value>
}
