/*
 * Declares the Room database: the listed entity tables, the DAOs that read and write them, and the
 * converters for fields Room can't store directly. getInstance builds one shared instance on the
 * application context and returns that same instance on every later call. Each open runs the
 * listed migrations, and queries are allowed on the main thread.
 */
package com.norrino.consumer.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norrino.consumer.abtesting.data.ABTestDecision
import com.norrino.consumer.abtesting.data.ABTestDecisionDAO
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.ViewedServiceRequest
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.favoritepros.vo.FavoriteProSpudMap
import com.norrino.consumer.myprojects.data.ManageProjectContactDbEntity
import com.norrino.consumer.myprojects.data.ManagedProjectsProDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsDao
import com.norrino.consumer.myprojects.data.MyProjectsManagedProjectDetailsDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsManagedProjectsAssessmentDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProIbAppointmentDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProjectDbEntity
import com.norrino.consumer.mypros.data.local.MyProsDao
import com.norrino.consumer.mypros.data.local.MyProsProDbEntity
import com.norrino.consumer.mypros.data.local.MyProsProTaskCrossRefDbEntity
import com.norrino.consumer.mypros.data.local.MyProsTaskDbEntity
import com.norrino.consumer.pagination.IntRemoteKeysDbEntity
import com.norrino.consumer.pagination.RemoteKeysDao
import com.norrino.consumer.payapro.data.PaymentEntity
import com.norrino.consumer.payapro.data.PaymentsDao
import com.norrino.consumer.persistence.converter.RoomConverters
import com.norrino.consumer.persistence.dao.BackstopProDAO
import com.norrino.consumer.persistence.dao.CategoryDAO
import com.norrino.consumer.persistence.dao.ConsumerAddressDAO
import com.norrino.consumer.persistence.dao.ConsumerDAO
import com.norrino.consumer.persistence.dao.FavoriteProDAO
import com.norrino.consumer.persistence.dao.OpportunityProDAO
import com.norrino.consumer.persistence.dao.SRInAppPromptsDAO
import com.norrino.consumer.persistence.dao.ServiceProviderDAO
import com.norrino.consumer.persistence.dao.ServiceRequestDAO
import com.norrino.consumer.persistence.dao.ViewedServiceRequestsDAO
import com.norrino.consumer.ratingandreview.data.dao.AdBurnProMyReviewDao
import com.norrino.consumer.ratingandreview.data.dao.MyReviewDao
import com.norrino.consumer.ratingandreview.data.entity.AdBurnProMyReviewEntity
import com.norrino.consumer.ratingandreview.data.entity.MyReviewEntity
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsDao
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro
import com.norrino.consumer.utility.ratingandreviewprompts.data.SRInAppPrompts

/**
 * The app's stored data. Schema version 44; installs at older versions are brought up through
 * [RoomMigrations.all].
 */
@Database(
    entities = [
        Category::class, FavoritePro::class, FavoriteProSpudMap::class, ViewedServiceRequest::class,
        Consumer::class, ConsumerAddress::class, BackstopPro::class, OpportunityPro::class,
        ServiceProvider::class, ServiceRequest::class, ABTestDecision::class, CombinedMatchProjectPro::class,
        MyReviewEntity::class, AdBurnProMyReviewEntity::class, PaymentEntity::class,
        MyProjectsProjectDbEntity::class, MyProjectsProDbEntity::class, MyProjectsProIbAppointmentDbEntity::class,
        MyProjectsManagedProjectDetailsDbEntity::class, MyProjectsManagedProjectsAssessmentDbEntity::class,
        ManagedProjectsProDbEntity::class, ManageProjectContactDbEntity::class, IntRemoteKeysDbEntity::class,
        SRInAppPrompts::class, MyProsProDbEntity::class, MyProsTaskDbEntity::class, MyProsProTaskCrossRefDbEntity::class,
    ],
    version = 44,
    exportSchema = false
)
/**
 * Set on the database, so RoomConverters applies to every entity and DAO it holds.
 */
@TypeConverters(RoomConverters::class)
abstract class HAConsumerDatabase : RoomDatabase() {

    /**
     * Room provides the bodies of these accessors; callers reach each table only through a DAO
     * from the shared instance.
     */
    abstract fun categoryDao(): CategoryDAO
    abstract fun favoriteProDao(): FavoriteProDAO
    abstract fun viewedServiceRequestsDao(): ViewedServiceRequestsDAO
    abstract fun consumerDao(): ConsumerDAO
    abstract fun consumerAddressDao(): ConsumerAddressDAO
    abstract fun backstopProDao(): BackstopProDAO
    abstract fun opportunityProDao(): OpportunityProDAO
    abstract fun serviceProviderDao(): ServiceProviderDAO
    abstract fun serviceRequestDao(): ServiceRequestDAO
    abstract fun abTestDecisionDAO(): ABTestDecisionDAO
    abstract fun combinedMatchProjectDao(): CombinedMatchProjectDetailsDao
    abstract fun myReviewDao(): MyReviewDao
    abstract fun adBurnProMyReviewDao(): AdBurnProMyReviewDao
    abstract fun paymentsDao(): PaymentsDao
    abstract fun myProjectsDao(): MyProjectsDao
    abstract fun remoteKeysDao(): RemoteKeysDao
    abstract fun srInAppPromptsDao(): SRInAppPromptsDAO
    abstract fun myProsDao(): MyProsDao

    companion object {

        /**
         * A different name would open a new, empty database and leave the existing file unused.
         */
        private const val DATABASE_NAME = "ha_consumer_room.db"

        /**
         * Volatile so a thread that reads INSTANCE outside the lock sees a database fully built by
         * another thread.
         */
        @Volatile
        private var INSTANCE: HAConsumerDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): HAConsumerDatabase {
            // The fast path returns an existing instance without locking; the second check inside
            // the lock stops two threads from each building a database. The application context
            // keeps the singleton from holding on to an activity.
            return INSTANCE ?: synchronized(this) {
                // No destructive fallback is set, so a stored version with no migration path makes
                // Room throw at open instead of wiping the data.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, HAConsumerDatabase::class.java, DATABASE_NAME)
                    .addMigrations(*RoomMigrations.all)
                    // Read on the main thread too (ABTestManagerImpl's cached decisions, read while an activity picks its layout).
                    .allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
