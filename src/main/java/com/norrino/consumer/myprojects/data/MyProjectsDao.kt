/*
 * Caches fetched project data in Room tables and reads it back, covering projects, their pros, pro
 * appointments, managed-project details, assessments, pros and contacts. The four open write
 * methods each run as one transaction: they turn network DTOs into entities through the mapper
 * extensions and REPLACE-insert them. Only managed-project details and managed-project pros are
 * deleted by srOid before being reinserted; cached projects and pros are overwritten only where
 * keys collide. Reads come back as suspend lists, Flows that re-emit on table changes, or a
 * PagingSource keyed by entityId and the current/past flag.
 */
package com.norrino.consumer.myprojects.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProIbAppointmentsDbEntity
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProDbEntity
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProjectDbEntity
import com.norrino.consumer.webservice.myprojects.model.MyHaProjectDto
import com.norrino.consumer.webservice.myprojects.model.MyProjectListDTO

import kotlinx.coroutines.flow.Flow

@Dao
abstract class MyProjectsDao {

    /**
     * The four lists are iterated independently and never matched by index, so their sizes need
     * not agree.
     */
    @Transaction
    open suspend fun insertMP(
        projects: List<MyProjectsManagedProjectDetailsDbEntity>,
        assessments: List<List<MyProjectsManagedProjectsAssessmentDbEntity>>,
        projectAdvisors: List<ManageProjectContactDbEntity?>,
        projectManagers: List<ManageProjectContactDbEntity?>
    ) {
        // With an empty project list, the IN clause matches nothing and no details row is deleted.
        val srOids = projects.map { it.srOid }
        // Only MyProjectsManagedProjectDetailsDbEntity rows are cleared here. Assessments and contacts are not
        // deleted first; REPLACE overwrites only rows that collide on a key.
        removeMpBySrOid(srOids)
        addManagedProjects(projects)
        // Each inner list is one REPLACE insert, and an empty inner list adds no rows.
        assessments.forEach { assessment ->
            addAssessments(assessment)
        }
        // Null advisors are skipped. Advisors and managers both go to
        // ManageProjectContactDbEntity, and their role column is what getProjectContactBySrOid
        // filters on.
        projectAdvisors.forEach { contact ->
            contact?.let {
                addProjectContact(it)
            }
        }
        projectManagers.forEach { contact ->
            contact?.let {
                addProjectContact(it)
            }
        }
    }

    /**
     * Clears ManagedProjectsProDbEntity for every srOid in the batch, then inserts, all in one
     * transaction. An empty list deletes and inserts nothing.
     */
    @Transaction
    open suspend fun insertMpPros(pros: List<ManagedProjectsProDbEntity>) {
        val srOids = pros.map { it.srOid }
        removeProsBySrOid(srOids)
        addManagedProjectPros(pros)
    }

