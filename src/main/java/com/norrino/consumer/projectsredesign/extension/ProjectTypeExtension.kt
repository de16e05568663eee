package com.norrino.consumer.projectsredesign.extension

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.view.ProjectType

/**
 * The kind of project, as the details screens and their analytics tell them apart: a booked
 * (Book Now) project, a pre-priced managed project, or a marketplace project.
 */
val MyProjectsProject.toProjectType: ProjectType
    get() = when {
        isBookNow -> ProjectType.HANDY_BOOKING
        isPrePricedPackage -> ProjectType.MANAGED_PROJECTS
        else -> ProjectType.MARKETPLACE
    }
