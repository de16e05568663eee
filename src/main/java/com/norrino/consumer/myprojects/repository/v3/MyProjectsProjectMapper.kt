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
        val allPros = dao.getAllProsForProject(listOf(srOid))
        // Appointments are loaded once, without an srOid filter, and shared by the AL and
        // quote-requested pros.
        val ibApts = dao.getMyProjectsProIbAppointments()
        // Pros are split into AL pros, quote-requested pros and the remaining ones (mapped without appointments).
        val alPros = allPros.filter { it.isAl }
            .map { toMyProjectsPro(pro = it, aps = ibApts) }
        // The three filters are disjoint, so each pro lands in exactly one list.
        val qrPros = allPros.filter { !it.isAl && it.quoteRequested }
            .map { toMyProjectsPro(pro = it, aps = ibApts) }
        val openApts = allPros.filter { !it.isAl && !it.quoteRequested }
            .map { toMyProjectsPro(pro = it, aps = emptyList()) }
        val assessments = dao.getAssessmentsBySrOid(srOid)
        val advisorContact = dao.getProjectContactBySrOid(srOid, "PROJECT_ADVISOR")
        val managerContact = dao.getProjectContactBySrOid(srOid, "PROJECT_MANAGER")
        val projectProsBySrOid = dao.getManagedProjectProsBySrOid(srOid)
        // Stays null when the project has no manage info, though the contacts, assessments and
        // pros above are still queried.
        val manageProjectInfo = proj.manageInfo?.let { mp ->
            ManageProjectInfo(
                status = mp.status.orEmpty(),
                advisor = advisorContact?.run {
                    ManagedProjectsProjectAdvisor(
                        name = name.orEmpty(),
                        phoneNumber = phoneNumber.orEmpty(),
                    )
                },
                manager = managerContact?.run {
                    ManagedProjectsProjectManager(
                        name = name.orEmpty(),
                        phoneNumber = phoneNumber.orEmpty(),
                    )
                },
                assessments = assessments.map { toManagedProjectsAssessment(it) },
                messages = ManagedProjectMessageBox(mp.messageText),
                depositAmount = mp.depositAmount,
                defaultPhoneNumber = mp.defaultPhoneNumber,
                projectRequestedDate = mp.projectRequestedDate,
                depositPaidDate = mp.depositPaidDate,
                proForProjects = projectProsBySrOid?.map { toManageProjectPros(it) },
            )
        }

        // ibApt and obApt are always null from this mapper; appointments are carried only on the
        // pros.
        return toMyProjectsProject(
            project = proj.project,
            ibApt = null,
            obApt = null,
            qrPros = qrPros,
            alPros = alPros,
            manageProjectInfo = manageProjectInfo,
            openApts = openApts,
        )
    }
}