    /**
     * Nothing is deleted first, so projects cached by earlier calls stay until a remove method
     * clears them. Projects, pros and appointments are all written in the same transaction, so a
     * failure in any insert rolls back all three.
     */
    @Transaction
    open suspend fun cacheProjects(
        projDtoList: MyProjectListDTO,
        entityId: Long,
        isCurrent: Boolean,
        orderingOffset: Int? = 0
    ) {

        // The ordering is the list index plus the offset: with offset 20, the third DTO (index 2)
        // gets ordering 22. A null offset leaves every ordering null, and SQLite sorts nulls first
        // under ORDER BY ordering ASC.
        val projects = projDtoList.projects.mapIndexed { index, myProjectDTO ->
            myProjectDTO.toMyProjectsProjectDbEntity(
                entityId,
                isCurrent,
                orderingOffset?.let { offset -> index + offset } // Keeps the order in which the projects were fetched
            )
        }

        val pros = projDtoList.projects.flatMap { myProjectDTO ->
            val srOid = myProjectDTO.info.srOid
            // A project without a booking is stored with an empty bookingId, which the bookingId
            // filter in getMyProjectsProject treats as matching any requested booking.
            val bookingId = myProjectDTO.booking?.bookingId.orEmpty()
            // proResults become pros with quoteRequested true and isAl false.
            val prosCompleted = myProjectDTO.proResults?.map {
                it.toMyProjectsProDbEntity(
                    srOid,
                    isAl = false,
                    bookingId,
                    quoteRequested = true
                )
            } ?: emptyList()

            // alPros are the only entries flagged isAl, and they carry no quote request.
            val alPros = myProjectDTO.alPros?.map {
                it.toMyProjectsProDbEntity(
                    srOid,
                    isAl = true,
                    bookingId,
                    quoteRequested = false
                )
            } ?: emptyList()

            // availablePros carry neither flag.
            val availablePros = myProjectDTO.availablePros?.map {
                it.toMyProjectsProDbEntity(
                    srOid,
                    isAl = false,
                    bookingId,
                    quoteRequested = false
                )
            } ?: emptyList()

            // These are concatenated in this order. If two entries share a primary key, the later
            // one wins under REPLACE.
            prosCompleted + alPros + availablePros
        }

        // Appointments come only from proResults and are keyed to that pro's serviceProviderId.
        // alPros and availablePros add none.
        val proIbAppointments = projDtoList.projects.flatMap { myProjectDTO ->
            myProjectDTO.proResults?.flatMap { proResult ->
                val srOid = myProjectDTO.info.srOid
                val bookingId = myProjectDTO.booking?.bookingId.orEmpty()
                proResult.ibAppointments?.map {
                    it.toMyProjectsProIbAppointmentsDbEntity(
                        srOid,
                        proResult.serviceProviderId,
                        bookingId
                    )
                } ?: emptyList()
            } ?: emptyList()
        }

        addProjects(projects)
        addPros(pros)
        addMyProjectProIbAppointments(proIbAppointments)
    }

