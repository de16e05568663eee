/*
 * Defines a contract for keeping one in-progress fixed-price request: a DTO and a NewProject, each
 * saved and read back as nullable, with deleteData for removal.
 */
package com.norrino.consumer.submitpath.hugefixedprice.repository

import com.norrino.consumer.entity.NewProject

interface HugeFPPServiceRequestRepository {
    fun saveServiceRequestData(dto: HugeFPPServiceRequestRepositoryDTO)
    fun getServiceRequestRepositoryDTO(): HugeFPPServiceRequestRepositoryDTO?
    fun deleteData()
    fun saveProjectData(project: NewProject)
    fun getFPPNewProject(): NewProject?
}
