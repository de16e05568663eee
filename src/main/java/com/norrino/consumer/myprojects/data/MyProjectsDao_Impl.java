/*
 * Maps cached projects, their pros, IbAppointments, managed-project details, assessments, managed
 * pros and contacts to and from SQLite through Room. Writes use insertion adapters that replace
 * rows on key conflict, shared delete statements, or IN-list deletes, each in its own transaction
 * on Room's coroutine executor; insertMP, insertMpPros, cacheProjects and cacheProject run the
 * superclass logic inside one withTransaction. Reads run as suspend calls, Flows that rerun when
 * named tables change, a PagingSource, or blocking calls, and turn rows into entities through the
 * cursor converters at the bottom. Project reads that carry managed details fetch them in a second
 * query keyed by srOid.
 */
package com.norrino.consumer.myprojects.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo;
import com.norrino.consumer.persistence.converter.RoomConverters;
import com.norrino.consumer.webservice.myprojects.model.MyHaProjectDto;
import com.norrino.consumer.webservice.myprojects.model.MyProjectListDTO;
import com.norrino.consumer.webservice.myprojects.model.SrProjectStatus;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation of MyProjectsDao over the tables HAConsumerDatabase creates: MyProjectsProjectDbEntity (the
 * rating embedded in book_now_rating_ columns), MyProjectsProDbEntity, MyProjectsProIbAppointmentDbEntity,
 * MyProjectsManagedProjectDetailsDbEntity, MyProjectsManagedProjectsAssessmentDbEntity, ManagedProjectsProDbEntity and
 * ManageProjectContactDbEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyProjectsDao_Impl extends MyProjectsDao {
  // The database every statement here compiles against and every transaction opens on.
  private final RoomDatabase __db;

  // Each insertion adapter holds one INSERT OR REPLACE statement and binds one entity per
  // execution, so a row whose key already exists is replaced rather than rejected; all are built
  // once in the constructor and reused by __insert.
  private final EntityInsertionAdapter<MyProjectsProIbAppointmentDbEntity> __insertionAdapterOfMyProjectsProIbAppointmentDbEntity;

  private final EntityInsertionAdapter<MyProjectsProjectDbEntity> __insertionAdapterOfMyProjectsProjectDbEntity;

  private final EntityInsertionAdapter<MyProjectsManagedProjectDetailsDbEntity> __insertionAdapterOfMyProjectsManagedProjectDetailsDbEntity;

  private final EntityInsertionAdapter<MyProjectsProDbEntity> __insertionAdapterOfMyProjectsProDbEntity;

  private final EntityInsertionAdapter<MyProjectsManagedProjectsAssessmentDbEntity> __insertionAdapterOfMyProjectsManagedProjectsAssessmentDbEntity;

  private final EntityInsertionAdapter<ManagedProjectsProDbEntity> __insertionAdapterOfManagedProjectsProDbEntity;

  private final EntityInsertionAdapter<ManageProjectContactDbEntity> __insertionAdapterOfManageProjectContactDbEntity;

  // Deletes one project row by its srOid and bookingId pair; only removeProject uses it.
  private final EntityDeletionOrUpdateAdapter<MyProjectsProjectDbEntity> __deletionAdapterOfMyProjectsProjectDbEntity;

  // Shared statements are compiled on first use and reused; __executeShared acquires and releases
  // them around each run.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllProjects;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllManagedProjects;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllPros;

  private final SharedSQLiteStatement __preparedStmtOfRemoveProjects;

  // One converter instance serves every bind and read that stores ZonedDateTime, LocalDate,
  // LocalDateTime, the questions map or SrProjectStatus as text.
  private final RoomConverters __roomConverters = new RoomConverters();

  public MyProjectsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyProjectsProIbAppointmentDbEntity = new EntityInsertionAdapter<MyProjectsProIbAppointmentDbEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds a rowID of 0 as NULL, the same scheme paId uses, so a new appointment gets
        // its key from the database while a nonzero rowID replaces the stored row.
        return "INSERT OR REPLACE INTO `MyProjectsProIbAppointmentDbEntity` (`rowID`,`startTime`,`endTime`,`srOid`,`spId`,`bookingId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProjectsProIbAppointmentDbEntity value) {
        // Bound as it is; the SQL turns 0 into NULL.
        stmt.bindLong(1, value.getRowID());
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndTime());
        }
        stmt.bindLong(4, value.getSrOid());
        stmt.bindLong(5, value.getSpId());
        // bookingId has no null branch, unlike startTime and endTime, so the entity must carry a
        // value.
        stmt.bindString(6, value.getBookingId());
      }
    };
    this.__insertionAdapterOfMyProjectsProjectDbEntity = new EntityInsertionAdapter<MyProjectsProjectDbEntity>(__db) {
      @Override
      public String createQuery() {
        // 29 columns: the project's own 26 fields followed by the three book_now_rating_ columns
        // of the embedded rating.
        return "INSERT OR REPLACE INTO `MyProjectsProjectDbEntity` (`srOid`,`bookingId`,`entityId`,`ordering`,`taskOid`,`taskDescription`,`createdDateTime`,`matchTypeId`,`containsFixedPriceBookingLead`,`isCurrentProject`,`addressLine1`,`addressLine2`,`city`,`state`,`zip`,`requestStatus`,`closed`,`isFPP`,`isPrePricedPackage`,`isPast`,`bookingJson`,`questions`,`hiredSpId`,`srProjectStatus`,`hasPhotos`,`hasNotes`,`book_now_rating_taskOid`,`book_now_rating_rating`,`book_now_rating_numberOfReviews`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProjectsProjectDbEntity value) {
        // Bind positions follow the column list above one to one; a new column needs its name, a
        // placeholder and a bind at the matching index.
        stmt.bindLong(1, value.getSrOid());
        stmt.bindString(2, value.getBookingId());
        stmt.bindLong(3, value.getEntityId());
        if (value.getOrdering() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrdering());
        }
        stmt.bindLong(5, value.getTaskOid());
        stmt.bindString(6, value.getTaskDescription());
        // The converter turns the time into text; if it returns null the column is stored as NULL.
        final String _tmp = __roomConverters.fromZonedDateTime(value.getCreatedDateTime());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getMatchTypeId());
        // Booleans are stored as 1 or 0; the project cursor converter reads them back as value !=
        // 0.
        stmt.bindLong(9, value.getContainsFixedPriceBookingLead() ? 1 : 0);
        stmt.bindLong(10, value.isCurrentProject() ? 1 : 0);
        stmt.bindString(11, value.getAddressLine1());
        if (value.getAddressLine2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressLine2());
        }
        stmt.bindString(13, value.getCity());
        stmt.bindString(14, value.getState());
        stmt.bindString(15, value.getZip());
        stmt.bindString(16, value.getRequestStatus());
        stmt.bindLong(17, value.getClosed() ? 1 : 0);
        stmt.bindLong(18, value.isFPP() ? 1 : 0);
        stmt.bindLong(19, value.isPrePricedPackage() ? 1 : 0);
        stmt.bindLong(20, value.isPast() ? 1 : 0);
        if (value.getBookingJson() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBookingJson());
        }
        // The questions map is stored as a single text column through the converter.
        final String _tmp_1 = __roomConverters.fromMapOfString(value.getQuestions());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        if (value.getHiredSpId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getHiredSpId());
        }
        // SrProjectStatus is stored as the text the converter gives for it.
        final String _tmp_2 = __roomConverters.fromSrProjectStatusEnum(value.getSrProjectStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        stmt.bindLong(25, value.getHasPhotos() ? 1 : 0);
        stmt.bindLong(26, value.getHasNotes() ? 1 : 0);
        // A null rating sets all three rating columns to NULL. On reading, a row whose three
        // columns are all NULL yields a null rating, so a rating object whose fields are all null
        // also comes back as null.
        final MyProjectsBookNowRatingDbEntity _tmpBookNowRating = value.getBookNowRating();
        if (_tmpBookNowRating != null) {
          if (_tmpBookNowRating.getTaskOid() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpBookNowRating.getTaskOid());
          }
          if (_tmpBookNowRating.getRating() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindDouble(28, _tmpBookNowRating.getRating());
          }
          if (_tmpBookNowRating.getNumberOfReviews() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpBookNowRating.getNumberOfReviews());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // Managed-project details: the deposit amount is a nullable Double and the two dates go
    // through the LocalDate converter.
    this.__insertionAdapterOfMyProjectsManagedProjectDetailsDbEntity = new EntityInsertionAdapter<MyProjectsManagedProjectDetailsDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MyProjectsManagedProjectDetailsDbEntity` (`srOid`,`status`,`taskOid`,`messageText`,`projectRequestedDate`,`depositPaidDate`,`depositAmount`,`defaultPhoneNumber`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProjectsManagedProjectDetailsDbEntity value) {
        stmt.bindLong(1, value.getSrOid());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        stmt.bindLong(3, value.getTaskOid());
        if (value.getMessageText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageText());
        }
        final String _tmp = __roomConverters.fromLocalDate(value.getProjectRequestedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __roomConverters.fromLocalDate(value.getDepositPaidDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getDepositAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDepositAmount());
        }
        // defaultPhoneNumber is bound without a null check, so it must be present.
        stmt.bindString(8, value.getDefaultPhoneNumber());
      }
    };
    // Pros of a project; most columns are nullable and bound through explicit null checks.
    this.__insertionAdapterOfMyProjectsProDbEntity = new EntityInsertionAdapter<MyProjectsProDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MyProjectsProDbEntity` (`spId`,`srOid`,`bookingId`,`leadId`,`leadTypeId`,`leadStatus`,`companyName`,`businessPhone`,`matchingExperienceTypeId`,`email`,`numberOfReviews`,`compositeRating`,`isAl`,`hasConsumerTakenAction`,`quoteRequested`,`isReviewed`,`providerRank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProjectsProDbEntity value) {
        stmt.bindLong(1, value.getSpId());
        stmt.bindLong(2, value.getSrOid());
        stmt.bindString(3, value.getBookingId());
        if (value.getLeadId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLeadId());
        }
        if (value.getLeadTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLeadTypeId());
        }
        if (value.getLeadStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLeadStatus());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyName());
        }
        if (value.getBusinessPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBusinessPhone());
        }
        if (value.getMatchingExperienceTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMatchingExperienceTypeId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getNumberOfReviews() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNumberOfReviews());
        }
        if (value.getCompositeRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getCompositeRating());
        }
        stmt.bindLong(13, value.isAl() ? 1 : 0);
        // A nullable Boolean keeps three states: null becomes NULL, true 1, false 0. The pro
        // cursor converter checks isNull first, so all three come back intact.
        final Integer _tmp = value.getHasConsumerTakenAction() == null ? null : (value.getHasConsumerTakenAction() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        stmt.bindLong(15, value.getQuoteRequested() ? 1 : 0);
        final Integer _tmp_1 = value.isReviewed() == null ? null : (value.isReviewed() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getProviderRank() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getProviderRank());
        }
      }
    };
    this.__insertionAdapterOfMyProjectsManagedProjectsAssessmentDbEntity = new EntityInsertionAdapter<MyProjectsManagedProjectsAssessmentDbEntity>(__db) {
      @Override
      public String createQuery() {
        // aId follows the same rule through nullif: 0 becomes NULL.
        return "INSERT OR REPLACE INTO `MyProjectsManagedProjectsAssessmentDbEntity` (`aId`,`srOid`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProjectsManagedProjectsAssessmentDbEntity value) {
        stmt.bindLong(1, value.getAId());
        stmt.bindLong(2, value.getSrOid());
        // The assessment date is stored as text through the LocalDateTime converter.
        final String _tmp = __roomConverters.fromLocalDateTime(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Managed-project pros; the rating and the review count are nullable.
    this.__insertionAdapterOfManagedProjectsProDbEntity = new EntityInsertionAdapter<ManagedProjectsProDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ManagedProjectsProDbEntity` (`angiSpId`,`srOid`,`firstName`,`lastName`,`companyName`,`overallRating`,`numberOfReviews`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedProjectsProDbEntity value) {
        stmt.bindLong(1, value.getAngiSpId());
        stmt.bindLong(2, value.getSrOid());
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyName());
        }
        if (value.getOverallRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getOverallRating());
        }
        if (value.getNumberOfReviews() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNumberOfReviews());
        }
      }
    };
    this.__insertionAdapterOfManageProjectContactDbEntity = new EntityInsertionAdapter<ManageProjectContactDbEntity>(__db) {
      @Override
      public String createQuery() {
        // A paId of 0 goes in as NULL via nullif; the other four columns bind straight from the
        // contact.
        return "INSERT OR REPLACE INTO `ManageProjectContactDbEntity` (`paId`,`role`,`srOid`,`name`,`phoneNumber`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManageProjectContactDbEntity value) {
        stmt.bindLong(1, value.getPaId());
        if (value.getRole() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRole());
        }
        stmt.bindLong(3, value.getSrOid());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
      }
    };
    this.__deletionAdapterOfMyProjectsProjectDbEntity = new EntityDeletionOrUpdateAdapter<MyProjectsProjectDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Only srOid and bookingId are bound, so the passed project's other fields do not affect
        // which row is deleted.
        return "DELETE FROM `MyProjectsProjectDbEntity` WHERE `srOid` = ? AND `bookingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProjectsProjectDbEntity value) {
        stmt.bindLong(1, value.getSrOid());
        stmt.bindString(2, value.getBookingId());
      }
    };
    this.__preparedStmtOfRemoveAllProjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every cached project for every entityId, not just one user's.
        final String _query = "DELETE FROM MyProjectsProjectDbEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllManagedProjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all managed-project detail rows; assessments, contacts and managed pros stay in
        // their own tables.
        final String _query = "DELETE FROM MyProjectsManagedProjectDetailsDbEntity";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllPros = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every managed-project pro, whatever its srOid.
        final String _query = "DELETE FROM ManagedProjectsProDbEntity";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveProjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes 1 or 0, removing either current or past projects.
        final String _query = "DELETE FROM MyProjectsProjectDbEntity WHERE isCurrentProject = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertMP(final List<MyProjectsManagedProjectDetailsDbEntity> projects,
      final List<? extends List<MyProjectsManagedProjectsAssessmentDbEntity>> assessments,
      final List<ManageProjectContactDbEntity> projectAdvisors,
      final List<ManageProjectContactDbEntity> projectManagers,
      final Continuation<? super Unit> $completion) {
    // The superclass body runs inside one suspending transaction, so its inserts of details,
    // assessments, advisors and managers commit together, or all roll back if it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MyProjectsDao_Impl.super.insertMP(projects, assessments, projectAdvisors, projectManagers, __cont), $completion);
  }

  @Override
  public Object insertMpPros(final List<ManagedProjectsProDbEntity> pros,
      final Continuation<? super Unit> $completion) {
    // Wrapped the same way, so the superclass's steps for pros share one transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MyProjectsDao_Impl.super.insertMpPros(pros, __cont), $completion);
  }

  @Override
  public Object cacheProjects(final MyProjectListDTO projDtoList, final long entityId,
      final boolean isCurrent, final Integer orderingOffset,
      final Continuation<? super Unit> $completion) {
    // Caching a whole list runs in one transaction, so no other reader sees it half written.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MyProjectsDao_Impl.super.cacheProjects(projDtoList, entityId, isCurrent, orderingOffset, __cont), $completion);
  }

  @Override
  public Object cacheProject(final MyHaProjectDto projDto, final long entityId,
      final boolean isCurrent, final Integer ordering,
      final Continuation<? super MyProjectsProjectDbEntity> $completion) {
    // Returns the project row the superclass builds, once the transaction around it completes.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MyProjectsDao_Impl.super.cacheProject(projDto, entityId, isCurrent, ordering, __cont), $completion);
  }

  @Override
  public Object addMyProjectProIbAppointments(final List<MyProjectsProIbAppointmentDbEntity> ibAppointments,
      final Continuation<? super Unit> $completion) {
    // Each add method hands its list to __insert, which inserts all entities in one transaction.
    return __insert(__insertionAdapterOfMyProjectsProIbAppointmentDbEntity, ibAppointments, $completion);
  }

  @Override
  public Object addProjects(final List<MyProjectsProjectDbEntity> projects,
      final Continuation<? super Unit> $completion) {
    // A project that conflicts on a key is replaced as a whole row, including its rating columns.
    return __insert(__insertionAdapterOfMyProjectsProjectDbEntity, projects, $completion);
  }

  @Override
  public Object addManagedProjects(final List<MyProjectsManagedProjectDetailsDbEntity> projects,
      final Continuation<? super Unit> $completion) {
    return __insert(__insertionAdapterOfMyProjectsManagedProjectDetailsDbEntity, projects, $completion);
  }

  @Override
  public Object addPros(final List<MyProjectsProDbEntity> pros,
      final Continuation<? super Unit> $completion) {
    return __insert(__insertionAdapterOfMyProjectsProDbEntity, pros, $completion);
  }

  @Override
  public Object addAssessments(final List<MyProjectsManagedProjectsAssessmentDbEntity> assessments,
      final Continuation<? super Unit> $completion) {
    return __insert(__insertionAdapterOfMyProjectsManagedProjectsAssessmentDbEntity, assessments, $completion);
  }

  @Override
  public Object addManagedProjectPros(final List<ManagedProjectsProDbEntity> pros,
      final Continuation<? super Unit> $completion) {
    return __insert(__insertionAdapterOfManagedProjectsProDbEntity, pros, $completion);
  }

  @Override
  public Object addProjectContact(final ManageProjectContactDbEntity projectContact,
      final Continuation<? super Unit> $completion) {
    // A single contact is wrapped in a one-element list so it can share __insert.
    return __insert(__insertionAdapterOfManageProjectContactDbEntity, Collections.singletonList(projectContact), $completion);
  }

  @Override
  public void removeProject(final MyProjectsProjectDbEntity project) {
    // This method blocks rather than suspends; the assertion rejects calls made from inside a
    // suspending withTransaction block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A project with no matching row deletes nothing and does not throw.
      __deletionAdapterOfMyProjectsProjectDbEntity.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise the delete is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public Object removeAllProjects(final Continuation<? super Unit> $completion) {
    // No argument: this statement has no placeholder.
    return __executeShared(__preparedStmtOfRemoveAllProjects, null, $completion);
  }

  @Override
  public Object deleteAllManagedProjects(final Continuation<? super Unit> $completion) {
    return __executeShared(__preparedStmtOfDeleteAllManagedProjects, null, $completion);
  }

  @Override
  public Object removeAllPros(final Continuation<? super Unit> $completion) {
    return __executeShared(__preparedStmtOfRemoveAllPros, null, $completion);
  }

  @Override
  public Object removeProjects(final boolean isCurrent, final Continuation<? super Unit> $completion) {
    // The boolean is passed as 1L or 0L to match how isCurrentProject is stored.
    return __executeShared(__preparedStmtOfRemoveProjects, isCurrent ? 1L : 0L, $completion);
  }

  @Override
  public Object removeMpBySrOid(final List<Long> srOids, final Continuation<? super Unit> $completion) {
    // Deletes detail rows whose srOid is in the list; an empty list builds IN (), which SQLite
    // accepts and which matches no row.
    return __deleteIn("DELETE FROM MyProjectsManagedProjectDetailsDbEntity WHERE srOid IN(", srOids, $completion);
  }

  @Override
  public Object removeProsBySrOid(final List<Long> srOids, final Continuation<? super Unit> $completion) {
    // The same IN-list delete, applied to managed pros.
    return __deleteIn("DELETE FROM ManagedProjectsProDbEntity WHERE srOid IN (", srOids, $completion);
  }

  @Override
  public Object removeProjectsBySrOids(final List<Long> srOids,
      final Continuation<? super Unit> $completion) {
    // Removes every project row, current or past, whose srOid is listed, whatever its bookingId.
    return __deleteIn("DELETE FROM MyProjectsProjectDbEntity WHERE srOid IN (", srOids, $completion);
  }

  @Override
  public Object getMyProjectsProIbAppointments(
      final Continuation<? super List<MyProjectsProIbAppointmentDbEntity>> $completion) {
    // No placeholders, so the query takes zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MyProjectsProIbAppointmentDbEntity", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction for this single SELECT; the cancellation signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MyProjectsProIbAppointmentDbEntity>>() {
      @Override
      public List<MyProjectsProIbAppointmentDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MyProjectsProIbAppointmentDbEntity> _result = new ArrayList<MyProjectsProIbAppointmentDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProIbAppointmentDbEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the one run, returning the query object to Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMyProjectsProject(final long entityId, final long srOid, final String bookingId,
      final Continuation<? super MyProjectsProjectDbEntity> $completion) {
    // The bookingId test reads as bookingId = ? OR ? = ''. Example: passing B1 matches only the
    // row stored with B1; passing an empty string matches every booking for that entityId and
    // srOid; passing null matches none, since NULL IN (...) is never true.
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? AND srOid =? AND ? IN (bookingId, '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, entityId);
    _statement.bindLong(2, srOid);
    if (bookingId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, bookingId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MyProjectsProjectDbEntity>() {
      @Override
      public MyProjectsProjectDbEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Returns the first matching row or null; when several bookings match, which comes first
          // is not defined.
          return _cursor.moveToFirst() ? __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProjectDbEntity(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<MyProjectsProjectDbEntity> observeMyProjectsProject(final long entityId, final long srOid) {
    // No bookingId filter here, so for a project with several bookings the flow emits whichever
    // row SQLite returns first.
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? AND srOid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, entityId);
    _statement.bindLong(2, srOid);
    // The Callable reruns each time MyProjectsProjectDbEntity changes, emitting the first row or
    // null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MyProjectsProjectDbEntity"}, new Callable<MyProjectsProjectDbEntity>() {
      @Override
      public MyProjectsProjectDbEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProjectDbEntity(_cursor) : null;
        } finally {
          // The statement is not released here, because the flow may run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is garbage-collected, the only point after which the flow can
        // no longer rerun the query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllProjectsForUserBasedOnStatus(final long entityId, final boolean isCurrent,
      final Continuation<? super List<MyProjectsProjectDbEntity>> $completion) {
    // ORDER BY ordering ASC puts rows with a NULL ordering first, as SQLite sorts NULL lowest.
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? AND isCurrentProject = ? ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, entityId);
    _statement.bindLong(2, isCurrent ? 1 : 0);
    // __projectList runs it in a transaction and releases the statement afterwards.
    return __projectList(_statement, $completion);
  }

  @Override
  public Object getAllProjectsForUser(final long entityId,
      final Continuation<? super List<MyProjectsProjectDbEntity>> $completion) {
    // Same as above without the isCurrentProject filter: current and past projects together.
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, entityId);
    return __projectList(_statement, $completion);
  }

  @Override
  public Flow<List<MyProjectsProjectDbEntity>> observeAllProjectsForUser(final long entityId) {
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, entityId);
    // Observes only the project table; each rerun reads inside its own transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"MyProjectsProjectDbEntity"}, new Callable<List<MyProjectsProjectDbEntity>>() {
      @Override
      public List<MyProjectsProjectDbEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<MyProjectsProjectDbEntity> _result = new ArrayList<MyProjectsProjectDbEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProjectDbEntity(_cursor));
            }
            // Marked successful only after every row is converted; a conversion error throws and
            // the transaction ends without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MyProjectProjectWithManageProjectInfo> getAllProjects(final long entityId,
      final boolean isCurrent) {
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? AND isCurrentProject = ? ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, entityId);
    _statement.bindLong(2, isCurrent ? 1 : 0);
    // A blocking read; it must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // maybeCopy is true, so DBUtil may copy a large result into memory; __withManageProjectInfo
      // walks the cursor twice and runs its own query in between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Projects and their details are read under one transaction, so both queries see the same
        // data.
        final List<MyProjectProjectWithManageProjectInfo> _result = __withManageProjectInfo(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, MyProjectProjectWithManageProjectInfo> getPagingSourceForProjectsForUser(
      final long entityId, final boolean isCurrent) {
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? AND isCurrentProject = ? ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, entityId);
    _statement.bindLong(2, isCurrent ? 1 : 0);
    // The paging source invalidates itself when either the details table or the project table
    // changes; LimitOffsetPagingSource adds the LIMIT and OFFSET for each page.
    return new LimitOffsetPagingSource<MyProjectProjectWithManageProjectInfo>(_statement, __db, "MyProjectsManagedProjectDetailsDbEntity", "MyProjectsProjectDbEntity") {
      @Override
      protected List<MyProjectProjectWithManageProjectInfo> convertRows(final Cursor cursor) {
        // Each page's cursor goes through the same two-pass join as the blocking reads.
        return __withManageProjectInfo(cursor);
      }
    };
  }

  @Override
  public MyProjectProjectWithManageProjectInfo getProjectWithManageProjectInfo(final long entityId,
      final long srOid) {
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? AND srOid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Blocking lookup of one project with its details; the result is the first row or null.
    _statement.bindLong(1, entityId);
    _statement.bindLong(2, srOid);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final List<MyProjectProjectWithManageProjectInfo> _result = __withManageProjectInfo(_cursor);
        __db.setTransactionSuccessful();
        // One srOid can have several project rows, one per bookingId; this returns the first row
        // SQLite gives, or null when none match.
        return _result.isEmpty() ? null : _result.get(0);
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<MyProjectProjectWithManageProjectInfo> observeProjectWithManageProjectInfo(
      final long entityId, final long srOid, final String bookingId) {
    // The ORDER BY puts the requested booking first: the expression is 1 for a row whose bookingId
    // matches, or for every row when an empty string is passed, and 0 otherwise. Example: rows B1
    // and B2 with B2 passed sort B2 first, so B2 is returned; if B2 is missing, B1 is returned
    // instead of nothing.
    final String _sql = "SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = ? AND srOid = ? ORDER BY ? IN (bookingId, '') DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, entityId);
    _statement.bindLong(2, srOid);
    if (bookingId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, bookingId);
    }
    // Watches both tables, because a change to the managed details alone also changes the emitted
    // value.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"MyProjectsManagedProjectDetailsDbEntity", "MyProjectsProjectDbEntity"}, new Callable<MyProjectProjectWithManageProjectInfo>() {
      @Override
      public MyProjectProjectWithManageProjectInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<MyProjectProjectWithManageProjectInfo> _result = __withManageProjectInfo(_cursor);
            __db.setTransactionSuccessful();
            // First row after the ORDER BY above, or null for a project that is not cached.
            return _result.isEmpty() ? null : _result.get(0);
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MyProjectsProDbEntity>> observeAllProsForProject(final List<Long> srOids) {
    // Builds one placeholder per srOid; NULL providerRank values sort ahead of ranked pros.
    final RoomSQLiteQuery _statement = __inQuery("SELECT * FROM MyProjectsProDbEntity WHERE srOid IN (", srOids, ") ORDER BY providerRank ASC");
    // Reruns whenever the pro table changes; the statement is bound once, so the srOid list is
    // fixed for the flow's life.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"MyProjectsProDbEntity"}, new Callable<List<MyProjectsProDbEntity>>() {
      @Override
      public List<MyProjectsProDbEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<MyProjectsProDbEntity> _result = __proList(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection, since the flow may rerun the statement.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllProsForProject(final List<Long> srOids,
      final Continuation<? super List<MyProjectsProDbEntity>> $completion) {
    final RoomSQLiteQuery _statement = __inQuery("SELECT * FROM MyProjectsProDbEntity WHERE srOid IN (", srOids, ") ORDER BY providerRank ASC");
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<MyProjectsProDbEntity>>() {
      @Override
      public List<MyProjectsProDbEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<MyProjectsProDbEntity> _result = __proList(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released in the same finally as the transaction end, as this query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup of one project's details by srOid; null when none are cached.
  @Override
  public MyProjectsManagedProjectDetailsDbEntity getManagedProjectsBySrOid(final long srOid) {
    final String _sql = "SELECT * FROM MyProjectsManagedProjectDetailsDbEntity WHERE srOid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, srOid);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Only the first row is read; null when no row matches.
        final MyProjectsManagedProjectDetailsDbEntity _result = _cursor.moveToFirst() ? __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsManagedProjectDetailsDbEntity(_cursor) : null;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isCachedManagedProject(final long entityId, final long srOid) {
    // Counts detail rows for srOid whose srOid also belongs to one of the entity's projects.
    // Example: details for srOid 7 exist but the entity has no project row with srOid 7, so the
    // count is 0 and false is returned.
    final String _sql = "SELECT count(*) FROM MyProjectsManagedProjectDetailsDbEntity WHERE srOid IN (SELECT srOid FROM MyProjectsProjectDbEntity WHERE entityId = ?) AND srOid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, entityId);
    _statement.bindLong(2, srOid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Any nonzero count gives true; an empty cursor gives false.
      if (_cursor.moveToFirst()) {
        final int _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAssessmentsBySrOid(final long srOid,
      final Continuation<? super List<MyProjectsManagedProjectsAssessmentDbEntity>> $completion) {
    final String _sql = "SELECT * FROM MyProjectsManagedProjectsAssessmentDbEntity WHERE srOid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, srOid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read in a transaction; the statement is released when this single run ends.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<MyProjectsManagedProjectsAssessmentDbEntity>>() {
      @Override
      public List<MyProjectsManagedProjectsAssessmentDbEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are resolved once, before the loop, not per row.
            final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
            final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "srOid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final List<MyProjectsManagedProjectsAssessmentDbEntity> _result = new ArrayList<MyProjectsManagedProjectsAssessmentDbEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpAId = _cursor.getLong(_cursorIndexOfAId);
              final long _tmpSrOid = _cursor.getLong(_cursorIndexOfSrOid);
              // A NULL date reaches the converter as null.
              final String _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
              final LocalDateTime _tmpDate = __roomConverters.toLocalDateTime(_tmp);
              _result.add(new MyProjectsManagedProjectsAssessmentDbEntity(_tmpAId, _tmpSrOid, _tmpDate));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getManagedProjectProsBySrOid(final long srOid,
      final Continuation<? super List<ManagedProjectsProDbEntity>> $completion) {
    final String _sql = "SELECT * FROM ManagedProjectsProDbEntity WHERE srOid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, srOid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ManagedProjectsProDbEntity>>() {
      @Override
      public List<ManagedProjectsProDbEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // __managedProList leaves the statement open; it is released in the finally below.
          final List<ManagedProjectsProDbEntity> _result = __managedProList(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ManagedProjectsProDbEntity>> observeManagedProjectProsBySrOid(final long srOid) {
    final String _sql = "SELECT * FROM ManagedProjectsProDbEntity WHERE srOid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, srOid);
    // Reruns on changes to ManagedProjectsProDbEntity, with srOid bound once.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"ManagedProjectsProDbEntity"}, new Callable<List<ManagedProjectsProDbEntity>>() {
      @Override
      public List<ManagedProjectsProDbEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<ManagedProjectsProDbEntity> _result = __managedProList(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getProjectContactBySrOid(final long srOid, final String role,
      final Continuation<? super ManageProjectContactDbEntity> $completion) {
    // srOID matches the srOid column because SQLite compares column names case-insensitively. A
    // null role binds NULL, and role = NULL is never true, so the call then returns null.
    final String _sql = "SELECT * FROM ManageProjectContactDbEntity WHERE srOID = ? AND role = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, srOid);
    if (role == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, role);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction; only the first matching contact is read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManageProjectContactDbEntity>() {
      @Override
      public ManageProjectContactDbEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaId = CursorUtil.getColumnIndexOrThrow(_cursor, "paId");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "srOid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final ManageProjectContactDbEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new ManageProjectContactDbEntity(
                _cursor.getLong(_cursorIndexOfPaId),
                _cursor.isNull(_cursorIndexOfRole) ? null : _cursor.getString(_cursorIndexOfRole),
                _cursor.getLong(_cursorIndexOfSrOid),
                _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
                _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because RoomConverters is created directly in this class rather than supplied to the
    // database builder.
    return Collections.emptyList();
  }

  // Runs the insert in a write transaction on Room's coroutine executor. insert executes the
  // statement once per entity, so if one row fails, the exception skips setTransactionSuccessful
  // and endTransaction rolls back the earlier rows of the same list.
  private <T> Object __insert(final EntityInsertionAdapter<T> adapter, final Iterable<? extends T> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          adapter.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs one reusable delete statement, binding arg to placeholder 1 when it is non-null and
  // binding nothing when it is null.
  private Object __executeShared(final SharedSQLiteStatement shared, final Long arg,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; the outer finally returns it even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = shared.acquire();
        if (arg != null) {
          _stmt.bindLong(1, arg);
        }
        try {
          // The transaction opens after binding, so a failure while binding never leaves a
          // transaction open.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          shared.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds the IN-list delete on each call, because the placeholder count depends on the list.
  // Example: keys [3, 5] turn the prefix into ...IN (?,?), with 3 bound at index 1 and 5 at index
  // 2.
  private Object __deleteIn(final String prefix, final List<Long> keys,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(prefix);
        StringUtil.appendPlaceholders(_stringBuilder, keys.size());
        _stringBuilder.append(")");
        // Compiled per call and not pooled, since the SQL text varies with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : keys) {
          // A null key binds NULL, which an IN test never matches, so it removes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction starts; only the delete itself runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Builds a SELECT with one placeholder per key between prefix and suffix and binds the keys in
  // list order; the caller owns the returned statement and must release it.
  private RoomSQLiteQuery __inQuery(final String prefix, final List<Long> keys, final String suffix) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(prefix);
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(suffix);
    // The argument count equals keys.size(), so the pooled query has a slot for every key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), keys.size());
    int _argIndex = 1;
    for (Long _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return _statement;
  }

  // Shared by the two project-list reads: one transaction, one pass over the cursor, and the
  // statement released when done, since it runs once.
  private Object __projectList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<MyProjectsProjectDbEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<MyProjectsProjectDbEntity>>() {
      @Override
      public List<MyProjectsProjectDbEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Sized to the row count, so the list does not grow while filling.
            final List<MyProjectsProjectDbEntity> _result = new ArrayList<MyProjectsProjectDbEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProjectDbEntity(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Converts every row; the caller runs it inside its own transaction and decides when to release
  // the statement.
  private List<MyProjectsProDbEntity> __proList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MyProjectsProDbEntity> _result = new ArrayList<MyProjectsProDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProDbEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Like __proList but for managed pros, with column indexes resolved once before the loop.
  private List<ManagedProjectsProDbEntity> __managedProList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAngiSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "angiSpId");
      final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "srOid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfOverallRating = CursorUtil.getColumnIndexOrThrow(_cursor, "overallRating");
      final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfReviews");
      final List<ManagedProjectsProDbEntity> _result = new ArrayList<ManagedProjectsProDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ManagedProjectsProDbEntity(
            _cursor.getLong(_cursorIndexOfAngiSpId),
            _cursor.getLong(_cursorIndexOfSrOid),
            _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),
            _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName),
            _cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName),
            _cursor.isNull(_cursorIndexOfOverallRating) ? null : _cursor.getDouble(_cursorIndexOfOverallRating),
            _cursor.isNull(_cursorIndexOfNumberOfReviews) ? null : _cursor.getInt(_cursorIndexOfNumberOfReviews)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The @Embedded project with its @Relation(parentColumn = "srOid", entityColumn = "srOid") managed-project details.
  private List<MyProjectProjectWithManageProjectInfo> __withManageProjectInfo(final Cursor _cursor) {
    // Looked up once and used in both passes below.
    final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "srOid");
    final LongSparseArray<MyProjectsManagedProjectDetailsDbEntity> _collectionManageInfo = new LongSparseArray<MyProjectsManagedProjectDetailsDbEntity>();
    while (_cursor.moveToNext()) {
      // First pass: collect each distinct srOid as a key with no value yet. Example: rows with
      // srOid 4, 4, 9 give keys {4, 9}.
      _collectionManageInfo.put(_cursor.getLong(_cursorIndexOfSrOid), null);
    }
    // Rewinds to before the first row, so the second pass starts again at row 0.
    _cursor.moveToPosition(-1);
    // Fills the keys' values with detail rows from a separate query.
    __fetchRelationshipcachedManagedProjectsAscomNorrinoConsumerMyprojectsDataMyProjectsManagedProjectDetailsDbEntity(_collectionManageInfo);
    final List<MyProjectProjectWithManageProjectInfo> _result = new ArrayList<MyProjectProjectWithManageProjectInfo>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final MyProjectsProjectDbEntity _tmpProject = __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProjectDbEntity(_cursor);
      // null for a project with no cached details; two bookings that share an srOid get the same
      // details object.
      final MyProjectsManagedProjectDetailsDbEntity _tmpManageInfo = _collectionManageInfo.get(_cursor.getLong(_cursorIndexOfSrOid));
      _result.add(new MyProjectProjectWithManageProjectInfo(_tmpProject, _tmpManageInfo));
    }
    return _result;
  }

  private void __fetchRelationshipcachedManagedProjectsAscomNorrinoConsumerMyprojectsDataMyProjectsManagedProjectDetailsDbEntity(
      final LongSparseArray<MyProjectsManagedProjectDetailsDbEntity> _map) {
    // No projects means no keys, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than one statement can bind are split into chunks of MAX_BIND_PARAMETER_CNT, each
    // fetched by a recursive call. Example: with Room's limit of 999, 2100 keys go as 999, 999 and
    // 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<MyProjectsManagedProjectDetailsDbEntity> _tmpInnerMap = new LongSparseArray<MyProjectsManagedProjectDetailsDbEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcachedManagedProjectsAscomNorrinoConsumerMyprojectsDataMyProjectsManagedProjectDetailsDbEntity(_tmpInnerMap);
          // Copies the chunk's filled values back into the full map, then starts a fresh chunk.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<MyProjectsManagedProjectDetailsDbEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipcachedManagedProjectsAscomNorrinoConsumerMyprojectsDataMyProjectsManagedProjectDetailsDbEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // The chunks already covered every key, so no single query follows.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // srOid is the first selected column, which is why the loop below reads the key at index 0.
    _stringBuilder.append("SELECT `srOid`,`status`,`taskOid`,`messageText`,`projectRequestedDate`,`depositPaidDate`,`depositAmount`,`defaultPhoneNumber` FROM `MyProjectsManagedProjectDetailsDbEntity` WHERE `srOid` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // Keys are bound in the sparse array's order, which is ascending srOid.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(0);
        // Only requested keys are filled; if two detail rows share an srOid, the last one read is
        // kept.
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsManagedProjectDetailsDbEntity(_cursor));
        }
      }
    } finally {
      _cursor.close();
      // Released here because this statement runs once.
      _stmt.release();
    }
  }

  // Column indexes are looked up by name for each row, so this works with SELECT * and needs every
  // listed column to be present, or getColumnIndexOrThrow throws.
  private MyProjectsProjectDbEntity __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProjectDbEntity(
      final Cursor cursor) {
    final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(cursor, "srOid");
    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(cursor, "bookingId");
    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
    final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
    final int _cursorIndexOfTaskOid = CursorUtil.getColumnIndexOrThrow(cursor, "taskOid");
    final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(cursor, "taskDescription");
    final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdDateTime");
    final int _cursorIndexOfMatchTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "matchTypeId");
    final int _cursorIndexOfContainsFixedPriceBookingLead = CursorUtil.getColumnIndexOrThrow(cursor, "containsFixedPriceBookingLead");
    final int _cursorIndexOfIsCurrentProject = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrentProject");
    final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine1");
    final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine2");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
    final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
    final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(cursor, "requestStatus");
    final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(cursor, "closed");
    final int _cursorIndexOfIsFPP = CursorUtil.getColumnIndexOrThrow(cursor, "isFPP");
    final int _cursorIndexOfIsPrePricedPackage = CursorUtil.getColumnIndexOrThrow(cursor, "isPrePricedPackage");
    final int _cursorIndexOfIsPast = CursorUtil.getColumnIndexOrThrow(cursor, "isPast");
    final int _cursorIndexOfBookingJson = CursorUtil.getColumnIndexOrThrow(cursor, "bookingJson");
    final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(cursor, "questions");
    final int _cursorIndexOfHiredSpId = CursorUtil.getColumnIndexOrThrow(cursor, "hiredSpId");
    final int _cursorIndexOfSrProjectStatus = CursorUtil.getColumnIndexOrThrow(cursor, "srProjectStatus");
    final int _cursorIndexOfHasPhotos = CursorUtil.getColumnIndexOrThrow(cursor, "hasPhotos");
    final int _cursorIndexOfHasNotes = CursorUtil.getColumnIndexOrThrow(cursor, "hasNotes");
    final int _cursorIndexOfTaskOid_1 = CursorUtil.getColumnIndexOrThrow(cursor, "book_now_rating_taskOid");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "book_now_rating_rating");
    final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(cursor, "book_now_rating_numberOfReviews");
    final MyProjectsBookNowRatingDbEntity _tmpBookNowRating;
    // The embedded rating is null only when all three of its columns are NULL; any one value
    // produces an object whose other fields are null.
    if (cursor.isNull(_cursorIndexOfTaskOid_1) && cursor.isNull(_cursorIndexOfRating) && cursor.isNull(_cursorIndexOfNumberOfReviews)) {
      _tmpBookNowRating = null;
    } else {
      _tmpBookNowRating = new MyProjectsBookNowRatingDbEntity(
          cursor.isNull(_cursorIndexOfTaskOid_1) ? null : cursor.getLong(_cursorIndexOfTaskOid_1),
          cursor.isNull(_cursorIndexOfRating) ? null : cursor.getDouble(_cursorIndexOfRating),
          cursor.isNull(_cursorIndexOfNumberOfReviews) ? null : cursor.getString(_cursorIndexOfNumberOfReviews));
    }
    final ZonedDateTime _tmpCreatedDateTime = __roomConverters.toZonedDateTime(cursor.isNull(_cursorIndexOfCreatedDateTime) ? null : cursor.getString(_cursorIndexOfCreatedDateTime));
    final Map<String, String> _tmpQuestions = __roomConverters.toMapOfString(cursor.isNull(_cursorIndexOfQuestions) ? null : cursor.getString(_cursorIndexOfQuestions));
    final SrProjectStatus _tmpSrProjectStatus = __roomConverters.toSrProjectStatusEnum(cursor.isNull(_cursorIndexOfSrProjectStatus) ? null : cursor.getString(_cursorIndexOfSrProjectStatus));
    // Arguments follow the constructor's parameter order, which is not the column order: the
    // rating comes before questions here.
    return new MyProjectsProjectDbEntity(
        cursor.getLong(_cursorIndexOfSrOid),
        cursor.getString(_cursorIndexOfBookingId),
        cursor.getLong(_cursorIndexOfEntityId),
        cursor.isNull(_cursorIndexOfOrdering) ? null : cursor.getInt(_cursorIndexOfOrdering),
        cursor.getLong(_cursorIndexOfTaskOid),
        cursor.getString(_cursorIndexOfTaskDescription),
        _tmpCreatedDateTime,
        cursor.getInt(_cursorIndexOfMatchTypeId),
        cursor.getInt(_cursorIndexOfContainsFixedPriceBookingLead) != 0,
        cursor.getInt(_cursorIndexOfIsCurrentProject) != 0,
        cursor.getString(_cursorIndexOfAddressLine1),
        cursor.isNull(_cursorIndexOfAddressLine2) ? null : cursor.getString(_cursorIndexOfAddressLine2),
        cursor.getString(_cursorIndexOfCity),
        cursor.getString(_cursorIndexOfState),
        cursor.getString(_cursorIndexOfZip),
        cursor.getString(_cursorIndexOfRequestStatus),
        cursor.getInt(_cursorIndexOfClosed) != 0,
        cursor.getInt(_cursorIndexOfIsFPP) != 0,
        cursor.getInt(_cursorIndexOfIsPrePricedPackage) != 0,
        cursor.getInt(_cursorIndexOfIsPast) != 0,
        cursor.isNull(_cursorIndexOfBookingJson) ? null : cursor.getString(_cursorIndexOfBookingJson),
        _tmpBookNowRating,
        _tmpQuestions,
        cursor.isNull(_cursorIndexOfHiredSpId) ? null : cursor.getLong(_cursorIndexOfHiredSpId),
        _tmpSrProjectStatus,
        cursor.getInt(_cursorIndexOfHasPhotos) != 0,
        cursor.getInt(_cursorIndexOfHasNotes) != 0);
  }

  // Rebuilds a pro; hasConsumerTakenAction and isReviewed are nullable, while isAl and
  // quoteRequested are plain 1 or 0 flags.
  private MyProjectsProDbEntity __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProDbEntity(
      final Cursor cursor) {
    final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(cursor, "spId");
    final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(cursor, "srOid");
    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(cursor, "bookingId");
    final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
    final int _cursorIndexOfLeadTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "leadTypeId");
    final int _cursorIndexOfLeadStatus = CursorUtil.getColumnIndexOrThrow(cursor, "leadStatus");
    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
    final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(cursor, "businessPhone");
    final int _cursorIndexOfMatchingExperienceTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "matchingExperienceTypeId");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfReviews");
    final int _cursorIndexOfCompositeRating = CursorUtil.getColumnIndexOrThrow(cursor, "compositeRating");
    final int _cursorIndexOfIsAl = CursorUtil.getColumnIndexOrThrow(cursor, "isAl");
    final int _cursorIndexOfHasConsumerTakenAction = CursorUtil.getColumnIndexOrThrow(cursor, "hasConsumerTakenAction");
    final int _cursorIndexOfQuoteRequested = CursorUtil.getColumnIndexOrThrow(cursor, "quoteRequested");
    final int _cursorIndexOfIsReviewed = CursorUtil.getColumnIndexOrThrow(cursor, "isReviewed");
    final int _cursorIndexOfProviderRank = CursorUtil.getColumnIndexOrThrow(cursor, "providerRank");
    return new MyProjectsProDbEntity(
        cursor.getLong(_cursorIndexOfSpId),
        cursor.getLong(_cursorIndexOfSrOid),
        cursor.getString(_cursorIndexOfBookingId),
        cursor.isNull(_cursorIndexOfLeadId) ? null : cursor.getLong(_cursorIndexOfLeadId),
        cursor.isNull(_cursorIndexOfLeadTypeId) ? null : cursor.getInt(_cursorIndexOfLeadTypeId),
        cursor.isNull(_cursorIndexOfLeadStatus) ? null : cursor.getInt(_cursorIndexOfLeadStatus),
        cursor.isNull(_cursorIndexOfCompanyName) ? null : cursor.getString(_cursorIndexOfCompanyName),
        cursor.isNull(_cursorIndexOfBusinessPhone) ? null : cursor.getString(_cursorIndexOfBusinessPhone),
        cursor.isNull(_cursorIndexOfMatchingExperienceTypeId) ? null : cursor.getInt(_cursorIndexOfMatchingExperienceTypeId),
        cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail),
        cursor.isNull(_cursorIndexOfNumberOfReviews) ? null : cursor.getInt(_cursorIndexOfNumberOfReviews),
        cursor.isNull(_cursorIndexOfCompositeRating) ? null : cursor.getDouble(_cursorIndexOfCompositeRating),
        cursor.getInt(_cursorIndexOfIsAl) != 0,
        cursor.isNull(_cursorIndexOfHasConsumerTakenAction) ? null : cursor.getInt(_cursorIndexOfHasConsumerTakenAction) != 0,
        cursor.getInt(_cursorIndexOfQuoteRequested) != 0,
        cursor.isNull(_cursorIndexOfIsReviewed) ? null : cursor.getInt(_cursorIndexOfIsReviewed) != 0,
        cursor.isNull(_cursorIndexOfProviderRank) ? null : cursor.getInt(_cursorIndexOfProviderRank));
  }

  // Rebuilds an appointment row; only the two times may be null.
  private MyProjectsProIbAppointmentDbEntity __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsProIbAppointmentDbEntity(
      final Cursor cursor) {
    final int _cursorIndexOfRowID = CursorUtil.getColumnIndexOrThrow(cursor, "rowID");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
    final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(cursor, "srOid");
    final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(cursor, "spId");
    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(cursor, "bookingId");
    return new MyProjectsProIbAppointmentDbEntity(
        cursor.getLong(_cursorIndexOfRowID),
        cursor.isNull(_cursorIndexOfStartTime) ? null : cursor.getString(_cursorIndexOfStartTime),
        cursor.isNull(_cursorIndexOfEndTime) ? null : cursor.getString(_cursorIndexOfEndTime),
        cursor.getLong(_cursorIndexOfSrOid),
        cursor.getLong(_cursorIndexOfSpId),
        cursor.getString(_cursorIndexOfBookingId));
  }

  // Serves both the SELECT * reads and the explicit column list of the relationship fetch; because
  // columns are looked up by name, their order does not matter.
  private MyProjectsManagedProjectDetailsDbEntity __entityCursorConverter_comNorrinoConsumerMyprojectsDataMyProjectsManagedProjectDetailsDbEntity(
      final Cursor cursor) {
    final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(cursor, "srOid");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfTaskOid = CursorUtil.getColumnIndexOrThrow(cursor, "taskOid");
    final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
    final int _cursorIndexOfProjectRequestedDate = CursorUtil.getColumnIndexOrThrow(cursor, "projectRequestedDate");
    final int _cursorIndexOfDepositPaidDate = CursorUtil.getColumnIndexOrThrow(cursor, "depositPaidDate");
    final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(cursor, "depositAmount");
    final int _cursorIndexOfDefaultPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "defaultPhoneNumber");
    // Dates are parsed from text through the LocalDate converter; a NULL column reaches it as
    // null.
    final LocalDate _tmpProjectRequestedDate = __roomConverters.toLocalDate(cursor.isNull(_cursorIndexOfProjectRequestedDate) ? null : cursor.getString(_cursorIndexOfProjectRequestedDate));
    final LocalDate _tmpDepositPaidDate = __roomConverters.toLocalDate(cursor.isNull(_cursorIndexOfDepositPaidDate) ? null : cursor.getString(_cursorIndexOfDepositPaidDate));
    return new MyProjectsManagedProjectDetailsDbEntity(
        cursor.getLong(_cursorIndexOfSrOid),
        cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus),
        cursor.getLong(_cursorIndexOfTaskOid),
        cursor.isNull(_cursorIndexOfMessageText) ? null : cursor.getString(_cursorIndexOfMessageText),
        _tmpProjectRequestedDate,
        _tmpDepositPaidDate,
        cursor.isNull(_cursorIndexOfDepositAmount) ? null : cursor.getDouble(_cursorIndexOfDepositAmount),
        cursor.getString(_cursorIndexOfDefaultPhoneNumber));
  }
}