    /**
     * Single-project form of cacheProjects with the same pro flags. Its ordering is used as given
     * and defaults to null.
     */
    @Transaction
    open suspend fun cacheProject(
        projDto: MyHaProjectDto,
        entityId: Long,
        isCurrent: Boolean,
        ordering: Int? = null
    ): MyProjectsProjectDbEntity {

        val project = projDto.toMyProjectsProjectDbEntity(
            entityId,
            isCurrent,
            ordering
        )

        // An absent booking gives an empty bookingId, as in cacheProjects.
        val bookingId = projDto.booking?.bookingId.orEmpty()

        val prosCompleted = projDto.proResults?.map {
            it.toMyProjectsProDbEntity(
                projDto.info.srOid,
                isAl = false,
                bookingId,
                quoteRequested = true
            )
        } ?: emptyList()

        val alPros = projDto.alPros?.map {
            it.toMyProjectsProDbEntity(
                projDto.info.srOid,
                isAl = true,
                bookingId,
                quoteRequested = false
            )
        } ?: emptyList()

        val availablePros = projDto.availablePros?.map {
            it.toMyProjectsProDbEntity(
                projDto.info.srOid,
                isAl = false,
                bookingId,
                quoteRequested = false
            )
        } ?: emptyList()

        val pros = prosCompleted + alPros + availablePros

        // A missing proResults list or ibAppointments list contributes no appointment rows.
        val proIbAppointments = projDto.proResults?.flatMap { proResult ->
            proResult.ibAppointments?.map {
                it.toMyProjectsProIbAppointmentsDbEntity(
                    projDto.info.srOid,
                    proResult.serviceProviderId,
                    bookingId
                )
            } ?: emptyList()

        } ?: emptyList()

        addProjects(listOf(project))
        addPros(pros)
        addMyProjectProIbAppointments(proIbAppointments)

        // Returns the entity built in memory, without re-reading it from the table.
        return project
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addMyProjectProIbAppointments(ibAppointments: List<MyProjectsProIbAppointmentDbEntity>)

    @Query("SELECT * FROM MyProjectsProIbAppointmentDbEntity")
    abstract suspend fun getMyProjectsProIbAppointments(): List<MyProjectsProIbAppointmentDbEntity>

    /**
     * Clears projects for every entityId. Pro, appointment and managed-project tables are left
     * untouched.
     */
    @Transaction
    @Query("DELETE FROM MyProjectsProjectDbEntity")
    abstract suspend fun removeAllProjects()

    /**
     * Not suspend, so the caller must run it off the main thread, because Room rejects main-thread
     * queries by default.
     */
    @Transaction
    @Delete
    abstract fun removeProject(project: MyProjectsProjectDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addProjects(projects: List<MyProjectsProjectDbEntity>)

    /**
     * The row matches when the requested bookingId equals the row's, or when the requested one is
     * empty. For example, "" returns a row for the srOid whatever its booking, while "B1" matches
     * only rows stored with "B1". If several rows match, only one is returned.
     */
    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId AND srOid =:srOid AND :bookingId IN (bookingId, '')")
    abstract suspend fun getMyProjectsProject(
        entityId: Long,
        srOid: Long,
        bookingId: String = ""
    ): MyProjectsProjectDbEntity?

    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId AND srOid = :srOid")
    abstract fun observeMyProjectsProject(entityId: Long, srOid: Long): Flow<MyProjectsProjectDbEntity>

    /**
     * Same filter and order as getAllProjects, but it returns plain project entities.
     */
    @Transaction
    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId AND isCurrentProject = :isCurrent ORDER BY ordering ASC")
    abstract suspend fun getAllProjectsForUserBasedOnStatus(
        entityId: Long,
        isCurrent: Boolean
    ): List<MyProjectsProjectDbEntity>

    @Transaction
    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId AND isCurrentProject = :isCurrent ORDER BY ordering ASC")
    abstract fun getAllProjects(entityId: Long, isCurrent: Boolean = true): List<MyProjectProjectWithManageProjectInfo>

    /**
     * Covers current and past projects together, ordered by ordering.
     */
    @Transaction
    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId ORDER BY ordering ASC")
    abstract suspend fun getAllProjectsForUser(entityId: Long): List<MyProjectsProjectDbEntity>

    /**
     * Emits a new list whenever MyProjectsProjectDbEntity changes.
     */
    @Transaction
    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId ORDER BY ordering ASC")
    abstract fun observeAllProjectsForUser(entityId: Long): Flow<List<MyProjectsProjectDbEntity>>

    /**
     * Room invalidates the source when the table changes, so paging restarts after any
     * cacheProjects write.
     */
    @Transaction
    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId AND isCurrentProject = :isCurrent ORDER BY ordering ASC")
    abstract fun getPagingSourceForProjectsForUser(entityId: Long, isCurrent: Boolean): PagingSource<Int, MyProjectProjectWithManageProjectInfo>

    /**
     * Blocking lookup of one project with its relations. It returns null when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId AND srOid = :srOid")
    abstract fun getProjectWithManageProjectInfo(entityId: Long, srOid: Long): MyProjectProjectWithManageProjectInfo?

    @Transaction
    @Query("SELECT * FROM MyProjectsProjectDbEntity WHERE entityId = :entityId AND srOid = :srOid ORDER BY :bookingId IN (bookingId, '') DESC")
    abstract fun observeProjectWithManageProjectInfo(entityId: Long, srOid: Long, bookingId: String = ""): Flow<MyProjectProjectWithManageProjectInfo?>

    /**
     * Re-emits whenever MyProjectsProDbEntity changes, with pros from every listed srOid merged
     * and ordered by providerRank.
     */
    @Transaction
    @Query("SELECT * FROM MyProjectsProDbEntity WHERE srOid IN (:srOids) " +
        "ORDER BY providerRank ASC")
    abstract fun observeAllProsForProject(srOids: List<Long>): Flow<List<MyProjectsProDbEntity>>

    @Transaction
    @Query("SELECT * FROM MyProjectsProDbEntity WHERE srOid IN (:srOids) " +
        "ORDER BY providerRank ASC")
    abstract suspend fun getAllProsForProject(srOids: List<Long>): List<MyProjectsProDbEntity>

    /**
     * REPLACE overwrites details rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addManagedProjects(projects: List<MyProjectsManagedProjectDetailsDbEntity>)

    /**
     * Clears every managed-project details row, leaving assessments and contacts in place.
     */
    @Query("DELETE FROM MyProjectsManagedProjectDetailsDbEntity")
    abstract suspend fun deleteAllManagedProjects()

    /**
     * Not suspend. It returns null when no details row exists for the srOid.
     */
    @Transaction
    @Query("SELECT * FROM MyProjectsManagedProjectDetailsDbEntity WHERE srOid = :srOid")
    abstract fun getManagedProjectsBySrOid(srOid: Long): MyProjectsManagedProjectDetailsDbEntity?

    @Query("SELECT count(*) FROM MyProjectsManagedProjectDetailsDbEntity WHERE srOid IN (SELECT srOid FROM MyProjectsProjectDbEntity WHERE entityId = :entityId) AND srOid = :srOid")
    abstract fun isCachedManagedProject(entityId: Long, srOid: Long): Boolean

    /**
     * Used by insertMP before reinserting. An empty list deletes nothing.
     */
    @Query("DELETE FROM MyProjectsManagedProjectDetailsDbEntity WHERE srOid IN(:srOids)")
    abstract suspend fun removeMpBySrOid(srOids: List<Long>)

    /**
     * Writes into MyProjectsProDbEntity, the table read by observeAllProsForProject.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addPros(pros: List<MyProjectsProDbEntity>)

    /**
     * One call inserts one project's assessment list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addAssessments(assessments: List<MyProjectsManagedProjectsAssessmentDbEntity>)

    /**
     * Writes into ManagedProjectsProDbEntity, which insertMpPros clears by srOid first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addManagedProjectPros(pros: List<ManagedProjectsProDbEntity>)

    @Transaction
    @Query("SELECT * FROM MyProjectsManagedProjectsAssessmentDbEntity WHERE srOid = :srOid")
    abstract suspend fun getAssessmentsBySrOid(srOid: Long): List<MyProjectsManagedProjectsAssessmentDbEntity>

    /**
     * This table is ManagedProjectsProDbEntity, which is separate from MyProjectsProDbEntity used by addPros.
     */
    @Query("DELETE FROM ManagedProjectsProDbEntity WHERE srOid IN (:srOids)")
    abstract suspend fun removeProsBySrOid(srOids: List<Long>)

    /**
     * Clears only managed-project pros, not MyProjectsProDbEntity.
     */
    @Query("DELETE FROM ManagedProjectsProDbEntity")
    abstract suspend fun removeAllPros()

    @Transaction
    @Query("SELECT * FROM ManagedProjectsProDbEntity WHERE srOid = :srOid")
    abstract suspend fun getManagedProjectProsBySrOid(srOid: Long): List<ManagedProjectsProDbEntity>

    /**
     * Emits again whenever ManagedProjectsProDbEntity changes.
     */
    @Transaction
    @Query("SELECT * FROM ManagedProjectsProDbEntity WHERE srOid = :srOid")
    abstract fun observeManagedProjectProsBySrOid(srOid: Long): Flow<List<ManagedProjectsProDbEntity>>

    /**
     * Inserts a single contact and replaces any existing row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addProjectContact(projectContact: ManageProjectContactDbEntity)

    /**
     * Deletes every project with the given status across all entityIds.
     */
    @Query("DELETE FROM MyProjectsProjectDbEntity WHERE isCurrentProject = :isCurrent")
    abstract suspend fun removeProjects(isCurrent: Boolean)

    /**
     * Filters on the role string exactly as stored. It returns null when no contact matches.
     */
    @Query("SELECT * FROM ManageProjectContactDbEntity WHERE srOID = :srOid AND role = :role")
    abstract suspend fun getProjectContactBySrOid(
        srOid: Long,
        role: String
    ): ManageProjectContactDbEntity?

    @Query("DELETE FROM MyProjectsProjectDbEntity WHERE srOid IN (:srOids)")
    abstract suspend fun removeProjectsBySrOids(srOids: List<Long>)

}
