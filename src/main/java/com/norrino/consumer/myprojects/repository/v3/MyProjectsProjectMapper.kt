/*
 * Builds one MyProjectsProject from a stored project row and its optional managed-project info,
 * using the DAO held on the repository. Each instance is bound to one project. invoke splits the
 * project's pros into three disjoint lists and gathers assessments, contacts and managed-project
 * pros. It then passes all of these to toMyProjectsProject, with review and payment status left
 * null.
 */
package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.myprojects.repository.ManageProjectInfo
import com.norrino.consumer.myprojects.repository.ManagedProjectMessageBox
import com.norrino.consumer.myprojects.repository.ManagedProjectsProjectAdvisor
import com.norrino.consumer.myprojects.repository.ManagedProjectsProjectManager
import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo
import com.norrino.consumer.myprojects.repository.MyProjectsProject

internal class MyProjectsProjectMapper constructor(
    private val impl: MyProjectsRepositoryImpl,
    private val proj: MyProjectProjectWithManageProjectInfo,
) {

    suspend operator fun invoke(): MyProjectsProject {
        val dao = impl.myProjectsDao
        val srOid = proj.project.srOid
        // The DAO takes a list of keys, so a one-element list holding only this project's srOid is
        // passed.
        val allPros = dao.getAllProsForProject(listOf(srOid))
        // This call takes no project key, and the same list goes to toMyProjectsPro for every AL
        // and quote-requested pro.
        val ibApts = dao.getMyProjectsProIbAppointments()
        // Pros are split into AL pros, quote-requested pros and the remaining ones (mapped without appointments).
        val alPros = allPros.filter { it.isAl }
            .map { it.toMyProjectsPro(ibApts) }
        val qrPros = allPros.filter { !it.isAl && it.quoteRequested }
            .map { it.toMyProjectsPro(ibApts) }
        // The filters test isAl and quoteRequested exclusively, so each pro lands in exactly one
        // list and keeps the DAO's order. For example, isAl=false with quoteRequested=false ends
        // up here and becomes availablePros.
        val openApts = allPros.filter { !it.isAl && !it.quoteRequested }
            .map { it.toMyProjectsPro(emptyList()) }
        val assessments = dao.getAssessmentsBySrOid(srOid)
        // Contacts are looked up by role string, and a missing row leaves that advisor or manager
        // null.
        val advisorContact = dao.getProjectContactBySrOid(srOid, "PROJECT_ADVISOR")
        val managerContact = dao.getProjectContactBySrOid(srOid, "PROJECT_MANAGER")
        val projectProsBySrOid = dao.getManagedProjectProsBySrOid(srOid)
        // Every DAO read above runs in sequence even when manageInfo is null, in which case the
        // whole ManageProjectInfo is null. Null text fields become empty strings, while a null
        // managed-pro list stays null.
        val manageProjectInfo = proj.manageInfo?.let { mp ->
            ManageProjectInfo(
                status = mp.status.orEmpty(),
                projectAdvisor = advisorContact?.run {
                    ManagedProjectsProjectAdvisor(
                        name = name.orEmpty(),
                        phoneNumber = phoneNumber.orEmpty(),
                    )
                },
                projectManager = managerContact?.run {
                    ManagedProjectsProjectManager(
                        name = name.orEmpty(),
                        phoneNumber = phoneNumber.orEmpty(),
                    )
                },
                assessments = assessments.map { it.toManagedProjectsAssessment() },
                messageBox = ManagedProjectMessageBox(mp.messageText),
                depositAmount = mp.depositAmount,
                defaultPhoneNumber = mp.defaultPhoneNumber,
                projectRequestedDate = mp.projectRequestedDate,
                depositPaidDate = mp.depositPaidDate,
                managedProjectsPros = projectProsBySrOid?.map { it.toManageProjectPros() },
            )
        }

        // Appointments are carried only on the pros.
        return proj.project.toMyProjectsProject(
            review = null,
            paymentStatus = null,
            proResults = qrPros,
            alPros = alPros,
            manageProjectInfo = manageProjectInfo,
            availablePros = openApts,
        )
    }
}
