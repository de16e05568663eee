/*
 * Holds Room's schema upgrade chain for the app's local SQLite database, one Migration object per
 * version step from 1 to 44, all gathered in the all array. Each migrate runs fixed SQL: it
 * creates tables, appends columns, empties tables, or rebuilds a table by creating a copy, moving
 * rows, dropping the original and renaming the copy when a type, constraint or key has to change.
 * Every statement goes through the same two-way branch, either SupportSQLiteDatabase.execSQL or
 * SQLiteInstrumentation.execSQL with the same text. The objects keep no state of their own; they
 * share only the database, and each step assumes the tables, column order and constraints left by
 * the steps before it.
 */
package com.norrino.consumer.persistence

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

import timber.log.Timber

/**
 * Singleton namespace; every migration is a nested object, so all holds the same instances on
 * every read and no Migration is ever constructed twice.
 */
object RoomMigrations{

    /**
     * Version 1 to 2 only adds tables and touches nothing already present; both statements use IF
     * NOT EXISTS, so a table already present under either name is kept as it stands, whatever its
     * columns, and only Room's later schema check would notice a mismatch.
     */
    object Migrate1to2 : Migration(1,2)
    {
        /**
         * Room calls this once, for a database at version 1, during the upgrade; it runs two
         * CREATE TABLE statements and returns, and the new version number is then written by the
         * open helper, not here.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
             // Each statement in this file is dispatched the same way: the parameter is widened to
             // Any and tested against the framework SQLiteDatabase class. If it is not one,
             // execSQL runs on the support interface; if it is, the object is cast and passed to
             // SQLiteInstrumentation.execSQL. The SQL is written out twice per statement, so any
             // schema edit has to change both copies identically, or the two branches build
             // different tables.
             if ((database as Any) !is SQLiteDatabase)
             // favorite_pro uses an AUTOINCREMENT integer key, so an insert that leaves id null
             // gets a value larger than any id the table has ever held; after ids 1, 2 and 3 and a
             // delete of 3, the next insert gets 4, not 3. favoriteDate is the only nullable
             // INTEGER column, and every NOT NULL here must match the entity when Room validates.
             database.execSQL("CREATE TABLE IF NOT EXISTS `favorite_pro` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                     "`spudId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `enrollmentStatusCode` INTEGER NOT NULL, `companyName`" +
                     " TEXT, `email` TEXT, `smsPhone` TEXT, `primaryService` TEXT, `pwcId` INTEGER NOT NULL, `additionalServices` " +
                     "TEXT, `contactPhoneNumber` TEXT, `interview` TEXT, `licenses` TEXT, `insurance` TEXT, `profileUrl` TEXT, " +
                     "`ratingCount` INTEGER NOT NULL, `compositeRatingScore` REAL NOT NULL, `favoritedSelf` INTEGER NOT NULL, `favoriteDate` INTEGER, " +
                     "`userRating` REAL NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `messagingEnabled` INTEGER NOT NULL, " +
                     "`introductionMessage` TEXT)") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `favorite_pro` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                 "`spudId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `enrollmentStatusCode` INTEGER NOT NULL, `companyName`" +
                 " TEXT, `email` TEXT, `smsPhone` TEXT, `primaryService` TEXT, `pwcId` INTEGER NOT NULL, `additionalServices` " +
                 "TEXT, `contactPhoneNumber` TEXT, `interview` TEXT, `licenses` TEXT, `insurance` TEXT, `profileUrl` TEXT, " +
                 "`ratingCount` INTEGER NOT NULL, `compositeRatingScore` REAL NOT NULL, `favoritedSelf` INTEGER NOT NULL, `favoriteDate` INTEGER, " +
                 "`userRating` REAL NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `messagingEnabled` INTEGER NOT NULL, " +
                 "`introductionMessage` TEXT)")
             // The mapping table declares its id as INTEGER PRIMARY KEY AUTOINCREMENT without NOT
             // NULL. SQLite treats that column as the rowid and fills it in when null is inserted,
             // so only spId must be supplied.
             if ((database as Any) !is SQLiteDatabase)
             database.execSQL("CREATE TABLE IF NOT EXISTS `favorite_pro_spud_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `spudId` TEXT NOT NULL)") else  SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `favorite_pro_spud_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `spudId` TEXT NOT NULL)")
        }}

    /**
     * Version 2 to 3 adds a table whose single column is also its key, so each srOid can be stored
     * once; inserting the same srOid again violates the primary key unless the insert asks for a
     * conflict strategy.
     */
    object Migrate2to3 : Migration(2,3)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
            // A single-column PRIMARY KEY whose declared type is exactly INTEGER makes that column
            // an alias of the SQLite rowid, even when it is written as a table constraint as here,
            // so lookups by srOid use the table's own b-tree order.
            database.execSQL("CREATE TABLE IF NOT EXISTS `viewed_service_requests` (`srOid` INTEGER NOT NULL, PRIMARY KEY(`srOid`))") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `viewed_service_requests` (`srOid` INTEGER NOT NULL, PRIMARY KEY(`srOid`))")
        }
    }
    /**
     * Version 3 to 4 adds the consumer table keyed by entityId. Only entityId, processing and
     * userType are NOT NULL, so an insert needs just those three values and every other column may
     * stay null.
     */
    object Migrate3to4 : Migration(3,4)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                // The two copies of this statement differ only in how the string is split across
                // lines; the concatenated text is the same, and it must stay that way for both
                // branches to create the same table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `consumer` (`entityId` INTEGER NOT NULL, `entityHash` TEXT, " +
                        "`softEntityHash` TEXT, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `primaryStreetAddress` TEXT, " +
                        "`primaryState` TEXT, `primaryZip` TEXT, `primaryCity` TEXT, `homePhone` TEXT, `businessPhone` TEXT, " +
                        "`cellPhone` TEXT, `status` TEXT, `processing` INTEGER NOT NULL, `entityType` TEXT, `authenticationType` TEXT, " +
                        "`authenticationDate` INTEGER, `userType` INTEGER NOT NULL, PRIMARY KEY(`entityId`))")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `consumer` (`entityId` INTEGER NOT NULL, `entityHash` TEXT, " +
                     "`softEntityHash` TEXT, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `primaryStreetAddress` TEXT, `primaryState` TEXT, `primaryZip` TEXT, `primaryCity` TEXT, `homePhone` TEXT, `businessPhone` TEXT, `cellPhone` TEXT, `status` TEXT, `processing` INTEGER NOT NULL, `entityType` TEXT, `authenticationType` TEXT, `authenticationDate` INTEGER, `userType` INTEGER NOT NULL, PRIMARY KEY(`entityId`))")
        }
    }
    /**
     * Version 4 to 5 adds consumer_address, keyed by addressID. consumerID is an ordinary NOT NULL
     * column with no FOREIGN KEY clause, so SQLite does not link addresses to consumer rows, and
     * deleting a consumer leaves its addresses in place.
     */
    object Migrate4to5 : Migration(4,5)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("CREATE TABLE IF NOT EXISTS `consumer_address` (`addressID` INTEGER NOT NULL, `consumerID` INTEGER NOT NULL, " +
                        "`primaryAddress` INTEGER NOT NULL, `addr1` TEXT, `addr2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, " +
                        "`status` TEXT, `processing` INTEGER NOT NULL, PRIMARY KEY(`addressID`))")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `consumer_address` (`addressID` INTEGER NOT NULL, `consumerID` INTEGER NOT NULL, " +
                   "`primaryAddress` INTEGER NOT NULL, `addr1` TEXT, `addr2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, " +
                    "`status` TEXT, `processing` INTEGER NOT NULL, PRIMARY KEY(`addressID`))")
        }
    }

    /**
     * Version 5 to 6 adds backstop_pro with a surrogate AUTOINCREMENT rowId. serviceRequestId and
     * spId carry no unique constraint, so the same pair can be stored in several rows, and
     * removing duplicates is left to whoever writes the table.
     */
    object Migrate5to6 : Migration(5,6)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                      database.execSQL("CREATE TABLE IF NOT EXISTS `backstop_pro` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                              "`serviceRequestId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `companyName` TEXT, `phone` TEXT, `email` TEXT, " +
                              "`ratingCount` INTEGER NOT NULL, `compositeRating` REAL NOT NULL, `profileUrl` TEXT, `businessStreet` TEXT, " +
                              "`businessCity` TEXT, `businessState` TEXT, `businessZip` TEXT, `emailContactMethodId` INTEGER NOT NULL, " +
                              "`activeMatch` INTEGER NOT NULL, `exactTask` INTEGER NOT NULL, `exactZip` INTEGER NOT NULL, `licensed` INTEGER NOT NULL, " +
                              "`hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `licenses` TEXT, `insurance` TEXT, `messagingEnabled` INTEGER NOT NULL, " +
                              "`introductionMessage` TEXT, `interview` TEXT, `matchStatus` TEXT, `mobilePhone` TEXT)")
                      else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `backstop_pro` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`serviceRequestId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `companyName` TEXT, `phone` TEXT, `email` TEXT, " +
                        "`ratingCount` INTEGER NOT NULL, `compositeRating` REAL NOT NULL, `profileUrl` TEXT, `businessStreet` TEXT, " +
                        "`businessCity` TEXT, `businessState` TEXT, `businessZip` TEXT, `emailContactMethodId` INTEGER NOT NULL, " +
                        "`activeMatch` INTEGER NOT NULL, `exactTask` INTEGER NOT NULL, `exactZip` INTEGER NOT NULL, `licensed` INTEGER NOT NULL, " +
                        "`hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `licenses` TEXT, `insurance` TEXT, `messagingEnabled` INTEGER NOT NULL, " +
                        "`introductionMessage` TEXT, `interview` TEXT, `matchStatus` TEXT, `mobilePhone` TEXT)")
        }
    }

    /**
     * Version 6 to 7 adds opportunity_pro. It repeats all 27 backstop_pro columns in the same
     * order and puts six more in front, potLeadStatusEnum through smsPhoneNumber, for 33 columns
     * in all. Among the six, newlyMatchedPro is the only nullable INTEGER.
     */
    object Migrate6to7 : Migration(6,7)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
        if ((database as Any) !is SQLiteDatabase)
             database.execSQL("CREATE TABLE IF NOT EXISTS `opportunity_pro` (`potLeadStatusEnum` TEXT, `hasConsTakenAction` INTEGER NOT NULL," +
                     " `newlyMatchedPro` INTEGER, `instantBookingAllowed` INTEGER NOT NULL, `businessPhone` TEXT, `smsPhoneNumber` TEXT, " +
                     "`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceRequestId` INTEGER NOT NULL, `spId` INTEGER NOT NULL," +
                     " `companyName` TEXT, `phone` TEXT, `email` TEXT, `ratingCount` INTEGER NOT NULL, `compositeRating` REAL NOT NULL," +
                     " `profileUrl` TEXT, `businessStreet` TEXT, `businessCity` TEXT, `businessState` TEXT, `businessZip` TEXT," +
                     " `emailContactMethodId` INTEGER NOT NULL, `activeMatch` INTEGER NOT NULL, `exactTask` INTEGER NOT NULL," +
                     " `exactZip` INTEGER NOT NULL, `licensed` INTEGER NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT," +
                     " `licenses` TEXT, `insurance` TEXT, `messagingEnabled` INTEGER NOT NULL, `introductionMessage` TEXT, " +
                     "`interview` TEXT, `matchStatus` TEXT, `mobilePhone` TEXT)")
        else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `opportunity_pro` (`potLeadStatusEnum` TEXT, `hasConsTakenAction` INTEGER NOT NULL," +
                " `newlyMatchedPro` INTEGER, `instantBookingAllowed` INTEGER NOT NULL, `businessPhone` TEXT, `smsPhoneNumber` TEXT, " +
                "`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceRequestId` INTEGER NOT NULL, `spId` INTEGER NOT NULL," +
                " `companyName` TEXT, `phone` TEXT, `email` TEXT, `ratingCount` INTEGER NOT NULL, `compositeRating` REAL NOT NULL," +
                " `profileUrl` TEXT, `businessStreet` TEXT, `businessCity` TEXT, `businessState` TEXT, `businessZip` TEXT," +
                " `emailContactMethodId` INTEGER NOT NULL, `activeMatch` INTEGER NOT NULL, `exactTask` INTEGER NOT NULL," +
                " `exactZip` INTEGER NOT NULL, `licensed` INTEGER NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT," +
                " `licenses` TEXT, `insurance` TEXT, `messagingEnabled` INTEGER NOT NULL, `introductionMessage` TEXT, " +
                "`interview` TEXT, `matchStatus` TEXT, `mobilePhone` TEXT)")
        }
    }

    /**
     * Version 7 to 8 is the one step whose statement is wrapped in error handling; every other
     * migration here lets a SQL failure escape to Room.
     */
    object Migrate7to8 : Migration(7,8)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Any SQLiteException from the ALTER is logged and swallowed, so migrate returns
            // normally and Room goes on to 8→9. A table that already has corporateAccount ends up
            // here with a duplicate-column error, and so does a missing opportunity_pro table.
            // Exceptions of other types are not caught.
            try {
                if ((database as Any) !is SQLiteDatabase)
                    // SQLite accepts NOT NULL on an added column only together with a non-null
                    // DEFAULT, so every existing opportunity_pro row reads corporateAccount as 0
                    // once this runs.
                    database.execSQL("ALTER TABLE `opportunity_pro` ADD COLUMN `corporateAccount` " +
                            "INTEGER NOT NULL DEFAULT 0")
                else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `opportunity_pro` ADD COLUMN `corporateAccount` " +
                        "INTEGER NOT NULL DEFAULT 0")
            } catch (e: SQLiteException) {
                // Timber sends this to whatever trees are planted; when none is planted, the
                // swallowed failure leaves no record at all.
                Timber.e(e, "Room migration 7 to 8 failed!")
            }
        }
    }

    /**
     * Version 8 to 9 adds service_provider with 45 columns. Its key is the AUTOINCREMENT rowId,
     * not id, so one id can appear in several rows. 11→12 later appends statusCode and
     * subStatusCode, which brings the table to 47 columns.
     */
    object Migrate8to9 : Migration(8,9)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("CREATE TABLE IF NOT EXISTS `service_provider` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`id` INTEGER NOT NULL, `businessPhone` TEXT, `companyName` TEXT, `companyOverview` TEXT, `compositeRating` REAL NOT NULL, " +
                        "`exactMatchPhoneNumber` TEXT, `ratingCount` INTEGER NOT NULL, `mobilePhone` TEXT, `email` TEXT, `servicesZipCode` TEXT, " +
                        "`serviceRequestID` INTEGER NOT NULL, `leadStatus` INTEGER NOT NULL, `leadType` INTEGER NOT NULL, `licenses` TEXT, " +
                        "`insurance` TEXT, `interview` TEXT, `matchStatus` TEXT, `consumerIndicatedWonJob` INTEGER NOT NULL, `meteredPhone` TEXT, " +
                        "`textMessagingCapable` INTEGER NOT NULL, `contacted` INTEGER NOT NULL, `activityType` TEXT, `engagementType` TEXT, " +
                        "`timeZone` TEXT, `cachedTimeZoneInstance` TEXT, `contactFirstName` TEXT, `contactLastName` TEXT, `servicesOffered` TEXT, " +
                        "`logoPicGalleryURL` TEXT, `profilePicGalleryURL` TEXT, `distanceFromConsumer` REAL NOT NULL, `appointment` TEXT, " +
                        "`ibAccountType` TEXT, `displaySequence` INTEGER NOT NULL, `hunger` REAL NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, " +
                        "`channelSid` TEXT, `messagingEnabled` INTEGER NOT NULL, `combinedPricing` TEXT, `introductionMessage` TEXT, " +
                        "`exactMatchDisplayUrl` TEXT, `leadId` INTEGER NOT NULL, `proSourceType` TEXT, `matchExperienceTypeId` INTEGER NOT NULL)")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `service_provider` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`id` INTEGER NOT NULL, `businessPhone` TEXT, `companyName` TEXT, `companyOverview` TEXT, `compositeRating` REAL NOT NULL, " +
                "`exactMatchPhoneNumber` TEXT, `ratingCount` INTEGER NOT NULL, `mobilePhone` TEXT, `email` TEXT, `servicesZipCode` TEXT, " +
                "`serviceRequestID` INTEGER NOT NULL, `leadStatus` INTEGER NOT NULL, `leadType` INTEGER NOT NULL, `licenses` TEXT, " +
                "`insurance` TEXT, `interview` TEXT, `matchStatus` TEXT, `consumerIndicatedWonJob` INTEGER NOT NULL, `meteredPhone` TEXT, " +
                "`textMessagingCapable` INTEGER NOT NULL, `contacted` INTEGER NOT NULL, `activityType` TEXT, `engagementType` TEXT, " +
                "`timeZone` TEXT, `cachedTimeZoneInstance` TEXT, `contactFirstName` TEXT, `contactLastName` TEXT, `servicesOffered` TEXT, " +
                "`logoPicGalleryURL` TEXT, `profilePicGalleryURL` TEXT, `distanceFromConsumer` REAL NOT NULL, `appointment` TEXT, " +
                "`ibAccountType` TEXT, `displaySequence` INTEGER NOT NULL, `hunger` REAL NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, " +
                "`channelSid` TEXT, `messagingEnabled` INTEGER NOT NULL, `combinedPricing` TEXT, `introductionMessage` TEXT, " +
                "`exactMatchDisplayUrl` TEXT, `leadId` INTEGER NOT NULL, `proSourceType` TEXT, `matchExperienceTypeId` INTEGER NOT NULL)")
        }
    }

    /**
     * Version 9 to 10 adds service_request, keyed by serviceOId. matchedServiceProviders,
     * backstopPros and opportunityPros are TEXT columns on this row with no key into backstop_pro
     * or opportunity_pro, so the database does not keep them consistent with those tables. 42→43
     * later appends phoneInvalid.
     */
    object Migrate9to10 : Migration(9,10)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("CREATE TABLE IF NOT EXISTS `service_request` (`serviceOId` INTEGER NOT NULL, " +
                        "`consumerID` INTEGER NOT NULL, `hasPhotos` INTEGER NOT NULL, `matchedServiceProviders` TEXT, " +
                        "`backstopPros` TEXT, `opportunityPros` TEXT, `matchTypeId` INTEGER NOT NULL, " +
                        "`requestStatus` TEXT, `requestType` TEXT, `taskOId` INTEGER NOT NULL, " +
                        "`taskDescription` TEXT, `taskDescriptionShort` TEXT, `taskXMName` TEXT, " +
                        "`submittedDateTime` INTEGER, `matchDate` TEXT, `entityId` INTEGER NOT NULL, " +
                        "`conFirstName` TEXT, `conLastName` TEXT, `addressId` INTEGER NOT NULL, " +
                        "`conAddr1` TEXT, `conAddr2` TEXT, `conCity` TEXT, `conState` TEXT, `conZip` TEXT, " +
                        "`conDayTimePhone` TEXT, `conDayTimeExt` TEXT, `conEveningPhone` TEXT, " +
                        "`exactMatchCategoryId` INTEGER NOT NULL, `consumerComment` TEXT, " +
                        "`acceptedRespondersCount` INTEGER NOT NULL, `conEmail` TEXT, `filtered` INTEGER NOT NULL, " +
                        "`initialInstructionalText` TEXT, `conTimeZoneLong` TEXT, `dupeSr` INTEGER NOT NULL, " +
                        "`acceptGoal` INTEGER NOT NULL, `decisionDto` TEXT, " +
                        "`needToSyncPros` INTEGER NOT NULL, `DateTimeZone` TEXT, PRIMARY KEY(`serviceOId`))")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `service_request` (`serviceOId` INTEGER NOT NULL, " +
                    "`consumerID` INTEGER NOT NULL, `hasPhotos` INTEGER NOT NULL, `matchedServiceProviders` TEXT, " +
                    "`backstopPros` TEXT, `opportunityPros` TEXT, `matchTypeId` INTEGER NOT NULL, " +
                    "`requestStatus` TEXT, `requestType` TEXT, `taskOId` INTEGER NOT NULL, " +
                    "`taskDescription` TEXT, `taskDescriptionShort` TEXT, `taskXMName` TEXT, " +
                    "`submittedDateTime` INTEGER, `matchDate` TEXT, `entityId` INTEGER NOT NULL, " +
                    "`conFirstName` TEXT, `conLastName` TEXT, `addressId` INTEGER NOT NULL, " +
                    "`conAddr1` TEXT, `conAddr2` TEXT, `conCity` TEXT, `conState` TEXT, `conZip` TEXT, " +
                    "`conDayTimePhone` TEXT, `conDayTimeExt` TEXT, `conEveningPhone` TEXT, " +
                    "`exactMatchCategoryId` INTEGER NOT NULL, `consumerComment` TEXT, " +
                    "`acceptedRespondersCount` INTEGER NOT NULL, `conEmail` TEXT, `filtered` INTEGER NOT NULL, " +
                    "`initialInstructionalText` TEXT, `conTimeZoneLong` TEXT, `dupeSr` INTEGER NOT NULL, " +
                    "`acceptGoal` INTEGER NOT NULL, `decisionDto` TEXT, " +
                    "`needToSyncPros` INTEGER NOT NULL, `DateTimeZone` TEXT, PRIMARY KEY(`serviceOId`))")
        }
    }

    /**
     * name is a TEXT primary key, which SQLite does not turn into a rowid alias. SQLite lets such
     * a key hold NULL unless NOT NULL is declared, so that explicit constraint is what keeps every
     * row named and each name unique.
     */
    object Migrate10to11 : Migration(10,11)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("CREATE TABLE IF NOT EXISTS `ab_test_decision` (`name` TEXT PRIMARY KEY NOT NULL, `decision` INTEGER NOT NULL, `percentages` TEXT NOT NULL, `override` INTEGER NOT NULL)")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `ab_test_decision` (`name` TEXT PRIMARY KEY NOT NULL, `decision` INTEGER NOT NULL, `percentages` TEXT NOT NULL, `override` INTEGER NOT NULL)")
        }
    }

    /**
     * SQLite's ALTER TABLE adds one column per statement, so the two columns need two calls. Each
     * new column is NOT NULL with DEFAULT 0, so rows already in service_provider read 0 for both
     * after the step.
     */
    object Migrate11to12 : Migration(11,12)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("ALTER TABLE `service_provider` ADD COLUMN statusCode INTEGER NOT NULL DEFAULT 0")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `service_provider` ADD COLUMN statusCode INTEGER NOT NULL DEFAULT 0")
            // The second ALTER runs after the first, so subStatusCode lands after statusCode at
            // the end of the table. That position matters to any copy of the table that selects by
            // position instead of by name.
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("ALTER TABLE `service_provider` ADD COLUMN subStatusCode INTEGER NOT NULL DEFAULT 0")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `service_provider` ADD COLUMN subStatusCode INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Version 12 to 13 adds CombinedMatchProjectPro with 15 columns, keyed by the pair spId and
     * srOid. One spId can appear under many srOid values, but only once per srOid. 26→27 rebuilds
     * this table without eligibleForVideoCalling.
     */
    object Migrate12to13 : Migration(12,13)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("CREATE TABLE IF NOT EXISTS `CombinedMatchProjectPro` (`spId` INTEGER NOT NULL, " +
                        "`srOid` INTEGER NOT NULL, `name` TEXT NOT NULL, `compositeRating` REAL NOT NULL, " +
                        "`ratingCount` INTEGER NOT NULL, `phoneNumber` TEXT, `isCorporateAccount` INTEGER NOT NULL, " +
                        "`olStatus` TEXT, `matchExperienceTypeId` INTEGER NOT NULL, " +
                        "`appointmentTime` TEXT, `eligibleForMessaging` INTEGER NOT NULL, " +
                        "`eligibleForPayments` INTEGER NOT NULL, `eligibleForVideoCalling` INTEGER NOT NULL, " +
                        "`hasRequestedPayment` INTEGER NOT NULL, `proRequestStatus` TEXT NOT NULL, " +
                        "PRIMARY KEY(`spId`, `srOid`))")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `CombinedMatchProjectPro` (`spId` INTEGER NOT NULL, " +
                    "`srOid` INTEGER NOT NULL, `name` TEXT NOT NULL, `compositeRating` REAL NOT NULL, " +
                    "`ratingCount` INTEGER NOT NULL, `phoneNumber` TEXT, `isCorporateAccount` INTEGER NOT NULL, " +
                    "`olStatus` TEXT, `matchExperienceTypeId` INTEGER NOT NULL, " +
                    "`appointmentTime` TEXT, `eligibleForMessaging` INTEGER NOT NULL, " +
                    "`eligibleForPayments` INTEGER NOT NULL, `eligibleForVideoCalling` INTEGER NOT NULL, " +
                    "`hasRequestedPayment` INTEGER NOT NULL, `proRequestStatus` TEXT NOT NULL, " +
                    "PRIMARY KEY(`spId`, `srOid`))")
        }
    }


    /**
     * Creates the project table and then the pro table. The pro table's FOREIGN KEY on srOid
     * points at the project key with ON DELETE CASCADE, so once foreign-key enforcement is on for
     * the connection, deleting the project with srOid 7 also removes every pro row whose srOid is
     * 7.
     */
    object Migration13to14 : Migration(13,14) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // The braced form of the same dispatch as elsewhere. This first block creates the
            // parent table that the second statement's foreign key names.
            if ((database as Any) !is SQLiteDatabase) {
                // Every column here is NOT NULL except addressLine2. createdDateTime starts out
                // NOT NULL; 23→24 rebuilds the table to relax it, because ALTER TABLE cannot
                // change an existing column's constraint.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProjectDbEntity` (`srOid` INTEGER NOT NULL, "
                        + "`entityId` INTEGER NOT NULL, `taskOid` INTEGER NOT NULL, `taskDescription` TEXT NOT NULL, "
                        + "`createdDateTime` TEXT NOT NULL, `matchTypeId` INTEGER NOT NULL, "
                        + "`containsFixedPriceBookingLead` INTEGER NOT NULL, `isCurrentProject` INTEGER NOT NULL, "
                        + "`addressLine1` TEXT NOT NULL, "
                        + "`addressLine2` TEXT, `city` TEXT NOT NULL, "
                        + "`state` TEXT NOT NULL, `zip` TEXT NOT NULL, "
                        + "`requestStatus` TEXT NOT NULL, `isFPP` INTEGER NOT NULL, "
                        + "`isPrePricedPackage` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`srOid`))")
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsProjectDbEntity` (`srOid` INTEGER NOT NULL, "
                        + "`entityId` INTEGER NOT NULL, `taskOid` INTEGER NOT NULL, `taskDescription` TEXT NOT NULL, "
                        + "`createdDateTime` TEXT NOT NULL, `matchTypeId` INTEGER NOT NULL, "
                        + "`containsFixedPriceBookingLead` INTEGER NOT NULL, `isCurrentProject` INTEGER NOT NULL, "
                        + "`addressLine1` TEXT NOT NULL, "
                        + "`addressLine2` TEXT, `city` TEXT NOT NULL, "
                        + "`state` TEXT NOT NULL, `zip` TEXT NOT NULL, "
                        + "`requestStatus` TEXT NOT NULL, `isFPP` INTEGER NOT NULL, "
                        + "`isPrePricedPackage` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`srOid`))");
            }

            // MyProjectsPro table
            if ((database as Any) !is SQLiteDatabase) {
                // The pro table is keyed by spId and srOid together, so one pro appears at most
                // once per project. companyName starts out NOT NULL, and 22→23 rebuilds the table
                // to make it nullable; the lead, rating and contact columns are nullable from the
                // start.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProDbEntity` (`spId` INTEGER NOT NULL, "
                        + "`srOid` INTEGER NOT NULL, `leadId` INTEGER, "
                        + "`leadTypeId` INTEGER, `leadStatus` INTEGER, `companyName` TEXT NOT NULL, "
                        + "`businessPhone` TEXT, `matchingExperienceTypeId` INTEGER, "
                        + "`email` TEXT, `numberOfReviews` INTEGER, `compositeRating` REAL, `isAl` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`spId`, `srOid`), FOREIGN KEY(`srOid`) REFERENCES `MyProjectsProjectDbEntity`(`srOid`) ON DELETE CASCADE)")
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsProDbEntity` (`spId` INTEGER NOT NULL, "
                        + "`srOid` INTEGER NOT NULL, `leadId` INTEGER, "
                        + "`leadTypeId` INTEGER, `leadStatus` INTEGER, `companyName` TEXT NOT NULL, "
                        + "`businessPhone` TEXT, `matchingExperienceTypeId` INTEGER, "
                        + "`email` TEXT, `numberOfReviews` INTEGER, `compositeRating` REAL, `isAl` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`spId`, `srOid`), FOREIGN KEY(`srOid`) REFERENCES `MyProjectsProjectDbEntity`(`srOid`) ON DELETE CASCADE)")
            }
        }
    }


    /**
     * Version 14 to 15 adds Payments, keyed by sr_oid and payment_id together, so one sr_oid can
     * hold many payments. Its names are snake_case, and Room's post-migration check compares these
     * exact column names with the entity's column names. amount is nullable while charge_amount
     * and provider are not.
     */
    object Migration14to15 : Migration(14,15)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Payments` (`sr_oid` INTEGER NOT NULL, " +
                            "`status` TEXT, `amount` INTEGER, `consumer_first_name` TEXT, " +
                            "`consumer_last_initial` TEXT, `consumer_entity_id` INTEGER, " +
                            "`message` TEXT, `requested_date_time` INTEGER, `initiated_by` TEXT, " +
                            "`payment_id` INTEGER NOT NULL, `provider` TEXT NOT NULL, " +
                            "`payment_uuid` TEXT, `service` TEXT, `consumer_payment_user_id` INTEGER, " +
                            "`payment_reason` TEXT, `charge_date_time` INTEGER, " +
                            "`charge_amount` INTEGER NOT NULL, PRIMARY KEY(`sr_oid`, `payment_id`))")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "CREATE TABLE IF NOT EXISTS `Payments` (`sr_oid` INTEGER NOT NULL, " +
                        "`status` TEXT, `amount` INTEGER, `consumer_first_name` TEXT, " +
                        "`consumer_last_initial` TEXT, `consumer_entity_id` INTEGER, " +
                        "`message` TEXT, `requested_date_time` INTEGER, `initiated_by` TEXT, " +
                        "`payment_id` INTEGER NOT NULL, `provider` TEXT NOT NULL, " +
                        "`payment_uuid` TEXT, `service` TEXT, `consumer_payment_user_id` INTEGER, " +
                        "`payment_reason` TEXT, `charge_date_time` INTEGER, " +
                        "`charge_amount` INTEGER NOT NULL, PRIMARY KEY(`sr_oid`, `payment_id`))")

        }
    }


    /**
     * Version 15 to 16 adds two review tables in one step, each keyed by its own single INTEGER
     * id; neither declares a foreign key to the other or to any project table.
     */
    object Migrate15to16 : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                // my_review requires only rating_id; every other column, including the ids and the
                // rating, may be null, so a row can be stored with almost no details filled in.
                database.execSQL("CREATE TABLE IF NOT EXISTS `my_review` (`rating_id` INTEGER NOT NULL, " +
                        "`sr_oid` INTEGER, `sp_id` INTEGER, `task_oid` INTEGER, `sp_business_name` TEXT, " +
                        "`sp_profile_url` TEXT, `sp_contact_phone_number` TEXT, `task_description` TEXT, " +
                        "`review_comment` TEXT, `rating` REAL, `review_date` TEXT, `review_status` TEXT, " +
                        "`review_sub_status` TEXT, `rating_relationship` TEXT, `helpful_count` INTEGER, " +
                        "`feedback_count` INTEGER, `not_hired_reasons` TEXT, `additional_properties` TEXT, " +
                        "PRIMARY KEY(`rating_id`))")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "CREATE TABLE IF NOT EXISTS `my_review` (`rating_id` INTEGER NOT NULL, " +
                        "`sr_oid` INTEGER, `sp_id` INTEGER, `task_oid` INTEGER, `sp_business_name` TEXT, " +
                        "`sp_profile_url` TEXT, `sp_contact_phone_number` TEXT, `task_description` TEXT, " +
                        "`review_comment` TEXT, `rating` REAL, `review_date` TEXT, `review_status` TEXT, " +
                        "`review_sub_status` TEXT, `rating_relationship` TEXT, `helpful_count` INTEGER, " +
                        "`feedback_count` INTEGER, `not_hired_reasons` TEXT, `additional_properties` TEXT, " +
                        "PRIMARY KEY(`rating_id`))")
            // In the second review table, will_hire_again and work_completed are NOT NULL
            // DEFAULT(0), so an insert that leaves them out stores 0. service_provider,
            // report_date, status, ratings, categories and medias are NOT NULL with no default, so
            // every insert must supply them.
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("CREATE TABLE IF NOT EXISTS `ad_burn_pro_my_review` (`review_id` INTEGER NOT NULL, " +
                        "`member` TEXT, `service_provider` TEXT NOT NULL, `description_of_work` TEXT, " +
                        "`text` TEXT, `will_hire_again` INTEGER NOT NULL DEFAULT(0), `work_completed` INTEGER NOT NULL DEFAULT(0), " +
                        "`report_date` TEXT NOT NULL, `date_of_service` TEXT, `cost_of_service` TEXT, " +
                        "`status` TEXT NOT NULL, `ratings` TEXT NOT NULL, `categories` TEXT NOT NULL, `medias` TEXT NOT NULL, " +
                        "PRIMARY KEY(`review_id`))")
                else SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                    "CREATE TABLE IF NOT EXISTS `ad_burn_pro_my_review` (`review_id` INTEGER NOT NULL, " +
                            "`member` TEXT, `service_provider` TEXT NOT NULL, `description_of_work` TEXT, " +
                            "`text` TEXT, `will_hire_again` INTEGER NOT NULL DEFAULT(0), `work_completed` INTEGER NOT NULL DEFAULT(0), " +
                            "`report_date` TEXT NOT NULL, `date_of_service` TEXT, `cost_of_service` TEXT, " +
                            "`status` TEXT NOT NULL, `ratings` TEXT NOT NULL, `categories` TEXT NOT NULL, `medias` TEXT NOT NULL, " +
                            "PRIMARY KEY(`review_id`))")

        }
    }

    /**
     * Version 16 to 17 appends two columns to the project table. bookingJson is nullable, so
     * existing rows read NULL; closed is NOT NULL, which is why it needs DEFAULT(0) to be added at
     * all.
     */
    object Migration16to17 : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {



            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `bookingJson` TEXT")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `bookingJson` TEXT")
            }
            // Runs after bookingJson is added, so closed comes after it in column order. 23→24
            // depends on that order when it copies rows by position.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `closed` INTEGER NOT NULL DEFAULT(0)")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `closed` INTEGER NOT NULL DEFAULT(0)")
            }
        }
    }

    /**
     * Version 17 to 18 creates IntRemoteKeys, keyed by a TEXT instanceKey declared NOT NULL, with
     * two nullable integers. It then appends ordering to the project table.
     */
    object Migration17to18 : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `IntRemoteKeys` (`instanceKey` TEXT NOT NULL, `prevKey` INTEGER, " +
                        "`nextKey` INTEGER, PRIMARY KEY (`instanceKey`))")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "CREATE TABLE IF NOT EXISTS `IntRemoteKeys` (`instanceKey` TEXT NOT NULL, `prevKey` INTEGER, " +
                        "`nextKey` INTEGER, PRIMARY KEY (`instanceKey`))")
            }
            // adding a column to remember ordering data
            if ((database as Any) !is SQLiteDatabase) {
                // ordering is nullable with no default, so existing project rows read NULL. It is
                // appended after closed, and that position is part of the column order 23→24
                // copies by position.
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `ordering` INTEGER")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `ordering` INTEGER")
            }
        }
    }

    /**
     * Version 18 to 19 appends three nullable columns, of types INTEGER, REAL and TEXT;
     * book_now_rating_numberOfReviews is stored as TEXT, not INTEGER. Nullable columns need no
     * DEFAULT, and existing rows read NULL for all three.
     */
    object Migration18to19 : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {

            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `book_now_rating_taskOid` INTEGER")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `book_now_rating_taskOid` INTEGER")
            }

            // Each ALTER appends at the end, so the three book_now_rating columns follow ordering
            // in the order taskOid, rating, numberOfReviews. 23→24 repeats that order.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `book_now_rating_rating` REAL")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `book_now_rating_rating` REAL")
            }
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `book_now_rating_numberOfReviews` TEXT")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `book_now_rating_numberOfReviews` TEXT")
            }
        }
    }

    /**
     * Version 19 to 20 appends isPast as NOT NULL DEFAULT(0), so every project row that already
     * exists reads 0. It is the last column of the layout that 23→24 copies.
     */
    object Migration19to20 : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {

            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `isPast` INTEGER NOT NULL DEFAULT(0)")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `isPast` INTEGER NOT NULL DEFAULT(0)")
            }
        }
    }

    /**
     * Version 20 to 21 adds the appointment table. Its two-column FOREIGN KEY (spId, srOid) must
     * match the pro table's primary key, which it does in the same order. SQLite requires the
     * parent columns to form a primary key or unique index, and a cascade removes appointments
     * with their pro once enforcement is on.
     */
    object Migration20to21 : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProIbAppointmentDbEntity` (`rowID` INTEGER NOT NULL,`startTime` TEXT , `endTime` TEXT,  " +
                        "`srOid` INTEGER NOT NULL, `spId` INTEGER NOT NULL , PRIMARY KEY(`rowID`), FOREIGN KEY(`spId`,`srOid`) REFERENCES `MyProjectsProDbEntity`(`spId`,`srOid`) ON DELETE CASCADE) ")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "CREATE TABLE IF NOT EXISTS `MyProjectsProIbAppointmentDbEntity` (`rowID` INTEGER NOT NULL,`startTime` TEXT , `endTime` TEXT,  " +
                        "`srOid` INTEGER NOT NULL, `spId` INTEGER NOT NULL , PRIMARY KEY(`rowID`), FOREIGN KEY(`spId`,`srOid`) REFERENCES `MyProjectsProDbEntity`(`spId`,`srOid`) ON DELETE CASCADE) ")
            }
        }
    }

    /**
     * Version 21 to 22 empties all three project tables and then adds quoteRequested to the pro
     * table, so after the upgrade these tables hold no rows until they are written again.
     */
    object Migration21to22 : Migration(21,22)
    {
        override fun migrate(database: SupportSQLiteDatabase) {

            // The project rows are deleted first. With foreign-key enforcement on, the cascades
            // already remove the pro rows and, through them, the appointment rows; the two deletes
            // that follow clear those tables directly either way, so all three end empty.
            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("DELETE FROM `MyProjectsProjectDbEntity`")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProjectsProjectDbEntity`")

            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("DELETE FROM `MyProjectsProDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProjectsProDbEntity`")
            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("DELETE FROM `MyProjectsProIbAppointmentDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProjectsProIbAppointmentDbEntity`")


            // SQLite rejects a NOT NULL ADD COLUMN without a non-null default no matter how many
            // rows the table has, so DEFAULT(0) is needed even though the deletes above left it
            // empty.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProDbEntity` ADD COLUMN `quoteRequested` INTEGER NOT NULL DEFAULT(0)")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase,
                "ALTER TABLE `MyProjectsProDbEntity` ADD COLUMN `quoteRequested` INTEGER NOT NULL DEFAULT(0)")
            }
        }
    }

    /**
     * Version 22 to 23 makes companyName nullable in the pro table. ALTER TABLE cannot change a
     * column's constraint, so the table is rebuilt: create a copy, move the rows, drop the
     * original, rename the copy.
     */
    object Migration22to23 : Migration(22,23)
    {
        override fun migrate(database: SupportSQLiteDatabase) {

            if ((database as Any) !is SQLiteDatabase) {
                // The copy has the same 13 columns in the same order as the current table, the 12
                // from 13→14 followed by quoteRequested from 21→22. Only companyName differs,
                // having lost NOT NULL; the key and the cascade to the project table are
                // unchanged.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProDBEntityTmp` " +
                        "(`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, `leadId` INTEGER, " +
                        "`leadTypeId` INTEGER, `leadStatus` INTEGER, `companyName` TEXT , `businessPhone` TEXT, " +
                        "`matchingExperienceTypeId` INTEGER, `email` TEXT, `numberOfReviews` INTEGER, " +
                        "`compositeRating` REAL, `isAl` INTEGER NOT NULL,`quoteRequested` INTEGER NOT NULL DEFAULT(0), " +
                        "PRIMARY KEY(`spId`, `srOid`), FOREIGN KEY(`srOid`) " +
                        "REFERENCES `MyProjectsProjectDbEntity`(`srOid`) ON DELETE CASCADE) ")
            }else{ SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsProDBEntityTmp` " +
                    "(`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, `leadId` INTEGER, " +
                    "`leadTypeId` INTEGER, `leadStatus` INTEGER, `companyName` TEXT , `businessPhone` TEXT, " +
                    "`matchingExperienceTypeId` INTEGER, `email` TEXT, `numberOfReviews` INTEGER, " +
                    "`compositeRating` REAL, `isAl` INTEGER NOT NULL,`quoteRequested` INTEGER NOT NULL DEFAULT(0), " +
                    "PRIMARY KEY(`spId`, `srOid`), FOREIGN KEY(`srOid`) " +
                    "REFERENCES `MyProjectsProjectDbEntity`(`srOid`) ON DELETE CASCADE) ") }

            // SELECT * matches columns by position, not by name, so this copy works only while
            // both tables have 13 columns in the same order. If either side gains a column, the
            // statement fails on the column count, and a reordering would move values into the
            // wrong columns.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("INSERT INTO `MyProjectsProDBEntityTmp` SELECT * FROM `MyProjectsProDbEntity`")
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "INSERT INTO `MyProjectsProDBEntityTmp` SELECT * FROM `MyProjectsProDbEntity`")
            }
            // The original is dropped only after its rows have been copied; running the drop
            // before the insert would lose every pro row.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("DROP TABLE `MyProjectsProDbEntity`")
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE `MyProjectsProDbEntity`")
            }
            // The rename gives the rebuilt table the original name. The appointment table's
            // foreign key names MyProjectsProDbEntity as text, so from here it resolves to the
            // rebuilt table.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProDBEntityTmp` RENAME TO `MyProjectsProDbEntity`")
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProDBEntityTmp` RENAME TO `MyProjectsProDbEntity`")
            }
        }
    }

    /**
     * Version 23 to 24 rebuilds the project table so that createdDateTime becomes nullable, using
     * the same create, copy, drop and rename sequence as 22→23.
     */
    object Migration23to24 : Migration(23,24)
    {
        override fun migrate(database: SupportSQLiteDatabase) {

            // The project table is emptied before the rebuild, so the copy below moves no rows and
            // the new table starts empty. With foreign-key enforcement on, this delete also
            // cascades to the pro rows and from them to the appointment rows.
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DELETE FROM `MyProjectsProjectDbEntity`")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProjectsProjectDbEntity`")

            if ((database as Any) !is SQLiteDatabase) {
                // The columns follow the order the earlier steps produced: the 16 from 13→14,
                // bookingJson and closed from 16→17, ordering from 17→18, the three
                // book_now_rating columns from 18→19, and isPast from 19→20, 23 in all. Only
                // createdDateTime changes, losing NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProjectDbEntityTmp` " +
                        "(`srOid` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, " +
                        "`taskOid` INTEGER NOT NULL, `taskDescription` TEXT NOT NULL, " +
                        "`createdDateTime` TEXT, `matchTypeId` INTEGER NOT NULL, " +
                        "`containsFixedPriceBookingLead` INTEGER NOT NULL, " +
                        "`isCurrentProject` INTEGER NOT NULL, `addressLine1` TEXT NOT NULL, " +
                        "`addressLine2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, " +
                        "`zip` TEXT NOT NULL, `requestStatus` TEXT NOT NULL, " +
                        "`isFPP` INTEGER NOT NULL, `isPrePricedPackage` INTEGER NOT NULL," +
                        "`bookingJson` TEXT," +
                        "`closed` INTEGER NOT NULL DEFAULT(0)," +
                        "`ordering` INTEGER," +
                        "`book_now_rating_taskOid` INTEGER, " +
                        "`book_now_rating_rating` REAL, `book_now_rating_numberOfReviews` TEXT, " +
                        "`isPast` INTEGER NOT NULL DEFAULT(0), " +
                        "PRIMARY KEY(`srOid`))")
            }

            else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsProjectDbEntityTmp` " +
                    "(`srOid` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, " +
                    "`taskOid` INTEGER NOT NULL, `taskDescription` TEXT NOT NULL, " +
                    "`createdDateTime` TEXT, `matchTypeId` INTEGER NOT NULL, " +
                    "`containsFixedPriceBookingLead` INTEGER NOT NULL, " +
                    "`isCurrentProject` INTEGER NOT NULL, `addressLine1` TEXT NOT NULL, " +
                    "`addressLine2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, " +
                    "`zip` TEXT NOT NULL, `requestStatus` TEXT NOT NULL, " +
                    "`isFPP` INTEGER NOT NULL, `isPrePricedPackage` INTEGER NOT NULL," +
                    "`bookingJson` TEXT," +
                    "`closed` INTEGER NOT NULL DEFAULT(0)," +
                    "`ordering` INTEGER," +
                    "`book_now_rating_taskOid` INTEGER, " +
                    "`book_now_rating_rating` REAL, `book_now_rating_numberOfReviews` TEXT, " +
                    "`isPast` INTEGER NOT NULL DEFAULT(0), " +
                    "PRIMARY KEY(`srOid`))")}

            // A positional copy like the one in 22→23. It moves nothing here because of the delete
            // above, but SQLite still checks the column counts when it prepares the statement, so
            // 23 columns must meet 23.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("INSERT INTO `MyProjectsProjectDbEntityTmp` SELECT * FROM `MyProjectsProjectDbEntity`")
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "INSERT INTO `MyProjectsProjectDbEntityTmp` SELECT * FROM `MyProjectsProjectDbEntity`")
            }

            // The original is dropped after the copy, as in 22→23. The pro table's foreign key
            // names MyProjectsProjectDbEntity, so after the rename below it refers to the rebuilt
            // table.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("DROP TABLE `MyProjectsProjectDbEntity`")
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE `MyProjectsProjectDbEntity`")
            }
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntityTmp` RENAME TO `MyProjectsProjectDbEntity`")
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProjectDbEntityTmp` RENAME TO `MyProjectsProjectDbEntity`")
            }

        }
    }

    /**
     * Version 24 to 25 adds a details table and two child tables. Each child references
     * details.srOid with ON DELETE CASCADE and is keyed by its own id, aId or paId, so one project
     * can have many assessments and many advisors.
     */
    object Migration24to25 : Migration(24,25)
    {
        override fun migrate(database: SupportSQLiteDatabase) {

            // depositAmount starts out as INTEGER; 30→31 rebuilds the table to make it REAL.
            // defaultPhoneNumber is NOT NULL with no default, so every insert must supply it.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectDetailsDbEntity` " +
                        "(`srOid` INTEGER NOT NULL, `status` TEXT, `taskOid` INTEGER NOT NULL, `messageText` TEXT, `projectRequestedDate` TEXT," +
                        " `depositPaidDate` TEXT, `depositAmount` INTEGER, `defaultPhoneNumber` TEXT NOT NULL,  PRIMARY KEY(`srOid`))")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectDetailsDbEntity` " +
                    "(`srOid` INTEGER NOT NULL, `status` TEXT, `taskOid` INTEGER NOT NULL, `messageText` TEXT, `projectRequestedDate` TEXT," +
                    " `depositPaidDate` TEXT, `depositAmount` INTEGER, `defaultPhoneNumber` TEXT NOT NULL,  PRIMARY KEY(`srOid`))")
            }

            // The assessment rows are keyed by aId alone, and srOid only links them to their
            // details row; they disappear with it once foreign-key enforcement is on.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectsAssessmentDbEntity` (`aId` INTEGER NOT NULL,`srOid` INTEGER NOT NULL, " +
                        "`date` TEXT, PRIMARY KEY(`aId`), FOREIGN KEY(`srOid`) " +
                        "REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON DELETE CASCADE) ")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectsAssessmentDbEntity` (`aId` INTEGER NOT NULL,`srOid` INTEGER NOT NULL, " +
                    "`date` TEXT, PRIMARY KEY(`aId`), FOREIGN KEY(`srOid`) " +
                    "REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON DELETE CASCADE) ")
            }

            // 34→35 copies this table's rows into a table named ManageProjectContactDbEntity,
            // drops this one, and adds a role column there.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `ManageProjectAdvisorDbEntity` (`paId` INTEGER NOT NULL,`srOid` INTEGER NOT NULL, " +
                        "`name` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`paId`), FOREIGN KEY(`srOid`) " +
                        "REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON DELETE CASCADE) ")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `ManageProjectAdvisorDbEntity` (`paId` INTEGER NOT NULL,`srOid` INTEGER NOT NULL, " +
                    "`name` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`paId`), FOREIGN KEY(`srOid`) " +
                    "REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON DELETE CASCADE) ")
            }
        }
    }

    /**
     * Version 25 to 26 appends questions as nullable TEXT to the project table; existing rows read
     * NULL, and 41→42 keeps the column when it recreates the table.
     */
    object MIgrations25to26 : Migration(25,26)
    {
        override fun migrate(database: SupportSQLiteDatabase) {

            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `questions` TEXT")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `questions` TEXT")
            }
        }
    }

    /**
     * Version 26 to 27 rebuilds CombinedMatchProjectPro without eligibleForVideoCalling, going
     * from 15 columns to 14. Every row keeps its other values and loses that one, and the key
     * stays spId and srOid.
     */
    object Migration26to27 : Migration(26,27)
    {
        override fun migrate(database: SupportSQLiteDatabase) {

            if ((database as Any) !is SQLiteDatabase) {
                // The _temporary table repeats the 12→13 definition without
                // eligibleForVideoCalling; names, types, NOT NULL constraints and the composite
                // key are otherwise the same.
                database.execSQL("CREATE TABLE IF NOT EXISTS `CombinedMatchProjectPro_temporary` (`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, `compositeRating` REAL NOT NULL, `ratingCount` INTEGER NOT NULL," +
                        " `phoneNumber` TEXT, `isCorporateAccount` INTEGER NOT NULL, `olStatus` TEXT," +
                        " `matchExperienceTypeId` INTEGER NOT NULL, `appointmentTime` TEXT, `eligibleForMessaging` INTEGER NOT NULL," +
                        " `eligibleForPayments` INTEGER NOT NULL, `hasRequestedPayment` INTEGER NOT NULL," +
                        " `proRequestStatus` TEXT NOT NULL, PRIMARY KEY(`spId`, `srOid`))")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `CombinedMatchProjectPro_temporary` (`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, `compositeRating` REAL NOT NULL, `ratingCount` INTEGER NOT NULL," +
                    " `phoneNumber` TEXT, `isCorporateAccount` INTEGER NOT NULL, `olStatus` TEXT," +
                    " `matchExperienceTypeId` INTEGER NOT NULL, `appointmentTime` TEXT, `eligibleForMessaging` INTEGER NOT NULL," +
                    " `eligibleForPayments` INTEGER NOT NULL, `hasRequestedPayment` INTEGER NOT NULL," +
                    " `proRequestStatus` TEXT NOT NULL, PRIMARY KEY(`spId`, `srOid`))") }

            // Both sides of the copy name the 14 kept columns, so values land by name and the
            // dropped column is simply left out. A SELECT * here would fail, because the source
            // has 15 columns and the target 14.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("INSERT INTO CombinedMatchProjectPro_temporary (spId, srOid, name," +
                        " compositeRating, ratingCount, phoneNumber, isCorporateAccount, olStatus," +
                        " matchExperienceTypeId, appointmentTime, eligibleForMessaging," +
                        " eligibleForPayments, hasRequestedPayment, proRequestStatus) SELECT " +
                        "spId, srOid, name, compositeRating, ratingCount, phoneNumber, " +
                        "isCorporateAccount, olStatus, matchExperienceTypeId, appointmentTime," +
                        " eligibleForMessaging, eligibleForPayments, " +
                        "hasRequestedPayment, proRequestStatus FROM CombinedMatchProjectPro" )
            }else{ SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "INSERT INTO CombinedMatchProjectPro_temporary (spId, srOid, name," +
                    " compositeRating, ratingCount, phoneNumber, isCorporateAccount, olStatus," +
                    " matchExperienceTypeId, appointmentTime, eligibleForMessaging," +
                    " eligibleForPayments, hasRequestedPayment, proRequestStatus) SELECT " +
                    "spId, srOid, name, compositeRating, ratingCount, phoneNumber, " +
                    "isCorporateAccount, olStatus, matchExperienceTypeId, appointmentTime," +
                    " eligibleForMessaging, eligibleForPayments, " +
                    "hasRequestedPayment, proRequestStatus FROM CombinedMatchProjectPro" ) }

            // The old table is dropped after the copy. Unlike the other rebuilds, these statements
            // leave the names unquoted, which SQLite accepts because none of them is a keyword.
            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("DROP TABLE CombinedMatchProjectPro")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE CombinedMatchProjectPro")

            // After the rename, the table has its old name and the 14-column layout, and Room's
            // schema check runs against that.
            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("ALTER TABLE CombinedMatchProjectPro_temporary RENAME TO CombinedMatchProjectPro")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE CombinedMatchProjectPro_temporary RENAME TO CombinedMatchProjectPro")
        }
    }

    /**
     * Version 27 to 28 appends hasConsumerTakenAction to the pro table as a nullable INTEGER. It
     * needs no DEFAULT, and existing rows read NULL.
     */
    object Migration27to28 : Migration(27,28)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProDbEntity` ADD COLUMN `hasConsumerTakenAction` INTEGER")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProDbEntity` ADD COLUMN `hasConsumerTakenAction` INTEGER")
            }
        }
    }

    /**
     * Version 28 to 29 appends hiredSpId to the project table as a nullable INTEGER. It carries no
     * foreign key, so SQLite does not check it against any pro table.
     */
    object Migration28to29 : Migration(28,29)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `hiredSpId` INTEGER")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `hiredSpId` INTEGER")
            }
        }
    }

    /**
     * Version 29 to 30 appends isReviewed to the pro table as a nullable INTEGER. 41→42 keeps it,
     * still nullable, when it recreates the table.
     */
    object Migration29to30 : Migration(29,30)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProDbEntity` ADD COLUMN `isReviewed` INTEGER")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProDbEntity` ADD COLUMN `isReviewed` INTEGER")
            }
        }
    }

    /**
     * Version 30 to 31 changes depositAmount from INTEGER to REAL. ALTER TABLE cannot change a
     * column type, so the details table is rebuilt with the same key and columns.
     */
    object Migration30to31 : Migration(30,31)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectDetailsDbEntity_temp` " +
                        "(`srOid` INTEGER NOT NULL, `status` TEXT, `taskOid` INTEGER NOT NULL, `messageText` TEXT, `projectRequestedDate` TEXT," +
                        " `depositPaidDate` TEXT, `depositAmount` REAL, `defaultPhoneNumber` TEXT NOT NULL,  PRIMARY KEY(`srOid`))")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectDetailsDbEntity_temp` " +
                    "(`srOid` INTEGER NOT NULL, `status` TEXT, `taskOid` INTEGER NOT NULL, `messageText` TEXT, `projectRequestedDate` TEXT," +
                    " `depositPaidDate` TEXT, `depositAmount` REAL, `defaultPhoneNumber` TEXT NOT NULL,  PRIMARY KEY(`srOid`))")
            }

            // Both sides list the same eight columns by name. Because the new depositAmount has
            // REAL affinity, a copied integer such as 250 is stored as 250.0, while NULL stays
            // NULL.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("INSERT INTO MyProjectsManagedProjectDetailsDbEntity_temp " +
                        "(srOid,status,taskOid,messageText," +
                        "projectRequestedDate,depositPaidDate," +
                        "depositAmount,defaultPhoneNumber) " +
                        "SELECT srOid,status,taskOid,messageText," +
                        "projectRequestedDate,depositPaidDate," +
                        "depositAmount,defaultPhoneNumber" +
                        " FROM " +
                        "MyProjectsManagedProjectDetailsDbEntity")
            }else{ SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "INSERT INTO MyProjectsManagedProjectDetailsDbEntity_temp " +
                    "(srOid,status,taskOid,messageText," +
                    "projectRequestedDate,depositPaidDate," +
                    "depositAmount,defaultPhoneNumber) " +
                    "SELECT srOid,status,taskOid,messageText," +
                    "projectRequestedDate,depositPaidDate," +
                    "depositAmount,defaultPhoneNumber" +
                    " FROM " +
                    "MyProjectsManagedProjectDetailsDbEntity") }

            // The assessment and advisor tables keep foreign keys that name this table as text;
            // after the rename below those keys refer to the rebuilt table.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("DROP TABLE MyProjectsManagedProjectDetailsDbEntity")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE MyProjectsManagedProjectDetailsDbEntity")
            }

            // The rename brings back the name that the foreign keys from 24→25 and the entity
            // expect.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE MyProjectsManagedProjectDetailsDbEntity_temp RENAME TO MyProjectsManagedProjectDetailsDbEntity")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE MyProjectsManagedProjectDetailsDbEntity_temp RENAME TO MyProjectsManagedProjectDetailsDbEntity")
            }
        }
    }

    /**
     * Version 31 to 32 appends srProjectStatus to the project table as nullable TEXT, so existing
     * rows read NULL; 41→42 recreates the table with it.
     */
    object Migration31to32 : Migration(31,32)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `srProjectStatus` TEXT")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `srProjectStatus` TEXT")
            }
        }
    }

    /**
     * Version 32 to 33 adds SRInAppPrompts, keyed by srOid. spId is nullable, while isPromptShown
     * and dismissPrompt are NOT NULL with no default, so every insert must supply both flags.
     */
    object Migration32to33 : Migration(32,33)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `SRInAppPrompts` " +
                        "(`srOid` INTEGER NOT NULL, `spId` INTEGER, `isPromptShown` INTEGER NOT NULL, " +
                        "`dismissPrompt` INTEGER NOT NULL,  PRIMARY KEY(`srOid`))")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `SRInAppPrompts` " +
                    "(`srOid` INTEGER NOT NULL, `spId` INTEGER, `isPromptShown` INTEGER NOT NULL, " +
                    "`dismissPrompt` INTEGER NOT NULL,  PRIMARY KEY(`srOid`))")
            }
        }
    }

    /**
     * Version 33 to 34 appends hasPhotos and hasNotes with DEFAULT(0), so existing projects read 0
     * for both. 41→42 recreates them as NOT NULL with no default, which is possible there only
     * because that table starts empty.
     */
    object Migration33to34 : Migration(33,34)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `hasPhotos` INTEGER NOT NULL DEFAULT(0)")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `hasPhotos` INTEGER NOT NULL DEFAULT(0)")
            }
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `hasNotes` INTEGER NOT NULL DEFAULT(0)")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProjectDbEntity` ADD COLUMN `hasNotes` INTEGER NOT NULL DEFAULT(0)")
            }
        }
    }

    /**
     * Version 34 to 35 moves the advisor rows into a table with the same definition under the new
     * name ManageProjectContactDbEntity, then gives it a role column. The details table it
     * references is unchanged.
     */
    object Migration34to35 : Migration(34,35)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                // The same definition as the 24→25 advisor table, including the cascading foreign
                // key to the details table; only the name changes at the end of this step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ManageProjectAdvisorDbEntity_temp` (`paId` INTEGER NOT NULL,`srOid` INTEGER NOT NULL, " +
                        "`name` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`paId`), FOREIGN KEY(`srOid`) " +
                        "REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON DELETE CASCADE) ")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `ManageProjectAdvisorDbEntity_temp` (`paId` INTEGER NOT NULL,`srOid` INTEGER NOT NULL, " +
                    "`name` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`paId`), FOREIGN KEY(`srOid`) " +
                    "REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON DELETE CASCADE) ")
            }

            // Copies the four columns by name, so every advisor row carries over with its paId,
            // srOid, name and phoneNumber.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("INSERT INTO ManageProjectAdvisorDbEntity_temp (paId,srOid,name,phoneNumber) SELECT paId,srOid," +
                        "name,phoneNumber FROM ManageProjectAdvisorDbEntity")
            }else{ SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "INSERT INTO ManageProjectAdvisorDbEntity_temp (paId,srOid,name,phoneNumber) SELECT paId,srOid," +
                    "name,phoneNumber FROM ManageProjectAdvisorDbEntity") }

            // The old table is dropped only after the copy above has finished.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("DROP TABLE ManageProjectAdvisorDbEntity")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE ManageProjectAdvisorDbEntity")
            }

            // The rename target is a new name, not the old one, so after this step no table named
            // ManageProjectAdvisorDbEntity exists and only ManageProjectContactDbEntity holds
            // these rows.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE ManageProjectAdvisorDbEntity_temp RENAME TO ManageProjectContactDbEntity")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE ManageProjectAdvisorDbEntity_temp RENAME TO ManageProjectContactDbEntity")
            }

            // role is nullable with no default, so every row carried over from the advisor table
            // reads NULL here.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE `ManageProjectContactDbEntity` ADD COLUMN `role` TEXT")
            } else { SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `ManageProjectContactDbEntity` ADD COLUMN `role` TEXT")
            }
        }
    }

    /**
     * Version 35 to 36 adds three tables: pros keyed by spId, tasks keyed by taskOid, and a link
     * table keyed by the pair. The link table declares no FOREIGN KEY, so SQLite does not check
     * that either id exists in the other two tables.
     */
    object Migration35to36 : Migration(35,36) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                // The pro table has 22 columns. name, spId, numberOfReviews and proType are NOT
                // NULL with no default and must be supplied; seven flag or count columns default
                // to 0, and the rest are nullable.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProsProDbEntity` " +
                        "(" +
                        "`name` TEXT NOT NULL, " +
                        "`spId` INTEGER NOT NULL, " +
                        "`last_task_done_taskOid` INTEGER, " +
                        "`last_task_done_taskName` TEXT, " +
                        "`last_task_done_taskDescription` TEXT, " +
                        "`proImageUrl` TEXT, " +
                        "`rating` REAL, " +
                        "`numberOfReviews` INTEGER NOT NULL, " +
                        "`srOidOfLastProject` INTEGER, " +
                        "`mostRecentSrRequestDate` TEXT, " +
                        "`mostRecentSrCompleteDate` TEXT, " +
                        "`zipOfLastProject` TEXT, " +
                        "`numberOfProjects` INTEGER NOT NULL DEFAULT(0), " +
                        "`bookableAgain` INTEGER NOT NULL DEFAULT(0), " +
                        "`inNetwork` INTEGER NOT NULL DEFAULT(0), " +
                        "`fullyBooked` INTEGER NOT NULL DEFAULT(0), " +
                        "`paymentRequestPending` INTEGER NOT NULL DEFAULT(0), " +
                        "`paymentDetails` TEXT, " +
                        "`eligibleForMessages` INTEGER NOT NULL DEFAULT(0), " +
                        "`phoneNumber` TEXT, " +
                        "`proType` TEXT NOT NULL, " +
                        "`writeReviewAvailable` INTEGER NOT NULL DEFAULT(0), " +
                        "PRIMARY KEY(`spId`))"
                )
            } else {
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProsProDbEntity` " +
                        "(" +
                        "`name` TEXT NOT NULL, " +
                        "`spId` INTEGER NOT NULL, " +
                        "`last_task_done_taskOid` INTEGER, " +
                        "`last_task_done_taskName` TEXT, " +
                        "`last_task_done_taskDescription` TEXT, " +
                        "`proImageUrl` TEXT, " +
                        "`rating` REAL, " +
                        "`numberOfReviews` INTEGER NOT NULL, " +
                        "`srOidOfLastProject` INTEGER, " +
                        "`mostRecentSrRequestDate` TEXT, " +
                        "`mostRecentSrCompleteDate` TEXT, " +
                        "`zipOfLastProject` TEXT, " +
                        "`numberOfProjects` INTEGER NOT NULL DEFAULT(0), " +
                        "`bookableAgain` INTEGER NOT NULL DEFAULT(0), " +
                        "`inNetwork` INTEGER NOT NULL DEFAULT(0), " +
                        "`fullyBooked` INTEGER NOT NULL DEFAULT(0), " +
                        "`paymentRequestPending` INTEGER NOT NULL DEFAULT(0), " +
                        "`paymentDetails` TEXT, " +
                        "`eligibleForMessages` INTEGER NOT NULL DEFAULT(0), " +
                        "`phoneNumber` TEXT, " +
                        "`proType` TEXT NOT NULL, " +
                        "`writeReviewAvailable` INTEGER NOT NULL DEFAULT(0), " +
                        "PRIMARY KEY(`spId`))"
                )
            }

            if ((database as Any) !is SQLiteDatabase)
                // Tasks are keyed by taskOid, and taskName and taskDescription are both required;
                // 36→37 recreates this table without taskDescription.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProsTaskDbEntity` " +
                        "(" +
                        "`taskOid` INTEGER NOT NULL, " +
                        "`taskName` TEXT NOT NULL, " +
                        "`taskDescription` TEXT NOT NULL, " +
                        "PRIMARY KEY(`taskOid`)" +
                        ")")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProsTaskDbEntity` " +
                    "(" +
                    "`taskOid` INTEGER NOT NULL, " +
                    "`taskName` TEXT NOT NULL, " +
                    "`taskDescription` TEXT NOT NULL, " +
                    "PRIMARY KEY(`taskOid`)" +
                    ")")

            if ((database as Any) !is SQLiteDatabase)
                // One row per task and pro pair; the composite key rejects linking the same task
                // to the same pro twice.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProsProTaskCrossRefDbEntity` " +
                        "(" +
                        "`taskOid` INTEGER NOT NULL, " +
                        "`spId` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`taskOid`, `spId`)" +
                        ")")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProsProTaskCrossRefDbEntity` " +
                    "(" +
                    "`taskOid` INTEGER NOT NULL, " +
                    "`spId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`taskOid`, `spId`)" +
                    ")")
        }
    }

    /**
     * Version 36 to 37 recreates the pro and task tables without their description columns. The
     * pro table goes from 22 columns to 21 and the task table from 3 to 2. Nothing is copied, so
     * both start empty.
     */
    object Migration36to37 : Migration(36,37) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The pro rows and link rows are deleted first. The link table is only emptied and
            // survives, so it refers to no pros or tasks until it is written again.
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DELETE FROM `MyProsProDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProsProDbEntity`")
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DELETE FROM `MyProsProTaskCrossRefDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProsProTaskCrossRefDbEntity`")

            // IF EXISTS lets the drops go through even when a table is absent; the recreated
            // tables below therefore always start empty.
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DROP TABLE IF EXISTS `MyProsProDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE IF EXISTS `MyProsProDbEntity`")
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DROP TABLE IF EXISTS `MyProsTaskDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE IF EXISTS `MyProsTaskDbEntity`")

            if ((database as Any) !is SQLiteDatabase)
                // The task table now has only taskOid and taskName, both NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProsTaskDbEntity` " +
                        "(" +
                        "`taskOid` INTEGER NOT NULL, " +
                        "`taskName` TEXT NOT NULL, " +
                        "PRIMARY KEY(`taskOid`)" +
                        ")") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProsTaskDbEntity` " +
                    "(" +
                    "`taskOid` INTEGER NOT NULL, " +
                    "`taskName` TEXT NOT NULL, " +
                    "PRIMARY KEY(`taskOid`)" +
                    ")")

            if ((database as Any) !is SQLiteDatabase)
                // The pro table without last_task_done_taskDescription: 21 columns, still keyed by
                // spId. 37→38 and 38→39 append ordering and consumerId, bringing it to 23.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProsProDbEntity` " +
                        "(" +
                        "`name` TEXT NOT NULL, " +
                        "`spId` INTEGER NOT NULL, " +
                        "`last_task_done_taskOid` INTEGER, " +
                        "`last_task_done_taskName` TEXT, " +
                        "`proImageUrl` TEXT, " +
                        "`rating` REAL, " +
                        "`numberOfReviews` INTEGER NOT NULL, " +
                        "`srOidOfLastProject` INTEGER, " +
                        "`mostRecentSrRequestDate` TEXT, " +
                        "`mostRecentSrCompleteDate` TEXT, " +
                        "`zipOfLastProject` TEXT, " +
                        "`numberOfProjects` INTEGER NOT NULL DEFAULT(0), " +
                        "`bookableAgain` INTEGER NOT NULL DEFAULT(0), " +
                        "`inNetwork` INTEGER NOT NULL DEFAULT(0), " +
                        "`fullyBooked` INTEGER NOT NULL DEFAULT(0), " +
                        "`paymentRequestPending` INTEGER NOT NULL DEFAULT(0), " +
                        "`paymentDetails` TEXT, " +
                        "`eligibleForMessages` INTEGER NOT NULL DEFAULT(0), " +
                        "`phoneNumber` TEXT, " +
                        "`proType` TEXT NOT NULL, " +
                        "`writeReviewAvailable` INTEGER NOT NULL DEFAULT(0), " +
                        "PRIMARY KEY(`spId`))"
                )
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProsProDbEntity` " +
                    "(" +
                    "`name` TEXT NOT NULL, " +
                    "`spId` INTEGER NOT NULL, " +
                    "`last_task_done_taskOid` INTEGER, " +
                    "`last_task_done_taskName` TEXT, " +
                    "`proImageUrl` TEXT, " +
                    "`rating` REAL, " +
                    "`numberOfReviews` INTEGER NOT NULL, " +
                    "`srOidOfLastProject` INTEGER, " +
                    "`mostRecentSrRequestDate` TEXT, " +
                    "`mostRecentSrCompleteDate` TEXT, " +
                    "`zipOfLastProject` TEXT, " +
                    "`numberOfProjects` INTEGER NOT NULL DEFAULT(0), " +
                    "`bookableAgain` INTEGER NOT NULL DEFAULT(0), " +
                    "`inNetwork` INTEGER NOT NULL DEFAULT(0), " +
                    "`fullyBooked` INTEGER NOT NULL DEFAULT(0), " +
                    "`paymentRequestPending` INTEGER NOT NULL DEFAULT(0), " +
                    "`paymentDetails` TEXT, " +
                    "`eligibleForMessages` INTEGER NOT NULL DEFAULT(0), " +
                    "`phoneNumber` TEXT, " +
                    "`proType` TEXT NOT NULL, " +
                    "`writeReviewAvailable` INTEGER NOT NULL DEFAULT(0), " +
                    "PRIMARY KEY(`spId`))")
        }
    }

    /**
     * Version 37 to 38 appends ordering as a nullable INTEGER; existing pros read NULL and the
     * table has 22 columns.
     */
    object Migration37to38 : Migration(37,38) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("ALTER TABLE `MyProsProDbEntity` ADD COLUMN `ordering` INTEGER")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProsProDbEntity` ADD COLUMN `ordering` INTEGER")
        }
    }

    /**
     * Version 38 to 39 appends consumerId as NOT NULL DEFAULT(0), so every pro already stored
     * reads 0; 40→41 recreates the column without a default.
     */
    object Migration38to39 : Migration(38,39) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("ALTER TABLE `MyProsProDbEntity` ADD COLUMN `consumerId` INTEGER NOT NULL DEFAULT(0)")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProsProDbEntity` ADD COLUMN `consumerId` INTEGER NOT NULL DEFAULT(0)")
        }
    }

    /**
     * Room table for the managed project pro list
     */
    object Migration39to40 : Migration(39,40) {
        /**
         * The table is keyed by its first column alone, without srOid, so two rows with the same
         * value there conflict even when their srOid differs. srOid has no foreign key to the
         * details table.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            if((database as Any) !is SQLiteDatabase){
                database.execSQL("CREATE TABLE IF NOT EXISTS `ManagedProjectsProDbEntity` " +
                        "(" +
                        "`angiSpId` INTEGER NOT NULL, " +
                        "`srOid` INTEGER NOT NULL, " +
                        "`firstName` TEXT, " +
                        "`lastName` TEXT, " +
                        "`companyName` TEXT, " +
                        "`overallRating` REAL, " +
                        "`numberOfReviews` INTEGER, " +
                        "PRIMARY KEY(`angiSpId`)" +
                        ")")
            } else{
                SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `ManagedProjectsProDbEntity` "+
                        "(" +
                        "`angiSpId` INTEGER NOT NULL, " +
                        "`srOid` INTEGER NOT NULL, " +
                        "`firstName` TEXT, " +
                        "`lastName` TEXT, " +
                        "`companyName` TEXT, " +
                        "`overallRating` REAL, " +
                        "`numberOfReviews` INTEGER, " +
                        "PRIMARY KEY(`angiSpId`)" +
                        ")")
            }
        }
    }

    /**
     * Recreates the MyPros pro table with an autoincrement index key and booking details
     */
    object Migration40to41 : Migration(40, 41) {
        /**
         * The link and task tables are emptied and the pro table is dropped and recreated; no rows
         * are copied, so after this step all three MyPros tables are empty.
         */
        override fun migrate(database: SupportSQLiteDatabase) {

            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DELETE FROM `MyProsProTaskCrossRefDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProsProTaskCrossRefDbEntity`")
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DELETE FROM `MyProsTaskDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProsTaskDbEntity`")

            // The pro table is dropped without a prior delete; the drop removes its rows along
            // with it.
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DROP TABLE IF EXISTS `MyProsProDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE IF EXISTS `MyProsProDbEntity`")

            if ((database as Any) !is SQLiteDatabase)
                // index is an SQL keyword, so the backticks around it are required wherever it is
                // named. As the AUTOINCREMENT key it replaces spId, so several rows may share one
                // spId; new rows get 1, 2, 3 and ids are not reused after deletes. 25 columns,
                // consumerId now NOT NULL with no default.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProsProDbEntity` " +
                        "(" +
                        "`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`ordering` INTEGER, " +
                        "`consumerId` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`spId` INTEGER NOT NULL, " +
                        "`last_task_done_taskOid` INTEGER, " +
                        "`last_task_done_taskName` TEXT, " +
                        "`proImageUrl` TEXT, " +
                        "`rating` REAL, " +
                        "`numberOfReviews` INTEGER NOT NULL, " +
                        "`srOidOfLastProject` INTEGER, " +
                        "`mostRecentSrRequestDate` TEXT, " +
                        "`mostRecentSrCompleteDate` TEXT, " +
                        "`zipOfLastProject` TEXT, " +
                        "`numberOfProjects` INTEGER NOT NULL DEFAULT(0), " +
                        "`bookableAgain` INTEGER NOT NULL DEFAULT(0), " +
                        "`inNetwork` INTEGER NOT NULL DEFAULT(0), " +
                        "`fullyBooked` INTEGER NOT NULL DEFAULT(0), " +
                        "`paymentRequestPending` INTEGER NOT NULL DEFAULT(0), " +
                        "`paymentDetails` TEXT, " +
                        "`eligibleForMessages` INTEGER NOT NULL DEFAULT(0), " +
                        "`phoneNumber` TEXT, " +
                        "`proType` TEXT NOT NULL, " +
                        "`writeReviewAvailable` INTEGER NOT NULL DEFAULT(0), " +
                        "`bookingDetailsDto` TEXT" +
                        ")"
                )
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProsProDbEntity` " +
                    "(" +
                    "`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`ordering` INTEGER, " +
                    "`consumerId` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`spId` INTEGER NOT NULL, " +
                    "`last_task_done_taskOid` INTEGER, " +
                    "`last_task_done_taskName` TEXT, " +
                    "`proImageUrl` TEXT, " +
                    "`rating` REAL, " +
                    "`numberOfReviews` INTEGER NOT NULL, " +
                    "`srOidOfLastProject` INTEGER, " +
                    "`mostRecentSrRequestDate` TEXT, " +
                    "`mostRecentSrCompleteDate` TEXT, " +
                    "`zipOfLastProject` TEXT, " +
                    "`numberOfProjects` INTEGER NOT NULL DEFAULT(0), " +
                    "`bookableAgain` INTEGER NOT NULL DEFAULT(0), " +
                    "`inNetwork` INTEGER NOT NULL DEFAULT(0), " +
                    "`fullyBooked` INTEGER NOT NULL DEFAULT(0), " +
                    "`paymentRequestPending` INTEGER NOT NULL DEFAULT(0), " +
                    "`paymentDetails` TEXT, " +
                    "`eligibleForMessages` INTEGER NOT NULL DEFAULT(0), " +
                    "`phoneNumber` TEXT, " +
                    "`proType` TEXT NOT NULL, " +
                    "`writeReviewAvailable` INTEGER NOT NULL DEFAULT(0), " +
                    "`bookingDetailsDto` TEXT" +
                    ")")
        }
    }

    /**
     * Version 41 to 42 empties, drops and recreates all three project tables with bookingId in
     * their keys. Nothing is copied, so every project, pro and appointment row is gone after this
     * step.
     */
    object Migration41to42 : Migration(41,42)
    {
        override fun migrate(database: SupportSQLiteDatabase) {

            // The pro rows are cleared first, then the appointments, then the projects; after
            // these three deletes the drops below remove empty tables.
            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("DELETE FROM `MyProjectsProDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProjectsProDbEntity`")
            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("DELETE FROM `MyProjectsProIbAppointmentDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProjectsProIbAppointmentDbEntity`")
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DELETE FROM `MyProjectsProjectDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DELETE FROM `MyProjectsProjectDbEntity`")

            // IF EXISTS lets each drop run even when a table is absent, so the CREATE statements
            // that follow always build fresh, empty tables.
            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("DROP TABLE IF EXISTS `MyProjectsProDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE IF EXISTS `MyProjectsProDbEntity`")
            if ((database as Any) !is SQLiteDatabase)
            database.execSQL("DROP TABLE IF EXISTS `MyProjectsProIbAppointmentDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE IF EXISTS `MyProjectsProIbAppointmentDbEntity`")
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("DROP TABLE IF EXISTS `MyProjectsProjectDbEntity`") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "DROP TABLE IF EXISTS `MyProjectsProjectDbEntity`")

            if ((database as Any) !is SQLiteDatabase)
                // The project key is now srOid plus bookingId, so srOid 7 can hold one row per
                // bookingId. closed, isPast, hasPhotos and hasNotes are NOT NULL without defaults,
                // which CREATE allows because the table starts empty, so inserts must supply them.
                // 29 columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProjectDbEntity` (`srOid`" +
                        " INTEGER NOT NULL, " +
                        "`bookingId` TEXT NOT NULL, " +
                        "`entityId` INTEGER NOT NULL, " +
                        "`ordering` INTEGER, `taskOid` INTEGER NOT NULL, " +
                        "`taskDescription` TEXT NOT NULL, `createdDateTime` TEXT, " +
                        "`matchTypeId` INTEGER NOT NULL, `containsFixedPriceBookingLead` INTEGER NOT NULL, " +
                        "`isCurrentProject` INTEGER NOT NULL, " +
                        "`addressLine1` TEXT NOT NULL, " +
                        "`addressLine2` TEXT, " +
                        "`city` TEXT NOT NULL, " +
                        "`state` TEXT NOT NULL, " +
                        "`zip` TEXT NOT NULL, " +
                        "`requestStatus` TEXT NOT NULL, " +
                        "`closed` INTEGER NOT NULL, " +
                        "`isFPP` INTEGER NOT NULL, " +
                        "`isPrePricedPackage` INTEGER NOT NULL, " +
                        "`isPast` INTEGER NOT NULL, " +
                        "`bookingJson` TEXT, " +
                        "`questions` TEXT, " +
                        "`hiredSpId` INTEGER, " +
                        "`srProjectStatus` TEXT, " +
                        "`hasPhotos` INTEGER NOT NULL, " +
                        "`hasNotes` INTEGER NOT NULL, " +
                        "`book_now_rating_taskOid` INTEGER, " +
                        "`book_now_rating_rating` REAL, " +
                        "`book_now_rating_numberOfReviews` TEXT, " +
                        "PRIMARY KEY(`srOid`, `bookingId`))")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsProjectDbEntity` (`srOid`" +
                    " INTEGER NOT NULL, " +
                    "`bookingId` TEXT NOT NULL, " +
                    "`entityId` INTEGER NOT NULL, " +
                    "`ordering` INTEGER, `taskOid` INTEGER NOT NULL, " +
                    "`taskDescription` TEXT NOT NULL, `createdDateTime` TEXT, " +
                    "`matchTypeId` INTEGER NOT NULL, `containsFixedPriceBookingLead` INTEGER NOT NULL, " +
                    "`isCurrentProject` INTEGER NOT NULL, " +
                    "`addressLine1` TEXT NOT NULL, " +
                    "`addressLine2` TEXT, " +
                    "`city` TEXT NOT NULL, " +
                    "`state` TEXT NOT NULL, " +
                    "`zip` TEXT NOT NULL, " +
                    "`requestStatus` TEXT NOT NULL, " +
                    "`closed` INTEGER NOT NULL, " +
                    "`isFPP` INTEGER NOT NULL, " +
                    "`isPrePricedPackage` INTEGER NOT NULL, " +
                    "`isPast` INTEGER NOT NULL, " +
                    "`bookingJson` TEXT, " +
                    "`questions` TEXT, " +
                    "`hiredSpId` INTEGER, " +
                    "`srProjectStatus` TEXT, " +
                    "`hasPhotos` INTEGER NOT NULL, " +
                    "`hasNotes` INTEGER NOT NULL, " +
                    "`book_now_rating_taskOid` INTEGER, " +
                    "`book_now_rating_rating` REAL, " +
                    "`book_now_rating_numberOfReviews` TEXT, " +
                    "PRIMARY KEY(`srOid`, `bookingId`))")

            if ((database as Any) !is SQLiteDatabase)
                // Created before the pro table it references: SQLite does not check a FOREIGN KEY
                // target at CREATE TABLE time, only when rows are written with enforcement on. Its
                // three-column key must equal the pro table's primary key, and rowID is now
                // AUTOINCREMENT.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProIbAppointmentDbEntity` " +
                        "(`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`startTime` TEXT, " +
                        "`endTime` TEXT, " +
                        "`srOid` INTEGER NOT NULL, " +
                        "`spId` INTEGER NOT NULL, " +
                        "`bookingId` TEXT NOT NULL, " +
                        "FOREIGN KEY(`spId`, `srOid`, `bookingId`) " +
                        "REFERENCES `MyProjectsProDbEntity`(`spId`, `srOid`, `bookingId`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsProIbAppointmentDbEntity` " +
                "(`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`startTime` TEXT, " +
                "`endTime` TEXT, " +
                "`srOid` INTEGER NOT NULL, " +
                "`spId` INTEGER NOT NULL, " +
                "`bookingId` TEXT NOT NULL, " +
                "FOREIGN KEY(`spId`, `srOid`, `bookingId`) " +
                "REFERENCES `MyProjectsProDbEntity`(`spId`, `srOid`, `bookingId`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )")

            if ((database as Any) !is SQLiteDatabase)
                // The pro key is spId, srOid and bookingId. Its foreign key (srOid, bookingId)
                // matches the project table's composite key in the same order. ON UPDATE NO ACTION
                // is SQLite's default, and ON DELETE CASCADE removes a project's pros and, through
                // them, their appointments.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProDbEntity` " +
                        "(`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, " +
                        "`bookingId` TEXT NOT NULL, " +
                        "`leadId` INTEGER, `leadTypeId` INTEGER, " +
                        "`leadStatus` INTEGER, `companyName` TEXT, " +
                        "`businessPhone` TEXT, " +
                        "`matchingExperienceTypeId` INTEGER, " +
                        "`email` TEXT, `numberOfReviews` INTEGER, " +
                        "`compositeRating` REAL, " +
                        "`isAl` INTEGER NOT NULL, " +
                        "`hasConsumerTakenAction` INTEGER, " +
                        "`quoteRequested` INTEGER NOT NULL, " +
                        "`isReviewed` INTEGER, " +
                        "PRIMARY KEY(`spId`, `srOid`, `bookingId`), " +
                        "FOREIGN KEY(`srOid`, `bookingId`) " +
                        "REFERENCES `MyProjectsProjectDbEntity`(`srOid`, `bookingId`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )") else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `MyProjectsProDbEntity` " +
                    "(`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, " +
                    "`bookingId` TEXT NOT NULL, " +
                    "`leadId` INTEGER, `leadTypeId` INTEGER, " +
                    "`leadStatus` INTEGER, `companyName` TEXT, " +
                    "`businessPhone` TEXT, " +
                    "`matchingExperienceTypeId` INTEGER, " +
                    "`email` TEXT, `numberOfReviews` INTEGER, " +
                    "`compositeRating` REAL, " +
                    "`isAl` INTEGER NOT NULL, " +
                    "`hasConsumerTakenAction` INTEGER, " +
                    "`quoteRequested` INTEGER NOT NULL, " +
                    "`isReviewed` INTEGER, " +
                    "PRIMARY KEY(`spId`, `srOid`, `bookingId`), " +
                    "FOREIGN KEY(`srOid`, `bookingId`) " +
                    "REFERENCES `MyProjectsProjectDbEntity`(`srOid`, `bookingId`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )")

        }
    }

    /**
     * Version 42 to 43 appends phoneInvalid to service_request. It is NOT NULL, so it needs
     * DEFAULT(0), and existing requests read 0.
     */
    object Migration42to43 : Migration(42,43)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase)
                // Single quotes normally mark string literals, but in this position SQLite reads
                // them as the table and column names, so the statement acts the same as the
                // backtick form used elsewhere.
                database.execSQL("ALTER TABLE 'service_request' ADD COLUMN 'phoneInvalid' INTEGER NOT NULL DEFAULT(0)")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE 'service_request' ADD COLUMN 'phoneInvalid' INTEGER NOT NULL DEFAULT(0)")
        }
    }

    /**
     * Version 43 to 44 leaves the pro table's key of spId, srOid and bookingId from 41→42
     * untouched. A nullable INTEGER needs no DEFAULT, so the ALTER works on a table of any size.
     */
    object Migration43to44 : Migration(43,44)
    {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The pros' rank, the order MyProjectsDao lists a project's pros in. Existing rows get null.
            if ((database as Any) !is SQLiteDatabase)
                database.execSQL("ALTER TABLE `MyProjectsProDbEntity` ADD COLUMN `providerRank` INTEGER")
            else SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE `MyProjectsProDbEntity` ADD COLUMN `providerRank` INTEGER")
        }
    }

    /**
     * Room picks migrations by their start and end versions, not by their position in this array.
     * What sequences them is the chain of one-step ranges from 1 up to 44. An install at version 5
     * runs 39 steps, 5→6 through 43→44, in ascending order. A missing step anywhere in that chain
     * leaves every version below it without a migration path. The framework SQLiteOpenHelper runs
     * the whole upgrade inside one transaction, so an exception in any step rolls back all steps
     * of that upgrade. lazy builds the array once, on first read.
     */
    val all : Array<out Migration> by lazy(
        { arrayOf(
            Migrate1to2, Migrate2to3, Migrate3to4, Migrate4to5, Migrate5to6, Migrate6to7, Migrate7to8, Migrate8to9,
            Migrate9to10, Migrate10to11, Migrate11to12, Migrate12to13,Migration13to14, Migration14to15,
            Migrate15to16, Migration16to17, Migration17to18,
            Migration18to19, Migration19to20,
            Migration20to21, Migration21to22, Migration22to23, Migration23to24,
            Migration24to25, MIgrations25to26, Migration26to27, Migration27to28, Migration28to29,
            Migration29to30, Migration30to31, Migration31to32, Migration32to33, Migration33to34,
            Migration34to35, Migration35to36, Migration36to37, Migration37to38, Migration38to39,
            Migration39to40, Migration40to41, Migration41to42, Migration42to43, Migration43to44
        ) })

}
