/*
 * Decides whether a project view object is shown. A project passes only when its status equals the
 * filter's status and, if an address is set, its service-request address equals that address. The
 * defaults show ACTIVE projects at any address.
 */
package com.norrino.consumer.myprojects.model

data class MyProjectsDisplayFilter(
        val projectAddress: MyProjectsAddress? = null,
        val projectStatus: MyProjectsProjectStatus = MyProjectsProjectStatus.ACTIVE) {

    /**
     * && short-circuits, so the address is compared only for projects whose status already
     * matches.
     */
    fun filter(project: MyProjectsProjectViewObject) =
            doesProjectStatusMatchFilter(project)
                    && doesProjectAddressMatchFilter(project)

    // With no address set, every address matches
    private fun doesProjectAddressMatchFilter(project: MyProjectsProjectViewObject) =
            projectAddress?.let { it == project.serviceRequestAddress } ?: true

    private fun doesProjectStatusMatchFilter(project: MyProjectsProjectViewObject) =
            project.projectStatus == projectStatus
}
