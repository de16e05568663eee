package com.norrino.consumer.persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.norrino.consumer.abtesting.data.ABTestDecisionDAO;
import com.norrino.consumer.abtesting.data.ABTestDecisionDAO_Impl;
import com.norrino.consumer.myprojects.data.MyProjectsDao;
import com.norrino.consumer.myprojects.data.MyProjectsDao_Impl;
import com.norrino.consumer.mypros.data.local.MyProsDao;
import com.norrino.consumer.mypros.data.local.MyProsDao_Impl;
import com.norrino.consumer.pagination.RemoteKeysDao;
import com.norrino.consumer.pagination.RemoteKeysDao_Impl;
import com.norrino.consumer.payapro.data.PaymentsDao;
import com.norrino.consumer.payapro.data.PaymentsDao_Impl;
import com.norrino.consumer.persistence.dao.BackstopProDAO;
import com.norrino.consumer.persistence.dao.BackstopProDAO_Impl;
import com.norrino.consumer.persistence.dao.CategoryDAO;
import com.norrino.consumer.persistence.dao.CategoryDAO_Impl;
import com.norrino.consumer.persistence.dao.ConsumerAddressDAO;
import com.norrino.consumer.persistence.dao.ConsumerAddressDAO_Impl;
import com.norrino.consumer.persistence.dao.ConsumerDAO;
import com.norrino.consumer.persistence.dao.ConsumerDAO_Impl;
import com.norrino.consumer.persistence.dao.FavoriteProDAO;
import com.norrino.consumer.persistence.dao.FavoriteProDAO_Impl;
import com.norrino.consumer.persistence.dao.OpportunityProDAO;
import com.norrino.consumer.persistence.dao.OpportunityProDAO_Impl;
import com.norrino.consumer.persistence.dao.SRInAppPromptsDAO;
import com.norrino.consumer.persistence.dao.SRInAppPromptsDAO_Impl;
import com.norrino.consumer.persistence.dao.ServiceProviderDAO;
import com.norrino.consumer.persistence.dao.ServiceProviderDAO_Impl;
import com.norrino.consumer.persistence.dao.ServiceRequestDAO;
import com.norrino.consumer.persistence.dao.ServiceRequestDAO_Impl;
import com.norrino.consumer.persistence.dao.ViewedServiceRequestsDAO;
import com.norrino.consumer.persistence.dao.ViewedServiceRequestsDAO_Impl;
import com.norrino.consumer.ratingandreview.data.dao.AdBurnProMyReviewDao;
import com.norrino.consumer.ratingandreview.data.dao.AdBurnProMyReviewDao_Impl;
import com.norrino.consumer.ratingandreview.data.dao.MyReviewDao;
import com.norrino.consumer.ratingandreview.data.dao.MyReviewDao_Impl;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsDao;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of HAConsumerDatabase that Room's builder finds by adding _Impl to the
 * abstract class name. It adds one cached DAO per abstract accessor and the lifecycle hooks that
 * run against the SQLite file. The class holds no connection of its own. It reaches the file
 * through the open helper made in createOpenHelper and through the mDatabase handle that onOpen
 * stores in the RoomDatabase superclass.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HAConsumerDatabase_Impl extends HAConsumerDatabase {
  // Each DAO field starts null and is filled at most once by its getter while holding the lock on
  // this database. volatile makes the unlocked first read in a getter see either null or a fully
  // built instance, never a half-built object published early by another thread. No code in this
  // class resets these fields, so a DAO obtained before clearAllTables stays in use after it.
  private volatile CategoryDAO _categoryDAO;

  private volatile FavoriteProDAO _favoriteProDAO;

  private volatile ViewedServiceRequestsDAO _viewedServiceRequestsDAO;

  private volatile ConsumerDAO _consumerDAO;

  private volatile ConsumerAddressDAO _consumerAddressDAO;

  private volatile BackstopProDAO _backstopProDAO;

  private volatile OpportunityProDAO _opportunityProDAO;

  private volatile ServiceProviderDAO _serviceProviderDAO;

  private volatile ServiceRequestDAO _serviceRequestDAO;

  private volatile ABTestDecisionDAO _aBTestDecisionDAO;

  private volatile CombinedMatchProjectDetailsDao _combinedMatchProjectDetailsDao;

  private volatile MyReviewDao _myReviewDao;

  private volatile AdBurnProMyReviewDao _adBurnProMyReviewDao;

  private volatile PaymentsDao _paymentsDao;

  private volatile MyProjectsDao _myProjectsDao;

  private volatile RemoteKeysDao _remoteKeysDao;

  private volatile SRInAppPromptsDAO _sRInAppPromptsDAO;

  private volatile MyProsDao _myProsDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The anonymous delegate
  // below goes inside a RoomOpenHelper together with the expected hashes, and the configuration's
  // factory then makes the helper. Nothing is opened here. The delegate's methods run later, the
  // first time the helper opens the file: createAllTables and onCreate for a new file, the
  // migration hooks for an older version, and onOpen every time.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 44. RoomOpenHelper compares this number with the
    // version stored in the file to choose between creating tables, running migrations and opening
    // as is. If the tables defined below change, this number must change with them. Otherwise, an
    // installed file made from the old definitions opens without migration and then fails the
    // identity check or onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(44) {
      // Runs only when the file has no schema yet. Each table uses CREATE TABLE IF NOT EXISTS, so
      // a table that is already there is left alone and does not abort the rest. The last two
      // statements make Room's master table and record the identity hash that later opens check.
      // If the creation text of any table differs from its onValidateSchema block, new installs
      // fail at once.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // SQLiteDatabase is a final class that does not implement SupportSQLiteDatabase, so the
        // compiler would reject a direct instanceof test between them. Casting to Object first
        // makes the test legal. When it passes, the statement goes through
        // SQLiteInstrumentation.execSQL; otherwise db.execSQL runs it. Both branches hold the same
        // SQL text. Every statement in this class uses this two-branch pattern, so an edit to one
        // string must be copied to its twin.
        if ((Object) db instanceof SQLiteDatabase) {
          // Creates category, keyed by categoryOid through the PRIMARY KEY clause at the end and
          // not by a column-level marker. The NOT NULL columns (categoryOid, active, exactMatch,
          // siteVisible) are the same four that carry true in the category block of
          // onValidateSchema. The TEXT columns name, imagePath, categoryDescriptor and urlName
          // accept NULL, so readers must allow any of them to be absent.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `category` (`categoryOid` INTEGER NOT NULL, `name` TEXT, `imagePath` TEXT, `active` INTEGER NOT NULL, `categoryDescriptor` TEXT, `exactMatch` INTEGER NOT NULL, `siteVisible` INTEGER NOT NULL, `urlName` TEXT, PRIMARY KEY(`categoryOid`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`categoryOid` INTEGER NOT NULL, `name` TEXT, `imagePath` TEXT, `active` INTEGER NOT NULL, `categoryDescriptor` TEXT, `exactMatch` INTEGER NOT NULL, `siteVisible` INTEGER NOT NULL, `urlName` TEXT, PRIMARY KEY(`categoryOid`))");
        }

        // Creates favorite_pro with an AUTOINCREMENT id. SQLite then keeps a high-water mark in
        // sqlite_sequence and never reuses an id, even after the newest row is deleted. spudId and
        // spId are NOT NULL integers but not unique, so one spId value can be stored in several
        // rows. favoriteDate is the only INTEGER column that accepts NULL. compositeRatingScore
        // and userRating are REAL NOT NULL, so a missing rating cannot be stored as NULL here.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `favorite_pro` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spudId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `enrollmentStatusCode` INTEGER NOT NULL, `companyName` TEXT, `email` TEXT, `smsPhone` TEXT, `primaryService` TEXT, `pwcId` INTEGER NOT NULL, `additionalServices` TEXT, `contactPhoneNumber` TEXT, `interview` TEXT, `licenses` TEXT, `insurance` TEXT, `profileUrl` TEXT, `ratingCount` INTEGER NOT NULL, `compositeRatingScore` REAL NOT NULL, `favoritedSelf` INTEGER NOT NULL, `favoriteDate` INTEGER, `userRating` REAL NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `messagingEnabled` INTEGER NOT NULL, `introductionMessage` TEXT)");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_pro` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spudId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `enrollmentStatusCode` INTEGER NOT NULL, `companyName` TEXT, `email` TEXT, `smsPhone` TEXT, `primaryService` TEXT, `pwcId` INTEGER NOT NULL, `additionalServices` TEXT, `contactPhoneNumber` TEXT, `interview` TEXT, `licenses` TEXT, `insurance` TEXT, `profileUrl` TEXT, `ratingCount` INTEGER NOT NULL, `compositeRatingScore` REAL NOT NULL, `favoritedSelf` INTEGER NOT NULL, `favoriteDate` INTEGER, `userRating` REAL NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `messagingEnabled` INTEGER NOT NULL, `introductionMessage` TEXT)");
        }

        // Creates favorite_pro_spud_map, whose id has no NOT NULL. Because INTEGER PRIMARY KEY
        // makes id an alias of the rowid, inserting NULL still gives the row a fresh id, which is
        // why validation expects notNull false for this column. spudId is TEXT NOT NULL here while
        // favorite_pro declares its spudId as INTEGER NOT NULL, so the two columns of the same
        // name have different types.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `favorite_pro_spud_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `spudId` TEXT NOT NULL)");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_pro_spud_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `spudId` TEXT NOT NULL)");
        }

        // Creates viewed_service_requests with one column, srOid, which is also the key. Each
        // srOid is therefore stored at most once. Inserting a value already present fails with a
        // constraint error unless the inserting statement names a conflict action such as IGNORE
        // or REPLACE. Since the table has no other columns, a row's presence is the only thing it
        // records.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `viewed_service_requests` (`srOid` INTEGER NOT NULL, PRIMARY KEY(`srOid`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_service_requests` (`srOid` INTEGER NOT NULL, PRIMARY KEY(`srOid`))");
        }

        // Creates consumer, keyed by entityId. Only entityId, processing and userType are NOT
        // NULL. authenticationDate is a nullable INTEGER and every other column is nullable TEXT,
        // so a row can be stored with just those three values. No other table declares a foreign
        // key into consumer, so its rows can be deleted without any cascade or constraint check
        // reaching other tables.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `consumer` (`entityId` INTEGER NOT NULL, `entityHash` TEXT, `softEntityHash` TEXT, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `primaryStreetAddress` TEXT, `primaryState` TEXT, `primaryZip` TEXT, `primaryCity` TEXT, `homePhone` TEXT, `businessPhone` TEXT, `cellPhone` TEXT, `status` TEXT, `processing` INTEGER NOT NULL, `entityType` TEXT, `authenticationType` TEXT, `authenticationDate` INTEGER, `userType` INTEGER NOT NULL, PRIMARY KEY(`entityId`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `consumer` (`entityId` INTEGER NOT NULL, `entityHash` TEXT, `softEntityHash` TEXT, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `primaryStreetAddress` TEXT, `primaryState` TEXT, `primaryZip` TEXT, `primaryCity` TEXT, `homePhone` TEXT, `businessPhone` TEXT, `cellPhone` TEXT, `status` TEXT, `processing` INTEGER NOT NULL, `entityType` TEXT, `authenticationType` TEXT, `authenticationDate` INTEGER, `userType` INTEGER NOT NULL, PRIMARY KEY(`entityId`))");
        }

        // Creates consumer_address, keyed by addressID. consumerID is a NOT NULL integer but has
        // no FOREIGN KEY clause. SQLite therefore does not check it against consumer, and deleting
        // a consumer leaves its address rows in place. primaryAddress and processing are the other
        // required integers; the address parts themselves (addr1, addr2, city, state, zip) and
        // status all accept NULL.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `consumer_address` (`addressID` INTEGER NOT NULL, `consumerID` INTEGER NOT NULL, `primaryAddress` INTEGER NOT NULL, `addr1` TEXT, `addr2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `status` TEXT, `processing` INTEGER NOT NULL, PRIMARY KEY(`addressID`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `consumer_address` (`addressID` INTEGER NOT NULL, `consumerID` INTEGER NOT NULL, `primaryAddress` INTEGER NOT NULL, `addr1` TEXT, `addr2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `status` TEXT, `processing` INTEGER NOT NULL, PRIMARY KEY(`addressID`))");
        }

        // Creates backstop_pro, keyed by an AUTOINCREMENT rowId. serviceRequestId and spId are NOT
        // NULL but neither unique nor linked to service_request. An insert without an explicit
        // rowId therefore never conflicts, and repeated inserts of the same pair add new rows
        // instead of replacing old ones. Removing duplicates is left to whatever deletes or
        // queries the table.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `backstop_pro` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceRequestId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `companyName` TEXT, `phone` TEXT, `email` TEXT, `ratingCount` INTEGER NOT NULL, `compositeRating` REAL NOT NULL, `profileUrl` TEXT, `businessStreet` TEXT, `businessCity` TEXT, `businessState` TEXT, `businessZip` TEXT, `emailContactMethodId` INTEGER NOT NULL, `activeMatch` INTEGER NOT NULL, `exactTask` INTEGER NOT NULL, `exactZip` INTEGER NOT NULL, `licensed` INTEGER NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `licenses` TEXT, `insurance` TEXT, `messagingEnabled` INTEGER NOT NULL, `introductionMessage` TEXT, `interview` TEXT, `matchStatus` TEXT, `mobilePhone` TEXT)");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `backstop_pro` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceRequestId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `companyName` TEXT, `phone` TEXT, `email` TEXT, `ratingCount` INTEGER NOT NULL, `compositeRating` REAL NOT NULL, `profileUrl` TEXT, `businessStreet` TEXT, `businessCity` TEXT, `businessState` TEXT, `businessZip` TEXT, `emailContactMethodId` INTEGER NOT NULL, `activeMatch` INTEGER NOT NULL, `exactTask` INTEGER NOT NULL, `exactZip` INTEGER NOT NULL, `licensed` INTEGER NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `licenses` TEXT, `insurance` TEXT, `messagingEnabled` INTEGER NOT NULL, `introductionMessage` TEXT, `interview` TEXT, `matchStatus` TEXT, `mobilePhone` TEXT)");
        }

        // Creates opportunity_pro. It has every backstop_pro column plus seven more that come
        // first (potLeadStatusEnum through smsPhoneNumber), 34 in all. Its key rowId is only the
        // eighth column in the list. The key marker, not the column order, makes it the key, which
        // is why validation gives rowId key position 1. newlyMatchedPro is the only nullable
        // INTEGER column.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `opportunity_pro` (`potLeadStatusEnum` TEXT, `hasConsTakenAction` INTEGER NOT NULL, `newlyMatchedPro` INTEGER, `instantBookingAllowed` INTEGER NOT NULL, `corporateAccount` INTEGER NOT NULL, `businessPhone` TEXT, `smsPhoneNumber` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceRequestId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `companyName` TEXT, `phone` TEXT, `email` TEXT, `ratingCount` INTEGER NOT NULL, `compositeRating` REAL NOT NULL, `profileUrl` TEXT, `businessStreet` TEXT, `businessCity` TEXT, `businessState` TEXT, `businessZip` TEXT, `emailContactMethodId` INTEGER NOT NULL, `activeMatch` INTEGER NOT NULL, `exactTask` INTEGER NOT NULL, `exactZip` INTEGER NOT NULL, `licensed` INTEGER NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `licenses` TEXT, `insurance` TEXT, `messagingEnabled` INTEGER NOT NULL, `introductionMessage` TEXT, `interview` TEXT, `matchStatus` TEXT, `mobilePhone` TEXT)");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `opportunity_pro` (`potLeadStatusEnum` TEXT, `hasConsTakenAction` INTEGER NOT NULL, `newlyMatchedPro` INTEGER, `instantBookingAllowed` INTEGER NOT NULL, `corporateAccount` INTEGER NOT NULL, `businessPhone` TEXT, `smsPhoneNumber` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceRequestId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `companyName` TEXT, `phone` TEXT, `email` TEXT, `ratingCount` INTEGER NOT NULL, `compositeRating` REAL NOT NULL, `profileUrl` TEXT, `businessStreet` TEXT, `businessCity` TEXT, `businessState` TEXT, `businessZip` TEXT, `emailContactMethodId` INTEGER NOT NULL, `activeMatch` INTEGER NOT NULL, `exactTask` INTEGER NOT NULL, `exactZip` INTEGER NOT NULL, `licensed` INTEGER NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `licenses` TEXT, `insurance` TEXT, `messagingEnabled` INTEGER NOT NULL, `introductionMessage` TEXT, `interview` TEXT, `matchStatus` TEXT, `mobilePhone` TEXT)");
        }

        // Creates service_provider, the widest table at 47 columns, keyed by an AUTOINCREMENT
        // rowId. The separate id column is only NOT NULL, not unique, so several rows may hold the
        // same id. The table has no foreign keys. Rows here are not tied to service_request rows
        // by SQLite, even though both tables carry a service request number column.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `service_provider` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `businessPhone` TEXT, `companyName` TEXT, `companyOverview` TEXT, `compositeRating` REAL NOT NULL, `exactMatchPhoneNumber` TEXT, `ratingCount` INTEGER NOT NULL, `mobilePhone` TEXT, `email` TEXT, `servicesZipCode` TEXT, `serviceRequestID` INTEGER NOT NULL, `leadStatus` INTEGER NOT NULL, `leadType` INTEGER NOT NULL, `licenses` TEXT, `insurance` TEXT, `interview` TEXT, `matchStatus` TEXT, `consumerIndicatedWonJob` INTEGER NOT NULL, `meteredPhone` TEXT, `textMessagingCapable` INTEGER NOT NULL, `contacted` INTEGER NOT NULL, `activityType` TEXT, `engagementType` TEXT, `timeZone` TEXT, `cachedTimeZoneInstance` TEXT, `contactFirstName` TEXT, `contactLastName` TEXT, `servicesOffered` TEXT, `logoPicGalleryURL` TEXT, `profilePicGalleryURL` TEXT, `distanceFromConsumer` REAL NOT NULL, `appointment` TEXT, `ibAccountType` TEXT, `displaySequence` INTEGER NOT NULL, `hunger` REAL NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `messagingEnabled` INTEGER NOT NULL, `combinedPricing` TEXT, `introductionMessage` TEXT, `exactMatchDisplayUrl` TEXT, `leadId` INTEGER NOT NULL, `proSourceType` TEXT, `matchExperienceTypeId` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `subStatusCode` INTEGER NOT NULL)");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `service_provider` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `businessPhone` TEXT, `companyName` TEXT, `companyOverview` TEXT, `compositeRating` REAL NOT NULL, `exactMatchPhoneNumber` TEXT, `ratingCount` INTEGER NOT NULL, `mobilePhone` TEXT, `email` TEXT, `servicesZipCode` TEXT, `serviceRequestID` INTEGER NOT NULL, `leadStatus` INTEGER NOT NULL, `leadType` INTEGER NOT NULL, `licenses` TEXT, `insurance` TEXT, `interview` TEXT, `matchStatus` TEXT, `consumerIndicatedWonJob` INTEGER NOT NULL, `meteredPhone` TEXT, `textMessagingCapable` INTEGER NOT NULL, `contacted` INTEGER NOT NULL, `activityType` TEXT, `engagementType` TEXT, `timeZone` TEXT, `cachedTimeZoneInstance` TEXT, `contactFirstName` TEXT, `contactLastName` TEXT, `servicesOffered` TEXT, `logoPicGalleryURL` TEXT, `profilePicGalleryURL` TEXT, `distanceFromConsumer` REAL NOT NULL, `appointment` TEXT, `ibAccountType` TEXT, `displaySequence` INTEGER NOT NULL, `hunger` REAL NOT NULL, `hasUnreadMessages` INTEGER NOT NULL, `channelSid` TEXT, `messagingEnabled` INTEGER NOT NULL, `combinedPricing` TEXT, `introductionMessage` TEXT, `exactMatchDisplayUrl` TEXT, `leadId` INTEGER NOT NULL, `proSourceType` TEXT, `matchExperienceTypeId` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `subStatusCode` INTEGER NOT NULL)");
        }

        // Creates service_request, keyed by serviceOId. matchedServiceProviders, backstopPros,
        // opportunityPros and decisionDto are plain nullable TEXT columns, so anything stored in
        // them reaches SQLite as text. submittedDateTime is the only nullable INTEGER. The
        // capitalised column name DateTimeZone must keep that exact spelling here and in the
        // validation map, whose keys are case-sensitive strings.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `service_request` (`serviceOId` INTEGER NOT NULL, `consumerID` INTEGER NOT NULL, `hasPhotos` INTEGER NOT NULL, `matchedServiceProviders` TEXT, `backstopPros` TEXT, `opportunityPros` TEXT, `matchTypeId` INTEGER NOT NULL, `requestStatus` TEXT, `requestType` TEXT, `taskOId` INTEGER NOT NULL, `taskDescription` TEXT, `taskDescriptionShort` TEXT, `taskXMName` TEXT, `submittedDateTime` INTEGER, `matchDate` TEXT, `entityId` INTEGER NOT NULL, `conFirstName` TEXT, `conLastName` TEXT, `addressId` INTEGER NOT NULL, `conAddr1` TEXT, `conAddr2` TEXT, `conCity` TEXT, `conState` TEXT, `conZip` TEXT, `conDayTimePhone` TEXT, `conDayTimeExt` TEXT, `conEveningPhone` TEXT, `exactMatchCategoryId` INTEGER NOT NULL, `consumerComment` TEXT, `acceptedRespondersCount` INTEGER NOT NULL, `conEmail` TEXT, `filtered` INTEGER NOT NULL, `phoneInvalid` INTEGER NOT NULL, `initialInstructionalText` TEXT, `conTimeZoneLong` TEXT, `dupeSr` INTEGER NOT NULL, `acceptGoal` INTEGER NOT NULL, `decisionDto` TEXT, `needToSyncPros` INTEGER NOT NULL, `DateTimeZone` TEXT, PRIMARY KEY(`serviceOId`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `service_request` (`serviceOId` INTEGER NOT NULL, `consumerID` INTEGER NOT NULL, `hasPhotos` INTEGER NOT NULL, `matchedServiceProviders` TEXT, `backstopPros` TEXT, `opportunityPros` TEXT, `matchTypeId` INTEGER NOT NULL, `requestStatus` TEXT, `requestType` TEXT, `taskOId` INTEGER NOT NULL, `taskDescription` TEXT, `taskDescriptionShort` TEXT, `taskXMName` TEXT, `submittedDateTime` INTEGER, `matchDate` TEXT, `entityId` INTEGER NOT NULL, `conFirstName` TEXT, `conLastName` TEXT, `addressId` INTEGER NOT NULL, `conAddr1` TEXT, `conAddr2` TEXT, `conCity` TEXT, `conState` TEXT, `conZip` TEXT, `conDayTimePhone` TEXT, `conDayTimeExt` TEXT, `conEveningPhone` TEXT, `exactMatchCategoryId` INTEGER NOT NULL, `consumerComment` TEXT, `acceptedRespondersCount` INTEGER NOT NULL, `conEmail` TEXT, `filtered` INTEGER NOT NULL, `phoneInvalid` INTEGER NOT NULL, `initialInstructionalText` TEXT, `conTimeZoneLong` TEXT, `dupeSr` INTEGER NOT NULL, `acceptGoal` INTEGER NOT NULL, `decisionDto` TEXT, `needToSyncPros` INTEGER NOT NULL, `DateTimeZone` TEXT, PRIMARY KEY(`serviceOId`))");
        }

        // Creates ab_test_decision, keyed by the TEXT column name, so rows are looked up by string
        // and no two rows can share a name. All four columns are NOT NULL, including the TEXT
        // percentages. An insert must therefore always supply a percentages value, even an empty
        // string, never NULL.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ab_test_decision` (`name` TEXT NOT NULL, `decision` INTEGER NOT NULL, `percentages` TEXT NOT NULL, `override` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `ab_test_decision` (`name` TEXT NOT NULL, `decision` INTEGER NOT NULL, `percentages` TEXT NOT NULL, `override` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        }

        // Creates CombinedMatchProjectPro with the composite key (spId, srOid). A spId may appear
        // under many srOid values and the reverse, but each pair only once. For example, rows (7,
        // 100) and (7, 101) can both exist, while a second (7, 100) conflicts. proRequestStatus
        // and name are required TEXT columns; olStatus, appointmentTime and phoneNumber accept
        // NULL.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `CombinedMatchProjectPro` (`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, `name` TEXT NOT NULL, `compositeRating` REAL NOT NULL, `ratingCount` INTEGER NOT NULL, `phoneNumber` TEXT, `isCorporateAccount` INTEGER NOT NULL, `olStatus` TEXT, `matchExperienceTypeId` INTEGER NOT NULL, `appointmentTime` TEXT, `eligibleForMessaging` INTEGER NOT NULL, `eligibleForPayments` INTEGER NOT NULL, `hasRequestedPayment` INTEGER NOT NULL, `proRequestStatus` TEXT NOT NULL, PRIMARY KEY(`spId`, `srOid`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `CombinedMatchProjectPro` (`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, `name` TEXT NOT NULL, `compositeRating` REAL NOT NULL, `ratingCount` INTEGER NOT NULL, `phoneNumber` TEXT, `isCorporateAccount` INTEGER NOT NULL, `olStatus` TEXT, `matchExperienceTypeId` INTEGER NOT NULL, `appointmentTime` TEXT, `eligibleForMessaging` INTEGER NOT NULL, `eligibleForPayments` INTEGER NOT NULL, `hasRequestedPayment` INTEGER NOT NULL, `proRequestStatus` TEXT NOT NULL, PRIMARY KEY(`spId`, `srOid`))");
        }

        // Creates my_review, keyed by rating_id, its only NOT NULL column. Every other column
        // accepts NULL, including the numbers sr_oid, sp_id, task_oid, rating, helpful_count and
        // feedback_count, so readers must treat each of them as possibly absent. The snake_case
        // names are the stored column names and are repeated exactly in the validation map.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `my_review` (`rating_id` INTEGER NOT NULL, `sr_oid` INTEGER, `sp_id` INTEGER, `task_oid` INTEGER, `sp_business_name` TEXT, `sp_profile_url` TEXT, `sp_contact_phone_number` TEXT, `task_description` TEXT, `review_comment` TEXT, `rating` REAL, `review_date` TEXT, `review_status` TEXT, `review_sub_status` TEXT, `rating_relationship` TEXT, `helpful_count` INTEGER, `feedback_count` INTEGER, `not_hired_reasons` TEXT, `additional_properties` TEXT, PRIMARY KEY(`rating_id`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `my_review` (`rating_id` INTEGER NOT NULL, `sr_oid` INTEGER, `sp_id` INTEGER, `task_oid` INTEGER, `sp_business_name` TEXT, `sp_profile_url` TEXT, `sp_contact_phone_number` TEXT, `task_description` TEXT, `review_comment` TEXT, `rating` REAL, `review_date` TEXT, `review_status` TEXT, `review_sub_status` TEXT, `rating_relationship` TEXT, `helpful_count` INTEGER, `feedback_count` INTEGER, `not_hired_reasons` TEXT, `additional_properties` TEXT, PRIMARY KEY(`rating_id`))");
        }

        // Creates ad_burn_pro_my_review, keyed by review_id. Unlike my_review, nine of its
        // fourteen columns are required: review_id, service_provider, will_hire_again,
        // work_completed, report_date, status, ratings, categories and medias. An insert that
        // leaves any of them NULL fails with a constraint error. member, description_of_work,
        // text, date_of_service and cost_of_service are optional.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ad_burn_pro_my_review` (`review_id` INTEGER NOT NULL, `member` TEXT, `service_provider` TEXT NOT NULL, `description_of_work` TEXT, `text` TEXT, `will_hire_again` INTEGER NOT NULL, `work_completed` INTEGER NOT NULL, `report_date` TEXT NOT NULL, `date_of_service` TEXT, `cost_of_service` TEXT, `status` TEXT NOT NULL, `ratings` TEXT NOT NULL, `categories` TEXT NOT NULL, `medias` TEXT NOT NULL, PRIMARY KEY(`review_id`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `ad_burn_pro_my_review` (`review_id` INTEGER NOT NULL, `member` TEXT, `service_provider` TEXT NOT NULL, `description_of_work` TEXT, `text` TEXT, `will_hire_again` INTEGER NOT NULL, `work_completed` INTEGER NOT NULL, `report_date` TEXT NOT NULL, `date_of_service` TEXT, `cost_of_service` TEXT, `status` TEXT NOT NULL, `ratings` TEXT NOT NULL, `categories` TEXT NOT NULL, `medias` TEXT NOT NULL, PRIMARY KEY(`review_id`))");
        }

        // Creates payments with the composite key (sr_oid, payment_id). payment_id is the tenth
        // column in the list, yet it is the second part of the key. provider and charge_amount are
        // also NOT NULL while amount accepts NULL, so a row can hold a charge_amount with no
        // amount. The three date-time columns are nullable integers.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `payments` (`sr_oid` INTEGER NOT NULL, `status` TEXT, `amount` INTEGER, `consumer_first_name` TEXT, `consumer_last_initial` TEXT, `consumer_entity_id` INTEGER, `message` TEXT, `requested_date_time` INTEGER, `initiated_by` TEXT, `payment_id` INTEGER NOT NULL, `provider` TEXT NOT NULL, `payment_uuid` TEXT, `service` TEXT, `consumer_payment_user_id` INTEGER, `payment_reason` TEXT, `charge_date_time` INTEGER, `charge_amount` INTEGER NOT NULL, PRIMARY KEY(`sr_oid`, `payment_id`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`sr_oid` INTEGER NOT NULL, `status` TEXT, `amount` INTEGER, `consumer_first_name` TEXT, `consumer_last_initial` TEXT, `consumer_entity_id` INTEGER, `message` TEXT, `requested_date_time` INTEGER, `initiated_by` TEXT, `payment_id` INTEGER NOT NULL, `provider` TEXT NOT NULL, `payment_uuid` TEXT, `service` TEXT, `consumer_payment_user_id` INTEGER, `payment_reason` TEXT, `charge_date_time` INTEGER, `charge_amount` INTEGER NOT NULL, PRIMARY KEY(`sr_oid`, `payment_id`))");
        }

        // Creates MyProjectsProDbEntity, keyed by (spId, srOid, bookingId), with a foreign key on
        // (srOid, bookingId) into MyProjectsProjectDbEntity. SQLite accepts a foreign key that
        // names a table not yet created, which is why this statement can run before its parent.
        // Once onOpen turns foreign_keys on, deleting project (srOid 5, bookingId "b") also
        // deletes every pro row carrying that same pair.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `MyProjectsProDbEntity` (`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, `bookingId` TEXT NOT NULL, `leadId` INTEGER, `leadTypeId` INTEGER, `leadStatus` INTEGER, `companyName` TEXT, `businessPhone` TEXT, `matchingExperienceTypeId` INTEGER, `email` TEXT, `numberOfReviews` INTEGER, `compositeRating` REAL, `isAl` INTEGER NOT NULL, `hasConsumerTakenAction` INTEGER, `quoteRequested` INTEGER NOT NULL, `isReviewed` INTEGER, `providerRank` INTEGER, PRIMARY KEY(`spId`, `srOid`, `bookingId`), FOREIGN KEY(`srOid`, `bookingId`) REFERENCES `MyProjectsProjectDbEntity`(`srOid`, `bookingId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProDbEntity` (`spId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, `bookingId` TEXT NOT NULL, `leadId` INTEGER, `leadTypeId` INTEGER, `leadStatus` INTEGER, `companyName` TEXT, `businessPhone` TEXT, `matchingExperienceTypeId` INTEGER, `email` TEXT, `numberOfReviews` INTEGER, `compositeRating` REAL, `isAl` INTEGER NOT NULL, `hasConsumerTakenAction` INTEGER, `quoteRequested` INTEGER NOT NULL, `isReviewed` INTEGER, `providerRank` INTEGER, PRIMARY KEY(`spId`, `srOid`, `bookingId`), FOREIGN KEY(`srOid`, `bookingId`) REFERENCES `MyProjectsProjectDbEntity`(`srOid`, `bookingId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }

        // Creates MyProjectsProjectDbEntity, keyed by (srOid, bookingId): the exact pair the child
        // foreign key points to. SQLite requires the referenced columns to form the parent's
        // primary key or a unique index. If this key changed, inserts into MyProjectsProDbEntity
        // would fail with a foreign key mismatch error. Address, task and status columns are
        // required here; the three book_now_rating_ columns are nullable.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `MyProjectsProjectDbEntity` (`srOid` INTEGER NOT NULL, `bookingId` TEXT NOT NULL, `entityId` INTEGER NOT NULL, `ordering` INTEGER, `taskOid` INTEGER NOT NULL, `taskDescription` TEXT NOT NULL, `createdDateTime` TEXT, `matchTypeId` INTEGER NOT NULL, `containsFixedPriceBookingLead` INTEGER NOT NULL, `isCurrentProject` INTEGER NOT NULL, `addressLine1` TEXT NOT NULL, `addressLine2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `requestStatus` TEXT NOT NULL, `closed` INTEGER NOT NULL, `isFPP` INTEGER NOT NULL, `isPrePricedPackage` INTEGER NOT NULL, `isPast` INTEGER NOT NULL, `bookingJson` TEXT, `questions` TEXT, `hiredSpId` INTEGER, `srProjectStatus` TEXT, `hasPhotos` INTEGER NOT NULL, `hasNotes` INTEGER NOT NULL, `book_now_rating_taskOid` INTEGER, `book_now_rating_rating` REAL, `book_now_rating_numberOfReviews` TEXT, PRIMARY KEY(`srOid`, `bookingId`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProjectDbEntity` (`srOid` INTEGER NOT NULL, `bookingId` TEXT NOT NULL, `entityId` INTEGER NOT NULL, `ordering` INTEGER, `taskOid` INTEGER NOT NULL, `taskDescription` TEXT NOT NULL, `createdDateTime` TEXT, `matchTypeId` INTEGER NOT NULL, `containsFixedPriceBookingLead` INTEGER NOT NULL, `isCurrentProject` INTEGER NOT NULL, `addressLine1` TEXT NOT NULL, `addressLine2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `requestStatus` TEXT NOT NULL, `closed` INTEGER NOT NULL, `isFPP` INTEGER NOT NULL, `isPrePricedPackage` INTEGER NOT NULL, `isPast` INTEGER NOT NULL, `bookingJson` TEXT, `questions` TEXT, `hiredSpId` INTEGER, `srProjectStatus` TEXT, `hasPhotos` INTEGER NOT NULL, `hasNotes` INTEGER NOT NULL, `book_now_rating_taskOid` INTEGER, `book_now_rating_rating` REAL, `book_now_rating_numberOfReviews` TEXT, PRIMARY KEY(`srOid`, `bookingId`))");
        }

        // Creates IntRemoteKeys, keyed by the TEXT instanceKey, with nullable integers prevKey and
        // nextKey. A NULL in either is stored as NULL, not as zero, so a reader can tell a missing
        // value from a stored 0. Because the key is a string, one row exists per distinct
        // instanceKey text.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `IntRemoteKeys` (`instanceKey` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`instanceKey`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `IntRemoteKeys` (`instanceKey` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`instanceKey`))");
        }

        // Creates MyProjectsProIbAppointmentDbEntity with its own AUTOINCREMENT key, spelled rowID
        // here, and a three-column foreign key into MyProjectsProDbEntity. The referenced columns
        // (spId, srOid, bookingId) follow the parent's key order. The cascades chain: removing a
        // project removes its pro rows, and that in turn removes those pros' appointment rows.
        // startTime and endTime are nullable TEXT.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `MyProjectsProIbAppointmentDbEntity` (`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` TEXT, `endTime` TEXT, `srOid` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `bookingId` TEXT NOT NULL, FOREIGN KEY(`spId`, `srOid`, `bookingId`) REFERENCES `MyProjectsProDbEntity`(`spId`, `srOid`, `bookingId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsProIbAppointmentDbEntity` (`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` TEXT, `endTime` TEXT, `srOid` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `bookingId` TEXT NOT NULL, FOREIGN KEY(`spId`, `srOid`, `bookingId`) REFERENCES `MyProjectsProDbEntity`(`spId`, `srOid`, `bookingId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }

        // Creates MyProjectsManagedProjectDetailsDbEntity, keyed by srOid alone. It is the parent
        // of both the assessment table and the contact table below, so deleting one of its rows
        // cascades to both. defaultPhoneNumber is its only required TEXT column, and taskOid its
        // only other required column; depositAmount is a nullable REAL.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectDetailsDbEntity` (`srOid` INTEGER NOT NULL, `status` TEXT, `taskOid` INTEGER NOT NULL, `messageText` TEXT, `projectRequestedDate` TEXT, `depositPaidDate` TEXT, `depositAmount` REAL, `defaultPhoneNumber` TEXT NOT NULL, PRIMARY KEY(`srOid`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectDetailsDbEntity` (`srOid` INTEGER NOT NULL, `status` TEXT, `taskOid` INTEGER NOT NULL, `messageText` TEXT, `projectRequestedDate` TEXT, `depositPaidDate` TEXT, `depositAmount` REAL, `defaultPhoneNumber` TEXT NOT NULL, PRIMARY KEY(`srOid`))");
        }

        // Creates MyProjectsManagedProjectsAssessmentDbEntity. Many rows, each with an
        // AUTOINCREMENT aId, can point at one srOid in the details table. With foreign keys
        // enforced, an insert whose srOid has no details row fails. The details row must therefore
        // be written first, and rewriting it by delete-then-insert drops its assessments through
        // the cascade.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectsAssessmentDbEntity` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `srOid` INTEGER NOT NULL, `date` TEXT, FOREIGN KEY(`srOid`) REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `MyProjectsManagedProjectsAssessmentDbEntity` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `srOid` INTEGER NOT NULL, `date` TEXT, FOREIGN KEY(`srOid`) REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }

        // Creates MyProsProDbEntity, whose key column is named index. INDEX is an SQL keyword, so
        // the name must stay in backticks in every statement that uses it. The key is
        // AUTOINCREMENT and spId is not unique, so the same spId can be stored in several rows,
        // each with its own index. The two last_task_done_ columns are nullable.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `MyProsProDbEntity` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `consumerId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `ordering` INTEGER, `proImageUrl` TEXT, `rating` REAL, `numberOfReviews` INTEGER NOT NULL, `srOidOfLastProject` INTEGER, `mostRecentSrRequestDate` TEXT, `mostRecentSrCompleteDate` TEXT, `numberOfProjects` INTEGER NOT NULL, `bookableAgain` INTEGER NOT NULL, `inNetwork` INTEGER NOT NULL, `fullyBooked` INTEGER NOT NULL, `paymentRequestPending` INTEGER NOT NULL, `eligibleForMessages` INTEGER NOT NULL, `phoneNumber` TEXT, `proType` TEXT NOT NULL, `writeReviewAvailable` INTEGER NOT NULL, `zipOfLastProject` TEXT, `paymentDetails` TEXT, `bookingDetailsDto` TEXT, `last_task_done_taskOid` INTEGER, `last_task_done_taskName` TEXT)");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `MyProsProDbEntity` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `consumerId` INTEGER NOT NULL, `spId` INTEGER NOT NULL, `ordering` INTEGER, `proImageUrl` TEXT, `rating` REAL, `numberOfReviews` INTEGER NOT NULL, `srOidOfLastProject` INTEGER, `mostRecentSrRequestDate` TEXT, `mostRecentSrCompleteDate` TEXT, `numberOfProjects` INTEGER NOT NULL, `bookableAgain` INTEGER NOT NULL, `inNetwork` INTEGER NOT NULL, `fullyBooked` INTEGER NOT NULL, `paymentRequestPending` INTEGER NOT NULL, `eligibleForMessages` INTEGER NOT NULL, `phoneNumber` TEXT, `proType` TEXT NOT NULL, `writeReviewAvailable` INTEGER NOT NULL, `zipOfLastProject` TEXT, `paymentDetails` TEXT, `bookingDetailsDto` TEXT, `last_task_done_taskOid` INTEGER, `last_task_done_taskName` TEXT)");
        }

        // Creates MyProsTaskDbEntity, which maps each taskOid key to a required taskName. Both
        // columns are NOT NULL, so a task row cannot exist without a name.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `MyProsTaskDbEntity` (`taskOid` INTEGER NOT NULL, `taskName` TEXT NOT NULL, PRIMARY KEY(`taskOid`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `MyProsTaskDbEntity` (`taskOid` INTEGER NOT NULL, `taskName` TEXT NOT NULL, PRIMARY KEY(`taskOid`))");
        }

        // Creates MyProsProTaskCrossRefDbEntity, a link table whose composite key (taskOid, spId)
        // stores each link once. It declares no foreign keys. SQLite therefore does not require
        // the taskOid to exist in MyProsTaskDbEntity or the spId in MyProsProDbEntity, and
        // deleting either side leaves its links behind.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `MyProsProTaskCrossRefDbEntity` (`taskOid` INTEGER NOT NULL, `spId` INTEGER NOT NULL, PRIMARY KEY(`taskOid`, `spId`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `MyProsProTaskCrossRefDbEntity` (`taskOid` INTEGER NOT NULL, `spId` INTEGER NOT NULL, PRIMARY KEY(`taskOid`, `spId`))");
        }

        // Creates ManageProjectContactDbEntity, the second child of the managed project details
        // table. Like the assessment table, it has an AUTOINCREMENT key (paId) and a foreign key
        // on srOid with ON DELETE CASCADE. role, name and phoneNumber all accept NULL.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ManageProjectContactDbEntity` (`paId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role` TEXT, `srOid` INTEGER NOT NULL, `name` TEXT, `phoneNumber` TEXT, FOREIGN KEY(`srOid`) REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `ManageProjectContactDbEntity` (`paId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role` TEXT, `srOid` INTEGER NOT NULL, `name` TEXT, `phoneNumber` TEXT, FOREIGN KEY(`srOid`) REFERENCES `MyProjectsManagedProjectDetailsDbEntity`(`srOid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }

        // Creates SRInAppPrompts, keyed by srOid, so there is at most one row per srOid. spId
        // accepts NULL while both flag columns, isPromptShown and dismissPrompt, are required
        // integers.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `SRInAppPrompts` (`srOid` INTEGER NOT NULL, `spId` INTEGER, `isPromptShown` INTEGER NOT NULL, `dismissPrompt` INTEGER NOT NULL, PRIMARY KEY(`srOid`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `SRInAppPrompts` (`srOid` INTEGER NOT NULL, `spId` INTEGER, `isPromptShown` INTEGER NOT NULL, `dismissPrompt` INTEGER NOT NULL, PRIMARY KEY(`srOid`))");
        }

        // Creates ManagedProjectsProDbEntity, keyed by angiSpId alone. srOid is a plain NOT NULL
        // column with no foreign key, so each key value can have only one row whatever its srOid.
        // Inserting the same key for a second srOid conflicts with the first row.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ManagedProjectsProDbEntity` (`angiSpId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `companyName` TEXT, `overallRating` REAL, `numberOfReviews` INTEGER, PRIMARY KEY(`angiSpId`))");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedProjectsProDbEntity` (`angiSpId` INTEGER NOT NULL, `srOid` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `companyName` TEXT, `overallRating` REAL, `numberOfReviews` INTEGER, PRIMARY KEY(`angiSpId`))");
        }

        // Creates room_master_table, Room's own bookkeeping table. It is absent from the
        // invalidation tracker list, dropAllTables and clearAllTables. Its content therefore
        // survives a clear, and a destructive migration leaves it in place for createAllTables to
        // overwrite.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        else{
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }

        // Writes the identity hash into the fixed row with id 42. INSERT OR REPLACE overwrites
        // that row when the statement runs again, instead of adding a second row. The string must
        // equal the first hash passed to RoomOpenHelper at the end of the delegate, because later
        // opens read this row and compare it to that expected value.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f2f5577fd9f217703a9e095bc17ea60')");
        }
        else{
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f2f5577fd9f217703a9e095bc17ea60')");
        }

      }

      // Removes all 27 app tables. It is used when the schema is thrown away instead of migrated.
      // Each statement uses DROP TABLE IF EXISTS, so a table absent from the old file is skipped
      // rather than aborting the run. room_master_table and sqlite_sequence are not dropped here.
      // RoomOpenHelper follows this with createAllTables, which rebuilds every table and rewrites
      // the hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops run in the same order as the creates. Like every statement in this method, each
        // one is its own execSQL call, not a single batch.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `category`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `category`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `favorite_pro`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `favorite_pro`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `favorite_pro_spud_map`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `favorite_pro_spud_map`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `viewed_service_requests`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `viewed_service_requests`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `consumer`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `consumer`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `consumer_address`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `consumer_address`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `backstop_pro`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `backstop_pro`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `opportunity_pro`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `opportunity_pro`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `service_provider`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `service_provider`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `service_request`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `service_request`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ab_test_decision`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `ab_test_decision`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `CombinedMatchProjectPro`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `CombinedMatchProjectPro`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `my_review`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `my_review`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ad_burn_pro_my_review`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `ad_burn_pro_my_review`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `payments`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `payments`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `MyProjectsProDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `MyProjectsProDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `MyProjectsProjectDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `MyProjectsProjectDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `IntRemoteKeys`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `IntRemoteKeys`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `MyProjectsProIbAppointmentDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `MyProjectsProIbAppointmentDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `MyProjectsManagedProjectDetailsDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `MyProjectsManagedProjectDetailsDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `MyProjectsManagedProjectsAssessmentDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `MyProjectsManagedProjectsAssessmentDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `MyProsProDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `MyProsProDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `MyProsTaskDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `MyProsTaskDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `MyProsProTaskCrossRefDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `MyProsProTaskCrossRefDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ManageProjectContactDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `ManageProjectContactDbEntity`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `SRInAppPrompts`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `SRInAppPrompts`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ManagedProjectsProDbEntity`");
        }
        else{
          db.execSQL("DROP TABLE IF EXISTS `ManagedProjectsProDbEntity`");
        }

        // After the tables are gone, each callback registered on the builder gets
        // onDestructiveMigration with the same handle, in list order. mCallbacks is null when no
        // callback was registered, hence the check. The size is read once before the loop, so the
        // list must not change while the loop runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the registered callbacks.
      // The tables already exist when these run, so a callback can insert starting rows.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished, and prepares the
      // connection for normal use.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the handle in RoomDatabase's mDatabase before anything else, so code reached from
        // the callbacks through this database already sees an open connection.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off unless told otherwise, and the setting is per
        // connection, so it is switched on at each open. Without it, the ON DELETE CASCADE clauses
        // on the four child tables would do nothing, and rows pointing at missing parents would be
        // accepted.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "PRAGMA foreign_keys = ON");
        }
        else{
          db.execSQL("PRAGMA foreign_keys = ON");
        }

        internalInitInvalidationTracker(db);
        // User onOpen callbacks run last, with foreign keys already enforced and the tracker set
        // up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step for an older schema version.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // DBUtil.dropFtsSyncTriggers removes the triggers Room keeps between FTS tables and their
        // content tables, so migrations that rebuild tables are not blocked by them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks that each live table matches what the entities expect, one table at a time. For
      // each table it builds a TableInfo from fixed column, foreign-key and index sets, reads the
      // live definition with TableInfo.read, and returns an invalid result at the first
      // difference. Tables after a mismatch are not checked. TableInfo.Column takes the name, SQL
      // type, notNull, primary-key position (0 when not in the key) and default value.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity 8 equals category's eight columns. Only categoryOid has primary-key
        // position 1. NOT NULL columns such as active carry true, while TEXT columns declared
        // without NOT NULL carry false. A single flag wrong here fails every open, even when the
        // table itself is correct.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsCategory.put("categoryOid", new TableInfo.Column("categoryOid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryDescriptor", new TableInfo.Column("categoryDescriptor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("exactMatch", new TableInfo.Column("exactMatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("siteVisible", new TableInfo.Column("siteVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("urlName", new TableInfo.Column("urlName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key set means the live category table must declare no foreign key
        // either. The index set is empty too, so no index is expected.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // TableInfo.read queries the live schema. If the table does not exist, the result has no
        // columns and the comparison fails. This is how a table that createAllTables never made,
        // or that a migration forgot, shows up.
        final TableInfo _existingCategory = TableInfo.read(db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          // The message includes the table name, the entity class name and both TableInfo
          // descriptions. The open helper turns an invalid result into an exception, so this text
          // is what a developer sees when a schema change lacks a matching migration.
          return new RoomOpenHelper.ValidationResult(false, "category(com.norrino.consumer.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // 24 entries for favorite_pro's 24 columns. id has key position 1 and notNull true,
        // matching PRIMARY KEY AUTOINCREMENT NOT NULL in the CREATE statement. favoriteDate is the
        // single INTEGER entry with notNull false, matching its bare INTEGER declaration. The REAL
        // entries compositeRatingScore and userRating are both required.
        final HashMap<String, TableInfo.Column> _columnsFavoriteProTable = new HashMap<String, TableInfo.Column>(24);
        _columnsFavoriteProTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("spudId", new TableInfo.Column("spudId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("spId", new TableInfo.Column("spId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("enrollmentStatusCode", new TableInfo.Column("enrollmentStatusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("smsPhone", new TableInfo.Column("smsPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("primaryService", new TableInfo.Column("primaryService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("pwcId", new TableInfo.Column("pwcId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("additionalServices", new TableInfo.Column("additionalServices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("contactPhoneNumber", new TableInfo.Column("contactPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("interview", new TableInfo.Column("interview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("licenses", new TableInfo.Column("licenses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("compositeRatingScore", new TableInfo.Column("compositeRatingScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("favoritedSelf", new TableInfo.Column("favoritedSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("favoriteDate", new TableInfo.Column("favoriteDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("userRating", new TableInfo.Column("userRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("hasUnreadMessages", new TableInfo.Column("hasUnreadMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("channelSid", new TableInfo.Column("channelSid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("messagingEnabled", new TableInfo.Column("messagingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProTable.put("introductionMessage", new TableInfo.Column("introductionMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteProTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteProTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteProTable = new TableInfo("favorite_pro", _columnsFavoriteProTable, _foreignKeysFavoriteProTable, _indicesFavoriteProTable);
        final TableInfo _existingFavoriteProTable = TableInfo.read(db, "favorite_pro");
        if (!_infoFavoriteProTable.equals(_existingFavoriteProTable)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_pro(com.norrino.consumer.favoritepros.vo.FavoritePro).\n"
                  + " Expected:\n" + _infoFavoriteProTable + "\n"
                  + " Found:\n" + _existingFavoriteProTable);
        }
        // Two columns. id is expected with notNull false and key position 1, which matches its
        // declaration without NOT NULL. Adding NOT NULL in createAllTables without changing this
        // false would fail validation on new installs. spudId is checked as TEXT, not INTEGER.
        final HashMap<String, TableInfo.Column> _columnsFavoriteProSpudMap = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteProSpudMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProSpudMap.put("spudId", new TableInfo.Column("spudId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteProSpudMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteProSpudMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteProSpudMap = new TableInfo("favorite_pro_spud_map", _columnsFavoriteProSpudMap, _foreignKeysFavoriteProSpudMap, _indicesFavoriteProSpudMap);
        final TableInfo _existingFavoriteProSpudMap = TableInfo.read(db, "favorite_pro_spud_map");
        if (!_infoFavoriteProSpudMap.equals(_existingFavoriteProSpudMap)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_pro_spud_map(com.norrino.consumer.favoritepros.vo.FavoriteProSpudMap).\n"
                  + " Expected:\n" + _infoFavoriteProSpudMap + "\n"
                  + " Found:\n" + _existingFavoriteProSpudMap);
        }
        // One column: srOid, required and at key position 1. The table passes only if its live
        // definition has exactly this single column.
        final HashMap<String, TableInfo.Column> _columnsViewedServiceRequest = new HashMap<String, TableInfo.Column>(1);
        _columnsViewedServiceRequest.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedServiceRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewedServiceRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewedServiceRequest = new TableInfo("viewed_service_requests", _columnsViewedServiceRequest, _foreignKeysViewedServiceRequest, _indicesViewedServiceRequest);
        final TableInfo _existingViewedServiceRequest = TableInfo.read(db, "viewed_service_requests");
        if (!_infoViewedServiceRequest.equals(_existingViewedServiceRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "viewed_service_requests(com.norrino.consumer.entity.ViewedServiceRequest).\n"
                  + " Expected:\n" + _infoViewedServiceRequest + "\n"
                  + " Found:\n" + _existingViewedServiceRequest);
        }
        // 19 columns for consumer. The three true flags belong to entityId, processing and
        // userType, the same three columns declared NOT NULL. authenticationDate is the one
        // INTEGER entry allowed to be NULL.
        final HashMap<String, TableInfo.Column> _columnsConsumer = new HashMap<String, TableInfo.Column>(19);
        _columnsConsumer.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("entityHash", new TableInfo.Column("entityHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("softEntityHash", new TableInfo.Column("softEntityHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("primaryStreetAddress", new TableInfo.Column("primaryStreetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("primaryState", new TableInfo.Column("primaryState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("primaryZip", new TableInfo.Column("primaryZip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("primaryCity", new TableInfo.Column("primaryCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("homePhone", new TableInfo.Column("homePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("businessPhone", new TableInfo.Column("businessPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("cellPhone", new TableInfo.Column("cellPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("processing", new TableInfo.Column("processing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("entityType", new TableInfo.Column("entityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("authenticationType", new TableInfo.Column("authenticationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("authenticationDate", new TableInfo.Column("authenticationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumer.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumer = new TableInfo("consumer", _columnsConsumer, _foreignKeysConsumer, _indicesConsumer);
        final TableInfo _existingConsumer = TableInfo.read(db, "consumer");
        if (!_infoConsumer.equals(_existingConsumer)) {
          return new RoomOpenHelper.ValidationResult(false, "consumer(com.norrino.consumer.entity.Consumer).\n"
                  + " Expected:\n" + _infoConsumer + "\n"
                  + " Found:\n" + _existingConsumer);
        }
        // Ten columns. addressID is the key, and consumerID, primaryAddress and processing are
        // required; the rest are nullable TEXT. The empty foreign-key set confirms that consumerID
        // is not a declared reference to consumer.
        final HashMap<String, TableInfo.Column> _columnsConsumerAddress = new HashMap<String, TableInfo.Column>(10);
        _columnsConsumerAddress.put("addressID", new TableInfo.Column("addressID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("consumerID", new TableInfo.Column("consumerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("primaryAddress", new TableInfo.Column("primaryAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("addr1", new TableInfo.Column("addr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("addr2", new TableInfo.Column("addr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumerAddress.put("processing", new TableInfo.Column("processing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumerAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumerAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumerAddress = new TableInfo("consumer_address", _columnsConsumerAddress, _foreignKeysConsumerAddress, _indicesConsumerAddress);
        final TableInfo _existingConsumerAddress = TableInfo.read(db, "consumer_address");
        if (!_infoConsumerAddress.equals(_existingConsumerAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "consumer_address(com.norrino.consumer.entity.ConsumerAddress).\n"
                  + " Expected:\n" + _infoConsumerAddress + "\n"
                  + " Found:\n" + _existingConsumerAddress);
        }
        // 27 columns for backstop_pro, with rowId as the only key column. Twelve entries carry
        // true: rowId, serviceRequestId, spId, ratingCount, compositeRating, emailContactMethodId,
        // activeMatch, exactTask, exactZip, licensed, hasUnreadMessages and messagingEnabled.
        // These are exactly the columns declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBackstopProTable = new HashMap<String, TableInfo.Column>(27);
        _columnsBackstopProTable.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("serviceRequestId", new TableInfo.Column("serviceRequestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("spId", new TableInfo.Column("spId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("compositeRating", new TableInfo.Column("compositeRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("businessStreet", new TableInfo.Column("businessStreet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("businessCity", new TableInfo.Column("businessCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("businessState", new TableInfo.Column("businessState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("businessZip", new TableInfo.Column("businessZip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("emailContactMethodId", new TableInfo.Column("emailContactMethodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("activeMatch", new TableInfo.Column("activeMatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("exactTask", new TableInfo.Column("exactTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("exactZip", new TableInfo.Column("exactZip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("licensed", new TableInfo.Column("licensed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("hasUnreadMessages", new TableInfo.Column("hasUnreadMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("channelSid", new TableInfo.Column("channelSid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("licenses", new TableInfo.Column("licenses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("messagingEnabled", new TableInfo.Column("messagingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("introductionMessage", new TableInfo.Column("introductionMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("interview", new TableInfo.Column("interview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("matchStatus", new TableInfo.Column("matchStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackstopProTable.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackstopProTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackstopProTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackstopProTable = new TableInfo("backstop_pro", _columnsBackstopProTable, _foreignKeysBackstopProTable, _indicesBackstopProTable);
        final TableInfo _existingBackstopProTable = TableInfo.read(db, "backstop_pro");
        if (!_infoBackstopProTable.equals(_existingBackstopProTable)) {
          return new RoomOpenHelper.ValidationResult(false, "backstop_pro(com.norrino.consumer.entity.BackstopPro).\n"
                  + " Expected:\n" + _infoBackstopProTable + "\n"
                  + " Found:\n" + _existingBackstopProTable);
        }
        // 34 columns. The map is keyed by name, so the order of the put calls does not matter.
        // rowId is put eighth yet is the only entry with key position 1. newlyMatchedPro is an
        // INTEGER with notNull false, unlike the other added integers hasConsTakenAction,
        // instantBookingAllowed and corporateAccount, which are required.
        final HashMap<String, TableInfo.Column> _columnsOpportunityProTable = new HashMap<String, TableInfo.Column>(34);
        _columnsOpportunityProTable.put("potLeadStatusEnum", new TableInfo.Column("potLeadStatusEnum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("hasConsTakenAction", new TableInfo.Column("hasConsTakenAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("newlyMatchedPro", new TableInfo.Column("newlyMatchedPro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("instantBookingAllowed", new TableInfo.Column("instantBookingAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("corporateAccount", new TableInfo.Column("corporateAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("businessPhone", new TableInfo.Column("businessPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("smsPhoneNumber", new TableInfo.Column("smsPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("serviceRequestId", new TableInfo.Column("serviceRequestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("spId", new TableInfo.Column("spId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("compositeRating", new TableInfo.Column("compositeRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("businessStreet", new TableInfo.Column("businessStreet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("businessCity", new TableInfo.Column("businessCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("businessState", new TableInfo.Column("businessState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("businessZip", new TableInfo.Column("businessZip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("emailContactMethodId", new TableInfo.Column("emailContactMethodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("activeMatch", new TableInfo.Column("activeMatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("exactTask", new TableInfo.Column("exactTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("exactZip", new TableInfo.Column("exactZip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("licensed", new TableInfo.Column("licensed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("hasUnreadMessages", new TableInfo.Column("hasUnreadMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("channelSid", new TableInfo.Column("channelSid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("licenses", new TableInfo.Column("licenses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("messagingEnabled", new TableInfo.Column("messagingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("introductionMessage", new TableInfo.Column("introductionMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("interview", new TableInfo.Column("interview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("matchStatus", new TableInfo.Column("matchStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpportunityProTable.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpportunityProTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpportunityProTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpportunityProTable = new TableInfo("opportunity_pro", _columnsOpportunityProTable, _foreignKeysOpportunityProTable, _indicesOpportunityProTable);
        final TableInfo _existingOpportunityProTable = TableInfo.read(db, "opportunity_pro");
        if (!_infoOpportunityProTable.equals(_existingOpportunityProTable)) {
          return new RoomOpenHelper.ValidationResult(false, "opportunity_pro(com.norrino.consumer.entity.OpportunityPro).\n"
                  + " Expected:\n" + _infoOpportunityProTable + "\n"
                  + " Found:\n" + _existingOpportunityProTable);
        }
        // 47 columns, the largest map here. rowId is the key. id, serviceRequestID and leadId are
        // among the required integers, and the REAL columns compositeRating, distanceFromConsumer
        // and hunger are required as well. A row missing any of these cannot be inserted, and a
        // live table missing any of them fails this check.
        final HashMap<String, TableInfo.Column> _columnsServiceProviderTable = new HashMap<String, TableInfo.Column>(47);
        _columnsServiceProviderTable.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("businessPhone", new TableInfo.Column("businessPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("companyOverview", new TableInfo.Column("companyOverview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("compositeRating", new TableInfo.Column("compositeRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("exactMatchPhoneNumber", new TableInfo.Column("exactMatchPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("servicesZipCode", new TableInfo.Column("servicesZipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("serviceRequestID", new TableInfo.Column("serviceRequestID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("leadStatus", new TableInfo.Column("leadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("leadType", new TableInfo.Column("leadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("licenses", new TableInfo.Column("licenses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("interview", new TableInfo.Column("interview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("matchStatus", new TableInfo.Column("matchStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("consumerIndicatedWonJob", new TableInfo.Column("consumerIndicatedWonJob", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("meteredPhone", new TableInfo.Column("meteredPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("textMessagingCapable", new TableInfo.Column("textMessagingCapable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("contacted", new TableInfo.Column("contacted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("engagementType", new TableInfo.Column("engagementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("cachedTimeZoneInstance", new TableInfo.Column("cachedTimeZoneInstance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("contactFirstName", new TableInfo.Column("contactFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("contactLastName", new TableInfo.Column("contactLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("servicesOffered", new TableInfo.Column("servicesOffered", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("logoPicGalleryURL", new TableInfo.Column("logoPicGalleryURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("profilePicGalleryURL", new TableInfo.Column("profilePicGalleryURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("distanceFromConsumer", new TableInfo.Column("distanceFromConsumer", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("appointment", new TableInfo.Column("appointment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("ibAccountType", new TableInfo.Column("ibAccountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("displaySequence", new TableInfo.Column("displaySequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("hunger", new TableInfo.Column("hunger", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("hasUnreadMessages", new TableInfo.Column("hasUnreadMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("channelSid", new TableInfo.Column("channelSid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("messagingEnabled", new TableInfo.Column("messagingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("combinedPricing", new TableInfo.Column("combinedPricing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("introductionMessage", new TableInfo.Column("introductionMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("exactMatchDisplayUrl", new TableInfo.Column("exactMatchDisplayUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("leadId", new TableInfo.Column("leadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("proSourceType", new TableInfo.Column("proSourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("matchExperienceTypeId", new TableInfo.Column("matchExperienceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProviderTable.put("subStatusCode", new TableInfo.Column("subStatusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceProviderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceProviderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceProviderTable = new TableInfo("service_provider", _columnsServiceProviderTable, _foreignKeysServiceProviderTable, _indicesServiceProviderTable);
        final TableInfo _existingServiceProviderTable = TableInfo.read(db, "service_provider");
        if (!_infoServiceProviderTable.equals(_existingServiceProviderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "service_provider(com.norrino.consumer.entity.ServiceProvider).\n"
                  + " Expected:\n" + _infoServiceProviderTable + "\n"
                  + " Found:\n" + _existingServiceProviderTable);
        }
        // 40 columns, with serviceOId as the key at position 1. The DateTimeZone key keeps its
        // capital letters to match the column as created, because the map compares names as exact
        // strings. submittedDateTime is the one INTEGER entry with notNull false.
        final HashMap<String, TableInfo.Column> _columnsServiceRequest = new HashMap<String, TableInfo.Column>(40);
        _columnsServiceRequest.put("serviceOId", new TableInfo.Column("serviceOId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("consumerID", new TableInfo.Column("consumerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("hasPhotos", new TableInfo.Column("hasPhotos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("matchedServiceProviders", new TableInfo.Column("matchedServiceProviders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("backstopPros", new TableInfo.Column("backstopPros", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("opportunityPros", new TableInfo.Column("opportunityPros", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("matchTypeId", new TableInfo.Column("matchTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("requestStatus", new TableInfo.Column("requestStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("requestType", new TableInfo.Column("requestType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("taskOId", new TableInfo.Column("taskOId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("taskDescription", new TableInfo.Column("taskDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("taskDescriptionShort", new TableInfo.Column("taskDescriptionShort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("taskXMName", new TableInfo.Column("taskXMName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("submittedDateTime", new TableInfo.Column("submittedDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("matchDate", new TableInfo.Column("matchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conFirstName", new TableInfo.Column("conFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conLastName", new TableInfo.Column("conLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conAddr1", new TableInfo.Column("conAddr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conAddr2", new TableInfo.Column("conAddr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conCity", new TableInfo.Column("conCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conState", new TableInfo.Column("conState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conZip", new TableInfo.Column("conZip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conDayTimePhone", new TableInfo.Column("conDayTimePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conDayTimeExt", new TableInfo.Column("conDayTimeExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conEveningPhone", new TableInfo.Column("conEveningPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("exactMatchCategoryId", new TableInfo.Column("exactMatchCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("consumerComment", new TableInfo.Column("consumerComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("acceptedRespondersCount", new TableInfo.Column("acceptedRespondersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conEmail", new TableInfo.Column("conEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("filtered", new TableInfo.Column("filtered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("phoneInvalid", new TableInfo.Column("phoneInvalid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("initialInstructionalText", new TableInfo.Column("initialInstructionalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("conTimeZoneLong", new TableInfo.Column("conTimeZoneLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("dupeSr", new TableInfo.Column("dupeSr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("acceptGoal", new TableInfo.Column("acceptGoal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("decisionDto", new TableInfo.Column("decisionDto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("needToSyncPros", new TableInfo.Column("needToSyncPros", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceRequest.put("DateTimeZone", new TableInfo.Column("DateTimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceRequest = new TableInfo("service_request", _columnsServiceRequest, _foreignKeysServiceRequest, _indicesServiceRequest);
        final TableInfo _existingServiceRequest = TableInfo.read(db, "service_request");
        if (!_infoServiceRequest.equals(_existingServiceRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "service_request(com.norrino.consumer.entity.ServiceRequest).\n"
                  + " Expected:\n" + _infoServiceRequest + "\n"
                  + " Found:\n" + _existingServiceRequest);
        }
        // Four columns, all required. name is TEXT yet holds key position 1, which shows that key
        // position does not depend on the column type.
        final HashMap<String, TableInfo.Column> _columnsAbTestDecision = new HashMap<String, TableInfo.Column>(4);
        _columnsAbTestDecision.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbTestDecision.put("decision", new TableInfo.Column("decision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbTestDecision.put("percentages", new TableInfo.Column("percentages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbTestDecision.put("override", new TableInfo.Column("override", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbTestDecision = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbTestDecision = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbTestDecision = new TableInfo("ab_test_decision", _columnsAbTestDecision, _foreignKeysAbTestDecision, _indicesAbTestDecision);
        final TableInfo _existingAbTestDecision = TableInfo.read(db, "ab_test_decision");
        if (!_infoAbTestDecision.equals(_existingAbTestDecision)) {
          return new RoomOpenHelper.ValidationResult(false, "ab_test_decision(com.norrino.consumer.abtesting.data.ABTestDecision).\n"
                  + " Expected:\n" + _infoAbTestDecision + "\n"
                  + " Found:\n" + _existingAbTestDecision);
        }
        // spId gets position 1 and srOid position 2 because that is their order inside PRIMARY
        // KEY(spId, srOid). Swapping them in one place but not the other would make the comparison
        // fail, even though the same two columns form the key.
        final HashMap<String, TableInfo.Column> _columnsCombinedMatchProjectPro = new HashMap<String, TableInfo.Column>(14);
        _columnsCombinedMatchProjectPro.put("spId", new TableInfo.Column("spId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("compositeRating", new TableInfo.Column("compositeRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("isCorporateAccount", new TableInfo.Column("isCorporateAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("olStatus", new TableInfo.Column("olStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("matchExperienceTypeId", new TableInfo.Column("matchExperienceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("appointmentTime", new TableInfo.Column("appointmentTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("eligibleForMessaging", new TableInfo.Column("eligibleForMessaging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("eligibleForPayments", new TableInfo.Column("eligibleForPayments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("hasRequestedPayment", new TableInfo.Column("hasRequestedPayment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCombinedMatchProjectPro.put("proRequestStatus", new TableInfo.Column("proRequestStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCombinedMatchProjectPro = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCombinedMatchProjectPro = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCombinedMatchProjectPro = new TableInfo("CombinedMatchProjectPro", _columnsCombinedMatchProjectPro, _foreignKeysCombinedMatchProjectPro, _indicesCombinedMatchProjectPro);
        final TableInfo _existingCombinedMatchProjectPro = TableInfo.read(db, "CombinedMatchProjectPro");
        if (!_infoCombinedMatchProjectPro.equals(_existingCombinedMatchProjectPro)) {
          return new RoomOpenHelper.ValidationResult(false, "CombinedMatchProjectPro(com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro).\n"
                  + " Expected:\n" + _infoCombinedMatchProjectPro + "\n"
                  + " Found:\n" + _existingCombinedMatchProjectPro);
        }
        // 18 columns. Only rating_id carries true. The snake_case names are the stored column
        // names and must be spelled exactly as in createAllTables; a camelCase key here would not
        // match the live column.
        final HashMap<String, TableInfo.Column> _columnsMyReviewEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsMyReviewEntity.put("rating_id", new TableInfo.Column("rating_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("sr_oid", new TableInfo.Column("sr_oid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("sp_id", new TableInfo.Column("sp_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("task_oid", new TableInfo.Column("task_oid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("sp_business_name", new TableInfo.Column("sp_business_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("sp_profile_url", new TableInfo.Column("sp_profile_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("sp_contact_phone_number", new TableInfo.Column("sp_contact_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("task_description", new TableInfo.Column("task_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("review_comment", new TableInfo.Column("review_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("review_date", new TableInfo.Column("review_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("review_status", new TableInfo.Column("review_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("review_sub_status", new TableInfo.Column("review_sub_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("rating_relationship", new TableInfo.Column("rating_relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("helpful_count", new TableInfo.Column("helpful_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("feedback_count", new TableInfo.Column("feedback_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("not_hired_reasons", new TableInfo.Column("not_hired_reasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReviewEntity.put("additional_properties", new TableInfo.Column("additional_properties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyReviewEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyReviewEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyReviewEntity = new TableInfo("my_review", _columnsMyReviewEntity, _foreignKeysMyReviewEntity, _indicesMyReviewEntity);
        final TableInfo _existingMyReviewEntity = TableInfo.read(db, "my_review");
        if (!_infoMyReviewEntity.equals(_existingMyReviewEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "my_review(com.norrino.consumer.ratingandreview.data.entity.MyReviewEntity).\n"
                  + " Expected:\n" + _infoMyReviewEntity + "\n"
                  + " Found:\n" + _existingMyReviewEntity);
        }
        // 14 columns. The nine true flags match the nine NOT NULL declarations, review_id among
        // them. The five false ones are member, description_of_work, text, date_of_service and
        // cost_of_service.
        final HashMap<String, TableInfo.Column> _columnsAdBurnProMyReviewEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsAdBurnProMyReviewEntity.put("review_id", new TableInfo.Column("review_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("member", new TableInfo.Column("member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("service_provider", new TableInfo.Column("service_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("description_of_work", new TableInfo.Column("description_of_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("will_hire_again", new TableInfo.Column("will_hire_again", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("work_completed", new TableInfo.Column("work_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("report_date", new TableInfo.Column("report_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("date_of_service", new TableInfo.Column("date_of_service", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("cost_of_service", new TableInfo.Column("cost_of_service", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("ratings", new TableInfo.Column("ratings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdBurnProMyReviewEntity.put("medias", new TableInfo.Column("medias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdBurnProMyReviewEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdBurnProMyReviewEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdBurnProMyReviewEntity = new TableInfo("ad_burn_pro_my_review", _columnsAdBurnProMyReviewEntity, _foreignKeysAdBurnProMyReviewEntity, _indicesAdBurnProMyReviewEntity);
        final TableInfo _existingAdBurnProMyReviewEntity = TableInfo.read(db, "ad_burn_pro_my_review");
        if (!_infoAdBurnProMyReviewEntity.equals(_existingAdBurnProMyReviewEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_burn_pro_my_review(com.norrino.consumer.ratingandreview.data.entity.AdBurnProMyReviewEntity).\n"
                  + " Expected:\n" + _infoAdBurnProMyReviewEntity + "\n"
                  + " Found:\n" + _existingAdBurnProMyReviewEntity);
        }
        // 17 columns. sr_oid is key position 1 and payment_id position 2, following PRIMARY
        // KEY(sr_oid, payment_id) rather than the column order, where payment_id comes tenth.
        // provider and charge_amount are the two other required entries.
        final HashMap<String, TableInfo.Column> _columnsPaymentEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsPaymentEntity.put("sr_oid", new TableInfo.Column("sr_oid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("consumer_first_name", new TableInfo.Column("consumer_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("consumer_last_initial", new TableInfo.Column("consumer_last_initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("consumer_entity_id", new TableInfo.Column("consumer_entity_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("requested_date_time", new TableInfo.Column("requested_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("initiated_by", new TableInfo.Column("initiated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("payment_id", new TableInfo.Column("payment_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("payment_uuid", new TableInfo.Column("payment_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("service", new TableInfo.Column("service", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("consumer_payment_user_id", new TableInfo.Column("consumer_payment_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("payment_reason", new TableInfo.Column("payment_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("charge_date_time", new TableInfo.Column("charge_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("charge_amount", new TableInfo.Column("charge_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentEntity = new TableInfo("payments", _columnsPaymentEntity, _foreignKeysPaymentEntity, _indicesPaymentEntity);
        final TableInfo _existingPaymentEntity = TableInfo.read(db, "payments");
        if (!_infoPaymentEntity.equals(_existingPaymentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "payments(com.norrino.consumer.payapro.data.PaymentEntity).\n"
                  + " Expected:\n" + _infoPaymentEntity + "\n"
                  + " Found:\n" + _existingPaymentEntity);
        }
        // 17 columns with a three-part key: spId at 1, srOid at 2 and bookingId at 3, the order
        // inside PRIMARY KEY(spId, srOid, bookingId). isAl and quoteRequested are the only
        // required columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsMyProjectsProDbEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsMyProjectsProDbEntity.put("spId", new TableInfo.Column("spId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("leadId", new TableInfo.Column("leadId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("leadTypeId", new TableInfo.Column("leadTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("leadStatus", new TableInfo.Column("leadStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("businessPhone", new TableInfo.Column("businessPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("matchingExperienceTypeId", new TableInfo.Column("matchingExperienceTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("numberOfReviews", new TableInfo.Column("numberOfReviews", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("compositeRating", new TableInfo.Column("compositeRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("isAl", new TableInfo.Column("isAl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("hasConsumerTakenAction", new TableInfo.Column("hasConsumerTakenAction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("quoteRequested", new TableInfo.Column("quoteRequested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("isReviewed", new TableInfo.Column("isReviewed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProDbEntity.put("providerRank", new TableInfo.Column("providerRank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 1 for the single foreign key. TableInfo.ForeignKey takes the referenced table,
        // the ON DELETE action, the ON UPDATE action, the local columns and the referenced
        // columns. CASCADE and NO ACTION mirror the CREATE statement, and both column lists read
        // (srOid, bookingId) in the same order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProjectsProDbEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMyProjectsProDbEntity.add(new TableInfo.ForeignKey("MyProjectsProjectDbEntity", "CASCADE", "NO ACTION",Arrays.asList("srOid", "bookingId"), Arrays.asList("srOid", "bookingId")));
        final HashSet<TableInfo.Index> _indicesMyProjectsProDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProjectsProDbEntity = new TableInfo("MyProjectsProDbEntity", _columnsMyProjectsProDbEntity, _foreignKeysMyProjectsProDbEntity, _indicesMyProjectsProDbEntity);
        final TableInfo _existingMyProjectsProDbEntity = TableInfo.read(db, "MyProjectsProDbEntity");
        if (!_infoMyProjectsProDbEntity.equals(_existingMyProjectsProDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyProjectsProDbEntity(com.norrino.consumer.myprojects.data.MyProjectsProDbEntity).\n"
                  + " Expected:\n" + _infoMyProjectsProDbEntity + "\n"
                  + " Found:\n" + _existingMyProjectsProDbEntity);
        }
        // 29 columns for the project table: srOid at position 1 and bookingId at 2. Its own
        // foreign-key set is empty because it declares none. The key from MyProjectsProDbEntity
        // that points at this table belongs to the child's TableInfo, not to this one.
        final HashMap<String, TableInfo.Column> _columnsMyProjectsProjectDbEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsMyProjectsProjectDbEntity.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("ordering", new TableInfo.Column("ordering", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("taskOid", new TableInfo.Column("taskOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("taskDescription", new TableInfo.Column("taskDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("createdDateTime", new TableInfo.Column("createdDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("matchTypeId", new TableInfo.Column("matchTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("containsFixedPriceBookingLead", new TableInfo.Column("containsFixedPriceBookingLead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("isCurrentProject", new TableInfo.Column("isCurrentProject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("requestStatus", new TableInfo.Column("requestStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("closed", new TableInfo.Column("closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("isFPP", new TableInfo.Column("isFPP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("isPrePricedPackage", new TableInfo.Column("isPrePricedPackage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("isPast", new TableInfo.Column("isPast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("bookingJson", new TableInfo.Column("bookingJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("hiredSpId", new TableInfo.Column("hiredSpId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("srProjectStatus", new TableInfo.Column("srProjectStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("hasPhotos", new TableInfo.Column("hasPhotos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("hasNotes", new TableInfo.Column("hasNotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("book_now_rating_taskOid", new TableInfo.Column("book_now_rating_taskOid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("book_now_rating_rating", new TableInfo.Column("book_now_rating_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProjectDbEntity.put("book_now_rating_numberOfReviews", new TableInfo.Column("book_now_rating_numberOfReviews", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProjectsProjectDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyProjectsProjectDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProjectsProjectDbEntity = new TableInfo("MyProjectsProjectDbEntity", _columnsMyProjectsProjectDbEntity, _foreignKeysMyProjectsProjectDbEntity, _indicesMyProjectsProjectDbEntity);
        final TableInfo _existingMyProjectsProjectDbEntity = TableInfo.read(db, "MyProjectsProjectDbEntity");
        if (!_infoMyProjectsProjectDbEntity.equals(_existingMyProjectsProjectDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyProjectsProjectDbEntity(com.norrino.consumer.myprojects.data.MyProjectsProjectDbEntity).\n"
                  + " Expected:\n" + _infoMyProjectsProjectDbEntity + "\n"
                  + " Found:\n" + _existingMyProjectsProjectDbEntity);
        }
        // Three columns: the TEXT key instanceKey and two nullable integers. The check fails if
        // either nullable column was created NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsIntRemoteKeysDbEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsIntRemoteKeysDbEntity.put("instanceKey", new TableInfo.Column("instanceKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntRemoteKeysDbEntity.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntRemoteKeysDbEntity.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntRemoteKeysDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntRemoteKeysDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntRemoteKeysDbEntity = new TableInfo("IntRemoteKeys", _columnsIntRemoteKeysDbEntity, _foreignKeysIntRemoteKeysDbEntity, _indicesIntRemoteKeysDbEntity);
        final TableInfo _existingIntRemoteKeysDbEntity = TableInfo.read(db, "IntRemoteKeys");
        if (!_infoIntRemoteKeysDbEntity.equals(_existingIntRemoteKeysDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "IntRemoteKeys(com.norrino.consumer.pagination.IntRemoteKeysDbEntity).\n"
                  + " Expected:\n" + _infoIntRemoteKeysDbEntity + "\n"
                  + " Found:\n" + _existingIntRemoteKeysDbEntity);
        }
        // Six columns. The key is stored under rowID, with a capital D, and must be put under that
        // exact string.
        final HashMap<String, TableInfo.Column> _columnsMyProjectsProIbAppointmentDbEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMyProjectsProIbAppointmentDbEntity.put("rowID", new TableInfo.Column("rowID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProIbAppointmentDbEntity.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProIbAppointmentDbEntity.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProIbAppointmentDbEntity.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProIbAppointmentDbEntity.put("spId", new TableInfo.Column("spId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsProIbAppointmentDbEntity.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key into MyProjectsProDbEntity over three columns. The local and referenced
        // lists both read (spId, srOid, bookingId), the same order as the CREATE statement.
        // Foreign keys compare these lists position by position, so reordering them breaks the
        // match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProjectsProIbAppointmentDbEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMyProjectsProIbAppointmentDbEntity.add(new TableInfo.ForeignKey("MyProjectsProDbEntity", "CASCADE", "NO ACTION",Arrays.asList("spId", "srOid", "bookingId"), Arrays.asList("spId", "srOid", "bookingId")));
        final HashSet<TableInfo.Index> _indicesMyProjectsProIbAppointmentDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProjectsProIbAppointmentDbEntity = new TableInfo("MyProjectsProIbAppointmentDbEntity", _columnsMyProjectsProIbAppointmentDbEntity, _foreignKeysMyProjectsProIbAppointmentDbEntity, _indicesMyProjectsProIbAppointmentDbEntity);
        final TableInfo _existingMyProjectsProIbAppointmentDbEntity = TableInfo.read(db, "MyProjectsProIbAppointmentDbEntity");
        if (!_infoMyProjectsProIbAppointmentDbEntity.equals(_existingMyProjectsProIbAppointmentDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyProjectsProIbAppointmentDbEntity(com.norrino.consumer.myprojects.data.MyProjectsProIbAppointmentDbEntity).\n"
                  + " Expected:\n" + _infoMyProjectsProIbAppointmentDbEntity + "\n"
                  + " Found:\n" + _existingMyProjectsProIbAppointmentDbEntity);
        }
        // Eight columns. srOid is the single key column that the assessment and contact tables
        // both point to. defaultPhoneNumber and taskOid are its required non-key columns.
        final HashMap<String, TableInfo.Column> _columnsMyProjectsManagedProjectDetailsDbEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsMyProjectsManagedProjectDetailsDbEntity.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectDetailsDbEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectDetailsDbEntity.put("taskOid", new TableInfo.Column("taskOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectDetailsDbEntity.put("messageText", new TableInfo.Column("messageText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectDetailsDbEntity.put("projectRequestedDate", new TableInfo.Column("projectRequestedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectDetailsDbEntity.put("depositPaidDate", new TableInfo.Column("depositPaidDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectDetailsDbEntity.put("depositAmount", new TableInfo.Column("depositAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectDetailsDbEntity.put("defaultPhoneNumber", new TableInfo.Column("defaultPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProjectsManagedProjectDetailsDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyProjectsManagedProjectDetailsDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProjectsManagedProjectDetailsDbEntity = new TableInfo("MyProjectsManagedProjectDetailsDbEntity", _columnsMyProjectsManagedProjectDetailsDbEntity, _foreignKeysMyProjectsManagedProjectDetailsDbEntity, _indicesMyProjectsManagedProjectDetailsDbEntity);
        final TableInfo _existingMyProjectsManagedProjectDetailsDbEntity = TableInfo.read(db, "MyProjectsManagedProjectDetailsDbEntity");
        if (!_infoMyProjectsManagedProjectDetailsDbEntity.equals(_existingMyProjectsManagedProjectDetailsDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyProjectsManagedProjectDetailsDbEntity(com.norrino.consumer.myprojects.data.MyProjectsManagedProjectDetailsDbEntity).\n"
                  + " Expected:\n" + _infoMyProjectsManagedProjectDetailsDbEntity + "\n"
                  + " Found:\n" + _existingMyProjectsManagedProjectDetailsDbEntity);
        }
        // Three columns: the AUTOINCREMENT key aId, the required srOid and a nullable date.
        final HashMap<String, TableInfo.Column> _columnsMyProjectsManagedProjectsAssessmentDbEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsMyProjectsManagedProjectsAssessmentDbEntity.put("aId", new TableInfo.Column("aId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectsAssessmentDbEntity.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProjectsManagedProjectsAssessmentDbEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key on srOid into the managed project details table, with CASCADE on delete
        // and NO ACTION on update, exactly as declared in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProjectsManagedProjectsAssessmentDbEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMyProjectsManagedProjectsAssessmentDbEntity.add(new TableInfo.ForeignKey("MyProjectsManagedProjectDetailsDbEntity", "CASCADE", "NO ACTION",Arrays.asList("srOid"), Arrays.asList("srOid")));
        final HashSet<TableInfo.Index> _indicesMyProjectsManagedProjectsAssessmentDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProjectsManagedProjectsAssessmentDbEntity = new TableInfo("MyProjectsManagedProjectsAssessmentDbEntity", _columnsMyProjectsManagedProjectsAssessmentDbEntity, _foreignKeysMyProjectsManagedProjectsAssessmentDbEntity, _indicesMyProjectsManagedProjectsAssessmentDbEntity);
        final TableInfo _existingMyProjectsManagedProjectsAssessmentDbEntity = TableInfo.read(db, "MyProjectsManagedProjectsAssessmentDbEntity");
        if (!_infoMyProjectsManagedProjectsAssessmentDbEntity.equals(_existingMyProjectsManagedProjectsAssessmentDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyProjectsManagedProjectsAssessmentDbEntity(com.norrino.consumer.myprojects.data.MyProjectsManagedProjectsAssessmentDbEntity).\n"
                  + " Expected:\n" + _infoMyProjectsManagedProjectsAssessmentDbEntity + "\n"
                  + " Found:\n" + _existingMyProjectsManagedProjectsAssessmentDbEntity);
        }
        // 25 columns. The key is stored under the name index without backticks. Quoting only
        // matters in SQL text; the stored column name is the bare word. numberOfReviews is
        // required here but nullable in MyProjectsProDbEntity.
        final HashMap<String, TableInfo.Column> _columnsMyProsProDbEntity = new HashMap<String, TableInfo.Column>(25);
        _columnsMyProsProDbEntity.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("consumerId", new TableInfo.Column("consumerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("spId", new TableInfo.Column("spId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("ordering", new TableInfo.Column("ordering", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("proImageUrl", new TableInfo.Column("proImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("numberOfReviews", new TableInfo.Column("numberOfReviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("srOidOfLastProject", new TableInfo.Column("srOidOfLastProject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("mostRecentSrRequestDate", new TableInfo.Column("mostRecentSrRequestDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("mostRecentSrCompleteDate", new TableInfo.Column("mostRecentSrCompleteDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("numberOfProjects", new TableInfo.Column("numberOfProjects", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("bookableAgain", new TableInfo.Column("bookableAgain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("inNetwork", new TableInfo.Column("inNetwork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("fullyBooked", new TableInfo.Column("fullyBooked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("paymentRequestPending", new TableInfo.Column("paymentRequestPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("eligibleForMessages", new TableInfo.Column("eligibleForMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("proType", new TableInfo.Column("proType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("writeReviewAvailable", new TableInfo.Column("writeReviewAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("zipOfLastProject", new TableInfo.Column("zipOfLastProject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("paymentDetails", new TableInfo.Column("paymentDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("bookingDetailsDto", new TableInfo.Column("bookingDetailsDto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("last_task_done_taskOid", new TableInfo.Column("last_task_done_taskOid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProDbEntity.put("last_task_done_taskName", new TableInfo.Column("last_task_done_taskName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProsProDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyProsProDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProsProDbEntity = new TableInfo("MyProsProDbEntity", _columnsMyProsProDbEntity, _foreignKeysMyProsProDbEntity, _indicesMyProsProDbEntity);
        final TableInfo _existingMyProsProDbEntity = TableInfo.read(db, "MyProsProDbEntity");
        if (!_infoMyProsProDbEntity.equals(_existingMyProsProDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyProsProDbEntity(com.norrino.consumer.mypros.data.local.MyProsProDbEntity).\n"
                  + " Expected:\n" + _infoMyProsProDbEntity + "\n"
                  + " Found:\n" + _existingMyProsProDbEntity);
        }
        // Two required columns, with taskOid as the key.
        final HashMap<String, TableInfo.Column> _columnsMyProsTaskDbEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMyProsTaskDbEntity.put("taskOid", new TableInfo.Column("taskOid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsTaskDbEntity.put("taskName", new TableInfo.Column("taskName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProsTaskDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyProsTaskDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProsTaskDbEntity = new TableInfo("MyProsTaskDbEntity", _columnsMyProsTaskDbEntity, _foreignKeysMyProsTaskDbEntity, _indicesMyProsTaskDbEntity);
        final TableInfo _existingMyProsTaskDbEntity = TableInfo.read(db, "MyProsTaskDbEntity");
        if (!_infoMyProsTaskDbEntity.equals(_existingMyProsTaskDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyProsTaskDbEntity(com.norrino.consumer.mypros.data.local.MyProsTaskDbEntity).\n"
                  + " Expected:\n" + _infoMyProsTaskDbEntity + "\n"
                  + " Found:\n" + _existingMyProsTaskDbEntity);
        }
        // Both columns are required, with key positions 1 and 2 following PRIMARY KEY(taskOid,
        // spId). The empty foreign-key set matches the CREATE statement, which ties neither column
        // to another table.
        final HashMap<String, TableInfo.Column> _columnsMyProsProTaskCrossRefDbEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMyProsProTaskCrossRefDbEntity.put("taskOid", new TableInfo.Column("taskOid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyProsProTaskCrossRefDbEntity.put("spId", new TableInfo.Column("spId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProsProTaskCrossRefDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyProsProTaskCrossRefDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProsProTaskCrossRefDbEntity = new TableInfo("MyProsProTaskCrossRefDbEntity", _columnsMyProsProTaskCrossRefDbEntity, _foreignKeysMyProsProTaskCrossRefDbEntity, _indicesMyProsProTaskCrossRefDbEntity);
        final TableInfo _existingMyProsProTaskCrossRefDbEntity = TableInfo.read(db, "MyProsProTaskCrossRefDbEntity");
        if (!_infoMyProsProTaskCrossRefDbEntity.equals(_existingMyProsProTaskCrossRefDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyProsProTaskCrossRefDbEntity(com.norrino.consumer.mypros.data.local.MyProsProTaskCrossRefDbEntity).\n"
                  + " Expected:\n" + _infoMyProsProTaskCrossRefDbEntity + "\n"
                  + " Found:\n" + _existingMyProsProTaskCrossRefDbEntity);
        }
        // Five columns. paId is the key and srOid is required; role, name and phoneNumber are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsManageProjectContactDbEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsManageProjectContactDbEntity.put("paId", new TableInfo.Column("paId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageProjectContactDbEntity.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageProjectContactDbEntity.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageProjectContactDbEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageProjectContactDbEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key on srOid into the managed project details table, the same shape as the
        // assessment table's key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysManageProjectContactDbEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysManageProjectContactDbEntity.add(new TableInfo.ForeignKey("MyProjectsManagedProjectDetailsDbEntity", "CASCADE", "NO ACTION",Arrays.asList("srOid"), Arrays.asList("srOid")));
        final HashSet<TableInfo.Index> _indicesManageProjectContactDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManageProjectContactDbEntity = new TableInfo("ManageProjectContactDbEntity", _columnsManageProjectContactDbEntity, _foreignKeysManageProjectContactDbEntity, _indicesManageProjectContactDbEntity);
        final TableInfo _existingManageProjectContactDbEntity = TableInfo.read(db, "ManageProjectContactDbEntity");
        if (!_infoManageProjectContactDbEntity.equals(_existingManageProjectContactDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ManageProjectContactDbEntity(com.norrino.consumer.myprojects.data.ManageProjectContactDbEntity).\n"
                  + " Expected:\n" + _infoManageProjectContactDbEntity + "\n"
                  + " Found:\n" + _existingManageProjectContactDbEntity);
        }
        // Four columns. spId is the only one that accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsSRInAppPrompts = new HashMap<String, TableInfo.Column>(4);
        _columnsSRInAppPrompts.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSRInAppPrompts.put("spId", new TableInfo.Column("spId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSRInAppPrompts.put("isPromptShown", new TableInfo.Column("isPromptShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSRInAppPrompts.put("dismissPrompt", new TableInfo.Column("dismissPrompt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSRInAppPrompts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSRInAppPrompts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSRInAppPrompts = new TableInfo("SRInAppPrompts", _columnsSRInAppPrompts, _foreignKeysSRInAppPrompts, _indicesSRInAppPrompts);
        final TableInfo _existingSRInAppPrompts = TableInfo.read(db, "SRInAppPrompts");
        if (!_infoSRInAppPrompts.equals(_existingSRInAppPrompts)) {
          return new RoomOpenHelper.ValidationResult(false, "SRInAppPrompts(com.norrino.consumer.utility.ratingandreviewprompts.data.SRInAppPrompts).\n"
                  + " Expected:\n" + _infoSRInAppPrompts + "\n"
                  + " Found:\n" + _existingSRInAppPrompts);
        }
        // Seven columns. angiSpId holds key position 1 and srOid is a required non-key column. The
        // rating and review count are nullable.
        final HashMap<String, TableInfo.Column> _columnsManagedProjectsProDbEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsManagedProjectsProDbEntity.put("angiSpId", new TableInfo.Column("angiSpId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProjectsProDbEntity.put("srOid", new TableInfo.Column("srOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProjectsProDbEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProjectsProDbEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProjectsProDbEntity.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProjectsProDbEntity.put("overallRating", new TableInfo.Column("overallRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProjectsProDbEntity.put("numberOfReviews", new TableInfo.Column("numberOfReviews", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedProjectsProDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagedProjectsProDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagedProjectsProDbEntity = new TableInfo("ManagedProjectsProDbEntity", _columnsManagedProjectsProDbEntity, _foreignKeysManagedProjectsProDbEntity, _indicesManagedProjectsProDbEntity);
        final TableInfo _existingManagedProjectsProDbEntity = TableInfo.read(db, "ManagedProjectsProDbEntity");
        if (!_infoManagedProjectsProDbEntity.equals(_existingManagedProjectsProDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedProjectsProDbEntity(com.norrino.consumer.myprojects.data.ManagedProjectsProDbEntity).\n"
                  + " Expected:\n" + _infoManagedProjectsProDbEntity + "\n"
                  + " Found:\n" + _existingManagedProjectsProDbEntity);
        }
        // Reached only when all 27 tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after the migrations. The schema check has already run in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "6f2f5577fd9f217703a9e095bc17ea60", "775b476cc27e42e868794b505aa9f97a");
    // The two strings that close the RoomOpenHelper constructor are the identity hash and a legacy
    // hash. The identity hash must equal the value createAllTables writes to room_master_table.
    // The helper configuration takes the context and file name from the Room builder and installs
    // the RoomOpenHelper as the callback. That callback is how the delegate's methods are reached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Whatever factory the configuration holds builds the actual helper, so a factory set on the
    // builder replaces the default one here. The file is opened only when a connection is first
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists all 27 tables so the tracker can tell observers which tables changed after a write. A
  // table left out of this list could not be observed, so queries watching it would not be
  // refreshed by Room.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has FTS shadow tables that need mapping to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so there is no view-to-table mapping to resolve.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","favorite_pro","favorite_pro_spud_map","viewed_service_requests","consumer","consumer_address","backstop_pro","opportunity_pro","service_provider","service_request","ab_test_decision","CombinedMatchProjectPro","my_review","ad_burn_pro_my_review","payments","MyProjectsProDbEntity","MyProjectsProjectDbEntity","IntRemoteKeys","MyProjectsProIbAppointmentDbEntity","MyProjectsManagedProjectDetailsDbEntity","MyProjectsManagedProjectsAssessmentDbEntity","MyProsProDbEntity","MyProsTaskDbEntity","MyProsProTaskCrossRefDbEntity","ManageProjectContactDbEntity","SRInAppPrompts","ManagedProjectsProDbEntity");
  }

  // Deletes every row from all 27 tables in one transaction while keeping the tables themselves.
  // It then checkpoints the write-ahead log and, outside any transaction, vacuums the file to give
  // space back. room_master_table is left untouched, so the identity hash survives.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, as Room does for queries unless main-thread access was
    // allowed on the builder. The deletes, checkpoint and VACUUM below can take a long time on a
    // large file.
    super.assertNotMainThread();
    // Gets the writable handle. If this is the first use, that opens the file and runs the
    // delegate's create, migration and open callbacks.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part-way through leaves every table as it
      // was before the call.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
      }else{
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        // DELETE with no WHERE removes rows but keeps the table, so nothing needs recreating.
        // AUTOINCREMENT counters kept in sqlite_sequence are not reset by a DELETE. After a clear,
        // new rows in the AUTOINCREMENT tables continue numbering from the old highest id.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `category`");
      }else{
        _db.execSQL("DELETE FROM `category`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `favorite_pro`");
      }else{
        _db.execSQL("DELETE FROM `favorite_pro`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `favorite_pro_spud_map`");
      }else{
        _db.execSQL("DELETE FROM `favorite_pro_spud_map`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `viewed_service_requests`");
      }else{
        _db.execSQL("DELETE FROM `viewed_service_requests`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `consumer`");
      }else{
        _db.execSQL("DELETE FROM `consumer`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `consumer_address`");
      }else{
        _db.execSQL("DELETE FROM `consumer_address`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `backstop_pro`");
      }else{
        _db.execSQL("DELETE FROM `backstop_pro`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `opportunity_pro`");
      }else{
        _db.execSQL("DELETE FROM `opportunity_pro`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `service_provider`");
      }else{
        _db.execSQL("DELETE FROM `service_provider`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `service_request`");
      }else{
        _db.execSQL("DELETE FROM `service_request`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ab_test_decision`");
      }else{
        _db.execSQL("DELETE FROM `ab_test_decision`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `CombinedMatchProjectPro`");
      }else{
        _db.execSQL("DELETE FROM `CombinedMatchProjectPro`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `my_review`");
      }else{
        _db.execSQL("DELETE FROM `my_review`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ad_burn_pro_my_review`");
      }else{
        _db.execSQL("DELETE FROM `ad_burn_pro_my_review`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `payments`");
      }else{
        _db.execSQL("DELETE FROM `payments`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MyProjectsProDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `MyProjectsProDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        // Deleting the project rows here also cascades to any pro and appointment rows still
        // present. Cascade actions run immediately, even though the constraint checks are
        // deferred.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MyProjectsProjectDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `MyProjectsProjectDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `IntRemoteKeys`");
      }else{
        _db.execSQL("DELETE FROM `IntRemoteKeys`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MyProjectsProIbAppointmentDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `MyProjectsProIbAppointmentDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        // Deleting the managed project details cascades at once to the assessment and contact
        // tables. By the time their own DELETE statements run, rows that pointed at an existing
        // details row are already gone.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MyProjectsManagedProjectDetailsDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `MyProjectsManagedProjectDetailsDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MyProjectsManagedProjectsAssessmentDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `MyProjectsManagedProjectsAssessmentDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MyProsProDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `MyProsProDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MyProsTaskDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `MyProsTaskDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MyProsProTaskCrossRefDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `MyProsProTaskCrossRefDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ManageProjectContactDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `ManageProjectContactDbEntity`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `SRInAppPrompts`");
      }else{
        _db.execSQL("DELETE FROM `SRInAppPrompts`");
      }

      if ((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ManagedProjectsProDbEntity`");
      }else{
        _db.execSQL("DELETE FROM `ManagedProjectsProDbEntity`");
      }

      // Marks the transaction successful only after every delete has run. If an exception skips
      // this call, the finally block ends the transaction and all the deletes roll back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction closes even when a delete throws. It
      // commits or rolls back depending on whether the success mark was set.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller had already opened
      // an outer transaction on this handle, which is still active after the inner endTransaction.
      // Otherwise it rebuilds the file to shrink it after the deletes.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase){
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }else{
          _db.execSQL("VACUUM");
        }

      }
    }
  }

  // Maps each of the 18 DAO interfaces to the converter classes its implementation reports through
  // the static getRequiredConverters. Room checks this map at startup against the converters
  // supplied to the builder. A converter that a DAO needs but the builder lacks is therefore
  // reported then, not at the first query. Adding a DAO getter without adding its entry here skips
  // that check for the new DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteProDAO.class, FavoriteProDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewedServiceRequestsDAO.class, ViewedServiceRequestsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsumerDAO.class, ConsumerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsumerAddressDAO.class, ConsumerAddressDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackstopProDAO.class, BackstopProDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OpportunityProDAO.class, OpportunityProDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceProviderDAO.class, ServiceProviderDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceRequestDAO.class, ServiceRequestDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ABTestDecisionDAO.class, ABTestDecisionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CombinedMatchProjectDetailsDao.class, CombinedMatchProjectDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyReviewDao.class, MyReviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdBurnProMyReviewDao.class, AdBurnProMyReviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentsDao.class, PaymentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyProjectsDao.class, MyProjectsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteKeysDao.class, RemoteKeysDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SRInAppPromptsDAO.class, SRInAppPromptsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyProsDao.class, MyProsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because the database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so upgrading an older file to version 44 depends only on migrations
  // given to the builder, or on dropAllTables when destructive fallback is allowed.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments gives a fixed-size empty list; callers cannot add to it.
    return Arrays.asList();
  }

  // Returns the one CategoryDAO_Impl for this database and builds it on the first call. The
  // unlocked read handles the usual case without locking. The second check inside the lock stops
  // two threads that both saw null from building two instances.
  @Override
  public CategoryDAO categoryDao() {
    if (_categoryDAO != null) {
      return _categoryDAO;
    } else {
      // Locks on the database object itself, the same monitor used by every DAO getter here and by
      // any other code that synchronizes on this instance. First calls to different getters from
      // different threads therefore run one at a time.
      synchronized(this) {
        if(_categoryDAO == null) {
          _categoryDAO = new CategoryDAO_Impl(this);
        }
        // The return sits inside the lock, so it reads the field after this thread's write or the
        // earlier winning thread's write, never null.
        return _categoryDAO;
      }
    }
  }

  // Builds and caches FavoriteProDAO_Impl in _favoriteProDAO with the same check-lock-check
  // sequence as categoryDao.
  @Override
  public FavoriteProDAO favoriteProDao() {
    if (_favoriteProDAO != null) {
      return _favoriteProDAO;
    } else {
      synchronized(this) {
        if(_favoriteProDAO == null) {
          _favoriteProDAO = new FavoriteProDAO_Impl(this);
        }
        return _favoriteProDAO;
      }
    }
  }

  // Caches ViewedServiceRequestsDAO_Impl in _viewedServiceRequestsDAO; once set, the field is
  // returned without locking.
  @Override
  public ViewedServiceRequestsDAO viewedServiceRequestsDao() {
    if (_viewedServiceRequestsDAO != null) {
      return _viewedServiceRequestsDAO;
    } else {
      synchronized(this) {
        if(_viewedServiceRequestsDAO == null) {
          _viewedServiceRequestsDAO = new ViewedServiceRequestsDAO_Impl(this);
        }
        return _viewedServiceRequestsDAO;
      }
    }
  }

  // Caches ConsumerDAO_Impl in _consumerDAO. The instance is shared by all callers for the life of
  // this database object.
  @Override
  public ConsumerDAO consumerDao() {
    if (_consumerDAO != null) {
      return _consumerDAO;
    } else {
      synchronized(this) {
        if(_consumerDAO == null) {
          _consumerDAO = new ConsumerDAO_Impl(this);
        }
        return _consumerDAO;
      }
    }
  }

  // Caches ConsumerAddressDAO_Impl in _consumerAddressDAO, built on first use.
  @Override
  public ConsumerAddressDAO consumerAddressDao() {
    if (_consumerAddressDAO != null) {
      return _consumerAddressDAO;
    } else {
      synchronized(this) {
        if(_consumerAddressDAO == null) {
          _consumerAddressDAO = new ConsumerAddressDAO_Impl(this);
        }
        return _consumerAddressDAO;
      }
    }
  }

  // Caches BackstopProDAO_Impl in _backstopProDAO, built on first use.
  @Override
  public BackstopProDAO backstopProDao() {
    if (_backstopProDAO != null) {
      return _backstopProDAO;
    } else {
      synchronized(this) {
        if(_backstopProDAO == null) {
          _backstopProDAO = new BackstopProDAO_Impl(this);
        }
        return _backstopProDAO;
      }
    }
  }

  // Caches OpportunityProDAO_Impl in _opportunityProDAO, built on first use.
  @Override
  public OpportunityProDAO opportunityProDao() {
    if (_opportunityProDAO != null) {
      return _opportunityProDAO;
    } else {
      synchronized(this) {
        if(_opportunityProDAO == null) {
          _opportunityProDAO = new OpportunityProDAO_Impl(this);
        }
        return _opportunityProDAO;
      }
    }
  }

  // Caches ServiceProviderDAO_Impl in _serviceProviderDAO, built on first use.
  @Override
  public ServiceProviderDAO serviceProviderDao() {
    if (_serviceProviderDAO != null) {
      return _serviceProviderDAO;
    } else {
      synchronized(this) {
        if(_serviceProviderDAO == null) {
          _serviceProviderDAO = new ServiceProviderDAO_Impl(this);
        }
        return _serviceProviderDAO;
      }
    }
  }

  // Caches ServiceRequestDAO_Impl in _serviceRequestDAO, built on first use.
  @Override
  public ServiceRequestDAO serviceRequestDao() {
    if (_serviceRequestDAO != null) {
      return _serviceRequestDAO;
    } else {
      synchronized(this) {
        if(_serviceRequestDAO == null) {
          _serviceRequestDAO = new ServiceRequestDAO_Impl(this);
        }
        return _serviceRequestDAO;
      }
    }
  }

  // The accessor is named abTestDecisionDAO, while its cache field is _aBTestDecisionDAO,
  // following the type name; both hold one ABTestDecisionDAO_Impl.
  @Override
  public ABTestDecisionDAO abTestDecisionDAO() {
    if (_aBTestDecisionDAO != null) {
      return _aBTestDecisionDAO;
    } else {
      synchronized(this) {
        if(_aBTestDecisionDAO == null) {
          _aBTestDecisionDAO = new ABTestDecisionDAO_Impl(this);
        }
        return _aBTestDecisionDAO;
      }
    }
  }

  // The getter name combinedMatchProjectDao differs from its type CombinedMatchProjectDetailsDao.
  // The cache field follows the type name, not the getter.
  @Override
  public CombinedMatchProjectDetailsDao combinedMatchProjectDao() {
    if (_combinedMatchProjectDetailsDao != null) {
      return _combinedMatchProjectDetailsDao;
    } else {
      synchronized(this) {
        if(_combinedMatchProjectDetailsDao == null) {
          _combinedMatchProjectDetailsDao = new CombinedMatchProjectDetailsDao_Impl(this);
        }
        return _combinedMatchProjectDetailsDao;
      }
    }
  }

  // Caches MyReviewDao_Impl in _myReviewDao, built on first use.
  @Override
  public MyReviewDao myReviewDao() {
    if (_myReviewDao != null) {
      return _myReviewDao;
    } else {
      synchronized(this) {
        if(_myReviewDao == null) {
          _myReviewDao = new MyReviewDao_Impl(this);
        }
        return _myReviewDao;
      }
    }
  }

  // Caches AdBurnProMyReviewDao_Impl in _adBurnProMyReviewDao, built on first use.
  @Override
  public AdBurnProMyReviewDao adBurnProMyReviewDao() {
    if (_adBurnProMyReviewDao != null) {
      return _adBurnProMyReviewDao;
    } else {
      synchronized(this) {
        if(_adBurnProMyReviewDao == null) {
          _adBurnProMyReviewDao = new AdBurnProMyReviewDao_Impl(this);
        }
        return _adBurnProMyReviewDao;
      }
    }
  }

  // Caches PaymentsDao_Impl in _paymentsDao, built on first use.
  @Override
  public PaymentsDao paymentsDao() {
    if (_paymentsDao != null) {
      return _paymentsDao;
    } else {
      synchronized(this) {
        if(_paymentsDao == null) {
          _paymentsDao = new PaymentsDao_Impl(this);
        }
        return _paymentsDao;
      }
    }
  }

  // Caches MyProjectsDao_Impl in _myProjectsDao, built on first use.
  @Override
  public MyProjectsDao myProjectsDao() {
    if (_myProjectsDao != null) {
      return _myProjectsDao;
    } else {
      synchronized(this) {
        if(_myProjectsDao == null) {
          _myProjectsDao = new MyProjectsDao_Impl(this);
        }
        return _myProjectsDao;
      }
    }
  }

  // Caches RemoteKeysDao_Impl in _remoteKeysDao, built on first use.
  @Override
  public RemoteKeysDao remoteKeysDao() {
    if (_remoteKeysDao != null) {
      return _remoteKeysDao;
    } else {
      synchronized(this) {
        if(_remoteKeysDao == null) {
          _remoteKeysDao = new RemoteKeysDao_Impl(this);
        }
        return _remoteKeysDao;
      }
    }
  }

  // srInAppPromptsDao stores its instance in _sRInAppPromptsDAO, whose mixed capitals follow the
  // type name, so a search by the getter's spelling will not find the field.
  @Override
  public SRInAppPromptsDAO srInAppPromptsDao() {
    if (_sRInAppPromptsDAO != null) {
      return _sRInAppPromptsDAO;
    } else {
      synchronized(this) {
        if(_sRInAppPromptsDAO == null) {
          _sRInAppPromptsDAO = new SRInAppPromptsDAO_Impl(this);
        }
        return _sRInAppPromptsDAO;
      }
    }
  }

  // Last of the 18 getters. It caches MyProsDao_Impl in _myProsDao. Each getter here has a
  // matching entry in getRequiredTypeConverters, and a new DAO needs both.
  @Override
  public MyProsDao myProsDao() {
    if (_myProsDao != null) {
      return _myProsDao;
    } else {
      synchronized(this) {
        if(_myProsDao == null) {
          _myProsDao = new MyProsDao_Impl(this);
        }
        return _myProsDao;
      }
    }
  }
}
