/*
 * Provides one process-wide in-memory Room database holding the membership_subscriptions table,
 * built lazily on the first getInstance call and reused after that. Subscription values are stored
 * as JSON through RoomConverters, and callers reach the table through subscriptionDao. Nothing is
 * written to disk, so all rows are lost when the process ends.
 */
package com.norrino.consumer.memorydatabase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norrino.consumer.BaseApplication
import com.norrino.consumer.memorydatabase.converter.RoomConverters
import com.norrino.consumer.memorydatabase.dao.SubscriptionDAO
import com.norrino.consumer.memorydatabase.entities.MembershipSubscription

/**
 * In-memory database.
 */
@Database(
    entities = [MembershipSubscription::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(RoomConverters::class)
abstract class HAMemoryDatabase : RoomDatabase() {

    abstract fun subscriptionDao(): SubscriptionDAO

    companion object {

        // the database instance
        @Volatile
        private var INSTANCE: HAMemoryDatabase? = null

        fun getInstance(app: BaseApplication): HAMemoryDatabase {
            // double check which protects from multiple threads executing concurrently
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases, because only the first thread to enter stores its
                // instance.
                INSTANCE ?: buildDatabase(app).also { INSTANCE = it }
            }
        }

        /**
         * Use [HAMemoryDatabase.getInstance] to instantiate the database instead.
         *
         * @see HAMemoryDatabase.getInstance
         */
        private fun buildDatabase(app: BaseApplication): HAMemoryDatabase {
            // allowMainThreadQueries lets the DAO be called from the UI thread without Room
            // throwing.
            return Room
                .inMemoryDatabaseBuilder(app, HAMemoryDatabase::class.java)
                .allowMainThreadQueries()
                .build()
        }
    }
}
