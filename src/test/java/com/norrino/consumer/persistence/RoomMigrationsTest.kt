/*
 * Checks RoomMigrations: that its list chains each schema version to the next, and that one
 * migration run on a hand-built table keeps the row and fills the added column.
 */
package com.norrino.consumer.persistence

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomMigrationsTest {

    @Test
    fun migrationsChainEveryVersionFromOneToTheLatest() {
        val steps = RoomMigrations.all.map { it.startVersion to it.endVersion }

        // (1 until 44) yields 1→2 through 43→44, 43 steps in ascending order, so a gap, a
        // duplicate or a reordering fails the comparison.
        assertEquals((1 until 44).map { it to it + 1 }, steps)
    }

    @Test
    fun upgradeKeepsStoredRequestsAndGivesThemTheNewColumnDefault() {
        val db = openDatabase()
        // Only the two columns the row needs are created; the migration must add phoneInvalid
        // itself.
        db.execSQL("CREATE TABLE service_request (serviceOId INTEGER NOT NULL, entityId INTEGER NOT NULL, PRIMARY KEY(serviceOId))")
        db.execSQL("INSERT INTO service_request (serviceOId, entityId) VALUES (?, ?)", arrayOf<Any>(501L, 7L))

        RoomMigrations.Migration42to43.migrate(db)

        db.query("SELECT serviceOId, phoneInvalid FROM service_request").use { cursor ->
            cursor.moveToFirst()
            assertEquals(501L, cursor.getLong(0))
            // The existing row reads 0 for phoneInvalid, the default the migration gives it.
            assertEquals(0, cursor.getInt(1))
        }
    }

    /**
     * name(null) gives an in-memory database; the empty version-1 callback creates nothing, so the
     * test builds its schema by hand.
     */
    private fun openDatabase(): SupportSQLiteDatabase = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
    ).writableDatabase
}
